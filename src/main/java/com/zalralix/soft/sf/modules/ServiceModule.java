/*
 * Builds each business service for Dagger. Every @Provides method takes DAOs, repositories and,
 * for some services, caches or a credentials string, and passes them to a concrete implementation
 * together with mapper method references bound to a static INSTANCE. None of the methods has a
 * scope annotation, so each request for a service calls the method again and creates a new
 * implementation object. SharedPreferenceRepository and CompanyDao appear in most methods, so the
 * instances the graph binds for them are the ones these services share. Each method has a matching
 * ServiceModule_...Factory class that resolves its parameters and rejects a null result.
 */
package com.zalralix.soft.sf.modules;

import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.CompanySettingsDao;
import com.zalralix.soft.sf.persistence.CustomerBalanceDao;
import com.zalralix.soft.sf.persistence.CustomerDao;
import com.zalralix.soft.sf.persistence.InvoiceDao;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.ProductDao;
import com.zalralix.soft.sf.persistence.ProductTransactionDao;
import com.zalralix.soft.sf.persistence.TransactionDao;
import com.zalralix.soft.sf.repositories.BudgetRepository;
import com.zalralix.soft.sf.repositories.CompanyRepository;
import com.zalralix.soft.sf.repositories.CustomerBalanceRepository;
import com.zalralix.soft.sf.repositories.CustomerRepository;
import com.zalralix.soft.sf.repositories.FunctionsRepository;
import com.zalralix.soft.sf.repositories.OrderRepository;
import com.zalralix.soft.sf.repositories.ProductRepository;
import com.zalralix.soft.sf.repositories.SessionRepository;
import com.zalralix.soft.sf.repositories.SharedPreferenceRepository;
import com.zalralix.soft.sf.repositories.UserRepository;
import com.zalralix.soft.sf.service.CompanyService;
import com.zalralix.soft.sf.service.CustomerBalanceService;
import com.zalralix.soft.sf.service.CustomerService;
import com.zalralix.soft.sf.service.ProductService;
import com.zalralix.soft.sf.service.ProductTransactionService;
import com.zalralix.soft.sf.service.SessionService;
import com.zalralix.soft.sf.service.TransactionService;
import com.zalralix.soft.sf.service.impl.CompanyServiceImpl;
import com.zalralix.soft.sf.service.impl.CustomerBalanceServiceImpl;
import com.zalralix.soft.sf.service.impl.CustomerServiceImpl;
import com.zalralix.soft.sf.service.impl.ProductServiceImpl;
import com.zalralix.soft.sf.service.impl.ProductTransactionServiceImpl;
import com.zalralix.soft.sf.service.impl.SessionServiceImpl;
import com.zalralix.soft.sf.service.impl.TransactionServiceImpl;
import com.zalralix.soft.sf.service.mapping.CompanyMapper;
import com.zalralix.soft.sf.service.mapping.CustomerBalanceMapper;
import com.zalralix.soft.sf.service.mapping.CustomerMapper;
import com.zalralix.soft.sf.service.mapping.ProductMapper;
import com.zalralix.soft.sf.service.mapping.TransactionMapper;
import com.squareup.picasso.LruCache;

import dagger.Provides;

/**
 * The module holds no state. Dagger needs an instance only to call its instance methods, and each
 * factory keeps that instance in its module field.
 */
@dagger.Module
public class ServiceModule {

    /**
     * credentials is a plain unqualified String, so it is satisfied by the single String binding
     * in the graph. A second unqualified String binding in the same component would be a duplicate
     * binding that Dagger rejects.
     */
    @Provides
    public SessionService sessionService(SessionRepository sessionRepository, UserRepository userRepository,
                                         SharedPreferenceRepository sharePreferenceRepository, OsmDatabase database,
                                         LruCache memoryCache, FileCacheStorage fileDiskCache, String credentials) {
        // The constructor takes credentials fourth, ahead of the database, so argument order here
        // follows SessionServiceImpl and not the parameter list above.
        return new SessionServiceImpl(sessionRepository, userRepository, sharePreferenceRepository, credentials, database, memoryCache, fileDiskCache);
    }

