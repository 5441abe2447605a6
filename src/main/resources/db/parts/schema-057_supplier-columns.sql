-- 057 supplier pages and 033 supplier services: columns their members read and write
-- (runs after schema.sql, schema-047.sql and schema-057*.sql, which create these tables)
ALTER TABLE `supplier_bank_info` ADD COLUMN IF NOT EXISTS `status` text;
ALTER TABLE `supplier_contacts_info` ADD COLUMN IF NOT EXISTS `status` text;
ALTER TABLE `els_subaccount_info` ADD COLUMN IF NOT EXISTS `company_code` text;
ALTER TABLE `supplier_master_data` ADD COLUMN IF NOT EXISTS `supplier_alert_grade` text;
ALTER TABLE `supplier_master_data` ADD COLUMN IF NOT EXISTS `pur_business_alert` text;
ALTER TABLE `supplier_info_change_head` ADD COLUMN IF NOT EXISTS `principal` text;
CREATE TABLE IF NOT EXISTS `base_value` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(100),
  `value_type` varchar(100),
  `value_code` varchar(100),
  `value_name` varchar(255),
  `remark` varchar(500),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
);
ALTER TABLE `supplier_master_data` ADD COLUMN IF NOT EXISTS `principal_purchase` text, ADD COLUMN IF NOT EXISTS `principal_outsource` text, ADD COLUMN IF NOT EXISTS `principal_project` text, ADD COLUMN IF NOT EXISTS `principal_other` text, ADD COLUMN IF NOT EXISTS `supplier_status_other` text, ADD COLUMN IF NOT EXISTS `management_category` text, ADD COLUMN IF NOT EXISTS `oa_return_state` text, ADD COLUMN IF NOT EXISTS `oa_interface_msg` text;
ALTER TABLE `supplier_replace_register` ADD COLUMN IF NOT EXISTS `audit_remark` text, ADD COLUMN IF NOT EXISTS `supplier_code` text, ADD COLUMN IF NOT EXISTS `one_time_use` text, ADD COLUMN IF NOT EXISTS `use_ship` text, ADD COLUMN IF NOT EXISTS `ifs_return_state` text, ADD COLUMN IF NOT EXISTS `ifs_interface_msg` text, ADD COLUMN IF NOT EXISTS `oa_return_state` text, ADD COLUMN IF NOT EXISTS `oa_interface_msg` text;
ALTER TABLE `supplier_access_mgmt_quareview_head` ADD COLUMN IF NOT EXISTS `status` text, ADD COLUMN IF NOT EXISTS `work_flow_type` text, ADD COLUMN IF NOT EXISTS `sample_check_status` text, ADD COLUMN IF NOT EXISTS `site_inspection_status` text, ADD COLUMN IF NOT EXISTS `category_name` text, ADD COLUMN IF NOT EXISTS `category_name2` text, ADD COLUMN IF NOT EXISTS `category_name3` text, ADD COLUMN IF NOT EXISTS `is_one_supplier` text, ADD COLUMN IF NOT EXISTS `ifs_return_state` text, ADD COLUMN IF NOT EXISTS `ifs_interface_msg` text, ADD COLUMN IF NOT EXISTS `oa_return_state` text, ADD COLUMN IF NOT EXISTS `oa_interface_msg` text;
ALTER TABLE `supplier_master_custom_1` ADD COLUMN IF NOT EXISTS `has_approved` text;
ALTER TABLE `supplier_org_info` ADD COLUMN IF NOT EXISTS `source_type` text;
ALTER TABLE `supplier_access_mgmt` ADD COLUMN IF NOT EXISTS `fbk11` text, ADD COLUMN IF NOT EXISTS `fbk12` text, ADD COLUMN IF NOT EXISTS `fbk13` text, ADD COLUMN IF NOT EXISTS `fbk14` text, ADD COLUMN IF NOT EXISTS `fbk15` text, ADD COLUMN IF NOT EXISTS `fbk16` text, ADD COLUMN IF NOT EXISTS `fbk17` text, ADD COLUMN IF NOT EXISTS `fbk18` text, ADD COLUMN IF NOT EXISTS `fbk19` text, ADD COLUMN IF NOT EXISTS `fbk20` text, ADD COLUMN IF NOT EXISTS `fbk21` text, ADD COLUMN IF NOT EXISTS `fbk22` text, ADD COLUMN IF NOT EXISTS `fbk23` text, ADD COLUMN IF NOT EXISTS `fbk24` text, ADD COLUMN IF NOT EXISTS `fbk25` text, ADD COLUMN IF NOT EXISTS `fbk26` text, ADD COLUMN IF NOT EXISTS `fbk27` text, ADD COLUMN IF NOT EXISTS `fbk28` text, ADD COLUMN IF NOT EXISTS `fbk29` text, ADD COLUMN IF NOT EXISTS `fbk30` text, ADD COLUMN IF NOT EXISTS `fbk31` text, ADD COLUMN IF NOT EXISTS `fbk32` text, ADD COLUMN IF NOT EXISTS `fbk33` text, ADD COLUMN IF NOT EXISTS `fbk34` text, ADD COLUMN IF NOT EXISTS `fbk35` text, ADD COLUMN IF NOT EXISTS `fbk36` text, ADD COLUMN IF NOT EXISTS `fbk37` text, ADD COLUMN IF NOT EXISTS `fbk38` text, ADD COLUMN IF NOT EXISTS `fbk39` text, ADD COLUMN IF NOT EXISTS `fbk40` text, ADD COLUMN IF NOT EXISTS `fbk41` text, ADD COLUMN IF NOT EXISTS `fbk42` text, ADD COLUMN IF NOT EXISTS `fbk43` text, ADD COLUMN IF NOT EXISTS `fbk44` text, ADD COLUMN IF NOT EXISTS `fbk45` text, ADD COLUMN IF NOT EXISTS `fbk46` text, ADD COLUMN IF NOT EXISTS `fbk47` text, ADD COLUMN IF NOT EXISTS `audit_opinion` text;
ALTER TABLE `supplier_master_data` ADD COLUMN IF NOT EXISTS `introduce_company` text;
CREATE TABLE IF NOT EXISTS `supplier_registration_contacts` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(100),
  `item_number` varchar(50),
  `head_id` varchar(64),
  `sub_account` varchar(100),
  `name` varchar(100),
  `function_name` varchar(100),
  `position` varchar(100),
  `telphone` varchar(100),
  `email` varchar(100),
  `remark` varchar(500),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
);
-- the change and relation copies of bank and contact lines, and the supplier's sub-accounts, carry the same fields
ALTER TABLE `supplier_bank_info_change` ADD COLUMN IF NOT EXISTS `status` text;
ALTER TABLE `supplier_bank_info_relation` ADD COLUMN IF NOT EXISTS `status` text;
ALTER TABLE `supplier_contacts_info_change` ADD COLUMN IF NOT EXISTS `status` text;
ALTER TABLE `supplier_contacts_info_relation` ADD COLUMN IF NOT EXISTS `status` text;
ALTER TABLE `els_supplier_subaccount_info` ADD COLUMN IF NOT EXISTS `company_code` text;
