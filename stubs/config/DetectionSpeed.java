// Stand-in for the scanner plugin's detection speed setting (outside library).
package config;

public enum DetectionSpeed { NO_DUPLICATES, NORMAL, UNRESTRICTED }
