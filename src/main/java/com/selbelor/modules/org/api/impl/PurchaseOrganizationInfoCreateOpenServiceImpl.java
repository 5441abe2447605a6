/*
 * Creates purchase organization records from an open-API JSON array. Each non-empty element must
 * have orgCode and orgCategoryCode, and its category/code pair must not repeat within the batch.
 * Each element is then turned into an entity with tenant, time and template defaults filled in.
 * All entities are checked against stored organizations in one lookup and saved together, so a
 * failed check throws ELSBootException before any row is written. The other methods tell template
 * management about this business: type "org", the entity's columns, and an item list named
 * itemList.
 */
package com.selbelor.modules.org.api.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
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
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseOrganizationInfo_create")
public class PurchaseOrganizationInfoCreateOpenServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseOrganizationInfoService purchaseInformationRecordsService;

    /**
     * 创建调用的实际逻辑，返回的数据将被记录返回
     *
     * @param array               数组 itemList
     * @param templateHead        模板表头信息
     * @param defaultHeadMap      默认值表头数据（没有则为null）
     * @param defaultItemMap      默认值明细数据（没有则为null）
     * @return 返回结果
     */
    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // Tenant and timestamp are read once, so every record in one call gets the same account
        // and the same create time.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        List<PurchaseOrganizationInfo> headList = new ArrayList<>();
        // Holds a "category_code" key for each row already accepted in this call. It is used for
        // the in-batch duplicate check and is also the argument to the stored-duplicate lookup.
        List<String> codeList = new ArrayList<>();
        for (Object obj : array) {//根据json对象循环获取其值
            // Each element is converted to a JSONObject; an element with no keys is skipped
            // silently instead of failing validation.
            JSONObject object = Convert.convert(JSONObject.class, obj);
            //如果对象无数据则继续下一条数据
            if (object.size() == 0) {
                continue;
            }

            String orgCode = object.getString("orgCode");
            // A missing or empty orgCode aborts the whole batch, not just this element.
            if(CharSequenceUtil.isEmpty(orgCode)){
                String msg = I18nUtil.translate("i18n_alert_VRAo[orgCode]xOLV_fb3530c9", "组织编码[orgCode]不能为空");
                throw new ELSBootException(msg);
            }
            String orgCategoryCode = object.getString("orgCategoryCode");
            if(CharSequenceUtil.isEmpty(orgCategoryCode)){
                String msg = I18nUtil.translate("i18n_alert_VRAc[orgCategoryCode]xOLV_a6c070fb", "组织类型[orgCategoryCode]不能为空！", new String[]{orgCategoryCode});
                throw new ELSBootException(msg);
            }

            // Example: category "A" and code "100" give "A_100". A second element with the same
            // pair in the same array throws, naming both values.
            String code = orgCategoryCode + "_" + orgCode;
            if(codeList.contains(code)){
                String msg = I18nUtil.translate("i18n_alert_VRAo[0]nVRAc[1]IOMKVIm_ec397c32", "组织编码[${0}]和组织类型[${1}]已经存在,请检查！", new String[]{orgCode, orgCategoryCode});
                throw new ELSBootException(msg);
            }

            codeList.add(code);

            // Entity fields come from the JSON object and defaultHeadMap, which may be null when
            // no defaults exist.
            PurchaseOrganizationInfo head = ConvertUtils.convertDefault(PurchaseOrganizationInfo.class, object, defaultHeadMap);
            // Account, create time and the not-deleted flag are set after conversion, so they
            // override any values supplied in the JSON.
            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            head.setDeleted(CommonConstant.DEL_FLAG_0);

            // 新增默认值
            head.setTemplateName(templateHead.getTemplateName());
            // Template name, number, version and account are stamped on every record from the
            // template used for this call.
            head.setTemplateNumber(templateHead.getTemplateNumber());
            head.setTemplateVersion(templateHead.getTemplateVersion());
            head.setTemplateAccount(TenantContext.getTenant());
            // Keeps the converted dataSource unless it is empty, in which case "1" is used.
            head.setDataSource(CharSequenceUtil.emptyToDefault(head.getDataSource(), "1"));

            headList.add(head);
        }

        // One lookup for the keys of the whole batch instead of a query per row; the returned
        // map's keys are checked in the loop below.
        Map<String, String> orgMap = purchaseInformationRecordsService.mapIdsByOrgCodeAndOrgCategoryCode(codeList);
        for(PurchaseOrganizationInfo obj : headList) {
            // This key joins category and code with a comma (for example "A,100"), and that is the
            // form looked up in orgMap.
            String orgCode = obj.getOrgCategoryCode() + "," + obj.getOrgCode();
            if(orgMap.containsKey(orgCode)){
                String msg = I18nUtil.translate("i18n_alert_VRAo[0]nVRAc[1]IOMKVIm_ec397c32", "组织编码[${0}]和组织类型[${1}]已经存在,请检查!", new String[]{obj.getOrgCode(), obj.getOrgCategoryCode()});
                throw new ELSBootException(msg);
            }
        }

        // 保存表头
        purchaseInformationRecordsService.saveBatch(headList);

        // 返回值
        JSONObject resultObj = new JSONObject();
        // The entities passed to saveBatch are returned under "headList".
        resultObj.put("headList",headList);
        
        return resultObj;
    }

    /**
     * 数据校验，将错误以及警告的数据返回
     *
     * @param array           数组 itemList
     * @param templateHead    模板表头信息
     * @param defaultHeadMap  默认值表头数据（没有则为null）
     * @param defaultItemMap  默认值明细数据（没有则为null）
     * @param configHeadList  模板配置数据（表头）
     * @param configItemList  模板配置数据明细（明细）
     */
    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {

    }

    /**
     * 获取业务类型[用于模板管理区分模板类型]
     */
    @Override
    public String getBusinessType() {
        // Template management uses this value to group templates of this business type.
        return "org";
    }

    /**
     * 获取业务类字段（用于模板管理）
     */
    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Template columns are derived from the fields of the entity class.
        return ClassTypeBuilder.buildClassTypeList(PurchaseOrganizationInfo.class, null, null);
    }

    /**
     * 获取是否有明细列表
     *
     * @return 返回list 固定返回为{"itemList"}
     */
    @Override
    public List<String> supportItemList() {
        // Always a single-element list containing "itemList".
        return Lists.newArrayList("itemList");
    }
}
