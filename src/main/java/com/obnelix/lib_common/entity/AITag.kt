package com.obnelix.lib_common.entity

//ai模型style类别
data class AITag(
    var typeName:String, //名称
    val position:Int = 0, //位置
    var check:Boolean //是否选中
)
