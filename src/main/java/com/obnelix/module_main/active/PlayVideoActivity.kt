/*
 * Plays one video taken from the "url" and "cover" intent extras in a Jzvd player using the
 * JZMediaExo media class. Playback follows the activity lifecycle: every player is released on
 * setup and on destroy, pause and resume are forwarded to Jzvd, and back presses go to the player
 * first.
 */
package com.obnelix.module_main.active

import android.widget.ImageView
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.base.CustomViewModel
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_jzvideo.ijk.JZMediaExo
import com.obnelix.module_main.R
import com.obnelix.module_main.databinding.ActivityPlayVideoBinding

class PlayVideoActivity : BaseActivity<CustomViewModel, ActivityPlayVideoBinding>() {
    override fun initData() {

    }

    override fun initView() {
        // Stops any other Jzvd player that is still playing before this one is set up.
        Jzvd.releaseAllVideos()
        Jzvd.setVideoImageDisplayType(0)
        mBinding.imgBack.onClick {
            finish()
        }
        // toString on a missing extra yields the string "null", not null, so setUp always gets a
        // non-null string.
        val url = intent.getStringExtra("url").toString()
        val cover = intent.getStringExtra("cover").toString()
        mBinding.player.posterImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        mBinding.player.posterImageView.loadImage(cover)
        mBinding.player.setVip(true)
        val dataSource = JZDataSource(url, "")
        mBinding.player.setUp(dataSource, Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
        // Playback starts as soon as initView runs, with no user tap.
        mBinding.player.startVideoAfterPreloading()
    }

    override fun initListener() {

    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_play_video
    }

    override fun onBackPressed() {
        // When Jzvd consumes the press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

}
