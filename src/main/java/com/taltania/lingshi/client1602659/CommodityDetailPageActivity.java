/*
 * Shows one commodity and the actions on it. onCreate builds the load task before
 * CommodityDetailView, which wires its views back in through the static setters. The loaded
 * ContentPage, the picture list and the item, remark, goods-info and shop actions arrive the same
 * way from the load side. applyPageData posts DetailPageUpdater to the UI thread to fill the
 * views, and showError ends a failed load with a choice dialog. handleClick closes the menu bar
 * before a tap opens anything.
 */
package com.taltania.lingshi.client1602659;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CommodityDetailLoadTask;
import unnamed.CommodityDetailView;
import unnamed.ContentPage;
import unnamed.DetailPageData;
import unnamed.DetailPageUpdater;
import unnamed.OptionDialogClickListener;
import unnamed.PageResult;

/**
 * A commodity's page (type 2, UIControl 2): its first picture (a tap opens the album of all),
 * title, prices, fee, volume and deadline, the buy and goods-info buttons, the latest remark, the
 * shop and related goods. Inside ContentActivityGroup ("InnerMode") the group's bars are used.
 */
public class CommodityDetailPageActivity extends BaseActivity {
	/** The related goods of the loaded page, read by RelatedGoodsAdapter. */
	public ArrayList relatedGoods = new ArrayList();

	/**
	 * False unless setInnerMode sets it; when true, the group's bars stand in for this screen's
	 * own.
	 */
	private boolean innerMode = false;
	/**
	 * Marks a load in progress; set through setLoading and cleared by showError before its dialog
	 * shows, so no load counts as running when a choice is made.
	 */
	private boolean loading = false;
	/**
	 * The item the page is opened for, passed in through setItem.
	 */
	private ActionItem item;
	private ContentPage page;
	/**
	 * Built once in onCreate, so getLoadTask returns the same instance every time.
	 */
	private CommodityDetailLoadTask loadTask;
	/**
	 * These four actions stay null until their setters run after a load.
	 */
	private ActionItem itemAction;
	private ActionItem remarkAction;
	private ActionItem goodsInfoAction;
	private ActionItem shopAction;
	/**
	 * Picture addresses of the commodity: the first is shown in goodsPicture, and all of them make
	 * up the album.
	 */
	private String[] picList;

