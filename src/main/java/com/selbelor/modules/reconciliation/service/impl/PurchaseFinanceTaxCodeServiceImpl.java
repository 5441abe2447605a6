/*
 * Maintains tax control code rows and works out, for a list of materials, the tax category code
 * that applies to each one. Add, edit and delete go straight to the base mapper, and the batch
 * save stamps tenant, user, time and delete-flag fields before saving. handleTaxCategoryCode
 * chains three lookups: material records give each material's catalog code, the catalog service
 * returns which of those codes exist for the business account, and listTaxCodeBySale maps those
 * codes to tax category codes. As a side effect it also fills the caller's materialHeadMap with
 * the material records it fetched.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.rebate.rpc.PurchaseMaterialCodeLocalRpcService;
import com.selbelor.modules.rebate.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseFinanceTaxCode;
import com.selbelor.modules.reconciliation.mapper.PurchaseFinanceTaxCodeMapper;
import com.selbelor.modules.reconciliation.service.PurchaseFinanceTaxCodeService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 税控代码表
 */
@Service
public class PurchaseFinanceTaxCodeServiceImpl extends BaseServiceImpl<PurchaseFinanceTaxCodeMapper, PurchaseFinanceTaxCode> implements PurchaseFinanceTaxCodeService {

    @Autowired
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    @Autowired
    private PurchaseMaterialCodeLocalRpcService purchaseMaterialCodeLocalRpcService;

    @Override
    public void add(PurchaseFinanceTaxCode purchaseFinanceTaxCode) {
        baseMapper.insert(purchaseFinanceTaxCode);
    }

    @Override
    public void edit(PurchaseFinanceTaxCode purchaseFinanceTaxCode) {
        int count = baseMapper.updateById(purchaseFinanceTaxCode);
        // An update count of 0 means no row matched the entity, and Assert.isTrue then throws
        // IllegalArgumentException with the translated stale-data message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Each entity gets the current tenant, the login user's sub-account as creator and updater,
     * new timestamps and the not-deleted flag, replacing any values sent in.
     */
    @Override
    public void savePurchaseFinanceTaxCodeBatch(List<PurchaseFinanceTaxCode> entityList) {
        for (PurchaseFinanceTaxCode entity : entityList) {
            entity.setElsAccount(TenantContext.getTenant());
            entity.setCreateBy(SysUtil.getLoginUser().getSubAccount());
            entity.setCreateTime(new Date());
            entity.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
            entity.setUpdateTime(new Date());
            entity.setDeleted(CommonConstant.DEL_FLAG_0);
        }
        saveBatch(entityList);
    }

    /**
     * A null or empty set returns a new empty list without a database call.
     */
    @Override
    public List<PurchaseFinanceTaxCode> listTaxCodeBySale(Set<String> purchaseMaterialCodeSet, String busAccount) {
        //未查询到采购目录信息，直接返回空
        if (CollectionUtils.isEmpty(purchaseMaterialCodeSet)) {
            return new ArrayList<>();
        }
        return baseMapper.listTaxCodeBySale(purchaseMaterialCodeSet, busAccount);
    }

    /**
     * Same guard as listTaxCodeBySale: null or empty names return an empty list, while busAccount
     * and category are passed on as given.
     */
    @Override
    public List<PurchaseFinanceTaxCode> listFeeBySale(Set<String> goodsAndServicesNames, String busAccount, String category) {
        //未传入商品和服务名称，直接返回空
        if (CollectionUtils.isEmpty(goodsAndServicesNames)) {
            return new ArrayList<>();
        }
        return baseMapper.listFeeBySale(goodsAndServicesNames, busAccount, category);
    }

    /**
     * Returns material number to tax category code. Materials without a catalog code are left out
     * of the result; materials whose catalog code finds no tax row map to null. materialHeadMap
     * must be non-null and mutable, since every record found is put into it.
     */
    @Override
    public Map<String, String> handleTaxCategoryCode(Map<String, PurchaseMaterialHeadDTO> materialHeadMap, List<String> materialNumbers, String busAccount) {
        // 物料编码->分类编码
        Map<String, String> numberToCategoryCodeMap = new HashMap<>();
        // 物料编码->采购目录编码
        Map<String, String> numberToCodeMap = new HashMap<>();
        // 采购目录编码->分类编码
        Map<String, String> codeToCategoryCodeMap = new HashMap<>();
        // 获取物料信息
        List<PurchaseMaterialHeadDTO> materialHeadList = purchaseMaterialHeadLocalRpcService.listByNumbersBySale(materialNumbers, busAccount);
        // 采购目录编码集合
        Set<String> cateCodeSet = new HashSet<>();
        if (!CollectionUtils.isEmpty(materialHeadList)) {
            for (PurchaseMaterialHeadDTO dto : materialHeadList) {
                // Records without a catalog code still go into materialHeadMap; only the code maps
                // skip them.
                materialHeadMap.put(dto.getMaterialNumber(), dto);
                // 组装物料信息
                if (!StrUtil.isBlank(dto.getCateCode())) {
                    cateCodeSet.add(dto.getCateCode());
                    numberToCodeMap.put(dto.getMaterialNumber(), dto.getCateCode());
                }
            }
        }

        // 采购目录编码set集合
        Set<String> purchaseMaterialCodeSet = new HashSet<>();
        if (!CollectionUtils.isEmpty(cateCodeSet)) {
            // 获取采购目录
            List<PurchaseMaterialCodeDTO> purchaseMaterialCodeList = purchaseMaterialCodeLocalRpcService.listMaterialCodeBySale(new ArrayList<>(cateCodeSet), busAccount);
            if (!CollectionUtils.isEmpty(purchaseMaterialCodeList)) {
                for (PurchaseMaterialCodeDTO purchaseMaterialCode : purchaseMaterialCodeList) {
                    purchaseMaterialCodeSet.add(purchaseMaterialCode.getCateCode());
                }
            }
        }
        // 查询税控代码
        List<PurchaseFinanceTaxCode> purchaseFinanceTaxCodeList = listTaxCodeBySale(purchaseMaterialCodeSet, busAccount);
        if (!CollectionUtils.isEmpty(purchaseFinanceTaxCodeList)) {
            for (PurchaseFinanceTaxCode financeTaxCode : purchaseFinanceTaxCodeList) {
                // If several tax rows share a catalog code, the last one in list order wins.
                codeToCategoryCodeMap.put(financeTaxCode.getCateCode(), financeTaxCode.getTaxCategoryCode());
            }
        }

        // Trace: material M1 with code C1 and tax row C1 to T1 gives M1 to T1, while M2 with code
        // C2 and no matching row gives M2 to null.
        for (Map.Entry<String, String> entry : numberToCodeMap.entrySet()) {
            String taxCode = codeToCategoryCodeMap.get(entry.getValue());
            numberToCategoryCodeMap.put(entry.getKey(), taxCode);
        }
        return numberToCategoryCodeMap;
    }

}
