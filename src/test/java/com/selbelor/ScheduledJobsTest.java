/*
 * Exercises scheduled work end to end and job code directly. A job added through the job route
 * must reach the Quartz scheduler, log a run into els_log when triggered, and leave the scheduler
 * when deleted by its database id. Other tests check that seeded system jobs and Spring scheduled
 * methods are registered at startup, run the log and record clearing jobs against rows of known
 * age, and query logs by keyword and date range. Tests share the database and scheduler, so each
 * first deletes its own leftovers.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;

import com.selbelor.modules.email.core.listener.EmailTaskRunListener;
import com.selbelor.modules.log.excel.LogExportServiceImpl;
import com.selbelor.modules.log.job.LogClearJob;
import com.selbelor.modules.quartz.job.BaseJob;
import com.selbelor.modules.quartz.job.RecordClearJob;
import com.selbelor.modules.quartz.job.SampleParamJob;
import com.selbelor.modules.socketIO.job.RefreshOnlineUserJob;
import com.selbelor.modules.system.job.LogStatisticsJob;
import com.selbelor.modules.system.listener.RebuildSaleMenuListener;
import com.selbelor.modules.system.util.ExcelGenerateRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.scheduling.config.ScheduledTaskHolder;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Scheduled jobs: a job added through the job route is held by the scheduler; when it fires, its run
 * is logged through the log message channel into els_log; deleting it takes it off the scheduler.
 */
class ScheduledJobsTest extends SrmTestSupport {

    /**
     * One key names the job both in quartz_job and in the scheduler, so the cleanup and the
     * existence checks use it in both places.
     */
    private static final String JOB_KEY = "scheduledJobsTest.SampleJob";

    @Autowired
    private Scheduler scheduler;

    @Autowired
    private ScheduledTaskHolder scheduledTaskHolder;

    @Autowired
    private LogClearJob logClearJob;

    private JSONObject get(String url, String token) {
        return JSONObject.parseObject(call(HttpMethod.GET, url, null, token).getBody());
    }

    /**
     * Counts the tenant's rows for "SampleJob"; callers compare counts before and after a run
     * rather than expect a fixed number, since earlier runs leave rows behind.
     */
    private int logRows() {
        return jdbcTemplate.queryForObject("select count(*) from els_log where business_id = ? and els_account = ?",
                Integer.class, "SampleJob", ELS_ACCOUNT);
    }

    @Test
    void addedJobRunsOnTheSchedulerAndLogsItsRun() throws Exception {
        String token = token();
        // Removes any row and scheduled job left by an earlier run, so the add route does not meet
        // an existing key.
        jdbcTemplate.update("delete from quartz_job where job_name_key = ?", JOB_KEY);
        if (scheduler.checkExists(JobKey.jobKey(JOB_KEY))) {
            scheduler.deleteJob(JobKey.jobKey(JOB_KEY));
        }
        Map<String, Object> job = new HashMap<>();
        job.put("jobNameKey", JOB_KEY);
        job.put("jobClassName", "com.selbelor.modules.quartz.job.SampleJob");
        // Fires at 03:00 daily, so the run checked below comes from the explicit triggerJob, not
        // from the schedule.
        job.put("cronExpression", "0 0 3 * * ?");
        job.put("parameter", "{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");
        job.put("status", 0);
        JSONObject added = JSONObject.parseObject(call(HttpMethod.POST, "/job/quartzJob/add", job, token).getBody());
        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();
        assertThat(scheduler.checkExists(JobKey.jobKey(JOB_KEY))).isTrue();

        int before = logRows();
        scheduler.triggerJob(JobKey.jobKey(JOB_KEY));
        // The run is logged through a message channel and arrives later; this polls every 200 ms,
        // at most 100 times (about 20 seconds), and stops as soon as the count moves.
        for (int i = 0; i < 100 && logRows() == before; i++) {
            Thread.sleep(200);
        }
        assertThat(logRows()).isGreaterThan(before);

        // The delete route takes the database id rather than the job key, so it is read back here.
        String id = jdbcTemplate.queryForObject("select id from quartz_job where job_name_key = ?", String.class, JOB_KEY);
        assertThat(get("/job/quartzJob/delete?id=" + id, token).getBooleanValue("success")).isTrue();
        assertThat(scheduler.checkExists(JobKey.jobKey(JOB_KEY))).isFalse();
    }

    @Test
    void timedJobsAreScheduled() throws Exception {
        // the system jobs of the seed data are handed to the scheduler on start
        assertThat(scheduler.checkExists(JobKey.jobKey("logClearJob"))).isTrue();
        assertThat(scheduler.checkExists(JobKey.jobKey("logStatisticsJob"))).isTrue();

        // Spring's scheduled method runnables print as "class.method", so the set holds names like
        // those expected below.
        Set<String> tasks = scheduledTaskHolder.getScheduledTasks().stream()
                .map(task -> task.getTask().getRunnable().toString()).collect(Collectors.toSet());
        assertThat(tasks).contains(
                LogClearJob.class.getName() + ".execute",
                RefreshOnlineUserJob.class.getName() + ".execute",
                EmailTaskRunListener.class.getName() + ".scanEmailTaskToQueue",
                ExcelGenerateRunner.class.getName() + ".cleanTask",
                ExcelGenerateRunner.class.getName() + ".runTask",
                RebuildSaleMenuListener.class.getName() + ".deleteChangePermissionScheduled");
    }

