package com.selbelor.modules.ai.agent.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
* @Description: 代理实体配置头表
*/
@Data
@TableName("ai_agent_config_head")
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
public class AiAgentConfigHead extends BaseEntity  {

	/**代理名称*/
    @TableField(value = "agent_name")
    private String agentName;

	/**代理编码*/
    @TableField(value = "agent_code")
    private String agentCode;

	/**代理描述*/
    @TableField(value = "agent_desc")
    private String agentDesc;

	/**是否启用*/
	@Dict(dicCode = "yn")
    @TableField(value = "enable")
    private String enable;

}
