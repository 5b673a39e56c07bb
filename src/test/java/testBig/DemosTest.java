/*
 * Runs the testBig demo programs in-process under Capture and checks what they print against
 * java.math. Results are read from labelled lines or regex matches. value reads digits in any base
 * through a given alphabet. Rationals printed as i+x/y are checked by cross-multiplying, so no
 * reduced form is assumed.
 */
package testBig;

import static org.junit.jupiter.api.Assertions.*;

import big.Big;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** The demo programs, run as their main()s and read from what they print. */
class DemosTest {

    /**
     * The digit value is the character's position in abc: "11" in base 2 gives 3.
     */
    static BigInteger value(String digits, int base, String abc) {
        var n = BigInteger.ZERO;
        for (char c : digits.toCharArray()) n = n.multiply(BigInteger.valueOf(base)).add(BigInteger.valueOf(abc.indexOf(c)));
        return n;
    }

    /**
     * Returns the rest of the first line that starts with the label. fail throws, so its return
     * value is never used.
     */
    static String line(String out, String label) {
        for (String l : out.split("\n")) if (l.startsWith(label)) return l.substring(label.length());
        return fail("no line " + label);
    }

    @Test
    void test1CallsEveryMethod() {
        String out = Capture.run(() -> Test1.main(new String[0]))[0];
        var f = BigInteger.ONE;
        for (int i = 2; i <= 1000; i++) f = f.multiply(BigInteger.valueOf(i));
        assertEquals(f.toString(), line(out, "factorial : "));
        // Expected: the integer square root of 10^369.
        assertEquals(BigInteger.TEN.pow(369).sqrt().toString(), line(out, "sqrt      : "));
        assertEquals(Integer.toHexString(0xFF0FF + 0xAA).toUpperCase(), line(out, "plus      : "));
        // 199.97^3 exactly, written as plain decimal digits.
        assertEquals(new BigDecimal("199.97").pow(3).toPlainString(), line(out, "power     : "));
        assertEquals(BigInteger.valueOf(7).modInverse(BigInteger.valueOf(20)).toString(), line(out, "modInv    : "));
        assertEquals("" + (7 * 7 % 20), line(out, "modPow    : "));
        assertEquals("" + (12 * 56 / 4), line(out, "lcm       : "));
        assertEquals(19, out.split("rnd       : ", -1).length - 1);
        assertTrue(out.contains("-- The End --"));
    }

    @Test
    void test2AddsInThreeBases() {
        String out = Capture.run(() -> Test2.main(new String[0]))[0];
        // 1011001010+11011/1010101 (2) - 9876543210123456789 + ABCDEF0980,0EFA (16) = N / D
        var D = BigInteger.valueOf(85 * 65536);
        var N = BigInteger.valueOf(714 * 85 + 27).multiply(BigInteger.valueOf(65536))
                .subtract(new BigInteger("9876543210123456789").multiply(D))
                .add(new BigInteger("ABCDEF0980", 16).multiply(D))
                .add(BigInteger.valueOf(0xEFA * 85));
        // The sum prints as an optional '-' and then hex i+x/y; i*y + x is its numerator.
        Matcher m = Pattern.compile("SUM: (-?)(\\w+)\\+(\\w+)/(\\w+)\\(16\\)").matcher(out);
        assertTrue(m.find(), out);
        var y = new BigInteger(m.group(4), 16);
        var sum = new BigInteger(m.group(2), 16).multiply(y).add(new BigInteger(m.group(3), 16));
        if (!m.group(1).isEmpty()) sum = sum.negate();
        // Cross-multiplying checks N/D = sum/y whether or not either fraction is reduced.
        assertEquals(N.multiply(y), sum.multiply(D));
    }

