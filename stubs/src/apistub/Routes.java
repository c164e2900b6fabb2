// Part of the stand-in for the app's REST API: the endpoints, one group per resource, with the paths, methods,
// parameters and bodies of the app's Retrofit interfaces (data/api/Request*ApiInterface.kt,
// data/remote/LiveListenerCounterApiInterface.kt), the Agora token service and the identity service that the
// sign-in stand-in calls:
//   POST identity/v1/accounts:signUp {} (anonymous) or {email, password, displayName} (new e-mail user)
//   POST identity/v1/accounts:signInWithPassword {email, password}      (400 EMAIL_NOT_FOUND / INVALID_PASSWORD)
//   POST identity/v1/accounts:signInWithIdp {providerId ("google.com"...), snsId}
//   POST identity/v1/accounts:signInWithCustomToken {token}            (the custom_token of line_login/...)
//   POST identity/v1/token {refresh_token}, POST identity/v1/accounts:lookup {idToken}, :signOut {idToken}
// each answering {idToken, refreshToken, expiresIn, localId, email, jaldavelUserId, isNewUser}; the idToken is what
// the app then sends as "Authorization: Bearer ...".
package apistub;

import apistub.ApiServer.Raw;
import apistub.ApiServer.Req;
import apistub.Store.Channel;
import apistub.Store.Chapter;
import apistub.Store.Comment;
import apistub.Store.Live;
import apistub.Store.Notice;
import apistub.Store.Official;
import apistub.Store.Series;
import apistub.Store.Story;
import apistub.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import static apistub.ApiServer.err;

final class Routes {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private final ApiServer api;
    private final Store st;
    private final Store.Data d;
    private final Map<String, String> shortUrls = new LinkedHashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    final List<JsonObject> outbox = new ArrayList<>();       // mails the server would send (reset, inquiry, sign-up)
    final List<JsonObject> reports = new ArrayList<>();      // story reports
    final Map<Integer, Set<String>> twitterFollows = new HashMap<>();

    private Routes(ApiServer api) {
        this.api = api;
        this.st = api.store;
        this.d = api.store.d;
    }

    static void register(ApiServer api) {
        Routes r = new Routes(api);
        r.identity();
        r.account();
        r.users();
        r.channels();
        r.stories();
        r.series();
        r.comments();
        r.notices();
        r.search();
        r.lives();
        r.coins();
        r.home();
        r.misc();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, null);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static Object ok() {
        return obj("result", "ok");
    }

    private JsonObject channelsPage(List<Channel> all, Map<Integer, Story> stories, Req r, User viewer) {
        String[] next = new String[1];
        int size = r.qInt("page_size", 20);
        List<Channel> page = Store.page(all, r.q("page_token"), size, next);
        JsonArray arr = new JsonArray();
        for (Channel c : page) arr.add(st.channelJson(c, viewer, stories == null ? latest(c) : stories.get(c.id), r.baseUrl()));
        int pageNumber = r.q("page_token") == null || r.q("page_token").isEmpty() ? 1 : Integer.parseInt(r.q("page_token")) / Math.max(size, 1) + 1;
        return obj("channels", arr, "pagination", Store.pagination(next[0]), "page_number", pageNumber, "total_count", all.size());
    }

    /** Pairs of (channel, story) as channels each carrying its story, paged. */
    private JsonObject storyChannelsPage(List<Story> stories, Req r, User viewer) {
        String[] next = new String[1];
        List<Story> page = Store.page(stories, r.q("page_token"), r.qInt("page_size", 20), next);
        JsonArray arr = new JsonArray();
        for (Story s : page) arr.add(st.channelJson(st.channelById(s.channel_id), viewer, s, r.baseUrl()));
        return obj("channels", arr, "pagination", Store.pagination(next[0]), "page_number", 1, "total_count", stories.size());
    }

    private JsonObject storiesPage(List<Story> all, Req r, User viewer) {
        String[] next = new String[1];
        List<Story> page = Store.page(all, r.q("page_token"), r.qInt("page_size", 20), next);
        return obj("stories", Store.map(page, s -> st.storyJson(s, viewer, r.baseUrl())), "pagination", Store.pagination(next[0]));
    }

    private Story latest(Channel c) {
        List<Story> l = st.storiesOf(c);
        return l.isEmpty() ? null : l.get(0);
    }

    private Channel viewerChannel(Req r) {
        return st.channel(r.path("channel_view_id"));
    }

    private User userByPath(Req r) {
        String id = r.path("user_view_id");
        if ("me".equals(id)) return r.user();
        User u = st.userByViewId(id);
        if (u == null) throw err(404, "no user " + id);
        return u;
    }

    private User newUser(String name, String email, String password, String loginService) {
        User u = new User();
        u.id = st.newId();
        u.view_id = "u" + Integer.toString(u.id, 36) + UUID.randomUUID().toString().substring(0, 4);
        u.name = name == null || name.isEmpty() ? (email == null ? "リスナー" : email.substring(0, email.indexOf('@'))) : name;
        u.email = email;
        u.password = password;
        u.login_service = loginService;
        d.users.add(u);
        return u;
    }

    private void notice(int userId, String type, String message, String linkType, String linkData) {
        Notice n = new Notice();
        n.id = "n" + st.newId();
        n.user_id = userId;
        n.notice_type = type;
        n.message = message;
        n.link_type = linkType;
        n.link_data = linkData;
        n.published = Store.now();
        d.notices.add(n);
    }

    private static boolean contains(String hay, String needle) {
        return hay != null && hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    private static void checkEmail(String email) {
        if (email == null || email.length() > 64 || !EMAIL.matcher(email).matches()) throw err(422, "invalid email");
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 8 || !password.matches("[\\x21-\\x7e]+")) throw err(422, "invalid password");
    }

    // ---------------------------------------------------------------- identity (for the sign-in stand-in)

    private JsonObject idAnswer(String uid, String provider, boolean isNew) {
        User u = st.userByUid(uid);
        return obj("idToken", api.auth.issue(uid, provider), "refreshToken", api.auth.refreshTokenFor(uid),
                "expiresIn", String.valueOf(Auth.TOKEN_SECONDS), "localId", uid, "email", u == null ? null : u.email,
                "jaldavelUserId", u == null ? null : u.id, "isNewUser", isNew);
    }

    /** The identity of an SNS account as signInWithIdp makes it. */
    static String snsUid(String type, String snsId) {
        return "sns-" + type + "-" + Integer.toHexString((type + ":" + snsId).hashCode());
    }

    /** Whether the session's identity stands for this SNS account (or the user it is already linked to). */
    private boolean ownsSns(Auth.Session s, String type, String snsId, User u) {
        return s.uid.equals(snsUid(type, snsId)) || u != null && s.uid.equals(u.uid)
                || "line".equals(type) && "custom".equals(api.auth.providerOf(s.uid));
    }

    private void identity() {
        // anonymous identity, or a new e-mail/password identity (creates the user)
        api.route("POST", "identity/v1/accounts:signUp", r -> {
            String email = r.strOr("email", null);
            if (email == null) return idAnswer(Auth.newUid(), "anonymous", true);
            // Firebase Authentication's REST signUp rejects a bad e-mail with 400 INVALID_EMAIL
            // and a password shorter than six characters with 400 WEAK_PASSWORD. This stub answers
            // 422 instead, through checkEmail and checkPassword, and its password rule is
            // stricter: at least eight printable ASCII characters, with no spaces.
            checkEmail(email);
            String password = r.str("password");
            checkPassword(password);
            if (st.userByEmail(email) != null) throw err(400, "EMAIL_EXISTS");
            User u = newUser(r.strOr("displayName", null), email, password, "jaldavel_id");
            u.uid = Auth.newUid();
            return idAnswer(u.uid, "password", true);
        });
        api.route("POST", "identity/v1/accounts:signInWithPassword", r -> {
            User u = st.userByEmail(r.str("email"));
            if (u == null || u.password == null) throw err(400, "EMAIL_NOT_FOUND");
            if (!u.password.equals(r.str("password"))) throw err(400, "INVALID_PASSWORD");
            if (u.uid == null) u.uid = Auth.newUid();
            return idAnswer(u.uid, "password", false);
        });
        // an SNS credential (the provider's own check is the SNS stand-in's); one identity per provider + id
        api.route("POST", "identity/v1/accounts:signInWithIdp", r -> {
            // Firebase's signInWithIdp takes a requestUri and a postBody carrying the provider's
            // credential (an id_token or access_token), and verifies that credential with the
            // provider. This stub checks no credential: it takes providerId and snsId as given and
            // derives the identity from them alone.
            String provider = r.str("providerId");
            String snsId = r.strOr("snsId", r.strOr("sns_id", null));
            if (snsId == null || snsId.isEmpty()) throw err(400, "MISSING_SNS_ID");
            String type = provider.replace(".com", "");
            User u = st.userBySns(type, snsId);
            String uid = u != null && u.uid != null ? u.uid : snsUid(type, snsId);
            return idAnswer(uid, provider, u == null);
        });
        api.route("POST", "identity/v1/accounts:signInWithCustomToken", r -> {
            String uid = api.auth.uidOfCustomToken(r.str("token"));
            if (uid == null) throw err(400, "INVALID_CUSTOM_TOKEN");
            return idAnswer(uid, "custom", st.userByUid(uid) == null);
        });
        api.route("POST", "identity/v1/token", r -> {
            // Firebase refreshes tokens with a form-encoded grant_type=refresh_token request to
            // its secure-token endpoint. This stub reads only the refresh token, as refresh_token
            // or refreshToken, and ignores any grant_type.
            String uid = api.auth.uidOfRefresh(r.strOr("refresh_token", r.strOr("refreshToken", null)));
            if (uid == null) throw err(400, "INVALID_REFRESH_TOKEN");
            JsonObject a = idAnswer(uid, null, false);
            a.add("id_token", a.get("idToken"));
            a.add("refresh_token", a.get("refreshToken"));
            a.add("user_id", a.get("localId"));
            return a;
        });
        api.route("POST", "identity/v1/accounts:lookup", r -> {
            Auth.Session s = api.auth.sessionOf(r.str("idToken"));
            if (s == null) throw err(400, "INVALID_ID_TOKEN");
            User u = s.userId == null ? null : st.userById(s.userId);
            // Firebase's accounts:lookup answers with a "users" array of user records. This stub
            // answers with one flat object instead, and adds jaldavelUserId, which Firebase does
            // not send.
            return obj("localId", s.uid, "email", u == null ? null : u.email, "displayName", u == null ? null : u.name,
                    "jaldavelUserId", u == null ? null : u.id);
        });
        api.route("POST", "identity/v1/accounts:signOut", r -> {
            api.auth.revoke(r.str("idToken"));
            return ok();
        });
        // Agora tokens: GET v1/token?platform&channelName&role&account&expireTime, header authorization
        api.route("GET", "v1/token", r -> {
            String channelName = r.q("channelName");
            if (channelName == null || r.q("account") == null) throw err(400, "channelName and account are required");
            User u = r.userOrNull();
            Live live = null;
            for (Live l : d.lives) if (String.valueOf(l.id).equals(channelName) || l.view_id.equals(channelName)) live = l;
            if (live == null) throw err(404, "no live " + channelName);
            if ("ended".equals(live.status) || "canceled".equals(live.status)) throw err(409, "live is over");
            if ("premium".equals(live.type) && !st.isSubscribed(u, st.channelById(live.channel_id), Store.thisMonth())) throw err(403, "premium live");
            long expire = Long.parseLong(r.q("expireTime", "3600"));
            String seed = channelName + ":" + r.q("account") + ":" + r.q("role", "publisher") + ":" + (System.currentTimeMillis() / 1000 + expire);
            String sig = api.auth.issue("agora-" + Integer.toHexString(seed.hashCode()), "agora").split("\\.")[2];
            return obj("rtcToken", "006rtc" + sig, "rtmToken", "006rtm" + sig);
        });
    }

    // ---------------------------------------------------------------- sign-in, sign-up, account

