/*
 * One options list entry: a display label and an integer kind code. OptionAdapter uses the kind as
 * the row id and to choose the click action; the activity argument is not stored.
 */
package unnamed;

import com.taltania.lingshi.client1602659.OptionListActivity;

public final class OptionItem
{

    public OptionItem(OptionListActivity optionlistactivity, String s, int i)
    {
        label = "";
        kind = 0;
        label = s;
        kind = i;
    }

    String label;
    int kind;
}
