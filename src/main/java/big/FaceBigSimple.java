/*
 * Offers the same contract as FaceBig with the base and precision arguments removed, for an
 * implementation that keeps them as state, as BigSimple does with its stored base and accuracy.
 */
package big;

public interface FaceBigSimple {
	
	// common
	  int setAbc(String another_abc);
	  int c2i(char c);
	  char i2c(int i);
	  String message(int m);	
	  String check(String x);

	  String cipherSum(String Ns);
	  
	  String numPart(String s); // numerator
	  String denPart(String s); // denominator
	  String intPart(String x); // integer 
	  String fractPart(String x); // fractional
	  String decPart(String x); // decimal
	  
	  boolean isZero(String x);
	  boolean isNat(String s);
	  boolean isInt(String s);
	  boolean isDec(String s);
	  /**
	   * Unlike their neighbours, isRat and rat2dec still take an explicit base, and rat2dec an
	   * explicit accuracy, so stored settings do not reach them through this interface.
	   */
	  boolean isRat(int base, String s);
		  
	  // basic mathematics
	  String neg(String x);
	  String abs(String x);
	  char signum(String x);
	  int abcLength();
	  String getAbc();
	  char compare(String x, String y);
	  String dec2rat(String x);
	  String rat2dec(int base, String s, int accur);
	  String plus(String x, String y);
	  String minus(String x, String y);	  
	  String mm(String x);
	  String pp(String x);
	  String multi(String x, String y);
	  String power(String x, String y);
	  /**
	   * sqrt, exp, ln, root, sin, cos and round take no precision here, unlike in FaceBig; it
	   * comes from the implementing object.
	   */
	  String sqrt(String x);
	  String factorial(String x);
	  String div(String x, String y);
	  String modulo(String x, String y);
	  String gcd(String x, String y);
	  String lcm(String x, String y);
	  boolean isIt(String b, String r, String y);
	  String parity(String b);
	  boolean isPrime(String b);
	  
	  // math constants
	  String pi();
	  String e();
	  String phi();
	  String sqrt2();
	  String zeta();
	  String rnd(String b);
	  
	  // some functions
	  String exp(String x);
	  String ln(String x);	
	  String root(String b, String x);
	  String sin(String b);
	  String cos(String b);
	  String round(String x);
	  
	  // Cryptographic
	  String modInv(String b, String y);
	  String modPow(String b, String y, String z);
}
