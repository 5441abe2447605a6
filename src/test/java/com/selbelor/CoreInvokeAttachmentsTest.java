/*
 * Checks the attachment flows of the core's base RPC service against a live database. Each test
 * seeds rows with jdbcTemplate, then either calls an HTTP endpoint with the shared token or
 * invokes InvokeBaseRpcService directly, and reads the outcome back from tables or returned DTOs.
 * TenantContext decides whose rows a call reads or writes. The send tests therefore set it to the
 * sending account before a send and to the receiving account before reading the other side.
 * clearContext resets the tenant and the login user after every test, and ids carry a nanoTime
 * suffix so each run writes fresh rows instead of deleting old ones.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.StorageFileInfoDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The attachments and files of a document through the core's InvokeBaseRpcService: the detail page of
 * a document, the files a published document sends to the other side, the attachment demands of both
 * sides and the stored files.
 */
class CoreInvokeAttachmentsTest extends SrmTestSupport {

    /**
     * The counterpart account: the supplier that published purchase documents go to and that sends
     * its own sale files back to ELS_ACCOUNT.
     */
    private static final String SUPPLIER = "334001";

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Tests set the tenant and the login user through TenantContext and LoginUserContext, so
     * clearing both after each test keeps one test's account from carrying into the next.
     */
    @AfterEach
    void clearContext() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    private static String id(String prefix) {
        // For example, "ci34aConfirm" becomes "ci34aConfirm" followed by the current nanoTime
        // digits, so each call normally yields an id not used before.
        return prefix + System.nanoTime();
    }

    private JSONObject send(HttpMethod method, String url, Object body) {
        // Wraps the inherited call with the default token() and parses the body into a JSONObject
        // for the success and result checks.
        return JSONObject.parseObject(call(method, url, body, token()).getBody());
    }

    private void saleAttachment(String id, String elsAccount, String headId, String uploadElsAccount) {
        // Seeds an unsent attachment (send_status '0') whose file name is its id plus ".pdf". The
        // tests assert on that derived name, and uploadElsAccount decides whether the file counts
        // as the supplier's own when it sends.
        jdbcTemplate.update("insert into sale_attachment (id, els_account, head_id, file_name, upload_els_account, send_status, create_time, is_deleted)"
                + " values (?, ?, ?, ?, ?, '0', now(), 0)", id, elsAccount, headId, id + ".pdf", uploadElsAccount);
    }

    @Test
    void theDetailOfAReconciliationConfirmationListsItsAttachments() {
        String confirmationId = id("ci34aConfirm");
        jdbcTemplate.update("insert into sale_reconciliation_confirmation (id, els_account, to_els_account, is_deleted) values (?, ?, ?, 0)",
                confirmationId, ELS_ACCOUNT, SUPPLIER);
        // The attachment id is the confirmation id plus "A", so its file name is confirmationId +
        // "A.pdf", which the last assertion expects.
        saleAttachment(confirmationId + "A", ELS_ACCOUNT, confirmationId, ELS_ACCOUNT);

        JSONObject body = send(HttpMethod.GET, "/reconciliation/saleReconciliationConfirmation/queryById?id=" + confirmationId, null);

        // The whole body is the assertion description, so a failing call shows the server's
        // message.
        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
        JSONArray attachments = body.getJSONObject("result").getJSONArray("attachments");
        assertThat(attachments).hasSize(1);
        assertThat(attachments.getJSONObject(0).getString("fileName")).isEqualTo(confirmationId + "A.pdf");
    }

