package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one options row, kept as the row's tag.
 */
final class OptionViewHolder
{
	TextView title;
	ImageView icon;

	OptionViewHolder(OptionListAdapter optionListAdapter)
	{
	}
}
