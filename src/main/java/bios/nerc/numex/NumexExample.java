package bios.nerc.numex;

import antlr.RecognitionException;

import bios.common.PosToken;

/**
 * Example caller: labels one run of words, given after the folder of the word lists, e.g.
 * "NumexExample data/numex five million dollars" prints MONEY.
 */
public class NumexExample
{
    public static void main(String[] args)
        throws Exception
    {
        // The data folder and at least one word are needed.
        if(args.length < 2)
        {
            System.err.println("java bios.nerc.numex.NumexExample <data folder> <word> ...");
            System.exit(1);
        }

        NumexToken.initialize(args[0]);
        NumexTokenStream stream = new NumexTokenStream();
        for(int i = 1; i < args.length; i++)
        {
            // Each argument becomes one word with an empty tag.
            stream.add(NumexToken.clone(new PosToken(args[i], "")));
        }
        // Same steps as NumexParserTest: add the words, end the stream, detect types, then parse.
        stream.end();
        stream.detectTokenTypes();

        try
        {
            System.out.println(new NumexParser(stream).expr());
        }
        catch(RecognitionException e)
        {
            // A run that matches no rule exits with status 1.
            System.out.println("No expression recognized: " + e.getMessage());
            System.exit(1);
        }
    }
}
