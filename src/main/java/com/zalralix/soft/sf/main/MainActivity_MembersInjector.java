/*
 * Fills MainActivity's injected fields from Dagger providers, including the fields declared by its
 * DaggerAppCompatActivity and RequireSessionActivity ancestors. injectMembers sets the superclass
 * fields before MainActivity's own. Each call asks every provider afresh, so whether instances are
 * shared depends on how each binding is scoped.
 */
package com.zalralix.soft.sf.main;

import com.zalralix.soft.sf.RequireSessionActivity_MembersInjector;
import com.zalralix.soft.sf.RequiredSessionPresenter;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * One provider per injected field, kept so each injectMembers call can request its instances.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<RequiredSessionPresenter> requiredSessionPresenterProvider;
    private final Provider<MainPresenter> presenterProvider;
    private final Provider<Picasso> picassoProvider;

    public MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                        Provider<RequiredSessionPresenter> requiredSessionPresenterProvider, Provider<MainPresenter> presenterProvider,
                                        Provider<Picasso> picassoProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.requiredSessionPresenterProvider = requiredSessionPresenterProvider;
        this.presenterProvider = presenterProvider;
        this.picassoProvider = picassoProvider;
    }

    /**
     * Static factory matching the constructor; the providers are stored and not queried until
     * injectMembers runs.
     */
    public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                                       Provider<RequiredSessionPresenter> requiredSessionPresenterProvider, Provider<MainPresenter> presenterProvider,
                                                       Provider<Picasso> picassoProvider) {
        return new MainActivity_MembersInjector(androidInjectorProvider, requiredSessionPresenterProvider, presenterProvider, picassoProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        RequireSessionActivity_MembersInjector.injectRequiredSessionPresenter(instance, requiredSessionPresenterProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectPicasso(instance, picassoProvider.get());
    }

    /**
     * Assigns the field directly, which is why MainActivity's injected fields are package-visible
     * rather than private.
     */
    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Does the same direct assignment for the Picasso instance that loadCompanyLogo uses.
     */
    public static void injectPicasso(MainActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
