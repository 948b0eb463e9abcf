/*
 * Declares the Dagger component tree for app-wide injection: a singleton root, an
 * activity-retained child, then activity, fragment, view, view-model and service levels. Each
 * nested class lists the modules whose bindings it owns and the injector interfaces it fulfils.
 * The builder modules at the end tie each child's Builder to the Hilt builder type its parent
 * exposes. A child is created only through a builder obtained from its parent, so the root must
 * exist before an activity-retained component, which must exist before an activity component, and
 * so on. Bindings flow the opposite way: a child sees everything its ancestors bind.
 */
package pl.garrofen.base.app;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import pl.garrofen.FlavorModule;
import pl.garrofen.MainModule;
import pl.garrofen.base.di.module.ActivityModule;
import pl.garrofen.base.di.module.ApplicationModule;
import pl.garrofen.base.network.di.NetworkModule;
import pl.garrofen.base.network.di.SystemServiceModule;
import pl.garrofen.base.network.refreshToken.RefreshTokenModule;
import pl.garrofen.feature.adddietowner.ui.AddDietOwnerFragment_GeneratedInjector;
import pl.garrofen.feature.adddietowner.ui.AddDietOwnerViewModel_HiltModules;
import pl.garrofen.feature.addtocartconfirmation.ui.AddToCartConfirmationFragment_GeneratedInjector;
import pl.garrofen.feature.addtocartconfirmation.ui.AddToCartConfirmationViewModel_HiltModules;
import pl.garrofen.feature.alacarte.selection.di.AlaCarteSelectionModule;
import pl.garrofen.feature.alacarte.selection.ui.AlaCarteSelectionFragment_GeneratedInjector;
import pl.garrofen.feature.alacarte.selection.ui.AlaCarteSelectionViewModel_HiltModules;
import pl.garrofen.feature.alacarte.selection.ui.additiondetails.AlaCarteAdditionDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.alacarte.selection.ui.additiondetails.AlaCarteAdditionDetailsViewModel_HiltModules;
import pl.garrofen.feature.alacarte.selection.ui.details.AlaCarteMealDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.alacarte.selection.ui.details.AlaCarteMealDetailsViewModel_HiltModules;
import pl.garrofen.feature.alacarte.selection.ui.filter.AlaCarteFilterFragment_GeneratedInjector;
import pl.garrofen.feature.alacarte.selection.ui.filter.AlaCarteFilterViewModel_HiltModules;
import pl.garrofen.feature.alacarte.selection.ui.pager.AlaCarteSelectionPagerFragment_GeneratedInjector;
import pl.garrofen.feature.alacarte.selection.ui.pager.AlaCarteSelectionPagerViewModel_HiltModules;
import pl.garrofen.feature.alacarte.selection.ui.summary.AlaCarteSelectionSummaryFragment_GeneratedInjector;
import pl.garrofen.feature.alacarte.selection.ui.summary.AlaCarteSelectionSummaryViewModel_HiltModules;
import pl.garrofen.feature.autopay.di.AutoPayModule;
import pl.garrofen.feature.autopay.ui.AutoPayFragment_GeneratedInjector;
import pl.garrofen.feature.autopay.ui.AutoPayViewModel_HiltModules;
import pl.garrofen.feature.autopaytransaction.ui.AutoPayTransactionFragment_GeneratedInjector;
import pl.garrofen.feature.autopaytransaction.ui.AutoPayTransactionViewModel_HiltModules;
import pl.garrofen.feature.bmrcalculator.form.ui.BmrCalculatorActivity_GeneratedInjector;
import pl.garrofen.feature.bmrcalculator.form.ui.BmrFormFragment_GeneratedInjector;
import pl.garrofen.feature.bmrcalculator.form.ui.InputViewModel_HiltModules;
import pl.garrofen.feature.bmrcalculator.result.di.BmrResultModule;
import pl.garrofen.feature.bmrcalculator.result.ui.BmrFactorViewModel_HiltModules;
import pl.garrofen.feature.bmrcalculator.result.ui.BmrResultFragment_GeneratedInjector;
import pl.garrofen.feature.canceldelivery.ui.CancelDeliveryFragment_GeneratedInjector;
import pl.garrofen.feature.canceldelivery.ui.CancelDeliveryViewModel_HiltModules;
import pl.garrofen.feature.cartpreview.ui.CartPreviewActivity_GeneratedInjector;
import pl.garrofen.feature.cartpreview.ui.CartPreviewFragment_GeneratedInjector;
import pl.garrofen.feature.cartpreview.ui.CartPreviewViewModel_HiltModules;
import pl.garrofen.feature.changedailydeliveryaddress.ui.ChangeDailyDeliveryAddressFragment_GeneratedInjector;
import pl.garrofen.feature.changedailydeliveryaddress.ui.ChangeDailyDeliveryAddressViewModel_HiltModules;
import pl.garrofen.feature.changelogintoemail.di.ChangeLoginModule;
import pl.garrofen.feature.changelogintoemail.ui.ChangeLoginFragment_GeneratedInjector;
import pl.garrofen.feature.changelogintoemail.ui.ChangeLoginViewModel_HiltModules;
import pl.garrofen.feature.changepassword.di.ChangePasswordModule;
import pl.garrofen.feature.changepassword.ui.ChangePasswordActivity_GeneratedInjector;
import pl.garrofen.feature.changepassword.ui.ChangePasswordFragment_GeneratedInjector;
import pl.garrofen.feature.changepassword.ui.ChangePasswordViewModel_HiltModules;
import pl.garrofen.feature.chooseadditions.details.ui.ChooseAdditionsDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.chooseadditions.details.ui.ChooseAdditionsDetailsViewModel_HiltModules;
import pl.garrofen.feature.chooseadditions.di.ChooseAdditionsModule;
import pl.garrofen.feature.chooseadditions.ui.ChooseAdditionsFragment_GeneratedInjector;
import pl.garrofen.feature.chooseadditions.ui.ChooseAdditionsViewModel_HiltModules;
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressFragment_GeneratedInjector;
import pl.garrofen.feature.chooseadeliveryaddress.ui.ChooseADeliveryAddressViewModel_HiltModules;
import pl.garrofen.feature.chooseadiet.chooseadietdetails.ChooseADietDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.chooseadiet.chooseadietdetails.ChooseADietDetailsViewModel_HiltModules;
import pl.garrofen.feature.chooseadiet.di.ChooseADietModule;
import pl.garrofen.feature.choosecaloric.di.ChooseCaloricModule;
import pl.garrofen.feature.choosecaloric.ui.ChooseCaloricFragment_GeneratedInjector;
import pl.garrofen.feature.choosecaloric.ui.ChooseCaloricViewModel_HiltModules;
import pl.garrofen.feature.common.catalog.di.CatalogModule;
import pl.garrofen.feature.common.deliveryaddress.di.DeliveryAddressModule;
import pl.garrofen.feature.common.dietowner.di.DietOwnerModule;
import pl.garrofen.feature.common.orders.di.OrdersModule;
import pl.garrofen.feature.common.userpanel.di.UserPanelModule;
import pl.garrofen.feature.common.userprofile.di.UserDataModule;
import pl.garrofen.feature.confirmation.ui.ConfirmationFragment_GeneratedInjector;
import pl.garrofen.feature.confirmation.ui.ConfirmationViewModel_HiltModules;
import pl.garrofen.feature.consents.di.ConsentsModule;
import pl.garrofen.feature.consents.ui.ConsentsFragment_GeneratedInjector;
import pl.garrofen.feature.consents.ui.ConsentsViewModel_HiltModules;
import pl.garrofen.feature.contact.ContactActivity_GeneratedInjector;
import pl.garrofen.feature.contact.di.ContactModule;
import pl.garrofen.feature.contact.ui.ContactFragment_GeneratedInjector;
import pl.garrofen.feature.contact.ui.ContactViewModel_HiltModules;
import pl.garrofen.feature.deliveryaddress.ui.DeliveryAddressActivity_GeneratedInjector;
import pl.garrofen.feature.deliveryaddress.ui.details.DeliveryAddressDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.deliveryaddress.ui.details.DeliveryAddressDetailsViewModel_HiltModules;
import pl.garrofen.feature.deliveryaddress.ui.list.DeliveryAddressListFragment_GeneratedInjector;
import pl.garrofen.feature.deliveryaddress.ui.list.DeliveryAddressListViewModel_HiltModules;
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.DeliveryZonedAddressDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.deliveryaddress.ui.zoneddetails.DeliveryZonedAddressDetailsViewModel_HiltModules;
import pl.garrofen.feature.dietconfiguration.di.DietConfigurationModule;
import pl.garrofen.feature.dietconfiguration.ui.DietConfigurationFragment_GeneratedInjector;
import pl.garrofen.feature.dietconfiguration.ui.DietConfigurationViewModel_HiltModules;
import pl.garrofen.feature.dietconfigurationdetails.ui.DietConfigurationDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.dietconfigurationdetails.ui.DietConfigurationDetailsViewModel_HiltModules;
import pl.garrofen.feature.disabled.OrderDisabledBottomSheet_GeneratedInjector;
import pl.garrofen.feature.disabled.OrderDisabledViewModel_HiltModules;
import pl.garrofen.feature.discounts.DiscountsActivity_GeneratedInjector;
import pl.garrofen.feature.exclusions.ui.EditExclusionsFragment_GeneratedInjector;
import pl.garrofen.feature.exclusions.ui.EditExclusionsViewModel_HiltModules;
import pl.garrofen.feature.exclusions.ui.ExclusionsActivity_GeneratedInjector;
import pl.garrofen.feature.exclusionsdietowners.ui.ExclusionsDietOwnersFragment_GeneratedInjector;
import pl.garrofen.feature.exclusionsdietowners.ui.ExclusionsDietOwnersViewModel_HiltModules;
import pl.garrofen.feature.informationclause.ui.InformationClauseFragment_GeneratedInjector;
import pl.garrofen.feature.informationclause.ui.InformationClauseViewModel_HiltModules;
import pl.garrofen.feature.login.LoginPasswordActivity_GeneratedInjector;
import pl.garrofen.feature.login.di.StartModule;
import pl.garrofen.feature.login.ui.LoginChooseCateringFragment_GeneratedInjector;
import pl.garrofen.feature.login.ui.LoginFragment_GeneratedInjector;
import pl.garrofen.feature.login.ui.LoginPasswordFragment_GeneratedInjector;
import pl.garrofen.feature.login.ui.LoginViewModel_HiltModules;
import pl.garrofen.feature.login.ui.StartActivityViewModel_HiltModules;
import pl.garrofen.feature.login.ui.StartActivity_GeneratedInjector;
import pl.garrofen.feature.login.ui.model.LoginChooseCateringFragmentViewModel_HiltModules;
import pl.garrofen.feature.login.ui.model.LoginPasswordViewModel_HiltModules;
import pl.garrofen.feature.loyaltyprogram.di.LoyaltyProgramModule;
import pl.garrofen.feature.loyaltyprogram.ui.LoyaltyProgramActivity_GeneratedInjector;
import pl.garrofen.feature.loyaltyprogram.ui.LoyaltyProgramFragment_GeneratedInjector;
import pl.garrofen.feature.loyaltyprogram.ui.LoyaltyProgramViewModel_HiltModules;
import pl.garrofen.feature.loyaltyreferrals.di.LoyaltyReferralsModule;
import pl.garrofen.feature.loyaltyreferrals.ui.LoyaltyReferralsFragment_GeneratedInjector;
import pl.garrofen.feature.loyaltyreferrals.ui.LoyaltyReferralsViewModel_HiltModules;
import pl.garrofen.feature.loyaltyrewarddetails.di.LoyaltyRewardDetailsModule;
import pl.garrofen.feature.loyaltyrewarddetails.ui.LoyaltyRewardDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.loyaltyrewarddetails.ui.LoyaltyRewardDetailsViewModel_HiltModules;
import pl.garrofen.feature.loyaltyrewards.di.LoyaltyRewardsModule;
import pl.garrofen.feature.loyaltyrewards.ui.LoyaltyRewardsFragment_GeneratedInjector;
import pl.garrofen.feature.loyaltyrewards.ui.LoyaltyRewardsViewModel_HiltModules;
import pl.garrofen.feature.main.HomeActivityViewModel_HiltModules;
import pl.garrofen.feature.main.HomeActivity_GeneratedInjector;
import pl.garrofen.feature.mealdetails.ui.MealDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.mealdetails.ui.MealDetailsViewModel_HiltModules;
import pl.garrofen.feature.menu.di.MenuModule;
import pl.garrofen.feature.menu.ui.adapter.MenuMealsAdapter;
import pl.garrofen.feature.menu.ui.pager.MenuPagerFragment_GeneratedInjector;
import pl.garrofen.feature.menu.ui.pager.MenuPagerModule;
import pl.garrofen.feature.menu.ui.pager.MenuPagerViewModel_HiltModules;
import pl.garrofen.feature.menu.ui.parent.MenuFragment_GeneratedInjector;
import pl.garrofen.feature.menu.ui.parent.MenuViewModel_HiltModules;
import pl.garrofen.feature.menupreview.ui.MenuPreviewChooseDietFragment_GeneratedInjector;
import pl.garrofen.feature.menupreview.ui.MenuPreviewChooseDietViewModel_HiltModules;
import pl.garrofen.feature.menupreview.ui.MenuPreviewFragment_GeneratedInjector;
import pl.garrofen.feature.menupreview.ui.MenuPreviewPagerFragment_GeneratedInjector;
import pl.garrofen.feature.menupreview.ui.MenuPreviewPagerViewModel_HiltModules;
import pl.garrofen.feature.menupreview.ui.MenuPreviewViewModel_HiltModules;
import pl.garrofen.feature.more.ui.MoreFragment_GeneratedInjector;
import pl.garrofen.feature.mydiet.di.MyDietModule;
import pl.garrofen.feature.mydiet.ui.dietinfo.DietInfoFragment_GeneratedInjector;
import pl.garrofen.feature.mydiet.ui.discountinfo.DiscountInfoFragment_GeneratedInjector;
import pl.garrofen.feature.mydiet.ui.home.MyDietActivityBoundViewModelModule;
import pl.garrofen.feature.mydiet.ui.home.MyDietFragmentV2_GeneratedInjector;
import pl.garrofen.feature.mydiet.ui.home.MyDietFragment_GeneratedInjector;
import pl.garrofen.feature.mydiet.ui.home.UserPanelViewModel_HiltModules;
import pl.garrofen.feature.mydiet.ui.home.model.MyDietViewModelV2_HiltModules;
import pl.garrofen.feature.mydiet.ui.home.model.MyDietViewModel_HiltModules;
import pl.garrofen.feature.news.di.NewsModule;
import pl.garrofen.feature.news.ui.NewsFragment_GeneratedInjector;
import pl.garrofen.feature.news.ui.NewsViewModel_HiltModules;
import pl.garrofen.feature.newsdetails.di.NewsDetailsModule;
import pl.garrofen.feature.newsdetails.ui.NewsDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.newsdetails.ui.NewsDetailsViewModel_HiltModules;
import pl.garrofen.feature.order.OrderActivity_GeneratedInjector;
import pl.garrofen.feature.order.ui.OrderFragment_GeneratedInjector;
import pl.garrofen.feature.order.ui.OrderViewModel_HiltModules;
import pl.garrofen.feature.orderdetails.ui.OrderDetailsActivity_GeneratedInjector;
import pl.garrofen.feature.orderdetails.ui.dietdetails.DietDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.orderdetails.ui.dietdetails.DietDetailsViewModel_HiltModules;
import pl.garrofen.feature.orderdetails.ui.dietdetails.dietdetailspage.DietDetailsPageFragment_GeneratedInjector;
import pl.garrofen.feature.orderdetails.ui.dietdetails.dietdetailspage.DietDetailsPageViewModel_HiltModules;
import pl.garrofen.feature.orderdetails.ui.orderdetails.DayDeliveryAddressFragment_GeneratedInjector;
import pl.garrofen.feature.orderdetails.ui.orderdetails.OrderDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.orderdetails.ui.orderdetails.OrderDetailsViewModel_HiltModules;
import pl.garrofen.feature.orders.ui.list.OrdersActivity_GeneratedInjector;
import pl.garrofen.feature.orders.ui.list.OrdersFragment_GeneratedInjector;
import pl.garrofen.feature.orders.ui.list.OrdersViewModel_HiltModules;
import pl.garrofen.feature.ordersummary.di.OrderSummaryModule;
import pl.garrofen.feature.ordersummary.ui.OrderSummaryFragment_GeneratedInjector;
import pl.garrofen.feature.ordersummary.ui.OrderSummaryViewModel_HiltModules;
import pl.garrofen.feature.ordersummary.ui.bottomsheet.OrderSummaryBottomSheetFragment_GeneratedInjector;
import pl.garrofen.feature.ordersummary.ui.bottomsheet.OrderSummaryBottomSheetViewModel_HiltModules;
import pl.garrofen.feature.pickuppointdetails.ui.PickupPointDetailsFragment_GeneratedInjector;
import pl.garrofen.feature.pickuppointdetails.ui.PickupPointDetailsViewModel_HiltModules;
import pl.garrofen.feature.pushnotifications.di.PushNotificationModule;
import pl.garrofen.feature.pushnotifications.ui.NotificationViewModel_HiltModules;
import pl.garrofen.feature.pushnotifications.ui.fragments.DummyFragment_GeneratedInjector;
import pl.garrofen.feature.ratefood.di.RateFoodModule;
import pl.garrofen.feature.ratefood.ui.RateFoodFragment_GeneratedInjector;
import pl.garrofen.feature.ratefood.ui.RateFoodViewModel_HiltModules;
import pl.garrofen.feature.reminders.AlarmReminder_GeneratedInjector;
import pl.garrofen.feature.reminders.di.RemindersModule;
import pl.garrofen.feature.reminders.ui.RemindersActivityBoundViewModelModule;
import pl.garrofen.feature.reminders.ui.RemindersActivity_GeneratedInjector;
import pl.garrofen.feature.reminders.ui.RemindersFragment_GeneratedInjector;
import pl.garrofen.feature.reminders.ui.RemindersViewModel_HiltModules;
import pl.garrofen.feature.reminders.ui.timepicker.TimePickerFragment_GeneratedInjector;
import pl.garrofen.feature.renewsubscription.di.RenewSubscriptionModule;
import pl.garrofen.feature.renewsubscription.ui.RenewSubscriptionFragment_GeneratedInjector;
import pl.garrofen.feature.renewsubscription.ui.RenewSubscriptionViewModel_HiltModules;
import pl.garrofen.feature.resetpassword.ResetPasswordActivity_GeneratedInjector;
import pl.garrofen.feature.resetpassword.di.ResetPasswordModule;
import pl.garrofen.feature.resetpassword.ui.screens.confirmation.ResetPasswordConfirmationFragment_GeneratedInjector;
import pl.garrofen.feature.resetpassword.ui.screens.confirmation.ResetPasswordConfirmationViewModel_HiltModules;
import pl.garrofen.feature.resetpassword.ui.screens.email.ResetPasswordViaEmailFragment_GeneratedInjector;
import pl.garrofen.feature.resetpassword.ui.screens.email.ResetPasswordViaEmailViewModel_HiltModules;
import pl.garrofen.feature.resetpassword.ui.screens.phone.ResetPasswordViaPhoneFragment_GeneratedInjector;
import pl.garrofen.feature.resetpassword.ui.screens.phone.ResetPasswordViaPhoneViewModel_HiltModules;
import pl.garrofen.feature.resetpassword.ui.screens.selectcatering.ResetPasswordSelectCateringFragment_GeneratedInjector;
import pl.garrofen.feature.resetpassword.ui.screens.selectcatering.ResetPasswordSelectCateringViewModel_HiltModules;
import pl.garrofen.feature.selectdeliveryaddress.ui.SelectDeliveryAddressFragment_GeneratedInjector;
import pl.garrofen.feature.selectdeliveryaddress.ui.SelectDeliveryAddressViewModel_HiltModules;
import pl.garrofen.feature.selectdeliverydays.di.SelectDeliveryDaysModule;
import pl.garrofen.feature.selectdeliverydays.ui.SelectDeliveryDaysFragment_GeneratedInjector;
import pl.garrofen.feature.selectdeliverydays.ui.SelectDeliveryDaysViewModel_HiltModules;
import pl.garrofen.feature.selectdeliverymeals.di.DeliveryMealsModule;
import pl.garrofen.feature.selectdeliverymeals.ui.PickAMealFragment_GeneratedInjector;
import pl.garrofen.feature.selectdeliverymeals.ui.PickAMealViewModel_HiltModules;
import pl.garrofen.feature.selectdeliverymeals.ui.PickAMenuMealFragment_GeneratedInjector;
import pl.garrofen.feature.selectdeliverymeals.ui.PickAMenuMealViewModel_HiltModules;
import pl.garrofen.feature.selectdeliverymeals.ui.SelectDeliveryMealsFragment_GeneratedInjector;
import pl.garrofen.feature.selectdeliverymeals.ui.SelectDeliveryMealsViewModel_HiltModules;
import pl.garrofen.feature.selectdeliverymeals.ui.SelectMealsPagerFragment_GeneratedInjector;
import pl.garrofen.feature.selectdeliverymeals.ui.SelectMealsPagerViewModel_HiltModules;
import pl.garrofen.feature.selectdietowner.ui.SelectDietOwnerFragment_GeneratedInjector;
import pl.garrofen.feature.selectdietowner.ui.SelectDietOwnerViewModel_HiltModules;
import pl.garrofen.feature.selectpickuppoint.ui.SelectPickupPointFragment_GeneratedInjector;
import pl.garrofen.feature.selectpickuppoint.ui.SelectPickupPointViewModel_HiltModules;
import pl.garrofen.feature.settings.ui.SettingsActivity_GeneratedInjector;
import pl.garrofen.feature.settings.ui.SettingsFragment_GeneratedInjector;
import pl.garrofen.feature.settings.ui.SettingsViewModel_HiltModules;
import pl.garrofen.feature.sharedpreferences.di.AltcSharedPreferencesModule;
import pl.garrofen.feature.stripepayment.di.StripePaymentModule;
import pl.garrofen.feature.stripepayment.ui.StripePaymentFragment_GeneratedInjector;
import pl.garrofen.feature.stripepayment.ui.StripePaymentViewModel_HiltModules;
import pl.garrofen.feature.stripepaymentmethods.di.StripePaymentMethodsModule;
import pl.garrofen.feature.stripepaymentmethods.ui.StripePaymentMethodsActivity_GeneratedInjector;
import pl.garrofen.feature.stripepaymentmethods.ui.StripePaymentMethodsFragment_GeneratedInjector;
import pl.garrofen.feature.stripepaymentmethods.ui.StripePaymentMethodsViewModel_HiltModules;
import pl.garrofen.feature.surveys.list.di.SurveysListModule;
import pl.garrofen.feature.surveys.list.ui.SurveysActivity_GeneratedInjector;
import pl.garrofen.feature.surveys.list.ui.SurveysListFragment_GeneratedInjector;
import pl.garrofen.feature.surveys.list.ui.SurveysListViewModel_HiltModules;
import pl.garrofen.feature.surveys.questions.di.SurveyQuestionsModule;
import pl.garrofen.feature.surveys.questions.ui.QuestionsParentFragment_GeneratedInjector;
import pl.garrofen.feature.surveys.questions.ui.SurveyQuestionFragment_GeneratedInjector;
import pl.garrofen.feature.surveys.questions.ui.SurveyQuestionsViewModelModule;
import pl.garrofen.feature.surveys.summary.di.SurveySummaryModule;
import pl.garrofen.feature.surveys.summary.ui.SurveySummaryFragment_GeneratedInjector;
import pl.garrofen.feature.surveys.summary.ui.SurveySummaryViewModel_HiltModules;
import pl.garrofen.feature.userdata.ui.UserDataActivity_GeneratedInjector;
import pl.garrofen.feature.userdata.ui.UserDataFragment_GeneratedInjector;
import pl.garrofen.feature.userdata.ui.UserDataViewModel_HiltModules;
import pl.garrofen.feature.webcontent.ui.WebContentFragment_GeneratedInjector;
import pl.garrofen.feature.webcontent.ui.WebContentViewModel_HiltModules;
import pl.garrofen.utils.BootCompletedReceiver_GeneratedInjector;
import pl.garrofen.utils.navigation.BottomNavigationActivityViewModelModule;

