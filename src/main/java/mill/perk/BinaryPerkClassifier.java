/*
 * Binary perceptron with uneven margins, separating one positive label from one negative label or,
 * when the negative label is null, from every other label. trainEpoch passes over the matching
 * samples and asks the dual or primal BinaryModel for a score. Whenever gold sign times score
 * falls at or below that class's margin, it adds the sample as a signed support vector, and it
 * compiles the model at the end. calculateMargins picks the margins by percentile in a separate
 * pass and calls reset on the model afterwards, so it must run before the epochs that use them. An
 * optional per-sample Cache array records each dual prediction together with the support-vector
 * count at that point.
 */
package mill.perk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import mill.common.Kernel;
import mill.common.Nodes;
import mill.common.Sample;
import mill.common.SimpleTokenize;

import org.apache.log4j.Logger;

/** One binary classifier for multi-class perceptron classifier. */
public class BinaryPerkClassifier {

    private Integer mPositiveLabel;
    private Integer mNegativeLabel;
    private boolean mIsDual;
    /**
     * Handed to the model's compile and load.
     */
    int mFeatureCount;

    private BinaryModel mModel;

    /** Margins for updates: a sample is added as an SV if
     * gold sign * prediction <= margin. */
    double mPositiveMargin;
    double mNegativeMargin;

    /**
     * Indexed by position in the full sample list, counting samples this classifier skips; null
     * turns caching off.
     */
    Cache[] mCache;

    static Logger mLog = Logger.getLogger(BinaryPerkClassifier.class.getName());

    public BinaryPerkClassifier(Integer posLabel, Integer negLabel,
            boolean isDual, boolean resetAvgVector, int featCount) {
        mPositiveLabel = posLabel;
        mNegativeLabel = negLabel;
        mIsDual = isDual;
        mFeatureCount = featCount;

        if (mIsDual)
            mModel = new DualBinaryModel();
        else
            mModel = new PrimalBinaryModel(resetAvgVector);

        mPositiveMargin = 0;
        mNegativeMargin = 0;

        mCache = null;
    }

    public int getPositiveLabel() {
        return mPositiveLabel;
    }

    public int getNegativeLabel() {
        return mNegativeLabel;
    }

    public BinaryModel getModel() {
        return mModel;
    }

    /**
     * sampleCount must be at least the length of the list later passed to trainEpoch, since every
     * sample position gets an entry.
     */
    void makeCache(int sampleCount) {
        mCache = new Cache[sampleCount];
        for (int i = 0; i < mCache.length; ++i)
            mCache[i] = new Cache();
    }

    void setMargins(double pos, double neg) {
        mPositiveMargin = pos;
        mNegativeMargin = neg;
    }

