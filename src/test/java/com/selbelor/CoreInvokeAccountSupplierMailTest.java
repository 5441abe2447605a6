package com.selbelor;

import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.api.dto.EmailSendRebuildDto;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.ImAccountRpcService;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;
import com.selbelor.modules.logic.rpc.service.SupplierContactsInfoRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.EmailRpcPersistence;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The core's same-process account, supplier and mail services: a supplier's message and the notice
 * of a published 8D report reach the supplier's contacts, a tender publication names the tenant's
 * company, a resent mail updates its record; then the rules they rest on (purchase and sale sides of
 * the supplier master data, the receivers of a message, an unknown account id).
 */
class CoreInvokeAccountSupplierMailTest extends SrmTestSupport {

    private static final String FUNCTION = "quality";

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private CoreInvokeSupplierRpcService coreInvokeSupplierRpcService;

    @Autowired
    private EmailRpcPersistence emailRpcPersistence;

    @Autowired
    private ImAccountRpcService imAccountRpcService;

    @Autowired
    private AccountRpcService accountRpcService;

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void aPublishedReconciliationLetterReachesTheSuppliersContact() throws Exception {
        String supplier = "34c" + System.nanoTime();
        String contact = supplierContact(supplier, "c1", FUNCTION);
        messageConfig("reconciliationLetter", "publish", "对账函 ${reconciliationLetterNumber}");
        String id = supplier + "L";
        jdbcTemplate.update("insert into purchase_current_reconciliation_letter (id, els_account, to_els_account, reconciliation_letter_number, status, is_deleted)"
                + " values (?, ?, ?, ?, '1', 0)", id, ELS_ACCOUNT, supplier, "RL-" + id);

        ResponseEntity<String> answer = call(HttpMethod.POST, "/letter/purchaseCurrentReconciliationLetter/punish",
                Map.of("id", id, "elsAccount", ELS_ACCOUNT, "toElsAccount", supplier, "status", "1", "reconciliationLetterNumber", "RL-" + id), token());

        assertThat(answer.getBody()).contains("\"success\":true");
        assertThat(awaitMessage(contact, "reconciliationLetter")).containsEntry("msg_content", "对账函 RL-" + id);
    }

    @Test
    void publishingAnEightDReportNotifiesTheSuppliersContact() throws Exception {
        String supplier = "34c" + System.nanoTime();
        String contact = supplierContact(supplier, "c1", FUNCTION);
        messageConfig("eightDisciplines", "publish", "8D ${eightDisciplinesNumber}");
        String id = supplier + "8D";
        jdbcTemplate.update("insert into purchase_eight_disciplines_zero (id, els_account, to_els_account, eight_disciplines_number, eight_disciplines_status, is_deleted)"
                + " values (?, ?, ?, ?, 'D0', 0)", id, ELS_ACCOUNT, supplier, "8D-" + id);

        ResponseEntity<String> answer = call(HttpMethod.POST, "/eightReport/purchaseEightDisciplines/publis",
                Map.of("id", id, "elsAccount", ELS_ACCOUNT, "toElsAccount", supplier, "relationId", id + "S", "eightDisciplinesNumber", "8D-" + id,
                        "eightDisciplinesStatus", "D0", "eightDisciplinesTeamList", List.of()), token());

        assertThat(answer.getBody()).contains("\"success\":true");
        // the message names the document only: its data comes from the D0 business data bean
        assertThat(awaitMessage(contact, "eightDisciplines")).containsEntry("msg_content", "8D 8D-" + id);
    }

    @Test
    void publishedTenderProjectTakesTheTenantsCompanyName() {
        String id = "34cT" + System.nanoTime();
        jdbcTemplate.update("insert into purchase_tender_project_head (id, els_account, tender_project_name, tender_project_type, project_budget, purchase_org_type,"
                + " purchase_executor_account, purchase_executor_sub_account, els_realname, is_audit, is_deleted) values (?, ?, ?, '1', 100, '0', ?, ?, '管理员', '0', 0)",
                id, ELS_ACCOUNT, "项目" + id, ELS_ACCOUNT, SUB_ACCOUNT);
        jdbcTemplate.update("insert into purchase_tender_subpackage_info (id, els_account, head_id, subpackage_name, tender_type, check_type, process_type, status, is_deleted)"
                + " values (?, ?, ?, '分包一', '0', '0', '0', 0, 0)", id + "P", ELS_ACCOUNT, id);

        ResponseEntity<String> answer = call(HttpMethod.POST, "/tender/purchaseTenderProjectHead/publish", Map.of("id", id), token());

        assertThat(answer.getBody()).contains("\"success\":true");
        String company = jdbcTemplate.queryForObject("select company_name from els_tenant where els_account = ?", String.class, ELS_ACCOUNT);
        assertThat(jdbcTemplate.queryForObject("select purchase_enterprise_name from purchase_tender_project_head where id = ?", String.class, id))
                .isEqualTo(company);
    }

