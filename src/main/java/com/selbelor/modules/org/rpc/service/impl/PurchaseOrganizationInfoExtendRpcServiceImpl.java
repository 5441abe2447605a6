/*
 * Builds a value/text dictionary of the factories that belong to one account, for use in selection
 * lists. It queries PurchaseOrganizationInfo through a wrapper that names columns as strings. It
 * then maps each row's organization code to the dictionary value and its name to the display text.
 */
package com.selbelor.modules.org.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.extend.api.service.org.PurchaseOrganizationInfoExtendRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 工厂信息服务实现
 *
 */
@Service
public class PurchaseOrganizationInfoExtendRpcServiceImpl implements PurchaseOrganizationInfoExtendRpcService {

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    /**
     * 查询工厂字典
     * @param elsAccount
     * @return
     */
    @Override
    public List<DictDTO> listFactoryAsDict(String elsAccount) {
        List<DictDTO> factoryDicts = new ArrayList<>();
        QueryWrapper<PurchaseOrganizationInfo> purchaseOrganizationInfoQueryWrapper = new QueryWrapper<>();
        // DISTINCT over code and name collapses repeated rows, but a code recorded with two
        // different names still produces two entries; only these two columns are filled on the
        // returned entities.
        purchaseOrganizationInfoQueryWrapper.select("DISTINCT org_code, org_name");
        purchaseOrganizationInfoQueryWrapper.eq("els_account",elsAccount);
        // Only organizations whose category code is factory are listed.
        purchaseOrganizationInfoQueryWrapper.eq("org_category_code","factory");
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(purchaseOrganizationInfoQueryWrapper);
        // An empty or null query result returns the new empty list rather than null, so callers
        // can iterate without a check.
        if (CollectionUtils.isEmpty(list)){
            return factoryDicts;
        }
        list.forEach(info->{
            DictDTO dto =new DictDTO();
            dto.setValue(info.getOrgCode());
            dto.setText(info.getOrgName());
            factoryDicts.add(dto);
        });
        return factoryDicts;
    }
}
