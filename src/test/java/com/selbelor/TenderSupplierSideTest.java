/*
 * Tests tender pages shared with suppliers through real HTTP calls and service beans. Requests go
 * through send, which adds the login token and, when given, the xNodeId header. The tender
 * documents tests show that this header value changes which set of files a query reads. The list
 * test finds its routes in Spring MVC's handler mappings rather than a fixed list, so new list
 * endpoints in the covered packages are called automatically. The bid-letter test instead sets
 * check type, process type and step through TenderFlagInjectionContext and calls the service
 * directly.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterService;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.sale.vo.TenderProjectSignUpVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUpExamine;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The tender supplier side and shared tender pages: the list routes of the area, the files of the
 * tender documents with the check type the tender interceptor takes from the request, the bid
 * letters of a step, and the audit callback of the bid winning service fees.
 */
class TenderSupplierSideTest extends SrmTestSupport {

    /**
     * The qualifier selects the handler mapping by bean name, so the injection does not depend on
     * how many RequestMappingHandlerMapping beans exist.
     */
    @Autowired
    @Qualifier("requestMappingHandlerMapping")
    private RequestMappingHandlerMapping mapping;

    /**
     * Lists of the area that answer only for the subpackage or tender given in the call (see ControllerRoutesTest).
     */
    private static final Set<String> FOR_A_GIVEN_TENDER = Set.of("/tender/purchaseTenderMentoringHead/list",
            "/tender/sale/tenderEvaQuotedPriceHead/list", "/tender/saleTenderClarificationInfo/list");

    /**
     * Tests here set the tender flags and the tenant through static calls, so both are reset after
     * each one.
     */
    @AfterEach
    void clear() {
        TenderFlagInjectionContext.clear();
        TenantContext.clear();
    }

