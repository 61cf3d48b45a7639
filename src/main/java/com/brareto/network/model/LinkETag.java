/*
 * Room entity mapping a link, which is the primary key, to an etag string.
 */
package com.brareto.network.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class LinkETag {
    @PrimaryKey
    @NonNull
    public String link="none";
    public String etag;
}
