/*
 * Checks two routes of the purchase reconciliation confirmation against rows written straight into
 * the database. The first test seeds voucher lines for a fresh supplier around a March period and
 * reads the summed, unreconciled entry from the extract route's result. The second seeds a
 * reconciliation, a confirmation and an unpaid-account row that share one id, then checks that
 * deleting the confirmation resets the reconciliation's confirm status.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The unpaid items that a reconciliation confirmation extracts for its period.
 */
class ReconciliationConfirmationPeriodTest extends SrmTestSupport {

    /**
     * Writes one unreconciled, undeleted voucher line for the test tenant; the id doubles as
     * voucher number, so it is what the extract later lists in businessNumbers, and direction
     * fills loan_direction.
     */
    private void line(String id, String supplier, String direction, String date, int taxAmount) {
        jdbcTemplate.update("insert into purchase_voucher_item (id, els_account, to_els_account, voucher_number, item_number, loan_direction,"
                + " voucher_date, tax_amount, reconciliation, is_deleted) values (?, ?, ?, ?, '1', ?, ?, ?, '0', 0)",
                id, ELS_ACCOUNT, supplier, id, direction, Date.valueOf(date), taxAmount);
    }

    @Test
    void theUnreconciledVouchersOfThePeriodAreSummed() {
        // The nanoTime suffix gives each run its own supplier, so rows left by earlier runs never
        // enter the sums.
        String supplier = "rcp" + System.nanoTime();
        line(supplier + "In", supplier, "+", "2026-03-15", 100);
        line(supplier + "Ret", supplier, "-", "2026-03-20", 30);
        // Only the March lines fall in the period: 100 in minus 30 returned gives the expected 70,
        // while the January 500 and May 700 must stay out.
        line(supplier + "Before", supplier, "+", "2026-01-10", 500);
        line(supplier + "After", supplier, "+", "2026-05-10", 700);

        JSONObject body = JSONObject.parseObject(call(HttpMethod.POST, "/reconciliation/purchaseReconciliationConfirmation/extractUnPaidAccountItem",
                Map.of("elsAccount", ELS_ACCOUNT, "toElsAccount", supplier, "beginDate", "2026-03-01", "endDate", "2026-03-31"), token()).getBody());

        // Takes the first entry whose unpaidAccountItem is "1"; orElseThrow fails the test if the
        // extract returned none.
        JSONObject unreconciled = body.getJSONArray("result").stream().map(JSONObject.class::cast)
                .filter(item -> "1".equals(item.getString("unpaidAccountItem"))).findFirst().orElseThrow();
        assertThat(unreconciled.getBigDecimal("preparationConfirmAmount")).isEqualByComparingTo(new BigDecimal("70"));
        assertThat(unreconciled.getString("businessNumbers")).isEqualTo(supplier + "In," + supplier + "Ret");
    }

    @Test
    void deletingAConfirmationReleasesItsOneReconciliation() {
        String id = "rcd" + System.nanoTime();
        // The reconciliation starts confirmed ("1") and its confirm_number equals the confirmation
        // id, which is also the unpaid row's business_numbers; the delete must bring
        // confirm_status back to "0".
        jdbcTemplate.update("insert into purchase_reconciliation (id, els_account, reconciliation_number, confirm_number, confirm_status, is_deleted)"
                + " values (?, ?, ?, ?, '1', 0)", id, ELS_ACCOUNT, id, id);
        jdbcTemplate.update("insert into purchase_reconciliation_confirmation (id, els_account, is_deleted) values (?, ?, 0)", id, ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_reconciliation_confirmation_unpaid_account (id, els_account, head_id, business_numbers, is_deleted)"
                + " values (?, ?, ?, ?, 0)", id, ELS_ACCOUNT, id, id);

        call(HttpMethod.GET, "/reconciliation/purchaseReconciliationConfirmation/delete?id=" + id, null, token());

        assertThat(jdbcTemplate.queryForObject("select confirm_status from purchase_reconciliation where id = ?", String.class, id)).isEqualTo("0");
    }
}
