/*
 * Bridges the message-config RPC interface to the local item and head services, converting between
 * DTOs and entities on the way in and out. Item methods are all keyed by a head's main id. Head
 * lookups either filter by business type, operation and account, or fetch rows by id. The
 * operation lookup tries the caller's own account first and falls back to the rows under account
 * "100000" only when the caller has none, so a per-account config always takes precedence.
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

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class MsgConfigBeanServiceImpl implements MsgConfigRpcService {

    @Resource
    private ElsMsgConfigItemService elsMsgConfigItemService;

    @Resource
    private ElsMsgConfigHeadService elsMsgConfigHeadService;

    @Override
    public void save(List<MsgConfigItemDTO> configItemList) {
        List<ElsMsgConfigItem> itemList = SysUtil.copyProperties(configItemList, ElsMsgConfigItem.class);
        //分批保存
        elsMsgConfigItemService.saveBatch(itemList,200);
    }

    @Override
    public void delete(String mainId) {
        elsMsgConfigItemService.deleteByMainId(mainId);
    }

    @Override
    public List<MsgConfigItemDTO> findListByMainId(String mainId) {
        List<ElsMsgConfigItem> itemList = elsMsgConfigItemService.selectByMainId(mainId);
        List<MsgConfigItemDTO> configItemList = SysUtil.copyProperties(itemList, MsgConfigItemDTO.class);
        return configItemList;
    }

    @Override
    public List<ElsMsgConfigHeadDTO> getByOperation(String elsAccount,String businessType, String operation) {

        QueryWrapper<ElsMsgConfigHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type",businessType);
        queryWrapper.eq("operate_type",operation);
        queryWrapper.eq("els_account",elsAccount);
        List<ElsMsgConfigHead> configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        // The account "100000" is queried only when the caller's own account matched nothing. The
        // same wrapper is reused after clear(), which drops the caller's account condition so it
        // does not combine with the new one.
        if(configHeadList.isEmpty()){
            //查询是否有100000开通的模版
            queryWrapper.clear();
            queryWrapper.eq("business_type",businessType);
            queryWrapper.eq("operate_type",operation);
            queryWrapper.eq("els_account","100000");
            configHeadList = elsMsgConfigHeadService.list(queryWrapper);
        }
        if (!configHeadList.isEmpty()) {
            return SysUtil.copyProperties(configHeadList,ElsMsgConfigHeadDTO.class);
        }
        // Callers get null rather than an empty list when neither the caller's account nor
        // "100000" has a matching head.
        return null;
    }

    @Override
    public List<ElsMsgConfigHeadDTO> findMsgConfigHeadList(List<String> heedIdList) {
        List<ElsMsgConfigHead> elsMsgConfigHeads = elsMsgConfigHeadService.listByIds(heedIdList);
        // The method always returns a non-null list, and ids with no row are simply absent, so
        // passing three ids of which one exists yields a one-element list.
        List<ElsMsgConfigHeadDTO> configHeadList = new ArrayList<>();
        if(elsMsgConfigHeads != null && elsMsgConfigHeads.size() >0){
            for(ElsMsgConfigHead config : elsMsgConfigHeads){
                ElsMsgConfigHeadDTO dto = new ElsMsgConfigHeadDTO();
                BeanUtils.copyProperties(config,dto);
                configHeadList.add(dto);
            }
        }
        return configHeadList;
    }
}
