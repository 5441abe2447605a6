/*
 * Maps one row of table ai_agent_data_clean_config_item onto these fields by column name through
 * MyBatis-Plus, and Lombok generates the accessors, equals, hashCode, toString and both
 * constructors.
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
@TableName("ai_agent_data_clean_config_item")
@AllArgsConstructor
@NoArgsConstructor
public class AiAgentDataCleanConfigItem extends BaseEntity {
    @TableField(value = "head_id")
    private String headId;

    @TableField(value = "name")
    private String name;

    @TableField(value = "description")
    private String description;

    @TableField(value = "order_sort")
    private Integer orderSort;

    @TableField(value = "enable")
    @Dict(dicCode = "yn")
    private String enable;

    @TableField(value = "item_type")
    @Dict(dicCode = "AgentItemType")
    private String itemType;

    @TableField(value = "item_config")
    private String itemConfig;
}
