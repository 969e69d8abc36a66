// Stand-in for the Tencent IM SDK's V2TIMConversation: a conversation; the code only names the type.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
}
