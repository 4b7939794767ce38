/*
 * Dagger module for app-wide objects. It provides the preference repository over a private
 * SharedPreferences file, a connection checker on the system ConnectivityManager, the
 * RequiredSessionPresenter bound to the Android main thread, and the application itself as
 * Context. Three bindings are singletons; the presenter binding is unscoped, so each injection
 * gets a new presenter.
 */
package com.zalralix.soft.sf.modules;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.zalralix.soft.sf.RequiredSessionPresenter;
import com.zalralix.soft.sf.connectivity.ConnectionChecker;
import com.zalralix.soft.sf.connectivity.impl.ConnectionCheckerImpl;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepositoryImpl;
import com.zalralix.soft.sf.service.SessionService;
import com.zalralix.soft.sf.util.TypeSerializer;

import dagger.Provides;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    @Provides
    @Singleton
    public SharedPreferenceRepository sharePreferenceRepository(Application application, TypeSerializer serializer){
        // MODE_PRIVATE limits the file to this app. The file name must stay the same, or values
        // stored earlier are no longer found.
        return new SharedPreferenceRepositoryImpl(application.getSharedPreferences("osm", Context.MODE_PRIVATE), serializer);
    }

    @Provides
    @Singleton
    public ConnectionChecker connectionChecker(Context context){
        return new ConnectionCheckerImpl((ConnectivityManager)  context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Provides
    public RequiredSessionPresenter requiredSessionPresenter(SharedPreferenceRepository sharePreferenceRepository, SessionService sessionService){
        return new RequiredSessionPresenter(sharePreferenceRepository, sessionService, AndroidSchedulers.mainThread());
    }

    @Provides
    @Singleton
    public Context provideContext(Application application) {
        return application;
    }
}
