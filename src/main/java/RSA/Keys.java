/*
 * Turns pairs of primes read from matching P- and Q- text files into RSA key triples and appends
 * the ones that pass round-trip tests to a K- file. main repeatedly calls checkFiles, which finds
 * a P- file with a matching Q- file and sets the alphabet and key length from its name, and then
 * genKeys, which walks both files row by row. For each pair, createKeys fills the shared p, q,
 * modulus and key fields, and an RSA_2 instance loaded with them encrypts and decrypts random
 * messages. setABC must run before any arithmetic, since it fixes base, R and rsa.
 */
package RSA;

import big.Big;
import big.FaceBig;


public class Keys {
    
    String      ABC;
    /**
     * All arithmetic goes through B on numbers held as strings of the alphabet's digits, with base
     * passed explicitly on each call.
     */
    FaceBig     B           = new Big();
    Rnd         R;
    RSA_2       rsa;
    private int base;
    private int length;
    private String    privateKey;
    private String    publicKey;
    private String modulus;
    private String p;
    private String q;
    boolean success = false;
    
    void setABC( String ABC ) {
        this.ABC  = ABC;
        base      = B.setAbc( ABC );
        R         = new Rnd( ABC );
        rsa       = new RSA_2( );
        rsa.setABC( ABC ); 
    }
    
    private void createKeys() {
        // phi is (p-1)(q-1); candidate public keys are drawn below a number of length top digits
        // and redrawn until gcd(phi, key) is 1, so the modular inverse taken afterwards exists.
        var phi = B.multi( base, B.minus( base,p,"1" ), B.minus( base,q,"1" ) );
        modulus = B.multi( base, p, q );
        do publicKey = R.rnd( base, createMax( length ) );
        while( !B.gcd( base, phi, publicKey ).equals( "1" ) );
        privateKey = B.modInv( base, publicKey, phi );
    }
    
    /**
     * A round trip passes only when decryption restores the message and the ciphertext differs
     * from it.
     */
    private boolean check( String m0, String mX, String m1 ) {
        System.out.printf( "  %s -> %s -> %s\n", m0, mX, m1 );
        if( !m1.equals( m0 ) )            return false;
        if(  mX.equals( m0 ) )            return false;
        return true;
    }
    
    private String createMax( int n ) {
        char   c = B.i2c( base - 1 );
        String M = "";
        for( int i = 1; i <= n; i++ )    M += c;
        return M;
    }
    
    public void genKeys()  {
        var Keys1 = new String[]{ "", "", "", "", "" };
        // P and Q files are named by the prime length, half the key length, while the K file is
        // named by the full key length.
        var name = ABC + "-" + Integer.toString( length / 2 ) + ".txt";
        var P    = new TextFile( "P-" + name, false );
        var Q    = new TextFile( "Q-" + name, false );
        var K    = new TextFile( "K-" + ABC + "-" + Integer.toString( length ) + ".txt", true );
        System.out.printf( "\n%s  &  %s  =>  %s\n", P.fileName, Q.fileName, K.fileName );    
        while( true ) {                                       
            p = P.cutRow();
            q = Q.cutRow();
            if( p == null || q == null ) break;
            // Pairs whose difference is not larger than the square root of their product are
            // skipped without building keys.
            if( B.compare( base,B.abs( B.minus( base,p,q ) ),B.sqrt( base,B.multi( base, p, q ),0 ) )=='>' ) {
                
                createKeys();
                Keys1[0]   = Integer.toString( base );
                Keys1[1]   = Integer.toString( length );
                Keys1[2]   = privateKey;
                Keys1[3]   = publicKey;
                Keys1[4]   = modulus;
                rsa.setKey( Keys1 );
              
                // The first test uses a message bounded by length-1 top digits, a single block for
                // encrypt, and also requires the private key to be exactly length-1 characters;
                // the second allows up to 2*length+3 digits, spanning several blocks.
                var mess0 = R.rnd( base, createMax( length - 1 ) );
                var messX = rsa.encrypt( mess0 );
                var mess1 = rsa.decrypt( messX );
                if( check( mess0, messX, mess1 )    && Keys1[2].length() == length - 1 ) {
                    mess0 = R.rnd( base, createMax( 2 * length + 3 ) );
                    messX = rsa.encrypt( mess0 );
                    mess1 = rsa.decrypt( messX );
                    if( check( mess0, messX, mess1 ) ) {
                        K.appendRow( privateKey + " " + publicKey + " " + modulus );
                        success = true;
                    }
                }
            }
        }
        P.fileClose();
        Q.fileClose();
        K.fileClose();
    }
    
    public boolean checkFiles() {
        var tf =  TextFile.dir();
        for( var it = tf.iterator(); it.hasNext(); ) {
            var fileName = it.next();
            if( !(fileName.startsWith( "P-" ) && fileName.endsWith( ".txt" )) ) it.remove();
        }
        // Names are parsed by position: P-<3 chars>-<n>.txt gives ABC from characters 2 to 4 and
        // key length 2n, so P-abc-64.txt yields length 128; names that fail to parse are skipped
        // by the empty catch.
        for( var it = tf.iterator(); it.hasNext(); ) {
           try {
               var name = it.next();
               ABC      = name.substring( 2,5 );
               setABC( ABC );
               length   = Integer.parseInt( name.substring( 6,name.indexOf( "." ) ) );
               length   = 2 * length;
               if( TextFile.fileExists( "Q-" + ABC + "-" + Integer.toString( length / 2 ) + ".txt" ) ) return true;
           }
           catch( Exception erTF ) { }
        }
        return false;
    }
   
    public static void main( String[]   args ) {
        System.out.println("KEYS GENERATOR");
        System.out.println("Current directory: " + System.getProperty("user.dir") );
        var K = new Keys();   
        while( K.checkFiles() )    K.genKeys();
        if( K.success )    System.out.println( "\nNow You can prepair the public and private keys and continue with RSA utility." );
        else               System.out.println( "\nYou should run the Keys or the Primes generator again, until you get a key." );
    }
    
}
