/*
 * Imports spreadsheet rows that pair a material number with a supplier code, creating material
 * sources and their supplier items. importExcel first makes sure each material that exists and is
 * not blocked has one source record. It reuses stored sources and creates the rest with template
 * fields, generated ids and codes from a numbering service. It then links each row to its source,
 * drops rows that already have a matching item or whose supplier is unknown, and batch-inserts the
 * rest as items enriched from supplier master data. getNullField supplies the property names
 * skipped when row values are copied onto sources.
 */
package com.selbelor.modules.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.entity.PurchaseMaterialSourceItem;
import com.selbelor.modules.material.mapper.PurchaseMaterialSourceItemMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialSourceMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceItemService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.modules.material.vo.PurchaseMaterialSourceItemVO;
import com.selbelor.modules.price.enumerate.MaterialCreateSourceTypeEnum;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Registered under a fixed bean name, presumably so the Excel import framework can look it up by
 * name.
 */
@Service("purchaseMaterialSourceItemExcelHandler")
public class PurchaseMaterialSourceItemExcelHandler implements ExcelImportRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialSourceItemExcelHandler.class);
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;
    @Resource
    private PurchaseMaterialSourceMapper purchaseMaterialSourceMapper;
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private PurchaseMaterialSourceItemService purchaseMaterialSourceItemService;
    @Resource
    private PurchaseMaterialSourceItemMapper purchaseMaterialSourceItemMapper;
    @Autowired
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Autowired
    private TemplateHeadService templateHeadService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Runs in one transaction, so a failure in any insert or remote call rolls back the sources
     * and items written earlier in the call. It returns the input rows unchanged.
     */
    @Transactional
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> data = excelImportDTO.getDataList();
        List<TemplateHead> listTemplateHead = templateHeadService.getDefaultTemplateByType("materialSource");
        // Assert.isTrue throws IllegalArgumentException with this message when no default
        // "materialSource" template exists. The whole import stops before any row is read.
        Assert.isTrue(Objects.nonNull(listTemplateHead) && !listTemplateHead.isEmpty(), "未获取到模板信息！");
        TemplateHead templateHead = listTemplateHead.get(0);
        List<PurchaseMaterialSource> dataListMaterial = JSONObject.parseArray(JSONObject.toJSONString(data), PurchaseMaterialSource.class);
        if(CollectionUtils.isEmpty(dataListMaterial)){
            return data;
        }
        // When several rows share a material number, the merge function keeps the first row's
        // values for that source.
        Map<String, PurchaseMaterialSource> tempMap = dataListMaterial.stream().collect(Collectors.toMap(PurchaseMaterialSource::getMaterialNumber, Function.identity(), (v1, v2) -> v1));
        // The ignore list is computed from the first row only and applied to every row. A property
        // that is null in row one is therefore never copied from any row.
        String[] igonre = getNullField(dataListMaterial.get(0));
        List<String> dataMaterialList = dataListMaterial.stream().map(PurchaseMaterialSource::getMaterialNumber).collect(Collectors.toList());
        // Only material heads with blocDel "0" count, so rows for unknown or blocked materials
        // never get a source and are dropped later.
        List<PurchaseMaterialHead> materialList = purchaseMaterialHeadService.list(new QueryWrapper<PurchaseMaterialHead>()
                .lambda().eq(PurchaseMaterialHead::getBlocDel,"0")
                .in(PurchaseMaterialHead::getMaterialNumber, dataMaterialList));
        List<String> existMaterialList = materialList.stream().map(PurchaseMaterialHead::getMaterialNumber).collect(Collectors.toList());
        List<PurchaseMaterialSource> existMaterialSourceList = purchaseMaterialSourceService.list(new QueryWrapper<PurchaseMaterialSource>()
                .lambda().in(PurchaseMaterialSource::getMaterialNumber, existMaterialList));
        if (!CollectionUtils.isEmpty(existMaterialSourceList)) {
            existMaterialSourceList.forEach(item -> {
                // Overlays the row's values onto each loaded source, skipping the ignored
                // properties. Every existing source matched a material number from the rows, so
                // tempMap has an entry for it.
                BeanUtils.copyProperties(tempMap.get(item.getMaterialNumber()), item, igonre);
            });
            List<String> tempExistMaterialNumberList = existMaterialSourceList.stream().map(PurchaseMaterialSource::getMaterialNumber).collect(Collectors.toList());
            // Removes materials that already have a source. What is left in materialList needs a
            // new source.
            materialList = materialList.stream()
                    .filter(item -> !tempExistMaterialNumberList.contains(item.getMaterialNumber())).collect(Collectors.toList());
        }
        List<PurchaseMaterialSource> notExistMaterialSourceList = new ArrayList<>();
        Date date = new Date();
        // Every remaining material yields exactly one new source, so notExistMaterialSourceList
        // and materialList end up the same size.
        materialList.forEach(material -> {
            PurchaseMaterialSource source = new PurchaseMaterialSource();
            // Row values are copied first so that the template, status and audit fields set below
            // win over anything from the sheet.
            if(Objects.nonNull(tempMap.get(material.getMaterialNumber()))){
                BeanUtils.copyProperties(tempMap.get(material.getMaterialNumber()), source, igonre);
            }
            source.setTemplateNumber(templateHead.getTemplateNumber());
            source.setTemplateAccount(templateHead.getElsAccount());
            source.setTemplateName(templateHead.getTemplateName());
            source.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
            source.setMaterialNumber(material.getMaterialNumber());
            source.setMaterialSourceType("1");
            source.setMaterialDesc(material.getMaterialDesc());
            source.setSourceType(MaterialCreateSourceTypeEnum.AUTO.getValue());
            source.setOrderUnit(material.getOrderUnit());
            source.setFbk20("0");
            source.setStatus(MaterialSourceStatusEnum.NORMAL.getValue());
            // The id is assigned here rather than by the database because the items below need
            // each source's id as their headId before the batch insert.
            source.setId(IdWorker.getIdStr());
            source.setDeleted(0);
            source.setElsAccount(TenantContext.getTenant());
            source.setCreateBy(TenantContext.getTenant());
            source.setCreateTime(date);
            source.setUpdateBy(TenantContext.getTenant());
            source.setUpdateTime(date);
            notExistMaterialSourceList.add(source);
        });
        if(!CollectionUtils.isEmpty(notExistMaterialSourceList)){
            // Requests one "materialSourceNumber" code per new source, passing the first source as
            // context. The codes are assigned by position in the loop below.
            List<String> sourceIds = invokeBaseRpcService.getNextCodes("materialSourceNumber", notExistMaterialSourceList.get(0), materialList.size());
            IntStream.range(0, sourceIds.size()).forEach(i -> {
                notExistMaterialSourceList.get(i).setSourceId(sourceIds.get(i));
            });
            purchaseMaterialSourceMapper.insertBatchSomeColumn(notExistMaterialSourceList);
        }
        Map<String, PurchaseMaterialSource> allMaterialSourceMap = notExistMaterialSourceList.stream().collect(Collectors.toMap(PurchaseMaterialSource::getMaterialNumber, Function.identity(), (v1, v2) -> v1));
        // New sources go in first and stored ones are added with putAll. The two sets never share
        // a number because materials with a source were filtered out above.
        allMaterialSourceMap.putAll(existMaterialSourceList.stream().collect(Collectors.toMap(PurchaseMaterialSource::getMaterialNumber, Function.identity(), (v1, v2) -> v1)));
        // The same rows are parsed a second time, now as item objects, since each sheet row also
        // describes one supplier item.
        List<PurchaseMaterialSourceItemVO> sourceItemList = JSONObject.parseArray(JSONObject.toJSONString(data), PurchaseMaterialSourceItemVO.class);
        if(CollectionUtils.isEmpty(sourceItemList)){
        }
        // Each parallel task writes only to its own item, and the map is only read, so the updates
        // do not overlap.
        sourceItemList.parallelStream().forEach(item -> {
            if(Objects.nonNull(allMaterialSourceMap.get(item.getMaterialNumber()))){
                PurchaseMaterialSource source = allMaterialSourceMap.get(item.getMaterialNumber());
                item.setHeadId(source.getId());
                item.setSourceType(source.getSourceType());
                item.setMaterialSourceNumber(source.getSourceId());
            }
        });
        // Rows without a supplier code, or whose material got no source, are dropped here.
        List<PurchaseMaterialSourceItemVO> filterItemList = sourceItemList.stream()
                .filter(item -> !StringUtils.isAnyBlank(item.getSupplierCode(), item.getHeadId())).collect(Collectors.toList());
        List<PurchaseMaterialSourceItem> existItemList = new ArrayList<>();
        if (!filterItemList.isEmpty()) {
            Set<String> headIds = filterItemList.stream().map(PurchaseMaterialSourceItem::getHeadId).collect(Collectors.toSet());
            Set<String> supplierCodes = filterItemList.stream().map(PurchaseMaterialSourceItem::getSupplierCode).collect(Collectors.toSet());
            // Filtering by the two IN sets returns every stored pair of listed head and listed
            // supplier, which can be more than the rows ask for. The exact pairing is checked
            // next.
            existItemList = purchaseMaterialSourceItemService.list(new QueryWrapper<PurchaseMaterialSourceItem>()
                    .lambda().in(PurchaseMaterialSourceItem::getHeadId, headIds)
                    .in(PurchaseMaterialSourceItem::getSupplierCode, supplierCodes));
        }
        if(!CollectionUtils.isEmpty(existItemList)){
            // Pairs are matched by concatenating headId and supplierCode. For example, head A with
            // supplier S1 gives "AS1", and a row with that same pair is skipped.
            List<String> tempExistItemList = existItemList.stream().map(item -> item.getHeadId() + item.getSupplierCode()).collect(Collectors.toList());
            filterItemList = filterItemList.stream()
                    .filter(item -> !tempExistItemList.contains(item.getHeadId() + item.getSupplierCode())).collect(Collectors.toList());
        }
        List<String> supplierCodeList = filterItemList.stream().map(PurchaseMaterialSourceItem::getSupplierCode).collect(Collectors.toList());
        Map<String, SupplierMasterDataDTO> supplierMap = new HashMap<>();
        // A null result from the supplier service is treated as no suppliers found.
        List<SupplierMasterDataDTO> supplierList = supplierMasterDataRpcService.getSupplierMasterDataListBySupplierCode(supplierCodeList);
        if (supplierList != null) {
            supplierMap.putAll(supplierList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getSupplierCode, Function.identity(), (v1, v2) -> v1)));
        }
        List<PurchaseMaterialSourceItem> notExsitItemList = new ArrayList<>();
        filterItemList.forEach(sourceItem -> {
            // Rows whose supplier code is not in the master data are skipped without error.
            if(Objects.nonNull(supplierMap.get(sourceItem.getSupplierCode()))){
                PurchaseMaterialSourceItem item = new PurchaseMaterialSourceItem();
                // The row is copied first, and then id, tenant, audit and supplier fields are
                // overwritten so that master data wins over sheet values.
                BeanUtils.copyProperties(sourceItem, item);
                SupplierMasterDataDTO supplier = supplierMap.get(sourceItem.getSupplierCode());
                item.setId(IdWorker.getIdStr());
                item.setElsAccount(TenantContext.getTenant());
                item.setToElsAccount(supplier.getToElsAccount());
                item.setSupplierName(supplier.getSupplierName());
                item.setSupplierCode(supplier.getSupplierCode());
                item.setSupplierStatus(supplier.getSupplierStatus());
                item.setDeleted(0);
                item.setCreateBy(TenantContext.getTenant());
                item.setCreateTime(date);
                item.setUpdateBy(TenantContext.getTenant());
                item.setUpdateTime(date);
                notExsitItemList.add(item);
            }
        });
        purchaseMaterialSourceItemMapper.insertBatchSomeColumn(notExsitItemList);
        // The "update" count is the number of stored sources whose in-memory copies took row
        // values.
        log.info("purchaseMaterialSourceService save:{},update:{}", notExistMaterialSourceList.size(), existMaterialSourceList.size());
        log.info("purchaseMaterialSourceItemService save:{},update:{}", notExsitItemList.size(), 0);
        return data;
    }

    // Names of the properties whose value is null, used as the ignore list when copying
    private String[] getNullField(Object target) {
        // Used only to build the ignore list in importExcel. It inspects every readable property
        // found by the Spring BeanWrapper, including the inherited "class" property, which is
        // never null and so is never listed.
        BeanWrapper beanWrapper = new BeanWrapperImpl(target);
        PropertyDescriptor[] propertyDescriptors = beanWrapper.getPropertyDescriptors();
        Set<String> notNullFieldSet = new HashSet<>();
        if(propertyDescriptors.length > 0){
            for (PropertyDescriptor p :propertyDescriptors) {
                String name = p.getName();
                Object value = beanWrapper.getPropertyValue(name);
                if(Objects.isNull(value)){
                    notNullFieldSet.add(name);
                }
            }
        }
        String[] notNullField = new String[notNullFieldSet.size()];
        return notNullFieldSet.toArray(notNullField);
    }

}
