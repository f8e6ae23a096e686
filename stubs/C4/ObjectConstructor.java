// Stand-in for Gson's object constructor (EnumSet case); keeps just what the callers use.
package C4;
public interface ObjectConstructor { Object createEnumSet(); }