    /** @param posThresh Threshold in the range of [0, 1] which defines
     *         the expected portion of positive support vectors. Negative
     *         values will be interpreted as percentile counted from the
     *         right, i.e. in the order of decreasing margins. */
    void calculateMargins(List<Sample> samples, Kernel kernel,
            double posThresh, double negThresh) {
        // Both margins are zeroed first, so this pass updates on every sample that the current
        // model scores at or below zero.
        mLog.warn("Calculating PAUM margins for label: " + mPositiveLabel + "...");
        mPositiveMargin = 0;
        mNegativeMargin = 0;
        int sampleCount = 0;
        Vector<Double> negMargins = new Vector<Double>();
        Vector<Double> posMargins = new Vector<Double>();
        int weight = 0;
        ListIterator<Sample> it = samples.listIterator();
        while (it.hasNext()) {
            Sample sample = it.next();
            // The int label unboxes against the Integer fields. The null test sits before the
            // negative-label comparison, so short-circuiting never unboxes null.
            if (sample.getLabel() == mPositiveLabel ||
                    mNegativeLabel == null || // 1vsAll, use all examples
                    sample.getLabel() == mNegativeLabel) {
                double prediction = mModel.multiply(sample.getNodes(), kernel, null);
                int goldSign = -1;
                if (sample.getLabel() == mPositiveLabel)
                    goldSign = 1;
                double margin = goldSign * prediction;
                // A margin is kept only when its sign matches the threshold's sign, so a zero
                // margin or a zero threshold collects nothing.
                if (goldSign < 0) {
                    if (negThresh < 0 && margin < 0)
                        negMargins.add(margin);
                    else if (negThresh > 0 && margin > 0)
                        negMargins.add(margin);
                }
                else {
                    if (posThresh < 0 && margin < 0)
                        posMargins.add(margin);
                    else if (posThresh > 0 && margin > 0)
                        posMargins.add(margin);
                }
                weight = update(kernel, sample, prediction, weight);
                ++sampleCount;
                if (sampleCount % 1000 == 0) {
                    mLog.debug("Processed " + sampleCount + " samples.");
                    mLog.debug("Currently storing " + mModel.getSupportVectorCount() +
                        " SVs.");
                }
            }
        }
        // Closes the last support vector's weight before reset is called on the model.
        mModel.addWeight(weight);
        mModel.reset();
        if (posMargins.size() > 0) {
            double[] posSortedMargins = sortMargins(posMargins, posThresh > 0);
            // Example: ten positive margins with posThresh 0.3 give position 3, so the margin is
            // the third smallest. With -0.3 the list is descending and the margin is the third
            // largest. Two margins at 0.3 truncate 0.6 to position 0, which leaves the margin at
            // 0.
            int posPosition = (int) Math.abs(posSortedMargins.length * posThresh);
            if (posPosition > 0)
                mPositiveMargin = posSortedMargins[posPosition - 1];
            else
                mPositiveMargin = 0;
            mLog.warn("  + tau for label " + mPositiveLabel + ": [" +
                printableDouble(posSortedMargins[0]) + " ==> " +
                printableDouble(mPositiveMargin) + " <== " +
                printableDouble(posSortedMargins[posSortedMargins.length - 1]) +
                    "]");
        }
        if (negMargins.size() > 0) {
            double[] negSortedMargins = sortMargins(negMargins, negThresh > 0);
            int negPosition = (int) Math.abs(negSortedMargins.length * negThresh);
            if (negPosition > 0)
                mNegativeMargin = negSortedMargins[negPosition - 1];
            else
                mNegativeMargin = 0;
            mLog.warn("  - tau for label " + mPositiveLabel + ": [" +
                printableDouble(negSortedMargins[0]) + " ==> " +
                printableDouble(mNegativeMargin) + " <== " +
                printableDouble(negSortedMargins[negSortedMargins.length - 1]) +
                    "]");
        }
    }

    /**
     * Returns the values in ascending order. When ascending is false, it mirrors the sorted array
     * in place to make it descending.
     */
    double[] sortMargins(Vector<Double> margins, boolean ascending) {
        double[] sorted = new double[margins.size()];
        for (int i = 0; i < margins.size(); ++i)
            sorted[i] = margins.get(i).doubleValue();
        Arrays.sort(sorted);
        // The default sorting order is increasing.
        if (!ascending) {
            for (int i = 0; i < sorted.length / 2; ++i) {
                double tmp = sorted[i];
                sorted[i] = sorted[sorted.length - i - 1];
                sorted[sorted.length - i - 1] = tmp;
            }
        }
        return sorted;
    }

    /**
     * Truncates toward zero to two decimals for logging: 1.239 gives 1.23 and -0.456 gives -0.45.
     */
    double printableDouble(double d) {
        int t100 = (int) (d * 100);
        return t100 / 100.0;
    }

