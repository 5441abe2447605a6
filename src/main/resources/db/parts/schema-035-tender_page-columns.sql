-- Part 035/046, tender area: the columns the evaluation, calibration and clarification pages read.

-- the bid winning affirm head of 046 marks whether it goes through an audit by is_audited
ALTER TABLE `purchase_tender_project_bid_winning_affirm_head` ADD COLUMN IF NOT EXISTS `is_audited` varchar(255);
