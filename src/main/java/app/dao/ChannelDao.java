package app.dao;

import app.entity.SourceState;

import kotlin.Unit;

public abstract class ChannelDao {
    public ChannelDao() {
        super();
    }

    public abstract Object insert(SourceState entity, ye.a_2<? super Unit> continuation);
}
