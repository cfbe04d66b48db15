package mill.common;

/**
 * A kernel built on the sparse dot product. With normalize set, K(v1, v2) is divided by
 * sqrt(K(v1, v1) * K(v2, v2)).
 */
public abstract class DotKernel extends Kernel {

    private boolean mNormalize;

    public DotKernel(boolean normalize) {
        mNormalize = normalize;
    }

    public abstract double multiplyUnnormalized(Nodes v1, Nodes v2);

    public double multiply(Nodes v1, Nodes v2) {
        double prod = multiplyUnnormalized(v1, v2);
        if (mNormalize)
            prod /= Math.sqrt(multiplyUnnormalized(v1, v1) * multiplyUnnormalized(v2, v2));
        return prod;
    }

    /**
     * The sparse dot product. When one vector was expanded over all its indices, the other's
     * entries are looked up in its dense array.
     */
    public double dot(Nodes v1, Nodes v2) {
        // Swap so that v1 holds the dense copy whenever either vector has one.
        if (v1.mDense == null && v2.mDense != null)
            return dot(v2, v1);
        double sum = 0;
        // The dense path needs every index of v1 inside its array; otherwise it falls back to the
        // merge.
        if (v1.mDense != null && v1.getMaxIndex() < v1.mDense.length) {
            for (int i = 0; i < v2.size(); ++i) {
                Node node = v2.get(i);
                // An index of v2 past the array has no match in v1 and adds nothing.
                if (node.getIndex() < v1.mDense.length)
                    sum += v1.mDense[node.getIndex()] * node.getValue();
            }
            return sum;
        }
        // Merge walk over both index-sorted lists; only equal indices add to the sum.
        int i = 0, j = 0;
        while (i < v1.size() && j < v2.size()) {
            int index1 = v1.get(i).getIndex();
            int index2 = v2.get(j).getIndex();
            if (index1 < index2)
                ++i;
            else if (index2 < index1)
                ++j;
            else
                sum += v1.get(i++).getValue() * v2.get(j++).getValue();
        }
        return sum;
    }
}
