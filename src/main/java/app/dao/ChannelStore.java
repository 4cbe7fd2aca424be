/*
 * Adapts the channel DAO to ChannelRepository. insert copies a ChannelInfo into a SourceState and
 * stores it, while getAll passes the DAO and the package name to the converter, which reads and
 * maps the rows.
 */
package app.dao;

import app.entity.SourceState;

import data.history.ChannelInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import mapper.ChannelConverter;

import repository.ChannelRepository;

public final class ChannelStore implements ChannelRepository {
    public final ChannelDao channelDb;
    public final ChannelConverter converter;

    public ChannelStore(ChannelDao channelDb, ChannelConverter converter) {
        Intrinsics.checkNotNullParameter(channelDb, "channelDb");
        this.channelDb = channelDb;
        this.converter = converter;
    }

    @Override  // repository.ChannelRepository
    public final Object insert(ChannelInfo channel, Continuation<? super Unit> continuation) {
        // Fields are copied one to one, and lastSeen is passed through without conversion.
        SourceState entity = new SourceState(channel.packageName, channel.channelId, channel.channelName, channel.group, channel.lastSeen);
        Object result = this.channelDb.insert(entity, continuation);
        // If the DAO suspended, the marker is returned so the caller waits on the continuation.
        // Otherwise the write has finished and Unit is returned.
        if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    @Override  // repository.ChannelRepository
    public final Object getAll(String packageName, Continuation<? super List<ChannelInfo>> continuation) {
        return this.converter.readChannels(this.channelDb, packageName, continuation);
    }
}
