/*
 * Receives ERP organization rows through the open API and stores them as a three-level
 * organization tree. invoke reads the headList array, looks up the default "org" business
 * template, and passes both to generatePurchaseOrganizationInfos. That method groups the rows by
 * orgId and then by organization code, building one company per orgId, one factory per
 * organization code and one location per input row. Every record carries the template's account,
 * name, number and version. Ids are built from the ERP codes, so sending the same rows again
 * yields the same ids for the single saveOrUpdateBatch call.
 */
package com.selbelor.modules.org.open.api.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.enumerate.PurchaseOrganizationStatus;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.org.vo.ErpOrganizationInfoDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ERP同步组织结构信息
 *
 */

@Service("organizationInfoSync")
public class PurchaseOrganizationInfoSyncServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseOrganizationInfoService purchaseInformationRecordsService;
    @Autowired
    private TemplateRpcService templateRpcService;

    @Override
    public JSONObject invoke(JSONObject param) {
        JSONObject resultObj = new JSONObject();
        JSONArray jsonArray = param.getJSONArray("headList");

        // Re-serializes the array and parses it again so that each element becomes an
        // ErpOrganizationInfoDTO.
        List<ErpOrganizationInfoDTO> erpOrganizationInfos = JSONObject.parseArray(JSON.toJSONString(jsonArray), ErpOrganizationInfoDTO.class);
        // Returning here, before the template lookup, means an empty headList succeeds even when
        // no template is configured.
        if (CollUtil.isEmpty(erpOrganizationInfos)) {
            return resultObj;
        }

        List<TemplateHeadDTO> list = templateRpcService.getDefaultTemplateByType("org");
        // Without a default org template no records are built, and the call fails with a localized
        // message.
        if (list.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_businessTemplate", "未配置业务模板！请联系管理员"));
        }

        // Only the first default template is used when several are returned.
        TemplateHeadDTO templateHead = list.get(0);
        List<PurchaseOrganizationInfo> headList = generatePurchaseOrganizationInfos(erpOrganizationInfos, templateHead);

        if (CollUtil.isNotEmpty(headList)) {
            purchaseInformationRecordsService.saveOrUpdateBatch(headList);
        }

        // On every successful path the response is an empty JSONObject; saved records are not
        // reported back.
        return resultObj;
    }


    /**
     * 组装组织数据
     *
     * @param erpOrganizationInfos
     * @param templateHead
     * @return java.util.List<com.selbelor.modules.org.entity.PurchaseOrganizationInfo>
     */
    private List<PurchaseOrganizationInfo> generatePurchaseOrganizationInfos(List<ErpOrganizationInfoDTO> erpOrganizationInfos, TemplateHeadDTO templateHead) {
        // One timestamp is shared by every record, so create and update times are equal across the
        // whole batch.
        Date currentTime = new Date();

        // Filled parent before child: each company, then each of its factories, each followed by
        // that factory's locations.
        ArrayList<PurchaseOrganizationInfo> result = new ArrayList<>();

        //公司
        Map<String, List<ErpOrganizationInfoDTO>> groupByOrgMap = erpOrganizationInfos.stream()
                .collect(Collectors.groupingBy(ErpOrganizationInfoDTO::getOrgId));

        // groupingBy gives no guaranteed order, so companies appear in no set order; a row with a
        // null orgId makes groupingBy throw NullPointerException.
        groupByOrgMap.forEach((orgId, groupByOrgList) -> {
            PurchaseOrganizationInfo company = new PurchaseOrganizationInfo();
            company.setTemplateAccount(templateHead.getElsAccount());
            company.setTemplateName(templateHead.getTemplateName());
            company.setTemplateNumber(templateHead.getTemplateNumber());
            company.setTemplateVersion(templateHead.getTemplateVersion());
            company.setOrgCategoryCode("companyCode");
            company.setOrgNature("0");
            company.setSourceType("1");
            company.setSourceId(orgId);
            company.setSourceSystem("ERP");
            company.setDataSource("1");
            // Name, abbreviation and legal entity code (kept in fbk1) come from the group's first
            // row; differing values in later rows with the same orgId are ignored.
            company.setOrgName(groupByOrgList.get(0).getOrgName());
            company.setOrgAbbreviation(groupByOrgList.get(0).getOrgName());
            company.setOrgCode(orgId);
            // Company id and code are the orgId itself; for example, orgId "101" gives id "101".
            company.setId(orgId);
            company.setCreateTime(currentTime);
            company.setUpdateTime(currentTime);
            company.setStatus(PurchaseOrganizationStatus.NORMAL.getValue());
            company.setBusinessLevel("1");
            company.setFbk1(groupByOrgList.get(0).getLegalEntityCode());
            result.add(company);

            //工厂
            Map<String, List<ErpOrganizationInfoDTO>> groupByOrganizationMap = groupByOrgList.stream()
                    .collect(Collectors.groupingBy(ErpOrganizationInfoDTO::getOrganizationCode));

            // One factory per distinct organization code within this company, so the same code
            // under two orgIds gives two factories with different ids.
            groupByOrganizationMap.forEach((organizationCode, groupByOrganizationList) -> {
                PurchaseOrganizationInfo factory = new PurchaseOrganizationInfo();
                factory.setTemplateAccount(templateHead.getElsAccount());
                factory.setTemplateName(templateHead.getTemplateName());
                factory.setTemplateNumber(templateHead.getTemplateNumber());
                factory.setTemplateVersion(templateHead.getTemplateVersion());
                factory.setOrgCategoryCode("factory");
                factory.setOrgNature("0");
                factory.setSourceType("1");
                factory.setSourceId(groupByOrganizationList.get(0).getOrganizationId());
                factory.setSourceSystem("ERP");
                factory.setDataSource("1");
                factory.setOrgName(groupByOrganizationList.get(0).getOrganizationName());
                factory.setOrgAbbreviation(groupByOrganizationList.get(0).getOrganizationName());
                factory.setOrgCode(groupByOrganizationList.get(0).getOrganizationCode());
                // The factory id joins orgId and organization code with no separator, so "101" and
                // "F1" give "101F1"; superBusinessId links the factory to its company.
                factory.setId(orgId + organizationCode);
                factory.setCreateTime(currentTime);
                factory.setUpdateTime(currentTime);
                factory.setStatus(PurchaseOrganizationStatus.NORMAL.getValue());
                factory.setBusinessLevel("2");
                factory.setSuperBusinessId(orgId);
                result.add(factory);

                //库位
                groupByOrganizationList.forEach(groupByOrganization -> {
                    PurchaseOrganizationInfo location = new PurchaseOrganizationInfo();
                    location.setTemplateAccount(templateHead.getElsAccount());
                    location.setTemplateName(templateHead.getTemplateName());
                    location.setTemplateNumber(templateHead.getTemplateNumber());
                    location.setTemplateVersion(templateHead.getTemplateVersion());
                    location.setOrgCategoryCode("location");
                    location.setOrgNature("0");
                    location.setSourceType("1");
                    location.setDataSource("1");
                    location.setSourceId(groupByOrganization.getSubinvCode());
                    location.setSourceSystem("ERP");
                    location.setOrgName(groupByOrganization.getSubinvName());
                    location.setOrgAbbreviation(groupByOrganization.getSubinvName());
                    location.setOrgCode(groupByOrganization.getSubinvCode());
                    // The location id appends the subinventory code to the factory id, so "101F1"
                    // plus "S1" gives "101F1S1"; superBusinessId links back to that factory id.
                    location.setId(orgId + organizationCode + groupByOrganization.getSubinvCode());
                    location.setCreateTime(currentTime);
                    location.setUpdateTime(currentTime);
                    location.setStatus(PurchaseOrganizationStatus.NORMAL.getValue());
                    location.setBusinessLevel("3");
                    location.setSuperBusinessId(orgId + organizationCode);
                    result.add(location);

                });
            });

        });
        return result;
    }
}
