package com.solvino.buzzkill.ui.create.apps

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder

import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.SavedStateHandle

import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.ui.components.AdaptiveSquareDrawable
import com.solvino.buzzkill.ui.create.CreateViewModel
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.extensions.dp
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import com.solvino.toolbox.ui.system.PackageFinder

import coroutines.direct
import durations.days
import helpers.brightness
import helpers.dominantColor
import repository.HistoryRepository
import icons.ColorHolder

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

import kotlinx.coroutines.flow.first
import util.ResourcesTextResolver
import util.TextResolver
import util.appendChunk
import viewmodel.BaseViewModel

/**
 * Serves as the search field's after-text listener. All lists and the title are built once in init
 * from the saved chunk, today's history and the installed apps.
 */
class AppPickerViewModel(
  handle: SavedStateHandle,
  private val packageFinder: PackageFinder,
  private val stringUtils: TextFormatter,
  application: Application,
  resourceFactory: ResourcesTextResolver,
  private val historyRepository: HistoryRepository
) : BaseViewModel<State>(handle),
  TextViewBindingAdapter.AfterTextChanged {
  private val context: Context = application
  private val resources: TextResolver = resourceFactory

  lateinit var parentViewModel: CreateViewModel
  var searchQuery: String? = null

  lateinit var chosenApps: List<PackageName>
  private lateinit var selectedApps: List<PackageName>
  private lateinit var allApps: List<AppModel>
  private var suggestedApps: List<AppModel> = emptyList()

  private var pickMode: AppType = AppType.INCLUDING

  /** The apps and mode the picker opened with, and those picked now: back asks before it drops a change. */
  lateinit var originalSelection: ChunkSelectorType.Apps
  val selection: ChunkSelectorType.Apps get() = ChunkSelectorType.Apps(selectedApps, pickMode)

  init {
    direct {
      // Figure out if we're supposed to choose to include or exclude apps,
      // and build the view title based on that
      val selector = withState().chunk.selector as ChunkSelectorType.Apps
      pickMode = selector.appType
      // Runs before selectedApps is set, so the subtitle it sets starts empty and is filled in
      // later by updateApps.
      buildTitle()

      // Keep only the previously chosen apps that are still installed
      chosenApps = selector.packages.filter {
        packageFinder.isInstalled(it.value)
      }.toList()
      selectedApps = chosenApps.toMutableList()
      originalSelection = ChunkSelectorType.Apps(chosenApps, pickMode)

      val apps = packageFinder.allApps()

      // Go through all the apps and show the options in the view
      allApps = apps.map {
        // The icon drawable is built lazily, so unselected apps never render one unless asked.
        val colorHolder = ColorHolder(lazy { createIconDrawable(it.icon.value) })
        val isSelected = selectedApps.contains(PackageName(it.packageName))
        if (isSelected) {
          val drawable = colorHolder.color(this@AppPickerViewModel.context) as AdaptiveSquareDrawable
          var color = dominantColor(drawable)
          // Dominant colors with brightness below 50 are replaced by white, so dark icons still
          // get a light background.
          if (brightness(color) < 50.0) {
            color = Color.WHITE
          }
          drawable.background.setColor(color)

          // check how light it is to determine the text color
          val isLight = brightness(color) > 170.0
          AppModel(
            name = it.packageName,
            description = it.label,
            icon = colorHolder,
            textColor = if (isLight) R.attr.colorSurface else android.R.attr.textColorPrimary,
            isSelected = true
          )
        } else {
          AppModel(
            name = it.packageName,
            description = it.label,
            icon = colorHolder
          )
        }
      }

      // Collect the apps from today's notification history
      val startTime = LocalDate.now().atTime(LocalTime.MIDNIGHT).toInstant(OffsetDateTime.now().offset)
      val duration = 1.days
      val endTime = startTime.plus(duration)
      val historyEntries = historyRepository.toObserveBundles(startTime, endTime!!)

      val recentApps = historyEntries
        .first()
        .map { historyRepository.getBundle(it) }
        .flatMap { it.items.map { entry -> PackageName(entry.app) } }
        .distinct()

      // Show the recent apps
      suggestedApps = recentApps.map {
        val packageName = it.value
        val appDetails = packageFinder.appWithName(packageName)
        val named = selectedApps.contains(PackageName(packageName))
        val colorHolder = ColorHolder(lazy { createIconDrawable(appDetails.icon.value) })
        if (named) {
          val drawable = colorHolder.color(this@AppPickerViewModel.context) as AdaptiveSquareDrawable
          var color = dominantColor(drawable)
          if (brightness(color) < 50.0) {
            color = Color.WHITE
          }
          drawable.background.setColor(color)

          // check how light it is to determine the text color
          val isLight = brightness(color) > 170.0
          AppModel(
            name = packageName,
            description = appDetails.label,
            icon = colorHolder,
            textColor = if (isLight) R.attr.colorSurface else android.R.attr.textColorPrimary,
            isSelected = true
          )
        } else {
          AppModel(
            name = packageName,
            description = appDetails.label,
            icon = colorHolder
          )
        }
      }

      // Show the latest set of apps from the search if there is one
      updateApps()

      // loading turns false only after allApps and suggestedApps exist, which updateApps and
      // selectionTitle read.
      setState {
        copy(
          loading = false,
          selectedValues = listOf(
            R.string.is_from,
            R.string.is_not_from
          )
        )
      }
    }
  }

  /**
   * Builds a title for the view based on whether we're looking to exclude or include
   */
  fun buildTitle() {
    // Start with the "when notification" text followed by a space
    val start = resources.getString(R.string.when_notification)
    val title = SpannableStringBuilder(start).append(" ")

    // Then add the selection chunk based on whether we're including or excluding
    val chunkText = resources.getString(
      if (pickMode == AppType.INCLUDING) R.string.is_from else R.string.is_not_from
    )
    title.appendChunk(context, Unit, chunkText)

    val spannable = SpannableString.valueOf(title)
    setState {
      copy(subtitle = selectionTitle(), title = spannable)
    }
  }

  /** Whether the picked apps are included or excluded; [refresh] shows a change. */
  var appType: AppType
    get() = pickMode
    set(value) {
      pickMode = value
    }

  fun refresh() {
    buildTitle()
    updateApps()
  }

  /** Ticks or unticks a tapped app. */
  fun onAppClicked(app: AppModel) {
    val packageName = PackageName(app.name)
    selectedApps = if (selectedApps.contains(packageName)) selectedApps - packageName else selectedApps + packageName
    updateApps()
  }

  /**
   * Passes the selection back to the parent view model
   */
  fun confirmSelection() {
    // Sends the current selectedApps and pickMode back as a fresh Apps selector for this chunk.
    parentViewModel.updateChunk(
      withState().chunk,
      ChunkSelectorType.Apps(selectedApps, pickMode)
    )
    navigate(AppPickerEvent.Close.INSTANCE)
  }

  /**
   * Updates the apps list based on the search query
   */
  fun updateApps() {
    // First filter the apps based on the search input
    val query = searchQuery
    // A null query keeps every suggestion. A blank query also matches everything through isBlank.
    val matchingTopApps = when (query) {
      null -> suggestedApps
      else -> suggestedApps.filter {
        query.isBlank() || stringUtils.containsMatch(it.description, query) || stringUtils.containsMatch(
          it.name,
          query
        )
      }
    }

    val matchingApps = when (query) {
      null -> allApps
      else -> allApps.filter {
        query.isBlank() || stringUtils.containsMatch(it.description, query) || stringUtils.containsMatch(
          it.name,
          query
        )
      }
    }

    // Mark the selected apps and tint their icons
    val apps = matchingApps.map {
      if (selectedApps.contains(PackageName(it.name))) {
        val drawable = it.icon.color(context) as AdaptiveSquareDrawable
        var color = dominantColor(drawable)
        if (brightness(color) < 50.0) {
          color = Color.WHITE
        }
        drawable.background.setColor(color)

        // check how light it is to determine the text color
        val isLight = brightness(color) > 170.0
        it.copy(
          textColor = if (isLight) R.attr.colorSurface else android.R.attr.textColorPrimary,
          isSelected = true
        )
      } else {
        it.copy(isSelected = false)
      }
    }

    val topApps = matchingTopApps.map {
      if (selectedApps.contains(PackageName(it.name))) {
        val drawable = it.icon.color(context) as AdaptiveSquareDrawable
        var color = dominantColor(drawable)
        if (brightness(color) < 50.0) {
          color = Color.WHITE
        }
        drawable.background.setColor(color)

        // check how light it is to determine the text color
        val isLight = brightness(color) > 170.0
        it.copy(
          textColor = if (isLight) R.attr.colorSurface else android.R.attr.textColorPrimary,
          isSelected = true
        )
      } else {
        it.copy(isSelected = false)
      }
    }

    // Build the list of chosen apps from the matching ones, each with its own icon copy
    val selectedModels = (topApps + apps).filter {
      selectedApps.contains(PackageName(it.name))
    }.distinctBy { PackageName(it.name) }.map {
      // mutate() detaches this drawable's state from shared copies, so changes to it do not reach
      // the list rows.
      val drawable = it.icon.color(context).mutate() as AdaptiveSquareDrawable
      it.copy(
        icon = ColorHolder(lazy { drawable })
      )
    }

    // Update the view
    setState {
      copy(
        subtitle = selectionTitle(),
        chosenApps = selectedModels,
        topApps = topApps,
        apps = apps,
      )
    }
  }

  /**
   * Builds the subtitle describing the current selection
   */
  private fun selectionTitle(): StringHolder {
    // buildTitle runs in init before selectedApps is assigned, so this first subtitle is empty.
    if (!this::selectedApps.isInitialized) {
      return StringHolder.EMPTY
    }
    return when (selectedApps.size) {
      0 -> StringHolder(R.string.pick_all_apps)
      1 -> {
        // Looks in all apps, then in suggestions. If neither has the package, the name is empty.
        val name = allApps.find { it.name == selectedApps[0].value }?.description
          ?: suggestedApps.find { it.name == selectedApps[0].value }?.description
          ?: ""
        StringHolder(
          if (pickMode == AppType.INCLUDING) R.string.pick_x
          else R.string.exclude_x,
          name
        )
      }

      else -> StringHolder(
        when (pickMode) {
          AppType.INCLUDING -> R.string.pick_x_apps
          else -> R.string.exclude_x_apps
        },
        selectedApps.size
      )
    }
  }

  override fun afterTextChanged(s: Editable) {
    searchQuery = s.toString()
    // Typing can arrive before init has filled allApps. The query is still stored, and the
    // updateApps call at the end of init applies it.
    if (this::allApps.isInitialized) {
      updateApps()
    }
  }

  /**
   * The caller must put a SentenceChunk under "chunk". Without it the !! throws.
   */
  override fun initialState(savedState: SavedStateHandle) = State(
    chunk = savedState.get<SentenceChunk>("chunk")!!,
    subtitle = StringHolder.EMPTY,
    chosenApps = emptyList(),
    topApps = emptyList(),
    apps = emptyList(),
    loading = true,
    title = SpannableStringBuilder(""),
    selectedValues = emptyList()
  )

  private fun createIconDrawable(drawable: Drawable): AdaptiveSquareDrawable {
    // If we're on a device with adaptive icons, then render the default foreground and background
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable is AdaptiveIconDrawable && drawable.foreground != null && drawable.background != null) {
      return AdaptiveSquareDrawable(drawable.foreground, drawable.background)
    } else {
      // Otherwise, inset the icon on a white background
      val white = ColorDrawable(
        Color.WHITE
      )
      // 56dp of inset on every side shrinks a plain icon inside its white square.
      val multiplier = 56.dp
      val scale = InsetDrawable(
        drawable,
        multiplier
      )
      return AdaptiveSquareDrawable(scale, white)
    }
  }
}
