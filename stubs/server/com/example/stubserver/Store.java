package com.example.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend, which can't be had: the in-memory data and the rules of every
 * endpoint the app calls. Seeded from /stubdata/seed.json; StubServer does the HTTP part. Replies
 * use the JSON names of com.example.vo.code: "code" for login, register and forgot-password,
 * "ret" elsewhere, "1001" for success.
 */
public class Store {
	static final String OK = "1001", FAIL = "1002", AUTH = "1004";

	static class User { int id; String mobile, passwd, username, picture, signature, sex; BigDecimal money; }
	static class Video { int id, userId, cId, rId, clicks, praises; String content, topic, path, picture; long time; }
	static class Comment { int id, vId, userId; String content; long time; }
	static class Follow { int id, userId, fId; long time; }
	static class Bounty { int id, userId, clicks; String content; BigDecimal reward; long start, end; }
	/** Uploaded bytes and their content type, served back at the path the upload reply names. */
	static class Media { final String type; final byte[] bytes; Media(String t, byte[] b) { type = t; bytes = b; } }

	private final List<User> users = new ArrayList<>();
	private final List<Video> videos = new ArrayList<>();
	private final List<Comment> comments = new ArrayList<>();
	private final List<Follow> follows = new ArrayList<>();
	private final List<Bounty> bounties = new ArrayList<>();
	private final LinkedHashMap<String, Long> praises = new LinkedHashMap<>(); // "user:video" -> time
	private final Map<Integer, LinkedList<Integer>> history = new HashMap<>();
	private final Map<String, Integer> tokens = new HashMap<>();
	private final Map<String, String> smsCodes = new HashMap<>(); // "register:phone" -> code
	private final Map<String, String> lastSms = new HashMap<>();
	private final Map<String, Media> uploads = new HashMap<>();
	private final List<String> withdrawals = new ArrayList<>();
	private final List<String> categories = new ArrayList<>();
	private final SecureRandom random = new SecureRandom();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private int nextId = 1000;