    @Provides
    public CompanyService companyService(CompanyRepository repository, CompanyDao companyDao,
                                         CompanySettingsDao companySettingsDao,
                                         SharedPreferenceRepository sharePreferenceRepository) {
        // The mapper goes in as a method reference, so the implementation receives a functional
        // object instead of the mapper class. It comes before the preferences repository because
        // that is the constructor's order.
        return new CompanyServiceImpl(repository, companyDao, companySettingsDao,
                CompanyMapper.INSTANCE::modelToEntity, sharePreferenceRepository);
    }

    /**
     * companyDao is listed first here but passed fourth. The order of the call below is set by the
     * implementation's constructor, not by this list.
     */
    @Provides
    public TransactionService transactionService(
                                                 CompanyDao companyDao,
                                                 TransactionDao transactionDao,
                                                 ProductTransactionDao productTransactionDao,
                                                 OrderRepository orderRepository,
                                                 BudgetRepository budgetRepository,
                                                 SharedPreferenceRepository sharePreferenceRepository,
                                                 CustomerDao customerDao) {
        // Four mapper references follow the DAOs and repositories: entity to order register and
        // product transaction to order line, then the same pair for budgets. Each reference
        // compiles only against a constructor parameter whose single abstract method fits its
        // signature, so their positions must match the constructor's functional parameters.
        return new TransactionServiceImpl(
                transactionDao,
                productTransactionDao,
                customerDao,
                companyDao,
                orderRepository,
                budgetRepository,
                sharePreferenceRepository,
                TransactionMapper.INSTANCE::entityToOrderRegister,
                TransactionMapper.INSTANCE::productTransactionToOrderLine,
                TransactionMapper.INSTANCE::entityToBudgetRegister,
                TransactionMapper.INSTANCE::productTransactionToBudgetLine
        );
    }

    @Provides
    public ProductTransactionService productTransactionService(ProductDao productDao,

                                                               CompanyDao companyDao,
                                                               TransactionDao transactionDao,
                                                               ProductTransactionDao productTransactionDao) {
        // The constructor takes productTransactionDao second and companyDao last, which differs
        // from the order received. This service gets no mapper and no preferences repository.
        return new ProductTransactionServiceImpl(productDao, productTransactionDao, transactionDao, companyDao);
    }

    @Provides
    public ProductService productService(
                                         CompanyDao companyDao,
                                         ProductDao productDao,
                                         ProductRepository productRepository,
                                         FunctionsRepository functionsRepository,
                                         SharedPreferenceRepository sharePreferenceRepository) {
        // FunctionsRepository and the product mapper reference sit between the repositories and
        // the preferences repository, which is the order ProductServiceImpl expects.
        return new ProductServiceImpl(companyDao, productDao, productRepository, functionsRepository
                , ProductMapper.INSTANCE::modelToEntity, sharePreferenceRepository);
    }

    @Provides
    public CustomerService customerService(
            CompanyDao companyDao,
            CustomerDao customerDao,
            CustomerRepository customerRepository,
            SharedPreferenceRepository sharePreferenceRepository
    ) {
        // This uses the same pattern as the company service: DAOs, then the repository, then the
        // model-to-entity reference, then the shared preferences.
        return new CustomerServiceImpl(companyDao, customerDao, customerRepository, CustomerMapper.INSTANCE::modelToEntity, sharePreferenceRepository);

    }

    @Provides
    public CustomerBalanceService customerBalanceService(
            CompanyDao companyDao,
            CustomerBalanceRepository customerBalanceRepository,
            CustomerBalanceDao customerBalanceDao,
            InvoiceDao invoiceDao,
            SharedPreferenceRepository sharePreferenceRepository
    ) {
        // CustomerBalanceMapper.INSTANCE::modelToEntity is passed twice. Java resolves each
        // reference against its own constructor parameter type, so the two may bind to different
        // modelToEntity overloads or to the same one.
        return new CustomerBalanceServiceImpl(
                companyDao,
                customerBalanceRepository,
                customerBalanceDao,
                invoiceDao,
                CustomerBalanceMapper.INSTANCE::modelToEntity,
                CustomerBalanceMapper.INSTANCE::modelToEntity,
                sharePreferenceRepository
        );

    }

}
