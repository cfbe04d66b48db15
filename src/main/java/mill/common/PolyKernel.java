/*
 * Polynomial kernel on Nodes vectors: the unnormalized product raises gamma times the inherited
 * dot product plus coef0 to the power of the degree. The parameterized constructors go through
 * construct, which replaces null arguments with defaults. The no-argument constructor leaves all
 * three settings at zero.
 */
package mill.common;

public class PolyKernel extends DotKernel {

    private double mDegree;
    private double mGamma;
    private double mCoef0;

    public final static double DEFAULT_GAMMA = 1;
    public final static double DEFAULT_COEF0 = 1;

    public PolyKernel(Integer degree) {
        super(false);
        construct(degree, DEFAULT_GAMMA, DEFAULT_COEF0);
    }

    public PolyKernel(Integer degree, Double gamma, Double coef0) {
        super(false);
        construct(degree, gamma, coef0);
    }

    private void construct(Integer degree, Double gamma, Double coef0) {
        // A null degree becomes 1, which reduces the kernel to gamma*dot + coef0.
        if (degree == null)
            mDegree = 1.0;
        else
            mDegree = degree;
        if (gamma == null)
            mGamma = DEFAULT_GAMMA;
        else
            mGamma = gamma;
        if (coef0 == null)
            mCoef0 = DEFAULT_COEF0;
        else
            mCoef0 = coef0;
    }

    public PolyKernel() {
        super(true);
    }

    public double multiplyUnnormalized(Nodes v1, Nodes v2) {
        double prod = dot(v1, v2);
        // Example: gamma 2, coef0 1, degree 3 and dot 0.5 give (1+1)^3 = 8.
        return Math.pow(mGamma * prod + mCoef0, mDegree);
    }

    public static void main(String args[]) throws Exception {
        Nodes v1 = new Nodes("1:2 3:3 4:3 7:1.5");
        Nodes v2 = new Nodes("2:3 3:5 7:1");
        Kernel k = new PolyKernel(2, 1.0, 0.0);
        System.out.println(v1 + "\n" + v2 + "\n" + k.multiply(v1, v2));
    }
}
