package com.selbelor.modules.ai.modelConfig.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An AI app: its prompt, the model that answers it (provider and name) and the strategy that runs
 * it. Read by appCode into AiChatAppDto, property by property.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("ai_chat_app")
public class AiChatApp extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("app_name")
    private String appName;

    @TableField("app_code")
    private String appCode;

    @TableField("description")
    private String description;

    /**
     * Must match a strategy name registered in AiBeanFactory; an unknown name finds no strategy.
     */
    @TableField("model_run_strategy")
    private String modelRunStrategy;

    /**
     * Null or empty selects the "default" response helper.
     */
    @TableField("model_run_response_helper")
    private String modelRunResponseHelper;

    @TableField("prompt_template")
    private String promptTemplate;

    @TableField("question")
    private String question;

    @TableField("enable")
    @Dict(dicCode = "yn")
    private String enable;

    @TableField("model_provider")
    private String modelProvider;

    @TableField("model_name")
    private String modelName;

    /**
     * An InputTextType name; it decides how the question schema is wrapped in the prompt.
     */
    @TableField("input_text_type")
    private String inputTextType;

    @TableField("ai_response_class_name")
    private String aiResponseClassName;

    @TableField("thought_desc")
    private String thoughtDesc;

    @TableField("ai_enhance_service_bean")
    private String aiEnhanceServiceBean;

    @TableField("ai_inner_enhance_service_bean_name")
    private String aiInnerEnhanceServiceBeanName;

}
