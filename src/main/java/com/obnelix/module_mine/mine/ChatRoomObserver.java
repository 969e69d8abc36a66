package com.obnelix.module_mine.mine;

/**
 * The mine screen's name for the group chat observer: the room opens once its address is known.
 */
public final class ChatRoomObserver {

    public static final MineChatUserObserver INSTANCE = MineChatUserObserver.chatRoomObserver;

    private ChatRoomObserver() {
    }
}
