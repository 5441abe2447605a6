-- 029: mail settings sent through the Raffles mail service
ALTER TABLE `els_email_config` ADD COLUMN IF NOT EXISTS `raffles_status` varchar(10);
