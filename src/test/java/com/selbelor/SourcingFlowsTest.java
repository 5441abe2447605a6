package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.utils.EbiddingShowUtil;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import java.math.BigDecimal;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Flows of the sourcing controllers of part 035 beyond their list, add and delete routes.
 */
class SourcingFlowsTest extends SrmTestSupport {

    private static final String WHITELIST = "/forecast/purchaseForecastWhitelist";

    private String whitelistStatus(String id) {
        return jdbcTemplate.queryForObject("select whitelist_status from purchase_forecast_whitelist where id = ?", String.class, id);
    }

    @Test
    void forecastWhitelistEntryIsEnabledAndDisabled() {
        String token = token();
        jdbcTemplate.update("delete from purchase_forecast_whitelist where id = 'wlFlow'");
        jdbcTemplate.update("insert into purchase_forecast_whitelist (id, els_account, whitelist_status, is_deleted) values ('wlFlow', ?, '0', 0)", ELS_ACCOUNT);

        assertThat(JSONObject.parseObject(call(HttpMethod.GET, WHITELIST + "/enable?id=wlFlow", null, token).getBody()).getBooleanValue("success")).isTrue();
        assertThat(whitelistStatus("wlFlow")).isEqualTo("1");
        call(HttpMethod.GET, WHITELIST + "/disable?id=wlFlow", null, token);
        assertThat(whitelistStatus("wlFlow")).isEqualTo("2");
    }

    @Test
    void enablingAMissingWhitelistEntryIsRefused() {
        JSONObject result = JSONObject.parseObject(call(HttpMethod.GET, WHITELIST + "/enable?id=wlMissing", null, token()).getBody());
        assertThat(result.getBooleanValue("success")).isFalse();
        assertThat(result.getString("message")).contains("当前数据已失效");
    }

    @Test
    void runningEbiddingShowsThePurchaserOnlyWhatItsSettingAllows() {
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        head.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
        head.setPurchaseShow("0");
        PurchaseEbiddingItem item = new PurchaseEbiddingItem();
        item.setQuoteRank(1);
        item.setPrice(new BigDecimal("9.5"));
        item.setSupplierName("Supplier A");

        EbiddingShowUtil.purchaseShow(List.of(item), head, false);

        assertThat(item.getQuoteRank()).isEqualTo(1);
        assertThat(item.getPrice()).isNull();
        assertThat(item.getSupplierName()).isEqualTo("***");
    }
}
