/*
 * Exercises four services against the shared test database and HTTP layer inherited from
 * SrmTestSupport: the JSON structure handler, the bidding sync that pages through an external
 * business-opportunity address, the RoHS submit and the mass production PPAP confirm. Each test
 * first deletes its fixed-id rows and then reinserts them before acting, so a rerun starts from
 * the same data. Tenant state set through TenantContext is cleared after every test, so a tenant
 * set by one test cannot carry into the next.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.caigouwang.service.CaigouBiddingsService;
import com.selbelor.modules.rohs.entity.SaleRohsCollect;
import com.selbelor.modules.rohs.service.SaleRohsCollectService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;

import stub.http.StandInHttpServers;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 055: the interface file structure, the bidding sync, the RoHS submit and the mass production
 * PPAP confirmation.
 */
class InterfaceFileAndMassProductionTest extends SrmTestSupport {

    /**
     * Base address of the business-opportunity service, read from configuration. The bidding route
     * below is appended to it directly, with no separator added between the two.
     */
    @Value("${b2b.business-opportunity}")
    private String b2bAddress;

    /**
     * Runs after every test, including those that never set a tenant, so the tenant set by the
     * RoHS test cannot reach another test.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Walks the tree depth-first, adding each node's _row_id before those of its children. The
     * null check ends the recursion at leaves, where fastjson's getJSONArray finds no children
     * entry. For a root list [a, b] where a has children [x, y], the ids come out as a, x, y, b.
     */
    private void collectRowIds(JSONArray nodes, List<String> ids) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            ids.add(nodes.getJSONObject(i).getString("_row_id"));
            collectRowIds(nodes.getJSONObject(i).getJSONArray("children"), ids);
        }
    }

    @Test
    void jsonStructGivesEveryNodeItsOwnRowId() {
        // Nine keys in all: a, b and c, plus the six leaf keys x, y, p, q, r and s, which matches
        // the nine ids expected below. Every leaf value is the same "v", so equal values must
        // still produce distinct row ids.
        JSONObject sample = JSONObject.parseObject("{\"a\":{\"x\":\"v\",\"y\":\"v\"},\"b\":[{\"p\":\"v\",\"q\":\"v\"}],\"c\":{\"r\":\"v\",\"s\":\"v\"}}");

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/interfaceFile/elsInterfaceFile/handleJsonStruct", sample, token()).getBody());

        List<String> ids = new ArrayList<>();
        collectRowIds(answer.getJSONArray("result"), ids);
        assertThat(ids).hasSize(9).doesNotHaveDuplicates();
    }

    @Test
    void biddingSyncKeepsStoredRowsWhenALaterPageFails() {
        // Clears both the seeded row and any row that an earlier run of the sync inserted under
        // the title p055New, so the final query sees only what this run produced.
        jdbcTemplate.update("delete from caigou_biddings where id = 'p055Bid' or title = 'p055New'");
        jdbcTemplate.update("insert into caigou_biddings (id, els_account, is_deleted, create_time, title) values ('p055Bid', ?, 0, now(), 'p055Old')", ELS_ACCOUNT);
        // Answers the bidding route at the configured address. Page 1 reports two pages and one
        // new record, and every other page reports success false, so the sync reads a good first
        // page and then meets a failing second page.
        StandInHttpServers.serve(b2bAddress + "business/web/bidding/biddings", exchange -> {
            JSONObject page = new JSONObject();
            if ("1".equals(StandInHttpServers.query(exchange).getString("current"))) {
                page.put("success", true);
                page.put("data", JSONObject.parseObject("{\"total\":2,\"size\":100,\"current\":1,\"pages\":2,\"records\":[{\"title\":\"p055New\"}]}"));
            } else {
                page.put("success", false);
            }
            StandInHttpServers.answer(exchange, 200, page);
        });

        // Calls the sync bean directly rather than through a route. The first argument is null and
        // the last two are 1 and 10.
        SpringContextUtils.getBean(CaigouBiddingsService.class).handleData(null, 1, 10);

        // Only the old title remains. The stored row was not deleted, and p055New from the good
        // first page was not written either, so a failure on a later page leaves the table as it
        // was before the sync.
        assertThat(jdbcTemplate.queryForList("select title from caigou_biddings where id = 'p055Bid' or title = 'p055New'", String.class))
                .containsExactly("p055Old");
    }

    @Test
    void rohsSubmitWithoutAttachmentsSubmits() {
        jdbcTemplate.update("delete from sale_rohs_collect where id = 'p055Rohs'");
        // Seeds the collect under ELS_ACCOUNT with collect_status '1', so the later read of '2'
        // can only come from the submit.
        jdbcTemplate.update("insert into sale_rohs_collect (id, els_account, is_deleted, collect_status) values ('p055Rohs', ?, 0, '1')", ELS_ACCOUNT);
        // Set before the direct service call and removed again by clearTenant after the test.
        TenantContext.setTenant(ELS_ACCOUNT);
        SaleRohsCollect collect = new SaleRohsCollect();
        collect.setId("p055Rohs");
        collect.setRelationid("p055RohsP");

        // An empty attachment list is the case under test: submit must still change the status
        // rather than stop for missing files.
        SpringContextUtils.getBean(SaleRohsCollectService.class).submit(collect, new ArrayList<>());

        assertThat(jdbcTemplate.queryForObject("select collect_status from sale_rohs_collect where id = 'p055Rohs'", String.class)).isEqualTo("2");
    }

    @Test
    void ppapConfirmRefusesAStoredMandatoryRowWithoutFile() {
        // Removes the items, the supplier-side head and the purchase-side head it relates to, so
        // every rerun starts from the same three tables.
        jdbcTemplate.update("delete from sale_mass_prod_ppap_item where head_id = 'p055MpS'");
        jdbcTemplate.update("delete from sale_mass_prod_head where id = 'p055MpS'");
        jdbcTemplate.update("delete from purchase_mass_prod_head where id = 'p055MpP'");
        // The purchase head belongs to account 200000, and the supplier head below points to it
        // through relation_id.
        jdbcTemplate.update("insert into purchase_mass_prod_head (id, els_account, is_deleted, documents_status) values ('p055MpP', '200000', 0, '1')");
        jdbcTemplate.update("insert into sale_mass_prod_head (id, els_account, is_deleted, upload_ppap, relation_id) values ('p055MpS', ?, 0, '0', 'p055MpP')", ELS_ACCOUNT);
        // Two stored items: p055MpMust with whether_must '1' and p055MpOpt with whether_must '0'.
        // Neither of them carries a file.
        jdbcTemplate.update("insert into sale_mass_prod_ppap_item (id, els_account, is_deleted, head_id, whether_must, ppap_doc_name, create_time)"
                + " values ('p055MpMust', ?, 0, 'p055MpS', '1', 'must', now()), ('p055MpOpt', ?, 0, 'p055MpS', '0', 'optional', now())", ELS_ACCOUNT, ELS_ACCOUNT);
        // The request lists only the optional item, so the mandatory item exists only in the
        // database. The confirm can refuse only by checking the stored rows, not just the
        // submitted list.
        Map<String, Object> confirm = Map.of("id", "p055MpS", "massProdPpapItemList", List.of(Map.of("id", "p055MpOpt", "whetherMust", "0", "ppapDocName", "optional")));

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/other/saleMassProdHead/confirm", confirm, token()).getBody());

        // The whole answer is used as the assertion description, so an unexpected success shows
        // what the route returned.
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isFalse();
        // upload_ppap stays '0', which shows that the refusal left the head unchanged.
        assertThat(jdbcTemplate.queryForObject("select upload_ppap from sale_mass_prod_head where id = 'p055MpS'", String.class)).isEqualTo("0");
    }
}
