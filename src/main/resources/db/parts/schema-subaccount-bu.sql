-- sub-account BU relations: the sub-accounts that buy a material class (purchase group) for a BU
CREATE TABLE IF NOT EXISTS `els_subaccount_bu_info` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(255),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  `user_id` varchar(255),
  `sub_account` varchar(255),
  `realname` varchar(255),
  `material_class` varchar(255),
  `bu` varchar(255),
  PRIMARY KEY (`id`)
);
