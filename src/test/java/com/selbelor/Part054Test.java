package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.alliance.service.MyGoodsHeadService;
import com.selbelor.modules.alliance.vo.MyGoodsHeadVO;
import com.selbelor.modules.companystore.adapter.msg.IKsMessageAdapter;
import com.selbelor.modules.message.adapter.AdapterFactory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 054: alliance service charges and goods, Kuaishou and DouDian goods lists, store talents.
 */
class Part054Test extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void goodsWithoutPromotionDatesAreListedBesideAListedRecordOfTheSameGoods() {
        jdbcTemplate.update("delete from mcn_my_goods_head where goods_id = 'g054Dt'");
        jdbcTemplate.update("insert into mcn_my_goods_head (id, els_account, goods_id, goods_status, start_time, end_time, is_deleted)"
                + " values ('mg054On', ?, 'g054Dt', '1', '2031-01-01', '2031-01-31', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_my_goods_head (id, els_account, goods_id, goods_status, goods_type, platform, commission_rate, is_deleted)"
                + " values ('mg054New', ?, 'g054Dt', '0', '1', '1', '10', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        MyGoodsHeadVO head = new MyGoodsHeadVO();
        head.setId("mg054New");

        SpringContextUtils.getBean(MyGoodsHeadService.class).submit(head);

        assertThat(jdbcTemplate.queryForObject("select goods_status from mcn_my_goods_head where id = 'mg054New'", String.class)).isEqualTo("1");
    }
}
