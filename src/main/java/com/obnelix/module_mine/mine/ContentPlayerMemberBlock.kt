/*
 * Suspending MineViewModel extension whose body is empty, so calling it changes no state.
 */
package com.obnelix.module_mine.mine

suspend fun MineViewModel.contentPlayerMemberBlock(){
}
