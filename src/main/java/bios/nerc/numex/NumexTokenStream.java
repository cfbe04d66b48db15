/*
 * Holds a sentence's NumexTokens in order and serves them to an antlr parser through the
 * TokenStream interface. Callers add tokens, each of which gets its index as position, then call
 * end to append the EOF token. detectTokenTypes then overwrites the types of words that form
 * phrases from NumexToken's lists. The cursor currentPosition can be read and reset, letting a
 * parser rewind to an earlier token.
 */
package bios.nerc.numex;

import static bios.nerc.numex.NumexParserTokenTypes.*;

import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;

import java.util.ArrayList;

public class NumexTokenStream
    implements TokenStream
{
    private ArrayList<NumexToken> tokens;

    /**
     * Index of the next token that nextToken will return.
     */
    private int currentPosition;

    public NumexTokenStream()
    {
        tokens = new ArrayList<NumexToken>();
        currentPosition = 0;
    }

    public void add(NumexToken t)
    {
        t.setPosition(tokens.size());
        tokens.add(t);
    }

    public void end()
    {
        tokens.add(new NumexToken(NumexParserTokenTypes.EOF));
    }

    public int getCurrentPosition()
    {
        return currentPosition;
    }

    public void setCurrentPosition(int p)
    {
        currentPosition = p;
    }
    
    /**
     * Throws once the cursor passes the last entry instead of repeating EOF, so a reader must stop
     * at the EOF token.
     */
    public Token nextToken()
        throws TokenStreamException
    {
        if(currentPosition < 0 || currentPosition >= tokens.size())
        {
            throw new TokenStreamException("NumexTokenStream out of bounds!");
        }

        Token token = tokens.get(currentPosition);
        currentPosition++;

        return token;
    }

    /**
     * Stays false at the last entry, which after end is the EOF token; for 3 words plus EOF, it is
     * true only while the cursor is 0, 1 or 2.
     */
    public boolean hasMoreTokens()
    {
        return (currentPosition >= 0 && currentPosition < tokens.size() - 1);
    }

    public boolean isEmpty()
    {
        return (size() == 0);
    }

    public int size()
    {
        return tokens.size();
    }

    public NumexToken get(int i)
    {
        return tokens.get(i);
    }

    public void setType(int position, int type)
    {
        tokens.get(position).setType(type);
    }

    public Token getToken(int position)
    {
        return tokens.get(position);
    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        for(int i = 0; i < tokens.size(); i++)
        {
            if(i > 0)
            {
                buffer.append(" ");
            }
            buffer.append(tokens.get(i).toString());
        }

        return buffer.toString();
    }

    /**
     * Each entry is followed by a space, so the result ends with one.
     */
    public String display()
    {
        StringBuffer buffer = new StringBuffer();

        for(int i = 0; i < tokens.size(); i++)
        {
            buffer.append(tokens.get(i).display());
            buffer.append(" ");
        }

        return buffer.toString();
    }

    /**
     * Calls run in this order, and a later list overwrites types set by an earlier one where
     * phrases overlap. Organization, method, system and project names match case-sensitively, and
     * all other lists ignore case. Run this after end: a phrase can end at index size-2 at most,
     * so the EOF entry lets a phrase end on the last word. NumexToken.initialize must have run
     * first, or the lists are null.
     */
    public void detectTokenTypes()
    {
        detectCompoundTypes(NumexToken.getCurrencies(),
            B_MONEY_SYMBOL, I_MONEY_SYMBOL, true);
        detectCompoundTypes(NumexToken.getPercents(),
            B_PERCENT, I_PERCENT, true);
        detectCompoundTypes(NumexToken.getMultipliers(),
            B_MULTIPLIER, I_MULTIPLIER, true);

        detectCompoundTypes(NumexToken.getDistanceUnits(),
            B_DISTANCE_UNIT, I_DISTANCE_UNIT, true);
        detectCompoundTypes(NumexToken.getSpeedUnits(),
            B_SPEED_UNIT, I_SPEED_UNIT, true);
        detectCompoundTypes(NumexToken.getTemperatureUnits(),
            B_TEMPERATURE_UNIT, I_TEMPERATURE_UNIT, true);
        detectCompoundTypes(NumexToken.getSizeUnits(),
            B_SIZE_UNIT, I_SIZE_UNIT, true);
        detectCompoundTypes(NumexToken.getWeightUnits(),
            B_WEIGHT_UNIT, I_WEIGHT_UNIT, true);
        detectCompoundTypes(NumexToken.getAngleUnits(),
            B_ANGLE_UNIT, I_ANGLE_UNIT, true);

        detectCompoundTypes(NumexToken.getMonths(),
            B_MONTH, I_MONTH, true);
        detectCompoundTypes(NumexToken.getLanguageNames(),
            B_LANGUAGE, I_LANGUAGE, true);
        detectCompoundTypes(NumexToken.getLiteralNumbers(),
            B_LITERAL_NUMBER, I_LITERAL_NUMBER, true);

        detectCompoundTypes(NumexToken.getWrittenDigits(),
            B_WDIGIT, B_WDIGIT, true);
        detectCompoundTypes(NumexToken.getWrittenDecimals(),
            B_WDECIMAL, B_WDECIMAL, true);
        detectCompoundTypes(NumexToken.getWrittenDecades(),
            B_WDECAD, B_WDECAD, true);

        detectCompoundTypes(NumexToken.getOrganizations(),
            B_ORGANIZATION, I_ORGANIZATION, false);
        detectCompoundTypes(NumexToken.getMethods(),
            B_METHOD, I_METHOD, false);
        detectCompoundTypes(NumexToken.getSystems(),
            B_SYSTEM, I_SYSTEM, false);
        detectCompoundTypes(NumexToken.getProjects(),
            B_PROJECT, I_PROJECT, false);
    }

    /**
     * Slides every phrase over every start index j and compares word by word. On a match the first
     * word gets beginType and the rest get insideType. With 4 words plus EOF, size is 5, and a
     * two-word phrase is tried at j = 0, 1 and 2, reaching the last word at index 3.
     */
    private void detectCompoundTypes(ArrayList<ArrayList<String>> types,
        int beginType, int insideType, boolean ignoreCase)
    {
        for(int i = 0; i < types.size(); i++)
        {
            ArrayList<String> typeTokens = types.get(i);
            if(typeTokens == null || typeTokens.size() == 0)
            {
                continue;
            }

            for(int j = 0; j < (tokens.size() - typeTokens.size()); j++)
            {
                boolean match = true;
                for(int k = 0; k < typeTokens.size(); k++)
                {
                    String typeToken = typeTokens.get(k);
                    NumexToken dataToken = tokens.get(j + k);
                    // A null entry counts as matching any word; the EOF token's null word never
                    // equals a phrase word.
                    if(typeToken == null || dataToken == null)
                    {
                        continue;
                    }

                    if(ignoreCase == false &&
                       typeToken.equals(dataToken.getWord()) == false)
                    {
                        match = false;
                        break;
                    }
                    else if(ignoreCase == true &&
                            typeToken.equalsIgnoreCase(dataToken.getWord()) ==
                                        false)
                    {
                        match = false;
                        break;
                    }
                }

                if(match == true)
                {
                    tokens.get(j).setType(beginType);
                    for(int k = 1; k < typeTokens.size(); k++)
                    {
                        tokens.get(j  + k).setType(insideType);
                    }
                }
            }
        }
    }
}
