package com.selbelor;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Business templates of the second template route: the system template of a business type is
 * read from the platform account 100000, and a type without one is refused.
 */
class TemplateJobsTest extends SrmTestSupport {

    private JSONObject get(String url) {
        return JSONObject.parseObject(call(HttpMethod.GET, url, null, token()).getBody());
    }

    @Test
    void systemTemplateOfABusinessTypeIsRead() {
        // Delete first, so the test can be rerun. The row is written under 100000 rather than
        // ELS_ACCOUNT because the system template is read from that account.
        jdbcTemplate.update("delete from els_template_head where id = ?", "templateJobsTest");
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name,"
                        + " template_version, is_default_type) values (?, ?, ?, ?, ?, ?, ?)",
                "templateJobsTest", "100000", "templateJobsTest", "TJT", "Template jobs test", 1, "1");
        JSONObject answer = get("/template/templateHead02/querySysByBusinessType?businessType=templateJobsTest");
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getString("result")).as(answer.toJSONString()).contains("Template jobs test");

        JSONObject byId = get("/template/templateHead02/queryById?id=templateJobsTest");
        // The check matches the serialised field, so it holds whatever other fields the result
        // carries.
        assertThat(byId.getString("result")).as(byId.toJSONString()).contains("\"templateNumber\":\"TJT\"");
    }

    @Test
    void businessTypeWithoutSystemTemplateIsRefused() {
        // No template row has this business type, so the route must answer with success false.
        JSONObject answer = get("/template/templateHead02/querySysByBusinessType?businessType=templateJobsTestNone");
        assertThat(answer.getBooleanValue("success")).isFalse();
    }
}
