/*
 * Holds an AI chat app's settings as one serializable bean, from identity, model and prompt
 * settings to response handling and examples; Lombok generates accessors, equality, a builder and
 * an all-args constructor.
 */
package com.selbelor.modules.ai.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class AiChatAppDto implements Serializable {
    private String appName;
    private String appCode;
    private String description;
    private String modelRunStrategy;
    private String modelRunResponseHelper;
    private String promptTemplate;
    private String question;
    private String enable;
    private String modelProvider;
    private String modelName;
    private AiChatModelConfigDto aiChatModelConfigPojo;
    private String inputTextType;
    private String aiResponseClassName;
    private String thoughtDesc;
    private String aiEnhanceServiceBean;
    private String aiInnerEnhanceServiceBeanName;
    /**
     * Nested DTO list, left null unless set.
     */
    private List<AiChatExamplarDto> chatExamplers;
    private String elsAccount;
    
    public AiChatAppDto() {
    }
}
