/*
 * Stand-in for the content server's passport endpoints: log in, register, change the user name
 * and the password, on the server's user store (server.users, by login string).
 */
package stubserver;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class AccountArea implements StubServer.Area {
	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		switch (path) {
		case "/passport/UserLogin": {
			JSONObject u = byName(server, q.get("u"));
			if (u == null || !u.getString("PassWord").equals(q.get("p"))) {
				return StubServer.status(false, "Wrong user name or password");
			}
			return StubServer.status(true, "Logged in").put("LoginStr", u.getString("LoginStr"));
		}
		case "/passport/UserReg": {
			String name = q.getOrDefault("UserName", "");
			if (name.isEmpty() || byName(server, name) != null) {
				return StubServer.status(false, "The user name is taken");
			}
			String login = UUID.randomUUID().toString();
			server.users.put(login, new JSONObject().put("UserName", name).put("PassWord", q.get("PassWord"))
					.put("LoginStr", login).put("UserPhone", q.get("UserPhone")).put("UserEmail", q.get("UserEmail")));
			return StubServer.status(true, "Registered").put("LoginStr", login);
		}
		case "/passport/UserNameEdit": {
			String name = q.getOrDefault("NewUserName", "");
			if (user == null || !user.getString("PassWord").equals(q.get("PassWord"))) {
				return StubServer.status(false, "Wrong password");
			}
			if (name.isEmpty() || byName(server, name) != null) {
				return StubServer.status(false, "The user name is taken");
			}
			user.put("UserName", name);
			return StubServer.status(true, "User name changed").put("LoginStr", user.getString("LoginStr"));
		}
		case "/passport/UserPswEdit": {
			// The passwords come in the POST's form body, not in the URL.
			Map<String, String> form = StubServer.query(q.get("Body"));
			if (user == null || !user.getString("PassWord").equals(form.get("OldPassWord"))) {
				return StubServer.status(false, "Wrong password");
			}
			user.put("PassWord", form.get("NewPassWord"));
			return StubServer.status(true, "Password changed");
		}
		default:
			return null;
		}
	}

	static JSONObject byName(StubServer server, String name) throws Exception {
		for (Iterator<String> it = server.users.keys(); it.hasNext();) {
			JSONObject u = server.users.getJSONObject(it.next());
			if (u.getString("UserName").equals(name)) {
				return u;
			}
		}
		return null;
	}
}
