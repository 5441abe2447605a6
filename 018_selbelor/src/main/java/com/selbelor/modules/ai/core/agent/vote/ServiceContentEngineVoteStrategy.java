package com.selbelor.modules.ai.core.agent.vote;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;
import com.selbelor.modules.ai.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.pojo.AgentLlmRequestPojo;
import com.selbelor.modules.ai.pojo.LlmResponsePojo;
import com.selbelor.modules.ai.service.AiAgentEnhanceRpcService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ServiceContentEngineVoteStrategy extends AbstractVoteStrategy {
    private static final Logger log = LoggerFactory.getLogger(ServiceContentEngineVoteStrategy.class);

    @Override
    public String type() {
        return "SERVICE_CONTENT";
    }

    @Override
    public Map<String, LlmResponsePojo> doExecute(AgentLlmRequestPojo llmRequest,
                                                  Map<String, LlmResponsePojo> responsePojoMap, AiAgentResultConfigItem item) {
        String aiInnerEnhanceServiceBean = item.getItemConfig();
        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBean)) {
            AiAgentEnhanceRpcService service = AiEnhanceGroovyFactory.getInstance()
                    .getEnhanceService(aiInnerEnhanceServiceBean, AiAgentEnhanceRpcService.class);
            if (service != null) {
                return service.runVoted(llmRequest, responsePojoMap);
            }
        }
        return responsePojoMap;
    }
}
