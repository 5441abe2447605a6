/*
 * Creates or updates material-source headers and their supplier items from one batch of rows,
 * where each row carries both header fields and a supplier code. The rows are parsed twice: once
 * as headers keyed by material number, once as items. Headers are matched against active material
 * master data. Existing sources are overwritten in memory, and missing ones are built and
 * batch-inserted with generated numbers. Items are then linked to those headers, pairs already
 * stored or with an unknown supplier are dropped, and the rest are inserted; the returned JSON
 * reports counts for both levels.
 */
package com.selbelor.modules.material.api.impl;

import com.alibaba.fastjson.JSONArray;
import org.springframework.context.annotation.Lazy;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.service.OpenApiService;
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
import com.selbelor.modules.material.vo.PurchaseMaterialSourceVO;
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

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: OA系统物料来源--批量添加
 */
@Service("materialSourceCreateFromOA")
public class PurchaseMaterialSourceCreateFromOA implements OpenApiService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialSourceCreateFromOA.class);

    @Autowired
    @Lazy
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;
    @Autowired
    private PurchaseMaterialSourceItemService purchaseMaterialSourceItemService;
    @Resource
    private PurchaseMaterialSourceMapper purchaseMaterialSourceMapper;
    @Resource
    private PurchaseMaterialSourceItemMapper purchaseMaterialSourceItemMapper;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private TemplateHeadService templateHeadService;

    @Override
    public JSONObject invoke(JSONObject param) {
        log.info("materialSourceCreateFromOA start==>{}", param.toJSONString());
        JSONObject result = new JSONObject();
        // A materialSource template must exist for the current tenant, and the first one found
        // supplies the template fields of every new header.
        List<TemplateHead> templateHeadList = templateHeadService.getAllByAccountAndType(TenantContext.getTenant(), "materialSource");
        if (CollectionUtils.isEmpty(templateHeadList)) {
            throw new ELSBootException(I18nUtil.translate("", "未配置业务模板！请联系管理员"));
        }

        //判断是否已有物料来源，没有则添加，有则更新
        //1.1获取来源表头信息
        String dataList = String.valueOf(param.get("headList"));
        // headList is turned back into JSON text so the same rows can be parsed here as headers
        // and again later as items.
        List<PurchaseMaterialSourceVO> dataListMaterial = JSONArray.parseArray(dataList, PurchaseMaterialSourceVO.class);

        if (CollectionUtils.isEmpty(dataListMaterial)) {
            throw new ELSBootException("请按检查您的入参格式是否有误！");
        }

        // Rows are indexed by material number and the first row wins on duplicates: for rows
        // (M1,S1) and (M1,S2), header fields come from the S1 row, though both rows still become
        // items later.
        Map<String, PurchaseMaterialSource> tempMap = dataListMaterial.stream().collect(Collectors.toMap(PurchaseMaterialSource::getMaterialNumber, Function.identity(), (v1, v2) -> v1));

        //1.2取第一条入参中值为空的字段，复制属性时忽略
        String[] igonre = this.getNullField(dataListMaterial.get(0));

        //1.3需要查询的物料编码
        List<String> dataMaterialList = dataListMaterial.stream()
                .map((materialSourceDto) -> {
                    return materialSourceDto.getMaterialNumber();
                }).collect(Collectors.toList());

        //1.4通过物料主数据查询有效物料信息
        List<PurchaseMaterialHead> materialList = this.purchaseMaterialHeadService.list((new QueryWrapper<PurchaseMaterialHead>()).lambda().eq(PurchaseMaterialHead::getBlocDel, "0").in(PurchaseMaterialHead::getMaterialNumber, dataMaterialList));
        if (CollectionUtils.isEmpty(materialList)) {
            throw new ELSBootException("未通过物料主数据查询到有效的物料信息，请检查！");
        }

        //1.5判断是否存在已有物料
        List<String> existMaterialList = materialList.stream().map(PurchaseMaterialHead::getMaterialNumber).collect(Collectors.toList());
        // Existing sources are looked up for the valid materials only, so a source for a dropped
        // number is never touched.
        List<PurchaseMaterialSource> existMaterialSourceList = this.purchaseMaterialSourceService.list((new QueryWrapper<PurchaseMaterialSource>()).lambda().in(PurchaseMaterialSource::getMaterialNumber, existMaterialList));

        //2.更新已存在的物料数据的部分字段
        if (CollectionUtils.isNotEmpty(existMaterialSourceList)) {
            existMaterialSourceList.forEach(item -> {
                // Every number here came from the input, so the map lookup finds a row; the loaded
                // entity is overwritten in memory and then serves as the items' header in step 5.
                BeanUtils.copyProperties(tempMap.get(item.getMaterialNumber()), item, igonre);
            });
            List<String> tempExistMaterialNumberList = existMaterialSourceList.stream().map(PurchaseMaterialSource::getMaterialNumber).collect(Collectors.toList());
            // What remains in materialList are valid materials without a source, which step 3
            // creates.
            materialList = materialList.stream().filter((e) -> {
                return !tempExistMaterialNumberList.contains(e.getMaterialNumber());
            }).collect(Collectors.toList());
        }

        //3.新增未保存的物料数据
        List<PurchaseMaterialSource> notExistMaterialSourceList = new ArrayList<>();
        Date date = new Date();

        materialList.forEach((material) -> {
            PurchaseMaterialSource source = new PurchaseMaterialSource();
            // Input values are copied first so the fixed fields set below always override them.
            if (Objects.nonNull(tempMap.get(material.getMaterialNumber()))) {
                BeanUtils.copyProperties(tempMap.get(material.getMaterialNumber()), source, igonre);
            }
            source.setTemplateNumber(templateHeadList.get(0).getTemplateNumber());
            source.setTemplateAccount(templateHeadList.get(0).getElsAccount());
            source.setTemplateName(templateHeadList.get(0).getTemplateName());
            source.setTemplateVersion(String.valueOf(templateHeadList.get(0).getTemplateVersion()));
            source.setMaterialNumber(material.getMaterialNumber());
            source.setMaterialSourceType("1");
            source.setMaterialDesc(material.getMaterialDesc());
            source.setSourceType(MaterialCreateSourceTypeEnum.AUTO.getValue());
            source.setOrderUnit(material.getOrderUnit());
            source.setFbk20("0");
            source.setStatus(MaterialSourceStatusEnum.NORMAL.getValue());
            // A fresh id is assigned here because items later use it as their headId without
            // reading anything back from the database.
            source.setId(IdWorker.getIdStr());
            source.setDeleted(0);
            source.setElsAccount(TenantContext.getTenant());
            source.setCreateBy(TenantContext.getTenant());
            source.setCreateTime(date);
            source.setUpdateBy(TenantContext.getTenant());
            source.setUpdateTime(date);
            notExistMaterialSourceList.add(source);
        });

        //4.保存新增的物料数据
        if (!CollectionUtils.isEmpty(notExistMaterialSourceList)) {
            //4.1物料来源编码
            List<String> sourceIds = this.invokeBaseRpcService.getNextCodes("materialSourceNumber", notExistMaterialSourceList.get(0), materialList.size());
            // Codes are paired with headers by position, the first code to the first new header
            // and so on, over as many codes as the service returned.
            IntStream.range(0, sourceIds.size()).forEach((i) -> {
                notExistMaterialSourceList.get(i).setSourceId(sourceIds.get(i));
            });
            //4.2物料来源主数据入库
            this.purchaseMaterialSourceMapper.insertBatchSomeColumn(notExistMaterialSourceList);
        }

        // New and existing headers are merged into one lookup by material number; the two sets are
        // disjoint because existing materials were filtered out in step 2.
        Map<String, PurchaseMaterialSource> allMaterialSourceMap = notExistMaterialSourceList.stream().collect(Collectors.toMap(PurchaseMaterialSource::getMaterialNumber, Function.identity(), (v1, v2) -> v1));
        allMaterialSourceMap.putAll(existMaterialSourceList.stream().collect(Collectors.toMap(PurchaseMaterialSource::getMaterialNumber, Function.identity(), (v1, v2) -> v1)));

        //5.判断是否存在已有的物料来源明细
        List<PurchaseMaterialSourceItem> existItemList = new ArrayList<>();
        //6.保存不存在的物料供应商信息
        List<PurchaseMaterialSourceItem> notExsitItemList = new ArrayList<>();
        // The same rows are parsed again as items, so one row yields both a header and a supplier
        // item.
        List<PurchaseMaterialSourceItemVO> sourceItemList = JSONObject.parseArray(dataList, PurchaseMaterialSourceItemVO.class);
        if (CollectionUtils.isEmpty(sourceItemList)) {
            result.put("msg", "未查询到有效的供应商信息，添加失败！");
        } else {
            // Each task touches only its own item and only reads the map; items whose material has
            // no header keep a blank headId.
            sourceItemList.parallelStream().forEach((item) -> {
                if (Objects.nonNull(allMaterialSourceMap.get(item.getMaterialNumber()))) {
                    PurchaseMaterialSource source = allMaterialSourceMap.get(item.getMaterialNumber());
                    //5.1批量添加供应商信息时需要设置相关字段
                    item.setHeadId(source.getId());
                    item.setSourceType(source.getSourceType());
                    item.setMaterialSourceNumber(source.getSourceId());
                }
            });
            //5.过滤其中供应商为空或物料来源为空的数据
            List<PurchaseMaterialSourceItemVO> filterItemList = sourceItemList.stream().filter((item) -> {
                // Items without a supplier code or without a linked header are dropped here.
                return !StringUtils.isAnyBlank(new CharSequence[]{item.getSupplierCode(), item.getHeadId()});
            }).collect(Collectors.toList());
            //6.查询已经存在的供应商信息
            Set<String> headIdAndSupplierCode = filterItemList.stream().map((item) -> {
                // Pairs are keyed by concatenating header id and supplier code with no separator.
                return item.getHeadId() + item.getSupplierCode();
            }).collect(Collectors.toSet());
            if (CollectionUtils.isNotEmpty(headIdAndSupplierCode)) {
                List<String> headIdList = filterItemList.stream().map(PurchaseMaterialSourceItem::getHeadId).distinct().collect(Collectors.toList());
                List<String> supplierCodeQueryList = filterItemList.stream().map(PurchaseMaterialSourceItem::getSupplierCode).distinct().collect(Collectors.toList());
                // The two IN clauses match every combination of the listed ids and codes, so the
                // filter keeps only exact input pairs. For inputs (H1,S1) and (H2,S2), a stored
                // (H1,S2) is fetched but discarded.
                existItemList = this.purchaseMaterialSourceItemService.list((new QueryWrapper<PurchaseMaterialSourceItem>()).lambda()
                        .in(PurchaseMaterialSourceItem::getHeadId, headIdList)
                        .in(PurchaseMaterialSourceItem::getSupplierCode, supplierCodeQueryList))
                        .stream()
                        .filter((e) -> headIdAndSupplierCode.contains(e.getHeadId() + e.getSupplierCode()))
                        .collect(Collectors.toList());
            }
            if (CollectionUtils.isNotEmpty(existItemList)) {
                //7.过滤掉已经存在的供应商信息
                List<String> tempExistItemList = existItemList.stream().map((e) -> {
                    return e.getHeadId() + e.getSupplierCode();
                }).collect(Collectors.toList());
                // Pairs already stored are removed, so repeating a call with the same rows adds no
                // items.
                filterItemList = filterItemList.stream().filter((e) -> {
                    return !tempExistItemList.contains(e.getHeadId() + e.getSupplierCode());
                }).collect(Collectors.toList());
            }
            if (CollectionUtils.isNotEmpty(filterItemList)) {
                //8.查询供应商主数据信息
                List<String> supplierCodeList = filterItemList.stream().map(PurchaseMaterialSourceItem::getSupplierCode).collect(Collectors.toList());
                Map<String, SupplierMasterDataDTO> supplierMap = new HashMap<>();
                //查询供应商主数据
                List<SupplierMasterDataDTO> supplierList = this.supplierMasterDataRpcService.getSupplierMasterDataListBySupplierCode(supplierCodeList);
                if (supplierList != null) {
                    // When the reply holds a supplier code twice, the first entry is kept.
                    supplierMap.putAll(supplierList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getSupplierCode, Function.identity(), (v1, v2) -> {
                        return v1;
                    })));
                }
                //设置相关字段
                filterItemList.forEach((sourceItem) -> {
                    // Items whose supplier code has no master data are skipped without an error or
                    // message.
                    if (Objects.nonNull(supplierMap.get(sourceItem.getSupplierCode()))) {
                        PurchaseMaterialSourceItem item = new PurchaseMaterialSourceItem();
                        // Input properties are copied first. They are then replaced by a new id,
                        // tenant audit fields and the supplier's account, name, code and status
                        // from master data.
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
            }

            if (CollectionUtils.isNotEmpty(notExsitItemList)) {
                //9.入库供应商数据
                this.purchaseMaterialSourceItemMapper.insertBatchSomeColumn(notExsitItemList);
            }
        }

        // The update figures count the existing headers and items that matched the input.
        log.info("purchaseMaterialSourceService save:{},update:{}", notExistMaterialSourceList.size(), existMaterialSourceList.size());
        log.info("purchaseMaterialSourceItemService save:{},update:{}", notExsitItemList.size(), existItemList.size());
        result.put("head", String.format("save:{%s},update:{%s}", notExistMaterialSourceList.size(), existMaterialSourceList.size()));
        result.put("item", String.format("save:{%s},update:{%s}", notExsitItemList.size(), existItemList.size()));
        return result;
    }

    /**
     * 获取值为null的属性名，复制属性时忽略这些属性
     */
    private String[] getNullField(Object target) {
        // BeanWrapper lists every bean property, including class, whose value is never null and so
        // never lands in the result.
        BeanWrapper beanWrapper = new BeanWrapperImpl(target);
        PropertyDescriptor[] propertyDescriptors = beanWrapper.getPropertyDescriptors();
        Set<String> notNullFieldSet = new HashSet<>();
        if (propertyDescriptors.length > 0) {
            for (PropertyDescriptor p : propertyDescriptors) {
                String name = p.getName();
                Object value = beanWrapper.getPropertyValue(name);
                if (Objects.isNull(value)) {
                    // The set gathers the names of properties whose value is null.
                    notNullFieldSet.add(name);
                }
            }
        }

        // An empty set yields an empty array, which lets copyProperties copy every property.
        String[] notNullField = new String[notNullFieldSet.size()];
        return notNullFieldSet.toArray(notNullField);
    }

    /**
     * Fills supplier fields on items from master data and returns only items whose supplier status
     * is non-blank afterwards. An item with no master-data match survives only if it already
     * carried a status.
     */
    private List<PurchaseMaterialSourceItem> compleItem(List<PurchaseMaterialSourceItem> itemList) {
        Date currentTime = new Date();
        List<String> erpCodeList = itemList.stream().map(PurchaseMaterialSourceItem::getSupplierCode).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
        //查询供应商主数据
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = (Map) this.supplierMasterDataRpcService.getSupplierMasterDataListBySupplierCode(erpCodeList).stream().collect(Collectors.toMap(SupplierMasterDataDTO::getSupplierCode, Function.identity()));
        itemList.parallelStream().forEach((item) -> {
            SupplierMasterDataDTO supplier = supplierMasterDataDTOMap.get(item.getSupplierCode());
            if (Objects.nonNull(supplier)) {
                item.setToElsAccount(supplier.getToElsAccount());
                item.setSupplierStatus(supplier.getSupplierStatus());
                item.setSourceType(supplier.getSourceType());
                // The creator and creation time are kept when already set, while the updater and
                // update time are always replaced.
                if (StringUtils.isBlank(item.getCreateBy())) {
                    item.setCreateBy("APP_interface");
                    item.setCreateTime(currentTime);
                }

                item.setUpdateBy("APP_interface");
                item.setUpdateTime(currentTime);
            }

        });
        return itemList.stream().filter((item) -> {
            return StringUtils.isNotBlank(item.getSupplierStatus());
        }).collect(Collectors.toList());
    }

    /**
     * Fills template and default fields only on headers with a blank id; headers that have an id
     * are left unchanged, and no id is assigned here.
     */
    private void compleHead(List<PurchaseMaterialSource> finalHeadList, TemplateHead templateHead) {
        Date currentTime = new Date();
        finalHeadList.forEach((head) -> {
            if (StringUtils.isBlank(head.getId())) {
                // Each new header makes its own code request, one call per header.
                head.setSourceId(this.invokeBaseRpcService.getNextCode("materialSourceNumber", head));
                head.setTemplateNumber(templateHead.getTemplateNumber());
                head.setTemplateName(templateHead.getTemplateName());
                head.setTemplateAccount(templateHead.getElsAccount());
                head.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
                head.setMaterialSourceType("1");
                head.setSourceType("3");
                head.setStatus("1");
                head.setCreateBy("APP_interface");
                head.setCreateTime(currentTime);
                head.setUpdateBy("APP_interface");
                head.setUpdateTime(currentTime);
            }

        });
    }

}
