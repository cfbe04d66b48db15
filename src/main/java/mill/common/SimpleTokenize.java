/*
 * Breaks text into a list of words at white space, keeping the words in the order they appear.
 */
package mill.common;

import java.util.ArrayList;
import java.util.StringTokenizer;

/** Splits text into words on white space. */
public class SimpleTokenize {

    public static ArrayList<String> tokenize(String text) {
        ArrayList<String> tokens = new ArrayList<String>();
        // With no delimiters given, StringTokenizer splits on space, tab, newline, carriage return
        // and form feed, so a run of blanks yields no empty words.
        StringTokenizer st = new StringTokenizer(text);
        while (st.hasMoreTokens())
            tokens.add(st.nextToken());
        return tokens;
    }
}
