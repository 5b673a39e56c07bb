/*
 * Adds signs to the unsigned digit-string arithmetic it inherits: each operation reads the sign
 * with signum, strips it with abs, runs the matching Nat routine on the magnitudes and puts a
 * minus back where the sign rule needs one, with checkInt turning results such as -0 into 0.
 * Quotients may come back in the mixed form i+c/j; intPart, fractPart and decPart cut strings at
 * that '+' or at a decimal point, and divInt and moduloInt read that form.
 */
package big;

public class Int extends Nat {

	public Int() {
		super();
	}
	
//*****************************************
// checking and basic operations
	public String checkInt(String s) {
		// -0, +0 and the empty string all become 0; one leading '+' is dropped before the '-'
		// check, and a string starting 0+ skips checkNat so a mixed form with zero integer part
		// survives.
		boolean neg = false;
		if ( s.equals("-0") || s.equals("+0")) return "0";
		if ( s.length() == 0 ) return "0";
		if ( s.charAt(0) == '+') s = s.substring(1);
		if ( s.charAt(0) == '-') {
			neg = true;
			s = s.substring(1);
		}
		
		if (s.length() > 2) {
			if (! s.substring(0, 2).equals("0+")) { // rational number with representation 0+2/23
				s = checkNat(s);
			}
		} else {
			s = checkNat(s);
		}
		if (s.isEmpty()) s="0";
		if (neg) s = "-" + s;
		return s;
	}
	
	public char signum(String a) {
		// Any '-' in the string, not only a leading one, counts as negative.
		if (a.contains("-")) { return '-'; } else return '+';
	}
		
	int decSignPos(String s) {
		int position = s.indexOf('.');
		if (position < 0) position = s.indexOf(',');
		return position;
	}

	public String abs(String a) {
		if ( signum(a) == '-' ) { a = a.substring(a.indexOf("-")+1); }
		return a;
	}
//*****************************************
	public String plusInt(int base, String s1, String s2) {
		char z1 = signum(s1);
		char z2 = signum(s2);
		s1 = abs(s1);
		s2 = abs(s2);
		if (z1 == '+' && z2 == '+') {
			return plusNat(base, s1, s2);
		} else
		if (z1 == '-' && z2 == '-') {
			return checkInt("-" + plusNat(base, s1, s2));
		} else
		if (z1 == '+' && z2 == '-') {
			// With mixed signs the smaller magnitude is taken from the larger and the larger one's
			// sign kept: 7 + -10 gives -(10 - 7) = -3, and equal magnitudes give a plain 0.
			switch (compareNat(base, s1, s2)) {
			case '<': return "-" + minusNat(base, s2, s1);
			case '>': return minusNat(base, s1, s2);
			default: return "0";
			}
		} else {
			switch (compareNat(base, s1, s2)) {
			case '<': return minusNat(base, s2, s1);
			case '>': return "-" + minusNat(base, s1, s2);
			default: return "0";
			}
		}
	}
		
	public String minusInt(int base, String s1, String s2) {
		if (signum(s2) == '+') {
			return plusInt(base, s1, '-'+s2);
		} else return plusInt(base, s1, abs(s2));
	}
	
	public char compareInt(int base, String x, String y) {
		// Identical strings are equal at once; otherwise differing signs decide, and for two
		// negatives the minus0 result is read the other way round.
		if (x.contentEquals(y) ) { return '='; }
		char z1 = signum(x);
		char z2 = signum(y);
		if (z1 == '-') x = abs(x);
		if (z2 == '-') y = abs(y);
		if ( (z1 == '-') && (z2 == '+') ) {
			return '<';
		}
		else if ( (z1 == '+') && (z2 == '-') ) {
			return '>';
		}
		else if ( (z1 == '+') && (z2 == '+') ) {
			switch( minus0(base, x, y) ) {
				case "-1" : return '<';
				case "0" : return '=';
			}
			return '>'; // default case
		}
		else {
			switch( minus0(base, x, y) ) {
				case "-1" : return '>';
				case "0" : return '=';
			}
			return '<'; // default case
		}
	}
	
