/*
 * Imports sales-side material inventory rows from an Excel upload and provides a pre-import check
 * for records that already exist. interactiveCheck looks up stored records whose purchase account
 * and supplier material number pair matches an uploaded row with status "0" or "1", and asks for
 * confirmation under the overwriteInvalidData key. importExcel reads the answer from the request's
 * other parameters under that key; when it is true, it deletes or invalidates the matching stored
 * records before saving the new rows. Both methods identify a record by the string
 * purchaseElsAccount + "_" + toMaterialNumber, which must match the concat expression used in the
 * database update.
 */
package com.selbelor.modules.material.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.RpcService;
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

import javax.annotation.Resource;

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

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 销售方物料库存管理明细导入
 */

@RpcService(value = "saleMaterialInventoryIncrementImportRpcServiceImpl")
public class SaleMaterialInventoryIncrementImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private SaleMaterialInventoryService saleMaterialInventoryService;

    @Autowired
    private PurchaseMaterialInventoryService purchaseMaterialInventoryService;

    @Resource
    private MaterialInvokeSupplierRpcService materialInvokeSupplierRpcService;


    /**
     * Key shared by both methods: interactiveCheck puts its prompt under it, and importExcel reads
     * the user's Boolean answer under it from the other request parameters.
     */
    private static final String OVERWRITE_INVALID_DATA = "overwriteInvalidData";

    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the number of rows received, so 0 with 25 rows gives
        // 25; the value is taken before rows with missing fields are removed below.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        String elsAccount = TenantContext.getTenant();
        List<SaleMaterialInventory> list = new ArrayList<>();
        List<String> purchaseElsAccountToMaterialNumberList = Lists.newArrayList();
        List<String> purchaseElsAccountList = Lists.newArrayList();
        // An explicit iterator lets rows missing either key field be removed from the DTO's own
        // list while looping; those rows are reported through errorAdd and are left out of every
        // later step and of the returned list.
        Iterator<Map<String, Object>> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> data = iterator.next();
            String purchaseElsAccount = (String) data.get("purchaseElsAccount");
            if(CharSequenceUtil.isEmpty(purchaseElsAccount)) {
                String msg = I18nUtil.translate("i18n_alert_nRCELSeyxOLV_d3d6c1da", "采购方ELS账号不能为空");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            String toMaterialNumber = (String) data.get("toMaterialNumber");
            if(CharSequenceUtil.isEmpty(toMaterialNumber)) {
                String msg = I18nUtil.translate("i18n_alert_RdXSLAoxOLV_21001798", "供应商物料编码不能为空");
                errorAdd(excelImportDTO, msg, data);
                iterator.remove();
                continue;
            }
            // Composite key: account "100001" and material "M-01" give "100001_M-01", which the
            // overwrite step compares with concat(purchase_els_account,'_',to_material_number).
            purchaseElsAccountToMaterialNumberList.add(purchaseElsAccount + "_" + toMaterialNumber);
            purchaseElsAccountList.add(purchaseElsAccount);
        }
        purchaseElsAccountToMaterialNumberList = purchaseElsAccountToMaterialNumberList.stream().filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
        purchaseElsAccountList = purchaseElsAccountList.stream().filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
        // Supplier master data is fetched by purchase account joined with the current tenant, such
        // as "100001_" followed by the tenant; the map below is keyed by each DTO's elsAccount and
        // keeps the first entry on duplicates, and rows are then matched against it by purchase
        // account alone.
        List<String> supplierElsAccountList = purchaseElsAccountList.stream().map(x -> x + "_" + TenantContext.getTenant()).collect(Collectors.toList());
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = materialInvokeSupplierRpcService.listByElsAndToElsAccount(supplierElsAccountList);

        Map<String, SupplierMasterDataDTO> supplierMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, Function.identity(),(v1,v2)->v1));

        // Fetched once for the logged-in user's account; its toElsAccount, supplier name and
        // supplier code are copied onto every saved row.
        SupplierMasterDataDTO toElsAccount = materialInvokeSupplierRpcService.getToELsAccount(SysUtil.getLoginUser().getElsAccount());

        // A single timestamp is shared as the import date by all rows of this import.
        Date current = new Date();

        for (Map<String, Object> data : dataList) {
            // A JSON round trip maps column keys onto entity fields; each row then gets a new id
            // and relation id, the current tenant, the not-deleted flag and status "0".
            SaleMaterialInventory inventory = JSON.parseObject(JSON.toJSONString(data), SaleMaterialInventory.class);
            inventory.setId(IdWorker.getIdStr());
            inventory.setRelationId(IdWorker.getIdStr());
            inventory.setElsAccount(elsAccount);
            inventory.setDeleted(CommonConstant.DEL_FLAG_0);
            inventory.setStatus("0");

            String purchaseElsAccount = inventory.getPurchaseElsAccount();
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMap.get(purchaseElsAccount);
            // A purchase account without supplier master data is reported, but the row stays in
            // the returned list, and its key is still in the overwrite key list built above.
            if(null == supplierMasterDataDTO) {
                String msg = I18nUtil.translate("i18n_alert_nRey0xMKVnIWF_fdba92d3", "采购账号：${0} 不存在，请核对数据！", new String[]{purchaseElsAccount});
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            inventory.setPurchaseName(supplierMasterDataDTO.getPurchaseName());
            inventory.setToElsAccount(toElsAccount.getToElsAccount());
            inventory.setSupplierName(toElsAccount.getSupplierName());
            inventory.setSupplierCode(toElsAccount.getSupplierCode());
            inventory.setImportDate(current);
            list.add(inventory);
        }

        // When no row survives, error handling runs and nothing is written to the database.
        if (CollectionUtil.isEmpty(list)) {
            errorHandle(true,excelImportDTO,  TenantContext.getTenant(), totalCount);
            return dataList;
        }

        Map<String, Object> otherRequestParam = excelImportDTO.getOtherRequestParam();
        // BooleanUtil.isTrue treats a null or missing answer as false, so existing records are
        // left untouched.
        Boolean overwriteInvalidData = (Boolean)otherRequestParam.get(OVERWRITE_INVALID_DATA);

        //判断需要覆盖导入
        if(BooleanUtil.isTrue(overwriteInvalidData) && CollectionUtil.isNotEmpty(purchaseElsAccountToMaterialNumberList)) {
            //删除未生效的数据
            saleMaterialInventoryService.deleteInPurchaseElsAccountToMaterialNumber(TenantContext.getTenant(), purchaseElsAccountToMaterialNumberList, "0");
            //将生效的数据转换为已失效
            UpdateWrapper<SaleMaterialInventory> wrapper = Wrappers.update(new SaleMaterialInventory());
            // The left side is a raw SQL expression, so the database compares the same composite
            // key format built in the loop; only status "1" rows of the current tenant are moved
            // to "2".
            wrapper.in("concat(purchase_els_account,'_',to_material_number)", purchaseElsAccountToMaterialNumberList)
                    .lambda().set(SaleMaterialInventory::getStatus, "2")
                    .eq(SaleMaterialInventory::getStatus, "1")
                    .eq(SaleMaterialInventory::getElsAccount, TenantContext.getTenant());
            saleMaterialInventoryService.update(new SaleMaterialInventory(), wrapper);
            //将采购方库存改为供应商已失效
            purchaseMaterialInventoryService.updateSupplierInvalidStatusByPurchaseElsAccountToMaterialNumber(TenantContext.getTenant(), purchaseElsAccountToMaterialNumberList, "2");
        }

        // Saving comes after the overwrite step because the new rows also carry status "0", and
        // the delete above would otherwise remove them.
        if(CollectionUtil.isNotEmpty(list)) {
            //数据入库
            saleMaterialInventoryService.saveBatch(list);
        }

        // Same error handling as the empty path; the returned list no longer contains the rows
        // removed for missing keys.
        errorHandle(true,excelImportDTO,  TenantContext.getTenant(), totalCount);
        return dataList;
    }



    /**
     * Unlike importExcel, this method does not check for empty fields: a missing value is
     * concatenated as "null", giving keys such as "null_M-01" that are still queried. distinct
     * drops repeated pairs before the two lookups, one for status "0" and one for status "1".
     */
    public ExcelImportCheckDTO interactiveCheck(ExcelImportDTO excelImportDTO) {
        ExcelImportCheckDTO checkDTO = new ExcelImportCheckDTO();
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        List<String> purchaseElsAccountToMaterialNumberList = Lists.newArrayList();
        for (Map<String, Object> data : dataList) {
            String purchaseElsAccount = (String) data.get("purchaseElsAccount");
            String toMaterialNumber = (String) data.get("toMaterialNumber");
            purchaseElsAccountToMaterialNumberList.add(purchaseElsAccount + "_" + toMaterialNumber);
        }
        purchaseElsAccountToMaterialNumberList = purchaseElsAccountToMaterialNumberList.stream().filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());

        checkDTO.setNeedInteraction(false);
        if(CollectionUtil.isEmpty(purchaseElsAccountToMaterialNumberList)) {
            return checkDTO;
        }
        //查询未生效的数据
        List<String> ineffectivePurchaseElsAccountToMaterialNumberList = saleMaterialInventoryService.loadPurchaseElsAccountToMaterialNumber(purchaseElsAccountToMaterialNumberList, "0");
        //查询已经生效的数据
        List<String> executedPurchaseElsAccountToMaterialNumberList = saleMaterialInventoryService.loadPurchaseElsAccountToMaterialNumber(purchaseElsAccountToMaterialNumberList, "1");
        Map<String, String> errorMsgMap = new HashMap<>();
        // The set merges keys found under both statuses, so each key appears once in the
        // comma-joined prompt.
        Set<String> account = new HashSet<>();
        account.addAll(ineffectivePurchaseElsAccountToMaterialNumberList);
        account.addAll(executedPurchaseElsAccountToMaterialNumberList);
        if (CollectionUtil.isNotEmpty(account)) {
            String msg = I18nUtil.translate("i18n_alert_AP_bdd5a", "当前") + String.join(",", account) + I18nUtil.translate("i18n_alert_MKLbXIbXWFKQBruNHcHV_4f4e014", "存在(未生效/已生效)数据，是否(覆盖导入/进行更新)?");
            errorMsgMap.put(OVERWRITE_INVALID_DATA, msg);
        }
        // Interaction is requested only when at least one uploaded key already exists; otherwise
        // needInteraction stays false.
        if (errorMsgMap.size() > 0) {
            checkDTO.setNeedInteraction(true);
            checkDTO.setErrorMsgMap(errorMsgMap);
        }
        return checkDTO;
    }
}
