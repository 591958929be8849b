/*
 * Byte source of known length that is opened by range; openStream opens the whole source by
 * passing 0 and the full length.
 */
package oblanex;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamSource implements Closeable {

  public abstract long getLength();

  public final synchronized InputStream openStream() throws IOException {
    return openRange(0, getLength());
  }

  protected abstract InputStream openRange(long startOffset, long endOffset) throws IOException;

}
