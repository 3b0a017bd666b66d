package unnamed;

import org.json.JSONObject;

/**
 * The reply of PicUpload: the id the server stored the picture under. A refusal throws, so the
 * upload counts as failed.
 */
public final class UploadResult {
    public ActionList status;
    public int picId;

    public UploadResult(String reply) throws Exception {
        JSONObject o = new JSONObject(reply);
        status = new ActionList(o.getJSONObject("StatusInfo"));
        if (!status.success) {
            throw new Exception(status.message);
        }
        picId = o.optInt("PicID");
    }
}
