/*
 * Gathers many small roles into one class whose behavior hangs on an integer kind and on the
 * object kept in delegate. Depending on that object, it reads bytes from an InputStream, completes
 * or fails a ResultCompleter, stores a stream sink, sets the mouse pointer icon, POSTs a
 * gzip-compressed JSON batch over HTTP, looks up localized strings, or trims JPEG bytes. A
 * constructor picks kind and delegate, and each method then casts delegate to the type it needs.
 * Calling a method on a holder built for another role therefore fails with a ClassCastException.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.view.PointerIcon

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk

import appctx.ContextHolder

import atomics.AtomicState

import backend.HttpBackend

import callback.ResultCallback

import capture.QuirkSet

import cct.RequestBatch
import cct.ServerResponse

import channel.EventSinkHandle
import channel.EventStreamHandler
import channel.ReplyHandler
import channel.ValueHolder

import checks.Preconditions

import clock.WallTime

import core.ActionResult
import core.CancelledOperationException

import operation.OperationResult

import di.ScopedProvider

import com.google.firebase.encoders.EncodingException

import errors.Failures

import factory.InstanceFactory

import futures.CompleterBridge
import futures.ResultCompleter

import image.ByteReader
import image.EndOfStreamException

import inject.ValueProvider

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import json.EncoderConfig
import json.JsonStreamEncoder

import localization.LocaleHelper

import mouse.CursorController

import pending.PendingTransfer

import platform.HostView
import platform.IndexedMap
import platform.IntSet

import pool.SizedCache

import quirks.CoreQuirks

import setup.SetupRequest
import setup.SetupState

import stream.StreamState

import strings.StringUtil

import support.AtomicFactory
import support.Logging

import surface.RenderView

import text.CueTrack

import timing.TimeSource

import transfer.TransferListener
import transfer.TransferSession

import transport.HttpResponse

/**
 * Each interface method assumes delegate holds the collaborator matching this holder's kind, so
 * only the methods fitting that role can be called.
 */
