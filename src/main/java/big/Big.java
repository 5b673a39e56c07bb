/*
 * Does arbitrary-precision arithmetic on numbers held as digit strings in a chosen base, in three
 * forms the code tells apart: decimals, integers, and rationals written as
 * whole+numerator/denominator. The public operations such as compare, plus, multi and modulo check
 * the form of both operands and hand them to the inherited Dec, Rat, Nat or Int routines. When the
 * forms differ, the decimal operand is first turned into a rational with dec2rat. Base conversion
 * always passes through base 10 via toDecadicFrom and fromDecadicTo, which the constants and
 * isPrime also rely on. Series approximations, roots, rounding, primality and modular helpers are
 * built on these operations.
 */
package big;

/**
 * Public methods here wrap the digit-string helpers inherited from Dec.
 */
public class Big extends Dec implements FaceBig {

	public String pi(int base) {
		// Each constant method converts its fixed decimal digit string to the requested base; base
		// 10 returns the string unchanged.
		return fromDecadicTo(base, "3.1415926535897932384626433832795028841971693993751058209749445923078164062862089986280348253421170679");
	}

	public String e(int base) {
		return fromDecadicTo(base, "2.7182818284590452353602874713526624977572470936999595749669676277240766303535475945713821785251664274");
	}

	public String phi(int base) {
		return fromDecadicTo(base, "1.6180339887498948482045868343656381177203091798057628621354486227052604628189024497072072041893911374");
	}

	public String sqrt2(int base) {
		return fromDecadicTo(base, "1.4142135623730950488016887242096980785696718753769480731766797379907324784621070388503875343276415727");
	}

	public String zeta(int base) {
		return fromDecadicTo(base, "1.2020569031595942853997381615114499907649862923404988817922715553418382057863130901864558736093352581");
	}
	
//-------------------------------------------------------------

	String accuracy (int accur) {
		// Builds the stopping threshold used by the series methods: "0.", accur zeros, then "1",
		// so accur = 3 gives "0.0001". The caller compares it in its own base, so it is one unit
		// in the (accur+1)-th place after the point.
		if ( accur == 0 ) {
			return "0";
		}
		String A = "0.";
 		for ( int i = 1; i <= accur; i = i + 1) {
			A = A + '0';
		}
		return A + "1";
	}

//------------------ converting -------------------------------

	public String changeBase(int base1, int base2, String num) {
		// A rational is converted piece by piece, so base 10 to base 2 turns "1+1/3" into
		// "1+1/11"; other forms are converted whole.
		if ( isRat(base1, num) ) {
			String i = intPart(num);
			// A zero integer part is kept as written instead of being sent through the conversion.
			if ( isZero(i) == false ) {
				i = fromDecadicTo(base2, toDecadicFrom(base1, i));
			}
			String m = fractPart(num);
			String c = numPart(m);
			String j = denPart(m);
			c = fromDecadicTo(base2, toDecadicFrom(base1, c));
			j = fromDecadicTo(base2, toDecadicFrom(base1, j));
			return i + '+' + c + '/' + j;
		}
		return fromDecadicTo(base2, toDecadicFrom(base1, num));
	}

//-------------------- converting ----------------------------------

