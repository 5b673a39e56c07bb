/*
 * Runs demos on one Big set up once in the constructor, with fulfill building long one-character
 * strings as operands. main calls demo1, demo2 and demo3 in that order. Each demo catches Error,
 * so running out of memory ends that demo quietly and the next one still runs.
 */
package testBig;

import big.Big;
import big.FaceBig;

public class TestX {
 
 public FaceBig  test  =  new Big();
 
 public TestX() {
  test.setAbc("Xx0");
 }

 // Repeats C to length sp; with sp == 0 the string grows until memory runs out.
 public String fulfill(final char C, int sp) {
  if( sp < 0 ) return "";
  String S = ""+C;
  try {
   // Doubling reaches sp in few steps: sp = 1000 goes 1, 2, 4 … 1024 and is cut back to 1000
   // below. With sp == 0 the loop stops only when an Error is thrown.
   while( S.length() < sp ||  sp == 0 ) { S+=S; }
  } catch(Error e) { }
  int m = S.length();
  // Entered only when doubling stopped short of the target, as with sp == 0. It appends chunks of
  // m - 1 chars, and halves m after each failure so that smaller chunks can still use the memory
  // left.
  if( S.length() < sp ||  sp == 0 ) do {
   try { while( S.length() < sp|| sp == 0)  { S+=S.substring(1,m); }
   } catch(Error e) { }
   m /= 2;
  } while(m>1);
  if( S.length() > sp && sp > 0 ) S = S.substring(0,sp);
  return S;
 }
 
 public void demo1(int Max, int x) {
  String[] A = new String[Max]; 
  try {
  System.out.println("Top ten numbers:");
  // Each call with 0 claims whatever memory is still free while the earlier strings stay held in
  // A, so later strings get only what the earlier ones left. Each length is printed as the
  // exponent.
  for(int i=0; i<Max; i++) { A[i] = fulfill((test.i2c(x-1)),0);
  if(i==0) System.out.printf(
   "The biggest number, what you can use on this computer, is %d^%d-1.\n",
   x, A[i].length() );
  else System.out.printf(
   "The %2d. big number, what you can use on this computer, is %d^%d-1.\n",
   i+1, x, A[i].length() );
  }
  System.out.println(">>> Unfortunately, those numbers is impossible to print off"
                     +" easily.");
  } catch(Error e) { }
 }
  
 public void demo2() {
  try {
  System.out.println("\nCalculation with big numbers:");  
  String S1, S2, S3;
  S1 = fulfill('A',1000);
  S2 = fulfill('1',1000);
  System.out.printf("S1 = %s\n",S1);
  System.out.printf("S2 = %s\n",S2);
  S3 = test.plus(0x10,S1,S2);
  System.out.printf("S1 + S2 = %s\nThe result has %d chars.\n",S3,S3.length());
  S1 = fulfill('A',50); S2 = fulfill('B',50);
  System.out.printf("S1 = %s\n",S1);
  System.out.printf("S2 = %s\n",S2);
  S3 = test.multi(0x10,S1,S2);
  System.out.printf("S1 * S2 = %s\nThe result has %d chars.\n",S3,S3.length());
  S1 = fulfill('C',100); S2 = fulfill('6',100);
  System.out.printf("S1 = %s\n",S1);
  System.out.printf("S2 = %s\n",S2);
  S3 = test.div(0x10,S1,S2);
  System.out.printf("S1 : S2 = %s\nThe result has %d chars.\n",S3,S3.length());
  } catch(Error e) { }
 }

 public void demo3() {
  final int Max = 111;
  try {
   System.out.println("\nCalculation in different systems:");  
   String S0 = fulfill('A',250); String[] A = new String[Max]; int i;
   for(i=2; i<Max; i++) { A[i]=test.changeBase(16,i,S0); 
   System.out.println(A[i]);  }
   long[] T = new long[Max]; 
   for(i=2; i<Max; i++) {
    long t = System.nanoTime();
    A[i] = test.plus( i, A[i], A[i] );
    // Only this chain is timed: A[i] is added to itself, divided by changeBase(10,i,"2"),
    // multiplied by itself and passed to sqrt. The nanoseconds are kept in T[i] and printed as
    // seconds below.
    A[i] = test.div( i, A[i], test.changeBase(10,i,"2") );
    A[i] = test.multi( i, A[i], A[i] );
    A[i] = test.sqrt( i, A[i], 0 );
    T[i] = System.nanoTime() - t;
    System.out.println(i + " " + A[i]); 
   }
   for(i=2; i<Max; i++) { 
    System.out.printf( "%3d ... %8.5f sec.\n",i, (T[i]) / 1000000000. ); 
   }
   System.out.println("Thats mean: computation runs more quickly in higher"
                        + " numerical system!" );
   System.out.println("The other graphical comparsion is on the web page "
                        + "www.numbers-demo.example");
  } catch(Error e) { }
 }  
  
  
 public static void main(final String... z) {
  System.out.println("THE BIG NUMBERS DEMO\n");
  System.out.println(
    "Do not use mouse or keyboard until this demo is complete!\n");
  TestX X = new TestX();
  X.demo1(10,110);
  X.demo2();
  X.demo3();
  System.out.printf("-- The End --");  
 }
  
 
}
