package com.zalralix.soft.sf.service.impl;

import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.repositories.SessionRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.repositories.UserRepository;
import com.zalralix.soft.sf.repositories.models.SessionRequest;
import com.zalralix.soft.sf.repositories.models.SessionResponse;
import com.zalralix.soft.sf.service.SessionService;
import com.squareup.picasso.LruCache;

import io.reactivex.Completable;

import java.util.Objects;

import static io.reactivex.schedulers.Schedulers.io;

/**
 * Defines the session service implementation
 */
public class SessionServiceImpl
    implements SessionService {

    private SessionRepository sessionRepository;
    private UserRepository userRepository;
    private SharedPreferenceRepository sharePreferenceRepository;
    private String clientCredentials;
    private OsmDatabase database;
    private LruCache memoryCache;
    private FileCacheStorage diskCache;

    /**
     * Class constructor
     *
     * @param sessionRepository  the session repository
     * @param userRepository  the user repository
     * @param sharePreferenceRepository  the shared preference repository
     */
    public SessionServiceImpl(SessionRepository sessionRepository,
                              UserRepository userRepository,
                              SharedPreferenceRepository sharePreferenceRepository,
                              String clientCredentials,
                              OsmDatabase database,
                              LruCache memoryCache,
                              FileCacheStorage diskCache) {

        // Every collaborator, including the client credentials, is required; a null fails
        // construction.
        Objects.requireNonNull(sessionRepository, "sessionRepository");
        Objects.requireNonNull(userRepository, "userRepository");
        Objects.requireNonNull(sharePreferenceRepository, "sharePreferenceRepository");
        Objects.requireNonNull(clientCredentials, "clientCredentials");
        Objects.requireNonNull(database, "database");
        Objects.requireNonNull(memoryCache, "memoryCache");
        Objects.requireNonNull(diskCache, "diskCache");

        this.sessionRepository = sessionRepository;
        this.userRepository = userRepository;
        this.sharePreferenceRepository = sharePreferenceRepository;
        this.clientCredentials = clientCredentials;
        this.database = database;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }

    /**
     * Performs a do login operation by a given user credentials, this process will make a remote login
     * request and if OK then will proceed to recover user profile data and store
     * if all ok then notifies caller within a completable
     *
     * @param request the user credentials
     * @return an completable event to receive async results   
     * @see SessionRequest
     */
    @Override
    public Completable doLogin(SessionRequest request) {
        // The session is stored before the profile is requested. If the profile request or its
        // storage fails, the Completable errors but the stored session stays.
        return this.sessionRepository
            .login(clientCredentials, request.getUsername(), request.getPassword())
            .subscribeOn(io())
            .flatMapCompletable(sessionResponse ->
                storeSession(sessionResponse)
                    .andThen(fetchUserProfile(sessionResponse)));
    }

    private Completable storeSession(SessionResponse session) {
        // Same key that clear() removes.
        return sharePreferenceRepository.put(SharedKeys.Session, session);
    }

    private Completable fetchUserProfile(SessionResponse session) {
        // The profile is looked up by the user id returned at login and stored under "user".
        return userRepository.getUserProfile(session.getUserId())
            .flatMapCompletable(user -> sharePreferenceRepository.put(SharedKeys.User, user));
    }

    /**
     * Performs a do logout operation, this operation will clear all locally stored data
     * and cached files
     * if all ok then notifies caller within a completable
     *
     * @return an completable event to receive async results   
     */
    @Override
    public Completable doLogout() {
        // Preferences are cleared first. Database tables and both image caches are cleared only if
        // that succeeds, and all of this runs on the io scheduler.
        return this.sharePreferenceRepository.clearAll()
            .andThen(Completable.fromRunnable(() -> {
                this.database.clearAllTables();
                memoryCache.clear();
                diskCache.clear();
            }))
            .subscribeOn(io());
    }

    /**
     * Token refresh is not performed, completes immediately
     *
     * @return an completable event to receive async results
     */
    @Override
    public Completable doRefreshToken() {
        // Always completes at once; no remote call is made and nothing stored changes.
        return Completable.complete();
    }

    /**
     * Requests the remote password recovery for the given user
     *
     * @param email the user email to find
     * @return an completable event to receive async results
     */
    @Override
    public Completable recoverPassword(String email) {
        return this.sessionRepository.forgotPassword(email).subscribeOn(io());
    }

    /**
     * Clears the current session status
     *
     * @return a completable to receive notification on user logouts events
     */
    @Override
    public Completable clear() {
        // Removes only the session entry. The stored user, database and caches stay, unlike
        // doLogout. No scheduler is set, so this runs on the subscriber's thread.
        return this.sharePreferenceRepository.remove(SharedKeys.Session);
    }
}
