/*
 * Drives a replace-registration record through its approval workflow and, on approval, registers
 * the supplier in master data. Every callback first stores the workflow's audit status, process
 * root id and BPMN type on the record identified by the business id. When completion arrives with
 * AUDIT_FINISH, the record is marked HAS_REGISTER, reloaded, turned into a RegisterVO tagged
 * GENERATION_REGISTER with the record id as its source, and handed to the master data service's
 * register method. getDataById returns the record as a dictionary-translated JSONObject.
 */
package com.selbelor.modules.supplier.adapter;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.supplier.entity.SupplierReplaceRegister;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierReplaceRegisterStatusEnum;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierReplaceRegisterService;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商注册 工作流回调方法
 */
@Slf4j
@Service
public class SupplierReplaceRegisterAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private SupplierReplaceRegisterService supplierReplaceRegisterService;

    /**
     * Target of the final registration step in completeCallBack.
     */
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Override
    public void startCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // Runs before the approval check so the audit fields are saved whatever the completion
        // outcome.
        updateStatus(auditInputParamDTO, auditOutputParamDTO);

        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditOutputParamDTO.getAuditStatus())) {
            // 更新单据状态已注册
            SupplierReplaceRegister updateObj = new SupplierReplaceRegister();
            updateObj.setId(auditInputParamDTO.getBusinessId());
            updateObj.setStatus(SupplierReplaceRegisterStatusEnum.HAS_REGISTER.getValue());
            supplierReplaceRegisterService.updateById(updateObj);
            // 调用供应商主数据注册方法
            SupplierReplaceRegister dbObj = supplierReplaceRegisterService.getById(auditInputParamDTO.getBusinessId());
            RegisterVO registerVO = new RegisterVO();
            // Copies properties whose names match; the three fields set below are then assigned
            // explicitly, overriding any copied value of the same name, and person, for example,
            // is read with getPerson but stored as isPerson.
            BeanUtil.copyProperties(dbObj, registerVO);
            registerVO.setSourceType(SourceTypeEnum.GENERATION_REGISTER.getValue());
            registerVO.setIsPerson(dbObj.getPerson());
            // The source id is this replace-registration record's own id.
            registerVO.setSourceId(dbObj.getId());

            supplierMasterDataService.register(registerVO);
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        updateStatus(auditInputParamDTO, auditOutputParamDTO);
    }

    @Override
    public JSONObject getDataById(String id) {
        SupplierReplaceRegister dbObj = supplierReplaceRegisterService.getById(id);
        if (dbObj != null) {
            Result<?> result = Result.ok(dbObj);
            // The JSONObject cast holds only if parseDictText has replaced the Result payload with
            // a JSONObject; a missing record returns null instead.
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            return (JSONObject) result.getResult();
        }
        return null;
    }

    /**
     * 更新通用状态信息
     * @param inputParamVO
     * @param outputParamVO
     */
    public void updateStatus (AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        SupplierReplaceRegister updateObj = new SupplierReplaceRegister();
        updateObj.setId(inputParamVO.getBusinessId());
        updateObj.setAuditStatus(outputParamVO.getAuditStatus());
        updateObj.setFlowId(outputParamVO.getProcessRootId());
        updateObj.setWorkFlowType(outputParamVO.getBpmnType());
        supplierReplaceRegisterService.updateById(updateObj);
    }
}
