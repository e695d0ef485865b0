/*
 * Shows a titled block of service shortcuts from a CarouselNews in a four-column grid. The
 * two-argument constructor runs init, which inflates the layout, tints the background with the app
 * colour and hands the item's sub list to a ServiceAdapter. The one-argument constructor skips
 * init and builds nothing. A tap at position 7 opens the more-services screen when the adapter
 * reports extra items. Any other tap copies the tapped ServiceResult into a new CarouselNews and
 * opens its detail page.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.ServiceResult;
import com.ixsafen.dznews.mvp.tools.CantScrollGridLayoutManager;
import com.ixsafen.dznews.mvp.ui.main.activity.MoreServiceActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.ServiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemView extends LinearLayout {

    /**
     * Replaced by the CarouselNews sub list in init; the empty list remains only when init does
     * not run.
     */
    private List<ServiceResult> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private CantScrollGridLayoutManager gridLayoutManager;
    private ServiceAdapter serviceAdapter;
    private TextView title;
    private Context context;
    private CarouselNews carouselNews;
    /**
     * Leaves the view empty: no layout is inflated and carouselNews stays null.
     */
    public ServiceItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * carouselNews must be non-null, because init reads its title and sub list.
     */
    public ServiceItemView(Context context,  CarouselNews carouselNews) {
        super(context);
        this.context = context;
        this.carouselNews = carouselNews;
        init();
    }

    private void init(){
        inflate(context, R.layout.service_item_view_layout, this);
        View view = findViewById(R.id.service_item_view);
        view.setBackgroundColor(DUtils.getAppColor(context));
        title = findViewById(R.id.service_item_title);
        title.setText(carouselNews.getTitle());
        recyclerView = findViewById(R.id.service_item_list);
        gridLayoutManager = new CantScrollGridLayoutManager(context, 4);
        // Scrolling is turned off here, and nested scrolling is disabled below.
        gridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        list =carouselNews.getModilarSub();
        serviceAdapter = new ServiceAdapter();
        recyclerView.setAdapter(serviceAdapter);
        serviceAdapter.replaceData(list);
        recyclerView.setNestedScrollingEnabled(false);
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceResult mServiceResult = (ServiceResult) adapter.getItem(position);
                // With extra items, position 7, the eighth cell and the end of two rows of four,
                // opens the full list for the whole carouselNews instead of a single service.
                if(serviceAdapter.isHasMore()){
                    if (position == 7) {
                        MoreServiceActivity.skipToSelf(context, carouselNews);
                    }else {
                        handleOnItemClick(mServiceResult);
                    }
                }else {
                    handleOnItemClick(mServiceResult);
                }

            }
        });
    }

    /**
     * A null item is ignored.
     */
    private void handleOnItemClick(ServiceResult mServiceResult){
        if(mServiceResult != null){

            // The fields are copied one by one into the CarouselNews type that PageSkip takes;
            // fields not listed keep their defaults. This local hides the field of the same name.
            CarouselNews carouselNews = new CarouselNews();
            carouselNews.setId(mServiceResult.getId());
            carouselNews.setTemplate(mServiceResult.getTemplate());
            carouselNews.setIsShare(mServiceResult.getIsShare());
            carouselNews.setActionColor(mServiceResult.getActionColor());
            carouselNews.setBackGroundUrl(mServiceResult.getBackGroundUrl());
            carouselNews.setCanComment(mServiceResult.getCanComment());
            carouselNews.setCompanyIcon(mServiceResult.getCompanyIcon());
            carouselNews.setCompanyName(mServiceResult.getCompanyName());
            carouselNews.setDisplayMode(mServiceResult.getDisplayMode());
            carouselNews.setContentType(mServiceResult.getContentType());
            carouselNews.setImgUrl(mServiceResult.getImgUrl());
            carouselNews.setLinkUrl(mServiceResult.getLinkUrl());
            carouselNews.setVodUrl(mServiceResult.getVodUrl());
            carouselNews.setShareUrl(mServiceResult.getShareUrl());
            carouselNews.setMeno(mServiceResult.getMeno());
            carouselNews.setTitle(mServiceResult.getTitle());

            PageSkip.skipNewsDetailPage(context,carouselNews);
        }
    }

}
