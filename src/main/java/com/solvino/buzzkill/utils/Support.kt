package com.solvino.buzzkill.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solvino.buzzkill.R

/**
 * Support for the user: the contact flow drafts an e-mail to support that describes the device.
 */
class Support(private val deviceInfo: DeviceDiagnostics) {
  fun startContactFlow(context: Context) {
    context.startActivity(
      Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.contact_support))
        .putExtra(Intent.EXTRA_TEXT, deviceInfo.describe()),
    )
  }
}
