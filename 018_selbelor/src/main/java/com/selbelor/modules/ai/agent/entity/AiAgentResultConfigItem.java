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
* @Description: 结果处理配置表
*/
@Data
@TableName("ai_agent_result_config_item")
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
public class AiAgentResultConfigItem extends BaseEntity  {

	/**父表ID*/
    @TableField(value = "head_id")
    private String headId;

	/**处理名称*/
    @TableField(value = "name")
    private String name;

	/**处理描述*/
    @TableField(value = "`desc`")
    private String desc;

	/**顺序*/
    @TableField(value = "order_sort")
    private Integer orderSort;

	/**是否启用*/
	@Dict(dicCode = "yn")
    @TableField(value = "enable")
    private String enable;

	/**项类型*/
	@Dict(dicCode = "AgentItemType")
    @TableField(value = "item_type")
    private String itemType;

	/**项配置*/
    @TableField(value = "item_config")
    private String itemConfig;

}
