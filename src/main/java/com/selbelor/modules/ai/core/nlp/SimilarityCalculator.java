/*
 * Scores two token lists by the cosine of their word-count vectors. The result is 1 when the
 * counts are proportional and 0 when the lists share no word.
 */
package com.selbelor.modules.ai.core.nlp;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SimilarityCalculator {
    public static double cosineSimilarity(List<String> questionTokens, List<String> specTokens) {
        // The union gives each distinct token one vector position. Both vectors are filled in the
        // same loop, so their positions line up even though set order is unspecified.
        Set<String> union = Stream.concat(questionTokens.stream(), specTokens.stream()).collect(Collectors.toSet());
        int[] questionVector = new int[union.size()];
        int[] specVector = new int[union.size()];
        int i = 0;
        for (String term : union) {
            questionVector[i] = (int) questionTokens.stream().filter(t -> t.equals(term)).count();
            specVector[i] = (int) specTokens.stream().filter(t -> t.equals(term)).count();
            i++;
        }
        // An empty list has magnitude 0, which makes the result NaN, and NaN fails every >=
        // threshold test. For example, [a, a, b] against [a] gives vectors [2, 1] and [1, 0], so
        // the score is 2/(√5·1) ≈ 0.89.
        return dotProduct(questionVector, specVector) / (magnitude(questionVector) * magnitude(specVector));
    }

    private static double dotProduct(int[] a, int[] b) {
        double sum = 0.0;
        for (int i = 0; i < a.length; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    private static double magnitude(int[] a) {
        double sum = 0.0;
        for (int j : a) {
            sum += Math.pow(j, 2);
        }
        return Math.sqrt(sum);
    }
}
