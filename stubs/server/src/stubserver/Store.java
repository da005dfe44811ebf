// Part of the stand-in for the app's REST backend: the seed data read from stubs/server/seed.json and the in-memory state.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {

    static final String SEED_FILE = "stubs/server/seed.json";

    /** Development areas in the order statistics are listed. */
    static final String[] AREAS = {"B", "S", "D", "M", "O", "K"};

    /** Age groups in months: {min, max}. */
    static final int[][] AGE_GROUPS = {{10, 12}, {13, 18}, {19, 24}, {25, 30}, {31, 36}, {37, 48}};

    static class Game {
        int id;
        String name;
        String area;
        int minMonth;
        int maxMonth;
        String howTo;
        String purpose;
        String objects;
        String time;
        String warning;
        String imageUrl;
        String videoUrl;
        List<Integer> expertQuestionIds = new ArrayList<>();
        int ratePoint;
        int rateCount;
    }

    static class Book {
        String name;
        String author;
        String description;
        String imageUrl;
        String url;
        int minMonth;
        int maxMonth;
    }

    static class Question {
        int id;
        String question;
        String description;
        String area;
        int minMonth;
        int maxMonth;
    }

    static class ExpertQuestion {
        int id;
        String question;
        String response;
    }

    static class Testimonial {
        String content;
        String fullName;
        String imageUrl;
    }

    static class Info {
        String defaultEulaHTML;
        String androidVersion;
    }

    static class Seed {
        List<Info> infos = new ArrayList<>();
        List<Game> games = new ArrayList<>();
        List<Book> books = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        List<ExpertQuestion> expertQuestions = new ArrayList<>();
        List<Testimonial> testimonials = new ArrayList<>();
    }

    static class User {
        int id;
        String firstName;
        String lastName;
        String email;
        String passwordSalt;
        String passwordHash;
        String role;
        String userType = "free";
        String city;
        String district;
        String deviceToken;
        String googleToken;
        String facebookToken;
        String profileImage;
        String referalCode;
        int defaultBabyId;
    }

    static class Baby {
        int id;
        int userId;
        String firstName;
        String gender;
        String birthDate;
        String imageUrl;
        String preSchool;
        /** questionId -> "completed" | "uncompleted" | "skipped" */
        Map<Integer, String> answers = new HashMap<>();
        Set<Integer> savedGames = new LinkedHashSet<>();
        Set<Integer> completedGames = new LinkedHashSet<>();
    }

    final Seed seed;
    final Map<Integer, Game> games = new LinkedHashMap<>();
    final Map<Integer, ExpertQuestion> expertQuestions = new LinkedHashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Baby> babies = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Set<String> referralCodes = new HashSet<>();
    int nextUserId = 1;
    int nextBabyId = 1;

    Store() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(SEED_FILE)), StandardCharsets.UTF_8);
        seed = new Gson().fromJson(json, Seed.class);
        for (Game game : seed.games) {
            games.put(game.id, game);
        }
        for (ExpertQuestion question : seed.expertQuestions) {
            expertQuestions.put(question.id, question);
        }
    }

    User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    List<Baby> childrenOf(User user) {
        List<Baby> children = new ArrayList<>();
        for (Baby baby : babies.values()) {
            if (baby.userId == user.id) {
                children.add(baby);
            }
        }
        return children;
    }

    /** The seeded questions whose month range overlaps the group. */
    List<Question> questionsFor(int[] group) {
        List<Question> result = new ArrayList<>();
        for (Question question : seed.questions) {
            if (overlaps(question.minMonth, question.maxMonth, group[0], group[1])) {
                result.add(question);
            }
        }
        return result;
    }

    List<Game> gamesFor(int[] group) {
        List<Game> result = new ArrayList<>();
        for (Game game : games.values()) {
            if (overlaps(game.minMonth, game.maxMonth, group[0], group[1])) {
                result.add(game);
            }
        }
        return result;
    }

    List<Book> booksFor(int[] group) {
        List<Book> result = new ArrayList<>();
        for (Book book : seed.books) {
            if (group == null || overlaps(book.minMonth, book.maxMonth, group[0], group[1])) {
                result.add(book);
            }
        }
        return result;
    }

    static boolean overlaps(int min1, int max1, int min2, int max2) {
        return min1 <= max2 && max1 >= min2;
    }

    /** The age group for an age in months: under 10 falls into the first group, over 48 into the last. */
    static int[] groupForMonths(long months) {
        for (int[] group : AGE_GROUPS) {
            if (months <= group[1]) {
                return group;
            }
        }
        return AGE_GROUPS[AGE_GROUPS.length - 1];
    }
}
