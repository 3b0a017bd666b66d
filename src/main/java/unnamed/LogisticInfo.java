package unnamed;

import org.json.JSONObject;

/**
 * One logistics entry of a package: when ("yyyy-MM-dd HH:mm:ss") and what happened. The date
 * label is the client's own, set when the list is shown.
 */
public final class LogisticInfo {
    public String time;
    public String message;
    public String dateLabel = "";

    public LogisticInfo(JSONObject o) {
        time = o.optString("Time");
        message = o.optString("Message");
    }
}
