/*
 * Covers three areas: the linear programming solver's handling of an infeasible problem, the
 * not-found answer of both LP solve head lookup routes, and the item numbering done by the tender
 * project approval replenish. The solver is a static call, the lookups go through HTTP with a
 * token, and the replenish calls the service bean under a tenant that is set in the test and
 * cleared afterwards.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.lp.utils.LpOptimator;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Part 046, more: the linear programming solve, the LP solve head lookups and the tender project
 * approval items.
 */
class LinearProgrammingAndTenderApprovalTest extends SrmTestSupport {

    @Autowired
    private TenderProjectApprovalHeadService tenderProjectApprovalHeadService;

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Any Exception satisfies the assertion, so the test does not pin down which failure the
     * solver raises for an infeasible system.
     */
    @Test
    void solveWithoutAFeasibleSolutionFails() {
        // x <= 1 and x = 5 cannot both hold
        assertThatThrownBy(() -> LpOptimator.optimate(new int[]{1}, new int[][]{{1}}, null, new int[][]{{1}},
                new int[]{1}, null, new int[]{5}, new int[]{})).isInstanceOf(Exception.class);
    }

    @Test
    void lpSolveHeadLookupOfAnUnknownIdAnswersNotFound() {
        // The sale-side and the purchase-side routes are both queried with an id no row uses, and
        // each must answer with the same message text.
        for (String route : List.of("/lp/saleLpSolveHead/queryById?id=p046mNone", "/lp/purchaseLpSolveHead/queryById?id=p046mNone")) {
            JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, route, null, token()).getBody());
            // The route is part of the assertion description, so a failure names which of the two
            // lookups answered differently.
            assertThat(answer.getString("message")).as(route + " " + answer.toJSONString()).isEqualTo("未找到对应数据");
        }
    }

    @Test
    void replenishedApprovalItemsAreNumberedFromOne() {
        // The tenant is set because the service is called directly rather than through a route.
        // clearTenant resets it afterwards.
        TenantContext.setTenant(ELS_ACCOUNT);
        // Only old items are removed. The head itself is never inserted, so replenish runs with a
        // head that exists only in memory.
        jdbcTemplate.update("delete from purchase_tender_project_approval_item where head_id = 'p046mApr'");
        TenderProjectApprovalHead head = new TenderProjectApprovalHead();
        head.setId("p046mApr");
        head.setElsAccount(ELS_ACCOUNT);
        head.setProjectNumber("TP-P046M");

        // Both items are blank and carry no item number, so the numbers 1 and 2 asserted below
        // come from replenish itself.
        tenderProjectApprovalHeadService.replenish(head, List.of(new TenderProjectApprovalItem(), new TenderProjectApprovalItem()));

        // item_number is read and ordered as text. With only '1' and '2', the text order and the
        // numeric order agree.
        assertThat(jdbcTemplate.queryForList("select item_number from purchase_tender_project_approval_item where head_id = 'p046mApr' order by item_number", String.class))
                .containsExactly("1", "2");
    }
}
