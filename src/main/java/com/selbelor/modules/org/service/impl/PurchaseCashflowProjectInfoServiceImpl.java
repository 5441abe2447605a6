/*
 * Builds a three-level cash-flow project tree from every stored row, nesting rows by level and
 * parent project number, and keeps the result as JSON under one Redis key for a fixed time so
 * later calls skip the database. The save, update and delete methods pass straight to the mapper
 * and leave that cached key as it is.
 */
package com.selbelor.modules.org.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.org.entity.PurchaseCashflowProjectInfo;
import com.selbelor.modules.org.mapper.PurchaseCashflowProjectInfoMapper;
import com.selbelor.modules.org.service.PurchaseCashflowProjectInfoService;
import com.selbelor.modules.org.vo.PurchaseCashflowProjectInfoVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 现金流项目
 */
@Service
public class PurchaseCashflowProjectInfoServiceImpl extends BaseServiceImpl<PurchaseCashflowProjectInfoMapper, PurchaseCashflowProjectInfo> implements PurchaseCashflowProjectInfoService {

	@Autowired
	private RedisUtil redisUtil;

	@Override
	public List<PurchaseCashflowProjectInfoVO> queryLevelList(PurchaseCashflowProjectInfo projectInfo) {
		// The key does not include the argument, so every call shares one cached tree whatever
		// projectInfo holds.
		String key = "sys:purchaseCashflowProjectInfo:levelList";
		Object object = redisUtil.get(key);
		if (null != object) {
			// A cache hit returns the parsed copy and never reaches the database.
			return JSONArray.parseArray(object.toString(), PurchaseCashflowProjectInfoVO.class);
		}
		List<PurchaseCashflowProjectInfo> list = list();
		if (CollUtil.isEmpty(list)) {
			return Collections.emptyList();
		}
		// Rows are bucketed by their projectLevel string; Collectors.groupingBy throws a
		// NullPointerException if any row has a null level.
		Map<String, List<PurchaseCashflowProjectInfo>> projectInfoMap = list.stream().collect(Collectors.groupingBy(PurchaseCashflowProjectInfo::getProjectLevel));
		// Only the buckets "1", "2" and "3" are read, so rows at any other level never appear in
		// the tree; with no level-1 rows the result is empty even if deeper rows exist.
		List<PurchaseCashflowProjectInfo> firstLevelList = projectInfoMap.get("1");
		if (CollUtil.isEmpty(firstLevelList)) {
			return Collections.emptyList();
		}
		// Children are keyed by superProjectNumber; a level-2 row whose superProjectNumber is
		// "A01" ends up under the level-1 row whose projectNumber is "A01", and getOrDefault turns
		// a missing level into an empty map rather than null.
		Map<String, List<PurchaseCashflowProjectInfo>> secondLevelMap = projectInfoMap.getOrDefault("2", Collections.emptyList()).stream().collect(Collectors.groupingBy(PurchaseCashflowProjectInfo::getSuperProjectNumber));
		Map<String, List<PurchaseCashflowProjectInfo>> thirdLevelMap = projectInfoMap.getOrDefault("3", Collections.emptyList()).stream().collect(Collectors.groupingBy(PurchaseCashflowProjectInfo::getSuperProjectNumber));
		List<PurchaseCashflowProjectInfoVO> firstLevelVOList = new ArrayList<>();
		for (PurchaseCashflowProjectInfo firstInfo : firstLevelList) {
			PurchaseCashflowProjectInfoVO firstVO = new PurchaseCashflowProjectInfoVO();
			BeanUtil.copyProperties(firstInfo, firstVO);
			// A parent with no matching children still gets an empty list, not null.
			List<PurchaseCashflowProjectInfo> secondLevelList = secondLevelMap.get(firstInfo.getProjectNumber());
			List<PurchaseCashflowProjectInfoVO> secondLevelVOList = new ArrayList<>();
			if(CollUtil.isNotEmpty(secondLevelList)) {
				for (PurchaseCashflowProjectInfo secondInfo : secondLevelList) {
					PurchaseCashflowProjectInfoVO secondVO = new PurchaseCashflowProjectInfoVO();
					BeanUtil.copyProperties(secondInfo, secondVO);
					List<PurchaseCashflowProjectInfo> thirdLevelList = thirdLevelMap.get(secondInfo.getProjectNumber());
					List<PurchaseCashflowProjectInfoVO> thirdLevelVOList = new ArrayList<>();
					if (CollUtil.isNotEmpty(thirdLevelList)) {
						// Third-level rows are copied as leaves, with no child list set.
						thirdLevelVOList = BeanUtil.copyToList(thirdLevelList, PurchaseCashflowProjectInfoVO.class);
					}
					secondVO.setCashflowProjectList(thirdLevelVOList);
					secondLevelVOList.add(secondVO);
				}
			}
			firstVO.setCashflowProjectList(secondLevelVOList);
			firstLevelVOList.add(firstVO);
		}
		// Only a non-empty tree is cached, because both empty cases return earlier; the expiry is
		// 30 * 60, i.e. 1800, in whatever unit RedisUtil.set takes.
		redisUtil.set(key, JSON.toJSONString(firstLevelVOList), 30 * 60);
		return firstLevelVOList;
	}

	@Override
	public void savePurchaseCashflowProjectInfo(PurchaseCashflowProjectInfo purchaseCashflowProjectInfo) {
		baseMapper.insert(purchaseCashflowProjectInfo);
	}
	
	@Override
	public void updatePurchaseCashflowProjectInfo(PurchaseCashflowProjectInfo purchaseCashflowProjectInfo) {
		baseMapper.updateById(purchaseCashflowProjectInfo);
	}
	
	@Override
	public void delPurchaseCashflowProjectInfo(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void delBatchPurchaseCashflowProjectInfo(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}
	
}
