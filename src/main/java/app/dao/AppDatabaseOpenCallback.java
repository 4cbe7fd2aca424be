/*
 * Supplies the Room database with its schema at version 20: it creates and drops the five entity
 * tables, checks on open that the live schema matches what the code expects, and starts change
 * tracking on every opened connection. Room calls these methods during its open flow.
 * createAllTables writes the same identity hash that the constructor passes to the superclass, so
 * the two must change together. Before a migration, onPreMigrate removes FTS content-sync
 * triggers. onValidateSchema then compares each table in turn, stops at the first mismatch and
 * reports what it expected and what it found.
 */
package app.dao;

import androidx.navigation.fragment.nJ.njKnnpeRFGJCcY;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.solvino.buzzkill.data.db.AppDatabase_Impl;

import e.wwgv.qBjEUCLLVQctmM;

import g5.ywk.nXjGEApec;

import gg.FiNw.qlnxKHLemoDVVi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import mg.BYM.XjJgF;

import p9.fi.XqxkRsCF;

import t9.pSS.kKpsBaFWxW;

import v2.GU.sxZzKNbeL;

public final class AppDatabaseOpenCallback extends RoomOpenDelegate {
    /**
     * The generated database; onOpen uses it to start change tracking on each connection.
     */
    public final AppDatabase_Impl db;