	String toDecadicFrom(int base, String number) {
		// Sums each digit times base^position in base-10 rational arithmetic, with position
		// counting up from the exponent of the last digit.
		if ( base == 10 ) return number;
		String baseS = String.valueOf(base);
		String result = "0";
		boolean neg = false;
		int position = decSignPos(number);
		if (position != -1) {
			// Turns the point's position into minus the number of fractional digits, e.g. 2 - 4 +
			// 1 = -1 for "10.1" when the point is at index 2; without a point the last digit has
			// exponent 0.
			position = position - number.length() + 1;
		}
		else {
			position = 0;
		}
		if ( signum(number) == '-' ) {
			neg = true;
			number = abs(number);
		};
		// A leading zero keeps the skip over the point from stepping to index -1 when the number
		// starts with a point.
		if (( number.charAt(0) == '.' ) || ( number.charAt(0) == ',' ))  number = "0" + number;
		String numeral;
		for (int i = (number.length() - 1); i >= 0; i--) {
			// Skips the point or comma so that it consumes no exponent.
			if (( number.charAt(i) == '.' ) || ( number.charAt(i) == ',' )) i--;
			numeral = String.valueOf( c2i( number.charAt(i) ) );
			String x = powerRat(10, baseS, String.valueOf(position));
			x = multiRat(10, numeral, x); 
			// A product that starts with '+' (empty integer part) gets a leading 0 before it is
			// summed.
			if ( x.charAt(0) == '+' ) x = "0" + x;
			result = plusRat(10, result, x);
			position++;
		}
		if ( result.charAt(0) == '+' ) result = "0" + result;
		number = (neg ? "-" + result : result );
		// Trailing fractional zeros are cut only when the result contains a point, so "100" keeps
		// its zeros.
		position = number.indexOf('.');
		if ( position >= 0) {
			position = number.length()-1;
			while (( position > 0) && ( number.charAt(position) == '0' )) {
				number = number.substring(0,position);
				position = number.length()-1;
			}
		}
		return number;
	}
	
	/**
	 * Produces integer digits by repeated remainder and quotient, and fractional digits by
	 * repeated multiplication by the base.
	 */
	String fromDecadicTo(int base, String number) {
		if ( base == 10 ) return number;
		boolean neg = false;
		if  ( signum(number) == '-' ) {
			neg = true; 
			number = abs(number);
		};
		String numeral = "";
		String baseS = String.valueOf(base);
		String whole = intPart(number);
		// The fraction is kept as a rational "0+num/den"; if fractPart gives zero, the decimal
		// part is converted with dec2rat instead.
		String fract = "0+" + fractPart(number);
		if ( fract.contentEquals("0+0")) {
			if (decPart(number).equals ("0")) 
				fract = "0+0";
			else 
				fract = dec2rat(10,"0."+decPart(number));
		}
		// The count of numerator digits caps how many fractional digits are emitted, so a fraction
		// that never ends in the new base, such as 1/3 in base 2, still stops.
		int acc = numPart(fract).length();
		String result = "";
		char r = compareNat(10, whole,"1");
		// Digits are prepended from the remainder; e.g. 6 to base 2: remainders 0, 1, 1 build
		// "110" while the quotient goes 3, 1, 0.
		while (( r == '>' ) || ( r == '=' )) {
			numeral = moduloRat(10, whole, baseS);
			result = i2c( Integer.parseInt(numeral) ) + result;
			whole = divNat(10, whole, baseS);
			// intPart drops the fraction left in the quotient, so the loop ends once it falls
			// below 1.
			whole = intPart(whole);
			r = compareRat(10, whole, "1");
		}
		if ( fract.equals("0+0") == false ) {
			result = result + ".";
			r = compareRat(base, fract, "0");
			while (( r != '=' ) && ( acc-- > 0)) {
				// Multiplying the fraction by the base lifts the next digit into the integer part;
				// the rest stays as the new fraction.
				number = multiRat(10,fract,baseS);
				fract = "0+" + fractPart(number);
				result = result + i2c( Integer.parseInt(intPart(number)) );
				r = compareRat(10, fract, "0+0");
			}
		}
		result = checkInt(result);
		// A number with no integer digits, such as ".1", gets a leading 0.
		if ( result.charAt(0) == '.' ) result = "0" + result;
		if ( neg  ) result = "-" + result;
		return result;
	};
	
//------------------ Casual ------------------------------------------

	public String rnd(int base, String max) {
		// Once r has at least as many digits as max, r modulo max is returned; zero seeds and zero
		// factors are skipped, so r never becomes zero; a zero factor starts a again from 1.
		if ( base > length ) {
			// A base larger than the inherited length value gives "<NaN>".
			return "<NaN>";
		}
		String a = "1";
		String r = "1";
		String c;
		String x;

		while (true) {
			// The product of the two clock readings can overflow a long and turn negative, so abs
			// strips the sign.
			c = abs(String.valueOf(System.currentTimeMillis()*System.nanoTime()));
			c = fromDecadicTo(base,c);
			if ( isZero(c)) { continue; };
			a = multi(base,a,c);
			a = multi(base,a,cipherSum(base,a));
			x = modulo(base, a, max);
			if ( !isZero(x) ) { r = multi(base,r,x); } else { a = "1"; }
			if ( r.length() >= max.length() ) { return modulo (base, r, max ); }
		}
	}

//------ Compare Add Sub Mult Power ----BIG------------------------------------

