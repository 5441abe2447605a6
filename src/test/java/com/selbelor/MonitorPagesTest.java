package com.selbelor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;

import stub.http.StandInHttpServers;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The live and works monitor pages of part 054: a start saves a monitor waiting for the monitoring
 * server, the counts and lists read the account's monitors, a works monitor shows the samples and
 * comments gathered for it, and the live summary is the monitoring server's answer.
 */
class MonitorPagesTest extends SrmTestSupport {

    /**
     * Base URL of the monitoring server. The summary test serves its /lives/summary path on this
     * machine.
     */
    @Value("${spider-api.monitor}")
    private String monitorUrl;

    @Test
    void aStartedLiveMonitorWaitsAndIsCountedAndListed() {
        // Earlier monitors for this account are removed so the keyword list below returns exactly
        // one record.
        jdbcTemplate.update("delete from mcn_lives_monitor_head where account = 'lmPage1'");
        String token = token();
        Map<String, Object> monitor = new HashMap<>();
        monitor.put("nikeName", "直播达人");
        monitor.put("account", "lmPage1");
        monitor.put("platform", "1");
        JSONObject started = JSON.parseObject(call(HttpMethod.POST, "/monitor/lives/startMonitor", monitor, token).getBody());
        assertThat(started.getBoolean("success")).isTrue();
        // A started live monitor is saved with status "0", waiting for the monitoring server,
        // under the logged-in tenant account.
        assertThat(jdbcTemplate.queryForMap("select status, els_account from mcn_lives_monitor_head where account = 'lmPage1'"))
                .containsEntry("status", "0").containsEntry("els_account", ELS_ACCOUNT);

        // s0 counts the account's monitors in status "0", so it is at least 1 after the start. cnt
        // counts all of them and can never be smaller.
        JSONObject counts = JSON.parseObject(call(HttpMethod.GET, "/monitor/lives/statusCnt", null, token).getBody()).getJSONObject("result");
        assertThat(counts.getInteger("s0")).isPositive();
        assertThat(counts.getInteger("cnt")).isGreaterThanOrEqualTo(counts.getInteger("s0"));
        // The keyword matches the monitor's account, and the cleanup above leaves a single match.
        JSONObject page = JSON.parseObject(call(HttpMethod.GET, "/monitor/lives/list?keyWord=lmPage1", null, token).getBody()).getJSONObject("result");
        assertThat(page.getJSONArray("records")).extracting(r -> ((JSONObject) JSON.toJSON(r)).getString("account")).containsExactly("lmPage1");
    }

    @Test
    void theLiveSummaryIsTheMonitoringServersAnswerForTheMonitor() {
        // The handler echoes the asked id back as headId. A matching headId therefore shows the id
        // reached the server and its answer was passed through unchanged.
        StandInHttpServers.serve(monitorUrl + "/lives/summary", exchange -> {
            JSONObject asked = StandInHttpServers.body(exchange);
            JSONObject answer = new JSONObject();
            answer.put("headId", asked.getString("id"));
            answer.put("liveCount", 1);
            StandInHttpServers.answer(exchange, 200, answer);
        });
        JSONObject summary = JSON.parseObject(call(HttpMethod.POST, "/monitor/lives/getLiveSummary", Map.of("id", "lmSum1"), token()).getBody())
                .getJSONObject("result");
        assertThat(summary.getString("headId")).isEqualTo("lmSum1");
        assertThat(summary.getInteger("liveCount")).isEqualTo(1);
    }

    @Test
    void aWorksMonitorShowsItsSamplesAsATrendAndItsComments() {
        // The head is found by its work URL. The items and comments are keyed on the fixed head id
        // wmHead1 used by the queries below.
        jdbcTemplate.update("delete from mcn_works_monitor_head where work_url = 'https://works/wmPage1'");
        jdbcTemplate.update("delete from mcn_works_monitor_item where head_id = 'wmHead1'");
        jdbcTemplate.update("delete from mcn_works_monitor_comments where head_id = 'wmHead1'");
        String token = token();
        JSONObject started = JSON.parseObject(call(HttpMethod.POST, "/monitor/works/startMonitor",
                Map.of("workUrl", "https://works/wmPage1", "platform", "1"), token).getBody());
        assertThat(started.getBoolean("success")).isTrue();
        assertThat(jdbcTemplate.queryForObject("select status from mcn_works_monitor_head where work_url = 'https://works/wmPage1'", String.class))
                .isEqualTo("0");

        // The samples are inserted out of time order: 11:00 first, then 10:00. The trend must
        // follow gather time, giving likes 10 then 15 and likesAdd 10 then 5, where 5 is 15 minus
        // 10.
        jdbcTemplate.update("insert into mcn_works_monitor_item (id, els_account, is_deleted, head_id, gather_time, likes, likes_add) values"
                + " ('wmItem2', ?, 0, 'wmHead1', '2026-01-01 11:00:00', 15, 5), ('wmItem1', ?, 0, 'wmHead1', '2026-01-01 10:00:00', 10, 10)",
                ELS_ACCOUNT, ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_works_monitor_comments (id, els_account, is_deleted, head_id, seq, text) values"
                + " ('wmComm1', ?, 0, 'wmHead1', 1, '好看')", ELS_ACCOUNT);
        JSONObject trend = JSON.parseObject(call(HttpMethod.GET, "/monitor/works/queryItemById?id=wmHead1", null, token).getBody()).getJSONObject("result");
        assertThat(trend.getJSONArray("likes").toJavaList(Integer.class)).containsExactly(10, 15);
        assertThat(trend.getJSONArray("likesAdd").toJavaList(Integer.class)).containsExactly(10, 5);
        // The comments come back as a page whose first record is the single comment inserted
        // above.
        JSONObject comments = JSON.parseObject(call(HttpMethod.GET, "/monitor/works/queryCommByIdPage?id=wmHead1", null, token).getBody()).getJSONObject("result");
        assertThat(comments.getJSONArray("records").getJSONObject(0).getString("text")).isEqualTo("好看");
    }
}
