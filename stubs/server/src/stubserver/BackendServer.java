// Stand-in for the app's REST backend (base_url .../api/): an in-memory server on the JDK's HttpServer and Gson, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The app's backend on 127.0.0.1: every path of RestService under /api/, plus GET /images/<name>
 * (a plain PNG whose colour comes from the name). Answers are computed from the requests and the
 * in-memory state. Errors are non-2xx with meta.error.message and meta.error.errors holding the
 * username, email and code arrays.
 */
public class BackendServer {

    private static final String CONFIG_FILE = "src/main/res/values/config.xml";
    private static final Map<Integer, BackendServer> RUNNING = new HashMap<>();

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final String host;
    private final int port;

    /** Starts the server on 127.0.0.1:port; a server this JVM already runs on that port is returned as is. */
    public static synchronized BackendServer start(int port) {
        BackendServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        try {
            BackendServer server = new BackendServer(port);
            RUNNING.put(server.port, server);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The port of the app's address setting, base_url in src/main/res/values/config.xml. */
    public static int defaultPort() {
        try {
            String xml = new String(Files.readAllBytes(Paths.get(CONFIG_FILE)), StandardCharsets.UTF_8);
            Matcher matcher = Pattern.compile("name=\"base_url\"[^>]*>([^<]+)<").matcher(xml);
            if (!matcher.find()) {
                throw new IllegalStateException("no base_url in " + CONFIG_FILE);
            }
            return URI.create(matcher.group(1).trim()).getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : defaultPort();
        BackendServer server = start(port);
        System.out.println("Backend stand-in on http://" + server.host + ":" + server.port + "/api/ (seed " + Store.SEED_FILE + ")");
        Thread.currentThread().join();
    }

    private BackendServer(int port) throws IOException {
        store = new Store();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        // The dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        host = loopback.getHostAddress();
        this.port = http.getAddress().getPort();
    }

    public void stop() {
        synchronized (BackendServer.class) {
            if (RUNNING.get(port) == this) {
                RUNNING.remove(port);
            }
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /** Makes the code valid for auth/useReferalCode and for auth/register's referalCode. */
    public void addReferralCode(String code) {
        synchronized (store) {
            store.referralCodes.add(code.trim());
        }
    }

    // ---------------------------------------------------------------- HTTP

    static class ApiError extends RuntimeException {
        final int status;
        final String field;

        ApiError(int status, String field, String message) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] answer;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/") && "GET".equals(exchange.getRequestMethod())) {
                answer = png(path.substring("/images/".length()));
                contentType = "image/png";
            } else if (path.startsWith("/api/")) {
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                JsonObject body = readBody(exchange.getRequestBody());
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                JsonObject result;
                synchronized (store) {
                    result = route(exchange.getRequestMethod(), path.substring("/api/".length()), body, query, token);
                }
                answer = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            } else {
                throw new ApiError(404, null, "Not found: " + path);
            }
        } catch (ApiError e) {
            status = e.status;
            answer = gson.toJson(error(e.field, e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            answer = gson.toJson(error(null, "Server error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                throw new ApiError(400, "username", "The request body must be a JSON object.");
            }
            return element.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new ApiError(400, "username", "The request body is not valid JSON.");
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                query.put(key, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }

    private JsonObject route(String method, String path, JsonObject body, Map<String, String> query, String token) {
        switch (method + " " + path) {
            case "POST auth/register":
                return register(body);
            case "POST auth/login":
                return login(body);
            case "POST auth/googleLogin":
                return socialLogin(body, "googleToken", "Google");
            case "POST auth/facebookLogin":
                return socialLogin(body, "facebookToken", "Facebook");
            case "POST auth/forgotPassword":
                return forgotPassword(body);
            case "POST auth/changePassword":
                return changePassword(user(token), body);
            case "POST auth/useReferalCode":
                return useReferalCode(user(token), token, body);
            case "POST babies":
                return addBaby(user(token), body);
            case "POST babies/update":
                return updateBaby(user(token), body);
            case "POST babies/delete":
                return deleteBaby(user(token), body);
            case "POST users/update":
                return updateUser(user(token), token, body);
            case "POST home":
                return home(user(token), body);
            case "POST questions/fetch":
                return fetchQuestions(user(token), body);
            case "POST completedQuestions":
                return completeQuestion(user(token), body);
            case "POST completedQuestions/skip":
                return skipQuestions(user(token), body);
            case "POST questions/statistics":
                return statistics(user(token), body);
            case "POST completedGames":
                return completeGame(user(token), body);
            case "POST savedGames":
                return saveGame(user(token), body);
            case "POST games/completed":
                return savedGames(user(token), body);
            case "POST games/filter":
                user(token);
                return filterGames(body);
            case "POST games/rate":
                return rateGame(user(token), body);
            case "GET games/allGames":
                return allGames(user(token), query);
            case "GET games/suggestedGames":
                return suggestedGames(user(token), query);
            case "GET expertQuestions":
                return allExpertQuestions();
            case "POST expertQuestions/fetch":
                user(token);
                return fetchExpertQuestions(body);
            case "GET testimonials/":
            case "GET testimonials":
                return testimonials();
            case "GET infos/list":
                return infos();
            default:
                throw new ApiError(404, "username", "Unknown request: " + method + " /api/" + path);
        }
    }

    // ---------------------------------------------------------------- auth and users

    private JsonObject register(JsonObject body) {
        String email = trimmed(text(body, "email"));
        if (email.isEmpty()) {
            throw new ApiError(400, "email", "Please enter your e-mail address.");
        }
        if (store.userByEmail(email) != null) {
            throw new ApiError(409, "email", "This e-mail address is already registered.");
        }
        String facebookToken = trimmed(text(body, "facebookToken"));
        String googleToken = trimmed(text(body, "googleToken"));
        String password = text(body, "password");
        if (isEmpty(password) && facebookToken.isEmpty() && googleToken.isEmpty()) {
            throw new ApiError(400, "username", "Please enter a password.");
        }
        String code = trimmed(text(body, "referalCode"));
        if (!code.isEmpty() && !store.referralCodes.contains(code)) {
            throw new ApiError(400, "code", "This referral code is not valid.");
        }
        Store.User user = new Store.User();
        user.id = store.nextUserId++;
        user.firstName = text(body, "firstName");
        user.lastName = text(body, "lastName");
        user.email = email;
        if (!isEmpty(password)) {
            setPassword(user, password);
        }
        user.role = text(body, "role");
        user.city = text(body, "city");
        user.district = text(body, "district");
        user.deviceToken = text(body, "deviceToken");
        user.facebookToken = facebookToken.isEmpty() ? null : facebookToken;
        user.googleToken = googleToken.isEmpty() ? null : googleToken;
        if (!code.isEmpty()) {
            user.referalCode = code;
            user.userType = "premium";
        }
        store.users.put(user.id, user);
        return authAnswer(user, newToken(user));
    }

    private JsonObject login(JsonObject body) {
        // The e-mail is matched as sent.
        Store.User user = store.userByEmail(text(body, "email"));
        String password = text(body, "password");
        if (user == null || user.passwordHash == null || password == null
                || !user.passwordHash.equals(hash(user.passwordSalt, password))) {
            throw new ApiError(401, "username", "Wrong e-mail or password.");
        }
        return authAnswer(user, newToken(user));
    }

    /**
     * The app sends the provider's token (Google's ID token, Facebook's access token). The real
     * backend has the provider check it; no provider is reachable here, so this stand-in matches
     * it with the token the account signed up with.
     */
    private JsonObject socialLogin(JsonObject body, String key, String provider) {
        String token = trimmed(text(body, key));
        for (Store.User user : store.users.values()) {
            String known = "Google".equals(provider) ? user.googleToken : user.facebookToken;
            if (!token.isEmpty() && token.equals(known)) {
                return authAnswer(user, newToken(user));
            }
        }
        throw new ApiError(404, "username", "No account is linked to this " + provider + " account yet. Please sign up.");
    }

    /** A known e-mail is answered with success; no mail goes out. */
    private JsonObject forgotPassword(JsonObject body) {
        if (store.userByEmail(trimmed(text(body, "email"))) == null) {
            throw new ApiError(404, "username", "No account uses this e-mail address.");
        }
        return ok();
    }

    private JsonObject changePassword(Store.User user, JsonObject body) {
        checkSelf(user, body);
        String oldPassword = text(body, "oldPassword");
        String newPassword = text(body, "newPassword");
        if (user.passwordHash == null || oldPassword == null || !user.passwordHash.equals(hash(user.passwordSalt, oldPassword))) {
            throw new ApiError(400, "username", "The current password is wrong.");
        }
        if (isEmpty(newPassword)) {
            throw new ApiError(400, "username", "Please enter a new password.");
        }
        setPassword(user, newPassword);
        return ok();
    }

    private JsonObject useReferalCode(Store.User user, String token, JsonObject body) {
        checkSelf(user, body);
        String code = trimmed(text(body, "referalCode"));
        if (code.isEmpty() || !store.referralCodes.contains(code)) {
            throw new ApiError(400, "code", "This referral code is not valid.");
        }
        user.referalCode = code;
        user.userType = "premium";
        return authAnswer(user, token);
    }

    /** The four users/update bodies: default baby, user type, profile, or district ("give me my fresh user"). */
    private JsonObject updateUser(Store.User user, String token, JsonObject body) {
        checkSelf(user, body);
        if (has(body, "defaultBabyId")) {
            user.defaultBabyId = baby(user, number(body, "defaultBabyId")).id;
        } else if (has(body, "userType")) {
            String userType = text(body, "userType");
            if ("premium".equals(userType)) {
                throw new ApiError(403, "username", "Premium membership comes with a referral code.");
            }
            if (!"free".equals(userType)) {
                throw new ApiError(400, "username", "Unknown user type: " + userType);
            }
            user.userType = userType;
        } else if (has(body, "firstName") || has(body, "lastName") || has(body, "email")) {
            if (has(body, "email")) {
                String email = trimmed(text(body, "email"));
                if (email.isEmpty()) {
                    throw new ApiError(400, "username", "Please enter your e-mail address.");
                }
                Store.User other = store.userByEmail(email);
                if (other != null && other != user) {
                    throw new ApiError(409, "username", "This e-mail address is already registered.");
                }
                user.email = email;
            }
            if (has(body, "firstName")) {
                user.firstName = text(body, "firstName");
            }
            if (has(body, "lastName")) {
                user.lastName = text(body, "lastName");
            }
            if (has(body, "profileImage")) {
                user.profileImage = text(body, "profileImage");
            }
        } else if (has(body, "district")) {
            user.district = text(body, "district");
        }
        // The answer carries the user alone; the app keeps its session's token.
        JsonObject answer = ok();
        answer.add("user", userJson(user));
        return answer;
    }

    // ---------------------------------------------------------------- babies

    private JsonObject addBaby(Store.User user, JsonObject body) {
        String firstName = trimmed(text(body, "firstName"));
        if (firstName.isEmpty()) {
            throw new ApiError(400, "username", "Please enter the baby's name.");
        }
        Store.Baby baby = new Store.Baby();
        baby.id = store.nextBabyId++;
        baby.userId = user.id;
        baby.firstName = firstName;
        baby.birthDate = birthDate(text(body, "birthDate"));
        baby.gender = text(body, "gender");
        baby.imageUrl = text(body, "imageUrl");
        baby.preSchool = text(body, "preSchool");
        store.babies.put(baby.id, baby);
        JsonObject answer = ok();
        answer.add("baby", babyJson(baby));
        return answer;
    }

    private JsonObject updateBaby(Store.User user, JsonObject body) {
        Store.Baby baby = baby(user, number(body, "id"));
        if (has(body, "birthDate")) {
            baby.birthDate = birthDate(text(body, "birthDate"));
        }
        if (has(body, "firstName")) {
            String firstName = trimmed(text(body, "firstName"));
            if (firstName.isEmpty()) {
                throw new ApiError(400, "username", "Please enter the baby's name.");
            }
            baby.firstName = firstName;
        }
        if (has(body, "gender")) {
            baby.gender = text(body, "gender");
        }
        if (has(body, "imageUrl")) {
            baby.imageUrl = text(body, "imageUrl");
        }
        if (has(body, "preSchool")) {
            baby.preSchool = text(body, "preSchool");
        }
        JsonObject answer = ok();
        answer.addProperty("baby", 1);
        return answer;
    }

    private JsonObject deleteBaby(Store.User user, JsonObject body) {
        Store.Baby baby = baby(user, number(body, "id"));
        store.babies.remove(baby.id);
        if (user.defaultBabyId == baby.id) {
            user.defaultBabyId = 0;
        }
        JsonObject answer = ok();
        answer.addProperty("baby", 1);
        return answer;
    }

    // ---------------------------------------------------------------- home and questions

    private JsonObject home(Store.User user, JsonObject body) {
        Store.Baby baby = baby(user, number(body, "babyId"));
        int[] group = ageGroup(baby);
        JsonArray games = new JsonArray();
        for (Store.Game game : store.gamesFor(group)) {
            games.add(gameJson(game));
        }
        JsonArray books = new JsonArray();
        // Premium users filter the books by age themselves (all-books screen), so they get every book.
        for (Store.Book book : store.booksFor("premium".equals(user.userType) ? null : group)) {
            books.add(bookJson(book));
        }
        JsonObject answer = ok();
        answer.add("games", games);
        answer.add("books", books);
        return answer;
    }

    private JsonObject fetchQuestions(Store.User user, JsonObject body) {
        Store.Baby baby = baby(user, number(body, "babyId"));
        JsonArray questions = new JsonArray();
        for (Store.Question question : store.questionsFor(ageGroup(baby))) {
            if (!baby.answers.containsKey(question.id)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", question.id);
                json.addProperty("question", question.question);
                json.addProperty("description", question.description);
                questions.add(json);
            }
        }
        JsonObject answer = ok();
        answer.add("questions", questions);
        return answer;
    }

    private JsonObject completeQuestion(Store.User user, JsonObject body) {
        Store.Baby baby = baby(user, number(body, "babyId"));
        int questionId = number(body, "questionId");
        boolean known = false;
        for (Store.Question question : store.seed.questions) {
            known |= question.id == questionId;
        }
        if (!known) {
            throw new ApiError(404, "username", "Question " + questionId + " not found.");
        }
        String status = text(body, "status");
        if (!"completed".equals(status) && !"uncompleted".equals(status)) {
            throw new ApiError(400, "username", "status must be completed or uncompleted.");
        }
        baby.answers.put(questionId, status);
        return ok();
    }

    private JsonObject skipQuestions(Store.User user, JsonObject body) {
        Store.Baby baby = baby(user, number(body, "babyId"));
        Set<Integer> excluded = new HashSet<>();
        if (has(body, "excludedIds")) {
            for (JsonElement id : body.getAsJsonArray("excludedIds")) {
                excluded.add(toInt(id, "excludedIds"));
            }
        }
        for (Store.Question question : store.questionsFor(ageGroup(baby))) {
            if (!baby.answers.containsKey(question.id) && !excluded.contains(question.id)) {
                baby.answers.put(question.id, "skipped");
            }
        }
        return ok();
    }

    private JsonObject statistics(Store.User user, JsonObject body) {
        Store.Baby baby = baby(user, number(body, "babyId"));
        Map<String, Integer> all = new LinkedHashMap<>();
        Map<String, Integer> completed = new LinkedHashMap<>();
        for (String area : Store.AREAS) {
            all.put(area, 0);
            completed.put(area, 0);
        }
        for (Store.Question question : store.questionsFor(ageGroup(baby))) {
            String area = question.area.toUpperCase();
            all.put(area, all.getOrDefault(area, 0) + 1);
            if ("completed".equals(baby.answers.get(question.id))) {
                completed.put(area, completed.getOrDefault(area, 0) + 1);
            }
        }
        JsonObject answer = ok();
        answer.add("completed", statisticJson(completed));
        answer.add("all", statisticJson(all));
        return answer;
    }

    private static JsonArray statisticJson(Map<String, Integer> counts) {
        JsonArray array = new JsonArray();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > 0) {
                JsonObject json = new JsonObject();
                json.addProperty("area", entry.getKey());
                json.addProperty("totalCount", entry.getValue());
                array.add(json);
            }
        }
        return array;
    }

    // ---------------------------------------------------------------- games

    private JsonObject completeGame(Store.User user, JsonObject body) {
        Store.Baby baby = baby(user, number(body, "babyId"));
        Store.Game game = game(number(body, "gameId"));
        if (!has(body, "completed") || body.get("completed").getAsBoolean()) {
            baby.completedGames.add(game.id);
        } else {
            baby.completedGames.remove(game.id);
        }
        return ok();
    }

    private JsonObject saveGame(Store.User user, JsonObject body) {
        Store.Baby baby = baby(user, number(body, "babyId"));
        baby.savedGames.add(game(number(body, "gameId")).id);
        return ok();
    }

    /** games/completed: the baby's saved games, as savedGames [{game}]. */
    private JsonObject savedGames(Store.User user, JsonObject body) {
        Store.Baby baby = baby(user, number(body, "babyId"));
        JsonArray saved = new JsonArray();
        for (int gameId : baby.savedGames) {
            JsonObject entry = new JsonObject();
            entry.add("game", gameJson(store.games.get(gameId)));
            saved.add(entry);
        }
        JsonObject answer = ok();
        answer.add("savedGames", saved);
        return answer;
    }

    private JsonObject filterGames(JsonObject body) {
        int minMonth = number(body, "minMonth");
        int maxMonth = number(body, "maxMonth");
        String area = text(body, "area");
        List<Store.Game> games = new ArrayList<>();
        for (Store.Game game : store.games.values()) {
            if (Store.overlaps(game.minMonth, game.maxMonth, minMonth, maxMonth)
                    && (isEmpty(area) || area.trim().equalsIgnoreCase(game.area))) {
                games.add(game);
            }
        }
        return gamesAnswer(games);
    }

    private JsonObject rateGame(Store.User user, JsonObject body) {
        Store.Game game = game(number(body, "id"));
        int points = number(body, "ratePoint");
        if (points < 0 || points > 5) {
            throw new ApiError(400, "username", "ratePoint must be between 0 and 5.");
        }
        game.ratePoint += points;
        game.rateCount += 1;
        JsonObject answer = ok();
        answer.addProperty("game", 1);
        return answer;
    }

    private JsonObject allGames(Store.User user, Map<String, String> query) {
        baby(user, queryNumber(query, "babyId"));
        return gamesAnswer(new ArrayList<>(store.games.values()));
    }

    /** The games of the baby's age group that the baby has not completed yet. */
    private JsonObject suggestedGames(Store.User user, Map<String, String> query) {
        Store.Baby baby = baby(user, queryNumber(query, "babyId"));
        List<Store.Game> games = new ArrayList<>();
        for (Store.Game game : store.gamesFor(ageGroup(baby))) {
            if (!baby.completedGames.contains(game.id)) {
                games.add(game);
            }
        }
        return gamesAnswer(games);
    }

    private JsonObject gamesAnswer(List<Store.Game> games) {
        JsonArray array = new JsonArray();
        for (Store.Game game : games) {
            array.add(gameJson(game));
        }
        JsonObject answer = ok();
        answer.add("games", array);
        return answer;
    }

    // ---------------------------------------------------------------- static content

    private JsonObject allExpertQuestions() {
        JsonArray questions = new JsonArray();
        for (Store.ExpertQuestion question : store.expertQuestions.values()) {
            questions.add(expertJson(question));
        }
        JsonObject answer = ok();
        answer.add("questions", questions);
        return answer;
    }

    /** The asked expert questions that exist; when none does, another one picked at random. */
    private JsonObject fetchExpertQuestions(JsonObject body) {
        JsonArray questions = new JsonArray();
        if (has(body, "ids")) {
            for (JsonElement id : body.getAsJsonArray("ids")) {
                Store.ExpertQuestion question = store.expertQuestions.get(toInt(id, "ids"));
                if (question != null) {
                    questions.add(expertJson(question));
                }
            }
        }
        if (questions.size() == 0) {
            List<Store.ExpertQuestion> all = new ArrayList<>(store.expertQuestions.values());
            questions.add(expertJson(all.get(new Random().nextInt(all.size()))));
        }
        JsonObject answer = ok();
        answer.add("questions", questions);
        return answer;
    }

    private JsonObject testimonials() {
        JsonArray testimonials = new JsonArray();
        for (Store.Testimonial testimonial : store.seed.testimonials) {
            JsonObject json = new JsonObject();
            json.addProperty("content", testimonial.content);
            json.addProperty("fullName", testimonial.fullName);
            json.addProperty("imageUrl", absolute(testimonial.imageUrl));
            testimonials.add(json);
        }
        JsonObject answer = ok();
        answer.add("testimonials", testimonials);
        return answer;
    }

    private JsonObject infos() {
        JsonObject answer = ok();
        answer.add("infos", gson.toJsonTree(store.seed.infos));
        return answer;
    }

    // ---------------------------------------------------------------- lookups

    private Store.User user(String token) {
        Integer userId = token == null ? null : store.tokens.get(token.trim());
        if (userId == null || !store.users.containsKey(userId)) {
            throw new ApiError(401, null, "Please log in again.");
        }
        return store.users.get(userId);
    }

    /** A body's "id", when sent, must be the token's user. */
    private static void checkSelf(Store.User user, JsonObject body) {
        if (has(body, "id") && number(body, "id") != user.id) {
            throw new ApiError(403, "username", "This account is not yours.");
        }
    }

    private Store.Baby baby(Store.User user, int babyId) {
        Store.Baby baby = store.babies.get(babyId);
        if (baby == null || baby.userId != user.id) {
            throw new ApiError(404, "username", "Baby " + babyId + " not found.");
        }
        return baby;
    }

    private Store.Game game(int gameId) {
        Store.Game game = store.games.get(gameId);
        if (game == null) {
            throw new ApiError(404, "username", "Game " + gameId + " not found.");
        }
        return game;
    }

    private static int[] ageGroup(Store.Baby baby) {
        LocalDate birth = LocalDate.parse(baby.birthDate.substring(0, 10));
        return Store.groupForMonths(ChronoUnit.MONTHS.between(birth, LocalDate.now()));
    }

    private static String birthDate(String value) {
        if (value == null || value.trim().length() < 10) {
            throw new ApiError(400, "username", "Please enter a valid birth date (yyyy-MM-dd).");
        }
        try {
            LocalDate.parse(value.trim().substring(0, 10));
            return value.trim();
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "username", "Please enter a valid birth date (yyyy-MM-dd).");
        }
    }

    private String newToken(Store.User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, user.id);
        return token;
    }

    private void setPassword(Store.User user, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        user.passwordSalt = hex(salt);
        user.passwordHash = hash(user.passwordSalt, password);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    // ---------------------------------------------------------------- JSON

    private static JsonObject ok() {
        JsonObject meta = new JsonObject();
        meta.addProperty("success", true);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        return answer;
    }

    /** The error body: the message, and the same message in errors.<field> (no field for a session or server error); all three arrays always present. */
    private static JsonObject error(String field, String message) {
        JsonObject errors = new JsonObject();
        for (String key : new String[]{"username", "email", "code"}) {
            JsonArray array = new JsonArray();
            if (key.equals(field)) {
                array.add(message);
            }
            errors.add(key, array);
        }
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.add("errors", errors);
        JsonObject meta = new JsonObject();
        meta.addProperty("success", false);
        meta.add("error", error);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        return answer;
    }

    private JsonObject authAnswer(Store.User user, String token) {
        JsonObject answer = ok();
        answer.addProperty("token", token);
        answer.add("user", userJson(user));
        return answer;
    }

    private JsonObject userJson(Store.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("firstName", user.firstName);
        json.addProperty("lastName", user.lastName);
        json.addProperty("email", user.email);
        json.addProperty("profileImage", user.profileImage);
        json.addProperty("userType", user.userType);
        json.addProperty("role", user.role);
        json.addProperty("city", user.city);
        json.addProperty("district", user.district);
        json.addProperty("referalCode", user.referalCode);
        json.addProperty("defaultBabyId", user.defaultBabyId);
        JsonArray children = new JsonArray();
        for (Store.Baby baby : store.childrenOf(user)) {
            children.add(babyJson(baby));
            if (baby.id == user.defaultBabyId) {
                json.add("defaultBaby", babyJson(baby));
            }
        }
        json.add("children", children);
        return json;
    }

    private static JsonObject babyJson(Store.Baby baby) {
        JsonObject json = new JsonObject();
        json.addProperty("id", baby.id);
        json.addProperty("firstName", baby.firstName);
        json.addProperty("gender", baby.gender);
        json.addProperty("birthDate", baby.birthDate);
        json.addProperty("imageUrl", baby.imageUrl);
        json.addProperty("preSchool", baby.preSchool);
        json.addProperty("userId", baby.userId);
        return json;
    }

    private JsonObject gameJson(Store.Game game) {
        JsonObject json = gameFields(game);
        JsonArray similar = new JsonArray();
        for (Store.Game other : store.games.values()) {
            if (other != game && other.area.equalsIgnoreCase(game.area)) {
                similar.add(gameFields(other));
            }
        }
        json.add("similarGames", similar);
        return json;
    }

    private JsonObject gameFields(Store.Game game) {
        JsonObject json = new JsonObject();
        json.addProperty("id", game.id);
        json.addProperty("name", game.name);
        json.addProperty("area", game.area);
        json.addProperty("imageUrl", absolute(game.imageUrl));
        json.addProperty("videoUrl", absolute(game.videoUrl));
        json.addProperty("howTo", game.howTo);
        json.addProperty("purpose", game.purpose);
        json.addProperty("objects", game.objects);
        json.addProperty("time", game.time);
        json.addProperty("warning", game.warning);
        json.addProperty("ratePoint", game.ratePoint);
        json.addProperty("rateCount", game.rateCount);
        JsonArray experts = new JsonArray();
        for (int id : game.expertQuestionIds) {
            Store.ExpertQuestion question = store.expertQuestions.get(id);
            if (question != null) {
                experts.add(expertJson(question));
            }
        }
        json.add("expertQuestions", experts);
        return json;
    }

    private JsonObject bookJson(Store.Book book) {
        JsonObject json = new JsonObject();
        json.addProperty("name", book.name);
        json.addProperty("author", book.author);
        json.addProperty("description", book.description);
        json.addProperty("imageUrl", absolute(book.imageUrl));
        json.addProperty("url", absolute(book.url));
        json.addProperty("minMonth", book.minMonth);
        json.addProperty("maxMonth", book.maxMonth);
        return json;
    }

    private static JsonObject expertJson(Store.ExpertQuestion question) {
        JsonObject json = new JsonObject();
        json.addProperty("id", question.id);
        json.addProperty("question", question.question);
        json.addProperty("response", question.response);
        return json;
    }

    /** A seed path such as "/images/game1.png" as a URL on this server. */
    private String absolute(String path) {
        return path != null && path.startsWith("/") ? "http://" + host + ":" + port + path : path;
    }

    private static boolean has(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull();
    }

    private static String text(JsonObject body, String key) {
        return has(body, key) ? body.get(key).getAsString() : null;
    }

    /** An id or other int, sent as a JSON number or a numeric string. */
    private static int number(JsonObject body, String key) {
        if (!has(body, key)) {
            throw new ApiError(400, "username", key + " is missing.");
        }
        return toInt(body.get(key), key);
    }

    private static int queryNumber(Map<String, String> query, String key) {
        if (!query.containsKey(key)) {
            throw new ApiError(400, "username", key + " is missing.");
        }
        return toInt(query.get(key), key);
    }

    private static int toInt(JsonElement element, String key) {
        return toInt(element.isJsonPrimitive() ? element.getAsString() : "", key);
    }

    private static int toInt(String value, String key) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "username", key + " must be a number.");
        }
    }

    private static String trimmed(String value) {
        return value == null ? "" : value.trim();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    // ---------------------------------------------------------------- images

    /** A plain 96x96 PNG in one colour derived from the name. */
    private static byte[] png(String name) throws IOException {
        int rgb = (name.hashCode() & 0x7F7F7F) + 0x404040;
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
