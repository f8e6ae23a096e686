// Stand-in for the plugin's AggregateType.
package io.flutter.plugins.firebase.firestore;

public enum PigeonAggregateType { COUNT, SUM, AVERAGE }
