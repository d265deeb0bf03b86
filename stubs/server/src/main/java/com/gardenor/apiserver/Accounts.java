/*
 * Replacement for the cinema chain's API server, for runs and tests here (not the real service).
 * Accounts: session tokens, users, their fidelity cards and their orders, kept in memory while the
 * server runs (seeded with the data file's users). Refusals are ApiException(PeachCode, Message).
 */
package com.gardenor.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Accounts {

    /** A refused request: answered with HTTP 200 and this PeachCode / Message in the envelope. */
    static final class ApiException extends Exception {
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final String[] USER_KEYS_KEPT_BY_SERVER = {"id", "card", "cards", "orders", "site"};

    private final Catalog catalog;
    private final SecureRandom random = new SecureRandom();
    /** Token -> id of the user logged in on it (0 = none). */
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private int nextUserId = 1;
    private int nextCardId = 1;

    Accounts(Catalog catalog) {
        this.catalog = catalog;
        for (JsonElement e : catalog.data.getAsJsonArray("users")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject user = newUser(seed);
            for (JsonElement number : seed.getAsJsonArray("cards")) {
                JsonObject known = knownCard(number.getAsString());
                user.getAsJsonArray("card").add(userCard(known));
            }
        }
    }

    // ---------------------------------------------------------------- sessions

    synchronized String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), 0);
        return token.toString();
    }

    /** Binds the user to the token's session (any token the client sends names a session). */
    private void logIn(String token, int userId) {
        if (token != null) {
            sessions.put(token, userId);
        }
    }

    private JsonObject sessionUser(String token) throws ApiException {
        Integer id = token == null ? null : sessions.get(token);
        JsonObject user = id == null ? null : users.get(id);
        if (user == null) {
            throw new ApiException(401, "Vous n'êtes pas connecté.");
        }
        return user;
    }

    // ---------------------------------------------------------------- users

    synchronized JsonObject login(String token, JsonObject body) throws ApiException {
        String email = string(body, "email");
        String password = string(body, "password");
        JsonObject user = userByEmail(email);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new ApiException(401, "Adresse e-mail ou mot de passe incorrect.");
        }
        logIn(token, user.get("id").getAsInt());
        return userJson(user);
    }

    synchronized JsonObject create(String token, JsonObject body) throws ApiException {
        String email = string(body, "email").trim();
        if (!email.contains("@") || string(body, "password").isEmpty()) {
            throw new ApiException(400, "Une adresse e-mail et un mot de passe sont nécessaires.");
        }
        if (userByEmail(email) != null) {
            throw new ApiException(409, "Cette adresse e-mail est déjà utilisée par un compte.");
        }
        JsonObject user = newUser(body);
        user.addProperty("email", email);
        logIn(token, user.get("id").getAsInt());
        return userJson(user);
    }

    synchronized JsonObject current(String token) throws ApiException {
        return userJson(sessionUser(token));
    }

    synchronized JsonObject update(String token, JsonObject body) throws ApiException {
        JsonObject user = sessionUser(token);
        String email = string(body, "email").trim();
        if (!email.isEmpty()) {
            JsonObject other = userByEmail(email);
            if (other != null && other != user) {
                throw new ApiException(409, "Cette adresse e-mail est déjà utilisée par un compte.");
            }
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String key = e.getKey();
            if (isKeptByServer(key) || e.getValue().isJsonNull()
                    || ((key.equals("password") || key.equals("email")) && string(body, key).isEmpty())) {
                continue;
            }
            user.add(key, e.getValue().deepCopy());
        }
        user.addProperty("email", string(user, "email").trim());
        return userJson(user);
    }

    private JsonObject newUser(JsonObject from) {
        JsonObject user = new JsonObject();
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!isKeptByServer(e.getKey()) && !e.getValue().isJsonNull()) {
                user.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        int id = nextUserId++;
        user.addProperty("id", id);
        for (String key : new String[]{"email", "password", "firstName", "lastName"}) {
            user.addProperty(key, string(user, key));
        }
        int siteId = user.has("siteId") && user.get("siteId").isJsonPrimitive() ? user.get("siteId").getAsInt() : 0;
        user.addProperty("siteId", siteId);
        user.add("card", new JsonArray());
        user.add("orders", new JsonArray());
        users.put(id, user);
        return user;
    }

    private static boolean isKeptByServer(String key) {
        for (String kept : USER_KEYS_KEPT_BY_SERVER) {
            if (kept.equals(key)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) {
            if (user.get("email").getAsString().equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    /** A copy of the user as the app reads it (User: id, site, siteId, email, ..., card, orders). */
    private JsonObject userJson(JsonObject user) {
        JsonObject o = user.deepCopy();
        JsonObject theater = catalog.theater(user.get("siteId").getAsInt());
        if (theater != null) {
            JsonObject site = new JsonObject();
            site.addProperty("id", theater.get("CinemaId").getAsInt());
            site.addProperty("name", theater.get("CinemaName").getAsString());
            o.add("site", site);
        }
        return o;
    }

    // ---------------------------------------------------------------- cards

    /** Checks a card (PostCard JSON) against the known cards: its info (number, title, points). */
    synchronized JsonObject checkCard(JsonObject postCard) throws ApiException {
        JsonObject known = checkedCard(postCard);
        JsonObject info = new JsonObject();
        info.addProperty("number", known.get("number").getAsString());
        info.addProperty("title", known.get("title").getAsString());
        info.addProperty("code", known.get("code").getAsString());
        info.addProperty("points", known.get("points").getAsInt());
        return info;
    }

    synchronized JsonObject addCard(String token, JsonObject postCard) throws ApiException {
        JsonObject user = sessionUser(token);
        JsonObject known = checkedCard(postCard);
        for (JsonElement c : user.getAsJsonArray("card")) {
            if (c.getAsJsonObject().get("number").getAsString().equals(known.get("number").getAsString())) {
                throw new ApiException(409, "Cette carte est déjà enregistrée sur votre compte.");
            }
        }
        JsonObject card = userCard(known);
        String name = firstString(postCard, "name", "cardName", "title", "Title", "Name");
        if (!name.isEmpty()) {
            card.addProperty("title", name);
        }
        user.getAsJsonArray("card").add(card);
        return userJson(user);
    }

    synchronized JsonObject removeCard(String token, JsonObject body) throws ApiException {
        JsonObject user = sessionUser(token);
        // The card is named by its id, or by its number when the app sends a PostCard.
        String cardId = firstString(body, "cardId", "id", "CardId");
        String number = firstString(body, "cardNumber", "number").replace(" ", "");
        JsonArray cards = user.getAsJsonArray("card");
        for (int i = 0; i < cards.size(); i++) {
            JsonObject card = cards.get(i).getAsJsonObject();
            if (cardId.isEmpty() ? card.get("number").getAsString().equals(number)
                    : card.get("id").getAsString().equals(cardId)) {
                cards.remove(i);
                JsonObject deleted = new JsonObject();
                deleted.addProperty("deleted", true);
                return deleted;
            }
        }
        throw new ApiException(404, "Cette carte n'est pas enregistrée sur votre compte.");
    }

    private JsonObject checkedCard(JsonObject postCard) throws ApiException {
        String number = firstString(postCard, "number", "cardNumber", "Number", "CardNumber").replace(" ", "");
        String password = firstString(postCard, "password", "cardPassword", "Password", "CardPassword");
        JsonObject known = knownCard(number);
        if (known == null) {
            throw new ApiException(404, "Numéro de carte inconnu.");
        }
        if (!known.get("password").getAsString().equals(password)) {
            throw new ApiException(401, "Mot de passe de la carte incorrect.");
        }
        return known;
    }

    private JsonObject knownCard(String number) {
        for (JsonElement e : catalog.data.getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("number").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A card as the app's Card reads it: id, number, code, title. */
    private JsonObject userCard(JsonObject known) {
        JsonObject card = new JsonObject();
        card.addProperty("id", nextCardId++);
        card.addProperty("number", known.get("number").getAsString());
        card.addProperty("code", known.get("code").getAsString());
        card.addProperty("title", known.get("title").getAsString());
        return card;
    }

    // ---------------------------------------------------------------- orders

    /** Attaches an order (Order JSON) to the session's user, replacing one with the same id. */
    synchronized JsonObject addOrder(String token, JsonObject order) throws ApiException {
        JsonObject user = sessionUser(token);
        String id = firstString(order, "externalOrderId", "ExternalOrderId");
        if (id.isEmpty()) {
            throw new ApiException(400, "Commande sans numéro.");
        }
        JsonArray orders = user.getAsJsonArray("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (firstString(orders.get(i).getAsJsonObject(), "externalOrderId", "ExternalOrderId").equals(id)) {
                orders.remove(i);
            }
        }
        orders.add(order.deepCopy());
        return order;
    }

    // ---------------------------------------------------------------- helpers

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static String firstString(JsonObject o, String... keys) {
        for (String key : keys) {
            String value = string(o, key);
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }
}
