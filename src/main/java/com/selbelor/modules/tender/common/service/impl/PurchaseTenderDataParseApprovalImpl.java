/*
 * Fills the requested variables in a data source from three records merged into one JSON object:
 * the current subpackage, its project head, and the approval record the head points to. Each later
 * record is merged over the earlier ones, so for a key present in several records the approval's
 * value wins, then the head's, then the subpackage's. Any record that is missing is simply left
 * out of the merge.
 */
package com.selbelor.modules.tender.common.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import com.selbelor.modules.tender.common.service.PurchaseTenderDataParse;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 立项审批变量数据解析
 **/
@Service
public class PurchaseTenderDataParseApprovalImpl implements PurchaseTenderDataParse {


    @Autowired
    private PurchaseTenderProjectHeadService tenderProjectHeadService;

    @Autowired
    private TenderProjectApprovalHeadService tenderProjectApprovalHeadService;

    @Override
    public void parse(String businessId, Map<String, Object> dataSource, List<String> variableList, List<PurchaseTenderVariableLibrary> libraryList, Map<String, Object> object) {
        JSONObject jsonObject = new JSONObject();

        // Read from the template parser's static thread-local; when it is null, nothing is looked
        // up and every variable becomes an empty string.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = PurchaseTenderTemplateParsetImpl.subpackageInfoThreadLocal.get();

        if (subpackageInfo != null) {
            jsonObject.putAll(translateDictText(subpackageInfo));
        }

        // The head is fetched by the subpackage's headId; a null result skips both the head merge
        // and the approval lookup.
        PurchaseTenderProjectHead purchaseTenderProjectHead = subpackageInfo == null ? null : tenderProjectHeadService.getById(subpackageInfo.getHeadId());

        if (purchaseTenderProjectHead != null) {
            jsonObject.putAll(translateDictText(purchaseTenderProjectHead));
        }

        // The approval record is fetched only when the head has a non-blank projectId, which is
        // used as the approval id.
        if (purchaseTenderProjectHead != null && StrUtil.isNotBlank(purchaseTenderProjectHead.getProjectId())) {
            TenderProjectApprovalHead tenderProjectApprovalHead = tenderProjectApprovalHeadService.getById(purchaseTenderProjectHead.getProjectId());

            if (tenderProjectApprovalHead != null) {
                jsonObject.putAll(translateDictText(tenderProjectApprovalHead));
            }
        }

        // Example: for variables [tenderProjectName, x] with x present in no record,
        // tenderProjectName takes the merged value and x is stored as "".
        for (String variable : variableList) {
            Object o = jsonObject.get(variable);
            dataSource.put(variable, o == null ? "" : o);
        }

    }


}
