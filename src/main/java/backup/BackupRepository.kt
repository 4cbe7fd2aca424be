/*
 * Copies the database file byte for byte to a stream, after folding the write-ahead log into it.
 */
package backup

import android.app.Application
import com.solvino.buzzkill.data.db.AppDatabase
import java.io.OutputStream

/** The stored rules and history as one file: the app's database. */
class BackupRepository(
  private val application: Application,
  private val database: AppDatabase,
) {
  /** Writes a copy of the database file, with the write-ahead log folded into it first. */
  fun write(output: OutputStream) {
    database.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
    application.getDatabasePath(AppDatabase.NAME).inputStream().use { it.copyTo(output) }
  }
}
