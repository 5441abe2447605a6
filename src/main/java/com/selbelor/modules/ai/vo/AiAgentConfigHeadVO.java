/*
 * Carries an agent configuration head together with four item lists: data collection, data
 * cleaning, app and result configuration. Callers can fill the lists one by one through setters or
 * pass all four at once to the constructor. Each accessor stores or returns the same list
 * reference, with no copying, so changes to a passed-in list show through this object. Any list
 * not assigned stays null.
 */
package com.selbelor.modules.ai.vo;

import com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.entity.AiAgentConfigHead;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;

import java.io.Serial;
import java.util.List;

/**
 * @Description: 智能体配置VO
 */
public class AiAgentConfigHeadVO extends AiAgentConfigHead {
    @Serial
	private static final long serialVersionUID = 1L;
	
	/** 智能体配置-取数配置 */
	private List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList;
	/** 智能体配置-清洗配置 */
	private List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList;
	/** 智能体配置-APP配置 */
	private List<AiAgentAppConfigItem> aiAgentAppConfigItemList;
	/** 智能体配置-结果配置 */
	private List<AiAgentResultConfigItem> aiAgentResultConfigItemList;

	public void setAiAgentDataCollectConfigItemList(final List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList){
        // Assigns the reference directly, so the object and the caller share one list.
        this.aiAgentDataCollectConfigItemList = aiAgentDataCollectConfigItemList;
    }
	public void setAiAgentDataCleanConfigItemList(final List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList){
        this.aiAgentDataCleanConfigItemList = aiAgentDataCleanConfigItemList;
    }
	public void setAiAgentAppConfigItemList(final List<AiAgentAppConfigItem> aiAgentAppConfigItemList){
        this.aiAgentAppConfigItemList = aiAgentAppConfigItemList;
    }
	public void setAiAgentResultConfigItemList(final List<AiAgentResultConfigItem> aiAgentResultConfigItemList){
        this.aiAgentResultConfigItemList = aiAgentResultConfigItemList;
    }
	public List<AiAgentDataCollectConfigItem> getAiAgentDataCollectConfigItemList(){
        return this.aiAgentDataCollectConfigItemList;
    }
	public List<AiAgentDataCleanConfigItem> getAiAgentDataCleanConfigItemList(){
        return this.aiAgentDataCleanConfigItemList;
    }
	public List<AiAgentAppConfigItem> getAiAgentAppConfigItemList(){
        return this.aiAgentAppConfigItemList;
    }
	public List<AiAgentResultConfigItem> getAiAgentResultConfigItemList(){
        return this.aiAgentResultConfigItemList;
    }
	
	/**
	 * Leaves all four lists null. Code that reads them must handle null as well as empty.
	 */
	public AiAgentConfigHeadVO(){
    }

	/**
	 * Arguments go in this order: collect, clean, app, result. All four share the List type, so
	 * swapping two arguments of the same position type is the mistake to watch for.
	 */
	public AiAgentConfigHeadVO(final List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList,final List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList,final List<AiAgentAppConfigItem> aiAgentAppConfigItemList,final List<AiAgentResultConfigItem> aiAgentResultConfigItemList){
		this.aiAgentDataCollectConfigItemList = aiAgentDataCollectConfigItemList;
		this.aiAgentDataCleanConfigItemList = aiAgentDataCleanConfigItemList;
		this.aiAgentAppConfigItemList = aiAgentAppConfigItemList;
		this.aiAgentResultConfigItemList = aiAgentResultConfigItemList;
	}
    @Override
    public String toString() {
        // Prints the parent's fields, then the four lists in constructor order. Any unset list
        // prints as "null".
        return "AiAgentConfigHeadVO(super=" + super.toString() + ", aiAgentDataCollectConfigItemList=" + this.getAiAgentDataCollectConfigItemList() + ", aiAgentDataCleanConfigItemList=" + this.getAiAgentDataCleanConfigItemList() + ", aiAgentAppConfigItemList=" + this.getAiAgentAppConfigItemList() + ", aiAgentResultConfigItemList=" + this.getAiAgentResultConfigItemList() + ")";
    }
}
