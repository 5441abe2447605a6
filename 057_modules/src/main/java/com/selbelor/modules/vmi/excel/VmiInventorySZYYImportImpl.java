/*
 * Imports spreadsheet rows as VMI inventory records for the current tenant, inserting new stock
 * lines and updating ones that already exist. importExcel converts each row and fills it from the
 * material master, which it looks up over RPC and caches per material number. It also gives each
 * row a match key built from material, factory, storage location, storage bin and batch. One query
 * then loads candidate stored rows, and distinguishData splits the import by that key into inserts
 * and updates by id. The writes go through importDataToDb on the Spring proxy held in self so they
 * share one transaction, and errorHandle reports results on both return paths.
 */
package com.selbelor.modules.vmi.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.vmi.entity.VmiInventory;
import com.selbelor.modules.vmi.rpc.service.VimInvokeMaterialRpcService;
import com.selbelor.modules.vmi.service.VmiInventoryService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class VmiInventorySZYYImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    private static final Logger log = LoggerFactory.getLogger(VmiInventorySZYYImportImpl.class);
    @Autowired
    private VmiInventoryService vmiInventoryService;
    @Resource
    private VimInvokeMaterialRpcService vimInvokeMaterialRpcService;
    @Lazy
    @Autowired
    private VmiInventorySZYYImportImpl self;

    /**
     * Returns the same dataList it was given, and rejected rows go into the DTO's error data list.
     * A logged-in user is expected, since user.getSubAccount() is called for every converted row.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A DTO total count of 0 means no count was given, so the size of dataList is used
        // instead; for example, 0 with 25 rows gives 25.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        String elsAccount = TenantContext.getTenant();
        LoginUser user = SysUtil.getLoginUser();
        // Only materials that were found are cached, so an unknown material number is looked up
        // again each time it reappears.
        Map<String, PurchaseMaterialHeadDTO> materialMap = new HashMap<>();
        List<VmiInventory> list = new ArrayList<>();
        log.info("vmiInventoryImportImpl:::导入-start");
        // These lists collect every non-blank value per key column, duplicates included, to build
        // the candidate query after the loop.
        List<String> materialNumberList = new ArrayList<>();
        List<String> factoryList = new ArrayList<>();
        List<String> storageLocationList = new ArrayList<>();
        List<String> storageBinList = new ArrayList<>();
        List<String> batchNumberList = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            // A row that transferEntity cannot convert comes back null and is skipped here without
            // adding a further error.
            VmiInventory vmiInventory = (VmiInventory) transferEntity(data, VmiInventory.class, excelImportDTO);
            if (null == vmiInventory) {
                continue;
            }
            vmiInventory.setElsAccount(elsAccount);
            vmiInventory.setDeleted(CommonConstant.DEL_FLAG_0);
            // Create and update stamps share one Date instance and the same user.
            vmiInventory.setCreateTime(new Date());
            vmiInventory.setCreateBy(user.getSubAccount());
            vmiInventory.setUpdateBy(vmiInventory.getCreateBy());
            vmiInventory.setUpdateTime(vmiInventory.getCreateTime());
            //校验物料是否存在
            String materialNumber = vmiInventory.getMaterialNumber();
            PurchaseMaterialHeadDTO materialHead = null;
            if (materialMap.containsKey(materialNumber)) {
                materialHead = materialMap.get(materialNumber);
            } else {
                //校验物料是否存在
                List<String> materialNumbers = new ArrayList<>();
                materialNumbers.add(materialNumber);
                // Looks up one material number per call. An empty result rejects the row: errorAdd
                // records the message, the row joins the error data list, and continue keeps it
                // out of both the import list and the query value lists.
                List<PurchaseMaterialHeadDTO> materialList = vimInvokeMaterialRpcService.list(materialNumbers);
                if (materialList.isEmpty()) {
                    String msg = I18nUtil.translate("i18n_alert_empty_material", "物料编号：${0}不存在，请核对数据！", new String[]{materialNumber});
                    errorAdd(excelImportDTO, msg, data);
                    excelImportDTO.getErrorDataList().add(data);
                    continue;
                }
                // If several materials come back, the first one is used.
                materialHead = materialList.get(0);
                materialMap.put(materialNumber, materialHead);
            }
            vmiInventory.setMaterialGroup(materialHead.getMaterialGroup());
            vmiInventory.setMaterialDesc(materialHead.getMaterialDesc());
            vmiInventory.setFbk10(materialHead.getFbk2());
            vmiInventory.setMaterialName(materialHead.getMaterialName());
            vmiInventory.setMaterialType(materialHead.getMaterialType());
            vmiInventory.setBrand(materialHead.getBrand());
            // The match key joins the fields in a fixed order with ";". A blank field is kept as
            // an empty slot. For example, material M1, factory F1, no location, bin B2 and no
            // batch give "M1;F1;;B2;". distinguishData rebuilds keys for stored rows the same
            // way, so both must change together.
            StringBuilder sbKey = new StringBuilder();
            // A blank material number adds nothing, so the key then starts with ";", but it still
            // has four separators, just like keys rebuilt from stored rows.
            if (StringUtils.isNotBlank(materialNumber)) {
                materialNumberList.add(materialNumber);
                sbKey.append(materialNumber);
            }
            if (StringUtils.isNotBlank(vmiInventory.getFactory())) {
                factoryList.add(vmiInventory.getFactory());
                sbKey.append(";").append(vmiInventory.getFactory());
            } else {
                sbKey.append(";");
            }
            if (StringUtils.isNotBlank(vmiInventory.getStorageLocation())) {
                storageLocationList.add(vmiInventory.getStorageLocation());
                sbKey.append(";").append(vmiInventory.getStorageLocation());
            } else {
                sbKey.append(";");
            }
            if (StringUtils.isNotBlank(vmiInventory.getStorageBin())) {
                storageBinList.add(vmiInventory.getStorageBin());
                sbKey.append(";").append(vmiInventory.getStorageBin());
            } else {
                sbKey.append(";");
            }
            if (StringUtils.isNotBlank(vmiInventory.getBatchNumber())) {
                batchNumberList.add(vmiInventory.getBatchNumber());
                sbKey.append(";").append(vmiInventory.getBatchNumber());
            } else {
                sbKey.append(";");
            }
            vmiInventory.setImportStrKey(sbKey.toString());
            list.add(vmiInventory);
        }

        //没有可导入的有效数据时直接处理错误信息并返回
        if (list.isEmpty()) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        // Each non-empty list adds an OR'ed IN clause, so a stored row is fetched when any one of
        // its five columns matches any imported value. For example, importing M1/F1 also loads a
        // stored M9/F1 row. This only widens the candidate set, and distinguishData keeps matches
        // on the full key.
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
        // distinguishData performs the database writes itself, so they are done before errorHandle
        // runs.
        distinguishData(list, oldList);
        log.info("vmiInventoryImportImpl:::导入-end");
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);

        return dataList;
    }


    /**
     * Compares each importStrKey with keys rebuilt from every stored candidate, so each imported
     * row lands in exactly one of the two lists below. The stored keys are rebuilt for every
     * imported row, so the work grows with imported rows times candidates.
     */
    public void distinguishData(List<VmiInventory> list, List<VmiInventory> oldList) {
        // Rows whose key matches no stored row; these become inserts.
        List<VmiInventory> notExistList = list.stream().filter(vo -> {
            return !(oldList.stream().map(my -> {
                StringBuilder sb = new StringBuilder();
                if (StringUtils.isNotBlank(my.getMaterialNumber())) {
                    sb.append(my.getMaterialNumber());
                }
                if (StringUtils.isNotBlank(my.getFactory())) {
                    sb.append(";").append(my.getFactory());
                } else {
                    sb.append(";");
                }
                if (StringUtils.isNotBlank(my.getStorageLocation())) {
                    sb.append(";").append(my.getStorageLocation());
                } else {
                    sb.append(";");
                }
                if (StringUtils.isNotBlank(my.getStorageBin())) {
                    sb.append(";").append(my.getStorageBin());
                } else {
                    sb.append(";");
                }
                if (StringUtils.isNotBlank(my.getBatchNumber())) {
                    sb.append(";").append(my.getBatchNumber());
                } else {
                    sb.append(";");
                }
                return sb.toString();
            }).collect(Collectors.toList()).contains(vo.getImportStrKey()));
        }).collect(Collectors.toList());

        // Rows whose key matches at least one stored row; these become updates.
        List<VmiInventory> existList = list.stream().filter(vo -> {
            return oldList.stream().map(my -> {
                StringBuilder sb = new StringBuilder();
                if (StringUtils.isNotBlank(my.getMaterialNumber())) {
                    sb.append(my.getMaterialNumber());
                }
                if (StringUtils.isNotBlank(my.getFactory())) {
                    sb.append(";").append(my.getFactory());
                } else {
                    sb.append(";");
                }
                if (StringUtils.isNotBlank(my.getStorageLocation())) {
                    sb.append(";").append(my.getStorageLocation());
                } else {
                    sb.append(";");
                }
                if (StringUtils.isNotBlank(my.getStorageBin())) {
                    sb.append(";").append(my.getStorageBin());
                } else {
                    sb.append(";");
                }
                if (StringUtils.isNotBlank(my.getBatchNumber())) {
                    sb.append(";").append(my.getBatchNumber());
                } else {
                    sb.append(";");
                }
                return sb.toString();
            }).collect(Collectors.toList()).contains(vo.getImportStrKey());
        }).collect(Collectors.toList());

        List<VmiInventory> editDataList = new ArrayList<>();
        for (VmiInventory vo : existList) {

            // Finds every stored row with the same key. For each match, the imported object takes
            // that row's id and is appended again, so with several matches it ends up carrying the
            // last match's id and appears several times in editDataList.
            List<VmiInventory> editList = oldList.stream().filter(o -> {
                StringBuilder sb = new StringBuilder();
                if (StringUtils.isNotBlank(o.getMaterialNumber())) {
                    sb.append(o.getMaterialNumber());
                }
                if (StringUtils.isNotBlank(o.getFactory())) {
                    sb.append(";").append(o.getFactory());
                } else {
                    sb.append(";");
                }
                if (StringUtils.isNotBlank(o.getStorageLocation())) {
                    sb.append(";").append(o.getStorageLocation());
                } else {
                    sb.append(";");
                }
                if (StringUtils.isNotBlank(o.getStorageBin())) {
                    sb.append(";").append(o.getStorageBin());
                } else {
                    sb.append(";");
                }
                if (StringUtils.isNotBlank(o.getBatchNumber())) {
                    sb.append(";").append(o.getBatchNumber());
                } else {
                    sb.append(";");
                }
                return vo.getImportStrKey().equals(sb.toString());
            }).collect(Collectors.toList());

            for (VmiInventory editVo : editList) {
                vo.setId(editVo.getId());
                editDataList.add(vo);
            }

        }
        // distinct() drops the repeated entries according to VmiInventory.equals.
        List<VmiInventory> updList = editDataList.stream().distinct().collect(Collectors.toList());
        // One insert per key; a later row replaces an earlier row with the same key.
        notExistList = new ArrayList<>(notExistList.stream().collect(Collectors.toMap(VmiInventory::getImportStrKey, v -> v, (a, b) -> b, LinkedHashMap::new)).values());
        log.info("vmiInventoryImportImpl:::notExistList-" + notExistList.size() + "；updList-" + updList.size());
        // Logs editDataList before distinct, so repeated entries show up here.
        log.info("vmiInventoryImportImpl:::data-" + editDataList.toString());
        // Called through the proxy so that importDataToDb's transaction applies; a direct call
        // would run without it.
        self.importDataToDb(notExistList, updList);
    }

    /**
     * Updates run before inserts, each in batches of 200. A RuntimeException from either step
     * rolls back both, provided the method is invoked through the proxy as distinguishData does.
     */
    @Transactional(rollbackFor = {RuntimeException.class})
    public void importDataToDb(List<VmiInventory> notExistList, List<VmiInventory> updList) {
        if (!updList.isEmpty() && updList.size() > 0) {
            vmiInventoryService.updateBatchById(updList, 200);
        }
        if (!notExistList.isEmpty() && notExistList.size() > 0) {
            vmiInventoryService.saveBatch(notExistList, 200);
        }
    }
}