    /**
     * Every call fetches a token and sends JSON. nodeId is optional and becomes the xNodeId header
     * only when it is not null.
     */
    private JSONObject send(HttpMethod method, String url, Object body, String nodeId) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("X-Access-Token", token());
        if (nodeId != null) {
            headers.set("xNodeId", nodeId);
        }
        return JSONObject.parseObject(rest.exchange(url, method, new HttpEntity<>(body, headers), String.class).getBody());
    }

    @Test
    void everyListRouteOfTheAreaAnswers() {
        List<String> failed = new ArrayList<>();
        int called = 0;
        // Every handler method is considered. Kept are those whose class lies under the sale,
        // supplier, clarification, attachment or common packages of the tender module and that
        // accept GET, either by naming it or by having no method condition.
        for (Map.Entry<RequestMappingInfo, HandlerMethod> entry : mapping.getHandlerMethods().entrySet()) {
            String type = entry.getValue().getBeanType().getName();
            if (!type.matches("com\\.selbelor\\.modules\\.tender\\.(sale|supplier|clarification|attachment|common)\\..*")
                    || !(entry.getKey().getMethodsCondition().getMethods().isEmpty()
                    || entry.getKey().getMethodsCondition().getMethods().contains(RequestMethod.GET))) {
                continue;
            }
            // A handler can map several patterns. Each one ending in /list is called for a first
            // page of five, except the lists that need a specific tender.
            for (String path : entry.getKey().getPatternValues()) {
                if (path.endsWith("/list") && !FOR_A_GIVEN_TENDER.contains(path)) {
                    called++;
                    JSONObject answer = send(HttpMethod.GET, path + "?pageNo=1&pageSize=5", null, "1_0");
                    // Failures are collected together with the response instead of asserted at
                    // once, so one run reports every failing route.
                    if (answer == null || !answer.getBooleanValue("success")) {
                        failed.add(path + " -> " + answer);
                    }
                }
            }
        }
        // At least two calls must have been made; without this, a filter that matched nothing
        // would leave failed empty and pass.
        assertThat(called).isGreaterThanOrEqualTo(2);
        assertThat(failed).isEmpty();
    }

    /**
     * Builds the JSON body for the add and edit calls. It holds a head for the subpackage under
     * project tcProject with the given check type, and one file entry per name with fileType 1 and
     * a path under /tender/.
     */
    private Map<String, Object> documents(String subpackageId, String checkType, String... fileNames) {
        Map<String, Object> head = new HashMap<>();
        head.put("subpackageId", subpackageId);
        head.put("tenderProjectId", "tcProject");
        head.put("checkType", checkType);
        List<Map<String, Object>> files = new ArrayList<>();
        for (String fileName : fileNames) {
            Map<String, Object> file = new HashMap<>();
            file.put("fileName", fileName);
            file.put("fileType", "1");
            file.put("filePath", "/tender/" + fileName);
            files.add(file);
        }
        head.put("purchaseTenderProjectAttachmentInfoList", files);
        return head;
    }

    @Test
    void tenderDocumentFilesAreReadUnderTheCheckTypeOfTheRequest() {
        // Clears earlier heads of this subpackage so the query reads the head made here.
        jdbcTemplate.update("delete from purchase_tender_project_attachment_head where subpackage_id = 'tcSub1'");
        JSONObject added = send(HttpMethod.POST, "/tender/tenderProjectAttachmentInfo/addAttachmentInfo",
                documents("tcSub1", "1", "tender.pdf", "annex.pdf"), "1_0");
        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();

        // Read under the same xNodeId value used for the save. The files come back linked to the
        // head through headId and carry the head's subpackageId.
        JSONObject postTrial = send(HttpMethod.GET, "/tender/tenderProjectAttachmentInfo/queryAttachmentInfo?subpackageId=tcSub1", null, "1_0");
        assertThat(postTrial.getBooleanValue("success")).as(postTrial.toJSONString()).isTrue();
        JSONObject view = postTrial.getJSONObject("result");
        JSONArray files = view.getJSONArray("purchaseTenderProjectAttachmentInfoList");
        assertThat(files).hasSize(2);
        assertThat(files.getJSONObject(0).getString("headId")).isEqualTo(view.getString("id"));
        assertThat(files.getJSONObject(0).getString("subpackageId")).isEqualTo("tcSub1");

        // the pre-qualification documents of the subpackage are another head: none yet
        JSONObject preTrial = send(HttpMethod.GET, "/tender/tenderProjectAttachmentInfo/queryAttachmentInfo?subpackageId=tcSub1", null, "0_0");
        // The call still succeeds with a result object; only its file list is empty.
        assertThat(preTrial.getJSONObject("result").getJSONArray("purchaseTenderProjectAttachmentInfoList")).isEmpty();
    }

    @Test
    void editingTheDocumentsReplacesTheirFiles() {
        jdbcTemplate.update("delete from purchase_tender_project_attachment_head where subpackage_id = 'tcSub2'");
        send(HttpMethod.POST, "/tender/tenderProjectAttachmentInfo/addAttachmentInfo", documents("tcSub2", "1", "old.pdf"), "1_0");
        // queryForObject needs exactly one head for tcSub2, which the earlier delete and the
        // single add provide.
        String headId = jdbcTemplate.queryForObject("select id from purchase_tender_project_attachment_head where subpackage_id = 'tcSub2'", String.class);

        Map<String, Object> edited = documents("tcSub2", "1", "new1.pdf", "new2.pdf");
        // Passing the existing id turns this into an edit of that head with a new file list.
        edited.put("id", headId);
        JSONObject answer = send(HttpMethod.POST, "/tender/tenderProjectAttachmentInfo/editAttachmentInfo", edited, "1_0");

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // Only rows with is_deleted 0 count, ordered by name, so the old file must no longer be
        // live and both new ones must be.
        assertThat(jdbcTemplate.queryForList("select file_name from purchase_tender_project_attachment_info where head_id = ? and is_deleted = 0 order by file_name",
                String.class, headId)).containsExactly("new1.pdf", "new2.pdf");
    }

    @Test
    void bidLettersOfAStepAndWithStagedPricesOfEveryStep() {
        jdbcTemplate.update("delete from purchase_tender_bid_letter where subpackage_id = 'tcSub3'");
        // Two letters that differ only in current step, 1 and 2, both with check type 1 and
        // process type 1.
        for (String step : new String[]{"1", "2"}) {
            jdbcTemplate.update("insert into purchase_tender_bid_letter (id, els_account, subpackage_id, check_type, process_type, current_step, name, is_deleted) "
                    + "values (?, ?, 'tcSub3', '1', '1', ?, ?, 0)", "tcLetter" + step, ELS_ACCOUNT, step, "letter " + step);
        }
        TenantContext.setTenant(ELS_ACCOUNT);
        // The flags normally come from the request; here they are set directly, so the service
        // reads check type 1, process type 1 and step 2.
        TenderFlagInjectionContext.setTenderCheckType("1");
        TenderFlagInjectionContext.setTenderProcessType("1");
        TenderFlagInjectionContext.setTenderCurrentStep("2");
        PurchaseTenderBidLetterService service = SpringContextUtils.getBean(PurchaseTenderBidLetterService.class);

        // The single-argument query keeps only the current step, so only letter 2; the overload
        // with true returns the letters of both steps.
        assertThat(service.queryPurchaseTenderBidLetter("tcSub3")).extracting(PurchaseTenderBidLetter::getName).containsExactly("letter 2");
        assertThat(service.queryPurchaseTenderBidLetter("tcSub3", true)).hasSize(2);

        // another check type reads none of them
        TenderFlagInjectionContext.setTenderCheckType("0");
        assertThat(service.queryPurchaseTenderBidLetter("tcSub3")).isEmpty();
    }

    @Test
    void copiedSignUpsTakeTheirReviewsToTheNewSubpackage() {
        // The sign-up and its review rows are both cleared so queryForObject below finds exactly
        // one review.
        jdbcTemplate.update("delete from tender_project_sign_up where id = 'tC-signup-copy'");
        jdbcTemplate.update("delete from tender_project_sign_up_examine where head_id = 'tC-signup-copy'");
        TenantContext.setTenant(ELS_ACCOUNT);
        // The review starts under the old subpackage. Saving it through the sign-up is expected to
        // rewrite it to the sign-up's subpackage and tie it to the sign-up through head_id.
        TenderProjectSignUpExamine review = new TenderProjectSignUpExamine();
        review.setSubpackageId("tC-old-sub");
        TenderProjectSignUpVO signUp = new TenderProjectSignUpVO();
        signUp.setId("tC-signup-copy");
        signUp.setSubpackageId("tC-new-sub");
        signUp.setTenderProjectSignUpRejectList(new ArrayList<>(List.of(review)));
        SpringContextUtils.getBean(TenderProjectSignUpService.class).dataVoSaveBatch(List.of(signUp));
        assertThat(jdbcTemplate.queryForObject("select subpackage_id from tender_project_sign_up_examine where head_id = 'tC-signup-copy'", String.class))
                .isEqualTo("tC-new-sub");
    }

    @Test
    void withdrawnServiceFeeAuditWritesItsStatusAndFlow() {
        jdbcTemplate.update("delete from purchase_tender_bid_winning_service_fee_head where id = 'tcFee1'");
        // The fee starts with status 2 and audit_status 2.
        jdbcTemplate.update("insert into purchase_tender_bid_winning_service_fee_head (id, els_account, status, audit_status, is_deleted) values ('tcFee1', ?, '2', '2', 0)",
                ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditOptCallBackService callback = SpringContextUtils.getBean("tenderBidWinningServiceFeeHeadAdapter", AuditOptCallBackService.class);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("tcFee1");
        // The callback gets the business id both directly and inside the params JSON.
        input.setParams("{\"id\":\"tcFee1\"}");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        // The output carries the audit status and process root id that the cancel callback is
        // expected to write into audit_status and flow_id.
        output.setAuditStatus("0");
        output.setProcessRootId("tcFlow1");

        callback.cancelCallBack(input, output);

        Map<String, Object> row = jdbcTemplate.queryForMap("select status, audit_status, flow_id from purchase_tender_bid_winning_service_fee_head where id = 'tcFee1'");
        assertThat(row.get("audit_status")).isEqualTo("0");
        assertThat(row.get("flow_id")).isEqualTo("tcFlow1");
        // a fee whose audit was not running keeps its payment status
        assertThat(row.get("status")).isEqualTo("2");
        // Separately checks that the refund export service bean is registered under this name.
        assertThat(SpringContextUtils.getApplicationContext().containsBean("purchaseTenderProjectRefundExcelExportServiceImpl")).isTrue();
    }
}
