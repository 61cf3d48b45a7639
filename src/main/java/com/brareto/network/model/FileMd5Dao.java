/*
 * Declares Room access to FileMd5 rows: an insert that skips an existing filePath, a delete and an
 * update matched on filePath, and single-row lookups by filePath or by link.
 */
package com.brareto.network.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface FileMd5Dao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(FileMd5 item);
    @Delete
    void delete(FileMd5 item);
    @Update
    void update(FileMd5 item);
    @Query("select *from FileMd5 where filePath=:filePath")
    FileMd5 getByFilePath(String filePath);
    @Query("select *from FileMd5 where link=:url")
    FileMd5 getByUrl(String url);
}
