/*
 * Syncs department data after an extend-RPC call. It first requires a default business template of
 * type "org" from the base RPC service. It then walks result.data.pageData and saves one
 * PurchaseOrganizationInfo per entry, stamped with that template's number, version, name and
 * account. A missing result, data or pageData ends the step early and returns the response
 * untouched. A missing template throws before the response is inspected at all.
 */
package com.selbelor.modules.org.api;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Assert;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.ObjectUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 方法说明:同步组织部门数据
 */
@Service("groupCreateServiceImpl")
public class GroupCreateServiceImpl implements InterfaceCustomExtendRpcService {


    @Resource
    private InvokeBaseRpcService baseRpcService;

    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    /**
     * 前置增强
     *
     * @param jsonObject
     * @param o
     * @return
     */
    @Override
    public JSONObject before(JSONObject jsonObject, Object o) {
        // Returns the request as given; nothing is changed before the call.
        return jsonObject;
    }

    /**
     * 后置增强
     *
     * @param jsonObject
     * @param jsonObject1
     * @param o
     * @return
     */
    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        // The template is fetched before the response is checked, so even an empty response fails
        // if no "org" template is configured.
        List<TemplateHeadDTO> templateList = baseRpcService.getDefaultTemplateByType("org");
        // Hutool's Assert.notEmpty throws IllegalArgumentException with the translated message
        // when the list is null or empty; only the first template in the list is then used.
        Assert.notEmpty(templateList, I18nUtil.translate("", "请先配置组织数据业务模板"));

        // 获取模板信息
        TemplateHeadDTO materialTemplate = templateList.get(0);
        JSONObject result = jsonObject.getJSONObject("result");
        // Each guard returns the response unchanged instead of throwing, unlike the material sync
        // classes, which dereference without checks.
        if (ObjectUtils.isEmpty(result)) return  jsonObject;
        JSONObject data = result.getJSONObject("data");
        if (ObjectUtils.isEmpty(data)) return  jsonObject;
        // The entries are read from pageData here, not from list as in the material syncs.
        JSONArray list = (JSONArray) data.get("pageData");
        if (CollectionUtil.isEmpty(list)) return  jsonObject;

        //进行循环保存
        for (int i = 0; i < list.size(); i++) {
            //循环抓取返回数据
            JSONObject object = (JSONObject)list.get(i);

            PurchaseOrganizationInfo purchaseOrganizationInfo = new PurchaseOrganizationInfo();
            purchaseOrganizationInfo.setTemplateNumber(materialTemplate.getTemplateNumber());
            purchaseOrganizationInfo.setTemplateVersion(materialTemplate.getTemplateVersion());
            purchaseOrganizationInfo.setTemplateName(materialTemplate.getTemplateName());
            purchaseOrganizationInfo.setTemplateAccount(materialTemplate.getTemplateAccount());

            // Fixed account literal shared with the material sync classes.
            purchaseOrganizationInfo.setElsAccount("1388025");//帐套账号
            // Rows are written with the deleted flag set to 0.
            purchaseOrganizationInfo.setDeleted(0);

            purchaseOrganizationInfo.setCreateById((String)object.get("author"));
            purchaseOrganizationInfo.setCreateBy((String)object.get("authorName"));
            purchaseOrganizationInfo.setUpdateBy((String)object.get("lastModifierName"));
            purchaseOrganizationInfo.setUpdateById((String)object.get("lastModifier"));
            // Version must be an Integer in the parsed JSON, or the cast throws
            // ClassCastException.
            purchaseOrganizationInfo.setDataVersion((Integer)object.get("version"));
            purchaseOrganizationInfo.setOrgCode("");
            purchaseOrganizationInfo.setOrgName("");
            purchaseOrganizationInfo.setOrgAbbreviation("");
            // Every row gets category code "dept"; code, name and abbreviation are written as
            // empty strings rather than read from the entry.
            purchaseOrganizationInfo.setOrgCategoryCode("dept");
            purchaseOrganizationInfo.setId("");
            purchaseOrganizationInfoService.saveOrUpdate(purchaseOrganizationInfo);
        }
        // Returns the original response; the saves are the only effect of this step.
        return jsonObject;
    }

}
