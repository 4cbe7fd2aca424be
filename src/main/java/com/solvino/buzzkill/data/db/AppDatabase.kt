/*
 * Declares the database's three DAOs as abstract accessors. create opens the named file with every
 * migration from Migrations registered. With no fallback set, an upgrade from a version those
 * migrations do not cover makes opening fail.
 */
package com.solvino.buzzkill.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.ChannelDao
import app.dao.Migrations

/**
 * The app's Room database, version 20: tables rules, rule_packages, history, history_rules and
 * channels. Room finds its generated implementation, AppDatabase_Impl, by name.
 */
abstract class AppDatabase : RoomDatabase() {
  abstract fun ruleDb(): RuleDb

  abstract fun historyDb(): HistoryDb

  abstract fun channelDao(): ChannelDao

  companion object {
    const val NAME = "buzzkill.db"

    /** Opens the database file, upgrading an older version through the migrations 1 to 20. */
    @JvmStatic
    fun create(context: Context): AppDatabase =
      Room.databaseBuilder(context, AppDatabase::class.java, NAME)
        .addMigrations(*Migrations.migrations)
        .build()
  }
}
