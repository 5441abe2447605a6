/*
 * Tests the interface-log list when it filters by the input and output parameters of a call. A log
 * row in the SQL table and its input and output documents in MongoDB are linked by the same
 * logInfoId, li061. The list query carries the interface code and the output filter, and each test
 * adds an input filter or a time range. The tests check that a non-matching input filter gives an
 * empty list and that a start time alone is refused.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 061: the parameter search of the interface call logs.
 */
class InterfaceCallLogSearchTest extends SrmTestSupport {

    /**
     * Every list query filters on the seeded interface code and on the output value ok061, which
     * the seeded output matches.
     */
    private static final String LIST = "/interface/log/list?interfaceCode=IF061&outputParameter=ok061";

    @Autowired
    private MongoTemplate mongoTemplate;

    /**
     * Clears and reseeds both stores so that exactly one SQL log row and one document per
     * collection exist for li061.
     */
    private void seedLog() {
        jdbcTemplate.update("delete from interface_log_info where id = 'ilg061'");
        jdbcTemplate.update("insert into interface_log_info (id, els_account, log_info_id, interface_code, create_time, is_deleted) values ('ilg061', ?, 'li061', 'IF061', now(), 0)", ELS_ACCOUNT);
        mongoTemplate.getCollection("interface_input").deleteMany(new Document("logInfoId", "li061"));
        mongoTemplate.getCollection("interface_output").deleteMany(new Document("logInfoId", "li061"));
        mongoTemplate.getCollection("interface_input").insertOne(new Document("logInfoId", "li061").append("value", "{\"order\":\"A061\"}"));
        mongoTemplate.getCollection("interface_output").insertOne(new Document("logInfoId", "li061").append("value", "{\"status\":\"ok061\"}"));
    }

    @Test
    void anInputFilterThatMatchesNothingListsNoLog() {
        seedLog();

        // The seeded input holds A061, so the input filter B061 matches no log even though the
        // output filter and the wide time range would.
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, LIST + "&inputParameter=B061"
                + "&staTime=2000-01-01 00:00:00&endTime=2099-01-01 00:00:00", null, token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getJSONObject("result").getJSONArray("records")).isEmpty();
    }

    @Test
    void aParameterSearchWithOnlyAStartTimeAsksForTheRange() {
        seedLog();

        // With a parameter filter, a start time without an end time is refused and the message
        // asks for the time range.
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, LIST + "&staTime=2000-01-01 00:00:00", null, token()).getBody());

        assertThat(answer.getBooleanValue("success")).isFalse();
        assertThat(answer.getString("message")).contains("时间范围");
    }
}
