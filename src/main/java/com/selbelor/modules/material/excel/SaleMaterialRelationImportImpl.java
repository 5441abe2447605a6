/*
 * Imports sale-side material relation rows from Excel, checking each row's purchaser account
 * against supplier master data and its material number against that purchaser's material heads.
 * Rows that pass are filled with supplier and material details, then matched against existing
 * relations of the current tenant. Existing relations are updated and new ones inserted, each
 * paired with a mirrored purchase-side relation. Rows that fail are routed to the error list, with
 * failures found after matching attached to every source row of that account and material pair.
 * The method switches TenantContext to each purchaser while querying its material heads, and
 * resets it to the caller's tenant before saving.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;
import com.selbelor.modules.material.entity.SaleMaterialRelation;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialRelationService;
import com.selbelor.modules.material.service.SaleMaterialRelationService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 销售方物料关系导入逻辑
 */
@RpcService("saleMaterialRelationImportRpcServiceImpl")
public class SaleMaterialRelationImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private PurchaseMaterialRelationService purchaseMaterialRelationService;
    @Autowired
    private SaleMaterialRelationService saleMaterialRelationService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A zero total count means none was supplied, so the row count is used: with totalCount 0
        // and 37 rows, totalCount becomes 37.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        // The caller's tenant is captured here because TenantContext is overwritten with purchaser
        // accounts inside the row loop and must be restored afterwards.
        String elsAccount = TenantContext.getTenant();
        //销售方物料关系数据集合
        List<SaleMaterialRelation> list = new ArrayList<>();
        List<String> elsToElsAccountList = Lists.newArrayList();
        for (Map<String, Object> data : dataList) {
            // Each key joins the row's purchaser account with the login user's account, e.g.
            // "200001_100000", and all keys are sent in a single master data call.
            elsToElsAccountList.add((String) data.get("toElsAccount") + "_" + SysUtil.getLoginUser().getElsAccount());
        }
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).listByElsAndToElsAccount(elsToElsAccountList);
        // Supplier records are keyed by their elsAccount and later looked up by the row's
        // toElsAccount. When two records share an account, the first one is kept.
        Map<String, SupplierMasterDataDTO> supplierMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getElsAccount, Function.identity(), (v1, v2) -> v1));
        // Caches material heads under "toElsAccount_materialNumber" so each pair is queried once.
        // Pairs that are not found are not cached, so every row with the same missing material
        // queries again.
        Map<String, PurchaseMaterialHead> materialMap = Maps.newHashMap();
        List<String> toElsMaterialNumber = new ArrayList<>();
        List<String> materialNumberList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Each row map is converted to the entity through a JSON round trip, so keys that
            // match entity property names fill the fields.
            SaleMaterialRelation materialRelation = JSON.parseObject(JSON.toJSONString(data), SaleMaterialRelation.class);
            // 数据初始化
            materialRelation.setId(IdWorker.getIdStr());
            materialRelation.setRelationId(IdWorker.getIdStr());
            materialRelation.setElsAccount(elsAccount);
            materialRelation.setCreateAccount(elsAccount);
            materialRelation.setDeleted(CommonConstant.DEL_FLAG_0);
            // A blank blocked flag defaults to "0".
            if (StrUtil.isBlank(materialRelation.getBlocked())) {
                materialRelation.setBlocked("0");
            }

            // 供应商信息补充
            String toElsAccount = materialRelation.getToElsAccount();
            SupplierMasterDataDTO masterData = supplierMap.get(toElsAccount);
            // A purchaser account missing from the master data sends the row to the error list,
            // and no relation is built for it.
            if (null == masterData) {
                String msg = I18nUtil.translate("i18n_alert_nRWWWeyWWWWWWxMKWVnIWFW_2ee17913", "采购ELS账号：" + toElsAccount + " 不存在，请核对数据！", new String[]{toElsAccount});
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            materialRelation.setSupplierCode(masterData.getSupplierCode());
            materialRelation.setSupplierName(masterData.getSupplierName());

            // 物料信息补充
            String materialNumber = materialRelation.getMaterialNumber();
            PurchaseMaterialHead materialHead;
            if (materialMap.containsKey(toElsAccount + "_" + materialNumber)) {
                materialHead = materialMap.get(toElsAccount + "_" + materialNumber);
            } else {
                // The tenant is switched to the purchaser so the material head query runs in the
                // purchaser's data. It stays switched until it is reset after the loop.
                TenantContext.setTenant(toElsAccount);
                List<PurchaseMaterialHead> materialList = purchaseMaterialHeadService.list(new QueryWrapper<PurchaseMaterialHead>()
                        .eq("material_number", materialNumber));
                if (materialList.isEmpty()) {
                    String msg = I18nUtil.translate("i18n_alert_SLAoWWxMK_c3a38ed4", "物料编码${0}不存在", new String[]{materialNumber});
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
                // When several heads share the material number, the first one returned is used.
                materialHead = materialList.get(0);
                materialMap.put(toElsAccount + "_" + materialNumber, materialHead);
                materialNumberList.add(materialNumber);
            }

            materialRelation.setMaterialDesc(materialHead.getMaterialDesc());
            materialRelation.setMaterialName(materialHead.getMaterialName());
            materialRelation.setMaterialSpec(materialHead.getMaterialSpec());
            materialRelation.setMaterialId(materialHead.getId());

            list.add(materialRelation);
            // Groups the raw rows by purchaser account and material number joined with no
            // separator, e.g. "200001M01". A later error can then be stamped on every source row
            // of the same pair.
            String key = materialRelation.getToElsAccount() + materialRelation.getMaterialNumber();
            if (excelImportDTO.getOldDataMap().containsKey(key)) {
                excelImportDTO.getOldDataMap().get(key).add(data);
            } else {
                excelImportDTO.getOldDataMap().put(key, Lists.newArrayList(data));
            }
            // This key uses the "_" separator, matching the concatenated column expression in the
            // existing-relation query below.
            toElsMaterialNumber.add(materialRelation.getToElsAccount() + "_" + materialRelation.getMaterialNumber());
        }
        // When no row passed validation, only the error handling runs and nothing is saved.
        if (CollectionUtil.isEmpty(toElsMaterialNumber)) {
            errorHandle(true, excelImportDTO, elsAccount, totalCount);
            return dataList;
        }
        // Restores the caller's tenant before reading and writing sale relations.
        TenantContext.setTenant(elsAccount);
        // 查询已存在的销售方物料关系
        List<SaleMaterialRelation> materialRelationList = saleMaterialRelationService.list(new QueryWrapper<SaleMaterialRelation>()
                .in("to_els_account+'_'+material_number", toElsMaterialNumber));
        // Existing relations are keyed the same way as oldDataMap, without a separator. When
        // duplicates exist, the last one wins.
        Map<String, SaleMaterialRelation> relationMap = materialRelationList
                .stream()
                .collect(Collectors.toMap(k -> k.getToElsAccount() + k.getMaterialNumber(), Function.identity(), (v1, v2) -> v2));
        List<PurchaseMaterialRelation> insertList = new ArrayList<>();
        List<SaleMaterialRelation> insertSaleList = new ArrayList<>();
        List<PurchaseMaterialRelation> updateList = new ArrayList<>();
        List<SaleMaterialRelation> updateSaleList = new ArrayList<>();

        for (SaleMaterialRelation relation : list) {
            if (relationMap.containsKey(relation.getToElsAccount() + relation.getMaterialNumber())) {
                // 数据校验
                SaleMaterialRelation materialRelation = relationMap.get(relation.getToElsAccount() + relation.getMaterialNumber());
                // Reusing the stored id and relationId makes the batch update target the existing
                // sale row and its purchase partner.
                relation.setId(materialRelation.getId());
                relation.setRelationId(materialRelation.getRelationId());
                // 如果已有数据不是当前销售方创建的数据报错
                if (!elsAccount.equals(materialRelation.getCreateAccount())) {
                    String msg = I18nUtil.translate("i18n_alert_nRCWWWeyWWWWWWWWnRCSLAyWWWWWWjtHnRCIOcIWxqKmcIW_6e9f438d", "采购方ELS账号：" + materialRelation.getToElsAccount() + " , 采购方物料编号：" + materialRelation.getMaterialNumber() + " 的记录采购方已经创建，不可再次创建！", new String[]{materialRelation.getToElsAccount(), materialRelation.getMaterialNumber()});
                    List<Map<String, Object>> objectList = excelImportDTO.getOldDataMap().get(relation.getToElsAccount() + relation.getMaterialNumber());
                    objectList.forEach(d -> {
                        d.put(getErrorTitle(), msg);
                        excelImportDTO.getErrorDataList().add(d);
                    });
                    continue;
                }
                updateSaleList.add(relation);
                // The purchase-side copy swaps ids and accounts. If the sale relation has id A,
                // relationId B, account 100000 and partner 200001, the purchase relation gets id
                // B, relationId A, account 200001 and partner 100000.
                PurchaseMaterialRelation purcahseMaterialRelation = new PurchaseMaterialRelation();
                BeanUtils.copyProperties(relation, purcahseMaterialRelation);
                purcahseMaterialRelation.setId(relation.getRelationId());
                purcahseMaterialRelation.setRelationId(relation.getId());
                purcahseMaterialRelation.setElsAccount(relation.getToElsAccount());
                purcahseMaterialRelation.setToElsAccount(relation.getElsAccount());
                updateList.add(purcahseMaterialRelation);
            } else {
                insertSaleList.add(relation);
                PurchaseMaterialRelation purcahseMaterialRelation = new PurchaseMaterialRelation();
                BeanUtils.copyProperties(relation, purcahseMaterialRelation);
                purcahseMaterialRelation.setId(relation.getRelationId());
                purcahseMaterialRelation.setRelationId(relation.getId());
                purcahseMaterialRelation.setElsAccount(relation.getToElsAccount());
                purcahseMaterialRelation.setToElsAccount(relation.getElsAccount());
                insertList.add(purcahseMaterialRelation);
            }
        }
        // The purchase and sale insert lists grow together, so checking one covers both, and the
        // purchase rows are saved first.
        if (!insertList.isEmpty()) {
            purchaseMaterialRelationService.saveBatch(insertList);
            saleMaterialRelationService.saveBatch(insertSaleList);
        }
        if (!updateList.isEmpty()) {
            // Updates go out in batches of 2000 for both the purchase and sale lists.
            purchaseMaterialRelationService.updateBatchById(updateList, 2000);
            saleMaterialRelationService.updateBatchById(updateSaleList, 2000);
        }
        errorHandle(true, excelImportDTO, elsAccount, totalCount);
        // The input row list is returned as received.
        return dataList;
    }

}
