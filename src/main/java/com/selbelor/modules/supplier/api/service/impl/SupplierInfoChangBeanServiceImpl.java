/*
 * Serves supplier information-change RPCs by delegating to SupplierInfoChangeHeadService. Only
 * isExistInfoUpdate does work of its own. It rebuilds the new and the old EnterpriseInfoVoDTO as
 * EnterpriseInfoVo, replacing the DTO child lists for contacts, addresses and bank accounts with
 * entity lists. It then asks the head service to compare the two. The other two methods pass their
 * arguments through unchanged.
 */
package com.selbelor.modules.supplier.api.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.api.dto.EnterpriseInfoVoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.service.SupplierInfoChangeRpcService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商基本信息更新
 */
@Service
public class SupplierInfoChangBeanServiceImpl implements SupplierInfoChangeRpcService {
    private static final Logger log = LoggerFactory.getLogger(SupplierInfoChangBeanServiceImpl.class);

    @Lazy
    @Resource
    private SupplierInfoChangeHeadService supplierInfoChangeHeadService;

    /**
     * 采购方信息变更时生成单据
     *
     * @param purchaseList      采购方信息
     * @param type
     * @return
     */
    @Override
    public String insertPurchaseInfoChang(List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList, String type){
        // The type value reaches the head service unchanged, and the returned string is passed
        // back as is.
        return supplierInfoChangeHeadService.insertPurchaseInfoChang(purchaseList, type);
    }

    /**
     * 判断是否存在未确认的供应商信息变化单
     * @param elsAccount
     * @return  true-存在
     */
    @Override
    public boolean isExistUnconfirmed(String elsAccount) {
        return supplierInfoChangeHeadService.isExistUnconfirmed(elsAccount);
    }

    /**
     * 判断是否存在供应商信息更新
     * @param enterpriseInfoVoDTO     新信息
     * @param oldEnterpriseInfoVoDTO  旧信息
     * @return true-存在
     */
    @Override
    public boolean isExistInfoUpdate(EnterpriseInfoVoDTO enterpriseInfoVoDTO,EnterpriseInfoVoDTO oldEnterpriseInfoVoDTO){
        EnterpriseInfoVo enterpriseInfoVo = new EnterpriseInfoVo();
        // Spring's BeanUtils copies scalar properties by name. The three child lists are then set
        // explicitly in the steps that follow.
        BeanUtils.copyProperties(enterpriseInfoVoDTO,enterpriseInfoVo);
        // Resetting to empty lists means a null or empty DTO list reaches the comparison as an
        // empty list. The list is replaced only when the DTO supplies items.
        enterpriseInfoVo.setSupplierContactsInfoList(Collections.emptyList());
        enterpriseInfoVo.setSupplierAddressInfoList(Collections.emptyList());
        enterpriseInfoVo.setSupplierBankInfoList(Collections.emptyList());
        List<SupplierContactsInfoDTO> supplierContactsInfoList = enterpriseInfoVoDTO.getSupplierContactsInfoList();
        List<SupplierAddressInfoDTO> supplierAddressInfoList = enterpriseInfoVoDTO.getSupplierAddressInfoList();
        List<SupplierBankInfoDTO> supplierBankInfoList = enterpriseInfoVoDTO.getSupplierBankInfoList();
        if(CollUtil.isNotEmpty(supplierContactsInfoList)&&supplierContactsInfoList.size()>0){
            // Each contact DTO becomes a SupplierContactsInfo entity, the element type that
            // EnterpriseInfoVo holds.
            enterpriseInfoVo.setSupplierContactsInfoList(SysUtil.copyProperties(supplierContactsInfoList, SupplierContactsInfo.class));
        }
        if(CollUtil.isNotEmpty(supplierAddressInfoList)&&supplierAddressInfoList.size()>0){
            enterpriseInfoVo.setSupplierAddressInfoList(SysUtil.copyProperties(supplierAddressInfoList, SupplierAddressInfo.class));
        }
        if(CollUtil.isNotEmpty(supplierBankInfoList)&&supplierBankInfoList.size()>0){
            enterpriseInfoVo.setSupplierBankInfoList(SysUtil.copyProperties(supplierBankInfoList, SupplierBankInfo.class));
        }

        // The old side repeats the new side step for step, so both objects reach the comparison in
        // the same shape, with empty lists in place of missing ones.
        EnterpriseInfoVo oldEnterpriseInfoVo = new EnterpriseInfoVo();
        BeanUtils.copyProperties(oldEnterpriseInfoVoDTO,oldEnterpriseInfoVo);
        oldEnterpriseInfoVo.setSupplierContactsInfoList(Collections.emptyList());
        oldEnterpriseInfoVo.setSupplierAddressInfoList(Collections.emptyList());
        oldEnterpriseInfoVo.setSupplierBankInfoList(Collections.emptyList());
        List<SupplierContactsInfoDTO> oldSupplierContactsInfoList = oldEnterpriseInfoVoDTO.getSupplierContactsInfoList();
        List<SupplierAddressInfoDTO> oldSupplierAddressInfoList = oldEnterpriseInfoVoDTO.getSupplierAddressInfoList();
        List<SupplierBankInfoDTO> oldSupplierBankInfoList = oldEnterpriseInfoVoDTO.getSupplierBankInfoList();
        if(CollUtil.isNotEmpty(oldSupplierContactsInfoList)&&oldSupplierContactsInfoList.size()>0){
            oldEnterpriseInfoVo.setSupplierContactsInfoList(SysUtil.copyProperties(oldSupplierContactsInfoList, SupplierContactsInfo.class));
        }
        if(CollUtil.isNotEmpty(oldSupplierAddressInfoList)&&oldSupplierAddressInfoList.size()>0){
            oldEnterpriseInfoVo.setSupplierAddressInfoList(SysUtil.copyProperties(oldSupplierAddressInfoList, SupplierAddressInfo.class));
        }
        if(CollUtil.isNotEmpty(oldSupplierBankInfoList)&&oldSupplierBankInfoList.size()>0){
            oldEnterpriseInfoVo.setSupplierBankInfoList(SysUtil.copyProperties(oldSupplierBankInfoList, SupplierBankInfo.class));
        }

        // True means the head service found a difference between the new and old information.
        return supplierInfoChangeHeadService.isExistInfoUpdate(enterpriseInfoVo,oldEnterpriseInfoVo);
    }


}
