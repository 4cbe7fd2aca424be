/*
 * Collects stateless static helpers: overflow-checked and floor-based integer arithmetic, binary
 * searches over paragraph lists, edits to an ObjectMap whose values are either one object or a
 * MultiValue, drawable-to-bitmap conversion, task and coroutine bridging, lenient string
 * formatting and reading a metadata table from a mapped font buffer. No function reads or writes
 * state kept on the object; each works only on its arguments. The three MultiValue helpers share
 * one convention: a key holds a single value until a second, different object is added, and then
 * holds a MultiValue. The object also implements three interfaces, and its convertState copies
 * five fields from a SourceState into a ChannelInfo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import b1.cA.SOKovKqwwtDA
import coil.size.Scale
import com.airbnb.epoxy.j0_2
import com.google.firebase.components.LwNW.OtkmdiucED
import com.solvino.buzzkill.utils.settings.Settings
import composition.Listener
import composition.Paginator
import composition.StateStore
import app.concurrency.Executor
import app.concurrency.TaskCallback
import conversion.Converter
import coroutineutils.CoroutineUtils
import dimensions.Dimension
import formatting.ListFormatter
import functions.ContinuationBlock
import geometry.RectF2
import hints.HintProvider
import data.history.ChannelInfo
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.SerializationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import lg.qWJ.FxJLQ
import lifecycle.Lifecycle
import listing.Collections
import metadata.MetadataBuffer
import nc.WMP.MnmayiLd
import paragraphs.Paragraph
import polymorphism.PolymorphicScope
import preconditions.Preconditions
import results.Failure
import results.ResultUtils
import rounding.Rounding
import scaling.ScaleCalculator
import segments.Channel
import segments.Segment
import segments.SegmentSymbols
import sizing.SizeUtils
import source.SourceState
import strategy.Strategy
import strings.StringUtils
import tasks.Task
import tasks.TaskListener
import collection.MultiValue
import collection.ObjectMap
import views.ViewCompat
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Declares no fields, so every helper below can be called from any thread without shared state on
 * this object; the interface overrides sit at the end.
 */
object GeneralUtils : Lifecycle, j0_2, Converter<SourceState, ChannelInfo> {

  @JvmStatic
  fun addIntExact(a: Int, b: Int): Int {
      val sum = a + b
      // Overflow happens only when a and b have the same sign and the sum's sign differs from a's;
      // e.g. Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE, which makes a xor sum negative while a xor
      // b stays non-negative, so it throws.
      if ((a xor sum) < 0 && (a xor b) >= 0) {
          throw ArithmeticException("Addition overflows an int: $a + $b")
      }
      return sum
  }

  @JvmStatic
  fun addLongExact(a: Long, b: Long): Long {
      val sum = a + b
      if ((a xor sum) < 0L && (a xor b) >= 0L) {
          throw ArithmeticException("Addition overflows a long: $a + $b")
      }
      return sum
  }

  @JvmStatic
  fun multiplyLongByIntExact(factor: Int, value: Long): Long {
      // -1 is handled apart because Long.MIN_VALUE * -1 wraps back to Long.MIN_VALUE and would
      // pass the division test below; 0 is handled apart so that test never divides by zero.
      when (factor) {
          -1 -> {
              if (value == Long.MIN_VALUE) {
                  throw ArithmeticException("Multiplication overflows a long: $value * $factor")
              }
              return -value
          }
          0 -> return 0L
          1 -> return value
      }
      val product = value * factor
      // Dividing the wrapped product back recovers value only if nothing overflowed; e.g. value
      // 2^62 and factor 4 wrap to 0, and 0 / 4 = 0 differs from 2^62, so it throws.
      if (product / factor != value) {
          throw ArithmeticException("Multiplication overflows a long: $value * $factor")
      }
      return product
  }

