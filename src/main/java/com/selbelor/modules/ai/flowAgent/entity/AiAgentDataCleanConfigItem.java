/*
 * Maps one row of the ai_agent_data_clean_config_item table through MyBatis-Plus. Lombok generates
 * accessors, equals, hashCode, toString and both constructors. The all-args constructor takes only
 * this class's fields, in declaration order from headId to itemConfig.
 */
package com.selbelor.modules.ai.flowAgent.entity;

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

    /**
     * Boxed Integer, so an unset sort reads as null rather than 0.
     */
    @TableField(value = "order_sort")
    private Integer orderSort;

    @TableField("enable")
    @Dict(dicCode = "yn")
    private String enable;

    @TableField("item_type")
    @Dict(dicCode = "AgentItemType")
    private String itemType;

    @TableField("item_config")
    private String itemConfig;

}
