/*
 * Imports VMI inventory rows from spreadsheet data for the current tenant. Each row becomes an
 * entity stamped with tenant, user and time, is filled from material master data fetched by RPC,
 * and gets a material;factory;location;bin;batch key. Rows with an unknown material go to the
 * error list and are skipped. Stored inventory that shares any field value is loaded next, and
 * distinguishData matches keys to split the rows into updates, which take the stored id, and
 * inserts. It writes both in one transaction, then errorHandle stores the error rows.
 */
package com.selbelor.modules.vmi.excel;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.vmi.entity.VmiInventory;
import com.selbelor.modules.vmi.rpc.service.VimInvokeMaterialRpcService;
import com.selbelor.modules.vmi.service.VmiInventoryService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * @Description: 导入
 */
@Slf4j
@RpcService("vmiInventoryImportRpcImpl")
public class VmiInventoryImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private VmiInventoryService vmiInventoryService;
    @Resource
    private VimInvokeMaterialRpcService vimInvokeMaterialRpcService;
    /**
     * Used to build the TransactionTemplate in distinguishData, which is what makes the update and
     * insert batches commit or roll back together.
     */
    @Autowired
    private PlatformTransactionManager transactionManager;

    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A totalCount of 0 means the DTO gave none, so the row count is used; for example 0 with
        // 50 data rows gives 50.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        String elsAccount = TenantContext.getTenant();
        LoginUserDTO user = SysUtil.getLoginUser();
        // 缓存已查询的物料数据
        Map<String, PurchaseMaterialHeadDTO> materialMap = new HashMap<>();
        List<VmiInventory> list = new ArrayList<>();
        log.info("vmiInventoryImportImpl:::导入-start");
        // These lists gather each non-blank field value across all rows and feed the broad
        // database pre-filter below.
        List<String> materialNumberList = new ArrayList<>();
        List<String> factoryList = new ArrayList<>();
        List<String> storageLocationList = new ArrayList<>();
        List<String> storageBinList = new ArrayList<>();
        List<String> batchNumberList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            //  判断（物料+工厂+库存地点+库位+批次） 导入是否重复，或者库存数据是否存在，决定修改或增加
            VmiInventory vmiInventory = transferEntity(data, VmiInventory.class, excelImportDTO);
            // A null conversion drops the row from the import without adding an error at this
            // point.
            if (null == vmiInventory) {
                continue;
            }
            vmiInventory.setElsAccount(elsAccount);
            vmiInventory.setDeleted(CommonConstant.DEL_FLAG_0);
            // Create and update share one Date object and one user, so a new row's create and
            // update stamps are identical.
            vmiInventory.setCreateTime(new Date());
            vmiInventory.setCreateBy(user.getSubAccount());
            vmiInventory.setUpdateBy(vmiInventory.getCreateBy());
            vmiInventory.setUpdateTime(vmiInventory.getCreateTime());
            String materialNumber = vmiInventory.getMaterialNumber();
            PurchaseMaterialHeadDTO materialHead = null;
            // Only found materials are cached. For example, three rows for a known M1 make one RPC
            // call, but each row naming a missing material makes its own call and adds its own
            // error.
            if(materialMap.containsKey(materialNumber)){
                materialHead = materialMap.get(materialNumber);
            }else{
                //  查询物料是否存在
                List<String> materialNumbers = new ArrayList<>();
                materialNumbers.add(materialNumber);
                List<PurchaseMaterialHeadDTO> materialList = vimInvokeMaterialRpcService.list(materialNumbers);
                //  当前编码是否在物料管理内存在
                if(materialList.isEmpty()){
                    String msg = I18nUtil.translate("i18n_alert_empty_material", "物料编号：${0}不存在，请核对数据！", new String[]{materialNumber});
                    errorAdd(excelImportDTO, msg, data);
                    // The row is recorded both through errorAdd and in the DTO's error data list,
                    // then skipped, so it never reaches the database.
                    excelImportDTO.getErrorDataList().add(data);
                    continue;
                }
                // If the RPC returns several heads for the number, the first one supplies group,
                // description, name, type and brand.
                materialHead = materialList.get(0);
                materialMap.put(materialNumber, materialHead);
            }
            vmiInventory.setMaterialGroup(materialHead.getMaterialGroup());
            vmiInventory.setMaterialDesc(materialHead.getMaterialDesc());
            vmiInventory.setMaterialName(materialHead.getMaterialName());
            vmiInventory.setMaterialType(materialHead.getMaterialType());
            vmiInventory.setBrand(materialHead.getBrand());
            // The key joins material;factory;location;bin;batch and keeps the separator for a
            // blank field, e.g. "M1;F1;L1;;B1" when the bin is blank, so each field keeps its
            // position and different field combinations yield different keys.
            StringBuilder sbKey = new StringBuilder();
            if(StrUtil.isNotBlank(materialNumber)){
                materialNumberList.add(materialNumber);
                sbKey.append(materialNumber);
            }
            if(StrUtil.isNotBlank(vmiInventory.getFactory())){
                factoryList.add(vmiInventory.getFactory());
                sbKey.append(";").append(vmiInventory.getFactory());
            }else{
                sbKey.append(";");
            }
            if(StrUtil.isNotBlank(vmiInventory.getStorageLocation())){
                storageLocationList.add(vmiInventory.getStorageLocation());
                sbKey.append(";").append(vmiInventory.getStorageLocation());
            }else{
                sbKey.append(";");
            }
            if(StrUtil.isNotBlank(vmiInventory.getStorageBin())){
                storageBinList.add(vmiInventory.getStorageBin());
                sbKey.append(";").append(vmiInventory.getStorageBin());
            }else{
                sbKey.append(";");
            }
            if(StrUtil.isNotBlank(vmiInventory.getBatchNumber())){
                batchNumberList.add(vmiInventory.getBatchNumber());
                sbKey.append(";").append(vmiInventory.getBatchNumber());
            }else{
                sbKey.append(";");
            }
            // distinguishData rebuilds this exact format from stored rows and compares strings, so
            // changing the format in only one place would stop every match and turn every row into
            // an insert.
            vmiInventory.setImportStrKey(sbKey.toString());
            list.add(vmiInventory);
        }

        // With no valid rows, nothing is queried or written, but error rows are still stored and
        // the original data list is returned.
        if(list.isEmpty()){
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        // 查询库存数据，判断是否存在
        QueryWrapper<VmiInventory> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", elsAccount);
        // When every key field of every row is blank, the OR group is skipped and all of the
        // tenant's inventory is loaded.
        boolean hasKeyCondition = !materialNumberList.isEmpty() || !factoryList.isEmpty()
                || !storageLocationList.isEmpty() || !storageBinList.isEmpty() || !batchNumberList.isEmpty();
        // The IN clauses are ORed, so a stored row qualifies when it shares any single value, for
        // example only the factory. This is a coarse pre-filter, and exact matching is left to the
        // full keys in distinguishData.
        queryWrapper.and(hasKeyCondition, w -> {
            if(!materialNumberList.isEmpty()&&materialNumberList.size()>0){
                w.or().in("material_number",materialNumberList);
            }
            if(!factoryList.isEmpty()&&factoryList.size()>0){
                w.or().in("factory",factoryList);
            }
            if(!storageLocationList.isEmpty()&&storageLocationList.size()>0){
                w.or().in("storage_location",storageLocationList);
            }
            if(!storageBinList.isEmpty()&&storageBinList.size()>0){
                w.or().in("storage_bin",storageBinList);
            }
            if(!batchNumberList.isEmpty()&&batchNumberList.size()>0){
                w.or().in("batch_number",batchNumberList);
            }
        });
        List<VmiInventory> oldList = vmiInventoryService.list(queryWrapper);
        //  区分新增、修改
        distinguishData(list,oldList);

        log.info("vmiInventoryImportImpl:::导入-end");

        /*执行这句存入错误行数据*/
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

    /**
     * Splits imported rows by exact key against the stored rows. Unmatched rows become inserts,
     * with duplicate keys merged. Matched rows take a stored id and become updates. Both lists are
     * then written in one programmatic transaction.
     */
    public void distinguishData(List<VmiInventory> list, List<VmiInventory> oldList) {
        //  获取不存在的
        List<VmiInventory> notExistList = list.stream().filter(vo1 ->
                !oldList.stream().map(my -> {
                    StringBuilder sb = new StringBuilder();
                    if(StrUtil.isNotBlank(my.getMaterialNumber())){
                        sb.append(my.getMaterialNumber());
                    }
                    if(StrUtil.isNotBlank(my.getFactory())){
                        sb.append(";").append(my.getFactory());
                    }else{
                        sb.append(";");
                    }
                    if(StrUtil.isNotBlank(my.getStorageLocation())){
                        sb.append(";").append(my.getStorageLocation());
                    }else{
                        sb.append(";");
                    }
                    if(StrUtil.isNotBlank(my.getStorageBin())){
                        sb.append(";").append(my.getStorageBin());
                    }else{
                        sb.append(";");
                    }
                    if(StrUtil.isNotBlank(my.getBatchNumber())){
                        sb.append(";").append(my.getBatchNumber());
                    }else{
                        sb.append(";");
                    }
                    return sb.toString();
                }).collect(Collectors.toList()).contains(vo1.getImportStrKey()))
                .collect(Collectors.toList());
        //  获取已存在的
        List<VmiInventory> existList = list.stream().filter(vo1 ->
                oldList.stream().map(my -> {
                    StringBuilder sb = new StringBuilder();
                    if(StrUtil.isNotBlank(my.getMaterialNumber())){
                        sb.append(my.getMaterialNumber());
                    }
                    if(StrUtil.isNotBlank(my.getFactory())){
                        sb.append(";").append(my.getFactory());
                    }else{
                        sb.append(";");
                    }
                    if(StrUtil.isNotBlank(my.getStorageLocation())){
                        sb.append(";").append(my.getStorageLocation());
                    }else{
                        sb.append(";");
                    }
                    if(StrUtil.isNotBlank(my.getStorageBin())){
                        sb.append(";").append(my.getStorageBin());
                    }else{
                        sb.append(";");
                    }
                    if(StrUtil.isNotBlank(my.getBatchNumber())){
                        sb.append(";").append(my.getBatchNumber());
                    }else{
                        sb.append(";");
                    }
                    return sb.toString();
                }).collect(Collectors.toList()).contains(vo1.getImportStrKey()))
                .collect(Collectors.toList());
        List<VmiInventory> editDataList = new ArrayList<>();
        // If several stored rows share a key, the same imported object is added once for each of
        // them and ends with the id of the last one.
        for (VmiInventory vo : existList) {
            List<VmiInventory> editList = oldList.stream().filter(o -> {
                StringBuilder sb = new StringBuilder();
                if(StrUtil.isNotBlank(o.getMaterialNumber())){
                    sb.append(o.getMaterialNumber());
                }
                if(StrUtil.isNotBlank(o.getFactory())){
                    sb.append(";").append(o.getFactory());
                }else{
                    sb.append(";");
                }
                if(StrUtil.isNotBlank(o.getStorageLocation())){
                    sb.append(";").append(o.getStorageLocation());
                }else{
                    sb.append(";");
                }
                if(StrUtil.isNotBlank(o.getStorageBin())){
                    sb.append(";").append(o.getStorageBin());
                }else{
                    sb.append(";");
                }
                if(StrUtil.isNotBlank(o.getBatchNumber())){
                    sb.append(";").append(o.getBatchNumber());
                }else{
                    sb.append(";");
                }
                return vo.getImportStrKey().equals(sb.toString());
            }).collect(Collectors.toList());
            for (VmiInventory editVo : editList) {
                vo.setId(editVo.getId());
                editDataList.add(vo);
            }
        }
        //  过滤重复数据,需要根据物料+工厂+库存地点+库位+批次 区分新增/编辑
        List<VmiInventory> updList = editDataList.stream().distinct().collect(Collectors.toList());
        // One insert per key; a later row replaces an earlier row with the same key.
        List<VmiInventory> insList = new ArrayList<>(notExistList.stream().collect(Collectors.toMap(VmiInventory::getImportStrKey, v -> v, (a, b) -> b, LinkedHashMap::new)).values());

        // notExistList is counted before duplicate keys were merged, so this figure can exceed the
        // number of rows inserted.
        log.info("vmiInventoryImportImpl:::notExistList-"+notExistList.size()+"；updList-"+updList.size());
        log.info("vmiInventoryImportImpl:::data-"+editDataList.toString());
        // 保存入库 事务
        new TransactionTemplate(transactionManager).execute(status -> {
            importDataToDb(insList,updList);
            return null;
        });
    }

    /**
     * Updates run before inserts, and each batch is sent in chunks of 200; for example 450 rows go
     * as 200, 200 and 50.
     */
    @Transactional(rollbackFor = RuntimeException.class)
    public void importDataToDb(List<VmiInventory> notExistList, List<VmiInventory> updList) {
        if(!updList.isEmpty()&&updList.size()>0){
            vmiInventoryService.updateBatchById(updList, 200);
        }
        if(!notExistList.isEmpty()&&notExistList.size()>0){
            vmiInventoryService.saveBatch(notExistList, 200);
        }
    }
}
