/*
 * Feeds the detail page's comment or forward list from a shared list of WeiboItem entries. Entries
 * with empty text become comment rows bound through a CommentViewHolder, where avatar and name
 * clicks launch the user's action and the content is rendered by the activity's text-part binder.
 * A SeeMoreItem2 with text becomes a see-more row whose click shows the progress dialog and starts
 * the activity's retry task. The list is held by reference, so entries other code adds to it show
 * up on the next refresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.WeiboDetailPageActivity;

import java.util.ArrayList;

public final class CommentForwardAdapter extends BaseAdapter {
   final WeiboDetailPageActivity activity;
   Context context;
   private LayoutInflater inflater;
   /**
    * Assigned by reference, not copied; WeiboDetailUpdater adds the see-more row straight into
    * this list.
    */
   ArrayList items;

   public CommentForwardAdapter(WeiboDetailPageActivity activity, Context context, ArrayList items) {
      this.activity = activity;
      this.context = context;
      this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.items = items;
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.get(position);
   }

   /**
    * Every row reports id 0, so ids cannot tell rows apart.
    */
   public final long getItemId(int position) {
      return 0L;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      WeiboItem item = (WeiboItem)this.items.get(position);
      View view;
      // A null entry returns the recycled view unchanged, which may itself be null.
      if(item == null) {
         view = convertView;
      } else if(item.text.equals("")) {
         // regular comment or forward entry
         CommentViewHolder holder;
         // Only views tagged with a CommentViewHolder are reused; see-more rows are never tagged,
         // so a recycled see-more view falls through to a fresh inflate.
         if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CommentViewHolder) {
            holder = (CommentViewHolder)convertView.getTag();
            view = convertView;
         } else {
            holder = new CommentViewHolder(this);
            view = this.inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
            holder.avatar = (ImageView)view.findViewById(R.id.avatar);
            holder.name = (TextView)view.findViewById(R.id.name);
            holder.content = (TextView)view.findViewById(R.id.content);
            // The more label stays hidden on comment rows.
            view.findViewById(R.id.more).setVisibility(View.GONE);
            view.setTag(holder);
         }

         if(!item.user.avatarUrl.equals("")) {
            holder.avatar.setVisibility(View.VISIBLE);
            // The avatar is requested square, with one pixel size derived from 32 dp used for both
            // sides.
            int size = DensityUtil.dipToPx(this.context, 32.0F);
            this.activity.imageDownload.loadImage(this.context, AppUtil.getLimitedImageUrl(this.context, item.user.avatarUrl, size, size), holder.avatar, this.activity.graybmp, 0, 0, null, 0);
            // A new listener is set on every bind, so a reused row's avatar opens the user of the
            // current item rather than the one it showed before.
            holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, item));
         } else {
            holder.avatar.setVisibility(View.GONE);
         }

         if(!item.user.name.equals("")) {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(item.user.name);
            holder.name.setOnClickListener(new CommentNameClickListener(this, item));
         } else {
            holder.name.setVisibility(View.GONE);
         }

         // Null or empty content parts hide the content view, so a reused row shows no text left
         // over from its previous item.
         if(item.contentParts != null && item.contentParts.size() != 0) {
            holder.content.setVisibility(View.VISIBLE);
            WeiboDetailPageActivity.bindTextParts(this.activity, item.contentParts, holder.content);
         } else {
            holder.content.setVisibility(View.GONE);
         }
      } else if(item instanceof SeeMoreItem2) {
         // Always inflated fresh and left untagged, reusing the comment layout with only the more
         // label shown.
         view = this.inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
         TextView moreView = (TextView)view.findViewById(R.id.more);
         moreView.setTextColor(this.activity.getResources().getColor(R.color.listsummarycolor));
         moreView.setVisibility(View.VISIBLE);
         view.findViewById(R.id.avatar).setVisibility(View.GONE);
         view.findViewById(R.id.name).setVisibility(View.GONE);
         view.findViewById(R.id.content).setVisibility(View.GONE);
         moreView.setText(item.text);
         view.setOnClickListener(new RetryLoadClickListener(this));
      } else {
         // Any other item with text falls back to the recycled view.
         view = convertView;
      }

      return view;
   }
}
