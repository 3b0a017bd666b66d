/*
 * Gives the currently selected grid item the focused background and sets the item selected before
 * it back to the normal grid background.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.R;
import cn.ralrotra.client2543412.view.CListGridView;

public final class ItemHighlightListener
    implements AdapterView.OnItemSelectedListener
{

    private int normalColor;
    private CListGridView listView;
    private View selectedView;

    public ItemHighlightListener(CListGridView listView)
    {
        this.listView = listView;
        normalColor = 0;
        selectedView = null;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        try
        {
            // On the first selection normalColor is still 0, but no view is stored yet, so that 0
            // is never applied.
            if(null != selectedView)
                selectedView.setBackgroundColor(normalColor);
            // Read after the previous view is restored, so it holds the colour to apply when the
            // selection next moves away.
            normalColor = listView.getResources().getColor(R.color.grid_item_bg);
            selectedView = view;
            view.setBackgroundColor(view.getResources().getColor(R.color.grid_item_bg_focused));
        }
        catch(Exception exception) { }
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
        // Only the old view's background is restored; selectedView stays set, so the next
        // selection restores it again.
        if(null != selectedView)
            selectedView.setBackgroundColor(normalColor);
    }
}
