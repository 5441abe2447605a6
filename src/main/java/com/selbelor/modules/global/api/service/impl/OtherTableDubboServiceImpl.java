/*
 * Answers paged RPC lookups that return one chosen field from mould data, sample head or sample
 * item records. The business type picks the entity family, and a roleType parameter of "sale"
 * picks the sale entity over the purchase one. Every branch builds a page and a query wrapper from
 * the request parameters, lets BarCodeValueUtil add the business conditions and possibly name the
 * real field, then queries the matching service. Afterwards each record is reduced by reflection
 * to a DynamicModel holding the string value of that field.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.ElsBarcodeBusinessEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.model.DynamicModel;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.BarCodeValueUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.barcode.api.ElsTableRpcService;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.entity.SaleMouldData;
import com.selbelor.modules.mould.service.PurchaseMouldDataService;
import com.selbelor.modules.mould.service.SaleMouldDataService;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.entity.SaleSampleItem;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.SaleSampleHeadService;
import com.selbelor.modules.sample.service.SaleSampleItemService;

import javax.annotation.Resource;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提供其他页面共用对外服务接口类
 */
@RpcService("otherTableService")
public class OtherTableDubboServiceImpl implements ElsTableRpcService {


    /**
     * Purchase and sale services for the three entity families; each branch below queries through
     * exactly one of them.
     */
    @Resource
    private PurchaseMouldDataService purchaseMouldDataService;
    @Resource
    private PurchaseSampleHeadService purchaseSampleHeadService;
    @Resource
    private PurchaseSampleItemService purchaseSampleItemService;
    @Resource
    private SaleMouldDataService saleMouldDataService;
    @Resource
    private SaleSampleHeadService saleSampleHeadService;
    @Resource
    private SaleSampleItemService saleSampleItemService;
    
