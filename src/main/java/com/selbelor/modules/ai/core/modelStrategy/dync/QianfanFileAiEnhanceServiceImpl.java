/*
 * Builds a JSON chat request that sends the user prompt together with the chat's attached files
 * through the ChatFilePlus plugin, and builds matching bearer-token headers. It also picks one
 * final answer from several raw model responses. Body and headers both read the model
 * configuration from the app DTO, so that configuration must be present with its model name and
 * API key set.
 */
package com.selbelor.modules.ai.core.modelStrategy.dync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import com.selbelor.modules.ai.dto.AiChatModelConfigDto;
import com.selbelor.modules.ai.dto.AiFileDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.google.common.collect.Lists;

import dev.langchain4j.model.input.Prompt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Service;

@Service("qianfanFileAiEnhanceServiceImpl")
public class QianfanFileAiEnhanceServiceImpl implements AiEnhanceService {

    @Override
    public String runAiRequestParamBuilder(AiChatDto aiChatPojo, AiChatAppDto aiChatAppPojo, Prompt prompt) {
        AiChatModelConfigDto aiChatModelConfigPojo = aiChatAppPojo.getAiChatModelConfigPojo();
        JSONObject param = new JSONObject();
        param.put("model", aiChatModelConfigPojo.getModelName());
        JSONObject messages = new JSONObject();
        messages.put("role", "user");
        // The list holds a reference to the same messages object, so the content put in later
        // still appears in the serialized output.
        param.put("messages", Lists.newArrayList(messages));
        param.put("plugins", Lists.newArrayList("ChatFilePlus"));
        param.put("stream", false);
        JSONObject plugin_options = new JSONObject();
        param.put("plugin_options", plugin_options);
        JSONObject plugin_args = new JSONObject();
        plugin_options.put("plugin_args", plugin_args);
        JSONObject ChatFilePlus = new JSONObject();
        plugin_args.put("ChatFilePlus", ChatFilePlus);
        JSONObject body = new JSONObject();
        ChatFilePlus.put("body", body);
        // files is a list of lists, and the chat's whole file list becomes a single inner entry,
        // for example [[fileA, fileB]].
        List<List<AiFileDto>> files = new ArrayList<>();
        files.add(aiChatPojo.getFileList());
        body.put("files", files);
        // The text comes from the prompt's user message. The finished body has model, messages
        // [{role: user, content}], plugins [ChatFilePlus], stream false, and
        // plugin_options.plugin_args.ChatFilePlus.body.files.
        messages.put("content", prompt.toUserMessage().singleText());
        return param.toString();
    }

    @Override
    public Map<String, String> runAiRequestHeadBuilder(AiChatDto aiChatPojo, AiChatAppDto aiChatAppPojo, Prompt prompt) {
        Map<String,String> header = new HashMap<>();
        // The API key is taken directly from the model configuration and sent as a bearer token
        // alongside a JSON content type.
        header.put("Authorization","Bearer " + aiChatAppPojo.getAiChatModelConfigPojo().getApiKey());
        header.put("Content-Type","application/json");
        return header;
    }

    @Override
    public LlmResponseDto runAiSelfConsistencyVoteBuilder(AiChatDto aiChatPojo, AiChatAppDto aiChatAppPojo, LlmResponseDto llmResponse, Map<String, Prompt> output2Prompt) {
        // The candidates are the keys of output2Prompt, and each key is a whole raw response body
        // in chat-completions shape, not just the answer text.
        ArrayList<String> outputList = Lists.newArrayList(output2Prompt.keySet());
        // 统计每个输入的出现次数
        Map<String, Integer> inputCounts = new HashMap<>();
        for (String input : outputList) {
            inputCounts.put(input, inputCounts.getOrDefault(input, 0) + 1);
        }
        // 找到出现次数最多的输入
        String inputMax = null;
        // maxCount starts at zero, so the first entry always becomes the winner, and a later entry
        // replaces it only with a strictly higher count. Ties keep whichever entry came first in
        // HashMap iteration order.
        int maxCount = 0;
        /**
         * 获取数组的总大小
         */
        int inputSize = outputList.size();
        /**
         * 每个结果的投票率占比
         */
        Map<String,Double> votePercentage = new HashMap<>();
        for (Map.Entry<String, Integer> entry : inputCounts.entrySet()) {
            String input = entry.getKey();
            /**
             * 获取预测的json字符串
             */
            JSONObject jsonObject = JSON.parseObject(input);
            /**
             * 每次预测得到的answer就是一个要转换的结果
             */
            input = jsonObject.getJSONArray("choices")
                    .getJSONObject(0)
                    .getJSONObject("message")
                    .getString("content");
            // The answer is read from choices[0].message.content, markdown code fences are
            // stripped, and the text is parsed and reserialized as JSON. The answer must therefore
            // be a JSON object, otherwise an exception aborts the vote.
            input = JSONObject.parseObject(input.replace("```json", "").replace("```", "")).toString();
            /**
             * 获取出现的次数
             */
            int count = entry.getValue();
            if (count > maxCount) {
                inputMax = input;
                maxCount = count;
            }
            /**
             * entry的value/inputSize得到每个结果的占比
             */
            double percentage = (double)count / (double)inputSize;
            // The share is the count divided by the number of responses, for example 2 of 5 gives
            // 0.4, and it is keyed by the normalized answer.
            votePercentage.put(input,percentage);
        }
        // Only the winning normalized answer is written back, into the passed-in response object,
        // which is itself returned. An empty output map leaves the result text null.
        llmResponse.setResultText(Pair.of(inputMax, votePercentage).getLeft());
        return llmResponse;
    }
}
