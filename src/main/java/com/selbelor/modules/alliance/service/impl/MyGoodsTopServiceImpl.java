/*
 * Writes and removes pin-to-top records for promoted goods. Single and batch deletes go by ID. Two
 * scoped removals exist: deleteTop, passed to a custom mapper query by head, account, sub account
 * and platform, and removeByOpenId, by head, openId and platform.
 */
package com.selbelor.modules.alliance.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.MyGoodsTop;
import com.selbelor.modules.alliance.mapper.MyGoodsTopMapper;
import com.selbelor.modules.alliance.service.MyGoodsTopService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 联盟推广置顶记录
 */
@Service
public class MyGoodsTopServiceImpl extends BaseServiceImpl<MyGoodsTopMapper, MyGoodsTop> implements MyGoodsTopService {

	@Override
	public void saveMyGoodsTop(MyGoodsTop myGoodsTop) {
		this.baseMapper.insert(myGoodsTop);
	}

	@Override
	public void updateMyGoodsTop(MyGoodsTop myGoodsTop) {
		this.baseMapper.updateById(myGoodsTop);
	}

	@Override
	public void delMyGoodsTop(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void deleteTop(String headId, String elsAccount, String subAccount, String platform) {
        // Removal by head, account, sub account and platform is done in the mapper's own query,
        // not by a wrapper here.
        this.baseMapper.deleteTop(headId, elsAccount, subAccount, platform);
	}

	@Override
	public void delBatchMyGoodsTop(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

	/**
	 * 删除用户gotop
	 */
	@Override
	public void removeByOpenId(String headId, String openId,String platform) {
		// Every record matching all three of head ID, openId and platform is removed, so one call
		// can clear several records.
		this.remove(Wrappers.<MyGoodsTop>lambdaQuery().eq(MyGoodsTop::getHeadId, headId).eq(MyGoodsTop::getOpenId, openId).eq(MyGoodsTop::getPlatform,platform));
	}
}
