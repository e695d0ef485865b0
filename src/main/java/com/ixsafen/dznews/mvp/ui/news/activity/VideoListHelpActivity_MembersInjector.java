/*
 * Gives a VideoListHelpActivity its presenter. create wraps the given Provider. Each injectMembers
 * call takes one presenter from that Provider and passes it to
 * HBaseActivity_MembersInjector.injectMPresenter, which sets it on the instance.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListHelpActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<VideoListHelpActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public VideoListHelpActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<VideoListHelpActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new VideoListHelpActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoListHelpActivity<P> instance) {
    // Provider.get runs on every injection, so each activity gets whatever instance the provider
    // returns at that moment.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
