/*
 * Wraps one jSerialComm port: setPort opens it with the given line settings and a read timeout,
 * and readPort then reads exactly n bytes or throws, so setPort must be called first.
 */
package RSA;

import com.fazecast.jSerialComm.SerialPort;

public class Serial {
    private SerialPort port;
    
    // A port that is missing or can't be opened leaves port null; readPort then throws.
    public void setPort( String name, int baudRate, int dataBits, int stopBits, int parity ) {
        try {
            port = SerialPort.getCommPort( name );
            port.setComPortParameters( baudRate, dataBits, stopBits, parity );
            // Blocking reads wait up to 2000 ms; a read that times out returns fewer than n bytes,
            // which readPort treats as failure.
            port.setComPortTimeouts( SerialPort.TIMEOUT_READ_BLOCKING, 2000, 0 );
            if( !port.openPort() ) port = null;
        } catch( Exception ErPort ) { port = null; }
    }
    
    public byte[] readPort( int n ) {
        var b = new byte[ n ];
        if( port == null || port.readBytes( b, n ) != n )
            throw new IllegalStateException( "No " + n + " bytes from the serial port." );
        return b;
    }
}
