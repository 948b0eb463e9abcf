/*
 * Part of the stand-in backend (see StandInBackend): the menu tab's routes of a catering endpoint, with their
 * data in memory. Every user's first active diet (the user panel's activeDiets) is the newest order's diet, on its
 * days as OrdersRoutes holds them (a postponed day on its new date); HomeRoutes adds further ones. Each day of every
 * active diet has a breakfast with two dishes to choose from and a lunch with one. Chosen dishes are kept per meal
 * of the day, so a reloaded menu shows them. Past days' menus can be rated: a dish's stars and comment are kept and
 * come back with its menu.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import static standin.backend.StandInBackend.body;
import static standin.backend.StandInBackend.error;
import static standin.backend.StandInBackend.query;
import static standin.backend.StandInBackend.send;

final class MenuRoutes {

    static final String ZONE = "Europe/Warsaw";
    static final int DAYS = 7;
    /** The active diet: name, variant, calories, calories' display name; and its diet, variant and caloric ids. */
    static final String[] DIET = {"Balance", "Standard", "1500", "1500 kcal"};
    static final long[] DIET_IDS = {1, 11, 111};
    /** Per meal: name, then its dishes as name, kcal, protein, fat, carbohydrates, ingredients, allergens. */
    private static final String[][][] MEALS = {
            {{"Breakfast"},
                    {"Porridge with berries", "420", "12,5", "9", "68", "oats, milk, blueberries", "milk, gluten"},
                    {"Scrambled eggs on toast", "510", "24", "28", "35", "eggs, butter, rye bread", "eggs, gluten"}},
            {{"Lunch"},
                    {"Chicken with rice", "650", "45", "15", "80", "chicken, rice, carrot", "celery"}},
    };

    /** Chosen dish schedule id per order day meal id. */
    private final Map<Long, Long> chosen = new ConcurrentHashMap<>();
    /** The rating (the request: rating, comment) per dish schedule id. */
    private final Map<Long, JsonObject> ratings = new ConcurrentHashMap<>();
    private final OrdersRoutes ordersRoutes;
    private final HomeRoutes homeRoutes;

    MenuRoutes(OrdersRoutes ordersRoutes, HomeRoutes homeRoutes) {
        this.ordersRoutes = ordersRoutes;
        this.homeRoutes = homeRoutes;
    }

    /** Adds [user]'s active diet to a user panel. */
    JsonObject withActiveDiets(JsonObject userPanel, StandInBackend.User user) {
        JsonArray days = new JsonArray();
        days(user, orderDietId(user)).keySet().forEach(days::add);
        JsonObject diet = new JsonObject();
        diet.addProperty("orderId", user.id * 1000 + OrdersRoutes.ORDERS_PER_USER); // the newest of OrdersRoutes' orders
        diet.addProperty("dietId", DIET_IDS[0]);
        diet.addProperty("orderDietId", orderDietId(user));
        diet.addProperty("dietVariantId", DIET_IDS[1]);
        diet.addProperty("dietCaloricVariantId", DIET_IDS[2]);
        diet.addProperty("dietName", DIET[0]);
        diet.addProperty("dietVariantName", DIET[1]);
        diet.addProperty("dietCaloricVariantName", DIET[3]);
        diet.addProperty("startDate", days.get(0).getAsLong());
        diet.addProperty("endDate", days.get(days.size() - 1).getAsLong());
        diet.addProperty("dateZone", ZONE);
        diet.add("days", days);
        diet.add("daysData", new JsonArray());
        diet.add("image", null);
        diet.addProperty("caloriesDisplayName", DIET[3]);
        diet.addProperty("personId", user.id);
        diet.addProperty("name", user.firstName + " " + user.lastName);
        diet.addProperty("exclusionPrice", 0);
        diet.addProperty("exclusionPricePerDay", 0);
        JsonArray diets = new JsonArray();
        diets.add(diet);
        userPanel.add("activeDiets", diets);
        return userPanel;
    }

    /** The dish schedule id chosen for a meal of a day, or null. */
    Long chosenDish(long orderDayMealId) {
        return chosen.get(orderDayMealId);
    }

    boolean handle(HttpExchange exchange, StandInBackend.User user, String method, String route) throws IOException {
        String[] parts = route.split("/");
        if (method.equals("GET") && parts.length == 4 && route.startsWith("diets/dietetic-menu/order-diet/")) {
            long orderDietId = Long.parseLong(parts[3]);
            String menuDate = query(exchange).get("menuDate");
            Integer number = menuDate == null ? null : days(user, orderDietId).get(Long.parseLong(menuDate));
            if (number == null) {
                send(exchange, 404, error("No menu for this day"));
            } else {
                send(exchange, 200, menu(orderDietId, number));
            }
            return true;
        }
        if (method.equals("PUT") && parts.length == 5 && route.startsWith("diets/select-dish/") && parts[3].equals("order-day-meal")) {
            long dishScheduleId = Long.parseLong(parts[2]);
            long orderDayMealId = Long.parseLong(parts[4]);
            if (dishScheduleId / 10 != orderDayMealId || !isDayOf(user, orderDayMealId)
                    || (int) (dishScheduleId % 10) >= meal(orderDayMealId).length - 1) {
                send(exchange, 400, error("This dish is not on this meal"));
                return true;
            }
            chosen.put(orderDayMealId, dishScheduleId);
            send(exchange, 200, dish(orderDayMealId, (int) (dishScheduleId % 10), (int) (orderDayMealId % 1000 / 10)));
            return true;
        }
        if (method.equals("POST") && parts.length == 5 && route.startsWith("diets/rate-dish/") && parts[3].equals("order-day-meal")) {
            long dishScheduleId = Long.parseLong(parts[2]);
            long orderDayMealId = Long.parseLong(parts[4]);
            JsonObject rating = new Gson().fromJson(body(exchange), JsonObject.class);
            int stars = rating.has("rating") ? rating.get("rating").getAsInt() : 0;
            if (dishScheduleId / 10 != orderDayMealId || !isDayOf(user, orderDayMealId)
                    || (int) (dishScheduleId % 10) >= meal(orderDayMealId).length - 1 || orderDayMealId % 1000 / 10 != 0) {
                send(exchange, 400, error("This dish can't be rated"));
            } else if (stars < 1 || stars > 5) {
                send(exchange, 400, error("A rating has one to five stars"));
            } else {
                ratings.put(dishScheduleId, rating);
                send(exchange, 200, null);
            }
            return true;
        }
        return false;
    }

    /** The diet of the user's newest order in OrdersRoutes (its orderId * 10 + 1). */
    private static long orderDietId(StandInBackend.User user) {
        return (user.id * 1000 + OrdersRoutes.ORDERS_PER_USER) * 10 + 1;
    }

    /**
     * The days of [user]'s active diet [orderDietId] (midnight in the diet's zone), each with the number its meals'
     * ids carry (0 is yesterday's delivered day): the newest order's days by their order day (a postponed day keeps
     * its number and its picks), a further diet's days in turn. Empty for a diet that is not the user's.
     */
    private TreeMap<Long, Integer> days(StandInBackend.User user, long orderDietId) {
        TreeMap<Long, Integer> days = new TreeMap<>();
        if (orderDietId == orderDietId(user)) {
            for (JsonObject day : ordersRoutes.days(user, orderDietId / 10)) {
                long midnight = Instant.ofEpochMilli(day.get("day").getAsLong()).atZone(ZoneId.of(ZONE)).toLocalDate()
                        .atStartOfDay(ZoneId.of(ZONE)).toInstant().toEpochMilli();
                days.put(midnight, (int) (day.get("orderDayId").getAsLong() % 100));
            }
        }
        for (JsonObject diet : homeRoutes.diets(user)) {
            if (diet.get("orderDietId").getAsLong() == orderDietId) {
                JsonArray list = diet.getAsJsonArray("days");
                for (int i = 0; i < list.size(); i++) days.put(list.get(i).getAsLong(), i);
            }
        }
        return days;
    }

    /** Whether the meal [orderDayMealId] is on a day of one of [user]'s active diets. */
    private boolean isDayOf(StandInBackend.User user, long orderDayMealId) {
        return days(user, orderDayMealId / 1000).containsValue((int) (orderDayMealId % 1000 / 10));
    }

    private static String[][] meal(long orderDayMealId) {
        return MEALS[(int) (orderDayMealId % 10)];
    }

    private JsonObject menu(long orderDietId, int dayIndex) {
        JsonArray meals = new JsonArray();
        for (int m = 0; m < MEALS.length; m++) {
            long orderDayMealId = orderDietId * 1000 + dayIndex * 10 + m;
            JsonArray dishes = new JsonArray();
            for (int d = 0; d < MEALS[m].length - 1; d++) {
                dishes.add(dish(orderDayMealId, d, dayIndex));
            }
            JsonObject meal = new JsonObject();
            meal.addProperty("dietVariantMealId", m + 1);
            meal.addProperty("orderDayMealId", orderDayMealId);
            meal.addProperty("mealId", m + 1);
            meal.addProperty("availableForDishChange", dayIndex > 1);
            meal.add("dishes", dishes);
            meal.addProperty("hasSelectedDish", true);
            meal.addProperty("name", MEALS[m][0][0]);
            meal.addProperty("sortOrder", m + 1);
            meals.add(meal);
        }
        JsonObject menu = new JsonObject();
        menu.add("dietVariantMeals", meals);
        menu.addProperty("showIngredientsAndAllergensInMenu", "ALLERGENS_AND_INGREDIENTS");
        menu.addProperty("reviewable", dayIndex == 0);
        menu.addProperty("showDishPhotosInMenu", false);
        return menu;
    }

    /** The [index]th dish of a meal; the first one is served unless the user chose another. */
    private JsonObject dish(long orderDayMealId, int index, int dayIndex) {
        String[] data = meal(orderDayMealId)[index + 1];
        long dishScheduleId = orderDayMealId * 10 + index;
        JsonObject description = new JsonObject();
        description.addProperty("dishName", data[0]);
        description.addProperty("calories_kcal", data[1]);
        description.addProperty("protein", data[2]);
        description.addProperty("fat", data[3]);
        description.addProperty("carbohydrates", data[4]);
        description.addProperty("ingredientsName", data[5]);
        description.addProperty("allergens", data[6]);
        description.add("photo", null);
        for (String flag : List.of("glutenFree", "dairyFree", "vegetarian", "vegan", "fish", "meat", "sweet", "spicy", "eatCold")) {
            description.addProperty(flag, false);
        }
        description.addProperty("eatHot", true);
        JsonObject dish = new JsonObject();
        dish.addProperty("dishScheduleId", dishScheduleId);
        dish.add("dish", description);
        dish.addProperty("selected", chosen.getOrDefault(orderDayMealId, orderDayMealId * 10) == dishScheduleId);
        dish.addProperty("selectionType", "SINGLE_SELECT");
        dish.addProperty("selectionCount", 0);
        dish.addProperty("maxSelectCount", 1);
        JsonObject rating = ratings.get(dishScheduleId);
        dish.addProperty("reviewed", rating != null);
        dish.add("rating", rating == null ? null : rating.get("rating"));
        dish.add("comment", rating == null ? null : rating.get("comment"));
        dish.add("reply", null);
        return dish;
    }

}
