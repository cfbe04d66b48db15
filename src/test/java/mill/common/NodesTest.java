/*
 * Checks Nodes parsing, printing, merging and normalizing, and checks that the dense and sparse
 * dot products agree.
 */
package mill.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NodesTest {

    @Test
    public void parsedVectorIsSortedAndPrintsBack() {
        Nodes v = new Nodes("7:1.5 1:2 3:-0.1");
        // The constructor sorts the nodes by index, and toString prints the values as doubles.
        assertEquals("1:2.0 3:-0.1 7:1.5", v.toString());
        assertEquals(v.toString(), new Nodes(v.toString()).toString());
        assertEquals(7, v.getMaxIndex());
        assertEquals(-1, new Nodes("").getMaxIndex());
    }

    @Test
    public void sumMergesIndices() {
        Nodes a = new Nodes("1:1 3:2");
        Nodes s = Nodes.sum(a, new Nodes("2:1 3:1 5:4"), -0.5);
        // Index 3 gives 2 + (-0.5)(1) = 1.5, and index 5 gives (-0.5)(4) = -2.0. The input a is
        // left unchanged.
        assertEquals("1:1.0 2:-0.5 3:1.5 5:-2.0", s.toString());
        assertEquals("1:1.0 3:2.0", a.toString());
    }

    @Test
    public void normalizeGivesUnitLength() {
        Nodes v = new Nodes("2:3 9:4");
        v.normalize();
        // The norm is sqrt(9 + 16) = 5, giving 3/5 and 4/5.
        assertEquals("2:0.6 9:0.8", v.toString());
        Nodes zero = new Nodes("1:0");
        zero.normalize();
        assertEquals("1:0.0", zero.toString());
    }

    @Test
    public void expandedProductEqualsSparseProduct() {
        LinearKernel k = new LinearKernel();
        Nodes v1 = new Nodes("0:1 2:2 4:3");
        Nodes v2 = new Nodes("2:5 4:1 8:7");
        double sparse = k.multiply(v1, v2);
        // The shared indices 2 and 4 give 2*5 + 3*1 = 13.
        assertEquals(13, sparse, 1e-12);
        v1.expand(5);
        assertEquals(sparse, k.multiply(v1, v2), 1e-12);
        // dot swaps its arguments, so the expanded v1 is used from either side.
        assertEquals(sparse, k.multiply(v2, v1), 1e-12);
        v1.normalize();
        // normalize divides v1 by sqrt(1 + 4 + 9) and rebuilds its dense array.
        assertEquals(sparse / Math.sqrt(14), k.multiply(v2, v1), 1e-12);
    }
}
