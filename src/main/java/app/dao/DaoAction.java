/*
 * Runs one of eleven actions through a single invoke(Object) entry point, chosen by caseIndex and
 * using the receiver and argument captured at construction. Cases 0, 2 and 3 pass the input and
 * the argument to l0 on an adapter field of a HistoryDao_Impl or RuleDao_Impl. Cases 1 and 4 run
 * SQL on the input in three steps: they collect row ids into a map, hand that map to the dao's
 * populate method, then build result objects whose lists come from the map. The remaining cases
 * pass the input to callbacks, a dialog, a handler, a scroll scope or a fragment's view model.
 */
package app.dao;

import converters.Strategy;

import androidx.compose.foundation.gestures.Orientation;

import com.airbnb.epoxy.databinding.QoMk.RelfQhzF;
import com.solvino.buzzkill.data.model.AppType;
import com.solvino.buzzkill.data.model.KeywordMatching;
import com.solvino.buzzkill.data.model.RulePriority;
import com.solvino.buzzkill.ui.components.KeywordPhraseDialog;
import com.solvino.buzzkill.ui.create.CreateAction;
import com.solvino.buzzkill.ui.create.CreateFragment;

import java.util.ArrayList;
import java.util.List;

import k0.b0_2;

import entity.NotificationGroup;
import entity.NotificationRecord;
import entity.RuleEntity;
import entity.RuleWithKeywords;
import entity.StoredNotification;

import kotlin.Unit;

import kotlinx.coroutines.scheduling.rACH.YlMRbvadSIVsQN;

import mg.BYM.XjJgF;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

import s.a0_2;

import ya.Dicj.XYpcblUG;

/**
 * Implements jf.l_2 through invoke. Each instance takes exactly one branch, fixed by caseIndex, so
 * the receiver and argument given to the constructor must match the types that branch casts to.
 */
