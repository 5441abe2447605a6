/*
 * Serves paged lookups of business documents for a barcode business type and reduces each record
 * to the value of one named field. selectListByBusinessType handles only the purchase barcode pool
 * type. A roleType of "sale" pages the sale pool, and any other roleType pages the purchase pool.
 * In both cases the query comes from the request parameters plus the keyword and document type,
 * applied through BarCodeValueUtil. getFieldValue then reads the requested field from each record
 * by reflection.
 */
package com.selbelor.modules.barcode.api.service.impl;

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
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolHead;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolHead;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolHeadService;
import com.selbelor.modules.barcode.service.SaleBarcodePoolHeadService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 通过这个类来查询业务单据
 */
@Slf4j
@RpcService("baseTableService")
public class BaseTableBeanServiceImpl implements ElsTableRpcService {

    @Autowired
    private PurchaseBarcodePoolHeadService purchaseBarcodePoolHeadService;
    @Autowired
    private SaleBarcodePoolHeadService saleBarcodePoolHeadService;

    @Override
    public IPage selectListByBusinessType(String businessType, String businessField, Integer pageNo, Integer pageSize, String documentType, Map<String, String[]> parameterMap) {
        // For any business type other than the purchase barcode pool, list stays null and null is
        // returned.
        IPage list = null;
        // The keyword is taken only when the map exists and its first keyWord value is non-blank;
        // otherwise it is null.
        String keyWord = (parameterMap != null && parameterMap.get("keyWord") != null && StrUtil.isNotBlank(parameterMap.get("keyWord")[0])) ? parameterMap.get("keyWord")[0] : null;
        // "DOCUMENT_NUMBER" marks that the field to read is replaced by the field name that
        // setQueryParams returns. businessField itself must be non-null for this equals call.
        boolean changeField = businessField.equals("DOCUMENT_NUMBER");
        // The keyword is removed before the map builds the query wrapper, so it reaches the query
        // only through setQueryParams. The map is non-null here, because a non-blank keyword can
        // only come from it.
        if(StrUtil.isNotBlank(keyWord)) parameterMap.remove("keyWord");
        if(ElsBarcodeBusinessEnum.PurchaseBarcodePoolHead.getValue().equals(businessType)){
            //采购条码池
            if(parameterMap.get("roleType") != null && "sale".equals(parameterMap.get("roleType")[0])){
                Page<SaleBarcodePoolHead> page = new Page<>(pageNo, pageSize);
                SaleBarcodePoolHead searchObj = new SaleBarcodePoolHead();
                searchObj.setInjectionEls(true);
                QueryWrapper<SaleBarcodePoolHead> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
                String field = BarCodeValueUtil.setQueryParams(businessType, businessField, keyWord, documentType, queryWrapper);
                // For example, a businessField of "DOCUMENT_NUMBER" is swapped for the name
                // setQueryParams returned, and that name is what getFieldValue then reads. Any
                // other businessField is kept as given.
                if(changeField){
                    businessField = field;
                }
                list = saleBarcodePoolHeadService.page(page,queryWrapper);
            }else{
                Page<PurchaseBarcodePoolHead> page = new Page<>(pageNo, pageSize);
                PurchaseBarcodePoolHead searchObj = new PurchaseBarcodePoolHead();
                searchObj.setInjectionEls(true);
                QueryWrapper<PurchaseBarcodePoolHead> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
                String field = BarCodeValueUtil.setQueryParams(businessType, businessField, keyWord, documentType, queryWrapper);
                if(changeField){
                    businessField = field;
                }
                list = purchaseBarcodePoolHeadService.page(page,queryWrapper);
            }
        }
        // An empty page is returned with its records untouched.
        if (list != null && list.getRecords().size() > 0) {
            List<DynamicModel> newList = this.getFieldValue(businessField, list.getRecords());

            // Only the records are replaced, and the page's paging values are kept.
            list.setRecords(newList);
        }
        return  list;
    }

    /**
     * @desction: 获取字段值
     * @param: [businessFiled]字段，[list]原始集合
     * @return: 新集合对象
     **/
    private List<DynamicModel> getFieldValue(String businessFiled, List list){
        List<DynamicModel> modelList = new ArrayList<>();
        try {
            for (Object obj : list) {
                // getMethods lists the public methods of the record's class, inherited ones
                // included.
                Method m[] = obj.getClass().getMethods();
                for (int i = 0; i < m.length; i++) {
                    // The getter is matched ignoring case: "documentNumber" and "DOCUMENTNUMBER"
                    // both match getDocumentNumber. Only the first match is used. A record with no
                    // matching getter adds nothing, so the new list can be shorter than the page.
                    if (("get" + businessFiled).toLowerCase().equals(m[i].getName().toLowerCase())) {
                        //当前方法相当于列对应的bean
                        DynamicModel model = new DynamicModel();
                        // Concatenating with "" turns the getter's result into a string, and a
                        // null value becomes the text "null".
                        model.setFieldValue(m[i].invoke(obj) + "");

                        modelList.add(model);
                        break;
                    }
                }
            }

            return modelList;
        } catch (Exception e) {
            // Any reflection failure is rethrown as an ELSBootException carrying the translated
            // message.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SMJORKmW_4ab255ae","获取字段值失败！"));
        }
    }

}
