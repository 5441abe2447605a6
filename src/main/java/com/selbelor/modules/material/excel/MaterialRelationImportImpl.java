/*
 * Imports spreadsheet rows as purchase-side material relations between the current tenant and a
 * supplier account, and mirrors each one as a sale-side relation with the two accounts swapped.
 * importExcel first gathers supplier account keys and material numbers from every row and fetches
 * supplier master data and material heads in two batch calls. It then fills each row from those
 * results, or records an error for that row and skips it. Rows that pass are matched against
 * stored relations by supplier account plus material number: a match is updated under its stored
 * ids unless a different account created it, and anything else is inserted. Rejected rows collect
 * in the DTO's error list, and errorHandle reports them at the end.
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
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;
import com.selbelor.modules.material.entity.SaleMaterialRelation;
import com.selbelor.modules.material.rpc.service.MaterialInvokeSupplierRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialRelationService;
import com.selbelor.modules.material.service.SaleMaterialRelationService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@RpcService("materialRelationImportRpcServiceImpl")
public class MaterialRelationImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Resource
    private MaterialInvokeSupplierRpcService materialInvokeSupplierRpcService;

    @Autowired
    private PurchaseMaterialRelationService purchaseMaterialRelationService;

    @Autowired
    private SaleMaterialRelationService saleMaterialRelationService;

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the row count, so a DTO with totalCount 0 and 12
        // rows reports 12.
        int totalCount = (0 == excelImportDTO.getTotalCount()) ? dataList.size() : excelImportDTO.getTotalCount();

        // The tenant account is read once and used both as the owning account and as the creating
        // account of every new relation.
        String elsAccount = TenantContext.getTenant();
        List<PurchaseMaterialRelation> list = new ArrayList<>();
        Date now = new Date();
        List<String> elsToElsAccountList = Lists.newArrayList();
        List<String> materialNumberDataList = Lists.newArrayList();
        for (Map<String, Object> data : dataList){
            // Each key joins tenant and supplier with an underscore, so tenant "A" and supplier
            // "B" give "A_B"; a row without toElsAccount still adds "A_null".
            elsToElsAccountList.add(elsAccount+"_"+(String)data.get("toElsAccount"));
            materialNumberDataList.add((String)data.get("materialNumber"));
        }

//        关系创建
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = materialInvokeSupplierRpcService.listByElsAndToElsAccount(elsToElsAccountList);
        // The map is keyed by the supplier account alone, and duplicate accounts keep the first
        // result, so the lookup below uses the row's raw toElsAccount.
        Map<String, SupplierMasterDataDTO> supplierMap = supplierMasterDataDTOList.stream().collect(
                Collectors.toMap(SupplierMasterDataDTO::getToElsAccount,Function.identity(),(v1,v2) -> v1));
        List<PurchaseMaterialHead> materialHeadList = purchaseMaterialHeadService.getMaterialHeadByNumbers(materialNumberDataList);
        Map<String, PurchaseMaterialHead> materialMap = materialHeadList.stream().collect(
                Collectors.toMap(PurchaseMaterialHead::getMaterialNumber,Function.identity(),(v1,v2) -> v1));

        List<String> toElsMaterialNumber = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // Serializing the row map and parsing it back copies every column whose key matches a
            // field name of PurchaseMaterialRelation.
            PurchaseMaterialRelation materialRelation = JSON.parseObject(JSON.toJSONString(data), PurchaseMaterialRelation.class);
            // Both ids are fresh here and are replaced by the stored ids later if the relation
            // already exists; relationId becomes the id of the mirrored sale record.
            materialRelation.setId(IdWorker.getIdStr());
            materialRelation.setRelationId(IdWorker.getIdStr());
            materialRelation.setElsAccount(elsAccount);
            materialRelation.setCreateAccount(elsAccount);
            materialRelation.setDeleted(CommonConstant.DEL_FLAG_0);
            // An empty or blank blocked flag defaults to "0".
            if (StrUtil.isBlank(materialRelation.getBlocked())){
                materialRelation.setBlocked("0");
            }
            materialRelation.setPurchaseName(SysUtil.getLoginUser().getCompanyName());
            String toElsAccount = materialRelation.getToElsAccount();
            SupplierMasterDataDTO masterData = supplierMap.get(toElsAccount);
            // An unknown supplier account records a translated error for this row and skips it, so
            // it never reaches the insert or update lists.
            if (null == masterData){
                String msg = I18nUtil.translate("i18n_alert_RdXWWWeyWWWWWWxMKWVnIWFW_77bcc1ac", "供应商ELS账号：" + toElsAccount + " 不存在，请核对数据！",toElsAccount);
                errorAdd(excelImportDTO, msg, data);
                continue;
            }else {
            materialRelation.setSupplierCode(masterData.getSupplierCode());
            materialRelation.setSupplierName(masterData.getSupplierName());
        }
            String materialNumber = materialRelation.getMaterialNumber();
            PurchaseMaterialHead materialHead = materialMap.get(materialNumber);
            // Same rule for the material: a number with no material head marks the row as an error
            // and skips it.
            if (null == materialHead){
                String msg = I18nUtil.translate("i18n_alert_nRCSLAyWWWWWWxMKWVnIWFW_bd843f20", "采购方物料编号：" + materialNumber + " 不存在，请核对数据！",materialNumber);
                errorAdd(excelImportDTO, msg, data);
                continue;
            }else {
            materialRelation.setMaterialDesc(materialHead.getMaterialDesc());
            materialRelation.setMaterialName(materialHead.getMaterialName());
            materialRelation.setMaterialSpec(materialHead.getMaterialSpec());
            materialRelation.setMaterialId(materialHead.getId());
        }
            list.add(materialRelation);

            // Source rows are grouped under supplier account plus material number with no
            // separator, so a later rejection of that relation can mark every spreadsheet row that
            // produced it.
            String key = materialRelation.getToElsAccount() + materialRelation.getMaterialNumber();
            if (excelImportDTO.getOldDataMap().containsKey(key)) {
                excelImportDTO.getOldDataMap().get(key).add(data);
            } else {
                excelImportDTO.getOldDataMap().put(key, Lists.newArrayList(data));
            }

            // The underscore-joined form matches the column expression used in the lookup query
            // below.
            toElsMaterialNumber.add(materialRelation.getToElsAccount() + "_" + materialRelation.getMaterialNumber());
        }

        // When every row was rejected, nothing is queried or saved and only the errors are
        // reported.
        if (CollectionUtil.isEmpty(toElsMaterialNumber)) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }

        // Existing relations are found by applying the in condition to the expression
        // to_els_account+'_'+material_number, which matches the keys built above.
        List<PurchaseMaterialRelation> materialRelationList = purchaseMaterialRelationService.
                list(new QueryWrapper<PurchaseMaterialRelation>().in("to_els_account+'_'+material_number", toElsMaterialNumber)
                );
        // This map uses the same unseparated key as the row grouping, and on duplicates it keeps
        // the later record, unlike the first-wins maps above.
        Map<String, PurchaseMaterialRelation> relationMap = materialRelationList.stream().collect(Collectors.toMap(k -> k.getToElsAccount() + k.getMaterialNumber(), Function.identity(), (v1, v2) -> v2));


        List<PurchaseMaterialRelation> insertList = new ArrayList<>();
        List<SaleMaterialRelation> insertSaleList = new ArrayList<>();
        List<PurchaseMaterialRelation> updateList = new ArrayList<>();
        List<SaleMaterialRelation> updateSaleList = new ArrayList<>();
        for (PurchaseMaterialRelation relation : list) {
            if (relationMap.containsKey(relation.getToElsAccount() + relation.getMaterialNumber())) {
                PurchaseMaterialRelation materialRelation = relationMap.get(relation.getToElsAccount() + relation.getMaterialNumber());
                // Taking over the stored id and relationId makes the batch update overwrite the
                // existing purchase record and its mirrored sale record.
                relation.setId(materialRelation.getId());
                relation.setRelationId(materialRelation.getRelationId());
                // A relation created by another account is not overwritten; every source row
                // grouped under its key gets the error text in the error column and is added to
                // the error list.
                if (!elsAccount.equals(materialRelation.getCreateAccount())) {
                    String msg = I18nUtil.translate("i18n_alert_RdXWWWWWWWWSLAyWWWWWWjtHRdXIOcIWxqKmcIW_d533eb7", "供应商：" + materialRelation.getToElsAccount() + " , 物料编号：" + materialRelation.getMaterialNumber() + " 的记录供应商已经创建，不可再次创建！",materialRelation.getToElsAccount(),materialRelation.getMaterialNumber());
                    List<Map<String, Object>> objectList = excelImportDTO.getOldDataMap().get(relation.getToElsAccount() + relation.getMaterialNumber());
                    objectList.forEach(d -> {
                        d.put(getErrorTitle(), msg);
                        excelImportDTO.getErrorDataList().add(d);
                    });
                    continue;
                }
                updateList.add(relation);

                // The sale record copies all matching properties, then swaps ids and accounts: its
                // id is the purchase relationId, its relationId is the purchase id, and its owner
                // is the supplier.
                SaleMaterialRelation saleMaterialRelation = new SaleMaterialRelation();
                BeanUtils.copyProperties(relation, saleMaterialRelation);
                saleMaterialRelation.setId(relation.getRelationId());
                saleMaterialRelation.setRelationId(relation.getId());
                saleMaterialRelation.setElsAccount(relation.getToElsAccount());
                saleMaterialRelation.setToElsAccount(relation.getElsAccount());
                updateSaleList.add(saleMaterialRelation);
            } else {
                insertList.add(relation);
                SaleMaterialRelation saleMaterialRelation = new SaleMaterialRelation();
                BeanUtils.copyProperties(relation, saleMaterialRelation);
                saleMaterialRelation.setId(relation.getRelationId());
                saleMaterialRelation.setRelationId(relation.getId());
                saleMaterialRelation.setElsAccount(relation.getToElsAccount());
                saleMaterialRelation.setToElsAccount(relation.getElsAccount());
                insertSaleList.add(saleMaterialRelation);
            }
        }
        // Purchase records are saved before their sale mirrors, and the two lists are built in
        // step, one sale entry per purchase entry.
        if (!insertList.isEmpty()) {
            purchaseMaterialRelationService.saveBatch(insertList);
            saleMaterialRelationService.saveBatch(insertSaleList);
        }
        if (!updateList.isEmpty()) {
            // Updates run by id in batches of 2000 on both sides.
            purchaseMaterialRelationService.updateBatchById(updateList, 2000);
            saleMaterialRelationService.updateBatchById(updateSaleList, 2000);
        }
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
}
