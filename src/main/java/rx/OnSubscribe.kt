package rx

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// The RxJava source and emitter, as the image list query names them.
typealias OnSubscribe = ObservableOnSubscribe<Any>
typealias Emitter = ObservableEmitter<Any>
