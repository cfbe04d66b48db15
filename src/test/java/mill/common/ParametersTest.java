/*
 * Checks that Parameters reads --name=value arguments into typed getters, forgets the earlier
 * values on each read, and rejects any other form with a fixed message.
 */
package mill.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ParametersTest {

    @Test
    public void valuesAreTypedAndAbsentOnesNull() {
        // The name ends at the first '=', so "a=b" remains the whole value of model.
        Parameters.read(new String[] {"--model=a=b", "--epochs=3", "--tpos=0.5", "--dual=true"});
        assertEquals("a=b", Parameters.getString("model"));
        assertEquals(Integer.valueOf(3), Parameters.getInteger("epochs"));
        assertEquals(Double.valueOf(0.5), Parameters.getDouble("tpos"));
        assertEquals(Boolean.TRUE, Parameters.getBoolean("dual"));
        assertNull(Parameters.getInteger("nil"));

        // Each read starts an empty map, so model from the previous read is gone.
        Parameters.read(new String[] {"--nil=0"});
        assertNull(Parameters.getString("model"));
        assertEquals(Integer.valueOf(0), Parameters.getInteger("nil"));
    }

    @Test
    public void otherFormsAreRejected() {
        // These fail the check in turn: no "--" prefix, a single dash, no '=', and an empty name
        // where '=' sits at index 2.
        for (String arg : new String[] {"model=x", "-model=x", "--model", "--=x"}) {
            try {
                Parameters.read(new String[] {arg});
                fail("accepted: " + arg);
            } catch (RuntimeException e) {
                assertEquals("Invalid parameter: " + arg, e.getMessage());
            }
        }
    }
}
