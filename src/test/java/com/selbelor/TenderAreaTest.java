/*
 * Tests for the tender area: agency library, process nodes, project approvals, evaluation
 * templates, custom columns and template variables. Most cases go through routes with post, which
 * adds the default token and parses the answer, and check the stored row with column. The RPC and
 * utility cases call beans directly and set TenantContext inside try/finally, so the tenant is
 * cleared even when an assertion fails. Each case seeds or deletes its own fixed ids, and where a
 * route creates rows with generated ids the newest row is read back.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.approval.utils.TenderProjectApprovalInterfaceUtils;
import com.selbelor.modules.tender.library.rpc.service.TenderAgencyLibraryInfoRpcService;
import com.selbelor.modules.tender.supplier.rpc.service.InquiryInvokeContractRpcService;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The tender area: agency library, process nodes, project approvals, evaluation templates and
 * regulations, custom columns and template variables, through their routes, and the rules they rest on.
 */
class TenderAreaTest extends SrmTestSupport {

    /**
     * Sends with a fresh token each time and returns the parsed answer without checking success.
     */
    private JSONObject post(String url, Object body) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token()).getBody());
    }

    /**
     * Runs a query with one id parameter and returns the single string column it selects.
     */
    private String column(String sql, String id) {
        return jdbcTemplate.queryForObject(sql, String.class, id);
    }

    /**
     * Adds an agency with one contact and one address, then reads it back by id; both child lists
     * must be returned and the new head must start with sourceStatus '0'.
     */
    @Test
    void agencyLibraryIsSavedWithItsContactsAndAddresses() {
        Map<String, Object> head = new HashMap<>();
        head.put("name", "Agency 035");
        head.put("toElsAccount", "200035");
        head.put("supplierContactsInfoList", List.of(Map.of("name", "Li", "telphone", "13800000000")));
        head.put("supplierAddressInfoList", List.of(Map.of("address", "Road 1", "city", "Shanghai")));
        JSONObject added = post("/tender/tenderLibraryHead/add", head);
        assertThat(added.getBooleanValue("success")).isTrue();
        // The id is generated by the add call, so it is taken from the answer.
        String id = added.getJSONObject("result").getString("id");

        JSONObject read = JSONObject.parseObject(call(HttpMethod.GET, "/tender/tenderLibraryHead/queryById?id=" + id, null, token()).getBody());
        JSONObject result = read.getJSONObject("result");
        assertThat(result.getJSONArray("supplierContactsInfoList")).hasSize(1);
        assertThat(result.getJSONArray("supplierAddressInfoList").getJSONObject(0).getString("city")).isEqualTo("Shanghai");
        assertThat(result.getString("sourceStatus")).isEqualTo("0");
    }

    /**
     * Seeds status '3' and requests '2'; the stored status must be exactly the requested one.
     */
    @Test
    void agencyLibraryTakesTheRequestedStatus() {
        jdbcTemplate.update("delete from purchase_tender_agency_library_head where id = 'agency035'");
        jdbcTemplate.update("insert into purchase_tender_agency_library_head (id, els_account, source_status, is_deleted) values ('agency035', ?, '3', 0)", ELS_ACCOUNT);
        assertThat(post("/tender/tenderLibraryHead/editDataStatus", Map.of("id", "agency035", "sourceStatus", "2")).getBooleanValue("success")).isTrue();
        assertThat(column("select source_status from purchase_tender_agency_library_head where id = ?", "agency035")).isEqualTo("2");
    }

    @Test
    void agencyLibraryRpcReadsNoEnterprisesForNoAccounts() {
        TenderAgencyLibraryInfoRpcService rpc = SpringContextUtils.getBean("tenderAgencyLibraryInfoRpcService", TenderAgencyLibraryInfoRpcService.class);
        // An empty account list must give an empty result rather than an error.
        assertThat(rpc.queryByElsAccountList(List.of())).isEmpty();
    }

    /**
     * Two contracts share subpackage sub035 but differ in supplier; only the one for the listed
     * supplier 200035 may come back.
     */
    @Test
    void contractsOfASubpackageAreReadForItsSuppliers() {
        jdbcTemplate.update("delete from purchase_contract_head where id in ('tenderContract', 'tenderContractOther')");
        String insert = "insert into purchase_contract_head (id, els_account, to_els_account, subpackage_id, is_deleted) values (?, ?, ?, 'sub035', 0)";
        jdbcTemplate.update(insert, "tenderContract", ELS_ACCOUNT, "200035");
        jdbcTemplate.update(insert, "tenderContractOther", ELS_ACCOUNT, "200036");
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            assertThat(SpringContextUtils.getBean(InquiryInvokeContractRpcService.class)
                    .selectTenderContractBySubpackageId("sub035", List.of("200035"))).extracting("id").containsExactly("tenderContract");
        } finally {
            TenantContext.clear();
        }
    }

    /**
     * Nothing deletes earlier N035 nodes, so the newest by create_time is taken as the one just
     * added; it must start with status '1' and default_check_state '1'.
     */
    @Test
    void processNodeStartsEnabledAndChecked() {
        JSONObject added = post("/tender/tenderProcessNode/add", Map.of("nodeCode", "N035", "nodeName", "Sign up", "periodType", "1", "sortOrder", 1));
        assertThat(added.getBooleanValue("success")).isTrue();
        String id = jdbcTemplate.queryForObject("select id from tender_process_node where node_code = 'N035' order by create_time desc limit 1", String.class);
        assertThat(column("select status from tender_process_node where id = ?", id)).isEqualTo("1");
        assertThat(column("select default_check_state from tender_process_node where id = ?", id)).isEqualTo("1");
    }

    /**
     * The two approvals differ only in project_contacts; publishing the one with contacts moves it
     * to source_status '2', while the one with null contacts is refused and stays '0'.
     */
    @Test
    void projectApprovalIsPublishedOnlyWithItsContacts() {
        jdbcTemplate.update("delete from purchase_tender_project_approval_head where id in ('apprFull', 'apprBare')");
        String insert = "insert into purchase_tender_project_approval_head (id, els_account, project_name, project_type, purchase_org_type,"
                + " project_contacts, contacts_number, source_status, is_deleted) values (?, ?, 'Project 035', ?, '1', ?, '021-1', '0', 0)";
        jdbcTemplate.update(insert, "apprFull", ELS_ACCOUNT, "1", "Wang");
        jdbcTemplate.update(insert, "apprBare", ELS_ACCOUNT, "1", null);

        assertThat(post("/tender/tenderProjectApprovalHead/publish", Map.of("id", "apprFull")).getBooleanValue("success")).isTrue();
        assertThat(column("select source_status from purchase_tender_project_approval_head where id = ?", "apprFull")).isEqualTo("2");

        assertThat(post("/tender/tenderProjectApprovalHead/publish", Map.of("id", "apprBare")).getBooleanValue("success")).isFalse();
        assertThat(column("select source_status from purchase_tender_project_approval_head where id = ?", "apprBare")).isEqualTo("0");
    }

    /**
     * An approval already holding source number OA035 must be found by checkData when the same
     * source number arrives again.
     */
    @Test
    void approvalSentAgainIsFoundByItsSourceNumber() {
        jdbcTemplate.update("delete from purchase_tender_project_approval_head where id = 'apprSent'");
        jdbcTemplate.update("insert into purchase_tender_project_approval_head (id, els_account, project_number, source_number, is_deleted)"
                + " values ('apprSent', ?, 'TP035', 'OA035', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            assertThat(TenderProjectApprovalInterfaceUtils.checkData(JSONArray.parseArray("[{\"sourceNumber\": \"OA035\", \"sourceSystem\": \"1\"}]")))
                    .extracting("id").containsExactly("apprSent");
        } finally {
            TenantContext.clear();
        }
    }

    /**
     * Recreates the template number generator, deleting details and serials before their generator
     * because they are selected through it; the price rule's aboveScore "x" is not a number, so
     * the add must fail with the expected message fragment and write no head.
     */
    @Test
    void evaluationTemplateRefusesANonNumericPriceDeduction() {
        String token = token();
        for (String table : new String[] {"els_code_generator_detail", "els_code_generator_serial"}) {
            jdbcTemplate.update("delete from " + table + " where generator_id in (select id from els_code_generator where code_type = 'tenderEvaluationTemplateNumber')");
        }
        jdbcTemplate.update("delete from els_code_generator where code_type = 'tenderEvaluationTemplateNumber'");
        call(HttpMethod.POST, "/system/codeGenerator/add", Map.of("generatorCode", "TET", "generatorName", "评标模板号",
                "codeType", "tenderEvaluationTemplateNumber", "defaultGenerator", 1, "codeGeneratorDetailList",
                List.of(Map.of("valueType", "0", "value", "TET", "valueLength", 3), Map.of("valueType", "4", "valueLength", 4))), token);
        // HashMap copies are used because Map.of is immutable and the nested rule and item list
        // are put in afterwards.
        Map<String, Object> price = new HashMap<>(Map.of("aboveScore", "x", "belowScore", "1", "mostScore", "1", "lowestScore", "0"));
        Map<String, Object> group = new HashMap<>(Map.of("groupName", "Price", "groupType", "2", "orderBy", 1));
        group.put("tenderEvaluationTemplatePriceRegulationInfo", price);
        Map<String, Object> head = new HashMap<>(Map.of("evaluationName", "Template 035"));
        head.put("tenderEvaluationTemplateItemVoList", List.of(group));
        JSONObject refused = post("/tender/tenderEvaluationTemplateHead/add", head);
        assertThat(refused.getBooleanValue("success")).isFalse();
        assertThat(refused.getString("message")).contains("数值格式");
        assertThat(jdbcTemplate.queryForObject("select count(*) from tender_evaluation_template_head where evaluation_name = 'Template 035'", Integer.class)).isZero();
    }

    @Test
    void offersColumnMustHoldNumbers() {
        // With fieldCategory '1' a text input is refused and a number field with the same name is
        // accepted.
        JSONObject text = post("/tender/tenderCustomColumn/add", Map.of("name", "Offer", "columnFieldName", "offer035", "fieldCategory", "1", "fieldType", "input"));
        assertThat(text.getBooleanValue("success")).isFalse();
        JSONObject number = post("/tender/tenderCustomColumn/add", Map.of("name", "Offer", "columnFieldName", "offer035", "fieldCategory", "1", "fieldType", "number"));
        assertThat(number.getBooleanValue("success")).isTrue();
    }

    /**
     * Publishing stores the variable with status '1'; the newest row is read since earlier runs
     * leave rows with the same param_name.
     */
    @Test
    void templateVariableIsPublished() {
        JSONObject published = post("/tender/template/purchaseTenderVariableLibrary/publish", Map.of("paramName", "projectName035", "groupType", "1"));
        assertThat(published.getBooleanValue("success")).isTrue();
        assertThat(jdbcTemplate.queryForObject("select status from tender_variable_library where param_name = 'projectName035' order by create_time desc limit 1", String.class)).isEqualTo("1");
    }
}
