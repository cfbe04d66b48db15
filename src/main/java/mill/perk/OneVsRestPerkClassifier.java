/*
 * Builds a multi-class classifier out of one binary classifier per training label, skipping the
 * optional NIL label. `train` normalizes all vectors in place, sizes the feature space, creates
 * and configures the binary models, then runs the epochs, training every model once per epoch.
 * `predict` scores a sample with every model, adds the NIL label at confidence 0, and returns the
 * outcomes best first. `saveModel` and `loadModel` share a five-token header followed by each
 * binary model's own saved form. `main` wires command-line options to training or testing.
 */
package mill.perk;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import mill.common.Classifier;
import mill.common.Kernel;
import mill.common.LinearKernel;
import mill.common.Nodes;
import mill.common.NodesFactory;
import mill.common.Outcome;
import mill.common.Parameters;
import mill.common.PolyKernel;
import mill.common.Sample;
import mill.common.Score;
import mill.common.SimpleTokenize;
import mill.common.TrainingParameters;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class OneVsRestPerkClassifier extends Classifier {
	
	/**
	 * Normalizing in both `train` and `predict` keeps training and prediction vectors on the same
	 * scale. Vectors are changed in place.
	 */
	private static final boolean NORMALIZE_VECTORS = true;
	
	/**
	 * Passed to each binary classifier and written into the model header.
	 */
	boolean mIsDual;
	boolean mResetAvgVector;
	
	/**
	 * One entry per non-NIL label, in the iteration order of the label map's key set.
	 */
	BinaryPerkClassifier[] mModels;
	/**
	 * A null value means every label gets its own model.
	 */
	Integer mNilCategory;
    /**
     * Highest feature index seen in training, plus one.
     */
    int mFeatureCount;

    static Logger mLog = Logger.getLogger(OneVsRestPerkClassifier.class.getName());
	
	public OneVsRestPerkClassifier(Boolean dual, Boolean resetAvgVector) {
		if (dual != null) {
            mIsDual = dual;
        } else {
            mIsDual = false;
        }
		if (resetAvgVector != null) {
            mResetAvgVector = resetAvgVector;
        } else {
            mResetAvgVector = false;
        }
	}
    
    // Trains the classifier using trainSamples, and evaluates on testSamples
    // If testSamples is null, no evaluation is performed
    // pars is a PerkTrainingParameters object instance
    @Override
    public void train(List<Sample> trainSamples,
                      List<Sample> testSamples, 
                      TrainingParameters pars) {
        // `pars` must be a `PerkTrainingParameters`; any other subclass throws
        // `ClassCastException` here.
        PerkTrainingParameters parameters = (PerkTrainingParameters) pars;
        mNilCategory = parameters.mNilCategory;

        // Find the highest feature index in all training examples
        // So that we can allocate feature vectors of same size
        int maxFeatIndex = -1;
        ListIterator<Sample> it = trainSamples.listIterator();
        while (it.hasNext()) {
            Sample s = it.next();
            if (NORMALIZE_VECTORS) {
                s.getNodes().normalize();
            }
            int idx = s.getNodes().getMaxIndex();
            if (idx > maxFeatIndex) {
                maxFeatIndex = idx;
            }
        }
        mFeatureCount = maxFeatIndex + 1;
        mLog.error("Feature count: " + mFeatureCount);

    	// Normalize the test vectors (if any)
    	if (testSamples != null) {
            ListIterator<Sample> it1 = testSamples.listIterator();
            while (it1.hasNext()) {
                Sample s = it1.next();
                if (NORMALIZE_VECTORS) {
                    s.getNodes().normalize();
                }
            }
        }

        // Only the keys are used later; the first-seen indices stored as values are not read.
        HashMap<Integer, Integer> categoriesToIndeces = new HashMap<Integer, Integer>();
        // Collect the distinct categories of the training examples
        ListIterator<Sample> it1 = trainSamples.listIterator();
        while (it1.hasNext()) {
            Sample sample = it1.next();
            if (!categoriesToIndeces.containsKey(sample.getLabel())) {
                // Record the new category index in our map
                categoriesToIndeces.put(sample.getLabel(),
                        categoriesToIndeces.size());
            }
        }
        mLog.warn("Loaded " + trainSamples.size() + " training examples with "
                + categoriesToIndeces.size() + " labels.");

        // The same key set is iterated twice below, so the count and the fill loop agree on which
        // labels get models.
        Set<Integer> keys = categoriesToIndeces.keySet();
        int modelCount = 0;
        // Labels {0,1,2} with NIL 0 give 2 models. If the NIL value never occurs as a label, every
        // label is counted.
        if (mNilCategory != null) {
            for (Integer key : keys) {
                if (key.intValue() != mNilCategory.intValue()) {
                    modelCount++;
                }
            }
        } else {
            modelCount = keys.size();
        }
        mModels = new BinaryPerkClassifier[modelCount];
        int current = 0;
        for (Integer key : keys) {
            // Leave the NIL category for default predictions
            if (mNilCategory == null || key.intValue() != mNilCategory.intValue()) {
                mModels[current] = new BinaryPerkClassifier(key,
                        null, mIsDual, mResetAvgVector, mFeatureCount);
                // Sized to the number of training samples.
                mModels[current].makeCache(trainSamples.size());
                current++;
            }
        }
        
        // Initialize all positive/negative thresholds
        for (int model = 0; model < mModels.length; model++) {
            // Any type other than these two constants leaves the models' margins unset here.
            if (parameters.mType == PerkTrainingParameters.STATIC_CONST) {
                // All models get the thresholds passed in the parameters
                mModels[model].setMargins(parameters.mPosCoverage,
                        parameters.mNegCoverage);
            } else if (parameters.mType ==
                    PerkTrainingParameters.STATIC_DISTR) {
                // Threshold set based on distribution threshold values
                mModels[model].calculateMargins(
                        trainSamples, 
                        parameters.mKernel, 
                        parameters.mPosCoverage, 
                        parameters.mNegCoverage);
            }
        }

        // Run for the specified number of epochs
        for (int epoch = 0; epoch < parameters.mNumberOfEpochs; epoch++) {
            mLog.error("Starting epoch " + (epoch + 1) + "...");
            int svCount = 0;
            for (int model = 0; model < mModels.length; model++) {
                mModels[model].trainEpoch(trainSamples, parameters.mKernel, epoch);
                svCount += mModels[model].getModel().getSupportVectorCount();
            }
            mLog.error("Ended epoch " + (epoch + 1) + ". "
                    + "Total number of SVs: " + svCount);
            if (testSamples != null) {
                Score scr = test(testSamples, mNilCategory, parameters.mKernel);
                mLog.error(scr);
            }
        }
    }

    // Uses the trained models to predict the category. The outcomes list is filled
    // with one outcome per category, sorted by confidence, the most probable first.
    // The NIL category, if any, gets confidence 0.
    @Override
    public void predict(Nodes sample, List<Outcome> outcomes, 
            Kernel customKernel) {
        // A kernel is required; prediction stops with an exception if none is given.
        if (customKernel == null) {
            throw new RuntimeException("Attempted prediction without kernel!");
        }

        if (NORMALIZE_VECTORS) {
            // Normalizes the caller's vector in place.
            sample.normalize();
        }

        // One slot more than there are models when a NIL label exists, because NIL gets a fixed
        // entry.
        int modelCount = mModels.length;
        if (mNilCategory != null) {
            modelCount++;
        }
        Outcome[] preds = new Outcome[modelCount];
        
        int offset = 0;
        // NIL sits in slot 0, so model i fills slot i+1. With 2 models and NIL, `preds` holds
        // [NIL, model 0, model 1] before sorting.
        if (mNilCategory != null) {
            preds[0] = new Outcome(mNilCategory, 0.0);
            offset = 1;
        }

        for (int i = offset; i < preds.length; i++) {
            double conf = mModels[i - offset].predict(sample, customKernel);
            preds[i] = new Outcome(mModels[i - offset].getPositiveLabel(), conf);
        }
        
        // Sort descending
        sort(preds);

        outcomes.clear();
        for (int i = 0; i < preds.length; i++) {
            outcomes.add(preds[i]);
        }
    }
    
    // Sorts the outcomes by confidence, descending
    private static void sort(Outcome[] outcomes) {
        for (int i = 0; i < outcomes.length; i++) {
            for (int j = i + 1; j < outcomes.length; j++) {
                if (outcomes[i].getConfidence() < outcomes[j].getConfidence()) {
                    Outcome tmp = outcomes[i];
                    outcomes[i] = outcomes[j];
                    outcomes[j] = tmp;
                }
            }
        }
    }

    // Saves the model in a file
    @Override
    public void saveModel(String fileName) throws IOException {
        PrintStream os = new PrintStream(new FileOutputStream(fileName));
        // The header is "modelCount isDual hasNil nilValue featureCount", which is the five tokens
        // `loadModel` requires. Without NIL, 0 fills the nil slot.
        os.print(mModels.length + " " + mIsDual + " ");
        if (mNilCategory != null) {
            os.print("true " + mNilCategory + " ");
        } else {
            os.print("false 0 ");
        }
        os.print(mFeatureCount + " ");
        os.println();
        for (int i = 0; i < mModels.length; i++) {
            mModels[i].save(os);
        }
        os.close();
    }
    
    // Loads the model from a file
    // The factory input is not used
    @Override
    public void loadModel(String fileName, NodesFactory factory) throws IOException {
        BufferedReader is = new BufferedReader(new FileReader(fileName));
        try {
            String line = is.readLine();
            ArrayList<String> tokens = SimpleTokenize.tokenize(line);
            // A header with any other token count stops loading with an exception.
            if (tokens.size() != 5) {
                throw new RuntimeException("Invalid Perk model meta info: " + line);
            }
            int modelCount = Integer.parseInt(tokens.get(0));
            mIsDual = Boolean.parseBoolean(tokens.get(1));
            boolean hasNil = Boolean.parseBoolean(tokens.get(2));
            if (hasNil) {
                mNilCategory = new Integer(tokens.get(3));
            } else {
                mNilCategory = null;
            }
            mFeatureCount = Integer.parseInt(tokens.get(4));

            mModels = new BinaryPerkClassifier[modelCount];
            for (int i = 0; i < modelCount; i++) {
                // `mResetAvgVector` comes from the constructor, not from the file, so it must be
                // set there before loading.
                mModels[i] = BinaryPerkClassifier.load(is, mIsDual, mResetAvgVector, 
                        mFeatureCount);
            }
        } finally {
            is.close();
        }
    }

    /**
     * Prints the option list and ends the process with status 1.
     */
    public static void usage() {
        System.err.println(
                "java mill.perk.OneVsRestPerkClassifier \\\n" +
                "\t--train=<training samples> \\\n" +
                "\t--test=<testing samples> \\\n" +
                "\t--model=<model file> \\\n" +
                "\t--kernel=<kernel type> (same as libsvm)\\\n" +
                "\t--degree=<kernel degree> \\\n" +
                "\t--epochs=<number of epochs> \\\n" +
                "\t--tpos=<threshold for positive examples> \\\n" +
                "\t--tneg=<threshold for negative examples> \\\n" +
                "\t--type=<PAUM type> \\\n" +
                "\t--nil=<number of the NIL category>");
        System.exit(1);
    }

    public static void main(String args[]) throws Exception {
        Parameters.read(args);
        String log4j = Parameters.getString("log4j");
		// The log4j configuration path comes from the --log4j option.
		PropertyConfigurator.configure(log4j);

        String trainFile = Parameters.getString("train");
        String testFile = Parameters.getString("test");
        // At least one of --train or --test must be given, and --model is always required.
        if (trainFile == null && testFile == null) {
            usage();
        }

        String modelFile = Parameters.getString("model");
        if (modelFile == null) {
            usage();
        }
        Integer nil = Parameters.getInteger("nil");
        Integer kernelType = Parameters.getInteger("kernel");
        Integer degree = Parameters.getInteger("degree");
        Integer epochs = Parameters.getInteger("epochs");
        Double tpos = Parameters.getDouble("tpos");
        Double tneg = Parameters.getDouble("tneg");
        Boolean dual = Parameters.getBoolean("dual");
        Boolean reset = Parameters.getBoolean("reset");
        String paramType = Parameters.getString("type");
        
        // Without --type the type is STATIC_CONST.
        int paumType = PerkTrainingParameters.STATIC_CONST;
        if (paramType != null) {
            if (paramType.equalsIgnoreCase("static-const")) {
                paumType = PerkTrainingParameters.STATIC_CONST;
            } else if (paramType.equalsIgnoreCase("static-distr")) {
                paumType = PerkTrainingParameters.STATIC_DISTR;
            } else {
                throw new RuntimeException("Invalid PAUM type: " + paramType);
            }
        }

        NodesFactory factory = new NodesFactory();
        List<Sample> trainSamples = null;
        if (trainFile != null) {
            trainSamples = Sample.readSamples(trainFile, factory);
        }

        List<Sample> testSamples = null;
        if (testFile != null) {
            testSamples = Sample.readSamples(testFile, factory);
        }

        OneVsRestPerkClassifier cls = new OneVsRestPerkClassifier(dual, reset);
        
        Kernel kernel = null;
        // With no --kernel the linear kernel is used; a polynomial kernel gets its degree from
        // --degree.
        if (kernelType == null) {
            kernel = new LinearKernel();
        } else if (kernelType == PerkTrainingParameters.LINEAR) {
            kernel = new LinearKernel();
        } else if (kernelType == PerkTrainingParameters.POLY) {
            kernel = new PolyKernel(degree);
        } else {
            throw new RuntimeException("Unsupported kernel type: " + kernelType);
        }

        // With training data, the classifier trains (also evaluating each epoch if --test is
        // given) and writes the model. With only test data, it loads the model file and scores it
        // with the NIL value from the command line.
        if (trainSamples != null) {
            PerkTrainingParameters pars = 
                new PerkTrainingParameters(nil, kernel, epochs, tpos, tneg, paumType);
            cls.train(trainSamples, testSamples, pars);
            cls.saveModel(modelFile);
        } else if (testSamples != null) {
            cls.loadModel(modelFile, null);
    		mLog.error("Started testing...");
            Score score = cls.test(testSamples, nil, kernel);
            mLog.error(score);
    		mLog.error("Done testing.");
        }
    }
}
