package app.dao;

import androidx.room.util.DBUtil;

import app.entity.SourceState;

import callbacks.ConnectionBlock;

import com.solvino.buzzkill.data.db.AppDatabase_Impl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChannelDaoImpl extends ChannelDao {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertionAdapter;

    public ChannelDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(0);
    }

    @Override  // app.dao.ChannelDao
    public final Object insert(SourceState entity, Continuation<? super Unit> continuation) {
        ConnectionBlock block = new ConnectionBlock(this, 1, entity);
        return DBUtil.performSuspending(this.database, false, true, block, continuation);
    }
}
