-- Tables of the AI classes of part 018: agent configuration head, preset conditions of AI order creation

CREATE TABLE IF NOT EXISTS `ai_agent_config_head` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(255),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  `agent_name` varchar(255),
  `agent_code` varchar(255),
  `agent_desc` varchar(255),
  `template_number` varchar(255),
  `template_name` varchar(255),
  `template_version` varchar(255),
  `template_account` varchar(255),
  `enable` varchar(255),
  PRIMARY KEY (`id`)
);

CREATE TABLE IF NOT EXISTS `ai_order_creation_default_condition` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(255),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  `data_model_id` varchar(255),
  `data_model_name` varchar(255),
  `condition_name` varchar(255),
  `condition_data` text,
  `condition_data_text` text,
  `condition_data_column` text,
  `condition_status` varchar(255),
  `status` varchar(255),
  PRIMARY KEY (`id`)
);
