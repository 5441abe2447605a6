package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.dto.other.PerformanceDetailCountExtVo;
import com.selbelor.modules.extend.api.service.other.PerformanceDetailExtendRpcService;
import com.selbelor.modules.sample.api.dto.PurchaseSampleCheckHeadDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import com.selbelor.modules.sample.api.service.PurchaseSampleItemRpcService;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.rpc.service.PurchaseSampleCheckHeadRpcService;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.aop.framework.AopProxyUtils;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 023 (performance detail and quality detail reports, samples): its report jobs, the
 * performance totals that the supplier performance scoring reads, and the sample services.
 */
class PerformanceDetailReportTest extends SrmTestSupport {

    @BeforeEach
    void tenant() {
        // The beans are called directly rather than through a request with a token, so the tenant
        // is put on the thread here.
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    @AfterEach
    void clearTenant() {
        // Cleared so the tenant does not leak into the next test running on the same thread.
        TenantContext.clear();
    }

    /** The job bean itself, run in the calling thread (its execute is asynchronous). */
    private JobRpcService job(String name) {
        // Unwrapping the proxy makes execute run before this returns, so the rows it writes can be
        // queried straight after.
        return (JobRpcService) AopProxyUtils.getSingletonTarget(SpringContextUtils.getBean(name));
    }

    @Test
    void qualityDetailJobReportsEachReceiptLineOnce() {
        jdbcTemplate.update("delete from purchase_voucher_item where id = 'pdrV1'");
        // Cleared by tenant account so that only report rows made in this test are counted.
        jdbcTemplate.update("delete from purchase_quality_detail_report where els_account = 'pdrQ'");
        jdbcTemplate.update("insert into purchase_voucher_item (id, els_account, to_els_account, voucher_number, item_number, loan_direction, is_deleted)"
                + " values ('pdrV1', 'pdrQ', 'pdrSup', 'V-PDR-1', '1', '+', 0)");

        // The job runs twice on purpose: the single report row proves the second run does not
        // report the line again.
        job("purchaseQualityDetailReportJob").execute("{\"tenantId\":\"pdrQ\"}");
        job("purchaseQualityDetailReportJob").execute("{\"tenantId\":\"pdrQ\"}");

        assertThat(jdbcTemplate.queryForList("select voucher_number from purchase_quality_detail_report where els_account = 'pdrQ'", String.class))
                .containsExactly("V-PDR-1");
        // After reporting, the voucher line's fbk1 is set to "1".
        assertThat(jdbcTemplate.queryForObject("select fbk1 from purchase_voucher_item where id = 'pdrV1'", String.class)).isEqualTo("1");
    }

    /**
     * Every row goes to ELS_ACCOUNT. Only the supplier, factory, base date, deduce flag and the
     * two quantities vary.
     */
    private void detail(String id, String toEls, String factory, String baseDate, String deduce, int quantity, int received) {
        jdbcTemplate.update("insert into purchase_performance_detail_report (id, els_account, is_deleted, to_els_account, factory,"
                + " performance_base_date, performance_deduce, quantity, receice_quantity) values (?, ?, 0, ?, ?, ?, ?, ?, ?)",
                id, ELS_ACCOUNT, toEls, factory, baseDate, deduce, quantity, received);
    }

    @Test
    void performanceTotalsArePerSupplierAndBuOfTheQuarter() {
        // The 'pdr%' pattern clears exactly the four ids inserted below, plus any leftovers from
        // earlier runs.
        jdbcTemplate.update("delete from purchase_performance_detail_report where id like 'pdr%'");
        // pdr1 and pdr2 are the ICT lines of quarter 1 of 2031. pdr3 is the only AMT line, and
        // pdr4 (April) falls in quarter 2.
        detail("pdr1", "pdrSup", "ICT", "2031-02-10", "1", 10, 10);
        detail("pdr2", "pdrSup", "ICT", "2031-03-20", "0", 5, 3);
        detail("pdr3", "pdrSup", "AMT", "2031-01-05", "1", 4, 4);
        detail("pdr4", "pdrSup", "ICT", "2031-04-01", "1", 7, 7);
        PerformanceDetailExtendRpcService service = SpringContextUtils.getBean(PerformanceDetailExtendRpcService.class);

        List<PerformanceDetailCountExtVo> otd = service.countTotalOtdScore(Collections.singletonList("pdrSup"), "2031", "1");
        // The test fails with NoSuchElementException if no ICT total is returned.
        PerformanceDetailCountExtVo ict = otd.stream().filter(v -> "ICT".equals(v.getBu())).findFirst().get();
        // an acceptable line scores 100, the others 0; the April line is of the second quarter
        assertThat(ict.getTotalCount()).isEqualByComparingTo("2");
        assertThat(ict.getTotalOtdScore()).isEqualByComparingTo("100");
        // Two totals, one for ICT and one for AMT, since totals are kept per bu.
        assertThat(otd).hasSize(2);
        BigDecimal received = service.countTotalReceiveQuantity(Collections.singletonList("pdrSup"), "2031", "1").stream()
                .filter(v -> "ICT".equals(v.getBu())).findFirst().get().getTotalReceiveQuantity();
        // 10 + 3 comes from the received column of pdr1 and pdr2. The ordered quantities would
        // give 15.
        assertThat(received).isEqualByComparingTo("13");
        // Quarter 2 holds only pdr4. Quarter 3 holds none of these rows.
        assertThat(service.selectOTDElsAccount("2031", "2")).containsExactly("pdrSup");
        assertThat(service.selectOTDElsAccount("2031", "3")).isEmpty();
    }

    @Test
    void supplierSeesOnlyFinishedSampleChecks() {
        jdbcTemplate.update("delete from purchase_sample_check_head where id like 'psc%'");
        // Both heads belong to the same supplier and differ only in check_status ('2' and '1'), so
        // the status alone decides which one is returned.
        jdbcTemplate.update("insert into purchase_sample_check_head (id, els_account, is_deleted, check_status, to_els_account, sample_number)"
                + " values ('pscDone', ?, 0, '2', 'pscSup', 'S-1'), ('pscOpen', ?, 0, '1', 'pscSup', 'S-2')", ELS_ACCOUNT, ELS_ACCOUNT);

        List<PurchaseSampleCheckHeadDTO> heads = SpringContextUtils.getBean(PurchaseSampleCheckHeadRpcService.class).selectByToElsAccount("pscSup");

        assertThat(heads).extracting(PurchaseSampleCheckHeadDTO::getId).containsExactly("pscDone");
    }

    @Test
    void sampleExpiryAlertListsSamplesDueWithinTheAlertDays() {
        jdbcTemplate.update("delete from purchase_sample_head where id like 'pse%'");
        // The sample dates are 3 and 10 days from now, against the 7 alert days below. The test
        // uses contains rather than containsExactly because other samples of the tenant may also
        // be due.
        jdbcTemplate.update("insert into purchase_sample_head (id, els_account, is_deleted, sample_number, sample_date) values"
                + " ('pseSoon', ?, 0, 'PSE-1', date_add(now(), interval 3 day)), ('pseLater', ?, 0, 'PSE-2', date_add(now(), interval 10 day))",
                ELS_ACCOUNT, ELS_ACCOUNT);
        JSONObject config = new JSONObject();
        config.put("alertDays", 7);

        List<?> alerts = SpringContextUtils.getBean("purchaseSampleExpiryAlertImpl", AlertRpcService.class).getAlertList(config);

        // The alert list holds PurchaseSampleHead entities, so each element is cast to read its
        // id.
        List<String> ids = alerts.stream().map(a -> ((PurchaseSampleHead) a).getId()).collect(Collectors.toList());
        assertThat(ids).contains("pseSoon").doesNotContain("pseLater");
    }

    @Test
    void sampleLinesAreFoundBySampleNumberThroughTheRequestSideService() {
        jdbcTemplate.update("delete from purchase_sample_item where id like 'psi%'");
        // psi3 has another head and sample number, so it checks that the lookup filters by sample
        // number.
        jdbcTemplate.update("insert into purchase_sample_item (id, els_account, is_deleted, head_id, sample_number, item_number) values"
                + " ('psi1', ?, 0, 'psiHead', 'PSI-1', '1'), ('psi2', ?, 0, 'psiHead', 'PSI-1', '2'), ('psi3', ?, 0, 'psiOther', 'PSI-2', '1')",
                ELS_ACCOUNT, ELS_ACCOUNT, ELS_ACCOUNT);

        List<PurchaseSampleItemDTO> lines = SpringContextUtils.getBean(PurchaseSampleItemRpcService.class).getItemListBySampleNumber("PSI-1");

        assertThat(lines).extracting(PurchaseSampleItemDTO::getId).containsExactlyInAnyOrder("psi1", "psi2");
    }
}
