/*
 * Builds the OA contract approval request from a purchase contract head VO. Each attachment
 * becomes a file entry holding its name and a download link built from the tenant's default
 * service address. The head fields become name/value pairs serialized as a JSON array into
 * mainData. Each contract item becomes one record of a single detail table, serialized into
 * detailData. The caller is expected to have already set createBy to the OA user id and fbk12 to
 * the company id.
 */
package com.selbelor.modules.contract.vo;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.extend.api.dto.ExtendAuditInputParamDTO;
import com.selbelor.modules.extend.api.oa.OaReqDto;
import com.selbelor.modules.extend.api.oa.WorkFlowId;
import com.selbelor.modules.extend.api.utils.ExtendTenantContext;

import java.util.ArrayList;
import java.util.List;

public class PurchaseContractHeadOaVO {

    /**
     * Both the attachment list and the item list are iterated directly, so both must be non-null;
     * an empty attachment list gives an empty qtzl value, and an empty item list gives a detail
     * table with no records.
     */
    public static OaReqDto convert(PurchaseContractHeadVO headVO, ExtendAuditInputParamDTO extendParam) {
        List<JSONObject> files = new ArrayList<>();
        for (PurchaseAttachmentDTO attachmentDTO : headVO.getPurchaseAttachmentList()) {
            // The link is built from the attachment id and file name appended to the no-token
            // download path under the default config service address.
            String fileUrl = ExtendTenantContext.getDefaultConfigServiceAddr() + "/els/attachment/purchaseAttachment/noToken/download?id=" + attachmentDTO.getId() + "&fullfilename=" + attachmentDTO.getFileName();
            JSONObject file = new JSONObject();
            file.set("fileName", attachmentDTO.getFileName());
            file.set("filePath", fileUrl);
            files.add(file);
        }
        OaReqDto oaReqDto = new OaReqDto();
        // createBy is the OA user id here, so the request is filed under that OA account, and jbr
        // sends the same value.
        oaReqDto.setAccount(headVO.getCreateBy());
        oaReqDto.setWorkflowId(WorkFlowId.CONTRACT_APPROVAL);
        oaReqDto.setRequestName(headVO.getContractName());
        List<OaReqDto.data> dataList = CollUtil.newArrayList();
        //主表数据
        dataList.add(new OaReqDto.data("extendparam", extendParam));
        dataList.add(new OaReqDto.data("jbr", headVO.getCreateBy()));
        // Dates are formatted as yyyy-MM-dd, the same pattern used for the effective and expiry
        // dates below.
        dataList.add(new OaReqDto.data("sqrq", DateUtil.format(headVO.getCreateTime(), "yyyy-MM-dd")));
        dataList.add(new OaReqDto.data("htbh", headVO.getContractNumber()));
        dataList.add(new OaReqDto.data("htzt0", headVO.getFbk12()));
        dataList.add(new OaReqDto.data("gys", headVO.getSupplierName()));
        dataList.add(new OaReqDto.data("cplhtlx", headVO.getContractType()));
        dataList.add(new OaReqDto.data("cplhtxl", headVO.getFbk2()));
        dataList.add(new OaReqDto.data("htsx1", headVO.getFbk3()));
        dataList.add(new OaReqDto.data("htsx2", headVO.getFbk4()));
        dataList.add(new OaReqDto.data("htsx3", headVO.getFbk5()));
        dataList.add(new OaReqDto.data("htsx4", headVO.getFbk6()));
        dataList.add(new OaReqDto.data("jkxb", headVO.getFbk7()));
        dataList.add(new OaReqDto.data("htqdlx", headVO.getFbk8()));
        dataList.add(new OaReqDto.data("htzje", headVO.getTotalTaxAmount()));
        dataList.add(new OaReqDto.data("bzzl", headVO.getCurrency()));
        // The payment condition is the dictionary text when startCallBack's conversion succeeded,
        // otherwise the raw code.
        dataList.add(new OaReqDto.data("fkfs0", headVO.getPaymentCondition()));
        dataList.add(new OaReqDto.data("kpfs", headVO.getPaymentType()));
        dataList.add(new OaReqDto.data("zqlx", headVO.getFbk9()));
        dataList.add(new OaReqDto.data("htsxrq", DateUtil.format(headVO.getEffectiveDate(), "yyyy-MM-dd")));
        dataList.add(new OaReqDto.data("htjsrq", DateUtil.format(headVO.getExpiryDate(), "yyyy-MM-dd")));
        dataList.add(new OaReqDto.data("splx", headVO.getFbk10()));
        dataList.add(new OaReqDto.data("fqfkbl", headVO.getFbk11()));
        // The file list is embedded as a nested JSON array value, not as a string.
        dataList.add(new OaReqDto.data("qtzl", files));
        // mainData is a JSON string of the name/value list, not a structured object.
        oaReqDto.setMainData(JSONUtil.toJsonStr(dataList));

        //明细表数据
        List<OaReqDto.detailData> detailDataList = CollUtil.newArrayList();
        OaReqDto.detailData detailData1 = new OaReqDto.detailData();
        // Every item goes into this one detail table, in the order of the item list.
        detailData1.setTableDBName("formtable_main_26_dt1");
        List<OaReqDto.WorkflowRequestTableRecord> workflowRequestTableRecords = CollUtil.newArrayList();
        for (PurchaseContractItem purchaseContractItem : headVO.getPurchaseContractItemList()) {
            OaReqDto.WorkflowRequestTableRecord workflowRequestTableRecord = new OaReqDto.WorkflowRequestTableRecord();
            List<OaReqDto.data> workflowRequestTableFields = CollUtil.newArrayList();
            workflowRequestTableFields.add(new OaReqDto.data("cgddh", purchaseContractItem.getSourceNumber()));
            workflowRequestTableFields.add(new OaReqDto.data("PROJECT_NAME", purchaseContractItem.getFbk3()));
            workflowRequestTableFields.add(new OaReqDto.data("Project_no", purchaseContractItem.getFbk4()));
            workflowRequestTableFields.add(new OaReqDto.data("material_name", purchaseContractItem.getMaterialName()));
            // The tax amount of each item is sent per line; the head total goes separately in
            // htzje.
            workflowRequestTableFields.add(new OaReqDto.data("jg1", purchaseContractItem.getTaxAmount()));
            workflowRequestTableFields.add(new OaReqDto.data("sfwxp", purchaseContractItem.getFbk5()));
            workflowRequestTableRecord.setWorkflowRequestTableFields(workflowRequestTableFields);
            workflowRequestTableRecords.add(workflowRequestTableRecord);
        }
        detailData1.setWorkflowRequestTableRecords(workflowRequestTableRecords);

        detailDataList.add(detailData1);
        // detailData is a JSON array string holding exactly one table entry.
        oaReqDto.setDetailData(JSONUtil.toJsonStr(detailDataList));
        return oaReqDto;
    }
}