    @Test
    void publishingAQualityCheckSendsItsFilesToTheSupplier() {
        String headId = id("ci34aCheck");
        jdbcTemplate.update("insert into purchase_quality_check_head (id, els_account, to_els_account, check_number, source_type, is_publish_audit, is_deleted)"
                + " values (?, ?, ?, ?, '1', '0', 0)", headId, ELS_ACCOUNT, SUPPLIER, headId);
        // The purchase attachment starts unsent; publishing must copy it to the supplier and flip
        // its own send_status.
        jdbcTemplate.update("insert into purchase_attachment (id, els_account, head_id, file_name, upload_els_account, send_status, is_deleted)"
                + " values (?, ?, ?, 'report.pdf', ?, '0', 0)", headId + "A", ELS_ACCOUNT, headId, ELS_ACCOUNT);
        // The publish body names both sides and asks for the result to be synced to the supplier.
        // Its item list is empty, so only the head and its attachment are carried over.
        Map<String, Object> check = new HashMap<>();
        check.put("id", headId);
        check.put("elsAccount", ELS_ACCOUNT);
        check.put("busAccount", ELS_ACCOUNT);
        check.put("toElsAccount", SUPPLIER);
        check.put("checkNumber", headId);
        check.put("resultSyncSupplier", "1");
        check.put("purchaseQualityCheckItemList", List.of());

        JSONObject body = send(HttpMethod.POST, "/quality/purchaseQualityCheckHead/publish", check);

        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
        // The supplier's head copy is found by relation_id equal to the purchase head id. Its
        // attachment copy belongs to SUPPLIER, points back to the purchase attachment through
        // relation_id, keeps the file name, and the original is then marked sent with '1'.
        String saleHeadId = jdbcTemplate.queryForObject("select id from sale_quality_check_head where relation_id = ?", String.class, headId);
        assertThat(jdbcTemplate.queryForMap("select els_account, relation_id, file_name from sale_attachment where head_id = ?", saleHeadId))
                .containsEntry("els_account", SUPPLIER).containsEntry("relation_id", headId + "A").containsEntry("file_name", "report.pdf");
        assertThat(jdbcTemplate.queryForObject("select send_status from purchase_attachment where id = ?", String.class, headId + "A")).isEqualTo("1");
    }

