/*
 * Root @Singleton graph that combines the listed application-wide modules with ActivityBuilder and
 * FragmentBuilder. It is built through Builder from the Application and then injects the
 * application, whose injector maps hand out per-activity subcomponents.
 */
package com.zalralix.soft.sf.di;

import android.app.Application;

import com.zalralix.soft.sf.OsmApplication;
import com.zalralix.soft.sf.modules.ApplicationModule;
import com.zalralix.soft.sf.modules.FirestoreModule;
import com.zalralix.soft.sf.modules.ImagesModule;
import com.zalralix.soft.sf.modules.ModelMappingModule;
import com.zalralix.soft.sf.modules.NetworkApiModule;
import com.zalralix.soft.sf.modules.PersistenceModule;
import com.zalralix.soft.sf.modules.RetrofitModule;
import com.zalralix.soft.sf.modules.ServiceModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * AndroidSupportInjectionModule supplies the injector factory maps that the ActivityBuilder
 * entries contribute to.
 */
@Component(modules = {
        AndroidSupportInjectionModule.class,
        RetrofitModule.class,
        NetworkApiModule.class,
        ApplicationModule.class,
        ServiceModule.class,
        PersistenceModule.class,
        ModelMappingModule.class,
        ActivityBuilder.class,
        FragmentBuilder.class,
        ImagesModule.class,
        FirestoreModule.class
})
@Singleton
public interface ApplicationComponent extends AndroidInjector<DaggerApplication> {
    // Members injection follows the declared parameter type. inject(DaggerApplication) reaches
    // only DaggerApplication's fields, so this overload is needed to fill @Inject fields declared
    // in OsmApplication.
    void inject(OsmApplication app);

    void inject(DaggerApplication app);

    @Component.Builder
    interface Builder {

        /**
         * This call is required: build() throws IllegalStateException if application() was not
         * called first.
         */
        @BindsInstance
        Builder application(Application application);

        ApplicationComponent build();
    }
}
