-- Scheduled job of part 008: LogStatisticsJob rebuilds the current month's log statistics
-- (ElsLogStatisticsService.refreshLog: system-wide and per-company counts of els_log).
INSERT IGNORE INTO quartz_job (id, els_account, create_by, create_time, is_deleted, job_name_key, job_class_name, cron_expression, parameter, description, status, job_type)
VALUES ('1800000000000008001', '100000', 'system', NOW(), 0, 'logStatisticsJob', 'com.selbelor.modules.system.job.LogStatisticsJob', '0 0 2 * * ?', '', '日志统计，每天2点刷新当月统计', 0, 'system');
