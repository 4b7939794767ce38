/*
 * Looks up company settings and emits them as an RxJava Maybe. The value stored in shared
 * preferences is tried first; only when it is empty, and only when remote is true, is the
 * Firestore "company_settings" collection queried by id. A settings object found remotely is
 * written back to preferences before it is emitted, so later calls are answered locally.
 */
package com.zalralix.soft.sf.persistence.impl;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zalralix.soft.sf.persistence.CompanySettingsDao;
import com.zalralix.soft.sf.persistence.entities.CompanySettings;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequiredArgsConstructor
public class CompanySettingsDaoImpl implements CompanySettingsDao {

    private static final Logger log = LoggerFactory.getLogger(CompanySettingsDaoImpl.class);
    private static final String COLLECTION = "company_settings";

    private final FirebaseFirestore storage;
    private final SharedPreferenceRepository preferenceRepository;

    @Override
    public Maybe<CompanySettings> findById(final String id, final boolean remote) {

        // A stored entry is emitted as it is, whatever id or remote flag is passed.
        return preferenceRepository.get(SharedKeys.Settings, CompanySettings.class)
                .switchIfEmpty(Maybe.<CompanySettings>create(emitter -> {
                    if (remote) {
                        storage.collection(COLLECTION)
                                .whereEqualTo("id", id)
                                .get()
                                .addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        // Only the first matching document is emitted. In RxJava a
                                        // Maybe emitter ignores onComplete after onSuccess, so the
                                        // next call matters only when the query returned no
                                        // documents, and the result is then empty.
                                        for (final var doc : task.getResult()) {
                                            emitter.onSuccess(doc.toObject(CompanySettings.class));
                                            break;
                                        }
                                        emitter.onComplete();
                                    } else {
                                        // A failed query reaches the subscriber as an error, and
                                        // nothing is stored.
                                        emitter.onError(task.getException());
                                    }
                                });
                    } else {
                        emitter.onComplete();
                    }
                })
                .flatMap(settings -> preferenceRepository.put(SharedKeys.Settings, settings).andThen(Maybe.just(settings)))
                .subscribeOn(Schedulers.io()));
    }
}
