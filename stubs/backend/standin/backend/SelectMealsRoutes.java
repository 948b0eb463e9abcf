/*
 * Part of the stand-in backend (see StandInBackend): the order menu of one day that the meal selection screen
 * loads, GET diets/{dietId}/variants/{dietVariantId}/calories/{dietVariantCaloriesId}/menu?date=&companyId=,
 * with its data in memory. Diets 1 (Standard) and 2 (Vege) have a breakfast and a lunch, two dishes each (the
 * first is the default); the dishes change with the date. Other diets or a missing date answer 404.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;

import static standin.backend.StandInBackend.send;

final class SelectMealsRoutes {

    private static final String[][] BREAKFASTS = {{"Oat porridge", "Omelette"}, {"Pancakes with jam", "Granola with yogurt"}};
    private static final String[][] LUNCHES = {{"Chicken with rice", "Beef stew"}, {"Lentil curry", "Bean chili"}};


    /** Handles [route] when it is the day's order menu. */
    boolean handle(HttpExchange exchange, String method, String route) throws IOException {
        String[] parts = route.split("/");
        if (!method.equals("GET") || parts.length != 7 || !parts[0].equals("diets") || !parts[2].equals("variants")
                || !parts[4].equals("calories") || !parts[6].equals("menu")) {
            return false;
        }
        String query = exchange.getRequestURI().getRawQuery();
        String date = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("date=")) {
                date = pair.substring(5);
            }
        }
        long dietId = Long.parseLong(parts[1]);
        if ((dietId != 1 && dietId != 2) || date == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "No menu");
            send(exchange, 404, error);
            return true;
        }
        int shift = (int) (LocalDate.parse(date).toEpochDay() % 2);
        JsonArray meals = new JsonArray();
        meals.add(meal(1, "Breakfast", BREAKFASTS[shift], dietId * 1000 + shift * 10));
        meals.add(meal(2, "Lunch", LUNCHES[(int) dietId - 1], dietId * 1000 + shift * 10 + 5));
        JsonObject body = new JsonObject();
        body.add("meals", meals);
        body.addProperty("showDishPhotosInMenu", false);
        body.addProperty("showIngredientsAndAllergensInMenu", "ALLERGENS_AND_INGREDIENTS");
        send(exchange, 200, body);
        return true;
    }

    private static JsonObject meal(long mealId, String name, String[] dishNames, long firstScheduleId) {
        JsonArray schedules = new JsonArray();
        for (int i = 0; i < dishNames.length; i++) {
            JsonObject dish = new JsonObject();
            dish.addProperty("dishName", dishNames[i]);
            dish.addProperty("caloriesKcal", "450,5");
            dish.addProperty("carbohydrates", "50");
            dish.addProperty("fiber", "5");
            dish.addProperty("fat", "10");
            dish.addProperty("protein", "20");
            dish.addProperty("ingredients", "seasonal ingredients");
            dish.addProperty("allergens", "gluten");
            for (String flag : new String[]{"glutenFree", "dairyFree", "vegetarian", "vegan", "fish", "meat", "sweet", "spicy", "eatHot", "eatCold", "chefsSpecial"}) {
                dish.addProperty(flag, false);
            }
            JsonObject schedule = new JsonObject();
            schedule.add("dish", dish);
            schedule.addProperty("dishScheduleId", firstScheduleId + i);
            schedule.addProperty("defaultDish", i == 0);
            schedules.add(schedule);
        }
        JsonObject meal = new JsonObject();
        meal.addProperty("mealId", mealId);
        meal.addProperty("dietVariantMealId", 100 + mealId);
        meal.addProperty("name", name);
        meal.add("dishSchedules", schedules);
        return meal;
    }

}
