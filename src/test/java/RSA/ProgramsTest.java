/*
 * Runs the RSA programs as separate JVMs and checks the files they leave behind. Numbers in those
 * files are base-37 strings over EN0, so dec and enc convert them to BigInteger for independent
 * checks. Primes is compared with a probable-prime search from 37^6 down and 37^5 up. Keys is
 * checked against Euler's phi. RSA_2 is checked by an encrypt-then-decrypt round trip that depends
 * only on which input file exists. Rnd is checked by reading its output until five number rows
 * appear, with and without a device.
 */
package RSA;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The RSA tool chain, each program started as its users start it, in a scratch directory under target/. */
class ProgramsTest {
    /**
     * The digit value is the character's index, so '0' is 0, 'A' is 10 and '_' is 36.
     */
    static final String EN0 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_";
    static final BigInteger B37 = BigInteger.valueOf(37);
    static final String MESSAGE = "HELLO_WORLD\nHELLO_WORLDX\nABCDEFGHIJK0BCDEFGHIJK_ZZZZZZZZZ\nZZZZZZZZZZZZ\n";

    /**
     * Horner evaluation, most significant digit first: "10" gives 1*37 + 0 = 37.
     */
    static BigInteger dec(String s) {
        var n = BigInteger.ZERO;
        for (char c : s.toCharArray()) n = n.multiply(B37).add(BigInteger.valueOf(EN0.indexOf(c)));
        return n;
    }

    /**
     * Inverse of dec by repeated division, prepending each remainder's digit: 38 gives "11". Zero
     * gives the empty string, and leading zeros never appear.
     */
    static String enc(BigInteger n) {
        var s = "";
        for (; n.signum() > 0; n = n.divide(B37)) s = EN0.charAt(n.mod(B37).intValue()) + s;
        return s;
    }