	public char compare(int base, String s1, String s2) {
		// Two decimals use the Dec routine; if neither is decimal, the Rat routine; mixed operands
		// have the decimal side converted by dec2rat and then use Rat. plus, minus, multi, power
		// and modulo repeat this dispatch.
		boolean r1 = isDec(base,s1);
		boolean r2 = isDec(base,s2);
		if ((r1) && (r2)) { 
			return compareDec(base, s1, s2); 
		} else if ( r1 == r2 ) {
		   return compareRat(base, s1, s2);
		} else {
			if ( r1 ) { s1 = dec2rat(base,s1); }
			if ( r2 ) { s2 = dec2rat(base,s2); }
			return compareRat(base, s1, s2);
		}
	}

	public boolean isIt(int base, String s1, String rel, String s2) {
		// The exact result character always matches; '<' also matches any rel containing '<' or
		// '!', '>' likewise, and '=' any rel with '=' and no '!', such as "=<" or ">=".
		char R = compare(base,s1,s2);
		if ( rel.contentEquals(String.valueOf(R)) ) {
			return true;
		}
		switch (R) {
		  case '<': {
			if ( rel.contains("<") || rel.contains("!") ) { return true; }
			break;
		  }
          case '=': {
			if( rel.contains("=") && !rel.contains("!") ) { return true; }
			break;
		  }
		  case '>': {
			if ( rel.contains(">") || rel.contains("!") ) { return true; }
			break;
		  } 
		}
		return false;
	}
	
	public String plus(int base, String s1, String s2) {
		boolean r1 = isDec(base,s1);
		boolean r2 = isDec(base,s2);
		if ((r1) && (r2)) { 
			return plusDec(base, s1, s2); 
		} else if ( r1 == r2 ) {
		   return plusRat(base, s1, s2);
		} else {
			if ( r1 ) { s1 = dec2rat(base,s1); }
			if ( r2 ) { s2 = dec2rat(base,s2); }
			return plusRat(base, s1, s2);
		}
	}

	/**
	 * Adds one in the given base; mm below subtracts one.
	 */
	public String pp(int base, String s) { return plus(base,s,"1"); }

	public String minus(int base, String s1, String s2) {
		boolean r1 = isDec(base,s1);
		boolean r2 = isDec(base,s2);
		if ((r1) && (r2))  { 
			return minusDec(base, s1, s2); 
		} else if ( r1 == r2 ) {
			return minusRat(base, s1, s2);
		} else {
			if ( r1 ) { s1 = dec2rat(base,s1); }
			if ( r2 ) { s2 = dec2rat(base,s2); }
			return minusRat(base, s1, s2);
		}
	}

	public String mm(int base, String s) { return minus(base,s,"1"); }

	public String multi(int base, String s1, String s2) {
		boolean r1 = isDec(base,s1);
		boolean r2 = isDec(base,s2);
		if ((r1) && (r2)) { 
			return multiDec(base, s1, s2); 
		} else if ( r1 == r2 ) {
			return multiRat(base, s1, s2);
		} else {
			if ( r1 ) { s1 = dec2rat(base,s1); }
			if ( r2 ) { s2 = dec2rat(base,s2); }
			return multiRat(base, s1, s2);
		}
	}
	
	public String power(int base, String s, String n) {
		boolean r1 = isDec(base,s);
		boolean r2 = isDec(base,n);
		if ((r1) && (r2)) { 
			return powerDec(base, s, n); 
		} else if ( r1 == r2 ) {
			return powerRat(base, s, n);
		} else {
			if ( r1 ) { s = dec2rat(base,s); }
			if ( r2 ) { n = dec2rat(base,n); }
			return powerRat(base, s, n);
		}
	}

