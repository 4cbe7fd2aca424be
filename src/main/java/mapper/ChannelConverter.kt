/*
 * Turns stored channel rows into ChannelInfo values, either one row at a time or as the whole list
 * for one package.
 */
package mapper

import app.dao.ChannelDao
import app.entity.SourceState
import data.history.ChannelInfo

/** Channels rows and ChannelInfo, field by field; ChannelStore reads through it. */
class ChannelConverter {
  /**
   * Copies the five fields in ChannelInfo's constructor order; nothing is looked up or defaulted.
   */
  fun convertState(from: SourceState): ChannelInfo =
    ChannelInfo(from.packageName, from.channelId, from.channelName, from.group, from.lastSeen)

  /** The channels stored for an app. */
  suspend fun readChannels(channelDb: ChannelDao, packageName: String): List<ChannelInfo> =
    channelDb.getChannels(packageName).map { convertState(it) }
}
