/*
 * Holds one AI video configuration entry with its merchant, status, cover size, video and preview
 * addresses, price, duration, daily free count, display order, highlight flag and audit fields.
 */
package com.obnelix.lib_common.entity

/**
 * Every parameter has a default, so an instance can be built with no arguments. Cover width, cover
 * height, check and bannerBean are var and can change after construction, which also changes the
 * data class's equals and hashCode results.
 */
data class AiConfigResponse(val merchantAcct:String="", //商户
                            val confCode:String="",
                            val aiStatus:Int=0, // ai状态
                            val aiType:Int=0,// 视频状态
                            var coverWidth:Int=0, //封面宽度
                            var coverHeight:Int=0, //封面高度
                            val videoName:String="", //视频名称
                            val aiVideoUrl:String="",
                            val aiPreviewUrl:String="",
                            val aiVideoPrice:Int=0,//视频费用
                            val aiVideoTime:Int=0,//视频时间
                            val aiCount:Int=0, // 每日免费次数
                            val aiSort:Int=0, // 显示顺序
                            val aiHot:Int=0, // 是否标红
                            val templateName:String="",//模版用名称
                            val createAcct:String="", //操作人
                            val createTime:String="", //操作时间
                            val updateAcct:String="",//修改人
                            val updateTime:String="", //修改时间
                            val expand:String="",
                            val aiCover:String="",
                            var check:Boolean=false,
                            var bannerBean:BannerBean?=null)