    static Path scratch(String name) throws IOException {
        Path d = Path.of("target", "scratch", name).toAbsolutePath();
        // Reverse order puts children before parents, so each directory is already empty when it
        // is deleted.
        if (Files.exists(d)) try (var w = Files.walk(d)) { w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
        return Files.createDirectories(d);
    }

    /**
     * Starts RSA.<cls> with this JVM's java executable and classpath in dir. stderr is merged into
     * stdout, so one stream carries all output.
     */
    static Process start(Path dir, String cls, String... args) throws IOException {
        var cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "RSA." + cls));
        cmd.addAll(List.of(args));
        return new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
    }

    static String run(Path dir, String cls, String... args) throws Exception {
        var p = start(dir, cls, args);
        // Reading all output before waitFor keeps a child from blocking on a full pipe. The exit
        // code is not checked.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    static List<String> rows(Path file) throws IOException { return Files.readAllLines(file); }

    /** The first n primes below 37^6 counting down, or from 37^5 counting up. */
    static List<BigInteger> primes(boolean down, int n) {
        // The start value itself is never tested; isProbablePrime(50) errs with probability below
        // 2^-100.
        var r = new ArrayList<BigInteger>();
        var x = down ? B37.pow(6) : B37.pow(5);
        while (r.size() < n) {
            x = down ? x.subtract(BigInteger.ONE) : x.add(BigInteger.ONE);
            if (x.isProbablePrime(50)) r.add(x);
        }
        return r;
    }

    @Test
    void primesWritesPAndQFiles() throws Exception {
        Path d = scratch("primes");
        // Arguments are the alphabet, the digit count and how many primes; the output file names
        // carry the first two.
        run(d, "Primes", "EN0", "6", "4");
        assertEquals(primes(true, 4), rows(d.resolve("P-EN0-6.txt")).stream().map(ProgramsTest::dec).toList());
        assertEquals(primes(false, 4), rows(d.resolve("Q-EN0-6.txt")).stream().map(ProgramsTest::dec).toList());
        // Values above 37^5 and below 37^6 take exactly six base-37 digits.
        for (String r : rows(d.resolve("Q-EN0-6.txt"))) assertEquals(6, r.length());
    }

    @Test
    void keysFromJobFilePrimes() throws Exception {
        Path d = scratch("keys");
        Files.writeString(d.resolve("JOB.txt"), "EN0 6 4\n");
        // Without arguments, Primes takes its job from JOB.txt in the working directory.
        run(d, "Primes");
        String out = run(d, "Keys");
        // Keys must consume the job and prime files; its output is shown if the check fails.
        assertFalse(Files.exists(d.resolve("JOB.txt")) || Files.exists(d.resolve("P-EN0-6.txt")) || Files.exists(d.resolve("Q-EN0-6.txt")), out);
        var P = primes(true, 4);
        var Q = primes(false, 4);
        var keys = rows(d.resolve("K-EN0-12.txt"));
        assertFalse(keys.isEmpty(), out);
        for (String row : keys) {
            // Each row is "private public modulus". The modulus must equal P(i)*Q(i) for the same
            // index; the search runs past the list and throws if no pair matches.
            String[] k = row.split(" ");
            var n = dec(k[2]);
            int i = 0;
            while (!n.equals(P.get(i).multiply(Q.get(i)))) i++;
            var phi = P.get(i).subtract(BigInteger.ONE).multiply(Q.get(i).subtract(BigInteger.ONE));
            // d*e ≡ 1 (mod phi) shows the two exponents are inverses for that modulus.
            assertEquals(BigInteger.ONE, dec(k[0]).multiply(dec(k[1])).mod(phi), row);
        }
    }

    /** A key row "private public modulus" for p * q, the first primes below 37^6 and above 37^5. */
    static String[] key() {
        var p = primes(true, 1).get(0);
        var q = primes(false, 1).get(0);
        var phi = p.subtract(BigInteger.ONE).multiply(q.subtract(BigInteger.ONE));
        // The private exponent is 65537's inverse mod phi; modInverse throws if gcd(e, phi) is not
        // 1.
        var e = BigInteger.valueOf(65537);
        return new String[] { enc(e.modInverse(phi)), enc(e), enc(p.multiply(q)) };
    }

    @Test
    void rsaEncryptsAndDecryptsMessageFile() throws Exception {
        Path d = scratch("rsa");
        String[] k = key();
        Files.writeString(d.resolve("KEY-EN0-12.txt"), String.join(" ", k) + "\n");
        Files.writeString(d.resolve("message.txt"), MESSAGE);
        // The first run finds message.txt, writes encrypt.txt and removes the plain file; the
        // second run decrypts encrypt.txt.
        run(d, "RSA_2");
        assertFalse(Files.exists(d.resolve("message.txt")));
        var encrypted = rows(d.resolve("encrypt.txt"));
        // The first row must be HELLO_WORLD read as one base-37 number and raised to e mod n.
        assertEquals(enc(dec("HELLO_WORLD").modPow(dec(k[1]), dec(k[2]))), encrypted.get(0));
        run(d, "RSA_2");
        assertFalse(Files.exists(d.resolve("encrypt.txt")));
        assertEquals(MESSAGE, Files.readString(d.resolve("decrypt.txt")));
    }

    @Test
    void rsaWithheldPrivateKeyOnlyEncrypts() throws Exception {
        Path d = scratch("rsa-public");
        String[] k = key();
        // The private field is written as 0, so only the public half is usable.
        Files.writeString(d.resolve("KEY-EN0-12.txt"), "0 " + k[1] + " " + k[2] + "\n");
        Files.writeString(d.resolve("message.txt"), "HELLO_WORLD\n");
        assertTrue(run(d, "RSA_2").contains(" -> ENCRYPTION ready."));
        String out = run(d, "RSA_2");
        // Decryption is refused, encrypt.txt stays and no decrypt.txt appears.
        assertTrue(out.contains("Sorry, you don't have a right key.\nStop."), out);
        assertTrue(Files.exists(d.resolve("encrypt.txt")));
        assertFalse(Files.exists(d.resolve("decrypt.txt")));
    }

    /** Runs Rnd until it has printed five rows of numbers; gives back all it printed. */
    static String rnd(Path dir) throws Exception {
        // Only lines starting "Random numbers: " count toward the five, but every line is kept.
        // The loop also stops at end of stream, and finally kills Rnd even when an assertion
        // fails.
        var p = start(dir, "Rnd");
        var out = new StringBuilder();
        try (var in = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            int rows = 0;
            for (String l; rows < 5 && (l = in.readLine()) != null; ) {
                out.append(l).append('\n');
                if (l.startsWith("Random numbers: ")) {
                    // Split on single spaces, fields 0 and 1 are the label words and fields 2 and
                    // 3 are the two numbers.
                    String[] n = l.split(" ");
                    assertEquals(26, n[2].length(), l);          // RND: as many digits as MAX
                    assertTrue(n[3].length() <= 25, l);          // rnd: below MAX = 111^25
                    rows++;
                }
            }
        } finally {
            p.destroyForcibly().waitFor();
        }
        return out.toString();
    }

    @Test
    void rndReadsTheDevice() throws Exception {
        Path d = scratch("rnd");
        Path link = d.resolve("TrueRNG");
        // Starts the Python script from stubs/ with the link path; Rnd is pointed at that path
        // only after the script's first line has been read.
        var device = new ProcessBuilder("python3", Path.of("stubs", "truerng.py").toAbsolutePath().toString(), link.toString())
                .redirectErrorStream(true).start();
        try {
            assertTrue(new BufferedReader(new InputStreamReader(device.getInputStream())).readLine().startsWith("TrueRNG stand-in at"));
            Files.writeString(d.resolve("OS-port.txt"), "linux " + link + "\n");
            String out = rnd(d);
            assertFalse(out.contains("An error occurred"), out);
            // The number of pieces minus one is the number of occurrences; limit -1 keeps the
            // trailing empty piece.
            assertEquals(5, out.split("Random numbers: ", -1).length - 1, out);
        } finally {
            device.destroy();
            device.waitFor();
        }
    }

    @Test
    void rndFallsBackWithoutDevice() throws Exception {
        Path d = scratch("rnd-none");
        // A path that does not exist makes Rnd report the device error and keep producing numbers.
        Files.writeString(d.resolve("OS-port.txt"), "linux " + d.resolve("missing") + "\n");
        String out = rnd(d);
        assertTrue(out.contains("An error occurred during HW random number generating, "
                + "therefore next numbers will be generated by SW algorithm only."), out);
        assertEquals(5, out.split("Random numbers: ", -1).length - 1, out);
    }
}
