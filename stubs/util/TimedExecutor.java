// Stand-in for an executor that records when its last run started.
package util;

public class TimedExecutor { public long lastRunTime; }
