/*
 * Builds the networking stack as singletons: one lenient Jackson ObjectMapper and a TypeSerializer
 * over it, a main OkHttpClient and Retrofit for the backend URL, and a separately named bare
 * client and Retrofit for the functions URL. On the main client, the session interceptor fills
 * placeholder Authorization headers from the stored session, the exception interceptor turns
 * non-2xx responses into OsmException, and the authenticator refreshes the stored session on a 401
 * and retries. Refresh state is one flag per authenticator plus a lock on the class object.
 */
package com.zalralix.soft.sf.modules;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalralix.soft.sf.BuildConfig;
import com.zalralix.soft.sf.connectivity.ConnectionChecker;
import com.zalralix.soft.sf.connectivity.impl.ConnectionCheckerInterceptor;
import com.zalralix.soft.sf.errors.ErrorCategory;
import com.zalralix.soft.sf.errors.ExceptionResponse;
import com.zalralix.soft.sf.errors.OsmException;
import com.zalralix.soft.sf.repositories.SessionRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository.SharedKeys;
import com.zalralix.soft.sf.repositories.models.SessionResponse;
import com.zalralix.soft.sf.util.JsonTypeSerializer;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.Predicate;
import com.zalralix.soft.sf.util.TypeSerializer;

import dagger.Lazy;
import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@dagger.Module
public class RetrofitModule {

  private static final String AUTHORIZATION_HDR = "Authorization";
  private static final Logger log = LoggerFactory.getLogger(RetrofitModule.class);

  @Provides
  @Singleton
  @Named("google-retrofit")
  public Retrofit googleFunctionsRetrofit(ObjectMapper objectMapper,
      @Named("google-client") OkHttpClient okHttpClient) {
    // The base URL comes from the osm.functions_url system property when set, else the build
    // constant. Retrofit uses the first converter factory that accepts a type, and scalars is
    // registered first, so String bodies here are handled as plain text.
    return new Retrofit.Builder()
        .baseUrl(System.getProperty("osm.functions_url", BuildConfig.FS_FUNCTIONS_URL))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(JacksonConverterFactory.create(objectMapper))
        .client(okHttpClient).build();
  }

