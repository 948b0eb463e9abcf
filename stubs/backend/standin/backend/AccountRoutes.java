/*
 * Part of the stand-in backend (see StandInBackend): the account screens' routes of a catering endpoint, with
 * their data in memory: the catering's contact page, the user's agreements (read through the user panel's
 * company, saved with PUT users/agreements), the loyalty points history and the password change.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.backend.StandInBackend.body;
import static standin.backend.StandInBackend.error;
import static standin.backend.StandInBackend.query;
import static standin.backend.StandInBackend.send;

final class AccountRoutes {

    /** The agreements every catering asks for: name, text, required. */
    private static final String[][] AGREEMENTS = {
            {"termsOfServiceAgreement", "I accept the <a href=\"https://garrofen.example/terms\">terms of service</a>", "true"},
            {"privacyPolicyAgreement", "I accept the <a href=\"https://garrofen.example/privacy\">privacy policy</a>", "true"},
            {"marketingAgreement", "I agree to receive marketing information", "false"},
            {"contactAgreement", "I agree to be contacted by phone", "false"},
    };

    private final Gson gson = new Gson();
    private final Map<Long, Map<String, Boolean>> agreements = new ConcurrentHashMap<>();

    /** Adds the catering's agreements and [user]'s answers to the company of a user panel. */
    JsonObject withAgreements(JsonObject userPanel, StandInBackend.User user) {
        JsonObject company = userPanel.getAsJsonObject("company");
        JsonArray list = new JsonArray();
        Map<String, Boolean> given = agreementsOf(user);
        for (int i = 0; i < AGREEMENTS.length; i++) {
            JsonObject agreement = new JsonObject();
            agreement.addProperty("name", AGREEMENTS[i][0]);
            agreement.addProperty("agreement", AGREEMENTS[i][1]);
            agreement.addProperty("required", Boolean.parseBoolean(AGREEMENTS[i][2]));
            agreement.addProperty("sortOrder", i + 1);
            list.add(agreement);
            company.addProperty(AGREEMENTS[i][0], given.get(AGREEMENTS[i][0]));
        }
        company.add("agreements", list);
        return userPanel;
    }

    private Map<String, Boolean> agreementsOf(StandInBackend.User user) {
        return agreements.computeIfAbsent(user.id, id -> {
            Map<String, Boolean> given = new LinkedHashMap<>();
            given.put("termsOfServiceAgreement", true);
            given.put("privacyPolicyAgreement", true);
            given.put("marketingAgreement", false);
            given.put("contactAgreement", false);
            return given;
        });
    }

    /** Answers [route] when it is one of these routes; false leaves it to the caller. */
    boolean handle(HttpExchange exchange, StandInBackend.User user, StandInBackend.Catering catering, String method,
                   String route) throws IOException {
        if (method.equals("GET") && route.equals("companies/contact")) {
            send(exchange, 200, contact(catering));
        } else if (method.equals("PUT") && route.equals("users/agreements")) {
            saveAgreements(exchange, user);
        } else if (method.equals("GET") && route.equals("users/loyalty-program/activities")) {
            loyaltyActivities(exchange, user);
        } else if (method.equals("PUT") && route.equals("users/password")) {
            changePassword(exchange, user);
        } else {
            return false;
        }
        return true;
    }

    private JsonObject contact(StandInBackend.Catering catering) {
        JsonObject contact = new JsonObject();
        contact.addProperty("phone", "+48 500 600 70" + catering.companyId);
        contact.addProperty("email", "kontakt@" + catering.code + ".example");
        contact.addProperty("website", "www." + catering.code + ".example");
        contact.addProperty("facebook", "");
        contact.addProperty("instagram", "");
        contact.addProperty("contactData", "<p>" + catering.name + " sp. z o.o., NIP 000-000-00-0" + catering.companyId + "</p>");
        JsonObject address = new JsonObject();
        address.addProperty("street", "ul. Zielona 1");
        address.addProperty("city", "00-001 Warszawa");
        address.addProperty("latitude", 52.2297);
        address.addProperty("longitude", 21.0122);
        address.addProperty("openHours", "Mon-Fri 8:00-16:00");
        JsonObject response = new JsonObject();
        response.addProperty("companyId", catering.companyId);
        response.add("contact", contact);
        response.add("address", address);
        return response;
    }

    private void saveAgreements(HttpExchange exchange, StandInBackend.User user) throws IOException {
        JsonObject changes = gson.fromJson(body(exchange), JsonObject.class);
        Map<String, Boolean> given = agreementsOf(user);
        for (String name : changes.keySet()) {
            if (!given.containsKey(name)) {
                send(exchange, 400, error("Unknown agreement " + name));
                return;
            }
        }
        for (String[] agreement : AGREEMENTS) {
            JsonElement change = changes.get(agreement[0]);
            if (Boolean.parseBoolean(agreement[2]) && change != null && !change.getAsBoolean()) {
                send(exchange, 400, error("The agreement " + agreement[0] + " is required"));
                return;
            }
        }
        changes.keySet().forEach(name -> given.put(name, changes.get(name).getAsBoolean()));
        send(exchange, 200, null);
    }

    /** The loyalty points history (newest first) of Jan at Fit Garrofen, the catering with a loyalty program; others have none. */
    private static JsonArray loyaltyHistory(StandInBackend.User user) {
        JsonArray all = new JsonArray();
        if (user.id == 103) {
            all.add(activity("ORDER", 1717200000000L, 200, 7, false));
            all.add(activity("PAY_BY_POINTS", 1716000000000L, -500, 6, true));
            all.add(activity("MARKETING_AGREEMENT", 1714600000000L, 100, null, true));
            all.add(activity("ORDER", 1714500000000L, 1500, 5, true));
        }
        return all;
    }

    /** The user's points: the sum of the confirmed history. */
    static int loyaltyPoints(StandInBackend.User user) {
        int points = 0;
        for (JsonElement activity : loyaltyHistory(user)) {
            if (activity.getAsJsonObject().get("confirmed").getAsBoolean()) {
                points += activity.getAsJsonObject().get("points").getAsInt();
            }
        }
        return points;
    }

    private void loyaltyActivities(HttpExchange exchange, StandInBackend.User user) throws IOException {
        JsonArray all = loyaltyHistory(user);
        Map<String, String> query = query(exchange);
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        int size = Integer.parseInt(query.getOrDefault("size", "20"));
        JsonArray result = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            result.add(all.get(i));
        }
        send(exchange, 200, result);
    }

    private static JsonObject activity(String type, long date, int points, Integer orderId, boolean confirmed) {
        JsonObject activity = new JsonObject();
        activity.addProperty("activityType", type);
        activity.addProperty("activityDate", date);
        activity.addProperty("points", points);
        activity.addProperty("orderId", orderId);
        activity.addProperty("confirmed", confirmed);
        return activity;
    }

    private void changePassword(HttpExchange exchange, StandInBackend.User user) throws IOException {
        JsonObject request = gson.fromJson(body(exchange), JsonObject.class);
        String oldPassword = request.has("oldPassword") ? request.get("oldPassword").getAsString() : "";
        String newPassword = request.has("newPassword") ? request.get("newPassword").getAsString() : "";
        if (!user.password.equals(oldPassword)) {
            send(exchange, 400, error("The current password is wrong"));
        } else if (newPassword.length() < 8) {
            send(exchange, 400, error("The new password is too short"));
        } else {
            user.password = newPassword;
            send(exchange, 200, null);
        }
    }

}
