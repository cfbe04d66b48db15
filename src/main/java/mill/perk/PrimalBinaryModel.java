/*
 * Keeps a primal-form binary model as a history of weight vectors. Each `addVector` appends a new
 * vector made by combining the previous one with the input, using the sign as the factor.
 * `multiply` scores with the latest vector, and `addWeight` counts how long that vector survives.
 * `compile` folds the weighted history into `mAvgVector`, and `predictAverage` uses that vector.
 * Only `mAvgVector` is saved and loaded.
 */
package mill.perk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import mill.common.Kernel;
import mill.common.Nodes;

public class PrimalBinaryModel implements BinaryModel {
    private Vector<PrimalSupportVector> mVectors = new Vector<PrimalSupportVector>();
    /**
     * Stays null until `compile` or `load` runs, and `predictAverage` returns 0 in that state.
     */
    Nodes mAvgVector = null;
    boolean mResetAvgVector;
    private static final boolean RESET_AVG_VECTOR = true;

    public PrimalBinaryModel(boolean resetAvg) {
        mResetAvgVector = resetAvg;
    }

    private PrimalSupportVector getLastVector() {
        return mVectors.lastElement();
    }

    public int getSupportVectorCount() {
        return mVectors.size();
    }

    public void addWeight(int weight) {
        if (mVectors.size() > 0) {
            getLastVector().addWeight(weight);
        }
    }

    /**
     * An empty model starts from an empty `Nodes`. Each stored vector is a full running total, not
     * a single update.
     */
    public void addVector(Nodes x, int sign) {
        Nodes lastGlobal = null;
        if (mVectors.size() > 0) {
            lastGlobal = getLastVector().getVector();
        } else {
            lastGlobal = new Nodes();
        }
        Nodes newGlobal = Nodes.sum(lastGlobal, x, sign);
        mVectors.add(new PrimalSupportVector(newGlobal));
    }

    public void reset() {
        mVectors.clear();
    }
    
    public void compile(int featureCount) {
        // Without the reset flag the average keeps building across `compile` calls; with it, each
        // call starts from a new vector.
        if (mAvgVector == null || mResetAvgVector) {
            mAvgVector = new Nodes();
        }

        for (int i = 0; i < mVectors.size(); i++) {
            PrimalSupportVector sv = mVectors.get(i);
            // Each history vector is added once per unit of weight it collected.
            mAvgVector = Nodes.sum(mAvgVector, sv.getVector(), sv.getWeight());
        }
        mAvgVector.expand(featureCount);

        // The last vector stays so training continues from the current weights. Its weight is
        // zeroed because it has already been folded into the average and must not count again at
        // the next `compile`.
        if (mVectors.size() > 0) {
            PrimalSupportVector lastVector = getLastVector();
            lastVector.resetWeight();
            mVectors.clear();
            mVectors.add(lastVector);
        }
    }

    /**
     * The cache is not used. An empty history, including right after `load`, scores 0.
     */
    public double multiply(Nodes vector, Kernel kernel, Cache cache) {
        if (mVectors.size() == 0) {
            return 0.0;
        }
        return kernel.multiply(getLastVector().getVector(), vector);
    }

    public double predictVoting(Nodes vector, Kernel kernel) {
        return 0;
    }

    public double predictAverage(Nodes vector, Kernel kernel) {
        if (mAvgVector == null) {
            return 0;
        }
        return kernel.multiply(mAvgVector, vector);
    }

    /**
     * Writes only the averaged vector, so the history is not restored after `load`.
     */
    public void save(PrintStream os) throws IOException {
        os.println(mAvgVector);
    }

    public void load(BufferedReader is, int featureCount) throws IOException {
        String line = is.readLine();
        mAvgVector = new Nodes(line);
        mAvgVector.expand(featureCount);
    }

}
