package mill.common;

/** A predicted label with the classifier's confidence in it. */
public class Outcome {

    private int mLabel;
    private double mConfidence;

    /**
     * Classifier.test reads only the label of the first outcome, never the confidence.
     */
    public Outcome(int label, double confidence) {
        mLabel = label;
        mConfidence = confidence;
    }

    public int getLabel() {
        return mLabel;
    }

    public double getConfidence() {
        return mConfidence;
    }
}
