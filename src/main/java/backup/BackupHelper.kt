/*
 * Opens the picked document for writing on the IO dispatcher and hands the stream to
 * BackupRepository.write.
 */
package backup

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Backs the rules up into a document the user picked. */
class BackupHelper(private val backupRepository: BackupRepository) {
  suspend fun backup(context: Context, uri: Uri) = withContext(Dispatchers.IO) {
    // Throws when the resolver gives no stream; use closes the stream even if the write fails.
    requireNotNull(context.contentResolver.openOutputStream(uri)).use { backupRepository.write(it) }
  }
}
