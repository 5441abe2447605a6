/*
 * Handles user provisioning requests over the open API. Each record is validated according to its
 * action and then passed to saveBimUser on ElsSubAccountService. The reply carries that call's
 * JSON under returnData. Create and Update need subAccount and realname, Delete and QueryUserById
 * need bimUid, and QueryAllUserIds needs nothing more. Any other action value passes with only the
 * common fields checked.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class InterfaceOfSrmForUnifiedUserServiceImpl implements OpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(InterfaceOfSrmForUnifiedUserServiceImpl.class);

    @Autowired
    private ElsSubAccountService elsSubAccountService;


    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO,
                                     Map<String, String> headHeaders, Map<String, String> requestParmas) {
        JSONObject result = new JSONObject();

        for (Object o : jsonArray) {
            // Every element must be a JSONObject; anything else makes the cast throw
            // ClassCastException.
            JSONObject object = (JSONObject) o;
            // Validation runs per record just before saving. In a batch, earlier records have
            // already gone through saveBimUser when a later one fails its checks.
            checkParams(object);
            JSONObject json = elsSubAccountService.saveBimUser(object);
            // returnData is overwritten on each pass, so only the last record's response is
            // returned. An empty jsonArray gives an empty object.
            result.put("returnData", json);
        }
        return result;
    }

    @Override
    public String getBusinessType() {
        return "order";
    }


    private void checkParams(JSONObject object) {
        // action is asserted first, so the equals calls below never see null.
        Assert.hasText(object.getString("action"), "action必填");
        Assert.hasText(object.getString("bimRequestId"), "bimRequestId必填");
        // Comparisons are case-sensitive. For example, "create" matches no branch and passes with
        // only action and bimRequestId checked.
        if (object.getString("action").equals("Create")) {
            Assert.hasText(object.getString("subAccount"), "子账号必填");
            Assert.hasText(object.getString("realname"), "姓名必填");
        } else if (object.getString("action").equals("Update")) {
            Assert.hasText(object.getString("subAccount"), "子账号必填");
            Assert.hasText(object.getString("realname"), "姓名必填");
        } else if (object.getString("action").equals("Delete")) {
            // Delete identifies the user only by bimUid, so subAccount and realname may be absent.
            Assert.hasText(object.getString("bimUid"), "bimUid必填");
        } else if (object.getString("action").equals("QueryAllUserIds")) {
            // no further fields required
        } else if (object.getString("action").equals("QueryUserById")) {
            // A single-user query likewise needs only bimUid.
            Assert.hasText(object.getString("bimUid"), "bimUid必填");
        }
    }

    /**
     * Has an empty body, so all validation happens in checkParams during doCreateInvoke.
     */
    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> headHeaders,
                             Map<String, String> requestParmas, List<TemplateConfigHeadDTO> headConfig, List<TemplateConfigItemDTO> itemConfig) {

    }

    /**
     * The payload is a flat list of user records with no field definitions published for it.
     */
    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return Collections.emptyList();
    }

    /**
     * User records carry no item lists.
     */
    @Override
    public List<String> supportItemList() {
        return Collections.emptyList();
    }
}