  @Provides
  @Named("google-client")
  @Singleton
  public OkHttpClient googleFunctionsHttpClient() {
    // Only timeouts are set: with no authenticator or interceptors, error statuses come back as
    // ordinary responses and placeholder Authorization headers stay as they are.
    return new OkHttpClient.Builder()
        .connectTimeout(BuildConfig.CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(BuildConfig.CONNECTION_READTIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(BuildConfig.CONNECTION_WRITEOUT_SECONDS, TimeUnit.SECONDS).build();
  }

  @Provides
  @Singleton
  public Retrofit retrofit(ObjectMapper objectMapper, OkHttpClient okHttpClient) {
    // Here Jackson is registered before scalars, so Jackson is asked first for every body type;
    // the base URL comes from osm.base_url or the build constant.
    return new Retrofit.Builder()
        .baseUrl(System.getProperty("osm.base_url", BuildConfig.BASE_URL))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(JacksonConverterFactory.create(objectMapper))
        .addConverterFactory(ScalarsConverterFactory.create()).client(okHttpClient).build();
  }

  @Provides
  @Singleton
  public OkHttpClient okHttpClient(TypeSerializer typeSerializer,
      SharedPreferenceRepository preferenceRepository, ConnectionChecker connectionChecker,
      String authCredentials,
      Lazy<SessionRepository> sessionRepositoryLazy) {
    // Application interceptors run in the order added, so the exception interceptor is outermost
    // and sees the response after the session and connectivity interceptors. The authenticator
    // runs inside OkHttp's retry step, so a 401 is handled there before the exception interceptor
    // sees anything.
    return new OkHttpClient.Builder()
        .authenticator(authenticator(preferenceRepository, sessionRepositoryLazy, authCredentials))
        .addInterceptor(exceptionInterceptor(typeSerializer))
        .addInterceptor(sessionInterceptor(preferenceRepository))
        .addInterceptor(new ConnectionCheckerInterceptor(connectionChecker))
        .connectTimeout(BuildConfig.CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(BuildConfig.CONNECTION_READTIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(BuildConfig.CONNECTION_WRITEOUT_SECONDS, TimeUnit.SECONDS).build();
  }

  // Replaces a placeholder Authorization header with the stored access token.
  private Interceptor sessionInterceptor(SharedPreferenceRepository preferenceRepository) {
    return chain -> {
      Request request = chain.request();
      Map<String, List<String>> headers = request.headers().toMultimap();
      // contains compares whole list entries, so only a value exactly equal to "?" is rewritten; a
      // value such as "Bearer abc" passes untouched. The stored token becomes the entire header
      // value, with no prefix added.
      if (headers.containsKey(AUTHORIZATION_HDR)
          && headers.get(AUTHORIZATION_HDR).contains("?")) {
        final String bearerToken = preferenceRepository
            .get(SharedKeys.Session, SessionResponse.class)
            .map(SessionResponse::accessToken)
            .blockingGet();
        request = request.newBuilder().header(AUTHORIZATION_HDR, bearerToken)
                    .method(request.method(), request.body()).build();
      }
      return chain.proceed(request);
    };
  }

  // On a 401, refreshes the stored session once and retries with the new access token.
  private Authenticator authenticator(SharedPreferenceRepository preferenceRepository,
      Lazy<SessionRepository> sessionRepositoryLazy,
      final String authCredentials) {
    // A null response never counts as unauthorized, so such a call falls through to returning
    // null.
    final Predicate<Response> unAuthorized =
        response -> ObjectUtils.nonNull(response) && response.code() == 401;
    // Created once per authenticator, so every request on the singleton client shares this flag;
    // true means a refresh is under way.
    final AtomicBoolean refreshing = new AtomicBoolean(false);
    return (route, response) -> {
      // A 401 that arrives while the flag is set skips the refresh and returns null, so OkHttp
      // stops and the exception interceptor throws for that 401.
      if (unAuthorized.test(response) && !refreshing.get()) {
        synchronized (RetrofitModule.class) {
          // Only the thread that flips the flag refreshes; a thread that gets the lock while it is
          // still set goes straight to reading the stored session.
          if (refreshing.compareAndSet(false, true)) {
            // blockingLast makes this thread wait even though the work is subscribed on the io
            // scheduler. The error and dispose hooks clear the flag, so a failed or cancelled
            // refresh cannot leave it stuck true.
            retrofit2.Response<SessionResponse> refreshResponse =
                preferenceRepository
                    .get(SharedKeys.Session, SessionResponse.class)
                    .flatMapSingle(sessionResponse ->
                        sessionRepositoryLazy.get().refreshSession(
                            authCredentials, sessionResponse.getRefreshToken()))
                    .doOnError(error -> refreshing.set(false))
                    .subscribeOn(Schedulers.io())
                    .doOnDispose(() -> refreshing.set(false)).toObservable().blockingLast();
            // Only 200 counts as success: a 400, for example, clears the flag, leaves the stored
            // session as it was and throws code 403 with category FORBIDDEN.
            if (refreshResponse.code() == 200) {
              preferenceRepository.put(SharedKeys.Session, refreshResponse.body()).blockingAwait();
            } else {
              refreshing.set(false);
              throw OsmException.build()
                  .code("403").category(ErrorCategory.FORBIDDEN).done();
            }
          }
        }
        // Read outside the lock, so both the refreshing thread and a thread that skipped the
        // refresh use whatever session is now stored.
        SessionResponse sessionResponse = preferenceRepository
              .get(SharedKeys.Session, SessionResponse.class).blockingGet();
        refreshing.compareAndSet(true, false);
        // The retry goes through OkHttp's follow-up path below the application interceptors, so it
        // carries the token directly without passing the session interceptor again.
        return response.request().newBuilder()
                .header(AUTHORIZATION_HDR, sessionResponse.accessToken()).build();
      }
      // Returning null tells OkHttp not to retry, leaving the original response for the
      // interceptors.
      return null;
    };
  }

  private Interceptor exceptionInterceptor(TypeSerializer typeSerializer) {
    return chain -> {
      okhttp3.Response response = chain.proceed(chain.request());
      // isSuccessful covers 200 to 299, so any other status, including a 401 the authenticator
      // declined, is thrown instead of returned.
      if (!response.isSuccessful()) {
        throw buildException(response, typeSerializer);
      }
      return response;
    };
  }

  private OsmException buildException(okhttp3.Response response, TypeSerializer typeSerializer)
      throws IOException {
    // A missing body maps to code 500 and category UNEXPECTED with no description.
    if (response.body() == null) {
      return OsmException.build()
          .code("500").category(ErrorCategory.UNEXPECTED).done();
    }
    // Reading the bytes consumes the body; an IOException from that read propagates out of the
    // interceptor instead of an OsmException.
    ExceptionResponse exceptionResponse =
        typeSerializer.deserialize(response.body().bytes(), ExceptionResponse.class);
    // The code comes from the body, defaulting to 500, while the category comes from the HTTP
    // status: a 409 whose body has no code gives code 500 with ErrorCategory.of(409).
    return OsmException.build()
        .code(ObjectUtils.defaultIfNull(exceptionResponse.getCode(), "500"))
        .description(exceptionResponse.getDescription())
        .severity(exceptionResponse.getSeverity())
        .type(exceptionResponse.getType())
        .category(ErrorCategory.of(response.code())).done();
  }

  @Provides
  @Singleton
  public ObjectMapper objectMapper() {
    ObjectMapper mapper = new ObjectMapper();
    // Unknown JSON fields are ignored instead of failing, for both Retrofit instances and the
    // TypeSerializer, which all share this singleton.
    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    return mapper;
  }

  @Provides
  @Singleton
  public TypeSerializer typeSerializer(ObjectMapper mapper) {
    return new JsonTypeSerializer(mapper);
  }
}
