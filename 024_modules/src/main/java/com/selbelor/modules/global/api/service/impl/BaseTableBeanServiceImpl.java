/*
 * Pages barcode pool heads for a business type and reduces each row to the value of one field.
 * selectListByBusinessType takes an optional keyWord out of the request parameters and builds a
 * query wrapper from the rest. BarCodeValueUtil adds the business-specific conditions, and
 * roleType decides whether the sale or the purchase pool is paged. getFieldValue then replaces the
 * page's records with DynamicModel objects, each holding the chosen field's value read through
 * that field's getter by reflection.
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
import com.selbelor.common.enumerate.ElsBarcodeBusinessEnum;
import com.selbelor.modules.barcode.api.ElsTableRpcService;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolHead;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolHead;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolHeadService;
import com.selbelor.modules.barcode.service.SaleBarcodePoolHeadService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("baseTableService")
public class BaseTableBeanServiceImpl implements ElsTableRpcService {

    private static final Logger log = LoggerFactory.getLogger(BaseTableBeanServiceImpl.class);

    @Autowired
    private PurchaseBarcodePoolHeadService purchaseBarcodePoolHeadService;

    @Autowired
    private SaleBarcodePoolHeadService saleBarcodePoolHeadService;

    @Override
    public IPage selectListByBusinessType(String businessType, String businessFiled, Integer pageNo, Integer pageSize, String documentType, Map<String, String[]> parameterMap) {
        IPage list = null;
        // keyWord is taken only when the map is not null, the key exists and its first value is
        // not blank; a value of one space, for example, gives null.
        String keyWord = parameterMap != null && parameterMap.get("keyWord") != null && StrUtil.isNotBlank(parameterMap.get("keyWord")[0])
                ? parameterMap.get("keyWord")[0] : null;
        // Only the exact text DOCUMENT_NUMBER sets this; businessFiled must not be null, because
        // equals is called on it.
        boolean changeField = businessFiled.equals("DOCUMENT_NUMBER");
        // Removing it before initQueryWrapper keeps keyWord out of the parameters turned into
        // conditions, so it reaches the query only through setQueryParams; a blank keyWord stays
        // in the map.
        if (StrUtil.isNotBlank(keyWord)) {
            //remove掉,进行解析
            parameterMap.remove("keyWord");
        }
        // Only the purchase barcode pool business type is queried; for any other type list stays
        // null and the method returns null.
        if (ElsBarcodeBusinessEnum.PurchaseBarcodePoolHead.getValue().equals(businessType)) {
            // A first roleType value of sale selects the sale-side pool; a missing roleType or any
            // other value falls through to the purchase side.
            if (parameterMap.get("roleType") != null && "sale".equals(parameterMap.get("roleType")[0])) {//销售侧
                Page<SaleBarcodePoolHead> page = new Page<>(pageNo, pageSize);
                SaleBarcodePoolHead searchObj = new SaleBarcodePoolHead();
                searchObj.setInjectionEls(true);
                QueryWrapper<SaleBarcodePoolHead> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
                // setQueryParams adds the business conditions to the wrapper and returns a field
                // name, which replaces businessFiled only in the DOCUMENT_NUMBER case.
                String field = BarCodeValueUtil.setQueryParams(businessType, businessFiled, keyWord, documentType, queryWrapper);
                if (changeField) {
                    businessFiled = field;
                }
                // MyBatis-Plus pages with the wrapper's conditions, and the returned page holds
                // the entity rows along with the total.
                list = saleBarcodePoolHeadService.page(page, queryWrapper);
            } else {//采购侧
                Page<PurchaseBarcodePoolHead> page = new Page<>(pageNo, pageSize);
                PurchaseBarcodePoolHead searchObj = new PurchaseBarcodePoolHead();
                searchObj.setInjectionEls(true);
                QueryWrapper<PurchaseBarcodePoolHead> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
                String field = BarCodeValueUtil.setQueryParams(businessType, businessFiled, keyWord, documentType, queryWrapper);
                if (changeField) {
                    businessFiled = field;
                }
                // The purchase side mirrors the sale branch step for step and differs only in the
                // entity and the service used.
                list = purchaseBarcodePoolHeadService.page(page, queryWrapper);
            }

        }

        //根据单据编号字段,获取字段值,从查询结果集中获取字段值
        if (list != null && list.getRecords().size() > 0) {
            // The raw IPage lets the entity records be swapped for DynamicModel objects; page
            // number, size and total are kept.
            List<DynamicModel> newList = getFieldValue(businessFiled, list.getRecords());
            list.setRecords(newList);
        }
        return list;
    }


    /**
     * 自定义方法获取指定对象的属性值
     *
     * @param businessFiled 字段名
     * @param listObj 对象列表
     */
    private List<DynamicModel> getFieldValue(String businessFiled, List listObj) {
        // For each row, the public methods are scanned for one whose name equals get plus the
        // field name, ignoring case; e.g. documentNumber matches getDocumentNumber, while
        // DOCUMENT_NUMBER lowercases to getdocument_number and matches no such getter.
        List<DynamicModel> modelList = new ArrayList();
        try {
            for (Object obj : listObj) {
                Method[] m = obj.getClass().getMethods();
                for (int i = 0; i < m.length; i++) {
                    if (("get" + businessFiled).toLowerCase().equals(m[i].getName().toLowerCase())) {
                        DynamicModel model = new DynamicModel();
                        // Concatenating with an empty string turns a null getter result into the
                        // text null instead of leaving the value empty.
                        model.setFieldValue(m[i].invoke(obj) + "");
                        modelList.add(model);
                        // Only the first matching getter is used, and a row without one adds
                        // nothing, so the result can be shorter than the input and out of step
                        // with its rows.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any reflection failure is rethrown as ELSBootException with a translated message,
            // and the original cause is not attached.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SMJORKmW_4ab255ae", "获取字段值失败！"));
        }
        return modelList;
    }


}
