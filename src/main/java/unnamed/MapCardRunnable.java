/*
 * Fills the map card screen from the activity's card. It loads the card image sized to the given
 * width and height, passing graybmp along, and sets the title, subtitle, description and phone
 * texts. It also wires the dial button to CallClickListener and sets the page title to the card
 * title.
 */
package unnamed;

import com.taltania.lingshi.client1602659.MapCardActivity;

public final class MapCardRunnable implements Runnable {
  final MapCardActivity activity;
  private int width;
  private int height;
  
  public MapCardRunnable(MapCardActivity activity , int w, int h) {
    this.activity = activity;
    this.width = w;
    this.height = h;
  }

  @Override
  public final void run() {
    // AppUtil.getLimitedImageUrl builds the requested image URL from the card's imageUrl and this
    // runnable's width and height.
    activity.imageDownload.loadImage(
        activity,
        AppUtil.getLimitedImageUrl(this.activity, MapCardActivity.getCard(this.activity).imageUrl,
            this.width, this.height), MapCardActivity.getImageView(this.activity),
        this.activity.graybmp, 0, 0, null, 0);
    
    // These calls update views, so run must execute on the main thread.
    MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(this.activity).title);
    MapCardActivity.getSubtitleView(this.activity).setText(MapCardActivity.getCard(this.activity).subtitle);
    MapCardActivity.getDescriptionView(this.activity).setText(MapCardActivity.getCard(this.activity).description);
    MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);

    // 请求拨号
    MapCardActivity.getDialButton(this.activity).setOnClickListener(new CallClickListener(this));

    // 初始化菜单控件对应的数据集实例
    activity.menuBar.setlistAdapter(this.activity, null);

    // 改变页面标题
    activity.titleText.setText(MapCardActivity.getCard(this.activity).title);
  }
}
