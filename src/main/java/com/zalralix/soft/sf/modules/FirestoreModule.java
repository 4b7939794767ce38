/*
 * Dagger module that supplies the Firestore handle and a CompanySettingsDao built from it and the
 * preference repository. Both bindings are singletons.
 */
package com.zalralix.soft.sf.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zalralix.soft.sf.persistence.CompanySettingsDao;
import com.zalralix.soft.sf.persistence.impl.CompanySettingsDaoImpl;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;

import dagger.Provides;

import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@dagger.Module
public class FirestoreModule {
    private static final Logger log = LoggerFactory.getLogger(FirestoreModule.class);

    @Provides
    @Singleton
    FirebaseFirestore firebaseFirestore() {
        // getInstance returns the default app's Firestore, so Firebase must be initialised before
        // this binding is first requested.
        return FirebaseFirestore.getInstance();
    }

    @Provides
    @Singleton
    CompanySettingsDao companySettingsDao(FirebaseFirestore firestore, SharedPreferenceRepository sharePreferenceRepository) {
        return new CompanySettingsDaoImpl(firestore, sharePreferenceRepository);
    }
}
