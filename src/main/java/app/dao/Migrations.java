package app.dao;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.core.view.NIW.QhTylwCgFMe;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.threeten.bp.DayOfWeek;

public final class Migrations {
    /**
     * Each entry upgrades the schema by one version, from the first number to the second; the
     * chain must stay unbroken from 1 to the current version.
     */
    public static final z4.a_2[] migrations = {new z4.a_2(1, 2) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE history ADD COLUMN smallImage TEXT");
            database.u("ALTER TABLE history ADD COLUMN largeImage TEXT");
        }
    }, new z4.a_2(2, 3) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE rules ADD COLUMN nickname TEXT");
        }
    }, new z4.a_2(3, 4) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE history ADD COLUMN channelId TEXT");
        }
    }, new z4.a_2(4, 5) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE rules ADD COLUMN schedule TEXT");
        }
    }, new z4.a_2(5, 6) {
        // Moves the start and end times out of each rule's configuration into a schedule for every day of the week.
        @Override
        public void a(g5.b_2 database) {
            try {
                kf.g_2.e(database, "database");
                // The rewrite of all rules runs in one transaction, committed only after every row
                // is updated.
                database.h();
                Cursor cursor = database.Y();
                while (cursor.moveToNext()) {
                    String ruleId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    String configurationJson = cursor.getString(cursor.getColumnIndexOrThrow("configuration"));
                    // A rule whose configuration is not valid JSON throws here and the transaction
                    // is not committed.
                    JSONObject configuration = new JSONObject(configurationJson);
                    Long startTime = null;
                    Long endTime = null;
                    if (configuration.has("startTime") && !configuration.isNull("startTime")) {
                        startTime = Long.valueOf(configuration.getLong("startTime"));
                    }
                    if (configuration.has("endTime") && !configuration.isNull("endTime")) {
                        endTime = Long.valueOf(configuration.getLong("endTime"));
                    }
                    // Both keys are removed even when only one is present, so a half-set range is
                    // dropped.
                    configuration.remove("startTime");
                    configuration.remove("endTime");
                    ContentValues contentValues = new ContentValues();
                    // A schedule is written only when both start and end exist.
                    if (!(startTime == null || endTime == null)) {
                        JSONObject schedule = new JSONObject();
                        JSONArray ranges = new JSONArray();
                        ranges.put(new JSONObject().put("start", startTime.longValue()).put("end", endTime.longValue()));
                        JSONObject days = new JSONObject();
                        // Every day shares the same single range, e.g. start 540 and end 1020 give
                        // seven days each holding [{start:540,end:1020}].
                        for (DayOfWeek day : DayOfWeek.values()) {
                            days.put(day.name(), ranges);
                        }
                        Unit unit = Unit.INSTANCE;
                        schedule.put(QhTylwCgFMe.erAaGUB, days);
                        contentValues.put("schedule", schedule.toString());
                    }
                    String updatedConfiguration = configuration.toString();
                    contentValues.put("configuration", updatedConfiguration);
                    database.u0(contentValues, new String[]{ruleId});
                }
                // Not reached if a row throws, since the close is outside a finally block.
                cursor.close();
                database.h0();
                database.g();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }, new z4.a_2(6, 7) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE rules ADD COLUMN location TEXT");
        }
    }, new z4.a_2(7, 8) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, QhTylwCgFMe.RLQe);
            database.u("ALTER TABLE rules ADD COLUMN bluetooth TEXT");
        }
    }, new z4.a_2(8, 9) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE history ADD COLUMN senderName TEXT");
        }
    }, new z4.a_2(9, 10) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE rules ADD COLUMN screenState TEXT");
        }
    }, new z4.a_2(10, 11) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE rules ADD COLUMN callState TEXT");
        }
    }, new z4.a_2(11, 12) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE rules ADD COLUMN dndState TEXT");
        }
    }, new z4.a_2(12, 13) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE rules ADD COLUMN ringerState TEXT");
        }
    }, new z4.a_2(13, 14) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE rules ADD COLUMN proximityState TEXT");
        }
    }, new z4.a_2(14, 15) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE rules ADD COLUMN enabledOverride INTEGER");
            database.u("ALTER TABLE rules ADD COLUMN enabledOverrideUntil INTEGER");
        }
    }, new z4.a_2(15, 16) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE rules ADD COLUMN tableState TEXT");
        }
    }, new z4.a_2(16, 17) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE history ADD COLUMN category TEXT");
        }
    }, new z4.a_2(17, 18) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            database.u("ALTER TABLE history ADD COLUMN subtext TEXT");
        }
    }, new z4.a_2(18, 19) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            // NOT NULL needs a default so existing rows get 0.
            database.u("ALTER TABLE history ADD COLUMN isGroupConversation INTEGER NOT NULL DEFAULT 0");
        }
    }, new z4.a_2(19, 20) {
        @Override
        public void a(g5.b_2 database) {
            kf.g_2.e(database, "database");
            // Existing rules become NORMAL; the column cannot be null.
            database.u("ALTER TABLE rules ADD COLUMN priority TEXT NOT NULL DEFAULT 'NORMAL'");
        }
    }};
}
