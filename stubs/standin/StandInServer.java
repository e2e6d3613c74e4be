// Stand-in for the servers the SDK talks to: the fusion server (/Api/...), TianYuYou's token
// verification (queryReal.php) and the WeltaNia identity server (/identify). A JDK HTTP server on
// this machine that answers from each request and the state it keeps.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.weltania.android.utils.BRUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StandInServer {
	static final String BASE = "http://127.0.0.1:18080";

	public volatile int selflogin;
	public volatile String payself = "0", latestVersion = "1.0", updateType = "2", gameKey = "demo-game-key";
	public final Map<String, String[]> realNamed = new HashMap<>();
	public final Map<String, String> identities = new HashMap<>();

	private final Map<String, String[]> sessions = new HashMap<>(); // sessid -> token, app version
	private final Map<String, String[]> accounts = new HashMap<>(); // uname -> uid, psd
	private final Map<String, String> nonage = new HashMap<>(); // real-named uid -> isnonage
	private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
	private int orders;

	public StandInServer() throws IOException {
		server.createContext("/", exchange -> {
			synchronized (this) {
				String path = exchange.getRequestURI().getPath();
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				Object reply = path.endsWith("queryReal.php") ? verify(form(body))
						: path.equals("/identify") ? identify(form(body))
						: fusion(path, JsonParser.parseString(body).getAsJsonObject());
				byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized String addAccount(String uname, String psd) {
		String uid = String.valueOf(100001 + accounts.size());
		accounts.put(uname, new String[] {uid, psd});
		return uid;
	}

	private Object verify(Map<String, String> form) {
		String sign = BRUtils.getLongMd5(String.format("cp_game_id=%s&time=%s&release_user_id=%s&app_key=%s",
				form.get("cp_game_id"), form.get("time"), form.get("release_user_id"), gameKey));
		if (!sign.equals(form.get("sign"))) {
			return json("status", 0, "msg", "sign error");
		}
		String[] id = realNamed.get(form.get("release_user_id"));
		return json("status", 1, "msg", "ok", "userinfo", json("isAuthenticated", id == null ? 0 : 1),
				"userinfo1", id == null ? null : json("realname", id[0], "Id", id[1], "pi", id[2]));
	}

	private Object identify(Map<String, String> form) {
		identities.put(form.get("uid"), form.get("idNumber"));
		return json("result", true);
	}

	private Object fusion(String path, JsonObject req) {
		if (path.equals("/Api/Common/FusionInit")) {
			String sessid = UUID.randomUUID().toString(), token = UUID.randomUUID().toString();
			sessions.put(sessid, new String[] {token, req.getAsJsonObject("device").get("version").getAsString()});
			return reply(true, "", json("sessid", sessid, "token", token, "qq", "800100200", "phone",
					"400-800-1234", "serviceqq", "800100300", "h5LoginLink", BASE + "/h5", "selflogin", selflogin));
		}
		String[] session = sessions.get(text(req, "sessid"));
		if (session == null || !session[0].equals(text(req, "token"))) {
			return reply(false, "会话已失效，请重新初始化", null);
		}
		String uid = text(req, "uid"), uname = text(req, "uname");
		switch (path) {
		case "/Api/Common/FusionLogin":
			JsonObject info = JsonParser.parseString(new String(Base64.getDecoder().decode(text(req, "logininfo")),
					StandardCharsets.UTF_8)).getAsJsonObject();
			if (text(info, "token").isEmpty()) {
				return reply(false, "登录凭证无效", null);
			}
			uname = "ty" + text(info, "ssoid");
			if (!accounts.containsKey(uname)) {
				addAccount(uname, UUID.randomUUID().toString().substring(0, 8));
			}
			return login(uname);
		case "/Api/Common/AccountLogin":
			boolean known = accounts.containsKey(uname) && accounts.get(uname)[1].equals(text(req, "psd"));
			return known ? login(uname) : reply(false, "账号或密码错误", null);
		case "/Api/Common/SdkUpdate":
			return reply(true, "", json("newversion", !latestVersion.equals(session[1]), "updatetype", updateType,
					"versionurl", BASE + "/download", "updatecontent", "新版本 " + latestVersion));
		case "/Api/Member/FusionPay":
			if (!nonage.containsKey(uid)) {
				return reply(false, "请先实名后再支付！", json("isautonym", "0", "isnonage", "0"));
			}
			String orderid = "KL" + (++orders);
			return reply(true, "", json("orderid", orderid, "uid", uid, "payself", payself, "purl",
					BASE + "/pay/" + orderid));
		case "/Api/Member/getcertificate":
			return reply(true, "", json("isautonym", nonage.containsKey(uid) ? 1 : 0, "isnonage", nonage.get(uid)));
		case "/Api/Member/RealName":
			String idcard = text(req, "idcard");
			try {
				LocalDate birth = LocalDate.parse(idcard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
				if (uid.isEmpty() || !idcard.matches("\\d{17}[\\dX]")) {
					throw new IllegalArgumentException();
				}
				nonage.put(uid, birth.plusYears(18).isAfter(LocalDate.now()) ? "1" : "0");
			} catch (RuntimeException e) {
				return reply(false, "身份证号格式不正确", null);
			}
			return reply(true, "", json("isnonage", nonage.get(uid)));
		default:
			return null;
		}
	}

	private Object login(String uname) {
		String[] account = accounts.get(uname);
		return reply(true, "", json("uid", account[0], "uname", uname, "psd", account[1]));
	}

	private static Object reply(boolean result, String msg, Object data) {
		return json("result", result, "msg", msg, "data", data);
	}

	private static Map<String, Object> json(Object... pairs) {
		Map<String, Object> map = new HashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}

	private static String text(JsonObject json, String key) {
		return json.has(key) ? json.get(key).getAsString() : "";
	}

	private static Map<String, String> form(String body) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		return form;
	}
}
