/*
 * Runs the two-parameter SQL held in the constant SOKovKqwwtDA.bGpLCczpZsIv on the
 * SQLiteConnection given as input, and returns column 0 of every row as an ArrayList of strings.
 */
package app.dao;

import b1.cA.SOKovKqwwtDA;

import java.util.ArrayList;

public final class TextListQuery implements kotlin.jvm.functions.Function1 {
  public final long second;
  public final long first;
  /**
   * The constructor takes first and then second. invoke binds first to parameter 1 and second to
   * parameter 2.
   */
  public TextListQuery(long first, long second) {
    this.first = first;
    this.second = second;
  }
  @Override
  public Object invoke(Object input) {
      try {
        long firstArg = this.first;
        long secondArg = this.second;
        final String _sql_3 = SOKovKqwwtDA.bGpLCczpZsIv;
        final androidx.sqlite.SQLiteStatement _stmt_3 = ((androidx.sqlite.SQLiteConnection) input).prepare(_sql_3);
        try {
          int _argIndex_3 = 1;
          _stmt_3.bindLong(_argIndex_3, firstArg);
          _argIndex_3 = 2;
          _stmt_3.bindLong(_argIndex_3, secondArg);
          final ArrayList<String> _result_3 = new ArrayList<String>();
          while (_stmt_3.step()) {
            final String _item_2;
            String _tmp_6;
            // A NULL value becomes a null entry in the list rather than being skipped. When no
            // rows match, the list is empty.
            if (_stmt_3.isNull(0)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _stmt_3.getText(0);
            }
            _item_2 = _tmp_6;
            _result_3.add(_item_2);
          }
          return _result_3;
        } finally {
          _stmt_3.close();
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
