package com.obnelix.lib_common.entity

class RecommendList3Response
