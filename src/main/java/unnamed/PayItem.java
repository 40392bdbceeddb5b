/*
 * One row of the payment list: the text shown for it and its numeric type, which selects both its
 * icon and its click behaviour.
 */
package unnamed;

import com.taltania.lingshi.client1602659.PaylistActivity;

public final class PayItem {
    String label;
    int type;

    public PayItem(PaylistActivity paylistActivity, String label, int type)
    {
        this.label = label;
        this.type = type;
    }
}
