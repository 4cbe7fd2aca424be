package app.dao;

import app.entity.SourceState;
import app.utils.GeneralUtils;

import data.history.ChannelInfo;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import repository.ChannelRepository;

public final class ChannelStore implements ChannelRepository {
    public final ChannelDao channelDb;

    public ChannelStore(ChannelDao channelDb, GeneralUtils generalUtils) {
        kf.g_2.e(channelDb, "channelDb");
        this.channelDb = channelDb;
    }

    @Override  // repository.ChannelRepository
    public final Object insert(ChannelInfo channel, ye.a_2<? super Unit> continuation) {
        SourceState entity = new SourceState(channel.packageName, channel.channelId, channel.channelName, channel.group, channel.lastSeen);
        Object result = this.channelDb.insert(entity, continuation);
        if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
