package com.selbelor;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Scheduled jobs: a job added through the job route is held by the scheduler; when it fires, its run
 * is logged through the log message channel into els_log; deleting it takes it off the scheduler.
 */
class ScheduledJobsTest extends SrmTestSupport {

    private static final String JOB_KEY = "scheduledJobsTest.SampleJob";

    @Autowired
    private Scheduler scheduler;

    private JSONObject get(String url, String token) {
        return JSONObject.parseObject(call(HttpMethod.GET, url, null, token).getBody());
    }

    private int logRows() {
        return jdbcTemplate.queryForObject("select count(*) from els_log where business_id = ? and els_account = ?",
                Integer.class, "SampleJob", ELS_ACCOUNT);
    }

    @Test
    void addedJobRunsOnTheSchedulerAndLogsItsRun() throws Exception {
        String token = token();
        jdbcTemplate.update("delete from quartz_job where job_name_key = ?", JOB_KEY);
        if (scheduler.checkExists(JobKey.jobKey(JOB_KEY))) {
            scheduler.deleteJob(JobKey.jobKey(JOB_KEY));
        }
        Map<String, Object> job = new HashMap<>();
        job.put("jobNameKey", JOB_KEY);
        job.put("jobClassName", "com.selbelor.modules.quartz.job.SampleJob");
        job.put("cronExpression", "0 0 3 * * ?");
        job.put("parameter", "{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");
        job.put("status", 0);
        JSONObject added = JSONObject.parseObject(call(HttpMethod.POST, "/job/quartzJob/add", job, token).getBody());
        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();
        assertThat(scheduler.checkExists(JobKey.jobKey(JOB_KEY))).isTrue();

        int before = logRows();
        scheduler.triggerJob(JobKey.jobKey(JOB_KEY));
        for (int i = 0; i < 100 && logRows() == before; i++) {
            Thread.sleep(200);
        }
        assertThat(logRows()).isGreaterThan(before);

        String id = jdbcTemplate.queryForObject("select id from quartz_job where job_name_key = ?", String.class, JOB_KEY);
        assertThat(get("/job/quartzJob/delete?id=" + id, token).getBooleanValue("success")).isTrue();
        assertThat(scheduler.checkExists(JobKey.jobKey(JOB_KEY))).isFalse();
    }
}
