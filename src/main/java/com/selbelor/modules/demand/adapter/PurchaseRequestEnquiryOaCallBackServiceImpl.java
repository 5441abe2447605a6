/*
 * Pushes purchase request lines, or enquiry lines when the tag is "offer", to an OA system when a
 * workflow audit starts, and writes audit outcomes back when the workflow completes, rejects or
 * cancels. startCallBack turns the request parameters JSON into a head VO, loads lines by id, and
 * validates them unless the tag is "offer". It then sends each line to OA on its own and stores
 * the OA flow id, push state and message on that line. The complete, reject and cancel callbacks
 * first copy the workflow's opinion and status onto the head through updateStatus. Rejection then
 * finds the lines by that OA flow id, refunds the budget and sets the head back to new, while
 * completion clones the request.
 */
package com.selbelor.modules.demand.adapter;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestEnquiryItem;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestEnquiryItemMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.BudgetManageLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestEnquiryItemService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.vo.PurchaseQuoteRequestHeadOaVO;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadOaVO;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.enquiry.entity.PurchaseCustmiseEnquiryItem;
import com.selbelor.modules.enquiry.mapper.PurchaseCustmiseEnquiryItemMapper;
import com.selbelor.modules.extend.api.dto.ExtendAuditInputParamDTO;
import com.selbelor.modules.extend.api.oa.OaReqDto;
import com.selbelor.modules.extend.api.oa.OaUtils;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Registered under an explicit bean name and implements the workflow's audit callback contract, so
 * each public method runs at one stage of an audit.
 */
