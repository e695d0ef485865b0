/*
 * Lists the user's saved news from local storage, opens a tapped item in the news detail page, and
 * removes an item when its swipe menu button is pressed. initWidget sets up the title bar and the
 * list with its adapter, swipe menu and click handlers. initData then loads the stored rows
 * through getSaveDatas, which needs that adapter to exist. A delete updates both the adapter and
 * storage, and checkEmpty switches the empty layout once the last row is gone. Tapping the empty
 * layout reloads the list after a one-second delay.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.data.db.table.CollectionDB;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.user.adapter.SaveAdapte;

import java.util.List;

@Route(path = "/user/UserSaveActivity")
public class UserCollectionActivity extends HBaseTitleActivity {


    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;


    /**
     * Created in initSwipeMenuRecyclerView; loading, deleting and the empty check all read it, so
     * it must be set before getSaveDatas runs.
     */
    private SaveAdapte mSaveAdapte;


    /**
     * No injection is done; this screen reads and writes storage directly through DUtils rather
     * than through a presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        initSwipeMenuRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The empty layout is shown and given its no-data picture and text before loading;
        // getSaveDatas then sets its state from the result.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setDrawableNoData(R.mipmap.collection_nodata);
        mEmptyLayout.setNoDataContent(getString(R.string.tips_empty_collection_list));
        getSaveDatas();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_save;
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.mine_save);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));

    }

    private void initSwipeMenuRecyclerView() {
        mSaveAdapte = new SaveAdapte();
        mSaveAdapte.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds CollectionDB rows, so the cast matches what getSaveDatas
                // supplies; eight fields are copied into a SimpleNews because the detail page
                // takes that type.
                CollectionDB mCollectionDB = (CollectionDB) adapter.getItem(position);
                SimpleNews mSimpleNews = new SimpleNews();
                mSimpleNews.setId(mCollectionDB.getId());
                mSimpleNews.setTemplate(mCollectionDB.getTemplate());
                mSimpleNews.setIsShare(mCollectionDB.getIsShare());
                mSimpleNews.setTitle(mCollectionDB.getTitle());
                mSimpleNews.setLinkUrl(mCollectionDB.getLinkUrl());
                mSimpleNews.setMeno(mCollectionDB.getMeno());
                mSimpleNews.setShareUrl(mCollectionDB.getShareUrl());
                mSimpleNews.setDisplayMode(mCollectionDB.getDisplayMode());
                PageSkip.skipNewsDetailPage(UserCollectionActivity.this, mSimpleNews);
            }
        });
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeMenuRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The creator and listener are instance fields initialized at construction, so they are
        // already non-null here even though they are declared further down.
        mSwipeMenuRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mSwipeMenuRecyclerView.setAdapter(mSaveAdapte);
    }


    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each row gets one right-side item, 80 dp wide converted to pixels and as tall as the
            // row; left menus stay empty.
            SwipeMenuItem deleteItem = new SwipeMenuItem(UserCollectionActivity.this);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth((int) DeviceUtils.dpToPixel(UserCollectionActivity.this, 80));
            deleteItem.setText("删除");
            deleteItem.setTextColorResource(R.color.white);
            deleteItem.setBackgroundColorResource(R.color.red);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 关闭已经打开的侧滑菜单。
            menuBridge.closeMenu();

            // 这里是左侧或右侧菜单的position，目前我们不需要使用它。
            int direction = menuBridge.getDirection();
            // Item在列表中的位置。
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在Item中的位置。
            int menuPosition = menuBridge.getPosition();

            // The row is read before removal so its id is still at hand for deleting the stored
            // record. For example, with three rows, deleting position 1 leaves two and checkEmpty
            // changes nothing, while deleting the only row leaves zero and sets error type 5.
            CollectionDB mCollectionDB = mSaveAdapte.getItem(adapterPosition);
            mSaveAdapte.remove(adapterPosition);
            DUtils.cancelCollectNews(UserCollectionActivity.this, mCollectionDB.getId());
            checkEmpty();

        }
    };

    private void checkEmpty() {
        // Type 5 is the same state getSaveDatas sets when no rows are found.
        if (mSaveAdapte.getItemCount() == 0) {
            mEmptyLayout.setErrorType(5);
        }
    }

    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // Type 2 is set at once, and the reload runs one second later on the main thread through a
        // Handler created here.
        mEmptyLayout.setErrorType(2);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getSaveDatas();
            }
        }, 1000);
    }

    private void getSaveDatas() {
        List<CollectionDB> mCollectionDBs = DUtils.getCollectionNews(this);
        // Type 4 is set first and stays only when rows exist, which then replace the adapter's
        // contents; a null or empty result leaves the adapter as it is and sets type 5.
        mEmptyLayout.setErrorType(4);
        if (mCollectionDBs != null && mCollectionDBs.size() != 0) {
            mSaveAdapte.replaceData(mCollectionDBs);
        } else {
            mEmptyLayout.setErrorType(5);
        }
    }

}
