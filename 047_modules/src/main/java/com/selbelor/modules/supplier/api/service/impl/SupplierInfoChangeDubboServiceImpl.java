/*
 * Exposes supplier info-change operations over RPC by passing each call to the head service.
 * insertPurchaseInfoChang and isExistUnconfirmed forward their arguments unchanged.
 * isExistInfoUpdate first builds an EnterpriseInfoVo from both the new and the old DTO, copying
 * the matching properties and converting the contact, address and bank lists into entity types. It
 * then asks the head service to compare the two.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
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

import javax.annotation.Resource;

import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;

@RpcService
@Slf4j
public class SupplierInfoChangeDubboServiceImpl implements SupplierInfoChangeRpcService {

    @Lazy
    @Resource
    private SupplierInfoChangeHeadService supplierInfoChangeHeadService;

    @Override
    public String insertPurchaseInfoChang(List<SupplierMasterDataAndEnterpriseInfoDTO> purchaseList, String type) {
        // The returned string is whatever the head service produces for this purchase list and
        // type.
        return supplierInfoChangeHeadService.insertPurchaseInfoChang(purchaseList,type);
    }

    @Override
    public boolean isExistUnconfirmed(String elsAccount) {
        return supplierInfoChangeHeadService.isExistUnconfirmed(elsAccount);
    }

    @Override
    public boolean isExistInfoUpdate(EnterpriseInfoVoDTO enterpriseInfoVoDTO, EnterpriseInfoVoDTO oldEnterpriseInfoVoDTO) {
        // 设置新数据
        EnterpriseInfoVo enterpriseInfoVo = new EnterpriseInfoVo();
        // BeanUtils.copyProperties fails on a null source, so the new DTO must not be null; the
        // same holds for the old DTO below.
        BeanUtils.copyProperties(enterpriseInfoVoDTO,enterpriseInfoVo);
        // All three lists are set to empty here, replacing anything the property copy put in them.
        // A null or empty source list therefore leaves an empty list, never null, for the
        // comparison.
        enterpriseInfoVo.setSupplierContactsInfoList(Collections.emptyList());
        enterpriseInfoVo.setSupplierAddressInfoList(Collections.emptyList());
        enterpriseInfoVo.setSupplierBankInfoList(Collections.emptyList());
        List<SupplierContactsInfoDTO> supplierContactsInfoList = enterpriseInfoVoDTO.getSupplierContactsInfoList();
        List<SupplierAddressInfoDTO> supplierAddressInfoList = enterpriseInfoVoDTO.getSupplierAddressInfoList();
        List<SupplierBankInfoDTO> supplierBankInfoList = enterpriseInfoVoDTO.getSupplierBankInfoList();
        // Only a non-null, non-empty contact list is converted element by element into
        // SupplierContactsInfo entities. For example, two contact DTOs become two entities, while
        // a null list keeps the empty list set above.
        if (supplierContactsInfoList != null && !supplierContactsInfoList.isEmpty() && supplierContactsInfoList.size() > 0){
            enterpriseInfoVo.setSupplierContactsInfoList(SysUtil.copyProperties(supplierContactsInfoList, SupplierContactsInfo.class));
        }
        // Address DTOs are converted into SupplierAddressInfo entities under the same non-empty
        // rule.
        if (supplierAddressInfoList != null && !supplierAddressInfoList.isEmpty() && supplierAddressInfoList.size() > 0){
            enterpriseInfoVo.setSupplierAddressInfoList(SysUtil.copyProperties(supplierAddressInfoList,SupplierAddressInfo.class));
        }
        // Bank DTOs are converted into SupplierBankInfo entities under the same non-empty rule.
        if (supplierBankInfoList != null && !supplierBankInfoList.isEmpty() && supplierBankInfoList.size() > 0){
            enterpriseInfoVo.setSupplierBankInfoList(SysUtil.copyProperties(supplierBankInfoList,SupplierBankInfo.class));
        }

        // 设置 老数据
        EnterpriseInfoVo oldEnterpriseInfoVo = new EnterpriseInfoVo();
        // The old snapshot goes through exactly the same steps, so both sides reach the comparison
        // in the same shape.
        BeanUtils.copyProperties(oldEnterpriseInfoVoDTO,oldEnterpriseInfoVo);
        oldEnterpriseInfoVo.setSupplierContactsInfoList(Collections.emptyList());
        oldEnterpriseInfoVo.setSupplierAddressInfoList(Collections.emptyList());
        oldEnterpriseInfoVo.setSupplierBankInfoList(Collections.emptyList());
        List<SupplierContactsInfoDTO> oldSupplierContactsInfoList = oldEnterpriseInfoVoDTO.getSupplierContactsInfoList();
        List<SupplierAddressInfoDTO> oldSupplierAddressInfoList = oldEnterpriseInfoVoDTO.getSupplierAddressInfoList();
        List<SupplierBankInfoDTO> oldSupplierBankInfoList = oldEnterpriseInfoVoDTO.getSupplierBankInfoList();
        if (oldSupplierContactsInfoList != null && !oldSupplierContactsInfoList.isEmpty() && oldSupplierContactsInfoList.size() > 0){
            oldEnterpriseInfoVo.setSupplierContactsInfoList(SysUtil.copyProperties(oldSupplierContactsInfoList, SupplierContactsInfo.class));
        }
        if (oldSupplierAddressInfoList != null && !oldSupplierAddressInfoList.isEmpty() && oldSupplierAddressInfoList.size() > 0){
            oldEnterpriseInfoVo.setSupplierAddressInfoList(SysUtil.copyProperties(oldSupplierAddressInfoList,SupplierAddressInfo.class));
        }
        if (oldSupplierBankInfoList != null && !oldSupplierBankInfoList.isEmpty() && oldSupplierBankInfoList.size() > 0){
            oldEnterpriseInfoVo.setSupplierBankInfoList(SysUtil.copyProperties(oldSupplierBankInfoList,SupplierBankInfo.class));
        }

        // Both objects now carry non-null child lists; deciding what counts as a change is left to
        // the head service.
        return supplierInfoChangeHeadService.isExistInfoUpdate(enterpriseInfoVo,oldEnterpriseInfoVo);
    }
}
