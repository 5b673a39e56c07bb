/*
 * Fixes a number base and an accuracy once so callers pass only operands: every method here
 * forwards to the inherited method of the same name with the stored base inserted as the first
 * argument, and root, exp, ln, sin, cos, sqrt and round also append the stored accuracy. Values go
 * in and out as strings in that base. pp and mm reuse plus and minus with the operand "1". The
 * setters change the settings for all later calls, since each call reads the fields afresh.
 */
package big;

public class BigSimple extends Big implements FaceBigSimple {
	
		/**
		 * base is the radix given to every forwarded call; accur reaches only the calls that take
		 * a precision.
		 */
		private int base, accur;
		
		/**
		 * Both values are stored as given, with no range check; a bad value shows up only when a
		 * forwarded call uses it.
		 */
		public BigSimple(int B, int A) {
			this.base = B;
			this.accur = A;
		}
		public void setBase(int B) { this.base=B; }
		public int getBase() { return this.base; }
		public void setAccuracy(int A) { this.accur = A; }
		public int getAccuracy() { return this.accur; }
		public String cipherSum(String x) { return cipherSum(this.base, x); }
		public String dec2rat(String x) { return dec2rat(this.base, x); }
		public String gcd(String x, String y) { return gcd(this.base, x, y); }
		public boolean isDec(String x) { return isDec(this.base, x); }
		public boolean isNat(String x) { return isNat(this.base, x); }
		public String lcm(String x, String y) { return lcm(this.base, x, y); }
		public boolean isInt(String x) { return isInt(this.base, x); }
		public String factorial(String x) { return factorial(this.base, x); }
		public String pi() { return pi(this.base); }
		public String e() { return e(this.base); }
		public String phi() { return phi(this.base); }
		public String sqrt2() { return sqrt2(this.base); }
		public String zeta() { return zeta(this.base); }
		public String rnd(String x) { return rnd(this.base, x); }
		public char compare(String x, String y) { return compare(this.base, x, y); }
		public boolean isIt(String x, String r, String y) { return isIt(this.base, x, r, y); }
		public String plus(String x, String y) { return plus(this.base, x, y); }
		/**
		 * Increments by adding the string "1" through plus, so it follows the same digit rules as
		 * any addition; mm below subtracts it through minus.
		 */
		public String pp(String x) { return plus(this.base, x, "1"); }
		public String minus(String x, String y) { return minus(this.base, x, y); }
		public String mm(String x) { return minus(this.base, x, "1"); }
		public String multi(String x, String y) { return multi(this.base, x, y); }
		public String power(String x, String y) { return power(this.base, x, y); }
		public String div(String x, String y) { return div(this.base, x, y); }
		public String modulo(String x, String y) { return modulo(this.base, x, y); }
		public String check(String x) { return check(this.base, x); }
		public String root(String x, String y) { return root(this.base, x, y, this.accur); }
		public String exp(String x) { return exp(this.base, x, this.accur); }
		public String ln(String x) { return ln(this.base, x, this.accur); }
		public String sin(String x) { return sin(this.base, x, this.accur); }
		public String cos(String x) { return cos(this.base, x, this.accur); }
		public String parity(String x) { return parity(this.base, x); }
		public boolean isPrime(String x) { return isPrime(this.base, x); }
		public String sqrt(String x) { return sqrt(this.base, x, this.accur); }
		public String round(String x) { return round(this.base, x, this.accur); }
		public String modInv(String x, String y) { return modInv(this.base, x, y); }
		public String modPow(String x, String y, String z) { return modPow(this.base, x, y, z); }
}
