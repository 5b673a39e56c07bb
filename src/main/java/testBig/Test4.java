/*
 * Prints three tables that pair each base j from 2 to MAX with each value i from 0 to MAX: the
 * cell is what X.changeBase returns for the decimal string of i, then X.parity and then X.isPrime
 * applied to that string with base j. It then tests a 23-digit decimal and two ranges of odd
 * decimals with isPrime, printing each hit, and ends with the elapsed time.
 */
package testBig;

import big.Big;
import big.FaceBig;

public class Test4 {
 public static void main(final String[] z) {

  long startTime = System.nanoTime();
  FaceBig  X  =  new Big();
  X.setAbc("Xx0");
  final int MAX=X.abcLength();
  
  System.out.println( "NUMBERS GENERATING WITH THE BASES FROM 2 TO "
                             + Integer.toString(MAX)
                             + ", PARITY & PRIMALITY CHECK:\n");
  
  int i,j;
  String R0 = "   ";
  String R1 = "---";
  // Header cells are eight wide to match the "%7s " cells below (seven plus a space), and R1 adds
  // eight dashes per column.
  for(j=0;j<=MAX;j++){ R0 += String.format("%8d",j); R1 += "--------"; }
  System.out.printf("%s\n",R0);
  System.out.printf("%s\n",R1);
  for(j=2;j<=MAX;j++) {
   System.out.printf("%3d:",j);
    for(i=0; i<=MAX; i++) System.out.printf("%7s ",
                                   X.changeBase(10,j,Integer.toString(i)) );
   System.out.printf("\n");
  }
  System.out.printf("\n");

  System.out.printf("%s\n",R0);
  System.out.printf("%s\n",R1);
  for(j=2;j<=MAX;j++) {
   System.out.printf("%3d:",j);
   for(i=0; i<=MAX; i++) 
    System.out.printf("%7s ",X.parity(j,X.changeBase(10,j,Integer.toString(i))));
   System.out.printf("\n");
  }
  System.out.printf("\n");

  System.out.printf("%s\n",R0);
  System.out.printf("%s\n",R1);
  for(j=2;j<=MAX;j++) {
   System.out.printf("%3d:",j);
   for(i=0; i<=MAX; i++) 
    System.out.printf("%7s ",X.isPrime(j,X.changeBase(10,j,Integer.toString(i))));
   System.out.printf("\n");
  }
  if(X.isPrime(10,"99999999999999999999997")) System.out.printf("YES!\n");

  System.out.printf("\n");

  System.out.printf("Is there any prime between "+
                    "1000000003 and 1000000037?\n");
  for(i=1000000003;i<=1000000037;i++) {
   // Even values are skipped, so only odd candidates reach isPrime.
   if(i%2==0) continue;
   if(X.isPrime(10,Integer.toString(i))) System.out.printf("%7d\n",i);
  }

  System.out.printf(
   "\nIs there any prime between 999999999957 and 999999999990?\n"
  );
  // Twelve-digit values do not fit in an int, so they are built as strings from the nine-digit
  // prefix plus the three digits of i; for example 957 gives 999999999957.
  for(i=957;i<=990;i++) {
   if(i%2==0) continue;
   if(X.isPrime(10,"999999999"+Integer.toString(i)))
                   System.out.printf("%s\n","999999999"+Integer.toString(i));
  }
  
  System.out.printf("-- The End --");
  System.out.printf("\n");
  System.out.printf(">> Total Duration = %4.1f sec.\n",
                                          (System.nanoTime()-startTime)/1e9);
 }
}
