/*
 * Exercises the remaining tender services through Spring beans fetched with SpringContextUtils and
 * through HTTP routes, on rows seeded by JdbcTemplate. It covers the quote round job, the audit
 * cancel callback and the publish of a bid winning confirmation, and the submit route's refusal.
 * It also covers publishing a clarification to each project supplier, the parse bean of each
 * template variable source, and the archive list's file count and stage grouping. The two bid
 * winning service tests set the tenant themselves; after every test both TenantContext and
 * TenderFlagInjectionContext are cleared so neither carries into the next.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmHead;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmHeadService;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.service.PurchaseTenderDataParse;
import com.selbelor.modules.tender.template.enumerate.VariableLibraryDataSourceEnum;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The rest of the tender area: the quote round job of the evaluation, the bid winning confirmation
 * (audit callback, publish, submit route), the clarifications the purchaser sends and the file count
 * of the archive list.
 */
class TenderRestTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
        TenderFlagInjectionContext.clear();
    }

    /**
     * Inserts an effective, not deleted project supplier of the subpackage under ELS_ACCOUNT,
     * using the account also as the supplier name.
     */
    private void supplier(String id, String subpackageId, String account) {
        jdbcTemplate.update("insert into tender_project_supplier (id, els_account, subpackage_id, supplier_account, supplier_name, is_effective, is_deleted)"
                + " values (?, ?, ?, ?, ?, '1', 0)", id, ELS_ACCOUNT, subpackageId, account, account);
    }

    @Test
    void quotedPriceJobEndsTheRoundStillQuoting() {
        // A round in status 0 whose end time lies in the past, with one item for supplier s1 still
        // at status 0.
        jdbcTemplate.update("insert into tender_eva_quoted_price_head (id, els_account, subpackage_id, status, quoted_type, stage, quoted_price_end_time, is_deleted)"
                + " values ('tr-round', ?, 'tr-round-sub', '0', '0', 1, '2020-01-01 00:00:00', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into tender_eva_quoted_price_item (id, els_account, head_id, subpackage_id, supplier_account, status, is_deleted)"
                + " values ('tr-round-item', ?, 'tr-round', 'tr-round-sub', 's1', '0', 0)", ELS_ACCOUNT);
        supplier("tr-round-s1", "tr-round-sub", "s1");
        // Marks the supplier as invited to quote, status 1, so the job has an invitation to reset.
        jdbcTemplate.update("update tender_project_supplier set invite_quoted_price_status = '1' where id = 'tr-round-s1'");

        // The job bean is fetched by name and run with a JSON parameter holding the round id, its
        // job key and the tenant.
        JobRpcService job = SpringContextUtils.getBean("tenderEvaQuotedPriceJobBeanServiceImpl", JobRpcService.class);
        job.doExecute("{\"id\":\"tr-round\",\"jobKey\":\"tenderEvaQuotedPriceJob_tr-round_" + ELS_ACCOUNT + "\",\"tenantId\":\"" + ELS_ACCOUNT + "\"}");

        // The job ends the round with status 1 and sets the supplier's invitation back to 0.
        assertThat(jdbcTemplate.queryForObject("select status from tender_eva_quoted_price_head where id = 'tr-round'", String.class)).isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject("select invite_quoted_price_status from tender_project_supplier where id = 'tr-round-s1'", String.class)).isEqualTo("0");
        // an ended round only loses its job; no parameter does nothing
        job.doExecute("{\"id\":\"tr-round\",\"jobKey\":\"none\",\"tenantId\":\"" + ELS_ACCOUNT + "\"}");
        job.doExecute("");
        // Neither later run reopens the ended round.
        assertThat(jdbcTemplate.queryForObject("select status from tender_eva_quoted_price_head where id = 'tr-round'", String.class)).isEqualTo("1");
    }

    @Test
    void withdrawnAuditOfABidWinningConfirmationReopensIt() {
        // The tenant is set by hand because the callback is called directly, outside any request.
        TenantContext.setTenant(ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_tender_project_bid_winning_affirm_head (id, els_account, subpackage_id, status, audit_status, affirm_type, is_deleted)"
                + " values ('tr-affirm-cb', ?, 'tr-affirm-cb-sub', '1', '1', '1', 0)", ELS_ACCOUNT);
        // The business type againBidWinningAffirm selects the confirmation flow, and the output
        // carries audit status 0 and the flow root id.
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("tr-affirm-cb");
        input.setBusinessType("againBidWinningAffirm");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("0");
        output.setProcessRootId("tr-flow");
        // After the cancel callback the head is back to status 0 and audit status 0, and stores
        // tr-flow as its flow id.
        SpringContextUtils.getBean("bidWinningAffirmAdapter", AuditOptCallBackService.class).cancelCallBack(input, output);
        assertThat(jdbcTemplate.queryForMap("select status, audit_status, flow_id from purchase_tender_project_bid_winning_affirm_head where id = 'tr-affirm-cb'"))
                .containsEntry("status", "0").containsEntry("audit_status", "0").containsEntry("flow_id", "tr-flow");
    }

    @Test
    void publishedBidWinningConfirmationMarksTheWinners() {
        TenantContext.setTenant(ELS_ACCOUNT);
        // Head in status 0 with one item affirming supplier winner; the subpackage also has
        // supplier loser, which has no item.
        jdbcTemplate.update("insert into purchase_tender_project_bid_winning_affirm_head (id, els_account, subpackage_id, status, affirm_type, is_deleted)"
                + " values ('tr-affirm', ?, 'tr-affirm-sub', '0', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_tender_project_bid_winning_affirm_item (id, els_account, head_id, subpackage_id, supplier_account, is_affirm, is_deleted)"
                + " values ('tr-affirm-item', ?, 'tr-affirm', 'tr-affirm-sub', 'winner', '1', 0)", ELS_ACCOUNT);
        supplier("tr-affirm-s1", "tr-affirm-sub", "winner");
        supplier("tr-affirm-s2", "tr-affirm-sub", "loser");

        // Only the id is set before publish; the stored head and items decide the outcome.
        BidWinningAffirmHead head = new BidWinningAffirmHead();
        head.setId("tr-affirm");
        SpringContextUtils.getBean(BidWinningAffirmHeadService.class).publish(head);

        // Publishing sets status 2 and flags is_winner 1 on the affirmed supplier alone, not on
        // loser.
        assertThat(jdbcTemplate.queryForObject("select status from purchase_tender_project_bid_winning_affirm_head where id = 'tr-affirm'", String.class)).isEqualTo("2");
        assertThat(jdbcTemplate.queryForList("select supplier_account from tender_project_supplier where subpackage_id = 'tr-affirm-sub' and is_winner = '1'", String.class))
                .containsExactly("winner");

        BidWinningAffirmHead missing = new BidWinningAffirmHead();
        missing.setId("tr-affirm-missing");
        // An id with no stored head makes publish throw with the not-found message.
        assertThatThrownBy(() -> SpringContextUtils.getBean(BidWinningAffirmHeadService.class).publish(missing))
                .hasMessageContaining("中标候选人确认信息不存在");
    }

    @Test
    void submitRouteRefusesAPublishedConfirmation() {
        // The posted body carries status 2, the status a published confirmation has in the publish
        // test; no head row is seeded for this id.
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/tender/calibration/purchaseTenderProjectBidWinningAffirmHead/submit",
                Map.of("id", "tr-published", "status", "2", "subpackageId", "tr-published-sub"), token()).getBody());
        assertThat(answer.getBooleanValue("success")).isFalse();
        assertThat(answer.getString("message")).contains("不允许重复发布");
    }

    @Test
    void sentClarificationReachesEachSupplierAndNoLongerChanges() {
        jdbcTemplate.update("insert into purchase_tender_clarification_info (id, els_account, subpackage_id, tender_project_id, title, status, is_deleted)"
                + " values ('tr-clar', ?, 'tr-clar-sub', 'tr-clar-project', 'tr clarification', '0', 0)", ELS_ACCOUNT);
        supplier("tr-clar-s1", "tr-clar-sub", "s1");
        supplier("tr-clar-s2", "tr-clar-sub", "s2");
        // One token serves the publish, edit and delete calls.
        String token = token();

        // Publishing sets status 2, total to the two suppliers and confirm_number to 0, and writes
        // one sale-side copy per supplier account, linked back by relation_id.
        JSONObject published = JSONObject.parseObject(call(HttpMethod.POST, "/tender/purchaseTenderClarificationInfo/publish?id=tr-clar", null, token).getBody());
        assertThat(published.getBooleanValue("success")).as(published.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForMap("select status, total, confirm_number from purchase_tender_clarification_info where id = 'tr-clar'"))
                .containsEntry("status", "2").containsEntry("total", 2).containsEntry("confirm_number", 0);
        assertThat(jdbcTemplate.queryForList("select els_account from sale_tender_clarification_info where relation_id = 'tr-clar'", String.class))
                .containsExactlyInAnyOrder("s1", "s2");

        // Once sent, edit and delete are both refused, and the stored title is unchanged.
        JSONObject edited = JSONObject.parseObject(call(HttpMethod.POST, "/tender/purchaseTenderClarificationInfo/edit",
                Map.of("id", "tr-clar", "title", "changed"), token).getBody());
        assertThat(edited.getBooleanValue("success")).isFalse();
        assertThat(edited.getString("message")).contains("澄清已发送");
        JSONObject deleted = JSONObject.parseObject(call(HttpMethod.GET, "/tender/purchaseTenderClarificationInfo/delete?id=tr-clar", null, token).getBody());
        assertThat(deleted.getBooleanValue("success")).isFalse();
        assertThat(jdbcTemplate.queryForObject("select title from purchase_tender_clarification_info where id = 'tr-clar'", String.class)).isEqualTo("tr clarification");
    }

    @Test
    void everyTemplateVariableSourceHasItsParseBean() {
        // Each enum constant names a bean that must exist as a PurchaseTenderDataParse; a failure
        // is labelled with that bean name.
        for (VariableLibraryDataSourceEnum source : VariableLibraryDataSourceEnum.values()) {
            assertThat(SpringContextUtils.getBean(source.getServicename(), PurchaseTenderDataParse.class)).as(source.getServicename()).isNotNull();
        }
    }

    @Test
    void archiveListCountsTheFilesOfTheProjectAndOfItsApproval() {
        // Deletes first so the test can run again on the same database.
        jdbcTemplate.update("delete from purchase_tender_project_head where id = 'tr-arc-p'");
        jdbcTemplate.update("delete from purchase_tender_project_archive_attachment_head where id = 'tr-arc'");
        jdbcTemplate.update("delete from purchase_tender_project_archive_attachment_info where id in ('tr-arc-f1', 'tr-arc-f2')");
        // The project head links project tr-arc-p to approval tr-arc-a through project_id.
        jdbcTemplate.update("insert into purchase_tender_project_head (id, els_account, project_id, is_deleted) values ('tr-arc-p', ?, 'tr-arc-a', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_tender_project_archive_attachment_head (id, els_account, tender_project_id, tender_approval_id, is_deleted)"
                + " values ('tr-arc', ?, 'tr-arc-p', 'tr-arc-a', 0)", ELS_ACCOUNT);
        // a file of the project, and one of its approval, archived under the approval's id with no project
        jdbcTemplate.update("insert into purchase_tender_project_archive_attachment_info (id, els_account, head_id, tender_project_id, is_deleted) values"
                + " ('tr-arc-f1', ?, 'tr-arc-x', 'tr-arc-p', 0), ('tr-arc-f2', ?, 'tr-arc-a', null, 0)", ELS_ACCOUNT, ELS_ACCOUNT);

        // Listing by project must count 2: f1 through its tender_project_id, although its head_id
        // tr-arc-x matches no head, and f2 through its head_id equal to the approval id.
        JSONObject list = JSONObject.parseObject(call(HttpMethod.GET, "/tender/archive/tenderProjectArchiveAttachmentHead/list?tenderProjectId=tr-arc-p",
                null, token()).getBody());
        assertThat(list.getBooleanValue("success")).as(list.toJSONString()).isTrue();
        assertThat(list.getJSONObject("result").getJSONArray("records").getJSONObject(0).getIntValue("fileCount")).isEqualTo(2);
    }

    @Test
    void archivedFilesAreGroupedByTheStageOfTheirBusinessType() {
        // A known prefix maps to its stage and sort, with project approval sorting 1. An unknown
        // type gets the other-stage label and sorts after the archive prefix.
        assertThat(TenderProjectArchiveAttachmentEnum.getAttachmentStatusStage(TenderProjectArchiveAttachmentEnum.CLARIFY_PREFIX.getValue())).isEqualTo("澄清");
        assertThat(TenderProjectArchiveAttachmentEnum.getAttachmentStatusSort(TenderProjectArchiveAttachmentEnum.PROJECT_APPROVAL_PREFIX.getValue())).isEqualTo(1);
        assertThat(TenderProjectArchiveAttachmentEnum.getAttachmentStatusSort("unknown"))
                .isGreaterThan(TenderProjectArchiveAttachmentEnum.getAttachmentStatusSort(TenderProjectArchiveAttachmentEnum.ARCHIVE_ATTACHMENT_PREFIX.getValue()));
        assertThat(TenderProjectArchiveAttachmentEnum.getAttachmentStatusStage("unknown")).isEqualTo("其他");
    }
}