public final class DaoAction implements jf.l_2 {
  /**
   * Values 0 to 9 pick a case. Any other value, negatives included, falls to the default branch,
   * which expects a CreateFragment receiver and a CreateAction argument.
   */
  public final int caseIndex;
  /**
   * Receiver and argument are stored untyped and cast only inside invoke. A wrong pairing with
   * caseIndex therefore passes construction and fails with ClassCastException on the first call.
   */
  public final Object receiver;
  public final Object argument;
  /**
   * Parameter order is receiver, caseIndex, argument, which differs from the field order. No value
   * is checked here.
   */
  public DaoAction(Object receiver, int caseIndex, Object argument) {
    this.caseIndex = caseIndex;
    this.receiver = receiver;
    this.argument = argument;
  }
  @Override
  public Object invoke(Object input) {
      // The try wraps the whole switch, so a throwable from any branch, including the casts,
      // reaches the single catch at the end.
      try {
          switch (this.caseIndex) {
            case 0:
              // Casts the input to f5.a_2 and passes it with the record to l0 on
              // historyInsertAdapter. Cases 2 and 3 follow the same shape with other adapter
              // fields and entity types.
              HistoryDao_Impl recordDao = (HistoryDao_Impl) this.receiver;
              NotificationRecord record = (NotificationRecord) this.argument;
              recordDao.historyInsertAdapter.l0((f5.a_2) input, record);
              return Unit.INSTANCE;
        
            case 1:
              HistoryDao_Impl bundleDao = (HistoryDao_Impl) this.receiver;
              String bundle = (String) this.argument;
              // getClass() on a null receiver throws NullPointerException, so a missing dao fails
              // before any statement is created.
              bundleDao.getClass();
      
              // ORDER BY createdAt DESC puts the newest rows first, and the returned list keeps
              // that order.
              final String _sql = "SELECT * FROM history WHERE bundle = ? ORDER BY createdAt DESC";
              // The statement is closed in the finally block on every path, including when a
              // column lookup or a constructor throws.
              final f5.c_2 _stmt = ((f5.a_2) input).B0(_sql);
              try {
                int _argIndex = 1;
                // The query has a single placeholder. A null bundle is routed to b instead of d0.
                if (bundle == null) {
                  _stmt.b(_argIndex);
                } else {
                  _stmt.d0(_argIndex, bundle);
                }
                // Each column index is looked up by name once, before any row is read, and then
                // reused for every row. The order of columns in the table therefore does not
                // matter.
                final int _columnIndexOfId = ua.b_2.t(_stmt, "id");
                final int _columnIndexOfPackageName = ua.b_2.t(_stmt, "packageName");
                final int _columnIndexOfAppName = ua.b_2.t(_stmt, "appName");
                final int _columnIndexOfIcon = ua.b_2.t(_stmt, "icon");
                final int _columnIndexOfSmallImage = ua.b_2.t(_stmt, "smallImage");
                final int _columnIndexOfLargeImage = ua.b_2.t(_stmt, "largeImage");
                final int _columnIndexOfTitle = ua.b_2.t(_stmt, "title");
                final int _columnIndexOfDescription = ua.b_2.t(_stmt, "description");
                final int _columnIndexOfSubtext = ua.b_2.t(_stmt, "subtext");
                final int _columnIndexOfColor = ua.b_2.t(_stmt, "color");
                final int _columnIndexOfCreatedAt = ua.b_2.t(_stmt, "createdAt");
                final int _columnIndexOfBundle = ua.b_2.t(_stmt, "bundle");
                final int _columnIndexOfDismissedAt = ua.b_2.t(_stmt, "dismissedAt");
                final int _columnIndexOfIsImportant = ua.b_2.t(_stmt, "isImportant");
                final int _columnIndexOfKey = ua.b_2.t(_stmt, "key");
                final int _columnIndexOfChannelId = ua.b_2.t(_stmt, "channelId");
                final int _columnIndexOfCategory = ua.b_2.t(_stmt, "category");
                final int _columnIndexOfSenderName = ua.b_2.t(_stmt, "senderName");
                final int _columnIndexOfIsGroupConversation = ua.b_2.t(_stmt, "isGroupConversation");
                // This map is shared by both passes over the rows. Keys are notification ids and
                // values are the lists later attached to each group.
                final s.a_2<String, ArrayList<NotificationRecord>> _collectionBundleId = new s.a_2<String, ArrayList<NotificationRecord>>();
                // The first pass only seeds keys. Null ids are skipped and a repeated id keeps its
                // first list, so ids "a", null, "a" give one key "a" with one empty list.
                while (_stmt.r0()) {
                  String _tmpKey;
                  if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpKey = null;
                  } else {
                    _tmpKey = _stmt.q(_columnIndexOfId);
                  }
                  if (_tmpKey != null) {
                    if (!_collectionBundleId.containsKey(_tmpKey)) {
                      _collectionBundleId.put(_tmpKey, new ArrayList<NotificationRecord>());
                    }
                  }
                }
                // The reset between the two loops lets the second loop walk the same rows again
                // from the start.
                _stmt.reset();
                // populateRuleMap receives the connection and the seeded map before any group is
                // built. Each group's list is therefore read from the map as this call leaves it.
                bundleDao.populateRuleMap((f5.a_2) input, _collectionBundleId);
                final ArrayList<NotificationGroup> _result = new ArrayList<NotificationGroup>();
                while (_stmt.r0()) {
                  final StoredNotification _tmpNotification;
                  final String _tmpId;
                  if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _stmt.q(_columnIndexOfId);
                  }
                  final String _tmpPackageName;
                  if (_stmt.isNull(_columnIndexOfPackageName)) {
                    _tmpPackageName = null;
                  } else {
                    _tmpPackageName = _stmt.q(_columnIndexOfPackageName);
                  }
                  final String _tmpAppName;
                  if (_stmt.isNull(_columnIndexOfAppName)) {
                    _tmpAppName = null;
                  } else {
                    _tmpAppName = _stmt.q(_columnIndexOfAppName);
                  }
                  final String _tmpIcon;
                  if (_stmt.isNull(_columnIndexOfIcon)) {
                    _tmpIcon = null;
                  } else {
                    _tmpIcon = _stmt.q(_columnIndexOfIcon);
                  }
                  final String _tmpSmallImage;
                  if (_stmt.isNull(_columnIndexOfSmallImage)) {
                    _tmpSmallImage = null;
                  } else {
                    _tmpSmallImage = _stmt.q(_columnIndexOfSmallImage);
                  }
                  final String _tmpLargeImage;
                  if (_stmt.isNull(_columnIndexOfLargeImage)) {
                    _tmpLargeImage = null;
                  } else {
                    _tmpLargeImage = _stmt.q(_columnIndexOfLargeImage);
                  }
                  final String _tmpTitle;
                  if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null;
                  } else {
                    _tmpTitle = _stmt.q(_columnIndexOfTitle);
                  }
                  final String _tmpDescription;
                  if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null;
                  } else {
                    _tmpDescription = _stmt.q(_columnIndexOfDescription);
                  }
                  final String _tmpSubtext;
                  if (_stmt.isNull(_columnIndexOfSubtext)) {
                    _tmpSubtext = null;
                  } else {
                    _tmpSubtext = _stmt.q(_columnIndexOfSubtext);
                  }
                  final int _tmpColor;
                  // The color is read as a long and cast to int, which keeps only the low 32 bits.
                  // For example, 4294901760 becomes -65536.
                  _tmpColor = (int) (_stmt.getLong(_columnIndexOfColor));
                  final Instant _tmpCreatedAt;
                  final Long _tmp_4;
                  if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmp_4 = null;
                  } else {
                    _tmp_4 = (_stmt.getLong(_columnIndexOfCreatedAt));
                  }
                  // The Long, or null when the column is NULL, is passed to Strategy.F, and its
                  // return value is stored as the Instant.
                  _tmpCreatedAt = Strategy.F(_tmp_4);
                  final String _tmpBundle;
                  if (_stmt.isNull(_columnIndexOfBundle)) {
                    _tmpBundle = null;
                  } else {
                    _tmpBundle = _stmt.q(_columnIndexOfBundle);
                  }
                  final Instant _tmpDismissedAt;
                  final Long _tmp_5;
                  if (_stmt.isNull(_columnIndexOfDismissedAt)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = (_stmt.getLong(_columnIndexOfDismissedAt));
                  }
                  _tmpDismissedAt = Strategy.F(_tmp_5);
                  final boolean _tmpIsImportant;
                  final int _tmp_6;
                  _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsImportant));
                  // Any non-zero stored value counts as true. For example, 2 gives true and 0
                  // gives false.
                  _tmpIsImportant = _tmp_6 != 0;
                  final String _tmpKey_1;
                  if (_stmt.isNull(_columnIndexOfKey)) {
                    _tmpKey_1 = null;
                  } else {
                    _tmpKey_1 = _stmt.q(_columnIndexOfKey);
                  }
                  final String _tmpChannelId;
                  if (_stmt.isNull(_columnIndexOfChannelId)) {
                    _tmpChannelId = null;
                  } else {
                    _tmpChannelId = _stmt.q(_columnIndexOfChannelId);
                  }
                  final String _tmpCategory;
                  if (_stmt.isNull(_columnIndexOfCategory)) {
                    _tmpCategory = null;
                  } else {
                    _tmpCategory = _stmt.q(_columnIndexOfCategory);
                  }
                  final String _tmpSenderName;
                  if (_stmt.isNull(_columnIndexOfSenderName)) {
                    _tmpSenderName = null;
                  } else {
                    _tmpSenderName = _stmt.q(_columnIndexOfSenderName);
                  }
                  final boolean _tmpIsGroupConversation;
                  final int _tmp_8;
                  _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsGroupConversation));
                  _tmpIsGroupConversation = _tmp_8 != 0;
                  // The nineteen values must stay in the StoredNotification constructor's
                  // parameter order, because several are adjacent Strings that would swap
                  // silently.
                  _tmpNotification = new StoredNotification(_tmpId,_tmpPackageName,_tmpAppName,_tmpIcon,_tmpSmallImage,_tmpLargeImage,_tmpTitle,_tmpDescription,_tmpSubtext,_tmpColor,_tmpCreatedAt,_tmpBundle,_tmpDismissedAt,_tmpIsImportant,_tmpKey_1,_tmpChannelId,_tmpCategory,_tmpSenderName,_tmpIsGroupConversation);
                  final ArrayList<NotificationRecord> _tmpRecords;
                  final String _tmpKey_2;
                  // The id is read again to serve as the lookup key into the map seeded in the
                  // first pass.
                  if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpKey_2 = null;
                  } else {
                    _tmpKey_2 = _stmt.q(_columnIndexOfId);
                  }
                  // A non-null id takes its list from the map, so two rows sharing an id share one
                  // list object. A null id gets a fresh empty list that is never stored in the
                  // map.
                  if (_tmpKey_2 != null) {
                    _tmpRecords = _collectionBundleId.get(_tmpKey_2);
                  } else {
                    _tmpRecords = new ArrayList<NotificationRecord>();
                  }
                  _result.add(new NotificationGroup(_tmpNotification, _tmpRecords));
                }
                // The result is an empty list, not null, when no row matches the bundle.
                return _result;
              } finally {
                _stmt.close();
              }
            case 2:
              HistoryDao_Impl notificationDao = (HistoryDao_Impl) this.receiver;
              StoredNotification notification = (StoredNotification) this.argument;
              // Same shape as case 0, using the historyConverter field and a StoredNotification.
              notificationDao.historyConverter.l0((f5.a_2) input, notification);
              return Unit.INSTANCE;
    
            case 3:
              RuleDao_Impl ruleInsertDao = (RuleDao_Impl) this.receiver;
              RuleEntity rule = (RuleEntity) this.argument;
              // Same shape as case 0, using the ruleConverter field of a RuleDao_Impl and a
              // RuleEntity.
              ruleInsertDao.ruleConverter.l0((f5.a_2) input, rule);
              return Unit.INSTANCE;
    
            case 4:
              RuleDao_Impl ruleQueryDao = (RuleDao_Impl) this.receiver;
              String ruleId = (String) this.argument;
              // A null receiver throws NullPointerException here, before the query is prepared.
              ruleQueryDao.getClass();
              
              // LIMIT 0,1 means offset 0 and at most one row, so a duplicate id can still yield
              // only one rule.
              final String _sql_1 = "SELECT * FROM rules WHERE id == ? LIMIT 0,1";
              final f5.c_2 _stmt_1 = ((f5.a_2) input).B0(_sql_1);
              try {
                int _argIndex_1 = 1;
                if (ruleId == null) {
                  _stmt_1.b(_argIndex_1);
                } else {
                  _stmt_1.d0(_argIndex_1, ruleId);
                }
                final int _columnIndexOfId_1 = ua.b_2.t(_stmt_1, "id");
                final int _columnIndexOfNickname = ua.b_2.t(_stmt_1, "nickname");
                final int _columnIndexOfAppType = ua.b_2.t(_stmt_1, "appType");
                final int _columnIndexOfKeywords = ua.b_2.t(_stmt_1, "keywords");
                final int _columnIndexOfCreatedAt_1 = ua.b_2.t(_stmt_1, "createdAt");
                final int _columnIndexOfLastEdited = ua.b_2.t(_stmt_1, "lastEdited");
                final int _columnIndexOfConfiguration = ua.b_2.t(_stmt_1, "configuration");
                final int _columnIndexOfEnabled = ua.b_2.t(_stmt_1, "enabled");
                // This column name, like two others below, comes from a constant field rather than
                // a string literal. It is resolved the same way as the rest.
                final int _columnIndexOfNullableFlag = ua.b_2.t(_stmt_1, RelfQhzF.kUd);
                final int _columnIndexOfEnabledOverrideUntil = ua.b_2.t(_stmt_1, "enabledOverrideUntil");
                final int _columnIndexOfDeleted = ua.b_2.t(_stmt_1, "deleted");
                final int _columnIndexOfSchedule = ua.b_2.t(_stmt_1, "schedule");
                final int _columnIndexOfPriority = ua.b_2.t(_stmt_1, "priority");
                final int _columnIndexOfLocation = ua.b_2.t(_stmt_1, "location");
                final int _columnIndexOfBluetooth = ua.b_2.t(_stmt_1, "bluetooth");
                final int _columnIndexOfScreenState = ua.b_2.t(_stmt_1, "screenState");
                final int _columnIndexOfStateAfterScreen = ua.b_2.t(_stmt_1, XjJgF.twyuUUZoO);
                final int _columnIndexOfDndState = ua.b_2.t(_stmt_1, "dndState");
                final int _columnIndexOfRingerState = ua.b_2.t(_stmt_1, "ringerState");
                final int _columnIndexOfStateAfterRinger = ua.b_2.t(_stmt_1, XYpcblUG.sEBn);
                final int _columnIndexOfTableState = ua.b_2.t(_stmt_1, "tableState");
                // This map is a raw s.a_2 keyed by rule id, seeded with one empty ArrayList per id
                // in the loop that follows.
                final s.a_2 _collectionPackages = new s.a_2();
                while (_stmt_1.r0()) {
                  String _tmpKey_3;
                  if (_stmt_1.isNull(_columnIndexOfId_1)) {
                    _tmpKey_3 = null;
                  } else {
                    _tmpKey_3 = _stmt_1.q(_columnIndexOfId_1);
                  }
                  if (_tmpKey_3 != null) {
                    if (!_collectionPackages.containsKey(_tmpKey_3)) {
                      _collectionPackages.put(_tmpKey_3, new ArrayList());
                    }
                  }
                }
                _stmt_1.reset();
                // populateRulePackages runs before the rule is built, and the list it leaves under
                // the rule's id becomes the list inside the RuleWithKeywords.
                ruleQueryDao.populateRulePackages((f5.a_2) input, _collectionPackages);
                final RuleWithKeywords _result_1;
                // Only the first row is read. If there is no row, the method returns null rather
                // than throwing.
                if (_stmt_1.r0()) {
                  final RuleEntity _tmpRule;
                  final String _tmpId_1;
                  if (_stmt_1.isNull(_columnIndexOfId_1)) {
                    _tmpId_1 = null;
                  } else {
                    _tmpId_1 = _stmt_1.q(_columnIndexOfId_1);
                  }
                  final String _tmpNickname;
                  if (_stmt_1.isNull(_columnIndexOfNickname)) {
                    _tmpNickname = null;
                  } else {
                    _tmpNickname = _stmt_1.q(_columnIndexOfNickname);
                  }
                  final AppType _tmpAppType;
                  final String _tmp_9;
                  if (_stmt_1.isNull(_columnIndexOfAppType)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _stmt_1.q(_columnIndexOfAppType);
                  }
                  kf.g_2.e(_tmp_9, YlMRbvadSIVsQN.UcMWHZgtXA);
                  // If the stored text names no AppType constant, valueOf throws
                  // IllegalArgumentException, which leaves invoke through the catch.
                  _tmpAppType = AppType.valueOf(_tmp_9);
                  final String _tmpKeywords;
                  if (_stmt_1.isNull(_columnIndexOfKeywords)) {
                    _tmpKeywords = null;
                  } else {
                    _tmpKeywords = _stmt_1.q(_columnIndexOfKeywords);
                  }
                  final Instant _tmpCreatedAt_1;
                  final Long _tmp_10;
                  if (_stmt_1.isNull(_columnIndexOfCreatedAt_1)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = (_stmt_1.getLong(_columnIndexOfCreatedAt_1));
                  }
                  _tmpCreatedAt_1 = Strategy.F(_tmp_10);
                  final Instant _tmpLastEdited;
                  final Long _tmp_11;
                  if (_stmt_1.isNull(_columnIndexOfLastEdited)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = (_stmt_1.getLong(_columnIndexOfLastEdited));
                  }
                  _tmpLastEdited = Strategy.F(_tmp_11);
                  final String _tmpConfiguration;
                  if (_stmt_1.isNull(_columnIndexOfConfiguration)) {
                    _tmpConfiguration = null;
                  } else {
                    _tmpConfiguration = _stmt_1.q(_columnIndexOfConfiguration);
                  }
                  final boolean _tmpEnabled;
                  final int _tmp_12;
                  _tmp_12 = (int) (_stmt_1.getLong(_columnIndexOfEnabled));
                  _tmpEnabled = _tmp_12 != 0;
                  // This flag has three states: a NULL column gives null, 0 gives false, and any
                  // other value gives true.
                  final Boolean _tmpNullableFlag;
                  final Integer _tmp_13;
                  if (_stmt_1.isNull(_columnIndexOfNullableFlag)) {
                    _tmp_13 = null;
                  } else {
                    _tmp_13 = (int) (_stmt_1.getLong(_columnIndexOfNullableFlag));
                  }
                  if (_tmp_13 == null) {
                    _tmpNullableFlag = null;
                  } else {
                    _tmpNullableFlag = _tmp_13 != 0;
                  }
                  final Instant _tmpEnabledOverrideUntil;
                  final Long _tmp_14;
                  if (_stmt_1.isNull(_columnIndexOfEnabledOverrideUntil)) {
                    _tmp_14 = null;
                  } else {
                    _tmp_14 = (_stmt_1.getLong(_columnIndexOfEnabledOverrideUntil));
                  }
                  _tmpEnabledOverrideUntil = Strategy.F(_tmp_14);
                  final boolean _tmpDeleted;
                  final int _tmp_15;
                  _tmp_15 = (int) (_stmt_1.getLong(_columnIndexOfDeleted));
                  // Any non-zero stored value marks the rule as deleted.
                  _tmpDeleted = _tmp_15 != 0;
                  final String _tmpSchedule;
                  if (_stmt_1.isNull(_columnIndexOfSchedule)) {
                    _tmpSchedule = null;
                  } else {
                    _tmpSchedule = _stmt_1.q(_columnIndexOfSchedule);
                  }
                  final RulePriority _tmpPriority;
                  final String _tmp_16;
                  if (_stmt_1.isNull(_columnIndexOfPriority)) {
                    _tmp_16 = null;
                  } else {
                    _tmp_16 = _stmt_1.q(_columnIndexOfPriority);
                  }
                  kf.g_2.e(_tmp_16, "priority");
                  // The stored priority text must match a RulePriority constant name exactly.
                  // Otherwise valueOf throws.
                  _tmpPriority = RulePriority.valueOf(_tmp_16);
                  final String _tmpLocation;
                  if (_stmt_1.isNull(_columnIndexOfLocation)) {
                    _tmpLocation = null;
                  } else {
                    _tmpLocation = _stmt_1.q(_columnIndexOfLocation);
                  }
                  final String _tmpBluetooth;
                  if (_stmt_1.isNull(_columnIndexOfBluetooth)) {
                    _tmpBluetooth = null;
                  } else {
                    _tmpBluetooth = _stmt_1.q(_columnIndexOfBluetooth);
                  }
                  final String _tmpScreenState;
                  if (_stmt_1.isNull(_columnIndexOfScreenState)) {
                    _tmpScreenState = null;
                  } else {
                    _tmpScreenState = _stmt_1.q(_columnIndexOfScreenState);
                  }
                  final String _tmpStateAfterScreen;
                  if (_stmt_1.isNull(_columnIndexOfStateAfterScreen)) {
                    _tmpStateAfterScreen = null;
                  } else {
                    _tmpStateAfterScreen = _stmt_1.q(_columnIndexOfStateAfterScreen);
                  }
                  final String _tmpDndState;
                  if (_stmt_1.isNull(_columnIndexOfDndState)) {
                    _tmpDndState = null;
                  } else {
                    _tmpDndState = _stmt_1.q(_columnIndexOfDndState);
                  }
                  final String _tmpRingerState;
                  if (_stmt_1.isNull(_columnIndexOfRingerState)) {
                    _tmpRingerState = null;
                  } else {
                    _tmpRingerState = _stmt_1.q(_columnIndexOfRingerState);
                  }
                  final String _tmpStateAfterRinger;
                  if (_stmt_1.isNull(_columnIndexOfStateAfterRinger)) {
                    _tmpStateAfterRinger = null;
                  } else {
                    _tmpStateAfterRinger = _stmt_1.q(_columnIndexOfStateAfterRinger);
                  }
                  final String _tmpTableState;
                  if (_stmt_1.isNull(_columnIndexOfTableState)) {
                    _tmpTableState = null;
                  } else {
                    _tmpTableState = _stmt_1.q(_columnIndexOfTableState);
                  }
                  // The twenty-one values must stay in the RuleEntity constructor's parameter
                  // order.
                  _tmpRule = new RuleEntity(_tmpId_1,_tmpNickname,_tmpAppType,_tmpKeywords,_tmpCreatedAt_1,_tmpLastEdited,_tmpConfiguration,_tmpEnabled,_tmpNullableFlag,_tmpEnabledOverrideUntil,_tmpDeleted,_tmpSchedule,_tmpPriority,_tmpLocation,_tmpBluetooth,_tmpScreenState,_tmpStateAfterScreen,_tmpDndState,_tmpRingerState,_tmpStateAfterRinger,_tmpTableState);
                  final ArrayList _tmpKeywords_1;
                  final String _tmpKey_4;
                  if (_stmt_1.isNull(_columnIndexOfId_1)) {
                    _tmpKey_4 = null;
                  } else {
                    _tmpKey_4 = _stmt_1.q(_columnIndexOfId_1);
                  }
                  // Works like the list lookup in case 1: a non-null id reads the map, and a null
                  // id gets a new empty list.
                  if (_tmpKey_4 != null) {
                    _tmpKeywords_1 = (ArrayList) _collectionPackages.get(_tmpKey_4);
                  } else {
                    _tmpKeywords_1 = new ArrayList();
                  }
                  _result_1 = new RuleWithKeywords(_tmpRule, _tmpKeywords_1);
                } else {
                  _result_1 = null;
                }
                return _result_1;
              } finally {
                _stmt_1.close();
              }
            case 5:
              // Calls g on the receiver first. d on the argument runs afterwards, and only when
              // the argument is non-null.
              b0_2 observer = (b0_2) this.receiver;
              a0_2 tracked = (a0_2) this.argument;
              observer.g(input);
              if (tracked != null) {
                tracked.d(input);
              }
              return Unit.INSTANCE;
        
            case 6:
              // Invokes both functions in order with the same input. If the first one throws, the
              // second never runs.
              jf.l_2 first = (jf.l_2) this.receiver;
              jf.l_2 second = (jf.l_2) this.argument;
              first.invoke(input);
              second.invoke(input);
              return Unit.INSTANCE;
    
            case 7:
              KeywordPhraseDialog dialog = (KeywordPhraseDialog) this.receiver;
              List types = (List) this.argument;
              // The input is used as an Integer index into types. An out-of-range index throws
              // IndexOutOfBoundsException. selectedType is stored before refresh is called, so
              // refresh runs with the new selection already set.
              dialog.selectedType = (KeywordMatching.Combination.KeywordType) types.get((Integer) input);
              dialog.refresh();
              return Unit.INSTANCE;
    
            case 8:
              wf.d_2 handlerContext = (wf.d_2) this.receiver;
              androidx.lifecycle.g_2 runnable = (androidx.lifecycle.g_2) this.argument;
              // A non-Throwable input fails this cast with ClassCastException before
              // removeCallbacks is reached. A null input passes the cast.
              Throwable cause = (Throwable) input;
              // Removes the captured runnable through removeCallbacks on the f field of the
              // receiver.
              handlerContext.f.removeCallbacks(runnable);
              return Unit.INSTANCE;
    
            case 9:
              y.k_2 scope = (y.k_2) this.receiver;
              androidx.compose.foundation.gestures.k_2 state = (androidx.compose.foundation.gestures.k_2) this.argument;
              // The delta is read from field a of the input.
              long delta = ((androidx.compose.foundation.gestures.d_2.b_2) input).a;
              // A Horizontal orientation passes 1 to c1.b_2.a. Any other orientation passes 2.
              scope.a(1, state.d == Orientation.Horizontal ? c1.b_2.a(1, delta) : c1.b_2.a(2, delta));
              return Unit.INSTANCE;
    
            // Catches every caseIndex outside 0 to 9.
            default: {
              CreateFragment fragment = (CreateFragment) this.receiver;
              CreateAction action = (CreateAction) this.argument;
              Duration it = (Duration) input;
              kf.g_2.e(it, "it");
              // The action must be a CreateAction.OpenDurationPicker; any other CreateAction
              // throws ClassCastException. Its chunk and the selected Duration are forwarded
              // together.
              fragment.getViewModel().onDurationSelected(((CreateAction.OpenDurationPicker) action).chunk, it);
              return Unit.INSTANCE;
            }
          }
      } catch (Throwable thrown) {
        // sneakyThrow never returns. The throw keyword is there only so the compiler accepts the
        // catch as ending the method, and the original throwable propagates unchanged.
        throw sneakyThrow(thrown);
      }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The generic cast is erased to Throwable, so it performs no check at run time. A checked
    // exception therefore escapes without a throws clause on invoke.
    throw (T) thrown;
  }
}
