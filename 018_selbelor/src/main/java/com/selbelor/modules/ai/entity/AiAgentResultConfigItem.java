/*
 * Holds the same column layout as the data-clean item, but each instance is bound to one row of
 * table ai_agent_result_config_item.
 */
package com.selbelor.modules.ai.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@TableName("ai_agent_result_config_item")
@AllArgsConstructor
@NoArgsConstructor
public class AiAgentResultConfigItem extends BaseEntity {
    @TableField(value = "head_id")
    private String headId;

    @TableField(value = "name")
    private String name;

    @TableField(value = "description")
    private String description;

    /**
     * Boxed Integer, so an unset sort order stays null rather than 0.
     */
    @TableField(value = "order_sort")
    private Integer orderSort;

    @TableField(value = "enable")
    @Dict(dicCode = "yn")
    private String enable;

    @TableField(value = "item_type")
    @Dict(dicCode = "AgentItemType")
    private String itemType;

    /**
     * Kept as an opaque string; nothing in this entity parses it.
     */
    @TableField(value = "item_config")
    private String itemConfig;
}
