/*
 * Lets an EditText call TextFieldSyncHelper.syncText with itself and the target.
 */
package ext

import android.widget.EditText
import textfield.TextFieldSyncHelper

fun EditText.syncTo(target: EditText) = TextFieldSyncHelper.syncText(this, target)
