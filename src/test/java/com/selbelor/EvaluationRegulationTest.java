/*
 * Checks two tender routes end to end over HTTP: publishing a stored evaluation regulation, and a
 * supplier reading a project supplier record that names its account. Each test deletes and inserts
 * its own row by fixed id, and clearTenant resets the tenant after every test.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 046, tender area: publishing an evaluation regulation and a supplier reading its own
 * project supplier record.
 */
class EvaluationRegulationTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void filledEvaluationRegulationIsPublished() {
        jdbcTemplate.update("delete from tender_evaluation_regulation where id = 'p046r-reg'");
        // The regulation starts at status '0' with data_version 0.
        jdbcTemplate.update("insert into tender_evaluation_regulation (id, els_account, regulation_name, regulation_desc, regulation_type, status, data_version, is_deleted)"
                + " values ('p046r-reg', ?, 'price', 'lowest price wins', '0', '0', 0, 0)", ELS_ACCOUNT);

        // The publish body repeats the stored fields; afterwards the stored status must be '1'.
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/tender/tenderEvaluationRegulation/publish",
                Map.of("id", "p046r-reg", "regulationName", "price", "regulationDesc", "lowest price wins", "regulationType", "0"), token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select status from tender_evaluation_regulation where id = 'p046r-reg'", String.class)).isEqualTo("1");
    }

    @Test
    void supplierReadsItsOwnProjectSupplierRecord() {
        jdbcTemplate.update("delete from tender_project_supplier where id = 'p046r-sup'");
        // The row's els_account is '200046' while supplier_account is ELS_ACCOUNT, so the record
        // is owned by another account but names the caller as its supplier.
        jdbcTemplate.update("insert into tender_project_supplier (id, els_account, subpackage_id, supplier_account, supplier_name, is_effective, is_deleted)"
                + " values ('p046r-sup', '200046', 'p046r-sub', ?, 'supplier', '1', 0)", ELS_ACCOUNT);

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/tender/sale/supplierTenderProjectMasterInfo/queryById?id=p046r-sup", null, token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getJSONObject("result")).as(answer.toJSONString()).isNotNull();
        // queryById must still return the record, with the caller's account as supplierAccount.
        assertThat(answer.getJSONObject("result").getString("supplierAccount")).isEqualTo(ELS_ACCOUNT);
    }
}
