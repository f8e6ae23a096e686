// Stand-in for a task body whose value (or exception) completes a task.
package service;

public interface ResultSource { Object compute() throws Exception; }
