/*
 * Backend stand-in (stubs/server): the account endpoints (LoginRequestApi) - SMS codes, code,
 * password and WeChat login, phone binding, registration, password reset, profile editing,
 * uploads and the exam registration info. Schools and subjects come from the seed file
 * ("login"); regions get ids as their names are first looked up.
 */
package com.ixvera.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LoginApi {

    /** A subject choice; custom ones are made from the names users type. */
    static class Subject {
        int id;
        int slot;
        String name;
        String color;
    }

    /** One user's exam registration record, with the field names the app reads. */
    static class Info {
        int id;
        int user_id;
        int under_school_id;
        String under_school;
        String under_major;
        String major;
        String major_number;
        String examine_time;
        String invitation_code;
        int four_six;
        int education;
        int study_province;
        int study_city;
        int target_school;
        int[] subjects = new int[4];
    }

    private final Store st;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    /** Codes sent, by "mobile/type". */
    private final Map<String, String> codes = new HashMap<>();
    private final List<Subject> subjects = new ArrayList<>();
    private final Map<Integer, Info> infos = new HashMap<>();
    /** Region ids by name ("省" or "省/市") and back. */
    private final Map<String, Integer> regionIds = new LinkedHashMap<>();
    private final Map<Integer, String> regionNames = new HashMap<>();
    private int infoIds;
    private int uploadIds;

    LoginApi(Store st) {
        this.st = st;
        JsonObject seed = st.seed.getAsJsonObject("login");
        for (JsonElement e : seed.getAsJsonArray("schools")) {
            region(e.getAsJsonObject().get("province").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("subjects")) subjects.add(gson.fromJson(e, Subject.class));
    }

    // ---- codes and login ----

    /** 获取验证码: type 1 register, 2 forgot password, 3 login, 4 pay password, 5 bind. */
    Object code(Req req) {
        String mobile = req.str("mobile", "");
        String type = req.str("type", "");
        if (!mobile.matches("1\\d{10}")) return Res.fail(0, "请输入正确的手机号");
        Store.User u = st.userByMobile(mobile);
        if ("1".equals(type) && u != null) return Res.fail(0, "该手机号已注册");
        if ("2".equals(type) && u == null) return Res.fail(0, "该手机号未注册");
        if (!type.matches("[1-5]")) return Res.fail(0, "验证码类型错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + type, code);
        return Res.ok("验证码已发送", Res.map("code", code));
    }

    /** Checks and uses up the code sent to the mobile for the type; null when it matches. */
    Object useCode(String mobile, String type, String code) {
        if (code == null || code.isEmpty()) return Res.fail(0, "请输入验证码");
        if (!code.equals(codes.get(mobile + "/" + type))) return Res.fail(0, "验证码错误");
        codes.remove(mobile + "/" + type);
        return null;
    }

    /** 密码登录 */
    Object login(Req req) {
        Store.User u = st.userByMobile(req.str("mobile", ""));
        if (u == null) return Res.fail(0, "该手机号未注册");
        if (u.password == null || !u.password.equals(req.str("password"))) return Res.fail(0, "账号或密码错误");
        return loggedIn(u);
    }

    /** 验证码登录前: is the mobile registered. */
    Object registered(Req req) {
        return st.userByMobile(req.str("mobile", "")) == null ? Res.fail(0, "该手机号未注册") : Res.ok(null);
    }

    /** 验证码登录: a new mobile gets an account. */
    Object codeLogin(Req req) {
        String mobile = req.str("mobile", "");
        Object err = useCode(mobile, "3", req.str("code"));
        if (err != null) return err;
        Store.User u = st.userByMobile(mobile);
        if (u == null) u = st.newUser(mobile, null);
        return loggedIn(u);
    }

    /** 微信登录: an unknown unionid answers -999 so the app asks for a phone to bind. */
    Object wxLogin(Req req) {
        String unionid = req.str("wx_unionid", "");
        for (Store.User u : st.users) {
            if (!unionid.isEmpty() && unionid.equals(u.unionid)) return loggedIn(u);
        }
        return Res.fail(-999, "请绑定手机号");
    }

    /** 绑定手机号 (third-party login): binds the WeChat ids to the mobile's account. */
    Object socialLogin(Req req) {
        String mobile = req.str("mobile", "");
        if (!mobile.matches("1\\d{10}")) return Res.fail(0, "请输入正确的手机号");
        Object err = useCode(mobile, req.str("type", "5"), req.str("code"));
        if (err != null) return err;
        String unionid = req.str("unionId", req.str("openId", ""));
        if (unionid.isEmpty()) return Res.fail(0, "授权信息缺失");
        Store.User u = st.userByMobile(mobile);
        if (u == null) {
            u = st.newUser(mobile, null);
            if (req.str("nickName") != null) u.user_nickname = req.str("nickName");
            if (req.str("avatarUrl") != null) u.head_img = req.str("avatarUrl");
            u.sex = req.str("gender", u.sex);
        }
        u.unionid = unionid;
        return loggedIn(u);
    }

    private Object loggedIn(Store.User u) {
        return Res.ok("登录成功", Res.map("userinfo", userinfo(u, st.login(u))));
    }

    /** The user as the app's UserInfo reads it, with the session token when one is given. */
    JsonObject userinfo(Store.User u, String token) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        if (token != null) o.addProperty("token", token);
        return o;
    }

    // ---- register and password ----

    /** 注册 */
    Object register(Req req) {
        String mobile = req.str("mobile", "");
        String password = req.str("password", "");
        if (!mobile.matches("1\\d{10}")) return Res.fail(0, "请输入正确的手机号");
        if (st.userByMobile(mobile) != null) return Res.fail(0, "该手机号已注册");
        if (!password.matches("[a-zA-Z0-9]{6,12}")) return Res.fail(0, "请设置6-12位密码");
        Object err = useCode(mobile, "1", req.str("code"));
        if (err != null) return err;
        Store.User u = st.newUser(mobile, password);
        u.inviter_code = req.str("invite_code", null);
        return Res.ok("注册成功", Res.map("userinfo", userinfo(u, null)));
    }

    /** 忘记密码 */
    Object forget(Req req) {
        String mobile = req.str("mobile", "");
        String password = req.str("password", "");
        Store.User u = st.userByMobile(mobile);
        if (u == null) return Res.fail(0, "该手机号未注册");
        if (!password.matches("[a-zA-Z0-9]{6,12}")) return Res.fail(0, "请设置6-12位密码");
        Object err = useCode(mobile, "2", req.str("code"));
        if (err != null) return err;
        u.password = password;
        return Res.ok("密码修改成功", null);
    }

    // ---- profile ----

    /** 用户信息: the caller, or the user named by user_id. */
    Object userInfo(Req req) {
        Store.User me = req.user();
        if (me == null) return Res.needLogin();
        Store.User u = st.userById(req.num("user_id", me.id));
        return u == null ? Res.fail(0, "用户不存在") : Res.ok(userinfo(u, null));
    }

    /** 修改用户信息: the fields the app sends, blanks left as they were. */
    Object editUserInfo(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        u.user_nickname = req.str("user_nickname", u.user_nickname);
        u.birthday = req.str("birthday", u.birthday);
        u.head_img = req.str("head_img", u.head_img);
        u.vx = req.str("vx", u.vx);
        String sex = req.str("sex", u.sex);
        if (sex.matches("[012]")) u.sex = sex;
        return Res.ok("修改成功", Res.map("userinfo", userinfo(u, null)));
    }

    /** 上传图片: every file of "file[]" or "file", as {id, path}. */
    Object upload(Req req) {
        if (req.user() == null) return Res.needLogin();
        List<Object> list = new ArrayList<>();
        for (String field : new String[]{"file[]", "file"}) {
            for (String url : req.files.getOrDefault(field, new ArrayList<>())) {
                list.add(Res.map("id", ++uploadIds, "path", url));
            }
        }
        return list.isEmpty() ? Res.fail(0, "请选择图片") : Res.ok("上传成功", list);
    }

    // ---- exam registration info ----

    private int region(String name) {
        Integer id = regionIds.get(name);
        if (id == null) {
            id = regionIds.size() + 1;
            regionIds.put(name, id);
            regionNames.put(id, name.contains("/") ? name.substring(name.indexOf('/') + 1) : name);
        }
        return id;
    }

    private JsonObject school(int id) {
        for (JsonElement e : st.seed.getAsJsonObject("login").getAsJsonArray("schools")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private Subject subject(int id) {
        for (Subject s : subjects) if (s.id == id) return s;
        return null;
    }

    /** 报考信息选项: schools of a target province (all for ""), subjects of a slot (subject_id). */
    Object listInfo(Req req) {
        String province = req.str("province", "");
        List<Object> schools = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonObject("login").getAsJsonArray("schools")) {
            JsonObject s = e.getAsJsonObject();
            int p = region(s.get("province").getAsString());
            if (province.isEmpty() || province.equals(String.valueOf(p))) {
                schools.add(Res.map("id", s.get("id").getAsInt(), "name", s.get("name").getAsString(), "province", p));
            }
        }
        int slot = req.num("subject_id", 0);
        List<Object> list = new ArrayList<>();
        for (Subject s : subjects) {
            if (s.slot == slot && s.id < 1000) list.add(Res.map("id", s.id, "name", s.name));
        }
        return Res.ok(Res.map("school", schools, "major", new ArrayList<>(), "subject", list));
    }

    /** 地址转id: "省" or "省,市". */
    Object addressInfo(Req req) {
        String[] parts = req.str("address", "").split(",");
        if (parts[0].isEmpty()) return Res.fail(0, "请选择地址");
        int province = region(parts[0]);
        Integer city = parts.length > 1 ? region(parts[0] + "/" + parts[1]) : null;
        return Res.ok(Res.map("province_id", String.valueOf(province), "city_id", city == null ? null : String.valueOf(city)));
    }

    /** A subject as sent: an id, "" or "0" for none, or a typed name that becomes a custom subject. */
    private int subjectId(String value, int slot) {
        if (value == null || value.isEmpty() || value.equals("0")) return 0;
        if (value.matches("\\d+") && subject(Integer.parseInt(value)) != null) return Integer.parseInt(value);
        for (Subject s : subjects) if (s.slot == slot && s.name.equals(value)) return s.id;
        Subject s = new Subject();
        s.id = 1000 + subjects.size();
        s.slot = slot;
        s.name = value;
        s.color = "#90A4AE";
        subjects.add(s);
        return s.id;
    }

    /** 保存报考信息: add_type 1 adds the caller's record, 2 edits it; the user then has an info_id. */
    Object saveInfo(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Info info = infos.get(u.id);
        if (req.num("add_type", 1) == 2) {
            if (info == null || info.id != req.num("id", -1)) return Res.fail(0, "报考信息不存在");
        } else if (info == null) {
            info = new Info();
            info.id = ++infoIds;
            info.user_id = u.id;
        }
        if (req.str("under_school", "").trim().isEmpty()) return Res.fail(0, "请输入你的本科院校");
        if (school(req.num("target_school", 0)) == null) return Res.fail(0, "请选择你的目标院校");
        if (req.str("examine_time", "").isEmpty()) return Res.fail(0, "选择参加初试日期");
        String[] keys = {"subject_one", "subject_two", "subject_three", "subject_four"};
        int[] subs = new int[4];
        for (int i = 0; i < 4; i++) subs[i] = subjectId(req.str(keys[i]), i + 1);
        if (subs[0] + subs[1] + subs[2] + subs[3] == 0) return Res.fail(0, "科目不能都选择不学习");
        info.subjects = subs;
        info.under_school = req.str("under_school").trim();
        info.under_major = req.str("under_major", "");
        info.major = req.str("major", "");
        info.major_number = req.str("major_number", "");
        info.examine_time = req.str("examine_time");
        info.invitation_code = req.str("invitation_code", info.invitation_code);
        info.four_six = req.num("four_six", 1);
        info.education = req.num("education", 1);
        info.study_province = req.num("study_province", 0);
        info.study_city = req.num("study_city", 0);
        info.target_school = req.num("target_school", 0);
        infos.put(u.id, info);
        u.info_id = String.valueOf(info.id);
        return Res.ok("保存成功", null);
    }

    /** 报考信息: the caller's record. */
    Object getInfo(Req req) {
        Store.User u = req.user();
        if (u == null) return Res.needLogin();
        Map<String, Object> m = info(u);
        return m == null ? Res.fail(0, "暂无报考信息") : Res.ok(m);
    }

    /** u's registration record with ids and display names (new_*), or null; a city not of the chosen province has no name. */
    Map<String, Object> info(Store.User u) {
        Info info = infos.get(u.id);
        if (info == null) return null;
        String city = regionNames.get(info.study_city);
        boolean ofProvince = Integer.valueOf(info.study_city).equals(regionIds.get(regionNames.get(info.study_province) + "/" + city));
        JsonObject school = school(info.target_school);
        String schoolProvince = school.get("province").getAsString();
        Map<String, Object> m = Res.map("id", info.id, "user_id", info.user_id,
                "under_school", info.under_school, "new_under_school", info.under_school,
                "under_major", info.under_major, "major", info.major, "major_number", info.major_number,
                "examine_time", info.examine_time, "four_six", info.four_six, "education", info.education,
                "study_province", info.study_province, "new_study_province", regionNames.get(info.study_province),
                "study_city", info.study_city, "new_study_city", ofProvince ? city : null,
                "target_school", info.target_school, "new_target_school", school.get("name").getAsString(),
                "target_school_province", region(schoolProvince), "new_target_school_province", schoolProvince,
                "invitation_code", info.invitation_code);
        String[] names = {"one", "two", "three", "four"};
        for (int i = 0; i < 4; i++) {
            Subject s = subject(info.subjects[i]);
            m.put("subject_" + names[i], info.subjects[i]);
            m.put("new_subject_" + names[i], s == null ? "暂不学此科目" : s.name);
            m.put("new_" + names[i] + "_color", s == null ? null : s.color);
        }
        return m;
    }
}
