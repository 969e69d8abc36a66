/*
 * Mutable holder for a background color value, a text color resource ID and a placeholder drawable
 * ID. reset restores fixed defaults, and equals and hashCode are both built from the same three
 * fields, so equal objects hash alike.
 */
package app.theme;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.Objects;

public class ThemeAttrs {
    @ColorInt
    public int backgroundColor;

    @ColorRes
    public int textColor;

    @DrawableRes
    public int placeholderRes;

    public void reset() {
        this.backgroundColor = 0xFEFFFFFF;
        this.textColor = android.R.color.white;
        this.placeholderRes = -1;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The instanceof test also makes null compare unequal before the identity shortcut is
        // tried.
        if (!(o instanceof ThemeAttrs)) {
            return false;
        }

        if (this == o) {
            return true;
        }

        ThemeAttrs objToCompare = (ThemeAttrs) o;

        return this.backgroundColor == objToCompare.backgroundColor
            && this.textColor == objToCompare.textColor
            && this.placeholderRes == objToCompare.placeholderRes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(backgroundColor, textColor, placeholderRes);
    }
}
