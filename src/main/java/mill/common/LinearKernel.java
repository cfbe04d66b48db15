package mill.common;

/** The plain dot product, not normalized. */
public class LinearKernel extends DotKernel {

    public LinearKernel() {
        // With false, multiply returns the raw dot product and never divides by the norms.
        super(false);
    }

    public double multiplyUnnormalized(Nodes v1, Nodes v2) {
        return dot(v1, v2);
    }
}
