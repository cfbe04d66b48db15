/*
 * Integer type codes shared by the numex tokens and their stream. NumexToken implements this
 * interface and assigns the codes to single words, and NumexTokenStream imports them to retag
 * phrases. Each B_ and I_ pair marks the first word and the following words of a multi-word
 * phrase.
 */
package bios.nerc.numex;

public interface NumexParserTokenTypes
{
	/**
	 * NumexTokenStream.end appends a token of this type to mark the end of the input.
	 */
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int MONEY_NUMBER = 4;
	int NUMBER_PERCENT = 5;
	int COMMA = 6;
	int SLASH = 7;
	int SLASH_DATE = 8;
	int OF = 9;
	int YEAR_NUMBER = 10;
	int B_LITERAL_YEAR = 11;
	int I_LITERAL_YEAR = 12;
	int B_MONTH = 13;
	int I_MONTH = 14;
	int MONTH_NUMBER = 15;
	int B_LITERAL_MONTH = 16;
	int I_LITERAL_MONTH = 17;
	int DAY_NUMBER = 18;
	int B_LITERAL_DAY = 19;
	int I_LITERAL_DAY = 20;
	int A = 21;
	int NUMBER = 22;
	int POINT = 23;
	int AT = 24;
	int LEAST = 25;
	int MORELESS = 26;
	int THAN = 27;
	int ABOUT = 28;
	int B_DISTANCE_UNIT = 29;
	int I_DISTANCE_UNIT = 30;
	int B_SPEED_UNIT = 31;
	int I_SPEED_UNIT = 32;
	int B_TEMPERATURE_UNIT = 33;
	int I_TEMPERATURE_UNIT = 34;
	int B_SIZE_UNIT = 35;
	int I_SIZE_UNIT = 36;
	int B_WEIGHT_UNIT = 37;
	int I_WEIGHT_UNIT = 38;
	int B_ANGLE_UNIT = 39;
	int I_ANGLE_UNIT = 40;
	int B_MONEY_SYMBOL = 41;
	int I_MONEY_SYMBOL = 42;
	int B_MULTIPLIER = 43;
	int I_MULTIPLIER = 44;
	int B_PERCENT = 45;
	int I_PERCENT = 46;
	int B_LANGUAGE = 47;
	int I_LANGUAGE = 48;
	int B_LITERAL_NUMBER = 49;
	int I_LITERAL_NUMBER = 50;
	/**
	 * These three have no I_ counterpart, because detectTokenTypes gives the B_ code to every word
	 * of a matched phrase.
	 */
	int B_WDIGIT = 51;
	int B_WDECIMAL = 52;
	int B_WDECAD = 53;
	int B_ORGANIZATION = 54;
    int I_ORGANIZATION = 55;
    int B_METHOD = 56;
    int I_METHOD = 57;
    int B_SYSTEM = 58;
    int I_SYSTEM = 59;
    int B_PROJECT = 60;
    int I_PROJECT = 61;
}
