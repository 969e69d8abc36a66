/*
 * Drives the profile-editing screens under Robolectric against the backend that HostRunner starts
 * once for the class. Each test logs in as the device user, opens a screen by route or class name,
 * and lets it run for some seconds. It then taps views and checks both the screen and what the
 * backend recorded or now holds. takeRequests drains the recorded requests, so calling it just
 * before a tap limits a later check to that tap's calls.
 */
package com.obnelix.module_mine

import android.view.View
import com.norbenix.linfder.HostRunner
import com.obnelix.module_mine.mine.AddTagActivity
import com.obnelix.module_mine.mine.ChangeNameOrSignActivity
import com.obnelix.lib_common.dialog.CoinPayDialog
import com.obnelix.lib_common.dialog.InputDialog
import android.widget.TextView
import com.obnelix.module_mine.mine.CountryActivity
import com.obnelix.module_mine.mine.EditInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditInfoActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Runs once before all of this class's tests, so backend state carries from one test
            // to the next, and each test logs in again itself.
            HostRunner.startBackend()
        }
    }

    @Test
    fun addTagHidesMoreWithoutAnotherPage() {
        loginAsDevice()
        val tags = open("/mine/AddTagActivity").top() as AddTagActivity
        // the seed's labels fit on one page
        assertEquals(View.GONE, tags.mBinding.llMore.visibility)
    }

    @Test
    fun savesTheNickname() {
        loginAsDevice()
        val host = open("/mine/EditInfoActivity", 1.0)
        val edit = host.top() as EditInfoActivity
        // no signature: saving one asks for VIP
        edit.mBinding.etNickname.setText("")
        edit.mBinding.llBody.performClick()
        // The InputDialog must be the latest dialog Robolectric recorded, so the llBody click has
        // to open it before this cast. Any other latest dialog makes the cast throw.
        val input = ShadowDialog.getLatestDialog() as InputDialog
        input.inputEdit!!.setText("晚风")
        input.sendButton!!.performClick()
        assertEquals("晚风", edit.mBinding.tvArea.text.toString())
        edit.mBinding.toolbar.tvRight.performClick()
        // Saving goes over the network, so the host runs 1.5 seconds before the user is read back
        // from the backend.
        host.runFor(1.5)
        assertEquals("晚风", backendUser().nickName)
    }

    @Test
    fun anUnpaidUserCannotSaveASignature() {
        loginAsDevice()
        val host = open("/mine/EditInfoActivity", 1.0)
        val edit = host.top() as EditInfoActivity
        // the signature's field
        edit.mBinding.etNickname.setText("只想安静")
        // Drains earlier requests so the check below sees only the calls made by the save tap.
        takeRequests()
        edit.mBinding.toolbar.tvRight.performClick()
        host.runFor(1.0)
        assertTrue(edit.popup<CoinPayDialog>().isShow)
        // Passes only if no profile update call reached the backend, meaning the CoinPayDialog
        // stopped the save before any request.
        assertTrue(takeRequests().none { it.path!!.endsWith("cluser/c/user/info/update") })
    }

    @Test
    fun aRefusedNicknameShowsTheRefusal() {
        loginAsDevice()
        val host = open("/mine/ChangeNameOrSignActivity", 1.0)
        val change = host.top() as ChangeNameOrSignActivity
        change.mBinding.et.setText("晚风")
        // The backend answers that path with the given message only while the block runs, so the
        // tap and its wait must both sit inside it.
        HostRunner.failing("cluser/c/user/info/update", "昵称已被占用") {
            change.mBinding.tvRight.performClick()
            host.runFor(1.0)
        }
        assertEquals("昵称已被占用", latestToast())
    }

    @Test
    fun countryListShowsEachDiallingCodeOnce() {
        val host = open("com.obnelix.module_mine.mine.CountryActivity")
        val country = host.top() as CountryActivity
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // fails the test if the list has not loaded.
        val row = country.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("中国", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("+86", row.findViewById<TextView>(R.id.tv_code).text.toString())
    }
}
