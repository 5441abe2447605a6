/*
 * Imports spreadsheet rows into the VMI inventory table, inserting rows whose five-part key is new
 * and updating stored rows that share it. importExcel converts each row, fetches its material once
 * per material number through the material RPC service, copies material fields onto it and builds
 * the key from material number, factory, storage location, bin and batch. It then loads candidate
 * stored rows and passes both lists to distinguishData. That method splits them into inserts and
 * updates and writes them through importDataToDb, called on the self proxy so its transaction
 * applies. Rows whose material is unknown are recorded on the import DTO's error list.
 */
package com.selbelor.modules.vmi.excel;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: VMI料库导入
 */
@Service
@Slf4j
public class VmiInventorySZYYImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    /**
     * Reads the stored rows that import rows are matched against, and performs the batch update
     * and insert.
     */
    @Autowired
    private VmiInventoryService vmiInventoryService;
    /**
     * Looks up material master data by material number; the first result supplies the material
     * fields of each imported row.
     */
    @Resource
    private VimInvokeMaterialRpcService vimInvokeMaterialRpcService;
    @Lazy
    @Autowired
    private VmiInventorySZYYImportImpl self;

    /**
     * Returns the incoming row maps unchanged; the outcome is reported through errorAdd, the DTO's
     * error list and errorHandle.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {

        final List<Map<String, Object>> dataList = excelImportDTO.getDataList();

        // A total count of 0 means none was supplied, so the number of rows received is used
        // instead, e.g. 0 with 50 rows gives 50.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        final String elsAccount = TenantContext.getTenant();
        final LoginUserDTO user = SysUtil.getLoginUser();

        Map<String, PurchaseMaterialHeadDTO> materialMap = new HashMap<>();
        List<VmiInventory> list = new ArrayList<>();
        log.info("vmiInventoryImportImpl:::导入-start");

        List<String> materialNumberList = new ArrayList<>();
        List<String> factoryList = new ArrayList<>();
        List<String> storageLocationList = new ArrayList<>();
        List<String> storageBinList = new ArrayList<>();
        List<String> batchNumberList = new ArrayList<>();

        for (final Map<String, Object> data : dataList) {
            // A null result means the row could not be converted; it is skipped and is neither
            // inserted nor updated.
            final VmiInventory vmiInventory = (VmiInventory) transferEntity(data, VmiInventory.class, excelImportDTO);
            if (null == vmiInventory) {
                continue;
            }
            vmiInventory.setElsAccount(elsAccount);
            vmiInventory.setDeleted(CommonConstant.DEL_FLAG_0);
            vmiInventory.setCreateTime(new Date());
            vmiInventory.setCreateBy(user.getSubAccount());
            // Update user and time start equal to the create values, so a new row looks never
            // edited.
            vmiInventory.setUpdateBy(vmiInventory.getCreateBy());
            vmiInventory.setUpdateTime(vmiInventory.getCreateTime());
            String materialNumber = vmiInventory.getMaterialNumber();
            PurchaseMaterialHeadDTO materialHead = null;
            // Material numbers found earlier are served from materialMap. A number that was not
            // found is never cached, so each later row with it triggers a new RPC call and its own
            // error entry.
            if (materialMap.containsKey(materialNumber)) {
                materialHead = materialMap.get(materialNumber);
            } else {
                List<String> materialNumbers = new ArrayList<>();
                materialNumbers.add(materialNumber);
                List<PurchaseMaterialHeadDTO> materialList = vimInvokeMaterialRpcService.list(materialNumbers);
                // The error is recorded and the row is left out of the list, so later steps only
                // see rows with known materials.
                if (materialList.isEmpty()) {
                    String msg = I18nUtil.translate("i18n_alert_empty_material", "物料编号：${0}不存在，请核对数据！", new String[]{materialNumber});
                    this.errorAdd(excelImportDTO, msg, data);
                    excelImportDTO.getErrorDataList().add(data);
                    continue;
                }
                materialHead = materialList.get(0);
                materialMap.put(materialNumber, materialHead);
            }
            // Material attributes come from the master data, not from the spreadsheet, and
            // overwrite whatever the row carried.
            vmiInventory.setMaterialGroup(materialHead.getMaterialGroup());
            vmiInventory.setMaterialDesc(materialHead.getMaterialDesc());
            vmiInventory.setFbk10(materialHead.getFbk2());
            vmiInventory.setMaterialName(materialHead.getMaterialName());
            vmiInventory.setMaterialType(materialHead.getMaterialType());
            vmiInventory.setBrand(materialHead.getBrand());

            // The key joins the fields with ";" in a fixed order, e.g. "M1;F1;L1;;" when bin and
            // batch are blank. A blank field keeps its separator, so each field keeps its position;
            // distinguishData must build stored-row keys in exactly the same way or no match is
            // found.
            StringBuilder sbKey = new StringBuilder();
            if (StrUtil.isNotBlank(materialNumber)) {
                materialNumberList.add(materialNumber);
                sbKey.append(materialNumber);
            }
            if (StrUtil.isNotBlank(vmiInventory.getFactory())) {
                factoryList.add(vmiInventory.getFactory());
                sbKey.append(";").append(vmiInventory.getFactory());
            } else {
                sbKey.append(";");
            }
            if (StrUtil.isNotBlank(vmiInventory.getStorageLocation())) {
                storageLocationList.add(vmiInventory.getStorageLocation());
                sbKey.append(";").append(vmiInventory.getStorageLocation());
            } else {
                sbKey.append(";");
            }
            if (StrUtil.isNotBlank(vmiInventory.getStorageBin())) {
                storageBinList.add(vmiInventory.getStorageBin());
                sbKey.append(";").append(vmiInventory.getStorageBin());
            } else {
                sbKey.append(";");
            }
            if (StrUtil.isNotBlank(vmiInventory.getBatchNumber())) {
                batchNumberList.add(vmiInventory.getBatchNumber());
                sbKey.append(";").append(vmiInventory.getBatchNumber());
            } else {
                sbKey.append(";");
            }
            // Stored on the entity so distinguishData can match it against keys rebuilt from
            // database rows.
            vmiInventory.setImportStrKey(sbKey.toString());
            list.add(vmiInventory);
        }

        // If no row survived conversion and lookup, error handling still runs and no query or
        // write happens.
        if (list.isEmpty()) {
            this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        // Each non-empty field list adds an OR'd IN clause, so the query returns every row that
        // matches any one field value, a superset of real matches; exact matching by full key
        // happens in distinguishData. If every field was blank, no clause is added.
        QueryWrapper<VmiInventory> queryWrapper = new QueryWrapper<>();
        if (!materialNumberList.isEmpty() && materialNumberList.size() > 0) {
            queryWrapper.or().in("material_number", materialNumberList);
        }
        if (!factoryList.isEmpty() && factoryList.size() > 0) {
            queryWrapper.or().in("factory", factoryList);
        }
        if (!storageLocationList.isEmpty() && storageLocationList.size() > 0) {
            queryWrapper.or().in("storage_location", storageLocationList);
        }
        if (!storageBinList.isEmpty() && storageBinList.size() > 0) {
            queryWrapper.or().in("storage_bin", storageBinList);
        }
        if (!batchNumberList.isEmpty() && batchNumberList.size() > 0) {
            queryWrapper.or().in("batch_number", batchNumberList);
        }

        List<VmiInventory> oldList = vmiInventoryService.list(queryWrapper);
        // Matching, splitting and writing all happen inside this call, before error handling runs.
        distinguishData(list, oldList);
        log.info("vmiInventoryImportImpl:::导入-end");
        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }


    /**
     * For each import row the key of every stored row is rebuilt and compared, so the cost grows
     * with import rows times stored rows.
     */
    public void distinguishData(List<VmiInventory> list, List<VmiInventory> oldList) {
        // Rows whose key equals no stored key become inserts.
        List<VmiInventory> notExistList = list.stream().filter(vo1 -> !oldList.stream().map(my -> {
            StringBuilder sb = new StringBuilder();
            if (StrUtil.isNotBlank(my.getMaterialNumber())) {
                sb.append(my.getMaterialNumber());
            }
            if (StrUtil.isNotBlank(my.getFactory())) {
                sb.append(";").append(my.getFactory());
            } else {
                sb.append(";");
            }
            if (StrUtil.isNotBlank(my.getStorageLocation())) {
                sb.append(";").append(my.getStorageLocation());
            } else {
                sb.append(";");
            }
            if (StrUtil.isNotBlank(my.getStorageBin())) {
                sb.append(";").append(my.getStorageBin());
            } else {
                sb.append(";");
            }
            if (StrUtil.isNotBlank(my.getBatchNumber())) {
                sb.append(";").append(my.getBatchNumber());
            } else {
                sb.append(";");
            }
            return sb.toString();
        }).collect(Collectors.toList()).contains(vo1.getImportStrKey())).collect(Collectors.toList());

        // Rows whose key equals at least one stored key become updates; together with notExistList
        // this covers every row of list exactly once.
        List<VmiInventory> existList = list.stream().filter(vo1 -> oldList.stream().map(my -> {
            StringBuilder sb = new StringBuilder();
            if (StrUtil.isNotBlank(my.getMaterialNumber())) {
                sb.append(my.getMaterialNumber());
            }
            if (StrUtil.isNotBlank(my.getFactory())) {
                sb.append(";").append(my.getFactory());
            } else {
                sb.append(";");
            }
            if (StrUtil.isNotBlank(my.getStorageLocation())) {
                sb.append(";").append(my.getStorageLocation());
            } else {
                sb.append(";");
            }
            if (StrUtil.isNotBlank(my.getStorageBin())) {
                sb.append(";").append(my.getStorageBin());
            } else {
                sb.append(";");
            }
            if (StrUtil.isNotBlank(my.getBatchNumber())) {
                sb.append(";").append(my.getBatchNumber());
            } else {
                sb.append(";");
            }
            return sb.toString();
        }).collect(Collectors.toList()).contains(vo1.getImportStrKey())).collect(Collectors.toList());

        List<VmiInventory> editDataList = new ArrayList<>();
        for (VmiInventory vo : existList) {
            // Finds the stored rows with the same key as this import row; their ids tell which
            // records to update.
            List<VmiInventory> editList = oldList.stream().filter(o -> {
                StringBuilder sb = new StringBuilder();
                if (StrUtil.isNotBlank(o.getMaterialNumber())) {
                    sb.append(o.getMaterialNumber());
                }
                if (StrUtil.isNotBlank(o.getFactory())) {
                    sb.append(";").append(o.getFactory());
                } else {
                    sb.append(";");
                }
                if (StrUtil.isNotBlank(o.getStorageLocation())) {
                    sb.append(";").append(o.getStorageLocation());
                } else {
                    sb.append(";");
                }
                if (StrUtil.isNotBlank(o.getStorageBin())) {
                    sb.append(";").append(o.getStorageBin());
                } else {
                    sb.append(";");
                }
                if (StrUtil.isNotBlank(o.getBatchNumber())) {
                    sb.append(";").append(o.getBatchNumber());
                } else {
                    sb.append(";");
                }
                return vo.getImportStrKey().equals(sb.toString());
            }).collect(Collectors.toList());
            // If several stored rows share the key, the id is overwritten each time, so the last
            // one wins, and the same row object is added once per match.
            for (VmiInventory editVo : editList) {
                vo.setId(editVo.getId());
                editDataList.add(vo);
            }
        }

        // Removes the repeated additions of one row object; this relies on VmiInventory's equals.
        List<VmiInventory> updList = editDataList.stream().distinct().collect(Collectors.toList());
        // One insert per key; a later row replaces an earlier row with the same key.
        notExistList = new ArrayList<>(notExistList.stream().collect(Collectors.toMap(VmiInventory::getImportStrKey, v -> v, (a, b) -> b, LinkedHashMap::new)).values());
        log.info("vmiInventoryImportImpl:::notExistList-" + notExistList.size() + "；updList-" + updList.size());
        log.info("vmiInventoryImportImpl:::data-" + editDataList.toString());
        // Goes through the proxy so the update and insert share one transaction.
        self.importDataToDb(notExistList, updList);
    }


    /**
     * A RuntimeException in either batch rolls back both, so an import is never left half written.
     */
    @Transactional(rollbackFor = RuntimeException.class)
    public void importDataToDb(List<VmiInventory> notExistList, List<VmiInventory> updList) {
        if (!updList.isEmpty() && updList.size() > 0) {
            // Updates run before inserts, 200 rows per batch; the id copied in distinguishData
            // selects the record.
            vmiInventoryService.updateBatchById(updList, 200);
        }
        if (!notExistList.isEmpty() && notExistList.size() > 0) {
            vmiInventoryService.saveBatch(notExistList, 200);
        }
    }

}
