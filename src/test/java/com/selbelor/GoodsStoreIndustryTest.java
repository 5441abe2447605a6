package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.goods.vo.TopmanItemVO;
import com.selbelor.modules.industryinfo.query.TopmanRecordQueryParam;
import com.selbelor.modules.store.service.StoreTopmanRecordService;
import com.selbelor.modules.topman.entity.TopManInformationHead;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The goods and store pages of the industry information that came in: the talents of a goods and
 * of a shop with their promotion figures of a period, and the tab counts of those lists.
 */
class GoodsStoreIndustryTest extends SrmTestSupport {

    @Autowired
    private StoreTopmanRecordService storeTopmanRecordService;

    private JSONObject json(HttpMethod method, String url, Object body, String token) {
        return JSONObject.parseObject(call(method, url, body, token).getBody());
    }

    /** goods gsG1 of shop gsS1, promoted by talents gsT1 (food) and gsT2 (beauty); gsT1 has 30-day figures */
    private void goodsTalents() {
        jdbcTemplate.update("delete from mcn_goods_head where goods_id = 'gsG1'");
        jdbcTemplate.update("delete from mcn_goods_topman_record where goods_id = 'gsG1'");
        jdbcTemplate.update("delete from mcn_goods_topman_item where record_id in ('gsR1', 'gsR2')");
        jdbcTemplate.update("delete from mcn_topMan_information_head where topman_id in ('gsT1', 'gsT2')");
        jdbcTemplate.update("insert into mcn_goods_head (id, els_account, is_deleted, goods_id, shop_id, name, price)"
                + " values ('gsH1', ?, 0, 'gsG1', 'gsS1', '茶叶', 20)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_goods_topman_record (id, els_account, is_deleted, goods_id, topman_id, name)"
                + " values ('gsR1', ?, 0, 'gsG1', 'gsT1', '甲'), ('gsR2', ?, 0, 'gsG1', 'gsT2', '乙')", ELS_ACCOUNT, ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_goods_topman_item (id, els_account, is_deleted, record_id, sales_amount_max, videos_num, query_day)"
                + " values ('gsI1', ?, 0, 'gsR1', 1000, 3, '30d')", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_topMan_information_head (id, els_account, is_deleted, topman_id, topman_name, content_type,"
                + " goods_wom, fans_num, mobile) values ('gsTH1', ?, 0, 'gsT1', '甲', '美食', 4.8, 5000, '13800000000'),"
                + " ('gsTH2', ?, 0, 'gsT2', '乙', '美妆', 3.5, 200, null)", ELS_ACCOUNT, ELS_ACCOUNT);
    }

    @Test
    void talentsOfAGoodsCarryTheFiguresOfThePeriodAndItsPrice() {
        goodsTalents();
        JSONArray records = json(HttpMethod.GET, "/industryinfo/goodsHead/topmanList?goodsId=gsG1&topmanTimeSelect=30"
                + "&topmanPhoneNumber=true", null, token()).getJSONObject("result").getJSONArray("records");
        assertThat(records).hasSize(1);
        JSONObject talent = records.getJSONObject(0);
        assertThat(talent.getString("topmanId")).isEqualTo("gsT1");
        assertThat(talent.getString("name")).isEqualTo("甲");
        assertThat(talent.getIntValue("videosNum")).isEqualTo(3);
        // sales count = highest sales amount / goods price
        assertThat(talent.getIntValue("salesNum")).isEqualTo(50);
    }

    @Test
    void talentListOfAGoodsNeedsTheGoods() {
        JSONObject answer = json(HttpMethod.GET, "/industryinfo/goodsHead/topmanList?topmanTimeSelect=30", null, token());
        assertThat(answer.getBooleanValue("success")).isFalse();
    }

    @Test
    void contentTypeTabsCountTheTalentsOfAGoods() {
        goodsTalents();
        JSONArray counts = json(HttpMethod.GET, "/industryinfo/goodsHead/contentTypeCounts?goodsId=gsG1&topmanTimeSelect=30", null, token())
                .getJSONArray("result");
        assertThat(counts.getJSONObject(0).getIntValue("total")).isEqualTo(2);
        assertThat(counts).extracting(c -> ((JSONObject) c).getString("value")).contains("美食", "美妆");
    }

    @Test
    void talentsOfAShopAreThoseOfItsGoods() {
        goodsTalents();
        TopmanItemQueryDTO query = new TopmanItemQueryDTO().setShopId("gsS1").setTopmanTimeSelect("30").setTopmanFansNum(">1000");
        TenantContext.setTenant(ELS_ACCOUNT);
        List<TopmanItemVO> records;
        try {
            records = storeTopmanRecordService.queryTopmanPage(new Page<>(1, 10),
                TopmanRecordQueryParam.getQueryParam(new TopManInformationHead(), new HashMap<>(), query), query).getRecords();
        } finally {
            TenantContext.clear();
        }
        assertThat(records).extracting(TopmanItemVO::getTopmanId).containsExactly("gsT1");
        assertThat(records.get(0).getGoodsNum().intValue()).isEqualTo(1);
    }
}
