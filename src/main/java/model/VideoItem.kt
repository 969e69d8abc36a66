/*
 * Gives the shared MediaItem adapter type the name VideoItem here.
 */
package model

typealias VideoItem = com.obnelix.lib_common.adapter.MediaItem
