/*
 * Base for response helpers that register themselves in AiBeanFactory under responseHelperType()
 * at bean initialization, so strategies can look one up by the app's configured helper name.
 */
package com.selbelor.modules.ai.core.helper;

import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import com.selbelor.modules.ai.dto.LlmChatResponseDto;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.beans.factory.InitializingBean;

public abstract class AiChatResponseHelper implements InitializingBean  {

    @Override
    public void afterPropertiesSet() throws Exception {
        String responseHelperType = responseHelperType();
        AiBeanFactory.registerAiChatResponseHelper(responseHelperType, this);
    }

    /**
     * Must be unique among helpers, since it is the registration key.
     */
    public abstract String responseHelperType();
    /**
     * ai结果进行一致性投票
     */
    public abstract Pair<String, Map<String, Double>> selfConsistencyVote(List<String> outputs);

    /**
     * Builds keyed chat responses from the exemplars and the given vote scores.
     */
    public abstract Map<String, LlmChatResponseDto> buildResponseMap(List<AiChatExamplarDto> exemplars, Map<String, Double> voteScores);
}
