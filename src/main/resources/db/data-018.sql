-- Scheduled jobs of part 018: LogClearJob removes logs older than "days" (via JobInvokeMessageRpcService.clearLog),
-- RecordClearJob removes MQ records older than "days" (MqRecordService.clearRecord); both keep at least 15 days.
INSERT IGNORE INTO quartz_job (id, els_account, create_by, create_time, is_deleted, job_name_key, job_class_name, cron_expression, parameter, description, status, job_type)
VALUES ('1800000000000000001', '100000', 'system', NOW(), 0, 'logClearJob', 'com.selbelor.modules.quartz.job.LogClearJob', '0 0 1 * * ?', '{"days":"60"}', '日志清理，保留60天', 0, 'system');
INSERT IGNORE INTO quartz_job (id, els_account, create_by, create_time, is_deleted, job_name_key, job_class_name, cron_expression, parameter, description, status, job_type)
VALUES ('1800000000000000002', '100000', 'system', NOW(), 0, 'recordClearJob', 'com.selbelor.modules.quartz.job.RecordClearJob', '0 30 1 * * ?', '{"days":"60"}', 'MQ记录清理，保留60天', 0, 'system');
