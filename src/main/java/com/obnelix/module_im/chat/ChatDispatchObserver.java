/*
 * Routes LiveData updates through one Observer class, with the int given at construction picking
 * the behaviour. The shared chatResponseObserver (type 0) takes a UserChatResponse and passes
 * RefreshChatAction.INSTANCE to ExKt.runDelayed with a 0L delay, while vipListObserver (type 1)
 * takes a List.
 */
package com.obnelix.module_im.chat;

import androidx.lifecycle.Observer;

import com.obnelix.lib_common.ExKt;
import com.obnelix.lib_common.entity.UserChatResponse;
import com.obnelix.module_mine.vip.V3BecomeVipActivity;

import java.util.List;

public final class ChatDispatchObserver implements Observer {
    public static final ChatDispatchObserver chatResponseObserver = new ChatDispatchObserver(0);
    public static final ChatDispatchObserver vipListObserver = new ChatDispatchObserver(1);
    // Selects which of the two merged observers runs in onChanged.
    public final int observerType;

    public ChatDispatchObserver(int i) {
        this.observerType = i;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.observerType;
        // Only type 0 takes this branch, and every other value of observerType falls through to
        // the List cast; a value of the wrong class throws ClassCastException at either cast.
        if (i == 0) {
            UserChatResponse userChatResponse = (UserChatResponse) obj;
            int i2 = ChatNewActivity.DEFAULT_TYPE;
            RefreshChatAction action = RefreshChatAction.INSTANCE;
            ExKt.runDelayed(0L, action);
            return;
        }
        List vipList = (List) obj;
        int i2 = V3BecomeVipActivity.DEFAULT_TYPE;
    }
}
