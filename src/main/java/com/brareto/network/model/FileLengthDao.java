/*
 * Declares Room access to FileLength rows: an insert that leaves an existing filePath untouched, a
 * delete and an update keyed on filePath, and lookups that return one row by filePath or by link.
 */
package com.brareto.network.model;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface FileLengthDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(FileLength item);

    @Delete
    void delete(FileLength item);

    @Update
    void update(FileLength item);

    @Query("select *from FileLength where filePath=:filePath")
    FileLength getByFilePath(String filePath);
    @Query("select *from FileLength where link=:url")
    FileLength getByUrl(String url);
}
