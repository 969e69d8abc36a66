/*
 * Routes a View click to one of three actions, chosen by the integer kind fixed at construction,
 * so one listener class serves several views. Kind 0 forwards the click to a JzvdStdCustom view
 * and kind 1 to the submit handler of a SendActiveShowActivity. Any other value treats the target
 * as a player control object. It rebuilds the player's current parameters with type 3 and type
 * mask -3, applies them, and dismisses the object held in OOo0o.
 */
package listener2;

import selection.ParametersBuilder;

import android.view.View;

import com.obnelix.lib_jzvideo.custom.JzvdStdCustom;
import com.obnelix.module_main.active.SendActiveShowActivity;
import com.google.android.exoplayer2.O0000_2;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * The target's real class must match kind, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                JzvdStdCustom.onViewClicked((JzvdStdCustom) this.target, view);
                return;
            case 1:
                SendActiveShowActivity.onSubmitClick((SendActiveShowActivity) this.target, view);
                return;
            default:
                StyledPlayerControlView.OOOO0_2 control = (StyledPlayerControlView.OOOO0_2) this.target;
                O0000_2 player = control.this$0$.o0oo;
                // With no player attached the click does nothing, and the popup stays open.
                if (player == null) {
                    return;
                }
                ParametersBuilder parameters = player.oO00();
                control.this$0$.o0oo.OoOo(parameters.toBuilder().setType(3).setTypeMask(-3).build());
                control.this$0$.OOo0o.dismiss();
                return;
        }
    }
}
