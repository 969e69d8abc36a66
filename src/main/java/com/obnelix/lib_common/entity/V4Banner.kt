/*
 * An empty class with no fields or members; its values carry no data.
 */
package com.obnelix.lib_common.entity

class V4Banner
