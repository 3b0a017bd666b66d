package unnamed;

/**
 * One pushed news item as the notification and AlarmAlert carry it.
 */
public final class AlarmInfo
{
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
