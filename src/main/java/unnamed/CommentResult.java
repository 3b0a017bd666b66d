package unnamed;

import org.json.JSONObject;

/**
 * Reply of a comment post: the status and the new comment.
 */
public final class CommentResult
{
	public ActionList status;
	public CommentData comment;

	public CommentResult(String reply) throws Exception
	{
		JSONObject o = new JSONObject(reply);
		status = new ActionList(o.getJSONObject("StatusInfo"));
		comment = o.has("Comment") ? new CommentData(o.getJSONObject("Comment")) : null;
	}
}
