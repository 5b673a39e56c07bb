/*
 * Runs the same random 29-digit values through Big and through java.math, timing each operation
 * with System.nanoTime, first as integers and then with random fractional parts appended. Each
 * step feeds the previous result forward (sum, then sum minus j, then that times j, then divided
 * by j), so both columns should print matching chains. A final loop compares square roots computed
 * directly in base 2 with base-10 roots converted to base 2.
 */
package testBig;

import big.Big;
import big.FaceBig;

import java.math.BigDecimal;
import java.math.BigInteger;

public class Test3 {

    // Comparison between big and java.math.

    public static void main(String args[]) {
        long start, time1, time2, start0;
        String Ix, SRx, SRx2, SR10;
        String i, j, k, l, m;
        // theMax is passed to rnd in base 10, and its length (29) later sets the number of digits
        // rat2dec prints.
        String theMax = "99999999999999999999999999999";

        start0 = System.nanoTime();
        System.out.println("COMPARSION WITH java.math\n");
        FaceBig Test = new Big();
        BigInteger a, b, c;
        BigDecimal d, e, f, g;
        System.out.printf("FOR INTEGER:\n============\n");
        i = Test.rnd(10, theMax);
        j = Test.rnd(10, theMax);
        start = System.nanoTime();
        k = Test.plus(10, i, j);
        time1 = System.nanoTime() - start;
        a = new BigInteger(i);
        b = new BigInteger(j);
        start = System.nanoTime();
        c = a.add(b);
        time2 = System.nanoTime() - start;
        System.out.printf("Sum Big (%s) for %6.5f sec.\n", k, time1 / 1e9);
        System.out.printf("Sum Math(%s) for %6.5f sec.\n\n", c.toString(), time2 / 1e9);
        start = System.nanoTime();
        // Subtracting j from the sum should give back the first random value; BigInteger repeats
        // the same step on its own results.
        i = Test.minus(10, k, j);
        time1 = System.nanoTime() - start;
        start = System.nanoTime();
        a = c.subtract(b);
        time2 = System.nanoTime() - start;
        System.out.printf("Diff Big (%s) for %6.5f sec.\n", i, time1 / 1e9);
        System.out.printf("Diff Math(%s) for %6.5f sec.\n\n", a.toString(), time2 / 1e9);
        start = System.nanoTime();
        k = Test.multi(10, i, j);
        time1 = System.nanoTime() - start;
        start = System.nanoTime();
        c = a.multiply(b);
        time2 = System.nanoTime() - start;
        System.out.printf("Multi Big (%s) for %6.5f sec.\n", k, time1 / 1e9);
        System.out.printf("Multi Math(%s) for %6.5f sec.\n\n", c.toString(), time2 / 1e9);
        start = System.nanoTime();
        i = Test.div(10, k, j);
        time1 = System.nanoTime() - start;
        start = System.nanoTime();
        // BigInteger.divide truncates toward zero, so the two printed quotients are comparable
        // only while Big's div result is the integer quotient.
        a = c.divide(b);
        time2 = System.nanoTime() - start;
        System.out.printf("Div Big (%s) for %6.5f sec.\n", i, time1 / 1e9);
        System.out.printf("Div Math(%s) for %6.5f sec.\n\n", a.toString(), time2 / 1e9);

        System.out.printf("FOR DECIMAL:\n============\n");
        l = Test.rnd(10, theMax);
        m = Test.rnd(10, theMax);
        // Each integer gets '.' and a fresh random digit string appended; BigDecimal parses these
        // same strings, so both sides start from identical decimals.
        i = i + '.' + l;
        j = j + '.' + m;
        start = System.nanoTime();
        k = Test.plus(10, i, j);
        time1 = System.nanoTime() - start;
        d = new BigDecimal(i);
        e = new BigDecimal(j);
        start = System.nanoTime();
        f = d.add(e);
        time2 = System.nanoTime() - start;
        System.out.printf("Sum Big (%s) for %6.5f sec.\n", k, time1 / 1e9);
        System.out.printf("Sum Math(%s) for %6.5f sec.\n\n", f.toString(), time2 / 1e9);
        start = System.nanoTime();
        i = Test.minus(10, k, j);
        time1 = System.nanoTime() - start;
        start = System.nanoTime();
        d = f.subtract(e);
        time2 = System.nanoTime() - start;
        System.out.printf("Diff Big (%s) for %6.5f sec.\n", i, time1 / 1e9);
        System.out.printf("Diff Math(%s) for %6.5f sec.\n\n", d.toString(), time2 / 1e9);
        start = System.nanoTime();
        k = Test.multi(10, i, j);
        time1 = System.nanoTime() - start;
        start = System.nanoTime();
        f = d.multiply(e);
        time2 = System.nanoTime() - start;
        System.out.printf("Multi Big (%s) for %6.5f sec.\n", k, time1 / 1e9);
        System.out.printf("Multi Math(%s) for %6.5f sec.\n\n", f.toString(), time2 / 1e9);
        start = System.nanoTime();
        i = Test.div(10, k, j);
        time1 = System.nanoTime() - start;
        start = System.nanoTime();
        // f is d times e, so the exact quotient is d and terminates; divide without a MathContext
        // therefore does not throw ArithmeticException here.
        g = f.divide(e);
        time2 = System.nanoTime() - start;
        // Big's quotient goes through rat2dec with 29 digits before printing, so it appears in
        // decimal form next to BigDecimal's string.
        System.out.printf("Div Big (%s) for %6.5f sec.\n", Test.rat2dec(10, i, theMax.length()), time1 / 1e9);
        System.out.printf("Div Math(%s) for %6.5f sec.\n", g.toString(), time2 / 1e9);

        System.out.printf("\nEnglish note: Comparison with java.math library calculation in nondecadic systems is not possible, because Oracle can't do this calculations.\n");
        System.out.printf("Czech note: Srovnání výpočtů v nedesítkové soustavě s knihovnou java.math library bohužel není možné, protože Oracle takové výpočty neumí.\n");

        System.out.printf("-- The End --");
        System.out.printf("\n>> Total Duration = %4.1f sec.\n", (System.nanoTime() - start0) / 1e9);

        // Compare sqrt of 0..500 computed in base X with sqrt computed in base 10 and converted to base X.
        System.out.printf("\n");
        int X = 2;
        for (int I = 0; I <= 500; I++) {
            SR10 = Test.sqrt(10, Integer.toString(I), 5);
            Ix   = Test.changeBase(10, X, Integer.toString(I));
            SRx  = Test.sqrt(X, Ix, 5);
            SRx2 = Test.changeBase(10, X, SR10);
            // Both roots are rounded to 4 digits in base X, so differences in the last of the 5
            // computed digits do not show when the two are printed side by side.
            SRx  = Test.round(X, SRx, 4);
            SRx2 = Test.round(X, SRx2, 4);
            System.out.printf("%3s (%s) %s = %s\n", Ix, SR10, SRx, SRx2);
        }
    } // main

} // Test3
