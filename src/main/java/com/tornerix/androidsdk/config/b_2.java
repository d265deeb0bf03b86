/*
 * Plain holder of Krux configuration strings plus a flag that starts false; toString labels the
 * fields a to e as publisherUuid, pixel, event, site and userData.
 */
package com.tornerix.androidsdk.config;

public final class b_2 {

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public boolean f;

    public b_2() {
        super();
        f = false;
    }

    @Override
    public final String toString() {
        return "Krux Config [publisherUuid=" + a + ", pixel="
                + b + ", event=" + c + ", site=" + d + ", userData="
                + e + "]";
    }
}
