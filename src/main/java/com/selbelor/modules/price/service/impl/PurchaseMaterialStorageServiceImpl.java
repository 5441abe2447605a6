/*
 * Refreshes stored supplier inventory quantities for one tenant. It resolves the tenant, reads the
 * supplier accounts listed under dictionary code getSupplierStorage, and loads the request items
 * for those suppliers through itemService. For each item that has both a material code (fbk7) and
 * a supplier account, it calls the external getSupplierInventory interface through PMUtils. When
 * the first returned row carries the same MaterialCode, its Quantity is written to the newest
 * storage row for that material and supplier, or to a new row if none exists. Each item is handled
 * in turn with its own save or update.
 */
package com.selbelor.modules.price.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.oa.PMUtils;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.entity.PurchaseMaterialStorage;
import com.selbelor.modules.price.mapper.PurchaseMaterialStorageMapper;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;
import com.selbelor.modules.price.service.PurchaseMaterialStorageService;
import com.selbelor.modules.system.service.DictService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialStorageServiceImpl extends BaseServiceImpl<PurchaseMaterialStorageMapper, PurchaseMaterialStorage> implements PurchaseMaterialStorageService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialStorageServiceImpl.class);

    /**
     * Dictionary code whose item values are the supplier accounts whose inventory is fetched.
     */
    private static final String GET_SUPPLIER_STORAGE_KEY = "getSupplierStorage";

    @Resource
    private PurchaseInformationRecordsRequestItemService itemService;
    @Resource
    private DictService dictService;

    @Override
    public Boolean autoUpdateStorage(String tenantId) {
        // Only an empty argument is replaced by the purchase account. A blank argument such as "
        // " skips this branch, then fails the isBlank check below and becomes the fixed fallback
        // id.
        if (StrUtil.isEmpty(tenantId)) {
            tenantId = SysUtil.getPurchaseAccount();
        }
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "3112564";
        }
        // The tenant is set before the dictionary lookup, which reads it back through
        // TenantContext.getTenant().
        TenantContext.setTenant(tenantId);
        //采购商字典配置的 供应商查询库存的供应商
        List<DictModel> dictModels = dictService.queryDictItemsByCode(GET_SUPPLIER_STORAGE_KEY, TenantContext.getTenant(), "1");
        // Returns FALSE only when no supplier is configured; every other path ends with TRUE,
        // including when no items are found.
        if (CollUtil.isEmpty(dictModels)) {
            log.info("PurchaseMaterialStorage未配置获取供应商库存的供应商");
            return Boolean.FALSE;
        }
        List<String> supplierEls = dictModels.stream().map(DictModel::getValue).collect(Collectors.toList());
        log.info("PurchaseMaterialStorage供应商库存的供应商: {}", supplierEls);
        //获取需要更新库存的数据
        List<PurchaseInformationRecordsRequestItem> items = itemService.selectMaterialNumAndToElsAccount(supplierEls);
        if (CollUtil.isEmpty(items)) {
            log.info("PurchaseMaterialStorage未查询到需要更新库存的数据");
            return Boolean.TRUE;
        }
        log.info("需要更新库存的数据有：{}", items.size());
        //调用OA接口查询库存数据
        for (PurchaseInformationRecordsRequestItem item : items) {
            log.info("setInventoryQuantity:{}", JSONObject.toJSONString(item));
            String materialCode = item.getFbk7();
            String supplierNo = item.getToElsAccount();
            // Items missing either key are logged and skipped, because both values are needed for
            // the remote query and the storage lookup.
            if (StrUtil.isEmpty(materialCode) || StrUtil.isEmpty(supplierNo)) {
                log.error("PurchaseMaterialStorage is null,materialCode:{},supplierNo:{}", materialCode, supplierNo);
                continue;
            }
            JSONObject result = findInventoryQuantity(materialCode, supplierNo);
            JSONObject data = result.getJSONObject("data");
            JSONArray row = data.getJSONArray("rows");
            String storage = null;
            // Only the first returned row is examined. If its MaterialCode differs from the
            // requested code, storage stays null and the item is left unchanged.
            if (null != row && !row.isEmpty()){
                JSONObject record = row.getJSONObject(0);
                if (record.get("MaterialCode").equals(materialCode)){
                    storage = record.getString("Quantity");
                }
            }
            // An empty or missing quantity leaves any existing storage row untouched; quantities
            // are stored as strings, just as they were read.
            if (StrUtil.isNotEmpty(storage)) {
                // Picks the most recently created row for this material and supplier; " limit 1 "
                // keeps one() from seeing more than one row even if duplicates exist.
                PurchaseMaterialStorage pms = lambdaQuery()
                        .eq(PurchaseMaterialStorage::getMaterialNumber, materialCode)
                        .eq(PurchaseMaterialStorage::getToElsAccount, supplierNo)
                        .orderByDesc(PurchaseMaterialStorage::getCreateTime)
                        .last(" limit 1 ").one();
                // When no row exists, a new one is saved and continue skips the update path below.
                if (pms == null) {
                    log.info("新增库存：供应商：{},物料编号：{}，库存：{}", supplierNo, materialCode, storage);
                    pms = new PurchaseMaterialStorage();
                    pms.setMaterialNumber(materialCode);
                    pms.setToElsAccount(supplierNo);
                    pms.setStorage(storage);
                    save(pms);
                    continue;
                }
                log.info("更新库存：供应商：{},物料编号：{}，库存从{} --> {}", supplierNo, materialCode, pms.getStorage(), storage);
                pms.setStorage(storage);
                updateById(pms);
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Builds the request body {"supplierNo", "materialCode"} and sends it as a JSON string to
     * PMUtils.callInterface under the name getSupplierInventory. PMUtils is fetched from the
     * Spring context on each call, and the caller reads data.rows from the result.
     */
    private JSONObject findInventoryQuantity(String materialCode, String supplierNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("supplierNo", supplierNo);
        jsonObject.put("materialCode", materialCode);
        PMUtils pmUtils = SpringContextUtils.getBean(PMUtils.class);
        log.info("pmUtils.callInterfac param is {}", jsonObject.toJSONString());
        JSONObject result = pmUtils.callInterface(jsonObject.toJSONString(), "getSupplierInventory");
        log.info("pmUtils.callInterfac result is {}", result.toJSONString());
        return result;
    }
}
