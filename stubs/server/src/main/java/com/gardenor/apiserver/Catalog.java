/*
 * Replacement for the cinema chain's API server, for runs and tests here (not the real service).
 * Catalog: the theaters, movies, showtimes, events, offers and media of the server's data file
 * (api-server-data.json), turned into the API's JSON. Dates are relative to today, so showtimes are
 * computed on each request from each movie's programme, from now on for daysAhead days.
 */
package com.gardenor.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.ToIntFunction;

final class Catalog {

    static final DateTimeFormatter API_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter START_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z");
    private static final DateTimeFormatter ID_DATE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    private static final DateTimeFormatter DISPLAY_DATE =
            DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.FRANCE);

    /** One showtime of a movie in a cinema, as generated from the programme. */
    static final class Showtime {
        final String id;
        final JsonObject theater;
        final JsonObject movie;
        final LocalDateTime start;
        final List<JsonObject> experiences;
        final JsonObject screen;

        Showtime(String id, JsonObject theater, JsonObject movie, LocalDateTime start,
                 List<JsonObject> experiences, JsonObject screen) {
            this.id = id;
            this.theater = theater;
            this.movie = movie;
            this.start = start;
            this.experiences = experiences;
            this.screen = screen;
        }

        int cinemaId() {
            return theater.get("CinemaId").getAsInt();
        }

        int filmId() {
            return movie.get("FilmId").getAsInt();
        }

        int capacity() {
            return screen.get("rows").getAsInt() * screen.get("seatsPerRow").getAsInt();
        }
    }

    final JsonObject data;
    final String circuitId;
    final ZoneId zone;
    private final int daysAhead;
    private final Map<Integer, JsonObject> theaters = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> movies = new LinkedHashMap<>();
    private final Map<String, JsonObject> experiences = new LinkedHashMap<>();
    private final Map<Long, JsonObject> media = new LinkedHashMap<>();
    /** Seats already sold per showtime id (from the bookings), for SoldOut. */
    private volatile ToIntFunction<String> seatsTaken = id -> 0;

    Catalog(JsonObject data) {
        this.data = data;
        this.circuitId = data.get("circuitId").getAsString();
        this.zone = ZoneId.of(data.get("timeZone").getAsString());
        this.daysAhead = data.get("daysAhead").getAsInt();
        for (JsonElement e : data.getAsJsonArray("theaters")) {
            theaters.put(e.getAsJsonObject().get("CinemaId").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("movies")) {
            movies.put(e.getAsJsonObject().get("FilmId").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("experiences")) {
            experiences.put(e.getAsJsonObject().get("Name").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("media")) {
            media.put(e.getAsJsonObject().get("code").getAsLong(), e.getAsJsonObject());
        }
    }

    static Catalog load() throws IOException {
        try (InputStream in = Catalog.class.getResourceAsStream("/api-server-data.json")) {
            if (in == null) {
                throw new IOException("api-server-data.json not found on the class path");
            }
            return new Catalog(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject());
        }
    }

    void setSeatsTaken(ToIntFunction<String> seatsTaken) {
        this.seatsTaken = seatsTaken;
    }

    LocalDateTime now() {
        return LocalDateTime.now(zone);
    }

    LocalDate today() {
        return LocalDate.now(zone);
    }

    JsonObject theater(int cinemaId) {
        return theaters.get(cinemaId);
    }

    Collection<JsonObject> theaters() {
        return theaters.values();
    }

    JsonObject movie(int filmId) {
        return movies.get(filmId);
    }

    Collection<JsonObject> movies() {
        return movies.values();
    }

    LocalDate releaseDate(JsonObject movie) {
        return today().plusDays(movie.get("releaseInDays").getAsLong());
    }

    boolean isComingSoon(JsonObject movie) {
        return releaseDate(movie).isAfter(today());
    }

    // ---------------------------------------------------------------- showtimes

    /**
     * The showtimes of the programme from now on, for the given cinemas (null = all), film (null =
     * all) and day (null = every day of the period), sorted by start.
     */
    List<Showtime> showtimes(Set<Integer> cinemaIds, Integer filmId, LocalDate day) {
        LocalDateTime now = now();
        LocalDate today = now.toLocalDate();
        List<Showtime> result = new ArrayList<>();
        for (JsonObject movie : movies.values()) {
            if (filmId != null && movie.get("FilmId").getAsInt() != filmId) {
                continue;
            }
            LocalDate release = releaseDate(movie);
            for (JsonElement r : movie.getAsJsonArray("programme")) {
                JsonObject rule = r.getAsJsonObject();
                List<Integer> days = new ArrayList<>();
                if (rule.has("days")) {
                    rule.getAsJsonArray("days").forEach(d -> days.add(d.getAsInt()));
                } else {
                    for (int d = 0; d < daysAhead; d++) {
                        if (!today.plusDays(d).isBefore(release)) {
                            days.add(d);
                        }
                    }
                }
                List<JsonObject> exps = new ArrayList<>();
                rule.getAsJsonArray("experiences").forEach(x -> exps.add(experiences.get(x.getAsString())));
                JsonArray times = rule.getAsJsonArray("times");
                for (JsonElement c : rule.getAsJsonArray("cinemas")) {
                    JsonObject theater = theaters.get(c.getAsInt());
                    if (theater == null || (cinemaIds != null && !cinemaIds.contains(c.getAsInt()))) {
                        continue;
                    }
                    JsonArray screens = theater.getAsJsonArray("screens");
                    for (int d : days) {
                        LocalDate date = today.plusDays(d);
                        if (d < 0 || d >= daysAhead || (day != null && !day.equals(date))) {
                            continue;
                        }
                        for (int t = 0; t < times.size(); t++) {
                            LocalDateTime start = date.atTime(LocalTime.parse(times.get(t).getAsString()));
                            if (start.isBefore(now)) {
                                continue;
                            }
                            int filmNumber = movie.get("FilmId").getAsInt();
                            JsonObject screen = screens.get(Math.floorMod(filmNumber + t, screens.size()))
                                    .getAsJsonObject();
                            String id = c.getAsInt() + "-" + filmNumber + "-" + start.format(ID_DATE_TIME);
                            result.add(new Showtime(id, theater, movie, start, exps, screen));
                        }
                    }
                }
            }
        }
        result.sort(Comparator.comparing((Showtime s) -> s.start).thenComparing(s -> s.id));
        return result;
    }

    /** The showtime an ExternalScheduleId names, if it is still in the programme (not past). */
    Showtime showtime(String id) {
        String[] parts = id.split("-");
        if (parts.length != 3) {
            return null;
        }
        try {
            int cinema = Integer.parseInt(parts[0]);
            int film = Integer.parseInt(parts[1]);
            LocalDate day = LocalDateTime.parse(parts[2], ID_DATE_TIME).toLocalDate();
            for (Showtime s : showtimes(Set.of(cinema), film, day)) {
                if (s.id.equals(id)) {
                    return s;
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON of the API

    JsonObject theaterJson(JsonObject theater, String base) {
        int id = theater.get("CinemaId").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("CinemaId", id);
        o.addProperty("CinemaName", theater.get("CinemaName").getAsString());
        o.addProperty("CinemaUrl", base + "pages/cinemas/" + id + "/");
        o.addProperty("CinemaFilmUrl", base + "pages/cinemas/" + id + "/films");
        o.add("Address", theater.getAsJsonObject("Address").deepCopy());
        return o;
    }

    JsonObject attributeJson(JsonObject experience, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", experience.get("Id").getAsString());
        o.addProperty("ExternalId", experience.get("ExternalId").getAsString());
        o.addProperty("Name", experience.get("Name").getAsString());
        o.addProperty("Description", experience.get("Description").getAsString());
        o.addProperty("Logo", base + "images/" + experience.get("logo").getAsString() + ".png");
        return o;
    }

    JsonArray attributesJson(String base) {
        JsonArray a = new JsonArray();
        experiences.values().forEach(x -> a.add(attributeJson(x, base)));
        return a;
    }

    String posterUrl(JsonObject movie, String base) {
        return base + "images/" + movie.get("poster").getAsString() + ".png";
    }

    /** A movie with the given showtimes as its sessions (one session per day). */
    JsonObject movieJson(JsonObject movie, List<Showtime> showtimes, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("FilmId", movie.get("FilmId").getAsInt());
        o.addProperty("Title", movie.get("Title").getAsString());
        o.addProperty("FriendlyName", movie.get("FriendlyName").getAsString());
        o.addProperty("Order", movie.get("Order").getAsInt());
        o.addProperty("RunTime", movie.get("RunTime").getAsString());
        o.addProperty("Cert", movie.get("Cert").getAsString());
        o.addProperty("Director", movie.get("Director").getAsString());
        o.addProperty("Cast", movie.get("Cast").getAsString());
        o.addProperty("Synopsis", movie.get("Synopsis").getAsString());
        o.addProperty("Teaser", movie.get("Teaser").getAsString());
        o.addProperty("ReleaseDate", releaseDate(movie).atStartOfDay().format(API_DATE_TIME));
        JsonObject items = new JsonObject();
        JsonObject m = movie.has("media") ? media.get(movie.get("media").getAsLong()) : null;
        if (m != null) {
            items.addProperty("Trailer", videoUrl(m.getAsJsonArray("renditions").get(0).getAsJsonObject(), base));
        }
        if (movie.has("still")) {
            items.addProperty("Still", base + "images/" + movie.get("still").getAsString() + ".png");
        }
        items.addProperty("Poster", posterUrl(movie, base));
        o.add("MediaItems", items);

        Map<LocalDate, List<Showtime>> byDay = new TreeMap<>();
        for (Showtime s : showtimes) {
            byDay.computeIfAbsent(s.start.toLocalDate(), k -> new ArrayList<>()).add(s);
        }
        JsonArray sessions = new JsonArray();
        for (Map.Entry<LocalDate, List<Showtime>> e : byDay.entrySet()) {
            String date = e.getKey().atStartOfDay().format(API_DATE_TIME);
            JsonObject session = new JsonObject();
            session.addProperty("Date", date);
            session.addProperty("ActualDate", date);
            session.addProperty("NewDate", e.getKey().toString());
            session.addProperty("DisplayDate", e.getKey().format(DISPLAY_DATE));
            session.addProperty("ActualDisplayDate", e.getKey().format(DISPLAY_DATE));
            JsonArray times = new JsonArray();
            e.getValue().forEach(s -> times.add(timeJson(s, base)));
            session.add("Times", times);
            sessions.add(session);
        }
        o.add("Sessions", sessions);
        return o;
    }

    JsonObject timeJson(Showtime s, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("ExternalScheduleId", s.id);
        o.addProperty("Scheduleid", s.id);
        o.addProperty("StartDateTime", ZonedDateTime.of(s.start, zone).format(START_DATE_TIME));
        o.addProperty("CinemaId", s.cinemaId());
        o.addProperty("CinemaName", s.theater.get("CinemaName").getAsString());
        o.addProperty("ExternalCinemaId",
                s.theater.getAsJsonObject("Address").get("cinemaExternalId").getAsString());
        o.addProperty("Screen", s.screen.get("name").getAsString());
        JsonArray exps = new JsonArray();
        s.experiences.forEach(x -> exps.add(attributeJson(x, base)));
        o.add("Experience", exps);
        boolean soldOut = seatsTaken.applyAsInt(s.id) >= s.capacity();
        o.addProperty("SessionExpired", false);
        o.addProperty("SoldOut", soldOut);
        o.addProperty("NotBookable", soldOut);
        o.addProperty("RedirectTicketingUrl", base + "StartTicketing/" + s.id);
        return o;
    }

    // ---------------------------------------------------------------- movies of cinemas

    /** The cinemas a movie is listed at: those of its programme and its "cinemas" list. */
    Set<Integer> cinemasOf(JsonObject movie) {
        Set<Integer> ids = new LinkedHashSet<>();
        if (movie.has("cinemas")) {
            movie.getAsJsonArray("cinemas").forEach(c -> ids.add(c.getAsInt()));
        }
        for (JsonElement r : movie.getAsJsonArray("programme")) {
            r.getAsJsonObject().getAsJsonArray("cinemas").forEach(c -> ids.add(c.getAsInt()));
        }
        return ids;
    }

    /**
     * Movies of the cinemas: with a day, those with showtimes that day (only that day's showtimes);
     * without, every movie listed there (released or coming soon) with all its showtimes.
     */
    JsonArray moviesOfCinemas(Set<Integer> cinemaIds, LocalDate day, String base) {
        List<Showtime> all = showtimes(cinemaIds, null, day);
        JsonArray result = new JsonArray();
        for (JsonObject movie : sortedMovies()) {
            int filmId = movie.get("FilmId").getAsInt();
            List<Showtime> own = new ArrayList<>();
            all.stream().filter(s -> s.filmId() == filmId).forEach(own::add);
            boolean listed = cinemasOf(movie).stream().anyMatch(cinemaIds::contains);
            if (day != null ? !own.isEmpty() : listed) {
                result.add(movieJson(movie, own, base));
            }
        }
        return result;
    }

    /** Movies not yet released listed at the cinemas, with their showtimes (previews). */
    List<JsonObject> comingSoonOfCinemas(Set<Integer> cinemaIds) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject movie : sortedMovies()) {
            if (isComingSoon(movie) && cinemasOf(movie).stream().anyMatch(cinemaIds::contains)) {
                result.add(movie);
            }
        }
        return result;
    }

    private List<JsonObject> sortedMovies() {
        List<JsonObject> list = new ArrayList<>(movies.values());
        list.sort(Comparator.comparingInt((JsonObject m) -> m.get("Order").getAsInt())
                .thenComparing(m -> m.get("Title").getAsString()));
        return list;
    }

    // ---------------------------------------------------------------- events, offers, media

    /**
     * Events (or offers) of a cinema that are not over, highest "order" first. Events with an empty
     * "cinemas" list are of every cinema.
     */
    List<JsonObject> eventsOf(String kind, int cinemaId, boolean upfrontOnly, String base) {
        LocalDate today = today();
        List<JsonObject> sources = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject ev = e.getAsJsonObject();
            JsonArray cinemas = ev.getAsJsonArray("cinemas");
            boolean here = cinemas.size() == 0;
            for (JsonElement c : cinemas) {
                here |= c.getAsInt() == cinemaId;
            }
            boolean over = today.plusDays(ev.get("endInDays").getAsLong()).isBefore(today);
            boolean upfront = ev.has("upfront") && ev.get("upfront").getAsBoolean();
            if (here && !over && (!upfrontOnly || upfront)) {
                sources.add(ev);
            }
        }
        sources.sort(Comparator.comparingLong((JsonObject ev) -> -ev.get("order").getAsLong())
                .thenComparingLong(ev -> ev.get("id").getAsLong()));
        JsonObject theater = theaters.get(cinemaId);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject ev : sources) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ev.get("id").getAsLong());
            JsonObject site = new JsonObject();
            site.addProperty("id", cinemaId);
            site.addProperty("name", theater.get("CinemaName").getAsString());
            o.add("site", site);
            o.addProperty("view", ev.get("view").getAsString());
            o.addProperty("type", ev.get("type").getAsString());
            o.addProperty("order", ev.get("order").getAsLong());
            o.addProperty("title", ev.get("title").getAsString());
            o.addProperty("subtitle", ev.get("subtitle").getAsString());
            o.addProperty("description", ev.get("description").getAsString());
            o.addProperty("poster", base + "images/" + ev.get("poster").getAsString() + ".png");
            o.addProperty("startDate",
                    today.plusDays(ev.get("startInDays").getAsLong()).atStartOfDay().format(API_DATE_TIME));
            o.addProperty("endDate", today.plusDays(ev.get("endInDays").getAsLong()).atTime(23, 59, 59)
                    .format(API_DATE_TIME));
            o.addProperty("link", base + "pages/" + kind + "/" + ev.get("id").getAsLong());
            result.add(o);
        }
        return result;
    }

    JsonObject eventSource(String kind, long id) {
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject mediaJson(long code, String base) {
        JsonObject m = media.get(code);
        if (m == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("title", m.get("title").getAsString());
        JsonObject thumbnail = new JsonObject();
        thumbnail.addProperty("href", base + "images/" + m.get("thumbnail").getAsString() + ".png");
        o.add("thumbnail", thumbnail);
        JsonArray renditions = new JsonArray();
        for (JsonElement r : m.getAsJsonArray("renditions")) {
            JsonObject rendition = new JsonObject();
            rendition.addProperty("code", r.getAsJsonObject().get("code").getAsLong());
            rendition.addProperty("href", videoUrl(r.getAsJsonObject(), base));
            renditions.add(rendition);
        }
        o.add("rendition", renditions);
        return o;
    }

    private static String videoUrl(JsonObject rendition, String base) {
        return base + "videos/" + rendition.get("video").getAsString();
    }
}
