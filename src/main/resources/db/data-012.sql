-- Scheduled jobs of the member and tenant-config module: BusinessJob runs the JobRpcService bean named in jobImplName.
INSERT IGNORE INTO quartz_job (id, els_account, create_by, create_time, is_deleted, job_name_key, job_class_name, cron_expression, parameter, description, status, job_type)
VALUES ('1200000000000000001', '100000', 'system', NOW(), 0, 'apiCountJob', 'com.selbelor.modules.quartz.job.BusinessJob', '0 0 0 * * ?', '{"jobImplName":"apiCountJob"}', '接口调用次数每日清零', 0, 'system');
INSERT IGNORE INTO quartz_job (id, els_account, create_by, create_time, is_deleted, job_name_key, job_class_name, cron_expression, parameter, description, status, job_type)
VALUES ('1200000000000000002', '100000', 'system', NOW(), 0, 'memberOrderJob', 'com.selbelor.modules.quartz.job.BusinessJob', '0 0/10 * * * ?', '{"jobImplName":"memberOrderJob"}', '超过支付期限的会员订单作废', 0, 'system');
