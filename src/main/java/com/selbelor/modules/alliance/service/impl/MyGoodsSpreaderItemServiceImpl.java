/*
 * Looks up and soft-deletes promoter rows under a goods head. A row is identified either by head,
 * target account and target sub account, or, for H5 requests, by account, openId and head ID. Soft
 * deletion flags rows instead of removing them, and the plain lookup skips flagged rows.
 */
package com.selbelor.modules.alliance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.MyGoodsSpreaderItem;
import com.selbelor.modules.alliance.mapper.MyGoodsSpreaderItemMapper;
import com.selbelor.modules.alliance.service.MyGoodsSpreaderItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 联盟推广员列表信息
 */
@Service
public class MyGoodsSpreaderItemServiceImpl extends BaseServiceImpl<MyGoodsSpreaderItemMapper, MyGoodsSpreaderItem> implements MyGoodsSpreaderItemService {

	/**
	 * Same mapper type as baseMapper; used only for the custom selectByMainId query.
	 */
	@Autowired
	private MyGoodsSpreaderItemMapper myGoodsSpreaderItemMapper;

	@Override
	public List<MyGoodsSpreaderItem> selectByMainId(String mainId) {
		return myGoodsSpreaderItemMapper.selectByMainId(mainId);
	}

    @Override
    public MyGoodsSpreaderItem getMyGoodsSpreaderItem(String headId, String toElsAccount, String toSubAccount) {
        // selectOne throws if more than one non-deleted row matches head, target account and
        // target sub account.
        LambdaQueryWrapper<MyGoodsSpreaderItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(MyGoodsSpreaderItem::getHeadId, headId);
        queryWrapper.eq(MyGoodsSpreaderItem::getToElsAccount, toElsAccount);
        queryWrapper.eq(MyGoodsSpreaderItem::getToSubAccount, toSubAccount);
        queryWrapper.eq(MyGoodsSpreaderItem::getDeleted, "0");
        return this.baseMapper.selectOne(queryWrapper);
    }

    @Override
    public void softDelete(String headId, String toElsAccount, String toSubAccount) {
        LambdaUpdateWrapper<MyGoodsSpreaderItem> updateWrapper = new LambdaUpdateWrapper<>();
        // Every matching row gets deleted "1" and stays in the table, which is why
        // getMyGoodsSpreaderItem filters on deleted "0"; the blank entity passed to update leaves
        // the set clause to the wrapper.
        updateWrapper.set(MyGoodsSpreaderItem::getDeleted, "1");
        updateWrapper.eq(MyGoodsSpreaderItem::getHeadId, headId);
        updateWrapper.eq(MyGoodsSpreaderItem::getToElsAccount, toElsAccount);
        updateWrapper.eq(MyGoodsSpreaderItem::getToSubAccount, toSubAccount);
        this.baseMapper.update(new MyGoodsSpreaderItem(), updateWrapper);
    }

    @Override
    public MyGoodsSpreaderItem getH5MyGoodsSpreaderItem(String relationId, String elsAccount, String openId) {
        // relationId is matched against the head ID. No deleted filter is applied, so soft-deleted
        // rows can match, and getOne throws if several rows match.
        LambdaQueryWrapper<MyGoodsSpreaderItem> query = Wrappers.<MyGoodsSpreaderItem>lambdaQuery()
                .eq(MyGoodsSpreaderItem::getElsAccount, elsAccount)
                .eq(MyGoodsSpreaderItem::getOpenId, openId)
                .eq(MyGoodsSpreaderItem::getHeadId, relationId);
        return this.getOne(query);
    }
}
