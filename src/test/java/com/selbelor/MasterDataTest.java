/*
 * Tests master data: material category and organisation trees, status jobs for price records and
 * sources, exchange rates, organisation lookups, the material category open API, the metal price
 * job, the AI price history and the bulk price scan. Each test first deletes its own earlier rows,
 * whose ids start with mdTest, inserts fresh ones with jdbcTemplate and then drives one path. That
 * path is a REST route through call() with token(), a job bean's execute, an RPC service or an
 * open API bean; the test then checks the answer or the rows left in the table. RPC and open API
 * calls run outside any request, so those tests set the tenant in TenantContext first, and
 * clearTenant removes it after every test so that it does not carry into the next one.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.service.AiInvokeSrmRpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.exchange.rpc.srevice.BpExchangeRateRpcService;
import com.selbelor.modules.org.api.dto.OrganizationInfoDTO;
import com.selbelor.modules.org.api.service.OrganizationInfoRpcService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Master data (part 032): the material category and organisation trees, the price record and
 * source list status jobs, the exchange rates in force, the organisation lookups, the open API of the
 * material categories, the metal price fetch and the bulk price scan.
 */
class MasterDataTest extends SrmTestSupport {

    /**
     * Several JobRpcService beans exist, so each field names the job it needs by bean name.
     */
    @Autowired
    @Qualifier("purchaseInformationRecordsRpcStatusChangeJob")
    private JobRpcService priceStatusJob;

    @Autowired
    @Qualifier("materialSourceJobRpcServiceImpl")
    private JobRpcService sourceStatusJob;

    @Autowired
    @Qualifier("asianMetalPriceDataJobImpl")
    private JobRpcService asianMetalPriceJob;

    @Autowired
    private BpExchangeRateRpcService bpExchangeRateRpcService;

    @Autowired
    private OrganizationInfoRpcService organizationInfoRpcService;

    /**
     * Spring fills this map with every SimpleOpenApiRpcService bean keyed by its bean name, so an
     * open API is looked up by a name such as materialCate_create.
     */
    @Autowired
    private Map<String, SimpleOpenApiRpcService> openApis;

    @AfterEach
    void clearTenant() {
        // Runs after every test, including those that never set a tenant, so no tenant set by one
        // test is seen by the next one.
        TenantContext.clear();
    }

    @Test
    void materialCategoriesFormATree() {
        // Removes the rows of an earlier run so that the inserts below do not collide on their
        // ids.
        jdbcTemplate.update("delete from purchase_material_code where cate_code like 'mdTest%'");
        // The root has no parent code; the leaf names the root in up_cate_code, and both carry
        // status '1'.
        jdbcTemplate.update("insert into purchase_material_code (id, els_account, cate_code, cate_name, cate_status, is_deleted) "
                + "values ('mdTestRoot', ?, 'mdTestRoot', 'root', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_code (id, els_account, cate_code, cate_name, up_cate_code, cate_status, is_deleted) "
                + "values ('mdTestLeaf', ?, 'mdTestLeaf', 'leaf', 'mdTestRoot', '1', 0)", ELS_ACCOUNT);
        // a cancelled category is left out of the tree
        jdbcTemplate.update("insert into purchase_material_code (id, els_account, cate_code, cate_name, up_cate_code, cate_status, is_deleted) "
                + "values ('mdTestGone', ?, 'mdTestGone', 'gone', 'mdTestRoot', '3', 0)", ELS_ACCOUNT);

        // The tree holds the tenant's other categories too, so the test looks only at its own
        // nodes.
        JSONArray tree = JSONObject.parseObject(call(HttpMethod.GET, "/material/purchaseMaterialCode/getMaterialCodeTree",
                null, token()).getBody()).getJSONArray("result");
        // Root nodes are searched by key, since their order in the tree is not fixed.
        JSONObject root = tree.stream().map(JSONObject.class::cast).filter(n -> "mdTestRoot".equals(n.getString("key")))
                .findFirst().orElseThrow();
        // The title joins code and name with an underscore: "mdTestRoot" + "_" + "root".
        assertThat(root.getString("title")).isEqualTo("mdTestRoot_root");
        // containsExactly also proves that the category with status '3' is absent.
        assertThat(root.getJSONArray("children")).extracting(n -> ((JSONObject) n).getString("key")).containsExactly("mdTestLeaf");
    }

