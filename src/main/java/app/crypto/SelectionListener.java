package app.crypto;

public interface SelectionListener {
    /**
     * Callback for selections
     */
    void onSelected(int mode);
}
