package com.obnelix.lib_common.enums

/**
 * The kinds of media the API tells apart by mediaType (1 long video, 3 a square post).
 */
enum class MediaType(val code: Int) {
    VIDEO(1),
    NUDE(4),
    UP_VIDEO(5),
    UP_SHORT_VIDEO(6),
    ARTICLE(7),
    COMIC(8),
    CARTOON(9),
    QL_CHAT(10),
    APP(11),
}
