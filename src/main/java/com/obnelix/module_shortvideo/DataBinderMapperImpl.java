/*
 * Turns a layout resource id of this module, plus an inflated root view, into the matching
 * ViewDataBinding for Android data binding, and answers the reverse questions of which layout a
 * tag string names and what a binding variable id is called. getDataBinder first maps the resource
 * id through layoutIds to a local index from 1 to 51. It then checks that the root view's tag
 * equals the exact "layout/<name>_0" string for that layout before building the binding class.
 * getLayoutId goes from a tag string back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. Each layout therefore appears in three
 * places: layoutIds, a switch case, and InnerLayoutIdLookup, and these must agree on the layout
 * and its tag text.
 */
package com.obnelix.module_shortvideo;

import util.MessageFormatter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnelix.module_shortvideo.databinding.ActUpAllListLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActUpFocusListLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActUpListLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActUpMainLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivityAllScreenBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivityAllScreenItemBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivityMyLikeBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivityMyTaskBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivityPlayListBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivityPlaySearchListBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivityRankBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivitySearchBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivitySearchResultBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivityVideoDetailBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivityVideoVipBindingImpl;
import com.obnelix.module_shortvideo.databinding.ActivityWebBindingImpl;
import com.obnelix.module_shortvideo.databinding.FgmCategoryLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.FgmHomeFocusLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.FgmLikeSecondLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.FgmTagLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.FgmUpHomeLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.FgmUpListLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.FgmUpVideoLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentHomeBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentHomeItemBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentMainHomeBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentRankItemBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentSearchShortVideoListItemBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentSearchVideoListItemBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentShortVideoTopicBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentV4HomeBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentVideoCarefullySelectedBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentVideoListBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentVideoListHomeItemBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentVideoListHomeItemItemBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentVideoListItemBindingImpl;
import com.obnelix.module_shortvideo.databinding.FragmentVideoVipBindingImpl;
import com.obnelix.module_shortvideo.databinding.ItemChooseTypeLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.ItemFgmUpShortVideoBindingImpl;
import com.obnelix.module_shortvideo.databinding.ItemFgmUpVideoBindingImpl;
import com.obnelix.module_shortvideo.databinding.ItemFlexLabelBindingImpl;
import com.obnelix.module_shortvideo.databinding.ItemMyLikeLongVideoBindingImpl;
import com.obnelix.module_shortvideo.databinding.ItemMyLikeShortBindingImpl;
import com.obnelix.module_shortvideo.databinding.ItemTagCategoryRvBindingImpl;
import com.obnelix.module_shortvideo.databinding.ItemTagLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.ItemUpFocusLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.ItemUpListLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.ItemUpsLayoutBindingImpl;
import com.obnelix.module_shortvideo.databinding.LayoutBannerHeadBindingImpl;
import com.obnelix.module_shortvideo.databinding.LayoutBannerHeadTopicBindingImpl;
import com.obnelix.module_shortvideo.databinding.TxtTagLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every lookup reads the static tables below, which are filled once when
 * the class and its nested classes are initialised, so all instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. That
   * lets getDataBinder treat 0 as "not a layout of this module". The 51 constants run 1 to 51
   * without gaps, and each must match both a layoutIds entry and a switch case in getDataBinder.
   */
  final static int LAYOUT_ACTUPALLLISTLAYOUT = 1;

  final static int LAYOUT_ACTUPFOCUSLISTLAYOUT = 2;

  final static int LAYOUT_ACTUPLISTLAYOUT = 3;

  final static int LAYOUT_ACTUPMAINLAYOUT = 4;

  final static int LAYOUT_ACTIVITYALLSCREEN = 5;

  final static int LAYOUT_ACTIVITYALLSCREENITEM = 6;

  final static int LAYOUT_ACTIVITYMYLIKE = 7;

  final static int LAYOUT_ACTIVITYMYTASK = 8;

  final static int LAYOUT_ACTIVITYPLAYLIST = 9;

  final static int LAYOUT_ACTIVITYPLAYSEARCHLIST = 10;

  final static int LAYOUT_ACTIVITYRANK = 11;

  final static int LAYOUT_ACTIVITYSEARCH = 12;

  final static int LAYOUT_ACTIVITYSEARCHRESULT = 13;

  final static int LAYOUT_ACTIVITYVIDEODETAIL = 14;

  final static int LAYOUT_ACTIVITYVIDEOVIP = 15;

  final static int LAYOUT_ACTIVITYWEB = 16;

  final static int LAYOUT_FGMCATEGORYLAYOUT = 17;

  final static int LAYOUT_FGMHOMEFOCUSLAYOUT = 18;

  final static int LAYOUT_FGMLIKESECONDLAYOUT = 19;

  final static int LAYOUT_FGMTAGLAYOUT = 20;

  final static int LAYOUT_FGMUPHOMELAYOUT = 21;

  final static int LAYOUT_FGMUPLISTLAYOUT = 22;

  final static int LAYOUT_FGMUPVIDEOLAYOUT = 23;

  final static int LAYOUT_FRAGMENTHOME = 24;

  final static int LAYOUT_FRAGMENTHOMEITEM = 25;

  final static int LAYOUT_FRAGMENTMAINHOME = 26;

  final static int LAYOUT_FRAGMENTRANKITEM = 27;

  final static int LAYOUT_FRAGMENTSEARCHSHORTVIDEOLISTITEM = 28;

  final static int LAYOUT_FRAGMENTSEARCHVIDEOLISTITEM = 29;

  final static int LAYOUT_FRAGMENTSHORTVIDEOTOPIC = 30;

  final static int LAYOUT_FRAGMENTV4HOME = 31;

  final static int LAYOUT_FRAGMENTVIDEOCAREFULLYSELECTED = 32;

  final static int LAYOUT_FRAGMENTVIDEOLIST = 33;

  final static int LAYOUT_FRAGMENTVIDEOLISTHOMEITEM = 34;

  final static int LAYOUT_FRAGMENTVIDEOLISTHOMEITEMITEM = 35;

  final static int LAYOUT_FRAGMENTVIDEOLISTITEM = 36;

  final static int LAYOUT_FRAGMENTVIDEOVIP = 37;

  final static int LAYOUT_ITEMCHOOSETYPELAYOUT = 38;

  final static int LAYOUT_ITEMFGMUPSHORTVIDEO = 39;

  final static int LAYOUT_ITEMFGMUPVIDEO = 40;

  final static int LAYOUT_ITEMFLEXLABEL = 41;

  final static int LAYOUT_ITEMMYLIKELONGVIDEO = 42;

  final static int LAYOUT_ITEMMYLIKESHORT = 43;

  final static int LAYOUT_ITEMTAGCATEGORYRV = 44;

  final static int LAYOUT_ITEMTAGLAYOUT = 45;

  final static int LAYOUT_ITEMUPFOCUSLAYOUT = 46;

  final static int LAYOUT_ITEMUPLISTLAYOUT = 47;

  final static int LAYOUT_ITEMUPSLAYOUT = 48;

  final static int LAYOUT_LAYOUTBANNERHEAD = 49;

  final static int LAYOUT_LAYOUTBANNERHEADTOPIC = 50;

  final static int LAYOUT_TXTTAGLAYOUT = 51;

  /**
   * Keys are R.layout resource ids and values are the local indices above. The initial capacity of
   * 51 equals the number of entries put in the static block, and the table is only written during
   * class initialisation.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(51);

  static {
    // For example, R.layout.act_up_all_list_layout maps to 1, so getDataBinder later reaches the
    // LAYOUT_ACTUPALLLISTLAYOUT case. The same R.layout id must not be put twice, because a second
    // put would silently replace the first index.
    layoutIds.put(R.layout.act_up_all_list_layout, LAYOUT_ACTUPALLLISTLAYOUT);
    layoutIds.put(R.layout.act_up_focus_list_layout, LAYOUT_ACTUPFOCUSLISTLAYOUT);
    layoutIds.put(R.layout.act_up_list_layout, LAYOUT_ACTUPLISTLAYOUT);
    layoutIds.put(R.layout.act_up_main_layout, LAYOUT_ACTUPMAINLAYOUT);
    layoutIds.put(R.layout.activity_all_screen, LAYOUT_ACTIVITYALLSCREEN);
    layoutIds.put(R.layout.activity_all_screen_item, LAYOUT_ACTIVITYALLSCREENITEM);
    layoutIds.put(R.layout.activity_my_like, LAYOUT_ACTIVITYMYLIKE);
    layoutIds.put(R.layout.activity_my_task, LAYOUT_ACTIVITYMYTASK);
    layoutIds.put(R.layout.activity_play_list, LAYOUT_ACTIVITYPLAYLIST);
    layoutIds.put(R.layout.activity_play_search_list, LAYOUT_ACTIVITYPLAYSEARCHLIST);
    layoutIds.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    layoutIds.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    layoutIds.put(R.layout.activity_video_vip, LAYOUT_ACTIVITYVIDEOVIP);
    layoutIds.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIds.put(R.layout.fgm_category_layout, LAYOUT_FGMCATEGORYLAYOUT);
    layoutIds.put(R.layout.fgm_home_focus_layout, LAYOUT_FGMHOMEFOCUSLAYOUT);
    layoutIds.put(R.layout.fgm_like_second_layout, LAYOUT_FGMLIKESECONDLAYOUT);
    layoutIds.put(R.layout.fgm_tag_layout, LAYOUT_FGMTAGLAYOUT);
    layoutIds.put(R.layout.fgm_up_home_layout, LAYOUT_FGMUPHOMELAYOUT);
    layoutIds.put(R.layout.fgm_up_list_layout, LAYOUT_FGMUPLISTLAYOUT);
    layoutIds.put(R.layout.fgm_up_video_layout, LAYOUT_FGMUPVIDEOLAYOUT);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_home_item, LAYOUT_FRAGMENTHOMEITEM);
    layoutIds.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    layoutIds.put(R.layout.fragment_rank_item, LAYOUT_FRAGMENTRANKITEM);
    layoutIds.put(R.layout.fragment_search_short_video_list_item, LAYOUT_FRAGMENTSEARCHSHORTVIDEOLISTITEM);
    layoutIds.put(R.layout.fragment_search_video_list_item, LAYOUT_FRAGMENTSEARCHVIDEOLISTITEM);
    layoutIds.put(R.layout.fragment_short_video_topic, LAYOUT_FRAGMENTSHORTVIDEOTOPIC);
    layoutIds.put(R.layout.fragment_v4_home, LAYOUT_FRAGMENTV4HOME);
    layoutIds.put(R.layout.fragment_video_carefully_selected, LAYOUT_FRAGMENTVIDEOCAREFULLYSELECTED);
    layoutIds.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    layoutIds.put(R.layout.fragment_video_list_home_item, LAYOUT_FRAGMENTVIDEOLISTHOMEITEM);
    layoutIds.put(R.layout.fragment_video_list_home_item_item, LAYOUT_FRAGMENTVIDEOLISTHOMEITEMITEM);
    layoutIds.put(R.layout.fragment_video_list_item, LAYOUT_FRAGMENTVIDEOLISTITEM);
    layoutIds.put(R.layout.fragment_video_vip, LAYOUT_FRAGMENTVIDEOVIP);
    layoutIds.put(R.layout.item_choose_type_layout, LAYOUT_ITEMCHOOSETYPELAYOUT);
    layoutIds.put(R.layout.item_fgm_up_short_video, LAYOUT_ITEMFGMUPSHORTVIDEO);
    layoutIds.put(R.layout.item_fgm_up_video, LAYOUT_ITEMFGMUPVIDEO);
    layoutIds.put(R.layout.item_flex_label, LAYOUT_ITEMFLEXLABEL);
    layoutIds.put(R.layout.item_my_like_long_video, LAYOUT_ITEMMYLIKELONGVIDEO);
    layoutIds.put(R.layout.item_my_like_short, LAYOUT_ITEMMYLIKESHORT);
    layoutIds.put(R.layout.item_tag_category_rv, LAYOUT_ITEMTAGCATEGORYRV);
    layoutIds.put(R.layout.item_tag_layout, LAYOUT_ITEMTAGLAYOUT);
    layoutIds.put(R.layout.item_up_focus_layout, LAYOUT_ITEMUPFOCUSLAYOUT);
    layoutIds.put(R.layout.item_up_list_layout, LAYOUT_ITEMUPLISTLAYOUT);
    layoutIds.put(R.layout.item_ups_layout, LAYOUT_ITEMUPSLAYOUT);
    layoutIds.put(R.layout.layout_banner_head, LAYOUT_LAYOUTBANNERHEAD);
    layoutIds.put(R.layout.layout_banner_head_topic, LAYOUT_LAYOUTBANNERHEADTOPIC);
    // To add a layout, a maintainer needs a new constant, an entry here, a case in getDataBinder
    // with the tag string, and the same tag string in InnerLayoutIdLookup. Missing the entry here
    // makes getDataBinder return null for that layout.
    layoutIds.put(R.layout.txt_tag_layout, LAYOUT_TXTTAGLAYOUT);
  }

  /**
   * Returns a new binding object on every successful call and never caches. The result is null
   * when layoutId is not listed in layoutIds. It throws when the id is listed but the view's tag
   * is null or differs from the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids of other modules or libraries are absent here, so get yields 0. The check below
    // then skips everything and the method ends with null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. Data binding expects it to carry the layout
      // tag string, so a listed layout whose root has no tag is reported by throwing instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one exact tag string. The equals call is made on the string
      // literal, so a tag of another type, or a String with a different name or suffix, fails the
      // test and reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTUPALLLISTLAYOUT: {
          // Worked case: layoutId R.layout.act_up_all_list_layout gives local index 1, and a root
          // tag "layout/act_up_all_list_layout_0" passes this test, so a fresh
          // ActUpAllListLayoutBindingImpl is built from the component and view.
          if ("layout/act_up_all_list_layout_0".equals(tag)) {
            return new ActUpAllListLayoutBindingImpl(component, view);
          }
          // The IllegalArgumentException message is built by MessageFormatter.concat from fixed
          // text naming the expected layout and the tag object actually found. The tag may be of
          // any type here, since only the null case was ruled out above.
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_up_all_list_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTUPFOCUSLISTLAYOUT: {
          if ("layout/act_up_focus_list_layout_0".equals(tag)) {
            return new ActUpFocusListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_up_focus_list_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTUPLISTLAYOUT: {
          if ("layout/act_up_list_layout_0".equals(tag)) {
            return new ActUpListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_up_list_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTUPMAINLAYOUT: {
          if ("layout/act_up_main_layout_0".equals(tag)) {
            return new ActUpMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_up_main_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYALLSCREEN: {
          if ("layout/activity_all_screen_0".equals(tag)) {
            return new ActivityAllScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_all_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYALLSCREENITEM: {
          if ("layout/activity_all_screen_item_0".equals(tag)) {
            return new ActivityAllScreenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_all_screen_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMYLIKE: {
          if ("layout/activity_my_like_0".equals(tag)) {
            return new ActivityMyLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_my_like is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMYTASK: {
          if ("layout/activity_my_task_0".equals(tag)) {
            return new ActivityMyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_my_task is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPLAYLIST: {
          if ("layout/activity_play_list_0".equals(tag)) {
            return new ActivityPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_play_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPLAYSEARCHLIST: {
          if ("layout/activity_play_search_list_0".equals(tag)) {
            return new ActivityPlaySearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_play_search_list is invalid. Received: ", tag));
        }
        // Worked case: R.layout.activity_rank maps to 11 in layoutIds, which selects this branch.
        // Only the tag "layout/activity_rank_0" produces an ActivityRankBindingImpl; any other
        // non-null tag throws.
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_rank is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_search_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIDEODETAIL: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_video_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIDEOVIP: {
          if ("layout/activity_video_vip_0".equals(tag)) {
            return new ActivityVideoVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_video_vip is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_web is invalid. Received: ", tag));
        }
        case  LAYOUT_FGMCATEGORYLAYOUT: {
          if ("layout/fgm_category_layout_0".equals(tag)) {
            return new FgmCategoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_category_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FGMHOMEFOCUSLAYOUT: {
          if ("layout/fgm_home_focus_layout_0".equals(tag)) {
            return new FgmHomeFocusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_home_focus_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FGMLIKESECONDLAYOUT: {
          if ("layout/fgm_like_second_layout_0".equals(tag)) {
            return new FgmLikeSecondLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_like_second_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FGMTAGLAYOUT: {
          if ("layout/fgm_tag_layout_0".equals(tag)) {
            return new FgmTagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_tag_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FGMUPHOMELAYOUT: {
          if ("layout/fgm_up_home_layout_0".equals(tag)) {
            return new FgmUpHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_up_home_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FGMUPLISTLAYOUT: {
          if ("layout/fgm_up_list_layout_0".equals(tag)) {
            return new FgmUpListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_up_list_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FGMUPVIDEOLAYOUT: {
          if ("layout/fgm_up_video_layout_0".equals(tag)) {
            return new FgmUpVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_up_video_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOMEITEM: {
          if ("layout/fragment_home_item_0".equals(tag)) {
            return new FragmentHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_home_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAINHOME: {
          if ("layout/fragment_main_home_0".equals(tag)) {
            return new FragmentMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_main_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRANKITEM: {
          if ("layout/fragment_rank_item_0".equals(tag)) {
            return new FragmentRankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_rank_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHSHORTVIDEOLISTITEM: {
          if ("layout/fragment_search_short_video_list_item_0".equals(tag)) {
            return new FragmentSearchShortVideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_search_short_video_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHVIDEOLISTITEM: {
          if ("layout/fragment_search_video_list_item_0".equals(tag)) {
            return new FragmentSearchVideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_search_video_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSHORTVIDEOTOPIC: {
          if ("layout/fragment_short_video_topic_0".equals(tag)) {
            return new FragmentShortVideoTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_short_video_topic is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTV4HOME: {
          if ("layout/fragment_v4_home_0".equals(tag)) {
            return new FragmentV4HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_v4_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOCAREFULLYSELECTED: {
          if ("layout/fragment_video_carefully_selected_0".equals(tag)) {
            return new FragmentVideoCarefullySelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_video_carefully_selected is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOLIST: {
          if ("layout/fragment_video_list_0".equals(tag)) {
            return new FragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_video_list is invalid. Received: ", tag));
        }
        // This case and the next compare different literals.
        // "layout/fragment_video_list_home_item_item_0" does not equal
        // "layout/fragment_video_list_home_item_0", so a view tagged for one layout cannot be
        // bound as the other even though their names share a prefix.
        case  LAYOUT_FRAGMENTVIDEOLISTHOMEITEM: {
          if ("layout/fragment_video_list_home_item_0".equals(tag)) {
            return new FragmentVideoListHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_video_list_home_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOLISTHOMEITEMITEM: {
          if ("layout/fragment_video_list_home_item_item_0".equals(tag)) {
            return new FragmentVideoListHomeItemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_video_list_home_item_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOLISTITEM: {
          if ("layout/fragment_video_list_item_0".equals(tag)) {
            return new FragmentVideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_video_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOVIP: {
          if ("layout/fragment_video_vip_0".equals(tag)) {
            return new FragmentVideoVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_video_vip is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCHOOSETYPELAYOUT: {
          if ("layout/item_choose_type_layout_0".equals(tag)) {
            return new ItemChooseTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_choose_type_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFGMUPSHORTVIDEO: {
          if ("layout/item_fgm_up_short_video_0".equals(tag)) {
            return new ItemFgmUpShortVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_fgm_up_short_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFGMUPVIDEO: {
          if ("layout/item_fgm_up_video_0".equals(tag)) {
            return new ItemFgmUpVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_fgm_up_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFLEXLABEL: {
          if ("layout/item_flex_label_0".equals(tag)) {
            return new ItemFlexLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_flex_label is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYLIKELONGVIDEO: {
          if ("layout/item_my_like_long_video_0".equals(tag)) {
            return new ItemMyLikeLongVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_my_like_long_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMYLIKESHORT: {
          if ("layout/item_my_like_short_0".equals(tag)) {
            return new ItemMyLikeShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_my_like_short is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTAGCATEGORYRV: {
          if ("layout/item_tag_category_rv_0".equals(tag)) {
            return new ItemTagCategoryRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_tag_category_rv is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTAGLAYOUT: {
          if ("layout/item_tag_layout_0".equals(tag)) {
            return new ItemTagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_tag_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMUPFOCUSLAYOUT: {
          if ("layout/item_up_focus_layout_0".equals(tag)) {
            return new ItemUpFocusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_up_focus_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMUPLISTLAYOUT: {
          if ("layout/item_up_list_layout_0".equals(tag)) {
            return new ItemUpListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_up_list_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMUPSLAYOUT: {
          if ("layout/item_ups_layout_0".equals(tag)) {
            return new ItemUpsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_ups_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBANNERHEAD: {
          if ("layout/layout_banner_head_0".equals(tag)) {
            return new LayoutBannerHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for layout_banner_head is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBANNERHEADTOPIC: {
          if ("layout/layout_banner_head_topic_0".equals(tag)) {
            return new LayoutBannerHeadTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for layout_banner_head_topic is invalid. Received: ", tag));
        }
        // The last case matches constant 51, the highest index in layoutIds. Every index from 1 to
        // 51 has its own case, so every non-zero lookup result lands in exactly one branch of this
        // switch.
        case  LAYOUT_TXTTAGLAYOUT: {
          if ("layout/txt_tag_layout_0".equals(tag)) {
            return new TxtTagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for txt_tag_layout is invalid. Received: ", tag));
        }
      }
    }
    // Only reached when localizedLayoutId is 0, meaning layoutId is not a layout of this module.
    // Every case above either returns a binding or throws, so a listed id never falls through to
    // this line.
    return null;
  }

  /**
   * Handles the multi-root form of the request. For an empty or null array, or for an id outside
   * layoutIds, the method returns null. For a listed id it only requires the first view to carry a
   * tag, throwing when it has none, and then still returns null because no case here builds a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard returns before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string such as "layout/activity_web_0" gives
   * R.layout.activity_web. Both a null tag and an unknown tag give 0, so callers must treat 0 as
   * "no layout of this module".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but there is no null entry, so returning 0 early gives the
    // same result as the lookup below without doing it.
    if (tag == null) {
      return 0;
    }
    // The value is read into an Integer and tested before unboxing. Returning tmpVal directly for
    // a missing key would unbox null and throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads the name registered for a binding variable id. SparseArray.get returns null for keys
   * that were never put, so any id other than 0 or 1 yields null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a fresh list of seven mapper instances on each call. It covers the base adapters
   * library, this module's own mapper, three further project modules, and two further libraries.
   * The initial capacity of 7 matches the number of adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list includes a new instance of this same class, so lookups against the returned list
    // can reach this module's layouts alongside those of the dependencies.
    result.add(new com.obnelix.module_shortvideo.DataBinderMapperImpl());
    result.add(new com.obnelix.lib_common.DataBinderMapperImpl());
    result.add(new com.obnelix.lib_resource.DataBinderMapperImpl());
    result.add(new com.obnelix.module_main.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names. Only two ids, 0 and 1, are registered, and the
   * capacity of 2 matches that count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is registered under "_all" and id 1 under "m". convertBrIdToString returns exactly
      // these strings, and nothing else is ever added after class initialisation.
      sKeys.put(0, "_all");
      sKeys.put(1, "m");
    }
  }

  /**
   * Maps the tag strings that getDataBinder compares against back to R.layout ids, feeding
   * getLayoutId. The 51 keys correspond one to one with the 51 entries in layoutIds.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key here must be character-for-character the literal used in the matching
      // getDataBinder case. If the two differ, getLayoutId and getDataBinder disagree about which
      // tag belongs to a layout.
      sKeys.put("layout/act_up_all_list_layout_0", R.layout.act_up_all_list_layout);
      sKeys.put("layout/act_up_focus_list_layout_0", R.layout.act_up_focus_list_layout);
      sKeys.put("layout/act_up_list_layout_0", R.layout.act_up_list_layout);
      sKeys.put("layout/act_up_main_layout_0", R.layout.act_up_main_layout);
      sKeys.put("layout/activity_all_screen_0", R.layout.activity_all_screen);
      sKeys.put("layout/activity_all_screen_item_0", R.layout.activity_all_screen_item);
      sKeys.put("layout/activity_my_like_0", R.layout.activity_my_like);
      sKeys.put("layout/activity_my_task_0", R.layout.activity_my_task);
      sKeys.put("layout/activity_play_list_0", R.layout.activity_play_list);
      sKeys.put("layout/activity_play_search_list_0", R.layout.activity_play_search_list);
      sKeys.put("layout/activity_rank_0", R.layout.activity_rank);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/activity_video_vip_0", R.layout.activity_video_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fgm_category_layout_0", R.layout.fgm_category_layout);
      sKeys.put("layout/fgm_home_focus_layout_0", R.layout.fgm_home_focus_layout);
      sKeys.put("layout/fgm_like_second_layout_0", R.layout.fgm_like_second_layout);
      sKeys.put("layout/fgm_tag_layout_0", R.layout.fgm_tag_layout);
      sKeys.put("layout/fgm_up_home_layout_0", R.layout.fgm_up_home_layout);
      sKeys.put("layout/fgm_up_list_layout_0", R.layout.fgm_up_list_layout);
      sKeys.put("layout/fgm_up_video_layout_0", R.layout.fgm_up_video_layout);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_item_0", R.layout.fragment_home_item);
      sKeys.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
      sKeys.put("layout/fragment_rank_item_0", R.layout.fragment_rank_item);
      sKeys.put("layout/fragment_search_short_video_list_item_0", R.layout.fragment_search_short_video_list_item);
      sKeys.put("layout/fragment_search_video_list_item_0", R.layout.fragment_search_video_list_item);
      sKeys.put("layout/fragment_short_video_topic_0", R.layout.fragment_short_video_topic);
      sKeys.put("layout/fragment_v4_home_0", R.layout.fragment_v4_home);
      sKeys.put("layout/fragment_video_carefully_selected_0", R.layout.fragment_video_carefully_selected);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/fragment_video_list_home_item_0", R.layout.fragment_video_list_home_item);
      sKeys.put("layout/fragment_video_list_home_item_item_0", R.layout.fragment_video_list_home_item_item);
      sKeys.put("layout/fragment_video_list_item_0", R.layout.fragment_video_list_item);
      sKeys.put("layout/fragment_video_vip_0", R.layout.fragment_video_vip);
      sKeys.put("layout/item_choose_type_layout_0", R.layout.item_choose_type_layout);
      sKeys.put("layout/item_fgm_up_short_video_0", R.layout.item_fgm_up_short_video);
      sKeys.put("layout/item_fgm_up_video_0", R.layout.item_fgm_up_video);
      sKeys.put("layout/item_flex_label_0", R.layout.item_flex_label);
      sKeys.put("layout/item_my_like_long_video_0", R.layout.item_my_like_long_video);
      sKeys.put("layout/item_my_like_short_0", R.layout.item_my_like_short);
      sKeys.put("layout/item_tag_category_rv_0", R.layout.item_tag_category_rv);
      sKeys.put("layout/item_tag_layout_0", R.layout.item_tag_layout);
      sKeys.put("layout/item_up_focus_layout_0", R.layout.item_up_focus_layout);
      sKeys.put("layout/item_up_list_layout_0", R.layout.item_up_list_layout);
      sKeys.put("layout/item_ups_layout_0", R.layout.item_ups_layout);
      sKeys.put("layout/layout_banner_head_0", R.layout.layout_banner_head);
      sKeys.put("layout/layout_banner_head_topic_0", R.layout.layout_banner_head_topic);
      // Last of the 51 entries, matching LAYOUT_TXTTAGLAYOUT. A new layout needs its tag added
      // here as well as in layoutIds and the switch, or getLayoutId returns 0 for it.
      sKeys.put("layout/txt_tag_layout_0", R.layout.txt_tag_layout);
    }
  }
}
