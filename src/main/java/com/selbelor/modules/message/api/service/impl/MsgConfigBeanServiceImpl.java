/*
 * Serves message configuration items and heads to other modules through MsgConfigRpcService, using
 * SysUtil.copyProperties to convert entities to DTOs and back. The item methods hand off directly
 * to ElsMsgConfigItemService. getByOperation finds the heads for an account, business type and
 * operation, and falls back from the account's own configuration to the system-level one.
 */
package com.selbelor.modules.message.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.message.api.dto.ElsMsgConfigHeadDTO;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.message.api.service.MsgConfigRpcService;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

@RpcService
public class MsgConfigBeanServiceImpl implements MsgConfigRpcService {

    @Resource
    private ElsMsgConfigItemService elsMsgConfigItemService;

    @Resource
    private ElsMsgConfigHeadService elsMsgConfigHeadService;

    @Override
    public void save(List<MsgConfigItemDTO> configItemList) {
        List<ElsMsgConfigItem> itemList = new ArrayList<>();
        itemList = SysUtil.copyProperties(configItemList, ElsMsgConfigItem.class);
        // Rows are inserted in batches of 200.
        elsMsgConfigItemService.saveBatch(itemList, 200);
    }

    @Override
    public void delete(String mainId) {
        // The argument goes to removeById, so this deletes the one item whose primary key equals
        // it, unlike deleteByMainId below.
        elsMsgConfigItemService.removeById(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        elsMsgConfigItemService.deleteByMainId(mainId);
    }

    @Override
    public List<MsgConfigItemDTO> findListByMainId(String mainId) {
        List<MsgConfigItemDTO> configItemList = new ArrayList<>();
        List<ElsMsgConfigItem> itemList = elsMsgConfigItemService.selectByMainId(mainId);
        configItemList = SysUtil.copyProperties(itemList, MsgConfigItemDTO.class);
        return configItemList;
    }

    public List<ElsMsgConfigHeadDTO> getByOperation(String elsAccount, String businessType, String operation) {
        QueryWrapper<ElsMsgConfigHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", businessType);
        queryWrapper.eq("operate_type", operation);
        queryWrapper.eq("els_account", elsAccount);
        List<ElsMsgConfigHead> configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        // Example: if account A has no head for business type X and operation Y, the second query
        // returns the system-level heads for X and Y instead.
        if (configHeadList.isEmpty()) {
            // 企业未配置时取系统级(100000)配置
            queryWrapper.clear();
            // The wrapper was cleared just above; without that, the tenant condition would stay
            // ANDed with this one and match nothing for any other account.
            queryWrapper.eq("business_type", businessType);
            queryWrapper.eq("operate_type", operation);
            queryWrapper.eq("els_account", "100000");
            configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        }
        if (!configHeadList.isEmpty()) {
            return SysUtil.copyProperties(configHeadList, ElsMsgConfigHeadDTO.class);
        }
        // Callers get null, not an empty list, when neither the account nor the system level has a
        // matching head.
        return null ;
    }
}
