/*
 * Injects the presenter into any video list fragment with the presenter type P. Each injectMembers
 * call takes one presenter from the provider and sets it through the base fragment's injector.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListHelpFragment_MembersInjector<P extends IPresenter> implements MembersInjector<VideoListHelpFragment<P>> {

	/**
	 * Presenter source, read once per injection.
	 */
	private final Provider<P> mPresenterProvider;

	public VideoListHelpFragment_MembersInjector(Provider<P> mPresenterProvider) {

		this.mPresenterProvider = mPresenterProvider;
	}

	/**
	 * Generic factory, so a single class serves every presenter type.
	 */
	public static <P extends IPresenter> MembersInjector<VideoListHelpFragment<P>> create(Provider<P> mPresenterProvider) {

		return new VideoListHelpFragment_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(VideoListHelpFragment<P> instance) {
		// Sets mPresenter, which subclasses use once they are initialised.
		HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