    @Test
    void organisationsFormTheExecutiveTree() {
        jdbcTemplate.update("delete from purchase_organization_info where id like 'mdTest%'");
        // The company has no super_executive_id, so it is a root of the tree; both it and the dept
        // have nature '1'.
        jdbcTemplate.update("insert into purchase_organization_info (id, els_account, org_code, org_name, org_category_code, org_nature, status, is_deleted) "
                + "values ('mdTestCompany', ?, 'MDC', 'md company', 'company', '1', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_organization_info (id, els_account, org_code, org_name, org_category_code, org_nature, super_executive_id, status, is_deleted) "
                + "values ('mdTestDept', ?, 'MDD', 'md dept', 'dept', '1', 'mdTestCompany', '1', 0)", ELS_ACCOUNT);
        // a business organisation (nature 0) is no node of the executive tree
        jdbcTemplate.update("insert into purchase_organization_info (id, els_account, org_code, org_name, org_category_code, org_nature, super_executive_id, status, is_deleted) "
                + "values ('mdTestSales', ?, 'MDS', 'md sales', 'dept', '0', 'mdTestCompany', '1', 0)", ELS_ACCOUNT);

        JSONArray tree = JSONObject.parseObject(call(HttpMethod.GET, "/org/purchaseOrganizationInfo/getOrgTree", null, token())
                .getBody()).getJSONArray("result");
        JSONObject company = tree.stream().map(JSONObject.class::cast).filter(n -> "mdTestCompany".equals(n.getString("id")))
                .findFirst().orElseThrow();
        // Only mdTestDept may hang under the company; mdTestSales, with nature '0', must be
        // missing.
        assertThat(company.getJSONArray("children")).extracting(n -> ((JSONObject) n).getString("id")).containsExactly("mdTestDept");

        // The RPC service is called outside any request, so the tenant must be set here.
        TenantContext.setTenant(ELS_ACCOUNT);
        // With "MDD" as the second argument and category "dept", only the dept with that code is
        // found.
        List<OrganizationInfoDTO> depts = organizationInfoRpcService.getOrgList(null, "MDD", null, ELS_ACCOUNT, "dept");
        assertThat(depts).extracting(OrganizationInfoDTO::getOrgName).containsExactly("md dept");
        // With the company id first and "md" third, both depts under the company come back, the
        // one of nature '0' as well, in any order.
        assertThat(organizationInfoRpcService.getOrgList("mdTestCompany", null, "md", ELS_ACCOUNT, "dept"))
                .extracting(OrganizationInfoDTO::getOrgName).containsExactlyInAnyOrder("md dept", "md sales");
        // mdTestDept has nothing under it, so the lookup from it is empty.
        assertThat(organizationInfoRpcService.getOrgList("mdTestDept", null, null, ELS_ACCOUNT, "dept")).isEmpty();
    }

    @Test
    void priceStatusJobMakesDuePricesEffectiveAndExpiredOnesInvalid() {
        jdbcTemplate.update("delete from purchase_information_records where id like 'mdTest%'");
        // 2 not yet effective, 6 effective, 5 invalid; a frozen price (3) is not touched
        jdbcTemplate.update("insert into purchase_information_records (id, els_account, record_status, effective_date, expiry_date, is_deleted) "
                + "values ('mdTestDue', ?, '2', now() - interval 1 day, now() + interval 30 day, 0)", ELS_ACCOUNT);
        // Its expiry date lies two days back, so the job must move it from effective to invalid.
        jdbcTemplate.update("insert into purchase_information_records (id, els_account, record_status, effective_date, expiry_date, is_deleted) "
                + "values ('mdTestExpired', ?, '6', now() - interval 30 day, now() - interval 2 day, 0)", ELS_ACCOUNT);
        // It has the same dates as the expired row, so only its status '3' keeps it out of the
        // job's reach.
        jdbcTemplate.update("insert into purchase_information_records (id, els_account, record_status, effective_date, expiry_date, is_deleted) "
                + "values ('mdTestFrozen', ?, '3', now() - interval 30 day, now() - interval 2 day, 0)", ELS_ACCOUNT);

        // The job runs without a parameter and works on the rows it finds.
        priceStatusJob.execute(null);

        // The ids sort as Due, Expired, Frozen, so "6", "5", "3" means the due price became
        // effective, the expired one invalid and the frozen one stayed as it was.
        assertThat(jdbcTemplate.queryForList("select record_status from purchase_information_records where id like 'mdTest%' order by id", String.class))
                .containsExactly("6", "5", "3");
    }

