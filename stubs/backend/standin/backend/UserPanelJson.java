/*
 * Part of the stand-in backend (see StandInBackend): the user panel and profile of a user, in the shape the
 * app's network models read.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Builds Gson JSON objects for a user's panel and profile: userPanel wraps the user's id and
 * login, an empty logo and an empty active-diet list around a company object, which company fills
 * from the catering's name, code, colour and id, the user's names, delivery areas from
 * AddressRoutes.companyAreas and fixed Polish localization, ordering, payment and test-order
 * settings, turning the loyalty flags on only when the catering code is "fit"; profile adds the
 * e-mail built from the login and the points that AccountRoutes.loyaltyPoints gives.
 */
final class UserPanelJson {

    private UserPanelJson() {
    }

    static JsonObject userPanel(StandInBackend.User user, StandInBackend.Catering catering) {
        JsonObject logo = new JsonObject();
        logo.add("squareImage", null);
        logo.add("squareSizes", new JsonArray());
        logo.add("landscapeImage", null);

        JsonObject panel = new JsonObject();
        panel.addProperty("userId", user.id);
        panel.addProperty("login", user.login);
        panel.add("logo", logo);
        panel.add("company", company(user, catering));
        panel.add("activeDiets", new JsonArray());
        return panel;
    }

    /** The account's e-mail address. */
    static String email(StandInBackend.User user) {
        return user.login + "@example.com";
    }

    static JsonObject profile(StandInBackend.User user) {
        JsonObject profile = new JsonObject();
        profile.addProperty("login", user.login);
        profile.addProperty("firstName", user.firstName);
        profile.addProperty("lastName", user.lastName);
        profile.addProperty("email", email(user));
        profile.addProperty("phoneNumber", "500600700");
        profile.addProperty("loyaltyPoints", AccountRoutes.loyaltyPoints(user));
        return profile;
    }

    private static JsonObject company(StandInBackend.User user, StandInBackend.Catering catering) {
        JsonObject company = new JsonObject();
        company.addProperty("address", "ul. Zielona 1");
        company.addProperty("backgroundColor", catering.color);
        company.addProperty("city", "Warszawa");
        company.addProperty("code", catering.code);
        company.addProperty("companyFullName", catering.name + " sp. z o.o.");
        company.addProperty("companyId", catering.companyId);
        company.addProperty("companyName", catering.name);
        company.addProperty("defaultOrderDaysCount", 20);
        company.addProperty("deliveryHours", "5:00 - 8:00");
        company.addProperty("email", "kontakt@" + catering.code + ".example");
        company.addProperty("firstName", user.firstName);
        company.addProperty("fontColor", "#FFFFFF");
        company.addProperty("lastName", user.lastName);
        company.addProperty("maximalOrderDaysCount", 60);
        company.addProperty("minimalOrderDaysCount", 1);
        company.addProperty("postcode", "00-001");
        company.addProperty("url", "https://" + catering.code + ".example");
        company.addProperty("userContactAgreement", true);
        company.addProperty("userMarketingAgreement", false);
        company.addProperty("userPrivacyPolicyAgreement", true);
        company.addProperty("userTermsOfServiceAgreement", true);
        company.addProperty("wireTransferData", "");
        company.addProperty("wireTransferAvailable", true);
        company.addProperty("cashAvailable", false);
        company.addProperty("onlinePaymentsAvailable", true);
        JsonObject companyLogo = new JsonObject();
        companyLogo.add("squareImage", null);
        companyLogo.add("landscapeImage", null);
        company.add("logo", companyLogo);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"infoAdditions", "infoCaloricVariant", "infoDeliveryAddress", "infoDeliveryDays",
                "infoDeliveryHours", "infoDeliveryPlace", "infoDiet", "infoMealsSelection", "infoOrderSummary",
                "infoPayment", "infoPickupPoint"}) {
            info.addProperty(key, "");
        }
        company.add("companyInfo", info);
        // The app of this version has no exclusions screen, so no catering offers them.
        company.addProperty("exclusionsEnabled", false);
        company.add("discountList", new JsonArray());
        JsonObject testOrder = new JsonObject();
        testOrder.addProperty("minTestOrderDays", 1);
        testOrder.addProperty("maxTestOrderDays", 3);
        testOrder.addProperty("minTestOrderDiets", 1);
        testOrder.addProperty("maxTestOrderDiets", 1);
        testOrder.addProperty("testOrderEnabled", true);
        testOrder.addProperty("testOrderOnlyForNewCustomers", true);
        company.add("testOrderConfiguration", testOrder);
        company.addProperty("allowIndividualAddressAndDeliveryChange", true);
        company.addProperty("orderFirstDay", 1);
        company.addProperty("orderLastDay", 60);
        company.addProperty("allowedOrderDays", "1,2,3,4,5,6,7");
        company.addProperty("orderGapsAllowed", true);
        company.addProperty("minVersionANDROID", "1.0.0");
        company.addProperty("deliveryNotificationsEnabled", true);
        company.addProperty("userDeliveryNotificationsEnabled", true);
        company.addProperty("userEndingOrderNotificationsEnabled", true);
        company.addProperty("countryCode", "PL");
        company.addProperty("currencyCode", "PLN");
        company.addProperty("languageCode", "pl");
        company.addProperty("currencySymbol", "zł");
        company.addProperty("timezone", "Europe/Warsaw");
        company.addProperty("locale", "pl-PL");
        company.addProperty("countryCallingCode", "+48");
        JsonObject localization = new JsonObject();
        localization.addProperty("countryCode", "PL");
        localization.addProperty("currencyCode", "PLN");
        localization.addProperty("currencySymbol", "zł");
        localization.addProperty("languageCode", "pl");
        localization.addProperty("countryCallingCode", "+48");
        localization.addProperty("dateFormat", "dd.MM.yyyy");
        localization.addProperty("locale", "pl-PL");
        localization.addProperty("timezone", "Europe/Warsaw");
        company.add("localizationSettings", localization);
        company.addProperty("placeOrderPath", 1);
        company.addProperty("submitOrdersDisabled", false);
        company.addProperty("continueOrdersDisabled", false);
        JsonObject languages = new JsonObject();
        languages.addProperty("defaultLanguage", "pl");
        languages.addProperty("secondLanguage", "en");
        company.add("languages", languages);
        JsonObject callingCodes = new JsonObject();
        JsonObject poland = new JsonObject();
        poland.addProperty("countryCode", "PL");
        poland.addProperty("callingCode", "+48");
        callingCodes.add("PL", poland);
        company.add("countryCallingCodes", callingCodes);
        JsonObject loyalty = new JsonObject();
        // Fit Garrofen runs a loyalty program: 1 point per złoty of an order, 10 points pay 1 złoty.
        boolean loyaltyProgram = catering.code.equals("fit");
        loyalty.addProperty("loyaltyProgramEnabled", loyaltyProgram);
        loyalty.addProperty("orderPointsEnabled", loyaltyProgram);
        loyalty.addProperty("payByPointsEnabled", loyaltyProgram);
        loyalty.addProperty("orderPointsExchangeRate", 1);
        loyalty.addProperty("payByPointsExchangeRate", 10);
        company.add("loyaltyProgram", loyalty);
        company.add("deliveryAreas", AddressRoutes.companyAreas());
        company.addProperty("firstDayOfWeek", 1);
        return company;
    }
}
