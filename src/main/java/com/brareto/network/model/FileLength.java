/*
 * Room entity keeping one row per file path, with a numeric length and an optional link.
 */
package com.brareto.network.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FileLength {
    @PrimaryKey
    @NonNull
    public String filePath="none";
    public long length=0;
    public String link;
}
