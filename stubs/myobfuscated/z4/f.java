/*
 * Stand-in for the ad SDK as the shrunk build named it (an ad service, not rebuilt here; nothing goes to a network):
 * the ad request and its builder a.
 */
package myobfuscated.z4;

public class f {
    public f(a builder) {
    }

    public static class a {
    }
}