 	/**
 	 * Every decimal operand is made rational first, so division always runs in rational
 	 * arithmetic.
 	 */
 	public String div(int base, String s1, String s2) {
		boolean r1 = isDec(base,s1);
		boolean r2 = isDec(base,s2);
		if ( r1 ) { s1 = dec2rat(base,s1); }
		if ( r2 ) { s2 = dec2rat(base,s2); }
		String s = divRat(base, s1, s2);
		if ( isRat(base,s)) {
			String i = intPart(s);
			String m = fractPart(s);
			String c = numPart(m);
			String j = denPart(m);
			// Reduces the fraction by its gcd, e.g. "0+4/6" becomes "0+2/3"; it is left as is if
			// either quotient still carries a '+' remainder.
			String GCD = gcd(base,c,j);
			if ( compareNat(base, GCD, "1") == '>' ) {
				c = divNat(base, c, GCD);
				j = divNat(base, j, GCD);
				if ( (c.contains("+") == false) 
					&& (j.contains("+") == false) ) { 
					s = i + "+" + c + "/" + j; 
				}
			}
		}
		return s;
	}

	public String modulo(int base, String s1, String s2) {
		// Two integers take moduloInt before the decimal or rational dispatch.
		boolean r1 = isInt(base,s1);
		boolean r2 = isInt(base,s2);
		if ((r1) && (r2)) { 
			return moduloInt(base, s1, s2); 
		}
		r1 = isDec(base,s1);
		r2 = isDec(base,s2);
		if ((r1) && (r2)) { 
			return moduloDec(base, s1, s2); 
		} else if ( r1 == r2 ) {
		   return moduloRat(base, s1, s2);
		} else {
			if ( r1 ) { s1 = dec2rat(base,s1); }
			if ( r2 ) { s2 = dec2rat(base,s2); }
			return moduloRat(base, s1, s2);
		}
	}

//--------------Short------------------------------------------   

	public String check(int base, String s) {
		// Normalizes input: leading '+' dropped, rationals reduced by their gcd, decimals trimmed
		// of zeros, anything unrecognised marked "<NaN>", any zero written "0".
		s = s.trim();
		String i;
		String m;
		String c;
		String j;
		String GCD;
		if ( s.charAt(0) == '+' ) { s = s.substring(1);}
		if (isRat(base,s)) {
			i = checkInt(intPart(s));
			m = fractPart(s);
			c = checkNat(numPart(m));
			j = checkNat(denPart(m));
			GCD = gcd(base,c,j);
			if ( compareNat(base, GCD, "1") == '>' ) {
				c = divNat(base, c, GCD);
				j = divNat(base, j, GCD);
			}
			s = i + '+' + c + '/' + j;
		} else if (isDec(base, s)) {
			s = trim0(s);
			s = checkInt(s);
		} else if (isInt(base, s)) {
			s = checkInt(s);
		} else if (isNat(base, s)) {
			s = checkNat(s);
		} else {
			s = "<NaN>";
		}
		// This runs after the branches, so a zero of any form comes out as "0".
		if ( isZero(abs(s)) ) { s = "0"; }
		int dec = decSignPos(s);
		// A result that starts with its point gets a leading 0.
		if ( dec == 0 ) {
			s = '0' + s;
		}
		return s;
	}

	boolean inaccuracy (int base, String n1, String n2, int accur) {
		// Returns true while n1 and n2 still differ by too much: a nonzero integer part of the
		// difference, or fewer than accur zeros at the start of its fraction. A difference of
		// 0.0003 passes at accur 3 but not at 4.
		String unmatch = abs(minusDec(base, n1, n2));  
		if ( isZero(intPart(unmatch)) ) {
			unmatch = decPart(unmatch);
			if ( isZero(unmatch) ) { return false; }
			int i = 0;
			boolean go = unmatch.length() > 0;
			while (go) {
				if (unmatch.charAt(0) == '0') { 
					i++; unmatch = unmatch.substring(1);
				} else {
					go = false;
				}
				if ( unmatch.length() == 0 ) { go = false; }
				if ( i == accur ) { go = false; }
			}
			return ( i < accur );
		} else {
			return true;
		}
	}
	
