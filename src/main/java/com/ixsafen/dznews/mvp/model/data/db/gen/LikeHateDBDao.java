/*
 * Stores which news items were liked or disliked in the LIKE_HATE_DB SQLite table by mapping
 * LikeHateDB entities through greenDAO's AbstractDao, keyed by a Long news id. createTable and
 * dropTable manage the schema. The bindValues overloads write an entity into insert or update
 * statements, and the readEntity overloads rebuild entities from cursor rows. Column index in
 * Properties, bind slot minus one and cursor offset must stay aligned: newsId 0, isLike 1, isHate
 * 2. Booleans are stored as the integers 1 or 0.
 */
package com.ixsafen.dznews.mvp.model.data.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixsafen.dznews.mvp.model.data.db.table.LikeHateDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p> 赞(踩)的新闻id数据库dao
 */
public class LikeHateDBDao extends AbstractDao<LikeHateDB, Long> {

    public static final String TABLENAME = "LIKE_HATE_DB";

    /**
     * Properties of entity LikeHateDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary key mapped to "_id", so the news id is the table's SQLite row id, and a second
         * save with the same id targets the same row.
         */
        public final static Property NewsId = new Property(0, Long.class, "newsId", true, "_id");
        public final static Property IsLike = new Property(1, boolean.class, "isLike", false, "IS_LIKE");
        public final static Property IsHate = new Property(2, boolean.class, "isHate", false, "IS_HATE");
    }

    public LikeHateDBDao(DaoConfig config) {
        super(config);
    }

    public LikeHateDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIKE_HATE_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: newsId
                "\"IS_LIKE\" INTEGER NOT NULL ," + // 1: isLike
                "\"IS_HATE\" INTEGER NOT NULL );"); // 2: isHate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIKE_HATE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LikeHateDB entity) {
        stmt.clearBindings();
 
        // A null newsId leaves slot 1 unbound, which after clearBindings is NULL, so SQLite
        // assigns a fresh row id to the INTEGER PRIMARY KEY column.
        Long newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindLong(1, newsId);
        }
        // Bind slots are 1-based, so isLike goes in slot 2 and isHate in slot 3; true becomes 1
        // and false becomes 0.
        stmt.bindLong(2, entity.getIsLike() ? 1l: 0l);
        stmt.bindLong(3, entity.getIsHate() ? 1l: 0l);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LikeHateDB entity) {
        stmt.clearBindings();
 
        Long newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindLong(1, newsId);
        }
        stmt.bindLong(2, entity.getIsLike() ? 1l: 0l);
        stmt.bindLong(3, entity.getIsHate() ? 1l: 0l);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first because getLong would turn a NULL key into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LikeHateDB readEntity(Cursor cursor, int offset) {
        // Any nonzero stored value reads back as true, so a row written with IS_LIKE 1 and IS_HATE
        // 0 yields isLike true and isHate false.
        LikeHateDB entity = new LikeHateDB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // newsId
            cursor.getShort(offset + 1) != 0, // isLike
            cursor.getShort(offset + 2) != 0 // isHate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LikeHateDB entity, int offset) {
        // Refills an existing entity in place, with the same offsets and null handling as the
        // constructing overload.
        entity.setNewsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsLike(cursor.getShort(offset + 1) != 0);
        entity.setIsHate(cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LikeHateDB entity, long rowId) {
        // Copies the row id SQLite assigned back into newsId, so an entity inserted without an id
        // carries its key afterwards.
        entity.setNewsId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LikeHateDB entity) {
        if(entity != null) {
            return entity.getNewsId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LikeHateDB entity) {
        // Unlike getKey, this dereferences the entity directly and needs it non-null.
        return entity.getNewsId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh and update entities of this type.
        return true;
    }
}
