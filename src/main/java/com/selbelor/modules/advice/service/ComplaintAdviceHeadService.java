/*
 * Contract for complaint/advice heads. It covers local create, update and delete of a head
 * together with its child records, plus the submit, message, retry, close and score operations
 * that ComplaintAdviceHeadServiceImpl pairs with remote calls.
 */
package com.selbelor.modules.advice.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.advice.entity.ComplaintAdviceHead;
import com.selbelor.modules.advice.entity.ComplaintAdviceRecord;
import com.selbelor.modules.advice.vo.OperateVO;
import com.selbelor.modules.workorder.vo.ScoreResultVO;

import java.util.List;

public interface ComplaintAdviceHeadService extends IService<ComplaintAdviceHead> {

	/**
	 * 添加主表与子表信息
	 * @param complaintAdviceHead 主表信息
     * @param complaintAdviceRecordList 子表信息
	 */
	void saveMain(ComplaintAdviceHead complaintAdviceHead, List<ComplaintAdviceRecord> complaintAdviceRecordList);

	/**
	 * 修改主表与子表信息
	 *
	 * @param complaintAdviceHead       主表信息
	 * @param complaintAdviceRecordList 子表信息
	 */
	void updateMain(ComplaintAdviceHead complaintAdviceHead, List<ComplaintAdviceRecord> complaintAdviceRecordList);

    /**
     * 删除主表以及对应子表信息
     *
     * @param id 主表id
	 */
    void deleteMain(String id);

    /**
     * The implementation stamps the caller's tenant and user onto the head before creating it
     * remotely.
     */
    void submit(ComplaintAdviceHead complaintAdviceHead);

	/**
	 * sendMsg and retryRecord return the record with its send status filled in, so callers can
	 * tell whether delivery worked.
	 */
	ComplaintAdviceRecord sendMsg(OperateVO operateVO);

	ComplaintAdviceRecord retryRecord(ComplaintAdviceRecord record);

	void close(OperateVO operateVO);

	void score(ScoreResultVO resultVO);
}
