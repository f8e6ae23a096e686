// Stand-in for the plugin's AggregateSource.
package io.flutter.plugins.firebase.firestore;

public enum PigeonAggregateSource { SERVER }
