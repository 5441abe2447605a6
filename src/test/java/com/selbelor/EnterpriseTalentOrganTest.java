package com.selbelor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHead;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHeadQueryVo;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganMcnBodyData;
import com.selbelor.modules.enterpriseorgan.service.ElsTopManEnterpriseOrganHeadService;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The Douyin and Kuaishou talents of the enterprise talent library (all, the public pool, the user's own) and the
 * organisations an enterprise adds from the industry information organisations, lists and refuses.
 */
class EnterpriseTalentOrganTest extends SrmTestSupport {

    @Autowired
    private ElsTopManEnterpriseOrganHeadService organHeadService;

    /**
     * The organisation test sets both the tenant and the login user, so both are cleared.
     */
    @AfterEach
    void clearContext() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    /**
     * The keyword equals the inserted talent's name; platformType "2" selects Kuaishou and the
     * empty screenItem adds no filter.
     */
    private JSONArray ksList(String route, String token) {
        Map<String, Object> request = Map.of("pageNo", 1, "pageSize", 10, "keyWord", "快手企业达人",
                "filterInfo", Map.of("platformType", "2", "screenItem", Map.of()));
        return JSON.parseObject(call(HttpMethod.POST, "/enterprise/topMan/" + route, request, token).getBody())
                .getJSONObject("result").getJSONArray("records");
    }

    @Test
    void theKuaishouTalentsOfTheLibraryAreListedByTheirLeader() {
        jdbcTemplate.update("delete from mcn_topman_ks_information_head where id = 'ekKs1'");
        jdbcTemplate.update("delete from mcn_topMan_add_els_record where id = 'ekRec1'");
        jdbcTemplate.update("delete from mcn_topMan_enterprise_info_head where id = 'ekInfo1'");
        jdbcTemplate.update("insert into mcn_topman_ks_information_head (id, els_account, is_deleted, platform, topman_id, topman_name, fans_num, update_time)"
                + " values ('ekKs1', ?, 0, '2', '90001', '快手企业达人', 1200, now())", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_topMan_add_els_record (id, els_account, is_deleted, platform, topman_id, decide_status)"
                + " values ('ekRec1', ?, 0, '2', '90001', '1')", ELS_ACCOUNT);
        String token = token();

        // With only its add record, the talent appears in "all" and "public" and not in "my".
        JSONArray all = ksList("listKsAll", token);
        assertThat(all).hasSize(1);
        // The string topman_id "90001" comes back as the numeric userId.
        assertThat(all.getJSONObject(0).getLong("userId")).isEqualTo(90001L);
        assertThat(all.getJSONObject(0).getString("decideStatus")).isEqualTo("1");
        assertThat(ksList("listKsPublic", token)).hasSize(1);
        assertThat(ksList("listKsMyTopMan", token)).isEmpty();

        // Linking the record to SUB_ACCOUNT through an enterprise info row moves the talent from
        // the public pool to the user's own list.
        jdbcTemplate.update("insert into mcn_topMan_enterprise_info_head (id, els_account, is_deleted, record_id, sub_account)"
                + " values ('ekInfo1', ?, 0, 'ekRec1', ?)", ELS_ACCOUNT, SUB_ACCOUNT);
        assertThat(ksList("listKsPublic", token)).isEmpty();
        assertThat(ksList("listKsMyTopMan", token)).hasSize(1);
    }

    @Test
    void theDouyinTalentsOfTheLibraryAreListedWithTheirLevelAndGenderNamed() {
        jdbcTemplate.update("delete from mcn_topman_dy_information_head where id = 'edDy1'");
        jdbcTemplate.update("delete from mcn_topMan_add_els_record where id = 'edRec1'");
        jdbcTemplate.update("insert into mcn_topman_dy_information_head (id, els_account, is_deleted, platform, topman_id, topman_name, topman_sex, topman_level, fans_num, update_time)"
                + " values ('edDy1', ?, 0, '1', 'dy90001', '抖音企业达人', '2', '3', 800, now())", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_topMan_add_els_record (id, els_account, is_deleted, platform, topman_id, decide_status)"
                + " values ('edRec1', ?, 0, '1', 'dy90001', '1')", ELS_ACCOUNT);
        String token = token();
        Map<String, Object> request = Map.of("pageNo", 1, "pageSize", 10, "keyWord", "dy90001",
                "filterInfo", Map.of("platformType", "1", "screenItem", Map.of()));

        JSONArray all = JSON.parseObject(call(HttpMethod.POST, "/enterprise/topMan/listDyAll", request, token).getBody())
                .getJSONObject("result").getJSONArray("records");
        assertThat(all).hasSize(1);
        // topman_sex "2" is named "女", and topman_level "3" is shown as "LV3".
        assertThat(all.getJSONObject(0).getString("topmanGender")).isEqualTo("女");
        assertThat(all.getJSONObject(0).getString("topmanLevel")).isEqualTo("LV3");
        assertThat(JSON.parseObject(call(HttpMethod.POST, "/enterprise/topMan/listDyPublic", request, token).getBody())
                .getJSONObject("result").getJSONArray("records")).hasSize(1);
        assertThat(JSON.parseObject(call(HttpMethod.POST, "/enterprise/topMan/listDyMyTopMan", request, token).getBody())
                .getJSONObject("result").getJSONArray("records")).isEmpty();
    }

    @Test
    void anAddedOrganisationWaitsForConfirmationIsListedAndIsGoneWhenRefused() {
        jdbcTemplate.update("delete from mcn_purchaser_organ_head where id = 'eoOrg1'");
        jdbcTemplate.update("delete from mcn_purchaser_organ_item where head_id = 'eoOrg1'");
        jdbcTemplate.update("delete from els_top_man_enterprise_organ_head where organ_id = 'eoOrg1'");
        jdbcTemplate.update("delete from els_top_man_enterprise_organ_middle where organ_id = 'eoOrg1'");
        jdbcTemplate.update("insert into mcn_purchaser_organ_head (id, els_account, is_deleted, platform, organ_name, organ_type)"
                + " values ('eoOrg1', ?, 0, '1', '企业机构测试MCN', '0')", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_purchaser_organ_item (id, els_account, is_deleted, head_id, talent_num, quality_num)"
                + " values ('eoOrgItem1', ?, 0, 'eoOrg1', 30, 5)", ELS_ACCOUNT);
        // toEnterprise reads the account and sub-account from these contexts; the lead checked
        // below is this sub-account.
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);

        // Adding creates a head waiting for confirmation (confirm_status "0") and a middle row
        // with status "1".
        organHeadService.toEnterprise(new ElsTopManEnterpriseOrganHead().setPlatform("1").setOrganId("eoOrg1").setLink("联系人"));
        assertThat(jdbcTemplate.queryForMap("select confirm_status, lead from els_top_man_enterprise_organ_head where organ_id = 'eoOrg1'"))
                .containsEntry("confirm_status", "0").containsEntry("lead", SUB_ACCOUNT);
        assertThat(jdbcTemplate.queryForObject("select status from els_top_man_enterprise_organ_middle where organ_id = 'eoOrg1'", String.class))
                .isEqualTo("1");

        ElsTopManEnterpriseOrganHeadQueryVo query = new ElsTopManEnterpriseOrganHeadQueryVo();
        query.setPlatform("1");
        query.setKeyWord("企业机构测试");
        // The range "1-10" includes the item's quality_num of 5, so the organisation passes the
        // filter.
        query.setQualityNum("1-10");
        // pageMcnList's result is cast unchecked; its records are read as
        // ElsTopManEnterpriseOrganMcnBodyData.
        @SuppressWarnings("unchecked")
        IPage<ElsTopManEnterpriseOrganMcnBodyData> page = (IPage<ElsTopManEnterpriseOrganMcnBodyData>)
                organHeadService.pageMcnList(new Page<>(1, 10), null, query);
        assertThat(page.getRecords()).hasSize(1);
        // The comparison is by value, so 30 and 30.00 are equal.
        assertThat(page.getRecords().get(0).getTalentNum()).isEqualByComparingTo("30");
        assertThat(page.getRecords().get(0).getOrganName()).isEqualTo("企业机构测试MCN");

        // Refusal sets confirm_status "2" and soft-deletes the head, but removes the middle row
        // outright: the count below has no is_deleted filter.
        organHeadService.refuseStatus(page.getRecords().get(0).getId());
        assertThat(jdbcTemplate.queryForMap("select confirm_status, is_deleted from els_top_man_enterprise_organ_head where organ_id = 'eoOrg1'"))
                .containsEntry("confirm_status", "2").containsEntry("is_deleted", 1);
        assertThat(jdbcTemplate.queryForObject("select count(*) from els_top_man_enterprise_organ_middle where organ_id = 'eoOrg1'", Integer.class))
                .isZero();
    }

    @Test
    void theHomeToDoCountsTheAccountsManagedStoresAndItsOrganisations() {
        jdbcTemplate.update("delete from mcn_company_store_head where id = 'tdStore1'");
        String token = token();
        // The count is read before the insert, and only the difference of one is asserted, because
        // other stores of the account may already be counted.
        int before = JSON.parseObject(call(HttpMethod.GET, "/base/todoExtend/getTodoCount?statusCode=SHOP_ADMIN", null, token).getBody())
                .getIntValue("result");
        jdbcTemplate.update("insert into mcn_company_store_head (id, els_account, is_deleted, platform, data_type, shop_id, name)"
                + " values ('tdStore1', ?, 0, '1', '2', 'td1', '待办店铺')", ELS_ACCOUNT);

        assertThat(JSON.parseObject(call(HttpMethod.GET, "/base/todoExtend/getTodoCount?statusCode=SHOP_ADMIN", null, token).getBody())
                .getIntValue("result")).isEqualTo(before + 1);
        JSONObject organs = JSON.parseObject(call(HttpMethod.GET, "/base/todoExtend/getTodoCount?statusCode=ORG_ORG", null, token).getBody());
        assertThat(organs.getBoolean("success")).isTrue();
        // Only a successful, non-negative answer is checked for the organisation count.
        assertThat(organs.getIntValue("result")).isNotNegative();
    }
}
