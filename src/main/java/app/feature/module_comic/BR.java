package app.feature.module_comic;

/** The binding variable ids of the module's layouts, as its mapper's InnerBrLookup names them. */
public class BR {
    public static final int _all = 0;

    public static final int m = 1;
}
