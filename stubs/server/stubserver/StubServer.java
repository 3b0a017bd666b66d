/*
 * Stand-in for the app's content server, which can't be had: a small HTTP server (JDK
 * com.sun.net.httpserver) with each endpoint the app calls, working on the JSON data files in
 * stubs/server/data. Changes (new users, bound push tokens, ...) are kept in memory for the life
 * of the server, so each start begins from the data files again.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer implements HttpHandler {
	public static final int PORT = 18080;
	public static final File DATA = new File("stubs/server/data");

	/** The endpoints of one area of the app: a reply, or null when the path is not its own. */
	public interface Area {
		JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception;
	}

	/** Each area's endpoints; an area adds itself here. */
	public final Area[] areas = {
		new MapsArea(),
		new WsUserArea(),
		new MessagesArea(),
		new LogisticsArea(),
		new ShopArea(),
		new CartArea(),
		new DetailArea(),
		new ModulesArea(),
		new AccountArea(),
		new PushArea(),
		new OptionsArea(),
		new FormArea(),
		new DetailsArea(),
		new ListsArea(),
	};

	private HttpServer http;
	/** The users, by login string: UserName, PassWord, LoginStr, and what each has bound. */
	public final JSONObject users;
	public final JSONObject home;

	public StubServer() throws Exception {
		users = load("users.json");
		home = load("home.json");
	}

	public static JSONObject load(String name) throws Exception {
		return new JSONObject(new String(Files.readAllBytes(new File(DATA, name).toPath()), "UTF-8"));
	}

	public StubServer start() throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		http.createContext("/", this);
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	public void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			// Pictures are kept at one size; /img/64x64/a.png is served from files/img/a.png.
			File file = new File(DATA, "files" + path.replaceAll("^/img/\\d+x\\d+/", "/img/"));
			if (file.isFile()) {
				send(ex, 200, Files.readAllBytes(file.toPath()));
				return;
			}
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			if ("POST".equals(ex.getRequestMethod())) {
				// A POST's body byte for byte (ISO-8859-1), with its type: an upload's parts.
				q.put("Body", new String(ex.getRequestBody().readAllBytes(), "ISO-8859-1"));
				q.put("Content-Type", String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
			}
			String name = path.replaceAll("\\.[a-z]+$", "");
			JSONObject reply = answer(name, q);
			if (reply == null) {
				send(ex, 404, "not found".getBytes("UTF-8"));
			} else {
				send(ex, 200, reply.toString().getBytes("UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(ex, 500, String.valueOf(e).getBytes("UTF-8"));
			} catch (Exception ignored) {
			}
		}
	}

	/** The reply of one endpoint, or null for a path the server does not have. */
	synchronized JSONObject answer(String path, Map<String, String> q) throws Exception {
		JSONObject user = users.optJSONObject(q.getOrDefault("LoginStr", ""));
		for (Area area : areas) {
			JSONObject reply = area.answer(this, path, q, user);
			if (reply != null) {
				return reply;
			}
		}
		switch (path) {
		case "/passport/UserRegAuto": {
			String login = UUID.randomUUID().toString();
			JSONObject u = new JSONObject().put("UserName", "user" + (users.length() + 1))
					.put("PassWord", UUID.randomUUID().toString().substring(0, 8)).put("LoginStr", login)
					.put("DevName", q.get("DevName"));
			users.put(login, u);
			return status(true, "Registered").put("LoginStr", login).put("UserName", u.get("UserName"))
					.put("PassWord", u.get("PassWord"));
		}
		case "/app/Home":
			if (user == null) {
				return status(false, "Not logged in");
			}
			return new JSONObject(home.toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
		case "/apns/Bind":
			if (user == null) {
				return status(false, "Not logged in");
			}
			user.put("PushToken", q.get("TOKEN"));
			return status(true, "Bound");
		default:
			return null;
		}
	}

	public static JSONObject status(boolean success, String message) throws Exception {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
	}

	static Map<String, String> query(String raw) throws Exception {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return q;
	}

	static void send(HttpExchange ex, int code, byte[] body) throws Exception {
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
