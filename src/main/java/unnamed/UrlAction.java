package unnamed;

/**
 * What a link in a page means, as ApiClient.handleUrl reads it: load it in the web view, or an
 * action group of the server (type ACTIONGROUP, value its id).
 */
public final class UrlAction
{
	public boolean openInWebView;
	public UrlActionType type;
	public String value;
}