  @JvmStatic
  fun multiplyLongExact(a: Long, b: Long): Long {
      if (b == 1L) {
          return a
      }
      if (a == 1L) {
          return b
      }
      if (a != 0L && b != 0L) {
          val product = a * b
          // The division test catches ordinary overflow, but a = Long.MIN_VALUE with b = -1 wraps
          // to Long.MIN_VALUE, and that divided by -1 gives a again, so the MIN_VALUE pairings are
          // checked directly.
          if (product / b != a || a == Long.MIN_VALUE && b == -1L || b == Long.MIN_VALUE && a == -1L) {
              throw ArithmeticException(
                  StringBuilder(FxJLQ.tthAxrrb).append(a)
                      .append(SOKovKqwwtDA.GGCAHBqMOx).append(b).toString()
              )
          }
          return product
      }
      // Reached when either operand is zero, which also keeps the division test from ever dividing
      // by zero.
      return 0L
  }

  @JvmStatic
  fun decrementIntExact(a: Int): Int {
      val result = a - 1
      // a xor 1 is negative only when a is negative, so this throws only for Int.MIN_VALUE, whose
      // decrement wraps to Int.MAX_VALUE and flips the sign.
      if ((a xor result) < 0 && (a xor 1) < 0) {
          throw ArithmeticException("Subtraction overflows an int: $a - 1")
      }
      return result
  }

  @JvmStatic
  fun subtractLongExact(a: Long, b: Long): Long {
      val difference = a - b
      // Subtraction can overflow only when a and b have opposite signs and the result's sign
      // differs from a's; e.g. Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and throws.
      if ((a xor difference) < 0L && (a xor b) < 0L) {
          throw ArithmeticException("Subtraction overflows a long: $a - $b")
      }
      return difference
  }

  @JvmStatic
  fun toIntExact(v: Long): Int {
      if (v > Int.MAX_VALUE.toLong() || v < Int.MIN_VALUE.toLong()) {
          throw ArithmeticException("Calculation overflows an int: $v")
      }
      return v.toInt()
  }

  @JvmStatic
  fun commitStateIfChanged(
      value: Any?,
      setter: ContinuationBlock,
      updateRequest: StateStore
  ) {
      // The remembered value is rewritten and the setter applied when the store is inserting or
      // when the remembered value is not equal to the new one; an equal value outside insertion
      // changes nothing.
      if (updateRequest.isInserting() || updateRequest.rememberedValue() != value) {
          // Updated before apply, so the store already holds the new value when apply runs.
          updateRequest.updateRememberedValue(value)
          updateRequest.apply(value, setter)
      }
  }

  @JvmStatic
  fun accumulateScrollOffset(node: View, layer: ViewState) {
      // A null overlay or a null enabled flag counts as disabled, so the method returns without
      // touching the layer.
      if (layer.state.overlay?.enabled != true) return
      val parent = node.parent
      var gestureOffset = 0f
      var currentParent: Any? = parent
      // Sums the elevation of every View ancestor up to the first non-View parent; the node's own
      // elevation is not included.
      while (currentParent is View) {
          val view = currentParent
          gestureOffset += ViewCompat.Impl.getElevation(view)
          currentParent = view.parent
      }
      // updateElevation is called only when the summed value actually changed, so repeated calls
      // with an unchanged hierarchy do no extra work.
      if (layer.state.parentElevation != gestureOffset) {
          layer.state.parentElevation = gestureOffset
          layer.updateElevation()
      }
  }

