/*
 * Runs an agent end to end over HTTP. A setup method clears earlier rows, then inserts one model
 * config and one chat app tied to it. Each test then posts to the agent endpoints with a token
 * from the shared support class. The first test also inserts a template whose head default must
 * reach the stored agent, adds the agent, chats with it and reads back the flow log. The second
 * sends a chat for a code that has no configuration.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * An agent, stored with the head defaults of its template, and its run: its steps (a JavaScript
 * clean step, one AI app, the default result) run in turn, the app asks the language model (the
 * stand-in at els.config.ai.llm-address), and each step is logged under the agent's code.
 */
class AiAgentTest extends SrmTestSupport {

    /**
     * Used for the agent head row, the flow log lookup and the chat result log count.
     */
    private static final String AGENT = "aiAgentTest";

    /**
     * Reused as the chat app code, the model provider and both row ids, which is what links the
     * app to its model config.
     */
    private static final String APP = "aiAgentTestApp";

    /**
     * Written into the model config's base_url, so the app's model calls go to this address.
     */
    @Value("${els.config.ai.llm-address}")
    private String llmAddress;

    /**
     * Parses the response body as JSON; call and token come from SrmTestSupport.
     */
    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }

    @BeforeEach
    void agentWithOneApp() {
        // Item rows are deleted before the head because their subquery finds them through the
        // head's agent_code; deleting the head first would leave them behind for good.
        for (String table : List.of("ai_agent_data_clean_config_item", "ai_agent_app_config_item", "ai_agent_result_config_item")) {
            jdbcTemplate.update("delete from " + table + " where head_id in (select id from ai_agent_config_head where agent_code = ?)", AGENT);
        }
        jdbcTemplate.update("delete from ai_agent_config_head where agent_code = ?", AGENT);
        jdbcTemplate.update("delete from ai_chat_app where app_code = ?", APP);
        jdbcTemplate.update("delete from ai_chat_model_config where provider = ?", APP);
        // time_out is 30 and max_retries is 0, so a failing model call is not repeated during the
        // test.
        jdbcTemplate.update("insert into ai_chat_model_config (id, els_account, provider, base_url, api_key, model_name, temperature, time_out, max_retries, is_deleted)"
                + " values (?, ?, ?, ?, 'key', 'stand-in', 0.2, 30, 0, 0)", APP, ELS_ACCOUNT, APP, llmAddress);
        // model_provider and model_name match the config row inserted just above, and enable is
        // '1' so the app is switched on.
        jdbcTemplate.update("insert into ai_chat_app (id, els_account, app_code, app_name, model_provider, model_name, model_run_strategy, enable, is_deleted)"
                + " values (?, ?, ?, 'agent test', ?, 'stand-in', 'simpleAiLogicRunStrategy', '1', 0)", APP, ELS_ACCOUNT, APP, APP);
    }

    @Test
    void agentRunAsksTheModelAndLogsEachStep() {
        String token = token();
        // Template rows use fixed ids, so they are deleted and recreated on each run.
        jdbcTemplate.update("delete from els_template_config_head where head_id = 'tpl068Agent'");
        jdbcTemplate.update("delete from els_template_head where id = 'tpl068Agent'");
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version,"
                + " template_status, is_deleted) values ('tpl068Agent', ?, 'aiAgent', 'TAG068', 'agent', 1, '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_template_config_head (id, els_account, head_id, group_code, field_name, default_value, is_deleted)"
                + " values ('tpl068AgentF', ?, 'tpl068Agent', 'baseForm', 'agentDesc', 'Desc 068', 0)", ELS_ACCOUNT);
        // The cached template for TAG068 version 1 is dropped so the add call reads the default
        // inserted just above, not a copy from an earlier run.
        redisUtil.del("srm:template:" + ELS_ACCOUNT + ":TAG068:1");
        // One JAVA_SCRIPT clean step puts marked=yes into its input, and one app step points at
        // APP; the template number, version and account select the template created above.
        JSONObject added = post("/ai/aiAgentConfigHead/add", Map.of(
                "agentCode", AGENT, "agentName", "agent test", "enable", "1",
                "templateNumber", "TAG068", "templateVersion", "1", "templateAccount", ELS_ACCOUNT,
                "aiAgentDataCleanConfigItemList", List.of(Map.of("name", "mark", "enable", "1", "itemType", "JAVA_SCRIPT",
                        "itemConfig", "function cleanFunction(input) { input.put('marked', 'yes'); return input; }")),
                "aiAgentAppConfigItemList", List.of(Map.of("name", "answer", "enable", "1", "appCode", APP))), token);
        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();
        // the head is stored with the head defaults of its template
        assertThat(jdbcTemplate.queryForObject("select agent_desc from ai_agent_config_head where agent_code = ?", String.class, AGENT))
                .isEqualTo("Desc 068");

        // businessType and businessId are sent with the question, and the assertions below expect
        // resultText to be the question text unchanged.
        JSONObject answer = post("/ai/aiAgentConfigHead/chat", Map.of("agentCode", AGENT,
                "question", "how many orders are open", "businessType", "test", "businessId", "1"), token);
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getJSONObject("result").getString("resultText")).isEqualTo("how many orders are open");
        // the clean step's output is part of the prompt the model was given
        assertThat(answer.getJSONObject("result").getString("questionInput")).contains("marked:yes");

        // The flow log is fetched by agent code; containsExactly also fixes the step order and
        // rules out any extra step.
        JSONObject log = JSONObject.parseObject(call(HttpMethod.GET,
                "/aiAgentLog/aiAgentChatFlowLogHead/queryByAgentCode/" + AGENT, null, token).getBody());
        assertThat(log.getBooleanValue("success")).as(log.toJSONString()).isTrue();
        JSONArray steps = log.getJSONObject("result").getJSONArray("aiAgentChatFlowLogItemList");
        assertThat(steps.stream().map(step -> ((JSONObject) step).getString("flowType")))
                .containsExactly("clean_data", "app_config", "result_vote");
        // The clean step's logged result is JSON, so the marker appears with a quoted key and
        // value here, unlike the marked:yes form in questionInput.
        assertThat(steps.getJSONObject(0).getString("flowResult")).contains("\"marked\":\"yes\"");
        // The chat result log is counted by the agent's code in app_code, not by APP.
        assertThat(jdbcTemplate.queryForObject("select count(*) from ai_chat_result_log where app_code = ?", Integer.class, AGENT))
                .isPositive();
    }

    @Test
    void anAgentThatIsNotConfiguredIsRefused() {
        // No head has this code, so the chat must fail with the configuration-missing message.
        JSONObject answer = post("/ai/aiAgentConfigHead/chat", Map.of("agentCode", "noSuchAgent", "question", "q"), token());
        assertThat(answer.getBooleanValue("success")).isFalse();
        assertThat(answer.getString("message")).contains("Agent配置不存在");
    }
}
