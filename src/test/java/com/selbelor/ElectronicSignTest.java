/*
 * Covers the e-signature modules in three ways: HTTP routes called with a token, service and job
 * beans called directly with TenantContext set, and a form post to a callback route that takes no
 * token. Each test seeds rows under fixed ids with jdbcTemplate, deleting them first, and then
 * checks either the answer body or the stored columns. The tenant context is cleared after every
 * test by clear.
 */
package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.hutool.crypto.digest.MD5;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.contractlock.service.ElsClContractService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeActivityRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeSettlementManagementRpcService;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3OrgService;
import com.selbelor.modules.electronsign.fadada.job.SealVisaFreeJob;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * The e-signature modules: the list routes of contract lock, e-sign, e-sign v3 and Fadada, the
 * contract-lock callbacks, the job that ends expired visa-free seals and the bridges to modules
 * that are not in the program.
 */
class ElectronicSignTest extends SrmTestSupport {

    /**
     * The beans below are called directly, so each test that uses them sets the tenant on its own
     * thread first.
     */
    @Autowired
    private ElsClContractService elsClContractService;

    @Autowired
    private SealVisaFreeJob sealVisaFreeJob;

    @Autowired
    private SaleEsignV3OrgService saleEsignV3OrgService;

    @AfterEach
    void clear() {
        TenantContext.clear();
    }

    @Test
    void listRoutesOfTheSignatureModulesAnswer() {
        String token = token();
        // Every route must answer success with the default token; the url and body go into the
        // failure text to show which route failed.
        for (String url : new String[] {"/contractLock/elsClContract/list", "/contractLock/purchaseCLCompanyInfo/list",
                "/esign/elsEsign/list", "/esignv3/elsEsignV3Flow/list", "/electronsign/fadada/fadadaSignTaskPurchase/list"}) {
            JSONObject body = JSONObject.parseObject(call(HttpMethod.GET, url, null, token).getBody());
            assertThat(body.getBooleanValue("success")).as(url + " " + body).isTrue();
        }
    }

