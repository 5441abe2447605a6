/*
 * Runs material, price and base-data jobs and open API handlers by fetching their beans from the
 * context by name or type, then checks the tables through jdbcTemplate. Each test removes its
 * fixed ids first so it can run again and again. Direct calls set the tenant in TenantContext,
 * which clearTenant empties after every test. The helper status reads one price record's status,
 * and materialLinesInTwoTenants seeds matching material lines in two accounts. One job finishes
 * its change after execute returns, so its test polls the row until it changes or a time limit
 * passes.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialSourceExtendDTO;
import com.selbelor.modules.extend.api.dto.RequestMatchInfomationDTO;
import com.selbelor.modules.extend.api.dto.price.RecordsParamDTO;
import com.selbelor.modules.extend.api.mainData.PurchaseMaterialSourceExtendRPCService;
import com.selbelor.modules.extend.api.service.PurchaseInformationRecordsRequestRpcService;
import com.selbelor.modules.extend.api.service.PurchaseMaterialItemRpcService;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialHeadExtendRpcService;
import com.selbelor.modules.extend.api.service.price.PurchaseInformationRecordsExtendRpcService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Material, price and base-data jobs of part 036, run through the beans the job scheduler and the
 * open API call by name.
 */
class MaterialPriceJobsTest extends SrmTestSupport {

