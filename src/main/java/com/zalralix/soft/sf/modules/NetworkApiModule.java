/*
 * Dagger module that binds a Basic authorization header string and turns each repository interface
 * into a Retrofit proxy. FunctionsRepository is built from the Retrofit named google-retrofit;
 * every other repository uses the unqualified Retrofit binding. Each binding is singleton-scoped,
 * so the header and every proxy are created once per component and then shared.
 */
package com.zalralix.soft.sf.modules;

import android.util.Base64;

import com.zalralix.soft.sf.repositories.BudgetRepository;
import com.zalralix.soft.sf.repositories.CompanyRepository;
import com.zalralix.soft.sf.repositories.CustomerBalanceRepository;
import com.zalralix.soft.sf.repositories.CustomerRepository;
import com.zalralix.soft.sf.repositories.FunctionsRepository;
import com.zalralix.soft.sf.repositories.OrderRepository;
import com.zalralix.soft.sf.repositories.ProductRepository;
import com.zalralix.soft.sf.repositories.SessionRepository;
import com.zalralix.soft.sf.repositories.UserRepository;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class NetworkApiModule {

    @Provides
    @Singleton
    public String authCredentials() {
        // Base64-encodes the fixed credential string and prefixes the Basic scheme. NO_WRAP keeps
        // the output on one line, because a line break would corrupt a header value. The result is
        // bound as an unqualified String, so any plain String injection point gets this header.
        return "Basic ".concat(Base64.encodeToString("CLIENT_ID:CLIENT_SECRET".getBytes(), Base64.NO_WRAP));
    }

    @Provides
    @Singleton
    public SessionRepository sessionRepository(final Retrofit retrofit) {
        // Retrofit.create returns a proxy whose interface methods become HTTP calls, using the
        // base URL and converters of the injected Retrofit.
        return retrofit.create(SessionRepository.class);
    }

    @Provides
    @Singleton
    public UserRepository userRepository(final Retrofit retrofit) {
        return retrofit.create(UserRepository.class);
    }

    @Provides
    @Singleton
    public CompanyRepository companyRepository(final Retrofit retrofit) {
        return retrofit.create(CompanyRepository.class);
    }

    @Provides
    @Singleton
    public ProductRepository productRepository(final Retrofit retrofit) {
        return retrofit.create(ProductRepository.class);
    }

    @Provides
    @Singleton
    public CustomerRepository customerRepository(final Retrofit retrofit) {
        return retrofit.create(CustomerRepository.class);
    }

    @Provides
    @Singleton
    public OrderRepository orderRepository(final Retrofit retrofit) {
        return retrofit.create(OrderRepository.class);
    }

    @Provides
    @Singleton
    public BudgetRepository budgetRepository(final Retrofit retrofit) {
        return retrofit.create(BudgetRepository.class);
    }

    @Provides
    @Singleton
    public FunctionsRepository functionsRepository(@Named("google-retrofit") final Retrofit retrofit) {
        return retrofit.create(FunctionsRepository.class);
    }

    @Provides
    @Singleton
    public CustomerBalanceRepository customerBalanceRepository(final Retrofit retrofit) {
        return retrofit.create(CustomerBalanceRepository.class);
    }

}
