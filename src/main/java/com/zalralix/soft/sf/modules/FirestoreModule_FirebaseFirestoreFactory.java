/*
 * Dagger factory for FirebaseFirestore that depends only on the module. get calls
 * FirestoreModule.firebaseFirestore through a static helper that rejects a null result.
 */
package com.zalralix.soft.sf.modules;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirestoreModule_FirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  private final FirestoreModule module;

  public FirestoreModule_FirebaseFirestoreFactory(FirestoreModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    // Each call reaches FirebaseFirestore.getInstance through the module, so repeated calls return
    // the default instance.
    return firebaseFirestore(module);
  }

  public static FirestoreModule_FirebaseFirestoreFactory create(FirestoreModule module) {
    return new FirestoreModule_FirebaseFirestoreFactory(module);
  }

  public static FirebaseFirestore firebaseFirestore(FirestoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.firebaseFirestore());
  }
}
