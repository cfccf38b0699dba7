/*
 * Stand-in for the fleet backend: a small HTTP server (com.sun.net.httpserver) on 127.0.0.1 that serves
 * every endpoint of ApiService from a JSON data file (drivers, groups, trips with dates relative to
 * today), with RS256 JWT cookies for login and refresh and Bearer checks on /api/eco/.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ToDoubleFunction;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class BackendServer {

    /** The data file used when none is given, relative to the project folder. */
    public static final Path DEFAULT_DATA_FILE = Paths.get("stubs/backend/backend-data.json");

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final List<String> TYPES = List.of("HARSH_ACCELERATION", "HARSH_BRAKING",
            "HARSH_CORNERING", "SPEEDING", "EXCESSIVE_IDLING", "HIGH_RPM", "LANE_CHANGE");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /** One key pair per process: a restarted server still accepts the tokens it gave out. */
    private static KeyPair keys;
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private final Data data;
    private final HttpServer server;
    private volatile long accessTokenSeconds = Long.getLong("backend.accessTokenSeconds", 900);
    private volatile long refreshTokenSeconds = Long.getLong("backend.refreshTokenSeconds", 86400);

    private BackendServer(int port, Path dataFile) throws IOException, NoSuchAlgorithmException {
        data = gson.fromJson(Files.readString(dataFile), Data.class);
        for (Driver driver : data.drivers) {
            if (driver.groupId != null && data.groups.stream().noneMatch(g -> g.id == driver.groupId)) {
                throw new IOException("Driver " + driver.id + " has an unknown group " + driver.groupId);
            }
        }
        synchronized (BackendServer.class) {
            if (keys == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                keys = generator.generateKeyPair();
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1 ({@code port} 0 = any free port) with the given data file. */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        try {
            return new BackendServer(port, dataFile);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Args: [port [data file]]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataFile = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA_FILE;
        System.out.println(start(port, dataFile).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests for the path, such as {@code /api/eco/drivers/101}, were answered. */
    public int hits(String path) {
        return hits.getOrDefault(path, new AtomicInteger()).get();
    }

    public void setAccessTokenSeconds(long seconds) {
        accessTokenSeconds = seconds;
    }

    public void setRefreshTokenSeconds(long seconds) {
        refreshTokenSeconds = seconds;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            if (method.equals("GET") && path.equals("/auth/oauth/token_key")) {
                sendJson(exchange, Map.of("value", publicKeyPem()));
            } else if (method.equals("POST") && path.equals("/auth/login")) {
                login(exchange);
            } else if (method.equals("POST") && path.equals("/auth/oauth/token/refresh")) {
                refresh(exchange);
            } else if (method.equals("GET") && path.startsWith("/api/eco/")) {
                api(exchange, path.split("/"));
            } else {
                send(exchange, 404, "Not found");
            }
        } catch (IllegalArgumentException | DateTimeException e) {
            send(exchange, 400, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            send(exchange, 500, e.toString());
        } finally {
            hits.computeIfAbsent(exchange.getRequestURI().getRawPath(), p -> new AtomicInteger()).incrementAndGet();
            System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath()
                    + " -> " + exchange.getResponseCode());
            exchange.close();
        }
    }

    // region authentication

    private String publicKeyPem() {
        String body = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
                .encodeToString(keys.getPublic().getEncoded());
        return "-----BEGIN PUBLIC KEY-----\n" + body + "\n-----END PUBLIC KEY-----";
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = multipart(exchange);
        Driver driver = data.drivers.stream()
                .filter(d -> d.username.equals(form.get("username")) && d.password.equals(form.get("password")))
                .findFirst().orElse(null);
        if (driver == null) {
            send(exchange, 401, "Bad credentials");
        } else {
            sendTokens(exchange, driver);
        }
    }

    private void refresh(HttpExchange exchange) throws IOException {
        Map<String, String> cookies = new HashMap<>();
        for (String cookieHeader : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : cookieHeader.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2) {
                    cookies.put(pair[0], pair[1]);
                }
            }
        }
        try {
            Claims claims = verify(cookies.get("auth_refresh_token"), "refresh");
            Driver driver = driver(claims.get("driver_id", String.class));
            if (driver == null) {
                send(exchange, 401, "Unknown driver");
            } else {
                sendTokens(exchange, driver);
            }
        } catch (ExpiredJwtException e) {
            send(exchange, 401, "Token is expired");
        } catch (JwtException e) {
            send(exchange, 401, "Invalid token");
        }
    }

    private void sendTokens(HttpExchange exchange, Driver driver) throws IOException {
        byte[] session = new byte[16];
        random.nextBytes(session);
        exchange.getResponseHeaders().add("Set-Cookie",
                "auth_token=" + token(driver, "access", accessTokenSeconds) + "; Path=/; HttpOnly");
        exchange.getResponseHeaders().add("Set-Cookie",
                "auth_refresh_token=" + token(driver, "refresh", refreshTokenSeconds) + "; Path=/; HttpOnly");
        exchange.getResponseHeaders().add("Set-Cookie",
                "JSESSIONID=" + HexFormat.of().formatHex(session) + "; Path=/; HttpOnly");
        exchange.sendResponseHeaders(200, -1);
    }

    /** A signed JWT, gzipped and Base64-encoded as the real backend sends it. */
    private String token(Driver driver, String type, long seconds) throws IOException {
        long now = System.currentTimeMillis();
        // JWT dates are whole seconds: round exp up so the token lives at least the given time
        long expiration = (now + seconds * 1000 + 999) / 1000 * 1000;
        String jwt = Jwts.builder()
                .setSubject(driver.username)
                .claim("driver_id", String.valueOf(driver.id))
                .claim("authorities", driver.authorities)
                .claim("type", type)
                .setIssuedAt(new Date(now))
                .setExpiration(new Date(expiration))
                .signWith(keys.getPrivate(), SignatureAlgorithm.RS256)
                .compact();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(jwt.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** Claims of a Base64/gzip token of the given type; throws JwtException when it is not valid. */
    private Claims verify(String token, String type) {
        if (token == null) {
            throw new JwtException("No token");
        }
        String jwt;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(token)))) {
            jwt = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            throw new JwtException("Cannot uncompress token");
        }
        Claims claims;
        try {
            claims = Jwts.parserBuilder().setSigningKey(keys.getPublic()).build().parseClaimsJws(jwt).getBody();
        } catch (IllegalArgumentException e) {
            throw new JwtException("Empty token");
        }
        if (!type.equals(claims.get("type"))) {
            throw new JwtException("Wrong token type");
        }
        return claims;
    }

    /** Text parts of a multipart/form-data body, by name. */
    private static Map<String, String> multipart(HttpExchange exchange) throws IOException {
        Map<String, String> parts = new HashMap<>();
        String contentType = Objects.toString(exchange.getRequestHeaders().getFirst("Content-Type"), "");
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
        }
        return parts;
    }

    // endregion

    // region /api/eco

    /** Routes /api/eco/... ({@code s} = path split on "/", s[3] is the resource). */
    private void api(HttpExchange exchange, String[] s) throws IOException {
        Claims claims;
        try {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            claims = verify(authorization != null && authorization.startsWith("Bearer ")
                    ? authorization.substring(7) : null, "access");
        } catch (ExpiredJwtException e) {
            send(exchange, 401, "Token is expired");
            return;
        } catch (JwtException e) {
            send(exchange, 401, "Invalid token");
            return;
        }
        Driver me = driver(claims.get("driver_id", String.class));
        if (me == null) {
            send(exchange, 401, "Unknown driver");
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String resource = s.length > 3 ? s[3] : "";
        if ((resource.equals("drivers") || resource.equals("units")) && s.length > 4
                && !s[4].equals(String.valueOf(me.id))) {
            send(exchange, 403, "Forbidden");
        } else if (resource.equals("drivers") && s.length > 4) {
            driverCall(exchange, me, String.join("/", Arrays.copyOfRange(s, 5, s.length)), query);
        } else if (resource.equals("units") && s.length == 8 && s[5].equals("groups") && s[7].equals("ranking")) {
            ranking(exchange, me, s[6], query);
        } else if (resource.equals("trips") && s.length > 5 && s[5].equals("maneuvers")) {
            Trip trip = data.trips.stream().filter(t -> t.id.equals(s[4]) && t.driverId == me.id)
                    .findFirst().orElse(null);
            if (trip == null) {
                send(exchange, 404, "Unknown trip");
            } else if (s.length == 6) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Maneuver m : trip.maneuvers) {
                    list.add(map("id", m.id, "type", m.type, "score", m.score,
                            "date", format(start(trip).plusSeconds(m.minutes * 60L)),
                            "position", map("latitude", m.latitude, "longitude", m.longitude),
                            "latitude", m.latitude, "longitude", m.longitude));
                }
                sendJson(exchange, list);
            } else if (s.length == 7 && s[6].equals("scores")) {
                sendJson(exchange, maneuverScores(List.of(trip)));
            } else {
                send(exchange, 404, "Not found");
            }
        } else {
            send(exchange, 404, "Not found");
        }
    }

    /** /api/eco/drivers/{me}/{rest}. */
    private void driverCall(HttpExchange exchange, Driver me, String rest, Map<String, String> query)
            throws IOException {
        if (rest.isEmpty()) {
            sendJson(exchange, me.groupId == null ? map("id", me.id) : map("id", me.id, "group", map("id", me.groupId)));
            return;
        }
        if (!List.of("trips", "score", "distance", "duration", "history/scores", "maneuvers/scores").contains(rest)) {
            send(exchange, 404, "Not found");
            return;
        }
        List<Trip> trips = trips(me, query);
        if (rest.equals("trips")) {
            Comparator<Trip> byStart = Comparator.comparing(this::start);
            trips.sort(Objects.toString(query.get("sort"), "").endsWith(",ASC") ? byStart : byStart.reversed());
            int size = Integer.parseInt(query.getOrDefault("size", String.valueOf(trips.size())));
            sendJson(exchange, map("content", trips.stream().limit(size).map(this::tripJson).collect(Collectors.toList())));
        } else if (trips.isEmpty()) {
            send(exchange, 404, "No data found");
        } else if (rest.equals("score")) {
            sendJson(exchange, map("global", average(trips, t -> t.scores.global),
                    "eco", average(trips, t -> t.scores.eco), "safety", average(trips, t -> t.scores.safety)));
        } else if (rest.equals("distance")) {
            sendJson(exchange, map("total", trips.stream().mapToLong(t -> t.distance).sum(),
                    "nbTrips", trips.size(), "day", 0));
        } else if (rest.equals("duration")) {
            sendJson(exchange, map("total", trips.stream().mapToLong(t -> t.duration.driving + t.duration.standby).sum(),
                    "nbTrips", trips.size(), "day", 0));
        } else if (rest.equals("history/scores")) {
            Map<LocalDate, List<Trip>> byDay = new TreeMap<>(trips.stream()
                    .collect(Collectors.groupingBy(t -> start(t).atZone(ZoneId.systemDefault()).toLocalDate())));
            List<Map<String, Object>> points = new ArrayList<>();
            byDay.forEach((day, list) -> points.add(map("range", map("start", day.toString(), "end", day.toString()),
                    "score", average(list, t -> t.scores.global))));
            sendJson(exchange, map("data", points));
        } else {
            List<Map<String, Object>> scores = maneuverScores(trips);
            if (scores.isEmpty()) {
                send(exchange, 404, "No data found");
            } else {
                sendJson(exchange, scores);
            }
        }
    }

    /** Rank of {@code me} among the drivers of the group with trips in the period. */
    private void ranking(HttpExchange exchange, Driver me, String groupId, Map<String, String> query)
            throws IOException {
        if (me.groupId == null || !String.valueOf(me.groupId).equals(groupId)) {
            send(exchange, 404, "Not in this group");
            return;
        }
        Map<Driver, Double> averages = new HashMap<>();
        for (Driver driver : data.drivers) {
            List<Trip> trips = Objects.equals(driver.groupId, me.groupId) ? trips(driver, query) : List.of();
            if (!trips.isEmpty()) {
                averages.put(driver, average(trips, t -> t.scores.global));
            }
        }
        if (!averages.containsKey(me)) {
            send(exchange, 404, "No data found");
            return;
        }
        long better = averages.values().stream().filter(a -> a > averages.get(me)).count();
        sendJson(exchange, map("position", better + 1, "totalUnits", averages.size()));
    }

    /** The driver's trips whose start is within startDate=goe:.. and endDate=loe:.. . */
    private List<Trip> trips(Driver driver, Map<String, String> query) {
        Instant from = bound(query.get("startDate"), "goe:");
        Instant to = bound(query.get("endDate"), "loe:");
        return data.trips.stream().filter(t -> t.driverId == driver.id
                && !start(t).isBefore(from) && !start(t).isAfter(to)).collect(Collectors.toCollection(ArrayList::new));
    }

    private static Instant bound(String value, String prefix) {
        if (value == null || !value.startsWith(prefix)) {
            throw new IllegalArgumentException("expected " + prefix + "<date>, got " + value);
        }
        return OffsetDateTime.parse(value.substring(prefix.length()), DATE).toInstant();
    }

    /** Average score per maneuver type, in the fixed type order, for the types that occur. */
    private static List<Map<String, Object>> maneuverScores(List<Trip> trips) {
        List<Map<String, Object>> scores = new ArrayList<>();
        for (String type : TYPES) {
            double[] values = trips.stream().flatMap(t -> t.maneuvers.stream())
                    .filter(m -> m.type.equals(type)).mapToDouble(m -> m.score).toArray();
            if (values.length > 0) {
                scores.add(map("type", type, "score", round(Arrays.stream(values).average().orElse(0))));
            }
        }
        return scores;
    }

    private Map<String, Object> tripJson(Trip t) {
        Instant start = start(t);
        return map("id", t.id, "startDate", format(start),
                "endDate", format(start.plusSeconds(t.duration.driving + t.duration.standby)),
                "startPosition", t.startPosition, "stopPosition", t.stopPosition, "distance", t.distance,
                "duration", map("driving", t.duration.driving, "standby", t.duration.standby),
                "scores", map("global", t.scores.global, "eco", t.scores.eco, "safety", t.scores.safety),
                "consumption", t.consumption);
    }

    /** Trip start: {@code daysAgo} days before today at {@code start} (HH:mm), local time. */
    private Instant start(Trip t) {
        return LocalDate.now().minusDays(t.daysAgo).atTime(LocalTime.parse(t.start))
                .atZone(ZoneId.systemDefault()).toInstant();
    }

    private Driver driver(String id) {
        return data.drivers.stream().filter(d -> String.valueOf(d.id).equals(id)).findFirst().orElse(null);
    }

    // endregion

    // region helpers

    private static double average(List<Trip> trips, ToDoubleFunction<Trip> score) {
        return round(trips.stream().mapToDouble(score).average().orElse(0));
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static String format(Instant instant) {
        return DATE.format(instant.atZone(ZoneId.systemDefault()));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, Object body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(exchange, 200, gson.toJson(body));
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        write(exchange, code, text);
    }

    private static void write(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // endregion

    // region data file (see backend-data.json)

    private static final class Data {
        List<Group> groups = List.of();
        List<Driver> drivers = List.of();
        List<Trip> trips = List.of();
    }

    private static final class Group {
        int id;
    }

    private static final class Driver {
        int id;
        String username;
        String password;
        List<String> authorities = List.of();
        Integer groupId;
    }

    private static final class Trip {
        String id;
        int driverId;
        int daysAgo;
        String start;
        int distance;
        TripDuration duration;
        TripScores scores;
        JsonObject consumption;
        JsonObject startPosition;
        JsonObject stopPosition;
        List<Maneuver> maneuvers = List.of();
    }

    private static final class TripDuration {
        int driving;
        int standby;
    }

    private static final class TripScores {
        double global;
        double eco;
        double safety;
    }

    private static final class Maneuver {
        long id;
        String type;
        double score;
        int minutes;
        double latitude;
        double longitude;
    }

    // endregion
}
