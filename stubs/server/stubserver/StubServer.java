package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * Stub server standing in for the servers the app talks to, which cannot be had here (see stubs/README.md): the
 * REST API (login and token refresh, password recovery, users, companies, customers, products, balances, price-list
 * sends, orders, budgets), the functions endpoint (listCatalog), the Firestore documents and the Storage objects,
 * and, as the http proxy, the internet check the app makes.
 * It serves the data files of stubs/data on 127.0.0.1 with the JDK HTTP server, checks client credentials,
 * passwords and tokens, keeps what it receives and lets tests read it. Standalone: main(port [dataDir]).
 */
public class StubServer {

    private static final long TOKEN_SECONDS = 3600;
    private static final Set<String> PROVIDER_ROUTES = Set.of("GET customers/user", "GET items",
            "GET customers/balance", "POST items/pricelist", "POST orders", "POST budgets");

    /** An order or budget received, with the document number it was given. */
    public record Document(String number, String provider, String userId, JsonNode body) { }

    /** A price list sent to a customer of a provider. */
    public record PriceListSend(String provider, String customer, String email) { }

    private record Token(String userId, Instant expires) { }

    private record Reply(int status, String contentType, byte[] body) { }

    private final ObjectMapper mapper = new ObjectMapper();
    private final Path data;
    private final HttpServer http;
    private final ExecutorService executor;

    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final List<String> logins = new ArrayList<>();
    private final List<String> refreshes = new ArrayList<>();
    private final List<String> passwordRecoveries = new ArrayList<>();
    private final List<PriceListSend> priceListSends = new ArrayList<>();
    private final List<Document> orders = new ArrayList<>();
    private final List<Document> budgets = new ArrayList<>();

    /**
     * The internet check the app makes (a walled-garden GET that answers 204), reached as the http proxy: one for the
     * whole process, since the app's checks go on between one test's server and the next.
     */
    private static HttpServer internetCheck;
    private static volatile boolean internetReachable;

    private StubServer(Path data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        internetReachable = true;
    }

