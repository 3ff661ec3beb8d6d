/*
 * Keeps per-instance scratch arrays for a one-dimensional reader: four state counts with matching
 * weights and scores, eight pattern counts, and two pair arrays of four slots each. Getters hand
 * out these same arrays, so callers fill and read shared state in place. Static helpers nudge a
 * state count up or down by weight, check the proportions of pattern counts, and pick the first
 * target pattern that fits.
 */
package detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class PatternDetector extends OneDReader {

    public final int[] stateCounts = new int[4];
    public final int[] patternCounts = new int[8];
    public final float[] stateWeights = new float[4];
    public final float[] stateScores = new float[4];
    /**
     * Sized from patternCounts, so each pair array holds 8 / 2 = 4 entries.
     */
    public final int[] pairCounts = new int[patternCounts.length / 2];
    public final int[] pairIndices = new int[patternCounts.length / 2];

    //Decrements the count whose weight is lowest.
    public static void decrementLowest(int[] stateCounts, float[] stateWeights) {
        // Strict comparison keeps the earliest index on ties: weights {0.5, 0.2, 0.2, 0.9}
        // decrement stateCounts[1]. stateWeights must be at least as long as stateCounts.
        int index =0;
        float minWeight = stateWeights[0];
        for (int i = 1; i < stateCounts.length; i++) {
            float weight = stateWeights[i];
            if (weight < minWeight) {
                index = i;
                minWeight = weight;
            }
        }
        stateCounts[index]--;
    }

    //Increments the count whose weight is highest.
    public static void incrementHighest(int[] stateCounts, float[] stateWeights) {
        // Ties here also go to the earliest index.
        int index =0;
        float mMaxWeight = stateWeights[0];
        for (int i = 1; i < stateCounts.length; i++) {
            float weight = stateWeights[i];
            if (weight > mMaxWeight) {
                index = i;
                mMaxWeight = weight;
            }
        }
        stateCounts[index]++;
    }

    //Checks the ratio of the first two counts to the first four, and that
    //no count is ten or more times the smallest one.
    public static boolean isRatioValid(int[] patternCounts) {
        int left = patternCounts[0] + patternCounts[1];
        // Passes only if counts 0 and 1 make up between 19/24 (about 0.792) and 25/28 (about
        // 0.893) of counts 0 to 3; counts 3,3,1,0 give 6/7, about 0.857, and pass. If all four are
        // zero, the float division gives NaN and both bounds fail.
        float totalLength = (float) left
                / (left + patternCounts[2] + patternCounts[3]);
        if (!(totalLength >= (float) 19 / (float) 24
                && totalLength <= (float) 25 / (float) 28)) {
            return false;
        }
        int minCount = Integer.MAX_VALUE;
        int maxCount = Integer.MIN_VALUE;
        for (int patternCount : patternCounts) {
            if (patternCount > maxCount) {
                maxCount = patternCount;
            }
            if (patternCount < minCount) {
                minCount = patternCount;
            }
        }
        // Spread is taken over every entry, not just the first four; any zero count makes minCount
        // 0, so the result is false.
        return !(maxCount >= 10 * minCount);
    }

    //Returns the index of the first target pattern that matches the given counts.
    public static int findMatchingPattern(int[] patternCounts, int[][] targetPatterns) throws NotFoundException {
        for (int i = 0; i < targetPatterns.length; i++) {
            // Uses OneDReader.patternMatchVariance with a 0.45 per-bar limit and accepts a total
            // under 0.2; array order decides which target wins, and an empty array goes straight
            // to NotFoundException.
            if (patternMatchVariance(patternCounts, targetPatterns[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();

    }
    public final int[] getPatternCounts() {
        return patternCounts;
    }

    public final int[] getStateCounts() {
        return stateCounts;
    }

    public final int[] getPairIndices() {
        return pairIndices;
    }

    public final float[] getStateScores() {
        return stateScores;
    }

    public final int[] getPairCounts() {
        return pairCounts;
    }

    public final float[] getStateWeights() {
        return stateWeights;
    }
}
