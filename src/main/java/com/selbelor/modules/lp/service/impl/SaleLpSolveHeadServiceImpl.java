/*
 * Persists a linear-programming solve record as one head row plus four kinds of child rows
 * (request, price, result and capacity items), and deletes them together. saveMain and updateMain
 * both end in insertData, which stamps the head id onto each child row before batch-saving the
 * list through the matching item service. updateMain and both delete methods call deleteByMainId
 * on all four child mappers with the head id, with the child mappers called before the head row is
 * touched in the delete methods. Each public method runs in one transaction that rolls back on a
 * RuntimeException, so a failure midway undoes the head and child writes already made in that
 * call.
 */
package com.selbelor.modules.lp.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.lp.entity.SaleLpSolveCapacityItem;
import com.selbelor.modules.lp.entity.SaleLpSolveHead;
import com.selbelor.modules.lp.entity.SaleLpSolvePriceItem;
import com.selbelor.modules.lp.entity.SaleLpSolveRequesItem;
import com.selbelor.modules.lp.entity.SaleLpSolveResultItem;
import com.selbelor.modules.lp.mapper.SaleLpSolveCapacityItemMapper;
import com.selbelor.modules.lp.mapper.SaleLpSolveHeadMapper;
import com.selbelor.modules.lp.mapper.SaleLpSolvePriceItemMapper;
import com.selbelor.modules.lp.mapper.SaleLpSolveRequesItemMapper;
import com.selbelor.modules.lp.mapper.SaleLpSolveResultItemMapper;
import com.selbelor.modules.lp.service.SaleLpSolveCapacityItemService;
import com.selbelor.modules.lp.service.SaleLpSolveHeadService;
import com.selbelor.modules.lp.service.SaleLpSolvePriceItemService;
import com.selbelor.modules.lp.service.SaleLpSolveRequesItemService;
import com.selbelor.modules.lp.service.SaleLpSolveResultItemService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 线性规划求解
 */
@Service
public class SaleLpSolveHeadServiceImpl extends BaseServiceImpl<SaleLpSolveHeadMapper, SaleLpSolveHead> implements SaleLpSolveHeadService {

	/**
	 * Mappers used directly for head writes and for deleting child rows by head id; child inserts
	 * go through the item services instead.
	 */
	@Autowired
	private SaleLpSolveHeadMapper saleLpSolveHeadMapper;
	@Autowired
	private SaleLpSolveRequesItemMapper saleLpSolveRequesItemMapper;
	@Autowired
	private SaleLpSolvePriceItemMapper saleLpSolvePriceItemMapper;
	@Autowired
	private SaleLpSolveResultItemMapper saleLpSolveResultItemMapper;
	@Autowired
	private SaleLpSolveCapacityItemMapper saleLpSolveCapacityItemMapper;
	
