/*
 * Swaps System.out and System.err for in-memory UTF-8 streams while the code runs. The previous
 * streams come back in finally even when the code throws, but the captured text is returned only
 * if it completes.
 */
package testBig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/** Runs code with System.out and System.err caught; gives back { out, err }. */
public class Capture {
    public static String[] run(Runnable code) {
        PrintStream out = System.out, err = System.err;
        var o = new ByteArrayOutputStream();
        var e = new ByteArrayOutputStream();
        System.setOut(new PrintStream(o, true, StandardCharsets.UTF_8));
        System.setErr(new PrintStream(e, true, StandardCharsets.UTF_8));
        try {
            code.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return new String[] { o.toString(StandardCharsets.UTF_8), e.toString(StandardCharsets.UTF_8) };
    }
}
