/*
 * Registers the "wallet" group's eleven activity routes into the atlas map. They cover payment
 * type, account binding, recharge, review submission, wallet views and withdrawal. Only
 * "/wallet/PayTypeActivity" has capitals in its key, and its stored path is
 * "/wallet/paytypeactivity"; every other key equals its stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.yanji.wallet.PayTypeActivity;
import com.ixvera.yanji.wallet.RechargeActivity;
import com.ixvera.yanji.wallet.SubmitReviewActivity;
import com.ixvera.yanji.wallet.UserWalletActivity;
import com.ixvera.yanji.wallet.UserWalletDetailActivity;
import com.ixvera.yanji.wallet.WithdrawActivity;
import com.ixvera.yanji.wallet.WithdrawDetailActivity;
import com.ixvera.yanji.wallet.binding.BindingAccActivity;
import com.ixvera.yanji.wallet.binding.BindingAliPayActivity;
import com.ixvera.yanji.wallet.binding.BindingBankPayActivity;
import com.ixvera.yanji.wallet.binding.BindingWxPayActivity;

import java.util.Map;

public class ARouter$$Group$$wallet implements IRouteGroup {
  /**
   * Entries go in with Map.put, so iteration order is decided by the map itself. The order of
   * these calls has no bearing on lookup.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallet/PayTypeActivity", RouteMeta.build(RouteType.ACTIVITY, PayTypeActivity.class, "/wallet/paytypeactivity", "wallet", null, -1, Integer.MIN_VALUE));
    // The four binding_ entries open classes from the wallet.binding package. The path, not the
    // class name, is the lookup key.
    atlas.put("/wallet/binding_acc_ac", RouteMeta.build(RouteType.ACTIVITY, BindingAccActivity.class, "/wallet/binding_acc_ac", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/binding_ali_pay", RouteMeta.build(RouteType.ACTIVITY, BindingAliPayActivity.class, "/wallet/binding_ali_pay", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/binding_bank_pay", RouteMeta.build(RouteType.ACTIVITY, BindingBankPayActivity.class, "/wallet/binding_bank_pay", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/binding_wx_pay", RouteMeta.build(RouteType.ACTIVITY, BindingWxPayActivity.class, "/wallet/binding_wx_pay", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/wallet/recharge", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/submit_review", RouteMeta.build(RouteType.ACTIVITY, SubmitReviewActivity.class, "/wallet/submit_review", "wallet", null, -1, Integer.MIN_VALUE));
    // user_wallet and user_wallet_detail are separate keys. A lookup must match the whole path, so
    // the first never finds the second.
    atlas.put("/wallet/user_wallet", RouteMeta.build(RouteType.ACTIVITY, UserWalletActivity.class, "/wallet/user_wallet", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/user_wallet_detail", RouteMeta.build(RouteType.ACTIVITY, UserWalletDetailActivity.class, "/wallet/user_wallet_detail", "wallet", null, -1, Integer.MIN_VALUE));
    // withdraw opens WithdrawActivity and withdraw_detail opens WithdrawDetailActivity, each as
    // its own route in group "wallet".
    atlas.put("/wallet/withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/wallet/withdraw", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/withdraw_detail", RouteMeta.build(RouteType.ACTIVITY, WithdrawDetailActivity.class, "/wallet/withdraw_detail", "wallet", null, -1, Integer.MIN_VALUE));
  }
}
