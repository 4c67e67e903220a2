/*
 * Represents one track with a display name, artist and selection flag, plus one audio source
 * picked by the constructor used: an AssetFileDescriptor for expansion-file songs or a file path
 * for media-store songs, leaving the other source null. Songs sort by name through compareTo.
 */
package com.telrora.pianolullabies.model;

import android.content.res.AssetFileDescriptor;

public class Song implements Comparable<Song>{
    private String mNameSong;
    private boolean mSelected;
    private AssetFileDescriptor mAssetFileDescriptor;
    private String mPathSongSdcard;
    private String mSinger;

    /**
     * Used for songs packed in the expansion zip, so mPathSongSdcard stays null.
     */
    public Song(String mNameSong, String mSinger, AssetFileDescriptor mAssetFileDescriptor, boolean mSelected) {
        this.mNameSong = mNameSong;
        this.mAssetFileDescriptor = mAssetFileDescriptor;
        this.mSelected = mSelected;
        this.mSinger = mSinger;
    }

    /**
     * Used for songs found on external storage, so mAssetFileDescriptor stays null.
     */
    public Song(String mNameSong, String mSinger, String mPathSongSdcard, boolean mSelected) {
        this.mNameSong = mNameSong;
        this.mSinger = mSinger;
        this.mPathSongSdcard = mPathSongSdcard;
        this.mSelected = mSelected;
    }

    public String getNameSong() {
        return mNameSong;
    }

    public void setNameSong(String mNameSong) {
        this.mNameSong = mNameSong;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }

    public AssetFileDescriptor getAssetFileDescriptor() {
        return mAssetFileDescriptor;
    }

    public void setAssetFileDescriptor(AssetFileDescriptor mAssetFileDescriptor) {
        this.mAssetFileDescriptor = mAssetFileDescriptor;
    }

    public String getPathSongSdcard() {
        return mPathSongSdcard;
    }

    public void setPathSongSdcard(String mPathSongSdcard) {
        this.mPathSongSdcard = mPathSongSdcard;
    }

    public String getSinger() {
        return mSinger;
    }

    public void setSinger(String mSinger) {
        this.mSinger = mSinger;
    }

    @Override
    public int compareTo(Song s) {
        // Case-sensitive String ordering, so "Zebra" sorts before "apple"; a null name on either
        // side throws NullPointerException.
        return mNameSong.compareTo(s.mNameSong);
    }
}