    private void account() {
        api.route("GET", "custom/app/init", r -> {
            Auth.Session s = r.session();
            User u = s.userId == null ? null : st.userById(s.userId);
            String uuid = r.header("x-identify");
            return obj("uuid", uuid == null || uuid.isEmpty() ? UUID.randomUUID().toString() : uuid, "user", u == null ? null : st.userJson(u));
        });
        api.route("POST", "login/voicyid/check", r -> {
            User u = st.userByEmail(r.str("email"));
            if (u == null || u.password == null) throw err(404, "unregistered email");
            if (!u.password.equals(r.str("password"))) throw err(403, "wrong password");
            return ok();
        });
        api.route("POST", "login/voicyid/register", r -> {
            String email = r.str("email");
            String password = r.str("password");
            checkEmail(email);
            checkPassword(password);
            if (st.userByEmail(email) != null) throw err(409, "already registered");
            User u = newUser(r.strOr("name", null), email, password, "jaldavel_id");
            outbox.add(obj("to", email, "kind", "registration_confirmation", "date", Store.now()));
            return obj("user", st.userJson(u));
        });
        api.route("POST", "login/voicyid", r -> {
            User u = r.user();
            return obj("account", st.accountJson(u));
        });
        api.route("POST", "login/inquire", r -> {
            String email = r.str("email");
            checkEmail(email);
            outbox.add(obj("to", email, "kind", "login_inquiry", "registered", st.userByEmail(email) != null, "date", Store.now()));
            return ok();
        });
        api.route("POST", "login/sns/login", r -> {
            Auth.Session s = r.session();
            String type = r.str(r.body().has("type") ? "type" : "sns_type"); // UserCheck names it "type"
            String snsId = r.str("sns_id");
            User u = st.userBySns(type, snsId);
            if (u == null) throw err(404, "no user for this SNS account");
            String uid = r.strOr("uid", s.uid);
            if (!uid.equals(s.uid) || !ownsSns(s, type, snsId, u)) throw err(403, "the token is not this SNS account's");
            u.uid = s.uid;
            return obj("account", st.accountJson(u));
        });
        api.route("POST", "login/sns", r -> {
            Auth.Session s = r.session();
            String type = r.str("sns_type");
            String snsId = r.str("sns_id");
            User u = st.userBySns(type, snsId);
            if (!ownsSns(s, type, snsId, u)) throw err(403, "the token is not this SNS account's");
            if (u == null) {
                String email = r.strOr("email", "");
                if (!email.isEmpty() && st.userByEmail(email) != null) throw err(409, "email already registered");
                u = newUser(r.strOr("name", ""), email.isEmpty() ? null : email, null, type);
                u.sns_type = type;
                u.sns_id = snsId;
                u.sex = r.strOr("sex", "");
                u.birthday = r.strOr("birthday", "");
                String image = r.strOr("image_url", "");
                u.image = image.isEmpty() ? null : image;
                if (r.body().has("job_id") && !r.body().get("job_id").isJsonNull()) u.job_id = r.num("job_id");
            }
            u.uid = s.uid;
            return obj("account", st.accountJson(u));
        });
        api.route("GET", "account/me", r -> st.accountJson(r.user()));
        api.route("DELETE", "account/me", r -> {
            User u = r.user();
            u.deleted = true;
            u.uid = null;
            api.auth.revoke(r.session().token);
            return ok();
        });
        api.route("POST", "account/me/email", r -> {
            User u = r.user();
            String email = r.str("email");
            checkEmail(email);
            User other = st.userByEmail(email);
            if (other != null && other != u) throw err(409, "email in use");
            u.email = email;
            return ok();
        });
        api.route("POST", "account/me/password", r -> {
            User u = r.user();
            if (u.password == null || !u.password.equals(r.str("current_password"))) throw err(403, "current password is wrong");
            String p = r.str("password");
            checkPassword(p);
            u.password = p;
            return ok();
        });
        api.route("POST", "account/me/birthday", r -> {
            User u = r.user();
            String b = r.str("birthday");
            if (!b.matches("\\d{4}-\\d{2}-\\d{2}")) throw err(422, "birthday must be yyyy-MM-dd");
            u.birthday = b;
            return ok();
        });
        api.route("POST", "account/me/sex", r -> {
            r.user().sex = r.str("sex");
            return ok();
        });
        api.route("GET", "account/jobs", r -> obj("jobs", Store.map(d.jobs, JsonObject::deepCopy)));
        api.route("POST", "account/me/job", r -> {
            User u = r.user();
            int id = r.num("job_id");
            if (st.jobJson(id) == null) throw err(422, "no job " + id);
            u.job_id = id;
            return ok();
        });
        api.route("POST", "user/password/reset", r -> {
            String email = r.str("email");
            User u = st.userByEmail(email);
            if (u == null || u.password == null) throw err(404, "unregistered email");
            outbox.add(obj("to", email, "kind", "password_reset", "date", Store.now()));
            return ok();
        });
        api.route("POST", "onboarding/fill_listener_information", r -> {
            User u = r.user();
            int age = r.num("age");
            if (age < 0 || age > 130) throw err(422, "bad age");
            u.birthday = (OffsetDateTime.now(Store.ZONE).getYear() - age) + "-01-01";
            u.sex = r.str("gender");
            String job = r.str("job"); // the app's job key (employee, freelancer...)
            for (JsonObject j : d.jobs) {
                if (j.has("key") && j.get("key").getAsString().equals(job)) u.job_id = j.get("id").getAsInt();
            }
            return ApiServer.NO_CONTENT;
        });
        api.route("POST", "onboarding/categories", r -> {
            User u = r.user();
            u.onboarding_categories.clear();
            for (JsonElement e : r.arr("category_ids")) u.onboarding_categories.add(e.getAsString());
            return ApiServer.NO_CONTENT;
        });
        api.route("POST", "line_login/continue_with_id_token", r -> {
            String idToken = r.str("id_token");
            if (idToken.isEmpty()) throw err(422, "empty id token");
            String uid = "line-" + Integer.toHexString(idToken.hashCode());
            return obj("firebase", obj("custom_token", api.auth.customToken(uid)));
        });
        api.route("POST", "notice/token", r -> {
            User u = r.user();
            String token = r.parts().get("token");
            if (token == null || token.isEmpty()) throw err(422, "missing token");
            if (!u.device_tokens.contains(token)) u.device_tokens.add(token);
            return ok();
        });
    }

    // ---------------------------------------------------------------- users, follows, blocks

    private void users() {
        api.route("GET", "user/{user_view_id}", r -> {
            r.session();
            return st.userJson(userByPath(r));
        });
        api.route("POST", "user/me", r -> {
            User u = r.user();
            Map<String, String> p = r.parts();
            String name = p.get("name");
            if (name != null) {
                if (name.trim().isEmpty()) throw err(422, "name is required");
                u.name = name;
            }
            if (p.containsKey("profile")) u.profile = p.get("profile");
            if (p.containsKey("twitter")) u.twitter = p.get("twitter");
            if (p.containsKey("facebook")) u.facebook = p.get("facebook");
            if (p.containsKey("instagram")) u.instagram = p.get("instagram");
            for (Map.Entry<String, byte[]> f : r.files().entrySet()) {
                if (f.getValue().length == 0) continue;
                String key = u.view_id + "-" + st.newId();
                avatars.put(key, f.getValue());
                u.image = r.baseUrl() + "media/avatar/" + key;
            }
            return st.userJson(u);
        });
        api.route("GET", "media/avatar/{key}", r -> {
            byte[] b = avatars.get(r.path("key"));
            if (b == null) throw err(404, "no image");
            return new Raw(200, "image/jpeg", b);
        });
        api.route("GET", "user/{user_view_id}/channels/following", r -> {
            User viewer = r.userOrNull();
            User u = userByPath(r);
            List<Channel> list = new ArrayList<>();
            for (String v : u.follows) list.add(st.channel(v));
            return channelsPage(list, null, r, viewer);
        });
        api.route("GET", "user/{user_view_id}/channels/publishing", r -> {
            User viewer = r.userOrNull();
            User u = userByPath(r);
            List<Channel> list = new ArrayList<>();
            for (Channel c : d.channels) if (c.owner_user_id != null && c.owner_user_id == u.id) list.add(c);
            return obj("channels", Store.map(list, c -> st.channelJson(c, viewer, latest(c), r.baseUrl())));
        });
        api.route("GET", "user/{user_view_id}/channels/subscribing", r -> {
            User viewer = r.userOrNull();
            User u = userByPath(r);
            List<Channel> list = new ArrayList<>();
            for (Channel c : d.channels) if (st.isSubscribed(u, c, Store.thisMonth())) list.add(c);
            return obj("channels", Store.map(list, c -> st.channelJson(c, viewer, latest(c), r.baseUrl())));
        });
        api.route("POST", "follow/{channel_view_id}", r -> {
            User u = r.user();
            Channel c = viewerChannel(r);
            if (u.follows.contains(c.view_id)) throw err(409, "already following");
            u.follows.add(c.view_id);
            u.follow_tab_tapped.put(c.view_id, Store.now());
            return ok();
        });
        api.route("DELETE", "follow/{channel_view_id}", r -> {
            User u = r.user();
            Channel c = viewerChannel(r);
            if (!u.follows.remove(c.view_id)) throw err(404, "not following");
            return ok();
        });
        api.route("POST", "follow_channels", r -> {
            User u = r.user();
            List<Channel> list = new ArrayList<>();
            for (JsonElement e : r.arr("channel_view_ids")) list.add(st.channel(e.getAsString()));
            for (Channel c : list) {
                if (!u.follows.contains(c.view_id)) {
                    u.follows.add(c.view_id);
                    u.follow_tab_tapped.put(c.view_id, Store.now());
                }
            }
            return ok();
        });
        api.route("POST", "tap/followtabicon/{channel_view_id}/update", r -> {
            User u = r.user();
            Channel c = viewerChannel(r);
            if (!u.follows.contains(c.view_id)) throw err(404, "not following");
            u.follow_tab_tapped.put(c.view_id, Store.now());
            return ok();
        });
        api.route("GET", "user/me/users/blocked", r -> {
            User u = r.user();
            JsonArray a = new JsonArray();
            for (int id : u.blocked) {
                User b = st.userById(id);
                if (b != null) a.add(st.userJson(b));
            }
            return obj("users", a);
        });
        api.route("POST", "block/{user_view_id}", r -> {
            User u = r.user();
            User b = userByPath(r);
            if (b == u) throw err(422, "cannot block yourself");
            if (r.body().has("comment_id")) {
                Comment c = st.comment(r.num("comment_id"));
                if (c.user_id != b.id) throw err(422, "comment is not by this user");
            }
            if (!u.blocked.add(b.id)) throw err(409, "already blocked");
            return ok();
        });
        api.route("DELETE", "block/{user_view_id}", r -> {
            User u = r.user();
            User b = userByPath(r);
            if (!u.blocked.remove(b.id)) throw err(404, "not blocked");
            return ok();
        });
        api.route("GET", "user/me/channels/following", r -> {
            User u = r.user();
            int filter = r.qInt("series_filter", 1);
            List<Channel> list = new ArrayList<>();
            for (int i = u.follows.size() - 1; i >= 0; i--) {
                Channel c = st.channel(u.follows.get(i));
                if (filter == 2 && c.isSeries() || filter == 3 && !c.isSeries()) continue;
                list.add(c);
            }
            String[] next = new String[1];
            List<Channel> page = Store.page(list, r.q("page_token"), r.qInt("page_size", 20), next);
            JsonArray a = new JsonArray();
            for (Channel c : page) {
                Story s = latest(c);
                String tapped = u.follow_tab_tapped.get(c.view_id);
                boolean isNew = s != null && !u.history.containsKey(s.id) && (tapped == null || s.published.compareTo(tapped) > 0);
                a.add(obj("is_new_story", isNew, "channel", st.channelJson(c, u, s, r.baseUrl())));
            }
            return obj("channels", a, "pagination", Store.pagination(next[0]));
        });
        api.route("GET", "user/me/channels/story/following/all", r -> followingStories(r, r.qInt("series_filter", 1)));
        api.route("GET", "user/me/channels/story/following", r -> followingStories(r, 1));
        api.route("GET", "user/me/channels/story/liked", r -> myStories(r, r.user().liked));
        api.route("GET", "user/me/channels/story/clipped", r -> myStories(r, r.user().clipped));
        api.route("GET", "user/me/channels/story/history", r -> {
            User u = r.user();
            List<Map.Entry<Integer, String>> es = new ArrayList<>(u.history.entrySet());
            es.sort((a, b) -> b.getValue().compareTo(a.getValue()));
            List<Story> list = new ArrayList<>();
            for (Map.Entry<Integer, String> e : es) list.add(st.storyById(e.getKey()));
            return storyChannelsPage(list, r, u);
        });
        api.route("GET", "user/me/stay_free_ticket", r -> {
            User u = r.user();
            String msg = "";
            for (JsonObject m : d.stay_free_ticket_messages) if (m.get("count").getAsInt() == u.free_tickets) msg = m.get("message").getAsString();
            return obj("id", u.id, "user_id", u.id, "max_ticket_count", u.max_free_tickets, "ticket_count", u.free_tickets, "stay_free_ticket_message", msg);
        });
        api.route("GET", "twitter/follow", r -> {
            User u = r.user();
            Set<String> ids = twitterFollows.getOrDefault(u.id, Set.of());
            JsonArray a = new JsonArray();
            for (Channel c : d.channels) {
                User owner = c.owner_user_id == null ? null : st.userById(c.owner_user_id);
                if (owner != null && owner.twitter != null && ids.contains(owner.twitter.substring(owner.twitter.lastIndexOf('/') + 1))
                        && a.size() < r.qInt("page_size", 20)) a.add(st.channelJson(c, u, latest(c), r.baseUrl()));
            }
            return a;
        });
        api.route("POST", "twitter/follow", r -> {
            User u = r.user();
            Set<String> ids = twitterFollows.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
            for (JsonElement e : r.arr("ids")) ids.add(e.getAsString());
            return ok();
        });
    }

