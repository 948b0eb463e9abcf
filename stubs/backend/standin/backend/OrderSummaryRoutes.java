/*
 * Part of the stand-in backend (see StandInBackend): placing an order from the summary and paying it online.
 * The order submit takes the user's saved address or a pickup point, checks the price against the catalogue
 * (OrderRoutes' diets, discounts and additions, plus the address area's delivery cost) and adds the order, with
 * its address or point, to the user's orders (OrdersRoutes). An online payment is started at the payment gateway (the stand-in
 * of PaymentGatewayStandIn, called server to server with the shop's signature, as a real backend does); the
 * order's payment status is what the gateway says, so it stays unpaid until the gateway marks it paid. The
 * card processor's payment-sheet setup hands out a client secret for the order (no card processor here: the
 * sheet itself is a stand-in that answers cancelled).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import static standin.backend.StandInBackend.body;
import static standin.backend.StandInBackend.error;
import static standin.backend.StandInBackend.send;

final class OrderSummaryRoutes {

    private static final Pattern ORDER_PATH = Pattern.compile("orders/(\\d+)/(payment|payment-status|stripe-payment)");

    private final Gson gson = new Gson();
    private final OrdersRoutes ordersRoutes;
    /** The users' saved addresses (set by StandInBackend). */
    AddressRoutes addressRoutes;
    private final AtomicLong nextOrderId = new AtomicLong(900_001);
    /** Placed order id to its owner's id, the price left to pay and the order. */
    private final Map<Long, Object[]> placed = new ConcurrentHashMap<>();

    OrderSummaryRoutes(OrdersRoutes ordersRoutes) {
        this.ordersRoutes = ordersRoutes;
    }

    /** Answers [route] when it is one of these routes; false leaves it to the caller. */
    boolean handle(HttpExchange exchange, StandInBackend.User user, String method, String route) throws IOException {
        if (user == null) {
            return false;
        }
        if (method.equals("POST") && route.equals("orders")) {
            placeOrder(exchange, user);
            return true;
        }
        Matcher matcher = ORDER_PATH.matcher(route);
        if (!matcher.matches()) {
            return false;
        }
        long orderId = Long.parseLong(matcher.group(1));
        Object[] order = placed.get(orderId);
        boolean paymentSheet = matcher.group(2).equals("stripe-payment");
        // The card payment sheet may pay any of the user's unpaid orders (also one placed earlier).
        if (paymentSheet && order == null && ordersRoutes.has(user, orderId)) {
            order = new Object[]{user.id, null};
        }
        if (order == null || (Long) order[0] != user.id) {
            send(exchange, 404, error("No such order"));
            return true;
        }
        try {
            switch (matcher.group(2)) {
                case "payment":
                    startPayment(exchange, orderId, (BigDecimal) order[1]);
                    break;
                case "payment-status":
                    JsonObject status = new JsonObject();
                    status.addProperty("paymentState", paymentState(user, orderId));
                    send(exchange, 200, status);
                    break;
                default:
                    JsonObject sheet = new JsonObject();
                    // The publishable key is a fixed test-mode string, and the client secret below
                    // is built from the order id and a random suffix rather than taken from a
                    // PaymentIntent created at Stripe, so it names no intent that Stripe's payment
                    // sheet could confirm.
                    sheet.addProperty("stripePublicKey", "pk_test_standin");
                    sheet.addProperty("clientSecret", "pi_" + orderId + "_secret_" + UUID.randomUUID().toString().substring(0, 8));
                    send(exchange, 200, sheet);
            }
        } catch (Exception e) {
            send(exchange, 502, error("The payment gateway did not answer: " + e.getMessage()));
        }
        return true;
    }

    private void placeOrder(HttpExchange exchange, StandInBackend.User user) throws IOException {
        JsonObject request = gson.fromJson(body(exchange), JsonObject.class);
        JsonArray diets = request.getAsJsonArray("diets");
        if (diets == null || diets.size() == 0) {
            send(exchange, 400, error("The order has no diet"));
            return;
        }
        JsonObject place = place(user, request);
        if (place == null) {
            send(exchange, 400, error("No such address or pickup point"));
            return;
        }
        BigDecimal deliveryCost = AddressRoutes.deliveryCost(place.get("deliveryAreaId").getAsLong());
        BigDecimal expected = BigDecimal.ZERO;
        List<Object[]> priced = new ArrayList<>();
        long begin = Long.MAX_VALUE;
        long end = 0;
        int days = 0;
        for (JsonElement element : diets) {
            JsonObject diet = element.getAsJsonObject();
            Object[] variant = OrderRoutes.caloricVariant(diet.get("dietId").getAsLong(), diet.get("dietCaloricVariantId").getAsLong());
            if (variant == null) {
                send(exchange, 400, error("No such diet"));
                return;
            }
            int dietDays = diet.getAsJsonArray("days").size();
            BigDecimal price = dietPrice(new BigDecimal((String) variant[6]).add(deliveryCost), dietDays);
            priced.add(new Object[]{diet, variant, price});
            for (JsonElement addition : diet.getAsJsonArray("additions")) {
                BigDecimal additionPrice = additionPrice(addition.getAsJsonObject(), dietDays);
                if (additionPrice == null) {
                    send(exchange, 400, error("No such addition"));
                    return;
                }
                price = price.add(additionPrice);
            }
            expected = expected.add(price);
            begin = Math.min(begin, diet.get("fromDate").getAsLong());
            end = Math.max(end, diet.get("toDate").getAsLong());
            days += dietDays;
        }
        if (expected.compareTo(request.get("discountedPrice").getAsBigDecimal()) != 0) {
            send(exchange, 400, error("The order's price has changed: it is now " + expected.toPlainString()));
            return;
        }
        BigDecimal toPay = expected;
        if (request.get("payByPoints").getAsBoolean() && request.has("amountPaidWithPoints") && !request.get("amountPaidWithPoints").isJsonNull()) {
            toPay = toPay.subtract(request.get("amountPaidWithPoints").getAsBigDecimal()).max(BigDecimal.ZERO);
        }
        long orderId = nextOrderId.getAndIncrement();

        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("companyOrderId", 9000 + orderId);
        order.addProperty("orderDate", System.currentTimeMillis());
        order.addProperty("beginDate", begin);
        order.addProperty("endDate", end);
        order.addProperty("numberOfDays", days);
        order.addProperty("price", expected);
        order.addProperty("discountedPrice", toPay);
        order.addProperty("deliveryCost", 0);
        order.addProperty("paymentState", toPay.signum() == 0 || request.get("cashPayment").getAsBoolean() ? "PAID" : "UNPAID");
        order.addProperty("orderState", "NEW");
        order.addProperty("placeOfDelivery", place.has("pickupPointId") ? "PICKUP_POINT" : "DOOR");
        order.add("userAddressId", request.get("userAddressId"));
        if (place.has("pickupPointId")) {
            order.add("pickupPointId", place.get("pickupPointId"));
            order.add("pickupPoint", place);
        } else {
            for (String key : new String[]{"street", "buildingNumber", "apartmentNumber", "postcode", "city", "deliveryHours"}) {
                order.add(key, place.get(key));
            }
            order.add("userAddress", place);
        }
        order.addProperty("deliveryDay", "SAME_DAY");
        JsonArray orderDiets = new JsonArray();
        int dayNumber = 0;
        for (Object[] diet : priced) {
            orderDiets.add(orderDiet(user, place, orderId, orderDiets.size(), dayNumber, (JsonObject) diet[0], (Object[]) diet[1], (BigDecimal) diet[2]));
            dayNumber += ((JsonObject) diet[0]).getAsJsonArray("days").size();
        }
        order.add("diets", orderDiets);
        placed.put(orderId, new Object[]{user.id, toPay, order});
        ordersRoutes.add(user, order);

        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", orderId);
        answer.addProperty("priceToPay", toPay);
        if (request.get("onlinePayment").getAsBoolean()) {
            JsonObject online = new JsonObject();
            online.addProperty("token", PaymentGatewayStandIn.SERVICE_KEY);
            online.addProperty("serviceId", PaymentGatewayStandIn.SERVICE_ID);
            online.addProperty("acceptorId", "acceptor-1");
            online.addProperty("environment", "PROD");
            answer.add("onlinePayment", online);
        }
        send(exchange, 200, answer);
    }

    /** The order's place: the pickup point it names, else the user's saved address it names; null when neither is known. */
    private JsonObject place(StandInBackend.User user, JsonObject request) {
        JsonElement pickupPointId = request.get("pickupPointId");
        if (pickupPointId != null && !pickupPointId.isJsonNull()) {
            for (JsonElement point : AddressRoutes.pickupPoints()) {
                if (point.getAsJsonObject().get("pickupPointId").getAsLong() == pickupPointId.getAsLong()) return point.getAsJsonObject();
            }
            return null;
        }
        return addressRoutes.saved(user, request.get("userAddressId").getAsLong());
    }

    /** The order placed here with [orderId] as stored, or null. */
    JsonObject placedOrder(long orderId) {
        Object[] order = placed.get(orderId);
        return order == null ? null : (JsonObject) order[2];
    }

    /** The diet's days at its price per day, less the discount for that many days. */
    private static BigDecimal dietPrice(BigDecimal perDay, int days) {
        for (int[] discount : OrderRoutes.DISCOUNTS) {
            if (days >= discount[0] && (discount[1] == 0 || days <= discount[1])) {
                perDay = perDay.multiply(BigDecimal.valueOf(100 - discount[2])).divide(BigDecimal.valueOf(100));
            }
        }
        return perDay.setScale(2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(days));
    }

    /** With every day (DIET), on the chosen days (CUSTOM_SCHEDULE) or once (ORDER); null for an unknown addition. */
    private static BigDecimal additionPrice(JsonObject addition, int days) {
        for (Object[] row : OrderRoutes.ADDITIONS) {
            if ((Long) row[0] == addition.get("additionId").getAsLong()) {
                long count;
                if (row[2].equals("CUSTOM_SCHEDULE")) {
                    count = 0;
                    for (JsonElement day : addition.getAsJsonArray("additionDays")) {
                        count += day.getAsJsonObject().get("multiplier").getAsInt();
                    }
                } else if (row[2].equals("ORDER")) {
                    count = addition.get("multiplier").getAsInt();
                } else {
                    count = (long) addition.get("multiplier").getAsInt() * days;
                }
                return new BigDecimal((String) row[3]).multiply(BigDecimal.valueOf(count));
            }
        }
        return null;
    }

    /**
     * Diet [index] of the order [orderId] at its [price] for the days (without additions) as the order details read it,
     * delivered to [place]; its days are numbered on
     * from [dayNumber] (the order's days before it), and from tomorrow on they may still be moved or get another address.
     */
    private static JsonObject orderDiet(StandInBackend.User user, JsonObject place, long orderId, int index, int dayNumber, JsonObject diet,
                                        Object[] variant, BigDecimal price) {
        JsonObject item = new JsonObject();
        item.addProperty("orderDietId", orderId * 10 + index + 1);
        item.add("dietId", diet.get("dietId"));
        item.addProperty("dietName", OrderRoutes.dietName(diet.get("dietId").getAsLong()));
        item.add("dietVariantId", diet.get("dietVariantId"));
        item.addProperty("dietVariantName", (String) variant[3]);
        item.add("dietCaloricVariantId", diet.get("dietCaloricVariantId"));
        item.addProperty("calories", String.valueOf(variant[5]));
        item.addProperty("caloriesDisplayName", variant[5] + " kcal");
        item.add("dateFrom", diet.get("fromDate"));
        item.add("dateTo", diet.get("toDate"));
        item.addProperty("price", price);
        item.addProperty("pricePerDay", price.divide(BigDecimal.valueOf(diet.getAsJsonArray("days").size()), 2, RoundingMode.HALF_UP));
        item.addProperty("mealsSelectionEnabled", diet.has("mealIds") && !diet.get("mealIds").isJsonNull());
        item.add("dietVariantMeals", OrderRoutes.variantMeals(diet.get("dietVariantId").getAsLong()));
        item.add("personId", diet.get("personId"));
        item.addProperty("name", user.firstName + " " + user.lastName);
        item.addProperty("exclusionPrice", 0);
        item.addProperty("exclusionPricePerDay", 0);
        // The dishes picked per day (null for a diet without meal selection) and the additions as ordered: the count
        // with every day, its count over the chosen days (CUSTOM_SCHEDULE) or once (ORDER).
        item.add("mealIds", diet.get("mealIds"));
        JsonArray additions = new JsonArray();
        Map<Long, JsonArray> dayAdditions = new LinkedHashMap<>();
        for (JsonElement day : diet.getAsJsonArray("days")) {
            dayAdditions.put(day.getAsLong(), new JsonArray());
        }
        for (JsonElement element : diet.getAsJsonArray("additions")) {
            JsonObject ordered = element.getAsJsonObject();
            for (Object[] row : OrderRoutes.ADDITIONS) {
                if ((Long) row[0] != ordered.get("additionId").getAsLong()) continue;
                int count = 0;
                for (JsonElement additionDay : ordered.getAsJsonArray("additionDays")) {
                    JsonObject it = additionDay.getAsJsonObject();
                    if (it.get("multiplier").getAsInt() > 0 && dayAdditions.containsKey(it.get("date").getAsLong())) {
                        count += it.get("multiplier").getAsInt();
                        dayAdditions.get(it.get("date").getAsLong()).add((String) row[1]);
                    }
                }
                if (row[2].equals("DIET")) dayAdditions.values().forEach(names -> names.add((String) row[1]));
                JsonObject addition = new JsonObject();
                addition.add("additionId", ordered.get("additionId"));
                addition.addProperty("name", (String) row[1]);
                addition.addProperty("price", new BigDecimal((String) row[3]));
                addition.addProperty("multiplier", row[2].equals("CUSTOM_SCHEDULE") ? count : ordered.get("multiplier").getAsInt());
                addition.addProperty("type", (String) row[2]);
                additions.add(addition);
            }
        }
        item.add("additions", additions);
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now(ZoneId.of(MenuRoutes.ZONE));
        for (Map.Entry<Long, JsonArray> day : dayAdditions.entrySet()) {
            boolean open = LocalDate.ofEpochDay(Math.floorDiv(day.getKey(), OrdersRoutes.DAY)).isAfter(today);
            JsonObject orderDay = OrdersRoutes.orderDay(item, orderId * 100 + dayNumber + days.size(), day.getKey(), "ACTIVE", open, day.getValue());
            if (place.has("pickupPointId")) {
                orderDay.add("pickupPoint", place);
                orderDay.addProperty("placeOfDelivery", "PICKUP_POINT");
            } else {
                for (String key : new String[]{"userAddressId", "street", "buildingNumber", "apartmentNumber", "postcode", "city", "country", "floor",
                        "staircase", "staircaseCode", "gateCode", "note"}) {
                    orderDay.add(key, place.get(key));
                }
            }
            days.add(orderDay);
        }
        item.add("days", days);
        return item;
    }

    // ---- the gateway, called as the shop ----

    /** Starts the transaction at the gateway with the form's parameters; a bank transfer answers with its page. */
    private void startPayment(HttpExchange exchange, long orderId, BigDecimal amount) throws Exception {
        JsonObject request = gson.fromJson(body(exchange), JsonObject.class);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("ServiceID", PaymentGatewayStandIn.SERVICE_ID);
        params.put("OrderID", String.valueOf(orderId));
        params.put("Amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        for (Map.Entry<String, JsonElement> param : request.getAsJsonObject("params").entrySet()) {
            params.put(param.getKey(), param.getValue().getAsString());
        }
        String answer = gateway("/payment", params);
        if (!answer.contains("<confirmation>CONFIRMED</confirmation>")) {
            send(exchange, 400, error(tag(answer, "reason", "The payment was refused")));
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("redirectUrl", tag(answer, "redirecturl", null));
        send(exchange, 200, result);
    }

    /** PAID once the gateway reports a successful transaction of the order (then the order shows paid too). */
    private String paymentState(StandInBackend.User user, long orderId) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("ServiceID", PaymentGatewayStandIn.SERVICE_ID);
        params.put("OrderID", String.valueOf(orderId));
        String state = gateway("/webapi/transactionStatus", params).contains("<paymentStatus>SUCCESS</paymentStatus>") ? "PAID" : "UNPAID";
        if (state.equals("PAID")) {
            ordersRoutes.setPaymentState(user, orderId, state);
        }
        return state;
    }

    private static String gateway(String path, Map<String, String> params) throws Exception {
        URI base = URI.create(System.getProperty("garrofen.autopay.url", PaymentGatewayStandIn.DEFAULT_URL));
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = UUID.randomUUID().toString();
        String normalized = ts + "\n" + nonce + "\nPOST\n" + path + "\n" + base.getHost() + "\n" + base.getPort() + "\n\n";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Base64.getDecoder().decode(PaymentGatewayStandIn.SERVICE_KEY), "HmacSHA256"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(normalized.getBytes(StandardCharsets.US_ASCII)));
        HttpsURLConnection connection = (HttpsURLConnection) base.resolve(path).toURL().openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setRequestProperty("Authorization", "MAC id=\"" + PaymentGatewayStandIn.SERVICE_ID + "\", ts=\"" + ts
                + "\", nonce=\"" + nonce + "\", ext=\"\", mac=\"" + signature + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (InputStream body = in) {
            return new String(body.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String tag(String xml, String name, String fallback) {
        Matcher matcher = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return matcher.find() ? matcher.group(1) : fallback;
    }

}
