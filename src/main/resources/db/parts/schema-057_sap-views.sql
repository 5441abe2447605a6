-- SAP views of the supplier master data (057 enterprise information change, custom2 import): purchasing
-- organisation data on supplier_master_custom_2 and its change copy, company data on supplier_master_custom_3 and its change copy
ALTER TABLE `supplier_master_custom_2` ADD COLUMN IF NOT EXISTS `supplier_code` varchar(100), ADD COLUMN IF NOT EXISTS `company` varchar(100), ADD COLUMN IF NOT EXISTS `org_code` varchar(100), ADD COLUMN IF NOT EXISTS `currency` varchar(100), ADD COLUMN IF NOT EXISTS `pay_condition_code` varchar(100), ADD COLUMN IF NOT EXISTS `incoterm` varchar(100);
ALTER TABLE `supplier_org_info_change` ADD COLUMN IF NOT EXISTS `supplier_code` varchar(100), ADD COLUMN IF NOT EXISTS `company` varchar(100), ADD COLUMN IF NOT EXISTS `org_code` varchar(100), ADD COLUMN IF NOT EXISTS `currency` varchar(100), ADD COLUMN IF NOT EXISTS `pay_condition_code` varchar(100), ADD COLUMN IF NOT EXISTS `incoterm` varchar(100);
ALTER TABLE `supplier_master_custom_3` ADD COLUMN IF NOT EXISTS `company` varchar(100), ADD COLUMN IF NOT EXISTS `ledger_subject` varchar(100), ADD COLUMN IF NOT EXISTS `payment_method` varchar(100), ADD COLUMN IF NOT EXISTS `bank_barnch_name` varchar(100);
ALTER TABLE `supplier_company_info_change` ADD COLUMN IF NOT EXISTS `company` varchar(100), ADD COLUMN IF NOT EXISTS `ledger_subject` varchar(100), ADD COLUMN IF NOT EXISTS `payment_method` varchar(100), ADD COLUMN IF NOT EXISTS `bank_barnch_name` varchar(100);
-- audit plan date of a supplier's material group (OA push of an information change)
ALTER TABLE `supplier_master_custom_4` ADD COLUMN IF NOT EXISTS `audit_plan_date` datetime;
ALTER TABLE `supplier_material_group_info_change` ADD COLUMN IF NOT EXISTS `audit_plan_date` datetime;
