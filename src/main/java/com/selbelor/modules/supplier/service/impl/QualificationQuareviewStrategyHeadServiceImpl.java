/*
 * Saves a qualification review strategy head together with its range, request and supplier child
 * rows, which point to the head through headId. saveMain, updateMain and publish all finish in
 * insertData, which stamps each child with the head's id and batch-inserts each non-empty list.
 * updateMain first deletes every existing child row of the head, so an edit replaces the children
 * as a whole. The head's status is set to NEW on save, PUBLISH on publish and INVALID on invalid.
 * Each public method runs in one transaction that rolls back on a RuntimeException.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyHead;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRange;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRequest;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategySupplier;
import com.selbelor.modules.supplier.enumerate.QuareviewStrategyStatusEnum;
import com.selbelor.modules.supplier.mapper.QualificationQuareviewStrategyHeadMapper;
import com.selbelor.modules.supplier.mapper.QualificationQuareviewStrategyRangeMapper;
import com.selbelor.modules.supplier.mapper.QualificationQuareviewStrategyRequestMapper;
import com.selbelor.modules.supplier.mapper.QualificationQuareviewStrategySupplierMapper;
import com.selbelor.modules.supplier.service.QualificationQuareviewStrategyHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 供应商准入资质审查策略主表
 */
@Service
public class QualificationQuareviewStrategyHeadServiceImpl extends BaseServiceImpl<QualificationQuareviewStrategyHeadMapper, QualificationQuareviewStrategyHead> implements QualificationQuareviewStrategyHeadService {

	/**
	 * Head mapper plus one mapper per child table. The child mappers are only used to delete or
	 * batch-insert rows by head id.
	 */
	@Autowired
	private QualificationQuareviewStrategyHeadMapper qualificationQuareviewStrategyHeadMapper;
	@Autowired
	private QualificationQuareviewStrategyRangeMapper qualificationQuareviewStrategyRangeMapper;
	@Autowired
	private QualificationQuareviewStrategyRequestMapper qualificationQuareviewStrategyRequestMapper;
	@Autowired
	private QualificationQuareviewStrategySupplierMapper qualificationQuareviewStrategySupplierMapper;
	/**
	 * Remote service used here only to draw the next strategy number.
	 */
	@Resource
	private InvokeBaseRpcService baseRpcService;

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void saveMain(QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead,
						 List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList,
						 List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList,List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList) {
		SysUtil.getLoginUser();
		
		// Status is forced to NEW, whatever the caller sent.
		qualificationQuareviewStrategyHead.setStatus(QuareviewStrategyStatusEnum.NEW.getValue());
		// A number is generated only when the caller left it blank, using the code rule key
		// qualificationStrategyNumber and the current tenant. A supplied number is kept.
		if (StringUtils.isBlank(qualificationQuareviewStrategyHead.getStrategyNumber())){
			qualificationQuareviewStrategyHead.setStrategyNumber(baseRpcService.getNextCode("qualificationStrategyNumber", qualificationQuareviewStrategyHead, TenantContext.getTenant()));
		}
		// The head is inserted before insertData runs, because every child copies getId() from
		// this object into its headId.
		qualificationQuareviewStrategyHeadMapper.insert(qualificationQuareviewStrategyHead);
		// Runs after the insert and before insertData, so whatever it sets on the head object is
		// seen by insertData and the children stamped from it.
		super.setHeadDefaultValue(qualificationQuareviewStrategyHead);
		insertData(qualificationQuareviewStrategyHead, qualificationQuareviewStrategyRangeList, qualificationQuareviewStrategyRequestList,qualificationQuareviewStrategySupplierList);

	}

