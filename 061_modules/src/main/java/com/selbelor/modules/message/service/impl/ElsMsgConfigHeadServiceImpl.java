/*
 * Maintains message templates as a head row plus item rows through two mappers, keeping both in
 * step in methods annotated SrmTransaction with rollback on RuntimeException. Saving and updating
 * write the head first, then pass the items to insertData, which links them to the head and
 * batch-inserts them. Deleting removes items by head id before the head itself. addToEnterprise
 * copies a template, head and items, into the current tenant, replacing any tenant template with
 * the same group name.
 */
package com.selbelor.modules.message.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.mapper.ElsMsgConfigHeadMapper;
import com.selbelor.modules.message.mapper.ElsMsgConfigItemMapper;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 消息模板主表
 */
@Service
public class ElsMsgConfigHeadServiceImpl extends ServiceImpl<ElsMsgConfigHeadMapper, ElsMsgConfigHead> implements ElsMsgConfigHeadService {

	@Resource
	private ElsMsgConfigHeadMapper elsMsgConfigHeadMapper;
	@Resource
	private ElsMsgConfigItemMapper elsMsgConfigItemMapper;
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(ElsMsgConfigHead elsMsgConfigHead, List<ElsMsgConfigItem> elsMsgConfigItemList) {
		// The head goes in first so that its id is available when insertData stamps each item's
		// headId.
		elsMsgConfigHeadMapper.insert(elsMsgConfigHead);
		insertData(elsMsgConfigHead,elsMsgConfigItemList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(ElsMsgConfigHead elsMsgConfigHead,List<ElsMsgConfigItem> elsMsgConfigItemList) {
		elsMsgConfigHeadMapper.updateById(elsMsgConfigHead);
		
		//1.先删后增
		elsMsgConfigItemMapper.deleteByMainId(elsMsgConfigHead.getId());
		// Items are replaced wholesale rather than matched, so an empty list leaves the head with
		// no items at all.
		insertData(elsMsgConfigHead,elsMsgConfigItemList);
	}

	private void insertData(ElsMsgConfigHead elsMsgConfigHead,List<ElsMsgConfigItem> elsMsgConfigItemList){
		for (ElsMsgConfigItem entity : elsMsgConfigItemList) {
			//外键设置
			entity.setHeadId(elsMsgConfigHead.getId());
			SysUtil.setSysParam(entity, elsMsgConfigHead);
		}
		// Skipping the batch call on an empty list makes a head with zero items a valid outcome.
		if(!elsMsgConfigItemList.isEmpty()) {
			elsMsgConfigItemMapper.insertBatchSomeColumn(elsMsgConfigItemList);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		elsMsgConfigItemMapper.deleteByMainId(id);
		// Items are removed before the head so no item is left referring to a deleted head id.
		elsMsgConfigHeadMapper.PhysicalDeleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id gets the same item-then-head order as delMain, all within one transaction.
		for(Serializable id:idList) {
			elsMsgConfigItemMapper.deleteByMainId(id.toString());
			elsMsgConfigHeadMapper.deleteById(id);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void addToEnterprise(String id) {
		/***复制******/
		//查询头信息
		ElsMsgConfigHead elsMsgConfigHead = (ElsMsgConfigHead)elsMsgConfigHeadMapper.selectById(id);
		//查询行信息
		List<ElsMsgConfigItem>items = elsMsgConfigItemMapper.selectByMainId(id);
		//登陆用户
		String loginName = SysUtil.getLoginUser().getSubAccount();
		//当前租户
		String currentTenantId = TenantContext.getTenant();
		//自定义通知频道
		String msgGroupName = elsMsgConfigHead.getMsgGroupName();
		//查询是否有存在的自定义通知频道 ，存在则删除头部信息
		QueryWrapper<ElsMsgConfigHead> queryWrapper =new QueryWrapper<ElsMsgConfigHead > ();
		queryWrapper.eq("els_account",currentTenantId);
		queryWrapper.eq("msg_group_name",msgGroupName);
		List<ElsMsgConfigHead> heads =elsMsgConfigHeadMapper.selectList(queryWrapper);
		// When several heads share the group name in this tenant, only the first one returned is
		// removed, with its items, via delMain.
		if(!heads.isEmpty()){
			String oldId = heads.get(0).getId();
			delMain(oldId);
		}

		// Clearing the id makes the insert create a new head row instead of touching the source
		// template.
		elsMsgConfigHead.setId(null);
		elsMsgConfigHead.setElsAccount(currentTenantId);
		elsMsgConfigHead.setCreateBy(loginName);
		elsMsgConfigHead.setUpdateBy(loginName);
		elsMsgConfigHead.setCreateTime(new Date());
		elsMsgConfigHead.setUpdateTime(new Date());
		//新增头部信息插入
		elsMsgConfigHeadMapper.insert(elsMsgConfigHead);
		//遍历行信息：修改主键信息，头id，企业账号，创建人，更新人，创建时间，修改时间
		for (ElsMsgConfigItem item : items) {
			// Each copied item gets a fresh id and points at the new head id assigned by the
			// insert above.
			item.setId(null);
			item.setHeadId(elsMsgConfigHead.getId());
			item.setElsAccount(currentTenantId);
			item.setCreateBy(loginName);
			item.setUpdateBy(loginName);
			item.setCreateTime(new Date());
			item.setUpdateTime(new Date());
		}
		if(!items.isEmpty()) {
			//新增行信息
			elsMsgConfigItemMapper.insertBatchSomeColumn(items);
		}
	}

}
