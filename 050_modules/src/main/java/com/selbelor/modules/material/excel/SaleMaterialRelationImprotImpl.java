/*
 * Imports rows that link purchasers to materials for the selling tenant, and writes each link to
 * both the sale and the purchase relation tables. importExcel builds a SaleMaterialRelation for
 * each row and fills its audit fields and its supplier data from the master-data service.
 * Description and spec come from the purchaser's material head, which it reads after switching
 * TenantContext to the purchaser account. After the loop it switches back to the current tenant,
 * matches rows against stored sale links, and pairs each one with a PurchaseMaterialRelation whose
 * ids and accounts are swapped. Every check runs before the first save, so a failing row aborts
 * the import with nothing written by this method.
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
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialRelationService;
import com.selbelor.modules.material.service.SaleMaterialRelationService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 销售方物料信息引用
 */
@Service
public class SaleMaterialRelationImprotImpl  implements ExcelImportRpcService {
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService ;
    /**
     * Supplies master data for an account pair; it is called once for each distinct purchaser
     * account in the file.
     */
    @Autowired
    private SupplierMasterDataRpcService supplierMasterDataRpcService ;
    @Autowired
    private PurchaseMaterialRelationService purchaseMaterialRelationService ;
    @Autowired
    private SaleMaterialRelationService saleMaterialRelationService ;
    @Override
    public void importExcel(List<Map<String, Object>> dataList) {
        // The selling account is kept here because TenantContext is overwritten during material
        // lookups and is set back from this value after the row loop.
        String elsAccount = TenantContext.getTenant();
        // key为采购方编码
        Map<String, SupplierMasterDataDTO> supplierMap = new HashMap<>();
        // key为采购方物料编码
        Map<String, PurchaseMaterialHead> materialMap = new HashMap<>();
        List<SaleMaterialRelation> list = new ArrayList<>();
        // These lists get an entry only on a cache miss, so they hold distinct values for the IN
        // filters of the stored-link query.
        List<String> toElsAccountList = new ArrayList<>() ;
        List<String> materialNumberList = new ArrayList<>() ;
        Date currentTime = new Date() ;
        for(Map<String, Object> data : dataList){
            // The JSON round trip copies the row's keys onto properties of the same name. The two
            // fresh ids become this row's id and the id of its purchase-side partner.
            SaleMaterialRelation materialRelation = JSON.parseObject(JSON.toJSONString(data),
                    SaleMaterialRelation.class);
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
            String toElsAccount = materialRelation.getToElsAccount();
            SupplierMasterDataDTO masterData ;
            if(supplierMap.containsKey(toElsAccount)){
                masterData = supplierMap.get(toElsAccount);
            }else {
                // 查询供应商的信息,根据采购方的toElsAccount，获取供应商的elsAccount
                masterData = supplierMasterDataRpcService.getByAccount(toElsAccount,elsAccount) ;
                if(masterData == null){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRCWWWeyWWWWWWxMKWVnIWFW_39c1d946","采购方ELS账号：" + toElsAccount + " 不存在，请核对数据！" ,toElsAccount));
                }
                supplierMap.put(toElsAccount,masterData);
                toElsAccountList.add(toElsAccount);
            }
            materialRelation.setSupplierCode(masterData.getSupplierCode());
            materialRelation.setSupplierName(masterData.getSupplierName());
            String materialNumber = materialRelation.getMaterialNumber();
            PurchaseMaterialHead materialHead ;
            // This cache uses the material number alone as its key, so once a number is found,
            // later rows reuse that head even when they name a different purchaser account.
            if(materialMap.containsKey(materialNumber)){
                materialHead = materialMap.get(materialNumber);
            }else{
                // 切换租户，获取采购方所在租户的采购物料
                TenantContext.setTenant(toElsAccount);
                // The query runs under the purchaser tenant set just above, and the context stays
                // switched for following rows until the reset after the loop. Rows that hit the
                // cache do not switch it.
                List<PurchaseMaterialHead> materialList = purchaseMaterialHeadService.list(new QueryWrapper<PurchaseMaterialHead>().eq("material_number", materialNumber));
                if(materialList.isEmpty()){
                    throw new ELSBootException(I18nUtil.translate("", "采购方物料编号：" + materialNumber + " 不存在，请核对数据！"));
                }
                // When several heads share the number, the first one returned is used.
                materialHead = materialList.get(0);
                // key为采购方物料编码
                materialMap.put(materialNumber,materialHead);
                materialNumberList.add(materialNumber);
            }
            materialRelation.setMaterialDesc(materialHead.getMaterialDesc());
            materialRelation.setMaterialSpec(materialHead.getMaterialSpec());
            list.add(materialRelation);
        }
        // Setting the selling tenant again before the stored-link query and the saves makes them
        // run under the current account, not the last purchaser switched to.
        TenantContext.setTenant(elsAccount);
        // 判断数据是否存在，判断创建人是否一致
        List<SaleMaterialRelation> materialRelationList = saleMaterialRelationService.list(new QueryWrapper<SaleMaterialRelation>().in("to_els_account", toElsAccountList)
                .in("material_number",materialNumberList));
        // The key joins account and material number; for example, account "P01" with material
        // "M100" gives "P01M100". Pairs returned only because of the separate IN filters never
        // match a row.
        Map<String,SaleMaterialRelation> relationMap = new HashMap<>();
        for(SaleMaterialRelation relation : materialRelationList){
            relationMap.put((relation.getToElsAccount()+relation.getMaterialNumber()),relation);
        }
        // 保存数据,需要同时保存到采购方关系表
        List<PurchaseMaterialRelation> insertList = new ArrayList<>();
        List<SaleMaterialRelation> insertSaleList = new ArrayList<>();
        List<PurchaseMaterialRelation> updateList = new ArrayList<>();
        List<SaleMaterialRelation> updateSaleList = new ArrayList<>();
        for(SaleMaterialRelation relation : list){
            if(relationMap.containsKey(relation.getToElsAccount()+relation.getMaterialNumber())){
                // 存在数据
                SaleMaterialRelation materialRelation = relationMap.get(relation.getToElsAccount()+relation.getMaterialNumber());
                // Taking over the stored id and relationId makes the update hit the existing sale
                // row and, through the swapped ids, its purchase partner.
                relation.setId(materialRelation.getId());
                relation.setRelationId(materialRelation.getRelationId());
                // 判断创建人是否相同
                if(!elsAccount.equals(materialRelation.getCreateAccount())){
                    // If another account created the stored link, the whole import is rejected
                    // before anything is written.
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRCWWWeyWWWWWWWWnRCSLAyWWWWWWjtHnRCIOcIWxqKmcIW_6e9f438d", "采购方ELS账号：" +
                            materialRelation.getToElsAccount() + " , 采购方物料编号：" + materialRelation.getMaterialNumber()
                            + " 的记录采购方已经创建，不可再次创建！" ,materialRelation.getToElsAccount(),materialRelation.getMaterialNumber()));
                }
                updateSaleList.add(relation);
                // 保存到采购方供应商关系表中
                PurchaseMaterialRelation purcahseMaterialRelation = new PurchaseMaterialRelation();
                BeanUtils.copyProperties(relation,purcahseMaterialRelation);
                // A sale row with id S, relationId P and accounts T to V becomes a purchase row
                // with id P, relationId S and accounts V to T, so each row's relationId points at
                // its partner.
                purcahseMaterialRelation.setId(relation.getRelationId());
                purcahseMaterialRelation.setRelationId(relation.getId());
                purcahseMaterialRelation.setElsAccount(relation.getToElsAccount());
                purcahseMaterialRelation.setToElsAccount(relation.getElsAccount());
                updateList.add(purcahseMaterialRelation);
            }else{
                // For a new pair, both rows keep their fresh ids. Duplicate pairs in one file each
                // become a separate insert, since relationMap holds stored rows only.
                insertSaleList.add(relation);
                PurchaseMaterialRelation purcahseMaterialRelation = new PurchaseMaterialRelation();
                BeanUtils.copyProperties(relation,purcahseMaterialRelation);
                purcahseMaterialRelation.setId(relation.getRelationId());
                purcahseMaterialRelation.setRelationId(relation.getId());
                purcahseMaterialRelation.setElsAccount(relation.getToElsAccount());
                purcahseMaterialRelation.setToElsAccount(relation.getElsAccount());
                insertList.add(purcahseMaterialRelation);
            }
        }
        // 进行插入操作
        if(!insertList.isEmpty()){
            // Purchase and sale lists always grow together, so one emptiness check covers both;
            // writes go in batches of 200.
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
