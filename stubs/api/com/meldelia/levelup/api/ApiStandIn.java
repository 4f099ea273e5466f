/*
 * A STAND-IN, not the real service: a small working replacement of the LevelUp web API, which
 * cannot be had here. It serves http://localhost:8917/<version>/<path> with the JDK's HTTP server,
 * keeps its state in memory (loaded from seed.json beside it), and computes every answer from the
 * request and that state. Conventions (shared with the app's core.net): bare snake_case JSON,
 * "Authorization: token <token>", error bodies [{"message": ...}], and a
 * "Link: <url>; rel=\"next\"" header on list pages that have a next page.
 */
package com.meldelia.levelup.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web API stand-in. {@link #start()} serves on {@link #PORT} and resets the state to the seed.
 */
public final class ApiStandIn {

    /**
     * The port that the app's string levelup_api_authority names.
     */
    private static final int PORT = 8917;

    /**
     * The base URL of the API.
     */
    private static final String BASE_URL = "http://localhost:" + PORT + "/";

    /**
     * The stand-in that is running, if any.
     */
    private static ApiStandIn sRunning;

    /**
     * The tables: a list of JSON objects each, by name.
     */
    private final Map<String, JsonArray> tables = new HashMap<>();

    /**
     * The issued access tokens: the user's id, by token.
     */
    private final Map<String, Long> tokens = new HashMap<>();

    /**
     * The routes, in the order they are tried.
     */
    private final List<Route> routes = new ArrayList<>();

    /**
     * Every call received, as "METHOD version/path[?query]", for a test to read.
     */
    public final List<String> calls = new ArrayList<>();

    /**
     * Registers the routes of every area.
     */
    private ApiStandIn() {
        CoreRoutes.register(this);
        PushRoutes.register(this);
        ScanRoutes.register(this);
        RegistrationRoutes.register(this);
        PayRoutes.register(this);
        PermissionsRoutes.register(this);
        LocationRoutes.register(this);
        SupportRoutes.register(this);
        RewardsRoutes.register(this);
    }

    /**
     * Starts the stand-in, or resets the running one to the seed.
     *
     * @return the running stand-in.
     * @throws IOException if the port cannot be bound.
     */
    public static synchronized ApiStandIn start() throws IOException {
        if (null == sRunning) {
            final ApiStandIn api = new ApiStandIn();
            final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(final HttpExchange exchange) throws IOException {
                    api.serve(exchange);
                }
            });
            server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(final Runnable r) {
                    final Thread thread = new Thread(r, "api-stand-in");
                    thread.setDaemon(true);
                    return thread;
                }
            }));
            server.start();
            sRunning = api;
        }
        sRunning.reset();
        return sRunning;
    }

    /**
     * Loads the seed into the tables and forgets the issued tokens and calls.
     */
    private synchronized void reset() {
        tables.clear();
        tokens.clear();
        calls.clear();
        try (InputStream in = ApiStandIn.class.getResourceAsStream("seed.json")) {
            final JsonObject seed = JsonParser.parseReader(
                    new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (final Map.Entry<String, JsonElement> table : seed.entrySet()) {
                tables.put(table.getKey(), table.getValue().getAsJsonArray());
            }
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds a route.
     *
     * @param method the HTTP method.
     * @param pattern a regular expression over "version/path"; its groups reach the handler.
     * @param needsToken whether the call must carry a valid access token (401 otherwise).
     * @param handler computes the answer.
     */
    public void route(final String method, final String pattern, final boolean needsToken,
            final Handler handler) {
        routes.add(new Route(method, Pattern.compile(pattern), needsToken, handler));
    }

    /**
     * @param userId the user's id.
     * @return a new access token for that user.
     */
    public synchronized String issueToken(final long userId) {
        final String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /**
     * @param table the table's name.
     * @param key the key field.
     * @param value the key's value, compared as text.
     * @return the first row with that value, or null.
     */
    public synchronized JsonObject find(final String table, final String key, final String value) {
        final JsonArray rows = tables.get(table);
        if (null != rows) {
            for (final JsonElement row : rows) {
                final JsonElement field = row.getAsJsonObject().get(key);
                if (null != field && !field.isJsonNull() && field.getAsString().equals(value)) {
                    return row.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * @param table the table's name.
     * @return the table, created empty when missing.
     */
    public synchronized JsonArray table(final String table) {
        JsonArray rows = tables.get(table);
        if (null == rows) {
            rows = new JsonArray();
            tables.put(table, rows);
        }
        return rows;
    }

    /**
     * Answers one HTTP exchange.
     *
     * @param exchange the exchange.
     * @throws IOException if the answer cannot be written.
     */
    private void serve(final HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (final RuntimeException e) {
            reply = Reply.error(400, "Bad request: " + e.getMessage());
        }
        final byte[] bytes = null == reply.body ? new byte[0]
                : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if (null != reply.nextPage) {
            exchange.getResponseHeaders().set("Link", "<" + reply.nextPage + ">; rel=\"next\"");
        }
        exchange.sendResponseHeaders(reply.status, 0 == bytes.length ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Finds the route of an exchange and runs it.
     *
     * @param exchange the exchange.
     * @return the answer.
     * @throws IOException if the body cannot be read.
     */
    private synchronized Reply dispatch(final HttpExchange exchange) throws IOException {
        final String method = exchange.getRequestMethod();
        final String path = exchange.getRequestURI().getPath().substring(1);
        final String rawQuery = exchange.getRequestURI().getRawQuery();
        calls.add(method + " " + path + (null == rawQuery ? "" : "?" + rawQuery));
        final String auth = exchange.getRequestHeaders().getFirst("Authorization");
        final Long userId = null != auth && auth.startsWith("token ")
                ? tokens.get(auth.substring(6)) : null;
        for (final Route route : routes) {
            final Matcher matcher = route.pattern.matcher(path);
            if (route.method.equals(method) && matcher.matches()) {
                if (route.needsToken && null == userId) {
                    return Reply.error(401, "Log in to continue.");
                }
                final String text = new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8);
                final Call call = new Call(this, matcher, query(rawQuery), text.isEmpty() ? null
                        : JsonParser.parseString(text).getAsJsonObject(), userId);
                return route.handler.handle(call);
            }
        }
        return Reply.error(404, "Not found: " + path);
    }

    /**
     * @param raw the raw query, or null.
     * @return its parameters.
     */
    private static Map<String, String> query(final String raw) {
        final Map<String, String> params = new HashMap<>();
        if (null != raw) {
            for (final String pair : raw.split("&")) {
                final int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq),
                        StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(
                        pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /**
     * Computes the answer to a call.
     */
    public interface Handler {

        /**
         * @param call the call.
         * @return the answer.
         */
        Reply handle(Call call);
    }

    /**
     * One route.
     */
    private static final class Route {

        /**
         * The HTTP method.
         */
        final String method;

        /**
         * The path pattern.
         */
        final Pattern pattern;

        /**
         * Whether a valid token is needed.
         */
        final boolean needsToken;

        /**
         * The handler.
         */
        final Handler handler;

        /**
         * @param method the method.
         * @param pattern the path pattern.
         * @param needsToken whether a valid token is needed.
         * @param handler the handler.
         */
        Route(final String method, final Pattern pattern, final boolean needsToken,
                final Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    /**
     * A call that reached a route.
     */
    public static final class Call {

        /**
         * The stand-in.
         */
        public final ApiStandIn api;

        /**
         * The path's groups.
         */
        public final Matcher path;

        /**
         * The query parameters.
         */
        public final Map<String, String> query;

        /**
         * The JSON body, or null.
         */
        public final JsonObject body;

        /**
         * The id of the user whose token the call carries, or null.
         */
        public final Long userId;

        /**
         * @param api the stand-in.
         * @param path the path's groups.
         * @param query the query parameters.
         * @param body the JSON body, or null.
         * @param userId the caller's user id, or null.
         */
        Call(final ApiStandIn api, final Matcher path, final Map<String, String> query,
                final JsonObject body, final Long userId) {
            this.api = api;
            this.path = path;
            this.query = query;
            this.body = body;
            this.userId = userId;
        }

        /**
         * @return the caller's user row (the token is checked before handlers run).
         */
        public JsonObject user() {
            return api.find("users", "id", String.valueOf(userId));
        }
    }

    /**
     * An answer.
     */
    public static final class Reply {

        /**
         * The HTTP status.
         */
        public final int status;

        /**
         * The JSON body, or null.
         */
        public final JsonElement body;

        /**
         * The next page's absolute URL, or null.
         */
        public final String nextPage;

        /**
         * @param status the status.
         * @param body the body, or null.
         * @param nextPage the next page's URL, or null.
         */
        private Reply(final int status, final JsonElement body, final String nextPage) {
            this.status = status;
            this.body = body;
            this.nextPage = nextPage;
        }

        /**
         * @param body the body.
         * @return a 200 with the body.
         */
        public static Reply ok(final JsonElement body) {
            return new Reply(200, body, null);
        }

        /**
         * @param status the error status.
         * @param message the error's message.
         * @return the error, with the body [{"message": message}].
         */
        public static Reply error(final int status, final String message) {
            final JsonObject error = new JsonObject();
            error.addProperty("message", message);
            final JsonArray errors = new JsonArray();
            errors.add(error);
            return new Reply(status, errors, null);
        }

        /**
         * @param row the row to answer, or null.
         * @param message the 404's message.
         * @return the row, or a 404.
         */
        public static Reply found(final JsonObject row, final String message) {
            return null == row ? error(404, message) : ok(row);
        }

        /**
         * One page of a list, with a Link to the next page when there is one.
         *
         * @param rows all rows.
         * @param pageSize the rows per page.
         * @param call the call, whose "page" parameter (from 1) is served.
         * @param path the list's "version/path", for the next page's URL.
         * @return the page.
         */
        public static Reply page(final List<JsonElement> rows, final int pageSize,
                final Call call, final String path) {
            final int page = Integer.parseInt(call.query.getOrDefault("page", "1"));
            final JsonArray items = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(rows.size(), page * pageSize); i++) {
                items.add(rows.get(i));
            }
            return new Reply(200, items, rows.size() > page * pageSize
                    ? BASE_URL + path + "?page=" + (page + 1) : null);
        }
    }
}
