-- Talent collect rows of the topman talent services (topman.entity.TopManCollectEntity, industryinfo's TopManCollectBean)
CREATE TABLE IF NOT EXISTS `mcn_topMan_els_collect` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(255),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  `platform` varchar(255),
  `sub_account` varchar(255),
  `topman_id` varchar(255),
  `fbk1` varchar(255),
  `fbk2` varchar(255),
  `fbk3` varchar(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;


-- Talent contacts that the talent spider gave (topman.entity.TopmanContact)
CREATE TABLE IF NOT EXISTS `mcn_topman_contact` (
  `id` varchar(64) NOT NULL,
  `els_account` varchar(255),
  `create_by` varchar(255),
  `create_by_id` varchar(255),
  `create_time` datetime,
  `update_by` varchar(255),
  `update_by_id` varchar(255),
  `update_time` datetime,
  `is_deleted` int DEFAULT 0,
  `platform` int,
  `unicode` varchar(255),
  `topman_id` varchar(255),
  `topman_name` varchar(255),
  `topman_avatar` text,
  `mobile_number` varchar(255),
  `wechat_id` varchar(255),
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
