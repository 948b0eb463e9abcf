/*
 * Part of the stand-in backend (see StandInBackend): what the home tabs read from the user panel, with its data
 * in memory: each user's further active diets (after the newest order's one that MenuRoutes adds), diets that ended, the
 * catering's discounts and the More menu's switches (polls, contact, calories calculator), and the caterings' news.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static standin.backend.StandInBackend.error;
import static standin.backend.StandInBackend.send;

public final class HomeRoutes {

    private static final ZoneId ZONE = ZoneId.of("Europe/Warsaw");

    private final Map<String, List<JsonObject>> diets = new ConcurrentHashMap<>();
    private final Set<String> ended = ConcurrentHashMap.newKeySet();
    private long nextOrderDietId = 501;

    HomeRoutes() {
        addDiet("demo", "anna", "Vege", "Fit", "2000 kcal");
    }

    /**
     * Gives [login] of the catering [cateringCode] an active diet delivered from yesterday for a week, as a
     * finished order would.
     */
    public synchronized void addDiet(String cateringCode, String login, String dietName, String variant, String calories) {
        long orderDietId = nextOrderDietId++;
        LocalDate today = LocalDate.now(ZONE);
        JsonArray days = new JsonArray();
        JsonArray daysData = new JsonArray();
        for (int i = -1; i < 6; i++) {
            long day = today.plusDays(i).atStartOfDay(ZONE).toInstant().toEpochMilli();
            days.add(day);
            JsonObject dayData = new JsonObject();
            dayData.addProperty("day", day);
            daysData.add(dayData);
        }
        JsonObject diet = new JsonObject();
        diet.addProperty("orderId", 9000 + orderDietId);
        diet.addProperty("dietId", orderDietId % 10);
        diet.addProperty("orderDietId", orderDietId);
        diet.addProperty("dietVariantId", 1);
        diet.addProperty("dietCaloricVariantId", 1);
        diet.addProperty("dietName", dietName);
        diet.addProperty("dietVariantName", variant);
        diet.addProperty("dietCaloricVariantName", calories);
        diet.addProperty("startDate", days.get(0).getAsLong());
        diet.addProperty("endDate", days.get(days.size() - 1).getAsLong());
        diet.addProperty("dateZone", ZONE.getId());
        diet.add("days", days);
        diet.add("daysData", daysData);
        diet.add("image", null);
        diet.addProperty("caloriesDisplayName", calories);
        diet.addProperty("personId", 0);
        diet.addProperty("name", "");
        diet.addProperty("exclusionPrice", 0);
        diet.addProperty("exclusionPricePerDay", 0);
        diets.computeIfAbsent(cateringCode + "/" + login, key -> new ArrayList<>()).add(diet);
    }

    /** Ends every active diet of [login] of the catering [cateringCode], the menu's one too. */
    public synchronized void endDiets(String cateringCode, String login) {
        diets.remove(cateringCode + "/" + login);
        ended.add(cateringCode + "/" + login);
    }

    /** [user]'s further active diets. */
    synchronized List<JsonObject> diets(StandInBackend.User user) {
        String key = user.cateringCode + "/" + user.login;
        return ended.contains(key) ? List.of() : new ArrayList<>(diets.getOrDefault(key, List.of()));
    }

    /** Each catering's news items: catering code, id, title, content (HTML). */
    private static final String[][] NEWS = {
            {"demo", "41", "New autumn menu", "<p>From Monday every diet has three new lunches.</p>"},
            {"fit", "42", "A pickup point in the centre", "<p>Pick up your meals at ul. Zielona 1 from 6:00.</p>"},
    };

    /** Answers GET news/{id} with a news item of [user]'s catering; false leaves other routes to the caller. */
    boolean handle(HttpExchange exchange, StandInBackend.User user, String method, String route) throws IOException {
        if (!method.equals("GET") || !route.startsWith("news/")) {
            return false;
        }
        for (String[] news : NEWS) {
            if (news[0].equals(user.cateringCode) && route.equals("news/" + news[1])) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Long.parseLong(news[1]));
                item.addProperty("title", news[2]);
                item.addProperty("content", news[3]);
                item.add("image", null);
                send(exchange, 200, item);
                return true;
            }
        }
        send(exchange, 404, error("No such news"));
        return true;
    }

    /** Adds [user]'s further active diets, the catering's discounts and the More menu switches to a user panel. */
    synchronized JsonObject withHome(JsonObject userPanel, StandInBackend.User user) {
        String key = user.cateringCode + "/" + user.login;
        JsonArray active = ended.contains(key) || !userPanel.has("activeDiets")
                ? new JsonArray() : userPanel.getAsJsonArray("activeDiets");
        diets.getOrDefault(key, List.of()).forEach(active::add);
        userPanel.add("activeDiets", active);
        JsonObject company = userPanel.getAsJsonObject("company");
        JsonArray discounts = new JsonArray();
        JsonObject discount = new JsonObject();
        discount.addProperty("id", 31);
        discount.addProperty("title", "Spring offer");
        discount.addProperty("content", "10% off every order of 20 days or more");
        discount.add("image", null);
        discounts.add(discount);
        company.add("discountList", discounts);
        company.addProperty("customerAppPollsAvailable", false);
        company.addProperty("customerAppContactAvailable", true);
        company.addProperty("customerAppCaloriesCalculatorAvailable", false);
        company.addProperty("customerAppMenuAvailable", true);
        return userPanel;
    }
}
