-- Tender suppliers of newbidding: line number, bid rights, review results and award of each supplier
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `item_number` varchar(255);
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `bid_check` varchar(255);
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `bid_quote` varchar(255);
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `qua_check_result` varchar(255);
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `bid_eva` varchar(255);
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `recommend` varchar(255);
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `bidding_status` varchar(255);
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `quota` varchar(255);
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `purchase_remark` varchar(1000);
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `supplier_remark` varchar(1000);
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `confirm_bid_time` datetime;
ALTER TABLE `tender_supplier` ADD COLUMN IF NOT EXISTS `current_round` int;
-- E-biddings made from a tender keep the tender id; bidding change title
ALTER TABLE `purchase_ebidding_head` ADD COLUMN IF NOT EXISTS `bid_id` text;
ALTER TABLE `purchase_bidding_change` ADD COLUMN IF NOT EXISTS `change_title` text;
-- Supplier-side tender lines of newbidding
CREATE TABLE IF NOT EXISTS `sale_tender_item` (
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
  `relation_id` varchar(255),
  `head_id` varchar(255),
  `bidding_number` varchar(255),
  `item_number` varchar(255),
  `tender` varchar(255),
  `tender_type` varchar(255),
  `item_desc` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `supplier_name` varchar(255),
  `company` varchar(255),
  `item_status` varchar(255),
  `company_name` varchar(255),
  `reply_status` varchar(255),
  `audit_status` varchar(255),
  `contact_company` varchar(255),
  `send_status` varchar(255),
  `flow_id` varchar(255),
  `is_reply` varchar(255),
  `factory` varchar(255),
  `contact_company_name` varchar(255),
  `factory_name` varchar(255),
  `storage_location` varchar(255),
  `storage_location_name` varchar(255),
  `delivery_address` varchar(255),
  `brand` varchar(255),
  `material_id` varchar(255),
  `material_name` varchar(255),
  `material_number` varchar(255),
  `material_desc` text,
  `material_model` varchar(255),
  `material_spec` text,
  `cate_code` varchar(255),
  `cate_name` varchar(255),
  `material_type` varchar(255),
  `material_group` varchar(255),
  `material_group_name` varchar(255),
  `sale_material_number` varchar(255),
  `sale_material_spec` varchar(255),
  `sale_material_name` varchar(255),
  `require_date` datetime,
  `require_quantity` decimal(24,8),
  `quantity_unit` varchar(255),
  `currency` varchar(255),
  `purchase_cycle` text,
  `is_convention` text,
  `purchase_type` text,
  `price_unit` text,
  `price` decimal(24,8),
  `leave_price` decimal(24,8),
  `leave_net_price` decimal(24,8),
  `net_price` decimal(24,8),
  `material_area` decimal(24,8),
  `material_quantity` decimal(24,8),
  `total_area` decimal(24,8),
  `material_quality` text,
  `material_price` decimal(24,8),
  `material_net_price` decimal(24,8),
  `material_price_json` text,
  `tax_code` text,
  `tax_rate` text,
  `available_quantity` decimal(24,8),
  `tax_amount` decimal(24,8),
  `net_amount` decimal(24,8),
  `quote_price_way` text,
  `ladder_price_json` text,
  `effective_date` datetime,
  `expiry_date` datetime,
  `quote_time` datetime,
  `quote_count` int,
  `leave_ladder_price_json` text,
  `shipping_price` decimal(24,8),
  `shipping_refrigerate_price` decimal(24,8),
  `railway_price` decimal(24,8),
  `highway_price` decimal(24,8),
  `highway_refrigerate_price` decimal(24,8),
  `carload_price` decimal(24,8),
  `quote_rank` int,
  `current_round` int,
  `quota` decimal(24,8),
  `delivery_date` datetime,
  `min_pack_quantity` decimal(24,8),
  `min_order_quantity` decimal(24,8),
  `quota_quantity` decimal(24,8),
  `quota_net_amount` decimal(24,8),
  `quota_tax_amount` decimal(24,8),
  `target_price` decimal(24,8),
  `ref_price` decimal(24,8),
  `layers_number` int,
  `box_type` text,
  `surface_technology` text,
  `process_price` decimal(24,8),
  `square_price` decimal(24,8),
  `lifting_buckle_price` decimal(24,8),
  `lifting_rope_price` decimal(24,8),
  `wear_buckle_price` decimal(24,8),
  `plat_paper_grade` text,
  `wear_rope_price` decimal(24,8),
  `stick_window_price` decimal(24,8),
  `bronzing_price` decimal(24,8),
  `seamless_price` decimal(24,8),
  `hook_bottom_price` decimal(24,8),
  `marking_price` decimal(24,8),
  `concave_convex_price` decimal(24,8),
  `uv_price` decimal(24,8),
  `tear_strips_price` decimal(24,8),
  `other_price` decimal(24,8),
  `reverse_uv_price` decimal(24,8),
  `plat_paper_weight` decimal(24,8),
  `plat_paper_price` decimal(24,8),
  `tile_paper_grade` text,
  `tile_paper_weight` decimal(24,8),
  `tile_paper_price` decimal(24,8),
  `inner_paper_grade` text,
  `inner_paper_weight` decimal(24,8),
  `inner_paper_price` decimal(24,8),
  `core_paper_grade` text,
  `core_paper_weight` decimal(24,8),
  `core_paper_price` decimal(24,8),
  `flute_type` text,
  `flute_type_factor` decimal(24,8),
  `five_tile_paper_grade` text,
  `five_tile_paper_weight` decimal(24,8),
  `five_tile_paper_price` decimal(24,8),
  `five_flute_type` text,
  `five_flute_type_factor` decimal(24,8),
  `paper_price` decimal(24,8),
  `process_name` text,
  `is_quote_price` text,
  `source_type` text,
  `source_number` text,
  `source_item_number` text,
  `source_id` text,
  `source_item_id` text,
  `purchase_remark` text,
  `supplier_remark` text,
  `confirm_bid_time` datetime,
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `extend_field` text,
  `purchase_unit` text,
  `project_id` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- Logistics purchase (enquiry, e-bidding lines and history, line differences) of 035 and 046
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `arrive_number` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `arrive_province` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `arrive_city` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `arrive_county` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `arrive_city_station` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `arrive_address` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `arrive_address_type` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `status` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `fbk1` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `fbk2` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `fbk3` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `fbk4` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `fbk5` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `fbk6` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `fbk7` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `fbk8` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `fbk9` text;
ALTER TABLE `lp_destination_address_library` ADD COLUMN IF NOT EXISTS `fbk10` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `source_number` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `source_id` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `source_type` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `to_els_account` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `supplier_code` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `supplier_name` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `subject_number` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `subject_name` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `subject_file_head_id` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `total_net_amount` decimal(24,8);
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `transport_type` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `fbk1` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `fbk2` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `fbk3` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `fbk4` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `fbk5` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `fbk6` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `fbk7` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `fbk8` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `fbk9` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `fbk10` text;
ALTER TABLE `lp_line_difference_head` ADD COLUMN IF NOT EXISTS `subject_year` text;
CREATE TABLE IF NOT EXISTS `lp_line_difference_item` (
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
  `head_id` varchar(255),
  `source_number` varchar(255),
  `source_item_number` varchar(255),
  `source_id` varchar(255),
  `source_item_id` varchar(255),
  `source_type` varchar(255),
  `transport_type` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `supplier_name` varchar(255),
  `subject_number` varchar(255),
  `subject_name` varchar(255),
  `subject_file_head_id` varchar(255),
  `section_number` varchar(255),
  `section_name` varchar(255),
  `subject_file_item_id` varchar(255),
  `is_center_point` varchar(255),
  `start_number` varchar(255),
  `start_province` varchar(255),
  `start_city` varchar(255),
  `start_county` varchar(255),
  `arrive_number` varchar(255),
  `arrive_province` varchar(255),
  `arrive_city` varchar(255),
  `arrive_county` varchar(255),
  `arrive_city_station` varchar(255),
  `interval_ratio_price1` decimal(24,8),
  `interval_ratio_price2` decimal(24,8),
  `interval_ratio_price3` decimal(24,8),
  `interval_ratio_price4` decimal(24,8),
  `interval_ratio_net_price1` decimal(24,8),
  `interval_ratio_net_price2` decimal(24,8),
  `interval_ratio_net_price3` decimal(24,8),
  `interval_ratio_net_price4` decimal(24,8),
  `kilometre` decimal(24,8),
  `traffic_volume_proportion` decimal(24,8),
  `net_amount` decimal(24,8),
  `traffic_volume_amount` decimal(24,8),
  `price_variance_ratio` decimal(24,8),
  `center_variance_ratio` decimal(24,8),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `to_door_price` decimal(24,8),
  `to_door_net_price` decimal(24,8),
  `to_door_date` varchar(255),
  `to_station_price` decimal(24,8),
  `to_station_net_price` decimal(24,8),
  `to_station_date` varchar(255),
  `to_door_tons_price` decimal(24,8),
  `to_door_tons_net_price` decimal(24,8),
  `to_door_tons_date` varchar(255),
  `effective_date` datetime,
  `expiry_date` datetime,
  `fbk1` varchar(255),
  `fbk2` varchar(255),
  `fbk3` varchar(255),
  `fbk4` varchar(255),
  `fbk5` varchar(255),
  `fbk6` varchar(255),
  `fbk7` varchar(255),
  `fbk8` varchar(255),
  `fbk9` varchar(255),
  `fbk10` text,
  `is_show` text,
  `enquiry_number` text,
  `enquiry_item_number` text,
  `average_traffic_volume_amount` decimal(24,8),
  `line_number` text,
  `subject_year` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `template_number` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `template_name` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `template_version` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `template_account` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `line_number` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `line_type` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `is_center_point` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `start_number` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `start_province` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `start_city` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `start_county` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `arrive_number` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `arrive_province` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `arrive_city` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `arrive_county` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `arrive_city_station` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `kilometre` decimal(24,8);
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `status` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `remark` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `fbk1` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `fbk2` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `fbk3` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `fbk4` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `fbk5` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `fbk6` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `fbk7` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `fbk8` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `fbk9` text;
ALTER TABLE `lp_line_file` ADD COLUMN IF NOT EXISTS `fbk10` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `template_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `template_name` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `template_version` int;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `template_account` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `bus_account` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `info_record_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `record_type` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `sale_material_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `cate_code` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `cate_name` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `record_status` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `to_els_account` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `supplier_code` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `supplier_name` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `company` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `purchase_org` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `purchase_group` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `factory` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `material_group` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `material_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `material_desc` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `material_name` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `temporary_price` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `net_price` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `price` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `price_unit` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `price_type` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `currency_code` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `tax_code` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `tax_rate` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `effective_date` datetime;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `expiry_date` datetime;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `start_number` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `end_number` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `delivery_days` int;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `general_data_del` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `organization_data_del` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `purchase_unit` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `min_quantity` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `min_pack_quantity` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `resource_group` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `manufacturers_code` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `manufacturers_parts` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `manufacturers_name` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `supplier_material_code` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `quote_date` datetime;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `quote_no` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `order_change_time` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `order_cancel_time` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `trade_condition` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `trade_condition2` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `erp_update_state` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `erp_update_time` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `address` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `source_type` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `source_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `source_item_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `pay_terms_code` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `audit_opinion` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `supplier_sub_scope` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `over_delivery_tolerance` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `under_delivery_tolerance` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `freight` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `discount` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `the_net_price` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `remark` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `ladder_price_json` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `extend_fields` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `stretegy_code` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `flow_id` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `audit_status` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk1` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk2` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk3` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk4` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk5` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk6` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk7` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk8` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk9` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk10` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk11` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk12` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk13` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk14` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk15` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk16` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk17` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk18` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk19` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk20` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk21` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk22` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk23` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk24` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk25` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk26` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk27` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk28` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk29` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `fbk30` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `source_id` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `source_system` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `return_state` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `interface_msg` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `material_id` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `source_item_id` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `to_company` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `allow_duplicate_price` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `supplier_bid_number` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `transportation_type` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `line_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `address_start_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `start_province` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `start_city` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `start_county` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `address_arrive_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `arrive_province` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `arrive_city` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `arrive_county` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `arrive_city_station` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `interval_ratio_price1` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `interval_ratio_net_price1` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `interval_ratio_price2` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `interval_ratio_net_price2` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `interval_ratio_price3` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `interval_ratio_net_price3` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `interval_ratio_price4` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `interval_ratio_net_price4` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `to_door_price` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `to_door_net_price` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `to_door_date` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `to_station_price` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `to_station_net_price` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `to_station_date` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `to_door_tons_price` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `to_door_tons_net_price` decimal(24,8);
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `to_door_tons_date` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `enquiry_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `enquiry_item_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `subject_number` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `subject_name` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `subject_type` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `subject_file_head_id` text;
ALTER TABLE `lp_price_records` ADD COLUMN IF NOT EXISTS `subject_year` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `start_number` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `start_province` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `start_city` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `start_county` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `start_address` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `start_address_type` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `status` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `fbk1` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `fbk2` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `fbk3` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `fbk4` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `fbk5` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `fbk6` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `fbk7` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `fbk8` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `fbk9` text;
ALTER TABLE `lp_originating_address_library` ADD COLUMN IF NOT EXISTS `fbk10` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `template_number` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `template_name` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `template_version` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `template_account` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `subject_number` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `subject_name` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `subject_type` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `remark` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `status` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `subject_year` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `fbk1` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `fbk2` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `fbk3` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `fbk4` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `fbk5` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `fbk6` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `fbk7` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `fbk8` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `fbk9` text;
ALTER TABLE `lp_subject_file_head` ADD COLUMN IF NOT EXISTS `fbk10` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `head_id` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `item_number` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `section_number` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `section_name` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `interval_ratio1` decimal(24,8);
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `interval_ratio2` decimal(24,8);
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `interval_ratio3` decimal(24,8);
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `interval_ratio4` decimal(24,8);
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `traffic_volume_proportion` decimal(24,8);
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `fbk1` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `fbk2` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `fbk3` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `fbk4` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `fbk5` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `fbk6` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `fbk7` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `fbk8` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `fbk9` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `fbk10` text;
ALTER TABLE `lp_subject_file_item` ADD COLUMN IF NOT EXISTS `subject_number` text;
CREATE TABLE IF NOT EXISTS `ebidding_confirm_item_lp` (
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
  `head_id` varchar(255),
  `confirm_options` varchar(255),
  `options_code` varchar(255),
  `options_name` varchar(255),
  `options_key` varchar(255),
  `remark` text,
  `fbk1` varchar(255),
  `fbk2` varchar(255),
  `fbk3` varchar(255),
  `fbk4` varchar(255),
  `fbk5` varchar(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `purchase_ebidding_confirm_lp` (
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
  `head_id` varchar(255),
  `relation_id` varchar(255),
  `status` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `supplier_name` varchar(255),
  `confirm_desc` varchar(255),
  `is_must` varchar(255),
  `write_type` varchar(255),
  `content` longtext,
  `purchase_remark` text,
  `supplier_remark` text,
  `fbk1` varchar(255),
  `fbk2` varchar(255),
  `fbk3` varchar(255),
  `fbk4` varchar(255),
  `fbk5` varchar(255),
  `fbk6` varchar(255),
  `fbk7` varchar(255),
  `fbk8` varchar(255),
  `fbk9` varchar(255),
  `fbk10` varchar(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `purchase_ebidding_head_lp` (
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
  `bus_account` varchar(255),
  `ebidding_number` varchar(255),
  `document_id` varchar(255),
  `document_parent_id` varchar(255),
  `ebidding_desc` text,
  `scope_desc` text,
  `template_name` varchar(255),
  `template_number` varchar(255),
  `template_version` int,
  `template_account` varchar(255),
  `project_name` varchar(255),
  `project_number` varchar(255),
  `is_publish_audit` varchar(255),
  `is_result_audit` varchar(255),
  `quote_type` varchar(255),
  `is_supplier_tax_rate` varchar(255),
  `ebidding_scope` varchar(255),
  `supplier_scope` varchar(255),
  `public_scope` varchar(255),
  `is_need_echo` varchar(255),
  `is_generate_contract` varchar(255),
  `is_send_target_price` varchar(255),
  `quota_way` varchar(255),
  `pricing_notice` varchar(255),
  `pricing_notice_way` varchar(255),
  `price_create_way` varchar(255),
  `is_must_material_number` varchar(255),
  `start_time` datetime,
  `echo_end_time` datetime,
  `apply_end_time` datetime,
  `payment_condition` varchar(255),
  `payment_way` varchar(255),
  `qualification_review` varchar(255),
  `supplier_qualification` text,
  `publish_time` datetime,
  `publish_user` varchar(255),
  `ebidding_type` varchar(255),
  `ebidding_way` varchar(255),
  `ebidding_status` varchar(255),
  `audit_status` varchar(255),
  `flow_id` varchar(255),
  `result_audit_status` varchar(255),
  `work_flow_type` varchar(255),
  `result_flow_id` varchar(255),
  `is_test` varchar(255),
  `is_set_start_price` varchar(255),
  `start_total_amount` decimal(24,8),
  `target_total_amount` decimal(24,8),
  `purchase_show` varchar(255),
  `supplier_show` varchar(255),
  `currency` text,
  `tax_code` text,
  `tax_rate` text,
  `exchange_rate` text,
  `company` text,
  `company_name` text,
  `purchase_principal` text,
  `purchase_org` text,
  `purchase_org_name` text,
  `purchase_group` text,
  `purchase_group_name` text,
  `contact_number` text,
  `email` text,
  `fax` text,
  `contact_addr` text,
  `current_round` int,
  `current_item_number` text,
  `current_material_desc` text,
  `begin_time` datetime,
  `keep_minute` decimal(24,8),
  `end_time` datetime,
  `interval_minute` decimal(24,8),
  `start_way` text,
  `change_range` decimal(24,8),
  `range_unit` text,
  `delay_rule` text,
  `before_end_minute` int,
  `delay_minute` int,
  `delay_count` int,
  `current_delay_count` int,
  `purchase_remark` text,
  `invite_quantity` int,
  `reply_quantity` int,
  `participate_quantity` int,
  `ebidding_classification` text,
  `ebidding_method` text,
  `quote_rejections` int,
  `is_respective_quotations` text,
  `is_publish_new_supplier` text,
  `purchase_auto_quote` text,
  `effective_date` datetime,
  `expiry_date` datetime,
  `is_award_file` text,
  `project_budget` decimal(24,8),
  `ebidding_amount` decimal(24,8),
  `saving_amount` decimal(24,8),
  `saving_rate` decimal(24,8),
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `detection_require` text,
  `quote_flag` text,
  `allow_modify_quantity` text,
  `has_quote` text,
  `subject_number` text,
  `subject_name` text,
  `subject_type` text,
  `subject_file_head_id` text,
  `enquiry_number` text,
  `enquiry_id` text,
  `subject_year` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `purchase_ebidding_item_his_lp` (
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
  `relation_id` varchar(255),
  `head_id` varchar(255),
  `item_id` varchar(255),
  `ebidding_number` varchar(255),
  `item_number` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `supplier_name` varchar(255),
  `item_status` varchar(255),
  `audit_status` varchar(255),
  `send_status` varchar(255),
  `flow_id` varchar(255),
  `factory` varchar(255),
  `factory_name` varchar(255),
  `storage_location` varchar(255),
  `storage_location_name` varchar(255),
  `delivery_address` varchar(255),
  `brand` varchar(255),
  `sale_material_number` varchar(255),
  `material_number` varchar(255),
  `material_desc` text,
  `material_spec` varchar(255),
  `material_group` varchar(255),
  `material_group_name` varchar(255),
  `cate_code` varchar(255),
  `cate_name` varchar(255),
  `purchase_cycle` varchar(255),
  `purchase_type` varchar(255),
  `require_date` datetime,
  `require_quantity` decimal(24,8),
  `purchase_unit` varchar(255),
  `confirm_quantity` decimal(24,8),
  `min_pack_quantity` decimal(24,8),
  `min_order_quantity` decimal(24,8),
  `price` decimal(24,8),
  `net_price` decimal(24,8),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `start_price` decimal(24,8),
  `tax_amount` decimal(24,8),
  `net_amount` decimal(24,8),
  `total_amount` decimal(24,8),
  `net_total_amount` decimal(24,8),
  `target_price` decimal(24,8),
  `price_unit` varchar(255),
  `currency` varchar(255),
  `effective_date` datetime,
  `expiry_date` datetime,
  `quote_time` datetime,
  `quote_count` int,
  `quote_rank` int,
  `current_round` int,
  `material_name` varchar(255),
  `delivery_date` datetime,
  `regret_flag` varchar(255),
  `is_accept` varchar(255),
  `quota` decimal(24,8),
  `quote_sub_account` varchar(255),
  `quote_user` varchar(255),
  `quote_ip` varchar(255),
  `is_last_quote` varchar(255),
  `quote_type` varchar(255),
  `ebidding_way` text,
  `source_type` text,
  `source_number` text,
  `source_item_number` text,
  `purchase_remark` text,
  `supplier_remark` text,
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `quota_quantity` decimal(24,8),
  `quota_net_amount` decimal(24,8),
  `quota_tax_amount` decimal(24,8),
  `priced_time` datetime,
  `bid_number` decimal(24,8),
  `section_number` text,
  `section_name` text,
  `subject_file_item_id` text,
  `subject_number` text,
  `subject_name` text,
  `subject_type` text,
  `subject_file_head_id` text,
  `ebidding_range` decimal(24,8),
  `standard_price` decimal(24,8),
  `line_number` text,
  `subject_year` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `purchase_ebidding_item_lp` (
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
  `relation_id` varchar(255),
  `head_id` varchar(255),
  `document_id` varchar(255),
  `document_item_id` varchar(255),
  `document_parent_id` varchar(255),
  `ebidding_number` varchar(255),
  `item_number` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `supplier_name` varchar(255),
  `item_status` varchar(255),
  `audit_status` varchar(255),
  `send_status` varchar(255),
  `flow_id` varchar(255),
  `factory` varchar(255),
  `factory_name` varchar(255),
  `storage_location` varchar(255),
  `storage_location_name` varchar(255),
  `delivery_address` varchar(255),
  `brand` varchar(255),
  `sale_material_number` varchar(255),
  `material_id` varchar(255),
  `material_number` varchar(255),
  `material_desc` text,
  `material_spec` varchar(255),
  `material_group` varchar(255),
  `material_group_name` varchar(255),
  `cate_code` varchar(255),
  `cate_name` varchar(255),
  `purchase_cycle` varchar(255),
  `purchase_type` varchar(255),
  `require_date` datetime,
  `require_quantity` decimal(24,8),
  `purchase_unit` varchar(255),
  `confirm_quantity` decimal(24,8),
  `min_pack_quantity` decimal(24,8),
  `min_order_quantity` decimal(24,8),
  `price` decimal(24,8),
  `net_price` decimal(24,8),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `start_price` decimal(24,8),
  `tax_amount` decimal(24,8),
  `net_amount` decimal(24,8),
  `quota_quantity` decimal(24,8),
  `quota_net_amount` decimal(24,8),
  `quota_tax_amount` decimal(24,8),
  `total_amount` decimal(24,8),
  `net_total_amount` decimal(24,8),
  `target_price` decimal(24,8),
  `price_unit` varchar(255),
  `currency` varchar(255),
  `effective_date` datetime,
  `expiry_date` datetime,
  `quote_time` datetime,
  `quote_count` int,
  `quote_rank` int,
  `current_round` int,
  `material_name` varchar(255),
  `delivery_date` datetime,
  `regret_flag` varchar(255),
  `quota` decimal(24,8),
  `quote_ip` varchar(255),
  `source_type` varchar(255),
  `source_number` varchar(255),
  `source_item_number` text,
  `source_id` text,
  `source_item_id` text,
  `purchase_remark` text,
  `supplier_remark` text,
  `priced_time` datetime,
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `bid_number` decimal(24,8),
  `remaining_quantity` decimal(24,8),
  `section_name` text,
  `subject_file_item_id` text,
  `subject_number` text,
  `subject_name` text,
  `subject_type` text,
  `subject_file_head_id` text,
  `ebidding_range` decimal(24,8),
  `standard_price` decimal(24,8),
  `line_number` text,
  `subject_year` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `head_id` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `ebidding_number` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `item_number` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `to_els_account` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `supplier_code` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `supplier_name` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `is_need_coordination` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `reply_status` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `reply_time` datetime;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `bidding_status` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `quota` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `purchase_remark` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `supplier_remark` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk1` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk2` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk3` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk4` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk5` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk6` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk7` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk8` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk9` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk10` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk11` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk12` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk13` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk14` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk15` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk16` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk17` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk18` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk19` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `fbk20` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `extend_field` text;
ALTER TABLE `purchase_ebidding_supplier_lp` ADD COLUMN IF NOT EXISTS `current_round` int;
CREATE TABLE IF NOT EXISTS `sale_ebidding_confirm_lp` (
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
  `head_id` varchar(255),
  `relation_id` varchar(255),
  `status` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `supplier_name` varchar(255),
  `confirm_desc` varchar(255),
  `is_must` varchar(255),
  `write_type` varchar(255),
  `content` longtext,
  `purchase_remark` text,
  `supplier_remark` text,
  `fbk1` varchar(255),
  `fbk2` varchar(255),
  `fbk3` varchar(255),
  `fbk4` varchar(255),
  `fbk5` varchar(255),
  `fbk6` varchar(255),
  `fbk7` varchar(255),
  `fbk8` varchar(255),
  `fbk9` varchar(255),
  `fbk10` varchar(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `sale_ebidding_item_his_lp` (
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
  `relation_id` varchar(255),
  `head_id` varchar(255),
  `item_id` varchar(255),
  `ebidding_number` varchar(255),
  `item_number` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `purchase_name` varchar(255),
  `supplier_name` varchar(255),
  `item_status` varchar(255),
  `audit_status` varchar(255),
  `send_status` varchar(255),
  `flow_id` varchar(255),
  `factory` varchar(255),
  `factory_name` varchar(255),
  `storage_location` varchar(255),
  `storage_location_name` varchar(255),
  `delivery_address` varchar(255),
  `brand` varchar(255),
  `sale_material_number` varchar(255),
  `material_number` varchar(255),
  `material_desc` text,
  `material_spec` varchar(255),
  `material_group` varchar(255),
  `material_group_name` varchar(255),
  `cate_code` varchar(255),
  `cate_name` varchar(255),
  `purchase_cycle` varchar(255),
  `purchase_type` varchar(255),
  `require_date` datetime,
  `require_quantity` decimal(24,8),
  `purchase_unit` varchar(255),
  `confirm_quantity` decimal(24,8),
  `min_pack_quantity` decimal(24,8),
  `min_order_quantity` decimal(24,8),
  `price` decimal(24,8),
  `net_price` decimal(24,8),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `start_price` decimal(24,8),
  `tax_amount` decimal(24,8),
  `net_amount` decimal(24,8),
  `total_amount` decimal(24,8),
  `net_total_amount` decimal(24,8),
  `target_price` decimal(24,8),
  `price_unit` varchar(255),
  `currency` varchar(255),
  `effective_date` datetime,
  `expiry_date` datetime,
  `quote_time` datetime,
  `quote_count` int,
  `quote_rank` int,
  `current_round` int,
  `material_name` varchar(255),
  `delivery_date` datetime,
  `regret_flag` varchar(255),
  `is_accept` varchar(255),
  `quota` decimal(24,8),
  `quote_sub_account` varchar(255),
  `quote_user` varchar(255),
  `quote_ip` varchar(255),
  `is_last_quote` varchar(255),
  `quote_type` text,
  `ebidding_way` text,
  `source_type` text,
  `source_number` text,
  `source_item_number` text,
  `purchase_remark` text,
  `supplier_remark` text,
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `bid_number` decimal(24,8),
  `section_number` text,
  `section_name` text,
  `subject_file_item_id` text,
  `subject_number` text,
  `subject_name` text,
  `subject_type` text,
  `subject_file_head_id` text,
  `ebidding_range` decimal(24,8),
  `standard_price` decimal(24,8),
  `line_number` text,
  `subject_year` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `enquiry_supplier_list_lp` (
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
  `head_id` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `supplier_name` varchar(255),
  `is_need_coordination` varchar(255),
  `supplier_principal` varchar(255),
  `fbk1` varchar(255),
  `fbk2` varchar(255),
  `fbk3` varchar(255),
  `fbk4` varchar(255),
  `fbk5` varchar(255),
  `fbk6` varchar(255),
  `fbk7` varchar(255),
  `fbk8` varchar(255),
  `fbk9` varchar(255),
  `fbk10` varchar(255),
  `fbk11` varchar(255),
  `fbk12` varchar(255),
  `fbk13` varchar(255),
  `fbk14` varchar(255),
  `fbk15` varchar(255),
  `fbk16` varchar(255),
  `fbk17` varchar(255),
  `fbk18` varchar(255),
  `fbk19` varchar(255),
  `fbk20` varchar(255),
  `extend_field` varchar(255),
  `total_tax_amount` decimal(24,8),
  `total_net_amount` decimal(24,8),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `purchase_enquiry_head_lp` (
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
  `bus_account` varchar(255),
  `template_name` varchar(255),
  `template_number` varchar(255),
  `template_version` int,
  `template_account` varchar(255),
  `enquiry_number` varchar(255),
  `enquiry_type` varchar(255),
  `enquiry_scope` varchar(255),
  `enquiry_desc` text,
  `enquiry_date` datetime,
  `quote_end_time` datetime,
  `quote_confirm_time` datetime,
  `apply_end_time` datetime,
  `enquiry_status` varchar(255),
  `quote_supplier` varchar(255),
  `is_supplier_tax_rate` varchar(255),
  `is_generate_contract` varchar(255),
  `is_allow_delay` varchar(255),
  `quota_way` varchar(255),
  `pricing_notice` varchar(255),
  `pricing_notice_way` varchar(255),
  `price_create_way` varchar(255),
  `supplier_scope` varchar(255),
  `public_scope` varchar(255),
  `quote_type` varchar(255),
  `is_must_material_number` varchar(255),
  `max_price` decimal(24,8),
  `project_budget` decimal(24,8),
  `enquiry_amount` decimal(24,8),
  `saving_amount` decimal(24,8),
  `saving_rate` decimal(24,8),
  `is_publish_new_supplier` varchar(255),
  `participate_quantity` int,
  `is_open_bid_before` varchar(255),
  `open_bid_status` varchar(255),
  `open_bid_word` varchar(255),
  `is_see_price` varchar(255),
  `is_multiple_quote` varchar(255),
  `is_associated_material_document` varchar(255),
  `local_currency` varchar(255),
  `currency` varchar(255),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `exchange_rate` varchar(255),
  `publish_time` datetime,
  `publish_user` varchar(255),
  `is_publish_audit` varchar(255),
  `is_result_audit` varchar(255),
  `result_audit_status` varchar(255),
  `result_flow_id` varchar(255),
  `work_flow_type` varchar(255),
  `audit_status` varchar(255),
  `flow_id` varchar(255),
  `purchase_group` text,
  `purchase_group_name` text,
  `purchase_org` text,
  `purchase_org_name` text,
  `company` text,
  `company_name` text,
  `purchase_principal` text,
  `qualification_review` text,
  `supplier_qualification` text,
  `document_id` text,
  `document_parent_id` text,
  `is_access_category_filter` text,
  `remark` text,
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `effective_date` datetime,
  `expiry_date` datetime,
  `factory` text,
  `quoted_supplier` text,
  `is_evaluation` text,
  `detection_require` text,
  `subject_number` text,
  `subject_name` text,
  `subject_type` text,
  `subject_file_head_id` text,
  `quote_start_time` datetime,
  `subject_year` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `purchase_enquiry_item_his_lp` (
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
  `relation_id` varchar(255),
  `head_id` varchar(255),
  `item_id` varchar(255),
  `enquiry_number` varchar(255),
  `item_number` varchar(255),
  `purchase_name` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `supplier_name` varchar(255),
  `item_status` varchar(255),
  `audit_status` varchar(255),
  `flow_id` varchar(255),
  `factory` varchar(255),
  `factory_name` varchar(255),
  `storage_location` varchar(255),
  `storage_location_name` varchar(255),
  `sale_material_number` varchar(255),
  `material_number` varchar(255),
  `material_name` varchar(255),
  `material_desc` text,
  `material_spec` varchar(255),
  `material_group` varchar(255),
  `material_group_name` varchar(255),
  `purchase_cycle` varchar(255),
  `purchase_type` varchar(255),
  `require_date` datetime,
  `delivery_date` datetime,
  `require_quantity` decimal(24,8),
  `purchase_unit` varchar(255),
  `min_pack_quantity` decimal(24,8),
  `min_order_quantity` decimal(24,8),
  `price` decimal(24,8),
  `net_price` decimal(24,8),
  `tax_amount` decimal(24,8),
  `net_amount` decimal(24,8),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `price_unit` varchar(255),
  `currency` varchar(255),
  `is_quote_price` varchar(255),
  `quote_price_way` varchar(255),
  `ladder_price_json` text,
  `cost_form_json` longtext,
  `effective_date` datetime,
  `expiry_date` datetime,
  `supplier_id` varchar(255),
  `quota` decimal(24,8),
  `quote_time` datetime,
  `quote_count` int,
  `quote_ip` varchar(255),
  `send_status` varchar(255),
  `source_type` varchar(255),
  `source_number` varchar(255),
  `source_item_number` varchar(255),
  `purchase_remark` text,
  `supplier_remark` text,
  `fbk1` varchar(255),
  `fbk2` varchar(255),
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `is_center_point` text,
  `start_number` text,
  `start_province` text,
  `start_city` text,
  `start_county` text,
  `arrive_number` text,
  `arrive_province` text,
  `arrive_city` text,
  `arrive_county` text,
  `to_door_price` decimal(24,8),
  `to_door_net_price` decimal(24,8),
  `to_door_date` text,
  `to_station_price` decimal(24,8),
  `to_station_net_price` decimal(24,8),
  `to_station_date` text,
  `to_door_tons_price` decimal(24,8),
  `to_door_tons_net_price` decimal(24,8),
  `to_door_tons_date` text,
  `kilometre` decimal(24,8),
  `traffic_volume_proportion` decimal(24,8),
  `arrive_city_station` text,
  `interval_ratio_price1` decimal(24,8),
  `interval_ratio_price2` decimal(24,8),
  `interval_ratio_price3` decimal(24,8),
  `interval_ratio_price4` decimal(24,8),
  `interval_ratio_net_price1` decimal(24,8),
  `interval_ratio_net_price2` decimal(24,8),
  `interval_ratio_net_price3` decimal(24,8),
  `interval_ratio_net_price4` decimal(24,8),
  `section_number` text,
  `section_name` text,
  `subject_file_item_id` text,
  `line_number` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `relation_id` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `head_id` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `enquiry_number` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `item_number` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `purchase_name` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `to_els_account` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `supplier_code` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `supplier_name` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `is_need_coordination` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `item_status` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `revoke_item_status` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `audit_status` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `flow_id` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `work_flow_type` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `factory` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `factory_name` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `storage_location` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `storage_location_name` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `sale_material_number` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `material_id` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `material_number` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `material_name` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `material_desc` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `material_spec` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `material_group` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `material_group_name` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `cate_code` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `cate_name` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `purchase_cycle` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `purchase_type` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `require_date` datetime;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `delivery_date` datetime;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `require_quantity` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `purchase_unit` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `min_pack_quantity` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `min_order_quantity` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `budget_price` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `price` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `net_price` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `tax_amount` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `net_amount` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `tax_code` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `tax_rate` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `price_unit` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `currency` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `is_quote_price` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `quote_price_way` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `ladder_price_json` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `cost_form_json` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `effective_date` datetime;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `expiry_date` datetime;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `supplier_id` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `quota_scale` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `quota_quantity` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `quota_net_amount` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `quota_tax_amount` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `regret_flag` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `priced_flag` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `quote_flag` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `quote_end_time` datetime;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `quote_time` datetime;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `quote_count` int;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `quote_ip` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `send_status` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `source_type` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `source_number` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `source_item_number` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `source_id` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `source_item_id` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `purchase_remark` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `supplier_remark` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `bargain_remark` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `priced_time` datetime;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk1` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk2` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk3` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk4` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk5` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk6` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk7` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk8` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk9` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk10` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk11` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk12` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk13` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk14` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk15` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk16` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk17` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk18` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk19` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `fbk20` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `extend_field` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `future_price` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `document_id` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `document_item_id` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `document_parent_id` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `evaluation_status` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `is_center_point` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `start_number` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `start_province` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `start_city` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `start_county` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `arrive_number` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `arrive_province` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `arrive_city` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `arrive_county` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `to_door_price` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `to_door_net_price` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `to_door_date` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `to_station_price` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `to_station_net_price` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `to_station_date` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `to_door_tons_price` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `to_door_tons_net_price` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `to_door_tons_date` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `kilometre` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `traffic_volume_proportion` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `arrive_city_station` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `interval_ratio_price1` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `interval_ratio_price2` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `interval_ratio_price3` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `interval_ratio_price4` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `interval_ratio_net_price1` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `interval_ratio_net_price2` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `interval_ratio_net_price3` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `interval_ratio_net_price4` decimal(24,8);
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `section_number` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `section_name` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `subject_file_item_id` text;
ALTER TABLE `purchase_enquiry_item_lp` ADD COLUMN IF NOT EXISTS `line_number` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `config_item` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `config_value` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `config_name` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `company` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `factory` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `purchase_org` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `quote_price_way` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `cost_form_json` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `ladder_price_json` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `remark` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `fbk1` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `fbk2` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `fbk3` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `fbk4` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `fbk5` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `fbk6` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `fbk7` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `fbk8` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `fbk9` text;
ALTER TABLE `purchase_inquiry_quoted_config` ADD COLUMN IF NOT EXISTS `fbk10` text;
CREATE TABLE IF NOT EXISTS `sale_enquiry_head_lp` (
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
  `bus_account` varchar(255),
  `to_els_account` varchar(255),
  `relation_id` varchar(255),
  `supplier_list_id` varchar(255),
  `template_name` varchar(255),
  `template_number` varchar(255),
  `template_version` int,
  `template_account` varchar(255),
  `purchase_name` varchar(255),
  `supplier_name` varchar(255),
  `enquiry_number` varchar(255),
  `enquiry_type` varchar(255),
  `enquiry_scope` varchar(255),
  `enquiry_desc` text,
  `enquiry_date` datetime,
  `quote_end_time` datetime,
  `quote_confirm_time` datetime,
  `apply_end_time` datetime,
  `enquiry_status` varchar(255),
  `quote_confirm_flag` varchar(255),
  `is_supplier_tax_rate` varchar(255),
  `is_generate_contract` varchar(255),
  `is_associated_material_document` varchar(255),
  `quota_way` varchar(255),
  `supplier_scope` varchar(255),
  `public_scope` varchar(255),
  `quote_type` varchar(255),
  `max_price` decimal(24,8),
  `local_currency` varchar(255),
  `currency` varchar(255),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `exchange_rate` varchar(255),
  `publish_time` datetime,
  `publish_user` varchar(255),
  `is_publish_audit` varchar(255),
  `is_result_audit` varchar(255),
  `result_audit_status` varchar(255),
  `result_flow_id` varchar(255),
  `audit_status` varchar(255),
  `flow_id` varchar(255),
  `purchase_group` varchar(255),
  `purchase_group_name` varchar(255),
  `purchase_org` varchar(255),
  `purchase_org_name` varchar(255),
  `company` varchar(255),
  `company_name` varchar(255),
  `purchase_principal` varchar(255),
  `supplier_qualification` text,
  `qualification_review` text,
  `remark` text,
  `document_id` text,
  `document_parent_id` text,
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `effective_date` datetime,
  `expiry_date` datetime,
  `subject_number` text,
  `subject_name` text,
  `subject_type` text,
  `subject_file_head_id` text,
  `subject_year` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `sale_enquiry_item_his_lp` (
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
  `relation_id` varchar(255),
  `head_id` varchar(255),
  `item_id` varchar(255),
  `enquiry_number` varchar(255),
  `item_number` varchar(255),
  `purchase_name` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `supplier_name` varchar(255),
  `item_status` varchar(255),
  `audit_status` varchar(255),
  `flow_id` varchar(255),
  `factory` varchar(255),
  `factory_name` varchar(255),
  `storage_location` varchar(255),
  `storage_location_name` varchar(255),
  `sale_material_number` varchar(255),
  `material_number` varchar(255),
  `material_name` varchar(255),
  `material_desc` text,
  `material_spec` varchar(255),
  `material_group` varchar(255),
  `material_group_name` varchar(255),
  `purchase_cycle` varchar(255),
  `purchase_type` varchar(255),
  `require_date` datetime,
  `delivery_date` datetime,
  `require_quantity` decimal(24,8),
  `purchase_unit` varchar(255),
  `min_pack_quantity` decimal(24,8),
  `min_order_quantity` decimal(24,8),
  `price` decimal(24,8),
  `net_price` decimal(24,8),
  `tax_amount` decimal(24,8),
  `net_amount` decimal(24,8),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `price_unit` varchar(255),
  `currency` varchar(255),
  `is_quote_price` varchar(255),
  `quote_price_way` varchar(255),
  `ladder_price_json` text,
  `cost_form_json` longtext,
  `effective_date` datetime,
  `expiry_date` datetime,
  `supplier_id` varchar(255),
  `quota` decimal(24,8),
  `quote_time` datetime,
  `quote_count` int,
  `quote_ip` varchar(255),
  `send_status` varchar(255),
  `source_type` varchar(255),
  `source_number` varchar(255),
  `source_item_number` varchar(255),
  `purchase_remark` text,
  `supplier_remark` text,
  `fbk1` varchar(255),
  `fbk2` varchar(255),
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `is_center_point` text,
  `start_number` text,
  `start_province` text,
  `start_city` text,
  `start_county` text,
  `arrive_number` text,
  `arrive_province` text,
  `arrive_city` text,
  `arrive_county` text,
  `to_door_price` decimal(24,8),
  `to_door_net_price` decimal(24,8),
  `to_door_date` text,
  `to_station_price` decimal(24,8),
  `to_station_net_price` decimal(24,8),
  `to_station_date` text,
  `to_door_tons_price` decimal(24,8),
  `to_door_tons_net_price` decimal(24,8),
  `to_door_tons_date` text,
  `kilometre` decimal(24,8),
  `traffic_volume_proportion` decimal(24,8),
  `arrive_city_station` text,
  `interval_ratio_price1` decimal(24,8),
  `interval_ratio_price2` decimal(24,8),
  `interval_ratio_price3` decimal(24,8),
  `interval_ratio_price4` decimal(24,8),
  `interval_ratio_net_price1` decimal(24,8),
  `interval_ratio_net_price2` decimal(24,8),
  `interval_ratio_net_price3` decimal(24,8),
  `interval_ratio_net_price4` decimal(24,8),
  `section_number` text,
  `section_name` text,
  `subject_file_item_id` text,
  `line_number` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `sale_enquiry_item_lp` (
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
  `relation_id` varchar(255),
  `head_id` varchar(255),
  `enquiry_number` varchar(255),
  `item_number` varchar(255),
  `purchase_name` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `supplier_name` varchar(255),
  `is_need_coordination` varchar(255),
  `item_status` varchar(255),
  `audit_status` varchar(255),
  `flow_id` varchar(255),
  `factory` varchar(255),
  `factory_name` varchar(255),
  `storage_location` varchar(255),
  `storage_location_name` varchar(255),
  `sale_material_number` varchar(255),
  `material_number` varchar(255),
  `material_name` varchar(255),
  `material_desc` text,
  `material_spec` varchar(255),
  `material_group` varchar(255),
  `material_group_name` varchar(255),
  `purchase_cycle` varchar(255),
  `purchase_type` varchar(255),
  `require_date` datetime,
  `delivery_date` datetime,
  `require_quantity` decimal(24,8),
  `purchase_unit` varchar(255),
  `min_pack_quantity` decimal(24,8),
  `min_order_quantity` decimal(24,8),
  `budget_price` decimal(24,8),
  `price` decimal(24,8),
  `cate_code` varchar(255),
  `cate_name` varchar(255),
  `net_price` decimal(24,8),
  `tax_amount` decimal(24,8),
  `net_amount` decimal(24,8),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `price_unit` varchar(255),
  `currency` varchar(255),
  `is_quote_price` varchar(255),
  `quote_price_way` varchar(255),
  `ladder_price_json` text,
  `cost_form_json` longtext,
  `effective_date` datetime,
  `expiry_date` datetime,
  `supplier_id` varchar(255),
  `quota_scale` decimal(24,8),
  `quota_quantity` decimal(24,8),
  `regret_flag` varchar(255),
  `quote_flag` varchar(255),
  `quote_end_time` datetime,
  `quote_time` datetime,
  `quote_count` int,
  `quote_ip` varchar(255),
  `send_status` varchar(255),
  `source_type` varchar(255),
  `source_number` text,
  `source_item_number` text,
  `purchase_remark` text,
  `supplier_remark` text,
  `bargain_remark` text,
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `future_price` decimal(24,8),
  `document_id` text,
  `document_item_id` text,
  `document_parent_id` text,
  `is_center_point` text,
  `start_number` text,
  `start_province` text,
  `start_city` text,
  `start_county` text,
  `arrive_number` text,
  `arrive_province` text,
  `arrive_city` text,
  `arrive_county` text,
  `to_door_price` decimal(24,8),
  `to_door_net_price` decimal(24,8),
  `to_door_date` text,
  `to_station_price` decimal(24,8),
  `to_station_net_price` decimal(24,8),
  `to_station_date` text,
  `to_door_tons_price` decimal(24,8),
  `to_door_tons_net_price` decimal(24,8),
  `to_door_tons_date` text,
  `kilometre` decimal(24,8),
  `traffic_volume_proportion` decimal(24,8),
  `arrive_city_station` text,
  `interval_ratio_price1` decimal(24,8),
  `interval_ratio_price2` decimal(24,8),
  `interval_ratio_price3` decimal(24,8),
  `interval_ratio_price4` decimal(24,8),
  `interval_ratio_net_price1` decimal(24,8),
  `interval_ratio_net_price2` decimal(24,8),
  `interval_ratio_net_price3` decimal(24,8),
  `interval_ratio_net_price4` decimal(24,8),
  `section_number` text,
  `section_name` text,
  `subject_file_item_id` text,
  `line_number` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `head_id` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `award_opinion` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `file_path` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `remark` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `fbk1` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `fbk2` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `fbk3` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `fbk4` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `fbk5` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `fbk6` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `fbk7` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `fbk8` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `fbk9` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `fbk10` text;
ALTER TABLE `purchase_award_opinion` ADD COLUMN IF NOT EXISTS `extend_field` text;
CREATE TABLE IF NOT EXISTS `sale_ebidding_head_lp` (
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
  `relation_id` varchar(255),
  `bus_account` varchar(255),
  `document_id` varchar(255),
  `document_parent_id` varchar(255),
  `to_els_account` varchar(255),
  `purchase_name` varchar(255),
  `supplier_list_id` varchar(255),
  `ebidding_number` varchar(255),
  `ebidding_desc` text,
  `scope_desc` text,
  `template_name` varchar(255),
  `template_number` varchar(255),
  `template_version` int,
  `template_account` varchar(255),
  `project_name` varchar(255),
  `project_number` varchar(255),
  `is_publish_audit` varchar(255),
  `is_result_audit` varchar(255),
  `quote_type` varchar(255),
  `is_supplier_tax_rate` varchar(255),
  `supplier_scope` varchar(255),
  `public_scope` varchar(255),
  `is_need_echo` varchar(255),
  `is_generate_contract` varchar(255),
  `is_send_target_price` varchar(255),
  `quota_way` varchar(255),
  `pricing_notice` varchar(255),
  `pricing_notice_way` varchar(255),
  `price_create_way` varchar(255),
  `is_must_material_number` varchar(255),
  `start_time` datetime,
  `echo_end_time` datetime,
  `apply_end_time` datetime,
  `payment_condition` varchar(255),
  `payment_way` varchar(255),
  `supplier_qualification` text,
  `publish_time` datetime,
  `publish_user` varchar(255),
  `ebidding_type` varchar(255),
  `ebidding_way` varchar(255),
  `ebidding_status` varchar(255),
  `audit_status` varchar(255),
  `flow_id` varchar(255),
  `result_audit_status` varchar(255),
  `result_flow_id` varchar(255),
  `is_test` varchar(255),
  `is_set_start_price` varchar(255),
  `start_total_amount` decimal(24,8),
  `target_total_amount` decimal(24,8),
  `purchase_show` varchar(255),
  `supplier_show` text,
  `currency` text,
  `tax_code` text,
  `tax_rate` text,
  `exchange_rate` text,
  `company` text,
  `company_name` text,
  `purchase_principal` text,
  `purchase_org` text,
  `purchase_org_name` text,
  `purchase_group` text,
  `purchase_group_name` text,
  `contact_number` text,
  `email` text,
  `fax` text,
  `contact_addr` text,
  `current_round` int,
  `current_item_number` text,
  `current_material_desc` text,
  `begin_time` datetime,
  `keep_minute` decimal(24,8),
  `end_time` datetime,
  `interval_minute` decimal(24,8),
  `start_way` text,
  `change_range` decimal(24,8),
  `range_unit` text,
  `change_range_upper` decimal(24,8),
  `delay_rule` text,
  `before_end_minute` int,
  `delay_minute` int,
  `delay_count` int,
  `current_delay_count` int,
  `purchase_remark` text,
  `ebidding_classification` text,
  `ebidding_method` text,
  `quote_rejections` int,
  `effective_date` datetime,
  `expiry_date` datetime,
  `is_award_file` text,
  `is_respective_quotations` text,
  `purchase_auto_quote` text,
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `quote_flag` text,
  `allow_modify_quantity` text,
  `has_quote` text,
  `subject_number` text,
  `subject_name` text,
  `subject_type` text,
  `subject_file_head_id` text,
  `enquiry_number` text,
  `enquiry_id` text,
  `subject_year` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `sale_ebidding_item_lp` (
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
  `relation_id` varchar(255),
  `head_id` varchar(255),
  `document_id` varchar(255),
  `document_item_id` varchar(255),
  `document_parent_id` varchar(255),
  `ebidding_number` varchar(255),
  `item_number` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `purchase_name` varchar(255),
  `supplier_name` varchar(255),
  `item_status` varchar(255),
  `audit_status` varchar(255),
  `send_status` varchar(255),
  `flow_id` varchar(255),
  `factory` varchar(255),
  `factory_name` varchar(255),
  `storage_location` varchar(255),
  `storage_location_name` varchar(255),
  `delivery_address` varchar(255),
  `brand` varchar(255),
  `sale_material_number` varchar(255),
  `material_number` varchar(255),
  `material_desc` text,
  `material_spec` varchar(255),
  `material_group` varchar(255),
  `material_group_name` varchar(255),
  `cate_code` varchar(255),
  `cate_name` varchar(255),
  `purchase_cycle` varchar(255),
  `purchase_type` varchar(255),
  `require_date` datetime,
  `require_quantity` decimal(24,8),
  `purchase_unit` varchar(255),
  `confirm_quantity` decimal(24,8),
  `min_pack_quantity` decimal(24,8),
  `min_order_quantity` decimal(24,8),
  `price` decimal(24,8),
  `net_price` decimal(24,8),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `start_price` decimal(24,8),
  `tax_amount` decimal(24,8),
  `net_amount` decimal(24,8),
  `total_amount` decimal(24,8),
  `net_total_amount` decimal(24,8),
  `target_price` decimal(24,8),
  `price_unit` varchar(255),
  `currency` varchar(255),
  `effective_date` datetime,
  `expiry_date` datetime,
  `quote_time` datetime,
  `quote_count` int,
  `quote_rank` int,
  `current_round` int,
  `material_name` varchar(255),
  `delivery_date` datetime,
  `regret_flag` varchar(255),
  `quota` decimal(24,8),
  `quote_ip` varchar(255),
  `source_type` varchar(255),
  `source_number` varchar(255),
  `source_item_number` text,
  `purchase_remark` text,
  `supplier_remark` text,
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `bid_number` decimal(24,8),
  `remaining_quantity` decimal(24,8),
  `section_number` text,
  `section_name` text,
  `subject_file_item_id` text,
  `subject_number` text,
  `subject_name` text,
  `subject_type` text,
  `subject_file_head_id` text,
  `ebidding_range` decimal(24,8),
  `standard_price` decimal(24,8),
  `line_number` text,
  `subject_year` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `enquiry_substitute_head_lp` (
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
  `bus_account` varchar(255),
  `to_els_account` varchar(255),
  `relation_id` varchar(255),
  `supplier_list_id` varchar(255),
  `template_name` varchar(255),
  `template_number` varchar(255),
  `template_version` int,
  `template_account` varchar(255),
  `purchase_name` varchar(255),
  `supplier_name` varchar(255),
  `enquiry_number` varchar(255),
  `enquiry_type` varchar(255),
  `enquiry_scope` varchar(255),
  `enquiry_desc` text,
  `enquiry_date` datetime,
  `quote_end_time` datetime,
  `quote_confirm_time` datetime,
  `apply_end_time` datetime,
  `enquiry_status` varchar(255),
  `quote_confirm_flag` varchar(255),
  `is_supplier_tax_rate` varchar(255),
  `is_generate_contract` varchar(255),
  `is_associated_material_document` varchar(255),
  `quota_way` varchar(255),
  `supplier_scope` varchar(255),
  `public_scope` varchar(255),
  `quote_type` varchar(255),
  `max_price` decimal(24,8),
  `local_currency` varchar(255),
  `currency` varchar(255),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `exchange_rate` varchar(255),
  `publish_time` datetime,
  `publish_user` varchar(255),
  `is_publish_audit` varchar(255),
  `is_result_audit` varchar(255),
  `result_audit_status` varchar(255),
  `result_flow_id` varchar(255),
  `audit_status` varchar(255),
  `flow_id` varchar(255),
  `purchase_group` varchar(255),
  `purchase_group_name` varchar(255),
  `purchase_org` varchar(255),
  `purchase_org_name` varchar(255),
  `company` varchar(255),
  `company_name` varchar(255),
  `purchase_principal` varchar(255),
  `supplier_qualification` text,
  `qualification_review` text,
  `remark` text,
  `document_id` text,
  `document_parent_id` text,
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `effective_date` datetime,
  `expiry_date` datetime,
  `subject_number` text,
  `subject_name` text,
  `subject_type` text,
  `subject_file_head_id` text,
  `subject_year` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS `enquiry_substitute_item_lp` (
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
  `relation_id` varchar(255),
  `head_id` varchar(255),
  `enquiry_number` varchar(255),
  `item_number` varchar(255),
  `purchase_name` varchar(255),
  `to_els_account` varchar(255),
  `supplier_code` varchar(255),
  `supplier_name` varchar(255),
  `is_need_coordination` varchar(255),
  `item_status` varchar(255),
  `audit_status` varchar(255),
  `flow_id` varchar(255),
  `factory` varchar(255),
  `factory_name` varchar(255),
  `storage_location` varchar(255),
  `storage_location_name` varchar(255),
  `sale_material_number` varchar(255),
  `material_number` varchar(255),
  `material_name` varchar(255),
  `material_desc` text,
  `material_spec` varchar(255),
  `material_group` varchar(255),
  `material_group_name` varchar(255),
  `purchase_cycle` varchar(255),
  `purchase_type` varchar(255),
  `require_date` datetime,
  `delivery_date` datetime,
  `require_quantity` decimal(24,8),
  `purchase_unit` varchar(255),
  `min_pack_quantity` decimal(24,8),
  `min_order_quantity` decimal(24,8),
  `budget_price` decimal(24,8),
  `price` decimal(24,8),
  `cate_code` varchar(255),
  `cate_name` varchar(255),
  `net_price` decimal(24,8),
  `tax_amount` decimal(24,8),
  `net_amount` decimal(24,8),
  `tax_code` varchar(255),
  `tax_rate` varchar(255),
  `price_unit` varchar(255),
  `currency` varchar(255),
  `is_quote_price` varchar(255),
  `quote_price_way` varchar(255),
  `ladder_price_json` text,
  `cost_form_json` longtext,
  `effective_date` datetime,
  `expiry_date` datetime,
  `supplier_id` varchar(255),
  `quota_scale` decimal(24,8),
  `quota_quantity` decimal(24,8),
  `regret_flag` varchar(255),
  `quote_flag` varchar(255),
  `quote_end_time` datetime,
  `quote_time` datetime,
  `quote_count` int,
  `quote_ip` varchar(255),
  `send_status` varchar(255),
  `source_type` varchar(255),
  `source_number` text,
  `source_item_number` text,
  `purchase_remark` text,
  `supplier_remark` text,
  `bargain_remark` text,
  `fbk1` text,
  `fbk2` text,
  `fbk3` text,
  `fbk4` text,
  `fbk5` text,
  `fbk6` text,
  `fbk7` text,
  `fbk8` text,
  `fbk9` text,
  `fbk10` text,
  `fbk11` text,
  `fbk12` text,
  `fbk13` text,
  `fbk14` text,
  `fbk15` text,
  `fbk16` text,
  `fbk17` text,
  `fbk18` text,
  `fbk19` text,
  `fbk20` text,
  `extend_field` text,
  `future_price` decimal(24,8),
  `document_id` text,
  `document_item_id` text,
  `document_parent_id` text,
  `is_center_point` text,
  `start_number` text,
  `start_province` text,
  `start_city` text,
  `start_county` text,
  `arrive_number` text,
  `arrive_province` text,
  `arrive_city` text,
  `arrive_county` text,
  `to_door_price` decimal(24,8),
  `to_door_net_price` decimal(24,8),
  `to_door_date` text,
  `to_station_price` decimal(24,8),
  `to_station_net_price` decimal(24,8),
  `to_station_date` text,
  `to_door_tons_price` decimal(24,8),
  `to_door_tons_net_price` decimal(24,8),
  `to_door_tons_date` text,
  `kilometre` decimal(24,8),
  `traffic_volume_proportion` decimal(24,8),
  `arrive_city_station` text,
  `interval_ratio_price1` decimal(24,8),
  `interval_ratio_price2` decimal(24,8),
  `interval_ratio_price3` decimal(24,8),
  `interval_ratio_price4` decimal(24,8),
  `interval_ratio_net_price1` decimal(24,8),
  `interval_ratio_net_price2` decimal(24,8),
  `interval_ratio_net_price3` decimal(24,8),
  `interval_ratio_net_price4` decimal(24,8),
  `section_number` text,
  `section_name` text,
  `subject_file_item_id` text,
  `line_number` text,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE `purchase_ebidding_item_lp` ADD COLUMN IF NOT EXISTS `section_number` text;
