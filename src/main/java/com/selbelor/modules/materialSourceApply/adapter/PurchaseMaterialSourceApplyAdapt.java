package com.selbelor.modules.materialSourceApply.adapter;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.extend.api.enumerate.GipParamEnum;
import com.selbelor.modules.extend.api.util.SrmInterfaceUtil;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.mapper.PurchaseMaterialSourceMapper;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.modules.materialSourceApply.entity.PurchaseMaterialSourceApply;
import com.selbelor.modules.materialSourceApply.enumerate.MaterialSourceOperationEnum;
import com.selbelor.modules.materialSourceApply.service.PurchaseMaterialSourceApplyService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialSourceApplyAdapt implements AuditOptCallBackService {


    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialSourceApplyAdapt.class);

    @Resource
    PurchaseMaterialSourceMapper purchaseMaterialSourceMapper;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Autowired
    PurchaseMaterialSourceApplyService purchaseMaterialSourceApplyService;

    @Autowired
    private SrmInterfaceUtil srmInterfaceUtil;
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新业务实体信息
        updateSourceApply(inputParamVO, outputParamVO);
//        开始审批时，将当前审批人消息推送给审批人
        synGip(inputParamVO, outputParamVO,"startCallBack");
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新业务实体信息
        updateSourceApply(inputParamVO, outputParamVO);
//        oa待办已办状态
        synGipDone(inputParamVO, outputParamVO);
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新业务实体信息
        updateSourceApply(inputParamVO, outputParamVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateSourceApply(inputParamVO, outputParamVO);
    }

    /**
     * Wraps the record in a Result so DictAspect.parseDictText can add dictionary text, then reads
     * the result back as a JSONObject. Returns null when no record has this id.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseMaterialSourceApply head = purchaseMaterialSourceApplyService.getById(id);
        if (head != null) {
            Result result = Result.ok(head);
            ((DictAspect)SpringContextUtils.getBean(DictAspect.class)).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }
    private void updateSourceApply(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The logged-in user is the one acting on this callback; both the role lookup and the
        // processor field come from this user.
        LoginUser loginUser = SysUtil.getLoginUser();
        Set<String> rolesSet = invokeAccountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());

        PurchaseMaterialSourceApply sourceApply = purchaseMaterialSourceApplyService.getById(inputParamVO.getBusinessId());
        log.info("purchaseMaterialSourceApplyAdapt audit"+sourceApply.getSourceApplyNumber());
        sourceApply.setAuditStatus(outputParamVO.getAuditStatus());
        sourceApply.setFlowId(outputParamVO.getProcessRootId());
//        当前节点
        if (CollectionUtil.isNotEmpty(rolesSet)) {
            sourceApply.setCurrentStage(rolesSet.toString());
        }
//         当前审批人
        sourceApply.setCurrentProcessor(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        purchaseMaterialSourceApplyService.updateById(sourceApply);

        // Only a finished audit touches the source rows; for any other status the method stops
        // after the application record is saved.
        if (sourceApply.getAuditStatus().equals(AuditStatusEnum.AUDIT_FINISH.getValue())) {
            String status = "";
            // A FROZEN operation sets status 4, and any other operation, including a blank one,
            // sets status 5.
            if (StringUtils.isNotBlank(sourceApply.getOperation()) && sourceApply.getOperation().equals(MaterialSourceOperationEnum.FROZEN.getValue())) {
                status="4";
            }else{
                status="5";
            }
            // Updates every source row that shares the application's sourceId in a single
            // statement.
            UpdateWrapper<PurchaseMaterialSource> updateWrapper = new UpdateWrapper<>();
            updateWrapper.lambda().eq(PurchaseMaterialSource::getSourceId, sourceApply.getSourceId());
            updateWrapper.lambda().set(PurchaseMaterialSource::getStatus, status);
            purchaseMaterialSourceService.update(updateWrapper);

            // Reads the rows back after the update, so the list pushed below carries the new
            // status.
            QueryWrapper<PurchaseMaterialSource> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(PurchaseMaterialSource::getSourceId, sourceApply.getSourceId());
            List<PurchaseMaterialSource> list = purchaseMaterialSourceService.list(queryWrapper);
            // Nothing is pushed when no row has this sourceId.
            if(CollectionUtil.isEmpty(list)){
                return;
            }

//            推送货源到SAP
            if(StringUtils.isNotBlank(sourceApply.getOperation()) && sourceApply.getOperation().equals(MaterialSourceOperationEnum.FROZEN.getValue())){
                purchaseMaterialSourceService.pushMatrialSourceToSap(list,"1");
            }else{
                purchaseMaterialSourceService.pushMatrialSourceToSap(list,"0");
            }
        }
    }

    private void synGip(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String step) {
        if (CollectionUtil.isEmpty(outputParamVO.getNextAuditUserList())) {
            return;
        }
        String targetAccoount = outputParamVO.getNextAuditUserList().get(0);
        // For an entry such as 100_2003, the account looked up is 2003, the part after the first
        // underscore; without an underscore the whole entry is used. With more underscores, as in
        // a_b_c, only b is used.
        ElsSubAccountDTO targetsDto = invokeAccountRpcService.getAccount(TenantContext.getTenant(), targetAccoount.split("_").length > 1 ? targetAccoount.split("_")[1] : targetAccoount.split("_")[0]);
//        modelId
        String modelId = inputParamVO.getBusinessId();
//        目标用户id
        String targetId = targetsDto.getId();
//        来源用户
        String creatorId = outputParamVO.getSubmitUser();
//        流程id
        String processRootId = outputParamVO.getProcessRootId();
//        状态
        String auditStatus = outputParamVO.getAuditStatus();
//        入参JSON
        String jsonString = JSONObject.toJSONString(inputParamVO);
        srmInterfaceUtil.oaSendTodo(GipParamEnum.BIZ_5, modelId, creatorId, targetId, jsonString, processRootId, auditStatus, step);
    }

    private void synGipDone(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        ElsSubAccountDTO targetsDto = invokeAccountRpcService.getAccount(TenantContext.getTenant(), SysUtil.getLoginUser().getSubAccount());
//        modelId
        String modelId = inputParamVO.getBusinessId();
//        目标用户id
        String targetId = targetsDto.getId();
//        流程id
        String processRootId = outputParamVO.getProcessRootId();
        srmInterfaceUtil.oaSendTodoDone(GipParamEnum.BIZ_5, processRootId, targetId);
    }
}
