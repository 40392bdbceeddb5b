package unnamed;

import com.taltania.lingshi.client1602659.PaylistActivity;

public final class PayItem {
    String label;
    int type;

    public PayItem(PaylistActivity paylistActivity, String s, int i)
    {
        label = s;
        type = i;
    }
}
