/*
 * Binds a list of WeiboItem2 entries to person detail rows. getView reuses a recycled row when its
 * tag holds a PersonViewHolder; otherwise it inflates a fresh row and caches its child views. Each
 * field is then shown or hidden depending on whether its string is empty. Images load through the
 * activity's downloader, with the activity's gray bitmap as placeholder. A row shows its own
 * picture, or a retweet block with the retweet's counts, or neither; touch, click and background
 * are reset on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.PersonDetailPageActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.ArrayList;

public final class PersonWeiboAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    /**
     * Each entry is cast to WeiboItem2 in getView, and null entries are allowed.
     */
    private ArrayList items;
    private PersonDetailPageActivity activity;
    /**
     * Package-visible so the row and image click listeners can start activities from it.
     */
    Context context;
    
    PersonWeiboAdapter(PersonDetailPageActivity activity, Context context, ArrayList items){
        super();
        this.activity = activity;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }
    
    public final Object getItem(int position) {
        return items.get(position);
    }
    
    public final long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the item.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        PersonViewHolder holder;
        
        final WeiboItem2 item = (WeiboItem2)items.get(position);
        // Null entries are not bound: the convertView passed in is returned as is, or an empty row.
        if(item == null){
            return view != null ? view : inflater.inflate(R.layout.detailpage_weiboperson_item, null);
        }else{
	        // A recycled view is kept only when its tag is a PersonViewHolder. A row returned for
	        // a null item carries no tag, so it gets replaced by a fresh inflation.
	        if(view==null || (view.getTag()==null || !(view.getTag() instanceof PersonViewHolder))){
	        	holder = new PersonViewHolder();
	            view = inflater.inflate(R.layout.detailpage_weiboperson_item, null);
				
	            holder.avatar = (ImageView)view.findViewById(R.id.avatar);
	            holder.name = (TextView)view.findViewById(R.id.name);
	            holder.content = (TextView)view.findViewById(R.id.Content);
	            holder.picture = (ImageView)view.findViewById(R.id.Picture);
	            holder.reTweet = (RelativeLayout)view.findViewById(R.id.reTweet);
	            holder.reTweetName = (TextView)view.findViewById(R.id.reTweetName);
	            holder.reTweetContent = (TextView)view.findViewById(R.id.reTweetContent);
	            holder.reTweetPicture = (ImageView)view.findViewById(R.id.reTweetPicture);
	            holder.createTime = (TextView)view.findViewById(R.id.CreateTime);
	            holder.commentNumber = (TextView)view.findViewById(R.id.CommentNumber);
	            holder.forwardNumber = (TextView)view.findViewById(R.id.ForwardNumber);
	            
	            // The holder stored in the tag is what lets the next bind of this view skip the
	            // lookups.
	            view.setTag(holder);
	        }else{
	            holder = (PersonViewHolder)view.getTag();
	        }

	        // Every field is explicitly shown or hidden because a recycled row keeps the
	        // visibility left by its previous item.
	        if(!item.avatar.equals("")){
				holder.avatar.setVisibility(View.VISIBLE);
				// The avatar is requested as a 32dp square converted to pixels, passed as both the
				// width and height limits.
				int _w = DensityUtil.dipToPx(context, 32.0F);
				activity.imageDownload.loadImage(context, AppUtil.getLimitedImageUrl(context, item.avatar, _w, _w), holder.avatar, activity.graybmp, 0, 0, null, 0);
			}else{
			    holder.avatar.setVisibility(View.GONE);
			}
	    
	        if(!item.name.equals("")){
				holder.name.setVisibility(View.VISIBLE);
			    holder.name.setText(item.name);
			}else{
			    holder.name.setVisibility(View.GONE);
			} 
	    
	        if(!item.content.equals("")){
				holder.content.setVisibility(View.VISIBLE);
			    holder.content.setText(item.content);
			}else{
			    holder.content.setVisibility(View.GONE);
			}

	        // 转发的评论数和转发数只在显示转发时写出
	        holder.commentNumber.setText("");
	        holder.forwardNumber.setText("");
	        // The row's own picture takes precedence: when it is present, the retweet block is
	        // hidden even if item.reTweet is set.
	        if(!item.picture.equals("")){
	        	holder.picture.setVisibility(View.VISIBLE);
				holder.reTweet.setVisibility(View.GONE);
			    int _w = DensityUtil.dipToPx(context, 150.0F);
				activity.imageDownload.loadImage(context, AppUtil.getLimitedImageUrl(context, item.picture, _w, _w), holder.picture, activity.graybmp, 0, 0, null, 0);
			    // A new listener is set on each bind so a tap opens this item's picture, not the
			    // one the recycled row showed before.
			    holder.picture.setOnClickListener(new WeiboImageClickListener2(this, item));
			}else{
				// With neither a picture nor a retweet, both media areas are hidden and the counts
				// stay blank from the reset above.
				if(item.reTweet == null){
					holder.reTweet.setVisibility(View.GONE);
			        holder.picture.setVisibility(View.GONE);
				}else{
				    holder.reTweet.setVisibility(View.VISIBLE);
				    holder.picture.setVisibility(View.GONE);

				    if(item.reTweet != null){
				        ReTweetItem reTweet = item.reTweet;

				        if(!reTweet.name.equals("")){
							holder.reTweetName.setVisibility(View.VISIBLE);
						    holder.reTweetName.setText(reTweet.name);
						}else{
						    holder.reTweetName.setVisibility(View.GONE);
						} 
			    
				        if(!reTweet.content.equals("")){
							holder.reTweetContent.setVisibility(View.VISIBLE);
						    holder.reTweetContent.setText(reTweet.content);
						}else{
						    holder.reTweetContent.setVisibility(View.GONE);
						}

				        // The retweet picture is limited to the same 150dp square as the row's own
				        // picture.
				        if(!reTweet.picture.equals("")){
				        	holder.reTweetPicture.setVisibility(View.VISIBLE);
				        	int _w = DensityUtil.dipToPx(context, 150.0F);
							activity.imageDownload.loadImage(context, AppUtil.getLimitedImageUrl(context, reTweet.picture, _w, _w), holder.reTweetPicture, activity.graybmp, 0, 0, null, 0);
						    // The listener is rebound on every bind so it carries this retweet,
						    // not one from an earlier item.
						    holder.reTweetPicture.setOnClickListener(new ReTweetImageClickListener(this, reTweet));
						}else{
						    holder.reTweetPicture.setVisibility(View.GONE);
						}

				        // The comment and forward counts come from the retweet and are written
				        // only on this path; other rows clear them above.
				        holder.commentNumber.setText(activity.getString(R.string.comment) + reTweet.commentNumber);
				    	holder.forwardNumber.setText(activity.getString(R.string.forward) + reTweet.forwardNumber);
				    }
				}
			}
			

			// An empty create time hides the field rather than showing blank text.
			if(!item.createTime.equals("")){
	        	holder.createTime.setVisibility(View.VISIBLE);
			    holder.createTime.setText(item.createTime);
			}else{
			    holder.createTime.setVisibility(View.GONE);
			}
	    
			// The background is reset to the normal colour after attaching press feedback, so a
			// recycled row never keeps the pressed colour.
			view.setOnTouchListener(new ListItemTouchListener(this));
	        view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
            
            // Each bind makes the row clickable and attaches a listener for this item's action,
            // replacing the one from any earlier item.
            view.setClickable(true);
            view.setOnClickListener(new ListItemClickListener2(this, item));
        }
        
        return view;
    }
}
