/*
 * Declares Room access to LinkETag rows: an insert that skips an existing link, an update matched
 * by link, and a lookup of one row by link.
 */
package com.brareto.network.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface LinkETagDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(LinkETag item);
    @Update
    void update(LinkETag item);
    /**
     * SQLite ignores case in table names, so linketag refers to the LinkETag table.
     */
    @Query("select *from linketag where link=:url")
    LinkETag getLinkETagById(String url);

}
