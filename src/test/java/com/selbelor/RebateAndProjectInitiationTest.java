package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

/**
 * Routes of the rebate-agreement contracts and of the project initiation.
 */
class RebateAndProjectInitiationTest extends SrmTestSupport {

    /**
     * Sends the call and parses the whole answer body as JSON.
     */
    private JSONObject send(HttpMethod method, String url, Object body, String token) {
        return JSONObject.parseObject(call(method, url, body, token).getBody());
    }

    @Test
    void rebateAgreementsAreListed() {
        JSONObject body = send(HttpMethod.GET, "/contract/purchaseRebateAgreementContractHead/list", null, token());
        // as() prints the full answer when the check fails.
        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
    }

    @Test
    void projectInitiationIsAddedReadAndDeleted() {
        String token = token();
        Map<String, Object> project = new HashMap<>();
        project.put("projectNumber", "PI-TEST-1");
        project.put("projectName", "立项测试");
        JSONObject added = send(HttpMethod.POST, "/project/purchaseProjectInitiationHead/add", project, token);
        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();
        // The id is generated on add and is known only from the answer.
        String id = added.getJSONObject("result").getString("id");

        JSONObject read = send(HttpMethod.GET, "/project/purchaseProjectInitiationHead/queryById?id=" + id, null, token);
        assertThat(read.getJSONObject("result").getString("projectName")).isEqualTo("立项测试");

        send(HttpMethod.GET, "/project/purchaseProjectInitiationHead/delete?id=" + id, null, token);
        // Only rows with is_deleted = 0 are counted, so a soft or a hard delete both satisfy this
        // check.
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_project_initiation_head where id = ? and is_deleted = 0", Integer.class, id)).isZero();
    }
}
