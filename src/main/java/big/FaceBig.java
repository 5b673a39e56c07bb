/*
 * Declares the complete calculator contract: numbers travel as Strings, each arithmetic, test,
 * constant and function call takes its radix as the first int argument, and approximating calls
 * such as sqrt, exp, ln, root, sin, cos, round and rat2dec take a precision int last. The
 * part-splitting and sign helpers, from numPart through decPart plus isZero, neg, abs and signum,
 * take no base, and neither do the alphabet calls setAbc, c2i, i2c, abcLength and getAbc.
 */
package big;

public interface FaceBig {
	
	// common
	  int setAbc(String another_abc);
	  int c2i(char c);
	  char i2c(int i);
	  String message(int m);	
	  String check(int base, String x);

	  String cipherSum(int base, String Ns);
	  /**
	   * The only call with two radices: the base x is written in and the base to rewrite it into.
	   */
	  String changeBase(int fromBase, int toBase, String x);
	  
	  String numPart(String s); // numerator
	  String denPart(String s); // denominator
	  String intPart(String x); // integer 
	  String fractPart(String x); // fractional
	  String decPart(String x); // decimal
	  
	  boolean isZero(String x);
	  boolean isNat(int base, String s);
	  boolean isInt(int base, String s);
	  boolean isDec(int base, String s);
	  boolean isRat(int base, String s);
		  
	  // basic mathematics
	  String neg(String x);
	  String abs(String x);
	  char signum(String x);
	  int abcLength();
	  String getAbc();
	  /**
	   * Answers with a char rather than an int, as the shown compareInt and compareDec do with
	   * '<', '=' and '>'.
	   */
	  char compare(int base, String x, String y);
	  String dec2rat(int base, String x);
	  String rat2dec(int base, String s, int accur);
	  String plus(int base, String x, String y);
	  String minus(int base, String x, String y);
	  String mm(int base, String x);
	  String pp(int base, String x);
	  String multi(int base, String x, String y);
	  String power(int base, String x, String y);
	  String sqrt(int base, String x, int accur);
	  String factorial(int base, String x);
	  String div(int base, String x, String y);
	  String modulo(int base, String x, String y);
	  String gcd(int base, String x, String y);
	  String lcm(int base, String x, String y);
	  boolean isIt(int base, String x, String r, String y);
	  String parity(int base, String x);
	  boolean isPrime(int base, String n);
	  
	  // math constants
	  String pi(int base);
	  String e(int base);
	  String phi(int base);
	  String sqrt2(int base);
	  String zeta(int base);
	  String rnd(int base, String x);
	  
	  // some functions
	  String exp(int base, String x, int accur);
	  String ln(int base, String x, int accur);	
	  String root(int base, String x, String rt, int accur);
	  String sin(int base, String x, int accur);
	  String cos(int base, String x, int accur);
	  String round(int base, String x, int accur);
	  
	  // Cryptographic
	  String modInv(int base, String a, String m);
	  String modPow(int base, String message, String exponent, String modulus);
}
