/*
 * A topic list response type that declares no fields.
 */
package com.obnelix.lib_common.entity

class ShortVideoTopicListResponse
