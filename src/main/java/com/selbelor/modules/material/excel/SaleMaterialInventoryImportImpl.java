/*
 * Imports spreadsheet rows as SaleMaterialInventory records for the current tenant. importExcel
 * validates rows and looks up purchaser master data in one RPC batch. It reads the supplier's own
 * details from the login account and builds entities with status "0". When the request carries a
 * true overwriteInvalidData flag, existing "0" records for the imported purchase accounts are
 * deleted and "1" records set to "2" before the batch save. interactiveCheck reports which
 * purchase accounts already hold "0" or "1" records, placing its prompt under that same key. Row
 * errors go through errorAdd and are flushed by errorHandle.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.entity.SaleMaterialInventory;
import com.selbelor.modules.material.rpc.service.MaterialInvokeSupplierRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialInventoryService;
import com.selbelor.modules.material.service.SaleMaterialInventoryService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("saleMaterialInventoryImportImpl")
public class SaleMaterialInventoryImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private SaleMaterialInventoryService saleMaterialInventoryService;
    @Autowired
    private PurchaseMaterialInventoryService purchaseMaterialInventoryService;

    @Resource
    private MaterialInvokeSupplierRpcService materialInvokeSupplierRpcService;

    /**
     * Key shared by both methods: interactiveCheck puts its prompt under it in the error message
     * map, and importExcel reads the same key from the other request parameters as a Boolean.
     */
    private static final String OVERWRITE_INVALID_DATA = "overwriteInvalidData";
    private static final String INVALID_VALID_DATA = "invalidValidData";

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A DTO total of 0 falls back to the row count, e.g. 0 with 5 rows gives 5; it is taken
        // before any rows are removed and is later passed to errorHandle.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        String elsAccount = TenantContext.getTenant();
        List<SaleMaterialInventory> list = new ArrayList<>();
        Date current = new Date();

        // 采购方ELS账号集合
        List<String> purchaseElsAccountList = Lists.newArrayList();
        // 校验数据
        for (Iterator<Map<String, Object>> iterator = dataList.iterator(); iterator.hasNext(); ) {
            Map<String, Object> data = iterator.next();
            String purchaseElsAccount = (String) data.get("purchaseElsAccount");
            // Rows without a purchase account are reported, removed from dataList and skipped, so
            // the later loop never sees them.
            if (CharSequenceUtil.isEmpty(purchaseElsAccount)) {
                String msg = I18nUtil.translate("", "采购方ELS账号不能为空");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            String toMaterialNumber = (String) data.get("toMaterialNumber");
            if (CharSequenceUtil.isEmpty(toMaterialNumber)) {
                String msg = I18nUtil.translate("", "供应商物料编码不能为空");
                errorAdd(excelImportDTO, msg, data);
                // A missing supplier material number also removes the row, but with no continue
                // its purchase account is still added to the list below and so still counts in the
                // overwrite step.
                iterator.remove();
            }
            purchaseElsAccountList.add(purchaseElsAccount);
        }

        // 根据采购方ELS集合获取采购方信息
        purchaseElsAccountList = purchaseElsAccountList.stream().filter(CharSequenceUtil::isNotEmpty)
                                                       .collect(Collectors.toList());
        // Each purchase account is paired with the tenant, e.g. purchase account P01 and tenant
        // S09 give P01_S09; duplicates are not removed here.
        List<String> supplierElsAccountList = purchaseElsAccountList.stream().map(
                        x -> x + "_" + TenantContext.getTenant()).collect(
                        Collectors.toList());
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = materialInvokeSupplierRpcService.listByElsAndToElsAccount(
                supplierElsAccountList);
        // Keyed by each returned DTO's ELS account, keeping the first on duplicates, and looked up
        // by purchase account below, so a row matches only when a returned DTO carries exactly
        // that account.
        Map<String, SupplierMasterDataDTO> supplierMap = supplierMasterDataDTOList.stream()
                                                                                  .collect(Collectors.toMap(
                                                                                          BaseDTO::getElsAccount,
                                                                                          Function.identity(),
                                                                                          (v1, v2) -> v1));

        // 获取当前登录账号对应的供应商信息
        SupplierMasterDataDTO toElsAccount = materialInvokeSupplierRpcService.getToELsAccount(SysUtil.getLoginUser().getElsAccount());

        // The supplier details from the login account lookup are the same for every row, while
        // each row gets two fresh ids and status "0".
        for (Map<String, Object> data : dataList) {
            // Serialising the row map to JSON and parsing it back maps column keys onto entity
            // fields by name.
            SaleMaterialInventory inventory = JSON.parseObject(JSON.toJSONString(data),
                    SaleMaterialInventory.class);
            inventory.setId(IdWorker.getIdStr());
            inventory.setRelationId(IdWorker.getIdStr());
            inventory.setElsAccount(elsAccount);
            inventory.setDeleted(CommonConstant.DEL_FLAG_0);
            inventory.setStatus("0");
            String purchaseElsAccount = inventory.getPurchaseElsAccount();
            SupplierMasterDataDTO masterData = supplierMap.get(purchaseElsAccount);
            // An unknown purchase account is reported, but the row stays in dataList and is simply
            // not saved.
            if (null == masterData) {
                String msg = I18nUtil.translate("",
                        "采购ELS账号：" + purchaseElsAccount + " 不存在，请核对数据！", new String[]{purchaseElsAccount});
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            inventory.setPurchaseName(masterData.getPurchaseName());
            inventory.setToElsAccount(toElsAccount.getToElsAccount());
            inventory.setSupplierName(toElsAccount.getSupplierName());
            inventory.setSupplierCode(toElsAccount.getSupplierCode());
            inventory.setImportDate(current);
            list.add(inventory);
        }
        // 校验list数据
        if (CollectionUtil.isEmpty(list)) {
            // 调用错误的方法
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            // With nothing valid to save, errors are flushed and the method returns before any
            // delete, update or insert.
            return dataList;
        }

        Map<String, Object> otherRequestParam = excelImportDTO.getOtherRequestParam();
        // A missing flag yields null, which BooleanUtil.isTrue treats as false, so the overwrite
        // step runs only when true is sent explicitly.
        Boolean overwriteInvalidData = (Boolean) otherRequestParam.get(OVERWRITE_INVALID_DATA);
        // 需要先处理交互情况
        if (BooleanUtil.isTrue(overwriteInvalidData) && CollectionUtil.isNotEmpty(purchaseElsAccountList)) {
            // 删除未生效状态数据
            saleMaterialInventoryService.deleteInPurchaseElsAccount(TenantContext.getTenant(),
                    purchaseElsAccountList, "0");
            // 将已生效数据状态改为"2"
            LambdaUpdateWrapper<SaleMaterialInventory> wrapper = Wrappers.<SaleMaterialInventory>lambdaUpdate()
                                                                         .eq(SaleMaterialInventory::getStatus, "1")
                                                                         .eq(SaleMaterialInventory::getElsAccount,
                                                                                 TenantContext.getTenant())
                                                                         .in(
                                                                                 SaleMaterialInventory::getPurchaseElsAccount,
                                                                                 purchaseElsAccountList);
            // Existing status "1" rows for this tenant and these purchase accounts become "2",
            // after the status "0" rows were deleted.
            wrapper.set(SaleMaterialInventory::getStatus, "2");
            // The blank entity supplies no field values, so the update comes from the wrapper's
            // condition and set clause.
            saleMaterialInventoryService.update(new SaleMaterialInventory(), wrapper);
            // 更新采购方库存的供应商失效状态
            purchaseMaterialInventoryService.updateSupplierInvalidStatus(TenantContext.getTenant(),
                    purchaseElsAccountList,
                    "2");
        }
        // Saving follows the overwrite step because the new rows also carry status "0" and the
        // same tenant and accounts; saving first would let the delete remove them.
        if (CollectionUtil.isNotEmpty(list)) {
            saleMaterialInventoryService.saveBatch(list);
        }
        // 统一调用保存错误的方法
        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        // The returned list excludes rows dropped in validation but still holds rows whose
        // purchase account had no master data.
        return dataList;
    }

    @Override
    public ExcelImportCheckDTO interactiveCheck(ExcelImportDTO excelImportDTO) {
        ExcelImportCheckDTO checkDTO = new ExcelImportCheckDTO();
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // 采购方ELS账号集合
        List<String> purchaseElsAccountList = Lists.newArrayList();
        for (Map<String, Object> data : dataList) {
            String purchaseElsAccount = (String) data.get("purchaseElsAccount");
            purchaseElsAccountList.add(purchaseElsAccount);
        }
        // Unlike importExcel, empty accounts are dropped and duplicates merged before querying.
        purchaseElsAccountList = purchaseElsAccountList.stream().filter(CharSequenceUtil::isNotEmpty).distinct()
                                                       .collect(Collectors.toList());
        // The default answer is no interaction; an empty account list returns it at once without
        // querying.
        checkDTO.setNeedInteraction(false);
        if (CollectionUtil.isEmpty(purchaseElsAccountList)) {
            return checkDTO;
        }
        // Accounts holding status "0" or "1" records are fetched separately and merged in a set,
        // so an account in both appears once; HashSet order means the joined accounts come out in
        // no fixed order.
        List<String> ineffectivePurchaseElsAccountList = saleMaterialInventoryService.loadPurchaseElsAccount(
                purchaseElsAccountList,
                "0");
        List<String> executedPurchaseElsAccountList = saleMaterialInventoryService.loadPurchaseElsAccount(
                purchaseElsAccountList, "1");
        Map<String, String> errorMsgMap = new HashMap<>();
        Set<String> account = new HashSet<>();
        account.addAll(ineffectivePurchaseElsAccountList);
        account.addAll(executedPurchaseElsAccountList);
        if (CollectionUtil.isNotEmpty(account)) {
            String msg = I18nUtil.translate("", "当前") + String.join(",",
                            account) + I18nUtil.translate("", "存在(未生效/已生效)数据，是否(覆盖导入/进行更新)?");
            // Stored under the same key importExcel reads as its overwrite flag.
            errorMsgMap.put(OVERWRITE_INVALID_DATA, msg);
        }
        // The map is filled only when some account already has records, so interaction is
        // requested exactly then.
        if (errorMsgMap.size() > 0) {
            checkDTO.setNeedInteraction(true);
            checkDTO.setErrorMsgMap(errorMsgMap);
        }
        return checkDTO;
    }
}
