package app.dao;

import a8.j3_2;

import androidx.navigation.fragment.nJ.njKnnpeRFGJCcY;
import androidx.room.ObservedTableStates;
import androidx.room.RoomDatabase;
import androidx.room.k_2;

import com.solvino.buzzkill.data.db.AppDatabase_Impl;

import e.wwgv.qBjEUCLLVQctmM;

import g5.ywk.nXjGEApec;

import gg.FiNw.qlnxKHLemoDVVi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;

import mg.BYM.XjJgF;

import p9.fi.XqxkRsCF;

import t9.pSS.kKpsBaFWxW;

import u7.n9_2;

import v2.GU.sxZzKNbeL;

public final class AppDatabaseOpenCallback extends k_2 {
    public final AppDatabase_Impl db;

    public AppDatabaseOpenCallback(AppDatabase_Impl database) {
        super(20, "", "");
        this.db = database;
    }

    @Override  // androidx.room.k_2
    public final void a(f5.a_2 connection) {
        j3_2.q(connection, "CREATE TABLE IF NOT EXISTS `rules` (`id` TEXT NOT NULL, `nickname` TEXT, `appType` TEXT NOT NULL, `keywords` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `lastEdited` INTEGER NOT NULL, `configuration` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `enabledOverride` INTEGER, `enabledOverrideUntil` INTEGER, `deleted` INTEGER NOT NULL, `schedule` TEXT, `priority` TEXT NOT NULL, `location` TEXT, `bluetooth` TEXT, `screenState` TEXT, `callState` TEXT, `dndState` TEXT, `ringerState` TEXT, `proximityState` TEXT, `tableState` TEXT, PRIMARY KEY(`id`))");
        j3_2.q(connection, "CREATE TABLE IF NOT EXISTS `rule_packages` (`ruleId` TEXT NOT NULL, `packageName` TEXT NOT NULL, PRIMARY KEY(`ruleId`, `packageName`))");
        j3_2.q(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `rule_package_index` ON `rule_packages` (`ruleId`, `packageName`)");
        j3_2.q(connection, "CREATE TABLE IF NOT EXISTS `history` (`id` TEXT NOT NULL, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `icon` TEXT NOT NULL, `smallImage` TEXT, `largeImage` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `subtext` TEXT, `color` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `bundle` TEXT NOT NULL, `dismissedAt` INTEGER, `isImportant` INTEGER NOT NULL, `key` TEXT NOT NULL, `channelId` TEXT, `category` TEXT, `senderName` TEXT, `isGroupConversation` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        j3_2.q(connection, "CREATE TABLE IF NOT EXISTS `history_rules` (`historyId` TEXT NOT NULL, `ruleId` TEXT NOT NULL, PRIMARY KEY(`historyId`, `ruleId`))");
        j3_2.q(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `history_index` ON `history_rules` (`historyId`, `ruleId`)");
        j3_2.q(connection, "CREATE TABLE IF NOT EXISTS `channels` (`packageName` TEXT NOT NULL, `channelId` TEXT NOT NULL, `channelName` TEXT NOT NULL, `group` TEXT, `lastSeen` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `channelId`))");
        j3_2.q(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `channel_index` ON `channels` (`packageName`)");
        j3_2.q(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        j3_2.q(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ace2f54d94effc92b34bd3d36ac3edd9')");
    }

    @Override  // androidx.room.k_2
    public final void b(f5.a_2 connection) {
        j3_2.q(connection, "DROP TABLE IF EXISTS `rules`");
        j3_2.q(connection, "DROP TABLE IF EXISTS `rule_packages`");
        j3_2.q(connection, "DROP TABLE IF EXISTS `history`");
        j3_2.q(connection, "DROP TABLE IF EXISTS `history_rules`");
        j3_2.q(connection, "DROP TABLE IF EXISTS `channels`");
    }

    @Override  // androidx.room.k_2
    public final void c(f5.a_2 connection) {
    }

    @Override  // androidx.room.k_2
    public final void d(f5.a_2 connection) {
        RoomDatabase database = this.db;
        kf.g_2.e(connection, "connection");
        androidx.room.d_2 invalidationTracker = database.d();
        androidx.room.n_2 trackerState = invalidationTracker.b;
        f5.c_2 statement = connection.B0("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.r0();
            queryOnly = statement.g0();
        }
        catch(Throwable e) {
            try {
                throw e;
            }
            finally {
                n9_2.q(statement, e);
            }
        }

        n9_2.q(statement, null);
        if(!queryOnly) {
            j3_2.q(connection, "PRAGMA temp_store = MEMORY");
            j3_2.q(connection, "PRAGMA recursive_triggers = 1");
            j3_2.q(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if(trackerState.d) {
                j3_2.q(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            }
            else {
                j3_2.q(connection, sf.p_2.d0("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }

            ObservedTableStates tableStates = trackerState.h;
            ReentrantLock lock = tableStates.a;
            lock.lock();
            try {
                tableStates.d = true;
                Unit unit = Unit.INSTANCE;
            }
            finally {
                lock.unlock();
            }
        }

        // Briefly takes the tracker's lock without doing any work under it.
        synchronized(invalidationTracker.g) {
        }
    }

    @Override  // androidx.room.k_2
    public final void e(f5.a_2 connection) {
    }

    @Override  // androidx.room.k_2
    public final void f(f5.a_2 connection) {
        kf.g_2.e(connection, XjJgF.cMOsVBuv);
        ListBuilder triggerNames = t.c_2.k();
        f5.c_2 statement = connection.B0(kKpsBaFWxW.QmSbhD);
        try {
            while(statement.r0()) {
                triggerNames.add(statement.q(0));
            }

            Unit unit = Unit.INSTANCE;
        }
        catch(Throwable e) {
            try {
                throw e;
            }
            finally {
                n9_2.q(statement, e);
            }
        }

        n9_2.q(statement, null);
        ListIterator iterator = t.c_2.f(triggerNames).listIterator(0);
        while(iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            if(sf.p_2.f0(triggerName, "room_fts_content_sync_", false)) {
                j3_2.q(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override  // androidx.room.k_2
    public final k_2.a_2 g(f5.a_2 connection) {
        HashMap rulesColumns = new HashMap(21);
        rulesColumns.put("", new b5.e_2.a_2("", "TEXT", null, true, 1, 1));
        rulesColumns.put("nickname", new b5.e_2.a_2("nickname", "TEXT", null, false, 0, 1));
        rulesColumns.put("appType", new b5.e_2.a_2("appType", "TEXT", null, true, 0, 1));
        rulesColumns.put("keywords", new b5.e_2.a_2("keywords", "TEXT", null, true, 0, 1));
        rulesColumns.put("createdAt", new b5.e_2.a_2("createdAt", "INTEGER", null, true, 0, 1));
        rulesColumns.put("lastEdited", new b5.e_2.a_2("lastEdited", "INTEGER", null, true, 0, 1));
        rulesColumns.put("configuration", new b5.e_2.a_2("configuration", "TEXT", null, true, 0, 1));
        rulesColumns.put("enabled", new b5.e_2.a_2(nXjGEApec.IWx, "INTEGER", null, true, 0, 1));
        rulesColumns.put("enabledOverride", new b5.e_2.a_2("enabledOverride", "INTEGER", null, false, 0, 1));
        rulesColumns.put("enabledOverrideUntil", new b5.e_2.a_2("enabledOverrideUntil", qBjEUCLLVQctmM.lygpQcuNibbiuI, null, false, 0, 1));
        rulesColumns.put("deleted", new b5.e_2.a_2("deleted", "INTEGER", null, true, 0, 1));
        rulesColumns.put("schedule", new b5.e_2.a_2("schedule", "TEXT", null, false, 0, 1));
        rulesColumns.put("priority", new b5.e_2.a_2("priority", "TEXT", null, true, 0, 1));
        rulesColumns.put("location", new b5.e_2.a_2("location", "TEXT", null, false, 0, 1));
        rulesColumns.put("bluetooth", new b5.e_2.a_2("bluetooth", "TEXT", null, false, 0, 1));
        rulesColumns.put("screenState", new b5.e_2.a_2("screenState", "TEXT", null, false, 0, 1));
        rulesColumns.put("callState", new b5.e_2.a_2("callState", "TEXT", null, false, 0, 1));
        rulesColumns.put("dndState", new b5.e_2.a_2("dndState", "TEXT", null, false, 0, 1));
        rulesColumns.put("ringerState", new b5.e_2.a_2("ringerState", "TEXT", null, false, 0, 1));
        rulesColumns.put("proximityState", new b5.e_2.a_2("proximityState", "TEXT", null, false, 0, 1));
        rulesColumns.put("tableState", new b5.e_2.a_2("tableState", "TEXT", null, false, 0, 1));
        HashSet rulesForeignKeys = new HashSet(0);
        HashSet rulesIndices = new HashSet(0);
        b5.e_2 rulesExpected = new b5.e_2("rules", rulesColumns, rulesForeignKeys, rulesIndices);
        b5.e_2 rulesFound = b5.e_2.a(connection, "rules");
        if(!rulesExpected.equals(rulesFound)) {
            return new k_2.a_2("rules(com.solvino.buzzkill.data.db.entity.RuleEntity).\n Expected:\n" + rulesExpected + "\n Found:\n" + rulesFound, false);
        }

        HashMap rulePackagesColumns = new HashMap(2);
        rulePackagesColumns.put("ruleId", new b5.e_2.a_2("ruleId", "TEXT", null, true, 1, 1));
        rulePackagesColumns.put("packageName", new b5.e_2.a_2("packageName", "TEXT", null, true, 2, 1));
        HashSet rulePackagesForeignKeys = new HashSet(0);
        HashSet rulePackagesIndices = new HashSet(1);
        rulePackagesIndices.add(new b5.e_2.c_2("rule_package_index", true, Arrays.asList("ruleId", "packageName"), Arrays.asList("", "")));
        b5.e_2 rulePackagesExpected = new b5.e_2("rule_packages", rulePackagesColumns, rulePackagesForeignKeys, rulePackagesIndices);
        b5.e_2 rulePackagesFound = b5.e_2.a(connection, "rule_packages");
        if(!rulePackagesExpected.equals(rulePackagesFound)) {
            return new k_2.a_2("rule_packages(com.solvino.buzzkill.data.db.entity.RulePackageEntity).\n Expected:\n" + rulePackagesExpected + "\n Found:\n" + rulePackagesFound, false);
        }

        HashMap historyColumns = new HashMap(19);
        historyColumns.put("", new b5.e_2.a_2("", "TEXT", null, true, 1, 1));
        historyColumns.put("packageName", new b5.e_2.a_2("packageName", "TEXT", null, true, 0, 1));
        historyColumns.put("appName", new b5.e_2.a_2("appName", "TEXT", null, true, 0, 1));
        historyColumns.put("icon", new b5.e_2.a_2("icon", "TEXT", null, true, 0, 1));
        historyColumns.put("smallImage", new b5.e_2.a_2("smallImage", "TEXT", null, false, 0, 1));
        historyColumns.put("largeImage", new b5.e_2.a_2("largeImage", "TEXT", null, false, 0, 1));
        historyColumns.put("title", new b5.e_2.a_2(XqxkRsCF.HePEjeEaaMhJyp, "TEXT", null, true, 0, 1));
        historyColumns.put("description", new b5.e_2.a_2("description", "TEXT", null, true, 0, 1));
        historyColumns.put("subtext", new b5.e_2.a_2("subtext", "TEXT", null, false, 0, 1));
        historyColumns.put("color", new b5.e_2.a_2("color", "INTEGER", null, true, 0, 1));
        historyColumns.put("createdAt", new b5.e_2.a_2("createdAt", njKnnpeRFGJCcY.bisPHR, null, true, 0, 1));
        historyColumns.put("bundle", new b5.e_2.a_2("bundle", "TEXT", null, true, 0, 1));
        historyColumns.put("dismissedAt", new b5.e_2.a_2(sxZzKNbeL.AsiFZDja, "INTEGER", null, false, 0, 1));
        historyColumns.put("isImportant", new b5.e_2.a_2("isImportant", "INTEGER", null, true, 0, 1));
        historyColumns.put("key", new b5.e_2.a_2("key", "TEXT", null, true, 0, 1));
        historyColumns.put("channelId", new b5.e_2.a_2("channelId", "TEXT", null, false, 0, 1));
        b5.e_2.a_2 categoryColumn = new b5.e_2.a_2("category", "TEXT", null, false, 0, 1);
        historyColumns.put(qBjEUCLLVQctmM.DPdfXpxWgFF, categoryColumn);
        historyColumns.put("senderName", new b5.e_2.a_2("senderName", "TEXT", null, false, 0, 1));
        historyColumns.put("isGroupConversation", new b5.e_2.a_2("isGroupConversation", "INTEGER", null, true, 0, 1));
        b5.e_2 historyExpected = new b5.e_2("history", historyColumns, new HashSet(0), new HashSet(0));
        b5.e_2 historyFound = b5.e_2.a(connection, "history");
        if(!historyExpected.equals(historyFound)) {
            return new k_2.a_2("history(com.solvino.buzzkill.data.db.entity.HistoryEntity).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound, false);
        }

        HashMap historyRulesColumns = new HashMap(2);
        historyRulesColumns.put("historyId", new b5.e_2.a_2("historyId", "TEXT", null, true, 1, 1));
        historyRulesColumns.put("ruleId", new b5.e_2.a_2("ruleId", "TEXT", null, true, 2, 1));
        HashSet historyRulesForeignKeys = new HashSet(0);
        HashSet historyRulesIndices = new HashSet(1);
        historyRulesIndices.add(new b5.e_2.c_2("history_index", true, Arrays.asList("historyId", "ruleId"), Arrays.asList("", "")));
        String historyRulesTable = qlnxKHLemoDVVi.doVyZ;
        b5.e_2 historyRulesExpected = new b5.e_2(historyRulesTable, historyRulesColumns, historyRulesForeignKeys, historyRulesIndices);
        b5.e_2 historyRulesFound = b5.e_2.a(connection, historyRulesTable);
        if(!historyRulesExpected.equals(historyRulesFound)) {
            return new k_2.a_2("history_rules(com.solvino.buzzkill.data.db.entity.HistoryRuleEntity).\n Expected:\n" + historyRulesExpected + "\n Found:\n" + historyRulesFound, false);
        }

        HashMap channelsColumns = new HashMap(5);
        channelsColumns.put("packageName", new b5.e_2.a_2("packageName", "TEXT", null, true, 1, 1));
        channelsColumns.put("channelId", new b5.e_2.a_2("channelId", XjJgF.lNHl, null, true, 2, 1));
        channelsColumns.put("channelName", new b5.e_2.a_2("channelName", "TEXT", null, true, 0, 1));
        channelsColumns.put("group", new b5.e_2.a_2("group", "TEXT", null, false, 0, 1));
        channelsColumns.put("lastSeen", new b5.e_2.a_2("lastSeen", "INTEGER", null, true, 0, 1));
        HashSet channelsForeignKeys = new HashSet(0);
        HashSet channelsIndices = new HashSet(1);
        channelsIndices.add(new b5.e_2.c_2("channel_index", true, Arrays.asList("packageName"), Arrays.asList("")));
        b5.e_2 channelsExpected = new b5.e_2("channels", channelsColumns, channelsForeignKeys, channelsIndices);
        b5.e_2 channelsFound = b5.e_2.a(connection, "channels");
        if(!channelsExpected.equals(channelsFound)) {
            return new k_2.a_2("channels(com.solvino.buzzkill.data.db.entity.ChannelEntity).\n Expected:\n" + channelsExpected + "\n Found:\n" + channelsFound, false);
        }

        return new k_2.a_2(null, true);
    }
}
