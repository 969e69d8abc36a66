package com.obnelix.module_mine.mine

/**
 * 获取消息配置
 * */
internal suspend fun MineViewModel.getMessageConfig(){
}
