/*
 * Wraps one word and its part-of-speech tag as an antlr Token and gives it a type from its
 * spelling alone when it is constructed. Static phrase lists, one per category, are loaded once
 * from files under a data directory by initialize and exposed through getters. NumexTokenStream
 * reads those lists to retag multi-word phrases. initialize must run before those getters are
 * used, or they return null. The stream stores each token's index in position.
 */
package bios.nerc.numex;

import antlr.Token;

import bios.common.PosToken;
import mill.common.SimpleTokenize;
import bios.tokenizer.Tokenizer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class NumexToken extends Token
    implements NumexParserTokenTypes
{
    /**
     * Surface text that detectType classifies; it must be non-null when the word-and-tag
     * constructor runs.
     */
    private String word;

    private String pos;

    /**
     * Index of this token in its NumexTokenStream, assigned by NumexTokenStream.add.
     */
    private int position;

    /**
     * Each list holds one entry per nonempty line of its file, split into words by SimpleTokenize;
     * an entry is a phrase that is matched word by word.
     */
    private static ArrayList<ArrayList<String>> currencies;

    private static ArrayList<ArrayList<String>> multipliers;

    private static ArrayList<ArrayList<String>> percents;

    private static ArrayList<ArrayList<String>> distanceUnits;

    private static ArrayList<ArrayList<String>> speedUnits;

    private static ArrayList<ArrayList<String>> temperatureUnits;

    private static ArrayList<ArrayList<String>> sizeUnits;

    private static ArrayList<ArrayList<String>> weightUnits;

    private static ArrayList<ArrayList<String>> angleUnits;

    private static ArrayList<ArrayList<String>> months;

    private static ArrayList<ArrayList<String>> languageNames;

    private static ArrayList<ArrayList<String>> literalNumbers;

    private static ArrayList<ArrayList<String>> writtenDigits;

    private static ArrayList<ArrayList<String>> writtenDecades;

    private static ArrayList<ArrayList<String>> writtenDecimals;

    private static ArrayList<ArrayList<String>> organizations;

    private static ArrayList<ArrayList<String>> methods;

    private static ArrayList<ArrayList<String>> systems;

    private static ArrayList<ArrayList<String>> projects;

    /**
     * Set once every list has been read, so later initialize calls return at once, even when they
     * pass a different data path.
     */
    private static boolean initialized = false;

    /**
     * Type kept by any word that no rule in detectType matches, including the empty word.
     */
    private static final int UNUSED_TYPE = 9999;

    public static ArrayList<ArrayList<String>> getCurrencies()
    {
        return currencies;
    }

    public static ArrayList<ArrayList<String>> getMultipliers()
    {
        return multipliers;
    }

    public static ArrayList<ArrayList<String>> getPercents()
    {
        return percents;
    }

    public static ArrayList<ArrayList<String>> getDistanceUnits()
    {
        return distanceUnits;
    }

    public static ArrayList<ArrayList<String>> getSpeedUnits()
    {
        return speedUnits;
    }

    public static ArrayList<ArrayList<String>> getTemperatureUnits()
    {
        return temperatureUnits;
    }

    public static ArrayList<ArrayList<String>> getSizeUnits()
    {
        return sizeUnits;
    }

    public static ArrayList<ArrayList<String>> getWeightUnits()
    {
        return weightUnits;
    }

    public static ArrayList<ArrayList<String>> getAngleUnits()
    {
        return angleUnits;
    }

    public static ArrayList<ArrayList<String>> getMonths()
    {
        return months;
    }

    public static ArrayList<ArrayList<String>> getLiteralNumbers()
    {
        return literalNumbers;
    }

    public static ArrayList<ArrayList<String>> getLanguageNames()
    {
        return languageNames;
    }

    public static ArrayList<ArrayList<String>> getWrittenDigits()
    {
        return writtenDigits;
    }

    public static ArrayList<ArrayList<String>> getWrittenDecimals()
    {
        return writtenDecimals;
    }

    public static ArrayList<ArrayList<String>> getWrittenDecades()
    {
        return writtenDecades;
    }

    public static ArrayList<ArrayList<String>> getOrganizations()
    {
        return organizations;
    }

    public static ArrayList<ArrayList<String>> getMethods()
    {
        return methods;
    }

    public static ArrayList<ArrayList<String>> getSystems()
    {
        return systems;
    }

    public static ArrayList<ArrayList<String>> getProjects()
    {
        return projects;
    }

    /**
     * Reads each category file by appending its fixed name to dataPath, e.g. "data" gives
     * "data/MONTHS"; a file that cannot be read ends the process inside readList.
     */
    public static void initialize(String dataPath)
    {
        if(initialized == true)
        {
            return;
        }

        currencies = readList(dataPath + "/CURRENCIES");
        percents = readList(dataPath + "/PERCENTS");
        multipliers = readList(dataPath + "/MULTIPLIERS");

        distanceUnits = readList(dataPath + "/DISTANCE_UNITS");
        speedUnits = readList(dataPath + "/SPEED_UNITS");
        temperatureUnits = readList(dataPath + "/TEMPERATURE_UNITS");
        sizeUnits = readList(dataPath + "/SIZE_UNITS");
        weightUnits = readList(dataPath + "/WEIGHT_UNITS");
        angleUnits = readList(dataPath + "/ANGLE_UNITS");

        months = readList(dataPath + "/MONTHS");
        literalNumbers = readList(dataPath + "/NUMBERS");
        languageNames = readList(dataPath + "/LANGUAGE");

        writtenDigits = readList(dataPath + "/WDIGITS");
        writtenDecimals = readList(dataPath + "/WDECIMALS");
        writtenDecades = readList(dataPath + "/WDECADES");
        
        organizations = readList(dataPath + "/ORGANIZATIONS");
        methods = readList(dataPath + "/METHODS");
        systems = readList(dataPath + "/SYSTEMS");
        projects = readList(dataPath + "/PROJECTS");

        initialized = true;
    }

    /**
     * Returns one tokenized entry per line and drops lines that yield no tokens. Any read error,
     * including a missing file, prints the path and stack trace and exits the JVM with status 1,
     * so the method returns only after a full read.
     */
    private static ArrayList<ArrayList<String>> readList(String path)
    {
        ArrayList<ArrayList<String>> list = new ArrayList<ArrayList<String>>();

        try(BufferedReader in = new BufferedReader(new FileReader(path)))
        {
            String line;
            while((line = in.readLine()) != null)
            {
                ArrayList<String> tokens = SimpleTokenize.tokenize(line);
                if(tokens.size() > 0)
                {
                    list.add(tokens);
                }
            }
        }
        catch (IOException e)
        {
            System.err.println("Failed to read file: " + path);
            e.printStackTrace(System.err);
            System.exit(1);
        }

        return list;
    }

    NumexToken(String word, String pos)
    {
        // The placeholder type is set first because detectType leaves the type unchanged when no
        // rule matches.
        super(UNUSED_TYPE);
        setWord(word);
        setPos(pos);
        detectType();
    }

    /**
     * Builds a token from a type alone, as end does for the EOF marker; word and pos stay null,
     * and detectType is not run.
     */
    NumexToken(int t)
    {
        super(t);
    }

    /**
     * Copies only the word and tag; the type is recomputed from the word.
     */
    public static NumexToken clone(PosToken token)
    {
        return new NumexToken(token.getWord(), token.getPos());
    }

    public String getWord()
    {
        return word;
    }

    public void setWord(String w)
    {
        this.word = w;
    }

    public String getPos()
    {
        return pos;
    }

    public void setPos(String p)
    {
        this.pos = p;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int p)
    {
        this.position = p;
    }

    /**
     * Joins word, tag, type code and stream index with slashes, e.g. "1999/CD/10/4".
     */
    public String display()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append(getWord());
        buffer.append("/");
        buffer.append(getPos());
        buffer.append("/");
        buffer.append(getType());
        buffer.append("/");
        buffer.append(getPosition());

        return buffer.toString();
    }

    /**
     * True when start lies inside the word, end does not pass its length, every character in
     * [start, end) is a digit, comma, period or slash, and the character at start is a digit. For
     * example "1,000.5" passes, while ",5" fails because it starts with a comma.
     */
    private static boolean isNumber(String word, int start, int end)
    {
        if(word == null || start < 0 || word.length() <= start ||
           end < 0 || word.length() < end)
        {
            return false;
        }

        boolean validNumberChars = true;
        for(int i = start; i < end; i++)
        {
            if(! Character.isDigit(word.charAt(i)) &&
               word.charAt(i) != ',' && word.charAt(i) != '.' &&
               word.charAt(i) != '/')
            {
                validNumberChars = false;
                break;
            }
        }

        if(validNumberChars == true && Character.isDigit(word.charAt(start)))
        {
            return true;
        }

        return false;
    }

    /**
     * Returns false for a null or empty word; callers pass the full range 0 to length.
     */
    private static boolean onlyDigits(String word, int start, int end)
    {
        if(word == null || word.length() == 0)
        {
            return false;
        }

        for(int i = start; i < end; i++)
        {
            if(! Character.isDigit(word.charAt(i)))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Branches are tried in order and the first match wins. The slash-date test must come before
     * the general number test, because isNumber also accepts '/' and would type a date such as
     * "3/4/2001" as NUMBER.
     */
    private void detectType()
    {
        if(word.length() == 0)
        {
            return;
        }
        else if(word.charAt(0) == '$' &&
            isNumber(word, 1, word.length()) == true)
        {
            setType(MONEY_NUMBER);
        }
        else if(word.endsWith("%") == true &&
           isNumber(word, 0, word.length() - 1) == true)
        {
            setType(NUMBER_PERCENT);
        }
        else if(Tokenizer.isSlashDate(word) == true)
        {
            setType(SLASH_DATE);
        }
        else if(isNumber(word, 0, word.length()) == true)
        {
            // For a pure digit string the ranges are checked in this order, so 1 to 12 is always
            // MONTH_NUMBER even when it could be a day. Traced: "7" gives MONTH_NUMBER, "25" gives
            // DAY_NUMBER, "1999" gives YEAR_NUMBER, and "0", "500" and "2050" give NUMBER.
            if(onlyDigits(word, 0, word.length()) == true)
            {
                try
                {
                    int value = Integer.parseInt(word);

                    if(value > 0 && value < 13)
                    {
                        // month number
                        setType(MONTH_NUMBER);
                    }
                    else if(value > 0 && value < 32)
                    {
                        // day number
                        setType(DAY_NUMBER);
                    }
                    else if(value > 1000 && value < 2050)
                    {
                        // year number
                        setType(YEAR_NUMBER);
                    }
                    else
                    {
                        setType(NUMBER);
                    }
                }
                catch(NumberFormatException e)
                {
                    setType(NUMBER);
                }
            }
            else
            {
                // Numbers with separators, such as "3.5" or "1,000", are always NUMBER and never a
                // month, day or year.
                setType(NUMBER);
            }
        }
        else if(word.equalsIgnoreCase("more") ||
                word.equalsIgnoreCase("less"))
        {
            setType(MORELESS);
        }
        else if(word.equalsIgnoreCase("than"))
        {
            setType(THAN);
        }
        else if(word.equalsIgnoreCase("at"))
        {
            setType(AT);
        }
        else if(word.equalsIgnoreCase("least"))
        {
            setType(LEAST);
        }
        else if(word.equalsIgnoreCase("about"))
        {
            setType(ABOUT);
        }
        else if(word.equalsIgnoreCase("a"))
        {
            setType(A);
        }
        else if(word.equals(","))
        {
            setType(COMMA);
        }
        else if(word.equals("/"))
        {
            setType(SLASH);
        }
        else if(word.equals("of"))
        {
            setType(OF);
        }
        else if(word.equals("point") || word.equals("dot"))
        {
            setType(POINT);
        }
    }
}
