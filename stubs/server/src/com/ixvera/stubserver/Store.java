/*
 * Backend stand-in (stubs/server): the server's state, in memory. Accounts and their sessions
 * live here; each part's handler class keeps its own records beside them. Catalog data the
 * backend would own comes from the one seed file, resources/stub-seed.json, loaded at start.
 */
package com.ixvera.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** One account. Field names are those the app reads from the user info. */
    public static class User {
        public int id;
        public String info_id;
        public String num;
        public String mobile;
        public String password;
        public String user_nickname;
        public String head_img;
        public String sex = "0";
        public String birthday;
        public int user_vip;
        public int gold;
        public int silver;
        public String vert_back;
        public String tran_back;
        public String unionid;
        public String invite_code;
        public String inviter_code;
        public String vx;
        public String create_time;
    }

    private record Session(int user, Instant opened) {
    }

    public final StubServer server;
    public final JsonObject seed;
    public final Path uploadDir;
    public final List<User> users = new ArrayList<>();
    /** The self-discipline tab's records (SelfApi: plans, tasks, study periods...), set in Routes; other parts read them. */ public SelfApi self;
    /** The user part's records (UserApi: follows, colours, VIP billing), set in Routes. */ public UserApi user;
    /** The settings part's records (SettingsApi: feedback, messages, addresses), set in Routes; notify() posts a message. */ public SettingsApi settings;
    /** How long a session lasts; a token older than this is refused with -202. */
    public Duration sessionLifetime = Duration.ofDays(30);
    /** Open sessions by token. */
    private final Map<String, Session> sessions = new HashMap<>();
    /** Tokens whose session a later login of the same account ended (refused with -204). */
    private final Set<String> ended = new HashSet<>();
    private int uploads;

    Store(StubServer server) {
        this.server = server;
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("/stub-seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
            uploadDir = Files.createTempDirectory("stub-uploads").toRealPath();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public User newUser(String mobile, String password) {
        User u = new User();
        u.id = users.size() + 1;
        u.num = String.valueOf(100000 + u.id);
        u.mobile = mobile;
        u.password = password;
        u.user_nickname = "研迹" + u.num;
        u.head_img = placeholder("9E9E9E");
        u.create_time = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        users.add(u);
        return u;
    }

    public User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) if (u.mobile != null && u.mobile.equals(mobile)) return u;
        return null;
    }

    /** Opens a session for the user, ending the account's earlier ones, and returns its token. */
    public String login(User u) {
        sessions.entrySet().removeIf(e -> e.getValue().user == u.id && ended.add(e.getKey()));
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(u.id, Instant.now()));
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    public User userByToken(String token) {
        return refusal(token) == 0 && sessions.containsKey(token) ? userById(sessions.get(token).user) : null;
    }

    /** The code a token is refused with: -204 ended by a later login, -202 past its lifetime, else 0. */
    int refusal(String token) {
        if (ended.contains(token)) return -204;
        Session s = token == null ? null : sessions.get(token);
        return s != null && !Instant.now().isBefore(s.opened.plus(sessionLifetime)) ? -202 : 0;
    }

    /** URL of a plain one-colour placeholder image served by this server. */
    public String placeholder(String rgbHex) {
        return server.baseUrl() + "/files/placeholder/" + rgbHex + ".png";
    }

    String nextUploadName(String filename) {
        int dot = filename.lastIndexOf('.');
        return "u" + (++uploads) + (dot < 0 ? "" : filename.substring(dot));
    }
}
