/*
 * Maps a StoredNotification onto a 19-column INSERT OR REPLACE into history, so a row that clashes
 * with an existing key or unique constraint replaces the stored row instead of failing.
 * createQuery gives the SQL and bind fills its placeholders in the same column order, one
 * parameter per field. Nullable text and timestamps become SQL NULL, booleans become 0 or 1, and
 * dates go through Strategy.toTimestamp.
 */
package app.dao;

import androidx.sqlite.SQLiteStatement;

import converters.Strategy;

import entity.StoredNotification;

public final class HistoryInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // The column list and the bind indexes must stay in step: adding a column means adding its
        // name, one more ?, and a bind at the matching index.
        return "INSERT OR REPLACE INTO `history` (`id`,`packageName`,`appName`,`icon`,`smallImage`,`largeImage`,`title`,`description`,`subtext`,`color`,`createdAt`,`bundle`,`dismissedAt`,`isImportant`,`key`,`channelId`,`category`,`senderName`,`isGroupConversation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement sqlStatement, Object obj) {
        // The cast assumes callers only pass a StoredNotification; anything else throws
        // ClassCastException.
        StoredNotification storedNotification = (StoredNotification) obj;
        String id = storedNotification.id;
        if (id == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindText(1, id);
        }
        String packageName = storedNotification.packageName;
        if (packageName == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindText(2, packageName);
        }
        String appName = storedNotification.appName;
        if (appName == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindText(3, appName);
        }
        String icon = storedNotification.icon;
        if (icon == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindText(4, icon);
        }
        String smallImage = storedNotification.smallImage;
        if (smallImage == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindText(5, smallImage);
        }
        String largeImage = storedNotification.largeImage;
        if (largeImage == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindText(6, largeImage);
        }
        String title = storedNotification.title;
        if (title == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindText(7, title);
        }
        String description = storedNotification.description;
        if (description == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindText(8, description);
        }
        String subtext = storedNotification.subtext;
        if (subtext == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindText(9, subtext);
        }
        // color is a primitive, so it is always bound as a number and never as NULL.
        sqlStatement.bindLong(10, storedNotification.color);
        // createdAt is converted through Strategy.toTimestamp, and a null result is stored as NULL
        // rather than as zero.
        Long createdAt = Strategy.toTimestamp(storedNotification.createdAt);
        if (createdAt == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindLong(11, createdAt);
        }
        String bundle = storedNotification.bundle;
        if (bundle == null) {
            sqlStatement.bindNull(12);
        } else {
            sqlStatement.bindText(12, bundle);
        }
        // A null dismissedAt, or one that Strategy converts to null, is stored as NULL.
        Long dismissedAt = Strategy.toTimestamp(storedNotification.dismissedAt);
        if (dismissedAt == null) {
            sqlStatement.bindNull(13);
        } else {
            sqlStatement.bindLong(13, dismissedAt);
        }
        // Booleans are stored as integers, true as 1 and false as 0; isGroupConversation at index
        // 19 follows the same rule.
        sqlStatement.bindLong(14, storedNotification.isImportant ? 1 : 0);
        String key = storedNotification.key;
        if (key == null) {
            sqlStatement.bindNull(15);
        } else {
            sqlStatement.bindText(15, key);
        }
        String channelId = storedNotification.channelId;
        if (channelId == null) {
            sqlStatement.bindNull(16);
        } else {
            sqlStatement.bindText(16, channelId);
        }
        String category = storedNotification.category;
        if (category == null) {
            sqlStatement.bindNull(17);
        } else {
            sqlStatement.bindText(17, category);
        }
        String senderName = storedNotification.senderName;
        if (senderName == null) {
            sqlStatement.bindNull(18);
        } else {
            sqlStatement.bindText(18, senderName);
        }
        // Index 19 matches the last of the 19 placeholders in the query.
        sqlStatement.bindLong(19, storedNotification.isGroupConversation ? 1 : 0);
    }

    public HistoryInsertAdapter() {
        super();
    }
}