    /**
     * Empties the tenant after every test so a direct call's tenant never reaches the next test.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void priceRecordsTakeEffectAndExpireByTheirDates() {
        jdbcTemplate.update("delete from purchase_information_records where id in ('priceJobDue', 'priceJobOver')");
        // The two placeholders are day offsets from now. priceJobDue gets -1 and +30, so it is
        // current; priceJobOver gets -30 and -2, so it has expired.
        String insert = "insert into purchase_information_records (id, els_account, record_status, effective_date, expiry_date, is_deleted)"
                + " values (?, ?, ?, date_add(now(), interval ? day), date_add(now(), interval ? day), 0)";
        jdbcTemplate.update(insert, "priceJobDue", ELS_ACCOUNT, "2", -1, 30);
        jdbcTemplate.update(insert, "priceJobOver", ELS_ACCOUNT, "6", -30, -2);

        // The same status job bean as in the master data tests, fetched by name and run without a
        // parameter.
        SpringContextUtils.getBean("purchaseInformationRecordsRpcStatusChangeJob", JobRpcService.class).execute(null);

        // Status 2 inside a current window must turn to 6, and status 6 past its expiry must turn
        // to 5.
        assertThat(status("priceJobDue")).isEqualTo("6");
        assertThat(status("priceJobOver")).isEqualTo("5");
    }

    @Test
    void categoryDivisionPastItsEndDateLapses() throws InterruptedException {
        jdbcTemplate.update("delete from purchase_category_division where id = 'divisionJobOver'");
        // The division is status 1 and ran from sixty to ten days ago, so its end date has passed.
        jdbcTemplate.update("insert into purchase_category_division (id, els_account, company, factory, cate_name, status, start_date, end_date, is_deleted)"
                + " values ('divisionJobOver', ?, 'C1', 'F1', 'steel', '1', date_add(now(), interval -60 day), date_add(now(), interval -10 day), 0)", ELS_ACCOUNT);

        // The job runs for the account given as elsAccount in its JSON parameter.
        SpringContextUtils.getBean("refreshCategoryStatusJobRpcServiceImpl", JobRpcService.class)
                .execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");

        String sql = "select status from purchase_category_division where id = 'divisionJobOver'";
        // The status lands after execute returns, so the row is polled up to 50 times, 200 ms
        // apart, about 10 seconds in all, stopping as soon as it reads 2.
        for (int i = 0; i < 50 && !"2".equals(jdbcTemplate.queryForObject(sql, String.class)); i++) {
            Thread.sleep(200);
        }
        // A final read decides the test, so a timeout fails showing the last status seen.
        assertThat(jdbcTemplate.queryForObject(sql, String.class)).isEqualTo("2");
    }

    @Test
    void custodiansFromTheOpenApiAreAddedOnceAndCheckedForTheirKey() {
        jdbcTemplate.update("delete from custodian_information where company_name = 'custodianTestCo'");
        TenantContext.setTenant(ELS_ACCOUNT);
        SimpleOpenApiRpcService openApi = SpringContextUtils.getBean("custodianInformation_create", SimpleOpenApiRpcService.class);
        JSONObject row = new JSONObject();
        row.put("companyName", "custodianTestCo");
        row.put("categoryCode", "M01");
        row.put("custodianCode", "u001");
        row.put("custodianName", "Li");
        JSONObject param = new JSONObject();
        // fluentAdd puts the same row object into headList, so later changes to row also change
        // param.
        param.put("headList", new JSONArray().fluentAdd(row));

        // The first call adds the custodian. The second differs only in its name and must update
        // that row by its key instead of adding another.
        openApi.invoke(param);
        row.put("custodianName", "Wang");
        openApi.invoke(param);

        // count and max in one query: n=1 rules out a duplicate, and the max over one row is its
        // name, Wang.
        Map<String, Object> stored = jdbcTemplate.queryForMap(
                "select count(*) n, max(custodian_name) name from custodian_information where company_name = 'custodianTestCo'");
        assertThat(((Number) stored.get("n")).intValue()).isEqualTo(1);
        assertThat(stored.get("name")).isEqualTo("Wang");

        // Without custodianCode the same param must be rejected with a message naming that field.
        row.remove("custodianCode");
        assertThatThrownBy(() -> openApi.invoke(param)).hasMessageContaining("custodianCode");
    }

    private String status(String id) {
        // Returns one price record's record_status by id; queryForObject throws if no row matches.
        return jdbcTemplate.queryForObject("select record_status from purchase_information_records where id = ?", String.class, id);
    }

    private void materialLinesInTwoTenants() {
        jdbcTemplate.update("delete from purchase_material_item where id in ('itemLookupOwn', 'itemLookupOther')");
        // Both rows share material and factory; only the account differs.
        String insert = "insert into purchase_material_item (id, els_account, material_number, factory, is_deleted) values (?, ?, 'M-036LK', 'F36', 0)";
        jdbcTemplate.update(insert, "itemLookupOwn", ELS_ACCOUNT);
        // The second row belongs to account 300036, not to the tenant.
        jdbcTemplate.update(insert, "itemLookupOther", "300036");
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    @Test
    void materialLineIsFoundByNumberAndFactoryInTheTenant() {
        materialLinesInTwoTenants();
        PurchaseMaterialItemRpcService lookup = SpringContextUtils.getBean(PurchaseMaterialItemRpcService.class);
        // With tenant ELS_ACCOUNT the lookup must return the own row, although both rows match
        // number and factory.
        assertThat(lookup.getMaterialItemByNumberAndFactory("M-036LK", "F36").getElsAccount()).isEqualTo(ELS_ACCOUNT);
        // Factory F99 matches no row and gives null, not an exception.
        assertThat(lookup.getMaterialItemByNumberAndFactory("M-036LK", "F99")).isNull();
    }

    @Test
    void materialLinesOfEveryTenantAreFoundByNumber() {
        materialLinesInTwoTenants();
        // Unlike the lookup above, this query ignores the tenant and returns both rows.
        assertThat(SpringContextUtils.getBean(PurchaseMaterialHeadExtendRpcService.class)
                .selectWithoutElsAccountByAccount(Collections.singletonList("M-036LK"))).hasSize(2);
    }

    @Test
    void requirementBecomesAPriceRequestLineOfTheMatchingPriceRecord() {
        String token = token();
        // Detail and serial rows are deleted first, because their delete finds generator ids
        // through the generator table, which is cleared next.
        for (String table : new String[] {"els_code_generator_detail", "els_code_generator_serial"}) {
            jdbcTemplate.update("delete from " + table + " where generator_id in (select id from els_code_generator where code_type = 'informationRecordsRequest')");
        }
        jdbcTemplate.update("delete from els_code_generator where code_type = 'informationRecordsRequest'");
        // Creates a default generator for code type informationRecordsRequest, so the request
        // below has one. Its details are a fixed value PRQ of length 3 and a type 4 detail of
        // length 4.
        call(HttpMethod.POST, "/system/codeGenerator/add", Map.of("generatorCode", "PRQ", "generatorName", "价格申请单号",
                "codeType", "informationRecordsRequest", "defaultGenerator", 1, "codeGeneratorDetailList",
                List.of(Map.of("valueType", "0", "value", "PRQ", "valueLength", 3), Map.of("valueType", "4", "valueLength", 4))), token);
        // Lines from an earlier run are found by fbk1, which the checks below read as the
        // requirement id.
        jdbcTemplate.update("delete from purchase_information_records_request_item where fbk1 = 'reqPool1'");
        jdbcTemplate.update("delete from purchase_information_records where id in ('priceReqMatch', 'priceReqOtherMethod')");
        // Both records share the material, business type B1, status 6 and a current window; they
        // differ only in number and procurement method.
        String insert = "insert into purchase_information_records (id, els_account, info_record_number, material_number, procurement_method,"
                + " purchase_business_type, record_status, price, effective_date, expiry_date, is_deleted)"
                + " values (?, ?, ?, 'M-REQ36', ?, 'B1', '6', 10, date_add(now(), interval -1 day), date_add(now(), interval 30 day), 0)";
        jdbcTemplate.update(insert, "priceReqMatch", ELS_ACCOUNT, "PR-36", "M1");
        jdbcTemplate.update(insert, "priceReqOtherMethod", ELS_ACCOUNT, "PR-37", "M2");
        RequestMatchInfomationDTO requirement = new RequestMatchInfomationDTO();
        requirement.setId("reqPool1");
        requirement.setRequestNumber("RQ-36");
        requirement.setMaterialNumber("M-REQ36");
        // Method M1 with business type B1 must match PR-36, not PR-37, whose method is M2.
        requirement.setPurchaseMethod("M1");
        requirement.setBusinessType("B1");
        TenantContext.setTenant(ELS_ACCOUNT);

        SpringContextUtils.getBean(PurchaseInformationRecordsRequestRpcService.class)
                .requestToPriceApplication(Collections.singletonList(requirement), "1", "TC-REQ", ELS_ACCOUNT, "request");

        // The line is found by fbk1 = reqPool1 and joined to its head through head_id to read the
        // application type.
        Map<String, Object> line = jdbcTemplate.queryForMap("select i.info_record_number, i.procurement_method, i.fbk2, h.price_application_type"
                + " from purchase_information_records_request_item i join purchase_information_records_request_head h on h.id = i.head_id"
                + " where i.fbk1 = 'reqPool1'");
        assertThat(line.get("info_record_number")).isEqualTo("PR-36");
        assertThat(line.get("procurement_method")).isEqualTo("M1");
        // fbk2 marks the line as coming from the requirement pool.
        assertThat(line.get("fbk2")).isEqualTo("REQUIREMENT-POOL");
        assertThat(line.get("price_application_type")).isEqualTo("0");
    }

    @Test
    void sourceListFromOutsideMovesItsExtensionFieldsOutOfTheSpareColumns() {
        jdbcTemplate.update("delete from purchase_material_source where id = 'srcExt36'");
        // The source arrives with extendFields 1 and values in fbk1, fbk3 and fbk6.
        PurchaseMaterialSourceExtendDTO source = new PurchaseMaterialSourceExtendDTO();
        source.setId("srcExt36");
        source.setElsAccount(ELS_ACCOUNT);
        source.setMaterialNumber("M-EXT36");
        source.setStatus("5");
        source.setExtendFields("1");
        source.setFbk1("excel");
        source.setFbk3("200099");
        source.setFbk6("LIB1");
        TenantContext.setTenant(ELS_ACCOUNT);

        SpringContextUtils.getBean(PurchaseMaterialSourceExtendRPCService.class).insertPurchaseMaterialSource(source);

        // fbk1 goes to import_type, fbk3 to agent_to_als_account and fbk6 to sap_library. fbk1 is
        // then emptied, so the spare column no longer holds excel.
        Map<String, Object> stored = jdbcTemplate.queryForMap("select import_type, agent_to_als_account, sap_library, fbk1 from purchase_material_source where id = 'srcExt36'");
        assertThat(stored.get("import_type")).isEqualTo("excel");
        assertThat(stored.get("agent_to_als_account")).isEqualTo("200099");
        assertThat(stored.get("sap_library")).isEqualTo("LIB1");
        assertThat(stored.get("fbk1")).isNull();
    }

    @Test
    void categoriesPushedByTheErpAreAddedOnceAndUpdatedByTheirCode() {
        jdbcTemplate.update("delete from purchase_material_code where cate_code = 'C-ERP36'");
        TenantContext.setTenant(ELS_ACCOUNT);
        SimpleOpenApiRpcService openApi = SpringContextUtils.getBean("purchaseMaterialCateToSRM", SimpleOpenApiRpcService.class);

        // The first call sends a data array and the second a single object without one; both forms
        // are accepted.
        JSONObject added = openApi.invoke(JSONObject.parseObject("{\"data\":[{\"cateCode\":\"C-ERP36\",\"cateName\":\"steel\"}]}"));
        JSONObject updated = openApi.invoke(JSONObject.parseObject("{\"cateCode\":\"C-ERP36\",\"cateName\":\"alloy\"}"));

        // The counts tell the two paths apart: one row added, then one updated by the same cate
        // code.
        assertThat(added.getIntValue("added")).isEqualTo(1);
        assertThat(updated.getIntValue("updated")).isEqualTo(1);
        // One row named alloy with source_system ERP shows the update reused the existing row.
        Map<String, Object> stored = jdbcTemplate.queryForMap(
                "select count(*) n, max(cate_name) name, max(source_system) src from purchase_material_code where cate_code = 'C-ERP36'");
        assertThat(((Number) stored.get("n")).intValue()).isEqualTo(1);
        assertThat(stored.get("name")).isEqualTo("alloy");
        assertThat(stored.get("src")).isEqualTo("ERP");
    }

    @Test
    void materialsPushedByTheErpNeedTheirNumber() {
        jdbcTemplate.update("delete from purchase_material_head where material_number = 'M-ERP36'");
        TenantContext.setTenant(ELS_ACCOUNT);
        SimpleOpenApiRpcService openApi = SpringContextUtils.getBean("purchaseMaterialToSRM", SimpleOpenApiRpcService.class);

        openApi.invoke(JSONObject.parseObject("{\"data\":[{\"materialNumber\":\"M-ERP36\",\"materialName\":\"bolt\"}]}"));

        assertThat(jdbcTemplate.queryForObject("select material_name from purchase_material_head where material_number = 'M-ERP36'", String.class))
                .isEqualTo("bolt");
        // A single object without materialNumber must fail with this message.
        assertThatThrownBy(() -> openApi.invoke(JSONObject.parseObject("{\"materialName\":\"nut\"}")))
                .hasMessageContaining("materialNumber is required");
    }

    @Test
    void nonProductiveMaterialIsPricedFromRecordsAndOneOffRecordsInForce() {
        jdbcTemplate.update("delete from purchase_information_records where id in ('npInForce', 'npExpired')");
        jdbcTemplate.update("delete from single_time_information_records where id = 'npOneOff'");
        // The regular records share material M-NP36, factory F36 and status 6, and start five days
        // back; the placeholder sets the expiry offset.
        String insert = "insert into purchase_information_records (id, els_account, material_number, factory, record_status, price,"
                + " effective_date, expiry_date, is_deleted) values (?, ?, 'M-NP36', 'F36', '6', 12, date_add(now(), interval -5 day), date_add(now(), interval ? day), 0)";
        // npInForce ends in 30 days; npExpired ended yesterday and must be left out.
        jdbcTemplate.update(insert, "npInForce", ELS_ACCOUNT, 30);
        jdbcTemplate.update(insert, "npExpired", ELS_ACCOUNT, -1);
        // The one-off record, at price 9, runs from a day ago to three days ahead.
        jdbcTemplate.update("insert into single_time_information_records (id, els_account, material_number, factory, record_status, price,"
                + " effective_date, expiry_date, is_deleted) values ('npOneOff', ?, 'M-NP36', 'F36', '6', 9, date_add(now(), interval -1 day), date_add(now(), interval 3 day), 0)", ELS_ACCOUNT);
        RecordsParamDTO param = new RecordsParamDTO();
        param.setMaterialNumber("M-NP36");
        param.setFactory("F36");
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseInformationRecordsExtendRpcService prices = SpringContextUtils.getBean(PurchaseInformationRecordsExtendRpcService.class);

        List<RecordsParamDTO> found = prices.getNonProductiveMaterialPrice(Collections.singletonList(param));

        // Regular records come first, then one-off ones; source 1 marks a regular record and 2 a
        // one-off record.
        assertThat(found).extracting(RecordsParamDTO::getPriceRecordId).containsExactly("npInForce", "npOneOff");
        assertThat(found).extracting(RecordsParamDTO::getPriceRecordSource).containsExactly("1", "2");
        // The productive query reads only regular records, so the one-off row is absent.
        assertThat(prices.getProductiveMaterialPrice(param)).extracting(RecordsParamDTO::getPriceRecordId).containsExactly("npInForce");
    }

    @Test
    void syncJobThatFindsAnotherRunLeavesItsLock() {
        jdbcTemplate.update("delete from els_subaccount_info where id = 'p033Job'");
        // Seeds a sub-account row for account 3107679, the account under which the test takes the
        // locks.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, status, is_deleted) "
                + "values ('p033Job', '3107679', '1001', 'job', 1, 0)");
        // Maps each job bean to its lock key. Map.of gives no iteration order, which does not
        // matter because each entry is checked on its own.
        Map<String, String> jobs = Map.of("ERPProjectInfoSyncJobServiceImpl", "erp_project_sync_job", "orgSyncJobServiceImpl", "ifs_organization_sync_job");
        jobs.forEach((bean, lock) -> {
            // Takes the lock first, as if another run were going, and fails at once if the key is
            // already held.
            assertThat(redisUtil.tryGetDistributedLock(lock, "3107679", 10000)).isTrue();
            try {
                SpringContextUtils.getBean(bean, JobRpcService.class).execute("{}");
                // The job must give up and leave the held lock alone, so the key still exists
                // after execute.
                assertThat(redisUtil.hasKey(lock)).as(bean).isTrue();
            } finally {
                // The lock is released in finally, so even a failed assertion frees it for the
                // next entry and the next run.
                redisUtil.releaseDistributedLock(lock, "3107679");
            }
        });
    }

    @Test
    void u8CategoriesTakeTheNameOfTheirParentAndRunWithoutTheIncrementFlag() {
        // In this data each code extends its parent's code by two digits, and the level rises by
        // one.
        jdbcTemplate.update("delete from purchase_material_code where cate_code in ('91', '9102', '910203')");
        TenantContext.setTenant(ELS_ACCOUNT);
        InterfaceCustomExtendRpcService u8 = SpringContextUtils.getBean("getMaterialCodeFromLuoShiU8Impl", InterfaceCustomExtendRpcService.class);
        JSONObject custom = JSONObject.parseObject("{\"custom_param\":{\"startTs\":\"2031-01-01 00:00:00\",\"endTs\":\"2031-01-31 23:59:59\"}}");
        // before must carry the custom start time into the body of the request it prepares.
        assertThat(u8.before(new JSONObject(), custom).getJSONObject("body")).containsKey("startTs");

        String datas = "[{\"invclasscode\":\"91\",\"invclassname\":\"metal\",\"invclasslev\":\"1\"},"
                + "{\"invclasscode\":\"9102\",\"invclassname\":\"steel\",\"invclasslev\":\"2\"},"
                + "{\"invclasscode\":\"910203\",\"invclassname\":\"bar\",\"invclasslev\":\"3\"}]";
        // Wraps the three categories in an answer envelope with code 200, status success and
        // retcount 3.
        JSONObject answer = JSONObject.parseObject("{\"code\":200,\"result\":{\"status\":\"success\",\"data\":{\"retcount\":3,\"datas\":" + datas + "}}}");
        // after stores the categories from the answer.
        u8.after(answer, new JSONObject(), new JSONObject());

        // Code 910203 at level 3 must carry the name of 9102, steel, as its up_cate_name.
        assertThat(jdbcTemplate.queryForObject("select up_cate_name from purchase_material_code where cate_code = '910203'", String.class)).isEqualTo("steel");
    }
}
