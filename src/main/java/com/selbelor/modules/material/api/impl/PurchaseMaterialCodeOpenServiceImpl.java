/*
 * Turns each non-empty JSON entry of an open-API create request into a PurchaseMaterialCode and
 * saves them all in one batch, returning the saved list under "headList". Each entry must carry
 * cateCode, cateName and cateStatus, and sourceType and sourceSystem get defaults when missing.
 * The other interface methods register this handler under business type "materialCode", expose the
 * entity's columns through ClassTypeBuilder and name "itemList" as the supported item list.
 * doParamCheck has an empty body, so all validation for this business type happens inside
 * doCreateInvoke.
 */
package com.selbelor.modules.material.api.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseMaterialCodeOpenServiceImpl")
public class PurchaseMaterialCodeOpenServiceImpl implements OpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialCodeOpenServiceImpl.class);
    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO headDTO, Map<String, String> headTitleMap, Map<String, String> itemTitleMap) {
        String elsAccount = TenantContext.getTenant();
        List<PurchaseMaterialCode> purchaseMaterialCodeList = Lists.newArrayList();
        // Validation fails fast: the first entry missing a required field throws ELSBootException
        // before saveBatch is reached, so no entry from the array is saved.
        for (Object obj : array) {
            JSONObject object = Convert.convert(JSONObject.class, obj);
            // Empty objects are skipped without error, so an array holding only empty objects
            // reaches saveBatch with an empty list and returns an empty "headList".
            if (object.size() == 0) {
                continue;
            }
            String cateCode = object.getString("cateCode");
            if (CharSequenceUtil.isEmpty(cateCode)) {
                String msg = I18nUtil.translate("", "物料分类编码[cateCode]不能为空");
                throw new ELSBootException(msg);
            }
            String cateName = object.getString("cateName");
            if (CharSequenceUtil.isEmpty(cateName)) {
                String msg = I18nUtil.translate("", "物料分类名称[cateName]不能为空");
                throw new ELSBootException(msg);
            }
            String cateStatus = object.getString("cateStatus");
            if (CharSequenceUtil.isEmpty(cateStatus)) {
                String msg = I18nUtil.translate("", "物料分类状态[cateStatus]不能为空");
                throw new ELSBootException(msg);
            }
            // The defaults are applied after conversion, so payload values win. For example,
            // sourceSystem absent or "" becomes "ERP", while sourceSystem "X" stays "X";
            // sourceType falls back to "1" the same way.
            PurchaseMaterialCode purchaseMaterialCode = ConvertUtils.convertDefault(PurchaseMaterialCode.class, object, headTitleMap);
            purchaseMaterialCode.setSourceType(CharSequenceUtil.emptyToDefault(purchaseMaterialCode.getSourceType(), "1"));
            purchaseMaterialCode.setSourceSystem(CharSequenceUtil.emptyToDefault(purchaseMaterialCode.getSourceSystem(), "ERP"));
            purchaseMaterialCodeList.add(purchaseMaterialCode);
        }
        // A single batch call runs after the loop has validated and converted every entry.
        purchaseMaterialCodeService.saveBatch(purchaseMaterialCodeList);

        JSONObject resultObj = new JSONObject();
        // The response holds the same entity instances that were passed to saveBatch.
        resultObj.put("headList", purchaseMaterialCodeList);
        return resultObj;
    }

    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> headTitleMap, Map<String, String> itemTitleMap, List<TemplateConfigHeadDTO> headConfigList, List<TemplateConfigItemDTO> itemConfigList) {
    }

    @Override
    public String getBusinessType() {
        return "materialCode";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Both optional arguments are passed as null, so the column list is built from the
        // PurchaseMaterialCode class alone.
        return ClassTypeBuilder.buildClassTypeList(PurchaseMaterialCode.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        return Lists.newArrayList("itemList");
    }
}
