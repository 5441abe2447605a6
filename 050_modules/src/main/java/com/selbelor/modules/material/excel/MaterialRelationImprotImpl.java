/*
 * Imports rows that link suppliers to materials for the purchasing tenant, and keeps a sale-side
 * copy of each link. importExcel turns each row into a PurchaseMaterialRelation and fills its
 * audit and tenant fields. It then completes the row from supplier master data and the material
 * head, caching both lookups per key. Next it loads the stored links for every account and
 * material number it has seen, sorts the rows into inserts and updates, and builds a mirrored
 * SaleMaterialRelation for each with ids and accounts swapped. Every check runs before the first
 * save, so a failing row stops the import with nothing written by this method.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;
import com.selbelor.modules.material.entity.SaleMaterialRelation;
import com.selbelor.modules.material.rpc.service.MaterialInvokeSupplierRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialRelationService;
import com.selbelor.modules.material.service.SaleMaterialRelationService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MaterialRelationImprotImpl implements ExcelImportRpcService {

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService ;

    /**
     * Source of supplier master data for an account pair; it is called once for each distinct
     * supplier account in the file.
     */
    @Resource
    private MaterialInvokeSupplierRpcService materialInvokeSupplierRpcService ;
    @Autowired
    private PurchaseMaterialRelationService purchaseMaterialRelationService ;
    @Autowired
    private SaleMaterialRelationService saleMaterialRelationService ;

    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        // The tenant account is read once and reused as owner and creator of every row, as the
        // first argument of the supplier lookup, and in the creator check against stored links.
        String elsAccount = TenantContext.getTenant();
        // Both caches are keyed by the row value they look up, so each distinct supplier account
        // or material number costs one remote or database call per import.
        Map<String, SupplierMasterDataDTO> supplierMap = new HashMap<>();
        Map<String, PurchaseMaterialHead> materialMap = new HashMap<>();
        List<PurchaseMaterialRelation> list = new ArrayList<>();
        // These lists get an entry only on a cache miss, so they hold distinct values; they later
        // feed the IN filters of the stored-link query.
        List<String> toElsAccountList = new ArrayList<>() ;
        List<String> materialNumberList = new ArrayList<>() ;
        // One timestamp is shared so that every row of one import gets the same create and update
        // time.
        Date currentTime = new Date() ;
        for(Map<String, Object> data : dataList){
            // The JSON round trip copies the row's keys onto entity properties of the same name.
            // The two fresh ids become this row's id and the id of its sale mirror.
            PurchaseMaterialRelation materialRelation = JSON.parseObject(JSON.toJSONString(data),
                    PurchaseMaterialRelation.class);
            materialRelation.setId(IdWorker.getIdStr());
            materialRelation.setRelationId(IdWorker.getIdStr());
            materialRelation.setElsAccount(elsAccount);
            materialRelation.setCreateAccount(elsAccount);
            materialRelation.setDeleted(CommonConstant.DEL_FLAG_0);
            materialRelation.setCreateTime(currentTime);
            // A null, empty or whitespace-only value counts as blank and becomes "0".
            if(StrUtil.isBlank(materialRelation.getBlocked())){
                materialRelation.setBlocked("0");
            }
            materialRelation.setCreateBy(SysUtil.getUserRealName());
            materialRelation.setUpdateTime(currentTime);
            materialRelation.setUpdateBy(materialRelation.getCreateBy());
            materialRelation.setPurchaseName(SysUtil.getLoginUser().getEnterpriseName());
            String toElsAccount = materialRelation.getToElsAccount();
            SupplierMasterDataDTO masterData ;
            if(supplierMap.containsKey(toElsAccount)){
                masterData = supplierMap.get(toElsAccount);
            }else {
                // 查询供应商的信息
                masterData = materialInvokeSupplierRpcService.getByAccount(elsAccount ,toElsAccount) ;
                // An unknown supplier account aborts the whole import, and the message carries the
                // account.
                if(masterData == null){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXWWWeyWWWWWWxMKWVnIWFW_77bcc1ac","供应商ELS账号：" + toElsAccount + " 不存在，请核对数据！",toElsAccount));
                }
                supplierMap.put(toElsAccount,masterData);
                toElsAccountList.add(toElsAccount);
            }
            materialRelation.setSupplierCode(masterData.getSupplierCode());
            materialRelation.setSupplierName(masterData.getSupplierName());
            String materialNumber = materialRelation.getMaterialNumber();
            PurchaseMaterialHead materialHead ;
            if(materialMap.containsKey(materialNumber)){
                materialHead = materialMap.get(materialNumber);
            }else{
                // The lookup filters on material_number alone; when several heads match, the first
                // one returned is used.
                List<PurchaseMaterialHead> materialList = purchaseMaterialHeadService.list(new QueryWrapper<PurchaseMaterialHead>().eq("material_number", materialNumber));
                if(materialList.isEmpty()){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRCSLAyWWWWWWxMKWVnIWFW_bd843f20","采购方物料编号：" + materialNumber + " 不存在，请核对数据！",materialNumber));
                }
                materialHead = materialList.get(0);
                materialMap.put(materialNumber,materialHead);
                materialNumberList.add(materialNumber);
            }
            materialRelation.setMaterialDesc(materialHead.getMaterialDesc());
            materialRelation.setMaterialSpec(materialHead.getMaterialSpec());
            list.add(materialRelation);
        }
        // 判断数据是否存在，判断创建人是否一致
        List<PurchaseMaterialRelation> materialRelationList = purchaseMaterialRelationService.list(new QueryWrapper<PurchaseMaterialRelation>().in("to_els_account", toElsAccountList)
                .in("material_number",materialNumberList));
        // The query filters each column on its own, so it can return pairs that are not in the
        // file. Only pairs whose joined key matches a row are used; for example, account "S01"
        // with material "M100" gives the key "S01M100".
        Map<String,PurchaseMaterialRelation> relationMap = new HashMap<>();
        for(PurchaseMaterialRelation relation : materialRelationList){
            relationMap.put((relation.getToElsAccount()+relation.getMaterialNumber()),relation);
        }
        // 保存数据
        List<PurchaseMaterialRelation> insertList = new ArrayList<>();
        List<SaleMaterialRelation> insertSaleList = new ArrayList<>();
        List<PurchaseMaterialRelation> updateList = new ArrayList<>();
        List<SaleMaterialRelation> updateSaleList = new ArrayList<>();
        for(PurchaseMaterialRelation relation : list){
            if(relationMap.containsKey(relation.getToElsAccount()+relation.getMaterialNumber())){
                // 存在数据
                PurchaseMaterialRelation materialRelation = relationMap.get(relation.getToElsAccount()+relation.getMaterialNumber());
                // Taking over the stored id and relationId makes the later update hit the existing
                // purchase row and, through the swapped ids below, its sale mirror.
                relation.setId(materialRelation.getId());
                relation.setRelationId(materialRelation.getRelationId());
                // 判断创建人是否相同
                if(!elsAccount.equals(materialRelation.getCreateAccount())){
                    // If another account created the stored link, the whole import is rejected
                    // before anything is written.
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXWWWWWWWWSLAyWWWWWWjtHRdXIOcIWxqKmcIW_d533eb7","供应商：" +
                            materialRelation.getToElsAccount() + " , 物料编号：" + materialRelation.getMaterialNumber()
                            + " 的记录供应商已经创建，不可再次创建！",materialRelation.getToElsAccount(),materialRelation.getMaterialNumber()));
                }
                updateList.add(relation);

                SaleMaterialRelation saleMaterialRelation = new SaleMaterialRelation();
                BeanUtils.copyProperties(relation,saleMaterialRelation);
                // The mirror copies same-named properties and then swaps sides. A purchase row
                // with id P, relationId S and accounts T to V becomes a sale row with id S,
                // relationId P and accounts V to T, so each row's relationId points at its
                // partner.
                saleMaterialRelation.setId(relation.getRelationId());
                saleMaterialRelation.setRelationId(relation.getId());
                saleMaterialRelation.setElsAccount(relation.getToElsAccount());
                saleMaterialRelation.setToElsAccount(relation.getElsAccount());
                updateSaleList.add(saleMaterialRelation);
            }else{
                // 不存在数据,进行插入操作
                insertList.add(relation);
                // For a pair not yet stored, both rows keep their fresh ids. Two file rows with
                // the same pair each become a separate insert, because relationMap holds stored
                // rows only.
                SaleMaterialRelation saleMaterialRelation = new SaleMaterialRelation();
                BeanUtils.copyProperties(relation,saleMaterialRelation);
                saleMaterialRelation.setId(relation.getRelationId());
                saleMaterialRelation.setRelationId(relation.getId());
                saleMaterialRelation.setElsAccount(relation.getToElsAccount());
                saleMaterialRelation.setToElsAccount(relation.getElsAccount());
                insertSaleList.add(saleMaterialRelation);
            }
        }
        // 进行插入操作
        if(!insertList.isEmpty()){
            // Purchase and sale lists always grow together, so checking one list for emptiness
            // covers both; writes go in batches of 200.
            purchaseMaterialRelationService.saveBatch(insertList,200);
            saleMaterialRelationService.saveBatch(insertSaleList,200);
        }
        if(!updateList.isEmpty()){
            // Updates match rows by id, and these ids are the stored ones copied in the loop.
            purchaseMaterialRelationService.updateBatchById(updateList,200);
            saleMaterialRelationService.updateBatchById(updateSaleList,200);
        }
    }
}
