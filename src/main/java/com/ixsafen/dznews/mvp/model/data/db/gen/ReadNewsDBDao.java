/*
 * Records which news items have been read in the READ_NEWS_DB SQLite table by mapping ReadNewsDB
 * entities through greenDAO's AbstractDao, keyed by a Long news id. The table has two columns: _id
 * for the news id and HAS_READ for the flag. bindValues writes an entity into statements with bind
 * slots 1 and 2. The readEntity overloads read cursor offsets 0 and 1 in the same order. The
 * Properties indexes must match both.
 */
package com.ixsafen.dznews.mvp.model.data.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixsafen.dznews.mvp.model.data.db.table.ReadNewsDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p> 已读新闻id数据库dao
 */
public class ReadNewsDBDao extends AbstractDao<ReadNewsDB, Long> {

    public static final String TABLENAME = "READ_NEWS_DB";

    /**
     * Properties of entity ReadNewsDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary key stored in "_id", making the news id the SQLite row id, so each news id has
         * at most one row.
         */
        public final static Property NewsId = new Property(0, Long.class, "newsId", true, "_id");
        public final static Property HasRead = new Property(1, boolean.class, "hasRead", false, "HAS_READ");
    }

    public ReadNewsDBDao(DaoConfig config) {
        super(config);
    }

    public ReadNewsDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The optional IF NOT EXISTS clause makes table creation repeatable on a database that
        // already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"READ_NEWS_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: newsId
                "\"HAS_READ\" INTEGER NOT NULL );"); // 1: hasRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_NEWS_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadNewsDB entity) {
        stmt.clearBindings();
 
        // With no news id the key slot stays NULL after clearBindings, and SQLite picks a new row
        // id, which updateKeyAfterInsert then writes back.
        Long newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindLong(1, newsId);
        }
        // hasRead is stored as 1 for true and 0 for false in the 1-based slot 2.
        stmt.bindLong(2, entity.getHasRead() ? 1l: 0l);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadNewsDB entity) {
        stmt.clearBindings();
 
        Long newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindLong(1, newsId);
        }
        stmt.bindLong(2, entity.getHasRead() ? 1l: 0l);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null rather than the 0 getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReadNewsDB readEntity(Cursor cursor, int offset) {
        // HAS_READ is read with getShort and any nonzero value means read, so a stored 1 gives
        // hasRead true.
        ReadNewsDB entity = new ReadNewsDB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // newsId
            cursor.getShort(offset + 1) != 0 // hasRead
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReadNewsDB entity, int offset) {
        // Overwrites both fields of the given entity from the row at offset, for reuse of an
        // existing object.
        entity.setNewsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHasRead(cursor.getShort(offset + 1) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReadNewsDB entity, long rowId) {
        // Assigns the SQLite row id to newsId, so an entity saved without an id gets its key.
        entity.setNewsId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReadNewsDB entity) {
        if(entity != null) {
            return entity.getNewsId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ReadNewsDB entity) {
        // Needs a non-null entity, since it calls getNewsId without the null check getKey has.
        return entity.getNewsId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
