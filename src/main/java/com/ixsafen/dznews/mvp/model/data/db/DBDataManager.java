/*
 * Gives the app one shared access point to a local greenDAO SQLite database and wraps the per-news
 * flags kept there: read marks, like and hate votes, comment likes and saved collections. The
 * constructor opens the database and builds a DaoSession. Every helper then asks that session for
 * the table's DAO and loads, upserts or deletes rows keyed by the news id. Callers going through
 * getInstance share that one session and its cached entities. An id of 0 means no news: lookups
 * return false and writes do nothing.
 */
package com.ixsafen.dznews.mvp.model.data.db;

import android.content.Context;

import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.data.db.gen.CollectionDBDao;
import com.ixsafen.dznews.mvp.model.data.db.gen.CommentLoveDBDao;
import com.ixsafen.dznews.mvp.model.data.db.gen.DaoMaster;
import com.ixsafen.dznews.mvp.model.data.db.gen.DaoSession;
import com.ixsafen.dznews.mvp.model.data.db.gen.LikeHateDBDao;
import com.ixsafen.dznews.mvp.model.data.db.gen.ReadNewsDBDao;
import com.ixsafen.dznews.mvp.model.data.db.table.CollectionDB;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.data.db.table.LikeHateDB;
import com.ixsafen.dznews.mvp.model.data.db.table.ReadNewsDB;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;

public class DBDataManager {
    public final static boolean ENCRYPTED = false;
    private static final int MAX_LIMIT = 100;
    private static final String DB_NAME = "jjrb_db";
    private static final String DB_NAME_ENCRYPTED = "jjrb_db_encrypted";

    private Context mContext;
    private DaoSession mDaoSession;
    private Database db;
    private static DBDataManager mInstance;

