package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.goods.entity.GoodsLive;
import com.selbelor.modules.goods.service.GoodsCategoryService;
import com.selbelor.modules.goods.service.GoodsService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bson.Document;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpMethod;
import stub.http.StandInHttpServers;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 060: goods categories, goods category counts, the live list of a goods, the promotion data
 * import and the organisation head job.
 */
class GoodsCategoriesAndPromotionImportTest extends SrmTestSupport {

    @Autowired
    private MongoTemplate mongoTemplate;

    @Value("${spider-api.topManUrl}")
    private String spiderUrl;

    @Value("${spider-api.method.goods.getGoodsLive}")
    private String liveMethod;

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void anEmptyGoodsCategoryTableGivesAnEmptyList() {
        // Empties the whole category table. cleanCache below stops an earlier cached list from
        // hiding the empty table.
        jdbcTemplate.update("delete from mcn_goods_category");
        TenantContext.setTenant(ELS_ACCOUNT);
        GoodsCategoryService service = SpringContextUtils.getBean(GoodsCategoryService.class);
        service.cleanCache();

        assertThat(service.queryCategoryList()).isEmpty();
    }

    @Test
    void categoryCountsSkipAGoodsWithoutCategory() {
        jdbcTemplate.update("delete from mcn_goods_head where shop_id = 'p060Shop'");
        // One goods has a category and one has a null category, both in the same shop, so the
        // counts must cover a missing value.
        jdbcTemplate.update("insert into mcn_goods_head (id, els_account, is_deleted, shop_id, category) values"
                + " ('p060G1', ?, 0, 'p060Shop', '食品'), ('p060G2', ?, 0, 'p060Shop', null)", ELS_ACCOUNT, ELS_ACCOUNT);

        JSONObject body = JSONObject.parseObject(call(HttpMethod.GET, "/industryinfo/storeHead/categoryCounts?shopId=p060Shop",
                null, token()).getBody());

        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
        JSONArray counts = body.getJSONArray("result");
        // Joins value and total into one string per entry, so containsExactly checks the order and
        // the counts together.
        assertThat(counts).extracting(c -> ((JSONObject) c).getString("value") + "=" + ((JSONObject) c).getInteger("total"))
                .containsExactly("null=2", "食品=1");
    }

    @Test
    void theLiveListOfAGoodsCarriesTheRoomIds() throws Exception {
        // Serves one room at the spider URL the service calls, so getGoodsLive reads this canned
        // answer instead of a real service.
        StandInHttpServers.serve(spiderUrl + liveMethod, exchange -> StandInHttpServers.answer(exchange, 200, JSONObject.parseObject(
                "{\"data\":{\"Total\":1,\"Items\":[{\"RoomId\":\"room-1\",\"AwemeDesc\":\"好物推荐\",\"RoomName\":\"直播间\"}]}}")));
        Map<String, Object> query = new HashMap<>();
        query.put("gid", "p060Live");
        query.put("page", 1);
        query.put("pageSize", 10);

        IPage<GoodsLive> lives = SpringContextUtils.getBean(GoodsService.class).getGoodsLive(query);

        assertThat(lives.getRecords()).extracting(GoodsLive::getRoomId).containsExactly("room-1");
    }

    @Test
    void aPromotionRowWithoutCooperatingTalentsIsImportedWithoutARate() {
        jdbcTemplate.update("delete from mcn_promotional_data_head where sub_account = 'p060Emp'");
        // coopManNum is 0 while popManNum is 3, and the test expects pop_man_rate to be stored as
        // null.
        Map<String, Object> row = new HashMap<>();
        row.put("subAccount", "p060Emp");
        row.put("startTime", "2031-07-01 00:00:00");
        row.put("endTime", "2031-07-31 00:00:00");
        row.put("popManNum", 3);
        row.put("coopManNum", 0);
        ExcelImportDTO dto = new ExcelImportDTO();
        // The DTO's data list is used in place, so the import sees this single row.
        dto.getDataList().add(row);
        TenantContext.setTenant(ELS_ACCOUNT);

        SpringContextUtils.getBean("promotionalDataHeadImportRpcServiceImpl", ExcelImportRpcService.class).importExcel(dto);

        assertThat(jdbcTemplate.queryForList("select pop_man_rate from mcn_promotional_data_head where sub_account = 'p060Emp'"
                + " and is_deleted = 0")).singleElement().satisfies(r -> assertThat(r.get("pop_man_rate")).isNull());
    }

    @Test
    void anAttractItemOfTheHeadJobKeepsTheEndOfItsTimeRange() {
        // Dropping both collections leaves only the documents inserted below for the job to read.
        mongoTemplate.dropCollection("tb_invite_data_detail");
        mongoTemplate.dropCollection("tb_invite_data_category_detail");
        jdbcTemplate.update("delete from mcn_purchaser_organ_attract_item where head_id = 'p060Org'");
        mongoTemplate.insert(new Document("_id", "p060Org").append("bussiness_name", "团长乙")
                .append("bussiness_type", Arrays.asList(1)), "tb_invite_data_detail");
        // The category detail links to the invite document through invite_id and spans 20310601 to
        // 20310630.
        mongoTemplate.insert(new Document("_id", "p060OrgFood").append("invite_id", "p060Org").append("cate_name", "食品")
                .append("days", "30days").append("avg_commission_rate", 0.1).append("avg_service_rate", 0)
                .append("time_begin", 20310601).append("time_end", 20310630), "tb_invite_data_category_detail");
        TenantContext.setTenant(ELS_ACCOUNT);

        // The job reads its tenant from the tenantId field of the JSON parameter.
        SpringContextUtils.getBean("mcnHeadOrganizationJobRpcServiceImpl", JobRpcService.class)
                .execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");

        // The stored range joins time_begin and time_end with a dash, so the end 20310630 must
        // survive the import.
        assertThat(jdbcTemplate.queryForObject("select query_date_time from mcn_purchaser_organ_attract_item where id = 'p060OrgFood'",
                String.class)).isEqualTo("20310601-20310630");
    }
}
