/*
 * Chooses, for each feature interface, the one implementation that the singleton component hands
 * to consumers. Each provider gets a Dagger multibound Map keyed by String. It tries the flavor
 * key first, then "default", and throws IllegalStateException through error() when neither entry
 * exists. The chosen value becomes the binding for the feature type itself, so consumers inject
 * the interface and never see the map. The providers share no state and need no call order.
 */
package pl.garrofen

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import pl.garrofen.base.ui.view.CustomToolbarFeature
import pl.garrofen.feature.addtocartconfirmation.AddToCartConfirmationFeature
import pl.garrofen.feature.alacarte.selection.AlaCarteSelectionFeature
import pl.garrofen.feature.chooseadditions.ChooseAdditionsFeature
import pl.garrofen.feature.chooseadiet.ChooseADietFeature
import pl.garrofen.feature.common.deliveryaddress.DeliveryTypeFeature
import pl.garrofen.feature.deliveryaddress.feature.DeliveryAddressFeature
import pl.garrofen.feature.dietconfiguration.DietConfigurationFeature
import pl.garrofen.feature.exclusions.ui.EditExclusionsFeature
import pl.garrofen.feature.login.LoginFeature
import pl.garrofen.feature.main.HomeFeature
import pl.garrofen.feature.menu.MealsFeature
import pl.garrofen.feature.menu.MenuFeature
import pl.garrofen.feature.menu.MenuMealFeature
import pl.garrofen.feature.menupreview.MenuPreviewMealFeature
import pl.garrofen.feature.more.ui.MoreFeature
import pl.garrofen.feature.mydiet.MyDietFeature
import pl.garrofen.feature.order.OrderFeature
import pl.garrofen.feature.orderdetails.ui.dietdetails.DietDetailsFeature
import pl.garrofen.feature.orderdetails.ui.orderdetails.OrderDetailsFeature
import pl.garrofen.feature.ordersummary.OrderSummaryFeature
import pl.garrofen.feature.ratefood.RateFoodFeature
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeature
import pl.garrofen.feature.sharedpreferences.AppPreferencesFeature
import pl.garrofen.feature.userdata.ui.UserDataFeature
import pl.garrofen.utils.DietInfoHelperFeature
import pl.garrofen.utils.SpinnerHelperFeature
import pl.garrofen.utils.TabLayoutHelperFeature
import pl.garrofen.utils.WebViewHelperFeature

