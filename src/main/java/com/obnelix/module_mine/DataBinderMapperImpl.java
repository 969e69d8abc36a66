/*
 * Maps this module's Android layout resource ids to their generated data-binding classes and back,
 * for the androidx data binding runtime. A static table turns each R.layout id into a private
 * number from 1 to 55. getDataBinder switches on that number, checks the root view's tag string
 * and constructs the matching BindingImpl. getLayoutId goes the other way, from a tag string to an
 * R.layout id, through InnerLayoutIdLookup. collectDependencies hands the runtime five mappers
 * from other packages, and an unknown layout id yields null rather than an error, which leaves
 * that layout to them. The constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and the tag map
 * must stay in step for a layout to bind.
 */
package com.obnelix.module_mine;

import util.MessageFormatter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnelix.module_mine.databinding.ActIncomeDetailLayoutBindingImpl;
import com.obnelix.module_mine.databinding.ActMarksListLayoutBindingImpl;
import com.obnelix.module_mine.databinding.ActProblemLayoutBindingImpl;
import com.obnelix.module_mine.databinding.ActRecordListLayoutBindingImpl;
import com.obnelix.module_mine.databinding.ActTaskLayoutBindingImpl;
import com.obnelix.module_mine.databinding.ActivityAddTagBindingImpl;
import com.obnelix.module_mine.databinding.ActivityBindAccountBindingImpl;
import com.obnelix.module_mine.databinding.ActivityBindPhoneBindingImpl;
import com.obnelix.module_mine.databinding.ActivityBlackUserBindingImpl;
import com.obnelix.module_mine.databinding.ActivityBuyCoinBindingImpl;
import com.obnelix.module_mine.databinding.ActivityChangeNameOrSignBindingImpl;
import com.obnelix.module_mine.databinding.ActivityCountryBindingImpl;
import com.obnelix.module_mine.databinding.ActivityEditInfoBindingImpl;
import com.obnelix.module_mine.databinding.ActivityFansBindingImpl;
import com.obnelix.module_mine.databinding.ActivityFindPhoneBindingImpl;
import com.obnelix.module_mine.databinding.ActivityForgetPwdBindingImpl;
import com.obnelix.module_mine.databinding.ActivityInviteBindingImpl;
import com.obnelix.module_mine.databinding.ActivityLevelTipsBindingImpl;
import com.obnelix.module_mine.databinding.ActivityMessageCommentBindingImpl;
import com.obnelix.module_mine.databinding.ActivityMessageLikeBindingImpl;
import com.obnelix.module_mine.databinding.ActivityMyLevelBindingImpl;
import com.obnelix.module_mine.databinding.ActivityMyWalletBindingImpl;
import com.obnelix.module_mine.databinding.ActivityPayHistoryBindingImpl;
import com.obnelix.module_mine.databinding.ActivityPayResultBindingImpl;
import com.obnelix.module_mine.databinding.ActivityProxyBindingImpl;
import com.obnelix.module_mine.databinding.ActivityProxyDetailBindingImpl;
import com.obnelix.module_mine.databinding.ActivityQuestionBindingImpl;
import com.obnelix.module_mine.databinding.ActivityQuestionListBindingImpl;
import com.obnelix.module_mine.databinding.ActivityQuestionListDetailBindingImpl;
import com.obnelix.module_mine.databinding.ActivitySettingBindingImpl;
import com.obnelix.module_mine.databinding.ActivityShareHistoryBindingImpl;
import com.obnelix.module_mine.databinding.ActivityShareProxyHistoryBindingImpl;
import com.obnelix.module_mine.databinding.ActivityShareVipBindingImpl;
import com.obnelix.module_mine.databinding.ActivityV2EditBindingImpl;
import com.obnelix.module_mine.databinding.ActivityV3BecomeVipBindingImpl;
import com.obnelix.module_mine.databinding.ActivityWithDrawBindingImpl;
import com.obnelix.module_mine.databinding.ActivityWithDrawHistoryBindingImpl;
import com.obnelix.module_mine.databinding.FgmPromotionMoneyLayoutBindingImpl;
import com.obnelix.module_mine.databinding.FragmentBindAccountBindingImpl;
import com.obnelix.module_mine.databinding.FragmentBindPhoneBindingImpl;
import com.obnelix.module_mine.databinding.FragmentCoinBindingImpl;
import com.obnelix.module_mine.databinding.FragmentFindAccountBindingImpl;
import com.obnelix.module_mine.databinding.FragmentFindPhoneBindingImpl;
import com.obnelix.module_mine.databinding.FragmentIncomeBindingImpl;
import com.obnelix.module_mine.databinding.FragmentMineBindingImpl;
import com.obnelix.module_mine.databinding.FragmentV2MineBindingImpl;
import com.obnelix.module_mine.databinding.FragmentVipCardItemBindingImpl;
import com.obnelix.module_mine.databinding.FragmentVipMineCardItemBindingImpl;
import com.obnelix.module_mine.databinding.ItemCoinnListBindingImpl;
import com.obnelix.module_mine.databinding.ItemIncomeDetailLayoutBindingImpl;
import com.obnelix.module_mine.databinding.ItemIntegralLayoutBindingImpl;
import com.obnelix.module_mine.databinding.ItemRecordListLayoutBindingImpl;
import com.obnelix.module_mine.databinding.ItemTaskLayoutBindingImpl;
import com.obnelix.module_mine.databinding.ActShareLayoutBindingImpl;
import com.obnelix.module_mine.databinding.FgmShareVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Every table is static and filled during class initialization, so all
 * instances the runtime creates read the same lookups and answer only for layouts declared in this
 * module's R.layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers start at 1, not 0, because SparseIntArray.get answers 0 for a missing
   * key. getDataBinder treats 0 as "not one of ours", so a constant of 0 would make its layout
   * unreachable. The values are dense and unique, running from 1 here up to 55 at
   * LAYOUT_FGMSHAREVIP.
   */
  private static final int LAYOUT_ACTINCOMEDETAILLAYOUT = 1;

  private static final int LAYOUT_ACTMARKSLISTLAYOUT = 2;

  private static final int LAYOUT_ACTPROBLEMLAYOUT = 3;

  private static final int LAYOUT_ACTRECORDLISTLAYOUT = 4;

  private static final int LAYOUT_ACTTASKLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYADDTAG = 6;

  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 7;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 8;

  private static final int LAYOUT_ACTIVITYBLACKUSER = 9;

  private static final int LAYOUT_ACTIVITYBUYCOIN = 10;

  private static final int LAYOUT_ACTIVITYCHANGENAMEORSIGN = 11;

  private static final int LAYOUT_ACTIVITYCOUNTRY = 12;

  private static final int LAYOUT_ACTIVITYEDITINFO = 13;

  private static final int LAYOUT_ACTIVITYFANS = 14;

  private static final int LAYOUT_ACTIVITYFINDPHONE = 15;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 16;

  private static final int LAYOUT_ACTIVITYINVITE = 17;

  private static final int LAYOUT_ACTIVITYLEVELTIPS = 18;

  private static final int LAYOUT_ACTIVITYMESSAGECOMMENT = 19;

  private static final int LAYOUT_ACTIVITYMESSAGELIKE = 20;

  private static final int LAYOUT_ACTIVITYMYLEVEL = 21;

  private static final int LAYOUT_ACTIVITYMYWALLET = 22;

  private static final int LAYOUT_ACTIVITYPAYHISTORY = 23;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 24;

  private static final int LAYOUT_ACTIVITYPROXY = 25;

  private static final int LAYOUT_ACTIVITYPROXYDETAIL = 26;

  private static final int LAYOUT_ACTIVITYQUESTION = 27;

  private static final int LAYOUT_ACTIVITYQUESTIONLIST = 28;

  private static final int LAYOUT_ACTIVITYQUESTIONLISTDETAIL = 29;

  private static final int LAYOUT_ACTIVITYSETTING = 30;

  private static final int LAYOUT_ACTIVITYSHAREHISTORY = 31;

  private static final int LAYOUT_ACTIVITYSHAREPROXYHISTORY = 32;

  private static final int LAYOUT_ACTIVITYSHAREVIP = 33;

  private static final int LAYOUT_ACTIVITYV2EDIT = 34;

  private static final int LAYOUT_ACTIVITYV3BECOMEVIP = 35;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 36;

  private static final int LAYOUT_ACTIVITYWITHDRAWHISTORY = 37;

  private static final int LAYOUT_FGMPROMOTIONMONEYLAYOUT = 38;

  private static final int LAYOUT_FRAGMENTBINDACCOUNT = 39;

  private static final int LAYOUT_FRAGMENTBINDPHONE = 40;

  private static final int LAYOUT_FRAGMENTCOIN = 41;

  private static final int LAYOUT_FRAGMENTFINDACCOUNT = 42;

  private static final int LAYOUT_FRAGMENTFINDPHONE = 43;

  private static final int LAYOUT_FRAGMENTINCOME = 44;

  private static final int LAYOUT_FRAGMENTMINE = 45;

  private static final int LAYOUT_FRAGMENTV2MINE = 46;

  private static final int LAYOUT_FRAGMENTVIPCARDITEM = 47;

  private static final int LAYOUT_FRAGMENTVIPMINECARDITEM = 48;

  private static final int LAYOUT_ITEMCOINNLIST = 49;

  private static final int LAYOUT_ITEMINCOMEDETAILLAYOUT = 50;

  private static final int LAYOUT_ITEMINTEGRALLAYOUT = 51;

  private static final int LAYOUT_ITEMRECORDLISTLAYOUT = 52;

  private static final int LAYOUT_ITEMTASKLAYOUT = 53;

  /**
   * These last two numbers follow the put order in the static block rather than the name order of
   * the earlier entries. Only uniqueness and a value above 0 matter, since lookups go by key and
   * the switch matches by value.
   */
  private static final int LAYOUT_ACTSHARELAYOUT = 54;

  /**
   * Highest private number. A new layout needs a fresh number here, a put in the static block
   * below, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without the put, or
   * without the case, getDataBinder falls through to return null for that layout.
   */
  private static final int LAYOUT_FGMSHAREVIP = 55;

  /**
   * Public and static, shared by every instance. Keys are R.layout ids and values are the private
   * numbers above. It is filled in the static block that follows, so it is complete before any
   * method of this class runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Example: when getDataBinder receives R.layout.act_income_detail_layout, this entry yields 1,
    // which selects the LAYOUT_ACTINCOMEDETAILLAYOUT case. Putting the same resource id twice
    // keeps only the later value, because SparseIntArray.put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_income_detail_layout, LAYOUT_ACTINCOMEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_marks_list_layout, LAYOUT_ACTMARKSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_problem_layout, LAYOUT_ACTPROBLEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_record_list_layout, LAYOUT_ACTRECORDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_task_layout, LAYOUT_ACTTASKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_tag, LAYOUT_ACTIVITYADDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_user, LAYOUT_ACTIVITYBLACKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_coin, LAYOUT_ACTIVITYBUYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_name_or_sign, LAYOUT_ACTIVITYCHANGENAMEORSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country, LAYOUT_ACTIVITYCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans, LAYOUT_ACTIVITYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_phone, LAYOUT_ACTIVITYFINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_level_tips, LAYOUT_ACTIVITYLEVELTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_comment, LAYOUT_ACTIVITYMESSAGECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_like, LAYOUT_ACTIVITYMESSAGELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_level, LAYOUT_ACTIVITYMYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_history, LAYOUT_ACTIVITYPAYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proxy, LAYOUT_ACTIVITYPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proxy_detail, LAYOUT_ACTIVITYPROXYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_list, LAYOUT_ACTIVITYQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_list_detail, LAYOUT_ACTIVITYQUESTIONLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_history, LAYOUT_ACTIVITYSHAREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_proxy_history, LAYOUT_ACTIVITYSHAREPROXYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_vip, LAYOUT_ACTIVITYSHAREVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_v2_edit, LAYOUT_ACTIVITYV2EDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_v3_become_vip, LAYOUT_ACTIVITYV3BECOMEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw_history, LAYOUT_ACTIVITYWITHDRAWHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgm_promotion_money_layout, LAYOUT_FGMPROMOTIONMONEYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_account, LAYOUT_FRAGMENTBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coin, LAYOUT_FRAGMENTCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_account, LAYOUT_FRAGMENTFINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_phone, LAYOUT_FRAGMENTFINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income, LAYOUT_FRAGMENTINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v2_mine, LAYOUT_FRAGMENTV2MINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_card_item, LAYOUT_FRAGMENTVIPCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_mine_card_item, LAYOUT_FRAGMENTVIPMINECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coinn_list, LAYOUT_ITEMCOINNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_detail_layout, LAYOUT_ITEMINCOMEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral_layout, LAYOUT_ITEMINTEGRALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_list_layout, LAYOUT_ITEMRECORDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_layout, LAYOUT_ITEMTASKLAYOUT);
    // These two entries close the table after the item layouts. Their numbers, 54 and 55, belong
    // to the last two cases in the switch, and their position in this block has no effect on
    // lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_share_layout, LAYOUT_ACTSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgm_share_vip, LAYOUT_FGMSHAREVIP);
  }

  /**
   * Returns a new list on each call, with one new mapper per dependency package: the androidx base
   * adapters, this program's lib_common and lib_resource modules, and two library packages. The
   * runtime gathers these mappers together with this one, so a layout id this class answers with
   * null can still be bound by one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of adds below, so the backing array is never
    // resized while the list is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obnelix.lib_common.DataBinderMapperImpl());
    result.add(new com.obnelix.lib_resource.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The id is first turned into a private number,
   * an untagged view is rejected, and then the chosen case compares the view's tag with the single
   * string that layout accepts. A match returns a new BindingImpl built from component and view,
   * and a mismatch throws. A layout id outside this module returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, for instance an id that belongs to
    // lib_common, and 0 fails the test on the next line. Every present key maps to one of the 55
    // constants, so any value above 0 meets a case in the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in this module, so views from other
      // modules never reach this check. A null tag throws RuntimeException, so a layout of this
      // module whose root lost its tag fails at once instead of quietly yielding no binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws. No case falls through to the next one, and none
      // reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTINCOMEDETAILLAYOUT: {
          // equals is called on the string literal, so a tag that is not a String, or a String
          // with any other text, compares false and goes on to the throw rather than raising
          // ClassCastException.
          if ("layout/act_income_detail_layout_0".equals(tag)) {
            return new ActIncomeDetailLayoutBindingImpl(component, view);
          }
          // Mismatch example: a view tagged "layout/act_task_layout_0" but passed with
          // R.layout.act_income_detail_layout lands here, even though that tag is accepted by
          // another case. The received tag goes to MessageFormatter.concat with a fixed prefix to
          // form the exception message.
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_income_detail_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTMARKSLISTLAYOUT: {
          if ("layout/act_marks_list_layout_0".equals(tag)) {
            return new ActMarksListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_marks_list_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTPROBLEMLAYOUT: {
          if ("layout/act_problem_layout_0".equals(tag)) {
            return new ActProblemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_problem_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTRECORDLISTLAYOUT: {
          if ("layout/act_record_list_layout_0".equals(tag)) {
            return new ActRecordListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_record_list_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTTASKLAYOUT: {
          if ("layout/act_task_layout_0".equals(tag)) {
            return new ActTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_task_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYADDTAG: {
          if ("layout/activity_add_tag_0".equals(tag)) {
            return new ActivityAddTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_add_tag is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBINDACCOUNT: {
          if ("layout/activity_bind_account_0".equals(tag)) {
            return new ActivityBindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_bind_account is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_bind_phone is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBLACKUSER: {
          if ("layout/activity_black_user_0".equals(tag)) {
            return new ActivityBlackUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_black_user is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBUYCOIN: {
          if ("layout/activity_buy_coin_0".equals(tag)) {
            return new ActivityBuyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_buy_coin is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCHANGENAMEORSIGN: {
          if ("layout/activity_change_name_or_sign_0".equals(tag)) {
            return new ActivityChangeNameOrSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_change_name_or_sign is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOUNTRY: {
          if ("layout/activity_country_0".equals(tag)) {
            return new ActivityCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_country is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEDITINFO: {
          if ("layout/activity_edit_info_0".equals(tag)) {
            return new ActivityEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_edit_info is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFANS: {
          if ("layout/activity_fans_0".equals(tag)) {
            return new ActivityFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_fans is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFINDPHONE: {
          if ("layout/activity_find_phone_0".equals(tag)) {
            return new ActivityFindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_find_phone is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_forget_pwd is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_invite is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLEVELTIPS: {
          if ("layout/activity_level_tips_0".equals(tag)) {
            return new ActivityLevelTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_level_tips is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMESSAGECOMMENT: {
          if ("layout/activity_message_comment_0".equals(tag)) {
            return new ActivityMessageCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_message_comment is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMESSAGELIKE: {
          if ("layout/activity_message_like_0".equals(tag)) {
            return new ActivityMessageLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_message_like is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMYLEVEL: {
          if ("layout/activity_my_level_0".equals(tag)) {
            return new ActivityMyLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_my_level is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_my_wallet is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPAYHISTORY: {
          if ("layout/activity_pay_history_0".equals(tag)) {
            return new ActivityPayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_pay_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_pay_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPROXY: {
          if ("layout/activity_proxy_0".equals(tag)) {
            return new ActivityProxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_proxy is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPROXYDETAIL: {
          if ("layout/activity_proxy_detail_0".equals(tag)) {
            return new ActivityProxyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_proxy_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_question is invalid. Received: ", tag));
        }
        // equals compares the whole string, so "layout/activity_question_list_0" does not satisfy
        // the activity_question case above, and a detail tag does not satisfy this one. Shared
        // prefixes between layout names never produce a match.
        case  LAYOUT_ACTIVITYQUESTIONLIST: {
          if ("layout/activity_question_list_0".equals(tag)) {
            return new ActivityQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_question_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYQUESTIONLISTDETAIL: {
          if ("layout/activity_question_list_detail_0".equals(tag)) {
            return new ActivityQuestionListDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_question_list_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSHAREHISTORY: {
          if ("layout/activity_share_history_0".equals(tag)) {
            return new ActivityShareHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_share_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSHAREPROXYHISTORY: {
          if ("layout/activity_share_proxy_history_0".equals(tag)) {
            return new ActivityShareProxyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_share_proxy_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSHAREVIP: {
          if ("layout/activity_share_vip_0".equals(tag)) {
            return new ActivityShareVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_share_vip is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYV2EDIT: {
          if ("layout/activity_v2_edit_0".equals(tag)) {
            return new ActivityV2EditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_v2_edit is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYV3BECOMEVIP: {
          if ("layout/activity_v3_become_vip_0".equals(tag)) {
            return new ActivityV3BecomeVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_v3_become_vip is invalid. Received: ", tag));
        }
        // activity_with_draw and activity_with_draw_history have separate numbers, 36 and 37, and
        // separate full tags. A history view passed with this layout id throws here instead of
        // being bound as the other class.
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_with_draw_0".equals(tag)) {
            return new ActivityWithDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_with_draw is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWITHDRAWHISTORY: {
          if ("layout/activity_with_draw_history_0".equals(tag)) {
            return new ActivityWithDrawHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_with_draw_history is invalid. Received: ", tag));
        }
        // Layouts prefixed fgm_ go through the same path as those prefixed fragment_. The prefix
        // plays no part in matching; only the number and the exact tag do.
        case  LAYOUT_FGMPROMOTIONMONEYLAYOUT: {
          if ("layout/fgm_promotion_money_layout_0".equals(tag)) {
            return new FgmPromotionMoneyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_promotion_money_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBINDACCOUNT: {
          if ("layout/fragment_bind_account_0".equals(tag)) {
            return new FragmentBindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_bind_account is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBINDPHONE: {
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return new FragmentBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_bind_phone is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOIN: {
          if ("layout/fragment_coin_0".equals(tag)) {
            return new FragmentCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_coin is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFINDACCOUNT: {
          if ("layout/fragment_find_account_0".equals(tag)) {
            return new FragmentFindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_find_account is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFINDPHONE: {
          if ("layout/fragment_find_phone_0".equals(tag)) {
            return new FragmentFindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_find_phone is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINCOME: {
          if ("layout/fragment_income_0".equals(tag)) {
            return new FragmentIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_income is invalid. Received: ", tag));
        }
        // Trace: getDataBinder(component, view, R.layout.fragment_mine) reads 45 from the lookup,
        // the tag is non-null, this case matches 45, and only the exact tag
        // "layout/fragment_mine_0" returns a FragmentMineBindingImpl. fragment_v2_mine in the next
        // case has its own number, 46, and its own tag, so the two never cross.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_mine is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTV2MINE: {
          if ("layout/fragment_v2_mine_0".equals(tag)) {
            return new FragmentV2MineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_v2_mine is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIPCARDITEM: {
          if ("layout/fragment_vip_card_item_0".equals(tag)) {
            return new FragmentVipCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_vip_card_item is invalid. Received: ", tag));
        }
        // fragment_vip_card_item and fragment_vip_mine_card_item are distinct layouts, numbered 47
        // and 48. A view inflated from one but passed with the other's id throws here instead of
        // being bound to the wrong class.
        case  LAYOUT_FRAGMENTVIPMINECARDITEM: {
          if ("layout/fragment_vip_mine_card_item_0".equals(tag)) {
            return new FragmentVipMineCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_vip_mine_card_item is invalid. Received: ", tag));
        }
        // Every call with a matching tag constructs a new ItemCoinnListBindingImpl. This mapper
        // keeps no cache, so repeated calls for the same view give distinct binding objects.
        case  LAYOUT_ITEMCOINNLIST: {
          if ("layout/item_coinn_list_0".equals(tag)) {
            return new ItemCoinnListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_coinn_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMINCOMEDETAILLAYOUT: {
          if ("layout/item_income_detail_layout_0".equals(tag)) {
            return new ItemIncomeDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_income_detail_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMINTEGRALLAYOUT: {
          if ("layout/item_integral_layout_0".equals(tag)) {
            return new ItemIntegralLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_integral_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRECORDLISTLAYOUT: {
          if ("layout/item_record_list_layout_0".equals(tag)) {
            return new ItemRecordListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_record_list_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTASKLAYOUT: {
          if ("layout/item_task_layout_0".equals(tag)) {
            return new ItemTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_task_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTSHARELAYOUT: {
          if ("layout/act_share_layout_0".equals(tag)) {
            return new ActShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for act_share_layout is invalid. Received: ", tag));
        }
        // Last case. The switch has 55 cases, one per constant, matching the 55 puts in the static
        // block and the 55 tag entries in InnerLayoutIdLookup.
        case  LAYOUT_FGMSHAREVIP: {
          if ("layout/fgm_share_vip_0".equals(tag)) {
            return new FgmShareVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concat("The tag for fgm_share_vip is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Returning null
    // lets the other collected mappers be tried instead of failing here.
    return null;
  }

  /**
   * Overload for a layout that inflates to several root views, where the runtime passes them as an
   * array. Only the layout lookup and a tag test on the first view are performed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below never indexes past
    // the end and is never read from a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload. An id from another module gives 0
    // and skips the tag test entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] onward are not examined. A missing tag
      // on views[0] throws the same RuntimeException as the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch's tag test: turns a root tag string into its R.layout id through
   * InnerLayoutIdLookup. A null tag and an unknown tag both give 0, the same "no layout" value
   * INTERNAL_LAYOUT_ID_LOOKUP yields, so 0 means "not in this module" in both directions.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_setting_0" returns R.layout.activity_setting.
    // "layout/activity_setting_1" matches no key, so get returns null, and the next line turns
    // that into 0 instead of unboxing null into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for a missing key, so id 0 gives "_all", id 1 gives "m", and any other id, such as 2, gives
   * null. No default value is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder for the variable-name table. Java initializes a static nested class on its first
   * active use, so this table is built when convertBrIdToString first runs, not when the mapper
   * class itself loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries below. Keys are binding variable ids, and the names are
     * returned exactly as stored.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "m");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId; like InnerBrLookup, it is built on
   * first use. Each key must equal, character for character, the string the matching case in
   * getDataBinder compares against, or a view would bind by one path but not map back by the
   * other.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Values are the raw R.layout ids, not the private numbers 1 to 55. The output of
      // getLayoutId can therefore be passed straight back to getDataBinder as its layoutId and
      // reach the same case.
      sKeys.put("layout/act_income_detail_layout_0", R.layout.act_income_detail_layout);
      sKeys.put("layout/act_marks_list_layout_0", R.layout.act_marks_list_layout);
      sKeys.put("layout/act_problem_layout_0", R.layout.act_problem_layout);
      sKeys.put("layout/act_record_list_layout_0", R.layout.act_record_list_layout);
      sKeys.put("layout/act_task_layout_0", R.layout.act_task_layout);
      sKeys.put("layout/activity_add_tag_0", R.layout.activity_add_tag);
      sKeys.put("layout/activity_bind_account_0", R.layout.activity_bind_account);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_black_user_0", R.layout.activity_black_user);
      sKeys.put("layout/activity_buy_coin_0", R.layout.activity_buy_coin);
      sKeys.put("layout/activity_change_name_or_sign_0", R.layout.activity_change_name_or_sign);
      sKeys.put("layout/activity_country_0", R.layout.activity_country);
      sKeys.put("layout/activity_edit_info_0", R.layout.activity_edit_info);
      sKeys.put("layout/activity_fans_0", R.layout.activity_fans);
      sKeys.put("layout/activity_find_phone_0", R.layout.activity_find_phone);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_level_tips_0", R.layout.activity_level_tips);
      sKeys.put("layout/activity_message_comment_0", R.layout.activity_message_comment);
      sKeys.put("layout/activity_message_like_0", R.layout.activity_message_like);
      sKeys.put("layout/activity_my_level_0", R.layout.activity_my_level);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_pay_history_0", R.layout.activity_pay_history);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_proxy_0", R.layout.activity_proxy);
      sKeys.put("layout/activity_proxy_detail_0", R.layout.activity_proxy_detail);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_question_list_0", R.layout.activity_question_list);
      sKeys.put("layout/activity_question_list_detail_0", R.layout.activity_question_list_detail);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_history_0", R.layout.activity_share_history);
      sKeys.put("layout/activity_share_proxy_history_0", R.layout.activity_share_proxy_history);
      sKeys.put("layout/activity_share_vip_0", R.layout.activity_share_vip);
      sKeys.put("layout/activity_v2_edit_0", R.layout.activity_v2_edit);
      sKeys.put("layout/activity_v3_become_vip_0", R.layout.activity_v3_become_vip);
      sKeys.put("layout/activity_with_draw_0", R.layout.activity_with_draw);
      sKeys.put("layout/activity_with_draw_history_0", R.layout.activity_with_draw_history);
      sKeys.put("layout/fgm_promotion_money_layout_0", R.layout.fgm_promotion_money_layout);
      sKeys.put("layout/fragment_bind_account_0", R.layout.fragment_bind_account);
      sKeys.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_coin_0", R.layout.fragment_coin);
      sKeys.put("layout/fragment_find_account_0", R.layout.fragment_find_account);
      sKeys.put("layout/fragment_find_phone_0", R.layout.fragment_find_phone);
      sKeys.put("layout/fragment_income_0", R.layout.fragment_income);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_v2_mine_0", R.layout.fragment_v2_mine);
      sKeys.put("layout/fragment_vip_card_item_0", R.layout.fragment_vip_card_item);
      sKeys.put("layout/fragment_vip_mine_card_item_0", R.layout.fragment_vip_mine_card_item);
      sKeys.put("layout/item_coinn_list_0", R.layout.item_coinn_list);
      sKeys.put("layout/item_income_detail_layout_0", R.layout.item_income_detail_layout);
      sKeys.put("layout/item_integral_layout_0", R.layout.item_integral_layout);
      sKeys.put("layout/item_record_list_layout_0", R.layout.item_record_list_layout);
      sKeys.put("layout/item_task_layout_0", R.layout.item_task_layout);
      sKeys.put("layout/act_share_layout_0", R.layout.act_share_layout);
      // Last of the 55 entries, matching the last case in getDataBinder. HashMap.put on an
      // existing key replaces its value, so if two layouts were given the same tag, only the later
      // R.layout id would be returned.
      sKeys.put("layout/fgm_share_vip_0", R.layout.fgm_share_vip);
    }
  }
}
