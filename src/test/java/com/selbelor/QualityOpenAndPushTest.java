/*
 * Checks the open API entry /openApi/iPaaSInvoke for inbound inspection pushes, and several
 * supplier push beans. Inspection tests seed supplier, material, category division and template
 * rows, then post a request that names the service in interfaceCode and carries a headList.
 * Supplier push tests first configure the interface platform through platform(). They then call a
 * bean's callInterface or before directly and inspect the request built, or the platform's reply
 * that echoes it. numberRule recreates a code generator rule over HTTP, so generated numbers have
 * a known shape.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.service.IFSCodeGeneratorService;
import com.selbelor.modules.supplier.service.SupplierMasterDataErpService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The incoming inspection push from the ERP (open API purchaseQualityCheckCreateOpenServiceImpl), and the
 * supplier pushes of part 057 to the ERP, SAP and Kingdee (through the interface platform stand-in) with
 * the IFS supplier code generator.
 */
class QualityOpenAndPushTest extends SrmTestSupport {

    /**
     * Base URL of the interface platform. platform() writes it as app_url so pushes go there.
     */
    @Value("${interface.url}")
    private String interfaceUrl;

    /**
     * Configured creator number that the ERP supplier push must place in creator_number.
     */
    @Value("${SYS.ERP.paramValue.creatorNumber}")
    private String creatorNumber;

