/*
 * Acts as a hook around an external inventory call. before stamps the request with the current
 * time for both update bounds. after checks the response and turns each returned row into a
 * PurchaseInventorySharing. It then fills in supplier and material names from two RPC lookups and
 * saves all rows in one batch. Inside after the order is fixed: map the rows, collect accounts and
 * material numbers, look them up, enrich the rows, then save. No state is kept between calls; each
 * invocation builds its own list.
 */
package com.selbelor.modules.forecast.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.forecast.entity.PurchaseInventorySharing;
import com.selbelor.modules.forecast.service.PurchaseInventorySharingService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 库存数据同步
 *
 */
@Slf4j
@Service
public class PurchaseInventorySharingCreateServiceImpl implements InterfaceCustomExtendRpcService {

    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Resource
    private PurchaseInventorySharingService purchaseInventorySharingService;

    @Override
    public JSONObject before(JSONObject jsonObject, Object params) {
        // Each bound gets its own new Date, so the two agree only to the millisecond at which each
        // is created; the incoming object is changed in place and returned.
        jsonObject.put("startLastUpdated", new Date());
        jsonObject.put("endLastUpdated", new Date());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject resultObj, JSONObject paramObj, Object params) {
        log.info("PurchaseInventorySharingCreateServiceImpl --> after result Data:{}", resultObj.toJSONString());

        JSONArray resultList = handlerResultListInfo(resultObj);
        // handlerResultListInfo has already thrown if either status check failed; Assert.notEmpty
        // then rejects a null or empty array with IllegalArgumentException carrying this message,
        // so nothing is saved.
        Assert.notEmpty(resultList, "暂无库存数据需要同步");

        List<PurchaseInventorySharing> inventorySharingList = new ArrayList<>();
        for(int i = 0; i< resultList.size(); i++){
            JSONObject inventoryJson = resultList.getJSONObject(i);
            // 属性映射
            PurchaseInventorySharing purchaseInventorySharing = new PurchaseInventorySharing();
            // Fields are copied from the response keys row by row; a missing string key leaves
            // that entity field null.
            purchaseInventorySharing.setToElsAccount(inventoryJson.getString("vendorCode"));
            purchaseInventorySharing.setMaterialNumber(inventoryJson.getString("itemCode"));
            purchaseInventorySharing.setCompany(inventoryJson.getString("warehouseCode"));
            purchaseInventorySharing.setInventoryNumber(BigDecimal.valueOf(inventoryJson.getInteger("warehouseCode")));
            purchaseInventorySharing.setBatchNumber(inventoryJson.getString("lot"));
            purchaseInventorySharing.setProductionDate(inventoryJson.getDate("manufactureDate"));
            purchaseInventorySharing.setExpiryDate(inventoryJson.getDate("expirationDate"));
            inventorySharingList.add(purchaseInventorySharing);
        }
        // Both lists keep one entry per row, in row order and with duplicates, and go to the
        // lookups as they are.
        List<String> toElsAccountList = inventorySharingList.stream().map(PurchaseInventorySharing::getToElsAccount).collect(Collectors.toList());
        // Collectors.toMap in the supplier lookup below throws IllegalStateException if the
        // returned supplier list has two entries with the same account.
        List<String> materialNumberList = inventorySharingList.stream().map(PurchaseInventorySharing::getMaterialNumber).collect(Collectors.toList());

        // 供应商数据找回
        Map<String, String> supplierMasterMap = inquiryInvokeSupplierRpcService.selectSupplerList(TenantContext.getTenant(), toElsAccountList)
                .stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, SupplierMasterDataDTO::getSupplierName));
        // 物料数据找回
        Map<String, PurchaseMaterialRelationDTO> purchaseMaterialRelationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);

        // 转换数据封装实体
        for(PurchaseInventorySharing inventorySharing : inventorySharingList){
            // Material data is looked up by material number concatenated directly with account,
            // e.g. M01 and V9 give M01V9; a row with no supplier match gets a null supplier name.
            PurchaseMaterialRelationDTO materialRelationDTO = purchaseMaterialRelationMap.get(inventorySharing.getMaterialNumber() + inventorySharing.getToElsAccount());
            // 供应商名称找回
            inventorySharing.setSupplierName(supplierMasterMap.get(inventorySharing.getToElsAccount()));
            // Only the four material fields depend on a match; rows without one keep those fields
            // null but are still saved.
            if (materialRelationDTO != null) {
                inventorySharing.setMaterialName(materialRelationDTO.getMaterialName());
                inventorySharing.setMaterialDesc(materialRelationDTO.getMaterialDesc());
                inventorySharing.setSaleMaterialName(materialRelationDTO.getSaleMaterialName());
                inventorySharing.setSaleMaterialNumber(materialRelationDTO.getSaleMaterialNumber());
            }
        }
        // All rows are saved in one saveBatch call, after every row has been enriched; the
        // response object is returned unchanged.
        purchaseInventorySharingService.saveBatch(inventorySharingList);

        return resultObj;
    }

    /**
     * Unwraps a two-level envelope: the outer code and the inner status must both be 200,
     * otherwise Assert.isTrue throws with that level's message. fastjson's getIntValue gives 0 for
     * a missing key, so a missing code fails too. If the outer object has no result object, the
     * inner check throws NullPointerException. Returns the inner result array, which may be null.
     */
    private JSONArray handlerResultListInfo(JSONObject obj) {
        Assert.isTrue(obj.getIntValue("code") == 200, obj.getString("message"));

        JSONObject result = obj.getJSONObject("result");
        Assert.isTrue(result.getIntValue("status") == 200, result.getString("message"));

        return result.getJSONArray("result");
    }

}
