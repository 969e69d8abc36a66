/*
 * Tests the square screens against the backend started once for the class: a user's centre and a
 * post's author link, the square tab, publishing picture and recorded-video posts, a report, and
 * the media picker's add tile. Results are read back through the app's repositories or from the
 * backend's own rows, reached by reflection, rather than from the screens alone. Companion helpers
 * open the send screen at a given page, find the picker dialog added to the top decor view, and
 * empty the phone's media store so that the pickers show only their fixed tiles.
 */
package com.obnelix.module_main

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.MediaStore
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cjt2325.cameralibrary.JCameraView
import backend.BackendServer
import com.google.gson.JsonObject
import com.norbenix.linfder.HostRunner
import com.obnelix.lib_common.dialog.ChoosePicDialog
import com.obnelix.lib_common.dialog.ConfirmDialog
import com.obnelix.lib_common.dialog.SendVideoDialogEntity
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_common.repository.getSquareRepository
import com.obnelix.lib_utils.event.CompressAndUpdateDynamicEvent
import com.obnelix.module_main.report.ReportActivity
import com.obnelix.module_main.report.TagViewAdapter
import com.obnelix.module_main.send.SendBaoFragment
import com.obnelix.module_main.square.detail.BaoInfoActivity
import com.obnelix.module_shortvideo.allFragments
import com.obnelix.module_shortvideo.enterApp
import com.obnelix.module_shortvideo.openMainTab
import com.obnelix.module_shortvideo.viewWithText
import com.obnelix.module_main.active.SendActiveShowActivity
import com.obnelix.module_shortvideo.video.item.VideoListHomeItemItemFragment
import com.obnelix.module_main.send.SendVideoActivity
import com.obnelix.module_main.square.item.BaoDynamicItemFragment
import com.obnelix.module_main.user.V3UserCenterActivity
import com.talnevik.uyyuipi.CompressAndUpdateService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboCursor
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The square: a user's posts, sending a picture post, reporting. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SquareTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            HostRunner.startBackend()
        }

        /** A phone with no pictures or videos yet: its media store answers with empty lists. */
        fun noMediaOnThePhone() {
            // Both the image and the video external content URIs get a cursor with no rows, so
            // each picker query finds no media.
            for (uri in listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI))
                shadowOf(RuntimeEnvironment.getApplication().contentResolver).setCursor(uri, RoboCursor().apply { setResults(arrayOf()) })
        }

        /** The send screen's page of that type (0 video, 1 pictures), as its tab shows it. */
        fun HostRunner.openSendPage(type: Int): SendBaoFragment {
            // The route opens SendVideoActivity, and the second of runtime lets it create its
            // pages before they are looked up.
            start("/square/SendVideoActivity", emptyMap())
            runFor(1.0)
            val send = top() as SendVideoActivity
            // Only the picture page needs the tab click; the video page is taken as the screen
            // first shows it.
            if (type == 1) send.mBinding.cbPic.performClick()
            runFor(1.0)
            // single throws when no page, or more than one page, carries that type in its
            // arguments.
            return send.supportFragmentManager.fragments.filterIsInstance<SendBaoFragment>().single { it.arguments?.getInt("type") == type }
        }

        /** The media picker shown over the top screen. */
        fun HostRunner.picker() = (top()!!.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }
            .filterIsInstance<ChoosePicDialog>().last()

        /** The backend's rows of that kind (its state). */
        @Suppress("UNCHECKED_CAST")
        fun backendRows(kind: String): List<JsonObject> {
            // The private api, st and rows members are reached by reflection; the list holds the
            // backend's rows at the moment of the call.
            val api = BackendServer::class.java.getDeclaredField("api").apply { isAccessible = true }.get(null)
            val store = api.javaClass.getDeclaredField("st").apply { isAccessible = true }.get(api)
            return store.javaClass.getDeclaredMethod("rows", String::class.java).apply { isAccessible = true }.invoke(store, kind) as List<JsonObject>
        }
    }

    @Test
    fun userCenterListsTheUsersPostsFromTheBackend() {
        val host = HostRunner()
        // The userId extra is passed as a string, as all extras given to HostRunner.start are.
        host.start("/square/UserCenterActivity", mapOf("userId" to "10002"))
        host.runFor(3.0)
        val center = host.top() as V3UserCenterActivity
        val feed = center.supportFragmentManager.fragments.filterIsInstance<BaoDynamicItemFragment>().single()
        // The user centre must list exactly one post, d1, for user 10002.
        assertEquals(listOf("d1"), feed.adapterV.data.map { it.mediaId })
        assertTrue(host.visibleText(), "山顶的风很大" in host.visibleText())
    }

    @Test
    fun aPostsAuthorHeadOpensTheAuthorsCentre() {
        val host = HostRunner()
        host.start("/square/BaoInfoActivity", mapOf("id" to "d1"))
        host.runFor(3.0)
        (host.top() as BaoInfoActivity).mBinding.ivHead.performClick()
        // The head click starts the author's centre, which follow() inside runFor opens on top.
        host.runFor(2.0)
        val center = host.top() as V3UserCenterActivity
        // The centre's userId extra must be the post's author, 10002.
        assertEquals("10002", center.intent.getStringExtra("userId"))
    }

    @Test
    fun squareTabListsThePostsOfItsLabel() {
        // enterApp and openMainTab come from module_shortvideo; four seconds leave time for the
        // tab's labels and its list to load.
        val main = enterApp().openMainTab("/ground", 4.0)
        // the seed's label 精选 under 动态 (c31) holds v4
        val page = main.allFragments().filterIsInstance<VideoListHomeItemItemFragment>().single()
        assertEquals(listOf("v4"), page.adapter.data.map { it.mediaId })
    }

    @Test
    fun picturePostUploadsThePictureAndComesBackFromTheBackend() {
        val host = HostRunner()
        // The login comes before the send screen, and getUserInfo()!! further down depends on it.
        runBlocking { getMineRepository().loginV2("") }
        val page = host.openSendPage(1)
        val send = page.requireActivity() as SendVideoActivity
        val picked = File(send.cacheDir, "picked.png")
        // A 64 by 48 red PNG in the cache serves as the picked picture.
        picked.outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // the picker dialog hands over the picked picture
        page.onConfirm(arrayListOf(SendVideoDialogEntity(path = picked.path, fileName = picked.name)))
        page.mBinding.etContent.setText("h12 山顶日出")
        // tvRight publishes; four seconds of real time then cover the upload and the publish call.
        send.mBinding.tvRight.performClick()
        host.runFor(4.0)

        assertTrue("the screen closes once published", send.isFinishing)
        // The post is read back through the repository for the logged-in user, so the check covers
        // what the backend stored.
        val mine = runBlocking { getSquareRepository().getDynamicList(null, 3, 1, 10, userId = getUserInfo()!!.userId) }
        val post = mine.dataList.single { it.article?.content == "h12 山顶日出" }
        // The regex accepts a name like /f/u7.jpg, so the PNG must come back under an uploaded
        // .jpg name.
        assertTrue(post.article!!.picUrl, post.article!!.picUrl.contains(Regex("/f/u\\d+\\.jpg")))
    }

    @Test
    fun reportIsStoredByTheBackend() {
        val host = HostRunner()
        runBlocking { getMineRepository().loginV2("") }
        host.start("/square/ReportActivity", mapOf("reportId" to "10002"))
        host.runFor(0.5)
        val report = host.top() as ReportActivity
        val tags = report.mBinding.mTagRecyclerView
        // The click selects the tag at position 1, and that tag's content is kept as the reason
        // the stored report must contain.
        tags.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val reason = (tags.adapter as TagViewAdapter).data[1].content!!
        report.mBinding.etContent.setText("h12 辱骂他人")
        // The confirm button shows a ConfirmDialog as a child of the decor view, where the later
        // lookup finds it.
        report.mBinding.btConfirm.performClick()
        host.runFor(0.5)
        val decor = report.window.decorView as ViewGroup
        (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<ConfirmDialog>().single().dialog_tv_confirm.performClick()
        host.runFor(2.0)

        assertTrue(report.isFinishing)
        // last() picks the newest report row, which must hold the typed text, the reported user
        // and the chosen reason.
        val stored = backendRows("reports").last().toString()
        assertTrue(stored, "h12 辱骂他人" in stored && "10002" in stored && reason in stored)
    }

    @Test
    fun picturePagesTileOffersTheCameraWhichTakesAPhoto() {
        noMediaOnThePhone()
        val host = HostRunner()
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the phone's camera app
        val camera = ComponentName("camera", "camera.Capture")
        // A camera activity with an ACTION_IMAGE_CAPTURE filter in the DEFAULT category lets the
        // capture intent resolve.
        shadowOf(host.app.packageManager).apply { addActivityIfNotPresent(camera); addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
        val page = host.openSendPage(1)
        // Tile 0 of the picture grid opens the picker, and the picker's first row leads to the
        // add-media list.
        page.mBinding.rvPicture.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.runFor(1.0)
        host.picker().rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.viewWithText("拍摄图片").performClick()
        // The intent is read before any runFor, so HostRunner.follow has not taken it from the
        // queue; only its action is checked.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(host.app).nextStartedActivity.action)
    }

    @Test
    fun showOrderPickerShowsItsAddTile() {
        noMediaOnThePhone()
        val host = HostRunner()
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        host.start("/square/SendActiveShowActivity", mapOf("id" to "1"))
        host.runFor(1.0)
        val show = host.top() as SendActiveShowActivity
        show.mBinding.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.runFor(1.0)
        // With an empty media store, the picker's adapter must hold a single item, of type 1.
        assertEquals(listOf(1), host.picker().adapter.data.map { it.type })
    }

    @Test
    fun recordedVideoPostWithATagIsPublishedAndComesBack() {
        noMediaOnThePhone()
        val host = enterApp()
        // Recording needs the camera, the microphone and storage, so all three are granted before
        // the send page opens.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = host.openSendPage(0)
        val send = page.requireActivity()
        // the video's picker, its add tile, and the add-media list's "拍摄视频" row
        page.mBinding.rlTemp2.performClick()
        host.runFor(1.0)
        host.picker().rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.viewWithText("拍摄视频").performClick()
        host.runFor(0.5)
        val camera = host.top() as VideoCameraActivity
        // captureButton is private in JCameraView, so reflection reaches the view whose taps
        // record.
        val record = JCameraView::class.java.getDeclaredField("captureButton").apply { isAccessible = true }.get(camera.cameraView) as View
        // A long click starts recording, and after 1.5 seconds a plain click follows on the same
        // button.
        record.performLongClick()
        host.runFor(1.5)
        record.performClick()
        host.runFor(1.0)
        // The camera screen must have finished and handed back to the same send activity, which
        // follow() resumes.
        assertSame(send, host.top())
        // The click lands on the tv view inside the first tag row, not on the row itself.
        page.mBinding.rvTag.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv).performClick()
        page.mBinding.etContent.setText("h4 录下的视频")
        page.mBinding.tvPublish.performClick()
        host.runFor(4.0)

        val mine = runBlocking { getSquareRepository().getDynamicList(null, 3, 1, 10, userId = getUserInfo()!!.userId) }
        val post = mine.dataList.single { it.article?.content == "h4 录下的视频" }
        // The $ anchors .mp4 at the end, so the stored video URL must end with an uploaded name
        // like /f/u3.mp4.
        assertTrue(post.video!!.videoUrl, post.video!!.videoUrl.contains(Regex("/f/u\\d+\\.mp4$")))
        // the cover is the video's first frame, uploaded
        assertTrue(post.video!!.videoCoverImg, post.video!!.videoCoverImg.orEmpty().contains(Regex("/f/u\\d+\\.(png|jpe?g)$")))
    }
}
