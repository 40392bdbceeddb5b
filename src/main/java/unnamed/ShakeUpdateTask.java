/*
 * Runnable that fills the shake result card once CShakeActivity holds a shake result. It reads the
 * result's detail for the current shake type, loads pictures through activity.imageDownload at
 * URLs from AppUtil.getLimitedImageUrl, sets the texts, and attaches a click listener that opens
 * the result's first action. It uses the views and image size stored by ShakeLayout, then shows
 * the result layout and clears the shaking flag.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.CShakeActivity;
import com.taltania.lingshi.client1602659.R;

public final class ShakeUpdateTask implements Runnable
{
  final CShakeActivity activity;
  
  public ShakeUpdateTask(CShakeActivity paramCShakeActivity)
  {
    this.activity = paramCShakeActivity;
  }

  @Override
  public final void run()
  {
    // With no result yet the run does nothing and leaves the shaking flag set.
    if (CShakeActivity.getShakeResult(activity) != null)
    {
      // 11: goods, 12: weibo, 18: person, 19: album
      switch(CShakeActivity.getShakeType(activity))
      {
      case 11:
    	  // Goods, person and album pictures pass the image size chosen by ShakeLayout as both
    	  // size arguments, with activity.graybmp as the bitmap argument.
    	  activity.imageDownload.loadImage(activity, AppUtil.getLimitedImageUrl(activity, CShakeActivity.getShakeResult(activity).detail.goods.picUrl, CShakeActivity.getImageSize(activity), CShakeActivity.getImageSize(activity)), CShakeActivity.getGoodsPic(activity), activity.graybmp, 0, 0, null, 0);
    	  CShakeActivity.getGoodsName(activity).setText(CShakeActivity.getShakeResult(activity).detail.goods.name);
    	  // The price is shown after the yuan string, so a price of 12.5 appears as that string
    	  // followed by 12.5.
    	  CShakeActivity.getGoodsPrice(activity).setText(activity.getString(R.string.yuan) + CShakeActivity.getShakeResult(activity).detail.goods.price);
    	  // setOnClickListener replaces any earlier listener, so repeated runs leave a single
    	  // handler on each card.
    	  CShakeActivity.getGoodsInfo(activity).setOnClickListener(new ShakeMainClickListener(this));
    	  break;
      case 12:
    	  // The weibo avatar uses a fixed size of 32dp and graybmp32 instead of the stored image
    	  // size.
    	  int size = DensityUtil.dipToPx(activity, 32.0f);
    	  activity.imageDownload.loadImage(activity, AppUtil.getLimitedImageUrl(activity, CShakeActivity.getShakeResult(activity).detail.weibo.avatarUrl, size, size), CShakeActivity.getWeiboAvatar(activity), activity.graybmp32, 0, 0, null, 0);
    	  // A colon follows the name, so the name abc shows as abc:.
    	  CShakeActivity.getWeiboName(activity).setText(CShakeActivity.getShakeResult(activity).detail.weibo.name+":");
    	  CShakeActivity.getWeiboText(activity).setText(CShakeActivity.getShakeResult(activity).detail.weibo.text);
    	  // An empty picUrl hides the weibo picture and skips its download. picUrl must not be
    	  // null, because equals is called on it.
    	  if (!CShakeActivity.getShakeResult(activity).detail.weibo.picUrl.equals(""))
          {
    		  CShakeActivity.getWeiboPic(activity).setVisibility(View.VISIBLE);
    		  activity.imageDownload.loadImage(activity, AppUtil.getLimitedImageUrl(activity, CShakeActivity.getShakeResult(activity).detail.weibo.picUrl, CShakeActivity.getImageSize(activity), CShakeActivity.getImageSize(activity)), CShakeActivity.getWeiboPic(activity), activity.graybmp, 0, 0, null, 0);
          }
          else
          {
        	  CShakeActivity.getWeiboPic(activity).setVisibility(View.GONE);
          }
    	  CShakeActivity.getWeiboInfo(activity).setOnClickListener(new ShakeWeiboClickListener(this));
    	  break;
      case 18:
    	  activity.imageDownload.loadImage(activity, AppUtil.getLimitedImageUrl(activity, CShakeActivity.getShakeResult(activity).detail.person.avatarUrl, CShakeActivity.getImageSize(activity), CShakeActivity.getImageSize(activity)), CShakeActivity.getPersonAvatar(activity), activity.graybmp, 0, 0, null, 0);
    	  CShakeActivity.getPersonName(activity).setText(CShakeActivity.getShakeResult(activity).detail.person.name);
    	  // A true male flag selects the male icon; false selects the female icon.
    	  if (CShakeActivity.getShakeResult(activity).detail.person.male)
    		  CShakeActivity.getPersonGender(activity).setImageResource(R.drawable.weibo_user_male);
    	  else
    		  CShakeActivity.getPersonGender(activity).setImageResource(R.drawable.weibo_user_female);
    	  CShakeActivity.getPersonLocation(activity).setText(CShakeActivity.getShakeResult(activity).detail.person.location);
    	  CShakeActivity.getPersonDescription(activity).setText(CShakeActivity.getShakeResult(activity).detail.person.description);
    	  CShakeActivity.getPersonInfo(activity).setOnClickListener(new ShakePersonClickListener(this));
    	  break;
      case 19:
    	  // The album picture URL comes from the picUrl of the weibo detail.
    	  activity.imageDownload.loadImage(activity, AppUtil.getLimitedImageUrl(activity, CShakeActivity.getShakeResult(activity).detail.weibo.picUrl, CShakeActivity.getImageSize(activity), CShakeActivity.getImageSize(activity)), CShakeActivity.getAlbumPic(activity), activity.graybmp, 0, 0, null, 0);
          CShakeActivity.getAlbumInfo(activity).setOnClickListener(new ShakeAlbumClickListener(this));
    	  break;
      }
      // Every shake type that has a result, including one outside 11, 12, 18 and 19 that fills
      // nothing, still shows the result layout and clears the shaking flag.
      CShakeActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
      CShakeActivity.setShaking(activity,false);
    }
  }
}
