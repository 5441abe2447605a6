/*
 * Checks document numbering. Rules are posted as JSON to the code-generator route, and numbers are
 * then drawn either through the notice add route or straight from CodeGeneratorService under a
 * chosen tenant. A rule lives in three tables (generator, detail and serial), and each test clears
 * its code type's rows first so its counters start from 1. As the expected numbers show, a detail
 * of valueType "0" adds fixed text, "2" adds a date pattern and "4" adds a counter padded to
 * valueLength digits.
 */
package com.selbelor;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.service.CodeGeneratorService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Document numbers: a document whose code type has no numbering rule is refused; once the tenant
 * sets a default rule through the numbering route, each new document takes the next number of it.
 */
class BusinessNumberTest extends SrmTestSupport {

    /**
     * Notice numbers use this code type, and its rules are cleared at the start of the notice
     * test.
     */
    private static final String CODE_TYPE = "srmNoticeNo";

    @Autowired
    private CodeGeneratorService codeGeneratorService;

    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }

    private void removeRules(String codeType) {
        // Details and serials are found through a subquery on generator ids, so they have to go
        // before the generator rows. Deleting the generators first would leave the details and
        // serials behind.
        jdbcTemplate.update("delete from els_code_generator_detail where generator_id in "
                + "(select id from els_code_generator where code_type = ?)", codeType);
        jdbcTemplate.update("delete from els_code_generator_serial where generator_id in "
                + "(select id from els_code_generator where code_type = ?)", codeType);
        jdbcTemplate.update("delete from els_code_generator where code_type = ?", codeType);
    }

    /** A default rule of a code type: the prefix, which is also its sample, then three digits */
    private Map<String, Object> numberRule(String codeType, String prefix) {
        Map<String, Object> rule = new HashMap<>();
        rule.put("generatorCode", prefix);
        rule.put("generatorName", codeType);
        rule.put("codeType", codeType);
        rule.put("codeSample", prefix);
        // Marked as the default so that requests for this code type pick it. With a two-letter
        // prefix such as "PA", the first number is PA001.
        rule.put("defaultGenerator", 1);
        rule.put("codeGeneratorDetailList", List.of(
                Map.of("valueType", "0", "value", prefix, "valueLength", prefix.length()),
                Map.of("valueType", "4", "valueLength", 3)));
        return rule;
    }

    private String nextCode(String tenant, String codeType) {
        // The service reads the rules of the tenant on the thread. The finally clears it even when
        // no rule is found, so the next test does not inherit the tenant.
        TenantContext.setTenant(tenant);
        try {
            return codeGeneratorService.getNextCode(tenant, codeType, new Object());
        } finally {
            TenantContext.clear();
        }
    }

    private JSONObject addNotice(String token) {
        // The notice is sent with empty supplier and attachment lists, and its number is assigned
        // while it is added.
        Map<String, Object> notice = new HashMap<>();
        notice.put("noticeTitle", "businessNumberTest");
        notice.put("purchaseNoticeSupplierList", List.of());
        notice.put("purchaseAttachmentList", List.of());
        return post("/notice/purchaseNotice/add", notice, token);
    }

    @Test
    void noticesAreNumberedByTheTenantsDefaultRule() {
        String token = token();
        // Clears the notice rules the same way removeRules does, then deletes notices from earlier
        // runs by title.
        jdbcTemplate.update("delete from els_code_generator_detail where generator_id in "
                + "(select id from els_code_generator where code_type = ?)", CODE_TYPE);
        jdbcTemplate.update("delete from els_code_generator_serial where generator_id in "
                + "(select id from els_code_generator where code_type = ?)", CODE_TYPE);
        jdbcTemplate.update("delete from els_code_generator where code_type = ?", CODE_TYPE);
        jdbcTemplate.update("delete from purchase_notice where notice_title = ?", "businessNumberTest");

        // With no rule for the code type, adding a notice is refused with the rule-missing
        // message.
        JSONObject refused = addNotice(token);
        assertThat(refused.getBooleanValue("success")).isFalse();
        assertThat(refused.getString("message")).contains("编码生成规则不存在");

        Map<String, Object> rule = new HashMap<>();
        rule.put("generatorCode", "NT");
        rule.put("generatorName", "公告编号");
        rule.put("codeType", CODE_TYPE);
        rule.put("defaultGenerator", 1);
        // Fixed "NT" followed by a four-digit counter gives NT0001, then NT0002. The serial row
        // was cleared above, so the counter starts at 1.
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

    @Test
    void aPlatformDefaultRuleCopiedToATenantWithItsOwnDefaultBecomesItsOnlyDefault() {
        // A code type and tenant of its own keep these rules apart from every other test.
        String codeType = "srmNumber45Copy";
        String tenant = "4500045";
        removeRules(codeType);
        jdbcTemplate.update("delete from els_subaccount_info where id = 'sub45Rules'");
        // Logs in an admin of the new tenant by hand, the same way as the seed login but with role
        // "1". Both the platform and the tenant therefore hold a default rule.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, is_deleted)"
                + " values ('sub45Rules', ?, 'admin', 'admin', 'pw45', 1, 0)", tenant);
        String account = tenant + "_admin";
        redisUtil.del("sys:cache:user::" + account);
        String tenantToken = JwtUtil.sign(account, "pw45");
        redisUtil.set("sys:token:" + tenantToken, tenantToken, 3600L);
        redisUtil.set("sys:token:" + account, tenantToken);
        redisUtil.set("sys:token:role:" + tenantToken, "1");
        // The platform's default rule "PA" is saved under ELS_ACCOUNT with the seed token, and the
        // tenant's own default "TB" is saved with the tenant's token.
        assertThat(post("/system/codeGenerator/add", numberRule(codeType, "PA"), token()).getBooleanValue("success")).isTrue();
        assertThat(post("/system/codeGenerator/add", numberRule(codeType, "TB"), tenantToken).getBooleanValue("success")).isTrue();
        String platformRule = jdbcTemplate.queryForObject("select id from els_code_generator where code_type = ? and els_account = ?",
                String.class, codeType, ELS_ACCOUNT);

        // Copying the platform rule into the tenant should leave "PA" as the tenant's only
        // default, with "TB" no longer default. The next number then comes from the copy's fresh
        // counter: PA001.
        JSONObject copied = JSONObject.parseObject(call(HttpMethod.GET, "/system/codeGenerator/addToEnterprise?id=" + platformRule, null, tenantToken).getBody());

        assertThat(copied.getBooleanValue("success")).as(copied.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForList("select code_sample from els_code_generator where code_type = ? and els_account = ?"
                + " and is_default_generator = 1 and is_deleted = 0", String.class, codeType, tenant)).containsExactly("PA");
        assertThat(nextCode(tenant, codeType)).isEqualTo("PA001");
    }

    @Test
    void aSegmentCutAtBothEndsIsSavedAndNumbersTakeWhatIsLeft() {
        String codeType = "srmNumber45Cut";
        removeRules(codeType);
        Map<String, Object> rule = numberRule(codeType, "C");
        // the date yyyyMMdd less two characters at each end: the year and month
        rule.put("codeGeneratorDetailList", List.of(
                Map.of("valueType", "0", "value", "C", "valueLength", 1),
                Map.of("valueType", "2", "value", "yyyyMMdd", "valueLength", 8, "substringBegin", 2, "substringEnd", 2),
                Map.of("valueType", "4", "valueLength", 3)));

        JSONObject saved = post("/system/codeGenerator/add", rule, token());

        assertThat(saved.getBooleanValue("success")).as(saved.toJSONString()).isTrue();
        // The expected value is built from today's date, in the same format the cut segment
        // leaves.
        assertThat(nextCode(ELS_ACCOUNT, codeType)).isEqualTo("C" + DateUtil.format(DateUtil.date(), "yyMM") + "001");
    }
}
