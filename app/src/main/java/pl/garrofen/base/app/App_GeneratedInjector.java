/*
 * Declares the one method through which the singleton component fills the injected fields of App.
 */
package pl.garrofen.base.app;

/**
 * The members injection of {@link App} that App_HiltComponents' SingletonC extends (what Hilt generates for a
 * {@code @HiltAndroidApp} class).
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
