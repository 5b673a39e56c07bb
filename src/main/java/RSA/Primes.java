/*
 * Generates primes with a given number of digits in a chosen alphabet, writing descending ones to
 * a P- file and ascending ones to a Q- file. producePrimes reads the last row of each file to
 * resume, otherwise starting from the largest and smallest numbers of that length, and runs
 * createPrimesDown and createPrimesUp on two threads that share this object's base and B. Both
 * walks step through odd numbers with a four-step gap pattern that skips multiples of 5, and each
 * candidate goes through isPrime. main takes one job from the arguments and further jobs from
 * JOB.txt.
 */
package RSA;

import big.Big;
import big.FaceBig;


public class Primes {
    String    ABC;
    FaceBig   B  = new Big();
    TextFile  fp, fq;
    private int base;
    
    void setABC( String ABC ) {
        this.ABC = ABC;
        base     = B.setAbc( ABC );
    }
      
    /**
     * Recursive square-and-multiply: a^b mod n is the square of a^(b/2) mod n, times a once more
     * when b is odd; for b = 5 the recursion yields a^2, squares it to a^4 and multiplies by a.
     * Recursion depth grows with the bit length of b, and b = 0 gives "1".
     */
    public String modExp( int base, String a, String b, String n ) {
        if( B.isZero( b ) ) return "1";
        var t = modExp( base, a, B.intPart( B.div( base, b, "2" ) ), n );
        var c = B.modulo( base, B.multi( base,t,t ), n );
        if( B.modulo( base, b, "2" ).equals( "1" ) )  c = B.modulo( base,B.multi( base,c,a ),n );
        return c;
    }
    
    private boolean isPrime( String n ) {
        // Values below one billion, converted into the current base, are handed to B.isPrime
        // instead of the probabilistic test.
        var small = B.changeBase( 10, base, "1000000000" );
        if( B.compare( base, n, small ) == '<' )  return B.isPrime( base, n );
        if( B.parity( base, n ) == "EVEN" )  return false;
        // n-1 is halved until odd, giving s with n-1 = s times a power of 2.
        var s = B.minus( base, n, "1" );
        while( B.isZero( B.modulo( base, s, "2" ) ) )  s = B.intPart( B.div( base, s, "2" ) );
        // One random witness per digit of n, so longer numbers get more rounds.
        int iterations = n.length();
            for( int i = 0; i < iterations; i++ ) {
                var a = B.rnd( base, n );
                var t = s;
                var m = modExp( base, a, t, n );
                // m is squared and t doubled until m reaches 1 or n-1 or t reaches n-1; ending
                // away from n-1 with an even t means the witness proved n composite.
                while( B.compare( base, t    , B.minus( base,n,"1" ) ) != '=' && 
                       B.compare( base, m    , "1" )                   != '=' && 
                       B.compare( base, m    , B.minus( base,n,"1" ) ) != '=' ) {
                       
                    m = B.modulo( base, B.multi( base,m,m ), n );
                    t = B.multi ( base, t, "2" );
                    
            }
            if( B.compare( base, m, B.minus( base,n,"1" ) ) != '=' && B.isZero( B.modulo( base, t, "2" ) ) )  return false;
        }
        return true;
    }
    
    private boolean createPrimesUp( String R, int N ) {
        // D holds the gaps between successive candidates; three gaps of 2 and one of 4 add up to
        // 10, so the cycle repeats every ten and jumps over one odd multiple of 5.
        var D = new String[]{ "2", "2", "2", "2" };
        R = B.plus( base, R, "1" );
        if( B.parity( base,R ) == "EVEN" )  R = B.plus( base,R,"1" );
        var R0 = R;
        var find = false;
        // The first odd numbers from R are scanned for a multiple of 5; if R+2 is one, D[0]
        // becomes 4 and the walk goes R, R+4, R+6, R+8, R+10, R+14, skipping R+2 and R+12.
        for( int i = 0; i < 5; i++ ) {
            if( !find && B.isZero( B.modulo( base, R, "5" ) ) ) {
                find = true;
                if( i == 0 )  D[ 3 ] = "4"; else D[ i - 1 ] = "4"; 
                i = 5;
            }
            R = B.plus( base,R,"2" );
        }
        int  i = 0;
        while( N > 0 ) {
            if( isPrime( R0 ) ) {  
                // A failed append stops the walk and reports failure to producePrimes.
                if( !fq.appendRow( R0 ) )  return false;
                N--;
            }
            R0 = B.plus( base,R0,D[ i ] );
            if( i < 3 )  i++; else i = 0;
        } 
        return true;
    }
    
