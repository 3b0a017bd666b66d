package unnamed;

/**
 * The kinds of app links that ApiClient.handleUrl tells apart.
 */
public enum UrlActionType
{
	ACTIONGROUP
}
