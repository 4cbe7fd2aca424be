package app.dao;

import converters.Strategy;

import entity.StoredNotification;

/**
 * Binds a StoredNotification to an INSERT OR REPLACE on history, so a row with the same id key is
 * overwritten rather than rejected.
 */
public final class HistoryInsertAdapter extends bh.c_2 {
    @Override
    public final String a0() {
        // The column order here fixes the parameter indexes 1 to 19 used in X; adding or moving a
        // column means renumbering every later bind.
        return "INSERT OR REPLACE INTO `history` (`id`,`packageName`,`appName`,`icon`,`smallImage`,`largeImage`,`title`,`description`,`subtext`,`color`,`createdAt`,`bundle`,`dismissedAt`,`isImportant`,`key`,`channelId`,`category`,`senderName`,`isGroupConversation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void X(f5.c_2 sqlStatement, Object obj) {
        StoredNotification storedNotification = (StoredNotification) obj;
        String id = storedNotification.id;
        if (id == null) {
            sqlStatement.b(1);
        } else {
            sqlStatement.d0(1, id);
        }
        String packageName = storedNotification.packageName;
        if (packageName == null) {
            sqlStatement.b(2);
        } else {
            sqlStatement.d0(2, packageName);
        }
        String appName = storedNotification.appName;
        if (appName == null) {
            sqlStatement.b(3);
        } else {
            sqlStatement.d0(3, appName);
        }
        String icon = storedNotification.icon;
        if (icon == null) {
            sqlStatement.b(4);
        } else {
            sqlStatement.d0(4, icon);
        }
        String smallImage = storedNotification.smallImage;
        if (smallImage == null) {
            sqlStatement.b(5);
        } else {
            sqlStatement.d0(5, smallImage);
        }
        String largeImage = storedNotification.largeImage;
        if (largeImage == null) {
            sqlStatement.b(6);
        } else {
            sqlStatement.d0(6, largeImage);
        }
        String title = storedNotification.title;
        if (title == null) {
            sqlStatement.b(7);
        } else {
            sqlStatement.d0(7, title);
        }
        String description = storedNotification.description;
        if (description == null) {
            sqlStatement.b(8);
        } else {
            sqlStatement.d0(8, description);
        }
        String subtext = storedNotification.subtext;
        if (subtext == null) {
            sqlStatement.b(9);
        } else {
            sqlStatement.d0(9, subtext);
        }
        // color is bound as a number directly, with no null branch.
        sqlStatement.e(10, storedNotification.color);
        // Timestamps go through Strategy.toTimestamp and are stored as integers; a null result
        // stores NULL.
        Long createdAt = Strategy.toTimestamp(storedNotification.createdAt);
        if (createdAt == null) {
            sqlStatement.b(11);
        } else {
            sqlStatement.e(11, createdAt);
        }
        String bundle = storedNotification.bundle;
        if (bundle == null) {
            sqlStatement.b(12);
        } else {
            sqlStatement.d0(12, bundle);
        }
        Long dismissedAt = Strategy.toTimestamp(storedNotification.dismissedAt);
        if (dismissedAt == null) {
            sqlStatement.b(13);
        } else {
            sqlStatement.e(13, dismissedAt);
        }
        // Booleans are stored as 1 or 0, never NULL.
        sqlStatement.e(14, storedNotification.isImportant ? 1 : 0);
        String key = storedNotification.key;
        if (key == null) {
            sqlStatement.b(15);
        } else {
            sqlStatement.d0(15, key);
        }
        String channelId = storedNotification.channelId;
        if (channelId == null) {
            sqlStatement.b(16);
        } else {
            sqlStatement.d0(16, channelId);
        }
        String category = storedNotification.category;
        if (category == null) {
            sqlStatement.b(17);
        } else {
            sqlStatement.d0(17, category);
        }
        String senderName = storedNotification.senderName;
        if (senderName == null) {
            sqlStatement.b(18);
        } else {
            sqlStatement.d0(18, senderName);
        }
        // Matches the NOT NULL DEFAULT 0 column added by the 18 to 19 migration.
        sqlStatement.e(19, storedNotification.isGroupConversation ? 1 : 0);
    }

    public HistoryInsertAdapter() {
        super(0);
    }
}
