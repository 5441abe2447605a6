package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The Excel handlers of part 050 that the import framework looks up by name: the price request line
 * imports (new materials and price changes), which number rows without a material by the day's
 * temporary material numbers, the supplier change lines of a material category and the material
 * source lines.
 */
class PriceRequestImportTest extends SrmTestSupport {

    /**
     * The day part of the temporary material numbers, "L" + yyMMdd + six digits, taken from this
     * machine's clock.
     */
    private final String today = DateUtils.formatDate(new Date(), "yyMMdd");

    @BeforeEach
    void login() {
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
        // Removes today's temporary numbers, so the numbering seen by each test starts only from
        // the rows that test seeds.
        jdbcTemplate.update("delete from purchase_information_records_request_item where material_number like ?", "L" + today + "%");
        jdbcTemplate.update("delete from purchase_information_records_request_head where fbk1 = 'priceImp'");
    }

    @AfterEach
    void clear() {
        LoginUserContext.clear();
        TenantContext.clear();
        // Templates and number rules go after each test, so the next test never finds an earlier
        // default.
        jdbcTemplate.update("delete from els_template_head where id like 'priceImpTpl%'");
        for (String codeType : new String[]{"informationRecordsRequest", "materialSourceNumber"}) {
            jdbcTemplate.update("delete from els_code_generator_detail where generator_id in (select id from els_code_generator where code_type = ?)", codeType);
            jdbcTemplate.update("delete from els_code_generator_serial where generator_id in (select id from els_code_generator where code_type = ?)", codeType);
            jdbcTemplate.update("delete from els_code_generator where code_type = ?", codeType);
        }
    }

