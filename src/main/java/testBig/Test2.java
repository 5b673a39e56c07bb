package testBig;

import big.Big;
import big.FaceBig;

public class Test2 {

    // Parse base from human-readable number format.
    public static int getBase(String cn) {
        FaceBig Test = new Big();
        // Adds back the 1 that setNumber takes away; a leading i2c(15) written by setNumber(16,
        // ...) reads back as 16. An empty cn throws StringIndexOutOfBoundsException.
        return Test.c2i(cn.charAt(0)) + 1;
    } // getBase

    // Parse number from human-readable number format.
    public static String getNumber(String cn) {
        // Needs at least two characters. Only '+' is stripped; a '-' stays as part of the returned
        // number.
        if (cn.charAt(1) == '+') {
            return cn.substring(2);        // Remove base-1 and sign chars.
        } else {
            return cn.substring(1);        // Remove base-1 char.
        }
    } // getNumber

    // Set base and number to human-readable number format.
    public static String setNumber(int base, String s) {
        String c;
        FaceBig Test = new Big();
        // A '+' is written only for non-negative numbers, because getNumber removes it and a '-'
        // must stay with the digits.
        c = Test.signum(s) == '-' ? "" : "+";
        return Test.i2c(base - 1) + c + s;     // Join base-1 a sign chars.
    } // setNumber

    // Sum numbers in human-readable format with bases from 2 to 36.
    public static String suma(String... scitanec) {
        FaceBig Test = new Big();
        // With no arguments the loop never runs and setNumber receives base 0 with "0".
        int pocetScitancu = scitanec.length;
        int xBas, resBas = 0;
        String xNum, resNum = "0";
        for (int i = 0; i < pocetScitancu; i++) {
            xBas = getBase(scitanec[i]);         // Parse x number base.
            xNum = getNumber(scitanec[i]);        // Parse x number.
            if (i == 0) {                      // The first number is pointer.
                resBas = xBas;                   // Set result number base.
                resNum = xNum;                   // Set result number.
            } else {
                // Conversion only ever goes toward the larger base, so the result ends in the
                // largest base seen; bases 2, 10 and 16 give a base-16 sum.
                if (resBas < xBas) {               // I need to convert result to bigger.
                    resNum = Test.changeBase(resBas, xBas, resNum);
                    resBas = xBas;                 //   base.
                }
                // At most one of these two branches runs; afterwards xBas equals resBas, so plus
                // gets one common base.
                if (resBas > xBas) {               // I need to convert x-number to bigger.
                    xNum = Test.changeBase(xBas, resBas, xNum);
                    xBas = resBas;                 //   base.
                }
                resNum = Test.plus(xBas, resNum, xNum); // Add two numbers.
            } // if
        } // for i
        return setNumber(resBas, resNum);         // Join base and result number.
    } // suma

    public static void main(String args[]) {
        long start0;
        start0 = System.nanoTime();
        System.out.println("CALCULATION WITH DIFFERENT BASE:");
        String s0, s1, s2, sx;
        // Numbers with different base.
        s0 = setNumber(2, "1011001010+11011/1010101");
        s1 = setNumber(10, "-9876543210123456789");
        s2 = setNumber(16, "ABCDEF0980,0EFA");
        sx = suma(s0, s1, s2);
        System.out.printf("%36s(%d)\n%36s(%d)\n%36s(%d)\n----------------------------------------\nSUM: %s(%d)\n",
                getNumber(s0), getBase(s0),
                getNumber(s1), getBase(s1),
                getNumber(s2), getBase(s2),
                getNumber(sx), getBase(sx));
        System.out.printf("\nEnglish note: Comparison with the java.math library is not possible, because Oracle can't do this calculations.\n");
        System.out.printf("Czech note: Srovnání s knihovnou java.math není možné, protože Oracle takové výpočty neumí.\n");

        System.out.printf("-- The End --");
        System.out.printf("\n>> Total Duration = %4.1f sec.\n", (System.nanoTime() - start0) / 1e9);
    } // main

} // Test2