	/**
	 * Newton iteration for the x-th root: r' = ((x-1)r + num/r^(x-1)) / x, starting from
	 * (num+1)/x, until r^x matches num to accur places.
	 */
	public String root(int base, String num, String x, int accur) {
		if (! isNat(base, x)) { return "<NaN>"; }
		if (! isNat(base, Integer.toString(accur))) { return "<NaN>"; }
		num = abs(num);
		String result;
		String num0;
		String x0 = x;
 		if (! isDec(base, num)) { num = rat2dec(base,num,accur); }
		// From here x holds the root degree minus one; x0 keeps the degree itself.
		x = minus(base, abs(intPart(x)), "1");
		int n = Integer.parseInt(toDecadicFrom(base,x));
		String result3 = plus(base, num, "1");
		String result2 = plus(base, x, "1");
		result3 = divDec(base, result3, result2, accur);
 		num0 = power(base, result3, x0);
		boolean go = inaccuracy (base, num, num0, accur);
		while ( go ) {
			result = num;
			// Dividing num by the estimate n times gives num/r^(x-1) without building a power.
			for (int j = 1; j < (n+1); j++) {
				result = divDec(base, result, result3, accur); 
			};
		    result2 = multiDec(base, x, result3);
			result2 = plusDec(base, result2, result);
			result3 = divDec(base, result2, plus(base, x,"1"), accur);
			num0 = powerDec(base, result3, x0);
			go = inaccuracy (base, num, num0, accur);
		} 
		return result3;
	}

//-------------Approx-------------------------------------------------------------------------
	
	public String exp(int base, String x, int accur) {
		// Taylor series: each term is the previous one times x/n, summed until a term's size is
		// below the threshold.
		String A = accuracy(accur);
		String n = "0"; String T = "1"; String S = T;
		do {
			n = plus(base,n,"1");
			T = multi(base,T,x);
			T =  div(base,T,n);
			S = plus(base,S,T);
		} while ( compare(base, abs(T), A) != '<' ); 
		// With accur above zero the rational sum is returned as a decimal; otherwise it stays
		// rational.
		if ( accur > 0 ) { return rat2dec(base, S, accur); }
		return S;
	}
	
	public String ln (int base, String x, int accur){
		String ACC = accuracy(accur);
		// Only x greater than zero has a result.
		if (compare(base,"0",x) != '<') { return "<NaN>"; }
		String A = minus(base,x,"1");
		String T = plus(base,x,"1");
		// Uses ln x = 2(y + y³/3 + y⁵/5 + …) with y = (x-1)/(x+1); A then holds y² for the term
		// step.
		A = div(base,A,T);
		T = A; String S = A;
		A = multi(base,A,A);
		String n = "1"; String m;
		do {
			T = multi(base,T,A);
			// Multiplying by n and dividing by n+2 swaps the old odd denominator for the next one:
			// y·y²·1/3 = y³/3, then y³/3·y²·3/5 = y⁵/5.
			T = multi(base,T,n);
			m = plus(base,n,"2");
			T = div(base,T,m);
			S = plus(base,S,T);
			n = plus(base,n,"2");
			// The loop stops once twice the last term, its real weight in the result, is below the
			// threshold.
			m = multi(base,T,"2");
		} while ( compare(base, abs(m), ACC) != '<');
		S = multi(base,S,"2");
		if ( accur > 0 ) { return rat2dec(base, S, accur); }
		return S;
	}

