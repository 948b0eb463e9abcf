/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine with the
 * caterings, users, sessions and device subscriptions in memory, answering the paths the app calls. It
 * listens where the garrofen.api.url setting points (BuildConfig.API_URL reads the same setting).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInBackend implements AutoCloseable {

    public static final String DEFAULT_API_URL = "http://localhost:8480/api/v1/app/";

    /** One catering: its code (the last part of its endpoint), name and colour. */
    public static final class Catering {
        final String code;
        final String name;
        final String color;
        final long companyId;

        Catering(String code, String name, String color, long companyId) {
            this.code = code;
            this.name = name;
            this.color = color;
            this.companyId = companyId;
        }
    }

    /** One account of one catering. */
    public static final class User {
        final long id;
        final String login;
        String password;
        final String cateringCode;
        final String firstName;
        final String lastName;

        User(long id, String login, String password, String cateringCode, String firstName, String lastName) {
            this.id = id;
            this.login = login;
            this.password = password;
            this.cateringCode = cateringCode;
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    private static final Gson gson = new Gson();
    private final String apiPath;
    private final HttpServer server;
    private final Map<String, Catering> caterings = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final AccountRoutes accountRoutes = new AccountRoutes();
    private final OrderRoutes orderRoutes = new OrderRoutes();
    private final MenuPreviewRoutes menuPreviewRoutes = new MenuPreviewRoutes();
    private final OrdersRoutes ordersRoutes = new OrdersRoutes();
    private final OrderSummaryRoutes orderSummaryRoutes = new OrderSummaryRoutes(ordersRoutes);
    private final HomeRoutes homeRoutes = new HomeRoutes();
    private final MenuRoutes menuRoutes = new MenuRoutes(ordersRoutes, homeRoutes);
    private final AddressRoutes addressRoutes = new AddressRoutes();
    private final SelectMealsRoutes selectMealsRoutes = new SelectMealsRoutes();

    /** Starts the server where the garrofen.api.url setting points, with the demo data. */
    public static StandInBackend start() throws IOException {
        return new StandInBackend(URI.create(System.getProperty("garrofen.api.url", DEFAULT_API_URL)));
    }

    public StandInBackend(URI apiUrl) throws IOException {
        apiPath = apiUrl.getPath();
        server = HttpServer.create(new InetSocketAddress(apiUrl.getHost(), apiUrl.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
        seed();
        addressRoutes.loginTaken = login -> users.stream().anyMatch(u -> u.login.equals(login) || UserPanelJson.email(u).equals(login));
        orderSummaryRoutes.addressRoutes = addressRoutes;
    }

    private void seed() {
        addCatering(new Catering("demo", "Garrofen Demo", "#1565C0", 1));
        addCatering(new Catering("fit", "Fit Garrofen", "#AD1457", 2));
        users.add(new User(101, "anna", "secret123", "demo", "Anna", "Nowak"));
        users.add(new User(102, "jan", "pass1234", "demo", "Jan", "Kowalski"));
        users.add(new User(103, "jan", "pass1234", "fit", "Jan", "Kowalski"));
    }

    private void addCatering(Catering catering) {
        caterings.put(catering.code, catering);
    }

    public String apiUrl() {
        return "http://localhost:" + server.getAddress().getPort() + apiPath;
    }

    /** The endpoint that serves [cateringCode], as the caterings lookup gives it. */
    public String cateringEndpoint(String cateringCode) {
        return apiUrl() + "caterings/" + cateringCode;
    }

    /** Ends every session of [login] on the backend, as an expiry or a logout elsewhere would. */
    public void expireSessions(String login) {
        accessTokens.values().removeIf(user -> user.login.equals(login));
        refreshTokens.values().removeIf(user -> user.login.equals(login));
    }

    /** Lets the access tokens of [login] run out; its refresh tokens stay valid. */
    public void expireAccessTokens(String login) {
        accessTokens.values().removeIf(user -> user.login.equals(login));
    }

    /** The requests served so far, as "METHOD path". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The dish schedule id the user chose for a meal of a day (menu stand-in), or null. */
    public Long chosenDish(long orderDayMealId) {
        return menuRoutes.chosenDish(orderDayMealId);
    }

    /** The push settings last sent for [deviceToken], or null. */
    public JsonObject device(String deviceToken) {
        return devices.get(deviceToken);
    }

    /** The home tabs' data (active diets, discounts), for a test to change as the backend would. */
    public HomeRoutes home() {
        return homeRoutes;
    }

    /** The order placed from the summary with [orderId] as stored (with its address or pickup point), or null. */
    public JsonObject placedOrder(long orderId) {
        return orderSummaryRoutes.placedOrder(orderId);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        try {
            if (!path.startsWith(apiPath)) {
                send(exchange, 404, error("Not found"));
                return;
            }
            String route = path.substring(apiPath.length());
            if (method.equals("GET") && route.equals("caterings")) {
                userCaterings(exchange);
            } else if (method.equals("GET") && route.equals("staticmap")) {
                staticMap(exchange);
            } else if (route.startsWith("caterings/")) {
                String[] parts = route.substring("caterings/".length()).split("/", 2);
                Catering catering = caterings.get(parts[0]);
                if (catering == null || parts.length < 2) {
                    send(exchange, 404, error("Not found"));
                } else {
                    cateringRoute(exchange, catering, method, parts[1]);
                }
            } else {
                send(exchange, 404, error("Not found"));
            }
        } finally {
            exchange.close();
        }
    }

    private void userCaterings(HttpExchange exchange) throws IOException {
        String login = query(exchange).getOrDefault("login", "");
        JsonArray found = new JsonArray();
        for (User user : users) {
            if (user.login.equals(login)) {
                Catering catering = caterings.get(user.cateringCode);
                JsonObject item = new JsonObject();
                item.addProperty("name", catering.name);
                item.addProperty("endpointUrl", cateringEndpoint(catering.code));
                item.add("logo", null);
                found.add(item);
            }
        }
        if (found.size() == 0) {
            send(exchange, 404, error("No catering has the login \"" + login + "\""));
        } else {
            send(exchange, 200, found);
        }
    }

    /** The map image service's stand-in: a plain image of the asked size ("size=WxH"), in the map's land colour. */
    private void staticMap(HttpExchange exchange) throws IOException {
        String[] size = query(exchange).getOrDefault("size", "1x1").split("x");
        int width = Math.max(1, Math.min(1024, Integer.parseInt(size[0])));
        int height = Math.max(1, Math.min(1024, Integer.parseInt(size[1])));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new java.awt.Color(0xE8, 0xEA, 0xD8));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private void cateringRoute(HttpExchange exchange, Catering catering, String method, String route) throws IOException {
        if (method.equals("POST") && route.equals("v1/mobilny-catering/oauth/token")) {
            token(exchange, catering);
            return;
        }
        if (method.equals("POST") && route.equals("notifications/devices")) {
            JsonObject device = gson.fromJson(body(exchange), JsonObject.class);
            JsonElement token = device.get("deviceToken");
            if (token != null && !token.isJsonNull()) {
                devices.put(token.getAsString(), device);
            }
            send(exchange, 200, null);
            return;
        }
        if (menuPreviewRoutes.handle(exchange, method, route)) {
            return;
        }
        User user = authorizedUser(exchange, catering);
        if (orderRoutes.handle(exchange, user, method, route) || addressRoutes.handle(exchange, user, method, route)
                || (user != null && selectMealsRoutes.handle(exchange, method, route))) {
            return;
        }
        if (user == null) {
            send(exchange, 401, error("Unauthorized"));
        } else if (method.equals("GET") && route.equals("users/user-panel")) {
            send(exchange, 200, homeRoutes.withHome(menuRoutes.withActiveDiets(accountRoutes.withAgreements(UserPanelJson.userPanel(user, catering), user), user), user));
        } else if (method.equals("GET") && route.equals("users/profile")) {
            send(exchange, 200, UserPanelJson.profile(user));
        } else if (method.equals("POST") && route.equals("users/logout")) {
            String deviceToken = query(exchange).get("deviceToken");
            if (deviceToken != null) {
                devices.remove(deviceToken);
            }
            accessTokens.values().removeIf(it -> it == user);
            refreshTokens.values().removeIf(it -> it == user);
            send(exchange, 200, null);
        } else if (accountRoutes.handle(exchange, user, catering, method, route)) {
            return;
        } else if (menuRoutes.handle(exchange, user, method, route)) {
            return;
        } else if (homeRoutes.handle(exchange, user, method, route)) {
            return;
        } else if (orderSummaryRoutes.handle(exchange, user, method, route) || ordersRoutes.handle(exchange, user, method, route)) {
            return;
        } else {
            send(exchange, 404, error("Not found"));
        }
    }

    private void token(HttpExchange exchange, Catering catering) throws IOException {
        Map<String, String> form = parse(body(exchange));
        User user = null;
        if ("password".equals(form.get("grant_type"))) {
            for (User candidate : users) {
                if (candidate.cateringCode.equals(catering.code) && candidate.login.equals(form.get("username"))
                        && candidate.password.equals(form.get("password"))) {
                    user = candidate;
                }
            }
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            user = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
        }
        if (user == null) {
            JsonObject invalid = error("Bad credentials");
            invalid.addProperty("error", "invalid_grant");
            send(exchange, 400, invalid);
            return;
        }
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, user);
        refreshTokens.put(refreshToken, user);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", accessToken);
        tokens.addProperty("refresh_token", refreshToken);
        tokens.addProperty("token_type", "bearer");
        tokens.addProperty("expires_in", 3600);
        send(exchange, 200, tokens);
    }

    private User authorizedUser(HttpExchange exchange, Catering catering) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        User user = accessTokens.get(authorization.substring("Bearer ".length()));
        return user != null && user.cateringCode.equals(catering.code) ? user : null;
    }

    static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The query's parameters, decoded. */
    static Map<String, String> query(HttpExchange exchange) {
        return parse(exchange.getRequestURI().getRawQuery());
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int split = pair.indexOf('=');
            String key = split < 0 ? pair : pair.substring(0, split);
            String value = split < 0 ? "" : pair.substring(split + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** Answers with [body] as JSON, or with no body when it is null. */
    static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
