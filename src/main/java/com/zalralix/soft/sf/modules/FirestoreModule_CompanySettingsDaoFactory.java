/*
 * Dagger factory for CompanySettingsDao. get resolves the Firestore instance and the preference
 * repository from their providers and hands them to FirestoreModule.companySettingsDao, and the
 * static helper rejects a null result. The factory holds no DAO of its own, so the singleton scope
 * on the module method depends on the component that wraps this factory.
 */
package com.zalralix.soft.sf.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zalralix.soft.sf.persistence.CompanySettingsDao;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreModule_CompanySettingsDaoFactory implements Factory<CompanySettingsDao> {
  private final FirestoreModule module;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<SharedPreferenceRepository> preferenceRepositoryProvider;

  public FirestoreModule_CompanySettingsDaoFactory(
      FirestoreModule module,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.firestoreProvider = firestoreProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public CompanySettingsDao get() {
    // Firestore is resolved before the repository, and each call builds a new DAO.
    return companySettingsDao(
        module, firestoreProvider.get(), preferenceRepositoryProvider.get());
  }

  public static FirestoreModule_CompanySettingsDaoFactory create(
      FirestoreModule module,
      Provider<FirebaseFirestore> firestoreProvider,
      Provider<SharedPreferenceRepository> preferenceRepositoryProvider) {
    return new FirestoreModule_CompanySettingsDaoFactory(
        module, firestoreProvider, preferenceRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static CompanySettingsDao companySettingsDao(
      FirestoreModule instance,
      FirebaseFirestore firestore,
      SharedPreferenceRepository sharePreferenceRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.companySettingsDao(firestore, sharePreferenceRepository));
  }
}
