/*
 * Sets the two dependency fields of an existing DietInfoFragment from providers held since
 * construction, each through a static setter that writes the field directly.
 */
package pl.garrofen.feature.mydiet.ui.dietinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.garrofen.base.ui.style.StyleProvider;
import pl.garrofen.feature.mydiet.MyDietFeature;

public final class DietInfoFragment_MembersInjector implements MembersInjector<DietInfoFragment> {
  private final Provider<MyDietFeature> myDietFeatureProvider;

  private final Provider<StyleProvider> styleProvider;

  public DietInfoFragment_MembersInjector(Provider<MyDietFeature> myDietFeatureProvider,
      Provider<StyleProvider> styleProvider) {
    this.myDietFeatureProvider = myDietFeatureProvider;
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<DietInfoFragment> create(
      Provider<MyDietFeature> myDietFeatureProvider, Provider<StyleProvider> styleProvider) {
    return new DietInfoFragment_MembersInjector(myDietFeatureProvider, styleProvider);
  }

  @Override
  public void injectMembers(DietInfoFragment instance) {
    injectMyDietFeature(instance, myDietFeatureProvider.get());
    injectStyleProvider(instance, styleProvider.get());
  }

  /**
   * Usable on its own to assign just this one field, for example from a test.
   */
  public static void injectMyDietFeature(DietInfoFragment instance, MyDietFeature myDietFeature) {
    instance.myDietFeature = myDietFeature;
  }

  public static void injectStyleProvider(DietInfoFragment instance, StyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }
}
