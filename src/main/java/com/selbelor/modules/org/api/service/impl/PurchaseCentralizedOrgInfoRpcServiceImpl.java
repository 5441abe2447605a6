package com.selbelor.modules.org.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.org.api.service.PurchaseCentralizedOrgInfoRpcService;
import com.selbelor.modules.org.entity.PurchaseCentralizedOrgInfo;
import com.selbelor.modules.org.mapper.PurchaseCentralizedOrgInfoMapper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 集中采购组织信息rpc：供应商分类与集中采购组织所负责的公司代码
 */
@Service("purhcaseCentralizedOrgInfoRpcServiceImpl")
public class PurchaseCentralizedOrgInfoRpcServiceImpl implements PurchaseCentralizedOrgInfoRpcService {

    @Resource
    private PurchaseCentralizedOrgInfoMapper purchaseCentralizedOrgInfoMapper;

    /**
     * 供应商分类（supplierType）在集中采购组织（purchaseOrg）下负责的公司代码，不重复
     */
    @Override
    public List<String> getCenterCompany(String supplierType, String purchaseOrg) {
        // Both conditions are always added. A null supplierType or purchaseOrg is bound as a null
        // parameter, and "= NULL" matches no row, giving an empty list.
        List<PurchaseCentralizedOrgInfo> list = purchaseCentralizedOrgInfoMapper.selectList(new LambdaQueryWrapper<PurchaseCentralizedOrgInfo>()
                .eq(PurchaseCentralizedOrgInfo::getSupplierClassify, supplierType)
                .eq(PurchaseCentralizedOrgInfo::getPurchaseOrg, purchaseOrg));
        List<String> result = new ArrayList<>();
        for (PurchaseCentralizedOrgInfo info : list) {
            // Drops repeated company codes but keeps first-seen order. contains is a linear scan,
            // so cost grows with the square of the row count. A null code is kept once.
            if (!result.contains(info.getCompanyCode())) {
                result.add(info.getCompanyCode());
            }
        }
        return result;
    }
}
