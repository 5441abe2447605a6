package com.selbelor.modules.tender.calibration.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmInform;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmInformVo;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmItemVo;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;

/**
 * Extends MyBatis-Plus IService, so generic CRUD on BidWinningAffirmInform comes with the
 * interface; the methods below add operations taking the Vo and item types.
 */
public interface BidWinningAffirmInformService extends IService<BidWinningAffirmInform> {

	void add(BidWinningAffirmInformVo bidWinningAffirmInformVo);

	void edit(BidWinningAffirmInformVo bidWinningAffirmInformVo);

	BidWinningAffirmInformVo queryBySubpackageId(String subpackageId);

	void publish(BidWinningAffirmInformVo bidWinningAffirmInformVo);

	BidWinningAffirmInform queryById(String id);

	/**
	 * Takes the record id and a workflow FlowCallBackDTO, so audit status is set from a workflow
	 * callback.
	 */
	void updateAuditStatus(String id, FlowCallBackDTO flowCallBackDTO);

	BidWinningAffirmItemVo queryByBidWinningAffirmItemId(String bidWinningAffirmItemId);

	/**
	 * Returns the BidWinningAffirmItem entity type rather than a Vo.
	 */
	BidWinningAffirmItem editBidWinningAffirmItem(BidWinningAffirmItem bidWinningAffirmItem);

    void createPriceInfo(String id);
}