    @Test
    void theSupplierSendsOnlyItsOwnUnsentFilesToThePurchaser() {
        String saleHeadId = id("ci34aSale");
        String purchaseHeadId = saleHeadId + "P";
        // Two files on one sale head: "Own" was uploaded by the supplier and "Copy" by the
        // purchaser, so only "Own" may cross to the purchaser.
        saleAttachment(saleHeadId + "Own", SUPPLIER, saleHeadId, SUPPLIER);
        saleAttachment(saleHeadId + "Copy", SUPPLIER, saleHeadId, ELS_ACCOUNT);
        AttachmentSendDTO sendDTO = new AttachmentSendDTO();
        sendDTO.setHeadId(saleHeadId);
        sendDTO.setElsAccount(SUPPLIER);
        sendDTO.setToSend(Map.of(purchaseHeadId, ELS_ACCOUNT));
        TenantContext.setTenant(SUPPLIER);

        // Sending twice checks that a file already sent is not delivered again; exactly one
        // received row is expected.
        invokeBaseRpcService.sendSaleFile(sendDTO);
        invokeBaseRpcService.sendSaleFile(sendDTO);

        TenantContext.setTenant(ELS_ACCOUNT);
        // The received rows are read as the purchaser tenant, and the copy is re-owned to
        // ELS_ACCOUNT.
        List<PurchaseAttachmentDTO> received = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseHeadId);
        assertThat(received).extracting(PurchaseAttachmentDTO::getRelationId).containsExactly(saleHeadId + "Own");
        assertThat(received.get(0).getElsAccount()).isEqualTo(ELS_ACCOUNT);
    }

    @Test
    void filesSentToNoOtherSideStayUnsentForTheNextSend() {
        String saleHeadId = id("ci34aLater");
        String purchaseHeadId = saleHeadId + "P";
        saleAttachment(saleHeadId + "Own", SUPPLIER, saleHeadId, SUPPLIER);
        AttachmentSendDTO saleSend = new AttachmentSendDTO();
        saleSend.setHeadId(saleHeadId);
        saleSend.setElsAccount(SUPPLIER);
        TenantContext.setTenant(SUPPLIER);

        // The first send has no toSend targets. The file must stay unsent, so the second send,
        // which has a target, still delivers it.
        invokeBaseRpcService.sendSaleFile(saleSend);
        saleSend.setToSend(Map.of(purchaseHeadId, ELS_ACCOUNT));
        invokeBaseRpcService.sendSaleFile(saleSend);

        TenantContext.setTenant(ELS_ACCOUNT);
        assertThat(invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseHeadId))
                .extracting(PurchaseAttachmentDTO::getRelationId).containsExactly(saleHeadId + "Own");

        // The same rule is checked for the purchase side with sendPurchaseFile: a target-less send
        // first, then a send to supplierHeadId.
        String headId = id("ci34aLaterPurchase");
        String supplierHeadId = headId + "S";
        jdbcTemplate.update("insert into purchase_attachment (id, els_account, head_id, file_name, upload_els_account, send_status, is_deleted)"
                + " values (?, ?, ?, 'plan.pdf', ?, '0', 0)", headId + "A", ELS_ACCOUNT, headId, ELS_ACCOUNT);
        AttachmentSendDTO purchaseSend = new AttachmentSendDTO();
        purchaseSend.setHeadId(headId);
        purchaseSend.setElsAccount(ELS_ACCOUNT);

        invokeBaseRpcService.sendPurchaseFile(purchaseSend, false);
        purchaseSend.setToSend(Map.of(supplierHeadId, SUPPLIER));
        invokeBaseRpcService.sendPurchaseFile(purchaseSend, false);

        TenantContext.setTenant(SUPPLIER);
        assertThat(invokeBaseRpcService.selectSaleAttachmentByMainId(supplierHeadId))
                .extracting(SaleAttachmentDTO::getRelationId).containsExactly(headId + "A");
    }

    @Test
    void attachmentDemandsSentToASupplierAreStoredOnBothSides() {
        String headId = id("ci34aDemand");
        String saleHeadId = headId + "S";
        // A login user for ELS_ACCOUNT and SUB_ACCOUNT and the tenant are set before the send;
        // clearContext removes both afterwards.
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseAttachmentDemandDTO demand = new PurchaseAttachmentDemandDTO();
        demand.setFileType("licence");

        // The map ties each supplier to the head id its copy is stored under, here SUPPLIER to
        // headId + "S", and "enquiry" becomes the business type on the sale side.
        invokeBaseRpcService.sendPurchaseAttachmentDemandDemand(List.of(demand), headId, "enquiry", Map.of(SUPPLIER, saleHeadId));

        List<PurchaseAttachmentDemandDTO> purchaseSide = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId);
        assertThat(purchaseSide).extracting(PurchaseAttachmentDemandDTO::getFileType).containsExactly("licence");
        // a demand without the required flag is not required
        assertThat(purchaseSide.get(0).getRequired()).isEqualTo("0");
        TenantContext.setTenant(SUPPLIER);
        List<SaleAttachmentDemandDTO> saleSide = invokeBaseRpcService.selectSaleAttachmentDemandByMainId(saleHeadId);
        assertThat(saleSide).extracting(SaleAttachmentDemandDTO::getElsAccount, SaleAttachmentDemandDTO::getBusinessType)
                .containsExactly(tuple(SUPPLIER, "enquiry"));
        // A head with no demands yields an empty list, not null.
        assertThat(invokeBaseRpcService.selectSaleAttachmentDemandByMainId(id("ci34aUnknown"))).isEmpty();
    }

    @Test
    void aStoredFileKeepsItsPathAndIsDownloadedFromTheStorage() {
        // The path embeds the account and a fresh id, so each run stores the file at a new place.
        String path = "/files/" + ELS_ACCOUNT + "/" + id("ci34a") + "/note.txt";
        TenantContext.setTenant(ELS_ACCOUNT);

        StorageFileInfoDTO fileInfo = invokeBaseRpcService.storeFile(new ByteArrayInputStream("note".getBytes(StandardCharsets.UTF_8)),
                "note.txt", "note.txt", path, "local");

        assertThat(fileInfo.getPath()).isEqualTo(path);
        assertThat(fileInfo.getSaveType()).isEqualTo("local");
        // For save type "local" the real path ends with "/opt/upFiles" followed by the stored
        // path; whatever comes before that is not asserted.
        assertThat(invokeBaseRpcService.getRealPath(path, "local", false)).endsWith("/opt/upFiles" + path);
    }
}
