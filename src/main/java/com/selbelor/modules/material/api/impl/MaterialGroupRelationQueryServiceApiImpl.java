/*
 * Validates a batch of material-group and supplier pairs sent through the open API. For each entry
 * in headList, it checks that both codes are present and that the supplier exists with a normal or
 * qualified status. It then checks that the material category has a supplier-relation header and
 * that this header lists the supplier. The first failed check throws and stops the batch; a batch
 * that passes returns null.
 */
package com.selbelor.modules.material.api.impl;

import com.alibaba.fastjson.JSONArray;
import org.springframework.context.annotation.Lazy;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.integration.service.OpenApiService;
import com.selbelor.modules.material.entity.MaterialCategorySupplierHead;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItem;
import com.selbelor.modules.material.service.MaterialCategorySupplierHeadService;
import com.selbelor.modules.material.service.MaterialCategorySupplierItemService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 外部开放接口：查询物料组与供应商关系
 */
@Service
public class MaterialGroupRelationQueryServiceApiImpl implements OpenApiService {

    @Autowired
    private MaterialCategorySupplierHeadService materialCategorySupplierHeadService;

    @Autowired
    private MaterialCategorySupplierItemService materialCategorySupplierItemService;

    @Autowired
    @Lazy
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

    private String address = config.get("service.address");

    @Override
    public JSONObject invoke(JSONObject param) {

        JSONArray dataList = param.getJSONArray("headList");

        for (Object obj : dataList) {
            // Each element is re-parsed from its JSON text, so an entry may arrive either as an
            // object or as a JSON string.
            JSONObject jsonObject = JSONObject.parseObject(obj.toString());

            //1物料品类编码
            String materialGroup = jsonObject.getString("materialGroup");
            // Assert.notEmpty throws when the code is null or empty, which aborts the batch at
            // this entry.
            Assert.notEmpty(materialGroup, "物料品类编码必传！");

            //2供应商编码
            String supplierCode = jsonObject.getString("supplierCode");
            Assert.notEmpty(supplierCode, "供应商编码必传！");

            //3判断供应商是否存在正常状态
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(supplierCode);
            Assert.notNull(supplierMasterDataDTO, "供应商不存在!");
            // Only NORMAL and QUALIFIED_SUPPLIER pass; any other status, including null, throws.
            if (!(SupplierStatusEnum.NORMAL.getValue().equals(supplierMasterDataDTO.getSupplierStatus())
                || SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue().equals(supplierMasterDataDTO.getSupplierStatus()))) {
                throw new ELSBootException("供应商状态异常");
            }

            //4查询是否返回正确的数据
            QueryWrapper<MaterialCategorySupplierHead> queryWrapperMaterialCategorySupplierHead = new QueryWrapper<>();
            queryWrapperMaterialCategorySupplierHead.eq("category_code", materialGroup);
            List<MaterialCategorySupplierHead> headList = materialCategorySupplierHeadService.list(queryWrapperMaterialCategorySupplierHead);
            Assert.notEmpty(headList, "该物料分类未配置供应商关联信息");
            // When several headers share the category code, only the first one returned is
            // checked.
            MaterialCategorySupplierHead head = headList.get(0);

            //5原数据查询
            QueryWrapper<MaterialCategorySupplierItem> queryWrapperMaterialCategorySupplierItem = new QueryWrapper<>();
            queryWrapperMaterialCategorySupplierItem.eq("head_id", head.getId());
            queryWrapperMaterialCategorySupplierItem.eq("supplier_code", supplierCode);
            List<MaterialCategorySupplierItem> itemList = materialCategorySupplierItemService.list(queryWrapperMaterialCategorySupplierItem);
            Assert.notEmpty(itemList, "该物料分类下未找到对应供应商配置信息");

        }

        // Success is signalled only by returning normally, since every failure above throws.
        return null;
    }

}