    /**
     * Adds the sample as a support vector when its margin is at or below the gold class's margin,
     * and returns the new running weight. The weight counts samples since the last support vector,
     * including the sample that added it. It is passed to addWeight just before the next vector.
     */
    private int update(Kernel kernel, Sample sample, double prediction,
            int weight) {
        // Positive == +1, negative == -1.
        int goldSign = -1;
        if (sample.getLabel() == mPositiveLabel)
            goldSign = 1;
        int predictedSign = -1;
        if (prediction > 0)
            predictedSign = 1;
        else if (prediction == 0)
            predictedSign = 0;

        // Update & support vector marking depending on the outcome.
        double margin = goldSign * prediction;
        boolean doUpdate = false;
        if (goldSign > 0 && margin <= mPositiveMargin)
            doUpdate = true;
        else if (goldSign < 0 && margin <= mNegativeMargin)
            doUpdate = true;
        if (!doUpdate)
            weight++;
        else {
            mModel.addWeight(weight);
            mModel.addVector(sample.getNodes(), goldSign);
            weight = 1;
        }
        return weight;
    }

    void trainEpoch(List<Sample> samples, Kernel kernel, int epoch) {
        String type = mIsDual ? "dual" : "primal";
        mLog.warn("Epoch " + (epoch + 1) + ": training binary model (" + type +
            ") for label " + mPositiveLabel +
            (mNegativeLabel != null? " vs " + mNegativeLabel : "") + "...");

        // Running with all SVs seen till now.
        int sampleCount = 0;
        // Starts at 0, so the first addWeight of an epoch gets the count of samples seen before
        // the epoch's first new vector.
        int weight = 0;
        int sampleIndex = 0;
        ListIterator<Sample> it = samples.listIterator();
        while (it.hasNext()) {
            Sample sample = it.next();
            if (sample.getLabel() == mPositiveLabel ||
                    mNegativeLabel == null || // 1vsAll, use all examples
                    sample.getLabel() == mNegativeLabel) {
                Cache cache = null;
                // Caches are used only in dual mode and after makeCache.
                if (mCache != null && mIsDual)
                    cache = mCache[sampleIndex];
                double prediction = mModel.multiply(sample.getNodes(), kernel, cache);
                if (mCache != null && mIsDual) {
                    // Stored before update, so the recorded support-vector count excludes any
                    // vector this sample adds.
                    mCache[sampleIndex].mOffset = mModel.getSupportVectorCount();
                    mCache[sampleIndex].mValue = prediction;
                }
                weight = update(kernel, sample, prediction, weight);
                ++sampleCount;
                if (sampleCount % 1000 == 0) {
                    mLog.debug("Processed " + sampleCount + " samples.");
                    mLog.debug("Currently storing " + mModel.getSupportVectorCount() +
                        " SVs.");
                }
            }
            // Counts every sample, skipped ones included, which keeps the index aligned with the
            // cache array.
            ++sampleIndex;
        }
        mModel.addWeight(weight);

        mLog.warn("Epoch " + (epoch + 1) + ": have " + mModel.getSupportVectorCount() +
            " SVs for label " + mPositiveLabel +
            (mNegativeLabel != null? " vs " + mNegativeLabel : "") + ".");
        mLog.warn("Compiling average vector...");
        // Runs after the final addWeight, so the last vector's weight is included.
        mModel.compile(mFeatureCount);
    }

    double predict(Nodes vector, Kernel kernel) {
        return mModel.predictAverage(vector, kernel);
    }

    void save(PrintStream os) throws IOException {
        // Writes a header line: the positive label, followed by the negative label only in
        // one-vs-one mode. load reads it back.
        os.println(mPositiveLabel +
            (mNegativeLabel != null? " " + mNegativeLabel : ""));
        mModel.save(os);
    }

    /**
     * Dual mode, average-vector reset and feature count are not stored in the file, so the caller
     * must pass the values used when saving.
     */
    static BinaryPerkClassifier load(BufferedReader is,
            boolean isDual, boolean resetAvgVector, int featCount) throws IOException {
        String line = is.readLine();
        ArrayList<String> tokens = SimpleTokenize.tokenize(line);
        Integer posLabel = new Integer(tokens.get(0));
        Integer negLabel = null;
        if (tokens.size() > 1)
            negLabel = new Integer(tokens.get(1));
        BinaryPerkClassifier bc = new BinaryPerkClassifier(
            posLabel, negLabel, isDual, resetAvgVector, featCount
        );
        bc.mModel.load(is, featCount);
        return bc;
    }
}