    private Object followingStories(Req r, int filter) {
        User u = r.user();
        Boolean omit = r.qBool("omit_completed");
        List<Story> list = new ArrayList<>();
        for (String v : u.follows) {
            Channel c = st.channel(v);
            if (filter == 2 && c.isSeries() || filter == 3 && !c.isSeries()) continue;
            for (Story s : st.storiesOf(c)) if (omit == null || !omit || !st.isCompleted(u, s)) list.add(s);
        }
        list.sort((a, b) -> b.published.compareTo(a.published));
        return storyChannelsPage(list, r, u);
    }

    private Object myStories(Req r, Set<Integer> ids) {
        User u = r.user();
        Boolean omit = r.qBool("omit_completed");
        List<Story> list = new ArrayList<>();
        List<Integer> order = new ArrayList<>(ids);
        for (int i = order.size() - 1; i >= 0; i--) {
            Story s = st.storyById(order.get(i));
            if (omit == null || !omit || !st.isCompleted(u, s)) list.add(s);
        }
        return storyChannelsPage(list, r, u);
    }

    // ---------------------------------------------------------------- channels

    private void channels() {
        api.route("GET", "channel/{channel_view_id}", r -> {
            Channel c = st.channelByAnyId(r.path("channel_view_id"));
            return st.channelJson(c, r.userOrNull(), latest(c), r.baseUrl());
        });
        api.route("GET", "channels/{channel_view_id}/stories/latests", r ->
                storiesPage(st.storiesOf(viewerChannel(r)), r, r.userOrNull()));
        api.route("GET", "channel/{channel_view_id}/support/thanksmessage", r -> {
            r.session();
            Channel c = viewerChannel(r);
            if (!c.is_supportable) throw err(404, "channel takes no support");
            return obj("support_thanks_message", c.support_thanks_message);
        });
        api.route("GET", "channel/categories", r -> {
            r.session();
            JsonArray a = new JsonArray();
            for (Store.Category c : d.categories) {
                JsonArray subs = new JsonArray();
                for (JsonObject s : c.subcategories) subs.add(s.deepCopy());
                a.add(obj("id", c.id, "name", c.name, "view_id", c.view_id, "image", c.image, "profile", c.profile, "subcategories", subs));
            }
            return a;
        });
        api.route("GET", "channel/categories/{category_id}", r -> {
            User u = r.userOrNull();
            int id = r.pathInt("category_id");
            boolean known = false;
            for (Store.Category c : d.categories) {            // a main category or one of its subcategories
                known |= c.id == id;
                for (JsonObject s : c.subcategories) known |= s.get("id").getAsInt() == id;
            }
            if (!known) throw err(404, "no category " + id);
            List<Channel> list = new ArrayList<>();
            for (Channel c : d.channels) if (c.category_ids.contains(id)) list.add(c);
            list.sort(Comparator.comparingInt(c -> -st.followerCount(c)));
            JsonObject page = channelsPage(list, null, r, u);
            return obj("channels", page.get("channels"), "pagination", page.get("pagination"));
        });
        api.route("GET", "topic/recommend/channels/story", r -> {
            User u = r.userOrNull();
            List<Channel> list = new ArrayList<>();
            for (Channel c : d.channels) if (!c.is_closed && (u == null || !u.follows.contains(c.view_id)) && latest(c) != null) list.add(c);
            list.sort(Comparator.comparingInt(c -> -st.followerCount(c)));
            return channelsPage(list, null, r, u);
        });
        api.route("POST", "story/channel", r -> {
            User u = r.userOrNull();
            JsonArray a = new JsonArray();
            for (JsonElement e : r.arr("story_view_ids")) {
                Story s = st.story(e.getAsString());
                a.add(st.channelJson(st.channelById(s.channel_id), u, s, r.baseUrl()));
            }
            return obj("channels", a);
        });
        api.route("POST", "load_recommended_contents", r -> {
            User u = r.userOrNull();
            JsonObject req = r.body().getAsJsonObject("other_channels_of_works_for_completer");
            if (req == null) throw err(422, "missing other_channels_of_works_for_completer");
            Channel c = st.channelByAnyId(req.get("channel_id").getAsString());
            return obj("other_channels_of_works_for_completer", obj("name", "ほかの作品", "channels", worksLike(c, u)));
        });
        api.route("GET", "related_channels_of_works/{channel_id}", r -> {
            User u = r.userOrNull();
            return obj("channels", worksLike(st.channelByAnyId(r.path("channel_id")), u));
        });
        api.route("POST", "exploration/suggest_personalities", r -> {
            r.session();
            String k = r.str("keyword");
            JsonArray a = new JsonArray();
            for (User u : d.users) {
                boolean personality = false;
                for (Channel c : d.channels) personality |= c.owner_user_id != null && c.owner_user_id == u.id;
                if (personality && !k.isEmpty() && contains(u.name, k)) a.add(obj("name", u.name));
            }
            return obj("personalities", a);
        });
    }

    /** Series ("works") channels sharing a category with c, c itself left out. */
    private JsonArray worksLike(Channel c, User u) {
        JsonArray a = new JsonArray();
        for (Channel o : d.channels) {
            if (o == c || !o.isSeries()) continue;
            boolean shared = false;
            for (int id : o.category_ids) shared |= c.category_ids.contains(id);
            if (shared) a.add(workJson(o, u));
        }
        return a;
    }

    private JsonObject workJson(Channel c, User u) {
        return obj("id", c.view_id, "channel_id", c.id, "name", c.name, "icon", c.image, "image", c.image,
                "story_count", st.storiesOf(c).size(), "is_following", u != null && u.follows.contains(c.view_id),
                "follower_count", st.followerCount(c),
                "obtainability_options", obj("free_ticket_everyday_enabled", c.stay_free_ticket_start_date != null, "free_ticket_boost_enabled", false));
    }

    // ---------------------------------------------------------------- stories

    private List<Story> filtered(Channel c, Req r, User u) {
        Boolean omit = r.qBool("omit_completed");
        String type = r.q("filter_type");
        String from = r.q("from");
        String to = r.q("to");
        List<Story> list = new ArrayList<>();
        for (Story s : st.storiesOf(c)) {
            if (omit != null && omit && st.isCompleted(u, s)) continue;
            if (type != null && !type.isEmpty() && !"all".equals(type) && !typeName(s).equals(type)) continue;
            if (from != null && !from.isEmpty() && s.published.compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && s.published.substring(0, Math.min(to.length(), s.published.length())).compareTo(to) > 0) continue;
            list.add(s);
        }
        if ("asc".equalsIgnoreCase(r.q("order")) || "old".equalsIgnoreCase(r.q("order"))) java.util.Collections.reverse(list);
        return list;
    }

    /** A month as yyyy-MM (also given as yyyyMM, yyyy/MM or a full date). */
    static String ym(String m) {
        if (m == null) return "";
        if (m.matches("\\d{6}")) return m.substring(0, 4) + "-" + m.substring(4);
        if (m.matches("\\d{4}[-/]\\d{2}.*")) return m.substring(0, 4) + "-" + m.substring(5, 7);
        return m;
    }

    private static String typeName(Story s) {
        return s.public_type == 1 ? "premium" : s.public_type == 2 ? "paystory" : "normal";
    }

