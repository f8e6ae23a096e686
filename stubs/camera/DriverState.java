// Stand-in for the camera driver's internal states; the ordinals are the ones TaskRunner 12 switches on.
package camera;

public enum DriverState { INITIALIZED, CLOSING, OPENING, OPENED, RELEASING, REOPENING_QUIRK, REOPENING, RELEASED }
