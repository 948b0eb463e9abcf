/*
 * Part of the stand-in backend (see StandInBackend): the delivery-address routes of a catering endpoint with
 * their data in memory: the user's saved addresses (list, add, update, delete), the catering's delivery areas
 * (searched by name), the zone check of a typed address and the catering's pickup points. A change shows on the
 * next read.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static standin.backend.StandInBackend.body;
import static standin.backend.StandInBackend.error;
import static standin.backend.StandInBackend.query;
import static standin.backend.StandInBackend.send;

final class AddressRoutes {

    /** The catering's delivery areas: name, area id, place id, delivery cost. */
    static final Object[][] AREAS = {
            {"Warszawa", 11L, 111L, "9.99"},
            {"Piaseczno", 12L, 121L, "14.99"},
            {"Pruszków", 13L, 131L, "14.99"},
    };

    private final Gson gson = new Gson();
    /** Whether an account uses a login (set by StandInBackend from its users). */
    java.util.function.Predicate<String> loginTaken = login -> false;
    private final Map<Long, List<JsonObject>> addresses = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(400);

    /** Answers [route] when it is one of these routes; false leaves it to the caller. */
    boolean handle(HttpExchange exchange, StandInBackend.User user, String method, String route) throws IOException {
        String[] parts = route.split("/");
        if (method.equals("POST") && parts.length == 3 && parts[0].equals("companies") && parts[2].equals("delivery-area")) {
            zoneCheck(exchange);
            return true;
        }
        if (method.equals("GET") && route.equals("users/login-available")) {
            JsonObject result = new JsonObject();
            result.addProperty("available", !loginTaken.test(query(exchange).getOrDefault("login", "")));
            send(exchange, 200, result);
            return true;
        }
        if (method.equals("GET") && route.equals("companies/pickup-points")) {
            send(exchange, 200, pickupPoints());
            return true;
        }
        if (method.equals("GET") && route.equals("companies/delivery-areas")) {
            String term = query(exchange).getOrDefault("searchTerm", "").toLowerCase(Locale.ROOT);
            JsonArray areas = new JsonArray();
            for (Object[] area : AREAS) {
                if (((String) area[0]).toLowerCase(Locale.ROOT).contains(term)) areas.add(area(area));
            }
            JsonObject result = new JsonObject();
            result.add("deliveryAreas", areas);
            send(exchange, 200, result);
            return true;
        }
        if (!route.equals("users/addresses") && !route.startsWith("users/addresses/")) {
            return false;
        }
        if (user == null) {
            send(exchange, 401, error("Unauthorized"));
            return true;
        }
        List<JsonObject> list = addressesOf(user);
        synchronized (list) {
            if (method.equals("GET") && route.equals("users/addresses")) {
                JsonObject result = new JsonObject();
                result.add("addresses", gson.toJsonTree(list));
                send(exchange, 200, result);
            } else if (method.equals("POST") && route.equals("users/addresses")) {
                JsonObject request = gson.fromJson(body(exchange), JsonObject.class);
                String refused = refused(request);
                if (refused != null) {
                    send(exchange, 400, error(refused));
                } else {
                    list.add(address(nextId.incrementAndGet(), request, list.isEmpty()));
                    send(exchange, 201, null);
                }
            } else if (parts.length == 3 && (method.equals("PUT") || method.equals("DELETE"))) {
                JsonObject existing = null;
                for (JsonObject address : list) {
                    if (address.get("userAddressId").getAsString().equals(parts[2])) existing = address;
                }
                if (existing == null) {
                    send(exchange, 404, error("No such address"));
                } else if (method.equals("DELETE")) {
                    if (!"ANDROID".equals(query(exchange).get("source"))) {
                        send(exchange, 400, error("Unknown source"));
                    } else {
                        list.remove(existing);
                        send(exchange, 204, null);
                    }
                } else {
                    JsonObject request = gson.fromJson(body(exchange), JsonObject.class);
                    String refused = refused(request);
                    if (refused != null) {
                        send(exchange, 400, error(refused));
                    } else {
                        list.set(list.indexOf(existing), address(existing.get("userAddressId").getAsLong(), request,
                                existing.get("defaultAddress").getAsBoolean()));
                        JsonObject result = new JsonObject();
                        result.add("orderDay", null);
                        send(exchange, 200, result);
                    }
                }
            } else {
                send(exchange, 404, error("Not found"));
            }
        }
        return true;
    }

    /** The zone of a typed address: the area named as its city, else an error. */
    private void zoneCheck(HttpExchange exchange) throws IOException {
        JsonObject request = gson.fromJson(body(exchange), JsonObject.class);
        Object[] area = areaNamed(string(request, "city"));
        if (area == null || string(request, "street").isBlank()) {
            send(exchange, 400, error("The address is outside the delivery area"));
            return;
        }
        JsonObject zone = new JsonObject();
        zone.addProperty("deliveryAreaId", (Long) area[1]);
        zone.addProperty("deliveryAreaPlaceId", (Long) area[2]);
        zone.addProperty("latitude", 52.23);
        zone.addProperty("longitude", 21.01);
        zone.add("deliveryHours", hours((Long) area[1]));
        send(exchange, 200, zone);
    }

    /** [user]'s saved address [userAddressId], or null. */
    JsonObject saved(StandInBackend.User user, long userAddressId) {
        List<JsonObject> list = addressesOf(user);
        synchronized (list) {
            for (JsonObject address : list) {
                if (address.get("userAddressId").getAsLong() == userAddressId) return address.deepCopy();
            }
        }
        return null;
    }

    private List<JsonObject> addressesOf(StandInBackend.User user) {
        return addresses.computeIfAbsent(user.id, id -> {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Long, String[]> seed : OrdersRoutes.ADDRESSES.entrySet()) {
                String[] fields = seed.getValue();
                JsonObject request = new JsonObject();
                request.addProperty("street", fields[0]);
                request.addProperty("buildingNumber", fields[1]);
                request.addProperty("apartmentNumber", fields[2]);
                request.addProperty("postcode", fields[3]);
                request.addProperty("city", fields[4]);
                request.addProperty("deliveryAreaId", 11L);
                request.addProperty("deliveryAreaPlaceId", 111L);
                request.addProperty("deliveryHourId", 1101L);
                request.addProperty("deliveryHours", "6:00 - 8:00");
                request.addProperty("placeOfDelivery", "DOOR");
                JsonObject address = address(seed.getKey(), request, list.isEmpty());
                // The second one (an office) takes no cash on delivery.
                if (!list.isEmpty()) address.addProperty("cashAvailable", false);
                list.add(address);
            }
            return list;
        });
    }

    /** Why the backend refuses [request], or null: the required fields and a known area. */
    private static String refused(JsonObject request) {
        for (String key : new String[]{"street", "buildingNumber", "postcode", "city"}) {
            if (string(request, key).isBlank()) return "The field " + key + " is required";
        }
        JsonElement areaId = request.get("deliveryAreaId");
        for (Object[] area : AREAS) {
            if (areaId != null && !areaId.isJsonNull() && areaId.getAsLong() == (Long) area[1]) return null;
        }
        return "Unknown delivery area";
    }

    private static JsonObject address(long id, JsonObject request, boolean defaultAddress) {
        JsonObject address = new JsonObject();
        for (String key : new String[]{"street", "buildingNumber", "apartmentNumber", "postcode", "city", "staircase",
                "floor", "staircaseCode", "gateCode", "note", "deliveryHours", "country"}) {
            address.addProperty(key, string(request, key));
        }
        JsonElement place = request.get("placeOfDelivery");
        address.add("placeOfDelivery", place == null ? null : place);
        long areaId = request.get("deliveryAreaId").getAsLong();
        Object[] area = null;
        for (Object[] candidate : AREAS) {
            if ((Long) candidate[1] == areaId) area = candidate;
        }
        address.addProperty("userAddressId", id);
        address.addProperty("defaultAddress", defaultAddress);
        address.addProperty("deliveryAreaId", areaId);
        address.addProperty("deliveryAreaPlaceId", request.get("deliveryAreaPlaceId").getAsLong());
        address.addProperty("deliveryHourId", request.has("deliveryHourId") ? request.get("deliveryHourId").getAsLong() : 0L);
        address.add("deliveryHoursList", hours(areaId));
        address.addProperty("deliveryCost", area == null ? "0" : (String) area[3]);
        address.addProperty("regionId", 1L);
        for (String flag : new String[]{"orderForFridayAllowed", "orderForSaturdayAllowed", "orderForSundayAllowed",
                "wireTransferAvailable", "cashAvailable", "onlinePaymentsAvailable"}) {
            address.addProperty(flag, true);
        }
        return address;
    }

    private static JsonObject area(Object[] area) {
        JsonObject json = new JsonObject();
        json.addProperty("name", (String) area[0]);
        json.addProperty("deliveryAreaId", (Long) area[1]);
        json.addProperty("deliveryAreaPlaceId", (Long) area[2]);
        json.add("deliveryHours", hours((Long) area[1]));
        return json;
    }

    /** The catering's pickup points: the one orders use (OrdersRoutes) and two more. */
    static JsonArray pickupPoints() {
        JsonArray points = new JsonArray();
        points.add(OrdersRoutes.pickupPoint());
        Object[][] more = {
                {502L, "Garrofen Point Mokotów", "Warszawa", "Puławska 12", 52.2011, 21.0236},
                {503L, "Kiosk Piaseczno", "Piaseczno", "Kościuszki 3", 52.0811, 21.0238},
        };
        for (Object[] p : more) {
            JsonObject point = OrdersRoutes.pickupPoint();
            point.addProperty("pickupPointId", (Long) p[0]);
            point.addProperty("name", (String) p[1]);
            point.addProperty("city", (String) p[2]);
            point.addProperty("address", (String) p[3]);
            JsonObject location = new JsonObject();
            location.addProperty("lat", (Double) p[4]);
            location.addProperty("lng", (Double) p[5]);
            point.add("location", location);
            points.add(point);
        }
        return points;
    }

    /** The delivery areas as the company data lists them (the first is the default area). */
    static JsonArray companyAreas() {
        JsonArray areas = new JsonArray();
        for (Object[] area : AREAS) {
            JsonObject json = new JsonObject();
            json.addProperty("deliveryAreaId", (Long) area[1]);
            json.addProperty("name", (String) area[0]);
            json.addProperty("defaultArea", areas.size() == 0);
            areas.add(json);
        }
        return areas;
    }

    /**
     * Re-pricing for a place: a diet's price per day in [areaId] is its base price plus the area's delivery cost
     * (an area outside the table, such as the pickup points' area, costs nothing extra).
     */
    static void priceForArea(JsonObject body, long areaId) {
        body.addProperty("price", new java.math.BigDecimal(body.get("price").getAsString()).add(deliveryCost(areaId)).toPlainString());
    }

    /** The delivery cost per day in [areaId] (none outside the table). */
    static java.math.BigDecimal deliveryCost(long areaId) {
        for (Object[] area : AREAS) {
            if ((Long) area[1] == areaId) return new java.math.BigDecimal((String) area[3]);
        }
        return java.math.BigDecimal.ZERO;
    }

    /** Two delivery windows per area, with ids derived from the area id. */
    private static JsonArray hours(long areaId) {
        JsonArray hours = new JsonArray();
        String[] windows = {"6:00 - 8:00", "8:00 - 10:00"};
        for (int i = 0; i < windows.length; i++) {
            JsonObject hour = new JsonObject();
            hour.addProperty("deliveryHourId", areaId * 100 + i + 1);
            hour.addProperty("deliveryHours", windows[i]);
            hour.addProperty("deliveryDay", "SAME_DAY");
            hours.add(hour);
        }
        return hours;
    }

    private static Object[] areaNamed(String name) {
        for (Object[] area : AREAS) {
            if (((String) area[0]).equalsIgnoreCase(name.trim())) return area;
        }
        return null;
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ---- HTTP helpers (as in AccountRoutes) ----

}
