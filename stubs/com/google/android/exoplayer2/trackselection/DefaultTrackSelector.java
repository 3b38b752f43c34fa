/*
 * Stand-in for the video player engine, ExoPlayer 2.11.8 under its shrunk names:
 * the track selector; there are no tracks to select.
 */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