    private boolean createPrimesDown( String R, int N ) {
        var D = new String[]{ "2", "2", "2", "2" };
        R = B.minus( base, R, "1" );
        if( B.parity( base,R ) == "EVEN" )  R = B.minus( base,R,"1" );
        var R0 = R;
        var find = false;
        // Mirror of the upward scan: if R-2 is a multiple of 5, D[3] becomes 4 and the walk goes
        // R, R-4, R-6, R-8, R-10, R-14.
        for( int i = 3; i >= 0; i-- ) {
            if( !find && B.isZero( B.modulo( base, R, "5" ) ) ) {
                find = true;
                 if( i == 3 )  D[ 0 ] = "4"; else D[ i + 1 ] = "4";
                i = -1;
            }
            R = B.minus( base,R,"2" );
        }
        int  i = 3;
        while( N > 0 ) {
            if( isPrime( R0 ) ) {
                if( !fp.appendRow( R0 ) )  return false;
                N--;
            }
            R0 = B.minus( base,R0,D[ i ] );
            if( i > 0 )  i--; else i = 3;
        } 
        return true;
    }
    
    public void producePrimes( int length, int N ) {
        var    Ru = "1";
        var    Rd = "";
        char   c  = B.i2c( base - 1 );
System.out.println("Current directory: " + System.getProperty("user.dir") );
        var fn = ABC + "-" + Integer.toString( length ) + ".txt";
        var FP = "P-" + fn;
        var FQ = "Q-" + fn;
        fp     = new TextFile( FP, false );
        fq     = new TextFile( FQ, false );
        var Rd1 = fp.lastRow();
        var Ru1 = fq.lastRow();
        // Resuming from the last written row lets a later run continue a file; each walk first
        // moves one step and then to an odd number, so it starts just past that value.
        if( Rd1 == null ) for( int i = 0; i < length; i++ )     Rd += c;
        else                                                    Rd = Rd1;
        if( Ru1 == null ) for( int i = 1; i < length; i++ )     Ru += "0";
        else                                                    Ru = Ru1;
        fp.fileClose();
        fq.fileClose();
        // Rd and Ru are reassigned above, so these final copies are what the anonymous Thread
        // classes can capture.
        final var RD = Rd;
        final var RU = Ru;
        var t1  = new Thread() {
            @Override public void run() {  
                fp = new TextFile( FP, true );
                System.out.println( "Writing to file: " + FP );
                if( !createPrimesDown( RD, N ) )  System.out.println( "An error occurred!" );
                fp.fileClose();
            }
        };
        var t2 = new Thread() {
            @Override public void run() {  
                fq = new TextFile( FQ, true );
                System.out.println( "Writing to file: " + FQ );
                if( !createPrimesUp( RU, N ) )  System.out.println( "An error occurred!" );
                fq.fileClose();
            }
        };
        // The P and Q walks run at the same time, each through its own TextFile field, and
        // producePrimes returns only once both threads have ended.
        t1.start();
        t2.start();
        while( t1.isAlive() || t2.isAlive() )  {  };
    }
    
    public static void main( String[] args ) {
    String jName = "JOB.txt";
    var pr = new Primes();
    var runned=false;
        System.out.println("PRIMES GENERATOR");
        if( args.length == 3 ) {
           pr.setABC( args[ 0 ] );
           pr.producePrimes( Integer.parseInt( args[ 1 ] ), Integer.parseInt( args[ 2 ] ) );
           runned=true;
        }
        // JOB.txt rows hold ABC, length and count separated by single spaces and are taken with
        // cutRow until it returns null.
        if( TextFile.fileExists( jName ) ) {
            var j = new TextFile( jName , false );
            var row = j.cutRow();
            while( row != null ) {
                String[] p = row.split( " " );
                pr.setABC( p[ 0 ] );
                pr.producePrimes(  Integer.parseInt( p[ 1 ] ), Integer.parseInt( p[ 2 ] ) );
                row = j.cutRow();
            }
           runned=true;
        }
        if( !runned ) {
            System.out.println( "I am expecting 3 command line parameters or the " + jName + " file with 3 parameters per row." );
            System.out.println( "The parameters are: ABC LENGTH NUMBER." );
            System.out.println( "Where: ABC is a shortcut to a numalphabet (see doc on www.java-big.info)," );
            System.out.println( "       LENGTH is numbers of characters in a prime," );
            System.out.println( "       NUMBER is amount of generated primes." );
            System.out.println( "The Parameters at the " + jName +" must be separated with one space only." );
        } else {  System.out.printf( "\nYou can continue with the Keys utility now." ); }
    }
}
