package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.view.View;

import java.net.URLEncoder;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonObject;
import unnamed.ModuleStyle;

class ModulePageLayout$4
  implements View.OnClickListener
{
  final ModulePageLayout this$0;
  final ModulePageLayout$Search val$search;
  final ModuleStyle val$moduleStyle;

  ModulePageLayout$4(ModulePageLayout layout, ModulePageLayout$Search search, ModuleStyle moduleStyle)
  {
    this.this$0 = layout;
    this.val$search = search;
    this.val$moduleStyle = moduleStyle;
  }

  public void onClick(View view)
  {
    try
    {
      String str = this.val$search.text.getText().toString();
      // The typed text is URL-encoded, then put in place of {zhuiword}; the result must parse as
      // action JSON.
      JsonObject jsonObject = new JsonObject(this.val$moduleStyle.searchUrl.replace("{zhuiword}", URLEncoder.encode(str)));
      ActionItem actionItem = new ActionItem(jsonObject);
      ActionLauncher.launchAction((Context)this.this$0.context, actionItem);
      return;
    }
    catch (Exception e)
    {
      // Any failure, a JSON parse error included, is only printed and no action starts.
      e.printStackTrace();
    }
  }
}
