/*
 * Holds one track's title and artist, where it comes from (a device file path, a URL or a bundled
 * asset path), its playback flags, its length and its trimmed range. It is Serializable, so a
 * picked track can travel back to the caller in an Intent extra. The accessors only store and
 * return values; nothing here checks that trimIn ≤ trimOut ≤ duration.
 */
package com.velrono.videoeditor.videomaker.model;

import java.io.Serializable;

/**
 * A track of the music picker. Duration and trim points are in microseconds.
 */
public class MusicInfo implements Serializable {
    private String title;
    private String artist;
    private String filePath;
    private String fileUrl;
    private String exoplayerPath;
    private String lrcPath;
    /**
     * Path inside the app's assets, e.g. "music/Silence.wav", set for bundled tracks; device
     * tracks carry filePath instead.
     */
    private String assetPath;
    private boolean isAsset;
    private boolean httpMusic;
    /**
     * Playing flag: set when the player starts this track, and cleared when the player's progress
     * timer is cancelled or when the list resets the other rows.
     */
    private boolean play;
    private boolean prepare;
    private long duration;
    /**
     * The MediaStore loader starts these at 0 and the full duration.
     */
    private long trimIn;
    private long trimOut;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setExoplayerPath(String exoplayerPath) {
        this.exoplayerPath = exoplayerPath;
    }

    public void setLrcPath(String lrcPath) {
        this.lrcPath = lrcPath;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public boolean isAsset() {
        return isAsset;
    }

    public void setIsAsset(boolean isAsset) {
        this.isAsset = isAsset;
    }

    public boolean isHttpMusic() {
        return httpMusic;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public void setPrepare(boolean prepare) {
        this.prepare = prepare;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }
}