@Slf4j
@Service("purchaseRequestEnquiryOaCallBackServiceImpl")
public class PurchaseRequestEnquiryOaCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private PurchaseRequestHeadMapper purchaseRequestHeadMapper;
    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;

    @Autowired
    private PurchaseRequestEnquiryItemService purchaseRequestEnquiryItemService;

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private BudgetManageLocalRpcService budgetManageRpcService;

    @Resource
    private PurchaseRequestEnquiryItemMapper purchaseRequestEnquiryItemMapper;

    @Resource
    private PurchaseCustmiseEnquiryItemMapper purchaseCustmiseEnquiryItemMapper;


    /**
     * The tag decides the path: "offer" sends each enquiry line from the parameters, and any other
     * tag sends each request line. state and msg are declared once before either loop, so after
     * one line fails, every later line is also saved with state "2" and the message built so far,
     * and the method throws only after all lines are written.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        // A blank parameter string becomes "{}", so parsing gives an empty VO rather than null and
        // the getters below can be called.
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        PurchaseRequestHeadVO headVO = JSON.parseObject(params, PurchaseRequestHeadVO.class);
        List<PurchaseRequestItem> purchaseRequestItems = new ArrayList<>();
        // ids is a comma-separated list of request line ids. The loaded rows replace the line list
        // from the JSON only when at least one row is found.
        if (StringUtils.isNotBlank(headVO.getIds())) {
             purchaseRequestItems = purchaseRequestItemMapper.selectBatchIds(Arrays.asList(headVO.getIds().split(",")));
             if (!CollectionUtils.isEmpty(purchaseRequestItems)){
                 headVO.setPurchaseRequestItemList(purchaseRequestItems);
             }
        }
        // The head row for businessId must exist, because fbk8 is read from it straight away.
        PurchaseRequestHead headInfo = purchaseRequestHeadMapper.selectById(inputParamVO.getBusinessId());
        headVO.setFbk8(headInfo.getFbk8());
        headVO.setWorkFlowType(outputParamVO.getBpmnType());
        // Enquiry pushes skip price and quantity validation. Request line pushes must pass
        // checkParams, which throws before anything is sent to OA.
        if (!"offer".equals(inputParamVO.getTag())) {
            checkParams(headVO);
        }


        // The copied DTO carries the enquiry line list as its params and is handed to each OA
        // request converter.
        ExtendAuditInputParamDTO dto = SysUtil.copyProperties(inputParamVO, ExtendAuditInputParamDTO.class);
        dto.setParams(headVO.getPurchaseRequestEnquiryItemList());

        OaUtils oaUtils = SpringContextUtils.getBean(OaUtils.class);
        // 取账号前缀换取OA用户ID
        String account = oaUtils.getUserIdByAccount(headVO.getCreateBy().contains("_") ? headVO.getCreateBy().split("_")[0] : headVO.getCreateBy());
        // createBy is swapped for the OA user id. For example, "abc_1001" looks up "abc", and a
        // value with no underscore is looked up whole. From here on this id is the caller identity
        // for every OA call.
        headVO.setCreateBy(account);

        String state = "1";// 1- 成功  2-失败
        // The success text is the starting value, and each failure appends its text to it. The
        // message saved on a failed line therefore starts with the success wording.
        String msg = "推送成功";
       if ("offer".equals(inputParamVO.getTag())){
           if (CollectionUtil.isNotEmpty(headVO.getPurchaseRequestEnquiryItemList())) {
               for (PurchaseRequestEnquiryItem purchaseRequestEnquiryItem : headVO.getPurchaseRequestEnquiryItemList()) {
                   OaReqDto oaReqDto = PurchaseQuoteRequestHeadOaVO.convert(headVO, dto, purchaseRequestEnquiryItem);

                   log.info("purchaseHeadItemOA to oa data:" + oaReqDto);
                   // One OA call per enquiry line, made under the OA user id looked up above.
                   JSONObject result = oaUtils.callInterfaceResult(oaReqDto,headVO.getCreateBy());
                   JSONObject jsonObject = null;

                   // A null result is treated as a failed push for this item.
                   if (ObjectUtil.isNotNull(result)) {
                       // Only the code "SUCCESS" counts as a successful push, and only then is the
                       // data object read for the OA request id. Any other code appends errMsg and
                       // sets state to "2".
                       String code = result.getString("code");
                       if (StrUtil.equals("SUCCESS", code)) {
                           jsonObject = result.getJSONObject("data");
                       } else {
                           msg = msg + JSONUtil.toJsonStr(result.get("errMsg"));
                           if (StringUtils.isEmpty(msg)) {
                               msg = msg + JSONUtil.toJsonStr(result.get("msg"));
                           }
                           state = "2";
                       }
                   } else {
                       msg = msg + "OA无返回结果";
                       state = "2";
                   }
                   // The audit status becomes "doing" whether or not the push worked. The return
                   // state and interface message record the actual outcome.
                   purchaseRequestEnquiryItem.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
                   // 插入oaFlowId
                   if (jsonObject != null) {
                       // The OA request id is stored as the flow id, and rejectCallBack later uses
                       // it to find this line from the workflow's process root id.
                       purchaseRequestEnquiryItem.setFlowId(jsonObject.getString("requestid"));
                   }
                   purchaseRequestEnquiryItem.setReturnState(state);
                   purchaseRequestEnquiryItem.setInterfaceMsg(msg);
                   log.info("purchaseHeadItemOA to oa data result:");
                   // Enquiry lines are updated one at a time inside the loop, unlike request
                   // lines, which are saved in one batch.
                   purchaseRequestEnquiryItemMapper.updateById(purchaseRequestEnquiryItem);
                   // The enquiry line is read back by id to get its sourceItemId, and the source
                   // customised enquiry line is marked "doing". Any failure here is only logged,
                   // so the loop goes on with the next line.
                   try{
                       // 找item
                       PurchaseRequestEnquiryItem enquiryItem = purchaseRequestEnquiryItemMapper.selectOne(Wrappers.lambdaQuery(PurchaseRequestEnquiryItem.class).eq(PurchaseRequestEnquiryItem::getId, purchaseRequestEnquiryItem.getId()));
                       if (Objects.nonNull(enquiryItem)) {
                           // Only id and audit status are set, so under MyBatis-Plus's default
                           // non-null update strategy updateById writes just the status.
                           PurchaseCustmiseEnquiryItem custmiseEnquiryItem = new PurchaseCustmiseEnquiryItem();
                           custmiseEnquiryItem.setId(enquiryItem.getSourceItemId());
                           custmiseEnquiryItem.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
                           purchaseCustmiseEnquiryItemMapper.updateById(custmiseEnquiryItem);
                       }
                   }catch (Exception e){
                       log.info("更新状态失败");
                   }
               }
           }
       }else {
            // Request lines are collected in the loop and written together by updateBatchById
            // after it. They also get an audit time, which enquiry lines do not.
            if (CollectionUtil.isNotEmpty(headVO.getPurchaseRequestItemList())) {
                List<PurchaseRequestItem> items = new ArrayList<>();
                for (PurchaseRequestItem purchaseRequestItem : headVO.getPurchaseRequestItemList()) {
                    OaReqDto oaReqDto = PurchaseRequestHeadOaVO.convert(headVO, dto, purchaseRequestItem);

                    log.info("purchaseHeadItemOA to oa data:" + oaReqDto);
                    JSONObject result = oaUtils.callInterfaceResult(oaReqDto,headVO.getCreateBy());
                    JSONObject jsonObject = null;

                    if (ObjectUtil.isNotNull(result)) {
                        String code = result.getString("code");
                        if (StrUtil.equals("SUCCESS", code)) {
                            jsonObject = result.getJSONObject("data");
                        } else {
                            msg = msg + JSONUtil.toJsonStr(result.get("errMsg"));
                            if (StringUtils.isEmpty(msg)) {
                                msg = msg + JSONUtil.toJsonStr(result.get("msg"));
                            }
                            state = "2";
                        }
                    } else {
                        msg = msg + "OA无返回结果";
                        state = "2";
                    }
                    purchaseRequestItem.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
                    // 插入oaFlowId
                    if (jsonObject != null) {
                        purchaseRequestItem.setFlowId(jsonObject.getString("requestid"));
                    }
                    purchaseRequestItem.setReturnState(state);
                    purchaseRequestItem.setInterfaceMsg(msg);
                    purchaseRequestItem.setAuditTime(new Date());
                    log.info("purchaseHeadItemOA to oa data result:");

                    items.add(purchaseRequestItem);
                }
                purchaseRequestItemMapper.updateBatchById(items);
            }
        }

        // Checked once after every line has been written. A single failure throws with the
        // accumulated message, so the output is never marked "doing" with type "OA".
        if ("2".equals(state) ){
            throw new ELSBootException(msg);
        }
        outputParamVO.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
        outputParamVO.setBpmnType("OA");


    }

    /**
     * 审核业务参数校验
     */
    private void checkParams(PurchaseRequestHeadVO requestHead) {
        // 采购申请单行数据不能为空
        Assert.notEmpty(requestHead.getPurchaseRequestItemList(), I18nUtil.translate("i18n_alert_empty_addLine", "请添加行项目"));
        // 行价格必须大于零
        requestHead.getPurchaseRequestItemList().forEach(requestItem -> {
            // A missing or non-positive price is rejected with the enquiry message.
            if (requestItem.getPrice() == null || requestItem.getPrice().compareTo(BigDecimal.ZERO) <= 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nGTVSWstTVLVQQ_cf88f1b9", "无价格，需走申请询价"));
            }
            // 行需求数量不为空
            Assert.isTrue(requestItem.getQuantity() != null, I18nUtil.translate("i18n_alert_empty_notQuantity", "行需求数量不能为空"));
            // 行需求数量必须大于零
            Assert.isTrue(requestItem.getQuantity().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_cTVWRlTfUQ_49d1f2c", "行需求数量必须大于零"));
            // 采购组织不能为空
            Assert.isTrue(StringUtils.isNotBlank(requestItem.getPurchaseOrg()), I18nUtil.translate("i18n_alert_cXjnRVRxOLVWVKItbWsLDWSNVRGRsLDRHIdjRKVRW_306d9a1f", "行上的采购组织不能为空,请在采购组织权限中维护,或者组织设置中维护工厂对应的关联组织!"));
            // 公司代码不能为空,请在组织设置中维护工厂对应的上级业务组织
            Assert.isTrue(StringUtils.isNotBlank(requestItem.getCompany()), I18nUtil.translate("i18n_alert_cXjRCooxOLVWVKVRGRsLDRHIdjXtESVRW_c851671b", "行上的公司代码不能为空,请在组织设置中维护工厂对应的上级业务组织!"));
        });
    }

    /**
     * The head always gets the workflow's opinion and status first. Only a finished audit clones
     * the request, passing the process root id, whether this was an enquiry push, and the opinion.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            purchaseRequestHeadService.cloneRequest(inputParamVO.getBusinessId(), outputParamVO.getProcessRootId(), "offer".equals(inputParamVO.getTag()), outputParamVO.getOpinion());
        }
    }

    /**
     * The head is updated first. Then the request line and the enquiry line whose flow id matches
     * the process root id are marked rejected with the opinion. selectOne throws if more than one
     * row matches, and any such failure is only logged, so the budget refund and head reset still
     * run.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);

        try{
            PurchaseRequestItem requestItem = purchaseRequestItemMapper.selectOne(Wrappers.lambdaQuery(PurchaseRequestItem.class).eq(PurchaseRequestItem::getFlowId, outputParamVO.getProcessRootId()));
            if (Objects.nonNull(requestItem)){
                requestItem.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
                requestItem.setBackRemark(outputParamVO.getOpinion());
                purchaseRequestItemMapper.updateById(requestItem);
            }

            // Enquiry lines are found by the same OA flow id. A match also writes the rejection
            // and opinion back to its source customised enquiry line.
            PurchaseRequestEnquiryItem enquiryItem = purchaseRequestEnquiryItemMapper.selectOne(Wrappers.lambdaQuery(PurchaseRequestEnquiryItem.class).eq(PurchaseRequestEnquiryItem::getFlowId, outputParamVO.getProcessRootId()));
            if (Objects.nonNull(enquiryItem)){
                enquiryItem.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
                enquiryItem.setAuditRemark(outputParamVO.getOpinion());
                purchaseRequestEnquiryItemMapper.updateById(enquiryItem);

                // 按sourceItemId回写来源询价行
                PurchaseCustmiseEnquiryItem custmiseEnquiryItem = new PurchaseCustmiseEnquiryItem();
                custmiseEnquiryItem.setId(enquiryItem.getSourceItemId());
                custmiseEnquiryItem.setAuditRemark(outputParamVO.getOpinion());
                custmiseEnquiryItem.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
                // Only id, remark and status are set on this partial entity, so only those columns
                // are updated under the default non-null strategy.
                purchaseCustmiseEnquiryItemMapper.updateById(custmiseEnquiryItem);
            }
        }catch (Exception e){
            log.info("更新状态失败");
        }

        // 退还预算
        String businessId = inputParamVO.getBusinessId();
        // Releases the budget held by this request before the head goes back to new, so
        // resubmitting occupies the budget again.
        budgetManageRpcService.refundOfOccupiedAmount(businessId);
        // 退回时请购单状态 为 新建
        PurchaseRequestHead purchaseRequestHead = purchaseRequestHeadService.getById(businessId);
        purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());
        purchaseRequestHeadService.updateById(purchaseRequestHead);
    }

    /**
     * Cancellation only copies the opinion and audit status onto the head, and lines keep their
     * current state.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * Returns null when the head is missing. Otherwise it wraps the head in a Result and lets
     * DictAspect fill in dictionary text. The cast relies on parseDictText having replaced the
     * result with a JSONObject.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseRequestHead head = purchaseRequestHeadMapper.selectById(id);
        if (head!=null) {
            Result<?> result = Result.ok(head);
            DictAspect aspect = SpringContextUtils.getBean(DictAspect.class);
            aspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Builds a partial head with only id, opinion and audit status, so updateById changes just
     * those columns and leaves the request status alone.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseRequestHead head = new PurchaseRequestHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditOpinion(outputParamVO.getOpinion());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseRequestHeadMapper.updateById(head);
    }

    /**
     * Builds a message for one receiver from an underscore-separated account string. Segment 1 is
     * the sub-account, segment 2 the task id and segment 3 the process instance id. For example,
     * "x_1001_t9_p7" gives sub-account 1001, taskId t9 and processInstanceId p7.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO,
                                          AuditOutputParamDTO outputParamVO,
                                          String account){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string needs at least two segments, because index 1 is read without a length
        // check. Receivers are keyed by the current tenant.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // With no workflow variables, a new map is used, so the link parameters always have a map
        // to go into.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId and processInstanceId are optional and are added only when the account string has
        // a third or fourth segment.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
