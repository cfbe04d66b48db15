/*
 * Pairs an integer label with a Nodes feature vector. A text line holds the label, a space or tab,
 * then the vector text. readSamples turns each line of a file into one Sample and keeps the file
 * order.
 */
package mill.common;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class Sample {

    Nodes mNodes;
    int mLabel;

    public Sample(Nodes vector, int label) {
        construct(vector, label);
    }

    public Sample(String line, NodesFactory factory) {
        int firstSpace = line.indexOf(' ');
        // A tab is looked for only when the line contains no space at all.
        if (firstSpace < 0)
            firstSpace = line.indexOf('\t');
        if (firstSpace < 0)
            throw new RuntimeException("Invalid sample: " + line);
        // A label that is not an integer throws NumberFormatException.
        int label = Integer.parseInt(line.substring(0, firstSpace));

        Nodes vector = NodesFactory.makeNodes(line.substring(firstSpace + 1));
        construct(vector, label);
    }

    private void construct(Nodes vector, int label) {
        mNodes = vector;
        mLabel = label;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(mLabel + " " + mNodes);
        return buf.toString();
    }

    public int getLabel() {
        return mLabel;
    }

    public Nodes getNodes() {
        return mNodes;
    }

    public static List<Sample> readSamples(String fileName, NodesFactory factory)
            throws IOException {
        BufferedReader is = new BufferedReader(new FileReader(fileName));
        List<Sample> samples = new LinkedList<Sample>();
        try {
            String line;
            while ((line = is.readLine()) != null)
                samples.add(new Sample(line, factory));
        } finally {
            is.close();
        }
        return samples;
    }
}
