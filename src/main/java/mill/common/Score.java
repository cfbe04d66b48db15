/*
 * Holds evaluation figures. Precision and recall start at -1, and toString prints them with F1
 * only once both are non-negative.
 */
package mill.common;

public class Score {
    public double mAccuracy = 0;
    public double mPrecision = -1;
    public double mRecall = -1;

    public double f1() {
        // Example: precision 0.8 and recall 0.5 give 0.8/1.3 ≈ 0.615.
        return 2 * mPrecision * mRecall / (mPrecision + mRecall);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("Accuracy: " + mAccuracy + "\n");
        if (mPrecision >= 0 && mRecall >= 0) {
            buf.append("Precision: " + mPrecision + "\n");
            buf.append("Recall: " + mRecall + "\n");
            buf.append("F1: " + f1() + "\n");
        }
        return buf.toString();
    }
}