  @JvmStatic
  fun startCoroutineAndResume(
      unintercepted: Channel,
      bridgeFailure: Boolean,
      uCont: Channel,
      block: ContinuationBlock
  ): Any? {
      // Blocks that are not BaseContinuationImpl go through CoroutineUtils.invokeBlock; all others
      // are invoked directly with the same two channels.
      var result: Any? = try {
          if (block !is BaseContinuationImpl) {
              CoroutineUtils.invokeBlock(block, uCont, unintercepted)
          } else {
              block.invoke(uCont, unintercepted)
          }
      } catch (e: DispatchException) {
          val cause = e.cause
          unintercepted.complete(Failure(cause, false))
          throw cause
      } catch (e: Throwable) {
          // Any other throwable becomes a Failure result, so it flows through tryComplete like a
          // normal value.
          Failure(e, false)
      }
      if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
      @Suppress("UNCHECKED_CAST")
      val state = unintercepted.tryComplete(result)
      // The waiting marker means completion could not finish yet, so the caller sees a suspension
      // rather than a value.
      if (state === ResultUtils.waitingMarker) return COROUTINE_SUSPENDED

      unintercepted.onCompleted()
      if (state is Failure) {
          val cause = state.cause
          // With bridgeFailure false, a timeout raised by this same coroutine does not replace the
          // block's own outcome: its failure is rethrown or its value returned.
          if (!bridgeFailure && cause is TimeoutCancellationException && cause.coroutine === unintercepted) {
              if (result is Failure) throw result.cause
              return result
          }
          throw state.cause
      }
      // A non-failure completion state is unboxed before being returned to the caller.
      return ResultUtils.unbox(state)
  }

  @JvmStatic
  fun throwSubclassNotFound(subClassName: String?, baseClass: PolymorphicScope) {
      // Always throws; a null subclass name gives the missing-discriminator message, and any other
      // name gives the unregistered-serializer message.
      val scopeType = "in the polymorphic scope of '${baseClass.simpleName()}'"
      throw SerializationException(
          if (subClassName == null) StringUtils.concat('.', "Class discriminator was missing and no default serializers were registered ", scopeType)
          else "Serializer for subclass '$subClassName' is not found $scopeType.\n" +
                  "Check if class with serial name '$subClassName' exists and serializer is registered in a corresponding SerializersModule.\n" +
                  "To be registered automatically, class '$subClassName' has to be '@Serializable', and the base class '${baseClass.simpleName()}' has to be sealed and '@Serializable'."
      )
  }

  // Swaps the two upper bits of every three-bit group, keeping the lowest bit in place.
  @JvmStatic
  fun spreadBits(input: Int): Int {
      val low = 0x12492492 and input
      val high = 0x24924924 and input
      return (input and 0xC9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
  }

    @JvmStatic
    fun applyLanguageOverride(settings: Settings, base: Context): Context {
        val tag: String? = settings.language
        // Picks the first available locale whose language code equals the tag; when none matches,
        // or the setting is null, the default locale is used.
        val locale = if (tag != null) {
            java.util.Locale.getAvailableLocales().firstOrNull { it.language == tag }
                ?: java.util.Locale.getDefault()
        } else {
            java.util.Locale.getDefault()
        }
        val configuration: Configuration = base.resources.configuration
        configuration.setLocale(locale)
        configuration.setLocales(android.os.LocaleList(locale))
        // The caller must use the returned context for the override to show in resources it loads.
        return base.createConfigurationContext(configuration)
    }

    @JvmStatic
    fun isNotTrailingByte(value: Byte): Boolean = value > -0x41

    @JvmStatic
    fun toRectF(size: Long, coordinates: Long): RectF2 {
        // The high 32 bits of size hold the float bits of left and its low 32 bits those of top;
        // coordinates holds the width and height that are added to give right and bottom.
        val left = java.lang.Float.intBitsToFloat((size shr 32).toInt())
        val top = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())
        val right = left + java.lang.Float.intBitsToFloat((coordinates shr 32).toInt())
        val bottom = top + java.lang.Float.intBitsToFloat((coordinates and 0xFFFFFFFFL).toInt())
        return RectF2(left, top, right, bottom)
    }

