/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the player's view, a plain view that holds the player it is given and draws no video.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import myobfuscated.l3.r0;

public class PlayerView extends FrameLayout {
    public r0 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(r0 player) {
        this.player = player;
    }
}
