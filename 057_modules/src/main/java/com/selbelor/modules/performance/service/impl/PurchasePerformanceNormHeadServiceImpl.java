/*
 * Saves, replaces, deletes and copies a performance norm header together with its grade and
 * formula child rows. saveMain and updateMain set the header to the valid norm status and use
 * status "0", write it, then pass the children to insertData. insertData clears the child ids,
 * links each child to the header id and batch-saves them through the child services taken from the
 * Spring context. updateMain and the delete methods remove child rows by header id. copy reads a
 * stored norm and its children, clears their ids and audit fields, gives the header a new id and
 * norm number, and saves it all through saveMain.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormHead;
import com.selbelor.modules.performance.enumerate.PerformanceNormStatusEnum;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormFormulaMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormHeadMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceNormFormulaService;
import com.selbelor.modules.performance.service.PurchasePerformanceNormGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceNormHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceNormHeadServiceImpl extends ServiceImpl<PurchasePerformanceNormHeadMapper, PurchasePerformanceNormHead> implements PurchasePerformanceNormHeadService {

	@Resource
	private PurchasePerformanceNormGradMapper purchasePerformanceNormGradMapper;
	@Resource
	private PurchasePerformanceNormFormulaMapper purchasePerformanceNormFormulaMapper;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchasePerformanceNormHead purchasePerformanceNormHead, List<PurchasePerformanceNormGrad> purchasePerformanceNormGradList, List<PurchasePerformanceNormFormula> purchasePerformanceNormFormulaList) {
		purchasePerformanceNormHead.setNormStatus(PerformanceNormStatusEnum.VALID.getValue());
		purchasePerformanceNormHead.setUseStatus("0");
		// The header is written before insertData, which copies the header's id onto every grade
		// and formula row.
		this.baseMapper.insert(purchasePerformanceNormHead);
		insertData(purchasePerformanceNormHead, purchasePerformanceNormGradList, purchasePerformanceNormFormulaList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchasePerformanceNormHead purchasePerformanceNormHead,List<PurchasePerformanceNormGrad> purchasePerformanceNormGradList, List<PurchasePerformanceNormFormula> purchasePerformanceNormFormulaList) {
		purchasePerformanceNormHead.setNormStatus(PerformanceNormStatusEnum.VALID.getValue());
		purchasePerformanceNormHead.setUseStatus("0");
		PurchasePerformanceNormHead normHeadOld = baseMapper.selectById(purchasePerformanceNormHead.getId());
		//沿用库中的数据版本
		purchasePerformanceNormHead.setDataVersion(normHeadOld != null ? normHeadOld.getDataVersion() : null);
		this.baseMapper.updateById(purchasePerformanceNormHead);
		
		//1.先删除子表数据
		purchasePerformanceNormGradMapper.deleteByMainId(purchasePerformanceNormHead.getId());
		purchasePerformanceNormFormulaMapper.deleteByMainId(purchasePerformanceNormHead.getId());

    	//2.子表数据重新插入
		insertData(purchasePerformanceNormHead, purchasePerformanceNormGradList, purchasePerformanceNormFormulaList);
	}

	/**
	 * Either list may be null or empty; that list is then skipped and nothing is saved for it.
	 */
	private void insertData(PurchasePerformanceNormHead purchasePerformanceNormHead, List<PurchasePerformanceNormGrad> purchasePerformanceNormGradList, List<PurchasePerformanceNormFormula> purchasePerformanceNormFormulaList) {
		//保存指标等级
		if (CollectionUtil.isNotEmpty(purchasePerformanceNormGradList)) {
			for (PurchasePerformanceNormGrad purchasePerformanceNormGrad : purchasePerformanceNormGradList) {
				// The id is cleared so saveBatch inserts a new row instead of reusing an id from
				// the request or from the row that copy read.
				purchasePerformanceNormGrad.setId(null);
				purchasePerformanceNormGrad.setHeadId(purchasePerformanceNormHead.getId());
				SysUtil.setSysParam(purchasePerformanceNormGrad,purchasePerformanceNormHead);
			}
			SpringContextUtils.getBean(PurchasePerformanceNormGradService.class).saveBatch(purchasePerformanceNormGradList);
		}
		//保存指标公式
		if (CollectionUtil.isNotEmpty(purchasePerformanceNormFormulaList)) {
			// Item numbers follow list order and ignore any incoming value, so three formulas get
			// "1", "2" and "3".
			int itemNumber = 1;
			for (PurchasePerformanceNormFormula purchasePerformanceNormFormula : purchasePerformanceNormFormulaList) {
				purchasePerformanceNormFormula.setId(null);
				purchasePerformanceNormFormula.setItemNumber(String.valueOf(itemNumber++));
				purchasePerformanceNormFormula.setHeadId(purchasePerformanceNormHead.getId());
				// The formula carries the header's norm number, so a copied norm's formulas get
				// the new number, not the source's.
				purchasePerformanceNormFormula.setNormNumber(purchasePerformanceNormHead.getNormNumber());
				SysUtil.setSysParam(purchasePerformanceNormFormula,purchasePerformanceNormHead);
			}
			SpringContextUtils.getBean(PurchasePerformanceNormFormulaService.class).saveBatch(purchasePerformanceNormFormulaList);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Child rows are removed first, then the header row.
		purchasePerformanceNormGradMapper.deleteByMainId(id);
		purchasePerformanceNormFormulaMapper.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id gets the same child-then-header deletion as delMain; an empty list deletes
		// nothing.
		for(Serializable id:idList) {
			purchasePerformanceNormGradMapper.deleteByMainId(id.toString());
			purchasePerformanceNormFormulaMapper.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

	@Override
	public PurchasePerformanceNormHead copy(String id) {
		// If no row matches the id, selectById returns null and the next line throws a
		// NullPointerException.
		PurchasePerformanceNormHead head = baseMapper.selectById(id);
		head.setId(IdWorker.getIdStr());
		SysUtil.setNullCreate(head);
		// The new norm number comes from the base code service under the key "srmNormNumber", with
		// the copied header passed in.
		String normNumber = invokeBaseRpcService.getNextCode("srmNormNumber", head);
		head.setNormNumber(normNumber);
		head.setCreateBy(null);
		head.setCreateById(null);
		head.setCreateTime(null);
		head.setUpdateBy(null);
		head.setUpdateById(null);
		head.setUpdateTime(null);
		// The head id is cleared here because insertData later sets it to the new header id.
		List<PurchasePerformanceNormGrad> normGradList = purchasePerformanceNormGradMapper.selectByMainId(id);
		for (PurchasePerformanceNormGrad grad : normGradList) {
			SysUtil.setNullCreate(grad);
			grad.setId(null);
			grad.setHeadId(null);
			grad.setCreateBy(null);
			grad.setCreateById(null);
			grad.setCreateTime(null);
			grad.setUpdateBy(null);
			grad.setUpdateById(null);
			grad.setUpdateTime(null);
		}
		List<PurchasePerformanceNormFormula> normFormulaList = purchasePerformanceNormFormulaMapper.selectByMainId(id);
		for (PurchasePerformanceNormFormula grad : normFormulaList) {
			SysUtil.setNullCreate(grad);
			grad.setId(null);
			grad.setHeadId(null);
			grad.setCreateBy(null);
			grad.setCreateById(null);
			grad.setCreateTime(null);
			grad.setUpdateBy(null);
			grad.setUpdateById(null);
			grad.setUpdateTime(null);
		}
		// saveMain resets the norm status to valid and use status to "0", so a copy gets these
		// values whatever the source had.
		this.saveMain(head, normGradList, normFormulaList);
		return head;
	}

}
