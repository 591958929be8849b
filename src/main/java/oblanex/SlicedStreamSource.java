/*
 * Exposes a window of another StreamSource, with start and end clamped to the source's bounds.
 */
package oblanex;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedStreamSource extends StreamSource {

  private final StreamSource source;
  private final long start;
  private final long end;

  public SlicedStreamSource(StreamSource source, long start, long length) {
    this.source = source;
    this.start = clamp(start);
    // Example: with source length 100, start 90 and length 20, start becomes 90 and end becomes
    // 100, so getLength returns 10.
    this.end = clamp(this.start + length);
  }

  private final long clamp(long position) {
    if (position < 0) {
      return 0;
    }
    if (position > source.getLength()) {
      return source.getLength();
    }
    return position;
  }

  @Override
  public final long getLength() {
    return end - start;
  }

  @Override
  protected final InputStream openRange(long startOffset, long endOffset) throws IOException {
    long positionStart = clamp(start + startOffset);
    // The second argument passed on is a length: openStream on the slice calls openRange(0, 10),
    // which gives source.openRange(90, 10).
    long positionEnd = clamp(positionStart + endOffset) - positionStart;
    return source.openRange(positionStart, positionEnd);
  }

  @Override
  public final void close() throws IOException {
  }
}
