package com.selbelor.modules.ai.agent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.agent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentConfigHead;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.agent.vo.AiAgentConfigHeadVO;

import java.util.List;

/**
 * @Description: Agent配置主表
 */
public interface AiAgentConfigHeadService extends IService<AiAgentConfigHead> {

	/**
	 * 添加一对多
	 *
	 * @param aiAgentConfigHead
	 * @param aiAgentDataCollectConfigItemList
	 * @param aiAgentDataCleanConfigItemList
	 * @param aiAgentAppConfigItemList
	 * @param aiAgentResultConfigItemList
	 */
	public void saveMain(AiAgentConfigHead aiAgentConfigHead,List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList,List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList,List<AiAgentAppConfigItem> aiAgentAppConfigItemList,List<AiAgentResultConfigItem> aiAgentResultConfigItemList);

	/**
	 * 修改一对多
	 *
	 * @param aiAgentConfigHead
	 * @param aiAgentDataCollectConfigItemList
	 * @param aiAgentDataCleanConfigItemList
	 * @param aiAgentAppConfigItemList
	 * @param aiAgentResultConfigItemList
	 */
	public void updateMain(AiAgentConfigHead aiAgentConfigHead,List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList,List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList,List<AiAgentAppConfigItem> aiAgentAppConfigItemList,List<AiAgentResultConfigItem> aiAgentResultConfigItemList);

	/**
	 * 删除一对多
	 *
	 * @param id
	 */
	public void deleteMain(String id);

	/**
	 * 根据Agent编码获取配置
	 * @param agentCode
	 * @return
	 */
	public AiAgentConfigHeadVO getByAgentCode(String agentCode);
}