    @Test
    void contractLockCallbackRecordsTheSignerAndARecall() {
        jdbcTemplate.update("delete from els_cl_sign_contract where id = 'clTest'");
        // Signers are deleted by head_id, because they hang off the contract clTest.
        jdbcTemplate.update("delete from els_cl_signers where head_id = 'clTest'");
        jdbcTemplate.update("insert into els_cl_sign_contract (id, els_account, contract_id, contract_status, is_deleted) values ('clTest', ?, 'cl-1', 'SIGNING', 0)", ELS_ACCOUNT);
        // One COMPANY signer with the contact that the callback below carries.
        jdbcTemplate.update("insert into els_cl_signers (id, els_account, head_id, tenant_type, signatory_contact, role_type, is_deleted) values ('clTestSigner', ?, 'clTest', 'COMPANY', '13800000000', '0', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // The callback names the seeded contract id, tenant type and contact, with status
        // RECALLED.
        ClCallback.Contract callback = new ClCallback.Contract();
        callback.setContractId("cl-1");
        callback.setTenantType("COMPANY");
        callback.setContact("13800000000");
        callback.setContractStatus("RECALLED");

        elsClContractService.handleCallBackContract(callback);

        // The signer's status is set to RECALLED, and the contract row gets the status and the two
        // flag values asserted below.
        assertThat(jdbcTemplate.queryForObject("select sign_status from els_cl_signers where id = 'clTestSigner'", String.class)).isEqualTo("RECALLED");
        Map<String, Object> contract = jdbcTemplate.queryForMap("select contract_status, sign_status, is_launch from els_cl_sign_contract where id = 'clTest'");
        assertThat(contract).containsEntry("contract_status", "RECALLED").containsEntry("sign_status", "3").containsEntry("is_launch", "1");
    }

    @Test
    void sealReviewCallbackIsAppliedOnlyWithTheSignature() {
        jdbcTemplate.update("delete from sale_cl_seals where id = 'clSealTest'");
        jdbcTemplate.update("insert into sale_cl_seals (id, els_account, apply_id, is_audit, is_deleted) values ('clSealTest', ?, 'clApply-1', '0', 0)", ELS_ACCOUNT);
        // Form of a seal review result for apply clApply-1, sent first without a signature.
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("result", "REJECT");
        form.add("applyId", "clApply-1");
        form.add("detail", "{}");
        form.add("timestamp", "1765000000000");

        // Without a signature the callback leaves is_audit at "0".
        rest.postForEntity("/contractLock/saleClSeals/noToken/callback", form, String.class);
        assertThat(jdbcTemplate.queryForObject("select is_audit from sale_cl_seals where id = 'clSealTest'", String.class)).isEqualTo("0");

        // The signature is the MD5 hex digest of the timestamp value in the form; with it, the
        // same form is applied and is_audit becomes "2".
        form.add("signature", MD5.create().digestHex("1765000000000"));
        rest.postForEntity("/contractLock/saleClSeals/noToken/callback", form, String.class);
        assertThat(jdbcTemplate.queryForObject("select is_audit from sale_cl_seals where id = 'clSealTest'", String.class)).isEqualTo("2");
    }

    @Test
    void contractLockFailureWithoutSuccessFieldGivesItsMessage() {
        // The body carries a code and a message but no success field; analysisResult still reports
        // a failure with that message.
        Result<?> result = ClResultAnalysisUtil.analysisResult(JSONObject.parseObject("{\"code\":\"500\",\"message\":\"印章不存在\"}"));

        assertThat(result.isSuccess()).isFalse();
        assertThat(result.getMessage()).isEqualTo("印章不存在");
    }

    @Test
    void sealVisaFreeJobEndsExpiredVisaFreeSeals() {
        jdbcTemplate.update("delete from fadada_seal_purchase where id in ('visaFreeOld', 'visaFreeNew')");
        // One visa-free seal expired two days ago, and the other expires in two days, so only the
        // first one is past its time.
        jdbcTemplate.update("insert into fadada_seal_purchase (id, els_account, visa_free, expires_time, is_deleted) values ('visaFreeOld', ?, '1', date_sub(now(), interval 2 day), 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into fadada_seal_purchase (id, els_account, visa_free, expires_time, is_deleted) values ('visaFreeNew', ?, '1', date_add(now(), interval 2 day), 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);

        // The job takes its parameter as a JSON string, here an empty object.
        sealVisaFreeJob.execute("{}");

        // Only the expired seal loses visa_free; the one expiring later keeps "1".
        assertThat(jdbcTemplate.queryForObject("select visa_free from fadada_seal_purchase where id = 'visaFreeOld'", String.class)).isEqualTo("0");
        assertThat(jdbcTemplate.queryForObject("select visa_free from fadada_seal_purchase where id = 'visaFreeNew'", String.class)).isEqualTo("1");
    }

    @Test
    void esignV3OrganisationOfAStoredNameIsNotAddedAgain() {
        // Deleted by name across all accounts so that the count below sees the seeded row alone.
        jdbcTemplate.update("delete from purchase_esign_v3_org where org_name = 'v3同名机构'");
        jdbcTemplate.update("insert into purchase_esign_v3_org (id, els_account, org_name, is_deleted) values ('v3OrgTest', ?, 'v3同名机构', 0)", ELS_ACCOUNT);

        // Adding an organisation under a stored name fails, and the row count stays at 1.
        JSONObject body = JSONObject.parseObject(call(HttpMethod.POST, "/esignv3/purchaseEsignV3Org/add",
                Map.of("orgName", "v3同名机构", "psnAccount", "13800000000"), token()).getBody());

        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isFalse();
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_esign_v3_org where org_name = 'v3同名机构'", Integer.class)).isEqualTo(1);
    }

    @Test
    void unstoredSettlementsAndActivityConfirmationsAreNotFound() {
        // Ids s-1 and a-1 were never stored, and both lookups throw ELSBootException instead of
        // returning an empty result.
        assertThatThrownBy(() -> SrmRpcUtil.getExecuteServiceImpl(EsignInvokeSettlementManagementRpcService.class).getSaleById("s-1"))
                .isInstanceOf(ELSBootException.class);
        assertThatThrownBy(() -> SrmRpcUtil.getExecuteServiceImpl(EsignInvokeActivityRpcService.class).getConfirmHeadForId("a-1"))
                .isInstanceOf(ELSBootException.class);
    }

    @Test
    void contractLockEditKeepsThePurchaseAttachmentsBesideTheSaleOnes() {
        jdbcTemplate.update("delete from els_cl_sign_contract where id = 'clEdit'");
        jdbcTemplate.update("delete from els_cl_sign_attachment where head_id = 'clEdit'");
        jdbcTemplate.update("insert into els_cl_sign_contract (id, els_account, bus_type, is_deleted) values ('clEdit', ?, 'contract', 0)", ELS_ACCOUNT);
        // The edit sends one purchase attachment and one sale attachment for the same head.
        Map<String, Object> contract = Map.of("id", "clEdit", "busType", "contract",
                "purchaseAttachmentList", List.of(Map.of("headId", "clEdit", "fileName", "purchase.pdf")),
                "saleAttachmentList", List.of(Map.of("headId", "clEdit", "fileName", "sale.pdf")));

        JSONObject body = JSONObject.parseObject(call(HttpMethod.POST, "/contractLock/elsClContract/edit", contract, token()).getBody());

        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
        // Two rows with account_type "0" and "1" mean the purchase attachment was saved beside the
        // sale one rather than replaced by it.
        assertThat(jdbcTemplate.queryForList("select account_type from els_cl_sign_attachment where head_id = 'clEdit' order by account_type",
                String.class)).containsExactly("0", "1");
    }

    @Test
    void fadadaSignTaskKeepsItsStatus() {
        jdbcTemplate.update("delete from fadada_sign_task_purchase where id = 'fddTask'");
        jdbcTemplate.update("insert into fadada_sign_task_purchase (id, els_account, is_deleted) values ('fddTask', ?, 0)", ELS_ACCOUNT);

        // Sends signTaskStatus in the edit, and the stored row must then hold the same value.
        JSONObject body = JSONObject.parseObject(call(HttpMethod.POST, "/electronsign/fadada/fadadaSignTaskPurchase/edit",
                Map.of("id", "fddTask", "signTaskStatus", "sign_progress"), token()).getBody());

        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select sign_task_status from fadada_sign_task_purchase where id = 'fddTask'", String.class))
                .isEqualTo("sign_progress");
    }

    @Test
    void esignV3CompanyOfAnExistingNameIsRefused() {
        jdbcTemplate.update("delete from sale_esign_v3_org where org_name = 'v3 company'");
        jdbcTemplate.update("insert into sale_esign_v3_org (id, els_account, org_name, is_deleted) values ('v3Org', ?, 'v3 company', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        SaleEsignV3Org org = new SaleEsignV3Org();
        org.setElsAccount(ELS_ACCOUNT);
        org.setOrgName("v3 company");
        org.setPsnAccount("13800000000");

        // Calling the service directly with a name that already exists fails with the message
        // shown.
        assertThatThrownBy(() -> saleEsignV3OrgService.add(org)).hasMessageContaining("该企业已存在");
    }
}
