/*
 * Receives organization records pushed through the open API, validates them and upserts them into
 * the purchase organization table under a fixed tenant. invoke sets the tenant, reads the
 * purchaseOrganizationInfo array, runs verifyData and then handleData, and replies with a
 * serialized success Result. handleData splits the input by whether each org code is already
 * stored. Stored rows are overlaid with non-blank incoming values and saved, while new ones get
 * defaults, a resolved parent id and a template before a batch insert. Last, the tenant's cached
 * dictionary entries for the table are cleared.
 */
package com.selbelor.modules.org.api.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.enumerate.PurchaseOrganizationStatus;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class GetPurOrgByMdmServiceImpl implements SimpleOpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(GetPurOrgByMdmServiceImpl.class);
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix of the cache keys that deleteRedis clears; COLON joins the tenant and the table name
     * after it.
     */
    private static final String CATALOGUE = "sys:dict:";
    private static final String COLON = ":";

    @SrmTransaction
    @Override
    public JSONObject invoke(JSONObject param) {
        // The tenant is set first because the table queries, getTemplate's account lookup and
        // deleteRedis's key all read TenantContext.
        TenantContext.setTenant("1664299");
        log.info("getPurOrgByMdmServiceImpl_start");
        JSONObject data = Convert.convert(JSONObject.class, param);
        JSONArray purchaseOrganizationInfosArray = data.getJSONArray("purchaseOrganizationInfo");
        // Validation runs on the raw JSON before any conversion, so one bad entry rejects the
        // whole request before anything is written.
        verifyData(purchaseOrganizationInfosArray);
        handleData(purchaseOrganizationInfosArray);
        log.info("getPurOrgByMdmServiceImpl_end");
        // Round-trips Result.ok() through a JSON string so it can be returned as the JSONObject
        // that the interface declares.
        return JSONObject.parseObject(JSONObject.toJSONString(Result.ok()));
    }

    private void handleData(JSONArray purchaseOrganizationInfosArray) {
        // 转换数据为实体列表
        List<PurchaseOrganizationInfo> purchaseOrganizationInfos = JSON.parseArray(purchaseOrganizationInfosArray.toJSONString(), PurchaseOrganizationInfo.class);
        // 提取组织代码
        List<String> orgCodes = purchaseOrganizationInfos.stream().map(PurchaseOrganizationInfo::getOrgCode).collect(Collectors.toList());
        // 查询主数据表中是否已存在这些组织
        QueryWrapper<PurchaseOrganizationInfo> queryWrapper = new QueryWrapper<>();
        // A single IN query over all incoming codes finds which of them are already stored.
        queryWrapper.in("org_code", orgCodes);
        // 查询主数据已存在的组织代码
        List<PurchaseOrganizationInfo> existingOrgs = purchaseOrganizationInfoService.list(queryWrapper);
        Set<String> existingOrgCodes = existingOrgs.stream().map(PurchaseOrganizationInfo::getOrgCode).collect(Collectors.toSet());
        // 过滤已存在和不存在的组织
        List<PurchaseOrganizationInfo> existingOrgList = purchaseOrganizationInfos.stream()
                .filter(info -> existingOrgCodes.contains(info.getOrgCode()))
                .collect(Collectors.toList());
        // The two lists split the input by code; an input code sent twice lands twice in the same
        // list.
        List<PurchaseOrganizationInfo> nonExistingOrgList = purchaseOrganizationInfos.stream()
                .filter(info -> !existingOrgCodes.contains(info.getOrgCode()))
                .collect(Collectors.toList());
        // existingOrgList is only logged. The update works on the database rows in existingOrgs,
        // so their ids and any fields not sent are kept, and the stored rows are saved before the
        // new ones are prepared.
        log.info("Existing Orgs: {}", existingOrgList);
        log.info("Non-existing Orgs: {}", nonExistingOrgList);
        // 处理已存在的组织数据
        handleExistingOrgs(existingOrgs, purchaseOrganizationInfos);
        // 处理不存在的组织数据
        handleNonExistingOrgs(nonExistingOrgList);
        // 删除缓存数据
        deleteRedis("purchase_organization_info");
    }

    /**
     * 处理已存在的组织数据
     */
    private void handleExistingOrgs(List<PurchaseOrganizationInfo> existingOrgs, List<PurchaseOrganizationInfo> inputOrgs) {
        // No stored match means nothing to update, so saveOrUpdateBatch is skipped.
        if (CollectionUtils.isEmpty(existingOrgs)) {
            return;
        }
        // For each stored row, every input entry with the same code is applied in turn. A string
        // replaces the stored value only when it is not blank, and a date only when it is not
        // null, so with duplicate codes the later non-blank value wins. Once superBusinessId is
        // merged, handleSuperBusinessData swaps the parent code for the parent row's id.
        existingOrgs.forEach(org -> inputOrgs.stream().filter(inputOrg -> inputOrg.getOrgCode().equals(org.getOrgCode()))
                .forEach(inputOrg -> {
                    org.setOrgName(StringUtils.isNotBlank(inputOrg.getOrgName()) ? inputOrg.getOrgName() : org.getOrgName());
                    // 简称
                    org.setOrgAbbreviation(StringUtils.isNotBlank(inputOrg.getOrgAbbreviation()) ? inputOrg.getOrgAbbreviation() : org.getOrgAbbreviation());
                    // 描述
                    org.setOrgDesc(StringUtils.isNotBlank(inputOrg.getOrgDesc()) ? inputOrg.getOrgDesc() : org.getOrgDesc());
                    // 组织类型
                    org.setOrgCategoryCode(StringUtils.isNotBlank(inputOrg.getOrgCategoryCode()) ? inputOrg.getOrgCategoryCode() : org.getOrgCategoryCode());
                    // 组织类型名称
                    org.setOrgCategoryDesc(StringUtils.isNotBlank(inputOrg.getOrgCategoryDesc()) ? inputOrg.getOrgCategoryDesc() : org.getOrgCategoryDesc());
                    // 组织性质
                    org.setOrgNature(StringUtils.isNotBlank(inputOrg.getOrgNature()) ? inputOrg.getOrgNature() : org.getOrgNature());
                    // 纳税人识别号
                    org.setTaxNumber(StringUtils.isNotBlank(inputOrg.getTaxNumber()) ? inputOrg.getTaxNumber() : org.getTaxNumber());
                    // 统一社会信用代码
                    org.setCreditCode(StringUtils.isNotBlank(inputOrg.getCreditCode()) ? inputOrg.getCreditCode() : org.getCreditCode());
                    // 状态
                    org.setStatus(StringUtils.isNotBlank(inputOrg.getStatus()) ? inputOrg.getStatus() : org.getStatus());
                    // 数据来源
                    org.setDataSource(StringUtils.isNotBlank(inputOrg.getDataSource()) ? inputOrg.getDataSource() : org.getDataSource());
                    // 有效时间
                    org.setEnableTime(inputOrg.getEnableTime() != null ? inputOrg.getEnableTime() : org.getEnableTime());
                    // 冻结时间
                    org.setFreezeTime(inputOrg.getFreezeTime() != null ? inputOrg.getFreezeTime() : org.getFreezeTime());
                    // 创建人
                    org.setCreateBy(StringUtils.isNotBlank(inputOrg.getCreateBy()) ? inputOrg.getCreateBy() : org.getCreateBy());
                    // 创建时间
                    org.setCreateTime(inputOrg.getCreateTime() != null ? inputOrg.getCreateTime() : org.getCreateTime());
                    // 修改人
                    org.setUpdateBy(StringUtils.isNotBlank(inputOrg.getUpdateBy()) ? inputOrg.getUpdateBy() : org.getUpdateBy());
                    // 修改时间
                    org.setUpdateTime(inputOrg.getUpdateTime() != null ? inputOrg.getUpdateTime() : org.getUpdateTime());
                    // 业务事业部
                    org.setBusinessRegion(StringUtils.isNotBlank(inputOrg.getBusinessRegion()) ? inputOrg.getBusinessRegion() : org.getBusinessRegion());
                    // 业务负责人
                    org.setBusinessPerson(StringUtils.isNotBlank(inputOrg.getBusinessPerson()) ? inputOrg.getBusinessPerson() : org.getBusinessPerson());
                    // 上级组织
                    org.setSuperBusinessId(StringUtils.isNotBlank(inputOrg.getSuperBusinessId()) ? inputOrg.getSuperBusinessId() : org.getSuperBusinessId());
                    // 设置uuid
                    handleSuperBusinessData(org);
                    // 业务关联主体ID
                    org.setRelateBusinessId(StringUtils.isNotBlank(inputOrg.getRelateBusinessId()) ? inputOrg.getRelateBusinessId() : org.getRelateBusinessId());
                    // 业务层级
                    org.setBusinessLevel(StringUtils.isNotBlank(inputOrg.getBusinessLevel()) ? inputOrg.getBusinessLevel() : org.getBusinessLevel());
                    // 业务关联主体顺序号
                    org.setBusinessOrder(StringUtils.isNotBlank(inputOrg.getBusinessOrder()) ? inputOrg.getBusinessOrder() : org.getBusinessOrder());
                }));
        // The rows carry their database ids, so saveOrUpdateBatch updates them; chargeCurrency and
        // the template fields are not overlaid.
        purchaseOrganizationInfoService.saveOrUpdateBatch(existingOrgs);
    }

    /**
     * 处理不存在的组织数据
     */
    private void handleNonExistingOrgs(List<PurchaseOrganizationInfo> nonExistingOrgList) {
        // Every new entry is defaulted and checked before the insert, so an exception from
        // checkOrgData or the company check leaves none of these new rows inserted.
        nonExistingOrgList.forEach(org1 -> {
            log.info("Non-existing org: {}", org1);
            handleNonExistingOrgData(org1);
            purchaseOrganizationInfoService.checkOrgData(org1);
            // An organization whose category code is companyCode must carry chargeCurrency; the
            // defaults applied just before never fill that field.
            if ("companyCode".equals(org1.getOrgCategoryCode()) && StringUtils.isBlank(org1.getChargeCurrency())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VRAcLRCKWtevLlxOLV_b07102b1","组织类型为公司时，记账本位币不能为空"));
            }
        });
        // Inserts in chunks of up to 2000. Since verifyData accepts at most 500 entries, all of
        // them fit in one chunk.
        purchaseOrganizationInfoService.saveBatch(nonExistingOrgList,2000);
    }

    /**
     * Fills values the sender may omit: a blank status becomes the NORMAL value, a blank
     * dataSource becomes "1", and the id fields copy createBy and updateBy as sent.
     */
    private void handleNonExistingOrgData(PurchaseOrganizationInfo org1) {
        // 状态
        org1.setStatus(StringUtils.isBlank(org1.getStatus()) ? PurchaseOrganizationStatus.NORMAL.getValue() : org1.getStatus());
        // 数据来源
        org1.setDataSource(StringUtils.isBlank(org1.getDataSource()) ? "1" : org1.getDataSource());
        org1.setCreateById(org1.getCreateBy());
        org1.setUpdateById(org1.getUpdateBy());
        // 设置上级组织uuid
        handleSuperBusinessData(org1);
        // 设置接口中的模板
        TemplateHeadDTO template = getTemplate();
        // The template fields stay unset when getTemplate returns null. getTemplate runs once per
        // new organization, so each one makes its own RPC call.
        if(!Objects.isNull(template)){
            org1.setTemplateName(template.getTemplateName());
            org1.setTemplateNumber(template.getTemplateNumber());
            org1.setTemplateVersion(template.getTemplateVersion());
            org1.setTemplateAccount(template.getElsAccount());
        }
    }

    /**
     * 处理上级组织
     */
    private void handleSuperBusinessData(PurchaseOrganizationInfo org1) {
        // 处理组织相关数据（如上级组织）
        QueryWrapper<PurchaseOrganizationInfo> queryWrapper = new QueryWrapper<>();
        // Looks up the parent by its code. For example, a superBusinessId of "P01" with a stored
        // row coded P01 whose id is "9" becomes "9".
        queryWrapper.in("org_code", org1.getSuperBusinessId());
        List<PurchaseOrganizationInfo> existingOrgs = purchaseOrganizationInfoService.list(queryWrapper);
        // With no match the value is left as sent. This happens, for example, when the parent is
        // itself new in this request, because new rows are inserted only after all of them are
        // prepared.
        if (CollectionUtils.isEmpty(existingOrgs)) {
            return;
        }
        // If several rows share the code, the first one returned supplies the id.
        org1.setSuperBusinessId(existingOrgs.get(0).getId());
    }

    /**
     * 校验字段
     */
    private void verifyData(JSONArray purchaseOrganizationInfosArray) {
        // 检查数组内容
        if (purchaseOrganizationInfosArray.size() > 500) {
            // Up to 500 entries pass; 501 entries are rejected before any field is checked.
            throw new IllegalArgumentException("组织 数量不能大于 500");
        }
        // Each listed key is required in every entry, while fields such as orgDesc and
        // chargeCurrency may be missing.
        for (int i = 0; i < purchaseOrganizationInfosArray.size(); i++) {
            JSONObject purchaseOrganizationInfo = purchaseOrganizationInfosArray.getJSONObject(i);
            checkField(purchaseOrganizationInfo, "orgCode");
            checkField(purchaseOrganizationInfo, "orgName");
            checkField(purchaseOrganizationInfo, "orgAbbreviation");
            checkField(purchaseOrganizationInfo, "orgCategoryCode");
            checkField(purchaseOrganizationInfo, "status");
            checkField(purchaseOrganizationInfo, "dataSource");
            checkField(purchaseOrganizationInfo, "createBy");
            checkField(purchaseOrganizationInfo, "createTime");
            checkField(purchaseOrganizationInfo, "updateBy");
            checkField(purchaseOrganizationInfo, "updateTime");
            checkField(purchaseOrganizationInfo, "superBusinessId");
        }
    }

    private void checkField(JSONObject jsonObject, String key) {
        // A missing key, a JSON null or an empty string fails, but a string of spaces passes
        // because only emptiness is tested. Non-string values are checked through their string
        // form.
        if (!jsonObject.containsKey(key) || StringUtils.isEmpty(jsonObject.getString(key))) {
            throw new IllegalArgumentException("字段 " + key + " 不能为空");
        }
    }

    private TemplateHeadDTO getTemplate() {
        // Templates of type org come from the base service by RPC; an empty list fails the Assert
        // with IllegalArgumentException.
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getTemplateByType("org");
        Assert.notEmpty(templateList, I18nUtil.translate("","请先配置物料主数据业务模板!"));
        Map<String, List<TemplateHeadDTO>> templateMap = templateList.stream()
                .filter(templateHead -> templateHead.getElsAccount() != null)
                .collect(Collectors.groupingBy(templateHead -> templateHead.getElsAccount()));
        // Templates without an account have already been dropped. The first template of the
        // current tenant's account is used, and when that account has none, the first template of
        // account "100000" is taken.
        TemplateHeadDTO template = CollectionUtil.isNotEmpty(templateMap.get(TenantContext.getTenant())) ? templateMap.get(TenantContext.getTenant()).get(0) : templateMap.get("100000").get(0);
        return template;
    }

    /**
     * @desc 删除指定表的缓存数据
     * @param table
     */
    private void deleteRedis(String table){
        //模糊删除redis
        StringBuffer redisKey = new StringBuffer(CATALOGUE);
        // Builds sys:dict:, then the tenant, then a colon and the table name, and passes that to
        // deleteByPrex as the prefix of the keys to remove.
        redisKey.append(TenantContext.getTenant()).append(COLON).append(table);
        redisUtil.deleteByPrex(redisKey.toString());
    }
}
