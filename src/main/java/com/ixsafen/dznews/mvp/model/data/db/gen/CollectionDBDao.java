/*
 * Maps CollectionDB objects to rows of the COLLECTION_DB table for greenDAO. Properties names each
 * column with its ordinal, createTable and dropTable manage the schema, bindValues writes an
 * entity into an insert or update statement, and readKey and readEntity rebuild objects from a
 * cursor. Each property's ordinal is the column's position in CREATE TABLE and in query results,
 * and its bind index is that ordinal plus one, so a column change must be applied in the same
 * order everywhere. The key is the news id itself, held in _id as a primitive long.
 */
package com.ixsafen.dznews.mvp.model.data.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixsafen.dznews.mvp.model.data.db.table.CollectionDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECTION_DB".
 */
public class CollectionDBDao extends AbstractDao<CollectionDB, Long> {

    /**
     * Read by greenDAO's configuration; it matches the name hard-coded in the SQL of createTable
     * and dropTable.
     */
    public static final String TABLENAME = "COLLECTION_DB";

    /**
     * Properties of entity CollectionDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the _id primary key; because its type is primitive long, an entity always
         * carries a key value.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property AppId = new Property(1, String.class, "AppId", false, "APP_ID");
        public final static Property Template = new Property(2, String.class, "Template", false, "TEMPLATE");
        public final static Property DisplayMode = new Property(3, String.class, "DisplayMode", false, "DISPLAY_MODE");
        public final static Property Title = new Property(4, String.class, "Title", false, "TITLE");
        /**
         * IsShare is a primitive long and its column is NOT NULL, so it is always bound and read
         * back directly without a null check.
         */
        public final static Property IsShare = new Property(5, long.class, "IsShare", false, "IS_SHARE");
        public final static Property LinkUrl = new Property(6, String.class, "LinkUrl", false, "LINK_URL");
        public final static Property Meno = new Property(7, String.class, "Meno", false, "MENO");
        public final static Property ShareUrl = new Property(8, String.class, "ShareUrl", false, "SHARE_URL");
        public final static Property ImgUrl = new Property(9, String.class, "ImgUrl", false, "IMG_URL");
    }


    public CollectionDBDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor used by DaoSession, which passes itself so the DAO is tied to that session.
     */
    public CollectionDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false,
        // SQLite raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"APP_ID\" TEXT," + // 1: AppId
                "\"TEMPLATE\" TEXT," + // 2: Template
                "\"DISPLAY_MODE\" TEXT," + // 3: DisplayMode
                "\"TITLE\" TEXT," + // 4: Title
                "\"IS_SHARE\" INTEGER NOT NULL ," + // 5: IsShare
                "\"LINK_URL\" TEXT," + // 6: LinkUrl
                "\"MENO\" TEXT," + // 7: Meno
                "\"SHARE_URL\" TEXT," + // 8: ShareUrl
                "\"IMG_URL\" TEXT);"); // 9: ImgUrl
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionDB entity) {
        // Bindings are cleared first because greenDAO reuses statements. A null string field is
        // then left unbound and stored as SQL NULL, rather than keeping the previous entity's
        // value.
        stmt.clearBindings();
        // Bind positions are the Properties ordinal plus one: Id (ordinal 0) binds at 1 and Title
        // (ordinal 4) binds at 5.
        stmt.bindLong(1, entity.getId());

        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }

        String Template = entity.getTemplate();
        if (Template != null) {
            stmt.bindString(3, Template);
        }

        String DisplayMode = entity.getDisplayMode();
        if (DisplayMode != null) {
            stmt.bindString(4, DisplayMode);
        }

        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(5, Title);
        }
        stmt.bindLong(6, entity.getIsShare());

        String LinkUrl = entity.getLinkUrl();
        if (LinkUrl != null) {
            stmt.bindString(7, LinkUrl);
        }

        String Meno = entity.getMeno();
        if (Meno != null) {
            stmt.bindString(8, Meno);
        }

        String ShareUrl = entity.getShareUrl();
        if (ShareUrl != null) {
            stmt.bindString(9, ShareUrl);
        }

        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(10, ImgUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionDB entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }

        String Template = entity.getTemplate();
        if (Template != null) {
            stmt.bindString(3, Template);
        }

        String DisplayMode = entity.getDisplayMode();
        if (DisplayMode != null) {
            stmt.bindString(4, DisplayMode);
        }

        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(5, Title);
        }
        stmt.bindLong(6, entity.getIsShare());

        String LinkUrl = entity.getLinkUrl();
        if (LinkUrl != null) {
            stmt.bindString(7, LinkUrl);
        }

        String Meno = entity.getMeno();
        if (Meno != null) {
            stmt.bindString(8, Meno);
        }

        String ShareUrl = entity.getShareUrl();
        if (ShareUrl != null) {
            stmt.bindString(9, ShareUrl);
        }

        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(10, ImgUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in this entity's first column; offset is where the entity's columns start
        // in the cursor row.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CollectionDB readEntity(Cursor cursor, int offset) {
        // Builds a new entity with constructor arguments in Properties order. NULL text columns
        // become null: a row with no IMG_URL yields getImgUrl() == null.
        CollectionDB entity = new CollectionDB(
                cursor.getLong(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AppId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Template
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DisplayMode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Title
                cursor.getLong(offset + 5), // IsShare
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LinkUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Meno
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ShareUrl
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // ImgUrl
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CollectionDB entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the constructor
        // above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTemplate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisplayMode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsShare(cursor.getLong(offset + 5));
        entity.setLinkUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMeno(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShareUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImgUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(CollectionDB entity, long rowId) {
        // Copies SQLite's row id back into the entity; because _id is an INTEGER PRIMARY KEY, the
        // row id equals the stored Id.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(CollectionDB entity) {
        // A null entity has no key, so null is returned instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(CollectionDB entity) {
        // Throws for every entity, since the primitive key is always set; rows of this type are
        // written with insertOrReplace, as DBDataManager does, rather than save, which consults
        // hasKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO refresh and update objects of this type in place.
        return true;
    }

}