    /**
     * Opens the database file named by DB_NAME in writable mode and starts one session on it; the
     * context is kept so the collection methods can read the app id.
     */
    public DBDataManager(Context context) {
        mContext = context;
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        db = openHelper.getWritableDb();
        DaoMaster mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * Builds the manager on the first call only; later calls return that instance and ignore the
     * context they pass, so the context from the first call is the one kept.
     */
    public static DBDataManager getInstance(Context mContext) {
        if (mInstance == null) {
            synchronized (DBDataManager.class) {
                if (mInstance == null) {
                    mInstance = new DBDataManager(mContext);
                }
            }
        }

        return mInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public Database getDb() {
        return db;
    }

    /**
     * A missing row counts as unread, so only news that readNews has marked returns true.
     */
    public boolean hasReadNews(long newsId) {
        boolean hasRead;
        if (newsId == 0) {
            hasRead = false;
        } else {
            ReadNewsDBDao readNewsDBDao = mDaoSession.getReadNewsDBDao();
            ReadNewsDB mReadNewsDB = readNewsDBDao.load(newsId);
            hasRead = mReadNewsDB == null ? false : mReadNewsDB.getHasRead();
        }

        return hasRead;
    }

    /**
     * insertOrReplace keys the row by newsId, so marking the same news twice still leaves a single
     * row.
     */
    public void readNews(long newsId) {
        if (newsId != 0) {
            ReadNewsDBDao readNewsDBDao = mDaoSession.getReadNewsDBDao();
            ReadNewsDB mReadNewsDB = new ReadNewsDB();
            mReadNewsDB.setNewsId(newsId);
            mReadNewsDB.setHasRead(true);
            readNewsDBDao.insertOrReplace(mReadNewsDB);
        }
    }

    public boolean hasLike(long newsId) {
        boolean hasLike;
        if (newsId == 0) {
            hasLike = false;
        } else {
            LikeHateDBDao likeHateDBDao = mDaoSession.getLikeHateDBDao();
            LikeHateDB mLikeHateDB = likeHateDBDao.load(newsId);
            hasLike = mLikeHateDB == null ? false : mLikeHateDB.getIsLike();
        }

        return hasLike;
    }

    public boolean hasHate(long newsId) {
        boolean hasHate;
        if (newsId == 0) {
            hasHate = false;
        } else {
            LikeHateDBDao likeHateDBDao = mDaoSession.getLikeHateDBDao();
            LikeHateDB mLikeHateDB = likeHateDBDao.load(newsId);
            hasHate = mLikeHateDB == null ? false : mLikeHateDB.getIsHate();
        }

        return hasHate;
    }

    /**
     * Writes the whole row, so the hate flag is reset to false. After hateNews(5, true) then
     * likeNews(5, true), the row holds like=true and hate=false, and hasHate(5) returns false.
     */
    public void likeNews(long newsId, boolean isLike) {
        if (newsId != 0) {
            LikeHateDBDao likeHateDBDao = mDaoSession.getLikeHateDBDao();
            LikeHateDB likeHateDB = new LikeHateDB(newsId, isLike, false);
            likeHateDBDao.insertOrReplace(likeHateDB);
        }
    }

    /**
     * Mirror of likeNews: the like flag is overwritten with false, so these two methods never
     * store a news as both liked and hated.
     */
    public void hateNews(long newsId, boolean isHate) {
        if (newsId != 0) {
            LikeHateDBDao likeHateDBDao = mDaoSession.getLikeHateDBDao();
            LikeHateDB likeHateDB = new LikeHateDB(newsId, false, isHate);
            likeHateDBDao.insertOrReplace(likeHateDB);
        }
    }

    /**
     * The argument only carries the news id to filter on, and rows come back ordered by _id
     * descending, so the highest row id is first. A null argument or a null news id yields a new
     * empty list, not null.
     */
    public List<CommentLoveDB> getCommentLoveDbList(CommentLoveDB commentLoveDb) {
        List<CommentLoveDB> list;
        if (commentLoveDb == null || commentLoveDb.getNewsId() == null) {
            list = new ArrayList<>();
        } else {
            CommentLoveDBDao dao = mDaoSession.getCommentLoveDBDao();
            list = dao.queryBuilder().where(CommentLoveDBDao.Properties.NewsId.eq(commentLoveDb.getNewsId())).orderDesc(CommentLoveDBDao.Properties._id).list();
        }

        return list;
    }

    /**
     * Returns 1 after saving and 0 for null input. save inserts when the entity has no _id (see
     * CommentLoveDBDao.hasKey) and otherwise updates the existing row.
     */
    public int saveCommentLiveDb(CommentLoveDB commentLoveDb) {
        int result = 0;
        if (commentLoveDb == null) {
            result = 0;
        } else {
            CommentLoveDBDao dao = mDaoSession.getCommentLoveDBDao();
            dao.save(commentLoveDb);
            result = 1;
        }

        return result;
    }

    /**
     * Checks only that a row with this id exists, whichever app id stored it.
     */
    public boolean checkNewsCollection(long docId) {
        boolean hasCollection;
        if (docId == 0) {
            hasCollection = false;
        } else {
            CollectionDBDao collectionDBDao = mDaoSession.getCollectionDBDao();
            CollectionDB mCollectionDB = collectionDBDao.load(docId);
            hasCollection = mCollectionDB != null;
        }

        return hasCollection;
    }

    /**
     * Copies the news fields into a row keyed by the news id and stamps it with the current app
     * id, which getCollectionNews filters on; collecting again replaces the earlier copy.
     */
    public void doCollectNews(SimpleNews simpleNews) {
        if (simpleNews != null && simpleNews.getId() != 0) {
            CollectionDBDao collectionDBDao = mDaoSession.getCollectionDBDao();
            CollectionDB collectionDB = new CollectionDB();
            collectionDB.setId(simpleNews.getId());
            collectionDB.setAppId(DUtils.getAppId(mContext));
            collectionDB.setImgUrl(simpleNews.getImgUrl());
            collectionDB.setTemplate(simpleNews.getTemplate());
            collectionDB.setTitle(simpleNews.getTitle());
            collectionDB.setIsShare(simpleNews.getIsShare());
            collectionDB.setLinkUrl(simpleNews.getLinkUrl());
            collectionDB.setMeno(simpleNews.getMeno());
            collectionDB.setShareUrl(simpleNews.getShareUrl());
            collectionDB.setDisplayMode(simpleNews.getDisplayMode());
            collectionDBDao.insertOrReplace(collectionDB);
        }
    }

    public void cancelCollectNews(long docId) {
        if (docId != 0) {
            CollectionDBDao collectionDBDao = mDaoSession.getCollectionDBDao();
            collectionDBDao.deleteByKey(docId);
        }
    }

    /**
     * Returns only collections saved under the current app id, with no explicit ordering.
     */
    public List<CollectionDB> getCollectionNews() {
        CollectionDBDao collectionDBDao = mDaoSession.getCollectionDBDao();
        Query<CollectionDB> query = collectionDBDao.queryBuilder()
                .where(CollectionDBDao.Properties.AppId.eq(DUtils.getAppId(mContext))).build();
        List<CollectionDB> list = query.list();
        return list;
    }
}
