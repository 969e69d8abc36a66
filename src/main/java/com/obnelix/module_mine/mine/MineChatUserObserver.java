/*
 * Implements lifecycle observers whose behaviour is fixed by a mode chosen at construction. Mode 0
 * treats each change as chat data and opens the chat room screen only when a room URL is
 * configured. Mode 1 treats each change as user info. The two shared instances cover both modes,
 * and INSTANCE is another name for the mode-1 instance.
 */
package com.obnelix.module_mine.mine;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.obnelix.lib_common.ExKt;
import com.obnelix.lib_common.entity.IUserInfo;
import com.obnelix.lib_common.entity.UserChatResponse;

import kotlinx.coroutines.AppConfig;

public final class MineChatUserObserver implements Observer {

    public static final MineChatUserObserver chatRoomObserver = new MineChatUserObserver(0);

    public static final MineChatUserObserver userInfoObserver = new MineChatUserObserver(1);

    // the splash's name for the user info observer
    public static final MineChatUserObserver INSTANCE = userInfoObserver;

    /**
     * 0 selects the chat-room branch, and any other value falls through to the user-info branch.
     */
    public final int mode;

    public MineChatUserObserver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                // A non-null value of any type other than UserChatResponse makes this cast throw
                // ClassCastException.
                UserChatResponse response = (UserChatResponse) obj;
                // Navigates only when AppConfig.roomUrl is neither null nor empty; otherwise the
                // change is ignored.
                if (!TextUtils.isEmpty(AppConfig.roomUrl)) {
                    ExKt.navigate("/chat/ChatRoomActivity", ChatRoomTypeTwo.INSTANCE);
                    return;
                }
                return;
            default:
                IUserInfo info = (IUserInfo) obj;
                return;
        }
    }
}
