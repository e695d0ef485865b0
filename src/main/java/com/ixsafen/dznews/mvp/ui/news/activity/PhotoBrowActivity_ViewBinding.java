/*
 * Binds PhotoBrowActivity's annotated view fields to views looked up by id under a root view, and
 * clears them again later. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set. unbind nulls every field it filled and drops the
 * target, so it can run only once per binding.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;

public class PhotoBrowActivity_ViewBinding implements Unbinder {
  private PhotoBrowActivity target;

  @UiThread
  public PhotoBrowActivity_ViewBinding(PhotoBrowActivity target) {
    // The decor view covers the whole window, so any id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoBrowActivity_ViewBinding(PhotoBrowActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from the layout or a view of the wrong type makes
    // binding fail instead of leaving a null field. The quoted text names the field in that error.
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photoViewPager, "field 'photoViewPager'", FixedViewPager.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.llBottom = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.rlTopBar = Utils.findRequiredView(source, R.id.rlTopBar, "field 'rlTopBar'");
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tvPageNum, "field 'tvPageNum'", TextView.class);
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tvImgTitle, "field 'tvImgTitle'", TextView.class);
    target.tvImgContent = Utils.findRequiredViewAsType(source, R.id.tvImgContent, "field 'tvImgContent'", TextView.class);
    target.mViewHolder = Utils.findRequiredViewAsType(source, R.id.view_holder, "field 'mViewHolder'", ImageView.class);
    target.rlBottomIcon = Utils.findRequiredViewAsType(source, R.id.rlBottomIcon, "field 'rlBottomIcon'", RelativeLayout.class);
    target.ivPictureBack = Utils.findRequiredViewAsType(source, R.id.ivPictureBack, "field 'ivPictureBack'", ImageView.class);
    target.tvRightComment = Utils.findRequiredViewAsType(source, R.id.tvRightComment, "field 'tvRightComment'", TagTextView.class);
    target.ibtnDonwload = Utils.findRequiredViewAsType(source, R.id.ibtnDonwload, "field 'ibtnDonwload'", ImageButton.class);
    target.ibtnShare = Utils.findRequiredViewAsType(source, R.id.ibtnShare, "field 'ibtnShare'", ImageButton.class);
    target.ibtnCollection = Utils.findRequiredViewAsType(source, R.id.ibtnCollection, "field 'ibtnCollection'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBrowActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views. The activity's handler and animation callbacks check
    // llBottom and rlTopBar for null, so they still work if they run after this.
    target.photoViewPager = null;
    target.cover = null;
    target.llBottom = null;
    target.rlTopBar = null;
    target.tvPageNum = null;
    target.tvImgTitle = null;
    target.tvImgContent = null;
    target.mViewHolder = null;
    target.rlBottomIcon = null;
    target.ivPictureBack = null;
    target.tvRightComment = null;
    target.ibtnDonwload = null;
    target.ibtnShare = null;
    target.ibtnCollection = null;
  }
}
