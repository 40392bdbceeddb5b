package unnamed;

import android.content.Intent;
import android.view.View;

import com.taltania.lingshi.client1602659.main;

final class MenuBarHomeClickListener
    implements android.view.View.OnClickListener
{
    private MenuBarAdapter2 adapter;

    MenuBarHomeClickListener(MenuBarAdapter2 menubaradapter)
    {
        adapter = menubaradapter;
    }

    public final void onClick(View view)
    {
        adapter.menuBar.toggle();
        Intent intent = new Intent(adapter.activity, main.class);
        intent.setFlags(0x4000000);
        intent.addFlags(0x20000000);
        adapter.activity.startActivity(intent);
    }
}
