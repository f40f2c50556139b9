package com.melvetia.twiproverbs;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import app.callback2.ResultListener;
import com.android.billingclient.api.n_2;
import com.melvetia.abena.AppBridge;
import com.melvetia.abena.R;
import com.melvetia.abena.social.feature.homepage.friends.FriendRequestAdapter;
import com.melvetia.abena.social.utils.SocialUtil;
import com.melvetia.abena.social.utils.adapter.PostAdapter;
import com.melvetia.abena.utils.USSDService;
import common.BaseActivity;
import java.util.ArrayList;
import wardrobe.ClothAdapter;
import wardrobe.ClothAdapterListener;
import wardrobe.ClothItem;
import wardrobe.ClothTabPanel;

/**
 * Activity that is the one callback target for media, animation, wardrobe, social and USSD
 * listeners. loadClothItems below uses only the wardrobe fields.
 */
public class AndroidLauncher extends BaseActivity implements AppBridge, MediaPlayer.OnCompletionListener, ResultListener, Animation.AnimationListener, ClothTabPanel.ProverbActionListener, ClothAdapterListener.ProverbListener, PostAdapter.IUpdateUserReaction, PostAdapter.IAudioPlayback, SocialUtil.IOnCommentAdded, FriendRequestAdapter.IPerformAction, SocialUtil.IOnCommentRepliesAdded, USSDService.UssdCallback, n_2 {
	
	/**
	 * Holds the saved "avatar" key that loadClothItems reads on every call.
	 */
	SharedPreferences prefs;
	/**
	 * Gets only a change signal after each refill, never the list itself, so it has to read its
	 * data from clothItems.
	 */
	ClothAdapter adapter;
	/**
	 * Overwritten on every load with the stored key or its default. It holds the avatar of the
	 * last load, not the last selection.
	 */
	String avatarName;
	/**
	 * Resolves the free and vip labels anew on each load, so labels follow the configuration in
	 * effect at that call.
	 */
	Resources resources;
	/**
	 * Cleared and refilled in place, never reassigned here, so an earlier reference to this list
	 * sees the new contents. It must be non-null before the first load, or clear() throws
	 * NullPointerException.
	 */
	ArrayList<ClothItem> clothItems;
	int value;

