package com.selbelor;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The program runs in the zone that its dates name (GMT+8), whatever the machine's: day dates keep their days.
 */
class ProgramZoneTest extends SrmTestSupport {

    @Test
    void contractAddedWithDayDatesKeepsThoseDaysInItsRowAndWhenReadBack() {
        String token = token();
        jdbcTemplate.update("delete from purchase_contract_head where contract_name = 'zone-days'");
        Map<String, Object> contract = new HashMap<>();
        contract.put("contractName", "zone-days");
        contract.put("contractNumber", "ZONE-DAYS-1");
        contract.put("effectiveDate", "2027-01-01");
        contract.put("expiryDate", "2027-12-31");
        // The dates are sent as bare days with no time or zone.
        String added = call(HttpMethod.POST, "/contract/purchaseContractHead/add", contract, token).getBody();
        assertThat(JSONObject.parseObject(added).getBoolean("success")).as(added).isTrue();

        // Cast to char, the stored value comes back as text with no driver zone conversion, so a
        // shifted midnight would show another hour or day.
        Map<String, Object> row = jdbcTemplate.queryForMap("select id, cast(effective_date as char) effective,"
                + " cast(expiry_date as char) expiry from purchase_contract_head where contract_name = 'zone-days'");
        assertThat(row.get("effective")).isEqualTo("2027-01-01 00:00:00");
        assertThat(row.get("expiry")).isEqualTo("2027-12-31 00:00:00");

        JSONObject read = JSONObject.parseObject(call(HttpMethod.GET,
                "/contract/purchaseContractHead/queryById?id=" + row.get("id"), null, token).getBody()).getJSONObject("result");
        // Read back through the route, the days are the ones sent.
        assertThat(read.getString("effectiveDate")).isEqualTo("2027-01-01");
        assertThat(read.getString("expiryDate")).isEqualTo("2027-12-31");
        // the program's statements compare with the database's clock in the same zone
        assertThat(jdbcTemplate.queryForObject("select now()", Date.class)).isCloseTo(new Date(), 60_000L);
    }
}
