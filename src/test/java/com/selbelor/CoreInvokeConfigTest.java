/*
 * Exercises base services of the core through three paths: HTTP routes called with a token, direct
 * calls on the InvokeBaseRpcService bean, and implementations fetched through
 * SrmRpcUtil.getExecuteServiceImpl. Each test seeds template, dictionary, sensitive field, tax,
 * supplier or parameter rows with jdbcTemplate. It also deletes the matching Redis keys so that
 * copies cached by earlier runs cannot hide the fresh rows. Direct calls need TenantContext on the
 * test thread, and clearTenant resets it after each test.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.TenantParamConfigRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The core's base services as the jobs reach them: the sensitive fields and template dictionaries of
 * an answer, the template defaults of a new quality check, the dictionary texts of an export, the
 * taxes of an import, the purchasers and suppliers of an account, and a tenant parameter.
 */
class CoreInvokeConfigTest extends SrmTestSupport {

    /**
     * Tenant that owns tax code J34B and under which the import runs; it differs from ELS_ACCOUNT,
     * which owns the ebidding template.
     */
    private static final String TAX_TENANT = "3402034";

    /**
     * Called directly, so each of its calls sees only the tenant set on the test thread.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /** The quality check template TQC34B: its head field factory defaults to F34B and reads the dictionary plant34b. */
    private void qualityTemplate() {
        // Config rows go before the head they point to; both use fixed ids, so the helper can run
        // in every test.
        jdbcTemplate.update("delete from els_template_config_head where head_id = 'tpl34bQc'");
        jdbcTemplate.update("delete from els_template_head where id = 'tpl34bQc'");
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version,"
                + " template_status, is_deleted) values ('tpl34bQc', ?, 'qualityCheck', 'TQC34B', 'quality check', 1, '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_template_config_head (id, els_account, head_id, group_code, field_name, default_value, dict_code, is_deleted)"
                + " values ('tpl34bQcF', ?, 'tpl34bQc', 'baseForm', 'factory', 'F34B', 'plant34b', 0)", ELS_ACCOUNT);
        // Drops the cached template for account, number TQC34B and version 1, so the service
        // rebuilds it from the rows just written.
        redisUtil.del("srm:template:" + ELS_ACCOUNT + ":TQC34B:1");
    }

    /**
     * Seeds dictionary dictCode under ELS_ACCOUNT with one item value to text, using id as the
     * dictionary id and id + "I" as the item id.
     */
    private void dictionary(String id, String dictCode, String value, String text) {
        jdbcTemplate.update("delete from els_dict_item where dict_id = ?", id);
        jdbcTemplate.update("delete from els_dict where id = ?", id);
        jdbcTemplate.update("insert into els_dict (id, els_account, dict_code, dict_name, is_deleted) values (?, ?, ?, ?, 0)", id, ELS_ACCOUNT, dictCode, dictCode);
        jdbcTemplate.update("insert into els_dict_item (id, els_account, dict_id, item_value, item_text, sort_order, status, is_deleted)"
                + " values (?, ?, ?, ?, ?, 1, 1, 0)", id + "I", ELS_ACCOUNT, id, value, text);
        // Removes the cached Chinese-locale item list of this dictionary, so the new text is read.
        redisUtil.del("sys:cache:dict" + ELS_ACCOUNT + ":" + dictCode + ":zh");
    }

    @Test
    void anAnswerHidesTheSensitiveFieldsOfTheUsersGroupAndReadsTheTemplateDictionary() {
        qualityTemplate();
        dictionary("dict34bPlant", "plant34b", "F34B", "Plant 34B");
        jdbcTemplate.update("delete from els_sensitive_field where id = 'sens34b'");
        jdbcTemplate.update("insert into els_sensitive_field (id, els_account, field_code, field_name, field_group, replace_type, is_deleted)"
                + " values ('sens34b', ?, 'supplierName', 'supplier name', 'grp34b', '1', 0)", ELS_ACCOUNT);
        redisUtil.del("sys:sensitiveList:" + ELS_ACCOUNT);
        jdbcTemplate.update("delete from purchase_quality_check_head where id = 'qc34bSens'");
        // The check row is tied to template TQC34B version 1, which is how the answer finds the
        // factory field's dictionary plant34b.
        jdbcTemplate.update("insert into purchase_quality_check_head (id, els_account, bus_account, check_number, supplier_name, factory,"
                + " template_number, template_version, template_account, is_deleted)"
                + " values ('qc34bSens', ?, ?, 'QC34B-S', 'Acme Valves', 'F34B', 'TQC34B', 1, ?, 0)", ELS_ACCOUNT, ELS_ACCOUNT, ELS_ACCOUNT);
        // a user (no administrator) whose sensitive field group is grp34b
        jdbcTemplate.update("delete from els_subaccount_info where id = 'sub34bSens'");
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, sensitive_field_groups, is_deleted)"
                + " values ('sub34bSens', ?, 'sens34b', 'sensitive user', 'pw34b', 1, 'grp34b', 0)", ELS_ACCOUNT);
        String account = ELS_ACCOUNT + "_sens34b";
        // Clears any cached copy of this user so its sensitive field group is read from the new
        // row.
        redisUtil.del("sys:cache:user::" + account);
        // Signs a token for this user and registers it in Redis under the token, the account and
        // the role keys, so the request runs as this user instead of the default caller of
        // token().
        String token = JwtUtil.sign(account, "pw34b");
        redisUtil.set("sys:token:" + token, token, 3600L);
        redisUtil.set("sys:token:" + account, token);
        redisUtil.set("sys:token:role:" + token, "0");

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/quality/purchaseQualityCheckHead/queryById?id=qc34bSens", null, token).getBody());

        JSONObject head = answer.getJSONObject("result");
        // supplierName comes back as "*", checkNumber comes back unchanged, and factory F34B gets
        // its dictionary text through factory_dictText.
        assertThat(head.getString("supplierName")).as(answer.toJSONString()).isEqualTo("*");
        assertThat(head.getString("checkNumber")).isEqualTo("QC34B-S");
        assertThat(head.getString("factory_dictText")).isEqualTo("Plant 34B");
    }

    @Test
    void addingAQualityCheckTakesTheHeadDefaultsOfItsTemplate() {
        qualityTemplate();
        // Deleted by check number because add generates the id, so a leftover row from an earlier
        // run could not be found by id.
        jdbcTemplate.update("delete from purchase_quality_check_head where check_number = 'QC34B-ADD'");
        Map<String, Object> body = new HashMap<>();
        body.put("checkNumber", "QC34B-ADD");
        body.put("templateNumber", "TQC34B");
        body.put("templateVersion", 1);
        body.put("templateAccount", ELS_ACCOUNT);
        // An empty item list keeps the request to the head alone.
        body.put("purchaseQualityCheckItemList", new ArrayList<>());

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/quality/purchaseQualityCheckHead/add", body, token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // The body never sends factory, so F34B can only come from the default value in the
        // template's head field config.
        assertThat(jdbcTemplate.queryForObject("select factory from purchase_quality_check_head where check_number = 'QC34B-ADD'", String.class))
                .isEqualTo("F34B");
    }

    @Test
    void anExportWritesTheDictionaryTextOfAValue() throws Exception {
        // Dictionary InterfaceRecordStatus maps the record's status value s34b to the text the
        // export should write.
        dictionary("dict34bIfr", "InterfaceRecordStatus", "s34b", "Resent 34B");
        jdbcTemplate.update("delete from els_log_interface_record where id = 'ifr34b'");
        jdbcTemplate.update("insert into els_log_interface_record (id, els_account, request_number, status, is_deleted) values ('ifr34b', ?, 'RN34B', 's34b', 0)",
                ELS_ACCOUNT);
        HttpHeaders headers = new HttpHeaders();
        headers.set("X-Access-Token", token());

        // Goes through rest directly because the answer is a file's bytes and not a JSON body.
        ResponseEntity<byte[]> file = rest.exchange("/record/interfaceRecord/exportXls?requestNumber=RN34B", HttpMethod.GET,
                new HttpEntity<>(headers), byte[].class);

        List<String> texts = new ArrayList<>();
        // WorkbookFactory detects the file format itself; try-with-resources closes the workbook
        // after every cell of the first sheet has been collected as text.
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(file.getBody()))) {
            for (Row row : workbook.getSheetAt(0)) {
                for (Cell cell : row) {
                    texts.add(cell.toString());
                }
            }
        }
        // The request number and the dictionary text appear, while the raw status value does not.
        assertThat(texts).contains("RN34B", "Resent 34B").doesNotContain("s34b");
    }

    @Test
    void aTableDictionaryLookupForAnotherAccountKeepsTheCallersTenant() {
        jdbcTemplate.update("delete from els_dict where id = 'dict34bTable'");
        // The dictionary row belongs to account 3402012, not to the caller's tenant.
        jdbcTemplate.update("insert into els_dict (id, els_account, dict_code, dict_name, is_deleted) values ('dict34bTable', '3402012', 'table34b', 'table', 0)");
        TenantContext.setTenant(ELS_ACCOUNT);

        // The lookup names account 3402012 and must find its row, yet the test asserts that the
        // thread's tenant is ELS_ACCOUNT again afterwards.
        assertThat(invokeBaseRpcService.queryTableDictItemsByValue("els_dict", "dict_name", "dict_code", "id = 'dict34bTable'", "table34b", "3402012"))
                .isEqualTo("table34b");
        assertThat(TenantContext.getTenant()).isEqualTo(ELS_ACCOUNT);
    }

    /**
     * Seeds template TEB34B version 1 (no field configs) under ELS_ACCOUNT and tax code J34B at
     * rate 13 under TAX_TENANT. It then clears both template cache keys and imports the given line
     * as the single row.
     */
    private List<Map<String, Object>> importEbiddingLines(Map<String, Object> line) {
        jdbcTemplate.update("delete from els_template_head where id = 'tpl34bEb'");
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version,"
                + " template_status, is_deleted) values ('tpl34bEb', ?, 'ebidding', 'TEB34B', 'ebidding', 1, '1', 0)", ELS_ACCOUNT);
        redisUtil.del("srm:template:" + ELS_ACCOUNT + ":TEB34B:1", "srm:base:template:vo:" + ELS_ACCOUNT + ":TEB34B:1");
        jdbcTemplate.update("delete from els_tax_code where id = 'tax34b'");
        jdbcTemplate.update("insert into els_tax_code (id, els_account, tax_code, tax_rate, is_deleted) values ('tax34b', ?, 'J34B', 13, 0)", TAX_TENANT);
        ExcelByConfigDTO config = new ExcelByConfigDTO();
        config.setTemplateAccount(ELS_ACCOUNT);
        config.setTemplateNumber("TEB34B");
        config.setTemplateVersion("1");
        ExcelImportDTO excel = new ExcelImportDTO();
        excel.setExcelByConfigDTO(config);
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(line);
        excel.setDataList(rows);
        // Set last, just before the import, so the tax code lookup runs in TAX_TENANT, where J34B
        // exists.
        TenantContext.setTenant(TAX_TENANT);
        // The bean name picks the ebidding item importer among the implementations of
        // ExcelItemByConfigRpcService.
        return SrmRpcUtil.getExecuteServiceImpl("purchaseEbiddingItemExcelServiceImpl", ExcelItemByConfigRpcService.class).importExcel(excel);
    }

    @Test
    void anImportedLineTakesTheRateOfItsTaxCode() {
        Map<String, Object> line = new HashMap<>();
        line.put("taxCode", "J34B");

        List<Map<String, Object>> imported = importEbiddingLines(line);

        assertThat(imported).hasSize(1);
        // isEqualByComparingTo ignores scale, so a rate of 13 or 13.00 both pass.
        assertThat((BigDecimal) imported.get(0).get("taxRate")).isEqualByComparingTo("13");
    }

    @Test
    void anImportedLineWithAnUnknownTaxCodeIsRefused() {
        Map<String, Object> line = new HashMap<>();
        line.put("taxCode", "X34B");

        // X34B exists in no tenant, so the import fails, and the message must name the unknown
        // code.
        assertThatThrownBy(() -> importEbiddingLines(line)).isInstanceOf(ELSBootException.class).hasMessageContaining("X34B");
    }

    @Test
    void thePurchasersAndSuppliersOfAnAccountComeFromItsSupplierMasterData() {
        // The prefix removes all three seeded rows in one statement.
        jdbcTemplate.update("delete from supplier_master_data where id like 'sm34b%'");
        String row = "insert into supplier_master_data (id, els_account, to_els_account, supplier_name, is_deleted) values (?, ?, ?, 'supplier', 0)";
        // Purchaser 3402001 has suppliers 3402101 and 3402102, and purchaser 3402002 has only
        // 3402101.
        jdbcTemplate.update(row, "sm34b1", "3402001", "3402101");
        jdbcTemplate.update(row, "sm34b2", "3402001", "3402102");
        jdbcTemplate.update(row, "sm34b3", "3402002", "3402101");

        // A supplier list holds to_els_account of the purchaser's rows, and a purchase list holds
        // els_account of the rows pointing at the supplier; for example, 3402101 has two
        // purchasers and 3402102 has one.
        assertThat(invokeBaseRpcService.getSupplierListByElsAccount("3402001")).containsExactlyInAnyOrder("3402101", "3402102");
        assertThat(invokeBaseRpcService.getSupplierListByElsAccount("3402002")).containsExactly("3402101");
        assertThat(invokeBaseRpcService.getPurchaseListByElsAccount("3402101")).containsExactlyInAnyOrder("3402001", "3402002");
        assertThat(invokeBaseRpcService.getPurchaseListByElsAccount("3402102")).containsExactly("3402001");
    }

    @Test
    void aTenantParameterThatNeitherTheTenantNorThePlatformSetsIsAbsent() {
        // The delete has no account condition, so it removes this code for the tenant and the
        // platform alike, and the lookup finds nothing and returns null.
        jdbcTemplate.update("delete from els_tenant_param_config where config_code = 'param068'");
        assertThat(SrmRpcUtil.getExecuteServiceImpl(TenantParamConfigRpcService.class).getConfigByCode(ELS_ACCOUNT, "param068")).isNull();
    }
}
