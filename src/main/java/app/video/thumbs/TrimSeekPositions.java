// The trim screen's seek-position helper that stood in MediaFileUtils; its track type (an MP4
// track's sync samples and durations) is in no served package here and TrimVideoActivity, its
// only user, is in no version here, so this file stays out of the build (README).
package app.video.thumbs;

import java.util.Arrays;

import track.SeekTable;

public class TrimSeekPositions {

    /**
     * 按同步样本的起始时间查找：找到第一个晚于 v 的时间时，exact 为 true 返回该时间，否则返回它之前的时间；
     * 都不晚于 v 时返回最后一个时间
     */
    public static double computeSeekPosition(SeekTable seekTable, double v, boolean exact) {
        // Sync sample numbers are 1-based and must be sorted ascending for the binary search to
        // find them.
        long cumulativeFrameCount = 0;
        final double[] frameStartTimes = new double[seekTable.getSyncSampleNumbers().length];
        double startTime = 0;
        for (int i = 0; i < seekTable.getSampleDurations().length; i++) {
            // This is the sample's duration in timescale units, not a count.
            long sampleCount = seekTable.getSampleDurations()[i];
            cumulativeFrameCount += 1;
            if (Arrays.binarySearch(seekTable.getSyncSampleNumbers(), cumulativeFrameCount) >= 0) {
                int frameIndex = Arrays.binarySearch(seekTable.getSyncSampleNumbers(), cumulativeFrameCount);
                frameStartTimes[frameIndex] = startTime;
            }

            // Durations are summed before division. For example, with timescale 1000, durations
            // [500,500,500] and sync [1,3], start times are [0.0, 1.0].
            startTime += (double) sampleCount / seekTable.getMetaData().timescale;
        }
        double foundTime = 0;
        for (int i = 0; i < frameStartTimes.length; i++) {
            double frameStartTime = frameStartTimes[i];
            // Continuing that example, v = 0.6 gives 1.0 when exact and 0.0 otherwise; v = 2 gives
            // 1.0. If the first sync time already exceeds v and exact is false, 0 is returned.
            if (frameStartTime > v) {
                if (exact) {
                    foundTime = frameStartTime;
                }
                return foundTime;
            }
            foundTime = frameStartTime;
        }
        // An empty sync-sample array throws ArrayIndexOutOfBoundsException here.
        return frameStartTimes[frameStartTimes.length - 1];
    }
}
