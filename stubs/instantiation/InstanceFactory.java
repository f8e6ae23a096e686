// Stand-in for Gson's object constructor interface; keeps just what the callers use.
package instantiation;
public interface InstanceFactory { Object createInstance(); }
