package pl.garrofen.feature.choosecaloric.repository;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import pl.garrofen.base.network.repository.NetworkRepository_MembersInjector;
import pl.garrofen.base.network.repository.session.SessionManager;
import pl.garrofen.feature.choosecaloric.network.service.ChooseCaloricPublicService;
import pl.garrofen.feature.choosecaloric.network.service.ChooseCaloricService;
import pl.garrofen.feature.sharedpreferences.AppPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseCaloricRepositoryImpl_Factory implements Factory<ChooseCaloricRepositoryImpl> {
  private final Provider<ChooseCaloricService> chooseCaloricServiceProvider;

  private final Provider<ChooseCaloricPublicService> chooseCaloricPublicServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public ChooseCaloricRepositoryImpl_Factory(
      Provider<ChooseCaloricService> chooseCaloricServiceProvider,
      Provider<ChooseCaloricPublicService> chooseCaloricPublicServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
    this.chooseCaloricServiceProvider = chooseCaloricServiceProvider;
    this.chooseCaloricPublicServiceProvider = chooseCaloricPublicServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChooseCaloricRepositoryImpl get() {
    ChooseCaloricRepositoryImpl instance = newInstance(chooseCaloricServiceProvider.get(), chooseCaloricPublicServiceProvider.get(), sessionManagerProvider.get(), appPreferencesProvider.get());
    NetworkRepository_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ChooseCaloricRepositoryImpl_Factory create(
      Provider<ChooseCaloricService> chooseCaloricServiceProvider,
      Provider<ChooseCaloricPublicService> chooseCaloricPublicServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Gson> gsonProvider) {
    return new ChooseCaloricRepositoryImpl_Factory(chooseCaloricServiceProvider, chooseCaloricPublicServiceProvider, sessionManagerProvider, appPreferencesProvider, gsonProvider);
  }

  public static ChooseCaloricRepositoryImpl newInstance(
      ChooseCaloricService chooseCaloricService,
      ChooseCaloricPublicService chooseCaloricPublicService, SessionManager sessionManager,
      AppPreferences appPreferences) {
    return new ChooseCaloricRepositoryImpl(chooseCaloricService, chooseCaloricPublicService, sessionManager, appPreferences);
  }
}