	public String multiInt(int base, String s1, String s2) {
		char z1 = signum(s1);
		char z2 = signum(s2);
		if (z1 == '-') s1 = abs(s1);
		if (z2 == '-') s2 = abs(s2);
		if ( (z1 == '+') && (z2 == '-') || (z1 == '-') && (z2 == '+') ) {
			return checkInt("-" + multiNat(base, s1, s2));
		} else {
			return multiNat(base, s1, s2);
		}
	}
	
//*****************************************
// factorization etc
	public String gcd(int base, String a, String b) {
		// Euclid's algorithm: the larger value goes first, then (a, b) becomes (b, a mod b) until
		// b is zero, so 12 and 18 pass through (12, 6) and (6, 0) and give 6.
		if (compareNat(base, a, b) == '<' ) {
			String c = a;
			a = b;
			b = c;
		}
		while( ! isZero(b) ) {
			String c = b;
			b = moduloInt(base, a, b);
			a = c;
		}
		return a;
	}
	
	public String lcm(int base, String a, String b) {
		// Product over gcd: 4 and 6 give 24 / 2 = 12.
		return divInt(base, multiNat(base, a, b), gcd(base, a, b) );
	}
	
	public String divInt(int base, String s1, String s2) {
		char z1 = signum(s1);
		char z2 = signum(s2);
		if (z1 == '-') { s1 = abs(s1); }
		if (z2 == '-') { s2 = abs(s2); }
		String x = divNat(base, s1, s2);
		// A mixed-form quotient has its fraction reduced by the gcd of numerator and denominator,
		// and is kept as it was if either division is itself inexact; the sign then goes in front
		// of the whole string, covering integer and fraction alike.
		if (isRat(base, x)) {
			String i = intPart(x);
			String m = fractPart(x);
			String c = numPart(m);
			String j = denPart(m);
			String GCD = gcd(base, c, j);
			if( compareNat(base, GCD, "1") == '>' ) {
				c = divNat(base, c, GCD);
				j = divNat(base, j, GCD);
				if ( ! ( c.contains("+") || j.contains("+") ) ) {
					x = i + '+' + c + '/' + j;
				}
			}
		}
		if (z1 == '+' && z2 == '-' || z1 == '-' && z2 == '+') {
			x = "-" + x;
		}
		return x;
	}
	
	public String moduloInt(int base, String a, String b) {
		// The remainder is read as the numerator between '+' and '/' of divNat's quotient; divInt
		// is not used since its reduction can change that numerator, and a quotient without both
		// signs gives 0.
		String x = divNat(base, a, b);
		int p1 = x.indexOf('+');
		int p2 = x.indexOf('/');
		if (p1>=0 && p2>=0) {
			return x.substring(p1+1, p2);
		} else {
			return "0";
		}
	}

//*****************************************
	public String intPart(String s) {
		s = checkInt(s);
		int p = decSignPos(s);
		// Cuts at the decimal point or, failing that, at the '+' of a mixed form; with neither,
		// the whole normalized string is the integer part.
		if (p<0) { p = s.indexOf('+'); }
		String result;
		if ( p >= 0 ) {
			result = s.substring(0, p);
		} else result = s;
		// A zero integer part keeps its sign: -0.5 → -0.
		if ( result.isEmpty() || result.equals("-") ) { result = result + "0"; }
		return result;
	}

	public String fractPart(String s) { // for i+x/y return x/y, else 0
		s = checkInt(s);
		int p = s.indexOf('+');
		if (p >= 0) {
			return s.substring(p+1);
		}
		return "0";
	}

	public String decPart(String s) {
		s = checkInt(s);
		int p = decSignPos(s);
		if ( p >= 0 ) {
			return s.substring(p+1);
		}
		return "0";
	}

	public boolean isInt(int base, String x) {
		return isNat(base, abs(x));
	}

//*****************************************
	public String factorial(int base, String s) {
		String result = "1";
		s = intPart(s);
		// The loop runs while s is above 1, so 0 and 1 give 1: for 4 the product is 4 · 3 · 2 = 24.
		while ( compareNat(base, s, "1") == '>' ) {
			result = multiNat(base, result, s);
			s = minusNat(base, s, "1");
		}
		return result;
	}
	
	public String neg(String s) {
		// Flips a leading '-' or '+', or prefixes '-' to an unsigned string; zero is not
		// special-cased, so 0 becomes -0.
		if (signum(s) == '-') {
			return s.substring(1);
		}
		else if (s.charAt(0) == '+') return '-' + s.substring(1);
		else return '-' + s;
	}

	
}