    @Test
    void test3MatchesJavaMath() {
        String out = Capture.run(() -> Test3.main(new String[0]))[0];
        // Big and Math results are paired in print order; names must match and values must agree
        // numerically.
        Matcher big = Pattern.compile("(\\w+) Big \\((\\S+)\\)").matcher(out);
        Matcher math = Pattern.compile("(\\w+) Math\\((\\S+)\\)").matcher(out);
        int pairs = 0;
        while (big.find() && math.find()) {
            assertEquals(big.group(1), math.group(1));
            assertEquals(0, new BigDecimal(big.group(2)).compareTo(new BigDecimal(math.group(2))), big.group());
            pairs++;
        }
        assertEquals(8, pairs);
        // Table rows carry a binary index and its square root in parentheses; indices must run
        // 0..500 in order.
        Matcher row = Pattern.compile("(?m)^ *([01]+) \\((\\S+)\\) (\\S+) = (\\S+)$").matcher(out);
        int rows = 0;
        while (row.find()) {
            int i = Integer.parseInt(row.group(1), 2);
            assertEquals(rows++, i);
            assertEquals(Math.sqrt(i), Double.parseDouble(row.group(2)), 1e-5);
        }
        assertEquals(501, rows);
    }

    @Test
    void test4BasesParityAndPrimes() {
        String out = Capture.run(() -> Test4.main(new String[0]))[0];
        var X = new Big();
        // setAbc returns the alphabet size, which is the largest base checked.
        int max = X.setAbc("Xx0");
        String abc = X.getAbc();
        List<String[]> rows = new ArrayList<>();
        // Rows labelled "n:" form three blocks of max-1 rows, one row per base 2..max: the numbers
        // 0..max in that base, then their parity, then their primality.
        Matcher m = Pattern.compile("(?m)^ *(\\d+):(.*)$").matcher(out);
        while (m.find()) rows.add(m.group(2).trim().split(" +"));
        assertEquals(3 * (max - 1), rows.size());
        for (int j = 2; j <= max; j++)
            for (int i = 0; i <= max; i++) {
                assertEquals(BigInteger.valueOf(i), value(rows.get(j - 2)[i], j, abc));
                assertEquals(i % 2 == 0 ? "EVEN" : "ODD", rows.get(max - 1 + j - 2)[i]);
                assertEquals("" + BigInteger.valueOf(i).isProbablePrime(50), rows.get(2 * (max - 1) + j - 2)[i]);
            }
        assertFalse(out.contains("YES!")); // 99999999999999999999997 = 19 * ...
        var found = new StringBuilder();
        // %7d pads nothing here because each number has ten digits.
        for (long i = 1000000003; i <= 1000000037; i += 2)
            if (BigInteger.valueOf(i).isProbablePrime(50)) found.append(String.format("%7d\n", i));
        found.append("\nIs there any prime between 999999999957 and 999999999990?\n");
        for (long i = 999999999957L; i <= 999999999990L; i += 2)
            if (BigInteger.valueOf(i).isProbablePrime(50)) found.append(i).append('\n');
        // The listing must sit exactly between the question ending "1000000037?" and "-- The End
        // --".
        assertTrue(out.contains("1000000037?\n" + found + "-- The End --"), out);
    }

    @Test
    void testXDemo2CalculatesWith1000Digits() {
        var X = new TestX();
        String out = Capture.run(X::demo2)[0];
        // The hex results are read through the demo's own alphabet.
        String abc = X.test.getAbc();
        String[] op = { "+", "*", ":" };
        // Each operand is one digit repeated: 1000 A's plus 1000 1's, 50 A's times 50 B's, and 100
        // C's divided by 100 6's.
        String[][] args = { { "A", "1", "1000" }, { "A", "B", "50" }, { "C", "6", "100" } };
        for (int k = 0; k < 3; k++) {
            var a = value(args[k][0].repeat(Integer.parseInt(args[k][2])), 16, abc);
            var b = value(args[k][1].repeat(Integer.parseInt(args[k][2])), 16, abc);
            String r = line(out, "S1 " + op[k] + " S2 = ");
            if (k == 0) assertEquals(a.add(b), value(r, 16, abc));
            if (k == 1) assertEquals(a.multiply(b), value(r, 16, abc));
            if (k == 2) { // i+x/y
                // a/b = i + x/y is checked as a*y = (i*y + x)*b.
                String[] p = r.split("[+/]");
                var y = value(p[2], 16, abc);
                assertEquals(a.multiply(y), value(p[0], 16, abc).multiply(y).add(value(p[1], 16, abc)).multiply(b));
            }
        }
    }
}
