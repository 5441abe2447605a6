/*
 * Creates purchase organization records from an open-API batch. Each non-empty JSON row must carry
 * an organization code and category, and is rejected if its category-code pair repeats within the
 * batch. Each row is then mapped into an entity and stamped with tenant, time and template data.
 * The built entities are checked against stored records, and only if every check passes is the
 * whole list saved and returned under headList.
 */
package com.selbelor.modules.org.api.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import org.springframework.stereotype.Service;

@Service("purchaseOrganizationInfoCreateOpenServiceImpl")
public class PurchaseOrganizationInfoCreateOpenServiceImpl implements OpenApiRpcService {


    @Autowired
    private PurchaseOrganizationInfoService purchaseInformationRecordsService;

    @Override
    public JSONObject doCreateInvoke(JSONArray execBusinessData, TemplateHeadDTO openApiHeadDTO, Map<String, String> headRelMap, Map<String, String> itemRelMap) {
        // Tenant is read once and applied to every row as its account.
        String account = TenantContext.getTenant();
        // One timestamp shared by the whole batch, so all rows get the same create time.
        Date currentTime = new Date();
        List<PurchaseOrganizationInfo> headList = new ArrayList<>();
        List<String> codeList = new ArrayList<>();
        for (Object obj: execBusinessData) {
            // 当前行数据
            JSONObject busDataOfHead = Convert.convert(JSONObject.class, obj);
            // Empty rows are skipped without error and add nothing to the key list.
            if (busDataOfHead.size() == 0)continue;
            String orgCode = busDataOfHead.getString("orgCode");
            if (CharSequenceUtil.isEmpty(orgCode)){
                String msg = I18nUtil.translate("","组织编码[orgCode]不能为空");
                throw new ELSBootException(msg);
            }
            String orgCategoryCode = busDataOfHead.getString("orgCategoryCode");
            if (CharSequenceUtil.isEmpty(orgCategoryCode)){
                String msg = I18nUtil.translate("","组织类型[orgCategoryCode]不能为空！" ,new String[]{orgCategoryCode});
                throw new ELSBootException(msg);
            }
            // Batch key joins category and code with an underscore, e.g. category P and code 100
            // give P_100; a later row producing P_100 again fails at the next check.
            String code = orgCategoryCode + "_" + orgCode;
            if(codeList.contains(code)){
                String msg = I18nUtil.translate("","组织编码[${0}]和组织类型[${1}]已经存在,请检查!！",new String[]{orgCode,orgCategoryCode});
                throw new ELSBootException(msg);
            }
            codeList.add(code);
            // Entity is built from the row and headRelMap, and the system fields set below
            // overwrite whatever the row supplied for them.
            PurchaseOrganizationInfo  head = ConvertUtils.convertDefault(PurchaseOrganizationInfo.class, busDataOfHead,headRelMap);
            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            // 非删除状态
            head.setDeleted(CommonConstant.DEL_FLAG_0);
            head.setTemplateName(openApiHeadDTO.getTemplateName());
            head.setTemplateNumber(openApiHeadDTO.getTemplateNumber());
            head.setTemplateVersion(openApiHeadDTO.getTemplateVersion());
            head.setTemplateAccount(TenantContext.getTenant());
            // Keeps a data source supplied by the row; an empty or missing one becomes "1".
            head.setDataSource(CharSequenceUtil.emptyToDefault(head.getDataSource(), "1"));
            headList.add(head);
        }
        // One lookup for all batch keys instead of a query per row, run only after every row
        // passed validation.
        Map<String,String> orgMap = purchaseInformationRecordsService.mapIdsByOrgCodeAndOrgCategoryCode(codeList);
        for (PurchaseOrganizationInfo obj:headList){
            // Each entity is looked up by category and code joined with a comma; any hit aborts
            // the whole batch before anything is saved.
            String str = obj.getOrgCategoryCode()+","+obj.getOrgCode();
            if (orgMap.containsKey(str)){
                String msg = I18nUtil.translate("","组织编码[${0}]和组织类型[${1}]已经存在,请检查!！",new String[]{obj.getOrgCode(),obj.getOrgCategoryCode()});
                throw new ELSBootException(msg);
            }
        }

        // Reached only when no row failed, so an exception thrown above leaves nothing written by
        // this method.
        purchaseInformationRecordsService.saveBatch(headList);

        // Returns the saved entity objects themselves under headList, not a summary.
        JSONObject resultObj = new JSONObject();
        resultObj.put("headList",headList);
        return resultObj;
    }

    @Override
    public void doParamCheck(JSONArray execBusinessData, TemplateHeadDTO openApiHeadDTO, Map<String, String> headRelMap,
                             Map<String, String> itemRelMap, List<TemplateConfigHeadDTO> templateHeadList,
                             List<TemplateConfigItemDTO> templateItemList) {

    }

    /**
     * 业务类型
     */
    @Override
    public String getBusinessType() {
        return "org";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Column descriptions are derived from the entity class, with both extra arguments left
        // null.
        return ClassTypeBuilder.buildClassTypeList(PurchaseOrganizationInfo.class, null, null);
    }
    @Override
    public List<String> supportItemList(){
        // Only item list name this service reports as supported.
        return Lists.newArrayList("itemList");
    }

}
