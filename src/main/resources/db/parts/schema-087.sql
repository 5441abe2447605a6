-- 087: log of the to-dos and users pushed to the OA system
CREATE TABLE IF NOT EXISTS `els_interface_log` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(255),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  `business_id` varchar(255),
  `bus_module` varchar(255),
  `log_content` longtext,
  `request_param` longtext,
  PRIMARY KEY (`id`)
);
