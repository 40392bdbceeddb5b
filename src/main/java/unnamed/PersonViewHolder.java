/*
 * Caches the child views of one person weibo row, so PersonWeiboAdapter can rebind a recycled row
 * without repeating findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PersonViewHolder{
    
    ImageView avatar;
    TextView name;
    TextView content;
    ImageView picture;
    
    RelativeLayout reTweet;
    TextView reTweetName;
    TextView reTweetContent;
    ImageView reTweetPicture;
    
    TextView createTime;
    TextView commentNumber;
    TextView forwardNumber;

	PersonViewHolder(){}
}
