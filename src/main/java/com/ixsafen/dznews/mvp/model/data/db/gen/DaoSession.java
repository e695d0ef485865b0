/*
 * Holds one DAO per table, all bound to the same database, and lets them share this session's
 * entity caches. The constructor takes the per-DAO configurations and gives each DAO its own copy
 * with an identity scope of the requested type. It then creates the DAOs and registers them by
 * entity class. The getters hand the DAOs out, and clear empties the caches.
 */
package com.ixsafen.dznews.mvp.model.data.db.gen;

import com.ixsafen.dznews.mvp.model.data.db.table.CollectionDB;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.data.db.table.LikeHateDB;
import com.ixsafen.dznews.mvp.model.data.db.table.ReadNewsDB;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig collectionDBDaoConfig;
    private final DaoConfig commentLoveDBDaoConfig;
    private final DaoConfig likeHateDBDaoConfig;
    private final DaoConfig readNewsDBDaoConfig;

    private final CollectionDBDao collectionDBDao;
    private final CommentLoveDBDao commentLoveDBDao;
    private final LikeHateDBDao likeHateDBDao;
    private final ReadNewsDBDao readNewsDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set here private to this session instead of writing it
        // into the shared map. A DAO class missing from the map makes get return null, and the
        // clone call then throws.
        collectionDBDaoConfig = daoConfigMap.get(CollectionDBDao.class).clone();
        collectionDBDaoConfig.initIdentityScope(type);

        commentLoveDBDaoConfig = daoConfigMap.get(CommentLoveDBDao.class).clone();
        commentLoveDBDaoConfig.initIdentityScope(type);

        likeHateDBDaoConfig = daoConfigMap.get(LikeHateDBDao.class).clone();
        likeHateDBDaoConfig.initIdentityScope(type);

        readNewsDBDaoConfig = daoConfigMap.get(ReadNewsDBDao.class).clone();
        readNewsDBDaoConfig.initIdentityScope(type);

        collectionDBDao = new CollectionDBDao(collectionDBDaoConfig, this);
        commentLoveDBDao = new CommentLoveDBDao(commentLoveDBDaoConfig, this);
        likeHateDBDao = new LikeHateDBDao(likeHateDBDaoConfig, this);
        readNewsDBDao = new ReadNewsDBDao(readNewsDBDaoConfig, this);

        // Registering by entity class lets the generic session methods find the right DAO for any
        // object passed to them.
        registerDao(CollectionDB.class, collectionDBDao);
        registerDao(CommentLoveDB.class, commentLoveDBDao);
        registerDao(LikeHateDB.class, likeHateDBDao);
        registerDao(ReadNewsDB.class, readNewsDBDao);
    }

    /**
     * Empties every cached entity so later loads read the database again; useful after rows were
     * changed by raw SQL that bypassed the DAOs.
     */
    public void clear() {
        collectionDBDaoConfig.clearIdentityScope();
        commentLoveDBDaoConfig.clearIdentityScope();
        likeHateDBDaoConfig.clearIdentityScope();
        readNewsDBDaoConfig.clearIdentityScope();
    }

    public CollectionDBDao getCollectionDBDao() {
        return collectionDBDao;
    }

    public CommentLoveDBDao getCommentLoveDBDao() {
        return commentLoveDBDao;
    }

    public LikeHateDBDao getLikeHateDBDao() {
        return likeHateDBDao;
    }

    public ReadNewsDBDao getReadNewsDBDao() {
        return readNewsDBDao;
    }

}
