/*
 * Holds a model answer as two strings, a thought and a result text, whose langchain4j descriptions
 * guide structured output.
 */
package com.selbelor.modules.ai.core;

import dev.langchain4j.model.output.structured.Description;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiQuestion {
    @Description("回答用户提出的Question，返回resultText，请尽量条理清晰、详细精确。")
    private String thought;
    @Description("resultText to generate")
    private String resultText;
}
