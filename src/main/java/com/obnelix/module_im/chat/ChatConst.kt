package com.obnelix.module_im.chat

/**
 * cls of an image message; the content is then the uploaded file's path.
 */
const val CHAT_TYPE_IMAGE = "img"
