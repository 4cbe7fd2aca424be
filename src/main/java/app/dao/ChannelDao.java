/*
 * Declares channel storage in continuation-passing form: insert stores one SourceState, and
 * getChannels returns the rows stored for a package.
 */
package app.dao;

import app.entity.SourceState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ChannelDao {
    public ChannelDao() {
        super();
    }

    public abstract Object insert(SourceState entity, Continuation<? super Unit> continuation);

    /** The channels seen for an app. */
    public abstract Object getChannels(String packageName, Continuation<? super List<SourceState>> continuation);
}
