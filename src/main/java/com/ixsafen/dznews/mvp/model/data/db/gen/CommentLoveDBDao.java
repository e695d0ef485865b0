/*
 * Maps CommentLoveDB objects to the COMMENT_LOVE_DB table for greenDAO, following the pattern of
 * the other DAOs. Properties fixes the column order, bindValues writes an entity into a statement,
 * and readEntity rebuilds it from a cursor. Unlike the collection table, the key _id is a nullable
 * Long that SQLite assigns on insert. The news id is stored in a separate docid column that
 * queries filter on.
 */
package com.ixsafen.dznews.mvp.model.data.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMENT_LOVE_DB".
 */
public class CommentLoveDBDao extends AbstractDao<CommentLoveDB, Long> {

    public static final String TABLENAME = "COMMENT_LOVE_DB";

    /**
     * Properties of entity CommentLoveDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The Java name newsId maps to the column docid, and isLike maps to like; queries must use
         * these Properties, not the Java names, to reach the right columns.
         */
        public final static Property NewsId = new Property(1, Long.class, "newsId", false, "docid");
        public final static Property CommentId = new Property(2, Long.class, "commentId", false, "commentId");
        /**
         * isLike is a primitive int, so its column is NOT NULL and is always bound.
         */
        public final static Property IsLike = new Property(3, int.class, "isLike", false, "like");
    }


    public CommentLoveDBDao(DaoConfig config) {
        super(config);
    }

    public CommentLoveDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column names are quoted, which lets the keyword like serve as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_LOVE_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"docid\" INTEGER," + // 1: newsId
                "\"commentId\" INTEGER," + // 2: commentId
                "\"like\" INTEGER NOT NULL );"); // 3: isLike
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_LOVE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentLoveDB entity) {
        stmt.clearBindings();

        // A null _id leaves parameter 1 unbound, so the insert gets NULL for the key and SQLite
        // picks a new row id.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindLong(2, newsId);
        }

        Long commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindLong(3, commentId);
        }
        stmt.bindLong(4, entity.getIsLike());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentLoveDB entity) {
        // Identical mapping for Android's SQLiteStatement; keep it in step with the overload
        // above.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindLong(2, newsId);
        }

        Long commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindLong(3, commentId);
        }
        stmt.bindLong(4, entity.getIsLike());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column may be NULL in a cursor, so it is read as a nullable Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CommentLoveDB readEntity(Cursor cursor, int offset) {
        CommentLoveDB entity = new CommentLoveDB(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // newsId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // commentId
                cursor.getInt(offset + 3) // isLike
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CommentLoveDB entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCommentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIsLike(cursor.getInt(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(CommentLoveDB entity, long rowId) {
        // Writes the row id SQLite chose back into the entity, so a later save on the same object
        // updates that row instead of inserting a new one.
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(CommentLoveDB entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(CommentLoveDB entity) {
        // save relies on this check: no _id means insert, and an _id means update that row.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
