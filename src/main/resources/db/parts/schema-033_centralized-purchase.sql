-- centralized purchasing: which company codes a central purchase organisation buys for, by supplier classification
-- (033 supplier.rpc SupplierInvokeOrgExtRpcService, 057 IFS and OA pushes of supplier data)
CREATE TABLE IF NOT EXISTS `purchase_centralized_org_info` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(255),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  `supplier_classify` varchar(100),
  `purchase_org` varchar(100),
  `company_code` varchar(100),
  PRIMARY KEY (`id`)
);