    @Test
    void resentMailUpdatesTheRecordOfItsLastSend() {
        String logId = "34cM" + System.nanoTime();
        jdbcTemplate.update("insert into els_email_send_log (id, els_account, subject, send_status, retry_count, is_deleted) values (?, ?, 'test', '0', 0, 0)",
                logId, ELS_ACCOUNT);
        ElsEmailConfigDTO config = new ElsEmailConfigDTO();
        config.setEmailHost("127.0.0.1");
        config.setSubject("test");
        ElsEmailSendLogDto lastLog = new ElsEmailSendLogDto();
        lastLog.setSendLogId(logId);
        lastLog.setMsgItemConfigContent("{\"busAccount\":\"100000\"}");

        EmailSendRebuildDto rebuilt = emailRpcPersistence.rebuildToSend(config, lastLog);
        assertThat(rebuilt.isFlag()).isFalse();
        emailRpcPersistence.logger(rebuilt.getConfigDTO(), true, null);

        assertThat(jdbcTemplate.queryForMap("select send_status, retry_count, msg_item_config_content from els_email_send_log where id = ?", logId))
                .containsEntry("send_status", "1").containsEntry("retry_count", 1).containsEntry("msg_item_config_content", "{\"busAccount\":\"100000\"}");
    }

    @Test
    void theMailConfigOfTheHighestWeightServesAnAccountOfTwo() {
        String account = "34cE" + System.nanoTime();
        jdbcTemplate.update("insert into els_email_config (id, els_account, email_host, status, is_enabled, weight, is_deleted) values (?, ?, 'low.test', '1', '1', 1, 0)",
                account + "L", account);
        jdbcTemplate.update("insert into els_email_config (id, els_account, email_host, status, is_enabled, weight, is_deleted) values (?, ?, 'high.test', '1', '1', 5, 0)",
                account + "H", account);

        assertThat(SrmRpcUtil.getExecuteServiceImpl(ElsEmailConfigRpcService.class).getEmailConfig(account).getEmailHost()).isEqualTo("high.test");
    }

