/*
 * Part of the stand-in backend (see StandInBackend): the public menu preview catalogue of a catering
 * (menu-preview/{code}/diets, menu-schedules and meals), with its data in memory. The diets, variants and caloric
 * variants are those the order flow offers (OrderRoutes); each diet has one daily changing menu schedule from today
 * for five days; a day's meals depend on the diet, the date and the caloric variant (2000 kcal and more: large
 * portions). No session is needed.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

import static standin.backend.StandInBackend.query;
import static standin.backend.StandInBackend.send;

final class MenuPreviewRoutes {

    private static final int DAYS = 5;
    /** diet id, name, sort order, then per variant: variant id, name, then caloric variant id and kcal pairs */
    private static final Object[][][] DIETS = {
            {{1L, "Standard", 1L}, {11L, "Classic", 111L, 1500, 112L, 2000}, {12L, "Sport", 121L, 2500}},
            {{2L, "Vege", 2L}, {21L, "Vege classic", 211L, 1800}},
    };
    private static final String[] BREAKFASTS = {"Oat porridge", "Pancakes with jam", "Omelette", "Granola with yogurt", "Avocado toast"};
    private static final String[] LUNCHES = {"Chicken with rice", "Beef stew", "Salmon with potatoes", "Pasta bolognese", "Turkey curry"};
    private static final String[] VEGE_LUNCHES = {"Lentil curry", "Vegetable lasagne", "Falafel bowl", "Mushroom risotto", "Bean chili"};


    /** Handles [route] when it is a menu preview route. */
    boolean handle(HttpExchange exchange, String method, String route) throws IOException {
        String[] parts = route.split("/");
        if (!method.equals("GET") || parts.length != 3 || !parts[0].equals("menu-preview")) {
            return false;
        }
        if (parts[2].equals("diets")) {
            send(exchange, 200, diets());
        } else if (parts[2].equals("menu-schedules")) {
            send(exchange, 200, schedules());
        } else if (parts[2].equals("meals")) {
            meals(exchange);
        } else {
            return false;
        }
        return true;
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneId.of(MenuRoutes.ZONE));
    }

    private JsonArray diets() {
        JsonArray diets = new JsonArray();
        for (Object[][] row : DIETS) {
            JsonObject diet = new JsonObject();
            long dietId = (Long) row[0][0];
            diet.addProperty("dietId", dietId);
            diet.addProperty("name", (String) row[0][1]);
            diet.addProperty("sortOrder", (Long) row[0][2]);
            diet.addProperty("showDietVariantSelection", true);
            diet.addProperty("menuType", "DAILY_CHANGING_MENU");
            diet.addProperty("menuScheduleId", 500 + dietId);
            JsonArray variants = new JsonArray();
            for (int v = 1; v < row.length; v++) {
                JsonObject variant = new JsonObject();
                variant.addProperty("dietVariantId", (Long) row[v][0]);
                variant.addProperty("name", (String) row[v][1]);
                variant.addProperty("showPortionSizeSelection", true);
                JsonArray caloric = new JsonArray();
                for (int c = 2; c < row[v].length; c += 2) {
                    JsonObject item = new JsonObject();
                    item.addProperty("dietCaloricVariantId", (Long) row[v][c]);
                    item.addProperty("displayName", row[v][c + 1] + " kcal");
                    caloric.add(item);
                }
                variant.add("caloricVariants", caloric);
                variants.add(variant);
            }
            diet.add("dietVariants", variants);
            diets.add(diet);
        }
        return diets;
    }

    private JsonArray schedules() {
        JsonArray schedules = new JsonArray();
        for (Object[][] row : DIETS) {
            long dietId = (Long) row[0][0];
            JsonObject schedule = new JsonObject();
            JsonArray dates = new JsonArray();
            for (int i = 0; i < DAYS; i++) {
                dates.add(today().plusDays(i).toString());
            }
            schedule.addProperty("menuScheduleId", 500 + dietId);
            schedule.addProperty("name", row[0][1] + " menu");
            schedule.add("menuDatesAsString", dates);
            schedule.addProperty("dateFromAsString", today().toString());
            schedule.addProperty("dateToAsString", today().plusDays(DAYS - 1).toString());
            schedule.addProperty("menuType", "DAILY_CHANGING_MENU");
            schedule.addProperty("dietId", dietId);
            schedules.add(schedule);
        }
        return schedules;
    }

    private void meals(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        long dietId = Long.parseLong(query.getOrDefault("dietId", "0"));
        Integer kcal = kcal(dietId, Long.parseLong(query.getOrDefault("dietCaloricVariantId", "0")));
        String date = query.get("menuDate");
        JsonArray content = new JsonArray();
        if (kcal != null && date != null) {
            int day = (int) (LocalDate.parse(date).toEpochDay() - today().toEpochDay());
            if (day >= 0 && day < DAYS) {
                String suffix = kcal >= 2000 ? " (large)" : "";
                content.add(meal("Breakfast", 1, BREAKFASTS[day] + suffix, kcal * 3 / 10));
                content.add(meal("Lunch", 2, (dietId == 2 ? VEGE_LUNCHES : LUNCHES)[day] + suffix, kcal * 4 / 10));
            }
        }
        JsonObject body = new JsonObject();
        body.add("content", content);
        send(exchange, 200, body);
    }

    /** The kcal of [caloricVariantId] when it belongs to [dietId], else null. */
    private static Integer kcal(long dietId, long caloricVariantId) {
        for (Object[][] row : DIETS) {
            if ((Long) row[0][0] != dietId) {
                continue;
            }
            for (int v = 1; v < row.length; v++) {
                for (int c = 2; c < row[v].length; c += 2) {
                    if ((Long) row[v][c] == caloricVariantId) {
                        return (Integer) row[v][c + 1];
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject meal(String name, long sortOrder, String dishName, int kcal) {
        JsonObject dish = new JsonObject();
        dish.addProperty("dishName", dishName);
        dish.addProperty("ingredientsName", "seasonal ingredients");
        dish.addProperty("calories_kcal", String.valueOf(kcal));
        dish.addProperty("protein", "20");
        dish.addProperty("fat", "10");
        dish.addProperty("carbohydrates", "50");
        dish.addProperty("fiber", "5");
        dish.addProperty("allergens", "gluten");
        dish.addProperty("photo", "");
        for (String flag : new String[]{"glutenFree", "dairyFree", "vegetarian", "vegan", "fish", "meat", "sweet", "spicy", "chefsSpecial", "eatHot", "eatCold"}) {
            dish.addProperty(flag, false);
        }
        dish.addProperty("description", "");
        JsonArray dishes = new JsonArray();
        dishes.add(dish);
        JsonObject meal = new JsonObject();
        meal.addProperty("mealName", name);
        meal.addProperty("sortOrder", sortOrder);
        meal.add("dishes", dishes);
        meal.addProperty("showIngredientsAndAllergensInMenu", "ALLERGENS_AND_INGREDIENTS");
        meal.addProperty("showDishPhotosInMenu", false);
        return meal;
    }

}
