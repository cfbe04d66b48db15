/*
 * Keeps a dual-form binary model: a list of support vectors, each storing its input vector, a sign
 * and an integer weight. Training appends a vector with `addVector` (weight 0) and raises the
 * weight of the newest one with `addWeight`. `multiply` returns the signed kernel sum over the
 * stored vectors. `predictVoting` and `predictAverage` walk the same running sum, but each step is
 * scaled by that vector's weight. `save` and `load` use a text format: a count line, then one
 * "weight sign vector" line per support vector.
 */
package mill.perk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import mill.common.Kernel;
import mill.common.Nodes;

public class DualBinaryModel implements BinaryModel {
    /**
     * Insertion order matters: the running sums in both predict methods depend on it, and
     * `addWeight` always targets the last element.
     */
    private Vector<DualSupportVector> mVectors = new Vector<DualSupportVector>();

    private DualSupportVector getLastVector() {
        return mVectors.lastElement();
    }

    public int getSupportVectorCount() {
        return mVectors.size();
    }

    /**
     * Does nothing on an empty model, so weight given before the first `addVector` is dropped.
     */
    public void addWeight(int weight) {
        if (mVectors.size() > 0) {
            getLastVector().addWeight(weight);
        }
    }

    public void addVector(Nodes vector, int sign) {
        mVectors.add(new DualSupportVector(vector, sign));
    }

    public void reset() {
        mVectors.clear();
    }

    /**
     * Has no body, since the dual form keeps every support vector and has no combined vector to
     * build.
     */
    public void compile(int featureCount) {
    }

    /**
     * With a cache, the sum resumes from the cache's stored value at index `mOffset`, so only
     * vectors from that index on are added; without one it starts at 0 from the first vector.
     */
    public double multiply(Nodes vector, Kernel kernel, Cache cache) {
        double value = 0;
        int i = 0;
        if (cache != null) {
            value = cache.mValue;
            i = cache.mOffset;
        }
        for (; i < mVectors.size(); i++) {
            DualSupportVector sv = mVectors.get(i);
            double prod = kernel.multiply(sv.getVector(), vector);
            value += prod * sv.getSign();
        }
        return value;
    }

    /**
     * Each prefix of the support vectors casts a vote of its sign (+1, 0 or -1), scaled by the
     * weight of the vector that ends the prefix. Example: kernel values 2 (sign +1, weight 3) and
     * 3 (sign -1, weight 1) give prefix sums 2 and -1, so the votes are 3 and -1 and the result is
     * 2.
     */
    public double predictVoting(Nodes vector, Kernel kernel) {
        double prediction = 0;
        double sum = 0;

        for (int i = 0; i < mVectors.size(); i++) {
            DualSupportVector sv = mVectors.get(i);
            sum += kernel.multiply(sv.getVector(), vector) * sv.getSign();
            int sign = -1;
            if (sum > 0) {
                sign = 1;
            } else if (sum == 0) {
                sign = 0;
            }
            sign = sign * sv.getWeight();
            prediction += sign;
        }

        return prediction;
    }

    /**
     * Adds each prefix sum scaled by that vector's weight. With the same example as
     * `predictVoting` the result is 2*3 + (-1)*1 = 5.
     */
    public double predictAverage(Nodes vector, Kernel kernel) {
        double prediction = 0;
        double sum = 0;
        for (int i = 0; i < mVectors.size(); i++) {
            DualSupportVector sv = mVectors.get(i);
            sum += kernel.multiply(sv.getVector(), vector) * sv.getSign();
            prediction += sum * sv.getWeight();
        }

        return prediction;
    }

    public void save(PrintStream os) throws IOException {
        os.println(mVectors.size());
        for (int i = 0; i < mVectors.size(); i++) {
            DualSupportVector sv = mVectors.get(i);
            os.println(sv.getWeight() + " " + sv.getSign() + " " + sv.getVector());
        }
    }

    /**
     * Each line must contain at least two spaces: weight and sign are the first two fields, and
     * everything after the second space is parsed as the vector. Vectors are appended to whatever
     * the list already holds, and `featureCount` is not used here.
     */
    public void load(BufferedReader is, int featureCount) throws IOException {
        String line = is.readLine();
        int svCount = Integer.parseInt(line);
        int i, firstSpace, secondSpace, weight, sign;
        Nodes nodes;
        for (i = 0; i < svCount; i++) {
            line = is.readLine();
            firstSpace = line.indexOf(' ');
            secondSpace = line.indexOf(' ', firstSpace + 1);

            weight = Integer.parseInt(line.substring(0, firstSpace));
            sign = Integer.parseInt(line.substring(firstSpace + 1, secondSpace));
            nodes = new Nodes(line.substring(secondSpace + 1));

            mVectors.add(new DualSupportVector(nodes, sign, weight));
        }
    }

}
