/*
 * Dagger Factory that supplies ChooseAdditionsFeature by calling MainModule.INSTANCE. With no
 * dependencies, it can share one factory among all callers.
 */
package pl.garrofen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.garrofen.feature.chooseadditions.ChooseAdditionsFeature;

public final class MainModule_ProvidesChooseAdditionsFeatureFactory implements Factory<ChooseAdditionsFeature> {
  @Override
  public ChooseAdditionsFeature get() {
    return providesChooseAdditionsFeature();
  }

  public static MainModule_ProvidesChooseAdditionsFeatureFactory create() {
    // Returns the shared instance from InstanceHolder. That instance is created when the nested
    // class is first used.
    return InstanceHolder.INSTANCE;
  }

  public static ChooseAdditionsFeature providesChooseAdditionsFeature() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MainModule.INSTANCE.providesChooseAdditionsFeature());
  }

  private static final class InstanceHolder {
    private static final MainModule_ProvidesChooseAdditionsFeatureFactory INSTANCE = new MainModule_ProvidesChooseAdditionsFeatureFactory();
  }
}
