package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.job.SalesContractChangeStatusSync;
import com.selbelor.modules.contract.job.SalesContractRefreshStatusServiceImpl;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Sales contracts: the two scheduled jobs mark a contract in signing as done once its seal application
 * holds a stamped file; a collection is confirmed only up to the planned amount.
 */
class ContractsTest extends SrmTestSupport {

    private static final String PARAM = "{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}";

    @Autowired
    private SalesContractRefreshStatusServiceImpl refreshStatusJob;

    @Autowired
    private SalesContractChangeStatusSync changeStatusJob;

    @BeforeEach
    void contractsInSigning() {
        jdbcTemplate.update("delete from sales_contract where id in ('ctSigned', 'ctUnsigned')");
        jdbcTemplate.update("delete from els_seal_file_item where head_id in ('ctSeal1', 'ctSeal2')");
        jdbcTemplate.update("insert into sales_contract (id, els_account, contract_status, seal_id, is_deleted) values "
                + "('ctSigned', ?, '0', 'ctSeal1', 0), ('ctUnsigned', ?, '0', 'ctSeal2', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        // the stamped file (type 2) of the first seal application; the second has only its upload (type 1)
        jdbcTemplate.update("insert into els_seal_file_item (id, els_account, head_id, item_type, is_deleted) values "
                + "('ctFile1', ?, 'ctSeal1', '2', 0), ('ctFile2', ?, 'ctSeal2', '1', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
    }

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    private String status(String id) {
        return jdbcTemplate.queryForObject("select contract_status from sales_contract where id = ?", String.class, id);
    }

    @Test
    void refreshJobMarksContractsWithAStampedFileDone() {
        refreshStatusJob.execute(PARAM);
        assertThat(status("ctSigned")).isEqualTo("1");
        assertThat(status("ctUnsigned")).isEqualTo("0");
        assertThatThrownBy(() -> refreshStatusJob.execute("{}")).isInstanceOf(ELSBootException.class);
    }

    @Test
    void changeStatusJobMarksContractsWithAStampedFileDone() {
        changeStatusJob.execute(PARAM);
        assertThat(status("ctSigned")).isEqualTo("1");
        assertThat(status("ctUnsigned")).isEqualTo("0");
    }

    @Test
    void collectionIsConfirmedUpToThePlannedAmount() {
        String token = token();
        jdbcTemplate.update("delete from sales_contract_collection_plan where id = 'ctPlan'");
        jdbcTemplate.update("delete from bp_contract_collection where head_id = 'ctPlan'");
        jdbcTemplate.update("insert into sales_contract_collection_plan (id, els_account, head_id, tax_included_amount, "
                + "collection_amount, is_deleted) values ('ctPlan', ?, 'ctSigned', 100, 80, 0)", ELS_ACCOUNT);
        String url = "/contract/salesContractCollectionPlan/collectionConfirm";

        JSONObject refused = JSONObject.parseObject(call(HttpMethod.POST, url,
                Map.of("id", "ctPlan", "collectionFee", 30, "collectionTime", "2026-01-05"), token).getBody());
        assertThat(refused.getBooleanValue("success")).isFalse();
        assertThat(refused.getString("message")).contains("确认收款金额不得大于计划收款金额");

        JSONObject confirmed = JSONObject.parseObject(call(HttpMethod.POST, url,
                Map.of("id", "ctPlan", "collectionFee", 20, "collectionTime", "2026-01-05"), token).getBody());
        assertThat(confirmed.getBooleanValue("success")).as(confirmed.toJSONString()).isTrue();
        Map<String, Object> plan = jdbcTemplate.queryForMap(
                "select collection_status, uncollected_amount from sales_contract_collection_plan where id = 'ctPlan'");
        assertThat(plan.get("collection_status")).isEqualTo("2");
        assertThat(((Number) plan.get("uncollected_amount")).intValue()).isZero();
        assertThat(jdbcTemplate.queryForObject("select count(*) from bp_contract_collection where head_id = 'ctPlan'", Integer.class)).isEqualTo(1);
    }
}
