package com.selbelor.modules.ai.core.modelStrategy;

import com.selbelor.modules.ai.core.helper.PromptHelper;
import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.dto.AiChatModelConfigDto;
import com.selbelor.modules.ai.dto.LlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;

import dev.langchain4j.model.chat.ChatLanguageModel;
import dev.langchain4j.model.openai.OpenAiChatModel;

import java.time.Duration;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A way of running an AI app against its model; each one registers under its name, which the app
 * names in modelRunStrategy.
 */
public abstract class AiLogicRunStrategy implements InitializingBean {

    @Autowired
    protected PromptHelper promptHelper;

    @Override
    public void afterPropertiesSet() throws Exception {
        // A later strategy registering under the same name replaces the earlier one.
        AiBeanFactory.registerAiLogicRunStrategy(modelRunStrategy(), this);
    }

    /**
     * The name this strategy registers under; an app selects it by this value.
     */
    public abstract String modelRunStrategy();

    public abstract LlmResponseDto generate(LlmRequestDto llmRequest);

    public abstract String getInstruction();

    /**
     * The chat model of a model configuration, reached over the chat completions API at its base
     * URL with its key.
     */
    protected ChatLanguageModel getChatLanguageModel(AiChatModelConfigDto modelConfig) {
        // A new model is built on every call from the configuration as given; timeOut counts
        // seconds.
        return OpenAiChatModel.builder()
                .baseUrl(modelConfig.getBaseUrl())
                .apiKey(modelConfig.getApiKey())
                .modelName(modelConfig.getModelName())
                .temperature(modelConfig.getTemperature())
                .topP(modelConfig.getTopPn())
                .timeout(Duration.ofSeconds(modelConfig.getTimeOut()))
                .maxRetries(modelConfig.getMaxRetries())
                .logRequests("1".equals(modelConfig.getLogRequests()))
                .logResponses("1".equals(modelConfig.getLogResponses()))
                .build();
    }
}
