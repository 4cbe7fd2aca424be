package com.solvino.buzzkill.ui.create.keywords

import androidx.navigation.fragment.NavHostFragment
import com.solvino.buzzkill.MainActivity
import com.solvino.buzzkill.R
import com.solvino.buzzkill.enableListener
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.ui.create.CreateFragment
import com.solvino.buzzkill.utils.NotificationCategory
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class KeywordPickerFragmentTest {
  @Test
  fun addsANotificationCategoryPickedFromTheInjectorsSelection() {
    enableListener()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    host.navController.navigate(R.id.createFragment)
    ShadowLooper.idleMainLooper()
    val editor = host.childFragmentManager.primaryNavigationFragment as CreateFragment
    editor.viewModel.onChunkClicked(editor.viewModel.state.value.chunks.first { it.id == "rule-keyword-id" })
    ShadowLooper.idleMainLooper()
    val picker = host.childFragmentManager.primaryNavigationFragment as KeywordPickerFragment

    picker.viewModel.loadCategories()
    ShadowLooper.idleMainLooper()
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(NotificationCategory.EMAIL.ordinal)
    picker.apply.performClick()
    ShadowLooper.idleMainLooper()

    val keywords = editor.viewModel.state.value.chunks.first { it.id == "rule-keyword-id" }.selector as ChunkSelectorType.Keyword
    assertEquals(listOf(KeywordMatching.Extra.Category(NotificationCategory.EMAIL)), keywords.combination.children)
  }
}
