package app.dao;

import app.entity.SourceState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ChannelDao {
    public ChannelDao() {
        super();
    }

    public abstract Object insert(SourceState entity, Continuation<? super Unit> continuation);
}