    private void template(String id, String businessType, String templateNumber) {
        jdbcTemplate.update("delete from els_template_head where id = ?", id);
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version,"
                + " template_status, is_default_type, is_deleted) values (?, ?, ?, ?, ?, 1, '1', '1', 0)", id, ELS_ACCOUNT, businessType, templateNumber, businessType);
    }

    /**
     * Detail and serial rows are deleted before their generator because both are found through it;
     * deleting the generator first would leave them unreachable.
     */
    private void numberRule(String codeType, String prefix) {
        jdbcTemplate.update("delete from els_code_generator_detail where generator_id in (select id from els_code_generator where code_type = ?)", codeType);
        jdbcTemplate.update("delete from els_code_generator_serial where generator_id in (select id from els_code_generator where code_type = ?)", codeType);
        jdbcTemplate.update("delete from els_code_generator where code_type = ?", codeType);
        Map<String, Object> rule = new HashMap<>();
        rule.put("generatorCode", prefix);
        rule.put("generatorName", codeType);
        rule.put("codeType", codeType);
        rule.put("defaultGenerator", 1);
        // A literal prefix followed by a four-digit serial, so request numbers start with the
        // prefix.
        rule.put("codeGeneratorDetailList", List.of(
                Map.of("valueType", "0", "value", prefix, "valueLength", prefix.length()),
                Map.of("valueType", "4", "valueLength", 4)));
        JSONObject saved = JSONObject.parseObject(call(HttpMethod.POST, "/system/codeGenerator/add", rule, token()).getBody());
        assertThat(saved.getBooleanValue("success")).as(saved.toJSONString()).isTrue();
        // The tenant is set again after the route call so the handlers called next run under
        // ELS_ACCOUNT.
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    /**
     * A new-material line ("requestOptType" "1"); a null or empty material number asks for a
     * temporary number, and "是" in fbk9 is stored as "1".
     */
    private Map<String, Object> newMaterialRow(String materialNumber, String desc) {
        Map<String, Object> row = new HashMap<>();
        row.put("requestOptType", "1");
        row.put("materialNumber", materialNumber);
        row.put("materialDesc", desc);
        row.put("recordType", "1");
        row.put("priceType", "1");
        row.put("factory", "F100");
        row.put("price", 10);
        row.put("fbk9", "是");
        return row;
    }

    /** Imports the rows as the framework does (handler looked up by name) and waits for the saved request. */
    private List<Map<String, Object>> importRows(String handler, List<Map<String, Object>> rows) throws InterruptedException {
        ExcelImportDTO dto = new ExcelImportDTO();
        // Rows go into an ArrayList copy because List.of refuses any change.
        dto.setDataList(new ArrayList<>(rows));
        Map<String, Object> head = new HashMap<>();
        head.put("elsAccount", ELS_ACCOUNT);
        head.put("needSaleConfirm", "0");
        head.put("status", "1");
        head.put("fbk1", "priceImp");
        Map<String, Object> other = new HashMap<>();
        other.put("purchaseInformationRecordsRequestHead", head);
        dto.setOtherRequestParam(other);
        // Any returned row fails the test before the wait.
        List<Map<String, Object>> answer = SrmRpcUtil.getExecuteServiceImpl(handler, ExcelItemByConfigRpcService.class).importExcel(dto);
        assertThat(answer).isEmpty();
        String sql = "select i.material_number, i.material_desc, i.fbk9, h.request_number, h.status from purchase_information_records_request_item i"
                + " join purchase_information_records_request_head h on h.id = i.head_id where h.fbk1 = 'priceImp' and i.is_deleted = 0 order by i.item_number";
        // The request is read back until it has every row and its head has status "4", at most 100
        // × 200 ms = 20 s; after that the last read is returned so the assertions show what was
        // saved.
        for (int i = 0; i < 100; i++) {
            List<Map<String, Object>> saved = jdbcTemplate.queryForList(sql);
            // All rows share one head, so the first row's status stands for the request.
            if (saved.size() == rows.size() && "4".equals(saved.get(0).get("status"))) {
                return saved;
            }
            Thread.sleep(200);
        }
        return jdbcTemplate.queryForList(sql);
    }

    @Test
    void newMaterialRowsTakeTheNextTemporaryNumbersOfTheDay() throws InterruptedException {
        numberRule("informationRecordsRequest", "PRQ");
        template("priceImpTpl1", "price", "priceImpTpl1");
        // an earlier request of the day holds the temporary number L<yyMMdd>000041
        jdbcTemplate.update("insert into purchase_information_records_request_item (id, els_account, head_id, material_number, is_deleted)"
                + " values ('priceImpOld', ?, 'priceImpOldHead', ?, 0)", ELS_ACCOUNT, "L" + today + "000041");

        List<Map<String, Object>> saved = importRows("purchaseInformationRecordsRequestItemExcelAdd",
                List.of(newMaterialRow(null, "新物料甲"), newMaterialRow("M-KNOWN", "已有物料"), newMaterialRow("", "新物料乙")));

        // The known material keeps its number and uses none of the day's: the two new rows take
        // 000042 and 000043 after the seeded 000041.
        assertThat(saved).extracting(r -> r.get("material_number"))
                .containsExactly("L" + today + "000042", "M-KNOWN", "L" + today + "000043");
        assertThat(saved.get(0)).containsEntry("material_desc", "新物料甲").containsEntry("fbk9", "1");
        // the request is numbered by its rule and published (no sale confirmation: waiting for its price records)
        assertThat((String) saved.get(0).get("request_number")).startsWith("PRQ");
        assertThat(saved.get(0)).containsEntry("status", "4");
    }

    @Test
    void priceChangeImportStartsTheDayAtOne() throws InterruptedException {
        numberRule("informationRecordsRequest", "PRC");
        template("priceImpTpl2", "price", "priceImpTpl2");

        List<Map<String, Object>> saved = importRows("purchaseInformationRecordsRequestItemExcelChange",
                List.of(newMaterialRow(null, "调价新物料")));

        assertThat(saved).extracting(r -> r.get("material_number")).containsExactly("L" + today + "000001");
        assertThat((String) saved.get(0).get("request_number")).startsWith("PRC");
    }

    // ---- the supplier change lines of a material category

    private void categoryChangeHead(String templateNumber) {
        jdbcTemplate.update("delete from material_category_supplier_head_change where id = 'mcsChg1'");
        jdbcTemplate.update("delete from material_category_supplier_item_change where head_id = 'mcsChg1'");
        jdbcTemplate.update("insert into material_category_supplier_head_change (id, els_account, change_number, template_account, template_number,"
                + " template_version, is_deleted) values ('mcsChg1', ?, 'MCS1', ?, ?, '1', 0)", ELS_ACCOUNT, ELS_ACCOUNT, templateNumber);
        template("priceImpTpl3", "materialCategorySupplierChange", templateNumber);
        jdbcTemplate.update("delete from els_template_config_item where head_id = 'priceImpTpl3'");
        String item = "insert into els_template_config_item (id, els_account, head_id, group_code, field_name, sort_order, is_purchase_show,"
                + " is_purchase_edit, is_deleted) values (?, ?, 'priceImpTpl3', 'itemInfo', ?, ?, '1', '1', 0)";
        // Only these two fields are in the template; supplierName, which every row carries, is
        // not.
        jdbcTemplate.update(item, "priceImpTpl3a", ELS_ACCOUNT, "toElsAccount", 1);
        jdbcTemplate.update(item, "priceImpTpl3b", ELS_ACCOUNT, "company", 2);
    }

    private Map<String, Object> supplierRow(String account, String company) {
        Map<String, Object> row = new HashMap<>();
        row.put("toElsAccount", account);
        row.put("company", company);
        row.put("supplierName", "不在模板中");
        return row;
    }

    @Test
    void categorySupplierChangeLinesKeepTheTemplateFieldsUnderTheHead() {
        // A template number unique to this run, so no template left by another run has the same
        // number.
        String templateNumber = "mcsTpl" + System.nanoTime();
        categoryChangeHead(templateNumber);
        ExcelItemByConfigRpcService handler = SrmRpcUtil.getExecuteServiceImpl("materialCategorySupplierItemChangeExcelHandler", ExcelItemByConfigRpcService.class);
        ExcelByConfigDTO config = new ExcelByConfigDTO();
        config.setHeadId("mcsChg1");
        // The handler finds the template through the change head's template number, account and
        // version.
        assertThat(handler.getTemplate(config).getTemplateConfigItemList()).hasSize(2);

        ExcelImportDTO dto = new ExcelImportDTO();
        dto.setExcelByConfigDTO(config);
        // Two suppliers for one company are distinct pairs and are both stored under the head.
        dto.setDataList(new ArrayList<>(List.of(supplierRow("200001", "C1"), supplierRow("200002", "C1"))));
        handler.importExcel(dto);

        assertThat(jdbcTemplate.queryForList("select to_els_account, company from material_category_supplier_item_change where head_id = 'mcsChg1' order by to_els_account"))
                .extracting(r -> r.get("to_els_account") + "_" + r.get("company")).containsExactly("200001_C1", "200002_C1");
        assertThat(handler.getExportData(config)).hasSize(2);

        // the same supplier and company again, in the sheet or against the stored lines, is refused
        dto.setDataList(new ArrayList<>(List.of(supplierRow("200003", "C1"), supplierRow("200003", "C1"))));
        assertThatThrownBy(() -> handler.importExcel(dto)).hasMessageContaining("导入的数据中，供应商+公司存在重复");
        dto.setDataList(new ArrayList<>(List.of(supplierRow("200001", "C1"))));
        assertThatThrownBy(() -> handler.importExcel(dto)).hasMessageContaining("导入的数据与已经存在的数据，供应商+公司存在重复");
    }

    // ---- the material source lines

    @Test
    void materialSourceLinesMakeANumberedSourceForAKnownMaterialAndSupplier() {
        // Material sources are numbered by their own rule, here with the prefix "MS".
        numberRule("materialSourceNumber", "MS");
        template("priceImpTpl4", "materialSource", "priceImpTpl4");
        jdbcTemplate.update("delete from purchase_material_head where id = 'msrcMat1'");
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, material_desc, bloc_del, is_deleted)"
                + " values ('msrcMat1', ?, 'MSRC-1', '货源物料', '0', 0)", ELS_ACCOUNT);
        // Source items are deleted before their sources because they are found through them.
        jdbcTemplate.update("delete from purchase_material_source_item where head_id in (select id from purchase_material_source where material_number = 'MSRC-1')");
        jdbcTemplate.update("delete from purchase_material_source where material_number = 'MSRC-1'");
        jdbcTemplate.update("delete from supplier_master_data where id = 'msrcSup1'");
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_code, supplier_name, audit_status, is_deleted)"
                + " values ('msrcSup1', ?, '300001', 'SUP-MS1', '货源供应商', '2', 0)", ELS_ACCOUNT);

        // Rows are HashMap copies rather than left as Map.of, which refuses any change.
        Map<String, Object> known = new HashMap<>(Map.of("materialNumber", "MSRC-1", "supplierCode", "SUP-MS1"));
        Map<String, Object> unknownSupplier = new HashMap<>(Map.of("materialNumber", "MSRC-1", "supplierCode", "SUP-NONE"));
        ExcelImportDTO dto = new ExcelImportDTO();
        dto.setDataList(new ArrayList<>(List.of(known, unknownSupplier)));
        SrmRpcUtil.getExecuteServiceImpl("purchaseMaterialSourceItemExcelHandler", ExcelImportRpcService.class).importExcel(dto);

        Map<String, Object> source = jdbcTemplate.queryForMap("select id, source_id, template_number, status from purchase_material_source where material_number = 'MSRC-1'");
        assertThat((String) source.get("source_id")).startsWith("MS");
        assertThat(source).containsEntry("template_number", "priceImpTpl4");
        // The row with an unknown supplier code makes no line; the other line takes account and
        // name from the supplier master data.
        assertThat(jdbcTemplate.queryForList("select supplier_code, to_els_account, supplier_name from purchase_material_source_item where head_id = ?", source.get("id")))
                .hasSize(1).first().satisfies(r -> assertThat(r).containsEntry("to_els_account", "300001").containsEntry("supplier_name", "货源供应商"));
    }
}
