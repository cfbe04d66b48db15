/*
 * Runs the one-vs-rest perceptron program twice, once with the dual form and once with the primal
 * form. The first run trains, tests and saves the model. The second run loads the saved model and
 * must score perfectly on the same samples.
 */
package mill.perk;

import static org.junit.Assert.assertTrue;

import java.io.File;

import mill.common.RunHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OneVsRestPerkClassifierTest {

    @Rule
    public TemporaryFolder mDir = new TemporaryFolder();

    /** Trains and saves through main, then loads the saved model and tests it in a second run. */
    private void trainSaveLoadTest(String dual) throws Exception {
        File dir = mDir.getRoot();
        String train = RunHelper.write(dir, "train", RunHelper.TRAIN);
        String test = RunHelper.write(dir, "test", RunHelper.TEST);
        String model = new File(dir, "model").getPath();
        // Training runs for two epochs, and the same run tests the result with NIL 0.
        String log = RunHelper.run(OneVsRestPerkClassifier::main, "--train=" + train,
            "--test=" + test, "--model=" + model, "--epochs=2", "--nil=0", dual);
        // The log must show that both epochs ended and that the freshly trained model got every
        // sample right.
        assertTrue(log, log.contains("Ended epoch 2."));
        assertTrue(log, log.contains("Accuracy: 1.0"));
        // Without --train, this run can only use the model saved by the first run.
        log = RunHelper.run(OneVsRestPerkClassifier::main, "--test=" + test, "--model=" + model,
            "--nil=0");
        assertTrue(log, log.contains("Accuracy: 1.0\nPrecision: 1.0\nRecall: 1.0\nF1: 1.0"));
    }

    @Test
    public void primalModelIsTrainedSavedAndTested() throws Exception {
        // The dual flag is passed only to the training run, so loading the model must not depend
        // on it.
        trainSaveLoadTest("--dual=false");
    }

    @Test
    public void dualModelIsTrainedSavedAndTested() throws Exception {
        trainSaveLoadTest("--dual=true");
    }
}
