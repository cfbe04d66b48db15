/*
 * Checks that the numeric-expression parser gives the expected label for a run of words, and that
 * a run matching no rule is rejected. Each run is built and parsed the way NumexExample does it.
 */
package bios.nerc.numex;

import static org.junit.Assert.assertEquals;

import antlr.RecognitionException;

import bios.common.PosToken;

import org.junit.Test;

public class NumexParserTest
{
    /**
     * Builds the stream of words over data/numex as a caller does, and parses it.
     */
    private static String label(String words)
        throws Exception
    {
        // The word lists are read from data/numex relative to the working directory, and they are
        // loaded again on each call.
        NumexToken.initialize("data/numex");
        NumexTokenStream stream = new NumexTokenStream();
        // The words are split on single spaces, so in "May 5 , 2000" the comma is a word of its
        // own.
        for(String word : words.split(" "))
        {
            stream.add(NumexToken.clone(new PosToken(word, "")));
        }
        stream.end();
        // The stream is ended before the token types are detected, and both steps come before
        // parsing.
        stream.detectTokenTypes();
        return new NumexParser(stream).expr();
    }

    @Test
    public void eachRuleGroupLabelsItsRun()
        throws Exception
    {
        assertEquals("MONEY", label("$ 5 million"));
        assertEquals("MONEY", label("five million dollars"));
        assertEquals("PERCENT", label("50 %"));
        assertEquals("SPEED_QUANTITY", label("more than 90 km/h"));
        assertEquals("DATE", label("May 5 , 2000"));
        assertEquals("DATE", label("5 May 2000"));
        assertEquals("DATE", label("1/2/2000"));
        assertEquals("NUM", label("twenty five"));
        assertEquals("NUM", label("3/4"));
        assertEquals("ORG", label("World Health Organization"));
    }

    @Test(expected = RecognitionException.class)
    public void runMatchingNothingThrows()
        throws Exception
    {
        // When no rule matches, expr throws RecognitionException instead of returning a label.
        label("hello world");
    }
}
