/*
 * Takes an APIException in a suspending handle method whose body does nothing with it.
 */
package com.obnelix.lib_common

import com.obnelix.lib_http.APIException

class NetLaunchErrorHandler() {
  suspend fun handle(error: APIException){

  }
}
