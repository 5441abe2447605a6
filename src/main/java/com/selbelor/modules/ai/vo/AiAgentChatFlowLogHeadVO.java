/*
 * Carries a flow log head record together with its item rows in one object, so both can travel as
 * a single value.
 */
package com.selbelor.modules.ai.vo;

import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogHead;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogItem;

import java.io.Serial;
import java.util.List;

/**
 * @Description: 调用流水记录表VO
 */
public class AiAgentChatFlowLogHeadVO extends AiAgentChatFlowLogHead {
    @Serial
	private static final long serialVersionUID = 1L;
	
	/**
	 * Item rows that belong to this head. The field stays null until a setter or constructor
	 * assigns it.
	 */
	private List<AiAgentChatFlowLogItem> aiAgentChatFlowLogItemList;

	public void setAiAgentChatFlowLogItemList(final List<AiAgentChatFlowLogItem> aiAgentChatFlowLogItemList){
        // Stores the caller's list reference as is, so later changes to that list show through the
        // getter.
        this.aiAgentChatFlowLogItemList = aiAgentChatFlowLogItemList;
    }
	
	public List<AiAgentChatFlowLogItem> getAiAgentChatFlowLogItemList(){
        return this.aiAgentChatFlowLogItemList;
    }
	
	public AiAgentChatFlowLogHeadVO(){
    }

	public AiAgentChatFlowLogHeadVO(final List<AiAgentChatFlowLogItem> aiAgentChatFlowLogItemList){
		this.aiAgentChatFlowLogItemList = aiAgentChatFlowLogItemList;
	}
    @Override
    public String toString() {
        // The parent's fields are printed first, then the item list, which shows as "null" when
        // unset.
        return "AiAgentChatFlowLogHeadVO(super=" + super.toString() + ", aiAgentChatFlowLogItemList=" + this.getAiAgentChatFlowLogItemList() + ")";
    }
}
