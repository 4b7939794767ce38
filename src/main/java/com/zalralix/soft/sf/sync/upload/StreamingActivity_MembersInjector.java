/*
 * Fills the injectable fields of StreamingActivity from Dagger providers, in order from base class
 * to subclass. It sets the Android injector of the DaggerAppCompatActivity base first, then the
 * session presenter of RequireSessionActivity, then the StreamingPresenter field. The static
 * create gives a factory entry, and injectPresenter lets a caller set that single field by itself.
 * Each injectMembers call takes one value from each provider.
 */
package com.zalralix.soft.sf.sync.upload;

import com.zalralix.soft.sf.RequireSessionActivity_MembersInjector;
import com.zalralix.soft.sf.RequiredSessionPresenter;
import com.zalralix.soft.sf.sync.StreamingPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class StreamingActivity_MembersInjector implements MembersInjector<StreamingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RequiredSessionPresenter> requiredSessionPresenterProvider;

  private final Provider<StreamingPresenter> presenterProvider;

  public StreamingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequiredSessionPresenter> requiredSessionPresenterProvider,
      Provider<StreamingPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.requiredSessionPresenterProvider = requiredSessionPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StreamingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RequiredSessionPresenter> requiredSessionPresenterProvider,
      Provider<StreamingPresenter> presenterProvider) {
    // Same as calling the constructor, returned as the MembersInjector interface.
    return new StreamingActivity_MembersInjector(androidInjectorProvider, requiredSessionPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StreamingActivity instance) {
    // The inherited fields are set through the base classes' own static inject helpers, not
    // written here.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    RequireSessionActivity_MembersInjector.injectRequiredSessionPresenter(instance, requiredSessionPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StreamingActivity instance, StreamingPresenter presenter) {
    // Assigns the package-private field directly, which only works while this class stays in the
    // package of StreamingActivity.
    instance.presenter = presenter;
  }
}
