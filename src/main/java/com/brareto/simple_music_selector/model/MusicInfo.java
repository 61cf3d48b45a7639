/*
 * Plain mutable holder for one track's details; each field is set separately and none is checked.
 */
package com.brareto.simple_music_selector.model;

/**
 * One piece of music found on the device: LocalMusicLoader fills it from the media store (id and
 * file name first) or from a file of the user's music dir (title only).
 */
public class MusicInfo {
    /**
     * Set only through the two-argument constructor, as no setter exists.
     */
    private long id;
    private String title;
    private String artist;
    private String imagePath;
    private String filePath;
    /**
     * Held apart from filePath, so a track can carry a local path and a URL at once.
     */
    private String fileUrl;
    private String exoplayerPath;
    private long duration;
    private long size;
    private int mimeType;
    /**
     * trimIn and trimOut are stored as given; nothing checks that trimIn is below trimOut.
     */
    private long trimIn;
    private long trimOut;

    /**
     * Leaves strings null and numbers 0 until setters fill them.
     */
    public MusicInfo() {
    }

    /**
     * Sets only id and title; artist, the paths, duration and the rest stay null or 0.
     */
    public MusicInfo(long id, String title) {
        this.id = id;
        this.title = title;
    }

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

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setExoplayerPath(String exoplayerPath) {
        this.exoplayerPath = exoplayerPath;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }
}
