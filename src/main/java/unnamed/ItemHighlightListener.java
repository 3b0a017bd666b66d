package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2543412.view.CListGridView;

/**
 * Marks the selected item with a highlight background and restores the last one.
 */
public final class ItemHighlightListener
    implements AdapterView.OnItemSelectedListener
{

    /**
     * Starts at 0 but is only applied once a view has been selected, and by then it is set from
     * resources.
     */
    private int highlightColor;
    private CListGridView listView;
    private View selectedView;

    public ItemHighlightListener(CListGridView clistgridview)
    {
        listView = clistgridview;
        highlightColor = 0;
        selectedView = null;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        // Any failure while recoloring is ignored, so selection never throws.
        try
        {
            if(null != selectedView)
                selectedView.setBackgroundColor(highlightColor);
            highlightColor = listView.getResources().getColor(0x7f08005c);
            selectedView = view;
            view.setBackgroundColor(view.getResources().getColor(0x7f08005e));
        }
        catch(Exception exception) { }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
        // selectedView is kept, so a later selection restores it again.
        if(null != selectedView)
            selectedView.setBackgroundColor(highlightColor);
    }
}
