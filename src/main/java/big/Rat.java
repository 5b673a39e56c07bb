/*
 * Does signed arithmetic on rationals written in the mixed form whole+numerator/denominator, using
 * inherited methods. Each binary operation first notes and strips the signs. It then splits both
 * operands into whole part, numerator and denominator, and turns each into one fraction whose
 * numerator is the numerator plus whole times denominator. Cross multiplication combines these,
 * and a final division returns the result in mixed form. dec2rat converts decimal strings into
 * that form, and moduloRat and powerRat are built on the other operations.
 */
package big;

public class Rat extends Int {
    /**
     * The denominator is 1 followed by one zero per decimal digit, so a decimal part 05 gives
     * 5/100. When the gcd exceeds 1 both are divided, turning 5/100 into 1/20. That reduced pair
     * is used only if neither quotient is itself in mixed form.
     */
    public String dec2rat(int base, String s)
    { 	String a = intPart(s);
        String c = decPart(s);
        if ( isZero(c) ) return a;   // tj. nemá des. část
        String j="1";
        // r is taken before checkNat, so leading zeros of the decimal part still count toward the
        // denominator.
        int r=c.length();
        c=this.checkNat(c);
        for (int i=1;i<=r;i++) j+="0";
        String GCD=gcd(base,c,j);
        if (compareNat(base,GCD,"1") ==  '>')
        {   String c0=divInt(base,c,GCD);
            String j0=divInt(base,j,GCD);
            if ( !isRat(base, c0) &&
                 !isRat(base, j0)    )
                return a+"+"+c0+"/"+j0;
        }
        return a+'+'+c+'/'+j;
    }
 
    /**
     * The result is negative only when the two signums differ. x1 over j1 and x2 over j2 are the
     * operands as single fractions; for whole 1 and fraction 1/2, x1 is 1+1*2 = 3 over 2. The
     * product x1*x2 over j1*j2 is then divided out.
     */
    public String multiRat(int base, String s1, String s2)
    { 	boolean neg = true; // minus je, pokud len 1 je záporná
        if ( this.signum(s1) == this.signum(s2) ) neg = false;
        s1=this.abs(s1);
        s2=this.abs(s2);   
        String i1 = this.intPart(s1), i2 = this.intPart(s2), 
               m1 = this.fractPart(s1), m2 = this.fractPart(s2), 
               c1 = this.numPart(m1), j1 = this.denPart(m1), 
               c2 = this.numPart(m2), j2 = this.denPart(m2);
        String x1 = this.plusInt(base, c1, this.multiInt(base, i1, j1)), 
               x2 = this.plusInt(base, c2, this.multiInt(base, i2, j2)), 
               i = this.multiInt(base, x1, x2), j = this.multiInt(base, j1, j2);
        String r = this.divInt(base, i, j);
        if ( neg ) return "-" + r;
        else return r;
    } 
  
    /**
     * Uses the same decomposition as multiRat but multiplies by the reciprocal, dividing x1*j2 by
     * j1*x2.
     */
    public String divRat(int base, String s1, String s2)
    { 	boolean neg = true; // minus je, pokud len 1 je záporná
        if ( this.signum(s1) == this.signum(s2) ) neg = false;
        s1=this.abs(s1);
        s2=this.abs(s2);   
        String i1 = this.intPart(s1), i2 = this.intPart(s2), 
               m1 = this.fractPart(s1), m2 = this.fractPart(s2), 
               c1 = this.numPart(m1), j1 = this.denPart(m1), 
               c2 = this.numPart(m2), j2 = this.denPart(m2);
        String x1 = this.plusInt(base, c1, this.multiInt(base, i1, j1)), 
               x2 = this.plusInt(base, c2, this.multiInt(base, i2, j2)), 
               i = this.multiInt(base, x1, j2), j = this.multiInt(base, j1, x2);
        String r = this.divInt(base, i, j);
        if ( neg ) return "-" + r;
        else return r;
    }
 
