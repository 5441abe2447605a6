/*
 * Receives OA approval callbacks as a JSON array and sends each entry to the Spring bean whose
 * name is its interfaceCode. Each element is bound to OaApprovalDto and checked for the required
 * fields. It then becomes an AuditInputParamDTO, built from the HTML-unescaped extendParam JSON,
 * and an AuditOutputParamDTO carrying the requestid, opinion, OA type and status. An approval goes
 * to completeCallBack and a rejection to rejectCallBack on that bean. Elements are handled in
 * order, so one that fails stops the loop after the earlier ones have already been dispatched.
 */
package com.selbelor.modules.extend.api.oa;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HtmlUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.extend.api.dto.ExtendAuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.util.Strings;
import org.springframework.stereotype.Component;

/**
 * @Description: OA审批通用回调
 */
@Component("commonCallbackCode")
public class OaCommonCallback implements OpenApiRpcService {
    @Override
    public JSONObject doCreateInvoke(JSONArray paramArray, TemplateHeadDTO templateHeadDTO, Map<String, String> headMap, Map<String, String> lineMap) {
        for (Object params : paramArray) {
            cn.hutool.json.JSONObject paramObject = JSONUtil.parseObj(params);
            OaApprovalDto oaApprovalDto = JSONUtil.toBean(paramObject, OaApprovalDto.class);
            // 基础校验
            List<String> errorMsgs = CollUtil.newArrayList();
            // Errors are collected before throwing, so every missing field is reported at once;
            // blank interfaceCode and requestid give "[interfaceCode不能为空],[requestid不能为空]".
            String interfaceCode = oaApprovalDto.getInterfaceCode();
            if (StrUtil.isBlank(interfaceCode)) {
                errorMsgs.add("[interfaceCode不能为空]");
            }
            String requestid = oaApprovalDto.getRequestid();
            if (StrUtil.isBlank(requestid)) {
                errorMsgs.add("[requestid不能为空]");
            }
            String extendParam = oaApprovalDto.getExtendParam();
            String approveResult = oaApprovalDto.getApproveResult();
            // Defaults to true, so any approveResult other than "1" (for example "2") is treated
            // as approval, and its comment is kept exactly as received.
            boolean agree =true;
            if (StrUtil.isBlank(approveResult)) {
                errorMsgs.add("[approveResult不能为空]");
            }else {
                if (StrUtil.equals("0",approveResult)) {
                    // "0" with a blank comment gets the default opinion 同意.
                    oaApprovalDto.setApproveComment(StrUtil.isBlank(oaApprovalDto.getApproveComment())?"同意":oaApprovalDto.getApproveComment());
                }
                if (StrUtil.equals("1",approveResult)) {
                    // "1" with a blank comment gets 拒绝 and switches the flow to rejection.
                    oaApprovalDto.setApproveComment(StrUtil.isBlank(oaApprovalDto.getApproveComment())?"拒绝":oaApprovalDto.getApproveComment());
                    agree = false;
                }
            }
            if (CollUtil.isNotEmpty(errorMsgs)) {
                throw new ELSBootException(CollUtil.join(errorMsgs, ","));
            }
            // 实现接口回调的类
            AuditOptCallBackService auditCallBackService = SpringContextUtils.getBean(interfaceCode, AuditOptCallBackService.class);
            // Stays empty when extendParam is absent, and the callback bean then receives no
            // businessId, params or tag.
            AuditInputParamDTO inputParamVO = new AuditInputParamDTO();
            if (Strings.isNotEmpty(extendParam)) {
                // The value is unescaped first so HTML-encoded quotes are restored, otherwise
                // fastjson could not parse the JSON.
                ExtendAuditInputParamDTO extendAuditInputParamDTO = JSONObject.parseObject(HtmlUtil.unescape(extendParam), ExtendAuditInputParamDTO.class);
                // Copies the matching properties first; businessId, params and tag are then set
                // explicitly, with params serialized back to a JSON string.
                SysUtil.copyProperties(extendAuditInputParamDTO, inputParamVO);
                inputParamVO.setBusinessId(extendAuditInputParamDTO.getBusinessId());
                inputParamVO.setParams(JSONUtil.toJsonStr(extendAuditInputParamDTO.getParams()));
                inputParamVO.setTag(extendAuditInputParamDTO.getTag());
            }
            // 流程信息
            AuditOutputParamDTO outputParamVO = new AuditOutputParamDTO();
            // requestid
            outputParamVO.setProcessRootId(oaApprovalDto.getRequestid());
            // 审批意见
            outputParamVO.setOpinion(oaApprovalDto.getApproveComment());
            // 审批类型
            outputParamVO.setBpmnType(InterfaceCodePools.AUDIT_TYPE);
            // The status value and the callback method are both chosen by agree.
            if (agree) {
                // 审批通过
                outputParamVO.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
                auditCallBackService.completeCallBack(inputParamVO,outputParamVO);
            } else {
                // 审批拒绝
                outputParamVO.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
                auditCallBackService.rejectCallBack(inputParamVO,outputParamVO);
            }
        }
        // Always null; the caller gets no result body, and errors reach it only as exceptions.
        return null;
    }

    /**
     * Left empty: all validation for this callback happens inside doCreateInvoke.
     */
    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> map, Map<String, String> map1, List<TemplateConfigHeadDTO> list, List<TemplateConfigItemDTO> list1) {

    }

    @Override
    public String getBusinessType() {
        // A fixed business type string.
        return "test";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // No export columns are provided.
        return null;
    }

    @Override
    public List<String> supportItemList() {
        // No supported item list is provided.
        return null;
    }
}
