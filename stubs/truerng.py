#!/usr/bin/env python3
# Stand-in for the TrueRNG device (USB hardware that streams random bytes over a serial port).
# It opens a pseudo-terminal, links its device at the path given as argument and writes random
# bytes to it until stopped. Point RSA.Rnd at it with a row "linux <that path>" in OS-port.txt.
import os, pty, signal, sys, tty

link = sys.argv[1] if len(sys.argv) > 1 else "TrueRNG"
master, slave = pty.openpty()
tty.setraw(slave)
if os.path.lexists(link):
    os.remove(link)
os.symlink(os.ttyname(slave), link)
print("TrueRNG stand-in at " + link, flush=True)
signal.signal(signal.SIGTERM, lambda *a: sys.exit(0))
try:
    while True:
        os.write(master, os.urandom(64))
except KeyboardInterrupt:
    pass
finally:
    os.remove(link)
