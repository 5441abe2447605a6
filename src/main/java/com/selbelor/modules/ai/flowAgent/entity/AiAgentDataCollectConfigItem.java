package com.selbelor.modules.ai.flowAgent.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One data-collect step item of an agent config, linked through headId and ordered by orderSort.
 * requestType picks the collect strategy (HTTP, SERVICE_BEAN, SERVICE_CONTENT), itemType the
 * strategy that reads the collected result.
 */
@Data
@TableName("ai_agent_data_collect_config_item")
@AllArgsConstructor
@NoArgsConstructor
public class AiAgentDataCollectConfigItem extends BaseEntity {

    @TableField(value = "head_id")
    private String headId;

    @TableField(value = "name")
    private String name;

    @TableField(value = "description")
    private String description;

    @TableField(value = "order_sort")
    private Integer orderSort;

    @TableField("enable")
    @Dict(dicCode = "yn")
    private String enable;

    /**
     * One of HTTP, SERVICE_BEAN or SERVICE_CONTENT; it decides which of the fields below are read.
     */
    @TableField("request_type")
    private String requestType;

    @TableField("url")
    private String url;

    @TableField("request_method")
    private String requestMethod;

    /**
     * Headers and form data are kept as JSON text, not as columns of their own.
     */
    @TableField("header_map_json")
    private String headerMapJson;

    @TableField("form_data_map_json")
    private String formDataMapJson;

    @TableField("data_type")
    private String dataType;

    /**
     * A code of the AgentItemType dictionary.
     */
    @TableField("item_type")
    @Dict(dicCode = "AgentItemType")
    private String itemType;

    @TableField("item_config")
    private String itemConfig;

}
