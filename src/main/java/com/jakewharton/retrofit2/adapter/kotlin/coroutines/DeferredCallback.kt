/*
 * Bridges a Retrofit callback to a coroutine CompletableDeferred. Whichever callback Retrofit
 * invokes settles the deferred that awaiting code holds, with a value or an exception.
 */
package com.jakewharton.retrofit2.adapter.kotlin.coroutines

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

// Completes the deferred with the response body, or exceptionally on failure / non-2xx response.
internal class DeferredCallback(
  val deferred: CompletableDeferred<Any>
) : Callback<Any> {
  
  override fun onFailure(call: Call<Any>, t: Throwable) {
    deferred.completeExceptionally(t)
  }
  
  override fun onResponse(call: Call<Any>, response: Response<Any>) {
    if (response.isSuccessful) {
      deferred.complete(response.body()!!)
    } else {
      // A non-2xx status wraps the whole response in HttpException, so awaiters can still read its
      // code.
      deferred.completeExceptionally(HttpException(response))
    }
  }
}
