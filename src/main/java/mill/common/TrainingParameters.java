/*
 * Carries the optional NIL category number for training; it is null when none was given.
 */
package mill.common;

public class TrainingParameters {

    public TrainingParameters(Integer nilCat) {
        mNilCategory = nilCat;
    }

    public Integer mNilCategory;
}
