/*
 * Turns one invocation's arguments into a call built from a shared request factory, call factory
 * and response converter, then lets a subclass decide what to return. OOOO(args) wraps the three
 * fields and the arguments in an OOO00_2 and passes it to OOO0. The nested OOOO returns what its
 * call adapter makes of the call. OO0O_2 and OOO0_2 adapt the call and then wait on it through the
 * caller's coroutine continuation.
 */
package retrofit2;

import javax.annotation.Nullable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dispatch.Continuations;

public abstract class O000_2<ResponseT, ReturnT> extends O00O0_2<ReturnT> {
  public final O0O0O_2 OOOO;
  public final okhttp3.O0OO_2.OOOO OOOo;
  public final O0O0_2<okhttp3.O0000_2, ResponseT> OOO0;

  public O000_2(O0O0O_2 requestFactory, okhttp3.O0OO_2.OOOO callFactory,
      O0O0_2<okhttp3.O0000_2, ResponseT> responseConverter) {
    OOOO = requestFactory;
    OOOo = callFactory;
    OOO0 = responseConverter;
  }

  /**
   * Creates a new OOO00_2 for every invocation from the same three fields and these arguments.
   */
  @Override @Nullable public final ReturnT OOOO(Object[] args) {
    return OOO0(new OOO00_2<>(OOOO, args, OOOo, OOO0), args);
  }

  @Nullable
  public abstract ReturnT OOO0(retrofit2.OOO0_2<ResponseT> call, Object[] args);


  public static final class OOOO<ResponseT, ReturnT> extends O000_2<ResponseT, ReturnT> {
    public final retrofit2.OO0O_2<ResponseT, ReturnT> OOoO;

    public OOOO(O0O0O_2 requestFactory, okhttp3.O0OO_2.OOOO callFactory,
        O0O0_2<okhttp3.O0000_2, ResponseT> responseConverter,
        retrofit2.OO0O_2<ResponseT, ReturnT> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.OOoO = callAdapter;
    }

    /**
     * Returns whatever the adapter produces from the call, with no coroutine handling; args are
     * not used here.
     */
    @Override public ReturnT OOO0(retrofit2.OOO0_2<ResponseT> call, Object[] args) {
      return OOoO.OOOo(call);
    }
  }

  public static final class OO0O_2<ResponseT> extends O000_2<ResponseT, Object> {
    public final retrofit2.OO0O_2<ResponseT, retrofit2.OOO0_2<ResponseT>> OOoO;

    public OO0O_2(O0O0O_2 requestFactory, okhttp3.O0OO_2.OOOO callFactory,
        O0O0_2<okhttp3.O0000_2, ResponseT> responseConverter,
        retrofit2.OO0O_2<ResponseT, retrofit2.OOO0_2<ResponseT>> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.OOoO = callAdapter;
    }

    @Override public Object OOO0(retrofit2.OOO0_2<ResponseT> call, Object[] args) {
      // The adapted call, not the one passed in, is the one the continuation waits on below.
      call = OOoO.OOOo(call);

      // The last argument of a suspending call is its continuation.
      kotlin.coroutines.OO0O_2 continuation = (kotlin.coroutines.OO0O_2) args[args.length - 1];

      try {
        // Wraps the intercepted continuation in a kotlinx O000_2, registers the awaitResponse
        // lambda built from the call on it, hands the call an OOO0O_2 wrapping it, and returns
        // what O0OO yields to the caller's coroutine.
        kotlinx.coroutines.O000_2 cancellable = new kotlinx.coroutines.O000_2<>(Continuations.intercepted(continuation), 1);
        cancellable.Oo00(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(call));
        call.OoO0(new OOO0O_2(cancellable));
        Object result = cancellable.O0OO();
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
      } catch (Exception e) {
        // Any exception thrown during this setup goes, with the continuation, to
        // KotlinExtensions.OOOO, whose result is returned instead.
        return KotlinExtensions.OOOO(e, continuation);
      }
    }
  }

  public static final class OOO0_2<ResponseT> extends O000_2<ResponseT, Object> {
    public final retrofit2.OO0O_2<ResponseT, retrofit2.OOO0_2<ResponseT>> OOoO;

    public OOO0_2(
        O0O0O_2 requestFactory,
        okhttp3.O0OO_2.OOOO callFactory,
        O0O0_2<okhttp3.O0000_2, ResponseT> responseConverter,
        retrofit2.OO0O_2<ResponseT, retrofit2.OOO0_2<ResponseT>> callAdapter,
        boolean isNullable) {
      super(requestFactory, callFactory, responseConverter);
      this.OOoO = callAdapter;
    }

    @Override public Object OOO0(retrofit2.OOO0_2<ResponseT> call, Object[] args) {
      call = OOoO.OOOo(call);

      // The last argument of a suspending call is its continuation.
      kotlin.coroutines.OO0O_2 continuation = (kotlin.coroutines.OO0O_2) args[args.length - 1];

      try {
        // Same steps as in OO0O_2, but with the await lambda and an OOOO0_2 callback in place of
        // the awaitResponse ones.
        kotlinx.coroutines.O000_2 cancellable = new kotlinx.coroutines.O000_2<>(Continuations.intercepted(continuation), 1);
        cancellable.Oo00(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(call));
        call.OoO0(new OOOO0_2(cancellable));
        Object result = cancellable.O0OO();
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
      } catch (Exception e) {
        return KotlinExtensions.OOOO(e, continuation);
      }
    }
  }
}
