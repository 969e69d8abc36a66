package reactive

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// The RxJava source and emitter, as the media list queries name them.
typealias SubscribeSource = ObservableOnSubscribe<Any>
typealias ResultEmitter = ObservableEmitter<Any>
