/*
 * Holds a word together with its part-of-speech tag; both are set once by the constructor and only
 * read afterward.
 */
package bios.common;

/**
 * A word with its part-of-speech tag.
 */
public class PosToken
{
    private String word;

    private String pos;

    public PosToken(String word, String pos)
    {
        this.word = word;
        this.pos = pos;
    }

    public String getWord()
    {
        return word;
    }

    public String getPos()
    {
        return pos;
    }
}
