/*
 * Computes cosine similarity between two token lists treated as bags of words, using how often
 * each term occurs as the vector entries.
 */
package com.selbelor.modules.ainpl.core.nlp;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SimilarityCalculator {
    public static double cosineSimilarity(List<String> questionTokens, List<String> specTokens) {
        Set<String> union = Stream.concat(questionTokens.stream(), specTokens.stream())
            .collect(Collectors.toSet());
        int[] questionVector = new int[union.size()];
        int[] specVector = new int[union.size()];
        int i = 0;

        // Both vectors are filled in one pass over the union, so index i refers to the same term
        // in each. For example, [a,b,b] against [b,c] gives [1,2,0] and [0,1,1], a dot product of
        // 2 and magnitudes √5 and √2, so about 0.632.
        for(String term : union) {
            questionVector[i] = (int)questionTokens.stream().filter((t) -> {
                return t.equals(term);
            }).count();
            specVector[i] = (int)specTokens.stream().filter((t) -> {
                return t.equals(term);
            }).count();
            ++i;
        }

        // An empty list has magnitude 0, which makes this 0/0 and returns NaN.
        return dotProduct(questionVector, specVector) / (magnitude(questionVector) * magnitude(specVector));
    }

    private static double dotProduct(int[] a, int[] b) {
        double sum = 0.0;

        for(int i = 0; i < a.length; ++i) {
            sum += (double)(a[i] * b[i]);
        }

        return sum;
    }

    private static double magnitude(int[] a) {
        double sum = 0.0;

        for(int value : a) {
            sum += Math.pow((double)value, 2.0);
        }

        return Math.sqrt(sum);
    }
}
