/*
 * A function object over a database connection: invoking it inserts the held channel row through
 * the DAO's insertion adapter on that connection.
 */
package callbacks

import androidx.sqlite.SQLiteConnection
import app.dao.ChannelDaoImpl
import app.entity.SourceState

/**
 * The body ChannelDaoImpl.insert runs on a database connection: inserts (or replaces) one channel
 * row through the DAO's insert adapter.
 */
class ConnectionBlock(
  private val dao: ChannelDaoImpl,
  private val mode: Int,
  private val entity: SourceState,
) : (SQLiteConnection) -> Unit {
  override fun invoke(connection: SQLiteConnection) {
    dao.insertionAdapter.insert(connection, entity)
  }
}
