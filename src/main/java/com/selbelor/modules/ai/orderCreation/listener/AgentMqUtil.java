package com.selbelor.modules.ai.orderCreation.listener;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogHead;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogItem;
import com.selbelor.modules.ai.flowAgent.service.AiAgentChatFlowLogHeadService;
import com.selbelor.modules.ai.flowAgent.service.AiAgentChatFlowLogItemService;
import com.selbelor.modules.ai.vo.AiAgentConfigHeadVO;

/**
 * Run log of an agent: the head of a run and one item per step (collect, clean, app, vote), kept
 * in the agent log tables that /aiAgentLog/aiAgentChatFlowLogHead reads. Written in this process,
 * on the thread of the step.
 */
public class AgentMqUtil {

    private AgentMqUtil() {
    }

    /**
     * Opens (end false) or closes (end true) the log of one run; the request carries the log id
     * and the tenant on to the steps.
     */
    public static void sendHead(String logHeadId, String elsAccount, AgentLlmRequestDto llmRequest,
                                AiAgentConfigHeadVO agent, LlmResponseDto response, boolean end) {
        // Set on the request before the head is saved, so later steps write their items under this
        // same log id and tenant.
        llmRequest.setLogHeadId(logHeadId);
        llmRequest.setElsAccount(elsAccount);
        AiAgentChatFlowLogHead head = new AiAgentChatFlowLogHead();
        head.setId(logHeadId);
        head.setElsAccount(elsAccount);
        head.setAgentCode(agent.getAgentCode());
        head.setAgentName(agent.getAgentName());
        // Stores only the chat payload of the request, not the whole request.
        head.setRequestContent(JSON.toJSONString(llmRequest.getAiChatPojo()));
        head.setResultContent(null == response ? null : JSON.toJSONString(response));
        // "0" while the run is open, "1" once it has ended; saveOrUpdate turns the second call for
        // the same id into an update.
        head.setRunStatus(end ? "1" : "0");
        SpringContextUtils.getBean(AiAgentChatFlowLogHeadService.class).saveOrUpdate(head);
    }

    /**
     * Records one step of the run whose log id is given.
     */
    public static void sendItem(String logHeadId, String elsAccount, String flowType, String flowName,
                                Integer flowTypeSort, String flowResult, String errorMessage) {
        AiAgentChatFlowLogItem item = new AiAgentChatFlowLogItem();
        item.setHeadId(logHeadId);
        item.setElsAccount(elsAccount);
        item.setFlowType(flowType);
        item.setFlowName(flowName);
        item.setFlowTypeSort(flowTypeSort);
        item.setFlowResult(flowResult);
        item.setErrorMessage(errorMessage);
        // Always inserts a new row; calling it twice for one step records that step twice.
        SpringContextUtils.getBean(AiAgentChatFlowLogItemService.class).save(item);
    }
}
