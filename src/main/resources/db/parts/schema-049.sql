-- 049: seal application head (its audit callback records the audit status)
CREATE TABLE IF NOT EXISTS `els_seal_apply_head` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(255),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  `data_version` int,
  `audit_status` varchar(255),
  `flow_id` varchar(255),
  `work_flow_type` varchar(255),
  PRIMARY KEY (`id`)
);