	private MyScrollView scrollView;
	private ImageView goodsPicture;
	private TextView itemTitleView;
	private TextView promotionNameView;
	private TextView promotionPriceView;
	private TextView originalPriceView;
	private TextView expressFeeView;
	private TextView volumeView;
	private TextView deadlineView;
	private RelativeLayout buyGoodsLayout;
	private TextView buyGoodsTextView;
	private RelativeLayout remarkLayout;
	private TextView remarkTextView;
	private TextView remarkUserNameView;
	private TextView remarkUserTimeView;
	private RelativeLayout goodsInfoLayout;
	private TextView goodsInfoTextView;
	private RelativeLayout ownerShopLayout;
	private ImageView shopLogoView;
	private TextView shopNameView;
	private ImageView shopScoreView;
	private TextView gotoShopButton;
	private RelativeLayout relateLayout;
	private GridView relateGoodsGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		// The task exists before CommodityDetailView is built, so getLoadTask never returns null
		// while the layout is being wired.
		loadTask = new CommodityDetailLoadTask(this);
		mainview.removeAllViews();
		// The view receives this activity both as its Context and as the screen it is built for.
		mainview.addView(new CommodityDetailView(this, this));
	}

	/** Fills the page from the loaded commodity, on the UI thread. */
	public static void applyPageData(CommodityDetailPageActivity a, DetailPageData data) {
		// Posting on the handler lets a load thread call this; the updater also receives the
		// activity twice.
		a.handler.post(new DetailPageUpdater(a, data, a));
	}

	/** A failed load: the server's message with its actions, reload (unless barred) and cancel. */
	public static void showError(CommodityDetailPageActivity a, PageResult result) {
		a.loading = false;
		// The spinner closes before the failure dialog opens, so the dialog is not hidden under
		// it.
		a.progressDialog.dismiss();
		// The lambda builds the listener from the same item array the dialog shows, so a picked
		// index maps onto those labels, reload and cancel included.
		a.failureDialog(result, R.string.reload, R.string.cancel,
				items -> new OptionDialogClickListener(a, result, items)).show();
	}

	/** Before a tap on the page opens anything: the open menu bar closes. */
	public static void handleClick(CommodityDetailPageActivity a) {
		// Only hides the menu bar; the opening itself is left to the caller.
		a.menuBar.hide();
	}

	public static ActionItem getItem(CommodityDetailPageActivity a) {
		return a.item;
	}

	public static void setItem(CommodityDetailPageActivity a, ActionItem item) {
		a.item = item;
	}

	/**
	 * The loaded page, null until setPage runs.
	 */
	public static ContentPage getPage(CommodityDetailPageActivity a) {
		return a.page;
	}

	public static void setPage(CommodityDetailPageActivity a, ContentPage page) {
		a.page = page;
	}

	public static CommodityDetailLoadTask getLoadTask(CommodityDetailPageActivity a) {
		return a.loadTask;
	}

	public static boolean isLoading(CommodityDetailPageActivity a) {
		return a.loading;
	}

	public static void setLoading(CommodityDetailPageActivity a, boolean loading) {
		a.loading = loading;
	}

	/**
	 * Read by the other classes to choose between the group's bars and this screen's own.
	 */
	public static boolean isInnerMode(CommodityDetailPageActivity a) {
		return a.innerMode;
	}

	public static void setInnerMode(CommodityDetailPageActivity a, boolean innerMode) {
		a.innerMode = innerMode;
	}

	public static ActionItem getItemAction(CommodityDetailPageActivity a) {
		return a.itemAction;
	}

	public static void setItemAction(CommodityDetailPageActivity a, ActionItem action) {
		a.itemAction = action;
	}

	public static ActionItem getRemarkAction(CommodityDetailPageActivity a) {
		return a.remarkAction;
	}

	public static void setRemarkAction(CommodityDetailPageActivity a, ActionItem action) {
		a.remarkAction = action;
	}

	public static ActionItem getGoodsInfoAction(CommodityDetailPageActivity a) {
		return a.goodsInfoAction;
	}

	public static void setGoodsInfoAction(CommodityDetailPageActivity a, ActionItem action) {
		a.goodsInfoAction = action;
	}

	public static ActionItem getShopAction(CommodityDetailPageActivity a) {
		return a.shopAction;
	}

	public static void setShopAction(CommodityDetailPageActivity a, ActionItem action) {
		a.shopAction = action;
	}

	/**
	 * The array the caller gets is the stored one itself; setPicList keeps the reference it is
	 * given.
	 */
	public static String[] getPicList(CommodityDetailPageActivity a) {
		return a.picList;
	}

	public static void setPicList(CommodityDetailPageActivity a, String[] picList) {
		a.picList = picList;
	}

	/**
	 * Every view field from here to the end stays null until its setter is called.
	 */
	public static MyScrollView getScrollView(CommodityDetailPageActivity a) {
		return a.scrollView;
	}

	public static void setScrollView(CommodityDetailPageActivity a, MyScrollView view) {
		a.scrollView = view;
	}

	/**
	 * The first picture of picList is shown here; a tap on it opens the album of all of them.
	 */
	public static ImageView getGoodsPicture(CommodityDetailPageActivity a) {
		return a.goodsPicture;
	}

	public static void setGoodsPicture(CommodityDetailPageActivity a, ImageView view) {
		a.goodsPicture = view;
	}

	public static TextView getItemTitleView(CommodityDetailPageActivity a) {
		return a.itemTitleView;
	}

	public static void setItemTitleView(CommodityDetailPageActivity a, TextView view) {
		a.itemTitleView = view;
	}

	public static TextView getPromotionNameView(CommodityDetailPageActivity a) {
		return a.promotionNameView;
	}

	public static void setPromotionNameView(CommodityDetailPageActivity a, TextView view) {
		a.promotionNameView = view;
	}

	public static TextView getPromotionPriceView(CommodityDetailPageActivity a) {
		return a.promotionPriceView;
	}

	public static void setPromotionPriceView(CommodityDetailPageActivity a, TextView view) {
		a.promotionPriceView = view;
	}

	public static TextView getOriginalPriceView(CommodityDetailPageActivity a) {
		return a.originalPriceView;
	}

	public static void setOriginalPriceView(CommodityDetailPageActivity a, TextView view) {
		a.originalPriceView = view;
	}

	public static TextView getExpressFeeView(CommodityDetailPageActivity a) {
		return a.expressFeeView;
	}

	public static void setExpressFeeView(CommodityDetailPageActivity a, TextView view) {
		a.expressFeeView = view;
	}

	public static TextView getVolumeView(CommodityDetailPageActivity a) {
		return a.volumeView;
	}

	public static void setVolumeView(CommodityDetailPageActivity a, TextView view) {
		a.volumeView = view;
	}

	public static TextView getDeadlineView(CommodityDetailPageActivity a) {
		return a.deadlineView;
	}

	public static void setDeadlineView(CommodityDetailPageActivity a, TextView view) {
		a.deadlineView = view;
	}

	public static RelativeLayout getBuyGoodsLayout(CommodityDetailPageActivity a) {
		return a.buyGoodsLayout;
	}

	public static void setBuyGoodsLayout(CommodityDetailPageActivity a, RelativeLayout view) {
		a.buyGoodsLayout = view;
	}

	/**
	 * The text on the buy button, kept apart from its layout so it can be changed after a load.
	 */
	public static TextView getBuyGoodsTextView(CommodityDetailPageActivity a) {
		return a.buyGoodsTextView;
	}

	public static void setBuyGoodsTextView(CommodityDetailPageActivity a, TextView view) {
		a.buyGoodsTextView = view;
	}

	public static RelativeLayout getRemarkLayout(CommodityDetailPageActivity a) {
		return a.remarkLayout;
	}

	public static void setRemarkLayout(CommodityDetailPageActivity a, RelativeLayout view) {
		a.remarkLayout = view;
	}

	public static TextView getRemarkTextView(CommodityDetailPageActivity a) {
		return a.remarkTextView;
	}

	public static void setRemarkTextView(CommodityDetailPageActivity a, TextView view) {
		a.remarkTextView = view;
	}

	public static TextView getRemarkUserNameView(CommodityDetailPageActivity a) {
		return a.remarkUserNameView;
	}

	public static void setRemarkUserNameView(CommodityDetailPageActivity a, TextView view) {
		a.remarkUserNameView = view;
	}

	public static TextView getRemarkUserTimeView(CommodityDetailPageActivity a) {
		return a.remarkUserTimeView;
	}

	public static void setRemarkUserTimeView(CommodityDetailPageActivity a, TextView view) {
		a.remarkUserTimeView = view;
	}

	public static RelativeLayout getGoodsInfoLayout(CommodityDetailPageActivity a) {
		return a.goodsInfoLayout;
	}

	public static void setGoodsInfoLayout(CommodityDetailPageActivity a, RelativeLayout view) {
		a.goodsInfoLayout = view;
	}

	public static TextView getGoodsInfoTextView(CommodityDetailPageActivity a) {
		return a.goodsInfoTextView;
	}

	public static void setGoodsInfoTextView(CommodityDetailPageActivity a, TextView view) {
		a.goodsInfoTextView = view;
	}

	public static RelativeLayout getOwnerShopLayout(CommodityDetailPageActivity a) {
		return a.ownerShopLayout;
	}

	public static void setOwnerShopLayout(CommodityDetailPageActivity a, RelativeLayout view) {
		a.ownerShopLayout = view;
	}

	public static ImageView getShopLogoView(CommodityDetailPageActivity a) {
		return a.shopLogoView;
	}

	public static void setShopLogoView(CommodityDetailPageActivity a, ImageView view) {
		a.shopLogoView = view;
	}

	public static TextView getShopNameView(CommodityDetailPageActivity a) {
		return a.shopNameView;
	}

	public static void setShopNameView(CommodityDetailPageActivity a, TextView view) {
		a.shopNameView = view;
	}

	public static ImageView getShopScoreView(CommodityDetailPageActivity a) {
		return a.shopScoreView;
	}

	public static void setShopScoreView(CommodityDetailPageActivity a, ImageView view) {
		a.shopScoreView = view;
	}

	/**
	 * A TextView serves as the go-to-shop button.
	 */
	public static TextView getGotoShopButton(CommodityDetailPageActivity a) {
		return a.gotoShopButton;
	}

	public static void setGotoShopButton(CommodityDetailPageActivity a, TextView view) {
		a.gotoShopButton = view;
	}

	public static RelativeLayout getRelateLayout(CommodityDetailPageActivity a) {
		return a.relateLayout;
	}

	public static void setRelateLayout(CommodityDetailPageActivity a, RelativeLayout view) {
		a.relateLayout = view;
	}

	/**
	 * RelatedGoodsAdapter reads relatedGoods, the list of the related goods shown in this grid.
	 */
	public static GridView getRelateGoodsGrid(CommodityDetailPageActivity a) {
		return a.relateGoodsGrid;
	}

	public static void setRelateGoodsGrid(CommodityDetailPageActivity a, GridView view) {
		a.relateGoodsGrid = view;
	}
}
