package com.selbelor;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The OA approval of an enquiry's prices: the awarded lines of the enquiry make their price records,
 * of the material price type.
 */
class EnquiryPriceApprovalTest extends SrmTestSupport {

    /**
     * The template is inserted as the default price template, so it is removed after the test.
     */
    @AfterEach
    void clear() {
        jdbcTemplate.update("delete from els_template_head where id = 'eqPrcTpl'");
    }

    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }

    private void item(String id, String itemNumber, String itemStatus) {
        jdbcTemplate.update("delete from purchase_enquiry_item where id = ?", id);
        jdbcTemplate.update("insert into purchase_enquiry_item (id, els_account, head_id, enquiry_number, item_number, to_els_account, item_status,"
                + " material_number, factory, price, currency, effective_date, expiry_date, is_deleted)"
                + " values (?, ?, 'eqPrcHead', 'EQ-PRC-OA', ?, '300741', ?, 'M-EQPRC', 'F741', 12.5, 'CNY', curdate(), curdate() + interval 1 year, 0)",
                id, ELS_ACCOUNT, itemNumber, itemStatus);
    }

    @Test
    void oaApprovalOfAnEnquiryMakesThePriceRecordsOfItsAwardedLines() {
        String token = token();
        // Detail and serial rows go before the generator because their subqueries find the
        // generator ids; deleting the generator first would leave them behind.
        jdbcTemplate.update("delete from els_code_generator_detail where generator_id in (select id from els_code_generator where code_type = 'srmPriceNumber')");
        jdbcTemplate.update("delete from els_code_generator_serial where generator_id in (select id from els_code_generator where code_type = 'srmPriceNumber')");
        jdbcTemplate.update("delete from els_code_generator where code_type = 'srmPriceNumber'");
        // A fresh "srmPriceNumber" rule with prefix "PR" numbers the price records.
        defaultNumberRule("srmPriceNumber", "PR", token);
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version, template_status, is_default_type, is_deleted)"
                + " values ('eqPrcTpl', ?, 'price', 'TPRC741', 'price', 1, '1', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("delete from purchase_information_records where source_number = 'EQ-PRC-OA'");
        jdbcTemplate.update("delete from purchase_enquiry_head where id = 'eqPrcHead'");
        jdbcTemplate.update("insert into purchase_enquiry_head (id, els_account, enquiry_number, price_create_way, purchase_org, audit_status, is_deleted)"
                + " values ('eqPrcHead', ?, 'EQ-PRC-OA', '1', 'PO741', '1', 0)", ELS_ACCOUNT);
        // Item status "4" is the awarded line and "3" the open one; only item number "1" should
        // produce a price record.
        item("eqPrcAwarded", "1", "4");
        item("eqPrcOpen", "2", "3");

        // The approval names the enquiry by its number as requestNumber, with auditStatus "2".
        JSONObject answer = post("/openApi/iPaaSInvoke", Map.of("busAccount", ELS_ACCOUNT, "interfaceCode", "purchasePriceUpdateAuditStatusServiceImpl",
                "data", Map.of("auditStatus", "2", "requestNumber", "EQ-PRC-OA")), token);

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        List<Map<String, Object>> records = jdbcTemplate.queryForList("select source_item_number, price_type, material_number, to_els_account"
                + " from purchase_information_records where source_number = 'EQ-PRC-OA' and is_deleted = 0");
        // Exactly one record: the open line must make none. Its price_type is "1".
        assertThat(records).hasSize(1);
        assertThat(records.get(0)).containsEntry("source_item_number", "1").containsEntry("price_type", "1")
                .containsEntry("material_number", "M-EQPRC").containsEntry("to_els_account", "300741");
        // The awarded item is marked sent once its record exists.
        assertThat(jdbcTemplate.queryForObject("select send_status from purchase_enquiry_item where id = 'eqPrcAwarded'", String.class)).isEqualTo("1");
    }
}
