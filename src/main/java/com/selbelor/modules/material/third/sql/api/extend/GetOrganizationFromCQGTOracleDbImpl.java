/*
 * Synchronises organisation records for the current tenant from the Oracle table SRM_ORG_MESSAGE
 * into PurchaseOrganizationInfo, as an extension hooked around an interface call. before puts a
 * query for the whole table into the request, and after reads the rows that come back. after
 * matches each row to an existing record by organisation code and type, then either updates that
 * record or builds a new one from the default org template. Parent references arrive as
 * organisation codes and become record ids only after every row has been read. Inserts and updates
 * are then written in batches of 2000.
 */
package com.selbelor.modules.material.third.sql.api.extend;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.third.sql.util.OracleSqlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 通过OracleDB接口获取组织信息
 */
@Service
public class GetOrganizationFromCQGTOracleDbImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetOrganizationFromCQGTOracleDbImpl.class);
    @Autowired
    private TemplateRpcService templateRpcService;
    @Autowired
    private BaseRpcService baseRpcService;
    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    /**
     * Changes the incoming request object in place and returns it: "body" gets the select-all
     * query that OracleSqlUtil builds for the table, and "business_message" gets the table name.
     */
    @Override
    public JSONObject before(JSONObject obj, Object custom) {

        // oracle接口查询的表名称
        String tableName = "SRM_ORG_MESSAGE";
        obj.put("body", OracleSqlUtil.getAllDataSql(tableName));
        obj.put("business_message", tableName);
        return obj;
    }

    /**
     * Runs after the interface call with its raw result, writes the database changes and hands
     * back the unchanged interfaceResult.
     */
    @Override
    public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {
        log.info("GetOrganizationFromCQGTOracleDbImpl --> after result Data:{}", interfaceResult.toJSONString());
        // Each element of the JSONArray is cast to JSONObject below and read by upper-case column
        // names such as ORG_CODE and SUPER_ORG.
        JSONArray ItemList = OracleSqlUtil.handlerResultListInfo(interfaceResult);
        // Both the lookup of existing records and the elsAccount set on new records use this
        // tenant.
        String elsAccount = TenantContext.getTenant();
        List<PurchaseOrganizationInfo> insertAccount = new ArrayList<>();
        List<PurchaseOrganizationInfo> updateAccount = new ArrayList<>();
        List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("org");
        // With no default org template the assert throws before any row is read or written, so the
        // whole sync stops with this message.
        Assert.notEmpty(templateList, "请先配置组织信息默认模板");
        TemplateHeadDTO template = templateList.get(0);
        // Maps dictionary display text to stored value for dictionary code orgCategoryCode. When
        // two items share the same text, the one met later wins.
        Map<String, String> categoryCodeMap = baseRpcService.queryDictItemsByCode("orgCategoryCode", "100000").stream().collect(Collectors.toMap(DictDTO::getText, DictDTO::getValue, (newVal, oldVal) -> oldVal));
        List<PurchaseOrganizationInfo> orgList = this.getOrganizationInfo(elsAccount);
        // Existing records are indexed as code plus "_" plus stored category code, so a factory
        // record with code A01 keys as "A01_factory". When keys repeat, the record met later wins.
        Map<String, PurchaseOrganizationInfo> orgCodeAndtypeMap = orgList.stream().collect(Collectors.toMap(item -> item.getOrgCode() + "_" + item.getOrgCategoryCode(), Function.identity(), (newVal, oldVal) -> oldVal));
        // Maps each source ORG_CODE to the record id it was saved under, whether that id is new or
        // existing. Parent codes are resolved through this map after the loop.
        Map<String, String> superBusinessIdMap = new HashMap<>();
        for (Object object : ItemList) {
            JSONObject item = (JSONObject) object;
            String orgCode = item.getString("ORG_CODE");
            String orgName = item.getString("ORG_NAME");
            String orgCategoryCode = item.getString("ORG_CATEGORY");
            String orgNature = item.getString("ORG_NATURE");
            String status = item.getString("STATUS");
            String superBusinessId = item.getString("SUPER_ORG");
            String updateTime = item.getString("UPDATE_TIME");
            // The row key uses getOrgType on the category text. ORG_CODE "A01" with ORG_CATEGORY
            // "工厂" gives "A01_factory", while an unknown or null category gives "A01_".
            String key = orgCode + "_" + getOrgType(orgCategoryCode);
            if (orgCodeAndtypeMap.containsKey(key)) {
                // 业务组织更新
                PurchaseOrganizationInfo organizationInfo = orgCodeAndtypeMap.get(key);
                organizationInfo.setOrgCode(orgCode);
                organizationInfo.setOrgName(orgName);
                // The category is replaced only when the text is found in the dictionary.
                // Otherwise the existing record keeps its current category.
                if (StringUtils.isNotBlank(orgCategoryCode) && categoryCodeMap.containsKey(orgCategoryCode)) {
                    organizationInfo.setOrgCategoryCode(categoryCodeMap.get(orgCategoryCode));
                }
                // Only the exact text "业务组织" maps to "0", and only "正常" maps to status "1". Any
                // other value, null included, gives "1" and "2".
                organizationInfo.setOrgNature("业务组织".equals(orgNature) ? "0" : "1");
                organizationInfo.setStatus("正常".equals(status) ? "1" : "2");
                // For now this holds the parent's source code, not an id. The loops after the row
                // loop rewrite it.
                organizationInfo.setSuperBusinessId(superBusinessId);
                organizationInfo.setUpdateTime(OracleSqlUtil.getUpdateTime(updateTime));
                updateAccount.add(organizationInfo);
                // If two rows share ORG_CODE, the later row's id replaces the earlier one here.
                superBusinessIdMap.put(orgCode, organizationInfo.getId());
            } else {
                // 新建业务组织
                PurchaseOrganizationInfo organizationInfo = new PurchaseOrganizationInfo();
                // The id is generated now, not on save, so that child rows in the same result can
                // resolve this record as their parent.
                organizationInfo.setId(IdWorker.getIdStr());
                organizationInfo.setElsAccount(elsAccount);
                organizationInfo.setTemplateNumber(template.getTemplateNumber());
                organizationInfo.setTemplateName(template.getTemplateName());
                organizationInfo.setTemplateVersion(template.getTemplateVersion());
                organizationInfo.setTemplateAccount(template.getElsAccount());
                organizationInfo.setOrgCode(orgCode);
                organizationInfo.setOrgName(orgName);
                if (StringUtils.isNotBlank(orgCategoryCode) && categoryCodeMap.containsKey(orgCategoryCode)) {
                    organizationInfo.setOrgCategoryCode(categoryCodeMap.get(orgCategoryCode));
                }
                organizationInfo.setOrgNature("业务组织".equals(orgNature) ? "0" : "1");
                organizationInfo.setStatus("正常".equals(status) ? "1" : "2");
                organizationInfo.setDataSource("1");
                organizationInfo.setSourceType("third");
                organizationInfo.setSourceSystem("oracle");
                organizationInfo.setSuperBusinessId(superBusinessId);
                organizationInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                // Here a blank UPDATE_TIME leaves the field unset, while the update branch always
                // passes the value through getUpdateTime.
                if (StringUtils.isNotBlank(updateTime)) {
                    organizationInfo.setUpdateTime(OracleSqlUtil.getUpdateTime(updateTime));
                }
                insertAccount.add(organizationInfo);
                superBusinessIdMap.put(orgCode, organizationInfo.getId());
            }
        }
        // Parent codes are resolved only after all rows are processed, so a child may come before
        // its parent in the result. A parent code that is not in this result resolves to null.
        if (CollectionUtil.isNotEmpty(insertAccount)) {
            for (PurchaseOrganizationInfo organizationInfo : insertAccount) {
                if (StringUtils.isNotBlank(organizationInfo.getSuperBusinessId())) {
                    organizationInfo.setSuperBusinessId(superBusinessIdMap.get(organizationInfo.getSuperBusinessId()));
                }
            }
            // Rows are inserted in chunks of 2000, so 4500 new records take three batches of 2000,
            // 2000 and 500.
            purchaseOrganizationInfoService.saveBatch(insertAccount, 2000);
        }
        // Updated records get the same parent-code-to-id rewrite and are written by primary key.
        if (CollectionUtil.isNotEmpty(updateAccount)) {
            for (PurchaseOrganizationInfo organizationInfo : updateAccount) {
                if (StringUtils.isNotBlank(organizationInfo.getSuperBusinessId())) {
                    organizationInfo.setSuperBusinessId(superBusinessIdMap.get(organizationInfo.getSuperBusinessId()));
                }
            }
            purchaseOrganizationInfoService.updateBatchById(updateAccount, 2000);
        }
        return interfaceResult;
    }

    /**
     * 获取业务组织
     */
    private List<PurchaseOrganizationInfo> getOrganizationInfo(String elsAccount) {
        // Loads every organisation record of the tenant, of all categories, to build the match
        // index.
        LambdaQueryWrapper<PurchaseOrganizationInfo> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BaseEntity::getElsAccount, elsAccount);
        return purchaseOrganizationInfoService.list(wrapper);
    }

    /**
     * 获取组织类型
     */
    private String getOrgType(String orgType) {
        // Turns the Chinese category text from the source into the internal type code used in the
        // match key. The four known texts map to dept, purchaseOrganization, factory and
        // companyCode.
        if ("部门".equals(orgType)) {
            return "dept";
        } else if ("采购组织".equals(orgType)) {
            return "purchaseOrganization";
        } else if ("工厂".equals(orgType)) {
            return "factory";
        } else if ("公司".equals(orgType)) {
            return "companyCode";
        } else {
            // Any other text, null included, yields an empty suffix, so the key ends with "_".
            return "";
        }
    }
}