/**
 * Picks the flavor-specific implementation of each feature, falling back to the "default" one.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object FlavorModule {

    /**
     * The flavor entry wins when both keys are present. With {"default" to A, flavor key to B}
     * this returns B. With only {"default" to A} it returns A.
     */
    @Provides
    fun providesMyDietFeature(
        options: Map<String, @JvmSuppressWildcards MyDietFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    @Provides
    fun providesRateFoodFeature(
        options: Map<String, @JvmSuppressWildcards RateFoodFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * error() returns Nothing, so the inferred return type is non-null HomeFeature and Dagger
     * binds exactly that type.
     */
    @Provides
    fun providesHomeFeature(
        options: Map<String, @JvmSuppressWildcards HomeFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * If the map is empty, or holds neither key, this throws IllegalStateException with the
     * message "Implementation not found." when ChooseADietFeature is requested.
     */
    @Provides
    fun providesChooseADietFeature(
        options: Map<String, @JvmSuppressWildcards ChooseADietFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * Keys are compared exactly, and any other keys in the map are never chosen.
     */
    @Provides
    fun providesMoreFeature(
        options: Map<String, @JvmSuppressWildcards MoreFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * There is no scope annotation, so Dagger runs this lookup on every injection of MenuFeature.
     * Whether the returned instance is shared depends on how the map entries themselves are bound.
     */
    @Provides
    fun providesMenuFeature(
        options: Map<String, @JvmSuppressWildcards MenuFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    @Provides
    fun providesSpinnerHelperFeature(
        options: Map<String, @JvmSuppressWildcards SpinnerHelperFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * Helper features resolve exactly like screen features, and nothing here tells them apart.
     */
    @Provides
    fun providesWebViewHelperFeature(
        options: Map<String, @JvmSuppressWildcards WebViewHelperFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * MenuMealFeature and MealsFeature are distinct map types, so each lookup sees only the
     * entries bound for its own interface.
     */
    @Provides
    fun providesMenuMealFeature(
        options: Map<String, @JvmSuppressWildcards MenuMealFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * This is resolved independently of MenuFeature and MenuMealFeature, so a flavor entry for one
     * does not imply a flavor entry for the others.
     */
    @Provides
    fun providesMealsFeature(
        options: Map<String, @JvmSuppressWildcards MealsFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * Falls back to the default entry when no flavor entry is bound for MenuPreviewMealFeature.
     */
    @Provides
    fun providesMenuPreviewMealFeature(
        options: Map<String, @JvmSuppressWildcards MenuPreviewMealFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * Returns the map value as it is, without wrapping it.
     */
    @Provides
    fun providesTabLayoutHelperFeature(
        options: Map<String, @JvmSuppressWildcards TabLayoutHelperFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * The order of the elvis chain matters, because swapping the two lookups would let the default
     * entry shadow any flavor entry.
     */
    @Provides
    fun providesDietInfoHelperFeature(
        options: Map<String, @JvmSuppressWildcards DietInfoHelperFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * Dagger map multibindings hold no null values, so a null from the lookup only means that the
     * key is absent.
     */
    @Provides
    fun providesUserDataFeature(
        options: Map<String, @JvmSuppressWildcards UserDataFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * The map binding is checked when the graph is built, but an absent key is only detected here,
     * when DeliveryTypeFeature is injected at runtime.
     */
    @Provides
    fun providesDeliveryTypeFeature(
        options: Map<String, @JvmSuppressWildcards DeliveryTypeFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * DeliveryAddressFeature is resolved separately from DeliveryTypeFeature, and each may fall
     * back to its default on its own.
     */
    @Provides
    fun providesDeliveryAddressFeature(
        options: Map<String, @JvmSuppressWildcards DeliveryAddressFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * Picks one entry from the OrderSummaryFeature map, and its result does not depend on any
     * other provider in this object.
     */
    @Provides
    fun providesOrderSummaryFeature(
        options: Map<String, @JvmSuppressWildcards OrderSummaryFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    @Provides
    fun providesChooseAdditionsFeature(
        options: Map<String, @JvmSuppressWildcards ChooseAdditionsFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    @Provides
    fun providesSelectDeliveryMealsFeature(
        options: Map<String, @JvmSuppressWildcards SelectDeliveryMealsFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * AppPreferencesFeature is resolved the same way as the UI features, and the result depends
     * only on what its map contains.
     */
    @Provides
    fun providesAppPreferencesFeature(
        options: Map<String, @JvmSuppressWildcards AppPreferencesFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    @Provides
    fun providesDietDetailsFeature(
        options: Map<String, @JvmSuppressWildcards DietDetailsFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * OrderDetailsFeature and DietDetailsFeature each look in their own map, so one can use a
     * flavor entry while the other uses the default.
     */
    @Provides
    fun providesOrderDetailsFeature(
        options: Map<String, @JvmSuppressWildcards OrderDetailsFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    @Provides
    fun providesEditExclusionsFeature(
        options: Map<String, @JvmSuppressWildcards EditExclusionsFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    /**
     * Toolbar implementations come from their own map type and follow the same two-key fallback.
     */
    @Provides
    fun providesCustomToolbarFeature(
        options: Map<String, @JvmSuppressWildcards CustomToolbarFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    @Provides
    fun providesLoginFeature(
        options: Map<String, @JvmSuppressWildcards LoginFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    @Provides
    fun providesOrderFeature(
        options: Map<String, @JvmSuppressWildcards OrderFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    @Provides
    fun providesDietConfigurationFeature(
        options: Map<String, @JvmSuppressWildcards DietConfigurationFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    @Provides
    fun providesAlaCarteSelectionFeature(
        options: Map<String, @JvmSuppressWildcards AlaCarteSelectionFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")

    @Provides
    fun providesAddToCartConfirmationFeature(
        options: Map<String, @JvmSuppressWildcards AddToCartConfirmationFeature>,
    ) = options["catering4lineprod"]
        ?: options["default"]
        ?: error("Implementation not found.")
}
