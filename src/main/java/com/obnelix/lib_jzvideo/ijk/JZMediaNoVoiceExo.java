/*
 * Same Exo player, but its inherited volume is zeroed once construction finishes.
 */
package com.obnelix.lib_jzvideo.ijk;

import cn.jzvd.Jzvd;

/**
 * JZMediaExo that plays muted.
 */
public class JZMediaNoVoiceExo extends JZMediaExo {

    public JZMediaNoVoiceExo(Jzvd jzvd) {
        super(jzvd);
        volume = 0f;
    }
}
