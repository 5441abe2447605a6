/*
 * Integration tests that seed rows through jdbcTemplate, exercise one feature, and assert on the
 * response or on stored rows. A feature is reached either over HTTP with a login token or by
 * calling an autowired bean directly. The agent test clears and reinserts a model config, a chat
 * app and an exemplar before it registers an agent and chats with it. Insert order matters there:
 * the app names the model provider, and the agent item names the app code. The customer test puts
 * a user into LoginUserContext, and the after-each hook removes it so later tests start without
 * one.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.modules.ai.flowAgent.core.collect.HttpEngineCollectStrategy;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.customers.service.CustomerMasterDataAPiService;
import com.selbelor.modules.dataSource.entity.ElsDataSource;
import com.selbelor.modules.dataSource.service.ElsJdbcService;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * AI agents (exemplars in the prompt, data collected by GET), customers looked up by name within
 * the account, and the connection pools of report data sources.
 */
class AgentsCustomersAndDataSourcesTest extends SrmTestSupport {

    /**
     * Used as agent_code for the cleanup deletes and for the add and chat calls. The same code is
     * reused on every run, so the deletes must run first for the test to be rerunnable.
     */
    private static final String AGENT = "p068Agent";

    /**
     * One value serves as the chat app's id and app_code, the model config's id and provider, and
     * the exemplar's app_code, which links all three seeded rows.
     */
    private static final String APP = "p068App";

    /**
     * Injected so the seeded model config's base_url points at the LLM endpoint configured for the
     * test profile.
     */
    @Value("${els.config.ai.llm-address}")
    private String llmAddress;

    /**
     * The application's own database settings are reused so the owner data source in the pool test
     * can really connect.
     */
    @Value("${spring.datasource.url}")
    private String databaseUrl;

    @Value("${spring.datasource.username}")
    private String databaseUser;

    @Value("${spring.datasource.password}")
    private String databasePassword;

    @Autowired
    private HttpEngineCollectStrategy httpEngineCollectStrategy;

    @Autowired
    private CustomerMasterDataAPiService customerMasterDataAPiService;

    @Autowired
    private ElsJdbcService elsJdbcService;

    /**
     * The user set by the customer test lives in LoginUserContext, and clearing it here keeps it
     * from reaching tests that run afterwards.
     */
    @AfterEach
    void clearUser() {
        LoginUserContext.clear();
    }

