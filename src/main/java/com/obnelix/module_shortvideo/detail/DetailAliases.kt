/*
 * Gives the detail screen's observer and refresh listener types shorter names.
 */
package com.obnelix.module_shortvideo.detail

typealias DetailObserver = VideoDetailObserver

typealias DetailRefreshListener = VideoDetailRefreshListener
