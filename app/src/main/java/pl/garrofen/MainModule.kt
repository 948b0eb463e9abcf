/*
 * Registers one implementation per feature interface into Dagger map multibindings on the
 * application-wide singleton component, all under a single shared string key. Each provider method
 * builds a new object of the matching Main class. Where that class needs StyleProvider or
 * AppPreferences, Dagger resolves them from bindings elsewhere in the graph. Each return type
 * forms its own Map<String, Type>, so reusing one key across types never collides. A second
 * contribution with this key to the same type would fail the Dagger build. No method here is
 * scoped, so every time a map is built its entries are constructed afresh.
 */
package pl.garrofen

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbarFeature
import pl.garrofen.base.ui.view.CustomToolbarFeatureMain
import pl.garrofen.feature.addtocartconfirmation.AddToCartConfirmationFeature
import pl.garrofen.feature.addtocartconfirmation.AddToCartConfirmationFeatureMain
import pl.garrofen.feature.alacarte.selection.AlaCarteSelectionFeature
import pl.garrofen.feature.alacarte.selection.AlaCarteSelectionFeatureMain
import pl.garrofen.feature.chooseadditions.ChooseAdditionsFeature
import pl.garrofen.feature.chooseadditions.ChooseAdditionsFeatureMain
import pl.garrofen.feature.chooseadiet.ChooseADietFeature
import pl.garrofen.feature.chooseadiet.ChooseADietFeatureMain
import pl.garrofen.feature.common.deliveryaddress.DeliveryTypeFeature
import pl.garrofen.feature.common.deliveryaddress.DeliveryTypeFeatureMain
import pl.garrofen.feature.deliveryaddress.feature.DeliveryAddressFeature
import pl.garrofen.feature.deliveryaddress.feature.DeliveryAddressFeatureMain
import pl.garrofen.feature.dietconfiguration.DietConfigurationFeature
import pl.garrofen.feature.dietconfiguration.DietConfigurationFeatureMain
import pl.garrofen.feature.exclusions.ui.EditExclusionsFeature
import pl.garrofen.feature.exclusions.ui.EditExclusionsFeatureMain
import pl.garrofen.feature.login.LoginFeature
import pl.garrofen.feature.login.LoginFeatureMain
import pl.garrofen.feature.main.HomeFeature
import pl.garrofen.feature.main.HomeFeatureMain
import pl.garrofen.feature.menu.MealsFeature
import pl.garrofen.feature.menu.MealsFeatureMain
import pl.garrofen.feature.menu.MenuFeature
import pl.garrofen.feature.menu.MenuFeatureMain
import pl.garrofen.feature.menu.MenuMealFeature
import pl.garrofen.feature.menu.MenuMealFeatureMain
import pl.garrofen.feature.menupreview.MenuPreviewMealFeature
import pl.garrofen.feature.menupreview.MenuPreviewMealFeatureMain
import pl.garrofen.feature.more.ui.MoreFeature
import pl.garrofen.feature.more.ui.MoreFeatureMain
import pl.garrofen.feature.mydiet.MyDietFeature
import pl.garrofen.feature.mydiet.MyDietFeatureMain
import pl.garrofen.feature.order.OrderFeature
import pl.garrofen.feature.order.OrderFeatureMain
import pl.garrofen.feature.orderdetails.ui.dietdetails.DietDetailsFeature
import pl.garrofen.feature.orderdetails.ui.dietdetails.DietDetailsFeatureMain
import pl.garrofen.feature.orderdetails.ui.orderdetails.OrderDetailsFeature
import pl.garrofen.feature.orderdetails.ui.orderdetails.OrderDetailsFeatureMain
import pl.garrofen.feature.ordersummary.OrderSummaryFeature
import pl.garrofen.feature.ordersummary.OrderSummaryFeatureMain
import pl.garrofen.feature.ratefood.RateFoodFeature
import pl.garrofen.feature.ratefood.RateFoodFeatureMain
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeature
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeatureMain
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.feature.sharedpreferences.AppPreferencesFeature
import pl.garrofen.feature.sharedpreferences.AppPreferencesFeatureMain
import pl.garrofen.feature.userdata.ui.UserDataFeature
import pl.garrofen.feature.userdata.ui.UserDataFeatureMain
import pl.garrofen.utils.DietInfoHelperFeature
import pl.garrofen.utils.DietInfoHelperFeatureMain
import pl.garrofen.utils.SpinnerHelperFeature
import pl.garrofen.utils.SpinnerHelperFeatureMain
import pl.garrofen.utils.TabLayoutHelperFeature
import pl.garrofen.utils.TabLayoutHelperFeatureMain
import pl.garrofen.utils.WebViewHelperFeature
import pl.garrofen.utils.WebViewHelperFeatureMain

/**
 * Installing in SingletonComponent makes these map entries visible to every Hilt component below
 * the application one. It also means the parameters here can be satisfied only by bindings
 * reachable from that component.
 */
@Module
@InstallIn(SingletonComponent::class)
object MainModule {
    const val DEFAULT = "default"

