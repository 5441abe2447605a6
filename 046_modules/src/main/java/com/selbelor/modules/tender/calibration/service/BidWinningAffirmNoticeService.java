package com.selbelor.modules.tender.calibration.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNotice;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoticeVo;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;

import java.util.List;

/**
 * Extends MyBatis-Plus IService, so generic CRUD on BidWinningAffirmNotice comes with the
 * interface alongside these operations.
 */
public interface BidWinningAffirmNoticeService extends IService<BidWinningAffirmNotice> {

	void add(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo);

	void edit(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo);

	void delete(String id);

	void deleteBatch(List<String> idList);

	BidWinningAffirmNoticeVo queryBySubpackageId(String subpackageId);

	void publish(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo);

	/**
	 * Takes the entity rather than the Vo that publish takes.
	 */
	void publishSysNotice(BidWinningAffirmNotice bidWinningAffirmNotice);

	BidWinningAffirmNotice queryById(String id);

	/**
	 * Takes the record id and a workflow FlowCallBackDTO, so audit status is set from a workflow
	 * callback.
	 */
	void updateAuditStatus(String id, FlowCallBackDTO flowCallBackDTO);

	/**
	 * Looked up by subpackage id like queryBySubpackageId, with the same Vo return type.
	 */
	BidWinningAffirmNoticeVo selectBySubpackageId(String subpackageId);

	BidWinningAffirmNoticeVo queryInfoById(String id);

    BidWinningAffirmNotice generate(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo);
}