	/**
	 * Replaces the children rather than merging them. For example, with a null range list, all
	 * ranges of the head are deleted and none are written back.
	 */
	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void updateMain(QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead,
			List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList,
			List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList,List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList) {
		// Updates the head by its id. The caller's object must carry that id, since the child
		// deletes below use it as well.
		qualificationQuareviewStrategyHeadMapper.updateById(qualificationQuareviewStrategyHead);
		//1.先删除子表数据
		qualificationQuareviewStrategyRangeMapper.deleteByMainId(qualificationQuareviewStrategyHead.getId());
		qualificationQuareviewStrategyRequestMapper.deleteByMainId(qualificationQuareviewStrategyHead.getId());
		qualificationQuareviewStrategySupplierMapper.deleteByMainId(qualificationQuareviewStrategyHead.getId());
		//2.子表数据重新插入
		insertData(qualificationQuareviewStrategyHead, qualificationQuareviewStrategyRangeList, qualificationQuareviewStrategyRequestList, qualificationQuareviewStrategySupplierList);
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void publish(QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead,
						List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList,
						List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList,
						List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList) {
		// Saves the edited head and children first. This runs inside publish's transaction, so a
		// failure later in publish undoes these writes too.
		updateMain(qualificationQuareviewStrategyHead, qualificationQuareviewStrategyRangeList, qualificationQuareviewStrategyRequestList, qualificationQuareviewStrategySupplierList);
		// Reloads the head as stored after the update and changes only its status to PUBLISH, so
		// the status in the caller's object does not decide the result.
		QualificationQuareviewStrategyHead updateStrategyHead = qualificationQuareviewStrategyHeadMapper.selectById(qualificationQuareviewStrategyHead);
		updateStrategyHead.setStatus(QuareviewStrategyStatusEnum.PUBLISH.getValue());
		qualificationQuareviewStrategyHeadMapper.updateById(updateStrategyHead);
	}

	private void insertData(QualificationQuareviewStrategyHead qualificationQuareviewStrategyHead, List<QualificationQuareviewStrategyRange> qualificationQuareviewStrategyRangeList, List<QualificationQuareviewStrategyRequest> qualificationQuareviewStrategyRequestList, List<QualificationQuareviewStrategySupplier> qualificationQuareviewStrategySupplierList) {
		// A null or empty list is skipped, which leaves that child table with no rows for this
		// head.
		if(!CollectionUtils.isEmpty(qualificationQuareviewStrategyRangeList)){
			for(QualificationQuareviewStrategyRange entity:qualificationQuareviewStrategyRangeList){
				//外键设置
				entity.setHeadId(qualificationQuareviewStrategyHead.getId());
				// Each child also receives values taken from the head through SysUtil.setSysParam
				// before the batch insert.
				SysUtil.setSysParam(entity, qualificationQuareviewStrategyHead);
			}
			if (!qualificationQuareviewStrategyRangeList.isEmpty()) {
				// One batch insert per child table, instead of one insert per row.
				qualificationQuareviewStrategyRangeMapper.insertBatchSomeColumn(qualificationQuareviewStrategyRangeList);
			}
		}
		if(!CollectionUtils.isEmpty(qualificationQuareviewStrategyRequestList)){
			for(QualificationQuareviewStrategyRequest entity:qualificationQuareviewStrategyRequestList){
				//外键设置
				entity.setHeadId(qualificationQuareviewStrategyHead.getId());
				SysUtil.setSysParam(entity, qualificationQuareviewStrategyHead);
			}
			if (!qualificationQuareviewStrategyRequestList.isEmpty()) {
				qualificationQuareviewStrategyRequestMapper.insertBatchSomeColumn(qualificationQuareviewStrategyRequestList);
			}
		}
		//子表插入数据
		if (!CollectionUtils.isEmpty(qualificationQuareviewStrategySupplierList)) {
			for (QualificationQuareviewStrategySupplier entity : qualificationQuareviewStrategySupplierList) {
				//外键设置
				entity.setHeadId(qualificationQuareviewStrategyHead.getId());
				SysUtil.setSysParam(entity, qualificationQuareviewStrategyHead);
			}
			if (!qualificationQuareviewStrategySupplierList.isEmpty()) {
				qualificationQuareviewStrategySupplierMapper.insertBatchSomeColumn(qualificationQuareviewStrategySupplierList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void delMain(String id) {
		// Children are deleted before the head, all by the head id.
		qualificationQuareviewStrategyRangeMapper.deleteByMainId(id);
		qualificationQuareviewStrategyRequestMapper.deleteByMainId(id);
		qualificationQuareviewStrategySupplierMapper.deleteByMainId(id);
		qualificationQuareviewStrategyHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void invalid(String id) {
		// The id must exist. selectById returns null for an unknown id, the next line would then
		// throw, and the transaction rolls back.
		QualificationQuareviewStrategyHead head = qualificationQuareviewStrategyHeadMapper.selectById(id);
		head.setStatus(QuareviewStrategyStatusEnum.INVALID.getValue());
		qualificationQuareviewStrategyHeadMapper.updateById(head);
	}

	@Override
	@Transactional(rollbackFor = {RuntimeException.class})
	public void delBatchMain(List<String> idList) {
		// Each id goes through the same child-then-head delete as delMain. All ids share one
		// transaction, so a RuntimeException on any id also undoes the deletes already done for
		// earlier ids.
		for(Serializable id:idList){
			qualificationQuareviewStrategyRangeMapper.deleteByMainId(id.toString());
			qualificationQuareviewStrategyRequestMapper.deleteByMainId(id.toString());
			qualificationQuareviewStrategySupplierMapper.deleteByMainId(id.toString());
			qualificationQuareviewStrategyHeadMapper.deleteById(id);
		}
	}

}
