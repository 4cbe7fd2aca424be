/*
 * Implements ChannelRepository on top of ChannelDatabase. insert copies a Channel's five fields
 * into a new ChannelEntity and stores it, and getAll passes the nullable package name straight to
 * getChannels.
 */
package com.solvino.buzzkill.data.db

import app.buzzkill.core.data.db.ChannelDatabase
import app.buzzkill.core.data.db.entity.ChannelEntity
import app.buzzkill.core.data.db.mapper.ChannelMapper
import app.buzzkill.core.data.model.Channel
import app.buzzkill.core.data.repository.ChannelRepository
import javax.inject.Inject

class ChannelDbRepository @Inject constructor(
    private val channelDb: ChannelDatabase,
    private val mapper: ChannelMapper
) : ChannelRepository {
    override suspend fun insert(channel: Channel) {
        channelDb.insertChannel(
            ChannelEntity(
                packageName = channel.packageName,
                sbn = channel.sbn,
                name = channel.name,
                lastSeen = channel.lastSeen,
                muted = channel.muted
            )
        )
    }

    override suspend fun getAll(packageName: String?): List<Channel> {
        // Each entity becomes one Channel through the mapper, keeping the database's order.
        return channelDb.getChannels(packageName).map { mapper.map(it) }
    }
}
