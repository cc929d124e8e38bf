/*
 * Forwards every write to a wrapped output stream but ignores close, so code that closes this
 * wrapper leaves the underlying stream open.
 */
package de.daltalix.documents.helper;

import java.io.IOException;
import java.io.OutputStream;

public class NonClosingStream extends OutputStream {
	private OutputStream os;

	public NonClosingStream(OutputStream os) {
		this.os = os;
	}

	@Override
	public void write(int b) throws IOException {
		os.write(b);
	}
	
	@Override
	public void write(byte[] b, int o, int l) throws IOException {
		os.write(b, o, l);
	}
	
	@Override
	public void close() throws IOException {
		// do not close
	}
}
