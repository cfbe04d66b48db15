/*
 * Per-sample record of a dual prediction and the support-vector count when it was made.
 */
package mill.perk;

public class Cache {

    public double mValue;
    public int mOffset;

    public Cache(double value, int offset) {
        mValue = value;
        mOffset = offset;
    }

    public Cache() {
        mValue = 0.0;
        mOffset = 0;
    }
}
