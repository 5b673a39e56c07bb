/*
 * Checks edge cases of Big through FaceBig: accuracy 0 for sqrt, decimal results with leading
 * zeros or fewer digits than their operands, a "-0" integer part for negatives above -1, ordering
 * of negative decimals, negative exponents, modular inverses against BigInteger for every coprime
 * pair below 60, parity with leading zeros, 0! and non-strict isIt relations.
 */
package big;

import static big.BigTest.assertValue;
import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The slips mended in big, one test for each group of cases. */
class BigSlipsTest {
    FaceBig B = new Big();

    @Test
    void sqrtWithAccuracyZero() {
        // The root is truncated, not rounded: sqrt(2477) = 49.769..., so accuracy 0 gives 49 and
        // two places give 49.76.
        assertEquals("2", B.sqrt(10, "4", 0));
        assertEquals("49", B.sqrt(10, "2477", 0));
        assertEquals("3", B.sqrt(16, "C", 0));
        assertEquals("1.414", B.sqrt(10, "2", 3));
        assertEquals("49.76", B.sqrt(10, "2477", 2));
    }

    @Test
    void decimalProductShorterThanItsFractions() {
        // The product can have a shorter fraction than its factors: 0.5*0.02 = 0.010, which
        // assertValue accepts as 0.01.
        assertValue("0.01", B.multi(10, "0.5", "0.02"));
        assertValue("-0.01", B.multi(10, "-0.5", "0.02"));
        assertValue("0.0625", B.multi(10, "0.25", "0.25"));
        assertValue("0.125", B.power(10, "0.5", "3"));
        assertEquals("0.099833416", B.sin(10, "0.1", 8));
    }

    @Test
    @Timeout(60)
    void decimalSumsSignAndZeros() {
        assertEquals("-0.05", B.plus(10, "-0.1", "0.05"));
        assertEquals("-0.15", B.minus(10, "0.1", "0.25"));
        assertEquals("0.005", B.plus(10, "0.1", "-0.095"));
        assertEquals("0.0049", B.minus(10, "1.005", "1.0001"));
        // ln of values below one is checked against Math.log to the requested places; the
        // 60-second limit fails the test if this runs long.
        assertEquals(Math.log(0.5), Double.parseDouble(B.ln(10, "0.5", 8)), 1e-8);
        assertEquals(Math.log(0.1), Double.parseDouble(B.ln(10, "0.1", 6)), 1e-6);
    }

    @Test
    void negativeZeroIntegerPart() {
        assertEquals("-0", B.intPart("-0.5"));
        // The zero integer part keeps the sign: -0.0116 = -(0 + 116/10000) = -(0 + 29/2500).
        assertEquals("-0+29/2500", B.dec2rat(10, "-0.0116"));
        // 0.0000121 / 0.0116 = (121/10^7) / (116/10^4) = 121/116000, negative because the divisor
        // is.
        assertEquals("-0+121/116000", B.div(10, "0.0000121", "-0.0116"));
    }

    @Test
    void compareNegativeDecimals() {
        assertEquals('<', B.compare(10, "-0.052", "-0.000003"));
        assertEquals('>', B.compare(10, "-1", "-1.01608"));
    }

    @Test
    void sinOfNegative() {
        assertTrue(B.sin(10, "-1", 8).startsWith("-0.84147098"));
    }

    @Test
    void decimalPowerWithNegativeExponent() {
        assertEquals(B.power(10, "2", "-2+0/1"), B.power(10, "2", "-2"));
        assertEquals('=', B.compare(10, B.power(10, "2", "-2"), "0.25"));
    }

    @Test
    void modInvOfNegativeCoefficient() {
        assertEquals("3", B.modInv(10, "2", "5"));
        assertEquals("5", B.modInv(10, "3", "7"));
        for (int m = 2; m < 60; m++)
            for (int i = 1; i < m; i++) {
                BigInteger I = BigInteger.valueOf(i), M = BigInteger.valueOf(m);
                if (I.gcd(M).equals(BigInteger.ONE))
                    assertEquals(I.modInverse(M).toString(), B.modInv(10, "" + i, "" + m), i + " mod " + m);
            }
    }

    @Test
    void parityOfLeadingZeros() {
        assertEquals("ODD", B.parity(10, "0013"));
        // Leading zeros don't change parity: 05 in base 7 is 5.
        assertEquals("ODD", B.parity(7, "05"));
    }

    @Test
    @Timeout(10)
    void factorialOfZero() {
        assertEquals("1", B.factorial(10, "0"));
        assertEquals("1", B.factorial(10, "1"));
    }

    @Test
    void isItOnEqualValues() {
        assertTrue(B.isIt(10, "1", "<=", "1"));
        assertTrue(B.isIt(10, "1", ">=", "1"));
        // "=<" is accepted as the same relation as "<=".
        assertTrue(B.isIt(10, "1", "=<", "1"));
        assertFalse(B.isIt(10, "1", "!=", "1"));
    }
}