    @Test
    void agentAppWithAPercentInAnExemplarAnswers() {
        // Items are removed before the head because they are found through the head's id; deleting
        // the head first would leave items that no agent_code can reach.
        jdbcTemplate.update("delete from ai_agent_app_config_item where head_id in (select id from ai_agent_config_head where agent_code = ?)", AGENT);
        jdbcTemplate.update("delete from ai_agent_config_head where agent_code = ?", AGENT);
        jdbcTemplate.update("delete from ai_chat_app where app_code = ?", APP);
        jdbcTemplate.update("delete from ai_chat_model_config where provider = ?", APP);
        jdbcTemplate.update("delete from ai_chat_examplar where app_code = ?", APP);
        // The model config's provider and the app's model_provider are both APP, which is how the
        // app is tied to this model row.
        jdbcTemplate.update("insert into ai_chat_model_config (id, els_account, provider, base_url, api_key, model_name, temperature, time_out, max_retries, is_deleted)"
                + " values (?, ?, ?, ?, 'key', 'stand-in', 0.2, 30, 0, 0)", APP, ELS_ACCOUNT, APP, llmAddress);
        jdbcTemplate.update("insert into ai_chat_app (id, els_account, app_code, app_name, model_provider, model_name, model_run_strategy, enable, is_deleted)"
                + " values (?, ?, ?, 'p068 app', ?, 'stand-in', 'simpleAiLogicRunStrategy', '1', 0)", APP, ELS_ACCOUNT, APP, APP);
        // The question_schema carries a percent sign inside a JSON string value, and the final
        // assertion looks for it in the chat result.
        jdbcTemplate.update("insert into ai_chat_examplar (id, els_account, app_code, question, question_schema, side_info, question_result, is_deleted)"
                + " values ('p068Exemplar', ?, ?, 'which price is lower', ?, 'none', 'the second', 0)", ELS_ACCOUNT, APP, "{\"discount\":\"5%\"}");
        String token = token();
        JSONObject added = JSONObject.parseObject(call(HttpMethod.POST, "/ai/aiAgentConfigHead/add", Map.of(
                "agentCode", AGENT, "agentName", "p068 agent", "enable", "1",
                "aiAgentAppConfigItemList", List.of(Map.of("name", "answer", "enable", "1", "appCode", APP))), token).getBody());
        // as(...) puts the full response into the failure message, so a false success shows the
        // server's error text.
        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/ai/aiAgentConfigHead/chat", Map.of("agentCode", AGENT,
                "question", "compare the prices", "businessType", "test", "businessId", "1"), token).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // Passes only if the exemplar's value, including its quotes and percent sign, reached the
        // questionInput unchanged.
        assertThat(answer.getJSONObject("result").getString("questionInput")).contains("\"5%\"");
    }

    @Test
    void collectItemConfiguredWithGetIsSentAsGet() {
        // The item is only built in memory and targets the application's own check-code endpoint,
        // so a GET can succeed without any seeded data.
        AiAgentDataCollectConfigItem item = new AiAgentDataCollectConfigItem();
        item.setName("checkCode");
        item.setRequestType("HTTP");
        item.setRequestMethod("GET");
        item.setUrl(rest.getRootUri() + "/account/getCheckCode");
        item.setItemType("SERVICE_CONTENT");

        // The first argument is null and the context is an empty object; the test relies on a
        // plain GET item needing neither.
        String body = httpEngineCollectStrategy.doExecute(null, item, new JSONObject());

        assertThat(JSONObject.parseObject(body).getBooleanValue("success")).as(body).isTrue();
    }

    @Test
    void customerNumberIsLookedUpWithinTheAccount() {
        // Two customers share one name but belong to different els_account values, so the returned
        // number shows which account's row the lookup chose.
        jdbcTemplate.update("delete from customer_master_data where id in ('p068Other', 'p068Own')");
        jdbcTemplate.update("insert into customer_master_data (id, els_account, to_els_account, customer_name, is_deleted) "
                + "values ('p068Other', '300068', '300681', 'p068Customer', 0)");
        jdbcTemplate.update("insert into customer_master_data (id, els_account, to_els_account, customer_name, is_deleted) "
                + "values ('p068Own', ?, '300682', 'p068Customer', 0)", ELS_ACCOUNT);
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        // getCustomerNumber is expected to take the account from this context user, so the user
        // must be set before the call.
        LoginUserContext.setUser(user);

        // Expects the to_els_account of the row in the login account, not the one in the other
        // account.
        assertThat(customerMasterDataAPiService.getCustomerNumber("p068Customer")).isEqualTo("300682");
    }

    @Test
    void reportDataSourcesOnOneAddressKeepTheirOwnUsers() throws Exception {
        ElsDataSource owner = new ElsDataSource();
        owner.setSourceCode("p068Owner");
        owner.setJdbcUrl(databaseUrl);
        owner.setUsername(databaseUser);
        owner.setPassword(databasePassword);
        // try-with-resources hands the connection back when done; isValid(5) waits at most five
        // seconds for the check.
        try (Connection connection = elsJdbcService.getPooledConnection(owner)) {
            assertThat(connection.isValid(5)).isTrue();
        }
        // This source has the same jdbc url but a different source code and different credentials.
        // It must get its own connection attempt rather than a connection from the owner's pool.
        ElsDataSource reader = new ElsDataSource();
        reader.setSourceCode("p068Reader");
        reader.setJdbcUrl(databaseUrl);
        reader.setUsername("p068reader");
        reader.setPassword("p068");

        // Any exception satisfies the check, whether it comes from obtaining the connection or
        // from closing it.
        assertThatThrownBy(() -> elsJdbcService.getPooledConnection(reader).close()).isInstanceOf(Exception.class);
    }
}
