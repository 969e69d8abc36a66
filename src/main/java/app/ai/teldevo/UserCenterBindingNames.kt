package app.ai.teldevo

import com.obnelix.module_main.databinding.ActivityV3UserCenterBinding
import com.obnelix.module_main.databinding.LayoutUserCenterHeadBinding

// The user centre's header views under the names the observers use.
val ActivityV3UserCenterBinding.headerBinding: LayoutUserCenterHeadBinding get() = head
val LayoutUserCenterHeadBinding.followButton get() = tvFollow
val LayoutUserCenterHeadBinding.followedText get() = followingCount
val LayoutUserCenterHeadBinding.followersText get() = followerCount
