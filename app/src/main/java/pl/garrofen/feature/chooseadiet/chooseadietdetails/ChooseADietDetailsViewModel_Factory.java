package pl.garrofen.feature.chooseadiet.chooseadietdetails;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class ChooseADietDetailsViewModel_Factory implements Factory<ChooseADietDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ChooseADietDetailsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ChooseADietDetailsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), appPreferencesProvider.get());
  }

  public static ChooseADietDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ChooseADietDetailsViewModel_Factory(savedStateHandleProvider, appPreferencesProvider);
  }

  public static ChooseADietDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      AppPreferences appPreferences) {
    return new ChooseADietDetailsViewModel(savedStateHandle, appPreferences);
  }
}
