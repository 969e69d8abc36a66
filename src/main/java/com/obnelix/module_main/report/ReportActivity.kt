/*
 * Runs a report screen: the user writes a description, picks one reason tag from a two-column
 * grid, can attach gallery images and confirms through a dialog. initView reads reportType,
 * reportId and fieldNo from the launching Intent. Each picked image is uploaded at once through
 * SquareViewModel.uploadFile. Confirming sends the text, the selected tag and extraContent through
 * postReport. startObserve registers observers on uiState, uploadResult and reportSuccess.
 */
package com.obnelix.module_main.report

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.requestPermissions
import com.obnelix.lib_common.dialog.ConfirmDialog
import com.obnelix.lib_common.dialog.ResultCallback
import com.obnelix.lib_common.entity.TagBean
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.widget.SpaceItemDecoration
import com.obnelix.module_main.R
import com.obnelix.module_main.databinding.ActivityReportBinding
import com.obnelix.module_main.square.SquareViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import app.crypto.SelectionListener
import app.ai.teldevo.LiveDataObserver
import app.ai.teldevo.MultiObserver
import app.ai.teldevo.ObserverDispatcher3
import java.io.File

class ReportActivity : BaseActivity<SquareViewModel, ActivityReportBinding>(),
    OnItemClickListener, SelectionListener {
    /**
     * Holds the most recently picked image file; when several images are picked together, each one
     * overwrites it in turn.
     */
    private var photoFile: File? = null
    /**
     * onActivityResult only handles results that come back with this request code.
     */
    private val pickRequestCode = 1001

    private var reportType = REPORT_TYPE_DEFAULT
    private var reportId = ""
    private var fieldNo = ""
    /**
     * Stays an empty string until onItemClick stores the content of a tapped tag.
     */
    private var selectedTag: String? = ""
    var extraContent: String? = ""

    private lateinit var tagAdapter: TagViewAdapter

    companion object {
        const val REPORT_TYPE_DEFAULT = 0
    }


    /**
     * Reads the MediaStore DATA column for the URI. It returns an empty string when the query
     * gives no cursor, the cursor has no rows, or the column value is null; use closes the cursor
     * in every case.
     */
    private fun getPathFromUri(uri: Uri): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver?.query(uri, projection, null, null, null)
        var path = ""
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(projection[0])
                path = it.getString(columnIndex) ?: ""
            }
        }
        return path
    }


    override fun initView() {
        // If the Intent has no reportType extra, it falls back to REPORT_TYPE_DEFAULT (0).
        reportType = intent.getIntExtra("reportType", REPORT_TYPE_DEFAULT)
        // A missing extra becomes the text "null" here, because toString on a null String? returns
        // that text; the template for fieldNo gives the same result.
        reportId = intent.getStringExtra("reportId").toString()
        fieldNo = "${intent.getStringExtra("fieldNo")}"

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val message = s.toString()
                // Only shows the typed length against 150, for example 12 characters gives
                // "12/150"; it does not stop longer input.
                mBinding.tvInputNum.text = message.length.toString() + "/150"

            }
        })

        mBinding.layoutToolbar.tvTitle.text = getString(com.obnelix.lib_resource.R.string.string_report)
    }

    override fun initData() {
        val tagList = arrayListOf<TagBean>()
        // The grid positions follow this insertion order, so the position passed to onItemClick
        // indexes directly into these five tags.
        tagList.add(TagBean(getString(com.obnelix.lib_resource.R.string.string_select_the_cover)))
        tagList.add(TagBean(getString(com.obnelix.lib_resource.R.string.string_insults_abuse)))
        tagList.add(TagBean(getString(com.obnelix.lib_resource.R.string.string_sensitive_information)))
        tagList.add(TagBean(getString(com.obnelix.lib_resource.R.string.string_infringement_of_right)))
        tagList.add(TagBean(getString(com.obnelix.lib_resource.R.string.string_else)))

        tagAdapter = TagViewAdapter()
        val gridLayoutManager = GridLayoutManager(this, 2)
        mBinding.mTagRecyclerView.layoutManager = gridLayoutManager
        mBinding.mTagRecyclerView.addItemDecoration(SpaceItemDecoration(10, 2))
        mBinding.mTagRecyclerView.adapter = tagAdapter

        // Tag taps go to this activity's onItemClick.
        tagAdapter.setOnItemClickListener(this)
        tagAdapter.setList(tagList)

    }

    override fun startObserve() {

        viewModel.uiState.observe(this, LiveDataObserver(this, 14))
        mBinding.layoutToolbar.imgBack.onClick {
            finish()
        }
        mBinding.btConfirm.onClick {

            // postReport only runs when the dialog reports a result; onCancel does nothing, so
            // cancelling sends nothing. The description is read at confirm time, not when the
            // dialog opens.
            val dialog = ConfirmDialog(this, object : ResultCallback {
                override fun onResult(result: Any?) {
                    val content = mBinding.etContent.text.toString()
                    viewModel.postReport(
                        reportType, content, reportId,
                        fieldNo, selectedTag!!, extraContent!!
                    )
                }

                override fun onCancel() {
                }

            })
            dialog.show()
            dialog.tv_dialog_title.text =
                getString(com.obnelix.lib_resource.R.string.text_tips)
            dialog.tv_dialog_content.text =
                getString(com.obnelix.lib_resource.R.string.string_report_current_content)
        }

        mBinding.addImage.onClick {
            requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                {
                    showToast("")
                },
                {
                    // The gallery picker is limited to image MIME types; its result comes back
                    // through onActivityResult under pickRequestCode.
                    val picIntent = Intent(Intent.ACTION_PICK)
                    picIntent.type = "image/*"
                    startActivityForResult(picIntent, pickRequestCode)
                }
            
            )
        }

        viewModel.uploadResult.observe(this, ObserverDispatcher3(this, 17))
        viewModel.reportSuccess.observe(this, MultiObserver(this, 20))
    }

    override fun getLayoutResId2(): Int {
        return R.layout.activity_report
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Keeps a single selection: every flag is cleared and then only the tapped row is set. For
        // example, tapping position 2 stores the third tag's content and marks only that row. The
        // whole list is then redrawn.
        selectedTag = (adapter.data[position] as TagBean).content
        tagAdapter.data.indices.forEach {
            tagAdapter.getItem(it).isSelected = false
        }
        tagAdapter.data[position].isSelected = true
        tagAdapter.notifyDataSetChanged()
    }

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickRequestCode) {
            // A pick with no returned Intent, as often happens on cancel, ends here without
            // changes.
            if (data == null) return

            // Multi-select results arrive in clipData, one URI per item; otherwise the single data
            // URI is used. If there is neither, the list is empty and nothing happens.
            val uris = data.clipData?.let { clipData ->
                (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
            } ?: listOfNotNull(data.data)
            // The add-image view is reloaded for each URI, so after a multi-pick it shows the last
            // image. Each file is uploaded in a separate uploadFile call.
            uris.forEach { uri ->
                mBinding.addImage.loadImage(getPathFromUri(uri))
                photoFile = File(getPathFromUri(uri))
                viewModel.uploadFile(photoFile!!, this)
            }
        }
    }

    /**
     * Required by SelectionListener; selection events are ignored on this screen.
     */
    override fun onSelected(position: Int) {
    }

}
