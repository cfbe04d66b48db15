/*
 * Classifies a run of tokens as one kind of expression and returns that kind as a string label,
 * such as MONEY, DATE, NUM or ORG. The entry method expr looks at the first token. Organization,
 * method, system, project and language spans are recognized directly. Every number-led form is
 * tried in a fixed order by trial parses, each of which marks the input, runs a rule with the
 * guessing counter raised, then rewinds. The rules call one another top-down, and nexpr, nbody and
 * anynumber form the number core shared by the money, percent, quantity and date forms. Many token
 * kinds come in pairs, where a B_ token opens a span and any run of the matching I_ token
 * continues it.
 */
package bios.nerc.numex;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

/**
 * Recursive-descent parser whose rule methods each consume the tokens of one construct or throw a
 * RecognitionException; only expr returns a value.
 */
public class NumexParser extends LLkParser       implements NumexParserTokenTypes
 {

/**
 * k is the lookahead depth passed to the base parser; the public constructors fix it at 1, so
 * every decision here reads at most LA(1) outside the trial parses.
 */
protected NumexParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  // The token names let error messages print a token's name instead of its numeric type.
  tokenNames = _tokenNames;
}

public NumexParser(TokenBuffer tokenBuf) {
  this(tokenBuf,1);
}

protected NumexParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public NumexParser(TokenStream lexer) {
  this(lexer,1);
}

/**
 * Shares input state with other parsers, so tokens consumed or rewound here are seen by them too.
 */
