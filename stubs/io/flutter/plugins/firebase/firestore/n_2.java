// Stand-in for the plugin's AggregateType.
package io.flutter.plugins.firebase.firestore;

public enum n_2 { COUNT, SUM, AVERAGE }
