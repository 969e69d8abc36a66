/*
 * Holds one question: a nullable title and a mutable check flag that starts false.
 */
package com.obnelix.module_mine.question

data class QuestionEntity(var check:Boolean = false,var title:String? = null)