    private void stories() {
        api.route("GET", "stories", r -> {
            User u = r.userOrNull();
            Channel c = st.channel(r.q("channel_view_id", ""));
            return storiesPage(filtered(c, r, u), r, u);
        });
        api.route("GET", "stories/popular", r -> {
            User u = r.userOrNull();
            Channel c = st.channel(r.q("channel_view_id", ""));
            String f = r.q("filter");
            List<Story> list = new ArrayList<>();
            for (Story s : st.storiesOf(c)) if (f == null || f.isEmpty() || typeName(s).equals(f)) list.add(s);
            list.sort((a, b) -> Long.compare(b.play_count, a.play_count));
            return obj("stories", Store.map(list.subList(0, Math.min(list.size(), 10)), s -> st.storyJson(s, u, r.baseUrl())), "pagination", null);
        });
        api.route("GET", "filters/story", r -> {
            User u = r.userOrNull();
            Channel c = st.channel(r.q("channel_view_id", ""));
            String month = ym(r.q("month", ""));
            String type = r.q("filter_type", "");
            Map<String, Integer> months = new LinkedHashMap<>();
            Map<String, Integer> types = new LinkedHashMap<>();
            // every month and type the channel's stories have (the app keeps a choice only while it is listed),
            // each counted within the other choice
            for (Story s : st.storiesOf(c)) {
                String m = Store.month(s.published);
                months.merge(m, type.isEmpty() || "all".equals(type) || typeName(s).equals(type) ? 1 : 0, Integer::sum);
                types.merge(typeName(s), month.isEmpty() || m.equals(month) ? 1 : 0, Integer::sum);
            }
            JsonArray ms = new JsonArray();
            for (Map.Entry<String, Integer> e : months.entrySet()) {
                String m = e.getKey();
                String end = java.time.YearMonth.parse(m).atEndOfMonth().toString();
                ms.add(obj("name", m.replace("-", "年") + "月", "count", e.getValue(), "period", obj("from", m + "-01", "to", end)));
            }
            JsonArray ts = new JsonArray();
            String[][] names = {{"normal", "通常放送", "通常"}, {"premium", "プレミアム放送", "プレミアム"}, {"paystory", "有料放送", "有料"}};
            for (String[] n : names) if (types.containsKey(n[0])) ts.add(obj("name", n[1], "short_name", n[2], "count", types.get(n[0]), "filter_type", n[0]));
            return obj("count_by_months", ms, "count_by_filter_types", ts);
        });
        api.route("GET", "stories/concern", r -> {
            User u = r.userOrNull();
            int concern = r.qInt("concern_id", -1);
            boolean omit = Boolean.parseBoolean(r.q("omit_completed", "false"));
            JsonArray a = new JsonArray();
            for (Channel c : d.channels) {
                if (!c.category_ids.contains(concern)) continue;
                for (Story s : st.storiesOf(c)) {
                    if (omit && st.isCompleted(u, s)) continue;
                    a.add(st.channelJson(c, u, s, r.baseUrl()));
                    break;
                }
            }
            return obj("channels", a);
        });
        api.route("GET", "channels/{channel_view_id}/backnumbers/{month}", r -> {
            User u = r.userOrNull();
            Channel c = viewerChannel(r);
            String m = ym(r.path("month"));
            List<Story> list = new ArrayList<>();
            for (Story s : st.storiesOf(c)) if (s.public_type == 1 && Store.month(s.published).equals(m)) list.add(s);
            return obj("stories", Store.map(list, s -> st.storyJson(s, u, r.baseUrl())));
        });
        api.route("GET", "story/pinned", r -> {
            User u = r.userOrNull();
            Channel c = st.channel(r.q("channel_view_id", ""));
            if (c.pinned_story_id == null) throw err(404, "no pinned story");
            return st.storyJson(st.storyById(c.pinned_story_id), u, r.baseUrl());
        });
        api.route("GET", "story/popular", r -> {
            User u = r.userOrNull();
            Channel c = st.channel(r.q("channel_view_id", ""));
            int f = r.qInt("filter", 0);
            Story best = null;
            for (Story s : st.storiesOf(c)) if (s.public_type == f && (best == null || s.play_count > best.play_count)) best = s;
            if (best == null) throw err(404, "no story");
            return st.storyJson(best, u, r.baseUrl());
        });
        api.route("GET", "custom/app/story/suggested", r -> {
            User u = r.userOrNull();
            Channel c = st.channel(r.q("channel_view_id", ""));
            List<Story> all = st.storiesOf(c);
            if (all.isEmpty()) throw err(404, "no story");
            for (Story s : all) if (u == null || !u.history.containsKey(s.id)) return st.storyJson(s, u, r.baseUrl());
            return st.storyJson(all.get(0), u, r.baseUrl());
        });
        api.route("GET", "story/{story_view_id}", r -> st.storyJson(st.story(r.path("story_view_id")), r.userOrNull(), r.baseUrl()));
        api.route("GET", "story/{story_view_id}/description", r -> {
            r.session();
            return obj("description", st.story(r.path("story_view_id")).description);
        });
        api.route("GET", "recommend/story/{story_view_id}/stories/similarity", r -> {
            User u = r.userOrNull();
            Story s = st.story(r.path("story_view_id"));
            Channel own = st.channelById(s.channel_id);
            List<Story> list = new ArrayList<>();
            for (Story o : d.stories) {
                Channel oc = st.channelById(o.channel_id);
                if (oc == own) continue;
                boolean similar = false;
                for (String t : o.hashtags) similar |= s.hashtags.contains(t);
                for (int id : oc.category_ids) similar |= own.category_ids.contains(id);
                if (similar) list.add(o);
            }
            list.sort((a, b) -> Long.compare(b.play_count, a.play_count));
            Set<Integer> seen = new LinkedHashSet<>();
            List<Story> one = new ArrayList<>();
            for (Story o : list) if (seen.add(o.channel_id)) one.add(o);
            return storyChannelsPage(one, r, u);
        });
        api.route("POST", "like/{story_view_id}", r -> {
            User u = r.user();
            Story s = st.story(r.path("story_view_id"));
            if (!u.liked.add(s.id)) throw err(409, "already liked");
            return ok();
        });
        api.route("DELETE", "like/{story_view_id}", r -> {
            User u = r.user();
            Story s = st.story(r.path("story_view_id"));
            if (!u.liked.remove(s.id)) throw err(404, "not liked");
            return ok();
        });
        // clipStory / deleteClipStory (AccountRemoteRepository; the interface lacks them): same shape as like
        api.route("POST", "clip/{story_view_id}", r -> {
            User u = r.user();
            Story s = st.story(r.path("story_view_id"));
            if (!u.clipped.add(s.id)) throw err(409, "already clipped");
            return ok();
        });
        api.route("DELETE", "clip/{story_view_id}", r -> {
            User u = r.user();
            Story s = st.story(r.path("story_view_id"));
            if (!u.clipped.remove(s.id)) throw err(404, "not clipped");
            return ok();
        });
        api.route("GET", "story/report/list", r -> {
            r.session();
            return Store.map(d.report_reasons, JsonObject::deepCopy);
        });
        api.route("POST", "story/report", r -> {
            User u = r.user();
            Story s = st.storyById(r.num("story_id"));
            int reason = r.num("story_report_list_id");
            boolean known = false;
            for (JsonObject o : d.report_reasons) known |= o.get("id").getAsInt() == reason;
            if (!known) throw err(422, "no report reason " + reason);
            reports.add(obj("user_id", u.id, "story_id", s.id, "reason", reason, "detail", r.strOr("detail", ""), "date", Store.now()));
            return ok();
        });
        api.route("POST", "stories/usage", r -> {
            User u = r.userOrNull();
            JsonArray a = new JsonArray();
            for (JsonElement e : r.arr("story_ids")) {
                String id = e.getAsString();
                Story s = id.matches("\\d+") ? st.storyById(Integer.parseInt(id)) : st.story(id);
                Channel c = st.channelById(s.channel_id);
                JsonArray chs = new JsonArray();
                int last = 0;
                for (int i = 0; i < s.chapters.size(); i++) {
                    Chapter ch = s.chapters.get(i);
                    int[] log = u == null ? null : u.play_logs.get(ch.id);
                    if (log != null) last = i;
                    chs.add(obj("id", ch.id, "name", ch.name, "attached_url", ch.attached_url, "attached_image", ch.attached_image,
                            "is_completed", log != null && log[1] >= ch.duration_sec * 1000,
                            "voice", obj("id", ch.id, "duration", ch.duration_sec * 1000, "file",
                                    st.isPlayable(u, s) ? Media.playlistUrl(r.baseUrl(), ch.id, ch.duration_sec) : "")));
                }
                a.add(obj("id", s.id, "view_id", s.view_id, "personality_id", c.owner_user_id == null ? 0 : c.owner_user_id, "name", s.name,
                        "is_purchased", st.isPurchased(u, s), "is_completed", st.isCompleted(u, s), "chapters", chs,
                        "is_playable", st.isPlayable(u, s), "playable_expired", u == null ? null : u.stay.get(s.id), "last_play_chapter_index", last));
            }
            return obj("stories", a, "pagination", Store.pagination(null));
        });
        api.route("POST", "log/play", r -> {
            User u = r.user();
            int chapterId = r.num("chapter_id");
            Story story = null;
            Chapter chapter = null;
            for (Story s : d.stories) for (Chapter ch : s.chapters) if (ch.id == chapterId) {
                story = s;
                chapter = ch;
            }
            if (story == null) throw err(404, "no chapter " + chapterId);
            if (!st.isPlayable(u, story) && !story.is_trial_listening) throw err(403, "story is not playable");
            int start = r.num("start");
            int end = r.num("end");
            if (end < start) throw err(422, "end before start");
            int[] log = u.play_logs.computeIfAbsent(chapterId, k -> new int[2]);
            log[0] = end;
            log[1] = Math.max(log[1], Math.min(end, chapter.duration_sec * 1000));
            u.history.remove(story.id);
            u.history.put(story.id, Store.now());
            if (r.body().has("count") && r.body().get("count").getAsBoolean()) {
                story.play_count++;
                chapter.play_count++;
            }
            return ok();
        });
        api.route("POST", "channel/{channel_view_id}/stay/story/{story_view_id}/spend_stay_free_ticket", r -> {
            User u = r.user();
            Channel c = viewerChannel(r);
            Story s = stayStory(c, r.path("story_view_id"));
            if (st.isPlayable(u, s)) throw err(409, "already playable");
            if (u.free_tickets <= 0) throw err(403, "no free ticket");
            u.free_tickets--;
            String until = OffsetDateTime.now(Store.ZONE).plusDays(7).truncatedTo(ChronoUnit.SECONDS).format(Store.ISO);
            u.stay.put(s.id, until);
            u.ticket_log.add(0, obj("product", obj("id", s.view_id, "name", s.name, "publisher", obj("id", c.view_id, "name", c.name)),
                    "used_count", 1, "issue_date", Store.now()));
            return ok();
        });
        api.route("POST", "channel/{channel_view_id}/stay/story/{story_view_id}/spend_ticket", r -> {
            User u = r.user();
            Channel c = viewerChannel(r);
            Story s = stayStory(c, r.path("story_view_id"));
            if (st.isPlayable(u, s)) throw err(409, "already playable");
            String valid = u.stay_ticket_valid.get(c.id);
            OffsetDateTime now = OffsetDateTime.now(Store.ZONE);
            if (valid != null && Store.parse(valid).isAfter(now)) throw err(403, "the ticket is not recharged yet");
            u.stay_ticket_valid.put(c.id, now.plusHours(23).truncatedTo(ChronoUnit.SECONDS).format(Store.ISO));
            String until = now.plusDays(7).truncatedTo(ChronoUnit.SECONDS).format(Store.ISO);
            u.stay.put(s.id, until);
            u.ticket_log.add(0, obj("product", obj("id", s.view_id, "name", s.name, "publisher", obj("id", c.view_id, "name", c.name)),
                    "used_count", 1, "issue_date", Store.now()));
            return ok();
        });
    }

    private Story stayStory(Channel c, String storyViewId) {
        Story s = st.story(storyViewId);
        if (s.channel_id != c.id) throw err(404, "story not in channel");
        if (!s.is_stay) throw err(422, "story is not a rental story");
        return s;
    }

    // ---------------------------------------------------------------- series

    private Series seriesIn(Req r, Channel c) {
        Series s = st.series(r.pathInt("series_id"));
        if (s.channel_id != c.id) throw err(404, "series not in channel");
        return s;
    }

    private void series() {
        api.route("GET", "channels/{channel_view_id}/series", r -> {
            r.session();
            return Store.map(st.seriesOf(viewerChannel(r)), st::seriesJson);
        });
        api.route("GET", "channels/{channel_view_id}/series/{series_id}", r -> {
            r.session();
            return st.seriesJson(seriesIn(r, viewerChannel(r)));
        });
        api.route("GET", "channels/{channel_view_id}/series/{series_id}/stories", r -> {
            User u = r.userOrNull();
            Series se = seriesIn(r, viewerChannel(r));
            Boolean omit = r.qBool("omit_completed");
            String type = r.q("filter_type");
            List<Story> list = new ArrayList<>();
            for (Story s : st.storiesOfSeries(se)) {
                if (omit != null && omit && st.isCompleted(u, s)) continue;
                // "resume" (series detail, continuous play) asks for the whole series in order, as "all"
                if (type != null && !type.isEmpty() && !"all".equals(type) && !"resume".equals(type) && !typeName(s).equals(type)
                        && !("unlisten".equals(type) && (u == null || !u.history.containsKey(s.id)))) continue;
                list.add(s);
            }
            String[] next = new String[1];
            List<Story> page = Store.page(list, r.q("page_token"), r.qInt("page_size", 100), next);
            return obj("stories", Store.map(page, s -> st.storyJson(s, u, r.baseUrl())), "story_count", list.size(), "pagination", Store.pagination(next[0]));
        });
        api.route("GET", "channels/{channel_view_id}/series/{series_id}/stories/lastplayed", r -> {
            User u = r.user();
            Series se = seriesIn(r, viewerChannel(r));
            Story best = null;
            String when = "";
            for (Story s : st.storiesOfSeries(se)) {
                String t = u.history.get(s.id);
                if (t != null && t.compareTo(when) >= 0) {
                    best = s;
                    when = t;
                }
            }
            if (best == null) throw err(404, "nothing played in this series");
            return obj("id", best.id, "view_id", best.view_id);
        });
        api.route("GET", "channels/{channel_view_id}/series/{series_id}/purchase/eligibility", r -> {
            User u = r.user();
            Series se = seriesIn(r, viewerChannel(r));
            if (!se.is_paid) throw err(404, "series is not sold");
            for (Story s : st.storiesOfSeries(se)) if (s.public_type == 2 && !u.purchased.contains(s.id)) return ApiServer.NO_CONTENT;
            throw err(409, "everything bought");
        });
    }

