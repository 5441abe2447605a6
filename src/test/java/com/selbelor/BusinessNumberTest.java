package com.selbelor;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Document numbers: a document whose code type has no numbering rule is refused; once the tenant
 * sets a default rule through the numbering route, each new document takes the next number of it.
 */
class BusinessNumberTest extends SrmTestSupport {

    private static final String CODE_TYPE = "srmNoticeNo";

    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }

    private JSONObject addNotice(String token) {
        Map<String, Object> notice = new HashMap<>();
        notice.put("noticeTitle", "businessNumberTest");
        notice.put("purchaseNoticeSupplierList", List.of());
        notice.put("purchaseAttachmentList", List.of());
        return post("/notice/purchaseNotice/add", notice, token);
    }

    @Test
    void noticesAreNumberedByTheTenantsDefaultRule() {
        String token = token();
        // Details and serials are found through their generator's id, so they are deleted before
        // the generator rows they point to.
        jdbcTemplate.update("delete from els_code_generator_detail where generator_id in "
                + "(select id from els_code_generator where code_type = ?)", CODE_TYPE);
        jdbcTemplate.update("delete from els_code_generator_serial where generator_id in "
                + "(select id from els_code_generator where code_type = ?)", CODE_TYPE);
        jdbcTemplate.update("delete from els_code_generator where code_type = ?", CODE_TYPE);
        jdbcTemplate.update("delete from purchase_notice where notice_title = ?", "businessNumberTest");

        // With no rule for srmNoticeNo the notice is refused instead of being saved without a
        // number.
        JSONObject refused = addNotice(token);
        assertThat(refused.getBooleanValue("success")).isFalse();
        assertThat(refused.getString("message")).contains("编码生成规则不存在");

        Map<String, Object> rule = new HashMap<>();
        rule.put("generatorCode", "NT");
        rule.put("generatorName", "公告编号");
        rule.put("codeType", CODE_TYPE);
        // The default flag makes this the rule the tenant's new notices take.
        rule.put("defaultGenerator", 1);
        // The constant NT (length 2) is followed by a 4-long part, giving NT0001 and then NT0002
        // below.
        rule.put("codeGeneratorDetailList", List.of(
                Map.of("valueType", "0", "value", "NT", "valueLength", 2),
                Map.of("valueType", "4", "valueLength", 4)));
        JSONObject saved = post("/system/codeGenerator/add", rule, token);
        assertThat(saved.getBooleanValue("success")).as(saved.toJSONString()).isTrue();

        JSONObject first = addNotice(token);
        JSONObject second = addNotice(token);
        assertThat(first.getBooleanValue("success")).as(first.toJSONString()).isTrue();
        assertThat(first.getJSONObject("result").getString("noticeNumber")).isEqualTo("NT0001");
        assertThat(second.getJSONObject("result").getString("noticeNumber")).isEqualTo("NT0002");
    }
}
