/*
 * Handles workflow callbacks for a supplier access request. Each callback first writes the audit
 * status, flow id and workflow type onto the access head, then acts on the outcome. On start, or
 * on an approval that is not final, it messages every next approver. On final approval it marks
 * any existing supplier master data as qualified, appends the category, syncs a pending audit-info
 * row, inserts an org record and notifies the submitter. On reject it marks unapproved master data
 * as rejected and notifies the submitter, and cancel only updates status. Messages are built by
 * parameterAssemble from an underscore-delimited user string and sent through MqUtil under the
 * current tenant.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SupplierAccessStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierAccessHeadMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataAuditInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeOrgRpcService;
import com.selbelor.modules.supplier.service.SupplierDevDemandHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 准入单--审核回调
 */
@Component
public class SupplierAccessAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private SupplierAccessHeadMapper supplierAccessHeadMapper;

    @Autowired
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private SupplierOrgInfoMapper supplierOrgInfoMapper;

    @Autowired
    private SupplierMasterDataAuditInfoMapper supplierMasterDataAuditInfoMapper;

    @Resource
    private SupplierInvokeOrgRpcService supplierInvokeOrgRpcService;

    /**
     * Used only by updateStatus, to carry a final approval into the related development demand
     * items.
     */
    @Autowired
    private SupplierDevDemandHeadService supplierDevDemandHeadService;

    /**
     * 校验成功回调
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 处理中状态
        updateStatus(inputParamVO, outputParamVO);
        // Sends one message per entry in the next-approver list from the workflow output, using
        // each entry as the account string that parameterAssemble parses.
        for (String nextAuditUser : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, nextAuditUser);
            // The operation key selects the message template; for BPMN flows it becomes the
            // workflow type value followed by "_submitAudit".
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                // 提交
                operataion = outputParamVO.getBpmnType()+"_submitAudit";
            }
            // The tenant comes from TenantContext, so the message goes out under the tenant of the
            // current request.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * 审批成功回调
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新状态
        updateStatus(inputParamVO, outputParamVO);
        // 是否整体审核通过
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // 实体数据
            SupplierAccessHead accessHead = supplierAccessHeadMapper.selectById(inputParamVO.getBusinessId());
            // 供应商主数据-是否存在
            SupplierMasterData masterData =
                    supplierMasterDataMapper.getByAccount(accessHead.getElsAccount(), accessHead.getToElsAccount());
            // Master data is looked up by the access head's elsAccount and toElsAccount pair; when
            // none exists, no master data, audit-info or org row changes happen, but the auditPass
            // message below is still sent.
            if (null != masterData) {
                // 向供应商主数据中添加数据
                masterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
                // 累加准入品类，准入成功，就添加到准入品类中
                String accessCategory = StringUtils.isBlank(masterData.getAccessCategory()) ?
                        "" : masterData.getAccessCategory();
                // Categories are appended without checking for duplicates, and the list always
                // starts with a separator: blank plus code C1 and name Steel gives ";C1_Steel",
                // then adding C2 Pipe gives ";C1_Steel;C2_Pipe".
                masterData.setAccessCategory(accessCategory + ";" +
                        accessHead.getCateCode() + "_" + accessHead.getCateName());
                supplierMasterDataMapper.updateById(masterData);

                // 同时更新期间生效的审批信息表中的准入品类
                QueryWrapper<SupplierMasterDataAuditInfo> wrapper = new QueryWrapper<>();
                // Looks for a pending (AUDIT_NEW) audit-info row for this master data so that an
                // in-flight change does not overwrite the new category list; the raw " limit 1"
                // makes selectOne read only the first match.
                wrapper.eq("relation_id", masterData.getId());
                wrapper.eq("audit_status", AuditStatusEnum.AUDIT_NEW.getValue());
                wrapper.last(" limit 1");
                SupplierMasterDataAuditInfo oldInfo = supplierMasterDataAuditInfoMapper.selectOne(wrapper);
                if (oldInfo != null) {
                    oldInfo.setAccessCategory(masterData.getAccessCategory());
                    supplierMasterDataAuditInfoMapper.updateById(oldInfo);
                }

                // Builds the org record with the accounts swapped relative to master data: its
                // elsAccount is the master's toElsAccount and its toElsAccount is the master's
                // elsAccount.
                SupplierOrgInfo info = new SupplierOrgInfo();
                info.setHeadId(masterData.getId()); // 主数据id
                info.setElsAccount(masterData.getToElsAccount()); // 公司账户
                info.setToElsAccount(masterData.getElsAccount());
                info.setOrgCode(accessHead.getPurchaseOrg()); // 组织代码
                // 查询采购组织信息
                PurchaseOrganizationInfoDTO organizationInfo = supplierInvokeOrgRpcService.selectByElsAccountAndCode(
                        masterData.getElsAccount(), "purchaseOrganization",
                        accessHead.getPurchaseOrg());
                // When the purchase organization lookup returns null, the description, id and
                // category fields stay unset, but the row is still inserted.
                if (null != organizationInfo) {
                    info.setOrgDesc(organizationInfo.getOrgDesc());// 组织描述
                    info.setOrgId(organizationInfo.getId()); // 组织id
                    info.setOrgCategoryId(organizationInfo.getOrgCategoryCode()); // 组织类型
                    info.setOrgCategoryDesc(organizationInfo.getOrgCategoryDesc());// 组织类型描述
                    // The full description reuses the plain orgDesc value.
                    info.setOrgFullDesc(organizationInfo.getOrgDesc());
                }
                info.setFrozenFlag("0");// 是否冻结（0否 1是）
                info.setPrincipal(accessHead.getPrincipal()); // 准入主数据负责人
                info.setDataSource(accessHead.getAccessNumber());// 准入主数据编号
                info.setRegulationType(accessHead.getRegulationType()); // 规则id（申请成功时带入）
                info.setDeleted(CommonConstant.DEL_FLAG_0);
                info.setAccessed("1");
                info.setAccessCategory(accessHead.getCateCode() + "_" + accessHead.getCateName());
                // A new row is inserted on every final approval; there is no check for an existing
                // row with the same org code.
                supplierOrgInfoMapper.insert(info);

            }
            // The submitter is notified after the data updates; its user string is parsed the same
            // way as an approver's.
            MsgParamsVO msgParamsVO =
                    parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),
                    "auditPass", msgParamsVO);
        } else {
            // A completed task that is not the final approval behaves like startCallBack and
            // notifies the next approvers.
            for (String nextAuditUser : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, nextAuditUser);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    // 提交
                    operataion = outputParamVO.getBpmnType()+"_submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),
                        operataion, msgParamsVO);
            }
        }
    }

    /**
     * 审核驳回回调
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新状态
        updateStatus(inputParamVO, outputParamVO);
        // 实体数据
        SupplierAccessHead accessHead = supplierAccessHeadMapper.selectById(inputParamVO.getBusinessId());
        // 供应商主数据
        SupplierMasterData masterData =
                supplierMasterDataMapper.getByAccount(accessHead.getElsAccount(), accessHead.getToElsAccount());
        // 供应商主数据存在且未审批通过时，更新为驳回状态
        if (null != masterData) {
            // Master data that is already fully approved keeps its status, so a rejected later
            // access request does not downgrade it.
            if (!AuditStatusEnum.AUDIT_FINISH.getValue().equals(masterData.getAuditStatus())) {
                masterData.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
                supplierMasterDataMapper.updateById(masterData);
            }
        }
        // The rejection notice goes to the submitter, not to the approvers.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(),
                "auditReject", msgParamsVO);
    }

    /**
     * 审核撤回回调
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Withdrawal only records the new status and flow data; no message is sent and master data
        // is untouched.
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * Returns the access head as JSON with dictionary text added, or null when no row matches the
     * id.
     */
    public JSONObject getDataById(String id) {
        // 查询表单信息
        SupplierAccessHead head = supplierAccessHeadMapper.selectById(id);
        // 对字典的处理
        if (head != null) {
            // Wraps the entity in a Result because DictAspect.parseDictText works on a Result; the
            // cast below expects the translated result to be a JSONObject.
            Result<?> result = Result.ok(head);
            // 处理字典字段翻译
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            // 作为返回值返回
            Object obj = result.getResult();
            JSONObject jsonObject = (JSONObject)obj;
            return jsonObject;
        }
        return null;
    }

    // 更新状态
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Uses a partial entity holding only the id and workflow fields; under MyBatis-Plus's
        // default update strategy, null fields are not written, so other columns keep their
        // values.
        SupplierAccessHead accessHead = new SupplierAccessHead();
        accessHead.setId(inputParamVO.getBusinessId()); //Id
        accessHead.setAuditStatus(outputParamVO.getAuditStatus());
        accessHead.setFlowId(outputParamVO.getProcessRootId());
        // 设置审批流程的类型
        accessHead.setWorkFlowType(outputParamVO.getBpmnType());
        // Access status becomes PUBLISH only on final approval; every other status change leaves
        // it as it was.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            accessHead.setAccessStatus(SupplierAccessStatusEnum.PUBLISH.getValue());
        }
        supplierAccessHeadMapper.updateById(accessHead);

        // 审批通过
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            //更新准入对应开发需求子表
            SupplierAccessHead supplierAccessHead = supplierAccessHeadMapper.selectById(inputParamVO.getBusinessId());
            // Re-reads the full row after the partial update so the dev-demand update gets all its
            // fields, and sets PUBLISH on this loaded copy as well.
            supplierAccessHead.setAccessStatus(SupplierAccessStatusEnum.PUBLISH.getValue());
            supplierDevDemandHeadService.updDevDemandItemAccess(supplierAccessHead,null);
        }

    }

    /**
     * 参数组装
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO,
                                          AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_": for "x_u1_t9_p3" the account looked up is "u1",
        // taskId is "t9" and processInstanceId is "p3"; for a plain "u1", the whole string is
        // used.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),
                account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        // Receivers are keyed by the current tenant, and the single resolved sub-account is the
        // only recipient.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 外部审批链接
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,
                outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(),
                inputParamVO.getBusinessId());
        // Both external links carry the process root id, business type and business id, so the
        // recipient can approve or reject from the email.
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount,
                outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(),
                inputParamVO.getBusinessId());
        //邮件内容参数
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() :
                inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId is added only when the string has at least three parts, and processInstanceId
        // only with four; shorter strings send just the business id and type.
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
