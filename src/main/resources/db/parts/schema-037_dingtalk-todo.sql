-- DingTalk to-do records of the approval flows (037 dingTalk.DingTalkFlowDaiBanService)
CREATE TABLE IF NOT EXISTS `dd_flow_dai_ban_info` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(255),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  `business_id` varchar(64),
  `topic_type` varchar(100),
  `task_id` bigint,
  `process_code` varchar(100),
  `source_name` varchar(500),
  `assigned_user_id` varchar(100),
  `dd_instance_id` varchar(100),
  `dai_ban_status` varchar(10),
  PRIMARY KEY (`id`)
);