	// Fills the cloth list for the saved avatar and refreshes the adapter on the UI thread.
	public void loadClothItems() {
		// When nothing is saved under "avatar", the default "black_in_cloth" matches the first
		// case and yields its 20-item list. Matching uses String.equals, so it is exact and
		// case-sensitive. A stored value with another spelling or case matches no case.
		avatarName = prefs.getString("avatar", "black_in_cloth");
		
		// Clearing first means a second call does not duplicate items. There is no default branch,
		// so an unrecognised avatar name leaves the list empty rather than keeping the previous
		// avatar's clothes.
		clothItems.clear();
		
		// Each run of stacked case labels shares one list. The colour variants of an avatar, such
		// as "girl_bag" through "girl_bag_green", get identical items. Near-miss keys match
		// nothing.
		switch (avatarName) {
			// Both keys get the same 20 items. Five are vip: white_kente, kente_three,
			// kente_eight, cloth_pink and cloth_green.
			case "black_in_cloth":
			case "olu_in_cloth":
				// The second argument is a label string from resources, not a flag; every item
				// gets either R.string.free or R.string.vip. Items appear in add order, so moving
				// a line moves the item's position.
				clothItems.add(new ClothItem("kente", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kente_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("white_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("kente_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kente_six", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kente_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kente_ten", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("cloth_pink", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("cloth_green", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("cloth_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("cloth_white", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("cloth_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("cloth_kaftan1", resources.getString(R.string.free)));
				break;
			
			// Five avatar keys share one list of 12 items, and only black_formal_three is vip. The
			// item "black_formal_black" is spelled like one of these avatar keys, but in the list
			// it is only a cloth name.
			case "black_formal":
			case "black_formal_green":
			case "black_formal_black":
			case "black_formal_pink":
			case "black_formal_yellow":
				clothItems.add(new ClothItem("black_formal_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("black_formal_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_white", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_formal_p_pink", resources.getString(R.string.free)));
				break;
			// Five keys share 29 items. Three are vip: bag_white_kente, bag_kente_three and
			// bag_kente_eight.
			case "girl_bag":
			case "girl_bag_yellow":
			case "girl_bag_blue":
			case "girl_bag_pink":
			case "girl_bag_green":
				clothItems.add(new ClothItem("bag_three", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_cloth_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_cloth_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_agbada_gold", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_agbada_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_blue_wrapper", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_white_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("bag_kente_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("bag_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente_six", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("bag_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_kente_ten", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_green_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_white_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("bag_white", resources.getString(R.string.free)));
				break;
			
			// 30 items, 4 vip. The vip set differs from the in-cloth list: here n_short_kente and
			// n_short_kente_four are vip while n_short_kente_three is free.
			case "naija_agbada_short":
			case "olu_naija_agbada_short":
				clothItems.add(new ClothItem("n_green_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_gold_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brightpink_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_green_brown_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_yellow_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brightred_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brown_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_white_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_purple_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_cream_short", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_short_kente_four", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_short_kente_three", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kente_six", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_short_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_short_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_cloth_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_red_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("a_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("a_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("a_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("a_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_short_white", resources.getString(R.string.free)));
				break;
			
			// 27 items against 30 for the short agbada, because this list has no green_brown,
			// yellow or cream entry. The kente entries and their vip marks match the short list:
			// kente, kente_four, kente_six and kente_eight are vip.
			case "naija_agbada_long":
			case "olu_naija_agbada_long":
				clothItems.add(new ClothItem("n_green_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_white_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_purple_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brightred_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brown_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_gold_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_brightpink_long", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_long_kente_four", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_long_kente_three", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kente_six", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_long_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("n_long_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_red_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("al_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("al_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("al_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("al_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("n_long_white", resources.getString(R.string.free)));
				break;
			
			// Matches the single key "black_suit" only. It has 6 items, and black_suit_three is
			// vip.
			case "black_suit":
				clothItems.add(new ClothItem("black_suit_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_suit_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_suit_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("black_suit_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_suit_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_suit_six", resources.getString(R.string.free)));
				break;
			
			// 12 items, and only af_american_two is vip.
			case "african_american":
				clothItems.add(new ClothItem("af_american_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_two", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("af_american_three", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_white", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("af_american_p_pink", resources.getString(R.string.free)));
				break;
			
			// Matches only the exact key "black_bandana"; "black_bandana_simple" has its own case
			// and list. 15 items, 2 vip (six and two). The order starts at four and wraps to one,
			// so positions do not follow the number words.
			case "black_bandana":
				clothItems.add(new ClothItem("black_bandana_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_six", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("black_bandana_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_two", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("black_bandana_three", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_white", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_p_pink", resources.getString(R.string.free)));
				break;
			
			// Four keys share 22 items. Four are vip: curved_green, curved_kente_three,
			// curved_kente_four and curved_kente_eight.
			case "curved_lady":
			case "curved_lady_pink":
			case "curved_lady_green":
			case "curved_lady_yellow":
				clothItems.add(new ClothItem("curved_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_green", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("curved_kente_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("curved_kente_four", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("curved_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_six", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("curved_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kente_ten", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("c_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("c_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("c_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("c_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("curved_white", resources.getString(R.string.free)));
				break;
			
			// 15 items with one vip, black_bandana_five_simple. The plain bandana list marks six
			// and two instead, so vip marks are not shared between the two bandana lists.
			case "black_bandana_simple":
				clothItems.add(new ClothItem("black_bandana_seven_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_four_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_five_simple", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("black_bandana_six_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_one_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_two_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_three_simple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_white", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_bandana_simple_p_pink", resources.getString(R.string.free)));
				break;
			
			// 30 items, 6 vip. Together with african_stylist this is the largest vip count in this
			// method.
			case "african_duuku":
				clothItems.add(new ClothItem("african_duuku_purple", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_casual", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_orange", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_summer", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_cloth_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_cloth_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_agbada_gold", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_agbada_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_white_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_kente_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente_six", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_kente_ten", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_cloth_pink", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_cloth_green", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("duuku_green_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_white_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_cloth_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("ad_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("ad_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("ad_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("ad_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_cloth_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("duuku_cloth_white", resources.getString(R.string.free)));
				break;
			
			// Five keys share 15 items, 3 of them vip. kaftan3 and kaftan1 are vip while kaftan2
			// and kaftan4 are free. The item "black_male_black" is spelled like an avatar key, but
			// here it is only a cloth name.
			case "black_male":
			case "black_male_pink":
			case "black_male_green":
			case "black_male_black":
			case "black_male_yellow":
				clothItems.add(new ClothItem("green_top", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("original", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kaftan3", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("kaftan1", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("kaftan4", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("orange_top", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("red_pant", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("plain_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("b_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("b_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("b_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("b_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_male_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_male_white", resources.getString(R.string.free)));
				break;
			
			// The smallest list: 3 items, with only the last one vip.
			case "black_singlet":
				clothItems.add(new ClothItem("black_singlet_one", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_singlet_two", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("black_singlet_three", resources.getString(R.string.vip)));
				break;
			
			// Four keys share 30 items, 6 vip. The tops are added as 1, 4, 3, 2, and display order
			// follows add order, not the number.
			case "african_stylist":
			case "african_stylist_pink":
			case "african_stylist_green":
			case "african_stylist_yellow":
				clothItems.add(new ClothItem("stylist_top1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_top4", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_top3", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_top2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_kaftan1", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_kaftan2", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_agbada_gold", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_agbada_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente_four", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_white_kente", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_kente_three", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_kente_five", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente_six", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente_seven", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente_eight", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_kente_nine", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_kente_ten", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_pink", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_cloth_green", resources.getString(R.string.vip)));
				clothItems.add(new ClothItem("stylist_green_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_white_agbada", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_red", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("s_p_blue", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("s_p_green", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("s_p_yellow", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("s_p_pink", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_black", resources.getString(R.string.free)));
				clothItems.add(new ClothItem("stylist_cloth_white", resources.getString(R.string.free)));
				break;
		}
		
		// notifyDataSetChanged has to run on the main thread. runOnUiThread runs the task at once
		// when already on it and posts it otherwise. The list itself is filled on the calling
		// thread before this point.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
	}
}
