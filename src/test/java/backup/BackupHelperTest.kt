/*
 * Checks that a backup written to a document address starts with the SQLite file header.
 */
package backup

import android.net.Uri
import com.solvino.buzzkill.data.db.AppDatabase
import java.io.ByteArrayOutputStream
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackupHelperTest {
  @Test
  fun theBackupIsACopyOfTheDatabase() {
    val app = RuntimeEnvironment.getApplication()
    val database = AppDatabase.create(app)
    val uri = Uri.parse("content://documents/backup.db")
    val target = ByteArrayOutputStream()
    // Robolectric's content resolver hands this in-memory stream to whoever opens the address for
    // writing.
    shadowOf(app.contentResolver).registerOutputStream(uri, target)

    runBlocking { BackupHelper(BackupRepository(app, database)).backup(app, uri) }

    // The SQLite header is the 15 characters "SQLite format 3" followed by a zero byte, so only
    // the first 15 bytes are compared.
    assertEquals("SQLite format 3", String(target.toByteArray().copyOf(15)))
    database.close()
  }
}
