package mill.common;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A sparse vector of Node, kept in increasing index order. Its text form is "index:value ...",
 * as read by the String constructor and written by toString.
 */
public class Nodes {

    /**
     * Kept sorted by index; the merges in DotKernel.dot and sum depend on that order.
     */
    private ArrayList<Node> mNodes = new ArrayList<Node>();

    /** Dense copy of the values below the feature count given to expand(), or null. */
    double[] mDense = null;

    public Nodes() {
    }

    public Nodes(String text) {
        ArrayList<String> tokens = SimpleTokenize.tokenize(text);
        for (int i = 0; i < tokens.size(); ++i) {
            String token = tokens.get(i);
            // A token without a colon is rejected; e.g. "4" gives "Invalid node: 4".
            int colon = token.indexOf(':');
            if (colon < 0)
                throw new RuntimeException("Invalid node: " + token);
            mNodes.add(new Node(Integer.parseInt(token.substring(0, colon)),
                Double.parseDouble(token.substring(colon + 1))));
        }
        // Input may come in any order, and sorting restores the index order; duplicate indices
        // stay side by side.
        mNodes.sort(Comparator.comparingInt(Node::getIndex));
    }

    public int size() {
        return mNodes.size();
    }

    public Node get(int i) {
        return mNodes.get(i);
    }

    /** The largest index, or -1 for an empty vector. */
    public int getMaxIndex() {
        if (mNodes.isEmpty())
            return -1;
        // Sorted order makes the last node the one with the largest index.
        return mNodes.get(mNodes.size() - 1).getIndex();
    }

    /** Scales the vector in place to unit Euclidean length; a zero vector stays as it is. */
    public void normalize() {
        double norm = 0;
        for (int i = 0; i < mNodes.size(); ++i)
            norm += mNodes.get(i).getValue() * mNodes.get(i).getValue();
        norm = Math.sqrt(norm);
        // An all-zero or empty vector would divide by zero. Example: 3,4 has norm 5 and becomes
        // 0.6, 0.8.
        if (norm == 0)
            return;
        for (int i = 0; i < mNodes.size(); ++i)
            mNodes.set(i, new Node(mNodes.get(i).getIndex(), mNodes.get(i).getValue() / norm));
        // The dense copy still holds the old values, so it is rebuilt at the same length.
        if (mDense != null)
            expand(mDense.length);
    }

    /** Keeps a dense array of the values below featureCount for DotKernel.dot. */
    public void expand(int featureCount) {
        // Indices at or above featureCount are left out, and dot then uses the merge for this
        // vector.
        mDense = new double[featureCount];
        for (int i = 0; i < mNodes.size(); ++i)
            if (mNodes.get(i).getIndex() < featureCount)
                mDense[mNodes.get(i).getIndex()] = mNodes.get(i).getValue();
    }

    /** Returns a new vector a + factor * b. */
    public static Nodes sum(Nodes a, Nodes b, double factor) {
        // The result has no dense copy.
        Nodes result = new Nodes();
        int i = 0, j = 0;
        // Merges two sorted vectors into a sorted result. Example: 1:1 3:2 plus -0.5 times 2:1 3:1
        // 5:4 gives 1:1 2:-0.5 3:1.5 5:-2.
        while (i < a.size() || j < b.size()) {
            if (j >= b.size() || (i < a.size() && a.get(i).getIndex() < b.get(j).getIndex()))
                result.mNodes.add(a.get(i++));
            else if (i >= a.size() || b.get(j).getIndex() < a.get(i).getIndex()) {
                result.mNodes.add(new Node(b.get(j).getIndex(), factor * b.get(j).getValue()));
                ++j;
            }
            else {
                result.mNodes.add(new Node(a.get(i).getIndex(),
                    a.get(i).getValue() + factor * b.get(j).getValue()));
                ++i;
                ++j;
            }
        }
        return result;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < mNodes.size(); ++i) {
            if (i > 0)
                buf.append(" ");
            // A double prints 2 as "2.0", which the String constructor reads back.
            buf.append(mNodes.get(i).getIndex() + ":" + mNodes.get(i).getValue());
        }
        return buf.toString();
    }
}
