/*
 * Accumulates three phase durations and two peak values, and reports their combined total. The add
 * methods sum into their phase across calls, while the peak setters overwrite the previous value.
 * reset returns all five fields to zero.
 */
package metrics;

public final class PhaseTimer {
    private long firstPhase;
    private long secondPhase;
    private long thirdPhase;
    private long peakA;
    private long peakB;

    public final void addFirstPhase(long duration) {
        firstPhase += duration;
    }

    public final void addSecondPhase(long duration) {
        secondPhase += duration;
    }

    public final void addThirdPhase(long duration) {
        thirdPhase += duration;
    }

    public final void setPeakA(long value) {
        peakA = value;
    }

    public final long getFirstPhase() {
        return firstPhase;
    }

    public final long getSecondPhase() {
        return secondPhase;
    }

    public final long getThirdPhase() {
        return thirdPhase;
    }

    public final long getTotal() {
        // Only the larger peak counts: phases 10, 20 and 30 with peaks 5 and 8 give 60 + 8 = 68.
        return firstPhase + secondPhase + thirdPhase + Math.max(peakA, peakB);
    }

    public final void setPeakB(long peakB) {
        this.peakB = peakB;
    }

    public final void reset() {
        peakA = 0;
        peakB = 0;
        firstPhase = 0;
        secondPhase = 0;
        thirdPhase = 0;
    }
}
