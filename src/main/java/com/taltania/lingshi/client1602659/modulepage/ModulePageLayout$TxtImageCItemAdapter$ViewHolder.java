package com.taltania.lingshi.client1602659.modulepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's child views; view is only set when a divider is shown.
 */
class ModulePageLayout$TxtImageCItemAdapter$ViewHolder
{
  TextView adddate;
  ImageView imgview;
  TextView summary;
  TextView title;
  View view;
  final ModulePageLayout$TxtImageCItemAdapter adapter;

  ModulePageLayout$TxtImageCItemAdapter$ViewHolder(ModulePageLayout$TxtImageCItemAdapter paramTxtImageCItemAdapter)
  {
    this.adapter = paramTxtImageCItemAdapter;
  }
}