	public String sin(int base, String x, int accur) {
		String A = accuracy(accur);
		String n = "1"; 
		String S = x;
		String T = abs(x);
		boolean pos = ( signum(x) == '-' );
		String D; String d1; String d2;
		// The size of each term is the previous one times x²/((2n−1)(2n−2)), so n=2 gives x³/6;
		// pos makes the signs alternate, starting with minus for a positive x.
		do {  
			n = plus(base,n,"1");
			T = multi(base,T,x); 
			T = multi(base,T,x); 
			d1 = multi(base,n,"2");
			d2 = d1;
			d1 = minus(base,d1,"1");
			d2 = minus(base,d2,"2");
			D = multi(base,d1,d2);
			T = abs( div(base,T,D) );
			if ( pos ) {
				S = plus(base,S,T);
				pos = false;
			} else {
				S = minus(base,S,T);
				pos = true;
			}
		} while (compare(base, T, A) != '<');
		if ( accur > 0 ) { return rat2dec(base, S, accur); }
		return S;
   }

    public String cos (int base, String x, int accur) {
    	// Series 1 - x²/2! + x⁴/4! - …; each term is the previous one times x²/((2n-1)(2n)), so n
    	// = 1 gives x²/2, and the first step subtracts.
    	String A = accuracy(accur);
    	String n = "0"; 
    	String S = "1";
    	String T = "1";
    	boolean pos = false;
    	String D; String d1; String d2;
    	do {  
    		n = plus(base,n,"1");
    		T = multi(base,T,x); 
    		T = multi(base,T,x); 
    		d1 = multi(base,n,"2");
    		d2 = d1;
      		d1 = minus(base,d1,"1");
      		D = multi(base,d1,d2);
      		T = abs( div(base,T,D) );
    		if ( pos ) {
    			S = plus(base,S,T);
    			pos = false;
    		} else {
    			S = minus(base,S,T);
    			pos = true;
    		}
    	} while ( compare(base, T, A) != '<' );
    	if ( accur > 0 ) { return rat2dec(base,S,accur); }
    	return S;
    }

	public String parity(int base, String s) {
		s = abs(s);
		if ( s.isEmpty() ) return "<NaN>";
		String x = intPart(s);
		x = check(base,x);
		if ( x.equals("<NaN>") ) return "<NaN>";
		// Only a whole number has a parity; a value differing from its integer part gives "<NaN>".
		if ( compare(base,s,x) == '=' ) {
			// In an even base only the last digit decides parity.
			if ( base % 2 == 0 ) {
				int i = c2i(x.charAt(x.length()-1));
				if ( i % 2 == 0 ) { return "EVEN"; }
				return "ODD"; 
			} else {
				// in an odd base the digit sum has the same parity as the number
				while ( x.length() > 1 ) {
					s = "0";
					for ( int i = 0; i < x.length(); i++ ) {
						// Adds the digits one at a time, repeating until a single digit is left.
						s = plus(base,s,x.substring(i,i+1));
					}
					x = s;
				}
				int i = c2i(x.charAt(0));
				if ( i % 2 == 0 ) { return  "EVEN"; }
				else return "ODD";
			} 	
		} else {
			return "<NaN>"; // dec
		}
	}	

	public boolean isPrime(int base, String s) {
		String _2 = fromDecadicTo(base, "2");
		String i = fromDecadicTo(base, "3");
		String _4 = fromDecadicTo(base, "4");
		String _5 = fromDecadicTo(base, "5");
		// Numbers below 2 are not prime; 2 and 5 are, and any other multiple of 2 or 5 is not.
		if ( compare(base, s, _2 ) == '<' ) return false;
		if ( compare(base, s, _2 ) == '=' ) return true;
		if ( compare(base, s, _5 ) == '=' ) return true;
		if ( isZero(modulo(base, s, _2)) ) return false; 
		if ( isZero(modulo(base, s, _5)) ) return false;
		// Trial divisors go up to the integer part of the square root, taken with one fractional
		// digit.
		String max = intPart(sqrt(base,s,1));
		int j = 3;
		while ( compare(base, i, max) != '>' ) {
			if ( isZero(modulo(base, s, i)) ) return false;
			// j follows the candidate's last decimal digit, so steps of 4, 2, 2, 2 test 3, 7, 9,
			// 11, 13, 17, … and skip every multiple of 2 and 5, whatever the base.
			switch(j) {
				case 1: {i = plus(base, i, _2); j = 3; continue;}  
				case 3: {i = plus(base, i, _4); j = 7; continue;}
				case 7: {i = plus(base, i, _2); j = 9; continue;}
				default: {i = plus(base, i, _2); j = 1; continue;}
			}
		}
		return true;
	}

