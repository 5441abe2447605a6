package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherHeadRpcService;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherItemRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The receipt and return vouchers of the delivery module: what a reconciliation extracts, the return
 * that a rejecting quality check makes, the confirmation marks and the lines written back.
 */
class VoucherModuleTest extends SrmTestSupport {

    private static final String SUPPLIER = "335001";

    @Resource
    private PurchaseVoucherItemRpcService voucherItemService;

    @Resource
    private PurchaseVoucherHeadRpcService voucherHeadService;

    /**
     * Tests set the tenant on the context, and it is cleared so later tests start without one.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * The nanoTime suffix makes each test's rows new, so no cleanup is needed. The prefix keeps
     * the tests apart.
     */
    private static String id(String prefix) {
        return prefix + System.nanoTime();
    }

    /** A voucher line of the tenant numbered by its id: 10 pieces at 10, 100 with tax */
    private void line(String id, String headId, String company, String supplier, String direction, String date, String reconciliation) {
        jdbcTemplate.update("insert into purchase_voucher_item (id, els_account, head_id, voucher_number, item_number, to_els_account, company,"
                        + " voucher_status, loan_direction, voucher_date, reconciliation, reconciliation_number, material_number, price, net_price,"
                        + " tax_amount, quantity, voucher_quantity, reconciliation_quantity, is_deleted)"
                        + " values (?, ?, ?, ?, '1', ?, ?, '0', ?, ?, ?, ?, 'M-V1', 10, 90, 100, 10, 10, 0, 0)",
                id, ELS_ACCOUNT, headId, id, supplier, company, direction, Date.valueOf(date), reconciliation, "1".equals(reconciliation) ? "REC-" + id : null);
    }

    @Test
    void aReconciliationExtractsTheOpenVouchersOfItsSupplierAndPeriod() {
        String p = id("vr");
        line(p + "In", p, p, SUPPLIER, "+", "2026-03-10", "0");
        line(p + "Ret", p, p, SUPPLIER, "-", "2026-03-31", null);
        line(p + "Late", p, p, SUPPLIER, "+", "2026-04-01", "0");
        line(p + "Other", p, p, "335002", "+", "2026-03-10", "0");
        line(p + "Done", p, p, SUPPLIER, "+", "2026-03-10", "1");
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseReconciliationVO vo = new PurchaseReconciliationVO();
        vo.setReconciliationType("4");
        vo.setToElsAccount(SUPPLIER);
        // The company is the test's own prefix, which keeps out lines of other runs.
        vo.setCompany(p);
        vo.setBeginDate(Date.valueOf("2026-03-01"));
        vo.setEndDate(Date.valueOf("2026-03-31"));

        PurchaseReconciliationVO extracted = SpringContextUtils.getBean(PurchaseReconciliationService.class).extractReconciliation(vo);

        // the receipt and the return of the period; not the later one, another supplier's or a reconciled one
        assertThat(extracted.getRecAcceptReturnList()).extracting(PurchaseRecAcceptReturn::getBusinessId).containsExactly(p + "In", p + "Ret");
        // Nothing is reconciled yet (reconciliation_quantity 0), so the whole 10 is extracted.
        assertThat(extracted.getRecAcceptReturnList().get(0).getThisReconciliationQuantity()).isEqualByComparingTo("10");
    }

    @Test
    void publishingACheckThatRejectsAReceiptChargesItBackToTheSupplier() {
        String token = token();
        // The return voucher takes its number from this rule, so the rule has to exist before
        // publishing.
        voucherNumberRule(token);
        String p = id("vq");
        jdbcTemplate.update("insert into purchase_voucher_head (id, els_account, voucher_number, is_deleted) values (?, ?, ?, 0)", p, ELS_ACCOUNT, p);
        line(p + "Bad", p, p, SUPPLIER, "+", "2026-03-10", "0");
        line(p + "Good", p, p, SUPPLIER, "+", "2026-03-10", "0");
        String checkId = p + "Check";
        jdbcTemplate.update("insert into purchase_quality_check_head (id, els_account, to_els_account, check_number, source_type, is_publish_audit, is_deleted)"
                + " values (?, ?, ?, ?, '0', '0', 0)", checkId, ELS_ACCOUNT, SUPPLIER, checkId);
        Map<String, Object> check = new HashMap<>();
        check.put("id", checkId);
        check.put("elsAccount", ELS_ACCOUNT);
        check.put("busAccount", ELS_ACCOUNT);
        check.put("toElsAccount", SUPPLIER);
        check.put("checkNumber", checkId);
        check.put("purchaseQualityCheckItemList", List.of(
                Map.of("sourceItemId", p + "Bad", "checkNumber", checkId, "decisionConclusion", "Reject", "checkQuantity", 4),
                Map.of("sourceItemId", p + "Good", "checkNumber", checkId, "decisionConclusion", "Accept", "checkQuantity", 10)));

        JSONObject body = JSONObject.parseObject(call(HttpMethod.POST, "/quality/purchaseQualityCheckHead/publish", check, token).getBody());

        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
        List<Map<String, Object>> returns = jdbcTemplate.queryForList("select * from purchase_voucher_item where quality_number = ? and loan_direction = '-'", checkId);
        assertThat(returns).hasSize(1);
        Map<String, Object> returned = returns.get(0);
        // ref_voucher_number equals the line id because line() uses the id as voucher_number.
        assertThat(returned).containsEntry("ref_voucher_item_id", p + "Bad").containsEntry("ref_voucher_number", p + "Bad")
                .containsEntry("to_els_account", SUPPLIER);
        assertThat((BigDecimal) returned.get("voucher_quantity")).isEqualByComparingTo("4");
        assertThat((BigDecimal) returned.get("tax_amount")).isEqualByComparingTo("40");
        assertThat((String) returned.get("voucher_number")).startsWith("VR");
        assertThat(jdbcTemplate.queryForObject("select document_id from purchase_voucher_head where id = ?", String.class, returned.get("head_id")))
                .isEqualTo(checkId);
        // both receipt lines keep the check that judged them
        assertThat(jdbcTemplate.queryForList("select quality_number_id from purchase_voucher_item where head_id = ?", String.class, p))
                .containsExactly(checkId, checkId);
    }