    @Test
    void sourceStatusJobMakesDueSourcesEffectiveAndExpiredOnesInvalid() {
        jdbcTemplate.update("delete from purchase_material_source where id like 'mdTest%'");
        // 1 not yet effective, 5 effective, 4 invalid
        jdbcTemplate.update("insert into purchase_material_source (id, els_account, status, effective_date, expiry_date, is_deleted) "
                + "values ('mdTestDue', ?, '1', now() - interval 1 day, now() + interval 30 day, 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_source (id, els_account, status, effective_date, expiry_date, is_deleted) "
                + "values ('mdTestExpired', ?, '5', now() - interval 30 day, now() - interval 2 day, 0)", ELS_ACCOUNT);

        // Runs the source job without a parameter, just like the price job above.
        sourceStatusJob.execute(null);

        // The ids sort as Due, Expired: the due source became effective ('5') and the expired one
        // invalid ('4').
        assertThat(jdbcTemplate.queryForList("select status from purchase_material_source where id like 'mdTest%' order by id", String.class))
                .containsExactly("5", "4");
    }

    @Test
    void onlyRatesInForceAreGiven() {
        jdbcTemplate.update("delete from els_bp_exchange_rate where id like 'mdTest%'");
        // The USD rate runs from a day ago to a day ahead; the EUR rate below expired a day ago.
        jdbcTemplate.update("insert into els_bp_exchange_rate (id, els_account, original_currency, target_currency, exchanged, effective_time, expire_time, is_deleted) "
                + "values ('mdTestUsd', ?, 'USD', 'CNY', 7.1, now() - interval 1 day, now() + interval 1 day, 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_bp_exchange_rate (id, els_account, original_currency, target_currency, exchanged, effective_time, expire_time, is_deleted) "
                + "values ('mdTestEurOld', ?, 'EUR', 'CNY', 7.5, now() - interval 9 day, now() - interval 1 day, 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);

        // Both currencies are asked for, but only the rate in force may come back.
        List<BpExchangeRateDTO> rates = bpExchangeRateRpcService.getEffectiveRateByCurrencys(List.of("USD", "EUR"));

        assertThat(rates).extracting(BpExchangeRateDTO::getOriginalCurrency).containsExactly("USD");
        // Asking with target currency CNY likewise yields only the one rate in force.
        assertThat(bpExchangeRateRpcService.getRateByCurrencys(List.of("USD", "EUR"), "CNY")).hasSize(1);
    }

    @Test
    void rateHistoryListsOnlyTheRowsOfTheTenant() {
        jdbcTemplate.update("delete from els_bp_exchange_rate_his where id like 'mdTest%'");
        jdbcTemplate.update("insert into els_bp_exchange_rate_his (id, els_account, head_id, original_currency, is_deleted) "
                + "values ('mdTestHisOwn', ?, 'mdTestHead', 'USD', 0)", ELS_ACCOUNT);
        // Both rows share the head id and differ only in tenant, so a list filtered by head id
        // alone would return both.
        jdbcTemplate.update("insert into els_bp_exchange_rate_his (id, els_account, head_id, original_currency, is_deleted) "
                + "values ('mdTestHisOther', 'other032', 'mdTestHead', 'USD', 0)");

        JSONObject page = JSONObject.parseObject(call(HttpMethod.GET, "/exchange/bpExchangeRateHis/list?headId=mdTestHead",
                null, token()).getBody()).getJSONObject("result");
        // The list belongs to the token's tenant, so only the own row is returned.
        assertThat(page.getJSONArray("records")).extracting(r -> ((JSONObject) r).getString("id")).containsExactly("mdTestHisOwn");
    }

    @Test
    void materialCategoriesComeInAndOutThroughTheOpenApi() {
        jdbcTemplate.update("delete from purchase_material_code where cate_code = 'mdTestOpen'");
        // The open API beans run outside any request and take the tenant from TenantContext.
        TenantContext.setTenant(ELS_ACCOUNT);
        JSONObject category = new JSONObject();
        category.put("cateCode", "mdTestOpen");
        category.put("cateName", "open");

        // The create API answers with the new row's id, which the delete below needs.
        String id = openApis.get("materialCate_create").invoke(category).getString("id");
        JSONObject query = new JSONObject();
        query.put("cateCode", "mdTestOpen");
        JSONObject page = openApis.get("materialCate_query").invoke(query);
        assertThat(page.getLongValue("total")).isEqualTo(1);
        JSONObject delete = new JSONObject();
        // The delete API takes the ids in the field "ids", here a single id.
        delete.put("ids", id);
        openApis.get("materialCate_delete").invoke(delete);

        // Once deleted, the category no longer counts in the query total.
        assertThat(openApis.get("materialCate_query").invoke(query).getLongValue("total")).isZero();
    }

    @Test
    void metalPriceJobRunsForTheAccountGiven() {
        // The parameter is a JSON string with the account and the product; the test passes when
        // the job throws no exception.
        asianMetalPriceJob.execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\",\"product\":\"nickel\"}");
    }

