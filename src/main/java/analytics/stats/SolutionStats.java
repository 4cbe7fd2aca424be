/*
 * Keeps running counters for one MediaPipe solution session and sends log messages through a
 * transport opened when the object is built. The constructor sets every counter to zero, creates
 * an empty sorted concurrent map and a TransportHolder for the application, then records the
 * wall-clock start time. The solution name, mode and event sink are stored as given. The counters
 * are atomics, so several threads can update one instance without a shared lock.
 */
package analytics.stats;

import android.app.Application;

import com.google.android.datatransport.Priority;
import com.google.mediapipe.proto.MediaPipeLoggingEnumsProto$SolutionMode;
import com.google.mediapipe.proto.MediaPipeLoggingEnumsProto$SolutionName;
import com.google.protobuf.GeneratedMessageLite;

import app.proto.Logger2;
import app.proto.MetricEvent;
import app.proto.ProtoLogEvent;

import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class SolutionStats {
    public final AtomicInteger cpuInputCount;
    public final AtomicInteger droppedCount;
    public final Logger2 eventSink;
    public final AtomicInteger finishedCount;
    public final AtomicInteger gpuInputCount;
    public final AtomicLong peakLatencyMs;
    public final long startTimeMs;
    public final MediaPipeLoggingEnumsProto$SolutionName solutionName;
    public final MediaPipeLoggingEnumsProto$SolutionMode solutionMode;
    public final AtomicLong totalLatencyMs;
    /**
     * ConcurrentSkipListMap keeps its entries sorted by key, so any keys put here must be mutually
     * comparable or the insert throws.
     */
    public final ConcurrentSkipListMap timings;
    public final TransportHolder transportHolder;

    public SolutionStats(Application application, MediaPipeLoggingEnumsProto$SolutionName solutionName, MediaPipeLoggingEnumsProto$SolutionMode solutionMode, Logger2 eventSink) {
        this.cpuInputCount = new AtomicInteger(0);
        this.gpuInputCount = new AtomicInteger(0);
        this.finishedCount = new AtomicInteger(0);
        this.droppedCount = new AtomicInteger(0);
        this.totalLatencyMs = new AtomicLong(0);
        new AtomicLong(0L);
        this.peakLatencyMs = new AtomicLong(0);
        this.timings = new ConcurrentSkipListMap<>();
        this.transportHolder = new TransportHolder(application);
        // System.currentTimeMillis is wall-clock time, so durations measured against startTimeMs
        // shift if the device clock is changed.
        this.startTimeMs = System.currentTimeMillis();
        this.solutionName = solutionName;
        this.solutionMode = solutionMode;
        this.eventSink = eventSink;
    }

    /**
     * Gets a builder from ProtoLogEvent's default instance, calls k on it twice, casts the result
     * of h to ProtoLogEvent, and passes that message, paired with Priority.DEFAULT, to the
     * transport held by transportHolder.
     */
    public final void logEvent(MetricEvent event) {
        GeneratedMessageLite.a_2 builder = (ProtoLogEvent.Builder) ProtoLogEvent.DEFAULT_INSTANCE.n();
        builder.k();
        builder.k();
        ProtoLogEvent message = (ProtoLogEvent) builder.h();
        this.transportHolder.transport.a(new k6.a_2<>(message, Priority.DEFAULT));
    }
}
