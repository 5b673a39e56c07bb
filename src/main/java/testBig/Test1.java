/*
 * Calls a long series of FaceBig methods on one Big instance and prints each result beside a fixed
 * label, so the console output is the whole check. The first part cycles setAbc through
 * three-character codes and prints abcLength and getAbc after each change. setAbc("En0") then
 * comes before the arithmetic calls, so every later call reaches the same instance after that
 * setting. Only the factorial call is timed on its own, and start0 times the whole run.
 */
package testBig;

import big.Big;
import big.FaceBig;

public class Test1 {
    // Test of published methods.

    public static void main(String args[]) {
        // start and time bracket only the factorial call; start0 is read once here and again at
        // the very end for the total duration.
        long start, time, start0;
        // Declared as the interface type, so only the constructor call decides which
        // implementation every following call exercises.
        FaceBig Test;
        start0 = System.nanoTime();
        System.out.println("CALLING OF ALL PUBLISHED METHODS");
        Test = new Big();
        // Each setAbc call is followed by printing abcLength and getAbc, so the output shows the
        // effect of each code; most codes are tried in upper, mixed and lower case, for example
        // "CZ0", "Cz0", "cz0".
        Test.setAbc("160");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("CZ0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("Cz0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("cz0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("GR0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("Gr0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("gr0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("PL0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("Pl0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("pl0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("EN0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("En0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("en0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("IP0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("VI0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("Vi0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("vi0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("ne0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("Xx0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        // This call passes a literal character list rather than a short code; nothing is printed
        // for it, and "MY0" replaces it at once.
        Test.setAbc("0123456789АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя_");
        Test.setAbc("MY0");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        Test.setAbc("MY1");
        System.out.printf("abcLength : %d ", Test.abcLength());
        System.out.printf("abc: %s\n", Test.getAbc());
        // cipherSum receives the current abcLength and getAbc values, so its output depends on the
        // "MY1" setting made just before.
        System.out.printf("cipherSum : %s\n", Test.cipherSum(Test.abcLength(), Test.getAbc()));
        // Switching to "En0" here sets the state for all remaining calls, and getAbc and abcLength
        // are printed again to confirm it.
        Test.setAbc("En0");
        System.out.printf("abc: %s\n", Test.getAbc());
        System.out.printf("abcLength : %d\n", Test.abcLength());
        // Numbers are strings whose digits are read in the base passed first, from 2 up to 36
        // below; the inputs include signed values, '.' or ',' as separators, and '+' with '/'
        // forms such as "-7+8/9".
        System.out.printf("abs       : %s\n", Test.abs("-123,456"));
        System.out.printf("c2i       : %s\n", Test.c2i('A'));
        System.out.printf("changeBase: %s\n", Test.changeBase(36, 10, "0.AHOJ0MOJE"));
        // check gets a value with leading zeros plus a '+'/'/' tail, so its printed result shows
        // how such a string is judged in base 10.
        System.out.printf("check     : %s\n", Test.check(10, "-000010+30/40"));
        System.out.printf("compare   : %s\n", Test.compare(16, "AAABAAA", "AAACAAA"));
        System.out.printf("cos       : %s\n", Test.cos(10, "3.14", 4));
        System.out.printf("dec2rat   : %s\n", Test.dec2rat(10, "100.01234"));
        System.out.printf("decPart   : %s\n", Test.decPart("-ABC.01234"));
        System.out.printf("denPart   : %s\n", Test.denPart("ABC/DEF"));
        System.out.printf("div       : %s\n", Test.div(36, "UVWXYZ", "AHOJ"));
        System.out.printf("e         : %s\n", Test.e(16));
        System.out.printf("e^2.3     : %s\n", Test.exp(10, "2.3", 7));
        // start is taken right before factorial(10, "1000") and time right after, so only this
        // call is measured; the value is printed near the end.
        start = System.nanoTime();
        System.out.printf("factorial : %s\n", Test.factorial(10, "1000"));
        time = System.nanoTime() - start;
        System.out.printf("gcd       : %s\n", Test.gcd(10, "2", "4"));
        System.out.printf("getAbc    : %s\n", Test.getAbc());
        System.out.printf("i2c       : %s\n", Test.i2c(10));
        System.out.printf("intPart   : %s\n", Test.intPart("-ABC.01234"));
        System.out.printf("isDec     : %s\n", Test.isDec(10, "-123.4567809"));
        System.out.printf("isInt     : %s\n", Test.isInt(16, "-ABC"));
        System.out.printf("isPrime   : %s\n", Test.isPrime(10, "99991"));
        System.out.printf("isRat     : %s\n", Test.isRat(16, "A+BCD/EF"));
        System.out.printf("isNat     : %s\n", Test.isNat(2, "000"));
        // The same pair 100 and 10 is checked with four operators, "<=", ">", "=" and "!=", so the
        // four printed results can be compared with each other.
        System.out.printf("isIt      : %s\n", Test.isIt(10, "100", "<=", "10"));
        System.out.printf("isIt      : %s\n", Test.isIt(10, "100", ">", "10"));
        System.out.printf("isIt      : %s\n", Test.isIt(10, "100", "=", "10"));
        System.out.printf("isIt      : %s\n", Test.isIt(10, "100", "!=", "10"));
        System.out.printf("isZero    : %s\n", Test.isZero("000"));
        System.out.printf("lcm       : %s\n", Test.lcm(10, "12", "56"));
        System.out.printf("ln        : %s\n", Test.ln(10, "2.71828", 3));
        System.out.printf("minus     : %s\n", Test.minus(16, "A95", "9F6"));
        System.out.printf("fractPart : %s\n", Test.fractPart("-7+8/9"));
        System.out.printf("mm        : %s\n", Test.mm(16, "A00"));
        System.out.printf("modulo    : %s\n", Test.modulo(36, "MOJ.E", "AHO+J/10"));
        System.out.printf("modInv    : %s\n", Test.modInv(10, "7", "20"));
        System.out.printf("modPow    : %s\n", Test.modPow(10, "7", "2", "20"));
        System.out.printf("multi     : %s\n", Test.multi(36, "AHO.J", "MOJ+E/10"));
        System.out.printf("neg       : %s\n", Test.neg("-ABC.01234"));
        System.out.printf("numPart   : %s\n", Test.numPart("ABC/DEF"));
        // parity gets base 19 and "-3.00", a negative value with a zero fractional part.
        System.out.printf("parity    : %s\n", Test.parity(19, "-3.00"));
        System.out.printf("phi       : %s\n", Test.phi(16));
        System.out.printf("pi        : %s\n", Test.pi(16));
        System.out.printf("plus      : %s\n", Test.plus(16, "FF0FF", "AA"));
        System.out.printf("power     : %s\n", Test.power(10, "199.97", "3"));
        System.out.printf("pp        : %s\n", Test.pp(16, "FF"));
        System.out.printf("rat2dec   : %s\n", Test.rat2dec(10, "-123+34/45", 40));
        // rnd is called with base-36 strings of 'Z' that grow one digit at a time, then the same
        // 42-digit string is passed eight times, so the repeated lines show whether equal
        // arguments give different outputs.
        System.out.printf("rnd       : %s\n", Test.rnd(36, "Z"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"));
        System.out.printf("rnd       : %s\n", Test.rnd(36, "ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ"));
        // root gets base 16, "64", "2" and 7 as its last argument; the same method is called again
        // after the summary with base 10 and 180.
        System.out.printf("root      : %s\n", Test.root(16, "64", "2", 7));
        // The round cases pair values just below and at a halfway digit (2.1349 against 2.1350),
        // each with both signs. They also cover a negative place count (-2, on 21350) and a count
        // of 0 (219.5 and -213.4).
        System.out.printf("round     : %s\n", Test.round(10, "-10.123456789", 4));
        System.out.printf("round     : %s\n", Test.round(10, "-2.1349", 2));
        System.out.printf("round     : %s\n", Test.round(10, "-2.1350", 2));
        System.out.printf("round     : %s\n", Test.round(10, "2.1349", 2));
        System.out.printf("round     : %s\n", Test.round(10, "2.1350", 2));
        System.out.printf("round     : %s\n", Test.round(10, "21350", -2));
        System.out.printf("round     : %s\n", Test.round(10, "-21350", -2));
        System.out.printf("round     : %s\n", Test.round(10, "219.5", 0));
        System.out.printf("round     : %s\n", Test.round(10, "-213.4", 0));
        System.out.printf("signum    : %s\n", Test.signum("0"));
        System.out.printf("sin       : %s\n", Test.sin(10, "1", 10));
        // sqrt gets a base-10 power of ten with several hundred zeros and 0 as its last argument.
        System.out.printf("sqrt      : %s\n", Test.sqrt(10, "1000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000", 0));
        System.out.printf("sqrt(2)   : %s\n", Test.sqrt2(10));
        System.out.printf("zeta      : %s\n", Test.zeta(2));
        System.out.printf("----------------------------\n");
        // time is in nanoseconds, so dividing by 1e9 gives seconds; for example 2,500,000,000 ns
        // prints as 2.5.
        System.out.printf("1000! for %3.1f sec.\n", time / 1e9);
        // This 180-digit root runs after the summary line, so it counts toward the total duration
        // but not toward the factorial timing.
        System.out.printf("root      : %s\n", Test.root(10, "10", "2", 180));
        System.out.printf("-- The End --");
        // The total is measured from start0, so it covers everything above, including every setAbc
        // cycle and the root call just before.
        System.out.printf("\n>> Total Duration = %4.1f sec.\n", (System.nanoTime() - start0) / 1e9);
    } // main

} // Test1
