/*
 * Checks that PolyKernel(2, 1.0, 0.0) squares the sparse dot product.
 */
package mill.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PolyKernelTest {

    @Test
    public void demoProductIsSquaredDotProduct() {
        Kernel k = new PolyKernel(2, 1.0, 0.0);
        // The shared indices 3 and 7 give 3*5 + 1.5*1 = 16.5, and 16.5 squared is 272.25.
        assertEquals(272.25, k.multiply(new Nodes("1:2 3:3 4:3 7:1.5"), new Nodes("2:3 3:5 7:1")),
            1e-12);
    }
}
