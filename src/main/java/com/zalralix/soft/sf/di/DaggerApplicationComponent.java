/*
 * Builds and holds the object graph for the Android app. It takes one Application and creates
 * single shared instances of JSON mappers, HTTP clients, Retrofit-backed repositories, database
 * access objects, image caches and the preference repository, all lazily on first use. Services
 * and presenters are not cached: each one is assembled fresh from those shared pieces whenever a
 * screen is injected. Activities and fragments are injected through a dispatching injector that
 * looks up a per-screen factory by class, creates a small per-screen object for that instance and
 * fills its fields. The Builder must receive the Application before build(). The application is
 * injected first, because screens reach the dispatcher through the injector placed on it.
 */
package com.zalralix.soft.sf.di;

import android.app.Application;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalralix.soft.sf.OsmApplication;
import com.zalralix.soft.sf.RequireSessionActivity_MembersInjector;
import com.zalralix.soft.sf.RequiredSessionPresenter;
import com.zalralix.soft.sf.connectivity.ConnectionChecker;
import com.zalralix.soft.sf.customer.CustomerModule;
import com.zalralix.soft.sf.customer.CustomerModule_ProvideOptionsPresenterFactory;
import com.zalralix.soft.sf.customer.CustomerModule_ProvidePresenterFactory;
import com.zalralix.soft.sf.customer.CustomerPresenter;
import com.zalralix.soft.sf.customer.CustomersActivity_MembersInjector;
import com.zalralix.soft.sf.customer.CustomersWithDetailsActivity;
import com.zalralix.soft.sf.customer.CustomersWithDetailsActivity_MembersInjector;
import com.zalralix.soft.sf.customer.PriceListCustomerSelectActivity;
import com.zalralix.soft.sf.customer.SelectableCustomersActivity;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceActivity;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceDetailPresenter;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceFragmentListView;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceFragmentListView_MembersInjector;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceModule;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceModule_CustomerBalanceDetailPresenterFactory;
import com.zalralix.soft.sf.customer.balance.CustomerBalanceModule_CustomerBalancePresenterFactory;
import com.zalralix.soft.sf.customer.balance.CustomerBalancePresenter;
import com.zalralix.soft.sf.customer.balance.CustomerInvoiceFragmentListView;
import com.zalralix.soft.sf.customer.balance.CustomerInvoiceFragmentListView_MembersInjector;
import com.zalralix.soft.sf.customer.options.CustomerOptionsPresenter;
import com.zalralix.soft.sf.images.FileCacheStorage;
import com.zalralix.soft.sf.login.LoginActivity;
import com.zalralix.soft.sf.login.LoginActivity_MembersInjector;
import com.zalralix.soft.sf.login.LoginModule;
import com.zalralix.soft.sf.login.LoginModule_ProvidePresenterFactory;
import com.zalralix.soft.sf.login.LoginPresenter;
import com.zalralix.soft.sf.main.MainActivity;
import com.zalralix.soft.sf.main.MainActivity_MembersInjector;
import com.zalralix.soft.sf.main.MainModule;
import com.zalralix.soft.sf.main.MainModule_ProvidePresenterFactory;
import com.zalralix.soft.sf.main.MainModule_ProvideViewFactory;
import com.zalralix.soft.sf.main.MainPresenter;
import com.zalralix.soft.sf.main.MainView;
import com.zalralix.soft.sf.modules.ApplicationModule;
import com.zalralix.soft.sf.modules.ApplicationModule_ConnectionCheckerFactory;
import com.zalralix.soft.sf.modules.ApplicationModule_ProvideContextFactory;
import com.zalralix.soft.sf.modules.ApplicationModule_RequiredSessionPresenterFactory;
import com.zalralix.soft.sf.modules.ApplicationModule_SharePreferenceRepositoryFactory;
import com.zalralix.soft.sf.modules.FirestoreModule;
import com.zalralix.soft.sf.modules.FirestoreModule_CompanySettingsDaoFactory;
import com.zalralix.soft.sf.modules.FirestoreModule_FirebaseFirestoreFactory;
import com.zalralix.soft.sf.modules.ImagesModule;
import com.zalralix.soft.sf.modules.ImagesModule_CacheStorageFactory;
import com.zalralix.soft.sf.modules.ImagesModule_MemoryCacheFactory;
import com.zalralix.soft.sf.modules.ImagesModule_PicassoFactory;
import com.zalralix.soft.sf.modules.ModelMappingModule;
import com.zalralix.soft.sf.modules.ModelMappingModule_ModelMapperFactory;
import com.zalralix.soft.sf.modules.NetworkApiModule;
import com.zalralix.soft.sf.modules.NetworkApiModule_AuthCredentialsFactory;
import com.zalralix.soft.sf.modules.NetworkApiModule_BudgetRepositoryFactory;
import com.zalralix.soft.sf.modules.NetworkApiModule_CompanyRepositoryFactory;
import com.zalralix.soft.sf.modules.NetworkApiModule_CustomerBalanceRepositoryFactory;
import com.zalralix.soft.sf.modules.NetworkApiModule_CustomerRepositoryFactory;
import com.zalralix.soft.sf.modules.NetworkApiModule_FunctionsRepositoryFactory;
import com.zalralix.soft.sf.modules.NetworkApiModule_OrderRepositoryFactory;
import com.zalralix.soft.sf.modules.NetworkApiModule_ProductRepositoryFactory;
import com.zalralix.soft.sf.modules.NetworkApiModule_SessionRepositoryFactory;
import com.zalralix.soft.sf.modules.NetworkApiModule_UserRepositoryFactory;
import com.zalralix.soft.sf.modules.PersistenceModule;
import com.zalralix.soft.sf.modules.PersistenceModule_CompanyDaoFactory;
import com.zalralix.soft.sf.modules.PersistenceModule_CustomerBalanceDaoFactory;
import com.zalralix.soft.sf.modules.PersistenceModule_CustomerDaoFactory;
import com.zalralix.soft.sf.modules.PersistenceModule_DatabaseFactory;
import com.zalralix.soft.sf.modules.PersistenceModule_InvoiceDaoFactory;
import com.zalralix.soft.sf.modules.PersistenceModule_ProductDaoFactory;
import com.zalralix.soft.sf.modules.PersistenceModule_ProductTransactionDaoFactory;
import com.zalralix.soft.sf.modules.PersistenceModule_TransactionDaoFactory;
import com.zalralix.soft.sf.modules.RetrofitModule;
import com.zalralix.soft.sf.modules.RetrofitModule_GoogleFunctionsHttpClientFactory;
import com.zalralix.soft.sf.modules.RetrofitModule_GoogleFunctionsRetrofitFactory;
import com.zalralix.soft.sf.modules.RetrofitModule_ObjectMapperFactory;
import com.zalralix.soft.sf.modules.RetrofitModule_OkHttpClientFactory;
import com.zalralix.soft.sf.modules.RetrofitModule_RetrofitFactory;
import com.zalralix.soft.sf.modules.RetrofitModule_TypeSerializerFactory;
import com.zalralix.soft.sf.modules.ServiceModule;
import com.zalralix.soft.sf.modules.ServiceModule_CompanyServiceFactory;
import com.zalralix.soft.sf.modules.ServiceModule_CustomerBalanceServiceFactory;
import com.zalralix.soft.sf.modules.ServiceModule_CustomerServiceFactory;
import com.zalralix.soft.sf.modules.ServiceModule_ProductServiceFactory;
import com.zalralix.soft.sf.modules.ServiceModule_ProductTransactionServiceFactory;
import com.zalralix.soft.sf.modules.ServiceModule_SessionServiceFactory;
import com.zalralix.soft.sf.modules.ServiceModule_TransactionServiceFactory;
import com.zalralix.soft.sf.persistence.CompanyDao;
import com.zalralix.soft.sf.persistence.CompanySettingsDao;
import com.zalralix.soft.sf.persistence.CustomerBalanceDao;
import com.zalralix.soft.sf.persistence.CustomerDao;
import com.zalralix.soft.sf.persistence.InvoiceDao;
import com.zalralix.soft.sf.persistence.OsmDatabase;
import com.zalralix.soft.sf.persistence.ProductDao;
import com.zalralix.soft.sf.persistence.ProductTransactionDao;
import com.zalralix.soft.sf.persistence.TransactionDao;
import com.zalralix.soft.sf.product.PriceListActivity;
import com.zalralix.soft.sf.product.PriceListActivity_MembersInjector;
import com.zalralix.soft.sf.product.PriceListProductPresenter;
import com.zalralix.soft.sf.product.ProductModule;
import com.zalralix.soft.sf.product.ProductModule_ProvidePriceListProductPresenterFactory;
import com.zalralix.soft.sf.product.ProductModule_ProvideProductsPresenterFactory;
import com.zalralix.soft.sf.product.ProductModule_ProvideSelectableProductPresenterFactory;
import com.zalralix.soft.sf.product.ProductPresenter;
import com.zalralix.soft.sf.product.ProductsActivity;
import com.zalralix.soft.sf.product.ProductsActivity_MembersInjector;
import com.zalralix.soft.sf.product.SelectableProductPresenter;
import com.zalralix.soft.sf.product.SelectableProductsActivity;
import com.zalralix.soft.sf.product.SelectableProductsActivity_MembersInjector;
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
import com.zalralix.soft.sf.support.SupportActivity;
import com.zalralix.soft.sf.sync.StreamingModule;
import com.zalralix.soft.sf.sync.StreamingModule_ProvidePresenterFactory;
import com.zalralix.soft.sf.sync.StreamingPresenter;
import com.zalralix.soft.sf.sync.SyncActivity;
import com.zalralix.soft.sf.sync.SyncModule;
import com.zalralix.soft.sf.sync.SyncModule_DownloadPresenterFactory;
import com.zalralix.soft.sf.sync.SyncModule_ProvidePresenterFactory;
import com.zalralix.soft.sf.sync.download.DownloadFragmentView;
import com.zalralix.soft.sf.sync.download.DownloadFragmentView_MembersInjector;
import com.zalralix.soft.sf.sync.download.DownloadPresenter;
import com.zalralix.soft.sf.sync.options.SyncOptionsFragmentView;
import com.zalralix.soft.sf.sync.options.SyncOptionsFragmentView_MembersInjector;
import com.zalralix.soft.sf.sync.options.SyncOptionsPresenter;
import com.zalralix.soft.sf.sync.upload.StreamingActivity_MembersInjector;
import com.zalralix.soft.sf.sync.upload.UploadStreamingActivity;
import com.zalralix.soft.sf.transactions.BudgetTransactionsActivity;
import com.zalralix.soft.sf.transactions.OrderTransactionsActivity;
import com.zalralix.soft.sf.transactions.TransactionModule;
import com.zalralix.soft.sf.transactions.TransactionModule_DetailsPresenterFactory;
import com.zalralix.soft.sf.transactions.TransactionModule_TransactionsPresenterFactory;
import com.zalralix.soft.sf.transactions.TransactionsActivity_MembersInjector;
import com.zalralix.soft.sf.transactions.TransactionsPresenter;
import com.zalralix.soft.sf.transactions.details.BudgetTransactionDetailsActivity;
import com.zalralix.soft.sf.transactions.details.ExtraInfoTransactionActivity;
import com.zalralix.soft.sf.transactions.details.OrderTransactionDetailsActivity;
import com.zalralix.soft.sf.transactions.details.TransactionDetailsActivity_MembersInjector;
import com.zalralix.soft.sf.transactions.details.TransactionDetailsPresenter;
import com.zalralix.soft.sf.util.TypeSerializer;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.modelmapper.ModelMapper;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent for the whole app. The outer class owns every shared provider,
 * and the inner per-screen classes are non-static so they can call the outer service helpers and
 * providers directly. The warnings are suppressed because the class-keyed injector map and the
 * delegate hookup both cast providers to the raw Provider type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Wraps the exact Application handed to the Builder, so every get() returns that same object
  // rather than a copy or a new one.
  private Provider<Application> applicationProvider;

  // Single instance, built from the shared ObjectMapper. The preference repository and the main
  // HTTP client both receive this same serializer.
  private Provider<TypeSerializer> typeSerializerProvider;

  // Context obtained from the Application through ApplicationModule. The database, both image
  // caches, Picasso and the connection checker are all built from it.
  private Provider<Context> provideContextProvider;

  // Produced by NetworkApiModule with no inputs and memoized. The same string goes to the main
  // HTTP client and to every SessionService built by sessionService().
  private Provider<String> authCredentialsProvider;

  // Holds a DelegateFactory rather than a plain memoized provider, because the main HTTP client
  // needs this repository while the repository itself is built on top of that client; initialize
  // breaks the loop.
  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  // One file cache shared by Picasso, SessionService and both transaction presenters, so writes
  // made through one are visible to the others.
  private Provider<FileCacheStorage> cacheStorageProvider;

  private Provider<CompanyRepository> companyRepositoryProvider;

  private Provider<CompanyDao> companyDaoProvider;

  // One database instance per component. Every DAO provider below derives from it, so all local
  // reads and writes go through the same database object.
  private Provider<OsmDatabase> databaseProvider;

  private Provider<TransactionDao> transactionDaoProvider;

  private Provider<ProductTransactionDao> productTransactionDaoProvider;

  // Like the other repository providers built from retrofitProvider, this shares the main HTTP
  // client and its session and credential inputs.
  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<BudgetRepository> budgetRepositoryProvider;

  private Provider<CustomerDao> customerDaoProvider;

  private Provider<CustomerRepository> customerRepositoryProvider;

  // Memoized Picasso built over the shared memory cache and file cache; MainActivity and
  // PriceListActivity receive the same instance.
  private Provider<Picasso> picassoProvider;

  private Provider<ProductDao> productDaoProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  // Second HTTP client, created with no inputs other than its module. Unlike okHttpClientProvider
  // it takes no preferences, credentials, connectivity check or session repository.
  private Provider<OkHttpClient> googleFunctionsHttpClientProvider;

  // The only repository built on googleFunctionsRetrofitProvider instead of the main Retrofit;
  // only productService() consumes it.
  private Provider<FunctionsRepository> functionsRepositoryProvider;

  private Provider<CustomerBalanceRepository> customerBalanceRepositoryProvider;

  private Provider<CustomerBalanceDao> customerBalanceDaoProvider;

  private Provider<InvoiceDao> invoiceDaoProvider;

  // Memoized mapper from ModelMappingModule. Its only consumer is the sync options presenter.
  private Provider<ModelMapper> modelMapperProvider;

  // Each of the subcomponent-factory fields from here down holds a plain anonymous provider, not a
  // memoized one. Every get() returns a new, stateless factory, and the injector map at the top of
  // the class reads these fields at the time it is built.
  private Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSyncActivity.SyncActivitySubcomponent.Factory> syncActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindProductsActivity.ProductsActivitySubcomponent.Factory> productsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPriceListActivity.PriceListActivitySubcomponent.Factory> priceListActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSelectableProductsActivity.SelectableProductsActivitySubcomponent.Factory> selectableProductsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindUploadStreamingActivity.UploadStreamingActivitySubcomponent.Factory> uploadStreamingActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSelectableCustomersActivity.SelectableCustomersActivitySubcomponent.Factory> selectableCustomersActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPriceListCustomerSelectActivity.PriceListCustomerSelectActivitySubcomponent.Factory> priceListCustomerSelectActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCustomersWithDetailsActivity.CustomersWithDetailsActivitySubcomponent.Factory> customersWithDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindOrderTransactionDetailsActivity.OrderTransactionDetailsActivitySubcomponent.Factory> orderTransactionDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindBudgetTransactionDetailsActivity.BudgetTransactionDetailsActivitySubcomponent.Factory> budgetTransactionDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindOrderTransactionsActivity.OrderTransactionsActivitySubcomponent.Factory> orderTransactionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindBudgetTransactionsActivity.BudgetTransactionsActivitySubcomponent.Factory> budgetTransactionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSupportActivity.SupportActivitySubcomponent.Factory> supportActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindExtraInfoTransactionActivity.ExtraInfoTransactionActivitySubcomponent.Factory> extraInfoTransactionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindCustomerBalanceActivity.CustomerBalanceActivitySubcomponent.Factory> customerBalanceActivitySubcomponentFactoryProvider;

  // The four fragment factories follow the same pattern as the activity ones; they are keyed by
  // fragment class in the same injector map, so fragment and activity injection share one lookup.
  private Provider<FragmentBuilder_CustomerBalanceFragmentListView.CustomerBalanceFragmentListViewSubcomponent.Factory> customerBalanceFragmentListViewSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_CustomerInvoiceFragmentListView.CustomerInvoiceFragmentListViewSubcomponent.Factory> customerInvoiceFragmentListViewSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_DownloadFragmentView.DownloadFragmentViewSubcomponent.Factory> downloadFragmentViewSubcomponentFactoryProvider;

  private Provider<FragmentBuilder_SyncOptionsFragmentView.SyncOptionsFragmentViewSubcomponent.Factory> syncOptionsFragmentViewSubcomponentFactoryProvider;

  // Root of JSON handling. Both Retrofit instances and the TypeSerializer are built from this
  // single mapper, so its configuration applies to all of them.
  private Provider<ObjectMapper> objectMapperProvider;

  // The most widely used dependency. Every service, several presenters, the Firestore settings DAO
  // and the main HTTP client read this same repository instance.
  private Provider<SharedPreferenceRepository> sharePreferenceRepositoryProvider;

  // Built from the context and handed only to the main HTTP client.
  private Provider<ConnectionChecker> connectionCheckerProvider;

  // Main HTTP client. Its inputs include sessionRepositoryProvider, and that repository is built
  // from Retrofit over this same client, which is why the session repository goes through a
  // delegate.
  private Provider<OkHttpClient> okHttpClientProvider;

  // Main Retrofit over okHttpClientProvider. User, session, company, order, budget, customer,
  // product and customer-balance repositories are all created from it.
  private Provider<Retrofit> retrofitProvider;

  // One Picasso LruCache shared by Picasso and by every SessionService, so a session service can
  // reach the same in-memory image cache that Picasso fills.
  private Provider<LruCache> memoryCacheProvider;

  // Settings DAO backed by Firestore rather than the local database. It also reads the preference
  // repository, and companyService() is its only consumer.
  private Provider<CompanySettingsDao> companySettingsDaoProvider;

  private Provider<FirebaseFirestore> firebaseFirestoreProvider;

  // Retrofit over the separate functions client. It shares only the ObjectMapper with the main
  // Retrofit.
  private Provider<Retrofit> googleFunctionsRetrofitProvider;

  // Kept as a field because requiredSessionPresenter() reads it on every call, long after
  // construction; the other modules are only captured by factories inside initialize and need no
  // field.
  private final ApplicationModule applicationModule;

  // Kept for the same reason: each service helper passes it to its factory method on every call.
  private final ServiceModule serviceModule;

  // Private; only Builder.build() calls it, always with freshly constructed modules and a non-null
  // Application. Nothing is built here: initialize only wires providers, and objects appear on the
  // first get().
  private DaggerApplicationComponent(RetrofitModule retrofitModuleParam,
      NetworkApiModule networkApiModuleParam, ApplicationModule applicationModuleParam,
      ServiceModule serviceModuleParam, PersistenceModule persistenceModuleParam,
      ModelMappingModule modelMappingModuleParam, ImagesModule imagesModuleParam,
      FirestoreModule firestoreModuleParam, Application applicationParam) {
    this.applicationModule = applicationModuleParam;
    this.serviceModule = serviceModuleParam;
    // Every module parameter is passed on, including the two already stored, because initialize
    // creates the memoized providers from them.
    initialize(retrofitModuleParam, networkApiModuleParam, applicationModuleParam, serviceModuleParam, persistenceModuleParam, modelMappingModuleParam, imagesModuleParam, firestoreModuleParam, applicationParam);

  }

  // Returns a new Builder on each call. Components built from separate builders share nothing, so
  // each has its own database, HTTP clients and caches.
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Maps each injectable screen class to the provider of its subcomponent factory: 17 activity
  // entries and 4 fragment entries, 21 in all, matching the expected size. The raw (Provider)
  // casts let specifically typed factory providers sit under the wildcard value type.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // A new map is built on every call; the values are the same provider fields each time. A key
    // added twice would make build() throw IllegalArgumentException, so a new screen needs exactly
    // one put here, plus its provider field and factory classes.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(21).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(SyncActivity.class, (Provider) syncActivitySubcomponentFactoryProvider).put(ProductsActivity.class, (Provider) productsActivitySubcomponentFactoryProvider).put(PriceListActivity.class, (Provider) priceListActivitySubcomponentFactoryProvider).put(SelectableProductsActivity.class, (Provider) selectableProductsActivitySubcomponentFactoryProvider).put(UploadStreamingActivity.class, (Provider) uploadStreamingActivitySubcomponentFactoryProvider).put(SelectableCustomersActivity.class, (Provider) selectableCustomersActivitySubcomponentFactoryProvider).put(PriceListCustomerSelectActivity.class, (Provider) priceListCustomerSelectActivitySubcomponentFactoryProvider).put(CustomersWithDetailsActivity.class, (Provider) customersWithDetailsActivitySubcomponentFactoryProvider).put(OrderTransactionDetailsActivity.class, (Provider) orderTransactionDetailsActivitySubcomponentFactoryProvider).put(BudgetTransactionDetailsActivity.class, (Provider) budgetTransactionDetailsActivitySubcomponentFactoryProvider).put(OrderTransactionsActivity.class, (Provider) orderTransactionsActivitySubcomponentFactoryProvider).put(BudgetTransactionsActivity.class, (Provider) budgetTransactionsActivitySubcomponentFactoryProvider).put(SupportActivity.class, (Provider) supportActivitySubcomponentFactoryProvider).put(ExtraInfoTransactionActivity.class, (Provider) extraInfoTransactionActivitySubcomponentFactoryProvider).put(CustomerBalanceActivity.class, (Provider) customerBalanceActivitySubcomponentFactoryProvider).put(CustomerBalanceFragmentListView.class, (Provider) customerBalanceFragmentListViewSubcomponentFactoryProvider).put(CustomerInvoiceFragmentListView.class, (Provider) customerInvoiceFragmentListViewSubcomponentFactoryProvider).put(DownloadFragmentView.class, (Provider) downloadFragmentViewSubcomponentFactoryProvider).put(SyncOptionsFragmentView.class, (Provider) syncOptionsFragmentViewSubcomponentFactoryProvider).build();
  }

  // The string-keyed map is empty, so lookups depend only on the instance's class. An object whose
  // class has no entry cannot be injected through this dispatcher; Dagger's
  // DispatchingAndroidInjector throws IllegalArgumentException for it. A fresh injector over a
  // fresh map is made per call.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Not memoized: every call returns a new SessionService. Its seven inputs come from memoized
  // providers, so two calls yield two services holding the very same repositories, database,
  // caches and credentials string.
  private SessionService sessionService() {
    return ServiceModule_SessionServiceFactory.sessionService(serviceModule, sessionRepositoryProvider.get(), userRepositoryProvider.get(), sharePreferenceRepositoryProvider.get(), databaseProvider.get(), memoryCacheProvider.get(), cacheStorageProvider.get(), authCredentialsProvider.get());
  }

  // Combines the remote company repository, the local company DAO, the Firestore settings DAO and
  // preferences. It is rebuilt on each call like the other service helpers.
  private CompanyService companyService() {
    return ServiceModule_CompanyServiceFactory.companyService(serviceModule, companyRepositoryProvider.get(), companyDaoProvider.get(), companySettingsDaoProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  // Each call builds a new presenter over a new SessionService. MainActivity, SyncActivity and
  // UploadStreamingActivity each receive their own instance.
  private RequiredSessionPresenter requiredSessionPresenter() {
    return ApplicationModule_RequiredSessionPresenterFactory.requiredSessionPresenter(applicationModule, sharePreferenceRepositoryProvider.get(), sessionService());
  }

  // Joins local company, transaction, product-transaction and customer DAOs with the remote order
  // and budget repositories. Order matters only as the factory's parameter order.
  private TransactionService transactionService() {
    return ServiceModule_TransactionServiceFactory.transactionService(serviceModule, companyDaoProvider.get(), transactionDaoProvider.get(), productTransactionDaoProvider.get(), orderRepositoryProvider.get(), budgetRepositoryProvider.get(), sharePreferenceRepositoryProvider.get(), customerDaoProvider.get());
  }

  // Local company and customer DAOs plus the remote customer repository and preferences. It is
  // rebuilt on every call.
  private CustomerService customerService() {
    return ServiceModule_CustomerServiceFactory.customerService(serviceModule, companyDaoProvider.get(), customerDaoProvider.get(), customerRepositoryProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  // The only service given FunctionsRepository, making it the only path by which the second
  // Retrofit instance is ever created.
  private ProductService productService() {
    return ServiceModule_ProductServiceFactory.productService(serviceModule, companyDaoProvider.get(), productDaoProvider.get(), productRepositoryProvider.get(), functionsRepositoryProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  // Built from the remote balance repository and two local DAOs, for balances and invoices. The
  // sync presenters and both balance fragments each get a fresh one.
  private CustomerBalanceService customerBalanceService() {
    return ServiceModule_CustomerBalanceServiceFactory.customerBalanceService(serviceModule, companyDaoProvider.get(), customerBalanceRepositoryProvider.get(), customerBalanceDaoProvider.get(), invoiceDaoProvider.get(), sharePreferenceRepositoryProvider.get());
  }

  // Built only from local DAOs, with no repository or preferences. The product DAO comes first
  // here, unlike in productService().
  private ProductTransactionService productTransactionService() {
    return ServiceModule_ProductTransactionServiceFactory.productTransactionService(serviceModule, productDaoProvider.get(), companyDaoProvider.get(), transactionDaoProvider.get(), productTransactionDaoProvider.get());
  }

  // Assignment order matters for the memoized providers: each create(...) call captures the
  // current value of the provider fields passed to it, so a field used before it is assigned would
  // be captured as null. The anonymous factory providers read nothing at creation, so their
  // position is free.
  @SuppressWarnings("unchecked")
  private void initialize(final RetrofitModule retrofitModuleParam,
      final NetworkApiModule networkApiModuleParam,
      final ApplicationModule applicationModuleParam, final ServiceModule serviceModuleParam,
      final PersistenceModule persistenceModuleParam,
      final ModelMappingModule modelMappingModuleParam, final ImagesModule imagesModuleParam,
      final FirestoreModule firestoreModuleParam, final Application applicationParam) {
    // Same shape for all 21 screen providers below: get() ignores the module parameters and
    // constructs a new inner factory, which reaches outer state only when create(...) is later
    // called.
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.syncActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSyncActivity.SyncActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSyncActivity.SyncActivitySubcomponent.Factory get() {
        return new SyncActivitySubcomponentFactory();
      }
    };
    this.productsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindProductsActivity.ProductsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindProductsActivity.ProductsActivitySubcomponent.Factory get() {
        return new ProductsActivitySubcomponentFactory();
      }
    };
    this.priceListActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPriceListActivity.PriceListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindPriceListActivity.PriceListActivitySubcomponent.Factory get() {
        return new PriceListActivitySubcomponentFactory();
      }
    };
    this.selectableProductsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSelectableProductsActivity.SelectableProductsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSelectableProductsActivity.SelectableProductsActivitySubcomponent.Factory get() {
        return new SelectableProductsActivitySubcomponentFactory();
      }
    };
    this.uploadStreamingActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindUploadStreamingActivity.UploadStreamingActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindUploadStreamingActivity.UploadStreamingActivitySubcomponent.Factory get() {
        return new UploadStreamingActivitySubcomponentFactory();
      }
    };
    this.selectableCustomersActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSelectableCustomersActivity.SelectableCustomersActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSelectableCustomersActivity.SelectableCustomersActivitySubcomponent.Factory get() {
        return new SelectableCustomersActivitySubcomponentFactory();
      }
    };
    this.priceListCustomerSelectActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPriceListCustomerSelectActivity.PriceListCustomerSelectActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindPriceListCustomerSelectActivity.PriceListCustomerSelectActivitySubcomponent.Factory get(
          ) {
        return new PriceListCustomerSelectActivitySubcomponentFactory();
      }
    };
    this.customersWithDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCustomersWithDetailsActivity.CustomersWithDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCustomersWithDetailsActivity.CustomersWithDetailsActivitySubcomponent.Factory get(
          ) {
        return new CustomersWithDetailsActivitySubcomponentFactory();
      }
    };
    this.orderTransactionDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindOrderTransactionDetailsActivity.OrderTransactionDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindOrderTransactionDetailsActivity.OrderTransactionDetailsActivitySubcomponent.Factory get(
          ) {
        return new OrderTransactionDetailsActivitySubcomponentFactory();
      }
    };
    this.budgetTransactionDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindBudgetTransactionDetailsActivity.BudgetTransactionDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindBudgetTransactionDetailsActivity.BudgetTransactionDetailsActivitySubcomponent.Factory get(
          ) {
        return new BudgetTransactionDetailsActivitySubcomponentFactory();
      }
    };
    this.orderTransactionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindOrderTransactionsActivity.OrderTransactionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindOrderTransactionsActivity.OrderTransactionsActivitySubcomponent.Factory get(
          ) {
        return new OrderTransactionsActivitySubcomponentFactory();
      }
    };
    this.budgetTransactionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindBudgetTransactionsActivity.BudgetTransactionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindBudgetTransactionsActivity.BudgetTransactionsActivitySubcomponent.Factory get(
          ) {
        return new BudgetTransactionsActivitySubcomponentFactory();
      }
    };
    this.supportActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindSupportActivity.SupportActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindSupportActivity.SupportActivitySubcomponent.Factory get() {
        return new SupportActivitySubcomponentFactory();
      }
    };
    this.extraInfoTransactionActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindExtraInfoTransactionActivity.ExtraInfoTransactionActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindExtraInfoTransactionActivity.ExtraInfoTransactionActivitySubcomponent.Factory get(
          ) {
        return new ExtraInfoTransactionActivitySubcomponentFactory();
      }
    };
    this.customerBalanceActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindCustomerBalanceActivity.CustomerBalanceActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindCustomerBalanceActivity.CustomerBalanceActivitySubcomponent.Factory get(
          ) {
        return new CustomerBalanceActivitySubcomponentFactory();
      }
    };
    // The fragment factory providers follow the same pattern; their subcomponents use
    // CustomerBalanceModule or SyncModule, created inside each factory rather than taken from
    // initialize.
    this.customerBalanceFragmentListViewSubcomponentFactoryProvider = new Provider<FragmentBuilder_CustomerBalanceFragmentListView.CustomerBalanceFragmentListViewSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_CustomerBalanceFragmentListView.CustomerBalanceFragmentListViewSubcomponent.Factory get(
          ) {
        return new CustomerBalanceFragmentListViewSubcomponentFactory();
      }
    };
    this.customerInvoiceFragmentListViewSubcomponentFactoryProvider = new Provider<FragmentBuilder_CustomerInvoiceFragmentListView.CustomerInvoiceFragmentListViewSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_CustomerInvoiceFragmentListView.CustomerInvoiceFragmentListViewSubcomponent.Factory get(
          ) {
        return new CustomerInvoiceFragmentListViewSubcomponentFactory();
      }
    };
    this.downloadFragmentViewSubcomponentFactoryProvider = new Provider<FragmentBuilder_DownloadFragmentView.DownloadFragmentViewSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_DownloadFragmentView.DownloadFragmentViewSubcomponent.Factory get() {
        return new DownloadFragmentViewSubcomponentFactory();
      }
    };
    this.syncOptionsFragmentViewSubcomponentFactoryProvider = new Provider<FragmentBuilder_SyncOptionsFragmentView.SyncOptionsFragmentViewSubcomponent.Factory>() {
      @Override
      public FragmentBuilder_SyncOptionsFragmentView.SyncOptionsFragmentViewSubcomponent.Factory get(
          ) {
        return new SyncOptionsFragmentViewSubcomponentFactory();
      }
    };
    // Assigned first among the shared providers because the type serializer and both Retrofit
    // instances are created from this field.
    this.objectMapperProvider = DoubleCheck.provider(RetrofitModule_ObjectMapperFactory.create(retrofitModuleParam));
    this.typeSerializerProvider = DoubleCheck.provider(RetrofitModule_TypeSerializerFactory.create(retrofitModuleParam, objectMapperProvider));
    // The Builder has already rejected a null application, so this factory always wraps a real
    // instance.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Needs applicationProvider and typeSerializerProvider already assigned, which the two steps
    // above guarantee.
    this.sharePreferenceRepositoryProvider = DoubleCheck.provider(ApplicationModule_SharePreferenceRepositoryFactory.create(applicationModuleParam, applicationProvider, typeSerializerProvider));
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam, applicationProvider));
    // Depends on provideContextProvider from the step above; reordering these two would capture a
    // null context provider.
    this.connectionCheckerProvider = DoubleCheck.provider(ApplicationModule_ConnectionCheckerFactory.create(applicationModuleParam, provideContextProvider));
    this.authCredentialsProvider = DoubleCheck.provider(NetworkApiModule_AuthCredentialsFactory.create(networkApiModuleParam));
    // Creates an empty placeholder, because the main HTTP client below needs a session repository
    // provider before the real one can exist. The real provider requires Retrofit, which requires
    // that client.
    this.sessionRepositoryProvider = new DelegateFactory<>();
    // Receives the still-empty delegate. This is harmless because memoization defers building the
    // client until its first get(), which happens only after initialize returns.
    this.okHttpClientProvider = DoubleCheck.provider(RetrofitModule_OkHttpClientFactory.create(retrofitModuleParam, typeSerializerProvider, sharePreferenceRepositoryProvider, connectionCheckerProvider, authCredentialsProvider, sessionRepositoryProvider));
    this.retrofitProvider = DoubleCheck.provider(RetrofitModule_RetrofitFactory.create(retrofitModuleParam, objectMapperProvider, okHttpClientProvider));
    // Fills the placeholder with the real memoized provider, closing the loop client → session
    // repository → Retrofit → client. Calling get() on the delegate before this step, or setting
    // it a second time, makes Dagger's DelegateFactory throw IllegalStateException.
    DelegateFactory.setDelegate((Provider) sessionRepositoryProvider, DoubleCheck.provider(NetworkApiModule_SessionRepositoryFactory.create(networkApiModuleParam, retrofitProvider)));
    // From here on, every repository built with retrofitProvider shares one Retrofit and therefore
    // one main HTTP client.
    this.userRepositoryProvider = DoubleCheck.provider(NetworkApiModule_UserRepositoryFactory.create(networkApiModuleParam, retrofitProvider));
    // The database and the two image caches below all need only the context, so they can come in
    // any order after it.
    this.databaseProvider = DoubleCheck.provider(PersistenceModule_DatabaseFactory.create(persistenceModuleParam, provideContextProvider));
    this.memoryCacheProvider = DoubleCheck.provider(ImagesModule_MemoryCacheFactory.create(imagesModuleParam, provideContextProvider));
    this.cacheStorageProvider = DoubleCheck.provider(ImagesModule_CacheStorageFactory.create(imagesModuleParam, provideContextProvider));
    this.companyRepositoryProvider = DoubleCheck.provider(NetworkApiModule_CompanyRepositoryFactory.create(networkApiModuleParam, retrofitProvider));
    // Every DAO provider takes databaseProvider, so each DAO is a single instance tied to the one
    // database.
    this.companyDaoProvider = DoubleCheck.provider(PersistenceModule_CompanyDaoFactory.create(persistenceModuleParam, databaseProvider));
    // Firestore comes from its module with no inputs; the settings DAO after it also needs the
    // preference repository, assigned earlier.
    this.firebaseFirestoreProvider = DoubleCheck.provider(FirestoreModule_FirebaseFirestoreFactory.create(firestoreModuleParam));
    this.companySettingsDaoProvider = DoubleCheck.provider(FirestoreModule_CompanySettingsDaoFactory.create(firestoreModuleParam, firebaseFirestoreProvider, sharePreferenceRepositoryProvider));
    this.transactionDaoProvider = DoubleCheck.provider(PersistenceModule_TransactionDaoFactory.create(persistenceModuleParam, databaseProvider));
    this.productTransactionDaoProvider = DoubleCheck.provider(PersistenceModule_ProductTransactionDaoFactory.create(persistenceModuleParam, databaseProvider));
    this.orderRepositoryProvider = DoubleCheck.provider(NetworkApiModule_OrderRepositoryFactory.create(networkApiModuleParam, retrofitProvider));
    this.budgetRepositoryProvider = DoubleCheck.provider(NetworkApiModule_BudgetRepositoryFactory.create(networkApiModuleParam, retrofitProvider));
    this.customerDaoProvider = DoubleCheck.provider(PersistenceModule_CustomerDaoFactory.create(persistenceModuleParam, databaseProvider));
    this.customerRepositoryProvider = DoubleCheck.provider(NetworkApiModule_CustomerRepositoryFactory.create(networkApiModuleParam, retrofitProvider));
    // Needs the context, the memory cache and the file cache, so it must follow all three
    // assignments.
    this.picassoProvider = DoubleCheck.provider(ImagesModule_PicassoFactory.create(imagesModuleParam, provideContextProvider, memoryCacheProvider, cacheStorageProvider));
    this.productDaoProvider = DoubleCheck.provider(PersistenceModule_ProductDaoFactory.create(persistenceModuleParam, databaseProvider));
    this.productRepositoryProvider = DoubleCheck.provider(NetworkApiModule_ProductRepositoryFactory.create(networkApiModuleParam, retrofitProvider));
    // The functions client, its Retrofit and the functions repository form a separate chain. Each
    // needs the one before it, and the Retrofit also needs the shared objectMapperProvider.
    this.googleFunctionsHttpClientProvider = DoubleCheck.provider(RetrofitModule_GoogleFunctionsHttpClientFactory.create(retrofitModuleParam));
    this.googleFunctionsRetrofitProvider = DoubleCheck.provider(RetrofitModule_GoogleFunctionsRetrofitFactory.create(retrofitModuleParam, objectMapperProvider, googleFunctionsHttpClientProvider));
    this.functionsRepositoryProvider = DoubleCheck.provider(NetworkApiModule_FunctionsRepositoryFactory.create(networkApiModuleParam, googleFunctionsRetrofitProvider));
    this.customerBalanceRepositoryProvider = DoubleCheck.provider(NetworkApiModule_CustomerBalanceRepositoryFactory.create(networkApiModuleParam, retrofitProvider));
    this.customerBalanceDaoProvider = DoubleCheck.provider(PersistenceModule_CustomerBalanceDaoFactory.create(persistenceModuleParam, databaseProvider));
    this.invoiceDaoProvider = DoubleCheck.provider(PersistenceModule_InvoiceDaoFactory.create(persistenceModuleParam, databaseProvider));
    // Last because nothing above depends on it; only the sync options presenter reads it.
    this.modelMapperProvider = DoubleCheck.provider(ModelMappingModule_ModelMapperFactory.create(modelMappingModuleParam));
  }

  // Java picks between the two inject overloads by the argument's static type. Both store the same
  // kind of dispatching injector, so either one prepares the application.
  @Override
  public void inject(OsmApplication osmApplication) {
    injectOsmApplication(osmApplication);
  }

  @Override
  public void inject(DaggerApplication osmApplication) {
    injectDaggerApplication(osmApplication);
  }

  // Puts a dispatching injector into the application's Dagger field. That is what activities and
  // fragments later reach when they inject themselves, so this must run before any screen is
  // injected.
  private OsmApplication injectOsmApplication(OsmApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Same work for a value typed only as DaggerApplication.
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Rejects a null activity with NullPointerException before anything is built. Each create() gets
  // a new LoginModule, so login modules are never shared between activity instances.
  private final class LoginActivitySubcomponentFactory implements ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(new LoginModule(), activity);
    }
  }

  // Per-activity scope for login. The activity argument is not stored, since nothing here builds
  // from it; only the module is kept.
  private final class LoginActivitySubcomponentImpl implements ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent {
    private final LoginModule loginModule;

    private LoginActivitySubcomponentImpl(LoginModule loginModuleParam, LoginActivity activity) {
      this.loginModule = loginModuleParam;
    }

    /**
     * A new presenter per injection, holding its own new SessionService and CompanyService but the
     * shared preference repository.
     */
    private LoginPresenter loginPresenter() {
      return LoginModule_ProvidePresenterFactory.providePresenter(loginModule, sessionService(), companyService(), sharePreferenceRepositoryProvider.get());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Fills Dagger's own injector field first, then the presenter, so the activity holds a
     * dispatcher for any fragments before its presenter is set.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      return instance;
    }
  }

  // Same null check; each MainActivity gets its own MainModule.
  private final class MainActivitySubcomponentFactory implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(new MainModule(), activity);
    }
  }

  // Unlike most per-screen classes this one stores the activity, because the view handed to the
  // presenter is derived from it.
  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private final MainModule mainModule;

    private final MainActivity activity;

    private MainActivitySubcomponentImpl(MainModule mainModuleParam, MainActivity activityParam) {
      this.mainModule = mainModuleParam;
      this.activity = activityParam;
    }

    /**
     * Asks MainModule to turn the stored activity into a MainView for the presenter; it is called
     * once per presenter built.
     */
    private MainView mainView() {
      return MainModule_ProvideViewFactory.provideView(mainModule, activity);
    }

    /**
     * Builds the presenter from the view, four freshly built services and the shared preferences.
     * The new TransactionService and CustomerService share the same DAOs as every other screen.
     */
    private MainPresenter mainPresenter() {
      return MainModule_ProvidePresenterFactory.providePresenter(mainModule, mainView(), sessionService(), companyService(), transactionService(), customerService(), sharePreferenceRepositoryProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The required-session presenter is set through the RequireSessionActivity injector, then
     * MainActivity's own presenter and the shared Picasso. Each presenter has its own
     * SessionService instance.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      RequireSessionActivity_MembersInjector.injectRequiredSessionPresenter(instance, requiredSessionPresenter());
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenter());
      MainActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
      return instance;
    }
  }

  // SyncActivity uses no module; the factory only checks for null and builds the scope.
  private final class SyncActivitySubcomponentFactory implements ActivityBuilder_BindSyncActivity.SyncActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSyncActivity.SyncActivitySubcomponent create(SyncActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SyncActivitySubcomponentImpl(activity);
    }
  }

  // Holds nothing: the activity argument is only checked by the factory and then dropped.
  private final class SyncActivitySubcomponentImpl implements ActivityBuilder_BindSyncActivity.SyncActivitySubcomponent {
    private SyncActivitySubcomponentImpl(SyncActivity activity) {
    }

    @Override
    public void inject(SyncActivity activity) {
      injectSyncActivity(activity);
    }

    /**
     * Gets only the dispatcher and a required-session presenter. Its fragments,
     * DownloadFragmentView and SyncOptionsFragmentView, get their presenters through their own
     * entries in the injector map.
     */
    private SyncActivity injectSyncActivity(SyncActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      RequireSessionActivity_MembersInjector.injectRequiredSessionPresenter(instance, requiredSessionPresenter());
      return instance;
    }
  }

  // Each ProductsActivity gets a new ProductModule; PriceListActivity and
  // SelectableProductsActivity build their own as well.
  private final class ProductsActivitySubcomponentFactory implements ActivityBuilder_BindProductsActivity.ProductsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindProductsActivity.ProductsActivitySubcomponent create(
        ProductsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductsActivitySubcomponentImpl(new ProductModule(), activity);
    }
  }

  private final class ProductsActivitySubcomponentImpl implements ActivityBuilder_BindProductsActivity.ProductsActivitySubcomponent {
    private final ProductModule productModule;

    private ProductsActivitySubcomponentImpl(ProductModule productModuleParam,
        ProductsActivity activity) {
      this.productModule = productModuleParam;
    }

    /**
     * Product, company and customer services, each freshly built for this presenter.
     */
    private ProductPresenter productPresenter() {
      return ProductModule_ProvideProductsPresenterFactory.provideProductsPresenter(productModule, productService(), companyService(), customerService());
    }

    @Override
    public void inject(ProductsActivity activity) {
      injectProductsActivity(activity);
    }

    /**
     * Dispatcher first, then the products presenter.
     */
    private ProductsActivity injectProductsActivity(ProductsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ProductsActivity_MembersInjector.injectPresenter(instance, productPresenter());
      return instance;
    }
  }

  // Uses ProductModule like ProductsActivity, since this screen also needs the plain products
  // presenter.
  private final class PriceListActivitySubcomponentFactory implements ActivityBuilder_BindPriceListActivity.PriceListActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPriceListActivity.PriceListActivitySubcomponent create(
        PriceListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PriceListActivitySubcomponentImpl(new ProductModule(), activity);
    }
  }

  // The activity argument is accepted but not stored.
  private final class PriceListActivitySubcomponentImpl implements ActivityBuilder_BindPriceListActivity.PriceListActivitySubcomponent {
    private final ProductModule productModule;

    private PriceListActivitySubcomponentImpl(ProductModule productModuleParam,
        PriceListActivity activity) {
      this.productModule = productModuleParam;
    }

    /**
     * Same wiring as in ProductsActivitySubcomponentImpl; it feeds the field set through
     * ProductsActivity's injector below.
     */
    private ProductPresenter productPresenter() {
      return ProductModule_ProvideProductsPresenterFactory.provideProductsPresenter(productModule, productService(), companyService(), customerService());
    }

    /**
     * The price-list presenter adds the preference repository to the product, company and customer
     * services.
     */
    private PriceListProductPresenter priceListProductPresenter() {
      return ProductModule_ProvidePriceListProductPresenterFactory.providePriceListProductPresenter(productModule, productService(), companyService(), sharePreferenceRepositoryProvider.get(), customerService());
    }

    @Override
    public void inject(PriceListActivity activity) {
      injectPriceListActivity(activity);
    }

    /**
     * Two presenter fields are filled, each with its own freshly built services: the one handled
     * by ProductsActivity's injector, then PriceListActivity's own. Picasso is the shared
     * singleton.
     */
    private PriceListActivity injectPriceListActivity(PriceListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ProductsActivity_MembersInjector.injectPresenter(instance, productPresenter());
      PriceListActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
      PriceListActivity_MembersInjector.injectPresenter(instance, priceListProductPresenter());
      return instance;
    }
  }

  // A new ProductModule per SelectableProductsActivity instance.
  private final class SelectableProductsActivitySubcomponentFactory implements ActivityBuilder_BindSelectableProductsActivity.SelectableProductsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSelectableProductsActivity.SelectableProductsActivitySubcomponent create(
        SelectableProductsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectableProductsActivitySubcomponentImpl(new ProductModule(), activity);
    }
  }

  // Like PriceListActivitySubcomponentImpl, it supplies both the base products presenter and a
  // screen-specific one.
  private final class SelectableProductsActivitySubcomponentImpl implements ActivityBuilder_BindSelectableProductsActivity.SelectableProductsActivitySubcomponent {
    private final ProductModule productModule;

    private SelectableProductsActivitySubcomponentImpl(ProductModule productModuleParam,
        SelectableProductsActivity activity) {
      this.productModule = productModuleParam;
    }

    private ProductPresenter productPresenter() {
      return ProductModule_ProvideProductsPresenterFactory.provideProductsPresenter(productModule, productService(), companyService(), customerService());
    }

    /**
     * Takes the same three services as productPresenter() but uses a different module method; each
     * call builds new service instances.
     */
    private SelectableProductPresenter selectableProductPresenter() {
      return ProductModule_ProvideSelectableProductPresenterFactory.provideSelectableProductPresenter(productModule, productService(), companyService(), customerService());
    }

    @Override
    public void inject(SelectableProductsActivity activity) {
      injectSelectableProductsActivity(activity);
    }

    /**
     * The base presenter goes in through ProductsActivity's injector, then the selectable
     * presenter through this activity's own injector.
     */
    private SelectableProductsActivity injectSelectableProductsActivity(
        SelectableProductsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ProductsActivity_MembersInjector.injectPresenter(instance, productPresenter());
      SelectableProductsActivity_MembersInjector.injectPresenter(instance, selectableProductPresenter());
      return instance;
    }
  }

  // UploadStreamingActivity uses StreamingModule, new per activity.
  private final class UploadStreamingActivitySubcomponentFactory implements ActivityBuilder_BindUploadStreamingActivity.UploadStreamingActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindUploadStreamingActivity.UploadStreamingActivitySubcomponent create(
        UploadStreamingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UploadStreamingActivitySubcomponentImpl(new StreamingModule(), activity);
    }
  }

  // Only the module is kept; the activity is not read.
  private final class UploadStreamingActivitySubcomponentImpl implements ActivityBuilder_BindUploadStreamingActivity.UploadStreamingActivitySubcomponent {
    private final StreamingModule streamingModule;

    private UploadStreamingActivitySubcomponentImpl(StreamingModule streamingModuleParam,
        UploadStreamingActivity activity) {
      this.streamingModule = streamingModuleParam;
    }

    /**
     * The widest presenter: transaction, product, customer and customer-balance services, each
     * newly built, plus the shared preferences.
     */
    private StreamingPresenter streamingPresenter() {
      return StreamingModule_ProvidePresenterFactory.providePresenter(streamingModule, transactionService(), productService(), customerService(), customerBalanceService(), sharePreferenceRepositoryProvider.get());
    }

    @Override
    public void inject(UploadStreamingActivity activity) {
      injectUploadStreamingActivity(activity);
    }

    /**
     * Dispatcher, then required-session presenter, then the streaming presenter. The last one is
     * set through StreamingActivity's injector, which takes this activity as its argument.
     */
    private UploadStreamingActivity injectUploadStreamingActivity(
        UploadStreamingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      RequireSessionActivity_MembersInjector.injectRequiredSessionPresenter(instance, requiredSessionPresenter());
      StreamingActivity_MembersInjector.injectPresenter(instance, streamingPresenter());
      return instance;
    }
  }

  // Each customer screen factory creates its own CustomerModule.
  private final class SelectableCustomersActivitySubcomponentFactory implements ActivityBuilder_BindSelectableCustomersActivity.SelectableCustomersActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSelectableCustomersActivity.SelectableCustomersActivitySubcomponent create(
        SelectableCustomersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectableCustomersActivitySubcomponentImpl(new CustomerModule(), activity);
    }
  }

  // No activity reference is kept.
  private final class SelectableCustomersActivitySubcomponentImpl implements ActivityBuilder_BindSelectableCustomersActivity.SelectableCustomersActivitySubcomponent {
    private final CustomerModule customerModule;

    private SelectableCustomersActivitySubcomponentImpl(CustomerModule customerModuleParam,
        SelectableCustomersActivity activity) {
      this.customerModule = customerModuleParam;
    }

    /**
     * Customer and company services only; the same wiring is repeated in the two customer scopes
     * below.
     */
    private CustomerPresenter customerPresenter() {
      return CustomerModule_ProvidePresenterFactory.providePresenter(customerModule, customerService(), companyService());
    }

    @Override
    public void inject(SelectableCustomersActivity activity) {
      injectSelectableCustomersActivity(activity);
    }

    /**
     * The presenter is filled through CustomersActivity's injector, the same one the other two
     * customer screens use.
     */
    private SelectableCustomersActivity injectSelectableCustomersActivity(
        SelectableCustomersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      CustomersActivity_MembersInjector.injectPresenter(instance, customerPresenter());
      return instance;
    }
  }

  // Same as SelectableCustomersActivitySubcomponentFactory apart from the activity type.
  private final class PriceListCustomerSelectActivitySubcomponentFactory implements ActivityBuilder_BindPriceListCustomerSelectActivity.PriceListCustomerSelectActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPriceListCustomerSelectActivity.PriceListCustomerSelectActivitySubcomponent create(
        PriceListCustomerSelectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PriceListCustomerSelectActivitySubcomponentImpl(new CustomerModule(), activity);
    }
  }

  // Wiring identical to SelectableCustomersActivitySubcomponentImpl; nothing here distinguishes
  // the two screens.
  private final class PriceListCustomerSelectActivitySubcomponentImpl implements ActivityBuilder_BindPriceListCustomerSelectActivity.PriceListCustomerSelectActivitySubcomponent {
    private final CustomerModule customerModule;

    private PriceListCustomerSelectActivitySubcomponentImpl(CustomerModule customerModuleParam,
        PriceListCustomerSelectActivity activity) {
      this.customerModule = customerModuleParam;
    }

    /**
     * Customer and company services, freshly built per call.
     */
    private CustomerPresenter customerPresenter() {
      return CustomerModule_ProvidePresenterFactory.providePresenter(customerModule, customerService(), companyService());
    }

    @Override
    public void inject(PriceListCustomerSelectActivity activity) {
      injectPriceListCustomerSelectActivity(activity);
    }

    /**
     * Only the dispatcher and the base customers presenter.
     */
    private PriceListCustomerSelectActivity injectPriceListCustomerSelectActivity(
        PriceListCustomerSelectActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      CustomersActivity_MembersInjector.injectPresenter(instance, customerPresenter());
      return instance;
    }
  }

  // A new CustomerModule for each activity instance.
  private final class CustomersWithDetailsActivitySubcomponentFactory implements ActivityBuilder_BindCustomersWithDetailsActivity.CustomersWithDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindCustomersWithDetailsActivity.CustomersWithDetailsActivitySubcomponent create(
        CustomersWithDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CustomersWithDetailsActivitySubcomponentImpl(new CustomerModule(), activity);
    }
  }

  // Adds an options presenter on top of the shared customers presenter.
  private final class CustomersWithDetailsActivitySubcomponentImpl implements ActivityBuilder_BindCustomersWithDetailsActivity.CustomersWithDetailsActivitySubcomponent {
    private final CustomerModule customerModule;

    private CustomersWithDetailsActivitySubcomponentImpl(CustomerModule customerModuleParam,
        CustomersWithDetailsActivity activity) {
      this.customerModule = customerModuleParam;
    }

    private CustomerPresenter customerPresenter() {
      return CustomerModule_ProvidePresenterFactory.providePresenter(customerModule, customerService(), companyService());
    }

    /**
     * The options presenter works from transaction and product services, not customer services.
     */
    private CustomerOptionsPresenter customerOptionsPresenter() {
      return CustomerModule_ProvideOptionsPresenterFactory.provideOptionsPresenter(customerModule, transactionService(), productService());
    }

    @Override
    public void inject(CustomersWithDetailsActivity activity) {
      injectCustomersWithDetailsActivity(activity);
    }

    /**
     * Base presenter through CustomersActivity's injector first, then the options presenter
     * through this activity's own injector.
     */
    private CustomersWithDetailsActivity injectCustomersWithDetailsActivity(
        CustomersWithDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      CustomersActivity_MembersInjector.injectPresenter(instance, customerPresenter());
      CustomersWithDetailsActivity_MembersInjector.injectOptionsPresenter(instance, customerOptionsPresenter());
      return instance;
    }
  }

  // Each details screen gets a new TransactionModule.
  private final class OrderTransactionDetailsActivitySubcomponentFactory implements ActivityBuilder_BindOrderTransactionDetailsActivity.OrderTransactionDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindOrderTransactionDetailsActivity.OrderTransactionDetailsActivitySubcomponent create(
        OrderTransactionDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderTransactionDetailsActivitySubcomponentImpl(new TransactionModule(), activity);
    }
  }

  // Order details scope; the activity argument is not kept.
  private final class OrderTransactionDetailsActivitySubcomponentImpl implements ActivityBuilder_BindOrderTransactionDetailsActivity.OrderTransactionDetailsActivitySubcomponent {
    private final TransactionModule transactionModule;

    private OrderTransactionDetailsActivitySubcomponentImpl(
        TransactionModule transactionModuleParam, OrderTransactionDetailsActivity activity) {
      this.transactionModule = transactionModuleParam;
    }

    /**
     * Built from transaction, product-transaction, product and company services plus the shared
     * file cache, the same cache Picasso writes to.
     */
    private TransactionDetailsPresenter transactionDetailsPresenter() {
      return TransactionModule_DetailsPresenterFactory.detailsPresenter(transactionModule, transactionService(), productTransactionService(), productService(), companyService(), cacheStorageProvider.get());
    }

    @Override
    public void inject(OrderTransactionDetailsActivity activity) {
      injectOrderTransactionDetailsActivity(activity);
    }

    /**
     * Dispatcher, then the details presenter through the shared TransactionDetailsActivity
     * injector.
     */
    private OrderTransactionDetailsActivity injectOrderTransactionDetailsActivity(
        OrderTransactionDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TransactionDetailsActivity_MembersInjector.injectPresenter(instance, transactionDetailsPresenter());
      return instance;
    }
  }

  // Mirrors the order details factory.
  private final class BudgetTransactionDetailsActivitySubcomponentFactory implements ActivityBuilder_BindBudgetTransactionDetailsActivity.BudgetTransactionDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindBudgetTransactionDetailsActivity.BudgetTransactionDetailsActivitySubcomponent create(
        BudgetTransactionDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BudgetTransactionDetailsActivitySubcomponentImpl(new TransactionModule(), activity);
    }
  }

  // Its wiring is the same as the order details scope, so any order/budget difference has to come
  // from the activity or presenter themselves.
  private final class BudgetTransactionDetailsActivitySubcomponentImpl implements ActivityBuilder_BindBudgetTransactionDetailsActivity.BudgetTransactionDetailsActivitySubcomponent {
    private final TransactionModule transactionModule;

    private BudgetTransactionDetailsActivitySubcomponentImpl(
        TransactionModule transactionModuleParam, BudgetTransactionDetailsActivity activity) {
      this.transactionModule = transactionModuleParam;
    }

    /**
     * Same inputs, in the same order, as the order details presenter.
     */
    private TransactionDetailsPresenter transactionDetailsPresenter() {
      return TransactionModule_DetailsPresenterFactory.detailsPresenter(transactionModule, transactionService(), productTransactionService(), productService(), companyService(), cacheStorageProvider.get());
    }

    @Override
    public void inject(BudgetTransactionDetailsActivity activity) {
      injectBudgetTransactionDetailsActivity(activity);
    }

    /**
     * Same two steps as for order details.
     */
    private BudgetTransactionDetailsActivity injectBudgetTransactionDetailsActivity(
        BudgetTransactionDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TransactionDetailsActivity_MembersInjector.injectPresenter(instance, transactionDetailsPresenter());
      return instance;
    }
  }

  // A new TransactionModule per list activity.
  private final class OrderTransactionsActivitySubcomponentFactory implements ActivityBuilder_BindOrderTransactionsActivity.OrderTransactionsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindOrderTransactionsActivity.OrderTransactionsActivitySubcomponent create(
        OrderTransactionsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrderTransactionsActivitySubcomponentImpl(new TransactionModule(), activity);
    }
  }

  // Order list scope; it stores only the module.
  private final class OrderTransactionsActivitySubcomponentImpl implements ActivityBuilder_BindOrderTransactionsActivity.OrderTransactionsActivitySubcomponent {
    private final TransactionModule transactionModule;

    private OrderTransactionsActivitySubcomponentImpl(TransactionModule transactionModuleParam,
        OrderTransactionsActivity activity) {
      this.transactionModule = transactionModuleParam;
    }

    /**
     * The same four services as the details presenter plus the file cache, but in a different
     * argument order: company before product-transaction.
     */
    private TransactionsPresenter transactionsPresenter() {
      return TransactionModule_TransactionsPresenterFactory.transactionsPresenter(transactionModule, transactionService(), companyService(), productTransactionService(), productService(), cacheStorageProvider.get());
    }

    @Override
    public void inject(OrderTransactionsActivity activity) {
      injectOrderTransactionsActivity(activity);
    }

    /**
     * The presenter goes in through the shared TransactionsActivity injector.
     */
    private OrderTransactionsActivity injectOrderTransactionsActivity(
        OrderTransactionsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TransactionsActivity_MembersInjector.injectPresenter(instance, transactionsPresenter());
      return instance;
    }
  }

  // Mirrors the order list factory.
  private final class BudgetTransactionsActivitySubcomponentFactory implements ActivityBuilder_BindBudgetTransactionsActivity.BudgetTransactionsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindBudgetTransactionsActivity.BudgetTransactionsActivitySubcomponent create(
        BudgetTransactionsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BudgetTransactionsActivitySubcomponentImpl(new TransactionModule(), activity);
    }
  }

  // The budget list scope, wired identically to the order list one.
  private final class BudgetTransactionsActivitySubcomponentImpl implements ActivityBuilder_BindBudgetTransactionsActivity.BudgetTransactionsActivitySubcomponent {
    private final TransactionModule transactionModule;

    private BudgetTransactionsActivitySubcomponentImpl(TransactionModule transactionModuleParam,
        BudgetTransactionsActivity activity) {
      this.transactionModule = transactionModuleParam;
    }

    /**
     * Same inputs as in OrderTransactionsActivitySubcomponentImpl.
     */
    private TransactionsPresenter transactionsPresenter() {
      return TransactionModule_TransactionsPresenterFactory.transactionsPresenter(transactionModule, transactionService(), companyService(), productTransactionService(), productService(), cacheStorageProvider.get());
    }

    @Override
    public void inject(BudgetTransactionsActivity activity) {
      injectBudgetTransactionsActivity(activity);
    }

    /**
     * Same steps as for the order list.
     */
    private BudgetTransactionsActivity injectBudgetTransactionsActivity(
        BudgetTransactionsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TransactionsActivity_MembersInjector.injectPresenter(instance, transactionsPresenter());
      return instance;
    }
  }

  // SupportActivity uses no module.
  private final class SupportActivitySubcomponentFactory implements ActivityBuilder_BindSupportActivity.SupportActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSupportActivity.SupportActivitySubcomponent create(
        SupportActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SupportActivitySubcomponentImpl(activity);
    }
  }

  // Empty scope: the screen takes nothing from the graph except the dispatcher.
  private final class SupportActivitySubcomponentImpl implements ActivityBuilder_BindSupportActivity.SupportActivitySubcomponent {
    private SupportActivitySubcomponentImpl(SupportActivity activity) {
    }

    @Override
    public void inject(SupportActivity activity) {
      injectSupportActivity(activity);
    }

    /**
     * Only Dagger's injector field is filled.
     */
    private SupportActivity injectSupportActivity(SupportActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // No module for this screen either.
  private final class ExtraInfoTransactionActivitySubcomponentFactory implements ActivityBuilder_BindExtraInfoTransactionActivity.ExtraInfoTransactionActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindExtraInfoTransactionActivity.ExtraInfoTransactionActivitySubcomponent create(
        ExtraInfoTransactionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExtraInfoTransactionActivitySubcomponentImpl(activity);
    }
  }

  // Empty scope, like the support screen.
  private final class ExtraInfoTransactionActivitySubcomponentImpl implements ActivityBuilder_BindExtraInfoTransactionActivity.ExtraInfoTransactionActivitySubcomponent {
    private ExtraInfoTransactionActivitySubcomponentImpl(ExtraInfoTransactionActivity activity) {
    }

    @Override
    public void inject(ExtraInfoTransactionActivity activity) {
      injectExtraInfoTransactionActivity(activity);
    }

    /**
     * Only the dispatcher is injected.
     */
    private ExtraInfoTransactionActivity injectExtraInfoTransactionActivity(
        ExtraInfoTransactionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // No module; the balance activity takes no presenter of its own.
  private final class CustomerBalanceActivitySubcomponentFactory implements ActivityBuilder_BindCustomerBalanceActivity.CustomerBalanceActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindCustomerBalanceActivity.CustomerBalanceActivitySubcomponent create(
        CustomerBalanceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CustomerBalanceActivitySubcomponentImpl(activity);
    }
  }

  // Empty scope. The dispatcher it receives also holds factories for the balance and invoice
  // fragments, so they can be injected through it.
  private final class CustomerBalanceActivitySubcomponentImpl implements ActivityBuilder_BindCustomerBalanceActivity.CustomerBalanceActivitySubcomponent {
    private CustomerBalanceActivitySubcomponentImpl(CustomerBalanceActivity activity) {
    }

    @Override
    public void inject(CustomerBalanceActivity activity) {
      injectCustomerBalanceActivity(activity);
    }

    /**
     * Only the dispatcher is injected.
     */
    private CustomerBalanceActivity injectCustomerBalanceActivity(CustomerBalanceActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Null fragments are rejected; each fragment instance gets its own CustomerBalanceModule.
  private final class CustomerBalanceFragmentListViewSubcomponentFactory implements FragmentBuilder_CustomerBalanceFragmentListView.CustomerBalanceFragmentListViewSubcomponent.Factory {
    @Override
    public FragmentBuilder_CustomerBalanceFragmentListView.CustomerBalanceFragmentListViewSubcomponent create(
        CustomerBalanceFragmentListView view) {
      Preconditions.checkNotNull(view);
      return new CustomerBalanceFragmentListViewSubcomponentImpl(new CustomerBalanceModule(), view);
    }
  }

  // Stores only the module; the fragment argument is not read.
  private final class CustomerBalanceFragmentListViewSubcomponentImpl implements FragmentBuilder_CustomerBalanceFragmentListView.CustomerBalanceFragmentListViewSubcomponent {
    private final CustomerBalanceModule customerBalanceModule;

    private CustomerBalanceFragmentListViewSubcomponentImpl(
        CustomerBalanceModule customerBalanceModuleParam, CustomerBalanceFragmentListView view) {
      this.customerBalanceModule = customerBalanceModuleParam;
    }

    /**
     * Customer-balance and company services, each new for this presenter.
     */
    private CustomerBalancePresenter customerBalancePresenter() {
      return CustomerBalanceModule_CustomerBalancePresenterFactory.customerBalancePresenter(customerBalanceModule, customerBalanceService(), companyService());
    }

    @Override
    public void inject(CustomerBalanceFragmentListView view) {
      injectCustomerBalanceFragmentListView(view);
    }

    /**
     * Fragments use DaggerFragment's injector to fill the dispatcher field, then their own
     * presenter.
     */
    private CustomerBalanceFragmentListView injectCustomerBalanceFragmentListView(
        CustomerBalanceFragmentListView instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      CustomerBalanceFragmentListView_MembersInjector.injectPresenter(instance, customerBalancePresenter());
      return instance;
    }
  }

  // Also uses CustomerBalanceModule, created fresh per fragment.
  private final class CustomerInvoiceFragmentListViewSubcomponentFactory implements FragmentBuilder_CustomerInvoiceFragmentListView.CustomerInvoiceFragmentListViewSubcomponent.Factory {
    @Override
    public FragmentBuilder_CustomerInvoiceFragmentListView.CustomerInvoiceFragmentListViewSubcomponent create(
        CustomerInvoiceFragmentListView view) {
      Preconditions.checkNotNull(view);
      return new CustomerInvoiceFragmentListViewSubcomponentImpl(new CustomerBalanceModule(), view);
    }
  }

  // Invoice list scope; only the module is kept.
  private final class CustomerInvoiceFragmentListViewSubcomponentImpl implements FragmentBuilder_CustomerInvoiceFragmentListView.CustomerInvoiceFragmentListViewSubcomponent {
    private final CustomerBalanceModule customerBalanceModule;

    private CustomerInvoiceFragmentListViewSubcomponentImpl(
        CustomerBalanceModule customerBalanceModuleParam, CustomerInvoiceFragmentListView view) {
      this.customerBalanceModule = customerBalanceModuleParam;
    }

    /**
     * The same two services as the balance presenter, through the module's detail presenter
     * method.
     */
    private CustomerBalanceDetailPresenter customerBalanceDetailPresenter() {
      return CustomerBalanceModule_CustomerBalanceDetailPresenterFactory.customerBalanceDetailPresenter(customerBalanceModule, customerBalanceService(), companyService());
    }

    @Override
    public void inject(CustomerInvoiceFragmentListView view) {
      injectCustomerInvoiceFragmentListView(view);
    }

    /**
     * Dispatcher first, then the detail presenter.
     */
    private CustomerInvoiceFragmentListView injectCustomerInvoiceFragmentListView(
        CustomerInvoiceFragmentListView instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      CustomerInvoiceFragmentListView_MembersInjector.injectPresenter(instance, customerBalanceDetailPresenter());
      return instance;
    }
  }

  // Download fragments get a new SyncModule each.
  private final class DownloadFragmentViewSubcomponentFactory implements FragmentBuilder_DownloadFragmentView.DownloadFragmentViewSubcomponent.Factory {
    @Override
    public FragmentBuilder_DownloadFragmentView.DownloadFragmentViewSubcomponent create(
        DownloadFragmentView view) {
      Preconditions.checkNotNull(view);
      return new DownloadFragmentViewSubcomponentImpl(new SyncModule(), view);
    }
  }

  // Holds only the module.
  private final class DownloadFragmentViewSubcomponentImpl implements FragmentBuilder_DownloadFragmentView.DownloadFragmentViewSubcomponent {
    private final SyncModule syncModule;

    private DownloadFragmentViewSubcomponentImpl(SyncModule syncModuleParam,
        DownloadFragmentView view) {
      this.syncModule = syncModuleParam;
    }

    /**
     * Product, customer and customer-balance services plus shared preferences. Unlike the
     * streaming presenter it gets no TransactionService.
     */
    private DownloadPresenter downloadPresenter() {
      return SyncModule_DownloadPresenterFactory.downloadPresenter(syncModule, productService(), customerService(), customerBalanceService(), sharePreferenceRepositoryProvider.get());
    }

    @Override
    public void inject(DownloadFragmentView view) {
      injectDownloadFragmentView(view);
    }

    /**
     * Dispatcher first, then the download presenter.
     */
    private DownloadFragmentView injectDownloadFragmentView(DownloadFragmentView instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      DownloadFragmentView_MembersInjector.injectPresenter(instance, downloadPresenter());
      return instance;
    }
  }

  // Also uses SyncModule, created per fragment.
  private final class SyncOptionsFragmentViewSubcomponentFactory implements FragmentBuilder_SyncOptionsFragmentView.SyncOptionsFragmentViewSubcomponent.Factory {
    @Override
    public FragmentBuilder_SyncOptionsFragmentView.SyncOptionsFragmentViewSubcomponent create(
        SyncOptionsFragmentView view) {
      Preconditions.checkNotNull(view);
      return new SyncOptionsFragmentViewSubcomponentImpl(new SyncModule(), view);
    }
  }

  // Sync options scope; the fragment is not stored.
  private final class SyncOptionsFragmentViewSubcomponentImpl implements FragmentBuilder_SyncOptionsFragmentView.SyncOptionsFragmentViewSubcomponent {
    private final SyncModule syncModule;

    private SyncOptionsFragmentViewSubcomponentImpl(SyncModule syncModuleParam,
        SyncOptionsFragmentView view) {
      this.syncModule = syncModuleParam;
    }

    /**
     * The only consumer of the shared ModelMapper; it also takes a fresh TransactionService and
     * the preferences.
     */
    private SyncOptionsPresenter syncOptionsPresenter() {
      return SyncModule_ProvidePresenterFactory.providePresenter(syncModule, modelMapperProvider.get(), transactionService(), sharePreferenceRepositoryProvider.get());
    }

    @Override
    public void inject(SyncOptionsFragmentView view) {
      injectSyncOptionsFragmentView(view);
    }

    /**
     * Dispatcher first, then the options presenter.
     */
    private SyncOptionsFragmentView injectSyncOptionsFragmentView(SyncOptionsFragmentView instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SyncOptionsFragmentView_MembersInjector.injectPresenter(instance, syncOptionsPresenter());
      return instance;
    }
  }

  // The only way to obtain a component. It collects just the Application; every module is created
  // with its no-argument constructor in build().
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    /**
     * A null application is rejected at once with NullPointerException. Calling this again
     * replaces the earlier value.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws IllegalStateException if no application was set. Each build() makes new modules and a
     * new component, so two builds give two independent sets of single instances: two databases,
     * two HTTP client chains and two caches.
     */
    @Override
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerApplicationComponent(new RetrofitModule(), new NetworkApiModule(), new ApplicationModule(), new ServiceModule(), new PersistenceModule(), new ModelMappingModule(), new ImagesModule(), new FirestoreModule(), application);
    }
  }
}
