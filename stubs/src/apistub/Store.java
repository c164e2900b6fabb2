// Part of the stand-in for the app's REST API: the in-memory state, seeded from stubs/api-data.json, and the
// JSON the app's response and model classes read (field names from their @SerializedName annotations).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Store {
    // Dates go out in UTC, "...Z", the form the app parses (DateTimeUtilsKt.parseIsoDateTime)
    static final ZoneOffset ZONE = ZoneOffset.UTC;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    // ---------------------------------------------------------------- records (names as in the data file)

    static final class User {
        int id;
        String view_id, name, email, password, sex = "", birthday = "", image, profile = "", twitter = "", facebook = "",
                instagram = "", login_service = "jaldavel_id", sns_type, sns_id, uid;
        Integer job_id;
        boolean is_authorized, deleted;
        int paid_coin, bonus_coin, free_tickets, max_free_tickets = 3;
        List<String> follows = new ArrayList<>();            // channel view ids, in follow order
        Set<String> premium = new LinkedHashSet<>();          // "channelId:yyyy-MM" months paid for
        Set<Integer> purchased = new LinkedHashSet<>();       // pay-story ids bought
        Set<Integer> liked = new LinkedHashSet<>();
        Set<Integer> clipped = new LinkedHashSet<>();
        Set<Integer> blocked = new LinkedHashSet<>();         // user ids
        Map<Integer, String> history = new LinkedHashMap<>(); // story id -> last play date
        Map<Integer, int[]> play_logs = new LinkedHashMap<>(); // chapter id -> {last, max} ms
        Map<Integer, String> stay = new LinkedHashMap<>();    // story id -> playable until
        Map<Integer, String> stay_ticket_valid = new LinkedHashMap<>(); // channel id -> next ticket time
        Map<String, String> follow_tab_tapped = new LinkedHashMap<>(); // channel view id -> date
        List<String> onboarding_categories = new ArrayList<>();
        List<String> device_tokens = new ArrayList<>();
        List<JsonObject> coin_log = new ArrayList<>();        // CoinTransaction items, newest first
        List<JsonObject> payment_log = new ArrayList<>();     // PaymentPurchaseTransaction items
        List<JsonObject> ticket_log = new ArrayList<>();      // rental ticket transactions
    }

    static final class Channel {
        int id;
        String view_id, kind = "personality", name, image, cover_image, description = "", personality_profile = "",
                premium_message = "", support_message = "", support_thanks_message = "", share_url;
        Integer owner_user_id;                                // the personality's user
        List<Integer> category_ids = new ArrayList<>();
        List<String> hashtags = new ArrayList<>();
        boolean is_premium, is_supportable, is_closed, is_comment_approval, is_stay;
        int premium_price, backnumber_price, base_followers;
        long base_play_count;
        Integer pinned_story_id;
        String stay_free_ticket_start_date, stay_free_ticket_end_date;

        boolean isSeries() {
            return "series".equals(kind) || "pgc".equals(kind);
        }
    }

    static final class Series {
        int id, channel_id;
        String title;
        boolean is_paid;
    }

    static final class Chapter {
        int id;
        String name = "", attached_url = "", attached_image = "";
        int duration_sec = 8;
        long play_count;
        JsonObject article;
    }

    static final class Story {
        int id, channel_id;
        Integer series_id;
        String view_id, name, description = "", published, bgm_type = "default", effect_type = "default";
        int public_type;                                      // 0 regular, 1 premium, 2 pay story
        int coin_price, app_price, web_price;
        boolean is_stay, is_trial_listening, is_url_only;
        int base_likes;
        long play_count;
        List<String> hashtags = new ArrayList<>();
        List<Chapter> chapters = new ArrayList<>();
    }

    static final class Comment {
        int id, story_id, user_id;
        Integer reply_comment_id;
        String comment, post_date;
        Set<Integer> liked_by = new LinkedHashSet<>();
        boolean deleted, liked_by_personality;
        List<String> reports = new ArrayList<>();
    }

    static final class Notice {
        String id, message, published, link_type = "none", link_data = "", notice_type = "none";
        int user_id;
        List<String> images = new ArrayList<>();
        boolean is_read;
    }

    static final class Official {
        int id;
        String title, message, published, image;
        Set<Integer> read_by = new LinkedHashSet<>();
    }

    static final class Live {
        int id, channel_id, base_listeners, base_total_listeners;
        String view_id, type = "regular", title, comment = "", comment_url = "", reserve_date, status, start_at = "",
                end_at = "", pinned_letter_text = "";
        boolean is_recording;
        long max_live_minutes = 60;
        Set<Integer> guests = new LinkedHashSet<>();
        List<JsonObject> letters = new ArrayList<>();
    }

    static final class Category {
        int id;
        String view_id, name, image, profile = "";
        List<JsonObject> subcategories = new ArrayList<>();
    }

    static final class Receipt {                              // a store purchase the server has verified
        String purchase_token, product_id;
        boolean consumed;
    }

    static final class Data {
        JsonObject server_status = new JsonObject();
        List<JsonObject> jobs = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        List<Series> series = new ArrayList<>();
        List<Story> stories = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Official> officials = new ArrayList<>();
        List<Live> lives = new ArrayList<>();
        List<String> popular_words = new ArrayList<>();
        List<String> project_hashtags = new ArrayList<>();
        List<JsonObject> report_reasons = new ArrayList<>();
        List<JsonObject> coin_products = new ArrayList<>();
        List<JsonObject> coin_banners = new ArrayList<>();
        List<JsonObject> tipping_products = new ArrayList<>();
        JsonObject tipping_free = new JsonObject();
        List<JsonObject> topics = new ArrayList<>();
        JsonObject home = new JsonObject();
        List<Receipt> receipts = new ArrayList<>();
        List<JsonObject> stay_free_ticket_messages = new ArrayList<>();
    }

    final Data d;
    private int nextId = 100000;

    private Store(Data d) {
        this.d = d;
        for (User u : d.users) nextId = Math.max(nextId, u.id + 1);
        for (Comment c : d.comments) nextId = Math.max(nextId, c.id + 1);
        for (Live l : d.lives) nextId = Math.max(nextId, l.id + 1);
    }

    static Store load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Data d = ApiServer.GSON.fromJson(r, Data.class);
            return new Store(d == null ? new Data() : d);
        }
    }

    int newId() {
        return nextId++;
    }

    static String now() {
        return OffsetDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS).format(ISO);
    }

    static OffsetDateTime parse(String s) {
        return OffsetDateTime.parse(s, ISO);
    }

    static String month(String isoDate) {
        return isoDate == null || isoDate.length() < 7 ? "" : isoDate.substring(0, 7);
    }

    static String thisMonth() {
        return month(now());
    }

    // ---------------------------------------------------------------- lookups

    User userById(int id) {
        for (User u : d.users) if (u.id == id && !u.deleted) return u;
        return null;
    }

    User userByViewId(String viewId) {
        for (User u : d.users) if (!u.deleted && u.view_id.equals(viewId)) return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : d.users) if (!u.deleted && u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User userByUid(String uid) {
        for (User u : d.users) if (!u.deleted && uid.equals(u.uid)) return u;
        return null;
    }

    User userBySns(String type, String snsId) {
        for (User u : d.users) if (!u.deleted && type.equals(u.sns_type) && snsId.equals(u.sns_id)) return u;
        return null;
    }

    Channel channel(String viewId) {
        for (Channel c : d.channels) if (c.view_id.equals(viewId)) return c;
        throw ApiServer.err(404, "no channel " + viewId);
    }

    Channel channelById(int id) {
        for (Channel c : d.channels) if (c.id == id) return c;
        throw ApiServer.err(404, "no channel " + id);
    }

    /** A channel by view id or, when the value is all digits, by numeric id. */
    Channel channelByAnyId(String id) {
        for (Channel c : d.channels) if (c.view_id.equals(id) || String.valueOf(c.id).equals(id)) return c;
        throw ApiServer.err(404, "no channel " + id);
    }

    Story story(String viewId) {
        for (Story s : d.stories) if (s.view_id.equals(viewId)) return s;
        throw ApiServer.err(404, "no story " + viewId);
    }

    Story storyById(int id) {
        for (Story s : d.stories) if (s.id == id) return s;
        throw ApiServer.err(404, "no story " + id);
    }

    Series series(int id) {
        for (Series s : d.series) if (s.id == id) return s;
        throw ApiServer.err(404, "no series " + id);
    }

    Comment comment(int id) {
        for (Comment c : d.comments) if (c.id == id && !c.deleted) return c;
        throw ApiServer.err(404, "no comment " + id);
    }

    Live live(int id) {
        for (Live l : d.lives) if (l.id == id) return l;
        throw ApiServer.err(404, "no live " + id);
    }

    /** Published stories of a channel, newest first. */
    List<Story> storiesOf(Channel c) {
        List<Story> out = new ArrayList<>();
        for (Story s : d.stories) if (s.channel_id == c.id) out.add(s);
        out.sort((a, b) -> b.published.compareTo(a.published));
        return out;
    }

    /** Stories of a series in episode order (oldest first). */
    List<Story> storiesOfSeries(Series se) {
        List<Story> out = new ArrayList<>();
        for (Story s : d.stories) if (se.id == (s.series_id == null ? -1 : s.series_id)) out.add(s);
        out.sort((a, b) -> a.published.compareTo(b.published) != 0 ? a.published.compareTo(b.published) : Integer.compare(a.id, b.id));
        return out;
    }

    List<Series> seriesOf(Channel c) {
        List<Series> out = new ArrayList<>();
        for (Series s : d.series) if (s.channel_id == c.id) out.add(s);
        return out;
    }

    int followerCount(Channel c) {
        int n = c.base_followers;
        for (User u : d.users) if (!u.deleted && u.follows.contains(c.view_id)) n++;
        return n;
    }

    int likeCount(Story s) {
        int n = s.base_likes;
        for (User u : d.users) if (!u.deleted && u.liked.contains(s.id)) n++;
        return n;
    }

    int commentCount(Story s, User viewer) {
        int n = 0;
        for (Comment c : d.comments) if (c.story_id == s.id && !c.deleted && visible(c, viewer)) n++;
        return n;
    }

    boolean visible(Comment c, User viewer) {
        return viewer == null || !viewer.blocked.contains(c.user_id);
    }

    boolean isSubscribed(User u, Channel c, String month) {
        return u != null && u.premium.contains(c.id + ":" + month);
    }

    /** Whether the viewer owns the story: free, bought, premium month paid (this month or its back number). */
    boolean isPurchased(User u, Story s) {
        if (u == null) return false;
        Channel c = channelById(s.channel_id);
        if (s.public_type == 1) return isSubscribed(u, c, month(s.published));
        if (s.public_type == 2) return u.purchased.contains(s.id);
        return false;
    }

    boolean isPlayable(User u, Story s) {
        if (!s.is_stay) return s.public_type == 0 || isPurchased(u, s);
        if (u == null) return false;
        if (u.purchased.contains(s.id)) return true;
        String until = u.stay.get(s.id);
        return until != null && parse(until).isAfter(OffsetDateTime.now(ZONE));
    }

    boolean isCompleted(User u, Story s) {
        if (u == null || s.chapters.isEmpty()) return false;
        for (Chapter ch : s.chapters) {
            int[] log = u.play_logs.get(ch.id);
            if (log == null || log[1] < ch.duration_sec * 1000) return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- JSON

    JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("view_id", u.view_id);
        o.addProperty("name", u.name);
        o.addProperty("image", u.image);
        o.addProperty("profile", u.profile);
        o.addProperty("twitter", u.twitter);
        o.addProperty("facebook", u.facebook);
        o.addProperty("instagram", u.instagram);
        o.addProperty("following_count", u.follows.size());
        o.addProperty("is_authorized", u.is_authorized);
        return o;
    }

    JsonObject jobJson(Integer id) {
        if (id == null) return null;
        for (JsonObject j : d.jobs) if (j.get("id").getAsInt() == id) return j.deepCopy();
        return null;
    }

    JsonObject accountJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("view_id", u.view_id);
        o.addProperty("email", u.email == null ? "" : u.email);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.add("job", jobJson(u.job_id));
        o.addProperty("login_service", u.login_service);
        return o;
    }

    JsonObject personalityJson(Channel c) {
        User owner = c.owner_user_id == null ? null : userById(c.owner_user_id);
        if (owner == null) return null;
        JsonObject p = new JsonObject();
        p.addProperty("view_id", owner.view_id);
        p.addProperty("id", owner.id);
        p.addProperty("name", owner.name);
        p.addProperty("twitter", owner.twitter);
        p.addProperty("facebook", owner.facebook);
        p.addProperty("instagram", owner.instagram);
        return p;
    }

    /** Channel; withStory = the story to carry in "story" (or null). */
    JsonObject channelJson(Channel c, User viewer, Story withStory, String baseUrl) {
        JsonObject o = new JsonObject();
        List<Story> stories = storiesOf(c);
        long plays = c.base_play_count;
        for (Story s : stories) plays += s.play_count;
        String month = thisMonth();
        o.addProperty("id", c.id);
        o.addProperty("view_id", c.view_id);
        o.add("personality", personalityJson(c));
        o.addProperty("name", c.name);
        o.addProperty("image", c.image);
        o.addProperty("cover_image", c.cover_image);
        o.addProperty("description", c.description);
        o.addProperty("personality_profile", c.personality_profile);
        o.addProperty("follower_count", followerCount(c));
        o.addProperty("story_count", stories.size());
        o.addProperty("play_count", plays);
        o.addProperty("is_closed", c.is_closed);
        o.addProperty("is_comment_approval", c.is_comment_approval);
        o.addProperty("is_following", viewer != null && viewer.follows.contains(c.view_id));
        o.add("hashtags", strings(c.hashtags));
        o.add("story", withStory == null ? null : storyJson(withStory, viewer, baseUrl));
        o.add("stories", null);
        o.add("sponsor", null);
        o.add("sponsors", new JsonArray());
        o.addProperty("is_premium", c.is_premium);
        int members = 0;
        for (User u : d.users) if (!u.deleted && isSubscribed(u, c, month)) members++;
        o.addProperty("membership_number", members);
        boolean sub = isSubscribed(viewer, c, month);
        o.addProperty("is_subscribed", sub);
        o.addProperty("premium_message", c.premium_message);
        o.addProperty("subscribe_start", sub ? month + "-01T00:00:00Z" : null);
        o.addProperty("subscribe_end", sub ? OffsetDateTime.now(ZONE).withDayOfMonth(1).plusMonths(1).minusSeconds(1).truncatedTo(ChronoUnit.SECONDS).format(ISO) : null);
        o.addProperty("is_supportable", c.is_supportable);
        o.addProperty("support_message", c.support_message);
        o.addProperty("share_url", baseUrl + "share/channel/" + c.view_id);
        o.addProperty("support_repletion_description", "");
        o.addProperty("support_repletion_url", "");
        o.addProperty("is_series", c.isSeries());
        o.addProperty("is_stay", c.is_stay);
        o.addProperty("stay_ticket_valid", viewer == null ? null : viewer.stay_ticket_valid.get(c.id));
        o.addProperty("icon_type", c.isSeries() ? 1 : 0);
        o.addProperty("is_stay_free_ticket", c.stay_free_ticket_start_date != null);
        o.addProperty("stay_free_ticket_start_date", c.stay_free_ticket_start_date);
        o.addProperty("stay_free_ticket_end_date", c.stay_free_ticket_end_date);
        int lastIndex = 0;
        if (withStory != null && viewer != null) {
            for (int i = 0; i < withStory.chapters.size(); i++) if (viewer.play_logs.containsKey(withStory.chapters.get(i).id)) lastIndex = i;
        }
        o.addProperty("last_play_chapter_index", lastIndex);
        return o;
    }

    JsonObject storyJson(Story s, User viewer, String baseUrl) {
        Channel c = channelById(s.channel_id);
        JsonObject o = new JsonObject();
        boolean purchased = isPurchased(viewer, s);
        boolean playable = isPlayable(viewer, s);
        o.addProperty("id", s.id);
        o.addProperty("view_id", s.view_id);
        o.addProperty("name", s.name);
        o.addProperty("description", s.description);
        o.addProperty("published", s.published);
        o.addProperty("bgm_type", s.bgm_type);
        o.addProperty("effect_type", s.effect_type);
        o.addProperty("share_url", baseUrl + "share/story/" + s.view_id);
        o.addProperty("like_count", likeCount(s));
        o.addProperty("comment_count", commentCount(s, viewer));
        o.addProperty("play_count", s.play_count);
        long total = 0;
        for (Chapter ch : s.chapters) total += ch.duration_sec * 1000L;
        o.addProperty("play_time", total);
        o.addProperty("public_type", s.public_type);
        JsonObject price = new JsonObject();
        price.addProperty("price", s.web_price);
        price.addProperty("app_price", s.app_price);
        price.addProperty("coin_price", s.coin_price);
        o.add("price", price);
        o.addProperty("is_purchased", purchased);
        o.addProperty("is_completed", isCompleted(viewer, s));
        o.addProperty("is_clipped", viewer != null && viewer.clipped.contains(s.id));
        o.addProperty("is_liked", viewer != null && viewer.liked.contains(s.id));
        String m = month(s.published);
        o.addProperty("backnumber", s.public_type == 1 && !m.equals(thisMonth()) ? m.replace("-", "") : null); // yyyyMM, as the app reads it
        // audio only for a viewer who may play it (or a trial listening)
        JsonArray chapters = new JsonArray();
        for (Chapter ch : s.chapters) {
            JsonObject co = new JsonObject();
            co.addProperty("id", ch.id);
            co.addProperty("name", ch.name);
            co.addProperty("attached_url", ch.attached_url);
            co.addProperty("attached_image", ch.attached_image);
            int[] log = viewer == null ? null : viewer.play_logs.get(ch.id);
            co.addProperty("is_completed", log != null && log[1] >= ch.duration_sec * 1000);
            co.addProperty("play_count", ch.play_count);
            co.add("article", ch.article);
            // A locked chapter's voice tells its length (the chapter list shows it) but gives no file.
            JsonObject v = new JsonObject();
            v.addProperty("id", ch.id);
            v.addProperty("duration", ch.duration_sec * 1000L);
            v.addProperty("file", playable || s.is_trial_listening ? Media.playlistUrl(baseUrl, ch.id, ch.duration_sec) : "");
            v.addProperty("recorded", s.published);
            co.add("voice", v);
            // every chapter carries its play log, zeros before the first play (the player reads it unchecked)
            int[] played = log != null ? log : new int[2];
            JsonObject pl = new JsonObject();
            pl.addProperty("last_play_time", played[0]);
            pl.addProperty("max_play_time", played[1]);
            co.add("play_log", pl);
            chapters.add(co);
        }
        o.add("chapters", chapters);
        JsonArray tags = new JsonArray();
        for (String t : s.hashtags) {
            JsonObject h = new JsonObject();
            h.addProperty("name", t);
            h.addProperty("id", Math.abs(t.hashCode() % 100000));
            tags.add(h);
        }
        o.add("hashtags", tags);
        o.addProperty("last_play_date", viewer == null ? null : viewer.history.get(s.id));
        o.addProperty("this_month", s.public_type == 1 && m.equals(thisMonth()) ? m.replace("-", "") : null);
        o.addProperty("is_trial_listening", s.is_trial_listening);
        o.addProperty("is_stay", s.is_stay);
        // Every story says whether the viewer may play it: free, bought, premium month paid, or rented.
        o.addProperty("is_playable", playable);
        o.addProperty("playable_expired", viewer == null ? null : viewer.stay.get(s.id));
        o.addProperty("is_url_only", s.is_url_only);
        o.addProperty("is_stay_free_ticket", s.is_stay && c.stay_free_ticket_start_date != null);
        List<Story> all = storiesOf(c);
        o.addProperty("is_latest", !all.isEmpty() && all.get(0).id == s.id);
        return o;
    }

    JsonObject commentJson(Comment c, User viewer) {
        User author = userById(c.user_id);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("user_view_id", author == null ? "" : author.view_id);
        o.addProperty("user_name", author == null ? "" : author.name);
        o.addProperty("user_image", author == null ? null : author.image);
        o.addProperty("user_authorized", author != null && author.is_authorized);
        o.addProperty("comment", c.comment);
        o.addProperty("post_date", c.post_date);
        o.addProperty("like_count", c.liked_by.size());
        if (c.liked_by_personality) {
            Channel ch = channelById(storyById(c.story_id).channel_id);
            JsonObject lp = new JsonObject();
            lp.addProperty("name", ch.name);
            lp.addProperty("image", ch.image);
            o.add("liked_personality", lp);
        } else {
            o.add("liked_personality", null);
        }
        o.addProperty("is_liked", viewer != null && c.liked_by.contains(viewer.id));
        o.addProperty("is_deleted", c.deleted);
        Story s = storyById(c.story_id);
        o.addProperty("is_premium_user", author != null && isSubscribed(author, channelById(s.channel_id), thisMonth()));
        int replies = 0;
        for (Comment r : d.comments) if (!r.deleted && Integer.valueOf(c.id).equals(r.reply_comment_id) && visible(r, viewer)) replies++;
        o.addProperty("reply_count", replies);
        return o;
    }

    JsonObject seriesJson(Series s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("title", s.title);
        o.addProperty("channel_id", s.channel_id);
        o.addProperty("is_paid", s.is_paid);
        return o;
    }

    JsonObject liveJson(Live l, User viewer) {
        Channel c = channelById(l.channel_id);
        User host = c.owner_user_id == null ? null : userById(c.owner_user_id);
        JsonObject o = new JsonObject();
        o.addProperty("id", l.id);
        o.addProperty("view_id", l.view_id);
        o.addProperty("type", l.type);
        o.addProperty("title", l.title);
        o.addProperty("comment", l.comment);
        o.addProperty("comment_url", l.comment_url);
        o.addProperty("reserve_date", l.reserve_date);
        o.addProperty("status", l.status);
        o.addProperty("is_recording", l.is_recording);
        o.addProperty("start_at", l.start_at);
        o.addProperty("end_at", l.end_at);
        o.addProperty("pinned_letter_text", l.pinned_letter_text);
        JsonObject h = new JsonObject();
        h.addProperty("is_authorized", host != null && host.is_authorized);
        h.addProperty("channel_id", c.id);
        h.addProperty("channel_view_id", c.view_id);
        h.addProperty("channel_name", c.name);
        h.addProperty("personality_id", host == null ? 0 : host.id);
        h.addProperty("author_user_id", host == null ? 0 : host.id);
        h.addProperty("personality_user_id", host == null ? 0 : host.id);
        h.addProperty("personality_view_id", host == null ? "" : host.view_id);
        h.addProperty("name", host == null ? c.name : host.name);
        h.addProperty("image", c.image == null ? "" : c.image);
        o.add("host", h);
        JsonArray guests = new JsonArray();
        for (int gid : l.guests) {
            User g = userById(gid);
            if (g == null) continue;
            JsonObject go = new JsonObject();
            go.addProperty("user_id", g.id);
            go.addProperty("user_view_id", g.view_id);
            go.addProperty("user_name", g.name);
            go.addProperty("user_image", g.image == null ? "" : g.image);
            go.addProperty("is_authorized", g.is_authorized);
            go.addProperty("is_personality", c.owner_user_id != null && c.owner_user_id == g.id);
            go.addProperty("is_premium_listener", isSubscribed(g, c, thisMonth()));
            go.addProperty("channel_view_id", c.view_id);
            guests.add(go);
        }
        o.add("guests", guests);
        o.addProperty("number_of_listeners", listeners(l));
        o.addProperty("total_number_of_listeners", l.base_total_listeners + l.guests.size());
        o.addProperty("share_url", "");
        o.addProperty("is_subscribe", isSubscribed(viewer, c, thisMonth()));
        o.addProperty("max_live_minutes", l.max_live_minutes);
        return o;
    }

    int listeners(Live l) {
        return "on_air".equals(l.status) ? l.base_listeners + l.guests.size() : 0;
    }

    static JsonArray strings(Collection<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) a.add(s);
        return a;
    }

    /** A page of a list: offset tokens; returns the slice and sets next (null at the end). */
    static <T> List<T> page(List<T> all, String token, int size, String[] next) {
        int from = 0;
        if (token != null && !token.isEmpty()) {
            try {
                from = Integer.parseInt(token);
            } catch (NumberFormatException e) {
                throw ApiServer.err(422, "bad page token");
            }
        }
        if (size <= 0) size = 20;
        from = Math.min(Math.max(from, 0), all.size());
        int to = Math.min(from + size, all.size());
        next[0] = to < all.size() ? String.valueOf(to) : null;
        return new ArrayList<>(all.subList(from, to));
    }

    static JsonObject pagination(String next) {
        JsonObject p = new JsonObject();
        p.addProperty("next_page_token", next);
        return p;
    }

    static <T> JsonArray map(Collection<T> list, Function<T, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (T t : list) a.add(f.apply(t));
        return a;
    }

    static final java.lang.reflect.Type STRING_LIST = new TypeToken<List<String>>() {}.getType();
}
