package com.zalralix.soft.sf.repositories;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Reactive key-value store contract, with the shared key names grouped in SharedKeys. None of the
 * operations runs until the returned Rx type is subscribed.
 */
public interface SharedPreferenceRepository {

    interface SharedKeys {
        String Settings = "settings";
        String User = "user";

        String Session = "session";
        String AccessToken = "access_token";
        String RefreshToken = "refresh_token";

        String Catalog = "catalog";
        String CustomerBalanceSummary = "customer_balance_summary";

        String LastDownloadDate = "last_download_date";
        String LastUploadDate = "last_upload_date";
    }

    <T> Maybe<T> get(String key, Class<T> clazz);

    /**
     * The value's type decides how it is stored.
     */
    Completable put(String key, Object value);

    Completable remove(String key);

    Single<Boolean> contains(String key);

    Completable clearAll();

}
