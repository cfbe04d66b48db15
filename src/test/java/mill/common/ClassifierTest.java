/*
 * Checks Classifier.test with a stub classifier whose answer is fixed by each sample's vector.
 * This makes accuracy, precision and recall depend only on the chosen gold and answer pairs.
 */
package mill.common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ClassifierTest {

    /** Answers the index of each sample's first feature. */
    static class FirstIndexClassifier extends Classifier {
        public void train(List<Sample> train, List<Sample> test, TrainingParameters pars) {
        }

        public void predict(Nodes sample, List<Outcome> outcomes, Kernel kernel) {
            outcomes.clear();
            outcomes.add(new Outcome(sample.get(0).getIndex(), 1));
        }

        public void saveModel(String fileName) {
        }

        public void loadModel(String fileName, NodesFactory factory) {
        }
    }

    /**
     * The vector's only index is the answer, so FirstIndexClassifier returns exactly that label.
     */
    private static Sample sample(int gold, int answer) {
        return new Sample(new Nodes(answer + ":1"), gold);
    }

    @Test
    public void nilAnswersAndGoldLabelsAreLeftOutOfPrecisionAndRecall() {
        // Gold/answer: right non-NIL, wrong non-NIL, NIL answered for a non-NIL gold, right NIL.
        List<Sample> samples = Arrays.asList(sample(1, 1), sample(2, 1), sample(2, 0),
            sample(0, 0));
        // The kernel is null because the stub never uses it. With NIL 0, two answers are right
        // (samples 1 and 4), so accuracy is 2/4. The non-NIL answers are samples 1 and 2, with 1
        // right, so precision is 1/2. The non-NIL gold labels are samples 1 to 3, so recall is
        // 1/3.
        Score score = new FirstIndexClassifier().test(samples, 0, null);
        assertEquals(0.5, score.mAccuracy, 1e-12);
        assertEquals(0.5, score.mPrecision, 1e-12);
        assertEquals(1.0 / 3, score.mRecall, 1e-12);

        // Without a NIL label, test leaves precision and recall unset, and they are expected to be
        // -1.
        score = new FirstIndexClassifier().test(samples, null, null);
        assertEquals(0.5, score.mAccuracy, 1e-12);
        assertEquals(-1, score.mPrecision, 0);
        assertEquals(-1, score.mRecall, 0);
    }

    @Test
    public void nothingCountedGivesZero() {
        // There are no non-NIL answers and no non-NIL gold labels, so both totals are zero and
        // ratio returns 0.
        Score score = new FirstIndexClassifier().test(Arrays.asList(sample(0, 0)), 0, null);
        assertEquals(1.0, score.mAccuracy, 1e-12);
        assertEquals(0, score.mPrecision, 0);
        assertEquals(0, score.mRecall, 0);
    }
}
