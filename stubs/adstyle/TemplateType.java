// Stand-in for the ads plugin's template type; names the layout to inflate.
package adstyle;
public enum TemplateType {
    MEDIUM;
    public int layoutId() { return app.callbacks.R.layout.medium_template; }
}
