// Stand-in for the analytics SDK's service host; callers only pass it.
package h3;
public class ServiceHost {}
