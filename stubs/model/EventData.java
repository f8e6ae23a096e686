// Stand-in for the scanner plugin's event (outside library): a name and its data.
package model;

public class EventData {
    public final String name;
    public final Object data;

    public EventData(String name, Object data) { this.name = name; this.data = data; }
}
