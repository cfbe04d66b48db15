/*
 * Carries the training settings for the one-vs-rest classifier: kernel, epoch count, positive and
 * negative coverage, and the margin-setting type. The constructor replaces missing values with
 * defaults: 1 epoch and 0.0 for both coverages.
 */
package mill.perk;

import mill.common.Kernel;
import mill.common.TrainingParameters;

public class PerkTrainingParameters extends TrainingParameters {
    public int mKernelType, mDegree;
    public Kernel mKernel;
    int mNumberOfEpochs;
    double mPosCoverage;
    double mNegCoverage;
    int mType;
    
    /**
     * Selects how `train` sets margins: STATIC_CONST passes the coverages directly, and
     * STATIC_DISTR derives margins from the training data.
     */
    public static final int STATIC_CONST = 0;
    public static final int STATIC_DISTR = 1;
    
    // Possible kernel values
    public static final int LINEAR = 0;
    /**
     * `main` builds kernels only for LINEAR and POLY; any other value is rejected there.
     */
    public static final int POLY = 1;
    public static final int RBF = 2;
    public static final int SIGMOID = 3;
    public static final int CUSTOM = 4;
    
    public PerkTrainingParameters(Integer nilCat, Kernel kernel, Integer epochs, Double posCov, 
            Double negCov, int paumType) {
        // The NIL label goes to the base class, from which `train` reads it.
        super(nilCat);
        mKernel = kernel;
        if (epochs != null) {
            mNumberOfEpochs = epochs;
        } else {
            mNumberOfEpochs = 1;
        }
        if (posCov != null) {
            mPosCoverage = posCov;
        } else {
            mPosCoverage = 0.0;
        }
        if (negCov != null) {
            mNegCoverage = negCov;
        } else {
            mNegCoverage = 0.0;
        }
        
        mType = paumType;
    }
}
