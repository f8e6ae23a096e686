// Stand-in for Guava's Function; keeps just what the callers use.
package function;
public interface Mapper { Object map(Object in); }
