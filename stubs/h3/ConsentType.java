// Stand-in for the analytics SDK's consent types; keeps just what the callers use.
package h3;
public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
