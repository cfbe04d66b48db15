/*
 * Trains a maximum-entropy model through main and saves it to a gzip-named file. A second run
 * loads that model and tests it on samples that are easy to separate.
 */
package mill.me;

import static org.junit.Assert.assertTrue;

import java.io.File;

import mill.common.RunHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MaxEntClassifierTest {

    @Rule
    public TemporaryFolder mDir = new TemporaryFolder();

    @Test
    public void modelIsTrainedSavedAndTested() throws Exception {
        File dir = mDir.getRoot();
        String train = RunHelper.write(dir, "train", RunHelper.TRAIN);
        String test = RunHelper.write(dir, "test", RunHelper.TEST);
        String model = new File(dir, "model.bin.gz").getPath();
        // The first run only trains and writes the model.
        RunHelper.run(MaxEntClassifier::main, "--train=" + train, "--model=" + model,
            "--iterations=50");
        // The second run has no --train, so the model comes from the saved file. NIL is label 0.
        String log = RunHelper.run(MaxEntClassifier::main, "--test=" + test, "--model=" + model,
            "--nil=0");
        // The scores are read from what main logs to stderr, which RunHelper.run captures.
        assertTrue(log, log.contains("Accuracy: 1.0\nPrecision: 1.0\nRecall: 1.0\nF1: 1.0"));
    }
}
