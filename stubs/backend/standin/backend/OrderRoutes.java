package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.backend.StandInBackend.error;
import static standin.backend.StandInBackend.send;

/**
 * Stand-in for the backend's order-flow start (not available): the diets on offer, each diet's caloric variants
 * (logged in: diets/{id}/caloric-variants, guest: diets/web/{id}/caloric-variants) and the meal plan variant
 * groups dictionary, seeded in memory; the Sport variant lets the user choose its meals per day. Answers only these
 * routes; everything else falls through.
 */
final class OrderRoutes {

    private static final Pattern CALORIC = Pattern.compile("diets/(web/)?(\\d+)/caloric-variants");
    private static final Pattern DELIVERY_DAYS = Pattern.compile("diets/(\\d+)/delivery-days");

    /** Discounts for longer orders: days from, days to (0 = open), percent off. */
    static final int[][] DISCOUNTS = {{10, 19, 5}, {20, 0, 10}};

    /** Additions: id, name, type, price, max quantity, delivered on Sundays. */
    static final Object[][] ADDITIONS = {
            {1L, "Fresh juice", "DIET", "6.00", 3, true},
            {2L, "Snack box", "CUSTOM_SCHEDULE", "9.50", 2, false},
            {3L, "Cutlery", "ORDER", "2.00", 1, true},
    };

    /** diet id, name, description, price per day, menu type */
    private static final Object[][] DIETS = {
            {1L, "Standard", "Balanced meals for every day", "49.00", "FIXED"},
            {2L, "Vege", "Meat-free meals", "52.00", "ALA_CARTE"},
    };

    /** diet id, variant id, group code, variant name, caloric variant id, kcal, price per day */
    private static final Object[][] CALORIC_VARIANTS = {
            {1L, 11L, "CLASSIC", "Classic", 111L, 1500, "49.00"},
            {1L, 11L, "CLASSIC", "Classic", 112L, 2000, "55.00"},
            {1L, 12L, "SPORT", "Sport", 121L, 2500, "62.00"},
            {2L, 21L, "CLASSIC", "Vege classic", 211L, 1800, "52.00"},
    };

    /** The variant (Sport) whose meals the user chooses per day: its meals (name, dishes, meal id) as the day's menu names them. */
    private static final long MEALS_SELECTION_VARIANT = 12L;
    private static final Object[][] SELECTABLE_MEALS = {{"Breakfast", 1, 1L}, {"Lunch", 1, 2L}};


    /** The caloric variant row of [dietId] with [caloricVariantId], or null (for the order summary's price check). */
    static Object[] caloricVariant(long dietId, long caloricVariantId) {
        for (Object[] row : CALORIC_VARIANTS) {
            if ((Long) row[0] == dietId && (Long) row[4] == caloricVariantId) return row;
        }
        return null;
    }

    static String dietName(long dietId) {
        for (Object[] diet : DIETS) {
            if ((Long) diet[0] == dietId) return (String) diet[1];
        }
        return "";
    }

    /** Handles [route] when it is one of this area's; a logged-in-only route without [user] gets 401. */
    boolean handle(HttpExchange exchange, StandInBackend.User user, String method, String route) throws IOException {
        if (!method.equals("GET")) {
            return false;
        }
        if (route.equals("diets") || route.equals("diets/web")) {
            JsonArray diets = new JsonArray();
            for (Object[] diet : DIETS) {
                JsonObject item = new JsonObject();
                item.addProperty("dietId", (Long) diet[0]);
                item.addProperty("name", (String) diet[1]);
                item.addProperty("description", (String) diet[2]);
                item.addProperty("price", (String) diet[3]);
                item.addProperty("menuType", (String) diet[4]);
                diets.add(item);
            }
            send(exchange, 200, diets);
            return true;
        }
        Matcher days = DELIVERY_DAYS.matcher(route);
        if (days.matches()) {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            Matcher caloricId = Pattern.compile("dietCaloricVariantId=(\\d+)").matcher(query);
            JsonObject body = deliveryDays(Long.parseLong(days.group(1)), caloricId.find() ? Long.parseLong(caloricId.group(1)) : -1);
            Matcher areaId = Pattern.compile("deliveryAreaId=(\\d+)").matcher(query);
            if (body != null && areaId.find()) AddressRoutes.priceForArea(body, Long.parseLong(areaId.group(1)));
            if (body == null) {
                send(exchange, 404, error("No such caloric variant"));
            } else {
                send(exchange, 200, body);
            }
            return true;
        }
        Matcher caloric = CALORIC.matcher(route);
        if (caloric.matches()) {
            if (caloric.group(1) == null && user == null) {
                send(exchange, 401, error("Unauthorized"));
                return true;
            }
            send(exchange, 200, caloricVariants(Long.parseLong(caloric.group(2))));
            return true;
        }
        if (route.equals("dictionaries/MEAL_PLAN_VARIANT_GROUPS/fields-and-items")) {
            JsonArray items = new JsonArray();
            String[][] groups = {{"1", "CLASSIC", "Classic", "Everyday meals"}, {"2", "SPORT", "Sport", "More protein"}};
            for (String[] group : groups) {
                JsonObject item = new JsonObject();
                item.addProperty("dictionaryItemId", Long.parseLong(group[0]));
                item.addProperty("code", group[1]);
                item.addProperty("name", group[2]);
                item.addProperty("description", group[3]);
                items.add(item);
            }
            JsonObject body = new JsonObject();
            body.add("items", items);
            send(exchange, 200, body);
            return true;
        }
        return false;
    }