    @JvmStatic
    fun addToMultiValue(
        map: ObjectMap<Any?, Any?>,
        key: Any?,
        value: Any?
    ) {
        // A negative index means the key is absent, and its bitwise inverse is the slot to insert
        // at.
        val i = map.findIndex(key)
        val insert = i < 0
        val existing = if (insert) null else map.values[i]

        val result = when {
            // Covers both an absent key and a stored null: the new value is stored as is.
            existing == null -> value
            existing is MultiValue<*> -> {
                @Suppress("UNCHECKED_CAST")
                val mv = existing as MultiValue<Any?>
                mv.add(value)
                mv
            }
            // A second, different object (by identity) wraps both into a new MultiValue; e.g. a
            // key holding x, given y, ends up with MultiValue [x, y].
            existing !== value -> MultiValue<Any?>(null).also { mv ->
                mv.add(existing)
                mv.add(value)
            }
            else -> existing
        }

        if (insert) {
            val index = i.inv()
            map.keys[index] = key
            map.values[index] = result
        } else {
            map.values[i] = result
        }
    }

    @JvmStatic
    suspend fun awaitTask(task: Task<*>): Any? {
        // On a finished task an exception wins over cancellation, and cancellation over the
        // result, so a failed task never returns a value.
        if (task.isComplete()) {
            task.exception()?.let { throw it }
            if (task.canceled) {
                throw CancellationException("Task $task was cancelled normally.")
            }
            return task.result()
        } else {
            val result = suspendCancellableCoroutine<Any?> { cancellableContinuation ->
                val taskCallback = TaskCallback(cancellableContinuation)
                // The callback wraps the continuation and resumes it when the task reports;
                // flushListeners is called right after registering.
                task.listeners.add(TaskListener(Executor.INSTANCE, taskCallback))
                task.flushListeners()
            }
            return result
        }
    }

    @JvmStatic
    fun compareLong(a: Long, b: Long): Int {
        return when {
            a < b -> -1
            a > b -> 1
            else -> 0
        }
    }

    @JvmStatic
    fun createObjectMap(): ObjectMap<Any?, Any?> {
        return ObjectMap<Any?, Any?>()
    }

