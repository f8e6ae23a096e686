// Stand-in for a shared default marker; callers only read INSTANCE.
package O5;
public final class DefaultValue { public static final DefaultValue INSTANCE = new DefaultValue(); }
