/*
 * Builds a title bar from the title_bar layout on the primary colour and keeps its back image and
 * centre text. A tap on the back image calls the registered listener's onBackClick, if one is set,
 * and then finishes the hosting screen.
 */
package com.velrono.videoeditor.videomaker.customLayout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrono.videoeditor.videomaker.R;

import myobfuscated.listener.TitleBarClickListener;

/**
 * The screens' title bar: a back image and a centred title. Back tells the listener, then closes
 * the screen.
 */
public class CustomTitleBar extends RelativeLayout {
    public ImageView backImage;
    public TextView centerText;
    public TitleBarClickListener listener;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this view and attached, so the findViewById calls below find the back
        // image and title among the bar's own children.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        setBackgroundResource(R.color.colorPrimary);
        backImage = findViewById(R.id.title_back);
        centerText = findViewById(R.id.title_center);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the screen finishes, so it can still act on the screen;
                // the bar's context must be an Activity, because the closing step casts to one.
                if (listener != null) {
                    listener.onBackClick();
                }
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTextCenter(int resId) {
        centerText.setText(resId);
    }

    public void setBackImageVisible(int visibility) {
        backImage.setVisibility(visibility);
    }

    public void setOnTitleBarClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }
}
