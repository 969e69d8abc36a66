package com.obnelix.lib_common.entity

import androidx.databinding.BaseObservable

/**
 * progressStatus is the only var; as a data-class property, changing it changes equals and
 * hashCode.
 */
data class TaskDayResponse(
    val progressId: String, //进度id
    val merchantAcct:String, //商户号
    val userCode:String, //用户id
    val taskDate:String, //任务时间
    val taskId:String, //任务id
    val currentProgress:Int, //已完成任务进度
    val taskType:String, //任务类型
    val taskName:String, //任务名称
    val taskCondition:Int, //完成任务条数
    var progressStatus:Int, //完成进度
    val createTime: String, //创建时间
    val updateTime:String, //更新时间
    val expand:String, //扩展
) : BaseObservable()