    // ---------------------------------------------------------------- comments

    private void comments() {
        api.route("POST", "comment", r -> {
            User u = r.user();
            Story s = st.story(r.str("story_view_id"));
            String text = r.str("comment");
            if (text.trim().isEmpty()) throw err(422, "empty comment");
            if (text.length() > 1000) throw err(422, "comment too long");
            Comment c = new Comment();
            c.id = st.newId();
            c.story_id = s.id;
            c.user_id = u.id;
            c.comment = text;
            c.post_date = Store.now();
            if (r.body().has("reply_comment_id") && !r.body().get("reply_comment_id").isJsonNull()) {
                Comment parent = st.comment(r.num("reply_comment_id"));
                if (parent.story_id != s.id) throw err(422, "reply to a comment of another story");
                c.reply_comment_id = parent.reply_comment_id != null ? parent.reply_comment_id : parent.id;
                if (parent.user_id != u.id) notice(parent.user_id, "comment_reply", u.name + "さんがあなたのコメントに返信しました", "comment", String.valueOf(c.reply_comment_id));
            }
            d.comments.add(c);
            return obj("comment", st.commentJson(c, u));
        });
        api.route("GET", "comments", r -> {
            User u = r.userOrNull();
            Story s = st.story(r.q("story_view_id", ""));
            boolean exclude = !"false".equals(r.q("exclude_replies", "true"));
            List<Comment> list = new ArrayList<>();
            for (Comment c : d.comments) {
                if (c.story_id != s.id || c.deleted || !st.visible(c, u)) continue;
                if (exclude && c.reply_comment_id != null) continue;
                list.add(c);
            }
            list.sort((a, b) -> b.post_date.compareTo(a.post_date) != 0 ? b.post_date.compareTo(a.post_date) : Integer.compare(b.id, a.id));
            String[] next = new String[1];
            List<Comment> page = Store.page(list, r.q("page_token"), r.qInt("page_size", 20), next);
            return obj("comments", Store.map(page, c -> st.commentJson(c, u)), "pagination", Store.pagination(next[0]));
        });
        api.route("GET", "custom/app/comment/{comment_id}/thread", r -> {
            User u = r.userOrNull();
            Comment root = st.comment(r.pathInt("comment_id"));
            if (root.reply_comment_id != null) root = st.comment(root.reply_comment_id);
            Story s = st.storyById(root.story_id);
            List<Comment> list = new ArrayList<>();
            list.add(root);
            List<Comment> replies = new ArrayList<>();
            for (Comment c : d.comments) if (!c.deleted && Integer.valueOf(root.id).equals(c.reply_comment_id) && st.visible(c, u)) replies.add(c);
            replies.sort((a, b) -> a.post_date.compareTo(b.post_date) != 0 ? a.post_date.compareTo(b.post_date) : Integer.compare(a.id, b.id));
            list.addAll(replies);
            String[] next = new String[1];
            List<Comment> page = Store.page(list, r.q("page_token"), r.qInt("page_size", 50), next);
            return obj("channel", st.channelJson(st.channelById(s.channel_id), u, null, r.baseUrl()), "story", st.storyJson(s, u, r.baseUrl()),
                    "comments", Store.map(page, c -> st.commentJson(c, u)), "pagination", Store.pagination(next[0]));
        });
        api.route("PUT", "comment/{comment_id}/like", r -> {
            User u = r.user();
            Comment c = st.comment(r.pathInt("comment_id"));
            if (!c.liked_by.add(u.id)) throw err(409, "already liked");
            Channel ch = st.channelById(st.storyById(c.story_id).channel_id);
            if (ch.owner_user_id != null && ch.owner_user_id == u.id) c.liked_by_personality = true;
            if (c.user_id != u.id) notice(c.user_id, c.liked_by_personality && ch.owner_user_id == u.id ? "comment_like_personality" : "comment_like",
                    u.name + "さんがあなたのコメントにいいねしました", "comment", String.valueOf(c.reply_comment_id != null ? c.reply_comment_id : c.id));
            return ok();
        });
        api.route("DELETE", "comment/{comment_id}/like", r -> {
            User u = r.user();
            Comment c = st.comment(r.pathInt("comment_id"));
            if (!c.liked_by.remove(u.id)) throw err(404, "not liked");
            Channel ch = st.channelById(st.storyById(c.story_id).channel_id);
            if (ch.owner_user_id != null && ch.owner_user_id == u.id) c.liked_by_personality = false;
            return ok();
        });
        api.route("DELETE", "comment/{comment_id}", r -> {
            User u = r.user();
            Comment c = st.comment(r.pathInt("comment_id"));
            Channel ch = st.channelById(st.storyById(c.story_id).channel_id);
            if (c.user_id != u.id && (ch.owner_user_id == null || ch.owner_user_id != u.id)) throw err(403, "not your comment");
            c.deleted = true;
            return ok();
        });
        api.route("POST", "comment/report", r -> {
            User u = r.user();
            Comment c = st.comment(r.num("comment_id"));
            c.reports.add(u.id + ":" + r.strOr("detail", ""));
            return ok();
        });
    }

    // ---------------------------------------------------------------- notices, officials

    /**
     * A notice's link_data as the app reads it: a JSON object in a string, with the keys the notice list uses
     * for its link type, computed from the story, comment, live or channel the notice points at.
     */
    private String linkData(Notice n) {
        switch (n.link_type) {
            case "story": {
                for (Story s : d.stories) if (s.view_id.equals(n.link_data)) return storyLink(s).toString();
                return "{}";
            }
            case "comment": {
                Comment c = null;
                for (Comment x : d.comments) if (String.valueOf(x.id).equals(n.link_data)) c = x;
                if (c == null) return "{}";
                JsonObject o = storyLink(st.storyById(c.story_id));
                User author = st.userById(c.user_id);
                o.addProperty("root_comment_id", c.reply_comment_id != null ? c.reply_comment_id : c.id);
                o.addProperty("comment_id", c.id);
                o.addProperty("user_view_id", author == null ? "" : author.view_id);
                o.addProperty("comment", c.comment);
                return o.toString();
            }
            case "live":
                return obj("live_id", Integer.parseInt(n.link_data)).toString();
            case "channel":
                return obj("channel_view_id", n.link_data).toString();
            default:
                return n.link_data;
        }
    }

    private JsonObject storyLink(Story s) {
        Channel c = st.channelById(s.channel_id);
        User host = c.owner_user_id == null ? null : st.userById(c.owner_user_id);
        return obj("channel_id", c.id, "channel_view_id", c.view_id, "channel_name", c.name, "story_id", s.id,
                "story_view_id", s.view_id, "story_name", s.name, "personality_id", host == null ? 0 : host.id,
                "personality_name", host == null ? c.name : host.name, "is_premium", s.public_type == 1);
    }

    private void notices() {
        api.route("GET", "notices", r -> {
            User u = r.user();
            List<Notice> list = new ArrayList<>();
            for (Notice n : d.notices) if (n.user_id == u.id) list.add(n);
            list.sort((a, b) -> b.published.compareTo(a.published));
            String[] next = new String[1];
            List<Notice> page = Store.page(list, r.q("page_token"), r.qInt("page_size", 20), next);
            return obj("notices", Store.map(page, n -> obj("id", n.id, "message", n.message, "published", n.published,
                    "images", Store.strings(n.images), "link_type", n.link_type, "link_data", linkData(n), "notice_type", n.notice_type,
                    "is_read", n.is_read)), "pagination", Store.pagination(next[0]));
        });
        api.route("GET", "notices/count/unread", r -> {
            User u = r.user();
            int n = 0;
            for (Notice x : d.notices) if (x.user_id == u.id && !x.is_read) n++;
            return obj("count", n);
        });
        api.route("POST", "notice/{notice_id}/read", r -> {
            User u = r.user();
            for (Notice n : d.notices) if (n.user_id == u.id && n.id.equals(r.path("notice_id"))) {
                n.is_read = true;
                return ok();
            }
            throw err(404, "no notice");
        });
        api.route("POST", "notices/read", r -> {
            User u = r.user();
            for (Notice n : d.notices) if (n.user_id == u.id) n.is_read = true;
            return ok();
        });
        api.route("GET", "notice/usersegment", r -> {
            User u = r.user();
            Channel best = null;
            int bestCount = 0;
            for (String v : u.follows) {
                Channel c = st.channel(v);
                int n = 0;
                for (Story s : st.storiesOf(c)) if (!u.history.containsKey(s.id)) n++;
                if (n > bestCount) {
                    best = c;
                    bestCount = n;
                }
            }
            if (best == null) throw err(404, "nothing new");
            return obj("display_type", 1, "channel", st.channelJson(best, u, latest(best), r.baseUrl()),
                    "description", best.name + "の未再生の放送が" + bestCount + "件あります", "new_story_count", bestCount, "button_name", "聴く");
        });
        api.route("GET", "officials", r -> {
            User u = r.user();
            List<Official> list = new ArrayList<>(d.officials);
            list.sort((a, b) -> b.published.compareTo(a.published));
            String[] next = new String[1];
            List<Official> page = Store.page(list, r.q("page_token"), r.qInt("page_size", 20), next);
            return obj("officials", Store.map(page, o -> officialJson(o, u)), "pagination", Store.pagination(next[0]));
        });
        api.route("GET", "officials/count/unread", r -> {
            User u = r.user();
            int n = 0;
            for (Official o : d.officials) if (!o.read_by.contains(u.id)) n++;
            return obj("count", n);
        });
        api.route("GET", "official", r -> {
            User u = r.user();
            return officialJson(official(r.qInt("official_info_id", -1)), u);
        });
        api.route("POST", "official/{official_info_id}/read", r -> {
            User u = r.user();
            official(r.pathInt("official_info_id")).read_by.add(u.id);
            return ok();
        });
    }

    private Official official(int id) {
        for (Official o : d.officials) if (o.id == id) return o;
        throw err(404, "no official notice " + id);
    }

    private JsonObject officialJson(Official o, User u) {
        return obj("id", o.id, "title", o.title, "message", o.message, "published", o.published, "image", o.image, "is_read", o.read_by.contains(u.id));
    }

    // ---------------------------------------------------------------- search

    private static List<String> words(String q) {
        List<String> w = new ArrayList<>();
        for (String s : q.replace('\u3000', ' ').trim().split("\\s+")) if (!s.isEmpty()) w.add(s.startsWith("#") ? s.substring(1) : s);
        return w;
    }

    private boolean channelMatches(Channel c, List<String> words) {
        User owner = c.owner_user_id == null ? null : st.userById(c.owner_user_id);
        for (String w : words) {
            boolean hit = contains(c.name, w) || contains(c.description, w) || owner != null && contains(owner.name, w);
            for (String t : c.hashtags) hit |= contains(t, w);
            if (!hit) return false;
        }
        return !words.isEmpty();
    }

    private Map<String, Integer> hashtagCounts() {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (Story s : d.stories) for (String t : s.hashtags) m.merge(t, 1, Integer::sum);
        return m;
    }

