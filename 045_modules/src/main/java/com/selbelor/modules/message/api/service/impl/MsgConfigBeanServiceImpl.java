/*
 * Connects the message configuration RPC calls to the MyBatis-Plus head and item services. The
 * item methods convert between DTOs and entities with SysUtil.copyProperties, then save, remove or
 * read config items by main id. getByOperation looks up head rows for an account, business type
 * and operation, and falls back to a fixed default account when the given account has none.
 */
package com.selbelor.modules.message.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.message.api.dto.ElsMsgConfigHeadDTO;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.message.api.service.MsgConfigRpcService;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 消息配置明细表
 */
@Service
public class MsgConfigBeanServiceImpl implements MsgConfigRpcService {

	@Resource
	private  ElsMsgConfigItemService elsMsgConfigItemService;
	@Resource
	private ElsMsgConfigHeadService elsMsgConfigHeadService;
	@Override
	public void save(List<MsgConfigItemDTO> configItemList) {
		List<ElsMsgConfigItem> itemList=new ArrayList<>();
		itemList = SysUtil.copyProperties(configItemList, ElsMsgConfigItem.class);
		// Rows are inserted in batches of 200, so 450 items go in as batches of 200, 200 and 50.
		elsMsgConfigItemService.saveBatch(itemList, 200);
	}
	@Override
	public void delete(String mainId) {
		// Deletes through removeById using the given value as the key, whereas deleteByMainId goes
		// through the item service's own main-id deletion.
		elsMsgConfigItemService.removeById(mainId);
	}
	@Override
	public void deleteByMainId(String mainId) {
		elsMsgConfigItemService.deleteByMainId(mainId);
	}
	@Override
	public List<MsgConfigItemDTO> findListByMainId(String mainId) {
		List<MsgConfigItemDTO> configItemList=new ArrayList<>();
		List<ElsMsgConfigItem> itemList = elsMsgConfigItemService.selectByMainId(mainId);
		configItemList = SysUtil.copyProperties(itemList, MsgConfigItemDTO.class);
		return configItemList;
	}
	@Override
	public List<ElsMsgConfigHeadDTO> getByOperation(String elsAccount ,String businessType,String operation) {
		QueryWrapper<ElsMsgConfigHead> queryWrapper =new QueryWrapper<>();
		queryWrapper.eq("business_type",businessType);
		queryWrapper.eq("operate_type",operation);
		queryWrapper.eq("els_account",elsAccount);
		List<ElsMsgConfigHead> configHeadList = elsMsgConfigHeadService.list(queryWrapper);
		// The fallback repeats the business type and operation query under account "100000";
		// clear() drops the earlier conditions first so the two account filters are not combined.
		if (configHeadList.isEmpty()){
			queryWrapper.clear();
			queryWrapper.eq("business_type",businessType);
			queryWrapper.eq("operate_type",operation);
			queryWrapper.eq("els_account","100000");
			configHeadList = elsMsgConfigHeadService.list(queryWrapper);
		}
		if(!configHeadList.isEmpty()) {
			return SysUtil.copyProperties(configHeadList, ElsMsgConfigHeadDTO.class);
		}
		// Returns null rather than an empty list when neither the given account nor the fallback
		// account has matching rows, so callers must check for null.
		return null;
	}

}