    @Test
    void purchaseSideSeesItsOwnMasterDataAndSaleSideEveryPurchasers() {
        String supplier = "34c" + System.nanoTime();
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, is_deleted) values (?, ?, ?, 'own', 0)",
                supplier + "A", ELS_ACCOUNT, supplier);
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_name, is_deleted) values (?, 'other34c', ?, 'other', 0)",
                supplier + "B", supplier);

        assertThat(coreInvokeSupplierRpcService.selectSupplerList(ELS_ACCOUNT, List.of(supplier)))
                .extracting(SupplierMasterDataDTO::getElsAccount).containsExactly(ELS_ACCOUNT);
        assertThat(coreInvokeSupplierRpcService.selectWithoutElsAccountToLoadAllPurchaseBySale(List.of(supplier)))
                .extracting(SupplierMasterDataDTO::getElsAccount).containsExactlyInAnyOrder(ELS_ACCOUNT, "other34c");
    }

    @Test
    void receiversAreTheContactsOfTheConfiguredFunctionElseTheSuppliersMainAccount() {
        String withContact = "34c" + System.nanoTime();
        String contact = supplierContact(withContact, "c1", FUNCTION);
        supplierContact(withContact, "c2", "finance");
        String withoutContact = withContact + "N";
        String main = supplierAccount(withoutContact, "1001");
        messageConfig("rules34c", "notice", "x");

        Map<String, Object> receivers = coreInvokeSupplierRpcService.getSupplierContacts(ELS_ACCOUNT, List.of(withContact, withoutContact), "rules34c", "notice");

        assertThat((List<ElsSubAccountDTO>) receivers.get(withContact)).extracting(ElsSubAccountDTO::getId).containsExactly(contact);
        assertThat((List<ElsSubAccountDTO>) receivers.get(withoutContact)).extracting(ElsSubAccountDTO::getId).containsExactly(main);
        // the core's own lookup takes the current tenant as the purchaser
        TenantContext.setTenant(ELS_ACCOUNT);
        assertThat(SrmRpcUtil.getExecuteServiceImpl(SupplierContactsInfoRpcService.class).getMsgContacts(List.of(withContact), "rules34c", "notice"))
                .isEqualTo(Map.of(withContact, receivers.get(withContact)));
        // named sub-accounts are taken as they are
        assertThat((List<ElsSubAccountDTO>) coreInvokeSupplierRpcService.getSupplierContactsAccount(Map.of(withContact, List.of("c2"))).get(withContact))
                .extracting(ElsSubAccountDTO::getSubAccount).containsExactly("c2");
    }

    @Test
    void accountOfAnUnknownIdIsNone() {
        String admin = jdbcTemplate.queryForObject("select id from els_subaccount_info where els_account = ? and sub_account = ?", String.class, ELS_ACCOUNT, SUB_ACCOUNT);

        assertThat(invokeAccountRpcService.getAccountById(admin).getSubAccount()).isEqualTo(SUB_ACCOUNT);
        assertThat(invokeAccountRpcService.getAccountById("34c-no-such-id")).isNull();
    }

    @Test
    void theAccountServiceGivesNoAccountForAnUnknownId() {
        assertThat(accountRpcService.getAccountById("34c-no-such-id")).isNull();
    }

    @Test
    void chatUsersAreFoundByTheirLoginNames() {
        assertThat(imAccountRpcService.getImUserByLoginNames(Set.of(ELS_ACCOUNT + "_" + SUB_ACCOUNT)))
                .extracting(ImUserDTO::getSubAccount).containsExactly(SUB_ACCOUNT);
    }

    private String supplierAccount(String supplier, String subAccount) {
        String id = supplier + subAccount;
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, status, is_deleted) values (?, ?, ?, ?, 1, 0)",
                id, supplier, subAccount, "联系人" + subAccount);
        return id;
    }

    /** A sub-account of the supplier that is its contact of the given function towards the purchaser. */
    private String supplierContact(String supplier, String subAccount, String function) {
        jdbcTemplate.update("insert into supplier_contacts_info (id, els_account, to_els_account, sub_account, function_name, is_deleted) values (?, ?, ?, ?, ?, 0)",
                supplier + subAccount + "I", supplier, ELS_ACCOUNT, subAccount, function);
        return supplierAccount(supplier, subAccount);
    }

    /** The purchaser's in-site message of a business and operation, sent to the contacts of FUNCTION. */
    private void messageConfig(String businessType, String operateType, String content) {
        String head = "34c" + businessType + operateType;
        jdbcTemplate.update("delete from els_msg_config_item where head_id = ?", head);
        jdbcTemplate.update("delete from els_msg_config_head where id = ?", head);
        jdbcTemplate.update("insert into els_msg_config_head (id, els_account, business_type, operate_type, job_function, is_deleted) values (?, ?, ?, ?, ?, 0)",
                head, ELS_ACCOUNT, businessType, operateType, FUNCTION);
        jdbcTemplate.update("insert into els_msg_config_item (id, els_account, head_id, msg_type, msg_title, msg_content, is_enabled, is_deleted) values (?, ?, ?, 'inMsg', ?, ?, '1', 0)",
                head + "I", ELS_ACCOUNT, head, businessType, content);
    }

    private Map<String, Object> awaitMessage(String receiverId, String businessType) throws InterruptedException {
        String count = "select count(*) from els_msg_record where receiver_id = ? and business_type = ?";
        for (int i = 0; i < 100 && jdbcTemplate.queryForObject(count, Integer.class, receiverId, businessType) == 0; i++) {
            Thread.sleep(200);
        }
        return jdbcTemplate.queryForMap("select msg_content from els_msg_record where receiver_id = ? and business_type = ?", receiverId, businessType);
    }
}
