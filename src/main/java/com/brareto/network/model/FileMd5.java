/*
 * Room entity keeping an md5 string and an optional link for each file path key.
 */
package com.brareto.network.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FileMd5 {
    @PrimaryKey
    @NonNull
    public String filePath="none";
    public String md5;
    public String link;
}