    @Test
    void logClearJobRemovesLogsOlderThanTheirDays() {
        jdbcTemplate.update("delete from els_log where business_id = ?", "logClearJobTest");
        // One row 400 days old and one created now: the job must remove the first and keep only
        // the second.
        jdbcTemplate.update("insert into els_log (id, els_account, business_id, create_time) "
                + "values (?, ?, ?, now() - interval 400 day)", "logClearJobTestOld", ELS_ACCOUNT, "logClearJobTest");
        jdbcTemplate.update("insert into els_log (id, els_account, business_id, create_time) "
                + "values (?, ?, ?, now())", "logClearJobTestNew", ELS_ACCOUNT, "logClearJobTest");

        logClearJob.execute();

        assertThat(jdbcTemplate.queryForList("select id from els_log where business_id = ?", String.class, "logClearJobTest"))
                .containsExactly("logClearJobTestNew");
    }

    @Test
    void logClearJobOfAnUnreadableParameterKeepsTheRecentLogs() {
        jdbcTemplate.update("delete from els_log where business_id = ?", "logClearJobBadParameter");
        jdbcTemplate.update("insert into els_log (id, els_account, business_id, create_time) "
                + "values (?, ?, ?, now() - interval 1 day)", "logClearJobBadParameter", ELS_ACCOUNT, "logClearJobBadParameter");

        // "days=60" is not a JSON object, so the parameter cannot be read; the one-day-old row
        // must still be there afterwards.
        new com.selbelor.modules.quartz.job.LogClearJob().executeBusiness("days=60");

        assertThat(jdbcTemplate.queryForList("select id from els_log where business_id = ?", String.class, "logClearJobBadParameter"))
                .containsExactly("logClearJobBadParameter");
    }

    @Test
    void recordClearJobOfAnUnreadableParameterKeepsTheRecentRecords() {
        jdbcTemplate.update("delete from els_mq_record where id = ?", "recordClearJobBadParameter");
        jdbcTemplate.update("insert into els_mq_record (id, els_account, msg_status, create_time, is_deleted) "
                + "values (?, ?, 'consumed', now() - interval 1 day, 0)", "recordClearJobBadParameter", ELS_ACCOUNT);

        // Same case for message records: an unreadable parameter must leave a consumed record from
        // yesterday in place.
        new RecordClearJob().executeBusiness("days=60");

        assertThat(jdbcTemplate.queryForList("select id from els_mq_record where id = ?", String.class, "recordClearJobBadParameter"))
                .containsExactly("recordClearJobBadParameter");
    }

    @Test
    void logListKeepsOnlyTheLogsOfTheKeyword() {
        jdbcTemplate.update("delete from els_log where id in ('logKeywordHit', 'logKeywordMiss')");
        jdbcTemplate.update("insert into els_log (id, els_account, business_number, create_time) values ('logKeywordHit', ?, 'LK-2031-01', now())", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_log (id, els_account, business_number, create_time) values ('logKeywordMiss', ?, 'OTHER-01', now())", ELS_ACCOUNT);

        // pageSize 100 keeps the hit from landing on a later page; the "OTHER-01" row must not
        // match the keyword.
        JSONObject page = get("/log/list?keyWord=LK-2031&pageSize=100", token()).getJSONObject("result");

        assertThat(page.getJSONArray("records")).extracting(r -> ((JSONObject) r).getString("businessNumber")).containsExactly("LK-2031-01");
    }

    @Test
    void logExportTakesTheLogsOfTheWholeEndDay() {
        jdbcTemplate.update("delete from els_log where id = 'logExportEndDay'");
        // The row is at 10:00 on the end day itself; counting 1 shows the end date covers that
        // whole day rather than stopping at its start.
        jdbcTemplate.update("insert into els_log (id, els_account, business_number, create_time) values ('logExportEndDay', ?, 'LX-2031-01', '2031-01-15 10:00:00')", ELS_ACCOUNT);
        Map<String, String[]> param = Map.of("keyWord", new String[] {"LX-2031"}, "startTime", new String[] {"2031-01-01"}, "endTime", new String[] {"2031-01-15"});
        // The service is called outside a request, so the tenant is set by hand and cleared in
        // finally to keep it off later tests on this thread.
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            assertThat(SpringContextUtils.getBean(LogExportServiceImpl.class).queryExportDataCount(new QueryWrapper<>(), null, param)).isEqualTo(1);
        } finally {
            TenantContext.clear();
        }
    }

    @Test
    void systemJobsRunWithTheirParameters() {
        // Nothing is asserted: the test passes when every job returns without throwing, and the
        // LinkedHashMap keeps the run order.
        Map<BaseJob, String> jobs = new LinkedHashMap<>();
        jobs.put(new SampleParamJob(), "x");
        jobs.put(new LogStatisticsJob(), "");
        // Here days comes as JSON, unlike the unreadable "days=60" cases above.
        jobs.put(new com.selbelor.modules.quartz.job.LogClearJob(), "{\"days\":\"60\"}");
        jobs.put(new RecordClearJob(), "{\"days\":\"60\"}");
        jobs.forEach((job, parameter) -> job.executeBusiness(parameter));
    }
}