    private JsonObject caloricVariants(long dietId) {
        JsonArray variants = new JsonArray();
        JsonObject current = null;
        for (Object[] row : CALORIC_VARIANTS) {
            if ((Long) row[0] != dietId) {
                continue;
            }
            if (current == null || current.get("dietVariantId").getAsLong() != (Long) row[1]) {
                current = new JsonObject();
                current.addProperty("dietVariantId", (Long) row[1]);
                current.addProperty("groupCode", (String) row[2]);
                current.addProperty("name", (String) row[3]);
                current.add("dietCaloricVariants", new JsonArray());
                if ((Long) row[1] == MEALS_SELECTION_VARIANT) {
                    current.addProperty("mealsSelectionEnabled", true);
                    current.add("dietVariantMeals", variantMeals((Long) row[1]));
                }
                variants.add(current);
            }
            JsonObject calories = new JsonObject();
            calories.addProperty("dietCaloricVariantId", (Long) row[4]);
            calories.addProperty("calories", (Integer) row[5]);
            calories.addProperty("price", (String) row[6]);
            current.getAsJsonArray("dietCaloricVariants").add(calories);
        }
        JsonObject body = new JsonObject();
        body.addProperty("dietId", dietId);
        body.add("dietVariants", variants);
        return body;
    }

    /** The meals of the variant [dietVariantId] whose dishes are picked (the meal selection variant's); none for another. */
    static JsonArray variantMeals(long dietVariantId) {
        JsonArray meals = new JsonArray();
        for (Object[] meal : dietVariantId == MEALS_SELECTION_VARIANT ? SELECTABLE_MEALS : new Object[0][]) {
            JsonObject item = new JsonObject();
            item.addProperty("name", (String) meal[0]);
            item.addProperty("numberOfDishes", (Integer) meal[1]);
            item.addProperty("mealId", (Long) meal[2]);
            meals.add(item);
        }
        return meals;
    }

    /**
     * A caloric variant's price per day with the discounts, additions and the one order period (manual choice,
     * starting Monday to Friday, 3 to 40 days); the next two days can no longer be ordered.
     */
    private JsonObject deliveryDays(long dietId, long caloricVariantId) {
        Object[] variant = null;
        for (Object[] row : CALORIC_VARIANTS) {
            if ((Long) row[0] == dietId && (Long) row[4] == caloricVariantId) variant = row;
        }
        if (variant == null) return null;
        JsonObject body = new JsonObject();
        JsonArray additions = new JsonArray();
        String[] weekdays = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        for (Object[] row : ADDITIONS) {
            JsonObject addition = new JsonObject();
            addition.addProperty("additionId", (Long) row[0]);
            addition.addProperty("name", (String) row[1]);
            addition.addProperty("description", row[1] + " with every delivery");
            addition.addProperty("type", (String) row[2]);
            addition.addProperty("price", (String) row[3]);
            addition.addProperty("maxQuantity", (Integer) row[4]);
            for (String day : weekdays) addition.addProperty("availableOn" + day, !day.equals("Sunday") || (Boolean) row[5]);
            additions.add(addition);
        }
        body.add("additions", additions);
        JsonArray discounts = new JsonArray();
        for (int i = 0; i < DISCOUNTS.length; i++) {
            JsonObject discount = new JsonObject();
            discount.addProperty("discountId", i + 1);
            discount.addProperty("percent", DISCOUNTS[i][2]);
            discount.addProperty("daysMin", DISCOUNTS[i][0]);
            if (DISCOUNTS[i][1] > 0) discount.addProperty("daysMax", DISCOUNTS[i][1]);
            discounts.add(discount);
        }
        body.add("discounts", discounts);
        body.addProperty("price", (String) variant[6]);
        body.addProperty("testUsed", false);
        body.addProperty("dietName", (String) DIETS[(int) dietId - 1][1]);
        body.addProperty("dietVariantName", (String) variant[3]);
        body.addProperty("calories", (Integer) variant[5]);
        body.addProperty("caloriesDisplayName", variant[5] + " kcal");
        body.addProperty("daysBlockedCount", 2);
        body.addProperty("saturdayOrdersAvailable", true);
        body.addProperty("sundayOrdersAvailable", true);
        body.add("daysExcluded", new JsonArray());
        JsonObject period = new JsonObject();
        period.addProperty("orderPeriodId", 1);
        period.addProperty("name", "Flexible");
        period.addProperty("selectionType", "MANUAL");
        for (String day : weekdays) {
            period.addProperty("select" + day, true);
            period.addProperty("startOn" + day, !day.startsWith("S"));
        }
        period.addProperty("editable", true);
        period.addProperty("lockUncheckedDays", false);
        period.addProperty("testOrder", false);
        period.addProperty("orderGapsAllowed", true);
        period.addProperty("minOrderDays", 3);
        period.addProperty("maxOrderDays", 40);
        JsonArray periods = new JsonArray();
        periods.add(period);
        body.add("orderPeriods", periods);
        return body;
    }

}