public NumexParser(ParserSharedInputState state) {
  super(state,1);
  tokenNames = _tokenNames;
}

	/**
	 * Returns the label of the first alternative that parses, or throws NoViableAltException when
	 * none fits; the input after the matched prefix is not checked, so a number, a distance unit
	 * and further tokens still give DISTANCE_QUANTITY.
	 */
	public final String  expr() throws RecognitionException, TokenStreamException {
		// Stays empty only if expr runs inside an outer trial parse, because every label below is
		// assigned only when guessing is 0.
		String build = "";
		
		
		// A first token of language, organization, method, system or project takes its own case;
		// any other token goes to default, which tries the number-led forms.
		switch ( LA(1)) {
		default:
		{
			{
			// Each synPredMatched flag records whether a trial parse of one alternative succeeded;
			// the token-set test first rules out trial parses that cannot start with LA(1).
			boolean synPredMatched3=false;
			if (((_tokenSet_0.member(LA(1))))) {
				int _m3 = mark();
				synPredMatched3 = true;
				// Raising guessing tells nested rules that this is only a trial, so they skip
				// their labelled actions; rewind must run before the counter is lowered, whether
				// the trial passed or threw.
				inputState.guessing++;
				try {
					{
					moneyexpr();
					}
				}
				catch (RecognitionException pe) {
					// A failed trial is not an error here; it just moves control to the next
					// alternative.
					synPredMatched3 = false;
				}
				rewind(_m3);
inputState.guessing--;
			}
			// On success the same rule is parsed again for real from the rewound position, this
			// time consuming tokens.
			if ( synPredMatched3 ) {
				moneyexpr();
				// Money is tried first, so a number next to a money symbol is labelled MONEY even
				// though the later quantity and plain-number rules could also read the number
				// alone.
				if ( inputState.guessing==0 ) {
					build = "MONEY";
				}
			}
			else {
				boolean synPredMatched5=false;
				if (((_tokenSet_1.member(LA(1))))) {
					int _m5 = mark();
					synPredMatched5 = true;
					inputState.guessing++;
					try {
						{
						pctexpr();
						}
					}
					catch (RecognitionException pe) {
						synPredMatched5 = false;
					}
					rewind(_m5);
inputState.guessing--;
				}
				if ( synPredMatched5 ) {
					pctexpr();
					if ( inputState.guessing==0 ) {
						build = "PERCENT";
					}
				}
				else {
					boolean synPredMatched7=false;
					if (((_tokenSet_2.member(LA(1))))) {
						int _m7 = mark();
						synPredMatched7 = true;
						inputState.guessing++;
						try {
							{
							distancequantityexpr();
							}
						}
						catch (RecognitionException pe) {
							synPredMatched7 = false;
						}
						rewind(_m7);
inputState.guessing--;
					}
					// Distance, speed, temperature, size, weight and angle all start with nexpr
					// and differ only in the unit rule that follows, so the unit token after the
					// number decides which trial succeeds.
					if ( synPredMatched7 ) {
						distancequantityexpr();
						if ( inputState.guessing==0 ) {
							build = "DISTANCE_QUANTITY";
						}
					}
					else {
						boolean synPredMatched9=false;
						if (((_tokenSet_2.member(LA(1))))) {
							int _m9 = mark();
							synPredMatched9 = true;
							inputState.guessing++;
							try {
								{
								speedquantityexpr();
								}
							}
							catch (RecognitionException pe) {
								synPredMatched9 = false;
							}
							rewind(_m9);
inputState.guessing--;
						}
						if ( synPredMatched9 ) {
							speedquantityexpr();
							if ( inputState.guessing==0 ) {
								build = "SPEED_QUANTITY";
							}
						}
						else {
							boolean synPredMatched11=false;
							if (((_tokenSet_2.member(LA(1))))) {
								int _m11 = mark();
								synPredMatched11 = true;
								inputState.guessing++;
								try {
									{
									temperaturequantityexpr();
									}
								}
								catch (RecognitionException pe) {
									synPredMatched11 = false;
								}
								rewind(_m11);
inputState.guessing--;
							}
							if ( synPredMatched11 ) {
								temperaturequantityexpr();
								if ( inputState.guessing==0 ) {
									build = "TEMPERATURE_QUANTITY";
								}
							}
							else {
								boolean synPredMatched13=false;
								if (((_tokenSet_2.member(LA(1))))) {
									int _m13 = mark();
									synPredMatched13 = true;
									inputState.guessing++;
									try {
										{
										sizequantityexpr();
										}
									}
									catch (RecognitionException pe) {
										synPredMatched13 = false;
									}
									rewind(_m13);
inputState.guessing--;
								}
								if ( synPredMatched13 ) {
									sizequantityexpr();
									if ( inputState.guessing==0 ) {
										build = "SIZE_QUANTITY";
									}
								}
								else {
									boolean synPredMatched15=false;
									if (((_tokenSet_2.member(LA(1))))) {
										int _m15 = mark();
										synPredMatched15 = true;
										inputState.guessing++;
										try {
											{
											weightquantityexpr();
											}
										}
										catch (RecognitionException pe) {
											synPredMatched15 = false;
										}
										rewind(_m15);
inputState.guessing--;
									}
									if ( synPredMatched15 ) {
										weightquantityexpr();
										if ( inputState.guessing==0 ) {
											build = "WEIGHT_QUANTITY";
										}
									}
									else {
										boolean synPredMatched17=false;
										if (((_tokenSet_2.member(LA(1))))) {
											int _m17 = mark();
											synPredMatched17 = true;
											inputState.guessing++;
											try {
												{
												anglequantityexpr();
												}
											}
											catch (RecognitionException pe) {
												synPredMatched17 = false;
											}
											rewind(_m17);
inputState.guessing--;
										}
										if ( synPredMatched17 ) {
											anglequantityexpr();
											if ( inputState.guessing==0 ) {
												build = "ANGLE_QUANTITY";
											}
										}
										else {
											boolean synPredMatched19=false;
											if (((_tokenSet_3.member(LA(1))))) {
												int _m19 = mark();
												synPredMatched19 = true;
												inputState.guessing++;
												try {
													{
													dateexpr();
													}
												}
												catch (RecognitionException pe) {
													synPredMatched19 = false;
												}
												rewind(_m19);
inputState.guessing--;
											}
											// A lone YEAR_NUMBER fails every trial above, because
											// no money symbol, percent or unit follows it, and
											// then passes dateexpr through yearnumber, so it is
											// labelled DATE rather than NUM.
											if ( synPredMatched19 ) {
												dateexpr();
												if ( inputState.guessing==0 ) {
													build = "DATE";
												}
											}
											else if ((_tokenSet_2.member(LA(1)))) {
												// The plain number is the last resort, reached only
												// when every trial above failed; for example NUMBER
												// followed by no unit gives NUM.
												nexpr();
												if ( inputState.guessing==0 ) {
													build = "NUM";
												}
											}
						else {
							// Reached when LA(1) lies outside every gating token set, so no
							// alternative could start here.
							throw new NoViableAltException(LT(1), getFilename());
						}
						}}}}}}}}
			}
			break;
		}
		// These cases need no trial parse, because each starts with its own B_ token and consumes
		// it with any following I_ tokens.
		case B_LANGUAGE:
		{
			languageexpr();
			if ( inputState.guessing==0 ) {
				build = "LANGUAGE";
			}
			break;
		}
		case B_ORGANIZATION:
		{
			orgexpr();
			if ( inputState.guessing==0 ) {
				build = "ORG";
			}
			break;
		}
		case B_METHOD:
		{
			methodexpr();
			if ( inputState.guessing==0 ) {
				build = "METHOD";
			}
			break;
		}
		case B_SYSTEM:
		{
			systemexpr();
			if ( inputState.guessing==0 ) {
				build = "SYSTEM";
			}
			break;
		}
		case B_PROJECT:
		{
			projectexpr();
			if ( inputState.guessing==0 ) {
				build = "PROJECT";
			}
			break;
		}
		}
		return build;
	}
	
	/**
	 * Accepts three money shapes: a symbol before a number, a number before a symbol, or a single
	 * MONEY_NUMBER token followed by zero or more multipliers.
	 */
	public final void moneyexpr() throws RecognitionException, TokenStreamException {
		
		
		switch ( LA(1)) {
		case B_MONEY_SYMBOL:
		{
			moneysymbol();
			nexpr();
			break;
		}
		case YEAR_NUMBER:
		case B_LITERAL_YEAR:
		case MONTH_NUMBER:
		case B_LITERAL_MONTH:
		case DAY_NUMBER:
		case B_LITERAL_DAY:
		case A:
		case NUMBER:
		case POINT:
		case AT:
		case MORELESS:
		case ABOUT:
		case B_LITERAL_NUMBER:
		case B_WDIGIT:
		case B_WDECIMAL:
		case B_WDECAD:
		{
			// This case lists every token that can start nexpr, so any number form, including one
			// led by a modifier, may precede the symbol.
			nexpr();
			moneysymbol();
			break;
		}
		case MONEY_NUMBER:
		{
			match(MONEY_NUMBER);
			{
			// The loop stops at the first token that is not B_MULTIPLIER, so zero multipliers is
			// allowed.
			_loop30:
			do {
				if ((LA(1)==B_MULTIPLIER)) {
					multiplier();
				}
				else {
					break _loop30;
				}
				
			} while (true);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Takes either a single NUMBER_PERCENT token or a number expression followed by a percent
	 * span.
	 */
	public final void pctexpr() throws RecognitionException, TokenStreamException {
		
		
		switch ( LA(1)) {
		case NUMBER_PERCENT:
		{
			match(NUMBER_PERCENT);
			break;
		}
		case YEAR_NUMBER:
		case B_LITERAL_YEAR:
		case MONTH_NUMBER:
		case B_LITERAL_MONTH:
		case DAY_NUMBER:
		case B_LITERAL_DAY:
		case A:
		case NUMBER:
		case POINT:
		case AT:
		case MORELESS:
		case ABOUT:
		case B_LITERAL_NUMBER:
		case B_WDIGIT:
		case B_WDECIMAL:
		case B_WDECAD:
		{
			nexpr();
			percent();
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Succeeds only when a distance unit span follows the number; expr relies on the failure of
	 * this rule to move on to the next quantity kind.
	 */
	public final void distancequantityexpr() throws RecognitionException, TokenStreamException {
		
		
		nexpr();
		distanceunit();
	}
	
	public final void speedquantityexpr() throws RecognitionException, TokenStreamException {
		
		
		nexpr();
		speedunit();
	}
	
	public final void temperaturequantityexpr() throws RecognitionException, TokenStreamException {
		
		
		nexpr();
		temperatureunit();
	}
	
	public final void sizequantityexpr() throws RecognitionException, TokenStreamException {
		
		
		nexpr();
		sizeunit();
	}
	
	public final void weightquantityexpr() throws RecognitionException, TokenStreamException {
		
		
		nexpr();
		weightunit();
	}
	
	public final void anglequantityexpr() throws RecognitionException, TokenStreamException {
		
		
		nexpr();
		angleunit();
	}
	
	/**
	 * Recognizes a date in several layouts; the first switch handles one-token dates, and default
	 * tries the multi-token layouts longest first.
	 */
	public final void dateexpr() throws RecognitionException, TokenStreamException {
		
		
		switch ( LA(1)) {
		case YEAR_NUMBER:
		case B_LITERAL_YEAR:
		{
			// A year alone, either a YEAR_NUMBER or a literal year span, counts as a complete
			// date.
			yearnumber();
			break;
		}
		case SLASH_DATE:
		{
			match(SLASH_DATE);
			break;
		}
		// month day year must be tried before month year and month day, otherwise the shorter form
		// would succeed first and leave the year unread.
		default:
			boolean synPredMatched44=false;
			if (((LA(1)==B_MONTH))) {
				int _m44 = mark();
				synPredMatched44 = true;
				inputState.guessing++;
				try {
					{
					month();
					daynumber();
					{
					// The comma between day and year is optional; a year token there skips it, and
					// any other token fails the trial.
					switch ( LA(1)) {
					case COMMA:
					{
						match(COMMA);
						break;
					}
					case YEAR_NUMBER:
					case B_LITERAL_YEAR:
					{
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					yearnumber();
					}
				}
				catch (RecognitionException pe) {
					synPredMatched44 = false;
				}
				rewind(_m44);
inputState.guessing--;
			}
			if ( synPredMatched44 ) {
				month();
				daynumber();
				{
				switch ( LA(1)) {
				case COMMA:
				{
					match(COMMA);
					break;
				}
				case YEAR_NUMBER:
				case B_LITERAL_YEAR:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				yearnumber();
			}
			else {
				// Gated by _tokenSet_4 rather than B_MONTH, because this layout starts with a day.
				boolean synPredMatched48=false;
				if (((_tokenSet_4.member(LA(1))))) {
					int _m48 = mark();
					synPredMatched48 = true;
					inputState.guessing++;
					try {
						{
						daynumber();
						month();
						{
						switch ( LA(1)) {
						case COMMA:
						{
							match(COMMA);
							break;
						}
						case YEAR_NUMBER:
						case B_LITERAL_YEAR:
						{
							break;
						}
						default:
						{
							throw new NoViableAltException(LT(1), getFilename());
						}
						}
						}
						yearnumber();
						}
					}
					catch (RecognitionException pe) {
						synPredMatched48 = false;
					}
					rewind(_m48);
inputState.guessing--;
				}
				if ( synPredMatched48 ) {
					daynumber();
					month();
					{
					switch ( LA(1)) {
					case COMMA:
					{
						match(COMMA);
						break;
					}
					case YEAR_NUMBER:
					case B_LITERAL_YEAR:
					{
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					yearnumber();
				}
				else {
					// Reached after month day year has failed; month followed directly by a year
					// is tried before month day so a year is not left behind.
					boolean synPredMatched51=false;
					if (((LA(1)==B_MONTH))) {
						int _m51 = mark();
						synPredMatched51 = true;
						inputState.guessing++;
						try {
							{
							month();
							yearnumber();
							}
						}
						catch (RecognitionException pe) {
							synPredMatched51 = false;
						}
						rewind(_m51);
inputState.guessing--;
					}
					if ( synPredMatched51 ) {
						month();
						yearnumber();
					}
					else {
						boolean synPredMatched53=false;
						if (((LA(1)==B_MONTH))) {
							int _m53 = mark();
							synPredMatched53 = true;
							inputState.guessing++;
							try {
								{
								month();
								daynumber();
								}
							}
							catch (RecognitionException pe) {
								synPredMatched53 = false;
							}
							rewind(_m53);
inputState.guessing--;
						}
						if ( synPredMatched53 ) {
							month();
							daynumber();
						}
						else {
							// daynumber also accepts month tokens, so an input such as
							// MONTH_NUMBER SLASH MONTH_NUMBER SLASH YEAR_NUMBER matches this
							// day-first layout before the month-first one below is tried.
							boolean synPredMatched55=false;
							if (((_tokenSet_4.member(LA(1))))) {
								int _m55 = mark();
								synPredMatched55 = true;
								inputState.guessing++;
								try {
									{
									daynumber();
									match(SLASH);
									monthnumber();
									match(SLASH);
									yearnumber();
									}
								}
								catch (RecognitionException pe) {
									synPredMatched55 = false;
								}
								rewind(_m55);
inputState.guessing--;
							}
							if ( synPredMatched55 ) {
								daynumber();
								match(SLASH);
								monthnumber();
								match(SLASH);
								yearnumber();
							}
							else {
								boolean synPredMatched57=false;
								if (((LA(1)==MONTH_NUMBER || LA(1)==B_LITERAL_MONTH))) {
									int _m57 = mark();
									synPredMatched57 = true;
									inputState.guessing++;
									try {
										{
										monthnumber();
										match(SLASH);
										daynumber();
										match(SLASH);
										yearnumber();
										}
									}
									catch (RecognitionException pe) {
										synPredMatched57 = false;
									}
									rewind(_m57);
inputState.guessing--;
								}
								if ( synPredMatched57 ) {
									monthnumber();
									match(SLASH);
									daynumber();
									match(SLASH);
									yearnumber();
								}
								else if ((_tokenSet_4.member(LA(1)))) {
									// Final layout, with no trial parse: day OF month, optionally
									// followed by OF and a year.
									daynumber();
									match(OF);
									month();
									{
									switch ( LA(1)) {
									// After the month only end of input or a second OF is
									// accepted; any other token throws.
									case EOF:
									{
										break;
									}
									case OF:
									{
										match(OF);
										yearnumber();
										break;
									}
									default:
									{
										throw new NoViableAltException(LT(1), getFilename());
									}
									}
									}
								}
						else {
							throw new NoViableAltException(LT(1), getFilename());
						}
						}}}}}
		}
	}
					
	/**
	 * Consumes a language span.
	 */
	public final void languageexpr() throws RecognitionException, TokenStreamException {
		
		
		language();
	}
	
	/**
	 * Consumes B_ORGANIZATION and then any run of I_ORGANIZATION; the method, system and project
	 * rules below follow the same shape.
	 */
	public final void orgexpr() throws RecognitionException, TokenStreamException {
		
		
		match(B_ORGANIZATION);
		{
		_loop74:
		do {
			if ((LA(1)==I_ORGANIZATION)) {
				match(I_ORGANIZATION);
			}
			else {
				break _loop74;
			}
			
		} while (true);
		}
	}
	
	public final void methodexpr() throws RecognitionException, TokenStreamException {
		
		
		match(B_METHOD);
		{
		_loop76:
		do {
			if ((LA(1)==I_METHOD)) {
				match(I_METHOD);
			}
			else {
				break _loop76;
			}
			
		} while (true);
		}
	}
	
	public final void systemexpr() throws RecognitionException, TokenStreamException {
		
		
		match(B_SYSTEM);
		{
		_loop78:
		do {
			if ((LA(1)==I_SYSTEM)) {
				match(I_SYSTEM);
			}
			else {
				break _loop78;
			}
			
		} while (true);
		}
	}
	
	public final void projectexpr() throws RecognitionException, TokenStreamException {
		
		
		match(B_PROJECT);
		{
		_loop80:
		do {
			if ((LA(1)==I_PROJECT)) {
				match(I_PROJECT);
			}
			else {
				break _loop80;
			}
			
		} while (true);
		}
	}
	
	/**
	 * Parses an optional modifier and then the number body.
	 */
	public final void nexpr() throws RecognitionException, TokenStreamException {
		
		
		// These tokens start a bare number body, so no modifier is read; they must match the
		// starting tokens of nbody, or nbody will throw.
		switch ( LA(1)) {
		case YEAR_NUMBER:
		case B_LITERAL_YEAR:
		case MONTH_NUMBER:
		case B_LITERAL_MONTH:
		case DAY_NUMBER:
		case B_LITERAL_DAY:
		case A:
		case NUMBER:
		case POINT:
		case B_LITERAL_NUMBER:
		case B_WDIGIT:
		case B_WDECIMAL:
		case B_WDECAD:
		{
			break;
		}
		case AT:
		case MORELESS:
		case ABOUT:
		{
			// The modifier always precedes the body; for example ABOUT NUMBER consumes ABOUT here
			// and NUMBER in nbody.
			numbermodifier();
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		nbody();
	}
	
	/**
	 * Consumes a money symbol span: B_MONEY_SYMBOL followed by any number of I_MONEY_SYMBOL
	 * tokens.
	 */
	public final void moneysymbol() throws RecognitionException, TokenStreamException {
		
		
		match(B_MONEY_SYMBOL);
		{
		_loop33:
		do {
			if ((LA(1)==I_MONEY_SYMBOL)) {
				match(I_MONEY_SYMBOL);
			}
			else {
				break _loop33;
			}
			
		} while (true);
		}
	}
	
	/**
	 * Consumes one multiplier span, B_MULTIPLIER followed by any run of I_MULTIPLIER; callers loop
	 * over this rule to take several multipliers.
	 */
	public final void multiplier() throws RecognitionException, TokenStreamException {
		
		
		match(B_MULTIPLIER);
		{
		_loop83:
		do {
			if ((LA(1)==I_MULTIPLIER)) {
				match(I_MULTIPLIER);
			}
			else {
				break _loop83;
			}
			
		} while (true);
		}
	}
	
	/**
	 * Consumes a percent span, B_PERCENT followed by any run of I_PERCENT.
	 */
	public final void percent() throws RecognitionException, TokenStreamException {
		
		
		match(B_PERCENT);
		{
		_loop86:
		do {
			if ((LA(1)==I_PERCENT)) {
				match(I_PERCENT);
			}
			else {
				break _loop86;
			}
			
		} while (true);
		}
	}
	
	/**
	 * Consumes a distance unit span; the speed, temperature, size, weight and angle unit rules
	 * below have the same shape with their own token pairs.
	 */
	public final void distanceunit() throws RecognitionException, TokenStreamException {
		
		
		match(B_DISTANCE_UNIT);
		{
		_loop41:
		do {
			if ((LA(1)==I_DISTANCE_UNIT)) {
				match(I_DISTANCE_UNIT);
			}
			else {
				break _loop41;
			}
			
		} while (true);
		}
	}
	
	public final void speedunit() throws RecognitionException, TokenStreamException {
		
		
		match(B_SPEED_UNIT);
		{
		_loop43:
		do {
			if ((LA(1)==I_SPEED_UNIT)) {
				match(I_SPEED_UNIT);
			}
			else {
				break _loop43;
			}
			
		} while (true);
		}
	}
	
	public final void temperatureunit() throws RecognitionException, TokenStreamException {
		
		
		match(B_TEMPERATURE_UNIT);
		{
		_loop45:
		do {
			if ((LA(1)==I_TEMPERATURE_UNIT)) {
				match(I_TEMPERATURE_UNIT);
			}
			else {
				break _loop45;
			}
			
		} while (true);
		}
	}
	
	public final void sizeunit() throws RecognitionException, TokenStreamException {
		
		
		match(B_SIZE_UNIT);
		{
		_loop47:
		do {
			if ((LA(1)==I_SIZE_UNIT)) {
				match(I_SIZE_UNIT);
			}
			else {
				break _loop47;
			}
			
		} while (true);
		}
	}
	
	public final void weightunit() throws RecognitionException, TokenStreamException {
		
		
		match(B_WEIGHT_UNIT);
		{
		_loop49:
		do {
			if ((LA(1)==I_WEIGHT_UNIT)) {
				match(I_WEIGHT_UNIT);
			}
			else {
				break _loop49;
			}
			
		} while (true);
		}
	}
	
	public final void angleunit() throws RecognitionException, TokenStreamException {
		
		
		match(B_ANGLE_UNIT);
		{
		_loop51:
		do {
			if ((LA(1)==I_ANGLE_UNIT)) {
				match(I_ANGLE_UNIT);
			}
			else {
				break _loop51;
			}
			
		} while (true);
		}
	}
	
	public final void language() throws RecognitionException, TokenStreamException {
		
		
		match(B_LANGUAGE);
		{
		_loop70:
		do {
			if ((LA(1)==I_LANGUAGE)) {
				match(I_LANGUAGE);
			}
			else {
				break _loop70;
			}
			
		} while (true);
		}
	}
	
	/**
	 * Consumes a month-name span, B_MONTH followed by any run of I_MONTH, used by the date layouts
	 * that name the month.
	 */
	public final void month() throws RecognitionException, TokenStreamException {
		
		
		match(B_MONTH);
		{
		_loop60:
		do {
			if ((LA(1)==I_MONTH)) {
				match(I_MONTH);
			}
			else {
				break _loop60;
			}
			
		} while (true);
		}
	}
	
	/**
	 * Accepts day tokens and also month tokens, numeric or literal, so a value that could be a
	 * month can still fill the day slot of a date.
	 */
	public final void daynumber() throws RecognitionException, TokenStreamException {
		
		
		switch ( LA(1)) {
		case DAY_NUMBER:
		{
			match(DAY_NUMBER);
			break;
		}
		case B_LITERAL_DAY:
		{
			match(B_LITERAL_DAY);
			{
			_loop64:
			do {
				if ((LA(1)==I_LITERAL_DAY)) {
					match(I_LITERAL_DAY);
				}
				else {
					break _loop64;
				}
				
			} while (true);
			}
			break;
		}
		case MONTH_NUMBER:
		{
			match(MONTH_NUMBER);
			break;
		}
		case B_LITERAL_MONTH:
		{
			match(B_LITERAL_MONTH);
			{
			_loop66:
			do {
				if ((LA(1)==I_LITERAL_MONTH)) {
					match(I_LITERAL_MONTH);
				}
				else {
					break _loop66;
				}
				
			} while (true);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Accepts a YEAR_NUMBER or a literal year span; any other token throws, and the date trials
	 * rely on that failure to reject a layout.
	 */
	public final void yearnumber() throws RecognitionException, TokenStreamException {
		
		
		switch ( LA(1)) {
		case YEAR_NUMBER:
		{
			match(YEAR_NUMBER);
			break;
		}
		case B_LITERAL_YEAR:
		{
			match(B_LITERAL_YEAR);
			{
			_loop54:
			do {
				if ((LA(1)==I_LITERAL_YEAR)) {
					match(I_LITERAL_YEAR);
				}
				else {
					break _loop54;
				}
				
			} while (true);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Accepts only month tokens, numeric or literal, for the slash-separated date layouts.
	 */
	public final void monthnumber() throws RecognitionException, TokenStreamException {
		
		
		switch ( LA(1)) {
		case MONTH_NUMBER:
		{
			match(MONTH_NUMBER);
			break;
		}
		case B_LITERAL_MONTH:
		{
			match(B_LITERAL_MONTH);
			{
			_loop57:
			do {
				if ((LA(1)==I_LITERAL_MONTH)) {
					match(I_LITERAL_MONTH);
				}
				else {
					break _loop57;
				}
				
			} while (true);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * The modifiers AT and MORELESS each need a second token, LEAST and THAN; ABOUT stands alone.
	 */
	public final void numbermodifier() throws RecognitionException, TokenStreamException {
		
		
		switch ( LA(1)) {
		case AT:
		{
			match(AT);
			match(LEAST);
			break;
		}
		case MORELESS:
		{
			match(MORELESS);
			match(THAN);
			break;
		}
		case ABOUT:
		{
			match(ABOUT);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Reads either one or more number pieces followed by any multipliers, or the token A followed
	 * by at least one multiplier.
	 */
	public final void nbody() throws RecognitionException, TokenStreamException {
		
		
		switch ( LA(1)) {
		case YEAR_NUMBER:
		case B_LITERAL_YEAR:
		case MONTH_NUMBER:
		case B_LITERAL_MONTH:
		case DAY_NUMBER:
		case B_LITERAL_DAY:
		case NUMBER:
		case POINT:
		case B_LITERAL_NUMBER:
		case B_WDIGIT:
		case B_WDECIMAL:
		case B_WDECAD:
		{
			{
			// _cnt87 counts the pieces read, so a body with no number piece throws instead of
			// returning empty; for example NUMBER POINT NUMBER reads two pieces, the second being
			// POINT with its number.
			int _cnt87=0;
			_loop87:
			do {
				if ((_tokenSet_5.member(LA(1)))) {
					anynumber();
				}
				else {
					if ( _cnt87>=1 ) { break _loop87; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt87++;
			} while (true);
			}
			{
			// Multipliers after the number pieces are optional, so a body of NUMBER then
			// B_MULTIPLIER consumes both, and a bare NUMBER is also complete.
			_loop91:
			do {
				if ((LA(1)==B_MULTIPLIER)) {
					multiplier();
				}
				else {
					break _loop91;
				}
				
			} while (true);
			}
			break;
		}
		// A cannot stand alone as a number; _cnt93 requires at least one multiplier after it, so A
		// followed by B_MULTIPLIER is accepted and a bare A throws.
		case A:
		{
			match(A);
			{
			int _cnt93=0;
			_loop93:
			do {
				if ((LA(1)==B_MULTIPLIER)) {
					multiplier();
				}
				else {
					if ( _cnt93>=1 ) { break _loop93; } else {throw new NoViableAltException(LT(1), getFilename());}
				}
				
				_cnt93++;
			} while (true);
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Consumes a single number piece: a numeric token, a literal number span, or a POINT with the
	 * piece that follows it.
	 */
	public final void anynumber() throws RecognitionException, TokenStreamException {
		
		
		switch ( LA(1)) {
		case YEAR_NUMBER:
		{
			match(YEAR_NUMBER);
			break;
		}
		case B_LITERAL_YEAR:
		case B_LITERAL_MONTH:
		case B_LITERAL_DAY:
		case B_LITERAL_NUMBER:
		case B_WDIGIT:
		case B_WDECIMAL:
		case B_WDECAD:
		{
			literalnumber();
			break;
		}
		case MONTH_NUMBER:
		{
			match(MONTH_NUMBER);
			break;
		}
		case DAY_NUMBER:
		{
			match(DAY_NUMBER);
			break;
		}
		case NUMBER:
		{
			match(NUMBER);
			break;
		}
		case POINT:
		{
			// Recursing lets a point carry the piece that follows it, so POINT NUMBER is one
			// piece; the recursion ends at the first non-POINT token.
			match(POINT);
			anynumber();
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	/**
	 * Literal year, month, day and number forms are spans with I_ continuations; the three B_W
	 * tokens are single tokens with no continuation.
	 */
	public final void literalnumber() throws RecognitionException, TokenStreamException {
		
		
		switch ( LA(1)) {
		case B_LITERAL_YEAR:
		{
			match(B_LITERAL_YEAR);
			{
			_loop96:
			do {
				if ((LA(1)==I_LITERAL_YEAR)) {
					match(I_LITERAL_YEAR);
				}
				else {
					break _loop96;
				}
				
			} while (true);
			}
			break;
		}
		case B_LITERAL_MONTH:
		{
			match(B_LITERAL_MONTH);
			{
			_loop98:
			do {
				if ((LA(1)==I_LITERAL_MONTH)) {
					match(I_LITERAL_MONTH);
				}
				else {
					break _loop98;
				}
				
			} while (true);
			}
			break;
		}
		case B_LITERAL_DAY:
		{
			match(B_LITERAL_DAY);
			{
			_loop89:
			do {
				if ((LA(1)==I_LITERAL_DAY)) {
					match(I_LITERAL_DAY);
				}
				else {
					break _loop89;
				}
				
			} while (true);
			}
			break;
		}
		case B_LITERAL_NUMBER:
		{
			match(B_LITERAL_NUMBER);
			{
			_loop73:
			do {
				if ((LA(1)==I_LITERAL_NUMBER)) {
					match(I_LITERAL_NUMBER);
				}
				else {
					break _loop73;
				}
				
			} while (true);
			}
			break;
		}
		case B_WDIGIT:
		{
			match(B_WDIGIT);
			break;
		}
		case B_WDECIMAL:
		{
			match(B_WDECIMAL);
			break;
		}
		case B_WDECAD:
		{
			match(B_WDECAD);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
	}
	
	
	/**
	 * Indexed by token type value, so the order of the entries must stay aligned with the
	 * constants in NumexParserTokenTypes.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"MONEY_NUMBER",
		"NUMBER_PERCENT",
		"COMMA",
		"SLASH",
		"SLASH_DATE",
		"OF",
		"YEAR_NUMBER",
		"B_LITERAL_YEAR",
		"I_LITERAL_YEAR",
		"B_MONTH",
		"I_MONTH",
		"MONTH_NUMBER",
		"B_LITERAL_MONTH",
		"I_LITERAL_MONTH",
		"DAY_NUMBER",
		"B_LITERAL_DAY",
		"I_LITERAL_DAY",
		"A",
		"NUMBER",
		"POINT",
		"AT",
		"LEAST",
		"MORELESS",
		"THAN",
		"ABOUT",
		"B_DISTANCE_UNIT",
		"I_DISTANCE_UNIT",
		"B_SPEED_UNIT",
		"I_SPEED_UNIT",
		"B_TEMPERATURE_UNIT",
		"I_TEMPERATURE_UNIT",
		"B_SIZE_UNIT",
		"I_SIZE_UNIT",
		"B_WEIGHT_UNIT",
		"I_WEIGHT_UNIT",
		"B_ANGLE_UNIT",
		"I_ANGLE_UNIT",
		"B_MONEY_SYMBOL",
		"I_MONEY_SYMBOL",
		"B_MULTIPLIER",
		"I_MULTIPLIER",
		"B_PERCENT",
		"I_PERCENT",
		"B_LANGUAGE",
		"I_LANGUAGE",
		"B_LITERAL_NUMBER",
		"I_LITERAL_NUMBER",
		"B_WDIGIT",
		"B_WDECIMAL",
		"B_WDECAD",
		"B_ORGANIZATION",
		"I_ORGANIZATION",
		"B_METHOD",
		"I_METHOD",
		"B_SYSTEM",
		"I_SYSTEM",
		"B_PROJECT",
		"I_PROJECT"
	};
	
	/**
	 * Each token set is a bit set over token types; the second word is zero, so each set holds
	 * types 0 to 63 only.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 16327748040363024L, 0L};
		return data;
	}
	/**
	 * Gates the money trial in expr; _tokenSet_1 gates percent, _tokenSet_2 gates the quantity
	 * trials and the plain number, _tokenSet_3 gates dates, _tokenSet_4 gates day-first date
	 * layouts, and _tokenSet_5 drives the number-piece loop in nbody.
	 */
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	private static final long[] mk_tokenSet_1() {
		long[] data = { 16325549017107488L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	private static final long[] mk_tokenSet_2() {
		long[] data = { 16325549017107456L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	private static final long[] mk_tokenSet_3() {
		long[] data = { 896256L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
	private static final long[] mk_tokenSet_4() {
		long[] data = { 884736L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_4 = new BitSet(mk_tokenSet_4());
	private static final long[] mk_tokenSet_5() {
		long[] data = { 16325548662688768L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_5 = new BitSet(mk_tokenSet_5());
	
	}