    private static synchronized int internetCheckPort() {
        if (internetCheck == null) {
            try {
                internetCheck = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            internetCheck.createContext("/", exchange -> {
                // While internetReachable is false the check answers 503, whereas a device without
                // internet usually gets no answer at all.
                exchange.sendResponseHeaders(internetReachable ? 204 : 503, -1);
                exchange.close();
            });
            internetCheck.start();
        }
        return internetCheck.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) serving the files of the data directory. */
    public static StubServer start(Path data, int port) throws IOException {
        return new StubServer(data, port);
    }

    /** Starts a server on a free port of 127.0.0.1 serving stubs/data (tests run from the project root). */
    public static StubServer start() throws IOException {
        return start(Paths.get("stubs", "data"), 0);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("osm.stub_port", "0"));
        StubServer server = start(Paths.get(args.length > 1 ? args[1] : "stubs/data"), port);
        System.out.println("Stub server on " + server.url() + " (serving " + server.data.toAbsolutePath() + ")");
        System.out.println("  -Dosm.base_url=" + server.url() + " -Dosm.functions_url=" + server.url()
                + " -Dosm.firebase_url=" + server.url() + " -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + internetCheckPort());
        Thread.currentThread().join();
    }

    /** The base address of every endpoint, e.g. http://127.0.0.1:8080/ (for osm.base_url, osm.functions_url, osm.firebase_url). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Sets osm.base_url, osm.functions_url and osm.firebase_url to this server, and the http proxy to the internet
     * check.
     */
    public StubServer pointAppHere() {
        System.setProperty("osm.base_url", url());
        System.setProperty("osm.functions_url", url());
        System.setProperty("osm.firebase_url", url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(internetCheckPort()));
        return this;
    }

    /** While false, the internet check fails, as it does when the device has no internet. */
    public void internetReachable(boolean reachable) {
        internetReachable = reachable;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Makes every access token issued so far expired: thirdparty calls then get 401 until the refresh grant. */
    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((token, issued) -> new Token(issued.userId(), Instant.EPOCH));
    }

    /** Forgets every refresh token issued so far: the refresh grant then answers 401. */
    public synchronized void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    /** Every request received, as "METHOD /path". */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    /** The user names of the successful logins. */
    public synchronized List<String> logins() { return new ArrayList<>(logins); }

    /** The user ids of the successful token refreshes. */
    public synchronized List<String> refreshes() { return new ArrayList<>(refreshes); }

    /** The e-mail addresses of the password-recovery requests for known users. */
    public synchronized List<String> passwordRecoveries() { return new ArrayList<>(passwordRecoveries); }

    public synchronized List<PriceListSend> priceListSends() { return new ArrayList<>(priceListSends); }

    public synchronized List<Document> orders() { return new ArrayList<>(orders); }

    public synchronized List<Document> budgets() { return new ArrayList<>(budgets); }

    // ---------------------------------------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            synchronized (this) {
                requests.add(method + " " + path);
                reply = route(method, path, query, exchange, body);
            }
        } catch (Exception e) {
            reply = error(500, "OSM0000", "Error inesperado: " + e, "UNEXPECTED");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply route(String method, String path, Map<String, String> query, HttpExchange exchange, byte[] body)
            throws IOException {
        String[] parts = path.substring(1).split("/", -1);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (path.equals("/security/authorize")) {
            return method.equals("POST") ? authorize(query, authorization) : notAllowed(method, path);
        }
        if (path.equals("/users/forgot-password")) {
            return method.equals("GET") ? forgotPassword(query) : notAllowed(method, path);
        }
        if (path.equals("/listCatalog")) {
            return method.equals("GET") ? listCatalog(query) : notAllowed(method, path);
        }
        if (parts[0].equals("firestore") && parts.length == 2) {
            return method.equals("GET") ? firestore(parts[1], query) : notAllowed(method, path);
        }
        if (parts[0].equals("storage") && parts.length > 2) {
            // The bucket segment is skipped, so every bucket serves the same objects, unlike Cloud
            // Storage, where each bucket holds its own.
            return method.equals("GET") ? storage(path.substring(path.indexOf('/', "/storage/".length()) + 1))
                    : notAllowed(method, path);
        }
        if (parts[0].equals("thirdparty")) {
            String userId = bearerUser(authorization);
            if (userId == null) {
                return error(401, "OSM1002", "Sesión inválida o vencida", "SECURITY");
            }
            return thirdparty(method, path, parts, userId, exchange.getRequestHeaders().getFirst("x-provider"), body);
        }
        return error(404, "not_found", "No existe " + method + " " + path, "NOT_FOUND");
    }

    private Reply thirdparty(String method, String path, String[] parts, String userId, String provider, byte[] body)
            throws IOException {
        if (method.equals("GET") && parts.length == 3 && parts[1].equals("users")) {
            ObjectNode user = user("id", parts[2]);
            if (user == null) {
                return error(404, "OSM0000", "Usuario desconocido: " + parts[2], "NOT_FOUND");
            }
            user.remove("username");
            user.remove("password");
            return json(200, user);
        }
        if (method.equals("GET") && parts.length == 4 && parts[1].equals("companies") && parts[2].equals("user")) {
            JsonNode companies = read("companies.json").get(parts[3]);
            return companies == null ? error(404, "OSM0000", "Usuario desconocido: " + parts[3], "NOT_FOUND")
                    : json(200, companies);
        }
        String route = method + " " + String.join("/", List.of(parts).subList(1, Math.min(parts.length, 3)));
        if (PROVIDER_ROUTES.contains(route) && (provider == null || !providersOf(userId).contains(provider))) {
            return error(400, "OSM0000", "Proveedor no asignado al usuario: " + provider, "VALIDATION");
        }
        switch (route) {
            case "GET customers/user":
                return parts.length == 3 ? json(200, providerData(provider, "customers")) : notFound(method, path);
            case "GET items":
                return parts.length == 2 ? json(200, providerData(provider, "items")) : notFound(method, path);
            case "GET customers/balance":
                return parts.length == 3 ? json(200, providerData(provider, "balances")) : notFound(method, path);
            case "POST items/pricelist":
                return parts.length == 4 ? sendPriceList(provider, parts[3]) : notFound(method, path);
            case "POST orders":
                return parts.length == 2 ? register(orders, "PED", "orderLines", provider, userId, body) : notFound(method, path);
            case "POST budgets":
                return parts.length == 2 ? register(budgets, "PRE", "budgetLines", provider, userId, body) : notFound(method, path);
            default:
                return notFound(method, path);
        }
    }

    // ---------------------------------------------------------------------------------------------- security

    private Reply authorize(Map<String, String> query, String authorization) throws IOException {
        if (!validClient(authorization)) {
            return error(400, "invalid_client", "Credenciales de cliente inválidas", "SECURITY");
        }
        String grant = String.valueOf(query.get("grant_type"));
        if (grant.equals("password")) {
            ObjectNode user = user("username", query.get("username"));
            if (user == null || !user.path("password").asText().equals(query.get("password"))) {
                return error(400, "invalid_grant", "Usuario o contraseña incorrectos", "SECURITY");
            }
            logins.add(user.get("username").asText());
            return json(200, issueTokens(user.get("id").asText()));
        }
        if (grant.equals("refresh_token")) {
            String userId = refreshTokens.remove(String.valueOf(query.get("refresh_token")));
            if (userId == null) {
                return error(401, "OSM1002", "Token de refresco inválido", "SECURITY");
            }
            refreshes.add(userId);
            return json(200, issueTokens(userId));
        }
        return error(400, "unsupported_grant_type", "Tipo de autorización no soportado: " + grant, "SECURITY");
    }

    private boolean validClient(String authorization) throws IOException {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        for (JsonNode client : read("clients.json")) {
            if (pair.equals(client.get("id").asText() + ":" + client.get("secret").asText())) {
                return true;
            }
        }
        return false;
    }

    private ObjectNode issueTokens(String userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new Token(userId, Instant.now().plusSeconds(TOKEN_SECONDS)));
        refreshTokens.put(refresh, userId);
        ObjectNode session = mapper.createObjectNode();
        session.put("access_token", access);
        session.put("token_type", "Bearer");
        session.put("refresh_token", refresh);
        session.put("expires_in", TOKEN_SECONDS);
        session.put("user_id", userId);
        return session;
    }

    /** The user of a valid "Bearer <access token>" header, or null. */
    private String bearerUser(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        Token token = accessTokens.get(authorization.substring(7).trim());
        return token == null || token.expires().isBefore(Instant.now()) ? null : token.userId();
    }

    private Reply forgotPassword(Map<String, String> query) throws IOException {
        ObjectNode user = user("email", query.get("email"));
        if (user == null) {
            return error(404, "OSM0000", "No hay un usuario con ese correo", "NOT_FOUND");
        }
        passwordRecoveries.add(user.get("email").asText());
        return new Reply(204, "text/plain", new byte[0]);
    }

    // ---------------------------------------------------------------------------------------------- data

    private Reply sendPriceList(String provider, String customerCode) throws IOException {
        JsonNode customer = find(providerData(provider, "customers"), "code", customerCode);
        if (customer == null) {
            return error(404, "OSM0000", "Cliente desconocido: " + customerCode, "NOT_FOUND");
        }
        priceListSends.add(new PriceListSend(provider, customerCode, customer.path("email").asText(null)));
        return new Reply(204, "text/plain", new byte[0]);
    }

    /** Checks a transaction against the provider's customers and items, keeps it and answers its new number. */
    private Reply register(List<Document> kept, String prefix, String linesField, String provider, String userId,
                           byte[] body) throws IOException {
        JsonNode request;
        try {
            request = mapper.readTree(body);
        } catch (IOException e) {
            return error(400, "OSM0000", "Cuerpo JSON inválido", "VALIDATION");
        }
        if (request == null || find(providerData(provider, "customers"), "code", request.path("customerCode").asText()) == null) {
            return error(400, "OSM0000", "Cliente desconocido", "VALIDATION");
        }
        JsonNode lines = request.path(linesField);
        if (!lines.isArray() || lines.isEmpty()) {
            return error(400, "OSM0000", "El documento no tiene líneas", "VALIDATION");
        }
        for (JsonNode line : lines) {
            JsonNode item = find(providerData(provider, "items"), "code", line.path("itemCode").asText());
            if (item == null || !item.path("price").has(line.path("priceType").asText()) || line.path("quantity").asDouble() <= 0) {
                return error(400, "OSM0000", "Línea inválida: " + line, "VALIDATION");
            }
        }
        String number = String.format("%s-%06d", prefix, kept.size() + 1);
        kept.add(new Document(number, provider, userId, request));
        return new Reply(200, "text/plain; charset=utf-8", number.getBytes(StandardCharsets.UTF_8));
    }

    private List<String> providersOf(String userId) throws IOException {
        List<String> providers = new ArrayList<>();
        read("companies.json").path(userId).forEach(company -> providers.add(company.path("provider").asText()));
        return providers;
    }

    private JsonNode providerData(String provider, String kind) throws IOException {
        return read("providers/" + provider + "/" + kind + ".json");
    }

    private ObjectNode user(String field, String value) throws IOException {
        JsonNode user = value == null ? null : find(read("users.json"), field, value);
        return user == null ? null : (ObjectNode) user;
    }

    private static JsonNode find(JsonNode array, String field, String value) {
        for (JsonNode element : array) {
            if (element.path(field).asText().equals(value)) {
                return element;
            }
        }
        return null;
    }

    private JsonNode read(String file) throws IOException {
        return mapper.readTree(data.resolve(file).toFile());
    }

    // ---------------------------------------------------------------------------------------------- functions, Firebase

    /** F1: the product image files stored under images/{path}/catalog, grouped by product code. */
    private Reply listCatalog(Map<String, String> query) throws IOException {
        String folder = query.get("path");
        if (folder == null || folder.isEmpty()) {
            return error(400, "OSM0000", "Falta el parámetro path", "VALIDATION");
        }
        Map<String, List<String>> catalog = new TreeMap<>();
        Path dir = inside(data.resolve("storage"), "images/" + folder + "/catalog");
        if (dir != null && Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.list(dir)) {
                files.filter(Files::isRegularFile).map(file -> file.getFileName().toString()).sorted().forEach(name ->
                        catalog.computeIfAbsent(name.split("[$.]", 2)[0], code -> new ArrayList<>()).add(name));
            }
        }
        ObjectNode answer = mapper.createObjectNode();
        answer.put("path", folder);
        answer.put("elements", catalog.size());
        answer.set("catalog", mapper.valueToTree(catalog));
        return json(200, answer);
    }

    /** The documents of a Firestore collection whose fields equal every query parameter. */
    private Reply firestore(String collection, Map<String, String> filters) throws IOException {
        Path file = inside(data.resolve("firestore"), collection + ".json");
        ArrayNode found = mapper.createArrayNode();
        if (file != null && Files.isRegularFile(file)) {
            for (JsonNode document : mapper.readTree(file.toFile())) {
                // Fields are compared as text and by top-level name only. So 5 matches "5", and a
                // dotted name such as a.b is not followed into a nested map, unlike Firestore's
                // typed, path-aware equality filters.
                if (filters.entrySet().stream().allMatch(f -> document.path(f.getKey()).asText().equals(f.getValue()))) {
                    found.add(document);
                }
            }
        }
        return json(200, found);
    }

    /** A Storage object, by its path in any bucket. */
    private Reply storage(String objectPath) throws IOException {
        Path file = inside(data.resolve("storage"), objectPath);
        if (file == null || !Files.isRegularFile(file)) {
            return error(404, "not_found", "Objeto inexistente: " + objectPath, "NOT_FOUND");
        }
        String type = Files.probeContentType(file);
        return new Reply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    /** The path under the root, or null when it leaves the root. */
    private static Path inside(Path root, String relative) {
        Path resolved = root.resolve(relative).normalize();
        return resolved.startsWith(root.normalize()) ? resolved : null;
    }

    // ---------------------------------------------------------------------------------------------- replies

    private Reply json(int status, Object body) throws IOException {
        return new Reply(status, "application/json; charset=utf-8", mapper.writeValueAsBytes(body));
    }

    private Reply error(int status, String code, String description, String type) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("description", description);
        body.put("severity", "ERROR");
        body.put("type", type);
        try {
            return json(status, body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply notFound(String method, String path) {
        return error(404, "not_found", "No existe " + method + " " + path, "NOT_FOUND");
    }

    private Reply notAllowed(String method, String path) {
        return error(405, "method_not_allowed", "Método no permitido: " + method + " " + path, "VALIDATION");
    }

    private static Map<String, String> query(String raw) {
        if (raw == null || raw.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
