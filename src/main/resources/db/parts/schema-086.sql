-- 086: to-do data pushed to the OA system
CREATE TABLE IF NOT EXISTS `oa_task_data` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(255),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  `task_id` varchar(255),
  `title` varchar(255),
  `state` varchar(255),
  `third_receiver_id` varchar(255),
  PRIMARY KEY (`id`)
);
