// Stand-in for XPopup's SimpleCallback: an XPopupCallback to override only the steps wanted.
package com.lxj.xpopup.interfaces;

public abstract class SimpleCallback implements XPopupCallback {
}
