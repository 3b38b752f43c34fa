/*
 * Draws a trim bar for one track: a coloured range with a handle at each end and a thin white
 * playback indicator, mapping pixels to microseconds in a straight line. A touch near a handle
 * grabs it. Each move turns x into a time, clamps it, recomputes the pixel positions and reapplies
 * cutLayout's width and margins. The listener then gets the new in and out points, with inSeek
 * true while moving and false on release. Touches only take effect once totalWidth and maxDuration
 * are above zero, and inPoint, outPoint and minDuration should be set before that.
 */
package com.velrono.videoeditor.videomaker.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.velrono.videoeditor.videomaker.R;

/**
 * The trim bar. Its totalWidth pixels stand for 0..maxDuration microseconds; cutLayout spans
 * leftPosition..rightPosition, with the left handle at its start and the right one at its end.
 * Dragging a handle moves its point, and the two points stay at least minDuration apart.
 */
public class CutMusicViewVd extends RelativeLayout {
    public static final int DRAG_NONE = 0;
    public static final int DRAG_LEFT = 1;
    public static final int DRAG_RIGHT = 2;

    public RelativeLayout cutLayout;
    public View leftHandle;
    public View rightHandle;
    public View indicator;
    /**
     * 16 dp in pixels; it is also the distance on either side of a handle's point within which
     * ACTION_DOWN grabs it.
     */
    public int handleWidth;
    public int totalWidth;
    /**
     * Pixel offsets of inPoint and outPoint; they start at 0 and only moveHandle recomputes them.
     */
    public int leftPosition;
    public int rightPosition;
    public long maxDuration;
    public long minDuration;
    public long inPoint;
    public long outPoint;
    public boolean canTouchCenterMove;
    public int dragging = DRAG_NONE;
    public OnSeekBarChangedListener onSeekBarChangedListener;

    public CutMusicViewVd(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleWidth = (int) (16 * density);
        cutLayout = new RelativeLayout(context);
        cutLayout.setBackgroundResource(R.color.trimArea);
        addView(cutLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both handles are children of cutLayout, aligned to its start and end, so resizing
        // cutLayout carries them to the new points.
        leftHandle = addHandle(ALIGN_PARENT_START);
        rightHandle = addHandle(ALIGN_PARENT_END);
        indicator = new View(context);
        indicator.setBackgroundResource(R.color.white);
        addView(indicator, new LayoutParams((int) (2 * density), LayoutParams.MATCH_PARENT));
    }

    private View addHandle(int alignment) {
        View handle = new View(getContext());
        handle.setBackgroundResource(R.color.colorAccent);
        LayoutParams params = new LayoutParams(handleWidth, LayoutParams.MATCH_PARENT);
        params.addRule(alignment);
        cutLayout.addView(handle, params);
        return handle;
    }

    public void setCutLayoutWidth(int width) {
        this.totalWidth = width;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public void setCanTouchCenterMove(boolean canTouchCenterMove) {
        this.canTouchCenterMove = canTouchCenterMove;
    }

    public void setRightHandleVisible(boolean visible) {
        rightHandle.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Offset = time × totalWidth / maxDuration in long arithmetic, so call it only with a positive
     * maxDuration; e.g. 10,000,000 of 40,000,000 µs on an 800 px bar gives 200 px.
     */
    public void setIndicator(long time) {
        indicator.setTranslationX(time * totalWidth / maxDuration);
    }

    public void setOnSeekBarChangedListener(OnSeekBarChangedListener listener) {
        this.onSeekBarChangedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = DRAG_NONE;
                if (maxDuration > 0 && totalWidth > 0) {
                    // The left handle is tested first, so when both points are within reach the
                    // left one wins; the right handle can only be grabbed while it is visible.
                    if (Math.abs(x - leftPosition) <= handleWidth) {
                        dragging = DRAG_LEFT;
                    } else if (rightHandle.getVisibility() == VISIBLE && Math.abs(x - rightPosition) <= handleWidth) {
                        dragging = DRAG_RIGHT;
                    }
                }
                // Returning false when no handle is hit leaves the gesture unclaimed, so this view
                // gets no MOVE or UP events for it.
                return dragging != DRAG_NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragging != DRAG_NONE) {
                    moveHandle(x);
                    notifyChanged(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != DRAG_NONE) {
                    notifyChanged(false);
                }
                dragging = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    private void moveHandle(float x) {
        // x is a float, so nothing is truncated before the division; e.g. x = 300 on a 900 px bar
        // over 40,000,000 µs gives 13,333,333.
        long time = (long) (x * maxDuration / totalWidth);
        if (dragging == DRAG_LEFT) {
            // The in point stays between 0 and outPoint − minDuration, and the out point between
            // inPoint + minDuration and maxDuration, so the two stay minDuration apart wherever
            // the track's length allows.
            inPoint = Math.max(0, Math.min(time, outPoint - minDuration));
        } else {
            outPoint = Math.min(maxDuration, Math.max(time, inPoint + minDuration));
        }
        leftPosition = (int) (inPoint * totalWidth / maxDuration);
        rightPosition = (int) (outPoint * totalWidth / maxDuration);
        LayoutParams layoutParams = (LayoutParams) cutLayout.getLayoutParams();
        // The width plus both margins adds up to totalWidth, so cutLayout spans exactly
        // leftPosition..rightPosition.
        layoutParams.width = rightPosition - leftPosition;
        layoutParams.setMargins(leftPosition, 0, totalWidth - rightPosition, 0);
        cutLayout.setLayoutParams(layoutParams);
    }

    private void notifyChanged(boolean inSeek) {
        if (onSeekBarChangedListener != null) {
            onSeekBarChangedListener.onSeekBarChanged(inSeek, inPoint, outPoint);
        }
    }

    public interface OnSeekBarChangedListener {
        void onSeekBarChanged(boolean inSeek, long newIn, long newOut);
    }
}
