package app.feature.module_comic

/**
 * "yyyy-MM-dd HH:mm:ss" 只显示日期部分
 */
fun formatDate(time: String?): String = time?.substringBefore(" ").orEmpty()
