/*
 * Answers barcode table lookups for supplier master data. selectListByBusinessType builds a paged
 * MyBatis-Plus query from the request parameters and an optional keyword. It then replaces each
 * record on the page with a DynamicModel holding only the requested field's value as text.
 * getFieldValue does that extraction by reflection, matching a getter name without regard to case.
 * Only the supplier master data business type runs a query; any other type returns null.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.model.DynamicModel;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.BarCodeValueUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.message.enumerate.ElsBarcodeBusinessEnum;
import com.selbelor.modules.barcode.api.ElsTableRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierTableService")
public class SupplierTableBeanServiceImpl implements ElsTableRpcService {

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;


    @Override
    public IPage selectListByBusinessType(String businessType, String businessField, Integer pageNo, Integer pageSize, String documentType, Map<String, String[]> parameterMap) {
        IPage list = null;
        // keyWord is set only when the map, its keyWord entry and that entry's first value are all
        // present and the value is not blank; otherwise it is null.
        String keyWord = parameterMap != null&&parameterMap.get("keyWord") != null&&StrUtil.isNotBlank(parameterMap.get("keyWord")[0])?parameterMap.get("keyWord")[0]:null;
        //记录业务字段是否为单据编号，是则使用查询返回的字段
        boolean changeField=businessField.equals("DOCUMENT_NUMBER");
        if(StrUtil.isNotBlank(keyWord)){
            // Removes the keyword from the caller's own map before QueryGenerator reads the map,
            // so it reaches only BarCodeValueUtil as a separate argument.
            parameterMap.remove("keyWord");
        }
        if (ElsBarcodeBusinessEnum.SupplierMasterData.getValue().equals(businessType)) {
            Page<SupplierMasterData> page = new Page<>(pageNo, pageSize);
            SupplierMasterData searchObj = new SupplierMasterData();
            // The search object is flagged with setInjectionEls(true) before being passed to
            // QueryGenerator together with the remaining parameters.
            searchObj.setInjectionEls(true);
            QueryWrapper<SupplierMasterData> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
            // BarCodeValueUtil adds conditions to queryWrapper and returns a field name, which
            // replaces businessField only when DOCUMENT_NUMBER was requested.
            String field=BarCodeValueUtil.setQueryParams(businessType,businessField,keyWord,documentType,queryWrapper);
            if(changeField){
                businessField=field;
            }
            list = supplierMasterDataService.page(page, queryWrapper);
        }
        if (list != null) {
            // An empty page keeps its original, empty record list.
            if (list.getRecords().size() > 0) {
                List<DynamicModel> newList = getFieldValue(businessField, list.getRecords());
                list.setRecords(newList);
            }
        }
        return list;
    }

    /**
     * 获取实体类属性值
     *
     * @param businessFiled 实体类属性
     * @param list          list
     * @return 实体类属性值
     */
    private List<DynamicModel> getFieldValue(String businessFiled, List list) {
        List<DynamicModel> modelList = new ArrayList<>();
        try {
            for (Object obj : list) {
                Method[] m = obj.getClass().getMethods();
                for (int i = 0; i < m.length; i++) {
                    // Compares "get" plus the field with each public method name, ignoring case,
                    // so supplierCode matches getSupplierCode; the first match ends the search.
                    if (("get" + businessFiled).toLowerCase().equals(m[i].getName().toLowerCase())) {
                        DynamicModel model = new DynamicModel();
                        // Concatenation with an empty string turns a null getter result into the
                        // text "null".
                        model.setFieldValue(m[i].invoke(obj) + "");
                        modelList.add(model);
                        break;
                    }
                }
            }
            return modelList;
        } catch (Exception e) {
            // Any reflection failure is rethrown as an ELSBootException that carries only a
            // translated message.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SMJORKmW_4ab255ae", "获取字段值失败！"));
        }
    }
}
