// Stand-in for the plugin's AggregateSource.
package io.flutter.plugins.firebase.firestore;

public enum m_2 { SERVER }
