/*
 * Stand-in for the online-payment gateway the SDK (pl.teldator.autopay.sdk) calls, which can't be had here:
 * an HTTPS server on this machine (self-signed key made with the JDK's keytool) where the setting
 * garrofen.autopay.url points. It checks each request's MAC signature, serves the gateway list, the
 * regulations, the card-encryption key, transaction starts (bank redirect, 6-digit code, encrypted card)
 * and statuses from its own data. Transactions stay pending (unpaid) unless a test's own call marks one paid.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class PaymentGatewayStandIn implements AutoCloseable {

    public static final String DEFAULT_URL = "https://localhost:8481";
    /** The demo shop: its service id and its MAC key (Base64), which the app's config carries as token. */
    public static final String SERVICE_ID = "100042";
    public static final String SERVICE_KEY = Base64.getEncoder().encodeToString("stand-in shop key 100042".getBytes(StandardCharsets.US_ASCII));

    /** One transaction the gateway holds. */
    public static final class Transaction {
        public final String orderId;
        public final long gatewayId;
        public final Map<String, String> params;
        public volatile String status = "PENDING";

        Transaction(String orderId, long gatewayId, Map<String, String> params) {
            this.orderId = orderId;
            this.gatewayId = gatewayId;
            this.params = params;
        }
    }

    private final HttpsServer server;
    private final SSLContext sslContext;
    private final String baseUrl;
    private final KeyPair cardKey;
    private final Set<String> issuedKeyTimestamps = ConcurrentHashMap.newKeySet();
    private final Map<String, List<Transaction>> transactions = new ConcurrentHashMap<>();
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    /** id, name, type (the gateway's own type text), bank. */
    private final List<String[]> gateways = new ArrayList<>();

    public static PaymentGatewayStandIn start() throws Exception {
        return new PaymentGatewayStandIn(URI.create(System.getProperty("garrofen.autopay.url", DEFAULT_URL)));
    }

    public PaymentGatewayStandIn(URI url) throws Exception {
        sslContext = selfSignedContext(url.getHost());
        server = HttpsServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "https://" + url.getHost() + ":" + server.getAddress().getPort();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        cardKey = generator.generateKeyPair();
        gateways.add(new String[]{"509", "BLIK", "BLIK", "BLIK"});
        gateways.add(new String[]{"106", "Bank Alfa", "PBL", "Bank Alfa"});
        gateways.add(new String[]{"1063", "Bank Beta", "PBL", "Bank Beta"});
        gateways.add(new String[]{"1500", "Karta", "KARTA P\u0141ATNICZA", "Karta"});
        gateways.add(new String[]{"1503", "Karta automatyczna", "P\u0141ATNO\u015A\u0106 AUTOMATYCZNA KARTOWA", "Karta"});
        gateways.add(new String[]{"1512", "Google Pay", "GOOGLE PAY", "Google Pay"});
    }

    /** The client side's TLS: trusts only this stand-in's own key. */
    public SSLSocketFactory clientSocketFactory() {
        return sslContext.getSocketFactory();
    }

    /** Marks every transaction of [orderId] paid, as the bank's confirmation would. */
    public void markPaid(String orderId) {
        for (Transaction transaction : transactions(orderId)) {
            transaction.status = "SUCCESS";
        }
    }

    public List<Transaction> transactions(String orderId) {
        return transactions.getOrDefault(orderId, Collections.emptyList());
    }

    /** The form parameters of every request served, with "path" added. */
    public List<Map<String, String>> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/icons/")) {
            // The banks' logos can't be had here: the app shows its placeholder with the bank's name.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = form(body);
        params.put("path", path);
        requests.add(params);
        try {
            if (!signed(exchange, params)) {
                error(exchange, 401, "AUTHENTICATION_ERROR", "Invalid request signature");
                return;
            }
            switch (path) {
                case "/paywayList":
                    reply(exchange, gatewayList());
                    break;
                case "/webapi/regulationsGet":
                    reply(exchange, regulations());
                    break;
                case "/webapi/encryptionKey":
                    reply(exchange, encryptionKey());
                    break;
                case "/webapi/transactionStatus":
                    reply(exchange, status(params.get("OrderID")));
                    break;
                case "/payment":
                    reply(exchange, startTransaction(params));
                    break;
                default:
                    error(exchange, 404, "NOT_FOUND", "No such path");
            }
        } catch (Exception e) {
            error(exchange, 500, "SERVER_ERROR", String.valueOf(e.getMessage()));
        }
    }

    /** The MAC over "ts\nnonce\nPOST\npath\nhost\nport\next\n" with the service's key must match. */
    private boolean signed(HttpExchange exchange, Map<String, String> params) throws Exception {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !SERVICE_ID.equals(params.get("ServiceID"))) {
            return false;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher matcher = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
        while (matcher.find()) {
            fields.put(matcher.group(1), matcher.group(2));
        }
        URI uri = URI.create(baseUrl);
        String normalized = fields.get("ts") + "\n" + fields.get("nonce") + "\nPOST\n" + exchange.getRequestURI().getPath()
                + "\n" + uri.getHost() + "\n" + uri.getPort() + "\n" + fields.get("ext") + "\n";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Base64.getDecoder().decode(SERVICE_KEY), "HmacSHA256"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(normalized.getBytes(StandardCharsets.US_ASCII)));
        return SERVICE_ID.equals(fields.get("id")) && expected.equals(fields.get("mac"));
    }

    private String gatewayList() {
        StringBuilder xml = new StringBuilder("<list>");
        for (String[] gateway : gateways) {
            xml.append("<gateway><gatewayID>").append(gateway[0]).append("</gatewayID><gatewayName>").append(gateway[1])
                    .append("</gatewayName><gatewayType>").append(gateway[2]).append("</gatewayType><bankName>").append(gateway[3])
                    .append("</bankName><iconURL>").append(baseUrl).append("/icons/").append(gateway[0]).append(".png</iconURL>")
                    .append("<statusDate>2024-01-01 00:00:00</statusDate></gateway>");
        }
        return xml.append("</list>").toString();
    }

    private String regulations() {
        return "<regulationList><regulations>"
                + regulation("1", "1503", "I agree to &lt;a href=\"" + baseUrl + "/docs/recurring.pdf\"&gt;automatic card payments&lt;/a&gt;"
                + "&lt;more_button&gt; and to the card being charged on every order.", "EN", "RECURRING")
                + regulation("2", "0", "Akceptuj\u0119 &lt;a href=\"" + baseUrl + "/docs/terms.pdf\"&gt;regulamin&lt;/a&gt;", "PL", "DEFAULT")
                + "</regulations></regulationList>";
    }

    private static String regulation(String id, String gatewayId, String label, String language, String type) {
        return "<regulation><regulationID>" + id + "</regulationID><gatewayID>" + gatewayId + "</gatewayID><inputLabel>" + label
                + "</inputLabel><url>https://localhost/docs/" + id + ".pdf</url><language>" + language + "</language><type>" + type + "</type></regulation>";
    }

    private String encryptionKey() throws IOException {
        RSAPublicKey key = (RSAPublicKey) cardKey.getPublic();
        ByteArrayOutputStream blocks = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(blocks);
        for (byte[] block : new byte[][]{"stand-in".getBytes(StandardCharsets.US_ASCII), key.getPublicExponent().toByteArray(), key.getModulus().toByteArray()}) {
            out.writeInt(block.length);
            out.write(block);
        }
        String timestamp = Long.toString(System.currentTimeMillis());
        issuedKeyTimestamps.add(timestamp);
        return "<encryptionKey><key>RSA " + Base64.getEncoder().encodeToString(blocks.toByteArray()) + "</key><algorithm>RSA</algorithm>"
                + "<algorithmInfo>RSA/ECB/PKCS1Padding</algorithmInfo><alias>stand-in-1</alias><timestamp>" + timestamp + "</timestamp></encryptionKey>";
    }

    private String status(String orderId) {
        StringBuilder xml = new StringBuilder("<transactionList>");
        for (Transaction transaction : transactions(orderId)) {
            xml.append("<transaction><orderID>").append(orderId).append("</orderID><paymentStatus>").append(transaction.status)
                    .append("</paymentStatus></transaction>");
        }
        return xml.append("</transactionList>").toString();
    }

    /** A bank transfer gets a redirect; a 6-digit code or an encrypted card is checked and confirmed. */
    private String startTransaction(Map<String, String> params) throws Exception {
        String orderId = params.get("OrderID");
        String gatewayId = params.get("GatewayID");
        String[] gateway = gateways.stream().filter(g -> g[0].equals(gatewayId)).findFirst().orElse(null);
        if (orderId == null || gateway == null) {
            return notConfirmed(orderId, "Unknown gateway");
        }
        String refusal = null;
        if (gateway[2].equals("BLIK")) {
            String code = params.get("AuthorizationCode");
            if (code == null || !code.matches("\\d{6}")) {
                refusal = "Invalid authorization code";
            }
        } else if (gateway[2].startsWith("KARTA") || gateway[2].contains("KARTOWA")) {
            refusal = checkCardToken(params.get("PaymentToken"));
        }
        if (refusal != null) {
            return notConfirmed(orderId, refusal);
        }
        transactions.computeIfAbsent(orderId, id -> Collections.synchronizedList(new ArrayList<>()))
                .add(new Transaction(orderId, Long.parseLong(gatewayId), params));
        String redirect = gateway[2].equals("PBL") ? "<redirecturl>" + baseUrl + "/redirect/" + orderId + "</redirecturl>" : "";
        return "<transaction><orderID>" + orderId + "</orderID><confirmation>CONFIRMED</confirmation><paymentStatus>PENDING</paymentStatus>"
                + redirect + "</transaction>";
    }

    /** Null when the token decrypts with the issued key to a card with a Luhn-valid number. */
    private String checkCardToken(String token) {
        try {
            JSONObject envelope = new JSONObject(new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, cardKey.getPrivate());
            JSONObject card = new JSONObject(new String(cipher.doFinal(Base64.getDecoder().decode(envelope.getString("data"))), StandardCharsets.UTF_8));
            if (!issuedKeyTimestamps.contains(card.getString("timestamp")) || !luhn(card.getString("cardNumber"))) {
                return "Invalid card";
            }
            return null;
        } catch (Exception e) {
            return "Invalid payment token";
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return number.length() >= 12 && sum % 10 == 0;
    }

    private static String notConfirmed(String orderId, String reason) {
        return "<transaction><orderID>" + orderId + "</orderID><confirmation>NOTCONFIRMED</confirmation><reason>" + reason + "</reason></transaction>";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static void reply(HttpExchange exchange, String xml) throws IOException {
        send(exchange, 200, xml);
    }

    private static void error(HttpExchange exchange, int status, String name, String description) throws IOException {
        send(exchange, status, "<error><statusCode>" + status + "</statusCode><name>" + name + "</name><description>" + description + "</description></error>");
    }

    private static void send(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A TLS context with a fresh self-signed key for [host] (made by keytool), trusting only that key. */
    private static SSLContext selfSignedContext(String host) throws Exception {
        File store = File.createTempFile("gateway-stand-in", ".p12");
        store.delete();
        store.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "gateway", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "stand-in", "-keypass", "stand-in").redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, "stand-in".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "stand-in".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }
}
