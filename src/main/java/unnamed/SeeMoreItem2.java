/*
 * A list entry that carries only the see-more label text.
 */
package unnamed;

public final class SeeMoreItem2 extends WeiboItem {
   private static final long serialVersionUID = -8846150665668680502L;

   SeeMoreItem2(String text) {
      this.text = text;
   }
}
