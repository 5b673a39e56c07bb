/*
 * Exercises FaceBig on numbers written as strings in any base. Four forms appear: integers,
 * decimals with '.' or ',', mixed rationals i+n/d with a reduced fraction, and the answers <NaN>
 * and <INFINITY>. Expected values are literals or are computed alongside with java.math and Math.
 * The last test covers BigSimple, which fixes the base and accuracy per instance.
 */
package big;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Duration;
import org.junit.jupiter.api.Test;

/** One test for each of the library's jobs, through FaceBig and FaceBigSimple as callers hold them. */
class BigTest {
    FaceBig B = new Big();

    /**
     * Compares the values as BigDecimal, so "0.010" equals "0.01"; the actual text becomes the
     * failure message.
     */
    static void assertValue(String expected, String actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(new BigDecimal(actual)), actual);
    }

    @Test
    void numeralAlphabets() {
        // setAbc returns the alphabet length. EN0 is the 37 characters of digits, capital letters
        // and '_'.
        assertEquals(37, B.setAbc("EN0"));
        assertEquals("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_", B.getAbc());
        assertEquals(35, B.c2i('Z'));
        assertEquals('Z', B.i2c(35));
        // An index past the alphabet gives '?', and a character outside it gives -1.
        assertEquals('?', B.i2c(37));
        assertEquals(-1, B.c2i('a'));
        assertEquals(36, B.setAbc("EN1"));   // the third character shortens the alphabet
        assertEquals(36, B.abcLength());
        assertEquals(37, B.setAbc("ENa"));   // 'a' is not in EN: the alphabet stays whole
        assertEquals(7, B.setAbc("0123abc")); // a longer name is the alphabet itself
        assertEquals("0123abc", B.getAbc());
        // message maps a code to its fixed answer: 1 is <NaN> and 11 is ODD.
        assertEquals("<NaN>", B.message(1));
        assertEquals("ODD", B.message(11));
    }

    @Test
    void numberForms() {
        // check normalizes: leading zeros drop, 30/40 reduces to 3/4, and -0.00 becomes 0 without
        // a sign.
        assertEquals("-10+3/4", B.check(10, "-000010+30/40"));
        assertEquals("0", B.check(10, "-0.00"));
        assertTrue(B.isNat(2, "000"));
        assertFalse(B.isNat(2, "102"));
        // A space is not a digit, so "1 000" is not natural.
        assertFalse(B.isNat(10, "1 000"));
        assertTrue(B.isInt(16, "-ABC"));
        assertTrue(B.isDec(10, "-123.4567809"));
        assertTrue(B.isRat(16, "A+BCD/EF"));
        // A rational needs an integer part before '+', so a bare 1/2 is rejected.
        assertFalse(B.isRat(10, "1/2"));
        assertTrue(B.isZero("000"));
        assertEquals("-ABC", B.intPart("-ABC.01234"));
        assertEquals("3", B.intPart("3+1/2"));
        assertEquals("8/9", B.fractPart("-7+8/9"));
        // A part the form lacks comes back as a default: a decimal has fraction 0 and an integer
        // has denominator 1.
        assertEquals("0", B.fractPart("2.5"));
        assertEquals("01234", B.decPart("-ABC.01234"));
        assertEquals("ABC", B.numPart("ABC/DEF"));
        assertEquals("DEF", B.denPart("ABC/DEF"));
        assertEquals("1", B.denPart("7"));
        assertEquals("ABC.01234", B.neg("-ABC.01234"));
        assertEquals("-5", B.neg("5"));
        // ',' is kept as a decimal separator.
        assertEquals("123,456", B.abs("-123,456"));
        assertEquals('-', B.signum("-1"));
        assertEquals('+', B.signum("0"));
    }

    @Test
    void arithmetic() {
        // FF0FF + AA = FF1A9 in hex.
        assertEquals(Integer.toHexString(0xFF0FF + 0xAA).toUpperCase(), B.plus(16, "FF0FF", "AA"));
        // A95 - 9F6 = 2709 - 2550 = 159 = 9F.
        assertEquals("9F", B.minus(16, "A95", "9F6"));
        assertEquals("-3", B.minus(10, "5", "8"));
        assertEquals(new BigInteger("123456789").multiply(new BigInteger("-987654321")).toString(),
                B.multi(10, "123456789", "-987654321"));
        // Division answers in mixed form, 17/5 = 3 + 2/5, while modulo gives the remainder 2.
        assertEquals("3+2/5", B.div(10, "17", "5"));
        assertEquals("2", B.modulo(10, "17", "5"));
        assertEquals(BigInteger.TWO.pow(100).toString(), B.power(10, "2", "100"));
        assertEquals("0", B.power(10, "0", "3"));
        // A rational exponent with a zero fraction acts as the integer 3.
        assertEquals("0", B.power(10, "0", "3+0/1"));
        // pp adds one and mm subtracts one, with carry and borrow across digits: FF + 1 = 100 and
        // A00 - 1 = 9FF.
        assertEquals("100", B.pp(16, "FF"));
        assertEquals("9FF", B.mm(16, "A00"));
        assertEquals('<', B.compare(16, "AAABAAA", "AAACAAA"));
        assertTrue(B.isIt(10, "100", ">", "10"));
        assertFalse(B.isIt(10, "100", "<=", "10"));
        assertValue("3.75", B.plus(10, "1.25", "2.5"));
        assertValue("-3", B.multi(10, "1.5", "-2"));
        assertValue("2.25", B.power(10, "1.5", "2"));
        // A quotient with a zero fraction prints as a plain integer: 1.5 / 0.25 = 6.
        assertEquals("6", B.div(10, "1.5", "0.25"));
        assertEquals("1+5/6", B.plus(10, "1+1/2", "0+1/3"));
        // Mixing a rational and a decimal gives a rational: 1.5 - 0.25 = 1 + 1/4.
        assertEquals("1+1/4", B.minus(10, "1+1/2", "0.25"));
        assertEquals("1+1/2", B.div(10, "0+1/2", "0+1/3"));
        assertEquals('=', B.compare(10, "1+1/2", "1.5"));
        // Modulo with a rational divisor: 7 - 4*1.5 = 1, and 11/2 - 4*4/3 = 33/6 - 32/6 = 1/6.
        assertEquals("1", B.modulo(10, "7", "1+1/2"));
        assertEquals("0+1/6", B.modulo(10, "5+1/2", "1+1/3"));
    }

    @Test
    void conversionAndRounding() {
        assertEquals("1010", B.changeBase(10, 2, "10"));
        assertEquals("255", B.changeBase(16, 10, "FF"));
        // Arguments are source base, target base, value. Binary 0.1 read into base 10 comes back
        // as the exact 0+1/2.
        assertEquals("0.1", B.changeBase(10, 2, "0.5"));
        assertEquals("0+1/2", B.changeBase(2, 10, "0.1"));
        // 100.01234 = 100 + 1234/100000 = 100 + 617/50000.
        assertEquals("100+617/50000", B.dec2rat(10, "100.01234"));
        assertEquals("1.33333", B.rat2dec(10, "1+1/3", 5));
        // The preemptive timeout makes a hang on a zero fraction fail within 5 seconds; 5+0/3 must
        // come out as 101 in base 2.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
            assertEquals("5", B.rat2dec(10, "5+0/1", 3));
            assertEquals("101", B.rat2dec(2, B.changeBase(10, 2, "5+0/3"), 2));
        });
        // Each trailing half here rounds away from zero. Negative places round left of the point:
        // 21350 to hundreds gives 21400.
        assertEquals("2.14", B.round(10, "2.1350", 2));
        assertEquals("-2.13", B.round(10, "-2.1349", 2));
        assertEquals("21400", B.round(10, "21350", -2));
        assertEquals("220", B.round(10, "219.5", 0));
    }

    @Test
    void functions() {
        assertEquals("1.41421", B.sqrt(10, "2", 5));
        assertEquals("3.181", B.sqrt(10, "10.125", 3));  // an odd count of fractional digits
        // 0x64 = 100, whose square root 10 is A; an exact root gets no fractional digits.
        assertEquals("A", B.root(16, "64", "2", 7));
        assertTrue(B.exp(10, "1", 8).startsWith("2.7182818"));
        assertTrue(B.exp(10, "-1", 6).startsWith("0.367879"));
        // Results are truncated: ln(2.71828) = 0.99999..., which gives 0.999, and cos(3.14) =
        // -0.99999... gives -0.9999.
        assertEquals("0.999", B.ln(10, "2.71828", 3));
        assertEquals("0.8414709848", B.sin(10, "1", 10));
        assertEquals("-0.9999", B.cos(10, "3.14", 4));
        assertTrue(B.cos(10, "1", 6).startsWith("0.540302"));
    }

    @Test
    void numberTheory() {
        assertEquals("6", B.gcd(10, "12", "18"));
        assertEquals("168", B.lcm(10, "12", "56"));
        assertEquals("120", B.factorial(10, "5"));
        assertEquals("ODD", B.parity(10, "7"));
        assertEquals("EVEN", B.parity(3, "11"));  // four
        // -3.00 is an integer value, so it has a parity; 2.5 has none.
        assertEquals("ODD", B.parity(19, "-3.00"));
        assertEquals("<NaN>", B.parity(10, "2.5"));
        assertTrue(B.isPrime(10, "99991"));
        assertFalse(B.isPrime(10, "99993"));
        assertTrue(B.isPrime(3, "12")); // five
        // The digits 1, 2 and 3 add up to 6.
        assertEquals("6", B.cipherSum(10, "123"));
    }

    @Test
    void constants() {
        assertTrue(B.pi(10).startsWith("3.14159265358979323846"));
        // Constants come back as digit strings in the requested base.
        assertTrue(B.pi(16).startsWith("3.243F6A8885A308D3"));
        assertTrue(B.e(16).startsWith("2.B7E151628AED2A6A"));
        assertTrue(B.phi(10).startsWith("1.6180339887"));
        assertTrue(B.sqrt2(10).startsWith("1.41421356237"));
        assertTrue(B.zeta(2).startsWith("1.0011001110111010"));
    }

    @Test
    void randomBelowBound() {
        for (int i = 0; i < 5; i++) {
            // Each draw must be a natural number below the bound.
            String r = B.rnd(36, "ZZZZZZ");
            assertTrue(B.isNat(36, r), r);
            assertEquals('<', B.compare(36, r, "ZZZZZZ"), r);
        }
        // Base 100 gives <NaN>; the timed loop below covers the smallest two-digit bound.
        assertEquals("<NaN>", B.rnd(100, "5"));
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            for (int i = 0; i < 20; i++) {
                String r = B.rnd(10, "10");
                assertTrue(B.isNat(10, r) && B.compare(10, r, "10") == '<', r);
            }
        });
    }

    @Test
    void cryptographic() {
        // 7*3 = 21 ≡ 1 (mod 20). 4 shares a factor with 20, so it has no inverse.
        assertEquals("3", B.modInv(10, "7", "20"));
        assertEquals("<NaN>", B.modInv(10, "4", "20"));
        assertEquals("9", B.modPow(10, "7", "2", "20"));
        assertEquals(BigInteger.valueOf(123).modPow(BigInteger.valueOf(45), BigInteger.valueOf(677)).toString(),
                B.modPow(10, "123", "45", "677"));
        // Exponent 0 gives 1.
        assertEquals("1", B.modPow(10, "5", "0", "7"));
    }

    @Test
    void bigSimpleHoldsBaseAndAccuracy() {
        // Base 16 and accuracy 5 are fixed: sqrt(2) = 1.6A09E6... keeps five hex places, and round
        // keeps five.
        FaceBigSimple S = new BigSimple(16, 5);
        assertEquals("100", S.plus("FF", "1"));
        assertEquals("10", S.pp("F"));
        assertEquals("F", S.mm("10"));
        assertEquals("0+1/3", S.div("1", "3"));
        assertEquals("1.6A09E", S.sqrt("2"));
        assertEquals("A", S.root("64", "2"));
        assertEquals("1.12345", S.round("1.123456"));
        assertEquals('<', S.compare("A", "B"));
        assertTrue(S.isPrime("B"));
        // 7^2 = 49, and 49 mod 0x14 (20) is 9.
        assertEquals("9", S.modPow("7", "2", "14"));
        assertEquals(B.pi(16), S.pi());
    }

    @Test
    void errorAnswers() {
        // A nonzero number over zero is <INFINITY> and zero over zero is <NaN>. Domain errors and
        // a digit outside the base also give <NaN>.
        assertEquals("<INFINITY>", B.div(10, "1", "0"));
        assertEquals("<NaN>", B.div(10, "0", "0"));
        assertEquals("<NaN>", B.sqrt(10, "-4", 2));
        assertEquals("<NaN>", B.ln(10, "0", 3));
        assertEquals("<NaN>", B.root(10, "8", "1.5", 2));
        assertEquals("<NaN>", B.check(10, "12G"));
        assertFalse(B.isPrime(10, "1"));
    }
}
