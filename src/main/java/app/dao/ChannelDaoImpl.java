/*
 * Implements the channel DAO on the generated database. Each method wraps its SQL work in a block
 * and passes it to DBUtil.performSuspending, which runs the block on a connection and completes
 * the continuation with the result. insert runs as a write inside a transaction; getChannels runs
 * read-only without a transaction.
 */
package app.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.entity.SourceState;

import callbacks.ConnectionBlock;

import converters.Strategy;

import java.util.ArrayList;
import java.util.List;

import com.solvino.buzzkill.data.db.AppDatabase_Impl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ChannelDaoImpl extends ChannelDao {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertionAdapter;

    public ChannelDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        // Type 0 selects the channels insert statement and the SourceState binding in
        // EntityInsertAdapter.
        this.insertionAdapter = new EntityInsertAdapter(0);
    }

    @Override  // app.dao.ChannelDao
    public final Object insert(SourceState entity, Continuation<? super Unit> continuation) {
        ConnectionBlock block = new ConnectionBlock(this, 1, entity);
        // The arguments false and true mean the block is not read-only and runs inside a
        // transaction.
        return DBUtil.performSuspending(this.database, false, true, block, continuation);
    }

    @Override  // app.dao.ChannelDao
    public final Object getChannels(String packageName, Continuation<? super List<SourceState>> continuation) {
        Function1<SQLiteConnection, List<SourceState>> block = connection -> {
            // The packageName column is not read back, because the method argument bound below is
            // reused for every row.
            SQLiteStatement statement = connection.prepare("SELECT * FROM channels WHERE packageName = ?");
            try {
                statement.bindText(1, packageName);
                // Column indexes are looked up by name once, before stepping; a missing column
                // throws rather than reading the wrong index.
                int channelId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channelId");
                int channelName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channelName");
                int group = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "group");
                int lastSeen = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSeen");
                List<SourceState> channels = new ArrayList<>();
                while (statement.step()) {
                    // group may be NULL, so it is checked before its text is read. lastSeen is
                    // read as a long and converted by Strategy.fromTimestamp.
                    channels.add(new SourceState(packageName, statement.getText(channelId), statement.getText(channelName),
                            statement.isNull(group) ? null : statement.getText(group), Strategy.fromTimestamp(statement.getLong(lastSeen))));
                }
                // When no rows match, the result is an empty list, not null.
                return channels;
            } finally {
                // Closing in finally frees the statement even when binding or reading throws.
                statement.close();
            }
        };
        // The arguments true and false mean the block is read-only and runs without a transaction.
        return DBUtil.performSuspending(this.database, true, false, block, continuation);
    }
}
