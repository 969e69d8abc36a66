/*
 * A shared observer for user-info changes; each value must be an IUserInfo, or the cast throws
 * ClassCastException.
 */
package com.obnelix.module_mine.vip;

import androidx.lifecycle.Observer;

import com.obnelix.lib_common.entity.IUserInfo;

public final class VipUserInfoObserver implements Observer {

    public static final VipUserInfoObserver userInfoObserver = new VipUserInfoObserver();

    @Override
    public final void onChanged(Object obj) {
        IUserInfo info = (IUserInfo) obj;
    }
}
