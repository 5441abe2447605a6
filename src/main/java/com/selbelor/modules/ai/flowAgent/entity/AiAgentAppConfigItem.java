package com.selbelor.modules.ai.flowAgent.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One app step item of an agent config: the AI app (appCode) it runs, linked through headId and
 * ordered by orderSort; itemType picks the run strategy ("default" when empty).
 */
@Data
@TableName("ai_agent_app_config_item")
@AllArgsConstructor
@NoArgsConstructor
public class AiAgentAppConfigItem extends BaseEntity {

    @TableField(value = "head_id")
    private String headId;

    @TableField(value = "name")
    private String name;

    @TableField(value = "description")
    private String description;

    @TableField(value = "order_sort")
    private Integer orderSort;

    /**
     * enable holds a code of the yn dictionary.
     */
    @TableField("enable")
    @Dict(dicCode = "yn")
    private String enable;

    /**
     * The same code an AiChatApp carries in appCode.
     */
    @TableField("app_code")
    private String appCode;

    @TableField("item_type")
    private String itemType;

    /**
     * Kept as raw text; nothing here parses it.
     */
    @TableField("item_config")
    private String itemConfig;

}
