// Stand-in for the Firebase Auth multi-factor assertion.
package authfactor;

public abstract class FactorAssertion {}
