package mill.common;

/** A kernel function over sparse vectors. */
public abstract class Kernel {

    /**
     * Classifier.test only hands the kernel to predict, so a predict that ignores it may get null.
     */
    public abstract double multiply(Nodes v1, Nodes v2);
}
