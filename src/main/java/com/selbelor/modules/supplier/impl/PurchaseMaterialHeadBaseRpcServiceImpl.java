package com.selbelor.modules.supplier.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.materialExtend.SupplierMasterFrozenDTO;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterDataDto;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.extend.api.service.materialExtend.PurchaseMaterialHeadBaseRpcService;
import com.selbelor.modules.org.utils.HuiHongInterfaceUtil;
import com.selbelor.modules.org.utils.SrmInterfaceUtil;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierMasterFrozenService;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Frozen supplier functions per material (first-supply goods): the records of supplier_master_frozen
 * that carry a material number, and the supplier master data that holds them as JSON.
 */
@Service
public class PurchaseMaterialHeadBaseRpcServiceImpl implements PurchaseMaterialHeadBaseRpcService {

    @Resource
    private SupplierMasterFrozenService supplierMasterFrozenService;
    @Resource
    private SupplierMasterDataService supplierMasterDataService;
    /**
     * A lazy proxy is injected, and the utility bean is only resolved on the first call.
     */
    @Resource
    @Lazy
    private HuiHongInterfaceUtil huiHongInterfaceUtil;
    /**
     * Resolved by the bean name orgSrmInterfaceUtil; renaming that bean breaks this injection.
     */
    @Resource(name = "orgSrmInterfaceUtil")
    @Lazy
    private SrmInterfaceUtil srmInterfaceUtil;

    @Override
    public List<SupplierMasterFrozenDTO> getAll() {
        // Excludes deleted rows but still returns invalid ones, unlike the other lookups in this
        // class.
        List<SupplierMasterFrozen> list = supplierMasterFrozenService.list(new LambdaQueryWrapper<SupplierMasterFrozen>()
                .eq(SupplierMasterFrozen::getDeleted, CommonConstant.DEL_FLAG_0));
        return SysUtil.copyProperties(list, SupplierMasterFrozenDTO.class);
    }

    @Override
    public void saveBatch(List<SupplierMasterFrozenDTO> collect) {
        supplierMasterFrozenService.saveBatch(SysUtil.copyProperties(collect, SupplierMasterFrozen.class));
    }

    @Override
    public void updateById(SupplierMasterFrozenDTO item) {
        supplierMasterFrozenService.updateById(SysUtil.copyProperties(item, SupplierMasterFrozen.class));
    }

    /**
     * Valid frozen records of one supplier (toElsAccount) for one purchaser (elsAccount), purchase
     * organisation, material and frozen function, in the order the approval callback passes them.
     */
    @Override
    public List<SupplierMasterFrozenDTO> selectByMaterialNumber(String toElsAccount, String elsAccount, String purchaseOrg, String materialNumber, String frozenFunction) {
        // Purchase org is left out of the query because orgCode holds a comma-separated list; it
        // is matched in memory below.
        List<SupplierMasterFrozen> list = supplierMasterFrozenService.list(new LambdaQueryWrapper<SupplierMasterFrozen>()
                .eq(SupplierMasterFrozen::getToElsAccount, toElsAccount)
                .eq(SupplierMasterFrozen::getElsAccount, elsAccount)
                .eq(SupplierMasterFrozen::getMaterialNumber, materialNumber)
                .eq(SupplierMasterFrozen::getFrozenFunction, frozenFunction)
                .eq(SupplierMasterFrozen::getIsInvalid, "0")
                .eq(SupplierMasterFrozen::getDeleted, CommonConstant.DEL_FLAG_0));
        // Exact match on each comma piece: "1000,2000" matches 2000 but not 200. Spaces around
        // commas are not trimmed, and a null orgCode never matches.
        return list.stream()
                .filter(item -> item.getOrgCode() != null && Arrays.asList(item.getOrgCode().split(",")).contains(purchaseOrg))
                .map(item -> SysUtil.copyProperties(item, SupplierMasterFrozenDTO.class))
                .collect(Collectors.toList());
    }

    @Override
    public void updateBatchById(List<SupplierMasterFrozenDTO> list) {
        // A null or empty list does nothing, so no batch update is issued.
        if (list != null && !list.isEmpty()) {
            supplierMasterFrozenService.updateBatchById(SysUtil.copyProperties(list, SupplierMasterFrozen.class));
        }
    }

    /**
     * Ids of the supplier master data frozen (valid, frozen status 1) in any of the given purchase
     * organisations.
     */
    @Override
    public List<String> selectByPurchaseOrg(List<String> tPurchaseOrgIds) {
        // No orgs means no match; returning early avoids loading every frozen record.
        if (tPurchaseOrgIds == null || tPurchaseOrgIds.isEmpty()) {
            return Collections.emptyList();
        }
        List<SupplierMasterFrozen> list = supplierMasterFrozenService.list(new LambdaQueryWrapper<SupplierMasterFrozen>()
                .eq(SupplierMasterFrozen::getOrgType, "0")
                .eq(SupplierMasterFrozen::getFrozenStatus, "1")
                .eq(SupplierMasterFrozen::getIsInvalid, "0")
                .eq(SupplierMasterFrozen::getDeleted, CommonConstant.DEL_FLAG_0));
        // Matched in memory over all such records: orgCode "A,B" with orgs [B] matches. Distinct,
        // because one head can have several matching records.
        return list.stream()
                .filter(item -> item.getOrgCode() != null && Arrays.stream(item.getOrgCode().split(",")).anyMatch(tPurchaseOrgIds::contains))
                .map(SupplierMasterFrozen::getHeadId).distinct().collect(Collectors.toList());
    }

    @Override
    public void updateSupplierBatch(List<SupplierMasterDataDto> list) {
        // Updates go by id, so each DTO must carry its id.
        supplierMasterDataService.updateBatchById(SysUtil.copyProperties(list, SupplierMasterData.class));
    }

    @Override
    public String getToken() {
        return huiHongInterfaceUtil.getToken();
    }

    /**
     * Calls the interface platform interface whose code is given, with the platform token in the
     * header, and returns its answer.
     */
    @Override
    public JSONObject synInterfaceUtil(String valueOf, JSONObject obj) {
        // An unknown code throws ELSBootException before any remote call is made. If two constants
        // share a value, the first one wins.
        InterfaceCodeEnum code = Arrays.stream(InterfaceCodeEnum.values()).filter(e -> e.getValue().equals(valueOf)).findFirst()
                .orElseThrow(() -> new ELSBootException("interface code not found: " + valueOf));
        // Sent as POST with a header built on every call; no header is cached here.
        return JSONObject.parseObject(srmInterfaceUtil.call(code, obj, huiHongInterfaceUtil.builHeaderJsonObject(), null, "POST"));
    }

    @Override
    public List<SupplierMasterFrozenDTO> selectFrozenByAccount(String elsAccount) {
        // Matches the account as the supplier (toElsAccount), not the purchaser. Invalid and
        // deleted records are left out.
        List<SupplierMasterFrozen> list = supplierMasterFrozenService.list(new LambdaQueryWrapper<SupplierMasterFrozen>()
                .eq(SupplierMasterFrozen::getToElsAccount, elsAccount)
                .eq(SupplierMasterFrozen::getIsInvalid, "0")
                .eq(SupplierMasterFrozen::getDeleted, CommonConstant.DEL_FLAG_0));
        return SysUtil.copyProperties(list, SupplierMasterFrozenDTO.class);
    }
}
