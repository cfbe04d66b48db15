/*
 * Trains, applies, saves and loads an OpenNLP GIS maximum-entropy model for integer-labelled
 * samples. train writes each sample as a line of feature indices followed by its label to a temp
 * file. It streams that file through MaxEntEventStream into GIS.trainModel, then scores any given
 * test samples with the inherited test method. predict turns a vector's feature indices into
 * string contexts and returns the outcomes ordered by confidence. main reads command-line
 * parameters and either trains and saves a model, or loads one and tests it.
 */
package mill.me;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;
import java.util.ListIterator;

import mill.common.Classifier;
import mill.common.Kernel;
import mill.common.Node;
import mill.common.Nodes;
import mill.common.NodesFactory;
import mill.common.Outcome;
import mill.common.Parameters;
import mill.common.Sample;
import mill.common.Score;
import mill.common.TrainingParameters;

import opennlp.maxent.GIS;
import opennlp.maxent.GISModel;
import opennlp.maxent.io.SuffixSensitiveGISModelReader;
import opennlp.maxent.io.SuffixSensitiveGISModelWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/** Wrapper class for maximum entropy classification, based on OpenNLP. */
public class MaxEntClassifier extends Classifier {

    /**
     * Null until train or loadModel assigns it; predict and saveModel depend on it.
     */
    private GISModel mModel = null;
    static Logger mLog = Logger.getLogger(MaxEntClassifier.class.getName());

    public void train(List<Sample> trainSamples, List<Sample> testSamples,
            TrainingParameters pars) {
        File tmp = null;
        PrintStream os = null;
        MaxEntEventStream es = null;
        try {
            // Create temp. data file.
            tmp = File.createTempFile("maxent", null);
            os = new PrintStream(new FileOutputStream(tmp));
            ListIterator<Sample> it = trainSamples.listIterator();
            while (it.hasNext()) {
                Sample sample = it.next();
                for (int i = 0; i < sample.getNodes().size(); ++i) {
                    Node node = sample.getNodes().get(i);
                    // Only feature indices are written, so feature values are discarded and each
                    // present feature becomes a binary context. The label ends the line, where
                    // MaxEntEventStream takes the outcome from the last token.
                    os.print(node.getIndex() + " ");
                }
                os.println(sample.getLabel());
            }
            // Closed before training so the event stream reads a complete file; closing it again
            // in finally does no harm for a PrintStream.
            os.close();

            // Run training.
            es = new MaxEntEventStream(tmp.getAbsolutePath());
            // Any TrainingParameters object that is not a MaxEntTrainingParameters throws
            // ClassCastException here.
            MaxEntTrainingParameters mePars = (MaxEntTrainingParameters) pars;
            // Only the iteration count comes from the parameters; the remaining GIS arguments are
            // fixed.
            mModel = GIS.trainModel(es, mePars.mIterations, 1, false, true);

            // Test if sample data is given.
            if (testSamples != null) {
                System.err.println("Testing...");
                Score score = test(testSamples, pars.mNilCategory, null);
                System.err.println(score);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("MaxEntClassifier.train() failed!");
        } finally {
            // The stream and the temp. file are released even when writing or training fails.
            if (os != null)
                os.close();
            if (es != null)
                es.close();
            if (tmp != null)
                tmp.delete();
        }
    }

    /**
     * Exchange sort into descending confidence. It is quadratic, but the array holds just one
     * entry per model outcome.
     */
    private static void sort(Outcome[] outcomes) {
        for (int i = 0; i < outcomes.length; ++i)
            for (int j = i + 1; j < outcomes.length; ++j)
                if (outcomes[i].getConfidence() < outcomes[j].getConfidence()) {
                    Outcome tmp = outcomes[i];
                    outcomes[i] = outcomes[j];
                    outcomes[j] = tmp;
                }
    }

    public void predict(Nodes sample, List<Outcome> outcomes, Kernel customKernel) {
        String[] features = new String[sample.size()];
        for (int k = 0; k < features.length; ++k)
            features[k] = Integer.toString(sample.get(k).getIndex());
        // eval returns one probability per model outcome, in the same index order as getOutcome.
        double confidences[] = mModel.eval(features);
        Outcome sorted[] = new Outcome[confidences.length];
        for (int i = 0; i < confidences.length; ++i)
            sorted[i] = new Outcome(
                Integer.parseInt(mModel.getOutcome(i)), confidences[i]
            );
        sort(sorted);
        // The caller's list is replaced with every outcome, best first.
        outcomes.clear();
        for (int i = 0; i < sorted.length; ++i)
            outcomes.add(sorted[i]);
    }

    public void saveModel(String fileName)
    throws IOException {
        // The writer and reader choose the file format from the name's suffix, so a model must be
        // loaded under a name with the suffix it was saved with.
        SuffixSensitiveGISModelWriter mw =
            new SuffixSensitiveGISModelWriter(mModel, new File(fileName));
        mw.persist();
    }

    public void loadModel(String fileName, NodesFactory factory)
    throws IOException {
        SuffixSensitiveGISModelReader mr =
            new SuffixSensitiveGISModelReader(new File(fileName));
        mModel = (GISModel) mr.getModel();
    }

    public static void usage() {
        System.err.println("java mill.me.MaxEntClassifier \\\n" +
            "\t--train=<training samples> \\\n" +
            "\t--test=<testing samples> \\\n" +
            "\t--model=<model file> \\\n" +
            "\t--iterations=<number of training iterations> \\\n" +
            "\t--nil=<number of the NIL category>");
        // Exits with status 1, so main never continues past a failed argument check.
        System.exit(1);
    }

    public static void main(String args[]) throws Exception {

        Parameters.read(args);

        String log4j = Parameters.getString("log4j");
        // The log4j parameter names the properties file that configures logging.
        PropertyConfigurator.configure(log4j);

        String trainFile = Parameters.getString("train");
        String testFile = Parameters.getString("test");
        // At least one sample file is needed. The model file is always needed: it is written after
        // training or read for testing.
        if (trainFile == null && testFile == null)
            usage();
        String modelFile = Parameters.getString("model");
        if (modelFile == null)
            usage();
        Integer iterations = Parameters.getInteger("iterations");
        Integer nil = Parameters.getInteger("nil");

        // Read samples.
        NodesFactory factory = new NodesFactory();
        List<Sample> trainSamples = null;
        if (trainFile != null)
            trainSamples = Sample.readSamples(trainFile, factory);
        List<Sample> testSamples = null;
        if (testFile != null)
            testSamples = Sample.readSamples(testFile, factory);

        // Train.
        MaxEntClassifier cls = new MaxEntClassifier();
        // With a training file, the test samples are scored inside train and the model is then
        // saved. The model file is read only when testing alone.
        if (trainSamples != null) {
            MaxEntTrainingParameters pars =
                new MaxEntTrainingParameters(nil, iterations);
            cls.train(trainSamples, testSamples, pars);
            cls.saveModel(modelFile);

        }
        // Just test.
        else if (testSamples != null) {
            cls.loadModel(modelFile, null);
            mLog.error("Started testing...");
            Score score = cls.test(testSamples, nil, null);
            mLog.error(score);
            mLog.error("Done testing.");
        }
    }
}
