/*
 * Runs one of two statements on the androidx.sqlite SQLiteConnection given as input. The first is
 * an UPDATE that stamps dismissedAt on every history row of a bundle; the second is a SELECT of
 * history rows created before a cutoff, grouped with lists from the dao. The constructor used
 * fixes which one runs through branch, and timestamp serves as the dismissedAt value in the first
 * and the cutoff in the second. The SELECT reads its rows twice: first to seed an ArrayMap with
 * one empty list per id, then, after the dao's populateRuleMap has seen that map, to build
 * NotificationGroup objects in newest-first order.
 */
package app.dao;

import converters.Strategy;

import entity.NotificationGroup;
import entity.NotificationRecord;
import entity.StoredNotification;

import androidx.collection.ArrayMap;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.threeten.bp.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1, so invoke takes Object. Any input that is not a SQLiteConnection
 * fails with ClassCastException inside the try and leaves through the catch.
 */
public final class HistoryQuery implements Function1 {
  /**
   * The (long, String) constructor sets this to 0 and the dao constructor sets it to 1. The switch
   * treats any value other than 0 as the SELECT.
   */
  public final int branch;
  public final long timestamp;
  /**
   * Holds the bundle String for branch 0 or the HistoryDao_Impl for branch 1, and each branch
   * casts it accordingly.
   */
  public final Object payload;
  /**
   * Creates the UPDATE action: timestamp becomes the new dismissedAt and bundle selects the rows.
   */
  public HistoryQuery(long timestamp, String bundle) {
    this.branch = 0;
    this.timestamp = timestamp;
    this.payload = bundle;
  }
  /**
   * Creates the SELECT action: timestamp is the exclusive upper bound on createdAt.
   */
  public HistoryQuery(HistoryDao_Impl dao, long timestamp) {
    this.branch = 1;
    this.payload = dao;
    this.timestamp = timestamp;
  }
  @Override
  public Object invoke(Object input) {
      try {
        switch (this.branch) {
            case 0:
                long dismissedAt = this.timestamp;
                String bundle = (java.lang.String) this.payload;
                // Every row whose bundle matches is updated, and rows of other bundles are left
                // untouched. The number of changed rows is not returned.
                final String _sql = "UPDATE history SET dismissedAt = ? WHERE bundle = ?";
                final SQLiteStatement _stmt = ((SQLiteConnection) input).prepare(_sql);
                try {
                  int _argIndex = 1;
                  // Index 1 takes dismissedAt and index 2 takes the bundle, matching the order of
                  // the placeholders in the SQL.
                  _stmt.bindLong(_argIndex, dismissedAt);
                  _argIndex = 2;
                  _stmt.bindText(_argIndex, bundle);
                  // A single step runs the UPDATE. Its boolean result is ignored and Unit is
                  // returned.
                  _stmt.step();
                  return Unit.INSTANCE;
                } finally {
                  // Closing in finally releases the statement even when binding or stepping
                  // throws.
                  _stmt.close();
                }
            default:
                HistoryDao_Impl dao = (HistoryDao_Impl) this.payload;
                long createdBefore = this.timestamp;
                // getClass() throws NullPointerException for a null dao before the statement is
                // prepared.
                dao.getClass();
                // The comparison is strict: a cutoff of 1000 includes createdAt 999 but excludes
                // 1000. Rows come back newest first.
                final String _sql_14 = "SELECT * FROM history WHERE createdAt < ? ORDER BY createdAt DESC";
                final SQLiteStatement _stmt_14 = ((SQLiteConnection) input).prepare(_sql_14);
                try {
                  int _argIndex_14 = 1;
                  _stmt_14.bindLong(_argIndex_14, createdBefore);
                  // getColumnIndexOrThrow throws when a column is absent, so a table missing any
                  // of these names fails before a single row is read.
                  final int _columnIndexOfId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "id");
                  final int _columnIndexOfPackageName_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "packageName");
                  final int _columnIndexOfAppName_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "appName");
                  final int _columnIndexOfIcon_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "icon");
                  final int _columnIndexOfSmallImage_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "smallImage");
                  final int _columnIndexOfLargeImage_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "largeImage");
                  final int _columnIndexOfTitle_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "title");
                  final int _columnIndexOfDescription_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "description");
                  final int _columnIndexOfSubtext_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "subtext");
                  final int _columnIndexOfColor_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "color");
                  final int _columnIndexOfCreatedAt_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "createdAt");
                  final int _columnIndexOfBundle_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "bundle");
                  final int _columnIndexOfDismissedAt_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "dismissedAt");
                  final int _columnIndexOfIsImportant_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "isImportant");
                  final int _columnIndexOfKey_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "key");
                  final int _columnIndexOfChannelId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "channelId");
                  final int _columnIndexOfCategory_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "category");
                  final int _columnIndexOfSenderName_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "senderName");
                  final int _columnIndexOfIsGroupConversation_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "isGroupConversation");
                  // Keyed by notification id. The same map is read again in the second pass to
                  // attach a list to each group.
                  final ArrayMap<String, ArrayList<NotificationRecord>> _collectionBundleId = new ArrayMap<String, ArrayList<NotificationRecord>>();
                  // The first pass only seeds keys: null ids are skipped and a repeated id keeps
                  // its first list.
                  while (_stmt_14.step()) {
                    String _tmpKey_7;
                    if (_stmt_14.isNull(_columnIndexOfId_1)) {
                      _tmpKey_7 = null;
                    } else {
                      _tmpKey_7 = _stmt_14.getText(_columnIndexOfId_1);
                    }
                    if (_tmpKey_7 != null) {
                      if (!_collectionBundleId.containsKey(_tmpKey_7)) {
                        _collectionBundleId.put(_tmpKey_7, new ArrayList<NotificationRecord>());
                      }
                    }
                  }
                  // reset rewinds the statement so the second loop steps through the same rows
                  // again from the first one.
                  _stmt_14.reset();
                  // Runs between the two passes so the dao sees every seeded id before any
                  // NotificationGroup takes its list.
                  dao.populateRuleMap((SQLiteConnection) input, _collectionBundleId);
                  final ArrayList<NotificationGroup> _result_15 = new ArrayList<NotificationGroup>();
                  while (_stmt_14.step()) {
                    final StoredNotification _tmpNotification;
                    final String _tmpId_50;
                    if (_stmt_14.isNull(_columnIndexOfId_1)) {
                      _tmpId_50 = null;
                    } else {
                      _tmpId_50 = _stmt_14.getText(_columnIndexOfId_1);
                    }
                    final String _tmpPackageName;
                    if (_stmt_14.isNull(_columnIndexOfPackageName_1)) {
                      _tmpPackageName = null;
                    } else {
                      _tmpPackageName = _stmt_14.getText(_columnIndexOfPackageName_1);
                    }
                    final String _tmpAppName;
                    if (_stmt_14.isNull(_columnIndexOfAppName_1)) {
                      _tmpAppName = null;
                    } else {
                      _tmpAppName = _stmt_14.getText(_columnIndexOfAppName_1);
                    }
                    final String _tmpIcon;
                    if (_stmt_14.isNull(_columnIndexOfIcon_1)) {
                      _tmpIcon = null;
                    } else {
                      _tmpIcon = _stmt_14.getText(_columnIndexOfIcon_1);
                    }
                    final String _tmpSmallImage;
                    if (_stmt_14.isNull(_columnIndexOfSmallImage_1)) {
                      _tmpSmallImage = null;
                    } else {
                      _tmpSmallImage = _stmt_14.getText(_columnIndexOfSmallImage_1);
                    }
                    final String _tmpLargeImage;
                    if (_stmt_14.isNull(_columnIndexOfLargeImage_1)) {
                      _tmpLargeImage = null;
                    } else {
                      _tmpLargeImage = _stmt_14.getText(_columnIndexOfLargeImage_1);
                    }
                    final String _tmpTitle;
                    if (_stmt_14.isNull(_columnIndexOfTitle_1)) {
                      _tmpTitle = null;
                    } else {
                      _tmpTitle = _stmt_14.getText(_columnIndexOfTitle_1);
                    }
                    final String _tmpDescription;
                    if (_stmt_14.isNull(_columnIndexOfDescription_1)) {
                      _tmpDescription = null;
                    } else {
                      _tmpDescription = _stmt_14.getText(_columnIndexOfDescription_1);
                    }
                    final String _tmpSubtext;
                    if (_stmt_14.isNull(_columnIndexOfSubtext_1)) {
                      _tmpSubtext = null;
                    } else {
                      _tmpSubtext = _stmt_14.getText(_columnIndexOfSubtext_1);
                    }
                    final int _tmpColor;
                    // Only the low 32 bits of the stored long survive the cast. For example,
                    // 4294901760 becomes -65536.
                    _tmpColor = (int) (_stmt_14.getLong(_columnIndexOfColor_1));
                    final Instant _tmpCreatedAt;
                    final Long _tmp_86;
                    if (_stmt_14.isNull(_columnIndexOfCreatedAt_1)) {
                      _tmp_86 = null;
                    } else {
                      _tmp_86 = (_stmt_14.getLong(_columnIndexOfCreatedAt_1));
                    }
                    // Nullable epoch values pass through Strategy.fromTimestamp to become Instants, and a null
                    // column reaches it as null.
                    _tmpCreatedAt = Strategy.fromTimestamp(_tmp_86);
                    final String _tmpBundle;
                    if (_stmt_14.isNull(_columnIndexOfBundle_1)) {
                      _tmpBundle = null;
                    } else {
                      _tmpBundle = _stmt_14.getText(_columnIndexOfBundle_1);
                    }
                    final Instant _tmpDismissedAt;
                    final Long _tmp_89;
                    if (_stmt_14.isNull(_columnIndexOfDismissedAt_1)) {
                      _tmp_89 = null;
                    } else {
                      _tmp_89 = (_stmt_14.getLong(_columnIndexOfDismissedAt_1));
                    }
                    _tmpDismissedAt = Strategy.fromTimestamp(_tmp_89);
                    final boolean _tmpIsImportant;
                    final int _tmp_91;
                    _tmp_91 = (int) (_stmt_14.getLong(_columnIndexOfIsImportant_1));
                    // Any non-zero stored value is true. For example, 2 gives true.
                    _tmpIsImportant = _tmp_91 != 0;
                    final String _tmpKey_7;
                    if (_stmt_14.isNull(_columnIndexOfKey_1)) {
                      _tmpKey_7 = null;
                    } else {
                      _tmpKey_7 = _stmt_14.getText(_columnIndexOfKey_1);
                    }
                    final String _tmpChannelId;
                    if (_stmt_14.isNull(_columnIndexOfChannelId_1)) {
                      _tmpChannelId = null;
                    } else {
                      _tmpChannelId = _stmt_14.getText(_columnIndexOfChannelId_1);
                    }
                    final String _tmpCategory;
                    if (_stmt_14.isNull(_columnIndexOfCategory_1)) {
                      _tmpCategory = null;
                    } else {
                      _tmpCategory = _stmt_14.getText(_columnIndexOfCategory_1);
                    }
                    final String _tmpSenderName;
                    if (_stmt_14.isNull(_columnIndexOfSenderName_1)) {
                      _tmpSenderName = null;
                    } else {
                      _tmpSenderName = _stmt_14.getText(_columnIndexOfSenderName_1);
                    }
                    final boolean _tmpIsGroupConversation;
                    final int _tmp_97;
                    _tmp_97 = (int) (_stmt_14.getLong(_columnIndexOfIsGroupConversation_1));
                    _tmpIsGroupConversation = _tmp_97 != 0;
                    // The nineteen values must stay in the StoredNotification constructor's
                    // parameter order.
                    _tmpNotification = new StoredNotification(_tmpId_50,_tmpPackageName,_tmpAppName,_tmpIcon,_tmpSmallImage,_tmpLargeImage,_tmpTitle,_tmpDescription,_tmpSubtext,_tmpColor,_tmpCreatedAt,_tmpBundle,_tmpDismissedAt,_tmpIsImportant,_tmpKey_7,_tmpChannelId,_tmpCategory,_tmpSenderName,_tmpIsGroupConversation);
                    final ArrayList<NotificationRecord> _tmpRecords;
                    final String _tmpKey;
                    if (_stmt_14.isNull(_columnIndexOfId_1)) {
                      _tmpKey = null;
                    } else {
                      _tmpKey = _stmt_14.getText(_columnIndexOfId_1);
                    }
                    if (_tmpKey != null) {
                      // Rows sharing an id receive the same list object from the map. A null id
                      // gets a new empty list instead.
                      _tmpRecords = _collectionBundleId.get(_tmpKey);
                    } else {
                      _tmpRecords = new ArrayList<NotificationRecord>();
                    }
                    _result_15.add(new NotificationGroup(_tmpNotification, _tmpRecords));
                  }
                  // The result is an empty list, not null, when no row is older than the cutoff.
                  return _result_15;
                } finally {
                  _stmt_14.close();
                }
        }
      } catch (Throwable thrown) {
        // Any throwable, checked ones included, leaves invoke unchanged, because sneakyThrow
        // always throws.
        throw sneakyThrow(thrown);
      }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so no check happens at run time and the throwable escapes without
    // being declared.
    throw (T) thrown;
  }
}
