/*
 * Lets this package refer to the common AI response type by a shorter name.
 */
package app.ai.teldevo

typealias AiEntity = com.obnelix.lib_common.entity.AiResponse
