// Stand-in for the analytics SDK's consent sources, each with its one-character code.
package h3;
public enum ConsentSource {
    UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7');
    final char code;
    ConsentSource(char c) { code = c; }
    public static char toCode(ConsentSource s) { return s.code; }
}
