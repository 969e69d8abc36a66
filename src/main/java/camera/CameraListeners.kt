package camera

/** The camera view's listeners under the names its callbacks use. */
typealias CaptureListener = app.callback.ImageCallback
typealias CameraEventListener = app.callback.ActionListener