    /**
     * Dagger binds by the declared return type, not by the method name. MyDietFeature, rather than
     * MyDietFeatureMain, is therefore this map's value type; declaring the concrete class would
     * feed a different map.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesMyDietFeature(): MyDietFeature {
        return MyDietFeatureMain()
    }

    /**
     * The StyleProvider argument comes from the graph. If no binding for it is reachable from the
     * singleton component, the build fails instead of reaching this method with nothing.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesRateFoodFeature(styleProvider: StyleProvider): RateFoodFeature {
        return RateFoodFeatureMain(styleProvider)
    }

    /**
     * HomeFeature gets its own map keyed by DEFAULT, so a lookup of DEFAULT in Map<String,
     * HomeFeature> yields only this object, never one of the other features.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesHomeFeature(styleProvider: StyleProvider): HomeFeature {
        return HomeFeatureMain(styleProvider)
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesChooseADietFeature(): ChooseADietFeature {
        return ChooseADietFeatureMain()
    }

    /**
     * The parameter order in this signature matters only for the call below. Dagger matches
     * parameters by type, so the two arguments are independent of each other.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesMoreFeature(
        styleProvider: StyleProvider,
        appPreferences: AppPreferences
    ): MoreFeature {
        return MoreFeatureMain(styleProvider, appPreferences)
    }

    /**
     * Providers without parameters, like this one, take nothing from the graph and so cannot fail
     * on a missing binding.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesMenuFeature(): MenuFeature {
        return MenuFeatureMain()
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesSpinnerHelperFeature(styleProvider: StyleProvider): SpinnerHelperFeature {
        return SpinnerHelperFeatureMain(styleProvider)
    }


    /**
     * With no scope, injecting Map<String, WebViewHelperFeature> twice yields two separate
     * WebViewHelperFeatureMain objects.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesWebViewHelperFeature(styleProvider: StyleProvider): WebViewHelperFeature {
        return WebViewHelperFeatureMain(styleProvider)
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesMenuMealsFeature(styleProvider: StyleProvider): MenuMealFeature {
        return MenuMealFeatureMain(styleProvider)
    }

    /**
     * The provide/provides prefix makes no difference to Dagger. Only the annotations and the
     * return type decide where the result is bound.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun provideMealsFeature(styleProvider: StyleProvider): MealsFeature {
        return MealsFeatureMain(styleProvider)
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesMenuPreviewMealFeature(styleProvider: StyleProvider): MenuPreviewMealFeature {
        return MenuPreviewMealFeatureMain(styleProvider)
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesTabLayoutHelperFeature(): TabLayoutHelperFeature {
        return TabLayoutHelperFeatureMain()
    }

    /**
     * AppPreferences is the sole dependency here, unlike the helpers above that take
     * StyleProvider.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesDietInfoHelperFeature(appPreferences: AppPreferences): DietInfoHelperFeature {
        return DietInfoHelperFeatureMain(appPreferences)
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesUserDataFeature(): UserDataFeature {
        return UserDataFeatureMain()
    }

    /**
     * DeliveryTypeFeature and DeliveryAddressFeature below are separate map types, so both may use
     * DEFAULT without clashing.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesDeliveryTypeFeature(): DeliveryTypeFeature {
        return DeliveryTypeFeatureMain()
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesDeliveryAddressFeature(): DeliveryAddressFeature {
        return DeliveryAddressFeatureMain()
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesOrderSummaryFeature(): OrderSummaryFeature {
        return OrderSummaryFeatureMain()
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesChooseAdditionsFeature(): ChooseAdditionsFeature {
        return ChooseAdditionsFeatureMain()
    }

    /**
     * Both shared dependencies are passed to the constructor in the order written here, which
     * follows the signature of SelectDeliveryMealsFeatureMain as called.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesSelectDeliveryMealsFeature(
        appPreferences: AppPreferences,
        styleProvider: StyleProvider
    ): SelectDeliveryMealsFeature {
        return SelectDeliveryMealsFeatureMain(appPreferences, styleProvider)
    }

    /**
     * This entry is a separate binding from the AppPreferences that several providers here receive
     * as a parameter. Nothing in this module links the two, so building those features does not go
     * through this map.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesAppPreferencesFeature(): AppPreferencesFeature {
        return AppPreferencesFeatureMain()
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesDietDetailsFeature(): DietDetailsFeature {
        return DietDetailsFeatureMain()
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesOrderDetailsFeature(): OrderDetailsFeature {
        return OrderDetailsFeatureMain()
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesEditExclusionsFeature(): EditExclusionsFeature {
        return EditExclusionsFeatureMain()
    }

    /**
     * CustomToolbarFeature joins the same key scheme as the screen features, so callers look it up
     * exactly the same way.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesCustomToolbarFeature(): CustomToolbarFeature {
        return CustomToolbarFeatureMain()
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesLoginFeature(): LoginFeature {
        return LoginFeatureMain()
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesOrderFeature(): OrderFeature {
        return OrderFeatureMain()
    }

    /**
     * DietConfigurationFeatureMain and AlaCarteSelectionFeatureMain below receive the same two
     * dependencies in the same order.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesDietConfigurationFeature(
        appPreferences: AppPreferences,
        styleProvider: StyleProvider
    ): DietConfigurationFeature {
        return DietConfigurationFeatureMain(appPreferences, styleProvider)
    }

    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesAlaCarteSelectionFeature(
        appPreferences: AppPreferences,
        styleProvider: StyleProvider
    ): AlaCarteSelectionFeature {
        return AlaCarteSelectionFeatureMain(appPreferences, styleProvider)
    }

    /**
     * A new feature needs another provider with its own interface as the return type. Repeating an
     * interface already bound here under DEFAULT would be reported by Dagger as a duplicate map
     * key at build time.
     */
    @Provides
    @IntoMap
    @StringKey(DEFAULT)
    fun providesAddToCartConfirmationFeature(): AddToCartConfirmationFeature {
        return AddToCartConfirmationFeatureMain()
    }
}
