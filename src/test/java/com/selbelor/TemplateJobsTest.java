/*
 * Checks the second template route and the sale-side add routes against rows seeded with
 * JdbcTemplate. A system template stored under account 100000 must be found by its business type
 * and by id, while a type without one is refused. For five add routes, a template head and one
 * config row carrying a head default are seeded and the cached template is evicted from Redis. The
 * head each route stores must then carry that default in the named column.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Business templates of the second template route: the system template of a business type is
 * read from the platform account 100000, and a type without one is refused. Heads added through
 * the sale-side routes are stored with the head defaults of their template.
 */
class TemplateJobsTest extends SrmTestSupport {

    /**
     * GETs a URL with a login token and parses the JSON answer.
     */
    private JSONObject get(String url) {
        return JSONObject.parseObject(call(HttpMethod.GET, url, null, token()).getBody());
    }

    @Test
    void systemTemplateOfABusinessTypeIsRead() {
        jdbcTemplate.update("delete from els_template_head where id = ?", "templateJobsTest");
        // Seeded under account 100000 with is_default_type 1, as the row the business-type query
        // is expected to return.
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name,"
                        + " template_version, is_default_type) values (?, ?, ?, ?, ?, ?, ?)",
                "templateJobsTest", "100000", "templateJobsTest", "TJT", "Template jobs test", 1, "1");
        JSONObject answer = get("/template/templateHead02/querySysByBusinessType?businessType=templateJobsTest");
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getString("result")).as(answer.toJSONString()).contains("Template jobs test");

        JSONObject byId = get("/template/templateHead02/queryById?id=templateJobsTest");
        assertThat(byId.getString("result")).as(byId.toJSONString()).contains("\"templateNumber\":\"TJT\"");
    }

    @ParameterizedTest
    @CsvSource({
            "/price/saleInformationRecordsRequest/add, sale_information_records_request_head, fbk1",
            "/feedback/saleFeedbackManagementHead/add, sale_feedback_management_head, fbk1",
            "/priceEvaluationManagement/salePriceEvaluationStandardHead/add, sale_price_evaluation_standard_head, fbk1",
            "/lp/saleLpSolveHead/add, sale_lp_solve_head, fbk1",
            "/supplierCapacity/saleSupplierCapacityHead/add, sale_supplier_capacity_head, company"})
    void aSaleHeadIsStoredWithTheHeadDefaultsOfItsTemplate(String route, String table, String field) {
        // Each table gets its own template id from its name's hash, tpl070 followed by the
        // absolute hash value. The head uses the id as template number and the table name as
        // business type.
        String id = "tpl070" + Math.abs(table.hashCode());
        // Config rows are deleted before the head they reference, and both before inserting, so
        // reruns start from no rows.
        jdbcTemplate.update("delete from els_template_config_head where head_id = ?", id);
        jdbcTemplate.update("delete from els_template_head where id = ?", id);
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version,"
                + " template_status, is_deleted) values (?, ?, ?, ?, 'defaults', 1, '1', 0)", id, ELS_ACCOUNT, table, id);
        // The config row sets default Default 070 for the named field in group baseForm; the add
        // route is expected to copy it into the stored head.
        jdbcTemplate.update("insert into els_template_config_head (id, els_account, head_id, group_code, field_name, default_value, is_deleted)"
                + " values (?, ?, ?, 'baseForm', ?, 'Default 070', 0)", id + "F", ELS_ACCOUNT, id, field);
        // Evicts the cached template for this account, id and version 1, so the service reads the
        // rows just seeded rather than an older cached copy.
        redisUtil.del("srm:template:" + ELS_ACCOUNT + ":" + id + ":1");

        // The body names only the template number, version and account; the field value must come
        // from the template.
        JSONObject added = JSONObject.parseObject(call(HttpMethod.POST, route, Map.of("templateNumber", id, "templateVersion", "1",
                "templateAccount", ELS_ACCOUNT), token()).getBody());
        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();
        // Reads the column named by the field parameter from the row whose id the add route
        // returned in its result.
        assertThat(jdbcTemplate.queryForObject("select " + field + " from " + table + " where id = ?", String.class,
                added.getJSONObject("result").getString("id"))).isEqualTo("Default 070");
    }

    @Test
    void businessTypeWithoutSystemTemplateIsRefused() {
        JSONObject answer = get("/template/templateHead02/querySysByBusinessType?businessType=templateJobsTestNone");
        assertThat(answer.getBooleanValue("success")).isFalse();
    }
}
