/*
 * Checks the document-linked records of the core: integrated documents and their business data,
 * initial tables that keep a document's data as JSON, and status logs. Every test runs with
 * ELS_ACCOUNT as tenant, set before and cleared after each test, and uses nanoTime-suffixed ids so
 * runs do not share rows. Two tests go through the deduct cost and enquiry endpoints and inspect
 * the tables behind them. The rest call InvokeBaseRpcService directly and read back through the
 * same service or plain SQL.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The integrated documents, initial tables and status logs of a document through the core's
 * InvokeBaseRpcService.
 */
class CoreInvokeDocumentsTest extends SrmTestSupport {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @BeforeEach
    void asSeedTenant() {
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    private static String id(String prefix) {
        return prefix + System.nanoTime();
    }

    private JSONObject send(HttpMethod method, String url, Object body) {
        return JSONObject.parseObject(call(method, url, body, token()).getBody());
    }

    private static ElsInitialTableDTO initialTable(String relationId, String businessType, String json) {
        // Builds the DTO with only the relation id, business type and JSON set; every other field
        // is left unset.
        ElsInitialTableDTO table = new ElsInitialTableDTO();
        table.setRelationId(relationId);
        table.setBusinessType(businessType);
        table.setBusinessInfoJson(json);
        return table;
    }

    @Test
    void savingADeductCostStoresItsIntegratedDocument() {
        Map<String, Object> deductCost = new HashMap<>();
        deductCost.put("deductNumber", id("CI34A"));
        deductCost.put("toElsAccount", "334001");
        deductCost.put("taxAmount", 113);
        deductCost.put("taxRate", 13);

        JSONObject body = send(HttpMethod.POST, "/finance/purchaseDeductCost/add", deductCost);

        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
        JSONObject saved = body.getJSONObject("result");
        // The saved deduct cost returns both its own id and a documentId; the integrated_document
        // row with that id must point back through deduct_cost_id.
        assertThat(jdbcTemplate.queryForObject("select deduct_cost_id from integrated_document where id = ?", String.class, saved.getString("documentId")))
                .isEqualTo(saved.getString("id"));
    }

    @Test
    void theNetAmountOfADeductCostFollowsItsItemTotal() {
        Map<String, Object> deductCost = new HashMap<>();
        deductCost.put("deductNumber", id("CI34N"));
        deductCost.put("toElsAccount", "334001");
        deductCost.put("taxRate", 13);
        // The single item carries 113 and the head has tax rate 13. The asserted net of 100 equals
        // 113 divided by 1.13.
        deductCost.put("deductCostItemList", List.of(Map.of("taxAmount", 113)));

        JSONObject body = send(HttpMethod.POST, "/finance/purchaseDeductCost/add", deductCost);

        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select net_amount from purchase_deduct_cost where id = ?", BigDecimal.class,
                body.getJSONObject("result").getString("id"))).isEqualByComparingTo("100");
    }

    @Test
    void theEnquiryDetailShowsTheItemsItWasPublishedWith() {
        String headId = id("ci34aEnquiry");
        jdbcTemplate.update("insert into purchase_enquiry_head (id, els_account, enquiry_number, enquiry_status, is_deleted) values (?, ?, ?, '0', 0)",
                headId, ELS_ACCOUNT, headId);
        // Stores the enquiry's items as JSON under business type "enquiry"; the detail page must
        // return them in initItemList.
        invokeBaseRpcService.addElsInitialTable(initialTable(headId, "enquiry", "[{\"materialNumber\":\"M-34A\"}]"));

        JSONObject body = send(HttpMethod.GET, "/enquiry/purchaseEnquiryHead/queryById?id=" + headId, null);

        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
        assertThat(body.getJSONObject("result").getJSONArray("initItemList").getJSONObject(0).getString("materialNumber")).isEqualTo("M-34A");
    }

    @Test
    void theInitialTableOfABusinessTypeIsReadAndAnUnknownRelationHasNone() {
        String relationId = id("ci34aInit");
        // Two initial tables share one relation id but differ in business type, so the
        // two-argument lookup picks one by type.
        invokeBaseRpcService.batchAddElsInitialTable(List.of(initialTable(relationId, "itemLp", "[\"item\"]"),
                initialTable(relationId, "confirmLP", "[\"confirm\"]")));

        assertThat(invokeBaseRpcService.selectElsInitialTableOne(relationId, "confirmLP").getBusinessInfoJson()).isEqualTo("[\"confirm\"]");
        assertThat(invokeBaseRpcService.getInitTableListByRelationId(relationId)).hasSize(2);
        // Page 1 with size 1: the total still counts both rows while the records hold only one.
        Page<ElsInitialTableDTO> page = invokeBaseRpcService.getInitTablePageByRelationId(relationId, 1, 1);
        assertThat(page.getTotal()).isEqualTo(2);
        assertThat(page.getRecords()).hasSize(1);
        // The one-argument lookup returns null, not an empty DTO, for a relation that has no
        // table.
        assertThat(invokeBaseRpcService.selectElsInitialTableOne(id("ci34aUnknown"))).isNull();
    }

    @Test
    void statusLogsOfADocumentAreListedOldestFirst() {
        String businessId = id("ci34aStatus");
        // A status '0' row is seeded with an early status_date, so the entry added next sorts
        // after it.
        jdbcTemplate.update("insert into els_status_log (id, els_account, business_type, business_id, business_status, status_date, is_deleted)"
                + " values (?, ?, 'reconciliation', ?, '0', '2020-01-01 00:00:00', 0)", businessId, ELS_ACCOUNT, businessId);

        invokeBaseRpcService.addStatusLog(businessId, "1", "reconciliation", "publish");

        // Oldest first gives "0" then "1", and the added entry keeps its operation "publish".
        assertThat(invokeBaseRpcService.listStatusLog(businessId)).extracting(ElsStatusLogDTO::getBusinessStatus).containsExactly("0", "1");
        assertThat(invokeBaseRpcService.listStatusLog(businessId).get(1).getBusinessOperation()).isEqualTo("publish");
        assertThat(invokeBaseRpcService.listStatusLog(id("ci34aUnknown"))).isEmpty();
    }

    @Test
    void aLaterDocumentIsLinkedToTheIntegratedDocumentAndUnlinked() {
        String documentId = id("ci34aDocument");
        IntegratedDocumentDTO document = new IntegratedDocumentDTO();
        document.setId(documentId);
        document.setDeductCostId(documentId + "D");
        invokeBaseRpcService.saveIntegratedDocument(document);

        // Links the invoice into the document found by documentId in the invoiceId field. The
        // invoice follows the deduct cost, so invoice_id is set and the links JSON gains an entry
        // from the deduct cost id to the invoice id.
        invokeBaseRpcService.updateIntegratedDocumentMain("invoiceId", documentId, documentId + "D", documentId + "I");

        Map<String, Object> linked = jdbcTemplate.queryForMap("select invoice_id, links from integrated_document where id = ?", documentId);
        assertThat(linked.get("invoice_id")).isEqualTo(documentId + "I");
        assertThat(JSONObject.parseArray((String) linked.get("links")).getJSONObject(0))
                .containsEntry("from", documentId + "D").containsEntry("to", documentId + "I");
        // The link also records business data of type "invoice" for the invoice id under the
        // integrated document.
        assertThat(jdbcTemplate.queryForObject("select business_type from integrated_business_data where integrated_id = ? and business_id = ?",
                String.class, documentId, documentId + "I")).isEqualTo("invoice");

        // Unlinking empties the field again. The second call targets an unknown document and must
        // neither throw nor touch the real one.
        invokeBaseRpcService.delIntegratedDocumentMain("invoiceId", documentId, documentId + "D", documentId + "I");
        // an unknown integrated document is left alone
        invokeBaseRpcService.delIntegratedDocumentMain("invoiceId", id("ci34aUnknown"), documentId + "D", documentId + "I");

        // isEmpty on a String fails for null, so invoice_id is expected to be an empty string
        // after the unlink.
        assertThat(jdbcTemplate.queryForObject("select invoice_id from integrated_document where id = ?", String.class, documentId)).isEmpty();
    }

    @Test
    void integratedDataOfADocumentIsSavedOnceUpdatedAndDeleted() {
        String businessId = id("ci34aData");
        IntegratedBusinessDataDTO data = new IntegratedBusinessDataDTO();
        data.setBusinessId(businessId);
        data.setBusinessType("enquiry");
        data.setIntegratedId(businessId + "D");
        invokeBaseRpcService.saveIntegratedData(data);

        data.setBusinessDataType("head");
        data.setDataJson("{\"elsAccount\":\"" + ELS_ACCOUNT + "\",\"updateBy\":\"admin\",\"enquiryNumber\":\"E1\"}");
        // The update fills in the data type and the JSON for the same business id.
        invokeBaseRpcService.updateIntegratedData(data);

        String select = "select concat(business_data_type, ':', used) from integrated_business_data where business_id = ? and is_deleted = 0";
        // Counts only rows not deleted. A single "head:0" shows the update changed the saved row
        // rather than adding a second one.
        assertThat(jdbcTemplate.queryForList(select, String.class, businessId)).containsExactly("head:0");

        // Deletes by business id and data type "head", with the middle argument null; no undeleted
        // row may remain.
        invokeBaseRpcService.deleteIntegratedData(businessId, null, "head");

        assertThat(jdbcTemplate.queryForList(select, String.class, businessId)).isEmpty();
    }
}
