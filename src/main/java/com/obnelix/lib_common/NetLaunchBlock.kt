/*
 * Declares a suspending run method whose body is empty, so calling it returns at once.
 */
package com.obnelix.lib_common

class NetLaunchBlock() {
  suspend fun run(){

  }
}