	/**
	 * Inserts the head first so its id exists before insertData copies it into every child row as
	 * headId; default values are applied just before that insert.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SaleLpSolveHead saleLpSolveHead,List<SaleLpSolveRequesItem> saleLpSolveRequesItemList,List<SaleLpSolvePriceItem> saleLpSolvePriceItemList,List<SaleLpSolveResultItem> saleLpSolveResultItemList,List<SaleLpSolveCapacityItem> saleLpSolveCapacityItemList) {
		super.setHeadDefaultValue(saleLpSolveHead);
		saleLpSolveHeadMapper.insert(saleLpSolveHead);
		insertData(saleLpSolveHead,saleLpSolveRequesItemList,saleLpSolvePriceItemList,saleLpSolveResultItemList,saleLpSolveCapacityItemList);		
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleLpSolveHead saleLpSolveHead,List<SaleLpSolveRequesItem> saleLpSolveRequesItemList,List<SaleLpSolvePriceItem> saleLpSolvePriceItemList,List<SaleLpSolveResultItem> saleLpSolveResultItemList,List<SaleLpSolveCapacityItem> saleLpSolveCapacityItemList) {
		// Updates the head by id, then replaces the children rather than matching them: all four
		// child kinds are deleted by head id and the lists passed in are inserted fresh, so a
		// child left out of its list is gone after the update.
		saleLpSolveHeadMapper.updateById(saleLpSolveHead);
		
		//1.先删除子表数据
		saleLpSolveRequesItemMapper.deleteByMainId(saleLpSolveHead.getId());
		saleLpSolvePriceItemMapper.deleteByMainId(saleLpSolveHead.getId());
		saleLpSolveResultItemMapper.deleteByMainId(saleLpSolveHead.getId());
		saleLpSolveCapacityItemMapper.deleteByMainId(saleLpSolveHead.getId());
		
		//2.子表数据重新插入
		insertData(saleLpSolveHead,saleLpSolveRequesItemList,saleLpSolvePriceItemList,saleLpSolveResultItemList,saleLpSolveCapacityItemList);
	}
	
	/**
	 * 插入子表数据
	 * @param saleLpSolveHead
	 * @param saleLpSolveRequesItemList
	 * @param saleLpSolvePriceItemList
	 * @param saleLpSolveResultItemList
	 * @param saleLpSolveCapacityItemList
	 */
	private void insertData(SaleLpSolveHead saleLpSolveHead,List<SaleLpSolveRequesItem> saleLpSolveRequesItemList,List<SaleLpSolvePriceItem> saleLpSolvePriceItemList,List<SaleLpSolveResultItem> saleLpSolveResultItemList,List<SaleLpSolveCapacityItem> saleLpSolveCapacityItemList) {
		//设置子表数据
		if(!CollectionUtils.isEmpty(saleLpSolveRequesItemList)) {
			// A null or empty list skips this child kind; otherwise each row gets the head's id as
			// headId and is passed with the head to SysUtil.setSysParam, and only then is the
			// whole list batch-saved.
			for(SaleLpSolveRequesItem entity:saleLpSolveRequesItemList){
				entity.setHeadId(saleLpSolveHead.getId());
				SysUtil.setSysParam(entity,saleLpSolveHead);
			}
			if(saleLpSolveRequesItemList.size()>0) {
				// The item service is looked up from the Spring context at call time rather than
				// injected as a field, and saveBatch receives the whole list at once.
				SpringContextUtils.getBean(SaleLpSolveRequesItemService.class).saveBatch(saleLpSolveRequesItemList);
			}
		}
		//设置子表数据
		if(!CollectionUtils.isEmpty(saleLpSolvePriceItemList)) {
			// Same steps for price items, keyed to the same head id.
			for(SaleLpSolvePriceItem entity:saleLpSolvePriceItemList){
				entity.setHeadId(saleLpSolveHead.getId());
				SysUtil.setSysParam(entity,saleLpSolveHead);
			}
			if(saleLpSolvePriceItemList.size()>0) {
				SpringContextUtils.getBean(SaleLpSolvePriceItemService.class).saveBatch(saleLpSolvePriceItemList);
			}
		}
		//设置子表数据
		if(!CollectionUtils.isEmpty(saleLpSolveResultItemList)) {
			// Same steps for result items.
			for(SaleLpSolveResultItem entity:saleLpSolveResultItemList){
				entity.setHeadId(saleLpSolveHead.getId());
				SysUtil.setSysParam(entity,saleLpSolveHead);
			}
			if(saleLpSolveResultItemList.size()>0) {
				SpringContextUtils.getBean(SaleLpSolveResultItemService.class).saveBatch(saleLpSolveResultItemList);
			}
		}
		//设置子表数据
		if(!CollectionUtils.isEmpty(saleLpSolveCapacityItemList)) {
			// Same steps for capacity items.
			for(SaleLpSolveCapacityItem entity:saleLpSolveCapacityItemList){
				entity.setHeadId(saleLpSolveHead.getId());
				SysUtil.setSysParam(entity,saleLpSolveHead);
			}
			if(saleLpSolveCapacityItemList.size()>0) {
				SpringContextUtils.getBean(SaleLpSolveCapacityItemService.class).saveBatch(saleLpSolveCapacityItemList);
			}
		}
	}
	
	/**
	 * Child rows are deleted by head id first and the head row last, all within one transaction.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		saleLpSolveRequesItemMapper.deleteByMainId(id);
		saleLpSolvePriceItemMapper.deleteByMainId(id);
		saleLpSolveResultItemMapper.deleteByMainId(id);
		saleLpSolveCapacityItemMapper.deleteByMainId(id);
		saleLpSolveHeadMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Repeats the delMain steps for each id in one transaction, so a RuntimeException on a
		// later id also rolls back the deletes of earlier ids. An empty list does nothing, and a
		// null list throws NullPointerException.
		for(Serializable id:idList){
			saleLpSolveRequesItemMapper.deleteByMainId(id.toString());
			saleLpSolvePriceItemMapper.deleteByMainId(id.toString());
			saleLpSolveResultItemMapper.deleteByMainId(id.toString());
			saleLpSolveCapacityItemMapper.deleteByMainId(id.toString());
			saleLpSolveHeadMapper.deleteById(id);
		}
	}
	
}
