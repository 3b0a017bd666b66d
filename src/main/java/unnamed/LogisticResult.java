package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The reply of WsOrderLogistic: for an order, its packages as the status's actions; for a
 * package, its entries, newest first.
 */
public final class LogisticResult {
    public ActionList status;
    public Data data = new Data();

    public static final class Data {
        public ArrayList<LogisticInfo> infoList = new ArrayList<LogisticInfo>();
    }

    public LogisticResult(String reply) throws Exception {
        JSONObject o = new JSONObject(reply);
        status = new ActionList(o.getJSONObject("StatusInfo"));
        JSONObject data = o.optJSONObject("Data");
        JSONArray list = data == null ? null : data.optJSONArray("InfoList");
        for (int i = 0; list != null && i < list.length(); i++) {
            this.data.infoList.add(new LogisticInfo(list.getJSONObject(i)));
        }
    }
}