/**
 * Holds only nested types, with no state or behaviour at this level. The nesting still matters.
 * The builder modules below name the components by their simple nested names, and each component
 * is reachable only through the module that declares it as a subcomponent. So a component class
 * and its builder module must be renamed or moved together. Otherwise the parent can no longer
 * hand out that child's builder and the tree fails to build.
 */
public final class App_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; every member is static and is reached
   * through the class name, for example App_HiltComponents.SingletonC.
   */
  private App_HiltComponents() {}

  /**
   * Leaf component for views whose injection goes through their hosting fragment. It installs no
   * modules of its own, so anything injected here resolves against FragmentC and its ancestors,
   * plus the instance passed to its builder. It is reachable only because
   * ViewWithFragmentCBuilderModule, installed in FragmentC, names it as a subcomponent; dropping
   * that module leaves this class with no parent. It lists no injector interface, so no view type
   * receives members from it as the code stands.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger provides the implementation of this builder. Its methods come entirely from
     * ViewWithFragmentComponentBuilder, so the seed instance goes in through that inherited API
     * before build(). Dagger's builders reject build() while a required instance is still unset.
     * Package-private visibility is enough, because the only reference is the bind method in
     * ViewWithFragmentCBuilderModule inside this same outer class.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component per fragment. The long implements list is what makes each fragment injectable: every
   * *_GeneratedInjector interface contributes an inject method. Dagger must satisfy every
   * dependency those fragments request from bindings here or in ActivityC, ActivityRetainedC and
   * SingletonC, or the whole tree fails to build. A new injectable fragment therefore needs its
   * injector added to this list. ViewWithFragmentCBuilderModule is its only module, so this level
   * adds no bindings beyond the fragment given to its builder.
   * DefaultViewModelFactories.FragmentEntryPoint lets fragments reach the view-model factory
   * through this component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AddDietOwnerFragment_GeneratedInjector,
      AddToCartConfirmationFragment_GeneratedInjector,
      AlaCarteSelectionFragment_GeneratedInjector,
      AlaCarteAdditionDetailsFragment_GeneratedInjector,
      AlaCarteMealDetailsFragment_GeneratedInjector,
      AlaCarteFilterFragment_GeneratedInjector,
      AlaCarteSelectionPagerFragment_GeneratedInjector,
      AlaCarteSelectionSummaryFragment_GeneratedInjector,
      AutoPayFragment_GeneratedInjector,
      AutoPayTransactionFragment_GeneratedInjector,
      BmrFormFragment_GeneratedInjector,
      BmrResultFragment_GeneratedInjector,
      CancelDeliveryFragment_GeneratedInjector,
      CartPreviewFragment_GeneratedInjector,
      ChangeDailyDeliveryAddressFragment_GeneratedInjector,
      ChangeLoginFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      ChooseAdditionsDetailsFragment_GeneratedInjector,
      ChooseAdditionsFragment_GeneratedInjector,
      ChooseADeliveryAddressFragment_GeneratedInjector,
      ChooseADietDetailsFragment_GeneratedInjector,
      ChooseCaloricFragment_GeneratedInjector,
      ConfirmationFragment_GeneratedInjector,
      ConsentsFragment_GeneratedInjector,
      ContactFragment_GeneratedInjector,
      DeliveryAddressDetailsFragment_GeneratedInjector,
      DeliveryAddressListFragment_GeneratedInjector,
      DeliveryZonedAddressDetailsFragment_GeneratedInjector,
      DietConfigurationFragment_GeneratedInjector,
      DietConfigurationDetailsFragment_GeneratedInjector,
      OrderDisabledBottomSheet_GeneratedInjector,
      EditExclusionsFragment_GeneratedInjector,
      ExclusionsDietOwnersFragment_GeneratedInjector,
      InformationClauseFragment_GeneratedInjector,
      LoginChooseCateringFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      LoginPasswordFragment_GeneratedInjector,
      LoyaltyProgramFragment_GeneratedInjector,
      LoyaltyReferralsFragment_GeneratedInjector,
      LoyaltyRewardDetailsFragment_GeneratedInjector,
      LoyaltyRewardsFragment_GeneratedInjector,
      MealDetailsFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector,
      MenuPagerFragment_GeneratedInjector,
      MenuPreviewChooseDietFragment_GeneratedInjector,
      MenuPreviewFragment_GeneratedInjector,
      MenuPreviewPagerFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      DietInfoFragment_GeneratedInjector,
      DiscountInfoFragment_GeneratedInjector,
      MyDietFragmentV2_GeneratedInjector,
      MyDietFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      NewsDetailsFragment_GeneratedInjector,
      OrderFragment_GeneratedInjector,
      DietDetailsFragment_GeneratedInjector,
      DietDetailsPageFragment_GeneratedInjector,
      DayDeliveryAddressFragment_GeneratedInjector,
      OrderDetailsFragment_GeneratedInjector,
      OrdersFragment_GeneratedInjector,
      OrderSummaryFragment_GeneratedInjector,
      OrderSummaryBottomSheetFragment_GeneratedInjector,
      PickupPointDetailsFragment_GeneratedInjector,
      DummyFragment_GeneratedInjector,
      RateFoodFragment_GeneratedInjector,
      RemindersFragment_GeneratedInjector,
      TimePickerFragment_GeneratedInjector,
      RenewSubscriptionFragment_GeneratedInjector,
      ResetPasswordConfirmationFragment_GeneratedInjector,
      ResetPasswordViaEmailFragment_GeneratedInjector,
      ResetPasswordViaPhoneFragment_GeneratedInjector,
      ResetPasswordSelectCateringFragment_GeneratedInjector,
      SelectDeliveryAddressFragment_GeneratedInjector,
      SelectDeliveryDaysFragment_GeneratedInjector,
      PickAMealFragment_GeneratedInjector,
      PickAMenuMealFragment_GeneratedInjector,
      SelectDeliveryMealsFragment_GeneratedInjector,
      SelectMealsPagerFragment_GeneratedInjector,
      SelectDietOwnerFragment_GeneratedInjector,
      SelectPickupPointFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      StripePaymentFragment_GeneratedInjector,
      StripePaymentMethodsFragment_GeneratedInjector,
      SurveysListFragment_GeneratedInjector,
      QuestionsParentFragment_GeneratedInjector,
      SurveyQuestionFragment_GeneratedInjector,
      SurveySummaryFragment_GeneratedInjector,
      UserDataFragment_GeneratedInjector,
      WebContentFragment_GeneratedInjector {
    // Obtained from ActivityC through FragmentCBuilderModule, which binds it to
    // FragmentComponentBuilder. The fragment passed through the inherited builder methods becomes
    // a binding. That binding is visible to every fragment injected here and to ViewWithFragmentC
    // below. Builders obtained this way are unscoped, so each build() call returns a separate
    // FragmentC with its own set of unscoped objects.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views injected directly under an activity rather than under a fragment; it is
   * created from ActivityC through ViewCBuilderModule. It has no modules and no injector
   * interfaces, so it exposes only what ActivityC and its ancestors bind, plus the view given to
   * its builder. ViewWithFragmentC differs in having FragmentC as its parent. Which of the two a
   * view is built from decides whether fragment-level bindings are visible to it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder in ViewCBuilderModule, so ActivityC's
     * ViewComponentBuilderEntryPoint can hand it out without naming this concrete type. The view
     * instance enters through the inherited builder methods and must be set before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-view-model component, created from ActivityRetainedC through ViewModelCBuilderModule. Each
   * BindsModule here contributes one view model into the view-model multibinding, keyed by that
   * view model. The matching KeyModule entry lives in ActivityRetainedC, and HiltViewModelFactory
   * consults that key set before looking a view model up here. A new view model therefore has to
   * be added in both lists for the factory to construct it.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule is Hilt's own module for this level, and it
   * keeps the multibinding valid even when no view model is bound.
   */
  @Subcomponent(
      modules = {
          AddDietOwnerViewModel_HiltModules.BindsModule.class,
          AddToCartConfirmationViewModel_HiltModules.BindsModule.class,
          AlaCarteAdditionDetailsViewModel_HiltModules.BindsModule.class,
          AlaCarteFilterViewModel_HiltModules.BindsModule.class,
          AlaCarteMealDetailsViewModel_HiltModules.BindsModule.class,
          AlaCarteSelectionPagerViewModel_HiltModules.BindsModule.class,
          AlaCarteSelectionSummaryViewModel_HiltModules.BindsModule.class,
          AlaCarteSelectionViewModel_HiltModules.BindsModule.class,
          AutoPayTransactionViewModel_HiltModules.BindsModule.class,
          AutoPayViewModel_HiltModules.BindsModule.class,
          BmrFactorViewModel_HiltModules.BindsModule.class,
          CancelDeliveryViewModel_HiltModules.BindsModule.class,
          CartPreviewViewModel_HiltModules.BindsModule.class,
          ChangeDailyDeliveryAddressViewModel_HiltModules.BindsModule.class,
          ChangeLoginViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChooseADeliveryAddressViewModel_HiltModules.BindsModule.class,
          ChooseADietDetailsViewModel_HiltModules.BindsModule.class,
          ChooseAdditionsDetailsViewModel_HiltModules.BindsModule.class,
          ChooseAdditionsViewModel_HiltModules.BindsModule.class,
          ChooseCaloricViewModel_HiltModules.BindsModule.class,
          ConfirmationViewModel_HiltModules.BindsModule.class,
          ConsentsViewModel_HiltModules.BindsModule.class,
          ContactViewModel_HiltModules.BindsModule.class,
          DeliveryAddressDetailsViewModel_HiltModules.BindsModule.class,
          DeliveryAddressListViewModel_HiltModules.BindsModule.class,
          DeliveryZonedAddressDetailsViewModel_HiltModules.BindsModule.class,
          DietConfigurationDetailsViewModel_HiltModules.BindsModule.class,
          DietConfigurationViewModel_HiltModules.BindsModule.class,
          DietDetailsPageViewModel_HiltModules.BindsModule.class,
          DietDetailsViewModel_HiltModules.BindsModule.class,
          EditExclusionsViewModel_HiltModules.BindsModule.class,
          ExclusionsDietOwnersViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeActivityViewModel_HiltModules.BindsModule.class,
          InformationClauseViewModel_HiltModules.BindsModule.class,
          InputViewModel_HiltModules.BindsModule.class,
          LoginChooseCateringFragmentViewModel_HiltModules.BindsModule.class,
          LoginPasswordViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LoyaltyProgramViewModel_HiltModules.BindsModule.class,
          LoyaltyReferralsViewModel_HiltModules.BindsModule.class,
          LoyaltyRewardDetailsViewModel_HiltModules.BindsModule.class,
          LoyaltyRewardsViewModel_HiltModules.BindsModule.class,
          MealDetailsViewModel_HiltModules.BindsModule.class,
          MenuViewModel_HiltModules.BindsModule.class,
          MenuPagerViewModel_HiltModules.BindsModule.class,
          MenuPreviewChooseDietViewModel_HiltModules.BindsModule.class,
          MenuPreviewPagerViewModel_HiltModules.BindsModule.class,
          MenuPreviewViewModel_HiltModules.BindsModule.class,
          MyDietViewModelV2_HiltModules.BindsModule.class,
          MyDietViewModel_HiltModules.BindsModule.class,
          NewsDetailsViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OrderDetailsViewModel_HiltModules.BindsModule.class,
          OrderDisabledViewModel_HiltModules.BindsModule.class,
          OrderSummaryBottomSheetViewModel_HiltModules.BindsModule.class,
          OrderSummaryViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          OrdersViewModel_HiltModules.BindsModule.class,
          PickAMealViewModel_HiltModules.BindsModule.class,
          PickAMenuMealViewModel_HiltModules.BindsModule.class,
          PickupPointDetailsViewModel_HiltModules.BindsModule.class,
          RateFoodViewModel_HiltModules.BindsModule.class,
          RemindersViewModel_HiltModules.BindsModule.class,
          RenewSubscriptionViewModel_HiltModules.BindsModule.class,
          ResetPasswordConfirmationViewModel_HiltModules.BindsModule.class,
          ResetPasswordSelectCateringViewModel_HiltModules.BindsModule.class,
          ResetPasswordViaEmailViewModel_HiltModules.BindsModule.class,
          ResetPasswordViaPhoneViewModel_HiltModules.BindsModule.class,
          SelectDeliveryAddressViewModel_HiltModules.BindsModule.class,
          SelectDeliveryDaysViewModel_HiltModules.BindsModule.class,
          SelectDeliveryMealsViewModel_HiltModules.BindsModule.class,
          SelectDietOwnerViewModel_HiltModules.BindsModule.class,
          SelectMealsPagerViewModel_HiltModules.BindsModule.class,
          SelectPickupPointViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          StartActivityViewModel_HiltModules.BindsModule.class,
          StripePaymentMethodsViewModel_HiltModules.BindsModule.class,
          StripePaymentViewModel_HiltModules.BindsModule.class,
          SurveySummaryViewModel_HiltModules.BindsModule.class,
          SurveysListViewModel_HiltModules.BindsModule.class,
          UserDataViewModel_HiltModules.BindsModule.class,
          UserPanelViewModel_HiltModules.BindsModule.class,
          WebContentViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The class above implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, which is the
    // hook the factory uses to read the bound view-model providers once a ViewModelC is built.
    // This builder is reached as ViewModelComponentBuilder. Its inherited methods seed
    // per-view-model inputs such as the SavedStateHandle, which then becomes injectable into the
    // view model's constructor. Because the parent is ActivityRetainedC, a view model can never
    // depend on activity- or fragment-level bindings.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, built from ActivityRetainedC through ActivityCBuilderModule.
   * ActivityModule and the two wrapper modules supply activity-level bindings.
   * FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children, so this
   * is where fragment injection and direct-view injection branch apart. The implemented entry
   * points expose the fragment builder, the view builder and the default view-model factory to
   * activity code. Each *_GeneratedInjector entry makes one activity injectable, and an activity
   * absent from that list cannot be member-injected here. Bindings from ActivityModule reach
   * fragments and views, but never view models or services.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, BmrCalculatorActivity_GeneratedInjector,
      CartPreviewActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      ContactActivity_GeneratedInjector,
      DeliveryAddressActivity_GeneratedInjector,
      DiscountsActivity_GeneratedInjector,
      ExclusionsActivity_GeneratedInjector,
      LoginPasswordActivity_GeneratedInjector,
      StartActivity_GeneratedInjector,
      LoyaltyProgramActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      OrderActivity_GeneratedInjector,
      OrderDetailsActivity_GeneratedInjector,
      OrdersActivity_GeneratedInjector,
      RemindersActivity_GeneratedInjector,
      ResetPasswordActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      StripePaymentMethodsActivity_GeneratedInjector,
      SurveysActivity_GeneratedInjector,
      UserDataActivity_GeneratedInjector {
    // Handed out through ActivityRetainedC's ActivityComponentBuilderEntryPoint once
    // ActivityCBuilderModule binds it to ActivityComponentBuilder. The activity is supplied
    // through the inherited builder method and becomes a binding that HiltWrapper_ActivityModule
    // and ActivityModule can build on. Dagger's builder refuses build() while that required
    // instance is still unset, so the activity must be passed first.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddDietOwnerViewModel_HiltModules.KeyModule.class,
          AddToCartConfirmationViewModel_HiltModules.KeyModule.class,
          AlaCarteAdditionDetailsViewModel_HiltModules.KeyModule.class,
          AlaCarteFilterViewModel_HiltModules.KeyModule.class,
          AlaCarteMealDetailsViewModel_HiltModules.KeyModule.class,
          AlaCarteSelectionPagerViewModel_HiltModules.KeyModule.class,
          AlaCarteSelectionSummaryViewModel_HiltModules.KeyModule.class,
          AlaCarteSelectionViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AutoPayTransactionViewModel_HiltModules.KeyModule.class,
          AutoPayViewModel_HiltModules.KeyModule.class,
          BmrFactorViewModel_HiltModules.KeyModule.class,
          BottomNavigationActivityViewModelModule.class,
          CancelDeliveryViewModel_HiltModules.KeyModule.class,
          CartPreviewViewModel_HiltModules.KeyModule.class,
          ChangeDailyDeliveryAddressViewModel_HiltModules.KeyModule.class,
          ChangeLoginViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChooseADeliveryAddressViewModel_HiltModules.KeyModule.class,
          ChooseADietDetailsViewModel_HiltModules.KeyModule.class,
          ChooseAdditionsDetailsViewModel_HiltModules.KeyModule.class,
          ChooseAdditionsViewModel_HiltModules.KeyModule.class,
          ChooseCaloricViewModel_HiltModules.KeyModule.class,
          ConfirmationViewModel_HiltModules.KeyModule.class,
          ConsentsViewModel_HiltModules.KeyModule.class,
          ContactViewModel_HiltModules.KeyModule.class,
          DeliveryAddressDetailsViewModel_HiltModules.KeyModule.class,
          DeliveryAddressListViewModel_HiltModules.KeyModule.class,
          DeliveryZonedAddressDetailsViewModel_HiltModules.KeyModule.class,
          DietConfigurationDetailsViewModel_HiltModules.KeyModule.class,
          DietConfigurationViewModel_HiltModules.KeyModule.class,
          DietDetailsPageViewModel_HiltModules.KeyModule.class,
          DietDetailsViewModel_HiltModules.KeyModule.class,
          EditExclusionsViewModel_HiltModules.KeyModule.class,
          ExclusionsDietOwnersViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeActivityViewModel_HiltModules.KeyModule.class,
          InformationClauseViewModel_HiltModules.KeyModule.class,
          InputViewModel_HiltModules.KeyModule.class,
          LoginChooseCateringFragmentViewModel_HiltModules.KeyModule.class,
          LoginPasswordViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LoyaltyProgramViewModel_HiltModules.KeyModule.class,
          LoyaltyReferralsViewModel_HiltModules.KeyModule.class,
          LoyaltyRewardDetailsViewModel_HiltModules.KeyModule.class,
          LoyaltyRewardsViewModel_HiltModules.KeyModule.class,
          MealDetailsViewModel_HiltModules.KeyModule.class,
          MenuPagerModule.class,
          MenuViewModel_HiltModules.KeyModule.class,
          MenuPagerViewModel_HiltModules.KeyModule.class,
          MenuPreviewChooseDietViewModel_HiltModules.KeyModule.class,
          MenuPreviewPagerViewModel_HiltModules.KeyModule.class,
          MenuPreviewViewModel_HiltModules.KeyModule.class,
          MyDietActivityBoundViewModelModule.class,
          MyDietViewModelV2_HiltModules.KeyModule.class,
          MyDietViewModel_HiltModules.KeyModule.class,
          NewsDetailsViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          OrderDetailsViewModel_HiltModules.KeyModule.class,
          OrderDisabledViewModel_HiltModules.KeyModule.class,
          OrderSummaryBottomSheetViewModel_HiltModules.KeyModule.class,
          OrderSummaryViewModel_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          OrdersViewModel_HiltModules.KeyModule.class,
          PickAMealViewModel_HiltModules.KeyModule.class,
          PickAMenuMealViewModel_HiltModules.KeyModule.class,
          PickupPointDetailsViewModel_HiltModules.KeyModule.class,
          RateFoodViewModel_HiltModules.KeyModule.class,
          RemindersActivityBoundViewModelModule.class,
          RemindersViewModel_HiltModules.KeyModule.class,
          RenewSubscriptionViewModel_HiltModules.KeyModule.class,
          ResetPasswordConfirmationViewModel_HiltModules.KeyModule.class,
          ResetPasswordSelectCateringViewModel_HiltModules.KeyModule.class,
          ResetPasswordViaEmailViewModel_HiltModules.KeyModule.class,
          ResetPasswordViaPhoneViewModel_HiltModules.KeyModule.class,
          SelectDeliveryAddressViewModel_HiltModules.KeyModule.class,
          SelectDeliveryDaysViewModel_HiltModules.KeyModule.class,
          SelectDeliveryMealsViewModel_HiltModules.KeyModule.class,
          SelectDietOwnerViewModel_HiltModules.KeyModule.class,
          SelectMealsPagerViewModel_HiltModules.KeyModule.class,
          SelectPickupPointViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          StartActivityViewModel_HiltModules.KeyModule.class,
          StripePaymentMethodsViewModel_HiltModules.KeyModule.class,
          StripePaymentViewModel_HiltModules.KeyModule.class,
          SurveyQuestionsViewModelModule.class,
          SurveySummaryViewModel_HiltModules.KeyModule.class,
          SurveysListViewModel_HiltModules.KeyModule.class,
          UserDataViewModel_HiltModules.KeyModule.class,
          UserPanelViewModel_HiltModules.KeyModule.class,
          WebContentViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Obtained from SingletonC through the activity-retained builder entry point, and bound to
    // ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule. A binding marked
    // @ActivityRetainedScoped is created once per built ActivityRetainedC. Every ActivityC and
    // ViewModelC built from that instance shares it, while a second build() yields an independent
    // component with its own copy.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for Android services, attached directly to SingletonC through ServiceCBuilderModule.
   * It installs no modules and lists no injector interfaces, so it can only expose singleton
   * bindings plus the service given to its builder. Activity, activity-retained and view-model
   * bindings are never visible from it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through SingletonC's ServiceComponentBuilderEntryPoint. The service instance goes in
     * through the builder methods inherited from ServiceComponentBuilder before build(); each
     * build() call produces a fresh, unscoped ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AlaCarteSelectionModule.class,
          AltcSharedPreferencesModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          AutoPayModule.class,
          BmrResultModule.class,
          CatalogModule.class,
          ChangeLoginModule.class,
          ChangePasswordModule.class,
          ChooseADietModule.class,
          ChooseAdditionsModule.class,
          ChooseCaloricModule.class,
          ConsentsModule.class,
          ContactModule.class,
          DeliveryAddressModule.class,
          DeliveryMealsModule.class,
          DietConfigurationModule.class,
          DietOwnerModule.class,
          FlavorModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LoyaltyProgramModule.class,
          LoyaltyReferralsModule.class,
          LoyaltyRewardDetailsModule.class,
          LoyaltyRewardsModule.class,
          MainModule.class,
          MenuModule.class,
          MyDietModule.class,
          NetworkModule.class,
          NewsDetailsModule.class,
          NewsModule.class,
          OrderSummaryModule.class,
          OrdersModule.class,
          PushNotificationModule.class,
          RateFoodModule.class,
          RefreshTokenModule.class,
          RemindersModule.class,
          RenewSubscriptionModule.class,
          ResetPasswordModule.class,
          SelectDeliveryDaysModule.class,
          StartModule.class,
          StripePaymentMethodsModule.class,
          StripePaymentModule.class,
          SurveyQuestionsModule.class,
          SurveySummaryModule.class,
          SurveysListModule.class,
          SystemServiceModule.class,
          UserDataModule.class,
          UserPanelModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector, AlarmReminder_GeneratedInjector, BootCompletedReceiver_GeneratedInjector, MenuMealsAdapter.Features {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, which makes FragmentC a child of the activity level. As a result,
   * fragments inherit activity, activity-retained and singleton bindings in that order of
   * nearness.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    /**
     * Satisfies FragmentComponentManager.FragmentComponentBuilderEntryPoint on ActivityC, which
     * asks for FragmentComponentBuilder rather than FragmentC.Builder. Hilt's runtime managers
     * therefore work against the interface alone and never reference these nested types.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC next to FragmentCBuilderModule, so ViewC and FragmentC are siblings. A
   * view built from ViewC therefore cannot see fragment-level bindings, unlike one built from
   * ViewWithFragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    /**
     * Feeds ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC. Subcomponent
     * builders are unscoped, so each request for ViewComponentBuilder yields a new ViewC.Builder
     * and never shares state between views.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not in ActivityC, which places ViewModelC beside ActivityC
   * rather than beneath it. This placement is why view-model dependencies are limited to
   * activity-retained and singleton bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    /**
     * Supplies ViewModelComponentBuilder inside ActivityRetainedC, where the view-model factory
     * code obtains a new builder whenever it needs a fresh ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making every ActivityC a child of an activity-retained
   * component. An activity component can therefore only be obtained after the activity-retained
   * component exists.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    /**
     * Answers ActivityComponentManager.ActivityComponentBuilderEntryPoint on ActivityRetainedC
     * with ActivityC.Builder. The activity manager can then build an ActivityC while holding only
     * the ActivityComponentBuilder interface type.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, forming the first link of the activity chain, so ActivityRetainedC
   * and every component below it can use singleton bindings.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint on
     * SingletonC, the root-level entry through which activity-retained components are created.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC hangs directly off the root and services skip the
   * activity-retained and activity levels entirely.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC return
     * ServiceComponentBuilder. With the six bind methods above it, there is one builder binding
     * per subcomponent, and together they form every parent-to-child edge of the tree.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