    public AppDatabaseOpenCallback(AppDatabase_Impl database) {
        // Passes schema version 20 and the identity hash twice, as the current and the legacy
        // hash. Room compares these with the hash stored in room_master_table, so they must equal
        // the value createAllTables inserts.
        super(20, "ac044af357ad23a06fdab220cf66109c", "ac044af357ad23a06fdab220cf66109c");
        this.db = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Every statement uses IF NOT EXISTS, so tables that already exist are left untouched
        // instead of causing an error. Column types and NOT NULL flags here must stay in step with
        // the expectations built in onValidateSchema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rules` (`id` TEXT NOT NULL, `nickname` TEXT, `appType` TEXT NOT NULL, `keywords` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `lastEdited` INTEGER NOT NULL, `configuration` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `enabledOverride` INTEGER, `enabledOverrideUntil` INTEGER, `deleted` INTEGER NOT NULL, `schedule` TEXT, `priority` TEXT NOT NULL, `location` TEXT, `bluetooth` TEXT, `screenState` TEXT, `callState` TEXT, `dndState` TEXT, `ringerState` TEXT, `proximityState` TEXT, `tableState` TEXT, PRIMARY KEY(`id`))");
        // The composite primary key (ruleId, packageName) allows one row per pair; the unique
        // index below covers the same two columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rule_packages` (`ruleId` TEXT NOT NULL, `packageName` TEXT NOT NULL, PRIMARY KEY(`ruleId`, `packageName`))");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `rule_package_index` ON `rule_packages` (`ruleId`, `packageName`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `history` (`id` TEXT NOT NULL, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `icon` TEXT NOT NULL, `smallImage` TEXT, `largeImage` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `subtext` TEXT, `color` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `bundle` TEXT NOT NULL, `dismissedAt` INTEGER, `isImportant` INTEGER NOT NULL, `key` TEXT NOT NULL, `channelId` TEXT, `category` TEXT, `senderName` TEXT, `isGroupConversation` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Links history ids to rule ids, with one row per (historyId, ruleId) pair.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `history_rules` (`historyId` TEXT NOT NULL, `ruleId` TEXT NOT NULL, PRIMARY KEY(`historyId`, `ruleId`))");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `history_index` ON `history_rules` (`historyId`, `ruleId`)");
        // group is backquoted because GROUP is an SQL keyword; channels are keyed by (packageName,
        // channelId).
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channels` (`packageName` TEXT NOT NULL, `channelId` TEXT NOT NULL, `channelName` TEXT NOT NULL, `group` TEXT, `lastSeen` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `channelId`))");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `channel_index` ON `channels` (`packageName`, `channelId`)");
        // room_master_table holds the identity hash under the fixed id 42. INSERT OR REPLACE keeps
        // a single row there even if this runs again, overwriting any older hash.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac044af357ad23a06fdab220cf66109c')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Drops only the five entity tables. SQLite removes their indexes with them, and
        // room_master_table stays in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rules`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rule_packages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `history_rules`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channels`");
    }

    /**
     * Nothing is seeded after creation, so a new database starts with empty tables.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    /**
     * Runs on every open. The null check throws before any work is done; then the database's
     * invalidation tracker is set up on this connection so later table changes can be observed.
     */
    @Override
    public final void onOpen(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        this.db.initInvalidationTracker(connection);
    }

    /**
     * No extra work is done after a migration.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * Runs before migrations. It collects the text of each row returned by the query in
     * kKpsBaFWxW.QmSbhD, then drops every name that starts with room_fts_content_sync_.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, XjJgF.cMOsVBuv);
        // Names are gathered into a list and the statement is closed before any DROP runs, so no
        // schema change happens while the query is still being stepped.
        java.util.List triggerNames = CollectionsKt.createListBuilder();
        SQLiteStatement statement = connection.prepare(kKpsBaFWxW.QmSbhD);
        try {
            while(statement.step()) {
                // Takes the first result column of each row as text.
                triggerNames.add(statement.getText(0));
            }

            Unit unit = Unit.INSTANCE;
        }
        catch(Throwable e) {
            try {
                throw e;
            }
            finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }

        // Normal path: closes the statement with no pending exception.
        AutoCloseableKt.closeFinally(statement, null);
        // build() finishes the list; iteration starts at index 0, so names are handled in query
        // order.
        ListIterator iterator = CollectionsKt.build(triggerNames).listIterator(0);
        while(iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // The prefix match is case-sensitive. For example,
            // room_fts_content_sync_x_BEFORE_UPDATE is dropped, while a name starting with
            // ROOM_FTS is kept.
            if(StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                // IF EXISTS stops this from failing when the trigger is already gone; the name is
                // appended unquoted to the statement.
                SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    /**
     * Builds the expected TableInfo for each table and compares it with what TableInfo.read finds
     * on the connection. Tables are checked in the order rules, rule_packages, history, the
     * history–rule link table and channels, and the first mismatch returns an invalid result.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each Column gives the name, declared type, NOT NULL flag and primary-key position, which
        // is 0 for columns outside the key; id has position 1 as the only key column. The capacity
        // of 21 matches the 21 columns.
        HashMap rulesColumns = new HashMap(21);
        rulesColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        rulesColumns.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        rulesColumns.put("appType", new TableInfo.Column("appType", "TEXT", true, 0, null, 1));
        rulesColumns.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, null, 1));
        rulesColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        rulesColumns.put("lastEdited", new TableInfo.Column("lastEdited", "INTEGER", true, 0, null, 1));
        rulesColumns.put("configuration", new TableInfo.Column("configuration", "TEXT", true, 0, null, 1));
        rulesColumns.put("enabled", new TableInfo.Column(nXjGEApec.IWx, "INTEGER", true, 0, null, 1));
        rulesColumns.put("enabledOverride", new TableInfo.Column("enabledOverride", "INTEGER", false, 0, null, 1));
        rulesColumns.put("enabledOverrideUntil", new TableInfo.Column("enabledOverrideUntil", qBjEUCLLVQctmM.lygpQcuNibbiuI, false, 0, null, 1));
        rulesColumns.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        rulesColumns.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, 1));
        rulesColumns.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, 1));
        rulesColumns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        rulesColumns.put("bluetooth", new TableInfo.Column("bluetooth", "TEXT", false, 0, null, 1));
        rulesColumns.put("screenState", new TableInfo.Column("screenState", "TEXT", false, 0, null, 1));
        rulesColumns.put("callState", new TableInfo.Column("callState", "TEXT", false, 0, null, 1));
        rulesColumns.put("dndState", new TableInfo.Column("dndState", "TEXT", false, 0, null, 1));
        rulesColumns.put("ringerState", new TableInfo.Column("ringerState", "TEXT", false, 0, null, 1));
        rulesColumns.put("proximityState", new TableInfo.Column("proximityState", "TEXT", false, 0, null, 1));
        rulesColumns.put("tableState", new TableInfo.Column("tableState", "TEXT", false, 0, null, 1));
        // rules expects no foreign keys and no indices, which matches the CREATE statement, since
        // it declares only a primary key.
        HashSet rulesForeignKeys = new HashSet(0);
        HashSet rulesIndices = new HashSet(0);
        TableInfo rulesExpected = new TableInfo("rules", rulesColumns, rulesForeignKeys, rulesIndices);
        TableInfo rulesFound = TableInfo.read(connection, "rules");
        // A mismatch returns at once with both descriptions, and the later tables are not checked.
        if(!rulesExpected.equals(rulesFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "rules(com.solvino.buzzkill.data.db.entity.RuleEntity).\n Expected:\n" + rulesExpected + "\n Found:\n" + rulesFound);
        }

        HashMap rulePackagesColumns = new HashMap(2);
        // ruleId and packageName carry key positions 1 and 2, following their order in PRIMARY
        // KEY(ruleId, packageName).
        rulePackagesColumns.put("ruleId", new TableInfo.Column("ruleId", "TEXT", true, 1, null, 1));
        rulePackagesColumns.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 2, null, 1));
        HashSet rulePackagesForeignKeys = new HashSet(0);
        HashSet rulePackagesIndices = new HashSet(1);
        // Expects the unique index on (ruleId, packageName), both ascending, as created by
        // rule_package_index.
        rulePackagesIndices.add(new TableInfo.Index("rule_package_index", true, Arrays.asList("ruleId", "packageName"), Arrays.asList("ASC", "ASC")));
        TableInfo rulePackagesExpected = new TableInfo("rule_packages", rulePackagesColumns, rulePackagesForeignKeys, rulePackagesIndices);
        TableInfo rulePackagesFound = TableInfo.read(connection, "rule_packages");
        if(!rulePackagesExpected.equals(rulePackagesFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "rule_packages(com.solvino.buzzkill.data.db.entity.RulePackageEntity).\n Expected:\n" + rulePackagesExpected + "\n Found:\n" + rulePackagesFound);
        }

        // history has 19 columns, is keyed on id alone, and has no foreign keys or indices.
        HashMap historyColumns = new HashMap(19);
        historyColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        historyColumns.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
        historyColumns.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
        historyColumns.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        historyColumns.put("smallImage", new TableInfo.Column("smallImage", "TEXT", false, 0, null, 1));
        historyColumns.put("largeImage", new TableInfo.Column("largeImage", "TEXT", false, 0, null, 1));
        historyColumns.put("title", new TableInfo.Column(XqxkRsCF.HePEjeEaaMhJyp, "TEXT", true, 0, null, 1));
        historyColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        historyColumns.put("subtext", new TableInfo.Column("subtext", "TEXT", false, 0, null, 1));
        historyColumns.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
        historyColumns.put("createdAt", new TableInfo.Column("createdAt", njKnnpeRFGJCcY.bisPHR, true, 0, null, 1));
        historyColumns.put("bundle", new TableInfo.Column("bundle", "TEXT", true, 0, null, 1));
        historyColumns.put("dismissedAt", new TableInfo.Column(sxZzKNbeL.AsiFZDja, "INTEGER", false, 0, null, 1));
        historyColumns.put("isImportant", new TableInfo.Column("isImportant", "INTEGER", true, 0, null, 1));
        historyColumns.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        historyColumns.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        // The category column is built first and then stored under the key held in
        // qBjEUCLLVQctmM.DPdfXpxWgFF.
        TableInfo.Column categoryColumn = new TableInfo.Column("category", "TEXT", false, 0, null, 1);
        historyColumns.put(qBjEUCLLVQctmM.DPdfXpxWgFF, categoryColumn);
        historyColumns.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, 1));
        historyColumns.put("isGroupConversation", new TableInfo.Column("isGroupConversation", "INTEGER", true, 0, null, 1));
        TableInfo historyExpected = new TableInfo("history", historyColumns, new HashSet(0), new HashSet(0));
        TableInfo historyFound = TableInfo.read(connection, "history");
        if(!historyExpected.equals(historyFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "history(com.solvino.buzzkill.data.db.entity.HistoryEntity).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound);
        }

        HashMap historyRulesColumns = new HashMap(2);
        historyRulesColumns.put("historyId", new TableInfo.Column("historyId", "TEXT", true, 1, null, 1));
        historyRulesColumns.put("ruleId", new TableInfo.Column("ruleId", "TEXT", true, 2, null, 1));
        HashSet historyRulesForeignKeys = new HashSet(0);
        HashSet historyRulesIndices = new HashSet(1);
        historyRulesIndices.add(new TableInfo.Index("history_index", true, Arrays.asList("historyId", "ruleId"), Arrays.asList("ASC", "ASC")));
        // The same name builds the expectation and reads the table, so both sides describe the
        // same table.
        String historyRulesTable = qlnxKHLemoDVVi.doVyZ;
        TableInfo historyRulesExpected = new TableInfo(historyRulesTable, historyRulesColumns, historyRulesForeignKeys, historyRulesIndices);
        TableInfo historyRulesFound = TableInfo.read(connection, historyRulesTable);
        if(!historyRulesExpected.equals(historyRulesFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "history_rules(com.solvino.buzzkill.data.db.entity.HistoryRuleEntity).\n Expected:\n" + historyRulesExpected + "\n Found:\n" + historyRulesFound);
        }

        // channels is keyed by packageName (position 1) and then channelId (position 2); group and
        // lastSeen follow as non-key columns.
        HashMap channelsColumns = new HashMap(5);
        channelsColumns.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        channelsColumns.put("channelId", new TableInfo.Column("channelId", XjJgF.lNHl, true, 2, null, 1));
        channelsColumns.put("channelName", new TableInfo.Column("channelName", "TEXT", true, 0, null, 1));
        channelsColumns.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, 1));
        channelsColumns.put("lastSeen", new TableInfo.Column("lastSeen", "INTEGER", true, 0, null, 1));
        HashSet channelsForeignKeys = new HashSet(0);
        HashSet channelsIndices = new HashSet(1);
        channelsIndices.add(new TableInfo.Index("channel_index", true, Arrays.asList("packageName", "channelId"), Arrays.asList("ASC", "ASC")));
        TableInfo channelsExpected = new TableInfo("channels", channelsColumns, channelsForeignKeys, channelsIndices);
        TableInfo channelsFound = TableInfo.read(connection, "channels");
        if(!channelsExpected.equals(channelsFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "channels(com.solvino.buzzkill.data.db.entity.ChannelEntity).\n Expected:\n" + channelsExpected + "\n Found:\n" + channelsFound);
        }

        // Reached only when all five tables match.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
