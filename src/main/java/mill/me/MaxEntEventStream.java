package mill.me;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import mill.common.SimpleTokenize;

import opennlp.model.Event;
import opennlp.model.EventStream;

/** Provides a stream of propositions for the maximum entropy classifier. */
public class MaxEntEventStream implements EventStream {

    private BufferedReader mStream;
    private ArrayList<String> mLineBuffer;

    public MaxEntEventStream(String fileName)
    throws FileNotFoundException {
        mStream = new BufferedReader(
            new FileReader(fileName)
        );
        mLineBuffer = new ArrayList<String>();
    }

    /**
     * Reads one line ahead into the buffer so that next() can return it. The buffer never
     * holds more than one line.
     */
    public boolean hasNext() {
        if (!mLineBuffer.isEmpty())
            return true;
        String line = null;
        try {
            // A read error is treated the same as end of stream.
            line = mStream.readLine();
        } catch (IOException e) { }
        if (line == null)
            return false;
        mLineBuffer.add(line);
        return true;
    }

    /**
     * Returns null at end of stream or on a read error.
     */
    public Event next() {
        if (!mLineBuffer.isEmpty()) {
            String line = mLineBuffer.get(0);
            mLineBuffer.remove(0);
            return parseLine(line);
        }
        try {
            String line = mStream.readLine();
            return parseLine(line);
        } catch (IOException e) {
            return null;
        }
    }

    /** Closes the file once training is done with the stream. */
    public void close() {
        try {
            mStream.close();
        } catch (IOException e) { }
    }

    private Event parseLine(String line) {
        if (line == null)
            return null;
        ArrayList<String> tokens = SimpleTokenize.tokenize(line);
        // A line needs at least one context token plus the outcome.
        if (tokens.size() < 2)
            throw new RuntimeException("Invalid sample: " + line);
        String[] context = new String[tokens.size() - 1];
        for (int i = 0; i < tokens.size() - 1; ++i)
            context[i] = tokens.get(i);
        // The last token is the outcome label, and all earlier tokens are the context.
        String outcome = tokens.get(tokens.size() - 1);
        return new Event(outcome, context);
    }
}
