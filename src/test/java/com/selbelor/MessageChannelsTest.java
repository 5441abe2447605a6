package com.selbelor;

import com.selbelor.modules.language.rocketMq.util.InitI18nMqUtil;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Message channels: what a sender puts on a channel reaches the listener of its destination.
 */
class MessageChannelsTest extends SrmTestSupport {

    @Test
    void i18nTextsSentOnTheChannelAreSavedByTheirListener() throws Exception {
        // The nanoTime suffix makes the value unique to this run, so the final count of exactly 1
        // cannot pick up rows saved by earlier runs.
        String value = "消息通道测试" + System.nanoTime();
        InitI18nMqUtil.sendInitMsg("{\"i18nList\":[{\"language\":\"zh\",\"i18nValue\":\"" + value + "\"}]}");
        String sql = "select count(*) from els_i18n where language = 'zh' and i18n_value = ?";
        // The listener saves the text asynchronously, so the count is polled up to 100 times at
        // 200 ms, about 20 seconds, before the final assertion.
        for (int i = 0; i < 100 && jdbcTemplate.queryForObject(sql, Integer.class, value) == 0; i++) {
            Thread.sleep(200);
        }
        assertThat(jdbcTemplate.queryForObject(sql, Integer.class, value)).isEqualTo(1);
    }
}