    @JvmStatic
    fun drawableToBitmap(
        drawable: Drawable,
        size: Bitmap.Config?,
        scale: Dimension,
        dimension: Scale,
        allowInexactSize: Boolean
    ): Bitmap {
        // A null config, or HARDWARE on API 26 and above, becomes ARGB_8888, because a Canvas
        // cannot draw into a hardware bitmap.
        val config: Bitmap.Config = if (size == null || (Build.VERSION.SDK_INT >= 26 && size == Bitmap.Config.HARDWARE)) {
            Bitmap.Config.ARGB_8888
        } else {
            size
        }

        // The drawable's own bitmap is reused only when its config matches and either inexact
        // sizes are allowed or the scale multiplier is exactly 1.0.
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap.config == config) {
                if (allowInexactSize) return bitmap
                val scaleFactor = ScaleCalculator.computeMultiplier(
                    bitmap.width, bitmap.height,
                    if (scale == Dimension.ORIGINAL) bitmap.width else SizeUtils.toPx(scale.width, dimension),
                    if (scale == Dimension.ORIGINAL) bitmap.height else SizeUtils.toPx(scale.height, dimension),
                    dimension
                )
                if (scaleFactor == 1.0) return bitmap
            }
        }

        // mutate lets the bounds be changed below without affecting other drawables that share its
        // state.
        val mutateDrawable: Drawable = drawable.mutate()
        // Falls back to 512 px when the drawable reports no usable size.
        var width = (mutateDrawable as? BitmapDrawable)?.bitmap?.width ?: mutateDrawable.intrinsicWidth
        if (width <= 0) width = 512
        var height = (mutateDrawable as? BitmapDrawable)?.bitmap?.height ?: mutateDrawable.intrinsicHeight
        if (height <= 0) height = 512
        val multiplier = ScaleCalculator.computeMultiplier(
            width, height,
            if (scale == Dimension.ORIGINAL) width else SizeUtils.toPx(scale.width, dimension),
            if (scale == Dimension.ORIGINAL) height else SizeUtils.toPx(scale.height, dimension),
            dimension
        )
        // The intrinsic size is scaled by the multiplier and rounded; e.g. a 100 by 50 drawable
        // with multiplier 2.0 gives a 200 by 100 bitmap.
        val physicalWidth = Rounding.round(width * multiplier)
        val physicalHeight = Rounding.round(multiplier * height)
        val bitmap = Bitmap.createBitmap(physicalWidth, physicalHeight, config)
        // The original bounds are saved so they can be restored after drawing, and the caller's
        // drawable keeps its layout.
        val bounds = mutateDrawable.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        mutateDrawable.setBounds(0, 0, physicalWidth, physicalHeight)
        val canvas = Canvas(bitmap)
        mutateDrawable.draw(canvas)
        mutateDrawable.setBounds(left, top, right, bottom)
        return bitmap
    }

    @JvmStatic
    fun createStrategy(type: Int): Strategy {
        // Any type other than 1 falls back to ViewModelComponentBase, the same as type 0.
        return when (type) {
            0 -> ViewModelComponentBase()
            1 -> AlternateStrategy()
            else -> ViewModelComponentBase()
        }
    }

    @JvmStatic
    fun equalsNullSafe(a: Any?, b: Any?): Boolean =
        if (a == null) b == null else b != null && a == b

    @JvmStatic
    fun findParagraphIndex(character: Int, value: List<Paragraph>): Int {
        // Calls last(), so an empty list throws before any search begins.
        val endRangeOffset = value.last().endIndex
        if (character > value.last().endIndex) {
            Preconditions.fail("Index $character should be less or equal than last line's end $endRangeOffset")
        }
        // A character equal to the last end offset maps to the last paragraph, since the search
        // treats each endIndex as exclusive.
        if (character == endRangeOffset) return value.lastIndex
        var low = 0
        var high = value.size - 1
        var key: Int
        while (true) {
            if (low > high) {
                // A miss produces a negative key, which the range check below then reports through
                // Preconditions.fail.
                key = -(low + 1)
                break
            }
            key = (low + high) ushr 1
            val currentItem = value[key]
            // A paragraph matches when startIndex <= character < endIndex; e.g. with paragraphs
            // [0,5) and [5,12), character 5 moves low to 1 at the first step and then matches
            // paragraph 1.
            val compare = when {
                currentItem.startIndex > character -> 1
                currentItem.endIndex <= character -> -1
                else -> 0
            }
            if (compare < 0) low = key + 1
            else if (compare > 0) high = key - 1
            else break
        }
        if (key < 0 || key >= value.size) {
            Preconditions.fail("Found paragraph index $key should be in range [0, ${value.size}).\n" +
                    "Debug info: index=$character" +
                    MnmayiLd.pyoT + Collections.joinList(value, null, ListFormatter(2), 31) + "]")
        }
        return key
    }

    @JvmStatic
    fun binarySearchParagraph(index: Int, lines: List<Paragraph>): Int {
        var low = 0
        var high = lines.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val currentItem = lines[mid]
            // Same search over line indices, again with an exclusive end.
            val compare = when {
                currentItem.startLineIndex > index -> 1
                currentItem.endLineIndex <= index -> -1
                else -> 0
            }
            if (compare < 0) low = mid + 1
            else if (compare > 0) high = mid - 1
            else return mid
        }
        // A miss returns the negated insertion point minus one, so callers can tell found from not
        // found by sign.
        return -(low + 1)
    }

    @JvmStatic
    fun floorDivLong(a: Long, b: Long): Long =
        if (a >= 0) a / b else ((a + 1) / b) - 1

    @JvmStatic
    fun floorModInt(a: Int, b: Int): Int =
        ((a % b) + b) % b

    @JvmStatic
    fun floorModLong(a: Int, b: Long): Int {
        // Note the order: the result is b modulo a; e.g. a = 3, b = -7 gives r = -1 and then 2.
        val r = b % a
        return ((r + a) % a).toInt()
    }

    @JvmStatic
    fun alignToStep(start: Int, end: Int, increment: Int): Int {
        if (increment > 0) {
            if (start < end) {
                val offset = end % increment
                val endMod = if (offset < 0) increment + offset else offset
                val startOffset = start % increment
                val startMod = if (startOffset < 0) increment + startOffset else startOffset
                val diff = endMod - startMod
                // Subtracts the gap between the two remainders; e.g. start 0, end 10, step 3:
                // endMod 1, startMod 0, diff 1, result 9, the last of 0, 3, 6, 9.
                return end - (if (diff < 0) increment + (diff % increment) else diff % increment)
            }
        } else {
            // Reached only for a non-positive step, so this throws exactly when the step is zero.
            if (increment >= 0) throw IllegalArgumentException("Step is zero.")
            if (start > end) {
                val stepAbs = -increment
                val offset = start % stepAbs
                val startMod = if (offset < 0) stepAbs + offset else offset
                val endOffset = end % stepAbs
                val endMod = if (endOffset < 0) stepAbs + endOffset else endOffset
                val diff = startMod - endMod
                // Mirror case for a negative step; e.g. start 10, end 0, step -3: startMod 1,
                // endMod 0, diff 1, result 1, the last of 10, 7, 4, 1.
                return end + (if (diff < 0) stepAbs + (diff % stepAbs) else diff % stepAbs)
            }
        }
        return end
    }

    @JvmStatic
    fun requireSegment(obj: Any?): Segment {
        // The placeholder is matched by identity; any other value is cast, so a non-Segment throws
        // ClassCastException.
        return if (obj === SegmentSymbols.noSegment) throw IllegalStateException("Does not contain segment") else obj as Segment
    }

    @JvmStatic
    fun isPlaceholder(obj: Any?): Boolean = obj === SegmentSymbols.noSegment

    @JvmStatic
    fun formatLenient(template: String, vararg args: Any?): String {
        // An exception from toString does not escape: it is logged as a warning and replaced by a
        // marker holding the class name, identity hash and exception class.
        fun toStringLenient(arg: Any?): String {
            return try {
                arg?.toString() ?: "null"
            } catch (e: Exception) {
                val name = arg?.javaClass?.name ?: "null"
                val objName = "$name@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings").log(
                    Level.WARNING, "Exception during lenientFormat for $objName", e
                )
                "<$objName threw ${e.javaClass.name}>"
            }
        }

        // Every argument is turned into a string before the template is scanned, so a failing
        // toString cannot stop formatting partway.
        val safeArgs = args.map { toStringLenient(it) }.toTypedArray()
        val sb = StringBuilder(template.length + (16 * safeArgs.size))
        var argIndex = 0
        var templateIndex = 0
        // Fills each %s in order; if there are fewer arguments than placeholders, the surplus %s
        // remain literally in the output.
        while (argIndex < safeArgs.size) {
            val placeholderStart = template.indexOf("%s", templateIndex)
            if (placeholderStart == -1) break
            sb.append(template, templateIndex, placeholderStart)
            sb.append(safeArgs[argIndex])
            templateIndex = placeholderStart + "%s".length
            argIndex++
        }
        sb.append(template, templateIndex, template.length)
        // Arguments left over after the template runs out of placeholders are appended in square
        // brackets; e.g. template "a %s b" with arguments 1 and 2 gives "a 1 b [2]".
        if (argIndex < safeArgs.size) {
            sb.append(" [")
            sb.append(safeArgs[argIndex])
            for (i in argIndex + 1 until safeArgs.size) {
                sb.append(OtkmdiucED.WQK).append(safeArgs[i])
            }
            sb.append(']')
        }
        return sb.toString()
    }

    @JvmStatic
    fun applyHintText(emittedValue: InputConnection?, createdValue: EditorInfo, currentValue: TextView) {
        // Works only when a connection was created and no hint is set yet, so a hint already
        // present is never replaced.
        if (emittedValue != null && createdValue.hintText == null) {
            var parent = currentValue.parent
            // The nearest ancestor that implements HintProvider supplies the hint, and the search
            // stops there.
            while (parent is View) {
                val v = parent as? HintProvider
                if (v != null) {
                    createdValue.hintText = v.hint()
                    break
                }
                parent = parent.parent
            }
        }
    }

    @JvmStatic
    fun advanceUntil(paginator: Paginator, listener: Listener, action: Int) {
        while (true) {
            // Stops once action lies strictly inside the current parent group, or when both the
            // parent and action are 0.
            if (action > paginator.parent && action < paginator.currentGroupEnd) break
            if (paginator.parent == 0 && action == 0) break
            // Each pass skips to the end of the current group, calls up() on the listener when the
            // parent is a node, then closes the group, so groups unwind from the innermost
            // outward.
            paginator.skipToGroupEnd()
            if (paginator.isNode(paginator.parent)) {
                listener.up()
            }
            paginator.endGroup()
        }
    }

    // Scans the font's table directory for the metadata table and reads its root entry.
    @JvmStatic
    @Throws(IOException::class)
    fun readMetadata(settings: MappedByteBuffer): MetadataBuffer {
        // Works on a duplicate so the caller's buffer keeps its own position and byte order.
        val mappedByteBuffer = settings.duplicate()
        mappedByteBuffer.order(ByteOrder.BIG_ENDIAN)
        mappedByteBuffer.position(mappedByteBuffer.position() + 4)
        val uShortValue = mappedByteBuffer.short.toInt() and 65535
        // A table count above 100 is rejected before any directory entry is read.
        if (uShortValue > 100) {
            throw IOException("Cannot read metadata.")
        }
        mappedByteBuffer.position(mappedByteBuffer.position() + 6)
        var metadataPosition: Long = -1L
        var i = 0
        // Each directory record takes 16 bytes: a tag, four skipped bytes, an unsigned offset and
        // four more skipped bytes; if no tag matches, the position is reset to -1.
        while (true) {
            if (i >= uShortValue) {
                metadataPosition = -1L
                break
            }
            val tag = mappedByteBuffer.int
            mappedByteBuffer.position(mappedByteBuffer.position() + 4)
            metadataPosition = mappedByteBuffer.int.toLong() and 4294967295L
            mappedByteBuffer.position(mappedByteBuffer.position() + 4)
            if (1835365473 == tag) {
                break
            }
            i++
        }
        if (metadataPosition != -1L) {
            // The arithmetic nets out to moving the position to metadataPosition.
            mappedByteBuffer.position((metadataPosition - mappedByteBuffer.position()).toInt() + mappedByteBuffer.position())
            mappedByteBuffer.position(mappedByteBuffer.position() + 12)
            val uIntValue = mappedByteBuffer.int.toLong() and 4294967295L
            var j = 0
            // Each entry takes 12 bytes: a tag, an unsigned offset relative to the table start and
            // a third int that is read and ignored; only entries with one of the two tags are
            // used.
            while (j < uIntValue) {
                val tag2 = mappedByteBuffer.int
                val offset = mappedByteBuffer.int.toLong() and 4294967295L
                mappedByteBuffer.int
                if (1164798569 != tag2 && 1701669481 != tag2) {
                    j++
                    continue
                }
                mappedByteBuffer.position((offset + metadataPosition).toInt())
                val metadata = MetadataBuffer()
                // Data from here on is read little-endian, unlike the big-endian directory above.
                mappedByteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                // The root offset is the int stored at the current position, taken relative to
                // that position, and the vtable start is found by subtracting the int stored at
                // the root.
                val rootOffset = mappedByteBuffer.position() + mappedByteBuffer.getInt(mappedByteBuffer.position())
                metadata.buffer = mappedByteBuffer
                metadata.position = rootOffset
                metadata.vtableStart = rootOffset - mappedByteBuffer.getInt(rootOffset)
                metadata.vtableSize = metadata.buffer.getShort(metadata.vtableStart).toInt()
                return metadata
            }
        }
        throw IOException("Cannot read metadata.")
    }

    @JvmStatic
    fun removeValue(
        map: ObjectMap<Any?, Any?>,
        key: Any?,
        value: Any?
    ): Boolean {
        // A missing key and a stored null both return false, since get gives null in both cases.
        val current = map.get(key) ?: return false

        if (current is MultiValue<*>) {
            @Suppress("UNCHECKED_CAST")
            val mv = current as MultiValue<Any?>
            val removed = mv.remove(value)
            // The key is dropped once its MultiValue becomes empty, so no empty collection is left
            // behind.
            if (removed && mv.isEmpty()) {
                map.remove(key)
            }
            return removed
        }

        // A single stored value is compared with equals here, not by identity.
        if (current == value) {
            map.remove(key)
            return true
        }

        return false
    }

    // Walks each metadata group; a control byte below 0x80 marks an occupied slot.
    @JvmStatic
    fun removeValueFromAll(
        map: ObjectMap<Any?, Any?>,
        value: Any?
    ) {
        val meta = map.metadata
        // meta.size - 2 is the index of the last group scanned; with fewer than two entries there
        // is nothing to scan.
        val capacity = meta.size - 2
        if (capacity < 0) return

        var blockIndex = 0
        do {
            val bits = meta[blockIndex]

            // True when every control byte in the group has its high bit set and its lowest bit
            // clear, so the group holds no occupied slot and is skipped whole.
            if ((bits.inv() shl 7) and bits and -0x7f7f7f7f7f7f7f80L == -0x7f7f7f7f7f7f7f80L) {
                if (blockIndex == capacity) break
                blockIndex++
                continue
            }

            // The exponent yields 0 for every group before the last and 1 for the last, so earlier
            // groups scan 8 slots and the last scans 7.
            for (slotOffset in 0 until 8 - ((blockIndex - capacity).inv() ushr 31)) {
                var packed = bits
                for (b in 0 until slotOffset) {
                    // Shifts the slot's control byte into the lowest 8 bits before testing it.
                    packed = packed shr 8
                }

                if ((packed and 0xFFL) < 128L) {
                    val slotIndex = (blockIndex shl 3) + slotOffset
                    val currentValue = map.values[slotIndex]

                    val shouldRemove = if (currentValue is MultiValue<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val mv = currentValue as MultiValue<Any?>
                        mv.remove(value)
                        mv.isEmpty()
                    } else {
                        // A plain value is removed only when it is the very same object; a
                        // MultiValue is removed once taking the value out leaves it empty.
                        currentValue === value
                    }

                    if (shouldRemove) {
                        map.removeValueAt(slotIndex)
                    }
                }
            }

            if (blockIndex == capacity) break
            blockIndex++
        } while (true)
    }

    @JvmStatic
    fun requireNonNull(a: Any?, b: String) {
        if (a == null) {
            // The message names the checked argument by the given string.
            throw NullPointerException("$b must not be null")
        }
    }

    override fun a(s1: String) {}
    /**
     * Empty body; the object holds no fields that stopping would need to release.
     */
    override fun stop() {}

    /**
     * Copies id, name, description, importance and group from the source into a new ChannelInfo,
     * in that order.
     */
    override fun convertState(from: SourceState): ChannelInfo {
    val sourceState = from
    return ChannelInfo(
          sourceState.id,
          sourceState.name,
          sourceState.description,
          sourceState.importance,
          sourceState.group
      )
  }
}
