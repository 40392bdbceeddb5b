/*
 * Parses a commodity page body. Each of its four parts is built from its key or, when the key is
 * absent, from a fresh empty JSON object, so that part's own defaults apply.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The body of a commodity's page: the goods (item), the latest remark, the goods-info button,
 * the shop and related goods. item, remark, goodsInfo and shop always exist, with "" texts when
 * the page lacks them.
 */
public final class DetailPageData implements Serializable {
	private static final long serialVersionUID = 1L;
	public PromotionItem item;
	public GoodsRemark remark;
	public ButtonAction goodsInfo;
	public ShopDetails shop;
	public ArrayList<RelatedGoodsItem> relatedGoods = new ArrayList<RelatedGoodsItem>();

	public DetailPageData(JsonObject json) throws ApiException {
		// new JsonObject("{}") gives each part constructor an object with no keys rather than
		// null.
		item = new PromotionItem(json.has("Item") ? json.getObject("Item") : new JsonObject("{}"));
		remark = new GoodsRemark(json.has("Remark") ? json.getObject("Remark") : new JsonObject("{}"));
		goodsInfo = new ButtonAction(json.has("GoodsInfo") ? json.getObject("GoodsInfo") : new JsonObject("{}"));
		shop = new ShopDetails(json.has("Shop") ? json.getObject("Shop") : new JsonObject("{}"));
		// relatedGoods is the one part left empty rather than defaulted when its key is missing.
		if (json.has("RelatedGoods")) {
			JsonArray array = json.getArray("RelatedGoods");
			for (int i = 0; i < array.items.size(); i++)
				relatedGoods.add(new RelatedGoodsItem(array.getObject(i)));
		}
	}
}