    /**
     * After cross multiplication both sides share the positive denominator j1*j2, so comparing the
     * signed numerators x1*j2 and x2*j1 decides. The magnitudes use Nat methods, and the signs are
     * reattached before compareInt.
     */
    public char compareRat(int base, String s1, String s2)
    { 	boolean neg1=false, neg2=false;        // v případě záporných 
        if ( this.signum(s1) == '-' ) neg1=true;
        if ( this.signum(s2) == '-' ) neg2=true;
        s1=this.abs(s1);
        s2=this.abs(s2);
        String i1 = this.intPart(s1), i2 = this.intPart(s2), 
               m1 = this.fractPart(s1), m2 = this.fractPart(s2), 
               c1 = this.numPart(m1), j1 = this.denPart(m1), 
               c2 = this.numPart(m2), j2 = this.denPart(m2);
        String x1 = this.plusNat(base, c1, this.multiNat(base, i1, j1)), 
               x2 = this.plusNat(base, c2, this.multiNat(base, i2, j2)), 
               a = this.multiNat(base, x1, j2), b = this.multiNat(base, x2, j1);
        if (neg1) a = "-"+a;
        if (neg2) b = "-"+b;

        return this.compareInt(base, a, b);
    }
 
    public String plusRat(int base, String s1, String s2)
    { 	boolean neg1=false, neg2=false;        // v případě záporných 
        if ( this.signum(s1) == '-' ) neg1=true;
        if ( this.signum(s2) == '-' ) neg2=true;
        s1=this.abs(s1);
        s2=this.abs(s2);
        String i1 = this.intPart(s1), i2 = this.intPart(s2), 
               m1 = this.fractPart(s1), m2 = this.fractPart(s2), 
               c1 = this.numPart(m1), j1 = this.denPart(m1), 
               c2 = this.numPart(m2), j2 = this.denPart(m2);
        String x1 = this.plusNat(base, c1, this.multiNat(base, i1, j1)), 
               x2 = this.plusNat(base, c2, this.multiNat(base, i2, j2)), 
               a = this.multiNat(base, x1, j2), b = this.multiNat(base, x2, j1);

        if (neg1) a = "-"+a;
        if (neg2) b = "-"+b;

        // The signed numerators over the common denominator j1*j2 are added; 1/2 plus 1/3 gives
        // a=3, b=2, and 5 is divided by 6. The denominator product goes through multiRat and the
        // division through divRat, which returns mixed form.
        String x = this.plusInt(base, a, b);
        j1 = this.multiRat(base, j1, j2);
        x = this.divRat(base, x, j1);
        return x;
    }
 
    /**
     * Works like plusRat, except that the signed numerators are subtracted.
     */
    public String minusRat(int base, String s1, String s2)
    { 	boolean neg1=false, neg2=false;        // v případě záporných 
        if ( this.signum(s1) == '-' ) neg1=true;
        if ( this.signum(s2) == '-' ) neg2=true;
        s1=this.abs(s1);
        s2=this.abs(s2);
        String i1 = this.intPart(s1), i2 = this.intPart(s2), 
               m1 = this.fractPart(s1), m2 = this.fractPart(s2), 
               c1 = this.numPart(m1), j1 = this.denPart(m1), 
               c2 = this.numPart(m2), j2 = this.denPart(m2);
        String x1 = this.plusNat(base, c1, this.multiNat(base, i1, j1)), 
               x2 = this.plusNat(base, c2, this.multiNat(base, i2, j2)), 
               a = this.multiNat(base, x1, j2), b = this.multiNat(base, x2, j1);

        if (neg1) a = "-"+a;
        if (neg2) b = "-"+b;

        String x = this.minusInt(base, a, b);
        x = this.divRat(base, x, multiRat(base, j1, j2));

        return x;
    }

    /**
     * With a mixed form on either side the remainder is a minus b times the whole part of a/b, so
     * 7 mod 1+1/2 gives 1. Otherwise it is the numerator of divNat's fraction: 3+2/5 gives 2.
     */
    public String moduloRat(int base, String a, String b)
    {   boolean r1=isRat(base, a), r2=isRat(base, b);
        if (r1 || r2) return minusRat(base, a, multiRat(base, intPart(divRat(base, a, b)), b));
        else return numPart(fractPart(divNat(base, a, b) ));
    } 

    public String powerRat(int base, String s, String n)
    { 	if (this.isZero(s)) return ( this.isZero(n) || n.charAt(0)=='-' ) ? error_nan : "0";
	if (this.isZero(n)) return "1";
	String result = "1";
    boolean neg = false;
	if (n.charAt(0)=='-') neg = true;
	// Only the whole part of the exponent counts. The base is multiplied in that many times,
	// counting n down with minusNat. A negative exponent returns 1 over the result, so 2 to -3
	// gives 1 divided by 8.
	n=this.abs(this.intPart(n));
	while ( !this.isZero(n) )
        {   result = this.multiRat(base, result, s);
		n = this.minusNat(base, n, "1");
	}
	if (neg) return this.divRat(base, "1", result);
    else return result;
    }
    
}
