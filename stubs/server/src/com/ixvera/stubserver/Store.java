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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

    public final StubServer server;
    public final JsonObject seed;
    public final Path uploadDir;
    public final List<User> users = new ArrayList<>();
    /** The self-discipline tab's records (SelfApi: plans, tasks, study periods...), set in Routes; other parts read them. */ public SelfApi self;
    /** The user part's records (UserApi: follows, colours, VIP billing), set in Routes. */ public UserApi user;
    /** The settings part's records (SettingsApi: feedback, messages, addresses), set in Routes; notify() posts a message. */ public SettingsApi settings;
    private final Map<String, Integer> sessions = new HashMap<>();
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

    /** Opens a session for the user and returns its token. */
    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    public User userByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : userById(id);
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
