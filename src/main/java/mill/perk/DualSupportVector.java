/*
 * Holds one dual support vector: the input vector, its ±1 label sign, and an integer weight that
 * training increments.
 */
package mill.perk;

import mill.common.Nodes;

public class DualSupportVector {
    private Nodes mVector;
    private int mSign;
    private int mWeight;

    /**
     * The weight starts at 0, and only `addWeight` raises it.
     */
    public DualSupportVector(Nodes vector, int sign) {
        mVector = vector;
        mSign = sign;
        mWeight = 0;
    }

    /**
     * Used when loading, to restore a weight read from the saved text.
     */
    public DualSupportVector(Nodes vector, int sign, int weight) {
        mVector = vector;
        mSign = sign;
        mWeight = weight;
    }

    public void addWeight(int weight) {
        mWeight += weight;
    }

    public int getWeight() {
        return mWeight;
    }

    public Nodes getVector() {
        return mVector;
    }

    public int getSign() {
        return mSign;
    }
}
