/*
 * Room database over three tables: FileLength and FileMd5 keyed by file path, and LinkETag keyed
 * by link. It is version 1 with no schema export. NetDatabase_Impl implements the DAO getters and
 * caches one DAO instance each.
 */
package com.brareto.network.optional;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.brareto.network.model.FileLength;
import com.brareto.network.model.FileLengthDao;
import com.brareto.network.model.FileMd5;
import com.brareto.network.model.FileMd5Dao;
import com.brareto.network.model.LinkETag;
import com.brareto.network.model.LinkETagDao;

/**
 * 下载记录库: the length, MD5 and ETag of downloaded files, by path and link.
 */
@Database(entities = {FileLength.class, FileMd5.class, LinkETag.class}, version = 1, exportSchema = false)
public abstract class NetDatabase extends RoomDatabase {

    public abstract FileLengthDao getFileLengthDoa();

    public abstract FileMd5Dao getFileMd5Doa();

    public abstract LinkETagDao getLinkETagDao();
}
