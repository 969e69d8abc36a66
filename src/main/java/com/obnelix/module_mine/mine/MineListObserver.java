/*
 * A shared lifecycle observer that expects each change to be a List; a value of another type fails
 * the cast.
 */
package com.obnelix.module_mine.mine;

import androidx.lifecycle.Observer;

import java.util.List;

public final class MineListObserver implements Observer {

    public static final MineListObserver listObserver = new MineListObserver();

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
    }
}