	Store() {
		long now = now();
		JsonObject seed;
		try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/stubdata/seed.json"), StandardCharsets.UTF_8)) {
			seed = new Gson().fromJson(r, JsonObject.class);
		} catch (Exception e) {
			throw new IllegalStateException("stub server seed data /stubdata/seed.json not readable", e);
		}
		for (JsonElement e : seed.getAsJsonArray("users")) {
			JsonObject j = e.getAsJsonObject();
			User u = new User();
			u.id = users.size() + 1;
			u.mobile = s(j, "mobile"); u.passwd = s(j, "passwd"); u.username = s(j, "username");
			u.picture = s(j, "picture"); u.signature = s(j, "signature"); u.sex = s(j, "sex");
			u.money = new BigDecimal(s(j, "money"));
			users.add(u);
		}
		for (JsonElement e : seed.getAsJsonArray("categories")) categories.add(e.getAsString());
		// Category videos, made from the category name; owners rotate over the first three users.
		JsonArray counts = seed.getAsJsonArray("videoCounts");
		int id = 0;
		for (int c = 1; c <= counts.size(); c++) {
			for (int i = 0; i < counts.get(c - 1).getAsInt(); i++) {
				id++;
				Video v = video(id, (c + i) % 3 + 1, c, 0, categories.get(c - 1) + " 第" + (i + 1) + "段", now - id * 3600L);
				v.clicks = id * 7919 % 500 + 10;
				v.praises = id * 31 % 40;
			}
		}
		for (JsonElement e : seed.getAsJsonArray("follows")) {
			JsonArray a = e.getAsJsonArray();
			follow(a.get(0).getAsInt(), a.get(1).getAsInt(), now - 86400);
		}
		for (JsonElement e : seed.getAsJsonArray("praises")) {
			JsonArray a = e.getAsJsonArray();
			praises.put(a.get(0).getAsInt() + ":" + a.get(1).getAsInt(), now - 7200);
			video(a.get(1).getAsInt()).praises++;
		}
		for (JsonElement e : seed.getAsJsonArray("history")) {
			JsonArray a = e.getAsJsonArray();
			history(a.get(0).getAsInt()).addFirst(a.get(1).getAsInt());
		}
		for (JsonElement e : seed.getAsJsonArray("comments")) {
			JsonArray a = e.getAsJsonArray();
			Comment cm = new Comment();
			cm.id = comments.size() + 1; cm.vId = a.get(0).getAsInt(); cm.userId = a.get(1).getAsInt();
			cm.content = a.get(2).getAsString(); cm.time = now - 1800L * cm.id;
			comments.add(cm);
		}
		// Bounties with their entries: each entry is a video of [user, praise count], outside the categories.
		for (JsonElement e : seed.getAsJsonArray("bounties")) {
			JsonObject j = e.getAsJsonObject();
			Bounty b = new Bounty();
			b.id = bounties.size() + 1; b.userId = j.get("user").getAsInt(); b.content = s(j, "content");
			b.reward = new BigDecimal(s(j, "reward")); b.clicks = j.get("clicks").getAsInt();
			b.start = now - j.get("startDaysAgo").getAsLong() * 86400; b.end = b.start + j.get("days").getAsLong() * 86400;
			bounties.add(b);
			int k = 0;
			for (JsonElement en : j.getAsJsonArray("entries")) {
				JsonArray a = en.getAsJsonArray();
				Video v = video(++id, a.get(0).getAsInt(), 0, b.id, "参加悬赏：" + b.content, b.start + 3600L * ++k);
				v.praises = a.get(1).getAsInt();
				v.clicks = v.praises * 3 + 7;
			}
		}
	}

	private static String s(JsonObject j, String key) { return j.get(key).getAsString(); }
	static long now() { return System.currentTimeMillis() / 1000; }
	static Map<String, Object> o(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}
	static Map<String, Object> ret(String ret, String msg) { return o("ret", ret, "msg", msg); }
	static Map<String, Object> code(String code, String msg) { return o("code", code, "msg", msg); }
	static Map<String, Object> ok(String msg, String key, Object value) { Map<String, Object> m = ret(OK, msg); m.put(key, value); return m; }
	static Map<String, Object> table(List<?> rows) { return o("table", rows); }

	private Video video(int id, int userId, int cId, int rId, String content, long time) {
		Video v = new Video();
		v.id = id; v.userId = userId; v.cId = cId; v.rId = rId; v.content = content; v.time = time;
		v.topic = cId > 0 ? "#" + categories.get(cId - 1) + "#" : "#悬赏#";
		v.path = "/media/video/v" + id + ".mp4"; v.picture = "/media/thumb/v" + id + ".png";
		videos.add(v);
		return v;
	}
	private void follow(int userId, int fId, long time) {
		Follow f = new Follow();
		f.id = ++nextId; f.userId = userId; f.fId = fId; f.time = time;
		follows.add(f);
	}
	private LinkedList<Integer> history(int userId) { return history.computeIfAbsent(userId, k -> new LinkedList<>()); }
	private String newId() { return String.valueOf(++nextId); }
	private String date(long seconds) { return dateFormat.format(new Date(seconds * 1000)); }

	User user(String id) { for (User u : users) if (String.valueOf(u.id).equals(id)) return u; return null; }
	User user(int id) { return user(String.valueOf(id)); }
	private User byMobile(String mobile) { for (User u : users) if (u.mobile.equals(mobile)) return u; return null; }
	Video video(String id) { for (Video v : videos) if (String.valueOf(v.id).equals(id)) return v; return null; }
	private Video video(int id) { return video(String.valueOf(id)); }
	private Bounty bounty(String id) { for (Bounty b : bounties) if (String.valueOf(b.id).equals(id)) return b; return null; }
	private Follow following(int userId, int fId) { for (Follow f : follows) if (f.userId == userId && f.fId == fId) return f; return null; }
	private boolean follows(User viewer, int fId) { return viewer != null && following(viewer.id, fId) != null; }
	private boolean praised(User viewer, int vId) { return viewer != null && praises.containsKey(viewer.id + ":" + vId); }
	private List<Video> videos(Predicate<Video> p, Comparator<Video> order) {
		List<Video> l = new ArrayList<>();
		for (Video v : videos) if (p.test(v)) l.add(v);
		l.sort(order);
		return l;
	}
	private static final Comparator<Video> NEWEST = (a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : b.id - a.id;

	/** The rows of page "page" (from 1) of "size" rows; both default when missing or not a number. */
	static <T> List<T> page(List<T> all, Map<String, String> p, int defaultSize) {
		int page = num(p.get("page"), 1), size = num(p.get("size"), defaultSize);
		int from = (Math.max(page, 1) - 1) * Math.max(size, 1);
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + Math.max(size, 1))));
	}
	private static int num(String s, int def) {
		try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; }
	}

	// ---- JSON shapes -----------------------------------------------------------------------

	private Map<String, Object> userJson(User u) {
		return o("user_id", String.valueOf(u.id), "mobile", u.mobile, "username", u.username, "picture", u.picture,
				"signature", u.signature, "sex", u.sex);
	}
	private Map<String, Object> brief(int userId) {
		User u = user(userId);
		return o("username", u.username, "picture", u.picture);
	}
	private List<Object> briefList(int userId) { List<Object> l = new ArrayList<>(); l.add(brief(userId)); return l; }
	private Map<String, Object> videoJson(Video v) {
		int commentCount = 0;
		for (Comment c : comments) if (c.vId == v.id) commentCount++;
		return o("v_id", String.valueOf(v.id), "user_id", String.valueOf(v.userId), "c_id", String.valueOf(v.cId),
				"content", v.content, "topic", v.topic, "hot", String.valueOf(v.clicks + 10 * v.praises),
				"add_time", date(v.time), "video_path", v.path, "reported", "0", "click_rate", String.valueOf(v.clicks),
				"comment_count", String.valueOf(commentCount), "praise_count", String.valueOf(v.praises),
				"video_picture_path", v.picture, "is_hot", v.clicks >= 300 ? "1" : "0");
	}
	private Map<String, Object> withUserInfo(Video v) { Map<String, Object> m = videoJson(v); m.put("user_info", brief(v.userId)); return m; }
	private Map<String, Object> bountyJson(Bounty b) {
		long now = now();
		List<Video> entries = videos(v -> v.rId == b.id, NEWEST);
		List<Object> join = new ArrayList<>();
		for (Video v : entries.subList(0, Math.min(5, entries.size())))
			join.add(o("v_id", String.valueOf(v.id), "video_picture_path", v.picture));
		return o("r_id", String.valueOf(b.id), "user_id", String.valueOf(b.userId), "content", b.content,
				"reward", b.reward.toPlainString(), "start_time", date(b.start), "end_time", date(b.end),
				"picture", user(b.userId).picture, "video_count", String.valueOf(entries.size()),
				"is_end", now >= b.end ? "1" : "0", "day", String.valueOf(Math.max(0, (b.end - now + 86399) / 86400)),
				"user", briefList(b.userId), "join_list", join);
	}
	private Map<String, Object> bountyList(List<Bounty> l, Map<String, String> p) {
		List<Object> data = new ArrayList<>();
		for (Bounty b : page(l, p, 10)) data.add(bountyJson(b));
		return ok("ok", "data", data);
	}

	// ---- endpoints -------------------------------------------------------------------------

	/**
	 * Answers one API call. path is the request path without host, p the form fields, token the
	 * "token" header (or null), upload the bytes of the file field "upload" (or null).
	 * Returns the reply object, or null for an unknown path.
	 */
	synchronized Map<String, Object> call(String path, Map<String, String> p, String token, byte[] upload) {
		String uid = p.get("user_id");
		User me = user(uid);
		boolean authed = me != null && token != null && tokens.get(token) != null && tokens.get(token) == me.id;
		switch (path) {
		case "/api/person/login": {
			User u = byMobile(String.valueOf(p.get("mobile")));
			if (u == null) return code(FAIL, "该手机号未注册");
			if (!u.passwd.equals(p.get("passwd"))) return code(FAIL, "密码错误");
			String t = UUID.randomUUID().toString().replace("-", "");
			tokens.put(t, u.id);
			Map<String, Object> m = code(OK, "登录成功");
			m.put("token", t);
			m.put("data", userJson(u));
			return m;
		}
		case "/api/person/register":
		case "/api/person/forget_pwd": {
			boolean register = path.endsWith("register");
			String mobile = p.get("mobile");
			if (mobile == null || !mobile.matches("1\\d{10}")) return code(FAIL, "请输入正确的手机号");
			User u = byMobile(mobile);
			if (register && u != null) return code(FAIL, "该手机号已注册");
			if (!register && u == null) return code(FAIL, "该手机号未注册");
			String key = (register ? "register:" : "forget:") + mobile;
			if ("1".equals(p.get("type"))) {
				String c = String.format("%06d", random.nextInt(1000000));
				smsCodes.put(key, c);
				lastSms.put(mobile, c);
				System.out.println(mobile + ": " + c); // the SMS gateway stand-in
				return code(OK, "验证码已发送");
			}
			if (!"2".equals(p.get("type"))) return code(FAIL, "参数错误");
			String passwd = p.get("passwd");
			if (p.get("code") == null || !p.get("code").equals(smsCodes.get(key))) return code(FAIL, "验证码错误");
			if (passwd == null || passwd.isEmpty()) return code(FAIL, "请输入密码");
			smsCodes.remove(key);
			if (register) {
				u = new User();
				u.id = users.size() + 1; u.mobile = mobile; u.username = ""; u.picture = ""; u.signature = "";
				u.sex = "0"; u.money = BigDecimal.ZERO;
				users.add(u);
			}
			u.passwd = passwd;
			return code(OK, register ? "注册成功" : "密码已重置");
		}
		case "/api/index/index": {
			int c = num(p.get("c_id"), 0);
			List<Object> rows = new ArrayList<>();
			for (Video v : page(videos(v -> v.cId == c, NEWEST), p, 10)) rows.add(withUserInfo(v));
			return ok("ok", "data", table(rows));
		}
		case "/api/hot/hot_video": {
			List<Object> rows = new ArrayList<>();
			for (Video v : page(videos(v -> true, (a, b) -> a.clicks != b.clicks ? b.clicks - a.clicks : a.id - b.id), p, 10))
				rows.add(withUserInfo(v));
			return rows.isEmpty() ? ret(FAIL, "没有更多了") : ok("ok", "data", table(rows));
		}
		case "/api/find/find_user": {
			List<Object> rows = new ArrayList<>();
			for (User u : page(users, p, 20)) rows.add(o("user_id", String.valueOf(u.id), "username", u.username, "picture", u.picture));
			return ok("ok", "data", rows);
		}
		case "/api/homepage/person_intro": {
			User f = user(p.get("f_id"));
			if (f == null) return ret(FAIL, "用户不存在");
			int concerns = 0, fans = 0;
			for (Follow x : follows) { if (x.userId == f.id) concerns++; if (x.fId == f.id) fans++; }
			return ok("ok", "data", o("username", f.username, "picture", f.picture, "signature", f.signature,
					"concern_count", String.valueOf(concerns), "fans_count", String.valueOf(fans),
					"video_count", String.valueOf(videos(v -> v.userId == f.id, NEWEST).size()),
					"is_concern", follows(me, f.id) ? "1" : "0"));
		}
		case "/api/homepage/video_list": {
			int f = num(p.get("f_id"), -1);
			List<Object> rows = new ArrayList<>();
			for (Video v : page(videos(v -> v.userId == f, NEWEST), p, 10)) {
				Map<String, Object> m = videoJson(v);
				m.put("is_praise", praised(me, v.id) ? "1" : "0");
				rows.add(m);
			}
			// GeRenShiPinFragment takes a reply of 60 characters or less as "no more".
			return rows.isEmpty() ? o("ret", FAIL, "msg", "没有更多了", "data", rows) : ok("ok", "data", rows);
		}
		case "/api/relation/concern":
		case "/api/relation/del_concern": {
			if (!authed) return ret(AUTH, "登录已失效，请重新登录");
			User f = user(p.get("f_id"));
			if (f == null) return ret(FAIL, "用户不存在");
			Follow x = following(me.id, f.id);
			if (path.endsWith("del_concern")) {
				if (x == null) return ret(FAIL, "尚未关注");
				follows.remove(x);
				return ret(OK, "已取消关注");
			}
			if (f == me) return ret(FAIL, "不能关注自己");
			if (x != null) return ret(FAIL, "已关注");
			follow(me.id, f.id, now());
			return ret(OK, "关注成功");
		}
		case "/api/relation/concern_list":
		case "/api/relation/fans_list": {
			if (!authed) return ret(AUTH, "登录已失效，请重新登录");
			boolean fans = path.endsWith("fans_list");
			List<Follow> l = new ArrayList<>();
			for (Follow x : follows) if ((fans ? x.fId : x.userId) == me.id) l.add(x);
			l.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : b.id - a.id);
			List<Object> rows = new ArrayList<>();
			for (Follow x : page(l, p, 10)) {
				Map<String, Object> m = o("id", String.valueOf(x.id), "user_id", String.valueOf(x.userId),
						"f_id", String.valueOf(x.fId), "add_time", date(x.time));
				if (fans) m.put("is_concern", follows(me, x.userId) ? "1" : "0");
				m.put("user_info", brief(fans ? x.userId : x.fId));
				rows.add(m);
			}
			return ok("ok", "data", table(rows));
		}
		case "/api/users/details":
			if (!authed) return ret(AUTH, "登录已失效，请重新登录");
			return ok("ok", "user", userJson(me));
		case "/api/users/set_user": {
			if (!authed) return ret(AUTH, "登录已失效，请重新登录");
			if (p.containsKey("username") && p.get("username").trim().isEmpty()) return ret(FAIL, "请输入昵称");
			if (p.containsKey("username")) me.username = p.get("username").trim();
			if (p.containsKey("signature")) me.signature = p.get("signature");
			if (p.containsKey("sex")) me.sex = p.get("sex");
			if (p.get("upload") != null && !p.get("upload").isEmpty()) me.picture = p.get("upload");
			return ret(OK, "保存成功");
		}
		case "/api/attachment/upload_picture": {
			if (!authed) return ret(AUTH, "登录已失效，请重新登录");
			if (upload == null) return ret(FAIL, "请选择图片");
			String link = "/uploads/picture/" + newId() + ext(p.get("upload"), ".jpg");
			uploads.put(link, new Media(type(link), upload));
			return ok("上传成功", "link", link);
		}
		case "/api/attachment/upload": {
			if (!authed) return ret(AUTH, "登录已失效，请重新登录");
			if (upload == null) return ret(FAIL, "请选择视频");
			String r = p.get("r_id") == null ? "0" : p.get("r_id");
			Bounty b = bounty(r);
			if (!"0".equals(r) && b == null) return ret(FAIL, "悬赏不存在");
			if (b != null && now() >= b.end) return ret(FAIL, "悬赏已结束");
			String content = p.get("content") == null ? "" : p.get("content");
			Video v = video(Integer.parseInt(newId()), me.id, b == null ? 1 : 0, b == null ? 0 : b.id, content, now());
			v.path = "/uploads/video/" + v.id + ext(p.get("upload"), ".mp4");
			uploads.put(v.path, new Media(type(v.path), upload));
			Map<String, Object> m = ok("上传成功", "v_id", String.valueOf(v.id));
			m.put("link", v.path);
			return m;
		}
		case "/api/users/video_praise": {
			List<Object> rows = new ArrayList<>();
			List<Video> liked = new ArrayList<>();
			if (me != null)
				for (String k : praises.keySet()) if (k.startsWith(me.id + ":")) liked.add(0, video(k.substring(k.indexOf(':') + 1)));
			for (Video v : page(liked, p, 10)) {
				Map<String, Object> m = videoJson(v);
				m.put("r_id", String.valueOf(v.rId));
				m.put("user_info", brief(v.userId));
				rows.add(m);
			}
			return rows.isEmpty() ? o("ret", FAIL, "msg", "暂无赞过的视频", "data", rows) : ok("ok", "data", rows);
		}
		case "/api/users/play_history": {
			List<Object> rows = new ArrayList<>();
			List<Video> seen = new ArrayList<>();
			if (me != null) for (int id : history(me.id)) seen.add(video(id));
			for (Video v : page(seen, p, 10)) {
				Map<String, Object> m = withUserInfo(v);
				m.put("is_empty", "0");
				rows.add(m);
			}
			if (rows.isEmpty()) return o("ret", FAIL, "msg", "暂无历史播放", "data", rows);
			return ok("ok", "data", rows);
		}
		case "/api/users/del_history":
			if (me == null) return ret(FAIL, "用户不存在");
			history(me.id).clear();
			return ret(OK, "已清空");
		case "/api/hongbao/withdraw": {
			if (me == null) return ret(FAIL, "用户不存在");
			String name = p.get("truename"), card = p.get("bank_card");
			if (name == null || name.trim().isEmpty() || card == null || card.trim().isEmpty()) return ret(FAIL, "请填写姓名和卡号");
			BigDecimal money;
			try { money = new BigDecimal(p.get("money").trim()); } catch (Exception e) { return ret(FAIL, "金额不正确"); }
			if (money.signum() <= 0 || money.scale() > 2) return ret(FAIL, "金额不正确");
			if (money.compareTo(me.money) > 0) return ret(FAIL, "余额不足");
			me.money = me.money.subtract(money);
			withdrawals.add(me.id + "," + name + "," + p.get("bank") + "," + card + "," + money);
			return ok("申请提现成功", "money", me.money.setScale(2, RoundingMode.HALF_UP).toPlainString());
		}
		case "/api/videoreward/reward_list":
		case "/api/videoreward/my_reward": {
			String type = String.valueOf(p.get("type"));
			List<Bounty> l = new ArrayList<>(bounties);
			if (path.endsWith("my_reward")) {
				int u = me == null ? -1 : me.id;
				l.removeIf(b -> "2".equals(type) ? videos(v -> v.rId == b.id && v.userId == u, NEWEST).isEmpty() : b.userId != u);
				l.sort((a, b) -> Long.compare(b.start, a.start));
			} else if ("1".equals(type)) l.sort((a, b) -> b.clicks - a.clicks);
			else if ("2".equals(type)) l.sort((a, b) -> a.start != b.start ? Long.compare(b.start, a.start) : b.id - a.id);
			else if ("3".equals(type)) l.sort((a, b) -> b.reward.compareTo(a.reward));
			else return ret(FAIL, "参数错误");
			return bountyList(l, p);
		}
		case "/api/videoreward/reward_detail": {
			Bounty b = bounty(p.get("r_id"));
			if (b == null) return ret(FAIL, "悬赏不存在");
			b.clicks++;
			List<Object> data = new ArrayList<>();
			data.add(o("reward", b.reward.toPlainString(), "content", b.content, "start_time", date(b.start),
					"start_time1", String.valueOf(b.start), "end_time1", String.valueOf(b.end),
					"end_time_jiange", String.valueOf(Math.max(0, b.end - now())), "user", briefList(b.userId)));
			return ok("ok", "data", data);
		}
		case "/api/videoreward/rank":
		case "/api/videoreward/all": {
			Bounty b = bounty(p.get("r_id"));
			if (b == null) return ret(FAIL, "悬赏不存在");
			boolean rank = path.endsWith("rank");
			List<Video> l = videos(v -> v.rId == b.id, rank
					? (x, y) -> x.praises != y.praises ? y.praises - x.praises : x.clicks != y.clicks ? y.clicks - x.clicks : x.id - y.id
					: NEWEST);
			// The reward goes 50/30/20 per cent to the first three places.
			String[] share = {"0.5", "0.3", "0.2"};
			List<Object> rows = new ArrayList<>();
			int from = (Math.max(num(p.get("page"), 1), 1) - 1) * Math.max(num(p.get("size"), 10), 1);
			List<Video> pg = page(l, p, 10);
			for (int i = 0; i < pg.size(); i++) {
				Video v = pg.get(i);
				Map<String, Object> m = videoJson(v);
				m.put("r_id", String.valueOf(b.id));
				m.put("user", briefList(v.userId));
				int place = from + i;
				if (rank) {
					m.put("money", place < 3 ? b.reward.multiply(new BigDecimal(share[place])).setScale(2, RoundingMode.HALF_UP).toPlainString() : "0.00");
					m.put("rank", String.valueOf(place + 1));
				}
				rows.add(m);
			}
			return ok("ok", "data", rows);
		}
		case "/api/videoreward/add_reward": {
			if (!authed) return ret(AUTH, "登录已失效，请重新登录");
			String content = p.get("content");
			if (content == null || content.trim().isEmpty()) return ret(FAIL, "请输入悬赏内容");
			BigDecimal reward;
			try { reward = new BigDecimal(p.get("reward").trim()); } catch (Exception e) { return ret(FAIL, "赏金不正确"); }
			int days = num(p.get("day"), 0);
			if (reward.signum() <= 0) return ret(FAIL, "赏金不正确");
			if (days <= 0) return ret(FAIL, "天数不正确");
			Bounty b = new Bounty();
			b.id = bounties.size() + 1; b.userId = me.id; b.content = content.trim(); b.reward = reward;
			b.start = now(); b.end = b.start + days * 86400L;
			bounties.add(b);
			return ok("发起成功", "r_id", String.valueOf(b.id));
		}
		case "/api/video/details": {
			Video v = video(p.get("v_id"));
			if (v == null) return ret(FAIL, "视频不存在");
			v.clicks++;
			if (me != null) { history(me.id).remove(Integer.valueOf(v.id)); history(me.id).addFirst(v.id); }
			Map<String, Object> m = videoJson(v);
			User owner = user(v.userId);
			m.put("c_name", v.cId > 0 ? categories.get(v.cId - 1) : "悬赏");
			m.put("username", owner.username);
			m.put("picture", owner.picture);
			m.put("is_concern", follows(me, owner.id) ? "1" : "0");
			m.put("is_praise", praised(me, v.id) ? "1" : "0");
			return ok("ok", "data", m);
		}
		case "/api/video/comment_list": {
			List<Comment> l = new ArrayList<>();
			for (Comment c : comments) if (String.valueOf(c.vId).equals(p.get("v_id"))) l.add(c);
			l.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : b.id - a.id);
			List<Object> rows = new ArrayList<>();
			for (Comment c : page(l, p, 10))
				rows.add(o("id", String.valueOf(c.id), "v_id", String.valueOf(c.vId), "user_id", String.valueOf(c.userId),
						"content", c.content, "add_time", date(c.time), "user_info", brief(c.userId)));
			return ok("ok", "data", table(rows));
		}
		case "/api/video/praise":
		case "/api/video/del_praise": {
			if (!authed) return ret(AUTH, "登录已失效，请重新登录");
			Video v = video(p.get("v_id"));
			if (v == null) return ret(FAIL, "视频不存在");
			String key = me.id + ":" + v.id;
			if (path.endsWith("del_praise")) {
				if (praises.remove(key) == null) return ret(FAIL, "尚未点赞");
				v.praises--;
				return ret(OK, "已取消点赞");
			}
			if (praises.containsKey(key)) return ret(FAIL, "已赞过");
			praises.put(key, now());
			v.praises++;
			return ret(OK, "点赞成功");
		}
		default:
			return null;
		}
	}

	private static String ext(String fileName, String def) {
		int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
		return dot < 0 || fileName.length() - dot > 6 ? def : fileName.substring(dot).toLowerCase();
	}
	static String type(String path) {
		String p = path.toLowerCase();
		if (p.endsWith(".png")) return "image/png";
		if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
		if (p.endsWith(".gif")) return "image/gif";
		if (p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mov")) return "video/mp4";
		return "application/octet-stream";
	}

	/** A file uploaded earlier at this path, or null. */
	synchronized Media uploaded(String path) { return uploads.get(path); }

	/** The last SMS code sent to this phone (what its owner would read), or null. */
	synchronized String sentCode(String mobile) { return lastSms.get(mobile); }

	/** The avatar address kept for the user of this phone (the picture everyone is shown), or null. */
	synchronized String picture(String mobile) { User u = byMobile(mobile); return u == null ? null : u.picture; }
}
