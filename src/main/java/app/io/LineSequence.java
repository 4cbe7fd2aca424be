/*
 * Exposes the lines of a BufferedReader as a lazy Kotlin sequence, reading one line each time the
 * iterator advances.
 */
package app.io;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.sequences.Sequence;

public final class LineSequence implements Sequence<String> {
  /**
   * Every iterator reads from this same reader, so a second iterator continues where the first
   * stopped; this class never closes the reader.
   */
  public final BufferedReader reader;

  public LineSequence(BufferedReader reader) {
    this.reader = reader;
  }

  @Override
  public final Iterator<String> iterator() {
    final class LineIterator implements Iterator<String>, KMappedMarker {
      public String nextLine;
      public boolean exhausted;

      @Override
      public final boolean hasNext() {
        try {
          String line;
          // Reads only when no line is buffered and the end has not been seen, so repeated hasNext
          // calls consume nothing and nothing is read after readLine returns null.
          if (this.nextLine == null && !this.exhausted) {
            line = LineSequence.this.reader.readLine();
            this.nextLine = line;
            if (line == null) {
              this.exhausted = true;
            }
          }

          line = this.nextLine;
          return line != null;
        } catch (Throwable thrown) {
          // An exception from readLine leaves the buffered line and the flag unchanged before it
          // propagates.
          throw rethrow(thrown);
        }
      }

      @Override
      public final String next() {
        if (!this.hasNext()) {
          throw new NoSuchElementException();
        } else {
          String line = this.nextLine;
          // Clearing the buffer makes the next hasNext call read a fresh line.
          this.nextLine = null;
          return line;
        }
      }

      @Override
      public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }

      // Rethrows the reader's checked exception unchanged.
      @SuppressWarnings("unchecked")
      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    return new LineIterator();
  }
}
