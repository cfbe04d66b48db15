package bios.tokenizer;

/**
 * Word-level tests of the tokenizer.
 */
public class Tokenizer
{
    /**
     * True for a date such as "1/2/2000" or "12/31/99": two groups of one or two digits, then a
     * year of two or four.
     */
    public static boolean isSlashDate(String word)
    {
        // matches needs the whole word to fit, so "1/2/2000x" or a three-digit year fails.
        return word.matches("\\d{1,2}/\\d{1,2}/(\\d{2}|\\d{4})");
    }
}