class ComponentHolder : ResultCallback, ByteReader, TransferListener, EventStreamHandler, InstanceFactory,
  OperationResult, CueTrack, ScopedProvider {

  /**
   * Chooses the branch in onResult, get and handleError, and in the one-argument constructor it
   * also chooses which delegate is built; the QuirkSet, SetupRequest and UUID constructors fix it
   * to 1, 25 and 5.
   */
  @JvmField
  val kind: Int

  /**
   * The one collaborator that every method casts to its own expected type; it stays null until a
   * constructor or initDelegate sets it.
   */
  @JvmField
  var delegate: Any? = null

  constructor(
    kind: Int
  ) {
    this.kind = kind
    // Kinds 2, 7 and 11 get fresh containers; any other kind stores the current
    // LargeJpegImageQuirk, or null when it is absent, which later makes getJpegSize return the
    // full length.
    this.delegate = when (kind) {
      2 -> SizedCache(21)
      7 -> IntSet(6)
      11 -> CopyOnWriteArrayList<Any?>()
      else -> CoreQuirks.current.get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
    }
  }

  constructor(
    kind: Int,
    singleton: Boolean
  ) {
    this.kind = kind
  }

  constructor(
    kind: Int,
    value: Any?
  ) {
    this.kind = kind
    delegate = value
  }

  constructor(
    quirks: QuirkSet
  ) {
    kind = 1
    // Null when the set has no IncorrectJpegMetadataQuirk.
    delegate = quirks.get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
  }

  constructor(
    request: SetupRequest
  ) {
    kind = 25
    // The state begins at PENDING; markCreated later swaps it to CREATED.
    delegate = AtomicFactory.create(SetupState.PENDING)
  }

  constructor(
    id: UUID?,
    version: Int,
    data: ByteArray?,
    keyIds: Array<UUID>?
  ) {
    kind = 5
    delegate = id
  }

  override fun onResult(result: Any?) {
    // Kinds 17, 18, 19 and 21 complete with null and ignore result, kind 20 passes result through
    // as an ActionResult, and every other kind expects an Int and completes with it widened to
    // Long.
    when (kind) {
      12 -> {
        val pending = delegate as PendingTransfer
        val session = pending.session as TransferSession
        val listener = pending.listener as TransferListener
        val charset: Charset = TransferSession.CHARSET
        session.complete(listener, true)
      }
      17, 18, 19, 21 ->
        CompleterBridge.complete(null, delegate as ResultCompleter)
      20 ->
        CompleterBridge.complete(result as ActionResult?, delegate as ResultCompleter)
      else ->
        CompleterBridge.complete((result as Int).toLong(), delegate as ResultCompleter)
    }
  }

  override fun success(flags: Any?) {
    (delegate as ReplyHandler).success(flags)
  }

  /**
   * Forwards with the fixed code "sqlite_error", using flags as the message and error as the
   * details.
   */
  override fun error(
    flags: String?,
    error: Any?
  ) {
    (delegate as ReplyHandler).error("sqlite_error", flags, error)
  }

  override fun nextEventIndex(
    single: Long
  ): Int {
    // The track holds one event at time 0, so any negative time has index 0 as its next event and
    // every time from 0 on has none (-1).
    if (single < 0L) {
      return 0
    }
    return -1
  }

  override fun read(
    byteArray: ByteArray,
    length: Int
  ): Int {
    // Keeps reading until length bytes arrive or the stream ends; for example, with length 8, a
    // stream giving 5 bytes and then -1 returns 5.
    var outerOffset = 0
    var count = 0
    while (outerOffset < length) {
      count = (delegate as InputStream).read(byteArray, outerOffset, length - outerOffset)
      if (count == -1) {
        break
      }
      outerOffset += count
    }
    // Throws only when the stream ended before any byte was read; a short read that has data is
    // returned as is.
    if (outerOffset == 0 && count == -1) {
      throw EndOfStreamException()
    }
    return outerOffset
  }

  /**
   * InputStream.read gives 0 to 255, or -1 at the end, so the Short is never negative.
   */
  override fun readUnsignedByte(): Short =
    (delegate as InputStream).read().let {
      if (it == -1) {
        throw EndOfStreamException()
      }
      it.toShort()
    }

  override fun eventTime(
    flags: Int
  ): Long {
    // Index 0 is the only valid argument, matching eventCount of 1.
    Preconditions.checkArgument(flags == 0)
    return 0L
  }

  override fun get(): Any? =
    when (kind) {
      // Builds a new ValueHolder from the held context on every call rather than caching one.
      27 -> {
        val context = (delegate as ContextHolder).context as Context
        val clock = WallTime()
        val timeSource = TimeSource(5)
        ValueHolder(context, clock, timeSource, 19)
      }

      else -> {
        // Other kinds hand off to the stored provider; when none is set, Failures.illegalState is
        // called and null is returned.
        val provider: ValueProvider? = delegate as ScopedProvider?
        if (provider != null) {
          provider.get()
        } else {
          Failures.illegalState()
          null
        }
      }
    }

  override fun onListen(
    flags: Any?,
    sink: EventSinkHandle?
  ) {
    (delegate as StreamState).sink = sink
  }

  /**
   * Big-endian: bytes 0x12 then 0x34 give 0x1234, which is 4660.
   */
  override fun readUnsignedShort(): Int =
    (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()

  fun setCursorType(cursorType: String?) {
    val view = (delegate as CursorController).view as RenderView
    val basic = PointerIcon.TYPE_ARROW
    // The name-to-icon map is built on the first call and kept in CursorController.cursorIds, so
    // later calls from any holder reuse it.
    if (CursorController.cursorIds == null) {
      val cursors = IndexedMap(0)
      cursors.put("alias", PointerIcon.TYPE_ALIAS)
      val allScroll = PointerIcon.TYPE_ALL_SCROLL
      cursors.put("allScroll", allScroll)
      cursors.put("basic", basic)
      cursors.put("cell", PointerIcon.TYPE_CELL)
      cursors.put("click", PointerIcon.TYPE_HAND)
      cursors.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU)
      cursors.put("copy", PointerIcon.TYPE_COPY)
      val forbidden = PointerIcon.TYPE_NO_DROP
      cursors.put("forbidden", forbidden)
      cursors.put("grab", PointerIcon.TYPE_GRAB)
      cursors.put("grabbing", PointerIcon.TYPE_GRABBING)
      cursors.put("help", PointerIcon.TYPE_HELP)
      // Several names share one icon, so "move" and "allScroll" both give TYPE_ALL_SCROLL and
      // "noDrop" equals "forbidden".
      cursors.put("move", allScroll)
      cursors.put("none", PointerIcon.TYPE_NULL)
      cursors.put("noDrop", forbidden)
      cursors.put("precise", PointerIcon.TYPE_CROSSHAIR)
      cursors.put("text", PointerIcon.TYPE_TEXT)
      val resizeColumn = PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW
      cursors.put("resizeColumn", resizeColumn)
      val resizeRow = PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW
      cursors.put("resizeDown", resizeRow)
      val resizeUpRight = PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW
      cursors.put("resizeDownLeft", resizeUpRight)
      val resizeDownRight = PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW
      cursors.put("resizeDownRight", resizeDownRight)
      cursors.put("resizeLeft", resizeColumn)
      cursors.put("resizeLeftRight", resizeColumn)
      cursors.put("resizeRight", resizeColumn)
      cursors.put("resizeRow", resizeRow)
      cursors.put("resizeUp", resizeRow)
      cursors.put("resizeUpDown", resizeRow)
      cursors.put("resizeUpLeft", resizeDownRight)
      cursors.put("resizeUpRight", resizeUpRight)
      cursors.put("resizeUpLeftDownRight", resizeDownRight)
      cursors.put("resizeUpRightDownLeft", resizeUpRight)
      cursors.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT)
      cursors.put("wait", PointerIcon.TYPE_WAIT)
      cursors.put("zoomIn", PointerIcon.TYPE_ZOOM_IN)
      cursors.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT)
      CursorController.cursorIds = cursors
    }
    // An unknown or null name falls back to basic, TYPE_ARROW.
    val cursorId = CursorController.cursorIds.getOrDefault(cursorType, basic) as Int
    // The system icon is resolved with the view's own context.
    view.setPointerIcon(PointerIcon.getSystemIcon((view as HostView).context, cursorId))
  }

  override fun onException(
    exception: Exception
  ) {
    ((delegate as PendingTransfer).listener as TransferListener).onException(exception)
  }

  fun dispatchEvent(
    flags: Int,
    enabled: Boolean
  ) {
    val events = delegate as IntSet
    // A disabled event is not removed; only enabled flags are added to the set.
    if (enabled) {
      events.add(flags)
    }
  }

  /**
   * Times at or after 0 return the whole stored list; earlier times get an empty list.
   */
  override fun cuesAt(
    expectedSize: Long
  ): List<*> =
    if (expectedSize >= 0L) delegate as List<*> else Collections.EMPTY_LIST

  /**
   * Sends the batch in response.fourth to the URL in response.second and turns every outcome into
   * an HttpResponse of status, optional redirect URL and wait time in milliseconds.
   */
  @Throws(IOException::class)
  fun send(response: ValueHolder): HttpResponse {
    val backend = delegate as HttpBackend
    val url = response.second as URL

    Logging.debug("CctTransportBackend", "Making request to: %s", url)

    val connection =
      url.openConnection() as HttpURLConnection

    // Connect waits at most 30000 ms, while the read timeout comes from the backend.
    connection.connectTimeout =
      30000
    connection.readTimeout =
      backend.readTimeout
    connection.doOutput =
      true
    // Redirects are not followed here; 301, 302 and 307 are handed back to the caller with their
    // Location.
    connection.instanceFollowRedirects =
      false
    connection.requestMethod =
      "POST"
    connection.setRequestProperty(
      "User-Agent",
      "datatransport/2.3.3 android/"
    )
    connection.setRequestProperty(
      "Content-Encoding",
      "gzip"
    )
    connection.setRequestProperty(
      "Content-Type",
      "application/json"
    )
    connection.setRequestProperty(
      "Accept-Encoding",
      "gzip"
    )

    (response.third as String?)?.let {
      // This key header is sent only when response.third is non-null.
      connection.setRequestProperty(
        "X-Goog-Api-Key",
        it
      )
    }

    try {
      // The nested use blocks close the gzip stream before the connection stream, so the gzip
      // trailer is written before the request ends; finish and flush must run first so no buffered
      // JSON is lost.
      connection.outputStream.use { outputStream ->
        GZIPOutputStream(outputStream).use { gzipOutputStream ->
          val encoder = backend.encoder
          val batch = response.fourth as RequestBatch
          val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
          val config = encoder.config as EncoderConfig
          val jsonWriter = JsonStreamEncoder(
            writer,
            config.objectEncoders,
            config.valueEncoders,
            config.defaultEncoder,
            config.ignoreNulls
          )
          jsonWriter.write(batch)
          jsonWriter.finish()
          jsonWriter.writer.flush()
        }
      }
    } catch (ex: ConnectException) {
      // ConnectException and UnknownHostException both extend IOException, so these catches must
      // stay above the IOException one or they would map to 400 instead of 500.
      Log.e(
        "TransportRuntime.CctTransportBackend",
        "Couldn't open connection, returning with 500",
        ex
      )
      return HttpResponse(500, null, 0L)
    } catch (ex: UnknownHostException) {
      Log.e(
        "TransportRuntime.CctTransportBackend",
        "Couldn't open connection, returning with 500",
        ex
      )
      return HttpResponse(500, null, 0L)
    } catch (ex: EncodingException) {
      Log.e(
        "TransportRuntime.CctTransportBackend",
        "Couldn't encode request, returning with 400",
        ex
      )
      return HttpResponse(400, null, 0L)
    } catch (ex: IOException) {
      Log.e(
        "TransportRuntime.CctTransportBackend",
        "Couldn't encode request, returning with 400",
        ex
      )
      return HttpResponse(400, null, 0L)
    }

    // The status is read only after the body is fully written; failures from here on are not
    // caught and propagate as declared by @Throws.
    val responseCode =
      connection.responseCode
    StringUtil.concat(
      responseCode,
      "Status Code: "
    ).also {
      Log.i("TransportRuntime.CctTransportBackend", it)
    }
    ("Content-Type: " + connection.getHeaderField("Content-Type")).also {
      Log.i("TransportRuntime.CctTransportBackend", it)
    }
    ("Content-Encoding: " + connection.getHeaderField("Content-Encoding")).also {
      Log.i("TransportRuntime.CctTransportBackend", it)
    }

    // A redirect carries the Location header as a URL and a wait time of 0.
    return when (responseCode) {
      302, 301, 307 ->
        HttpResponse(
          responseCode,
          URL(connection.getHeaderField("Location")),
          0L
        )

      200 ->
        connection.inputStream.use { inputStream ->
          val stream =
            if ("gzip" == connection.getHeaderField("Content-Encoding")) {
              // The body is unzipped only when the server marks it gzip.
              GZIPInputStream(inputStream)
            } else {
              inputStream
            }
          stream.use {
            // waitMillis comes from the parsed body, and other statuses report 0.
            val waitMillis = ServerResponse.parse(BufferedReader(InputStreamReader(it))).waitMillis
            HttpResponse(responseCode, null, waitMillis)
          }
        }

      else ->
        HttpResponse(
          responseCode,
          null,
          0L
        )
    }
  }

  suspend fun awaitPendingState() {
    throw NullPointerException()
  }

  override fun onCancel() {
    (delegate as StreamState).sink = null
  }

  /**
   * Returns null when no string resource with that name exists in the app package.
   */
  fun getLocalizedStrings(
    identifier: String?,
    flags: String?
  ): String? =
    (delegate as LocaleHelper).let { getLocalizedStrings ->
      val updatedContext: Context =
        getLocalizedStrings.context

      // With flags given, the current configuration is copied and its locale replaced, so the
      // lookup uses that locale without changing the held context.
      val baseContext =
        if (flags != null) {
          LocaleHelper.parseLocale(flags).let { newLocale ->
            with(Configuration(updatedContext.getResources().getConfiguration())) {
              setLocale(newLocale)
              updatedContext.createConfigurationContext(this)
            }
          }
        } else {
          updatedContext
        }

      // getIdentifier returns 0 for an unknown name, which takeIf turns into null.
      baseContext.getResources().getIdentifier(
        identifier,
        "string",
        updatedContext.packageName
      ).takeIf { identifier ->
        identifier != 0
      }?.let { identifier ->
        baseContext.resources.getString(identifier)
      }
    }

  /**
   * Trimming applies only when the quirk is present and one of these holds: the brand and model
   * are listed, LargeJpegImageQuirk.e() is true, or the data exceeds 10000000 bytes.
   */
  fun getJpegSize(bytes: ByteArray): Int {
    if (delegate as LargeJpegImageQuirk? != null &&
      ("Samsung".equals(Build.BRAND, ignoreCase = true) &&
        LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) ||
        LargeJpegImageQuirk.e() ||
        bytes.size > 10000000)
    ) {
      // Walks the JPEG segments up to the start of scan, then looks for the end-of-image marker
      var offset = 2
      var end = -1
      // Offset 2 skips the two start bytes. A segment FF E0 of length 16 at offset 2 moves the
      // next marker to 2 + 16 + 2 = 20.
      scan@ while (offset + 4 <= bytes.size) {
        // -1 is 0xFF as a signed byte; any other value means the data is not at a marker, so the
        // walk stops.
        if (bytes[offset].toInt() != -1) {
          break
        }
        var position = offset + 2
        // The big-endian length counts its own two bytes but not the two marker bytes, hence the
        // extra 2 when advancing.
        val segmentLength = (bytes[position].toInt() and 0xff) shl 8 or (bytes[offset + 3].toInt() and 0xff)
        // -38 is 0xDA as a signed byte; from there the bytes are scanned one at a time.
        if (bytes[offset + 1].toInt() == -38) {
          while (true) {
            val next = position + 2
            if (next > bytes.size) {
              break@scan
            }
            // FF D9 found at position p gives p + 2, so the result includes the marker and drops
            // any trailing bytes.
            if (bytes[position].toInt() == -1 && bytes[position + 1].toInt() == -39) {
              end = next
              break@scan
            }
            position++
          }
        }
        offset += segmentLength + 2
      }
      if (end != -1) {
        return end
      }
      // With no end marker found, the full length is kept.
      return bytes.size
    }
    return bytes.size
  }

  override fun eventCount(): Int =
    1

  /**
   * Kinds 17, 18 and 21 fail on any throwable; other kinds treat a CancelledOperationException as
   * completion with null.
   */
  fun handleError(ex: Throwable) {
    when (kind) {
      17, 18, 21 ->
        CompleterBridge.fail(ex, delegate as ResultCompleter)
      else -> {
        val completer = delegate as ResultCompleter
        if (ex is CancelledOperationException) {
          CompleterBridge.complete(null, completer)
        } else {
          CompleterBridge.fail(ex, completer)
        }
      }
    }
  }

  /**
   * Returns the count actually skipped, which is less than requested only if the stream ends
   * early; a negative request skips nothing.
   */
  override fun skip(single: Long): Long {
    val stream = delegate as InputStream
    if (single < 0L) {
      return 0L
    }
    var remaining = single
    while (remaining > 0L) {
      var skipped = stream.skip(remaining)
      // When skip makes no progress, one byte is read to tell a stall from the end of the stream,
      // and that byte counts as skipped.
      if (skipped <= 0L) {
        if (stream.read() == -1) {
          break
        }
        skipped = 1L
      }
      remaining -= skipped
    }
    return single - remaining
  }

  fun markCreated() {
    val state = delegate as AtomicState
    val created = SetupState.CREATED
    // The state becomes CREATED whatever it was before; getAndSet hands back the prior value for
    // the check.
    if (AtomicState.UPDATER.getAndSet(state, created) == SetupState.CREATING) {
      throw NullPointerException()
    }
  }

  companion object {
    @JvmStatic
    fun initDelegate(
      previous: ComponentHolder,
      delegate: ScopedProvider
    ) {
      // The delegate can be set only once; a second call goes to Failures.illegalState and leaves
      // the first delegate in place.
      if (previous.delegate == null) {
        previous.delegate = delegate
        return
      }
      Failures.illegalState()
    }
  }
}
