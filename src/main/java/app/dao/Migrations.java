/*
 * Holds the ordered chain of Room schema migrations, each stepping the database by exactly one
 * version, from 1 up to 20. Most steps only add nullable columns to history or rules, which leaves
 * existing rows with NULL there. The step from 18 to 19 adds a NOT NULL column with a default, the
 * step from 19 to 20 adds another and rebuilds the channel index, and the step from 5 to 6
 * rewrites every rule row inside a transaction. Once these are registered with Room, a database at
 * any version from 1 to 19 can be brought up by running each following step in turn.
 */
package app.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.core.view.NIW.QhTylwCgFMe;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;
import org.threeten.bp.DayOfWeek;

public final class Migrations {
    /**
     * The array order matches version order, and each step's end version is the next step's start,
     * so no version is skipped.
     */
    public static final Migration[] migrations = {new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // ALTER TABLE ADD COLUMN keeps existing rows and leaves the new column NULL in each of
            // them.
            database.execSQL("ALTER TABLE history ADD COLUMN smallImage TEXT");
            database.execSQL("ALTER TABLE history ADD COLUMN largeImage TEXT");
        }
    }, new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE rules ADD COLUMN nickname TEXT");
        }
    }, new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE history ADD COLUMN channelId TEXT");
        }
    }, new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // schedule is added here, one version before the next step starts filling it from
            // configuration.
            database.execSQL("ALTER TABLE rules ADD COLUMN schedule TEXT");
        }
    }, new Migration(5, 6) {
        // Moves the start and end times out of each rule's configuration into a schedule for every day of the week.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The updates run in one transaction, which is only marked successful after every row
            // has been processed.
            try {
                Intrinsics.checkNotNullParameter(database, "database");
                database.beginTransaction();
                Cursor cursor = database.query("SELECT * FROM rules");
                while (cursor.moveToNext()) {
                    String ruleId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    String configurationJson = cursor.getString(cursor.getColumnIndexOrThrow("configuration"));
                    // configuration must hold a JSON object; unparsable JSON throws JSONException,
                    // which rethrow passes out of migrate.
                    JSONObject configuration = new JSONObject(configurationJson);
                    // Times are read only when the key is present and not JSON null; otherwise
                    // they stay null.
                    Long startTime = null;
                    Long endTime = null;
                    if (configuration.has("startTime") && !configuration.isNull("startTime")) {
                        startTime = Long.valueOf(configuration.getLong("startTime"));
                    }
                    if (configuration.has("endTime") && !configuration.isNull("endTime")) {
                        endTime = Long.valueOf(configuration.getLong("endTime"));
                    }
                    // Both keys are removed from every rule's configuration even when only one was
                    // set, so a lone startTime or endTime is dropped without producing a schedule.
                    configuration.remove("startTime");
                    configuration.remove("endTime");
                    ContentValues contentValues = new ContentValues();
                    // A schedule is written only when both times exist; for example, start 480 and
                    // end 1020 give one range {start:480,end:1020}, repeated under every day name.
                    if (!(startTime == null || endTime == null)) {
                        JSONObject schedule = new JSONObject();
                        JSONArray ranges = new JSONArray();
                        ranges.put(new JSONObject().put("start", startTime.longValue()).put("end", endTime.longValue()));
                        JSONObject days = new JSONObject();
                        for (DayOfWeek day : DayOfWeek.values()) {
                            // The same ranges array goes into all seven day entries, so the stored
                            // JSON holds seven identical lists.
                            days.put(day.name(), ranges);
                        }
                        Unit unit = Unit.INSTANCE;
                        schedule.put(QhTylwCgFMe.erAaGUB, days);
                        contentValues.put("schedule", schedule.toString());
                    }
                    // configuration is written back for every rule, with or without times, so the
                    // column always holds the reserialised JSON.
                    String updatedConfiguration = configuration.toString();
                    contentValues.put("configuration", updatedConfiguration);
                    // The update targets only the current row by id; CONFLICT_REPLACE applies if
                    // the update clashes with a constraint.
                    database.update("rules", SQLiteDatabase.CONFLICT_REPLACE, contentValues, "id=?", new String[]{ruleId});
                }
                cursor.close();
                database.setTransactionSuccessful();
                database.endTransaction();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }, new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE rules ADD COLUMN location TEXT");
        }
    }, new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, QhTylwCgFMe.RLQe);
            database.execSQL("ALTER TABLE rules ADD COLUMN bluetooth TEXT");
        }
    }, new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE history ADD COLUMN senderName TEXT");
        }
    }, new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE rules ADD COLUMN screenState TEXT");
        }
    }, new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE rules ADD COLUMN callState TEXT");
        }
    }, new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE rules ADD COLUMN dndState TEXT");
        }
    }, new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE rules ADD COLUMN ringerState TEXT");
        }
    }, new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE rules ADD COLUMN proximityState TEXT");
        }
    }, new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // Both override columns are added together, so rules created before this step have
            // neither override set.
            database.execSQL("ALTER TABLE rules ADD COLUMN enabledOverride INTEGER");
            database.execSQL("ALTER TABLE rules ADD COLUMN enabledOverrideUntil INTEGER");
        }
    }, new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE rules ADD COLUMN tableState TEXT");
        }
    }, new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE history ADD COLUMN category TEXT");
        }
    }, new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER TABLE history ADD COLUMN subtext TEXT");
        }
    }, new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // SQLite needs a default when it adds a NOT NULL column to a table that may hold rows;
            // existing history rows read as 0 here.
            database.execSQL("ALTER TABLE history ADD COLUMN isGroupConversation INTEGER NOT NULL DEFAULT 0");
        }
    }, new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // Existing rules take the default priority 'NORMAL'.
            database.execSQL("ALTER TABLE rules ADD COLUMN priority TEXT NOT NULL DEFAULT 'NORMAL'");
            // The channel index covers the whole key, so an app keeps each of its channels.
            database.execSQL("DROP INDEX IF EXISTS `channel_index`");
            // The old index is dropped first because IF NOT EXISTS would otherwise keep an index
            // of the same name; creating the unique index fails if channels already holds
            // duplicate packageName and channelId pairs.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `channel_index` ON `channels` (`packageName`, `channelId`)");
        }
    }};
}
