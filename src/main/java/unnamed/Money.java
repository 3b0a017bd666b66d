package unnamed;

import org.json.JSONObject;

/**
 * An amount of money and the symbol of its currency, e.g. {"Value":12.5,"Symbol":"¥"}.
 */
public final class Money implements java.io.Serializable
{
	public double value;
	public String symbol;

	public Money(JSONObject o)
	{
		value = o.optDouble("Value");
		symbol = o.optString("Symbol");
	}

	public final CharSequence format()
	{
		return symbol + String.format("%.2f", value);
	}
}
