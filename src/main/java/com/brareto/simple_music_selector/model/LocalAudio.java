/*
 * Plain holder for a local audio file's path, title, author and startMs.
 */
package com.brareto.simple_music_selector.model;

public class LocalAudio {
    public String filePath;
    public String title;
    public String author;
    public long startMs;
}
