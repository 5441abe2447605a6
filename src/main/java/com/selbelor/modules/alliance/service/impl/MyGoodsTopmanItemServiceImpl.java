/*
 * Thin service over the goods-side topman item mapper. Each method maps one call onto one mapper
 * operation and runs no ownership or status checks of its own, so callers such as the promotional
 * head service must validate first. addTopman there fills this table through saveBatch with rows
 * mirrored from the promotion side.
 */
package com.selbelor.modules.alliance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.MyGoodsTopmanItem;
import com.selbelor.modules.alliance.mapper.MyGoodsTopmanItemMapper;
import com.selbelor.modules.alliance.service.MyGoodsTopmanItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 我的商品达人信息行
 */
@Service
public class MyGoodsTopmanItemServiceImpl extends BaseServiceImpl<MyGoodsTopmanItemMapper, MyGoodsTopmanItem> implements MyGoodsTopmanItemService {
	/**
	 * Matches mainId against the head id column and keeps only rows whose deleted column is "0".
	 * An id with no rows gives an empty list, not null.
	 */
	@Override
	public List<MyGoodsTopmanItem> selectByMainId(String mainId) {
		LambdaQueryWrapper<MyGoodsTopmanItem> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(MyGoodsTopmanItem::getHeadId, mainId);
		queryWrapper.eq(MyGoodsTopmanItem::getDeleted, "0");
		return baseMapper.selectList(queryWrapper);
	}

	@Override
	public void saveMyGoodsTopmanItem(MyGoodsTopmanItem myGoodsTopmanItem) {
		baseMapper.insert(myGoodsTopmanItem);
	}

	@Override
	public void updateMyGoodsTopmanItem(MyGoodsTopmanItem myGoodsTopmanItem) {
		baseMapper.updateById(myGoodsTopmanItem);
	}

	@Override
	public void delMyGoodsTopmanItem(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchMyGoodsTopmanItem(List<String>idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Removal is scoped by both the head id and the account, so a head id alone never clears rows
	 * of another account.
	 */
	@Override
	public void deleteMyGoodsTopman(String headId, String elsAccount) {
		baseMapper.deleteMyGoodsTopman(headId,elsAccount);
	}

}