    private void search() {
        api.route("GET", "search/channels", r -> {
            User u = r.userOrNull();
            List<String> w = words(r.q("words", ""));
            List<Channel> list = new ArrayList<>();
            for (Channel c : d.channels) if (channelMatches(c, w)) list.add(c);
            return channelsPage(list, null, r, u);
        });
        api.route("GET", "search/channels/story", r -> {
            User u = r.userOrNull();
            List<String> w = words(r.q("words", ""));
            boolean tag = "hashtag".equalsIgnoreCase(r.q("search_type", ""));
            List<Story> list = new ArrayList<>();
            for (Story s : d.stories) {
                boolean all = !w.isEmpty();
                for (String x : w) {
                    boolean hit = false;
                    for (String t : s.hashtags) hit |= tag ? t.equalsIgnoreCase(x) : contains(t, x);
                    if (!tag) hit |= contains(s.name, x) || contains(s.description, x);
                    all &= hit;
                }
                if (all) list.add(s);
            }
            list.sort((a, b) -> b.published.compareTo(a.published));
            return storyChannelsPage(list, r, u);
        });
        api.route("GET", "search/channels/popwords", r -> {
            r.session();
            return Store.strings(d.popular_words);
        });
        api.route("GET", "search/channels/story/pophashtags", r -> {
            r.session();
            List<Map.Entry<String, Integer>> es = new ArrayList<>(hashtagCounts().entrySet());
            es.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray a = new JsonArray();
            for (int i = 0; i < Math.min(10, es.size()); i++) a.add(es.get(i).getKey());
            return a;
        });
        api.route("GET", "search/channels/story/projecthashtags", r -> {
            r.session();
            return Store.strings(d.project_hashtags);
        });
        api.route("GET", "search/channels/story/suggesthashtags", r -> {
            r.session();
            String w = r.q("words", "").replace("#", "").trim();
            JsonArray a = new JsonArray();
            if (w.isEmpty()) return a;
            for (Map.Entry<String, Integer> e : hashtagCounts().entrySet()) {
                if (contains(e.getKey(), w)) a.add(obj("word", e.getKey(), "name", e.getKey(), "count", e.getValue()));
            }
            return a;
        });
        api.route("GET", "search/channels/suggestwords", r -> {
            r.session();
            String w = r.q("words", "").trim();
            Set<String> out = new LinkedHashSet<>();
            if (!w.isEmpty()) {
                for (Channel c : d.channels) {
                    if (contains(c.name, w)) out.add(c.name);
                    User owner = c.owner_user_id == null ? null : st.userById(c.owner_user_id);
                    if (owner != null && contains(owner.name, w)) out.add(owner.name);
                }
            }
            return Store.strings(out);
        });
        api.route("GET", "custom/app/topics", r -> {
            r.session();
            String seg = r.q("user_segment", "");
            JsonArray a = new JsonArray();
            for (JsonObject t : d.topics) {
                if (t.has("user_segment") && !seg.isEmpty() && !t.get("user_segment").getAsString().equals(seg)) continue;
                a.add(topicJson(t));
            }
            return a;
        });
        api.route("GET", "topics/channels/story", r -> {
            User u = r.userOrNull();
            JsonArray out = new JsonArray();
            for (String id : r.qAll("topic_id")) {
                JsonObject t = null;
                for (JsonObject x : d.topics) if (x.get("id").getAsString().equals(id)) t = x;
                if (t == null) throw err(404, "no topic " + id);
                int cat = t.has("category_id") ? t.get("category_id").getAsInt() : -1;
                List<Channel> list = new ArrayList<>();
                for (Channel c : d.channels) if (c.category_ids.contains(cat) && latest(c) != null) list.add(c);
                JsonObject page = channelsPage(list, null, r, u);
                JsonObject category = obj("id", String.valueOf(cat), "name", "");
                for (Store.Category c : d.categories) if (c.id == cat) category = obj("id", String.valueOf(c.id), "name", c.name);
                JsonArray lives = new JsonArray();
                for (Live l : d.lives) {
                    Channel lc = st.channelById(l.channel_id);
                    if (lc.category_ids.contains(cat) && ("on_air".equals(l.status) || "reserved".equals(l.status))) lives.add(st.liveJson(l, u));
                }
                out.add(obj("topic_id", t.get("id").getAsInt(), "display_type", t.get("display_type").getAsInt(), "channels", page.get("channels"),
                        "lives", lives, "fesLives", new JsonArray(), "topBanners", new JsonArray(), "category", category,
                        "concerns", new JsonArray(), "pagination", page.get("pagination")));
            }
            return out;
        });
    }

    private static JsonObject topicJson(JsonObject t) {
        return obj("id", t.get("id").getAsInt(), "name", t.get("name").getAsString(), "image", t.has("image") ? t.get("image").getAsString() : "",
                "display_type", t.get("display_type").getAsInt(), "description", t.has("description") ? t.get("description").getAsString() : null,
                "url", t.has("url") ? t.get("url").getAsString() : null);
    }

    // ---------------------------------------------------------------- lives

    private Live onAir(Req r) {
        Live l = st.live(r.pathInt("live_id"));
        if (!"on_air".equals(l.status)) throw err(409, "live is not on air");
        return l;
    }

    private void lives() {
        api.route("GET", "live", r -> {
            User u = r.userOrNull();
            List<Live> list = new ArrayList<>();
            for (Live l : d.lives) if ("on_air".equals(l.status) || "reserved".equals(l.status)) list.add(l);
            list.sort((a, b) -> a.status.equals(b.status) ? a.reserve_date.compareTo(b.reserve_date) : "on_air".equals(a.status) ? -1 : 1);
            int size = r.qInt("page_size", 20);
            return obj("live", Store.map(list.subList(0, Math.min(size, list.size())), l -> st.liveJson(l, u)));
        });
        api.route("GET", "live/topic", r -> {
            r.session();
            for (JsonObject t : d.topics) if (t.has("for_live") && t.get("for_live").getAsBoolean()) return topicJson(t);
            throw err(404, "no live topic");
        });
        api.route("GET", "live/joining", r -> {
            User u = r.user();
            boolean joining = false;
            for (Live l : d.lives) joining |= "on_air".equals(l.status) && l.guests.contains(u.id);
            return obj("is_joining", joining);
        });
        api.route("GET", "live/{live_id}", r -> st.liveJson(st.live(r.pathInt("live_id")), r.userOrNull()));
        api.route("GET", "channel/{channel_id}/live", r -> {
            User u = r.userOrNull();
            Channel c = st.channelById(r.pathInt("channel_id"));
            Live best = null;
            for (Live l : d.lives) {
                if (l.channel_id != c.id) continue;
                if ("on_air".equals(l.status)) best = l;
                else if ("reserved".equals(l.status) && (best == null || !"on_air".equals(best.status) && l.reserve_date.compareTo(best.reserve_date) < 0)) best = l;
            }
            if (best == null) throw err(404, "no live");
            return st.liveJson(best, u);
        });
        api.route("POST", "live/{live_id}/guest", r -> {
            User u = r.user();
            Live l = onAir(r);
            Channel c = st.channelById(l.channel_id);
            if ("premium".equals(l.type) && !st.isSubscribed(u, c, Store.thisMonth())) throw err(403, "premium live");
            if (!l.guests.add(u.id)) throw err(409, "already a guest");
            if (c.owner_user_id != null) notice(c.owner_user_id, "guest_join", u.name + "さんがゲスト参加しました", "live", String.valueOf(l.id));
            return ok();
        });
        api.route("DELETE", "live/{live_id}/guest", r -> {
            User u = r.user();
            Live l = st.live(r.pathInt("live_id"));
            if (!l.guests.remove(u.id)) throw err(404, "not a guest");
            return ok();
        });
        api.route("POST", "live/{live_id}/letter", r -> {
            User u = r.user();
            Live l = st.live(r.pathInt("live_id"));
            if (!"on_air".equals(l.status) && !"reserved".equals(l.status)) throw err(409, "live is over");
            String text = r.str("text");
            if (text.trim().isEmpty() || text.length() > 500) throw err(422, "letter must be 1..500 characters");
            l.letters.add(obj("user_id", u.id, "text", text, "date", Store.now()));
            return ok();
        });
        api.route("GET", "count/{live_id}", r -> {
            Live l = st.live(r.pathInt("live_id"));
            return obj("live_id", l.id, "listener_count", st.listeners(l), "total_listener_count", l.base_total_listeners + l.guests.size());
        });
    }

    // ---------------------------------------------------------------- coins, purchases (Noah, Payment)

    private JsonObject balance(User u) {
        return obj("total_coin", u.paid_coin + u.bonus_coin);
    }

    private JsonObject assessment(User u, int price) {
        int have = u.paid_coin + u.bonus_coin;
        return obj("purchasable", have >= price, "shortage_coin", Math.max(0, price - have));
    }

    /** Takes the price from the wallet (bonus coins first) and logs it; 402 with the shortage when short. */
    private void spend(User u, int price, String title, String productId, String productName, String category) {
        int have = u.paid_coin + u.bonus_coin;
        if (price < 0) throw err(422, "bad price");
        if (have < price) {
            throw err(402, "insufficient coins").with("shortage_coin", price - have).with("total_coin", have);
        }
        int bonus = Math.min(u.bonus_coin, price);
        u.bonus_coin -= bonus;
        u.paid_coin -= price - bonus;
        u.coin_log.add(0, obj("title", title, "event", coinEvent("consume"), "income_statement",
                obj("total_coin", -price, "paid_coin", -(price - bonus), "bonus_coin", -bonus), "issue_date", Store.now(),
                "product", obj("id", productId, "name", productName, "category", productCategory(category), "publish_date", Store.now(), "expiry", null), "content", null));
    }

    /** A coin transaction's event as CoinTransactionEvent reads it (type, label, description). */
    private static JsonObject coinEvent(String type) {
        String label = "charge".equals(type) ? "購入" : "消費";
        return obj("type", type, "label", label, "description", "");
    }

    /** A product's category as CoinTransactionProductCategory reads it (type, label). */
    private static JsonObject productCategory(String type) {
        String label = type.startsWith("tipping") ? "応援" : "premium".equals(type) ? "プレミアム" : "backnumber".equals(type) ? "バックナンバー"
                : "paystory".equals(type) ? "有料放送" : "コイン";
        return obj("type", type, "label", label);
    }

    private JsonObject coinProduct(String productId) {
        for (JsonObject p : d.coin_products) if (p.get("product_id").getAsString().equals(productId)) return p;
        return null;
    }

    private JsonObject coinProductJson(JsonObject p) {
        int paid = p.get("paid_coin").getAsInt(), bonus = p.has("bonus_coin") ? p.get("bonus_coin").getAsInt() : 0;
        return obj("product_id", p.get("product_id").getAsString(), "price", p.get("price").getAsInt(), "coin",
                obj("total_coin", paid + bonus, "paid_coin", paid, "bonus_coin", bonus, "annotation", p.has("annotation") ? p.get("annotation").getAsString() : ""));
    }

