-- Enterprise organisations of part 054: the organisations an enterprise added, by organisation, platform and company
CREATE TABLE IF NOT EXISTS `els_top_man_enterprise_organ_middle` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(255),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  `organ_id` varchar(255),
  `platform` varchar(255),
  `status` varchar(255),
  `company` varchar(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
