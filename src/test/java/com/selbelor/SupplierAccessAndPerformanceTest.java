package com.selbelor;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.FormulaUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.knowledge.enumerate.KnowledgeVisitorPermEnum;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmt;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtService;
import com.selbelor.modules.supplier.vo.SupplierAccessMgmtVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Part 047: the certificate, supplier term and performance jobs, the supplier access document
 * and a few rules of the supplier and knowledge areas.
 */
class SupplierAccessAndPerformanceTest extends SrmTestSupport {

    @Autowired
    private SupplierAccessMgmtService supplierAccessMgmtService;

    /**
     * Runs a job bean by name and puts the caller's tenant back even when the job throws, so the
     * tenant never leaks into later steps on this thread.
     */
    private void job(String bean, String param) {
        String tenant = TenantContext.getTenant();
        try {
            SpringContextUtils.getBean(bean, JobRpcService.class).execute(param);
        } finally {
            TenantContext.setTenant(tenant);
        }
    }

    @Test
    void certificateJobMarksExpiredCertificatesFailed() {
        // Earlier rows are removed first so the test can run again on the same database.
        jdbcTemplate.update("delete from purchase_certificated_info where id in ('certOld', 'certNew')");
        jdbcTemplate.update("delete from supplier_access_mgmt_quareview_item where id = 'quaOld'");
        String cert = "insert into purchase_certificated_info (id, els_account, expiry_date, is_fail, is_deleted) values (?, ?, ?, '0', 0)";
        // One expiry long past and one far ahead; only the past one must become "1".
        jdbcTemplate.update(cert, "certOld", ELS_ACCOUNT, "2000-01-01 00:00:00");
        jdbcTemplate.update(cert, "certNew", ELS_ACCOUNT, "2999-01-01 00:00:00");
        jdbcTemplate.update("insert into supplier_access_mgmt_quareview_item (id, els_account, expiry_date, certification_status, is_deleted) "
                + "values ('quaOld', ?, '2000-01-01 00:00:00', '1', 0)", ELS_ACCOUNT);

        job("certificatedInfoJob", "{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");

        assertThat(jdbcTemplate.queryForObject("select is_fail from purchase_certificated_info where id = 'certOld'", String.class)).isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject("select is_fail from purchase_certificated_info where id = 'certNew'", String.class)).isEqualTo("0");
        assertThat(jdbcTemplate.queryForObject("select certification_status from supplier_access_mgmt_quareview_item where id = 'quaOld'", String.class))
                .isEqualTo("2");
    }

    @Test
    void templateJobFollowsEffectiveAndExpiryDates() {
        jdbcTemplate.update("delete from purchase_performance_template_head where id like 'tplJob%'");
        String tpl = "insert into purchase_performance_template_head (id, els_account, effective_status, effective_date, expiry_date, is_deleted) "
                + "values (?, ?, ?, ?, ?, 0)";
        // Start is inside its window and goes to "1", End is past its expiry and goes to "2",
        // Later starts in the future with no expiry and stays "0".
        jdbcTemplate.update(tpl, "tplJobStart", ELS_ACCOUNT, "0", "2000-01-01 00:00:00", "2999-01-01 00:00:00");
        jdbcTemplate.update(tpl, "tplJobEnd", ELS_ACCOUNT, "1", "2000-01-01 00:00:00", "2001-01-01 00:00:00");
        jdbcTemplate.update(tpl, "tplJobLater", ELS_ACCOUNT, "0", "2999-01-01 00:00:00", null);

        // the job sets no tenant; the batch update needs one
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            SpringContextUtils.getBean("purchasePerformanceTemplateRpcStatusJob", JobRpcService.class).execute("{}");
        } finally {
            TenantContext.setTenant(tenant);
        }

        Map<String, String> status = new HashMap<>();
        jdbcTemplate.queryForList("select id, effective_status from purchase_performance_template_head where id like 'tplJob%'")
                .forEach(r -> status.put((String) r.get("id"), (String) r.get("effective_status")));
        assertThat(status).containsEntry("tplJobStart", "1").containsEntry("tplJobEnd", "2").containsEntry("tplJobLater", "0");
    }

    @Test
    void reportJobNeedsAnExistingReport() {
        // A report id with no row must fail with ELSBootException.
        assertThatThrownBy(() -> job("generatePurchasePerformanceJob", "{\"id\":\"noSuchReport\",\"tenantId\":\"" + ELS_ACCOUNT + "\"}"))
                .isInstanceOf(ELSBootException.class);
        // the lock is released after a failure, so a report without lines can run next
        jdbcTemplate.update("delete from purchase_performance_report_head where id = 'rptJobEmpty'");
        // A head with no lines; the job must finish and write no items.
        jdbcTemplate.update("insert into purchase_performance_report_head (id, els_account, is_deleted) values ('rptJobEmpty', ?, 0)", ELS_ACCOUNT);
        job("generatePurchasePerformanceJob", "{\"id\":\"rptJobEmpty\",\"tenantId\":\"" + ELS_ACCOUNT + "\"}");
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_performance_report_item where head_id = 'rptJobEmpty'", Integer.class)).isZero();
    }

    @Test
    void termJobSkipsSuppliersWhoseTermHasNotEnded() {
        jdbcTemplate.update("delete from supplier_master_data where id = 'termLater'");
        // Term date far ahead, so neither run, with or without an account, may change status "2".
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, account_group, supplier_status, supplier_term_date, is_deleted) "
                + "values ('termLater', ?, 'termSupplier', 'C005', '2', '2999-01-01 00:00:00', 0)", ELS_ACCOUNT);

        job("supplierMasterDataTermJobServiceImpl", "{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");
        job("supplierMasterDataTermJobServiceImpl", "{}");

        assertThat(jdbcTemplate.queryForObject("select supplier_status from supplier_master_data where id = 'termLater'", String.class)).isEqualTo("2");
    }

    @Test
    void vmiJobOfThePartBuildsTheBoardOfTheAccountGiven() {
        String account = "vmi047";
        for (String table : new String[]{"vmi_water_line", "vmi_inventory", "vmi_board"}) {
            jdbcTemplate.update("delete from " + table + " where els_account = ?", account);
        }
        jdbcTemplate.update("insert into vmi_water_line (id, els_account, factory, storage_location, material_number, storage_upper, "
                + "storage_downline, replenishment_points, warning_standard, supply_source, is_deleted) values ('vmi047Line', ?, 'F1', 'L1', 'M9', 100, 20, 30, '1', '0', 0)", account);
        jdbcTemplate.update("insert into vmi_inventory (id, els_account, factory, storage_location, material_number, urestricted_stock, on_way_stock, is_deleted) "
                + "values ('vmi047Stock', ?, 'F1', 'L1', 'M9', 10, 0, 0)", account);

        // Without an account the job writes no board rows for this account.
        job("vmiInventoryJobDubboServiceImpl", "");
        assertThat(jdbcTemplate.queryForObject("select count(*) from vmi_board where els_account = ?", Integer.class, account)).isZero();
        job("vmiInventoryJobDubboServiceImpl", "{\"elsAccount\":\"" + account + "\"}");

        assertThat(jdbcTemplate.queryForObject("select warning from vmi_board where els_account = ? and material_number = 'M9'", String.class, account))
                .isEqualTo("缺料");
    }

    @Test
    void accessDocumentIsSavedWithItsReviewsAndPublished() {
        // Details and serials go first: they find the rules through the subquery, which finds
        // nothing once the rules are gone. Dropping the serial also restarts numbering.
        jdbcTemplate.update("delete from els_code_generator_detail where generator_id in "
                + "(select id from els_code_generator where code_type = 'accessMgmt')");
        jdbcTemplate.update("delete from els_code_generator_serial where generator_id in "
                + "(select id from els_code_generator where code_type = 'accessMgmt')");
        jdbcTemplate.update("delete from els_code_generator where code_type = 'accessMgmt'");
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            // no numbering rule for the access document yet
            assertThatThrownBy(() -> supplierAccessMgmtService.saveMain(new SupplierAccessMgmt(), null, null, null, null)).isNotNull();
            Map<String, Object> rule = new HashMap<>();
            rule.put("generatorCode", "ZR");
            rule.put("generatorName", "准入单号");
            rule.put("codeType", "accessMgmt");
            rule.put("defaultGenerator", 1);
            // Prefix "ZR" plus four digits, so the first number after the reset is "ZR0001".
            rule.put("codeGeneratorDetailList", List.of(
                    Map.of("valueType", "0", "value", "ZR", "valueLength", 2),
                    Map.of("valueType", "4", "valueLength", 4)));
            assertThat(call(HttpMethod.POST, "/system/codeGenerator/add", rule, token()).getBody()).contains("\"success\":true");

            SupplierAccessMgmt head = new SupplierAccessMgmt();
            head.setElsAccount(ELS_ACCOUNT);
            head.setToElsAccount("accessSupplier");
            head.setAccessTitle("access");
            // The review gets no head id; saving must set it to the new head's id.
            SupplierAccessMgmtQuareview review = new SupplierAccessMgmtQuareview();
            supplierAccessMgmtService.saveMain(head, Collections.singletonList(review), null, null, null);
            // Saved documents start at status "0". Publishing sets "1", and a published document
            // cannot be deleted.
            assertThat(head.getAccessStatus()).isEqualTo("0");
            assertThat(head.getAccessNumber()).isEqualTo("ZR0001");

            SupplierAccessMgmtVO stored = supplierAccessMgmtService.queryById(head.getId());
            assertThat(stored.getSupplierAccessMgmtQuareviewList()).extracting(SupplierAccessMgmtQuareview::getHeadId).containsExactly(head.getId());

            supplierAccessMgmtService.publishMain(head);
            assertThat(supplierAccessMgmtService.getById(head.getId()).getAccessStatus()).isEqualTo("1");
            assertThatThrownBy(() -> supplierAccessMgmtService.deleteMain(head.getId())).isInstanceOf(ELSBootException.class);
        } finally {
            TenantContext.setTenant(tenant);
        }
    }

    @Test
    void formulaAndPermissionRules() {
        Map<String, Object> values = new HashMap<>();
        values.put("a", 3);
        values.put("ab", 10);
        // "ab" must be replaced whole, not as "a" followed by "b": (10 + 3) * 2 = 26.
        assertThat(FormulaUtil.convertToFormula("(ab + a) * 2", values)).isEqualTo("26");
        // A blank formula gives null.
        assertThat(FormulaUtil.convertToFormula(" ", values)).isNull();
        assertThat(KnowledgeVisitorPermEnum.build("2")).isEqualTo(KnowledgeVisitorPermEnum.OUT_CUSTOM);
        // An unknown code gives null rather than an exception.
        assertThat(KnowledgeVisitorPermEnum.build("9")).isNull();
    }
}
