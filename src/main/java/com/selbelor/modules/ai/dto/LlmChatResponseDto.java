package com.selbelor.modules.ai.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
* @Description: 大模型对话，返回给前台的信息Dto对象
*/
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@EqualsAndHashCode
@ToString
public class LlmChatResponseDto implements Serializable {
    /**
     * 相关性分数
     */
    private double weight;

    /**
     * 域对象相关的小样本
     */
    private List<AiChatExamplarDto> fewShots;
}