    @Test
    void confirmationReadsTheUnreconciledVouchersOfItsAccountsAndMarksThem() {
        String p = id("vc");
        line(p + "Open", p, p, SUPPLIER, "+", "2026-03-10", "0");
        line(p + "Done", p, p, SUPPLIER, "+", "2026-03-10", "1");
        line(p + "Other", p, p, "335002", "+", "2026-03-10", "0");
        PurchaseReconciliationConfirmationDTO dto = new PurchaseReconciliationConfirmationDTO();
        dto.setElsAccount(ELS_ACCOUNT);
        dto.setToElsAccount(SUPPLIER);

        assertThat(voucherItemService.selectConfirmVoucher(dto)).extracting(PurchaseVoucherItemDTO::getId)
                .contains(p + "Open").doesNotContain(p + "Done", p + "Other");
        assertThat(voucherItemService.checkVoucher(Set.of(p + "Open", p + "Other"), ELS_ACCOUNT, SUPPLIER))
                .extracting(PurchaseVoucherItemDTO::getId).containsExactly(p + "Open");

        voucherItemService.updateConfirmStatusByConfirmNumber(List.of(p + "Open"), "CF-" + p, "1");
        assertThat(jdbcTemplate.queryForMap("select confirm_number, confirm_status from purchase_voucher_item where id = ?", p + "Open"))
                .containsEntry("confirm_number", "CF-" + p).containsEntry("confirm_status", "1");
        // released: no number, status "0"
        voucherItemService.updateConfirmStatusByConfirmNumber(List.of(p + "Open"), null, "0");
        assertThat(jdbcTemplate.queryForMap("select confirm_number, confirm_status from purchase_voucher_item where id = ?", p + "Open"))
                .containsEntry("confirm_number", null).containsEntry("confirm_status", "0");
    }

    @Test
    void aLineGivenBackIsWrittenWholeAndUnknownIdsFindNothing() {
        String p = id("vb");
        line(p, p, p, SUPPLIER, "+", "2026-03-10", "1");
        PurchaseVoucherItemDTO held = voucherItemService.getById(p);
        held.setReconciliation("0");
        held.setReconciliationNumber(null);

        voucherItemService.updatePurchaseVoucherItemListById(List.of(held));

        assertThat(jdbcTemplate.queryForMap("select reconciliation, reconciliation_number, material_number from purchase_voucher_item where id = ?", p))
                .containsEntry("reconciliation", "0").containsEntry("reconciliation_number", null).containsEntry("material_number", "M-V1");
        // Unknown ids give null for one line and empty lists for many.
        assertThat(voucherItemService.getById("no-such-line")).isNull();
        assertThat(voucherItemService.selectVoucherItemListByIds(List.of("no-such-line"))).isEmpty();
        assertThat(voucherHeadService.listByIds(List.of("no-such-head"))).isEmpty();
    }

    /** The tenant's default numbering rule of the vouchers, made once through the numbering route */
    private void voucherNumberRule(String token) {
        // The rule is added only when the tenant has none, so repeated runs reuse it.
        Integer rules = jdbcTemplate.queryForObject("select count(*) from els_code_generator where code_type = 'purchaseVoucher'"
                + " and els_account = ? and is_deleted = 0", Integer.class, ELS_ACCOUNT);
        if (rules == 0) {
            Map<String, Object> rule = new HashMap<>();
            rule.put("generatorCode", "VR");
            rule.put("generatorName", "收退货凭证号");
            rule.put("codeType", "purchaseVoucher");
            rule.put("defaultGenerator", 1);
            // The fixed part "VR" of length 2 leads every number, followed by a part of length 6.
            rule.put("codeGeneratorDetailList", List.of(
                    Map.of("valueType", "0", "value", "VR", "valueLength", 2),
                    Map.of("valueType", "4", "valueLength", 6)));
            JSONObject saved = JSONObject.parseObject(call(HttpMethod.POST, "/system/codeGenerator/add", rule, token).getBody());
            assertThat(saved.getBooleanValue("success")).as(saved.toJSONString()).isTrue();
        }
    }
}
