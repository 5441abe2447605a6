package com.selbelor.modules.ai.core.helper;

import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.pojo.AiChatExamplarPojo;
import com.selbelor.modules.ai.pojo.LlmChatResponsePojo;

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

    public abstract String responseHelperType();
    /**
     * ai结果进行一致性投票
     */
    public abstract Pair<String, Map<String, Double>> selfConsistencyVote(List<String> outputs);

    public abstract Map<String, LlmChatResponsePojo> buildResponseMap(List<AiChatExamplarPojo> exemplars, Map<String, Double> voteScores);
}
