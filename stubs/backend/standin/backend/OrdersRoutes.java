/*
 * Part of the stand-in backend (see StandInBackend): the orders routes of a catering endpoint with their data in
 * memory: the user's orders (paged), one order's details with its diet and delivery days, the dates a day may
 * move to, moving (postponing) a day, and changing one day's address or pickup point. A change shows on the
 * next read.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.backend.StandInBackend.body;
import static standin.backend.StandInBackend.error;
import static standin.backend.StandInBackend.query;
import static standin.backend.StandInBackend.send;

final class OrdersRoutes {

    static final long DAY = 86_400_000L;
    static final int ORDERS_PER_USER = 13;
    static final int DAYS_PER_ORDER = 5;
    /** The days an order day may move to: the few days after its order's last day. */
    static final int MOVE_CHOICES = 3;

    private final Gson gson = new Gson();
    private final Map<Long, List<JsonObject>> orders = new ConcurrentHashMap<>();

    /** Answers [route] when it is one of these routes; false leaves it to the caller. */
    boolean handle(HttpExchange exchange, StandInBackend.User user, String method, String route) throws IOException {
        List<JsonObject> mine = ordersOf(user);
        synchronized (mine) {
            String[] parts = route.split("/");
            if (method.equals("GET") && route.equals("orders")) {
                Map<String, String> query = query(exchange);
                int page = Integer.parseInt(query.getOrDefault("page", "0"));
                int size = Integer.parseInt(query.getOrDefault("size", "10"));
                JsonArray result = new JsonArray();
                for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
                    result.add(listEntry(mine.get(i)));
                }
                send(exchange, 200, result);
            } else if (method.equals("GET") && parts.length == 2 && parts[0].equals("orders")) {
                JsonObject order = order(mine, Long.parseLong(parts[1]));
                send(exchange, order == null ? 404 : 200, order == null ? error("No such order") : order);
            } else if (method.equals("GET") && parts.length == 4 && route.startsWith("orders/days/") && parts[3].equals("canceled-dates")) {
                JsonObject day = day(mine, Long.parseLong(parts[2]));
                if (day == null) {
                    send(exchange, 404, error("No such order day"));
                } else {
                    JsonObject dates = new JsonObject();
                    dates.add("dates", gson.toJsonTree(moveChoices(orderOfDay(mine, day))));
                    send(exchange, 200, dates);
                }
            } else if (method.equals("PUT") && route.equals("orders/days/move")) {
                move(exchange, mine);
            } else if (method.equals("PUT") && parts.length == 4 && route.startsWith("orders/days/") && parts[3].equals("address")) {
                changeAddress(exchange, mine, Long.parseLong(parts[2]));
            } else {
                return false;
            }
        }
        return true;
    }

    private void move(HttpExchange exchange, List<JsonObject> mine) throws IOException {
        JsonObject request = gson.fromJson(body(exchange), JsonObject.class);
        JsonObject day = day(mine, request.get("orderDayId").getAsLong());
        long newDay = request.get("newDay").getAsLong();
        if (day == null) {
            send(exchange, 404, error("No such order day"));
        } else if (!day.get("availableForCancel").getAsBoolean()) {
            send(exchange, 400, error("This delivery day can no longer be moved"));
        } else if (!moveChoices(orderOfDay(mine, day)).contains(newDay)) {
            send(exchange, 400, error("The delivery can't be moved to this day"));
        } else {
            JsonObject order = orderOfDay(mine, day);
            // The delivery now comes on its new date, as a live day.
            day.addProperty("day", newDay);
            for (JsonElement diet : order.getAsJsonArray("diets")) {
                JsonArray days = diet.getAsJsonObject().getAsJsonArray("days");
                List<JsonObject> sorted = new ArrayList<>();
                days.forEach(it -> sorted.add(it.getAsJsonObject()));
                sorted.sort(Comparator.comparingLong(it -> it.get("day").getAsLong()));
                JsonArray sortedDays = new JsonArray();
                sorted.forEach(sortedDays::add);
                diet.getAsJsonObject().add("days", sortedDays);
                diet.getAsJsonObject().addProperty("dateFrom", sorted.get(0).get("day").getAsLong());
                diet.getAsJsonObject().addProperty("dateTo", sorted.get(sorted.size() - 1).get("day").getAsLong());
            }
            JsonObject diet = order.getAsJsonArray("diets").get(0).getAsJsonObject();
            order.addProperty("beginDate", diet.get("dateFrom").getAsLong());
            order.addProperty("endDate", diet.get("dateTo").getAsLong());
            send(exchange, 200, null);
        }
    }

    private void changeAddress(HttpExchange exchange, List<JsonObject> mine, long orderDayId) throws IOException {
        JsonObject request = gson.fromJson(body(exchange), JsonObject.class);
        JsonObject day = day(mine, orderDayId);
        if (day == null) {
            send(exchange, 404, error("No such order day"));
        } else if (!day.get("availableForAddressChange").getAsBoolean()) {
            send(exchange, 400, error("The address of this day can no longer be changed"));
        } else if (request.has("pickupPointId") && !request.get("pickupPointId").isJsonNull()) {
            JsonObject point = null;
            for (JsonElement candidate : AddressRoutes.pickupPoints()) {
                if (candidate.getAsJsonObject().get("pickupPointId").getAsLong() == request.get("pickupPointId").getAsLong()) {
                    point = candidate.getAsJsonObject();
                }
            }
            if (point == null) {
                send(exchange, 400, error("No such pickup point"));
                return;
            }
            day.add("pickupPoint", point);
            day.addProperty("placeOfDelivery", "PICKUP_POINT");
            send(exchange, 200, null);
        } else {
            JsonElement id = request.get("userAddressId");
            String[] address = id == null || id.isJsonNull() ? null : ADDRESSES.get(id.getAsLong());
            if (address == null) {
                send(exchange, 400, error("No such address"));
                return;
            }
            setAddress(day, id.getAsLong(), address);
            day.add("pickupPoint", null);
            day.addProperty("placeOfDelivery", "DOOR");
            send(exchange, 200, null);
        }
    }

    // ---- data ----

    static final long PICKUP_POINT_ID = 501;
    /** The saved addresses the users may pick for a day: id to street, building, apartment, postcode, city. */
    static final Map<Long, String[]> ADDRESSES = new LinkedHashMap<>();

    static {
        ADDRESSES.put(301L, new String[]{"Marszałkowska", "10", "5", "00-590", "Warszawa"});
        ADDRESSES.put(302L, new String[]{"Prosta", "51", "", "00-838", "Warszawa"});
    }

    /** Adds a newly placed [order] as [user]'s newest (order summary). */
    void add(StandInBackend.User user, JsonObject order) {
        List<JsonObject> mine = ordersOf(user);
        synchronized (mine) {
            mine.add(0, order);
        }
    }

    /** Whether [user] has the order [orderId]. */
    boolean has(StandInBackend.User user, long orderId) {
        List<JsonObject> mine = ordersOf(user);
        synchronized (mine) {
            return order(mine, orderId) != null;
        }
    }

    void setPaymentState(StandInBackend.User user, long orderId, String paymentState) {
        List<JsonObject> mine = ordersOf(user);
        synchronized (mine) {
            JsonObject order = order(mine, orderId);
            if (order != null) order.addProperty("paymentState", paymentState);
        }
    }

    /** The days of [user]'s order [orderId]'s diet as held now (a moved day on its new date); none without the order. */
    List<JsonObject> days(StandInBackend.User user, long orderId) {
        List<JsonObject> mine = ordersOf(user);
        List<JsonObject> days = new ArrayList<>();
        synchronized (mine) {
            JsonObject order = order(mine, orderId);
            if (order != null) {
                order.getAsJsonArray("diets").get(0).getAsJsonObject().getAsJsonArray("days").forEach(day -> days.add(day.getAsJsonObject().deepCopy()));
            }
        }
        return days;
    }

    private List<JsonObject> ordersOf(StandInBackend.User user) {
        return orders.computeIfAbsent(user.id, id -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < ORDERS_PER_USER; i++) {
                list.add(seedOrder(user, i));
            }
            return list;
        });
    }

    /** 10:00 UTC yesterday (in the diets' zone): the first delivery day of the newest order. */
    private static long firstDay() {
        return LocalDate.now(ZoneId.of(MenuRoutes.ZONE)).minusDays(1).atTime(10, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    /**
     * Order [index] of [user] (0 = newest): one diet of five days a week apart from the next order's. The newest is
     * the user panel's active diet (MenuRoutes): the same diet, its week of days and owner.
     */
    private JsonObject seedOrder(StandInBackend.User user, int index) {
        long orderId = user.id * 1000 + (ORDERS_PER_USER - index);
        long begin = firstDay() - index * 7 * DAY;
        int dayCount = index == 0 ? MenuRoutes.DAYS : DAYS_PER_ORDER;
        String[] names = index == 0 ? MenuRoutes.DIET : new String[]{"Keto", "Standard", "1500", "1500 kcal"};
        long[] ids = index == 0 ? MenuRoutes.DIET_IDS : new long[]{11, 12, 13};
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("companyOrderId", 9000 + orderId);
        order.addProperty("orderDate", begin - 3 * DAY);
        order.addProperty("beginDate", begin);
        order.addProperty("endDate", begin + (dayCount - 1) * DAY);
        order.addProperty("numberOfDays", dayCount);
        order.addProperty("price", 250.0 + index);
        order.addProperty("discountedPrice", 250.0 + index);
        order.addProperty("deliveryCost", 0);
        order.addProperty("paymentState", index == 0 ? "UNPAID" : "PAID");
        order.addProperty("orderState", index == 0 ? "NEW" : "FINISHED");
        order.addProperty("placeOfDelivery", "DOOR");
        order.addProperty("deliveryDay", "SAME_DAY");
        order.addProperty("deliveryHours", "6:00 - 8:00");
        order.addProperty("daysBlockedForAddressChange", 1);
        order.addProperty("daysBlockedForDeliveryCancel", 1);
        order.addProperty("userAddressId", 301);
        String[] home = ADDRESSES.get(301L);
        setAddress(order, 301, home);
        JsonObject userAddress = new JsonObject();
        userAddress.addProperty("userAddressId", 301);
        order.add("userAddress", userAddress);
        JsonObject diet = new JsonObject();
        diet.addProperty("orderDietId", orderId * 10 + 1);
        diet.addProperty("dietId", ids[0]);
        diet.addProperty("dietName", names[0]);
        diet.addProperty("dietVariantId", ids[1]);
        diet.addProperty("dietVariantName", names[1]);
        diet.addProperty("dietCaloricVariantId", ids[2]);
        diet.addProperty("calories", names[2]);
        diet.addProperty("caloriesDisplayName", names[3]);
        diet.addProperty("dateFrom", begin);
        diet.addProperty("dateTo", begin + (dayCount - 1) * DAY);
        diet.addProperty("price", 250.0 + index);
        diet.addProperty("pricePerDay", 50.0);
        diet.addProperty("mealsSelectionEnabled", false);
        diet.add("dietVariantMeals", new JsonArray());
        diet.addProperty("personId", user.id);
        diet.addProperty("name", user.firstName + " " + user.lastName);
        diet.addProperty("exclusionPrice", 0);
        diet.addProperty("exclusionPricePerDay", 0);
        JsonArray additions = new JsonArray();
        JsonObject addition = new JsonObject();
        addition.addProperty("additionId", 21);
        addition.addProperty("name", "Juice");
        addition.addProperty("price", 8.5);
        addition.addProperty("multiplier", 1);
        addition.addProperty("type", "PER_DAY");
        additions.add(addition);
        diet.add("additions", additions);
        JsonArray days = new JsonArray();
        for (int d = 0; d < dayCount; d++) {
            JsonArray dayAdditions = new JsonArray();
            dayAdditions.add("Juice");
            // The newest order's first day (yesterday) is delivered and its second (today) is too close to change
            // (the company's blocked days); its later days may be moved or get another address.
            JsonObject day = orderDay(diet, orderId * 100 + d, begin + d * DAY, index == 0 && d > 0 ? "ACTIVE" : "DELIVERED",
                    index == 0 && d > 1, dayAdditions);
            setAddress(day, 301, home);
            days.add(day);
        }
        diet.add("days", days);
        JsonArray diets = new JsonArray();
        diets.add(diet);
        order.add("diets", diets);
        return order;
    }

    /**
     * A delivery day [orderDayId] of [diet] (its names and ids) on [date], in [state], with the names of its
     * [additions]; when [open] it may still be moved or get another address. The caller sets its address.
     */
    static JsonObject orderDay(JsonObject diet, long orderDayId, long date, String state, boolean open, JsonArray additions) {
        JsonObject day = new JsonObject();
        day.addProperty("orderDayId", orderDayId);
        day.addProperty("day", date);
        day.addProperty("availableForAddressChange", open);
        day.addProperty("availableForCancel", open);
        day.addProperty("state", state);
        for (String key : new String[]{"calories", "caloriesDisplayName", "dietId", "dietName", "dietVariantId", "dietVariantName"}) {
            day.add(key, diet.get(key));
        }
        day.add("dietVariantCaloriesId", diet.get("dietCaloricVariantId"));
        day.addProperty("deliveryAreaId", 1);
        day.addProperty("deliveryAreaPlaceId", 1);
        day.addProperty("deliveryCost", 0);
        day.addProperty("deliveryDay", "SAME_DAY");
        day.addProperty("deliveryHourId", 1);
        day.addProperty("deliveryHours", "6:00 - 8:00");
        day.add("deliveryHoursList", new JsonArray());
        day.addProperty("placeOfDelivery", "DOOR");
        day.addProperty("defaultAddress", true);
        day.add("additionsDisplayName", additions);
        return day;
    }

    private static void setAddress(JsonObject target, long userAddressId, String[] address) {
        target.addProperty("userAddressId", userAddressId);
        target.addProperty("street", address[0]);
        target.addProperty("buildingNumber", address[1]);
        target.addProperty("apartmentNumber", address[2]);
        target.addProperty("postcode", address[3]);
        target.addProperty("city", address[4]);
        target.addProperty("country", "PL");
        target.addProperty("floor", "");
        target.addProperty("staircase", "");
        target.addProperty("staircaseCode", "");
        target.addProperty("gateCode", "");
        target.addProperty("note", "");
    }

    static JsonObject pickupPoint() {
        JsonObject point = new JsonObject();
        point.addProperty("pickupPointId", PICKUP_POINT_ID);
        point.addProperty("deliveryAreaId", 1);
        point.addProperty("deliveryAreaName", "Centrum");
        point.addProperty("openingHours", "7:00 - 20:00");
        point.addProperty("note", "");
        point.addProperty("name", "Garrofen Point Centrum");
        point.addProperty("city", "Warszawa");
        point.addProperty("address", "Złota 44");
        point.addProperty("phone", "+48 22 000 00 00");
        point.addProperty("website", "");
        JsonObject location = new JsonObject();
        location.addProperty("lat", 52.2319);
        location.addProperty("lng", 21.0067);
        point.add("location", location);
        return point;
    }

    private JsonObject listEntry(JsonObject order) {
        JsonObject entry = new JsonObject();
        for (String key : new String[]{"orderId", "companyOrderId", "orderDate", "price", "numberOfDays", "paymentState", "beginDate", "endDate"}) {
            entry.add(key, order.get(key));
        }
        JsonObject diet = order.getAsJsonArray("diets").get(0).getAsJsonObject();
        entry.addProperty("displayName", diet.get("dietName").getAsString());
        JsonObject address = new JsonObject();
        address.add("street", order.get("street"));
        address.add("city", order.get("city"));
        address.add("userAddressId", order.get("userAddressId"));
        entry.add("address", address);
        // Each diet of the order, with its meals where they are picked, and every diet's additions.
        JsonArray diets = new JsonArray();
        JsonArray additions = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("diets")) {
            JsonObject orderDiet = element.getAsJsonObject();
            JsonObject listDiet = new JsonObject();
            listDiet.add("name", orderDiet.get("dietName"));
            listDiet.add("dietVariant", orderDiet.get("dietVariantName"));
            listDiet.add("caloriesDisplayName", orderDiet.get("caloriesDisplayName"));
            listDiet.add("mealsSelectionEnabled", orderDiet.get("mealsSelectionEnabled"));
            JsonArray meals = new JsonArray();
            orderDiet.getAsJsonArray("dietVariantMeals").forEach(meal -> meals.add(meal.getAsJsonObject().get("name")));
            listDiet.add("dietVariantMeals", meals);
            diets.add(listDiet);
            for (JsonElement addition : orderDiet.getAsJsonArray("additions")) {
                JsonObject listAddition = new JsonObject();
                for (String key : new String[]{"additionId", "name", "multiplier"}) listAddition.add(key, addition.getAsJsonObject().get(key));
                additions.add(listAddition);
            }
        }
        entry.add("diets", diets);
        entry.add("additions", additions);
        return entry;
    }

    private static JsonObject order(List<JsonObject> mine, long orderId) {
        for (JsonObject order : mine) {
            if (order.get("orderId").getAsLong() == orderId) return order;
        }
        return null;
    }

    private static JsonObject day(List<JsonObject> mine, long orderDayId) {
        for (JsonObject order : mine) {
            for (JsonElement diet : order.getAsJsonArray("diets")) {
                for (JsonElement day : diet.getAsJsonObject().getAsJsonArray("days")) {
                    if (day.getAsJsonObject().get("orderDayId").getAsLong() == orderDayId) return day.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject orderOfDay(List<JsonObject> mine, JsonObject day) {
        return order(mine, day.get("orderDayId").getAsLong() / 100);
    }

    private static List<Long> moveChoices(JsonObject order) {
        List<Long> dates = new ArrayList<>();
        long end = order.get("endDate").getAsLong();
        for (int i = 1; i <= MOVE_CHOICES; i++) {
            dates.add(end + i * DAY);
        }
        return dates;
    }

    // ---- HTTP helpers (as in AccountRoutes) ----

}
