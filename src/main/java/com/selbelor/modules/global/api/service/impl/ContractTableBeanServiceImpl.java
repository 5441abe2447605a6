/*
 * Looks up contract heads or contract lines as barcode business data, pages them with
 * MyBatis-Plus, and reduces each record to the value of a single field. The business type chooses
 * head or line data, and the roleType request parameter chooses the purchase or sale table. The
 * request parameters become a QueryWrapper, which BarCodeValueUtil then extends with the keyword
 * and document type before the page query runs. Finally the page's entity records are swapped for
 * DynamicModel objects, each holding the chosen field's value read by reflection.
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
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractItemService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.contract.service.SaleContractItemService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc  合同单据的条码业务数据查询
 */
@Service("contractTableService")
public class ContractTableBeanServiceImpl implements ElsTableRpcService {

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    @Autowired
    private PurchaseContractItemService purchaseContractItemService;

    @Autowired
    private SaleContractHeadService saleContractHeadService;

    @Autowired
    private SaleContractItemService saleContractItemService;

    @Override
    public IPage selectListByBusinessType(String businessType, String businessField, Integer pageNo, Integer pageSize,
                                          String documentType, Map<String, String[]> parameterMap) {

        IPage  list = null;
        // The keyword is the first value of the keyWord parameter, so {keyWord: ["HT001"]} gives
        // HT001; a null map, a missing entry or a blank value gives null.
        String keyWord = parameterMap != null && parameterMap.get("keyWord") != null && StrUtil.isNotBlank(parameterMap.get("keyWord")[0]) ? parameterMap.get("keyWord")[0] : null;
        // When DOCUMENT_NUMBER is requested, the field name returned by BarCodeValueUtil replaces
        // businessField in each branch below, so values are later read from that field instead.
        boolean changeField = businessField.equals("DOCUMENT_NUMBER");

        // The keyword is taken out of the caller's map before initQueryWrapper sees the parameters
        // and is passed to setQueryParams separately.
        if(StrUtil.isNotBlank(keyWord)){
            parameterMap.remove("keyWord");
        }

        //采购合同头信息
        if (ElsBarcodeBusinessEnum.PurchaseContractHead.getValue().equals(businessType)) {
            // For head data, roleType sale queries the purchase head table, and any other or
            // missing roleType queries the sale head table.
            if(parameterMap.get("roleType")!=null&&"sale".equals(parameterMap.get("roleType")[0])){
                Page<PurchaseContractHead> page = new Page<PurchaseContractHead>(pageNo, pageSize);
                PurchaseContractHead searchObj = new PurchaseContractHead();
                searchObj.setInjectionEls(true);

                QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(searchObj,parameterMap);

                // The returned field name is used only when changeField is set; otherwise the
                // caller's businessField is kept.
                String field = BarCodeValueUtil.setQueryParams(businessType,businessField,keyWord,documentType,queryWrapper);

                if(changeField){
                    businessField = field;
                }

                list = purchaseContractHeadService.page(page,queryWrapper);
            }else {
                Page<SaleContractHead> page = new Page<SaleContractHead>(pageNo, pageSize);
                SaleContractHead searchObj = new SaleContractHead();
                searchObj.setInjectionEls(true);
                QueryWrapper<SaleContractHead> queryWrapper = QueryGenerator.initQueryWrapper(searchObj,parameterMap);

                String field = BarCodeValueUtil.setQueryParams(businessType,businessField,keyWord,documentType,queryWrapper);

                if(changeField){
                    businessField = field;
                }
                list = saleContractHeadService.page(page,queryWrapper);
            }
        } else if (ElsBarcodeBusinessEnum.PurchaseContractItem.getValue().equals(businessType)) { //采购合同行信息
            // For line data the mapping is the reverse: roleType sale queries the sale line table,
            // and anything else queries the purchase line table.
            if(parameterMap.get("roleType")!=null&&"sale".equals(parameterMap.get("roleType")[0])){
                Page<SaleContractItem> page = new Page<SaleContractItem>(pageNo, pageSize);
                SaleContractItem searchObj = new SaleContractItem();
                searchObj.setInjectionEls(true);
                QueryWrapper<SaleContractItem> queryWrapper = QueryGenerator.initQueryWrapper(searchObj,parameterMap);
                String field = BarCodeValueUtil.setQueryParams(businessType,businessField,keyWord,documentType,queryWrapper);

                if(changeField){
                    businessField = field;
                }
                list = saleContractItemService.page(page,queryWrapper);
            }else {
                Page<PurchaseContractItem> page = new Page<PurchaseContractItem>(pageNo, pageSize);
                PurchaseContractItem searchObj = new PurchaseContractItem();
                searchObj.setInjectionEls(true);
                QueryWrapper<PurchaseContractItem> queryWrapper = QueryGenerator.initQueryWrapper(searchObj,parameterMap);
                String field = BarCodeValueUtil.setQueryParams(businessType,businessField,keyWord,documentType,queryWrapper);

                if(changeField){
                    businessField = field;
                }
                list = purchaseContractItemService.page(page,queryWrapper);
            }
        }

        // A business type that matches neither branch leaves list null, and null is returned. An
        // empty page is returned with its records unchanged; otherwise only the records are
        // replaced, and the page number, size and total stay.
        if(list != null && list.getRecords().size() > 0){
            List<DynamicModel> newList = getFieldValue(businessField,list.getRecords());
            list.setRecords(newList);
        }
        return list;
    }

    /**
     * Getter names are compared case-insensitively with "get" plus the field name, so
     * contractNumber or CONTRACTNUMBER both find getContractNumber; for each record the first
     * match wins.
     */
    private List<DynamicModel> getFieldValue(String businessFiled, List list) {

        List<DynamicModel> modelList = new ArrayList<>();
        try {
            for (Object obj:list) {
                Method[] m=obj.getClass().getMethods();
                for(int i=0;i<m.length;i++){
                    if(("get"+businessFiled).toLowerCase().equals(m[i].getName().toLowerCase())){
                        DynamicModel model = new DynamicModel();
                        // Joining with an empty string turns a null value into the text "null"; a
                        // record with no matching getter adds no model, so the result can be
                        // shorter than the page.
                        model.setFieldValue(m[i].invoke(obj)+"");
                        modelList.add(model);
                        break;
                    }
                }
            }
            return modelList;
        }catch (Exception e){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SMJORKmW_4ab255ae", "获取字段值失败！"));
        }
    }
}
