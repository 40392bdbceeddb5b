package com.taltania.lingshi.client1602659.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the image and title views of one item view, stored as its tag.
 */
class ModulePageLayout$GalleryCItemAdapter$ViewHolder
{
  ImageView image;
  TextView text;
  final ModulePageLayout$GalleryCItemAdapter this$1;

  ModulePageLayout$GalleryCItemAdapter$ViewHolder(ModulePageLayout$GalleryCItemAdapter adapter)
  {
    this.this$1 = adapter;
  }
}
