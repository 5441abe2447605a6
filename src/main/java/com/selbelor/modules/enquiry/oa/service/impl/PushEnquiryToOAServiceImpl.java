/*
 * Sends a purchase enquiry to an external OA approval system and records the submission.
 * pushEnquiryToOA parses the enquiry from the audit parameters JSON and runs it through the dict
 * aspect to get display texts. It then fills a form map keyed by OA field codes: company, number,
 * factory, the OA ids of applicant and group leader, the summed cost of accepted items, and the
 * first attachment's download link. It posts that form under the logged-in user's work number. It
 * then marks the enquiry items (all of them, or only those listed in the business id) as under
 * audit with the returned OA id, updates the head, and saves a history row holding the raw
 * parameters. The helpers look up account data through AccountRpcService and build values for the
 * form.
 */
package com.selbelor.modules.enquiry.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.oa.service.PushEnquiryToOAService;
import com.selbelor.modules.enquiry.oa.service.his.entity.OAEnquirySubmitHis;
import com.selbelor.modules.enquiry.oa.service.his.service.OAEnquirySubmitHisService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.extend.api.oa.dto.OAInterfaceParamDTO;
import com.selbelor.modules.extend.api.oa.dto.OAInterfaceResultDTO;
import com.selbelor.modules.extend.api.oa.enumerate.OAInterfaceBusInessTypeEnum;
import com.selbelor.modules.extend.api.oa.service.UseOAInterfaceService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class PushEnquiryToOAServiceImpl implements PushEnquiryToOAService {

    private static final Logger log = LoggerFactory.getLogger(PushEnquiryToOAServiceImpl.class);
    /**
     * Resolved once, at class initialization, through the Spring context; it is the base of every
     * attachment download link built by dealAttachment.
     */
    private static final String SERVICE_ADDRESS = SpringContextUtils.getBean(Environment.class).getProperty("els.config.service.address");

    @Lazy
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Lazy
    @Autowired
    private AccountRpcService accountRpcService;

    @Autowired
    private UseOAInterfaceService useOAInterfaceService;

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Autowired
    private OAEnquirySubmitHisService oaEnquirySubmitHisService;

    @Autowired
    private PurchaseEnquiryHeadService enquiryHeadService;


    @Override
    @SrmTransaction
    public OAInterfaceResultDTO pushEnquiryToOA(AuditInputParamDTO inputParamVO) {
        // Every value sent to OA and written back to the database comes from this parsed VO.
        PurchaseEnquiryHeadVO enquiryHeadVO = JSON.parseObject(inputParamVO.getParams(), PurchaseEnquiryHeadVO.class);
        log.info(enquiryHeadVO.getEnquiryNumber() + "pushEnquiryToOA start");
        Result result = new Result();
        // The VO is wrapped in a Result because parseDictText works on a Result. The cast below
        // relies on it replacing the payload with a JSONObject that carries extra _dictText keys
        // such as company_dictText.
        result = Result.ok(enquiryHeadVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        JSONObject parseVo = (JSONObject) result.getResult();
        JSONObject formValue = new JSONObject();
        formValue.put("fd_37a795e0e99622", enquiryHeadVO.getCompany());
        // spilt keeps the second underscore-separated segment of the display text, so "1000_Alpha"
        // becomes "Alpha", and a text without an underscore is kept as it is.
        formValue.put("fd_37a795e0e99622_text", spilt(parseVo.getString("company_dictText")));
        formValue.put("fd_3d32da623f9b74", enquiryHeadVO.getEnquiryNumber());
        formValue.put("fd_3d32d9fb788f36", enquiryHeadVO.getCompany());
        formValue.put("fd_3d32d9fd81ccd2", enquiryHeadVO.getFactory());
        formValue.put("fd_319520463ee0e4", getOAId(enquiryHeadVO.getApplicant()));
        formValue.put("fd_Subject", "");
        // The cost sent is the sum of quantity times price over accepted items only; see
        // calculateApplyCost.
        formValue.put("fd_37a79508d34036", calculateApplyCost(enquiryHeadVO));
        formValue.put("fd_37eccaef7dba2e", enquiryHeadVO.getOaType());

        // Only the first attachment found for the enquiry id is sent. When there are none, the
        // field is left out of the form.
        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(enquiryHeadVO.getId());
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            formValue.put("fd_319521ab277d32", dealAttachment(attachmentList.get(0)));
        }
        formValue.put("fd_37ee68e207ed52", enquiryHeadVO.getApplyMatter());
        formValue.put("fd_37f1a45d3c1d2a", getOAId(enquiryHeadVO.getGroupLeader()));

        // The field is always sent as an empty array.
        JSONArray fd_31fabccff208d2 = new JSONArray();
        formValue.put("fd_31fabccff208d2", fd_31fabccff208d2);

        OAInterfaceParamDTO oaInterfaceParamDTO = new OAInterfaceParamDTO();
        oaInterfaceParamDTO.setFormValues(formValue);
        String workNo = getOAWorkNo(SysUtil.getLoginUser().getSubAccount());
        // The work number identifies the initiator in OA. If it is blank, Hutool's Assert throws
        // IllegalArgumentException before anything is sent or written.
        Assert.isTrue(StringUtils.isNotBlank(workNo), "发起人工号不能为空，请检查当前账号的工号！");
        oaInterfaceParamDTO.setWorkNo(workNo);
        // The returned result is treated as the OA document id and stored on the head, the items
        // and the history row.
        OAInterfaceResultDTO oaInterfaceResultDTO = useOAInterfaceService.pushDataToOA(OAInterfaceBusInessTypeEnum.ENQUIRY.getValue(), oaInterfaceParamDTO);

        PurchaseEnquiryHead enquiryHead = new PurchaseEnquiryHead();
        // All VO properties are copied, so the updateById below writes the head as submitted plus
        // the OA number and audit status.
        BeanUtils.copyProperties(enquiryHeadVO, enquiryHead);
        enquiryHead.setOaDocNumber(oaInterfaceResultDTO.getResult());
        enquiryHead.setResultAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
        // 更新需要审批的项的审批状态
        String businessId = inputParamVO.getBusinessId();
        // A businessId containing "_" means a row-level audit in the form headId_itemNo,itemNo.
        // For example, "h1_10,20" gives head "h1" and items ["10","20"]. Without "_", the whole
        // value is the head id and every item of that head is updated.
        boolean isByRowAudit = businessId.contains("_");
        String headId = isByRowAudit ? businessId.split("_")[0] : businessId;
        if (isByRowAudit) {
            List<String> itemNumbers = Arrays.asList(businessId.split("_")[1].split(","));
            // The workflow type and flow id are cleared to empty strings because the approval now
            // runs in OA.
            updateAudit(true, headId, itemNumbers, AuditStatusEnum.AUDIT_DOING.getValue(), "", "", oaInterfaceResultDTO.getResult() + "");
        } else {
            updateAudit(false, headId, null, AuditStatusEnum.AUDIT_DOING.getValue(), "", "", oaInterfaceResultDTO.getResult() + "");
            purchaseEnquiryItemService.selectByMainId(headId);
        }

        enquiryHeadService.updateById(enquiryHead);
        OAEnquirySubmitHis oaEnquirySubmitHis = new OAEnquirySubmitHis();
        oaEnquirySubmitHis.setId(IdWorker.getIdStr());
        oaEnquirySubmitHis.setElsAccount(TenantContext.getTenant());
        // The full input parameters are kept as JSON alongside the enquiry number and OA id, so
        // each submission can be traced later.
        oaEnquirySubmitHis.setSubmitParam(JSONObject.toJSONString(inputParamVO));
        oaEnquirySubmitHis.setEnquiryNumber(enquiryHead.getEnquiryNumber());
        oaEnquirySubmitHis.setOaId(oaInterfaceResultDTO.getResult());
        oaEnquirySubmitHis.setDeleted(CommonConstant.DEL_FLAG_0);
        oaEnquirySubmitHisService.save(oaEnquirySubmitHis);
        log.info(enquiryHead.getEnquiryNumber() + "pushEnquiryToOA end");
        // The method returns null; the OA id is recorded only in the database rows written above.
        return null;
    }

    @SrmTransaction
    String spilt(String text) {
        if (StringUtils.isBlank(text)) {
            return "";
        }
        if (!text.contains("_")) {
            return text;
        }
        String[] parts = text.split("_");
        return parts[1];
    }

    @SrmTransaction
    void updateAudit(boolean isByRowAudit, String headId, List<String> itemNumbers, String auditStatus, String bpmnType, String flowId, String oaId) {
        purchaseEnquiryItemService.update(new LambdaUpdateWrapper<PurchaseEnquiryItem>()
                .eq(PurchaseEnquiryItem::getHeadId, headId)
                .in(isByRowAudit, PurchaseEnquiryItem::getItemNumber, itemNumbers)
                .set(PurchaseEnquiryItem::getAuditStatus, auditStatus)
                .set(PurchaseEnquiryItem::getWorkFlowType, bpmnType)
                .set(PurchaseEnquiryItem::getFlowId, flowId)
                .set(PurchaseEnquiryItem::getOaId, oaId));
    }

    /**
     * Adds quantity times price for items whose status equals ACCEPT, treating a null quantity or
     * price as zero. For example, items at 3 × 2.50 and 4 × 1.00 give 11.50. With no items, or
     * none accepted, the result is zero.
     */
    BigDecimal calculateApplyCost(PurchaseEnquiryHeadVO enquiryHeadVO) {
        BigDecimal total = BigDecimal.ZERO;
        if (CollectionUtil.isNotEmpty(enquiryHeadVO.getPurchaseEnquiryItemList())) {
            for (PurchaseEnquiryItem purchaseEnquiryItem : enquiryHeadVO.getPurchaseEnquiryItemList()) {
                if (EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    BigDecimal quotaQuantituy = (BigDecimal) ObjectUtil.defaultIfNull(purchaseEnquiryItem.getQuotaQuantity(), BigDecimal.ZERO);
                    BigDecimal price = (BigDecimal) ObjectUtil.defaultIfNull(purchaseEnquiryItem.getPrice(), BigDecimal.ZERO);
                    BigDecimal itemTotal = quotaQuantituy.multiply(price);
                    total = total.add(itemTotal);
                }
            }
        }

        return total;
    }

    /**
     * Returns the fbk2 value of the sub-account as the OA user id. It returns "" when the input is
     * blank (no remote call is made), when no account is found, or when fbk2 is blank.
     */
    String getOAId(String subAccount) {
        if (StringUtils.isBlank(subAccount)) {
            return "";
        }
        ElsSubAccountDTO userBySubAccount = accountRpcService.getUserBySubAccount(subAccount);
        if (userBySubAccount == null) {
            return "";
        }
        if (StringUtils.isBlank(userBySubAccount.getFbk2())) {
            return "";
        }
        return userBySubAccount.getFbk2();
    }

    /**
     * Same lookup as getOAId, but returns the account's work number. An empty result makes
     * pushEnquiryToOA fail its assertion.
     */
    String getOAWorkNo(String subAccount) {
        if (StringUtils.isBlank(subAccount)) {
            return "";
        }
        ElsSubAccountDTO userBySubAccount = accountRpcService.getUserBySubAccount(subAccount);
        if (userBySubAccount == null) {
            return "";
        }
        if (StringUtils.isBlank(userBySubAccount.getWorkNo())) {
            return "";
        }
        return userBySubAccount.getWorkNo();
    }


    /**
     * Builds the no-token download URL from the service address, the fixed attachment path and the
     * attachment id. Any backslashes in the result are turned into forward slashes.
     */
    String dealAttachment(PurchaseAttachmentDTO purchaseAttachmentDTO) {
        String attacment = new StringBuilder(SERVICE_ADDRESS).append("/els/attachment/purchaseAttachment/noToken/download?id=").append(purchaseAttachmentDTO.getId()).toString();
        String downLoadUrl = attacment.replace("\\", "/");
        return downLoadUrl;
    }
}
