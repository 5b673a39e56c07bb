/*
 * Encrypts and decrypts text files block by block with an RSA key loaded from a KEY- file, or with
 * a key passed in through setKey. main looks for encrypt.txt and decrypts it into decrypt.txt,
 * then for message.txt and encrypts it into encrypt.txt, both through fileAction. fileAction
 * builds an instance whose findKey sets the alphabet, block length and key fields and the readyC
 * and readyD flags that gate each direction. Modular exponentiation comes from the Primes instance
 * created in setABC.
 */
package RSA;

import big.Big;
import big.FaceBig;

public class RSA_2 {
    FaceBig B             = new Big();
    Primes  P;
    /**
     * Index i-1 names the source file and index i the result file, for action 1 (encrypt) and 2
     * (decrypt).
     */
    static String[] action = { "message", "encrypt", "decrypt"  };
    private int base;
    private int length;
    private String modulus;
    private String privateKey = null;
    private String publicKey = null;
    boolean readyC = false;
    boolean readyD = false;
    
    void setABC( String ABC ) {
        base = B.setAbc( ABC );
        P    = new Primes();
        P.setABC( ABC );
    }
    
    public void setKey( String[] Keys ) {
        base       = Integer.parseInt( Keys[ 0 ] );
        length     = Integer.parseInt( Keys[ 1 ] );
        privateKey = Keys[ 2 ];
        publicKey  = Keys[ 3 ];
        modulus    = Keys[ 4 ];
    }
    
    /**
     * "0", a single space and the empty string all count as a missing key part.
     */
    private boolean isValid( String val ) {
        if( val.equals( "0" ) || val.equals( " " ) || val.isEmpty() || val == null ) return false;
        return true;
    }
    
    public boolean findKey() {
        var tf =  TextFile.dir();
        for( var it = tf.iterator(); it.hasNext(); ) {
            var fileName = it.next();
            if( !(fileName.startsWith( "KEY-" ) && fileName.endsWith( ".txt" )) ) it.remove();
        }
        for( var it = tf.iterator(); it.hasNext(); ) {
           try {
                var name = it.next();
                // KEY-<3 chars>-<n>.txt gives the alphabet from characters 4 to 6 and the block
                // length n; only the first row is read, as private key, public key and modulus
                // separated by spaces.
                setABC( name.substring( 4, 7 ) );
                length =  Integer.parseInt( name.substring( 8, name.indexOf( "." ) ) );
                var K = new TextFile( name, false );
                var row = K.nextRow();
                K.fileClose();
                String[] p = row.split(" ");
                privateKey = p[ 0 ];
                publicKey  = p[ 1 ];
                modulus    = p[ 2 ];
                System.out.printf( "The %s file has been found. \n", name );
                if( isValid( publicKey )  && isValid( modulus ) ) { System.out.println( " -> ENCRYPTION ready." ); readyC = true; }
                if( isValid( privateKey ) && isValid( modulus ) ) { readyD = true; System.out.println( " -> DECRYPTION ready." ); }
                // Returns on the first KEY- file that parses; any exception moves on to the next
                // file.
                return true;
           } catch( Exception erKey ) {
            }
        }
        System.out.println( "Error: KEY file is missing in the current directory: " + System.getProperty( "user.dir" ) );
        return false;
    }
    
    public String encrypt( String message ) {
        String piece      = "";
        String encrypted  = "";
        // Plain blocks are length-1 characters and each encrypted block is left-padded with "0" to
        // length characters; with length 4, a 7-character message gives two padded 4-character
        // blocks of 3 characters each, then the last character encrypted unpadded.
        while( message.length() >= length ) {
            piece     = message.substring( 0, length - 1 );
            message   = message.substring( length - 1 );
            piece     = P.modExp( base, piece, publicKey, modulus );
            while( piece.length() < length )       piece = "0" + piece;
            encrypted = encrypted + piece;
        }
        if( !message.isEmpty() )  encrypted = encrypted + P.modExp( base, message, publicKey, modulus );
        return encrypted;
    }
    
    public String decrypt( String encrypted ) {
        String piece  = "";
        String message = "";
        // Reverses encrypt: each full block of length characters loses its leading zeros, is
        // decrypted and padded back to length-1 characters; whatever remains at length or less is
        // decrypted as the unpadded tail.
        while( encrypted.length() > length ) {
             piece = encrypted.substring( 0, length );
             while ( piece.startsWith("0")) piece = piece.substring(1);
            encrypted = encrypted.substring( length );
            piece     = P.modExp( base, piece, privateKey, modulus );
            while( piece.length() < length - 1 )   piece = "0" + piece;
            message  += piece;
        }
        if( encrypted.length() > 0 ){ message  += P.modExp( base, encrypted, privateKey, modulus );}
        return message;
    }
    
    static boolean fileAction( int i ) {
        RSA_2 rsa = new RSA_2();
        if( !rsa.findKey() )                              return false; 
        // Decryption needs readyD and encryption needs readyC.
        if( i == 2 && !rsa.readyD || i == 1 && !rsa.readyC ){ System.out.println( "Sorry, you don't have a right key." ); return false; } 
        var source = new TextFile( action[ i - 1 ] + ".txt", false );
        var result = new TextFile( action[ i ] + ".txt", true );
        System.out.println( "The" + " " + source.fileName + " file has been found." );
        System.out.println( " -> " + action[ i ] + "ing now..." );
        var s = source.nextRow();
        if( i == 1 ){
            rsa.encrypt( "" );
        }
        while( s != null ) {
            String r;
            switch( i ) {
                case 1  : r = rsa.encrypt( s ); break;
                default : r = rsa.decrypt( s );
            }
            result.appendRow( r );
            s = source.nextRow();
        }
        source.fileClose();
        // The source file is deleted once every row has been written to the result.
        source.fileDelete();
        result.fileClose();
        System.out.println( "\nCheck the" + " " + result.fileName + " file!" );
        return true;
    }
    
    
    public static void main( String[] args ) {
    var did = false;
        System.out.println( "RSA" );
        // i runs 2 then 1, so an existing encrypt.txt is decrypted before message.txt is
        // encrypted; any failed action ends main at once.
        for( int i = 2;  i > 0;  i-- ) 
            if( TextFile.fileExists( action[ i - 1 ] + ".txt" ) ) {
                if( fileAction( i ) )  did = true; else { System.out.println( "Stop." ); return; }
            }
        if( !did )  System.out.println( "Nothing to do." );       
    }
}
