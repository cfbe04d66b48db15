package mill.common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Base of the classifiers: training, prediction, model files and scoring. */
public abstract class Classifier {

    public abstract void train(List<Sample> trainSamples, List<Sample> testSamples,
            TrainingParameters pars);

    /** Fills outcomes with the predictions for sample, best first. */
    public abstract void predict(Nodes sample, List<Outcome> outcomes, Kernel kernel);

    public abstract void saveModel(String fileName) throws IOException;

    public abstract void loadModel(String fileName, NodesFactory factory) throws IOException;

    /**
     * The first outcome is each sample's answer. With a NIL label, precision and recall count the
     * non-NIL answers and the non-NIL gold labels.
     */
    public Score test(List<Sample> samples, Integer nil, Kernel kernel) {
        int correct = 0, answered = 0, answeredCorrect = 0, gold = 0;
        // The same list goes to every predict call, so each call must replace its contents rather
        // than append.
        List<Outcome> outcomes = new ArrayList<Outcome>();
        for (Sample sample : samples) {
            predict(sample.getNodes(), outcomes, kernel);
            // Only the first outcome counts, and predict must leave at least one, or get(0)
            // throws.
            int answer = outcomes.get(0).getLabel();
            if (answer == sample.getLabel())
                ++correct;
            if (nil != null) {
                if (answer != nil)
                    ++answered;
                if (sample.getLabel() != nil)
                    ++gold;
                if (answer != nil && answer == sample.getLabel())
                    ++answeredCorrect;
            }
        }
        Score score = new Score();
        score.mAccuracy = ratio(correct, samples.size());
        // Without a NIL label, precision and recall keep Score's defaults, which the tests expect
        // to be -1.
        if (nil != null) {
            score.mPrecision = ratio(answeredCorrect, answered);
            score.mRecall = ratio(answeredCorrect, gold);
        }
        return score;
    }

    private static double ratio(int count, int total) {
        // An empty denominator gives 0, not a division by zero; e.g. no non-NIL answers makes
        // precision 0.
        if (total == 0)
            return 0;
        return (double) count / total;
    }
}
