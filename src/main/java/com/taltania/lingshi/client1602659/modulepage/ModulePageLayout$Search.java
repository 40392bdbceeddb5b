package com.taltania.lingshi.client1602659.modulepage;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;

/**
 * text holds the query that ModulePageLayout$4 puts into the style's search URL.
 */
class ModulePageLayout$Search extends LinearLayout
{
  final ModulePageLayout this$0;
  TextView button;
  EditText text;

  public ModulePageLayout$Search(ModulePageLayout layout, Context context)
  {
    super(context);
    this.this$0 = layout;
    inflate(context, R.layout.module_search, this);
    this.text = ((EditText)findViewById(R.id.modulesearch_text));
    this.button = ((TextView)findViewById(R.id.modulesearch_btn));
  }
}
