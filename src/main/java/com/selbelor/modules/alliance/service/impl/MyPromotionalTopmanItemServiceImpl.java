/*
 * Reads and removes promotional topman item rows: lookups by main id and deletion by id list go to
 * custom mapper queries, while both topman lookups build MyBatis-Plus lambda conditions that also
 * require the deleted column to equal "0".
 */
package com.selbelor.modules.alliance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.MyPromotionalTopmanItem;
import com.selbelor.modules.alliance.mapper.MyPromotionalTopmanItemMapper;
import com.selbelor.modules.alliance.service.MyPromotionalTopmanItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MyPromotionalTopmanItemServiceImpl extends BaseServiceImpl<MyPromotionalTopmanItemMapper, MyPromotionalTopmanItem> implements MyPromotionalTopmanItemService {

	/**
	 * Same mapper type as the inherited baseMapper; only selectByMainId goes through this injected
	 * field.
	 */
	@Autowired
	private MyPromotionalTopmanItemMapper myPromotionalTopmanItemMapper;

	@Override
	public List<MyPromotionalTopmanItem> selectByMainId(String mainId) {
		return myPromotionalTopmanItemMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteTopman(List<String> idList) {
		baseMapper.deleteTopman(idList);
	}

	@Override
	public MyPromotionalTopmanItem selectByTopmanId(String topmanId) {
		LambdaQueryWrapper<MyPromotionalTopmanItem> queryWrapper = new LambdaQueryWrapper<>();
		// selectOne expects at most one match, so two undeleted rows for one topman id make the
		// call fail, while no match gives null.
		queryWrapper.eq(MyPromotionalTopmanItem::getTopmanId, topmanId);
		queryWrapper.eq(MyPromotionalTopmanItem::getDeleted, "0");
		return baseMapper.selectOne(queryWrapper);
	}

	@Override
	public List<MyPromotionalTopmanItem> listByTopmanIds(String headId, List<String> topmanIds) {
		LambdaQueryWrapper<MyPromotionalTopmanItem> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(MyPromotionalTopmanItem::getHeadId, headId);
		// A row must match the head id and one of the given topman ids together, so items under
		// another head are left out.
		queryWrapper.in(MyPromotionalTopmanItem::getTopmanId, topmanIds);
		queryWrapper.eq(MyPromotionalTopmanItem::getDeleted, "0");
		return baseMapper.selectList(queryWrapper);
	}
}
