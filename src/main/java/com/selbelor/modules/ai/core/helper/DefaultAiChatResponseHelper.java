package com.selbelor.modules.ai.core.helper;

import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import com.selbelor.modules.ai.dto.LlmChatResponseDto;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Component;

/**
 * Response helper of the apps that name none: the answer given most often among the answers to
 * the exemplar groups wins; each answer scores its share of the answers.
 */
@Component
public class DefaultAiChatResponseHelper extends AiChatResponseHelper {

    @Override
    public String responseHelperType() {
        return AiBeanFactory.DEFAULT_RESPONSE_HELPER;
    }

    @Override
    public Pair<String, Map<String, Double>> selfConsistencyVote(List<String> outputs) {
        // Insertion order keeps the answers in the order first seen.
        Map<String, Double> scores = new LinkedHashMap<>();
        for (String output : outputs) {
            // Each occurrence adds 1/n, e.g. outputs A, B, A give A 0.67 and B 0.33.
            scores.merge(output, 1.0 / outputs.size(), Double::sum);
        }
        String best = null;
        for (Map.Entry<String, Double> entry : scores.entrySet()) {
            // Strictly greater, so on a tie the earlier answer stays best; no outputs give null.
            if (null == best || entry.getValue() > scores.get(best)) {
                best = entry.getKey();
            }
        }
        return Pair.of(best, scores);
    }

    @Override
    public Map<String, LlmChatResponseDto> buildResponseMap(List<AiChatExamplarDto> exemplars, Map<String, Double> voteScores) {
        Map<String, LlmChatResponseDto> result = new LinkedHashMap<>();
        // Every answer gets the same exemplars with its own score.
        voteScores.forEach((output, score) -> result.put(output, new LlmChatResponseDto(score, exemplars)));
        return result;
    }
}
