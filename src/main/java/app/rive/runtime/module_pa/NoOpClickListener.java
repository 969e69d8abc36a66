/*
 * A View.OnClickListener with a shared INSTANCE. Its onClick reads one static constant and returns
 * without using the view.
 */
package app.rive.runtime.module_pa;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int i = QingLouDetailActivity.NO_TYPE;
    }
}
