/*
 * Checks how Sample parses a text line: which malformed lines it rejects, with what messages, and
 * that a tab can separate the label.
 */
package mill.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SampleTest {

    private static void assertRejected(String line, String message) {
        try {
            new Sample(line, null);
            fail("accepted: " + line);
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void malformedLinesAreRejected() {
        // An empty line and a label with no features fail with "Invalid sample:".
        assertRejected("", "Invalid sample: ");
        assertRejected("3", "Invalid sample: 3");
        // A non-numeric label fails in integer parsing, and a token without a colon is rejected by
        // Nodes.
        assertRejected("x 1:2", "For input string: \"x\"");
        assertRejected("1 2:3 4", "Invalid node: 4");
    }

    @Test
    public void tabSeparatesLabelWhenThereIsNoSpace() {
        // There is no space in this line, so the tab alone separates the label 2 from the
        // features.
        Sample sample = new Sample("2\t5:1.5", null);
        assertEquals(2, sample.getLabel());
        assertEquals("5:1.5", sample.getNodes().toString());
    }
}