    /**
     * 分页列表查询
     *
     * @param businessType  业务类型 ( 样品 = "PurchaseSampleHead",
     *                      ,样品主数据明细 = "PurchaseSampleItem"，
     *                      ，模具 = "PurchaseMouldData"，，，)
     * @param businessField 业务字段  业务单号可传：DOCUMENT_NUMBER
     * @param pageNo        页码
     * @param pageSize      每页条数
     * @param documentType  单据类型
     * @param parameterMap  查询参数
     * @return 分页结果，记录为业务字段值
     */
    @Override
    public IPage selectListByBusinessType(String businessType, String businessField, Integer pageNo, Integer pageSize, String documentType, Map<String, String[]> parameterMap) {
        // Stays null when businessType equals none of the three enum values, and null is then
        // returned as is.
        IPage list = null;
        // 取出关键字单独处理，不作为通用查询条件
        String keyWord = (parameterMap != null && parameterMap.get("keyWord") != null &&
                StrUtil.isNotBlank(parameterMap.get("keyWord")[0])) ? parameterMap.get("keyWord")[0] : null;
        // This is decided before any branch can overwrite businessField; only the exact value
        // DOCUMENT_NUMBER lets the field name returned by setQueryParams replace it.
        boolean changeField = businessField.equals("DOCUMENT_NUMBER");
        if(StrUtil.isNotBlank(keyWord)) {
            // The entry is removed only for a non-blank keyword, so a blank keyWord entry stays in
            // the map for QueryGenerator; the caller's map itself is changed.
            parameterMap.remove("keyWord");
        }
        // 模具主数据
        if (ElsBarcodeBusinessEnum.PurchaseMouldData.getValue().equals(businessType)) {
            // 销售视角
            if (parameterMap.get("roleType") != null && "sale".equals(parameterMap.get("roleType")[0])) {
                // MyBatis-Plus pages count from 1, so pageNo 1 with pageSize 20 asks for the first
                // 20 rows.
                Page<SaleMouldData> page = new Page<>(pageNo, pageSize);
                SaleMouldData searchObj = new SaleMouldData();
                // The search object gets this flag before it seeds the wrapper, as in every other
                // branch.
                searchObj.setInjectionEls(true);
                QueryWrapper<SaleMouldData> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
                // setQueryParams adds its conditions to the wrapper passed in; the name it returns
                // matters only when changeField is set.
                String field = BarCodeValueUtil.setQueryParams(businessType, businessField, keyWord, documentType, queryWrapper);
                if (changeField) {
                    businessField = field;
                }
                // The query runs once the wrapper holds both the request conditions and the
                // business conditions.
                list = saleMouldDataService.page(page, queryWrapper);
            } else {
                // 采购视角
                Page<PurchaseMouldData> page = new Page<>(pageNo, pageSize);
                // Purchase branch, taken when roleType is absent or anything but "sale"; it
                // mirrors the sale branch step for step.
                PurchaseMouldData searchObj = new PurchaseMouldData();
                searchObj.setInjectionEls(true);
                QueryWrapper<PurchaseMouldData> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
                String field = BarCodeValueUtil.setQueryParams(businessType, businessField, keyWord, documentType, queryWrapper);
                if (changeField) {
                    businessField = field;
                }
                list = purchaseMouldDataService.page(page, queryWrapper);
            }
        } else if (ElsBarcodeBusinessEnum.PurchaseSampleHead.getValue().equals(businessType)) {
            // 样品主表
            if (parameterMap.get("roleType") != null && "sale".equals(parameterMap.get("roleType")[0])) {
                // Sample head on the sale side follows the same steps as the mould branches, using
                // the sale sample head entity.
                Page<SaleSampleHead> page = new Page<>(pageNo, pageSize);
                SaleSampleHead searchObj = new SaleSampleHead();
                searchObj.setInjectionEls(true);
                QueryWrapper<SaleSampleHead> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
                String field = BarCodeValueUtil.setQueryParams(businessType, businessField, keyWord, documentType, queryWrapper);
                if (changeField) {
                    businessField = field;
                }
                list = saleSampleHeadService.page(page, queryWrapper);
            } else {
                // 采购视角
                Page<PurchaseSampleHead> page = new Page<>(pageNo, pageSize);
                // Purchase sample head, which is also the default when roleType is missing.
                PurchaseSampleHead searchObj = new PurchaseSampleHead();
                searchObj.setInjectionEls(true);
                QueryWrapper<PurchaseSampleHead> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
                String field = BarCodeValueUtil.setQueryParams(businessType, businessField, keyWord, documentType, queryWrapper);
                if (changeField) {
                    businessField = field;
                }
                list = purchaseSampleHeadService.page(page, queryWrapper);
            }
        } else if (ElsBarcodeBusinessEnum.PurchaseSampleItem.getValue().equals(businessType)) {
            // 样品明细
            if (parameterMap.get("roleType") != null && "sale".equals(parameterMap.get("roleType")[0])) {
                // Sample item on the sale side; the business type passed to setQueryParams is
                // still the purchase item value.
                Page<SaleSampleItem> page = new Page<>(pageNo, pageSize);
                SaleSampleItem searchObj = new SaleSampleItem();
                searchObj.setInjectionEls(true);
                QueryWrapper<SaleSampleItem> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
                String field = BarCodeValueUtil.setQueryParams(businessType, businessField, keyWord, documentType, queryWrapper);
                if (changeField) {
                    businessField = field;
                }
                list = saleSampleItemService.page(page, queryWrapper);
            } else {
                // 采购视角
                Page<PurchaseSampleItem> page = new Page<>(pageNo, pageSize);
                // Purchase sample item, the default side for item lookups.
                PurchaseSampleItem searchObj = new PurchaseSampleItem();
                searchObj.setInjectionEls(true);
                QueryWrapper<PurchaseSampleItem> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
                String field = BarCodeValueUtil.setQueryParams(businessType, businessField, keyWord, documentType, queryWrapper);
                if (changeField) {
                    businessField = field;
                }
                list = purchaseSampleItemService.page(page, queryWrapper);
            }
        }
        // 获取查询字段的值
        if (list != null && list.getRecords().size() > 0) {
            // The raw IPage lets entity records be swapped for DynamicModel objects. Records
            // lacking the getter are skipped, so the page can hold fewer entries than the query
            // returned while its total is unchanged.
            List<DynamicModel> newList = getFieldValue(businessField, list.getRecords());
            list.setRecords(newList);
        }
        return list;
    }

    /**
     * 获取业务字段值
     *
     * @param businessFiled 业务字段名
     * @param list          查询记录
     * @return 各记录的字段值
     */
    private List<DynamicModel> getFieldValue(String businessFiled, List list) {
        // Reads one property from each record through its public getters, matching the name
        // without regard to case.
        List<DynamicModel> modelList = new ArrayList<>();
        try {
            for (Object obj : list) {
                // getMethods lists public methods including inherited ones, so getters declared in
                // a superclass are found too.
                Method[] m = obj.getClass().getMethods();
                for (int i = 0; i < m.length; i++) {
                    // The match ignores case: field mouldNumber gives getmouldnumber and matches
                    // getMouldNumber, but MOULD_NUMBER would match nothing because of the
                    // underscore.
                    if (("get" + businessFiled).toLowerCase().equals(m[i].getName().toLowerCase())) {
                        DynamicModel model = new DynamicModel();
                        // Appending an empty string turns a null value into the text "null" and
                        // any other value into its toString form.
                        model.setFieldValue(m[i].invoke(obj)+ "");
                        modelList.add(model);
                        // The first matching getter wins, and a record without one adds nothing to
                        // the result.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any reflection failure ends the whole call; the message comes from
            // I18nUtil.translate with the given key and text.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SMJORKmW_4ab255ae","获取字段值失败！"));
        }
        // An empty input list gives an empty result.
        return modelList;
    }

}