	/**
	 * Digit-by-digit square root: the number is split into digit pairs around the point and each
	 * pair yields one result digit.
	 */
	public String sqrt(int base, String a, int accur) {
		if ( signum(a) == '-') return "<NaN>";
		String part;
		String result;
		String rest;
		int m = 0;
		String x = "0";
		int M = base;
		int i;
		char c;
		String z2; 
		String R; 
		String y = "0"; 
		if ( !a.contains(".") ) a = a+".";
		// PDP is the index of the last integer digit; an even value means the integer part has an
		// odd digit count, so the first group is one digit, e.g. "1" from "144.".
		int PDP = a.indexOf('.')-1; // Decimal Point Position
		// Pads the fractional part with zero pairs until enough pairs exist for accur result
		// digits.
		while ( (a.length()-PDP) <= 2*accur ) { // filling 0 at the right end of dec fractional part 
			a = a+"00";
		}
		if ( a.length() < 3 ) { part = a.replace(".", ""); a = ""; } // 1st part
		else {
			if (PDP%2 == 0) { // there are no separate digit to the left to dec point
				part = a.substring(0, 1);
				a = a.substring(1);
			} else {
				part = a.substring(0,2);
				a = a.substring(2);
			};
		};
		// Binary search for the largest digit whose square does not exceed the first group; y
		// keeps that square.
		while ((m + 1) != M ) {
			i = (m+M)/2;
			x = multiNat(base, String.valueOf(i2c(i)), String.valueOf(i2c(i)));
			c = compareNat(base, x, part);
			switch(c) {
				case '>': { M = i; break; }
				default: { m = i; y = x; }
			}
		}; /* while */
		result = String.valueOf(i2c(m));
		rest = minusNat(base, part, y);
		while (true) {
			part = "";
			if (( a.length() > 0 ) && ( a.charAt(0) == '.' )) {
				result = result + ".";
				a = a.substring(1);
			}
			if ( a.length() > 1 ) { 
				part = a.substring(0,2); a = a.substring(2);
			}
			else if ( a.length() == 1 ) {
				part = a + "0"; a = ""; 
			}
			// With no digits left, trailing zeros are trimmed and the root is returned.
			if ( part.isEmpty() ) { return trim0(result); }
			R = result.replace(".", "");
			// z2 is twice the root so far; the next digit is the largest i with (z2 followed by
			// i)·i no larger than the remainder with the next pair brought down. For 144: root 1,
			// remainder 0; with "44", 22·2 = 44 fits and 23·3 = 69 does not, so the root is 12.
			m = 0; z2 = plusNat(base,R,R); y = "0"; M = base;
			String Upper = rest + part;
			while (true) {
				if ( m+1 == M ) {
					result = result + i2c(m);
					rest = minusNat(base,Upper,y);
					break;
				}
				i = (m+M)/2;
				x = multi(base, z2+i2c(i), String.valueOf(i2c(i)));
				c = compareNat(base, x, Upper);
				switch(c) {
					case '>': {M = i; break;}
					default: {m = i; y = x;}
				}
			}
		}
	}