    @Autowired
    private InterfaceUtil interfaceUtil;

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Sends a POST through call and parses the response body with fastjson.
     */
    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }

    /**
     * Rebuilds the numbering rule for one code type. Detail and serial rows are deleted before the
     * generator itself, because their subqueries find the generator ids through it.
     */
    private void numberRule(String codeType, String prefix, String token) {
        jdbcTemplate.update("delete from els_code_generator_detail where generator_id in (select id from els_code_generator where code_type = ?)", codeType);
        jdbcTemplate.update("delete from els_code_generator_serial where generator_id in (select id from els_code_generator where code_type = ?)", codeType);
        jdbcTemplate.update("delete from els_code_generator where code_type = ?", codeType);
        Map<String, Object> rule = new HashMap<>();
        rule.put("generatorCode", codeType);
        rule.put("generatorName", codeType);
        rule.put("codeType", codeType);
        rule.put("defaultGenerator", 1);
        // An empty prefix gives a rule of a single type "4" detail of length 4. Otherwise a type
        // "0" detail holding the prefix text comes first, then that same four-long detail. For
        // example, "QC" yields QC followed by four characters.
        rule.put("codeGeneratorDetailList", prefix.isEmpty() ? List.of(Map.of("valueType", "4", "valueLength", 4))
                : List.of(Map.of("valueType", "0", "value", prefix, "valueLength", prefix.length()), Map.of("valueType", "4", "valueLength", 4)));
        assertThat(post("/system/codeGenerator/add", rule, token).getBooleanValue("success")).isTrue();
    }

    /**
     * Points the account's app-type '0' third-party auth at interfaceUrl. It also maps
     * srmInterfaceCode to its upper-case interface code, with an optional custom bean.
     */
    private void platform(String srmInterfaceCode, String customBean) {
        jdbcTemplate.update("delete from els_third_auth where els_account = ? and app_type = '0'", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_third_auth (id, els_account, app_type, app_url, app_key, app_secret, is_deleted) values (?, ?, '0', ?, 'srm', 'secret', 0)",
                "thirdAuthStandIn", ELS_ACCOUNT, interfaceUrl);
        jdbcTemplate.update("delete from els_company_interface_config where els_account = ? and srm_interface_code = ?", ELS_ACCOUNT, srmInterfaceCode);
        jdbcTemplate.update("insert into els_company_interface_config (id, els_account, srm_interface_code, interface_code, custom_bean, is_deleted) values (?, ?, ?, ?, ?, 0)",
                "config" + srmInterfaceCode, ELS_ACCOUNT, srmInterfaceCode, srmInterfaceCode.toUpperCase(), customBean);
        // Deletes the Redis entries under these keys, so the next call reads the rows just written
        // rather than values kept from an earlier test.
        redisUtil.del("sys:thirdAuth:" + ELS_ACCOUNT + "0", "sys:thirdAuth:interfaceToken:" + ELS_ACCOUNT,
                "sys:company:interface:" + ELS_ACCOUNT + srmInterfaceCode);
    }

    /**
     * Builds a minimal supplier with one organisation, ORG057, and empty rather than null address,
     * bank and contact lists.
     */
    private SupplierMasterDataVO supplier() {
        SupplierMasterDataVO supplier = new SupplierMasterDataVO();
        supplier.setSupplierCode("PUSH057");
        supplier.setSupplierName("supplier push 057");
        supplier.setDeleted(0);
        SupplierOrgInfo org = new SupplierOrgInfo();
        org.setOrgCode("ORG057");
        supplier.setSupplierOrgInfoList(List.of(org));
        supplier.setSupplierAddressInfoList(List.of());
        supplier.setSupplierBankInfoList(List.of());
        supplier.setSupplierContactsInfoList(List.of());
        return supplier;
    }

    @Test
    void erpInspectionPushCreatesACheckPerSupplierAndRefusesARepeat() {
        String token = token();
        // Check numbers for this push come from a rule with prefix QC.
        numberRule("srmCheckNumber", "QC", token);
        jdbcTemplate.update("delete from purchase_quality_check_head where supplier_code = 'QC-SUP034'");
        jdbcTemplate.update("delete from purchase_quality_check_item where transaction_id = 'QC-T034'");
        jdbcTemplate.update("delete from supplier_master_data where id = 'qcSup034'");
        jdbcTemplate.update("delete from purchase_material_head where id = 'qcMat034'");
        jdbcTemplate.update("delete from purchase_category_division where id = 'qcDiv034'");
        jdbcTemplate.update("delete from els_template_head where id = 'qcTpl034'");
        // An approved supplier, audit_status '2', links QC-SUP034 to account 300034.
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_code, supplier_name, audit_status, is_deleted)"
                + " values ('qcSup034', ?, '300034', 'QC-SUP034', 'supplier 034', '2', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, material_name, cate_code, cate_name, is_deleted)"
                + " values ('qcMat034', ?, 'QC-MAT034', 'valve', 'C034', 'valves', 0)", ELS_ACCOUNT);
        // The category division ties company CO034, factory F034 and category "valves" to a buyer
        // and an incoming inspector.
        jdbcTemplate.update("insert into purchase_category_division (id, els_account, company, factory, cate_name, buyer, incoming_material_inspector, status, is_deleted)"
                + " values ('qcDiv034', ?, 'CO034', 'F034', 'valves', 'buyer034', 'inspector034', '1', 0)", ELS_ACCOUNT);
        // The default qualityCheck template is expected to supply template_number TQC034 to the
        // created check.
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version, template_status, is_default_type, is_deleted)"
                + " values ('qcTpl034', ?, 'qualityCheck', 'TQC034', 'quality check', 1, '1', '1', 0)", ELS_ACCOUNT);

        // The line names company, factory, supplier and material. The service must resolve these
        // through the seeded rows.
        Map<String, Object> line = new HashMap<>();
        line.put("responsible", SUB_ACCOUNT);
        line.put("company", "CO034");
        line.put("factory", "F034");
        line.put("supplierCode", "QC-SUP034");
        line.put("orderNumber", "PO034");
        line.put("orderItemNumber", "10");
        line.put("materialNumber", "QC-MAT034");
        line.put("checkQuantity", 5);
        line.put("transactionId", "QC-T034");
        line.put("sourceNumber", "DN034");
        line.put("sourceItemNumber", "1");
        Map<String, Object> request = Map.of("busAccount", ELS_ACCOUNT, "interfaceCode", "purchaseQualityCheckCreateOpenServiceImpl",
                "data", Map.of("headList", List.of(line)));

        // The new check number is read from result.checkItemData[0] and compared with the stored
        // head.
        JSONObject created = post("/openApi/iPaaSInvoke", request, token);
        assertThat(created.getBooleanValue("success")).as(created.toJSONString()).isTrue();
        String checkNumber = created.getJSONObject("result").getJSONArray("checkItemData").getJSONObject(0).getString("checkNumber");
        // The head gets to_els_account from the supplier, buyer from the category division and
        // template_number from the default template. The line gets material_name from the material
        // head.
        Map<String, Object> head = jdbcTemplate.queryForMap("select check_number, to_els_account, buyer, incoming_material_inspector, template_number"
                + " from purchase_quality_check_head where supplier_code = 'QC-SUP034'");
        assertThat(head).containsEntry("check_number", checkNumber).containsEntry("to_els_account", "300034")
                .containsEntry("buyer", "buyer034").containsEntry("template_number", "TQC034");
        assertThat(jdbcTemplate.queryForObject("select material_name from purchase_quality_check_item where transaction_id = 'QC-T034'", String.class))
                .isEqualTo("valve");

        // Sending the same transactionId again must fail, and the message must name QC-T034.
        JSONObject repeated = post("/openApi/iPaaSInvoke", request, token);
        assertThat(repeated.getBooleanValue("success")).isFalse();
        assertThat(repeated.getString("message")).contains("QC-T034");
    }

    @Test
    void sapInspectionPushKeepsTheLineNumbersOnTheSupplierCopy() {
        // Item tables are cleared before their heads on both the sale and purchase sides.
        for (String table : List.of("sale_quality_check_item", "sale_quality_check_head", "purchase_quality_check_item", "purchase_quality_check_head")) {
            jdbcTemplate.update("delete from " + table + " where check_number = 'QC-SAP034'");
        }
        jdbcTemplate.update("delete from supplier_master_data where id = 'qcSapSup034'");
        jdbcTemplate.update("delete from els_template_head where id = 'qcTpl034'");
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_code, supplier_name, audit_status, is_deleted)"
                + " values ('qcSapSup034', ?, '300034', 'QC-SAP034', 'supplier sap 034', '2', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version, template_status, is_default_type, is_deleted)"
                + " values ('qcTpl034', ?, 'qualityCheck', 'TQC034', 'quality check', 1, '1', '1', 0)", ELS_ACCOUNT);
        // Two item lines, 10 and 20, whose numbers must survive into the supplier's sale copy.
        Map<String, Object> head = Map.of("supplierCode", "QC-SAP034", "checkNumber", "QC-SAP034", "purchaseQualityCheckItemList", List.of(
                Map.of("itemNumber", "10"), Map.of("itemNumber", "20")));
        Map<String, Object> request = Map.of("busAccount", ELS_ACCOUNT, "interfaceCode", "sapPushQualityCheckOpenServiceImpl",
                "data", Map.of("headList", List.of(head)));

        JSONObject pushed = post("/openApi/iPaaSInvoke", request, token());

        assertThat(pushed.getBooleanValue("success")).as(pushed.toJSONString()).isTrue();
        // Ordering by item_number makes containsExactly independent of insert order.
        assertThat(jdbcTemplate.queryForList("select item_number from sale_quality_check_item where check_number = 'QC-SAP034' order by item_number", String.class))
                .containsExactly("10", "20");
    }

    @Test
    void erpPushSendsTheSupplierWithTheConfiguredCreatorThroughThePlatform() {
        // No custom bean is configured, so the interface is called without an extension.
        platform("pushSupplierData", null);
        TenantContext.setTenant(ELS_ACCOUNT);
        // callInterface returns the platform reply, whose result.data[0] holds the supplier record
        // that was sent.
        JSONObject answer = SpringContextUtils.getBean(SupplierMasterDataErpService.class).callInterface(supplier(), null, "erpToken");
        JSONObject sent = answer.getJSONObject("result").getJSONArray("data").getJSONObject(0);
        assertThat(sent.getString("number")).isEqualTo("PUSH057");
        assertThat(sent.getString("creator_number")).isEqualTo(creatorNumber);
        // The first organisation's code ORG057 is expected under this payload key.
        assertThat(sent.getString("ay98_tstsrmzzxl")).isEqualTo("ORG057");
    }

    @Test
    void sapPushSendsTheCompanyDataOfTheSupplier() {
        // pushSupplierToSap is routed through the custom bean
        // pushSupplierMasterDataToSapOpenServiceImpl.
        platform("pushSupplierToSap", "pushSupplierMasterDataToSapOpenServiceImpl");
        SupplierMasterDataVO supplier = supplier();
        SupplierMasterCustom1 company = new SupplierMasterCustom1();
        company.setDeliveryMode("A001-DS");
        company.setCurrency("CNY");
        supplier.setSupplierMasterCustom1List(List.of(company));
        supplier.setSupplierStatus("2");
        JSONObject answer = interfaceUtil.callInterface(ELS_ACCOUNT, null, "pushSupplierToSap", supplier);
        JSONObject sent = answer.getJSONObject("body");
        // With this delivery mode and currency, the first company row under
        // IT_COMPANY.tableFields1 must carry ZSABE "X".
        assertThat(sent.getJSONObject("IT_COMPANY").getJSONArray("tableFields1").getJSONObject(0).getString("ZSABE")).isEqualTo("X");
        // The reply echoes interface_code, which is the upper-case form platform() stored for the
        // code.
        assertThat(answer.getString("interface_code")).isEqualTo("PUSHSUPPLIERTOSAP");
    }

    @Test
    void kingdeePushBuildsTheSupplierModelForItsFirstOrganisation() {
        SupplierMasterDataVO supplier = supplier();
        supplier.setIsQualified("1");
        supplier.setCountryRegion("CN");
        // before is called without any platform setup, so only the built request is checked.
        JSONObject model = SpringContextUtils.getBean("pushSupplierMasterDataToKingdeeServiceImpl", InterfaceCustomExtendRpcService.class)
                .before(new JSONObject(), supplier).getJSONObject("body").getJSONObject("Model");
        assertThat(model.getString("FNumber")).isEqualTo("PUSH057");
        // FUseOrgId takes the code of the first organisation in the supplier's list.
        assertThat(model.getJSONObject("FUseOrgId").getString("FNumber")).isEqualTo("ORG057");
    }

    @Test
    void ifsCodeIsMadeOfOriginShipCategoryAndTheNextNumber() {
        // An empty prefix leaves only the four-long sequence detail in the ifsCodeGenerator rule.
        numberRule("ifsCodeGenerator", "", token());
        TenantContext.setTenant(ELS_ACCOUNT);
        // For arguments "0" and "1" the code must start with 4M, then the third argument 05, then
        // four digits from the rule.
        assertThat(SpringContextUtils.getBean(IFSCodeGeneratorService.class).generateCodeByRR("0", "1", "05")).matches("4M05\\d{4}");
    }

    @Test
    void qiQiaoPushSendsTheEnterpriseDataWithADaoYiToken() {
        // Configures the daoyi_get_token interface, which the bean uses to obtain the token placed
        // in the request header.
        platform("daoyi_get_token", null);
        jdbcTemplate.update("delete from els_enterprise_info where id = 'qiqiao057'");
        // The enterprise row is stored under the supplier's account to057, which is how REG057
        // reaches the request.
        jdbcTemplate.update("insert into els_enterprise_info (id, els_account, reg_number, is_deleted) values ('qiqiao057', 'to057', 'REG057', 0)");
        SupplierMasterDataVO supplier = supplier();
        supplier.setToElsAccount("to057");
        JSONObject request = SpringContextUtils.getBean("pushSupplierDataToQiQiaoBean", InterfaceCustomExtendRpcService.class)
                .before(new JSONObject(), supplier);
        // The header parameters must carry an X-Auth0-Token entry.
        assertThat(request.getJSONObject("header_param")).containsKey("X-Auth0-Token");
        // The enterprise's reg_number REG057 is expected under this variable name in the body.
        assertThat(request.getJSONObject("body").getJSONObject("variables").getString("注册号")).isEqualTo("REG057");
    }
}
