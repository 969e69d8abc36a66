/*
 * Inflates item_up_recommed through data binding, binds an UpInfoResponse with focus false and
 * checks the nickname and follow label, then flips focus and checks that the observable change
 * reaches the label.
 */
package com.obnelix.lib_common.databinding

import android.os.Looper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.obnelix.lib_common.R
import com.obnelix.lib_common.entity.UpInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemUpRecommedBindingTest {

    @Test
    fun showsTheCreatorAndFollowsItsChanges() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<ItemUpRecommedBinding>(inflater, R.layout.item_up_recommed, null, false)
        val up = UpInfoResponse("1", "c1", "Ann", 1200, "", 3, 2, 0, 0, "", false, check = false)
        binding.setVariable(1, up)
        // executePendingBindings applies the variable now rather than on the next frame, so the
        // first asserts read bound text.
        binding.executePendingBindings()
        assertEquals("Ann", binding.tvNickname.text.toString())
        assertEquals("关注", binding.tvFocus.text.toString())

        up.focus = true
        // notifyChange only schedules a rebind on the main looper; idle() runs it before the label
        // is read again.
        up.notifyChange()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已关注", binding.tvFocus.text.toString())
    }
}
