package com.obnelix.module_mine.mine

import android.os.Bundle
import kotlin.jvm.internal.Lambda

/**
 * Bundle filler that sets chatType to 1 for a chat launch.
 */
internal object MineFragmentStartObserve1_5_1 : Lambda<Unit>(1), (Bundle) -> Unit {
  override fun invoke(bundle: Bundle) {
    bundle.putInt("chatType", 1)
  }
}