    private JsonObject tipProduct(String id) {
        for (JsonObject p : d.tipping_products) if (p.get("id").getAsString().equals(id)) return p;
        if (d.tipping_free.has("optional_products")) {
            for (JsonElement e : d.tipping_free.getAsJsonArray("optional_products")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw err(404, "no tipping product " + id);
    }

    private Object tip(Req r, Channel c, String what) throws Exception {
        User u = r.user();
        if (!c.is_supportable) throw err(422, "channel takes no support");
        JsonObject p = tipProduct(r.str("tipping_product_id"));
        String message = r.strOr("message", "");
        if (message.length() > 500) throw err(422, "message too long");
        int price = p.get("price").getAsInt();
        spend(u, price, c.name + "を応援", p.get("id").getAsString(), p.has("name") ? p.get("name").getAsString() : price + "コイン", "tipping_" + what);
        if (c.owner_user_id != null) notice(c.owner_user_id, "none", u.name + "さんから応援が届きました: " + message, "channel", c.view_id);
        return ApiServer.NO_CONTENT;
    }

    private Series seriesOfStory(Story s) {
        return s.series_id == null ? null : st.series(s.series_id);
    }

    private int payPrice(Story s) {
        if (s.public_type != 2) throw err(422, "not a pay story");
        return s.coin_price;
    }

    private void coins() {
        api.route("GET", "current_listener/coin/wallet", r -> {
            User u = r.user();
            return obj("balance", obj("total_coin", u.paid_coin + u.bonus_coin, "paid_coin", u.paid_coin, "bonus_coin", u.bonus_coin));
        });
        api.route("GET", "coin/transactions", r -> cursorPage(r.user().coin_log, r));
        api.route("GET", "payment/transactions/purchases", r -> cursorPage(r.user().payment_log, r));
        api.route("GET", "consumables/transactions/rental_tickets", r -> cursorPage(r.user().ticket_log, r));
        api.route("GET", "playstore/products/coins", r -> {
            r.session();
            int min = r.qInt("min_price", 0);
            JsonArray a = new JsonArray();
            for (JsonObject p : d.coin_products) if (p.get("price").getAsInt() >= min) a.add(coinProductJson(p));
            return obj("products", a);
        });
        api.route("GET", "playstore/products/coins/suggest", r -> {
            r.user();
            int need = r.qInt("price", 0); // the app asks with the shortfall itself
            JsonObject best = null;
            for (JsonObject p : d.coin_products) {
                int coins = p.get("paid_coin").getAsInt() + (p.has("bonus_coin") ? p.get("bonus_coin").getAsInt() : 0);
                if (coins >= need && (best == null || p.get("price").getAsInt() < best.get("price").getAsInt())) best = p;
            }
            if (best == null) throw err(404, "no product covers the price");
            return coinProductJson(best);
        });
        api.route("POST", "playstore/orders/coin/plan", r -> {
            User u = r.user();
            JsonObject p = coinProduct(r.str("product_id"));
            if (p == null) throw err(404, "no product");
            int max = d.server_status.has("max_coin") ? d.server_status.get("max_coin").getAsInt() : 100000;
            int coins = p.get("paid_coin").getAsInt() + (p.has("bonus_coin") ? p.get("bonus_coin").getAsInt() : 0);
            boolean ok = u.paid_coin + u.bonus_coin + coins <= max;
            return obj("wallet_balance", balance(u), "assessment", obj("purchasable", ok, "exceeding_coin", Math.max(0, u.paid_coin + u.bonus_coin + coins - max)));
        });
        // a Play purchase is credited only when its token is a receipt the server holds (none unless the data file has one)
        api.route("POST", "coin/orders/playstore", r -> {
            User u = r.user();
            String token = r.str("purchase_token");
            String productId = r.str("product_id");
            Store.Receipt found = null;
            for (Store.Receipt x : d.receipts) if (x.purchase_token.equals(token)) found = x;
            if (found == null || !found.product_id.equals(productId)) throw err(422, "purchase could not be verified");
            if (found.consumed) throw err(409, "purchase already credited");
            JsonObject p = coinProduct(productId);
            if (p == null) throw err(404, "no product");
            found.consumed = true;
            int paid = p.get("paid_coin").getAsInt(), bonus = p.has("bonus_coin") ? p.get("bonus_coin").getAsInt() : 0;
            u.paid_coin += paid;
            u.bonus_coin += bonus;
            u.coin_log.add(0, obj("title", "コイン購入", "event", coinEvent("charge"), "income_statement", obj("total_coin", paid + bonus, "paid_coin", paid, "bonus_coin", bonus),
                    "issue_date", Store.now(), "product", obj("id", productId, "name", (paid + bonus) + "コイン", "category", productCategory("coin"), "publish_date", Store.now(), "expiry", null), "content", null));
            u.payment_log.add(0, obj("product", obj("id", productId, "name", (paid + bonus) + "コイン", "category", productCategory("coin"), "publish_date", Store.now(), "publisher", null),
                    "purchase_amount", p.get("price").getAsInt(), "is_jpy", true, "issue_date", Store.now(), "platform", obj("id", "app", "label", "(アプリ内購入)")));
            return ApiServer.NO_CONTENT;
        });
        api.route("GET", "coin/promotions/banners", r -> {
            r.session();
            return obj("banners", Store.map(d.coin_banners, JsonObject::deepCopy));
        });
        api.route("GET", "coin/products/tippings", r -> {
            r.session();
            JsonArray pick = new JsonArray();
            for (JsonObject p : d.tipping_products) pick.add(obj("id", p.get("id").getAsString(), "name", p.get("name").getAsString(),
                    "description", p.has("description") ? p.get("description").getAsString() : "", "image", p.has("image") ? p.get("image").getAsString() : "", "price", p.get("price").getAsInt()));
            return obj("pickup_products", pick, "product", d.tipping_free.deepCopy());
        });
        api.route("POST", "coin/orders/tipping/plan", r -> {
            User u = r.user();
            JsonObject p = tipProduct(r.str("tipping_product_id"));
            int price = p.get("price").getAsInt();
            return obj("tipping_product", obj("id", p.get("id").getAsString(), "name", p.has("name") ? p.get("name").getAsString() : price + "コイン", "price", price),
                    "wallet_balance", balance(u), "assessment", assessment(u, price));
        });
        api.route("POST", "coin/orders/tipping/channels/{channel_id}", r -> tip(r, st.channelByAnyId(r.path("channel_id")), "channel"));
        api.route("POST", "coin/orders/tipping/channels/{channel_id}/live", r -> {
            Channel c = st.channelByAnyId(r.path("channel_id"));
            if (st.live(r.num("live_id")).channel_id != c.id) throw err(422, "live not of this channel");
            return tip(r, c, "live");
        });
        api.route("POST", "coin/orders/tipping/channels/{channel_id}/story", r -> {
            Channel c = st.channelByAnyId(r.path("channel_id"));
            if (st.storyById(r.num("story_id")).channel_id != c.id) throw err(422, "story not of this channel");
            return tip(r, c, "story");
        });
        api.route("POST", "coin/orders/premium/plan", r -> {
            User u = r.user();
            Channel c = st.channelById(r.num("channel_id"));
            if (!c.is_premium) throw err(404, "no premium");
            return obj("premium_product", obj("id", c.id, "name", c.name + " プレミアム " + Store.thisMonth(), "price", c.premium_price),
                    "wallet_balance", balance(u), "assessment", assessment(u, c.premium_price));
        });
        api.route("POST", "coin/orders/premium", r -> {
            User u = r.user();
            Channel c = st.channelById(r.num("channel_id"));
            if (!c.is_premium) throw err(404, "no premium");
            if (st.isSubscribed(u, c, Store.thisMonth())) throw err(409, "already subscribed");
            spend(u, c.premium_price, c.name + " プレミアム", "premium_" + c.id, c.name + " プレミアム " + Store.thisMonth(), "premium");
            u.premium.add(c.id + ":" + Store.thisMonth());
            return ApiServer.NO_CONTENT;
        });
        api.route("POST", "coin/orders/premium/backnumber/plan", r -> {
            User u = r.user();
            Channel c = st.channelById(r.num("channel_id"));
            String issue = backNumberMonth(c, r.str("issue_number"));
            int price = c.backnumber_price > 0 ? c.backnumber_price : c.premium_price;
            return obj("premium_backnumber_product", obj("id", c.id, "name", c.name + " バックナンバー " + issue, "price", price, "issue_number", issue),
                    "wallet_balance", balance(u), "assessment", assessment(u, price));
        });
        api.route("POST", "coin/orders/premium/backnumber", r -> {
            User u = r.user();
            Channel c = st.channelById(r.num("channel_id"));
            String issue = backNumberMonth(c, r.str("issue_number"));
            if (st.isSubscribed(u, c, issue)) throw err(409, "already bought");
            int price = c.backnumber_price > 0 ? c.backnumber_price : c.premium_price;
            spend(u, price, c.name + " バックナンバー", "backnumber_" + c.id + "_" + issue, c.name + " " + issue, "backnumber");
            u.premium.add(c.id + ":" + issue);
            return ApiServer.NO_CONTENT;
        });
        api.route("POST", "coin/orders/paystory/plan", r -> {
            User u = r.user();
            Story s = st.storyById(r.num("story_id"));
            int price = payPrice(s);
            return obj("paystory_product", obj("id", s.id, "name", s.name, "price", price), "wallet_balance", balance(u), "assessment", assessment(u, price));
        });
        api.route("POST", "coin/orders/paystory", r -> {
            User u = r.user();
            Story s = st.storyById(r.num("story_id"));
            int price = payPrice(s);
            if (u.purchased.contains(s.id)) throw err(409, "already bought");
            spend(u, price, st.channelById(s.channel_id).name, "paystory_" + s.id, s.name, "paystory");
            u.purchased.add(s.id);
            return ApiServer.NO_CONTENT;
        });
        api.route("POST", "coin/orders/paystories", r -> {
            User u = r.user();
            List<Story> list = new ArrayList<>();
            int total = 0;
            for (JsonElement e : r.arr("story_ids")) {
                Story s = st.storyById(e.getAsInt());
                if (u.purchased.contains(s.id) || list.contains(s)) throw err(409, "already bought: " + s.id);
                total += payPrice(s);
                list.add(s);
            }
            if (list.isEmpty()) throw err(422, "no stories");
            spend(u, total, st.channelById(list.get(0).channel_id).name + " まとめ買い", "paystories", list.size() + "話", "paystory");
            for (Story s : list) u.purchased.add(s.id);
            return ApiServer.NO_CONTENT;
        });
        api.route("GET", "coin/products/series/{series_id}/episodes/overviews", r -> {
            User u = r.user();
            Series se = st.series(r.pathInt("series_id"));
            JsonArray a = new JsonArray();
            for (Story s : st.storiesOfSeries(se)) {
                int dur = 0;
                for (Chapter ch : s.chapters) dur += ch.duration_sec * 1000;
                String until = u.stay.get(s.id);
                boolean restricted = !u.purchased.contains(s.id) && until != null && Store.parse(until).isAfter(OffsetDateTime.now(Store.ZONE));
                JsonObject purch = obj("owned", u.purchased.contains(s.id), "publish_status", s.public_type == 2, "paid", s.public_type == 2,
                        "purchase_restriction", restricted ? obj("expiry", until) : null);
                a.add(obj("id", s.id, "title", s.name, "price", s.public_type == 2 ? s.coin_price : 0, "duration", dur,
                        "purchasability", purch, "playback_status", obj("has_been_played", u.history.containsKey(s.id))));
            }
            return obj("episodes", a);
        });
        // RequestPaymentApiInterface
        api.route("GET", "premium-channels/items/{channel_id}/subscribe", r -> {
            User u = r.user();
            Channel c = st.channelById(r.pathInt("channel_id"));
            String month = Store.thisMonth();
            boolean before = false;
            for (String p : u.premium) before |= p.startsWith(c.id + ":");
            boolean now = st.isSubscribed(u, c, month);
            return obj("month", month.replace("-", ""), "is_subscribing", now, "can_resume_membership", before && !now);
        });
        api.route("GET", "premium-channels/items/{channel_id}", r -> {
            r.session();
            Channel c = st.channelById(r.pathInt("channel_id"));
            if (!c.is_premium) throw err(404, "no premium");
            java.time.YearMonth ym = java.time.YearMonth.parse(ym(r.q("target_month", Store.thisMonth())));
            int members = 0, total = 0;
            for (User x : d.users) {
                if (x.deleted) continue;
                if (st.isSubscribed(x, c, ym.toString())) members++;
                for (String p : x.premium) if (p.startsWith(c.id + ":")) {
                    total++;
                    break;
                }
            }
            return obj("channel_id", c.id, "price", c.premium_price, "premium_message", c.premium_message, "premium_thanks_message", c.support_thanks_message,
                    "premium_start_date", ym.atDay(1) + "T00:00:00Z", "premium_end_date", ym.atEndOfMonth() + "T23:59:59Z",
                    "first_month_free_flg", false, "first_month_free_start_date", "", "first_month_free_end_date", "",
                    "premium_listener_count", members, "total_premium_listener_count", total, "product_id", "premium_" + c.id);
        });
        api.route("GET", "health/deep", r -> obj("status", "ok", "users", d.users.size(), "channels", d.channels.size(), "stories", d.stories.size()));
    }

    private String backNumberMonth(Channel c, String issue) {
        String m = ym(issue);
        if (!c.is_premium) throw err(404, "no premium");
        if (!m.matches("\\d{4}-\\d{2}") || m.compareTo(Store.thisMonth()) >= 0) throw err(422, "not a back number: " + issue);
        for (Story s : st.storiesOf(c)) if (s.public_type == 1 && Store.month(s.published).equals(m)) return m;
        throw err(404, "no back number " + issue);
    }

    private JsonObject cursorPage(List<JsonObject> all, Req r) {
        String[] next = new String[1];
        List<JsonObject> page = Store.page(all, r.q("cursor"), r.qInt("size", 20), next);
        return obj("transactions", Store.map(page, JsonObject::deepCopy), "cursor", next[0]);
    }

    // ---------------------------------------------------------------- home (Noah)

    private JsonObject homeStory(Story s, User u, String baseUrl) {
        Channel c = st.channelById(s.channel_id);
        int dur = 0, played = 0;
        boolean any = false;
        for (Chapter ch : s.chapters) {
            dur += ch.duration_sec * 1000;
            int[] log = u == null ? null : u.play_logs.get(ch.id);
            if (log != null) {
                played += log[1];
                any = true;
            }
        }
        return obj("id", s.view_id, "name", s.name, "background", c.cover_image == null ? (c.image == null ? "" : c.image) : c.cover_image,
                "duration_in_ms", dur, "published_at", s.published, "channel", obj("id", c.view_id, "name", c.name, "icon", c.image == null ? "" : c.image),
                "playback_status", obj("played_at_least_once", any, "played_completely", st.isCompleted(u, s), "progress_of_previous_playback", dur == 0 ? 0.0 : (double) played / dur));
    }

    private JsonObject homeChannel(Channel c) {
        return obj("id", c.view_id, "name", c.name, "icon", c.image == null ? "" : c.image, "type", c.isSeries() ? "work" : "normal");
    }

    /** Sections of an entry point as in the data file ("home.sections"), their content computed now. */
    private JsonObject sectionContent(JsonObject def, User u, String baseUrl, int size, String cursor) {
        String type = def.get("type").getAsString();
        String name = def.has("name") ? def.get("name").getAsString() : "";
        int cat = def.has("category_id") ? def.get("category_id").getAsInt() : -1;
        String[] next = new String[1];
        JsonObject label = def.has("label") ? obj("title", def.get("label").getAsString()) : null;
        switch (type) {
            case "banner_list":
                return obj("id", def.get("id").getAsString(), "aspect_ratio", def.get("aspect_ratio"), "banners", d.home.get("banners").deepCopy());
            case "recommended_stories":
            case "talk_theme": {
                List<Story> list = new ArrayList<>();
                for (Story s : d.stories) {
                    Channel c = st.channelById(s.channel_id);
                    if ((cat < 0 || c.category_ids.contains(cat)) && (def.has("hashtag") ? s.hashtags.contains(def.get("hashtag").getAsString()) : true)) list.add(s);
                }
                list.sort((a, b) -> "talk_theme".equals(type) ? b.published.compareTo(a.published) : Long.compare(b.play_count, a.play_count));
                List<Story> page = Store.page(list, cursor, size, next);
                return obj("id", def.get("id").getAsString(), "name", name, "stories", Store.map(page, s -> homeStory(s, u, baseUrl)), "cursor", next[0], "label", label);
            }
            case "selected_channels_of_works":
            case "recommended_channels_of_works": {
                List<Channel> list = new ArrayList<>();
                for (Channel c : d.channels) if (c.isSeries() && (cat < 0 || c.category_ids.contains(cat))) list.add(c);
                List<Channel> page = Store.page(list, cursor, size, next);
                return obj("id", def.get("id").getAsString(), "name", name, "channels", Store.map(page, c -> workJson(c, u)), "cursor", next[0], "label", label);
            }
            default: {                                     // selected_normal_channels, recommended_channels
                List<Channel> list = new ArrayList<>();
                for (Channel c : d.channels) if (!c.isSeries() && !c.is_closed && (cat < 0 || c.category_ids.contains(cat))) list.add(c);
                if ("recommended_channels".equals(type)) list.removeIf(c -> u != null && u.follows.contains(c.view_id));
                list.sort(Comparator.comparingInt(c -> -st.followerCount(c)));
                List<Channel> page = Store.page(list, cursor, size, next);
                return obj("id", def.get("id").getAsString(), "name", name, "channels", Store.map(page, this::homeChannel), "cursor", next[0], "label", label);
            }
        }
    }

    private JsonObject sectionDef(String id) {
        if (d.home.has("sections")) for (JsonElement e : d.home.getAsJsonArray("sections")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw err(404, "no home section " + id);
    }

    private void home() {
        api.route("POST", "home/load", r -> {
            User u = r.userOrNull();
            JsonArray eps = d.home.has("entry_points") ? d.home.getAsJsonArray("entry_points") : new JsonArray();
            if (eps.size() == 0) throw err(404, "no home");
            String want = r.strOr("entry_point_id", null);
            JsonObject ep = eps.get(0).getAsJsonObject();
            if (want != null) {
                boolean found = false;
                for (JsonElement e : eps) if (e.getAsJsonObject().get("id").getAsString().equals(want)) {
                    ep = e.getAsJsonObject();
                    found = true;
                }
                if (!found && !r.body().has("accept_initial_entry_point")) throw err(404, "no entry point " + want);
                if (!found && !r.body().get("accept_initial_entry_point").getAsBoolean()) throw err(404, "no entry point " + want);
            }
            JsonObject pag = r.body().has("preferred_sections") && r.body().get("preferred_sections").isJsonObject()
                    && r.body().getAsJsonObject("preferred_sections").has("pagination") && r.body().getAsJsonObject("preferred_sections").get("pagination").isJsonObject()
                    ? r.body().getAsJsonObject("preferred_sections").getAsJsonObject("pagination") : new JsonObject();
            int size = pag.has("size") && !pag.get("size").isJsonNull() ? pag.get("size").getAsInt() : 20;
            String cursor = pag.has("cursor") && !pag.get("cursor").isJsonNull() ? pag.get("cursor").getAsString() : null;
            List<JsonObject> secs = new ArrayList<>();
            for (JsonElement e : ep.getAsJsonArray("section_ids")) secs.add(sectionDef(e.getAsString()));
            String[] next = new String[1];
            List<JsonObject> page = Store.page(secs, cursor, size, next);
            JsonArray points = new JsonArray();
            for (JsonElement e : eps) {
                JsonObject o = e.getAsJsonObject();
                points.add(obj("id", o.get("id").getAsString(), "name", o.get("name").getAsString(), "gradient_colors", o.has("gradient_colors") ? o.get("gradient_colors") : new JsonArray()));
            }
            // The sections come as the app reads them (ResponseContentsBySection): one list per section
            // type, each section with its first page of content.
            JsonObject sections = new JsonObject();
            for (JsonObject def : page) {
                String type = def.get("type").getAsString();
                if (!sections.has(type)) sections.add(type, new JsonArray());
                sections.getAsJsonArray(type).add(sectionContent(def, u, r.baseUrl(), 10, null));
            }
            return obj("preferred_entry_points", points, "current_entry_point_id", ep.get("id").getAsString(),
                    "preferred_sections", sections, "unread_notification_count", u == null ? 0 : unread(u));
        });
        api.route("POST", "home/load_contents_by_section", r -> {
            User u = r.userOrNull();
            JsonObject b = r.body();
            JsonObject out = new JsonObject();
            // banners: the requested ids from the data file's home.banners
            JsonArray banners = new JsonArray();
            if (b.has("banner_list")) for (JsonElement e : b.getAsJsonArray("banner_list")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                JsonArray items = new JsonArray();
                if (d.home.has("banners")) for (JsonElement x : d.home.getAsJsonArray("banners")) items.add(x.deepCopy());
                banners.add(obj("id", id, "banners", items));
            }
            out.add("banner_list", banners);
            if (b.has("recently_played_channels") && !b.get("recently_played_channels").isJsonNull()) {
                JsonArray chs = new JsonArray();
                Set<Integer> seen = new LinkedHashSet<>();
                if (u != null) {
                    List<Map.Entry<Integer, String>> es = new ArrayList<>(u.history.entrySet());
                    es.sort((x, y) -> y.getValue().compareTo(x.getValue()));
                    for (Map.Entry<Integer, String> e : es) {
                        Story s = st.storyById(e.getKey());
                        if (seen.add(s.channel_id)) chs.add(homeChannel(st.channelById(s.channel_id)));
                    }
                }
                out.add("recently_played_channels", obj("channels", chs));
            } else out.add("recently_played_channels", null);
            if (b.has("latest_stories_of_closed_channels") && !b.get("latest_stories_of_closed_channels").isJsonNull()) {
                JsonArray ss = new JsonArray();
                for (Channel c : d.channels) if (c.is_closed && latest(c) != null) ss.add(homeStory(latest(c), u, r.baseUrl()));
                out.add("latest_stories_of_closed_channels", obj("stories", ss, "cursor", null));
            } else out.add("latest_stories_of_closed_channels", null);
            if (b.has("channels_for_new_listeners") && !b.get("channels_for_new_listeners").isJsonNull()) {
                JsonArray chs = new JsonArray();
                for (Channel c : d.channels) if (!c.is_closed && (u == null || !u.follows.contains(c.view_id))) chs.add(homeChannel(c));
                out.add("channels_for_new_listeners", obj("name", "はじめての方へ", "channels", chs, "cursor", null, "label", null));
            } else out.add("channels_for_new_listeners", null);
            String[] keys = {"selected_normal_channels", "selected_channels_of_works", "talk_theme", "recommended_stories", "recommended_channels", "recommended_channels_of_works"};
            for (String k : keys) {
                JsonArray arr = new JsonArray();
                if (b.has(k)) for (JsonElement e : b.getAsJsonArray(k)) {
                    JsonObject req = e.getAsJsonObject();
                    JsonObject pag = req.has("pagination") && req.get("pagination").isJsonObject() ? req.getAsJsonObject("pagination") : new JsonObject();
                    int size = pag.has("size") && !pag.get("size").isJsonNull() ? pag.get("size").getAsInt() : 10;
                    String cursor = pag.has("cursor") && !pag.get("cursor").isJsonNull() ? pag.get("cursor").getAsString() : null;
                    arr.add(sectionContent(sectionDef(req.get("id").getAsString()), u, r.baseUrl(), size, cursor));
                }
                out.add(k, arr);
            }
            return out;
        });
    }

    private int unread(User u) {
        int n = 0;
        for (Notice x : d.notices) if (x.user_id == u.id && !x.is_read) n++;
        return n;
    }

    // ---------------------------------------------------------------- misc: status, short URLs, media

    private void misc() {
        api.route("GET", "status", r -> {
            JsonObject s = d.server_status;
            boolean available = !s.has("is_available") || s.get("is_available").getAsBoolean();
            String end = s.has("maintenance_end") && !s.get("maintenance_end").isJsonNull() ? s.get("maintenance_end").getAsString() : null;
            return obj("is_available", available, "scheduled_maintenance", end == null ? null : obj("end", end));
        });
        api.route("POST", "/", r -> {
            String url = r.str("url");
            if (!url.startsWith("http://") && !url.startsWith("https://")) throw err(422, "not a URL");
            String code = null;
            for (Map.Entry<String, String> e : shortUrls.entrySet()) if (e.getValue().equals(url)) code = e.getKey();
            if (code == null) {
                code = Integer.toString(shortUrls.size() + 1, 36) + Integer.toString(Math.abs(url.hashCode()) % 1296, 36);
                shortUrls.put(code, url);
            }
            return obj("url", r.baseUrl() + "s/" + code);
        });
        api.route("GET", "s/{code}", r -> {
            String url = shortUrls.get(r.path("code"));
            if (url == null) throw err(404, "no short URL");
            r.ex.getResponseHeaders().set("Location", url);
            return new Raw(302, "text/plain", url.getBytes(StandardCharsets.UTF_8));
        });
        api.route("GET", "media/voice/{chapter_id}/{seconds}/audio.m3u8", r ->
                new Raw(200, "application/vnd.apple.mpegurl", Media.playlist(r.pathInt("seconds"))));
        api.route("GET", "media/silence/{start}/{seconds}.mp3", r ->
                new Raw(200, "audio/mpeg", api.media.silence(r.pathInt("start"), r.pathInt("seconds"))));
    }
}
