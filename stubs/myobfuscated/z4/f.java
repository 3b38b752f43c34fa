/*
 * Stand-in for the ad SDK under its shrunk names (no network):
 * the ad request and its builder a.
 */
package myobfuscated.z4;

public class f {
    public f(a builder) {
    }

    public static class a {
    }
}
