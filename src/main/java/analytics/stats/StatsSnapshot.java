/*
 * Immutable reading of the solution counters at one moment: CPU and GPU input counts, finished and
 * dropped counts, total and peak latency, and elapsed time. equals compares all seven fields,
 * hashCode mixes the same seven in the same order, and toString lists each one by name.
 */
package analytics.stats;

public final class StatsSnapshot {
  public final int cpuInputCount;

  public final int gpuInputCount;

  public final int finishedCount;

  public final int droppedCount;

  public final long totalLatencyMs;

  public final long peakLatencyMs;

  public final long elapsedTimeMs;

  public StatsSnapshot(int cpuInputCount, int gpuInputCount, int finishedCount, int droppedCount, long totalLatencyMs, long peakLatencyMs, long elapsedTimeMs) {
    this.cpuInputCount = cpuInputCount;
    this.gpuInputCount = gpuInputCount;
    this.finishedCount = finishedCount;
    this.droppedCount = droppedCount;
    this.totalLatencyMs = totalLatencyMs;
    this.peakLatencyMs = peakLatencyMs;
    this.elapsedTimeMs = elapsedTimeMs;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StatsSnapshot)) {
      return false;
    }
    StatsSnapshot that = (StatsSnapshot) o;
    // The nested checks reduce to a single AND over all seven fields, so any one differing value
    // returns false.
    if (this.cpuInputCount == that.cpuInputCount) {
      if (this.gpuInputCount == that.gpuInputCount && this.finishedCount == that.finishedCount && this.droppedCount == that.droppedCount && this.totalLatencyMs == that.totalLatencyMs && this.peakLatencyMs == that.peakLatencyMs && this.elapsedTimeMs == that.elapsedTimeMs) {
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from cpuInputCount XOR 1000003, then for each later field multiplies by 1000003 and
    // XORs that field in. A long is folded to an int by XORing its high 32 bits into its low 32
    // bits. For example, 4294967297 has 1 in both halves and folds to 0.
    int result = (this.cpuInputCount ^ 1000003) * 1000003;
    long total = this.totalLatencyMs;
    int result2 = (((((((result ^ this.gpuInputCount) * 1000003) ^ this.finishedCount) * 1000003) ^ this.droppedCount) * 1000003) ^ ((int) (total ^ (total >>> 32)))) * 1000003;
    long peak = this.peakLatencyMs;
    int result3 = (result2 ^ ((int) (peak ^ (peak >>> 32)))) * 1000003;
    long elapsed = this.elapsedTimeMs;
    // elapsedTimeMs is XORed in last with no multiply after it.
    return ((int) (elapsed ^ (elapsed >>> 32))) ^ result3;
  }

  @Override
  public final String toString() {
    return "StatsSnapshot{cpuInputCount=" + this.cpuInputCount + ", gpuInputCount=" + this.gpuInputCount + ", finishedCount=" + this.finishedCount + ", droppedCount=" + this.droppedCount + ", totalLatencyMs=" + this.totalLatencyMs + ", peakLatencyMs=" + this.peakLatencyMs + ", elapsedTimeMs=" + this.elapsedTimeMs + "}";
  }
}
