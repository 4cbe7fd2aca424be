package repository

import data.history.ChannelInfo

/** The notification channels seen for each app. */
interface ChannelRepository {
  /** Stores the channel, replacing the one stored for the same app and channel id. */
  suspend fun insert(channel: ChannelInfo)

  /** The channels stored for an app. */
  suspend fun getAll(packageName: String): List<ChannelInfo>
}
