/*
 * Pairs a numeric weight with a list of few-shot example DTOs, built through Lombok's builder or
 * either constructor.
 */
package com.selbelor.modules.ai.core.pojo;

import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class LlmChatResponse {
    private double weight;
    private List<AiChatExamplarDto> fewShots;
}
