/*
 * Stand-in for the content server's API forms: the form of a FormID (data/form.json), and the
 * submit, which keeps each filled form the server receives and answers with what it kept.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class FormArea implements StubServer.Area {
	/** The forms by FormID: Title, SubmitUrl and Options (Key, Title, Type, Choices). */
	public final JSONObject forms;
	/** Each submitted form: FormID, UserName and the value of each option key. */
	public final JSONArray entries = new JSONArray();

	public FormArea() throws Exception {
		forms = StubServer.load("form.json").getJSONObject("Forms");
	}

	public JSONObject answer(StubServer server, String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.equals("/content/ApiForm") && !path.equals("/content/ApiFormSubmit")) {
			return null;
		}
		JSONObject form = forms.optJSONObject(q.getOrDefault("FormID", ""));
		if (form == null) {
			return StubServer.status(false, "No such form");
		}
		if (path.equals("/content/ApiForm")) {
			return new JSONObject(form.toString()).put("StatusInfo", StubServer.status(true, "").get("StatusInfo"));
		}
		if (user == null) {
			return StubServer.status(false, "Not logged in");
		}
		JSONObject entry = new JSONObject().put("FormID", q.get("FormID")).put("UserName", user.get("UserName"));
		StringBuilder message = new StringBuilder("Received");
		JSONArray options = form.getJSONArray("Options");
		for (int i = 0; i < options.length(); i++) {
			String key = options.getJSONObject(i).getString("Key");
			entry.put(key, q.getOrDefault(key, ""));
			message.append('\n').append(options.getJSONObject(i).getString("Title")).append(": ").append(entry.get(key));
		}
		entries.put(entry);
		return StubServer.status(true, message.toString()).put("Title", "Thank you");
	}
}
