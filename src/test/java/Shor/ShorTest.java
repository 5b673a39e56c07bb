package Shor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import testBig.Capture;

/** The factorization demos and the period checker. */
class ShorTest {
    static final String FACTORS = "For numerical system of base  10: 15 = 5 * 3 = 15\n"
            + "For numerical system of base  10: 253 = 11 * 23 = 253\n";

    @Test
    void shorSingleThreadFactors() {
        var s = new Shor_s();
        assertEquals(FACTORS, Capture.run(() -> { s.ShorPrint(10, "15"); s.ShorPrint(10, "253"); })[0]);
    }

    @Test
    void shorTwoThreadsFactorsWithoutErrors() {
        var s = new Shor_p();
        String[] out = Capture.run(() -> { s.ShorPrint(10, "15"); s.ShorPrint(10, "253"); });
        assertEquals(FACTORS, out[0]);
        assertEquals("", out[1]);
    }

    @Test
    void periodCheckerDemo() {
        String out = Capture.run(() -> Period_s.main(new String[0]))[0];
        // D A | D A | C D | A D | A C | D A | D B into 11 places
        assertEquals("0. res = 0\n1. res = 2\n2. res = 0\n3. res = 0\n4. res = 5\n5. res = -2\n6. res = -1\n", out);
    }
}
