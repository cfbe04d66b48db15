/*
 * Holds one running weight vector of the primal model, with an integer weight that counts its
 * survival steps.
 */
package mill.perk;

import mill.common.Nodes;

public class PrimalSupportVector {
    private Nodes mVector;
    private int mWeight;

    public PrimalSupportVector(Nodes vector) {
        mVector = vector;
        mWeight = 0;
    }

    /**
     * Called by `compile` after this vector's weight has been folded into the average.
     */
    public void resetWeight() {
        mWeight = 0;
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
}
