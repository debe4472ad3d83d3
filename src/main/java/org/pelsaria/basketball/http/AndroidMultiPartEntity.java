/*
 * Writes a multipart HTTP body while reporting how many bytes have gone out. writeTo wraps the
 * target stream in a CountingOutputStream, which forwards each write and then calls the
 * ProgressListener with the running byte total. Only the four-argument constructor sets a
 * listener, so bodies built with the other constructors are counted without any callback.
 */
package org.pelsaria.basketball.http;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

/**
 * data转换监听。
 * 
 */
public class AndroidMultiPartEntity extends MultipartEntity {

	private ProgressListener listener;

	public AndroidMultiPartEntity(final HttpMultipartMode mode) {
		super(mode);
	}

	public AndroidMultiPartEntity(HttpMultipartMode mode, final String boundary, final Charset charset, ProgressListener listener) {
		super(mode, boundary, charset);
		this.listener = listener;
	}

	public AndroidMultiPartEntity() {
		super();
	}

	public void writeCounted(OutputStream outstream) throws IOException {
		super.writeTo(new CountingOutputStream(outstream, this.listener));
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		writeCounted(outstream);
	}

	public static class CountingOutputStream extends FilterOutputStream {

		/**
		 * Running total for this stream only. Each writeTo call makes a fresh stream, so writing
		 * the same entity again starts again from 0.
		 */
		private long transferred = 0;

		private ProgressListener listener;

		public CountingOutputStream(final OutputStream out) {
			super(out);
		}

		public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
			super(out);
			this.listener = listener;
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			// Forwarding the whole block avoids FilterOutputStream's default of writing byte by
			// byte. For example, writes of 4096 and then 1000 bytes report 4096, then 5096.
			out.write(b, off, len);
			this.transferred += len;
			if (this.listener != null) {
				this.listener.transferred(this.transferred);
			}
		}

		@Override
		public void write(int b) throws IOException {
			out.write(b);
			this.transferred++;
			if (this.listener != null) {
				this.listener.transferred(this.transferred);
			}
		}
	}

	public interface ProgressListener {
		void transferred(long num);
	}
}