    @Test
    @SuppressWarnings("unchecked")
    void priceHistoryForTheAiTakesRowsWithoutASupplierName() {
        jdbcTemplate.update("delete from purchase_information_records where id = 'mdTestAi'");
        // The row carries no supplier name, and the history is expected to include it anyway.
        jdbcTemplate.update("insert into purchase_information_records (id, els_account, material_number, record_status, price, is_deleted) "
                + "values ('mdTestAi', ?, 'mdTestAiM', '6', 10, 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // The bean is fetched by name through SpringContextUtils; the cast to the generic type is
        // unchecked, hence the suppression on the method.
        AiInvokeSrmRpcService<Map<String, String>> ai = SpringContextUtils.getBean("priceAiChatRpcServiceImpl", AiInvokeSrmRpcService.class);

        // invoke takes a fastjson2 object, unlike the fastjson objects used elsewhere; with an
        // empty param the schema is an empty string.
        assertThat(ai.invoke(com.alibaba.fastjson2.JSONObject.parseObject("{\"param\":{}}"))).containsEntry("historyPriceSchema", "");
        // With the material number and a group field given, the history schema must mention the
        // material.
        assertThat(ai.invoke(com.alibaba.fastjson2.JSONObject.parseObject(
                "{\"param\":{\"materialNumber\":[\"mdTestAiM\"],\"groupFiled\":\"供应商名称\"}}")).get("historyPriceSchema")).contains("mdTestAiM");
    }

    @Test
    void metalPriceJobRunsWithoutAParameter() {
        // Checks only that the job finishes without an exception when it gets no parameter.
        asianMetalPriceJob.execute(null);
    }

    @Test
    void inventoryRefreshClearsTheMaterialOfARowWhoseRelationIsGone() {
        jdbcTemplate.update("delete from sale_material_inventory where id like 'mdTest%'");
        jdbcTemplate.update("delete from sale_material_relation where id like 'mdTest%'");
        // Only mdTestM1 is still related, to sale material mdTestS1; no relation exists for
        // mdTestS2.
        jdbcTemplate.update("insert into sale_material_relation (id, els_account, material_number, sale_material_number, is_blocked, is_deleted) "
                + "values ('mdTestRel', ?, 'mdTestM1', 'mdTestS1', '0', 0)", ELS_ACCOUNT);
        // the relation of mdTestS2 was removed, the row still carries its old material
        jdbcTemplate.update("insert into sale_material_inventory (id, els_account, material_number, to_material_number, status, is_deleted) "
                + "values ('mdTestInvGone', ?, 'mdTestM2', 'mdTestS2', '0', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into sale_material_inventory (id, els_account, material_number, to_material_number, status, is_deleted) "
                + "values ('mdTestInvKept', ?, 'mdTestM1', 'mdTestS1', '0', 0)", ELS_ACCOUNT);

        // The answer of the refresh route is not checked; only the rows it leaves behind are.
        call(HttpMethod.POST, "/material/saleMaterialInventory/refresh", null, token());

        // The ids sort as InvGone, InvKept, so the row without a relation lost its material (null)
        // and the related row kept mdTestM1.
        assertThat(jdbcTemplate.queryForList("select material_number from sale_material_inventory where id like 'mdTestInv%' order by id",
                String.class)).containsExactly(null, "mdTestM1");
    }

    @Test
    void scanNeedsAKnownSite() {
        JSONObject site = new JSONObject();
        // No bean of this name exists, so the scan must fail before it reaches the URL.
        site.put("beanName", "noSuchSite");
        site.put("scanUrl", "http://127.0.0.1:1/");
        JSONObject result = JSONObject.parseObject(call(HttpMethod.POST, "/thirddata/bulkMaterialPrice/scan", site, token()).getBody());
        assertThat(result.getBooleanValue("success")).isFalse();
        // The error message names the unknown bean.
        assertThat(result.getString("message")).contains("noSuchSite");
    }
}
