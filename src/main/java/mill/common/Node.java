package mill.common;

/** One entry of a sparse vector: a feature index and its value. */
public class Node {

    private int mIndex;
    private double mValue;

    /**
     * No setters, so Nodes.normalize replaces nodes instead of changing them.
     */
    public Node(int index, double value) {
        mIndex = index;
        mValue = value;
    }

    public int getIndex() {
        return mIndex;
    }

    public double getValue() {
        return mValue;
    }
}
