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

	public AndroidMultiPartEntity(final HttpMultipartMode mode) {
		super(mode);
	}

	public AndroidMultiPartEntity(HttpMultipartMode mode, final String boundary, final Charset charset, ProgressListener listener) {
		super(mode, boundary, charset);
	}

	public AndroidMultiPartEntity() {
		super();
	}

	/**
	 * The multipart body is written through a CountingOutputStream wrapped around the given
	 * stream. Every byte still reaches outstream.
	 */
	public void progressListener(OutputStream outstream) throws IOException {
		super.writeTo(new CountingOutputStream(outstream));
	}

	public static class CountingOutputStream extends FilterOutputStream {

		private long transferred = 0;

		public CountingOutputStream(final OutputStream out) {
			super(out);
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			// The count goes up only after the wrapped write returns, so a write that throws is
			// not counted.
			out.write(b, off, len);
			this.transferred += len;
		}

		@Override
		public void write(int b) throws IOException {
			out.write(b);
			this.transferred++;
		}
	}

	public interface ProgressListener {
		void transferred(long num);
	}
}
