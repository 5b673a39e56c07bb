/*
 * Extends the integer arithmetic to numbers written with a decimal point or comma. Each operation
 * splits its operands into integer and fraction digits, pads the fractions to one length with
 * trailing zeros, runs the inherited integer routine (plusInt, compareInt, multiInt, divInt) on
 * the point-free digit strings, and then puts the point back by counting fraction digits from the
 * right. Division and rat2dec turn a leftover fraction c/j into digits through fractVal.
 */
package big;

public class Dec extends Rat {

	public Dec() {
		super();
	}

//*****************************************
	public String trim0(String s) {
		// Strips trailing zeros only when a point sits after the first character, then the point
		// if nothing follows it: 2.500 becomes 2.5 and 3.00 becomes 3, while 100 has no point and
		// stays 100.
		s = s.trim();
		int p = decSignPos(s);
		if ( p > 0 ) {
			while( s.length() >= p && s.charAt(s.length()-1) == '0' ) {
				s = s.substring(0, s.length()-1);
			}
			if (s.length()-1 == p) {
				s = s.substring(0, s.length()-1);
			}
		}
		return s;
	}

//*****************************************
	public boolean isDec(int base, String s) {
		// A '+' anywhere rejects the string, so mixed forms like 1+1/2 are not decimals; after one
		// leading '-' is dropped, the digits on both sides of the point must pass isNat.
		if ( s.isEmpty()) { return false; }
		if ( s.contains("+") ) { return false; }
		if ( s.charAt(0) == '-') { s = s.substring(1); }
		int p = decSignPos(s);
		if (p>0) {
			boolean r1 = isNat(base, s.substring(0, p));
			boolean r2 = isNat(base, s.substring(p+1));
			if (r1 && r2) { return true; }
			else { return false; }
		}
		else {
			return isNat(base, s);
		}
	}

//*****************************************
	private String fractVal(int base, String s, int accur) {
		// Returns the fraction digits of c/j without a point, or 0 for a missing slash or zero
		// numerator. The first loop shifts c until it is not below j and counts shifts in i, the
		// second pads c so the quotient has more than accur digits, and i-1 leading zeros go back
		// afterwards: for 1/40 with accur 3, c becomes 100 after two shifts and is padded to
		// 100000; when divInt returns 2500, one zero is prepended and trimming leaves 025, meaning
		// 0.025.
		int p = s.indexOf('/');
		int i = 0;
		if ( p > 0 && !isZero(s.substring(0, p)) ) {
			String c = s.substring(0, p);
			String j = s.substring(p+1);
			while ( compareNat(base, c, j) == '<') {
				c += '0';
				i++;
			}
			while (c.length() - j.length() <= accur ) {
				c += '0';
			}
			String result = divInt(base, c, j);
			p = result.indexOf('+');
			if (p >= 0) {
				result = result.substring(0, p-1);
			}
			while ( i-1 > 0 ) {
				result = '0' + result;
				i--;
			}
			while (result.charAt(result.length()-1)=='0') {
				result = result.substring(0, result.length()-1);
			}
			return result;
		} else {
			return "0";
		}
	}

//*****************************************
	public String plusDec(int base, String s1, String s2) {
		// The sign stays on the integer digits, so the whole signed value is added at once: 1.5 +
		// -2.25 pads to 150 and -225, plusInt gives -75, and two fraction digits make it -0.75.
		int p1 = decSignPos(s1);
		int p2 = decSignPos(s2);
		String i1, i2, f1, f2;
		if ( p1>0 ) {
			i1 = s1.substring(0, p1);
			f1 = s1.substring(p1+1);
		} else {
			i1 = s1;
			f1 = "";
		}
		if ( p2>0 ) {
			i2 = s2.substring(0, p2);
			f2 = s2.substring(p2+1);
		} else {
			i2 = s2;
			f2 = "";
		}
		while (f1.length() < f2.length()) f1 += "0";
		while (f2.length() < f1.length()) f2 += "0";
		p1 = f1.length();
		s1 = i1 + f1;
		s2 = i2 + f2;

		String result = plusInt(base, s1, s2);
		// The sign comes off before the digits are counted and goes back at the end.
		boolean neg = ( result.charAt(0) == '-' );
		if (neg) result = result.substring(1);
		p2 = result.length() - p1;
		if (p2>0) {
			if ( result.substring(p2).isEmpty() ) {
				result = result.substring(0, p2);
			} else {
				result = result.substring(0, p2) + '.' + result.substring(p2);
			}
		} else {
			while (p2 < 0) {
				result = "0"+result;
				p2++;
			}
			result = "0."+result;
		}
		if (neg) result = '-' + result;
		return trim0(result);
	}

//*****************************************		
	public String minusDec(int base, String s1, String s2) {
		if (signum(s2) == '+') {
			return plusDec(base, s1, '-'+s2);
		} else {
			return plusDec(base, s1, abs(s2));
		}
	}

//*****************************************
	public char compareDec(int base, String s1, String s2) {
		// Trimming first makes 1.50 and 1.5 split alike; the integer parts decide unless they are
		// equal, and only then are the fractions padded to one length and compared.
		s1 = trim0(s1);
		s2 = trim0(s2);
		int p1 = decSignPos(s1);
		int p2 = decSignPos(s2);
		String i1, f1, i2, f2;
		if ( p1 > 0 ) {
			i1 = s1.substring(0, p1);
			f1 = s1.substring(p1+1);
		} else {
			i1 = s1;
			f1 = "";
		}
		if ( p2 > 0 ) {
			i2 = s2.substring(0, p2);
			f2 = s2.substring(p2+1);
		} else {
			i2 = s2;
			f2 = "";
		}
		char c = compareInt(base, i1, i2);
		if (c == '=') {
			while (f1.length() < f2.length()) f1 = f1+"0";
			while (f2.length() < f1.length()) f2 = f2+"0";
			// Below zero the larger fraction makes the smaller number.
			if (signum(i1) == '-') return compareInt(base, f2, f1);
			return compareInt(base, f1, f2);
		} else {
			return c;
		}
	}

//*****************************************
	public String multiDec(int base, String s1, String s2) {
		// The point goes p1 places from the right, p1 being both fraction lengths added; the
		// result is not trimmed, so 1.5 * -2 becomes 15 * -2 = -30 and then -3.0.
		s1 = trim0(s1);
		s2 = trim0(s2);
		int p1 = decSignPos(s1);
		int p2 = decSignPos(s2);
		String i1, f1, i2, f2;
		if ( p1>0 ) {
			i1 = s1.substring(0, p1);
			f1 = s1.substring(p1+1);
		} else {
			i1 = s1;
			f1 = "";
		}
		if ( p2>0 ) {
			i2 = s2.substring(0, p2);
			f2 = s2.substring(p2+1);
		} else {
			i2 = s2;
			f2 = "";
		}
		p1 = f1.length() + f2.length();
		s1 = i1 + f1;
		s2 = i2 + f2;
		String result = multiInt(base, s1, s2);
		// Zeros go in after the sign until a digit is left before the point: 0.5 * 0.02 is 0.010.
		int z = ( result.charAt(0) == '-' ) ? 1 : 0;
		while (result.length() - z <= p1) result = result.substring(0, z) + '0' + result.substring(z);
		p2 = result.length() - p1;
		if (p1 == 0) {
			return result;
		} else {
			return result.substring(0, p2) + '.' + result.substring(p2);
		}
	}

//*****************************************
	public String divDec(int base, String s1, String s2, int accur) {
		s1 = trim0(s1);
		s2 = trim0(s2);
		int p1 = decSignPos(s1);
		int p2 = decSignPos(s2);
		String i1, i2, f1, f2;
		if ( p1 >= 0 ) {
			i1 = s1.substring(0, p1);
			f1 = s1.substring(p1+1);
		} else {
			i1 = s1;
			f1 = "";
		}
		if ( p2 >= 0 ) {
			i2 = s2.substring(0, p2);
			f2 = s2.substring(p2+1);
		} else {
			i2 = s2;
			f2 = "";
		}
		// Padding the shorter fraction scales both operands by the same power of the base, leaving
		// the quotient unchanged: 1.5 / 0.25 becomes 150 over 025.
		int r = f1.length() - f2.length();
		if (r>0) {
			for(int i=1; i<=r; f2 += "0", i++);
		}
		if (r<0) {
			for(int i=(-1); i>=r; f1 += "0", i--);
		}
			
		s1 = checkNat(i1+f1);
		s2 = checkNat(i2+f2);
		String result = divInt(base, s1, s2);
		// With accur 0 the raw divInt result is returned, which may still be a mixed form joined
		// by '+'; moduloDec relies on this to get the integer quotient.
		if ( accur == 0 ) {
			return result;
		}
		s1 = intPart(result);
		s2 = fractVal(base, fractPart(result), accur);
		if ( s1.isEmpty() ) {
			return s2;
		}
		else {
			if ( s2.equals("0") ) {
				return s1;
			}
			else {
				return s1 + '.' + s2;
			}
		}
	}

//*****************************************
	public String moduloDec(int base, String a, String b) {
		// The remainder is a minus b times the integer part of the quotient: for 7.5 and 2 that
		// part is 3, and 7.5 - 6 leaves 1.5.
		String c = intPart( divDec(base, a, b, 0) );
		String x = multiDec(base, c, b);
		x = minusDec(base, a, x);
		return x;
	}

//*****************************************
	public String rat2dec(int base, String s, int accur) {
		// A mixed form is split at '+' into whole part and fraction, so a value with parts 2 and
		// 1/4 gives 2.25; a zero or empty fraction adds no point.
		String i, f;
		i = intPart(s);
		f = fractPart(s);
		f = fractVal(base, f, accur);
		if ( isZero(f) || f.isEmpty() ) { 
			return i;
		} else {
			return i + '.' + f;
		}
	}

//*****************************************
	public String powerDec(int base, String s, String n) {
		if (isZero(s)) {
			// Zero to a positive power is zero; 0^0 and 0 to a negative power have no value.
			return ( isZero(n) || signum(n) == '-' ) ? "<NaN>" : "0";
		}
		if (isZero(n)) {
			return "1";
		}
		else {
			String result = "1";
			// The sign of n is read before intPart and abs strip it, and the loop then runs one
			// multiDec per unit of the exponent: 1.5 to the power 2 is 1 · 1.5 · 1.5 = 2.25.
			boolean neg = ( signum(n) == '-' );
			n = abs(intPart(n)); // fractional part of the power is not supported
			while (! isZero(n)) {
				result = multiDec(base, result, s);
				n = minusDec(base, n, "1");
			}
			// A negative exponent gives the reciprocal, as in powerRat.
			if (neg) return divRat(base, "1", dec2rat(base, result));
			return result;
		}	
	}
}