	/**
	 * Only the first dropped digit decides: it rounds up at or above base/2 (integer division), so
	 * in base 10, 3.146 at accur 2 gives 3.15.
	 */
	public String round(int base, String x, int accur) {
		String s = ""; // signum
		if ( signum(x) == '-' ) { s = "-"; x = abs(x); };
		int pos = x.indexOf('.');
		if ( pos < 0 ) pos = x.indexOf(',');
		String x1; String x2; String x3;
		// A number that starts with its point is returned unchanged for a positive accur.
		if ( ( pos == 0 ) && ( accur > 0 ) ) { 
			return s + x; 
		}
		if ( ( pos > 0) && ( accur > 0 ) ) { // there is dec point
			if ( (pos+accur+1) >= x.length() ) { return s + x; }
			x1 = x.substring(0, pos+accur+1);
			x2 = x.substring(pos+accur+1);
			if ( c2i(x2.charAt(0)) < (base / 2)  ) {
				return s + check(base, x1);
			} else {
				x2 = "0.";
				// Builds one unit in the last kept place: accur 2 gives "0.01".
				while ( (x2.length()-1) < accur ) {
					x2 = x2+"0";
				}
				x2 = x2+"1";
				return s + check(base, plusDec(base,x1,x2));
			} 
		}
		// A negative accur rounds whole digits: 1234 at -2 gives 1200, and 1256 gives 1300 by
		// adding 100.
		if ( accur < 0 ) { // round to left from dec point
			if ( pos > 0 ) { x = x.substring(0,pos); }
			if ( (-accur) > x.length() ) { return s + x; }
			x1 = x.substring(0, x.length()+accur);
			x2 = x.substring(x.length()+accur);
			x3 = "";
			while ( accur < 0 ) { x3 = x3+"0"; accur++; }
			if ( c2i(x2.charAt(0)) < (base / 2)  ) {
				return s + x1 + x3;
			} else {
				return s + plus(base, x1+x3, '1'+x3);
			} 
		};
		if ( accur == 0 ) { // round to whole number
			if (pos > 0 ) {
				x1 = x.substring(0, pos);
				x2 = x.substring(pos+1);
				if ( c2i(x2.charAt(0)) < (base / 2) ) { return s + x1; }
				else { return s + plus(base, x1, "1"); }
			}
			return s + x;
		};
		return s + x; 
	}
	
	//Extended Euclid algorithm
	private String[] xgcd(int base,String a,String b) {
		// Alternating Euclid steps keep a = aa[0]·a0 + bb[0]·b0 and b = aa[1]·a0 + bb[1]·b0 for
		// the starting values a0 and b0. On a zero remainder the array holds the gcd and its two
		// coefficients: for 3 and 7, b becomes 1 = -2·3 + 1·7, giving {1, -2, 1}.
		String retvals[] = new String[]{"0","0","0"};
		String aa[] = new String[]{"1","0"};
		String bb[] = new String[]{"0","1"};
		String q = "0";
		while (true) {
			String x = divNat(base,a,b); // unreduced, so its numerator is the remainder
			q = intPart(x);
			a = numPart(fractPart(x));
			aa[0] = minus(base,aa[0], multi(base,q,aa[1]));
			bb[0] = minus(base,bb[0], multi(base,q,bb[1]));
			if (isZero(a)) {
				retvals[0] = b;
				retvals[1] = aa[1];
				retvals[2] = bb[1];
				return retvals;
			}
			x = divNat(base,b,a);
			q = intPart(x);
			b = numPart(fractPart(x));
			aa[1] = minus(base,aa[1], multi(base,q,aa[0]));
			bb[1] = minus(base,bb[1], multi(base,q,bb[0]));
			if (isZero(b)) {
				retvals[0] = a;
				retvals[1] = aa[0];
				retvals[2] = bb[0];
				return retvals;
			}
		}
	}
	//Compute modular Inverse
	public String modInv(int base,String i, String m) {
		String[] r = xgcd(base,i, m);
		// An inverse exists only when the gcd is exactly "1".
		if (r[0].equals("1")) {
			// A negative coefficient is brought into 0..m first.
			if (signum(r[1]) == '-') { r[1] = plus(base, r[1], m); }
			// The numerator of the fraction part of coefficient/m is the coefficient reduced mod
			// m; for 3 mod 7, -2 + 7 = 5, and 3·5 = 15 ≡ 1.
			return numPart(fractPart(div(base,r[1], m)));
		}
		return "<NaN>";
	}

	public String modPow(int base, String msg, String exp, String mod) {
		String result = "1";
	    // Multiplies exp times and reduces after each step, so the value stays below mod; exp 0
	    // gives "1". Example: 3^4 mod 5 runs 3, 4, 2, 1.
	    while (!isZero(exp)) {
	        result = modulo(base,multi(base,result,msg), mod);
	        exp = minus(base,exp,"1");
	    }
	    return result;
	}
}
