/*
 * Adds the GIS iteration count to the NIL category; a null count falls back to ITERATIONS (1000).
 */
package mill.me;

import mill.common.TrainingParameters;

public class MaxEntTrainingParameters extends TrainingParameters {

    public int mIterations;

    public static final int ITERATIONS = 1000;

    public MaxEntTrainingParameters(Integer nilCat, Integer iterations) {
        super(nilCat);
        if (iterations != null)
            mIterations = iterations;
        else
            mIterations = ITERATIONS;
    }
}
