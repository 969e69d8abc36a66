package com.obnelix.lib_common.entity

//用户点赞
data class ActiveLikeResponse(

    val like:Boolean,//true 点赞成功，false 点赞失败
    val total:Int //当前贴子总点赞数
)
