package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 046, tender area: publishing an evaluation regulation.
 */
class Part046RestTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void filledEvaluationRegulationIsPublished() {
        jdbcTemplate.update("delete from tender_evaluation_regulation where id = 'p046r-reg'");
        jdbcTemplate.update("insert into tender_evaluation_regulation (id, els_account, regulation_name, regulation_desc, regulation_type, status, data_version, is_deleted)"
                + " values ('p046r-reg', ?, 'price', 'lowest price wins', '0', '0', 0, 0)", ELS_ACCOUNT);

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/tender/tenderEvaluationRegulation/publish",
                Map.of("id", "p046r-reg", "regulationName", "price", "regulationDesc", "lowest price wins", "regulationType", "0"), token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select status from tender_evaluation_regulation where id = 'p046r-reg'", String.class)).isEqualTo("1");
    }
}
