/*
 * Abstract skeleton for stream transcoders: transcode reads a length for each round, splits it
 * into chunks of at most getBlockSize bytes and passes each chunk to processBlock. It calls
 * onStart first, onBlockEnd after each round and onError at the end. Subclasses override these
 * hooks, and the loop stops only when an IOException is thrown inside it.
 */
package com.cmic.sso.sdk.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class AbstractCodec {

	protected abstract int getBlockSize();

	protected abstract int getDefaultLength();

	/**
	 * Returns -1 if the stream ends before any byte, the count read if it ends partway, and
	 * otherwise len.
	 */
	protected int readFully(InputStream in, byte[] buf, int off, int len) throws IOException {
		for (int i = 0; i < len; ++i) {
			int b = in.read();
			if (b == -1) {
				return i == 0 ? -1 : i;
			}
			buf[i + off] = (byte) b;
		}
		return len;
	}

	protected void onStart(PushbackInputStream in, OutputStream out) {
	}

	// Blocks are processed until processBlock signals the end with an IOException
	public void transcode(InputStream source, OutputStream dst) {
		PushbackInputStream in = new PushbackInputStream(source);
		onStart(in, dst);
		while (true) {
			try {
				int thisBlockLen = readLength(in, dst);
				int r = 0;
				// Example with block size 3 and length 7: full blocks at r=0 and r=3, then r=6
				// leaves a last chunk of 1. With length 6 the loop stops at r=3 and the equality
				// branch sends the final full block.
				while (r + getBlockSize() < thisBlockLen) {
					processBlock(in, dst, getBlockSize());
					r = r + getBlockSize();
				}
				if (r + getBlockSize() == thisBlockLen) {
					processBlock(in, dst, getBlockSize());
				} else {
					processBlock(in, dst, thisBlockLen - r);
				}
				onBlockEnd(in, dst);
			} catch (IOException e) {
				break;
			}
		}
		// Runs once the loop has ended by an exception, which is its only exit.
		onError(in, dst);
	}

	protected int readLength(PushbackInputStream in, OutputStream out) {
		return getDefaultLength();
	}

	protected void processBlock(PushbackInputStream in, OutputStream out, int blockLen) throws IOException {
		throw new IOException();
	}

	protected void onBlockEnd(PushbackInputStream in, OutputStream out) {
	}

	protected void onError(PushbackInputStream in, OutputStream out) {
	}

	public byte[] encode(String source) {
		byte[] src = new byte[source.length()];
		// This deprecated String.getBytes overload copies only the low 8 bits of each char, one
		// byte per char.
		source.getBytes(0, source.length(), src, 0);
		ByteArrayInputStream in = new ByteArrayInputStream(src);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		transcode(in, out);
		return out.toByteArray();
	}

}
