package com.selbelor.modules.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.integration.service.CallInterfaceService;
import com.selbelor.modules.material.entity.MaterialCategoryInfoChange;
import com.selbelor.modules.material.entity.MaterialCategoryRelationalChange;
import com.selbelor.modules.material.entity.PurchaseMaterialCategory;
import com.selbelor.modules.material.entity.PurchaseMaterialCategoryRelational;
import com.selbelor.modules.material.enumerate.MaterialCategoryStatusEnum;
import com.selbelor.modules.material.mapper.MaterialCategoryInfoChangeMapper;
import com.selbelor.modules.material.mapper.MaterialCategoryRelationalChangeMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialCategoryMapper;
import com.selbelor.modules.material.mapper.PurchaseMaterialCategoryRelationalMapper;
import com.selbelor.modules.material.service.MaterialCategoryInfoChangeService;
import com.selbelor.modules.material.vo.MaterialCategoryInfoChangeVO;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 物料品类信息变更: a change of a material category (name, freeze) with the materials related to it;
 * on approval the change is written to the category and its material relations.
 */
@Service
public class MaterialCategoryInfoChangeServiceImpl extends BaseServiceImpl<MaterialCategoryInfoChangeMapper, MaterialCategoryInfoChange> implements MaterialCategoryInfoChangeService {

    /**
     * Code rule type passed to getNextCode for the change number.
     */
    private static final String CODE_TYPE = "materialCategoryInfoChange";

    @Autowired
    private MaterialCategoryRelationalChangeMapper materialCategoryRelationalChangeMapper;
    @Autowired
    private PurchaseMaterialCategoryMapper purchaseMaterialCategoryMapper;
    @Autowired
    private PurchaseMaterialCategoryRelationalMapper purchaseMaterialCategoryRelationalMapper;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private CallInterfaceService callInterfaceService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMaterialCategoryInfoChange(MaterialCategoryInfoChangeVO vo) {
        // The number is drawn before copying so the head row gets it. A new change always starts
        // as AUDIT_NEW, whatever status the VO carried.
        vo.setChangeNumber(invokeBaseRpcService.getNextCode(CODE_TYPE, vo));
        vo.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        MaterialCategoryInfoChange head = new MaterialCategoryInfoChange();
        BeanUtils.copyProperties(vo, head);
        baseMapper.insert(head);
        // Hands the generated id back to the caller through the VO.
        vo.setId(head.getId());
        // Rows go in after the head because they need the id its insert produced.
        insertRelations(head, vo.getMaterialCategoryRelationalChangeList());
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMaterialCategoryInfoChange(MaterialCategoryInfoChangeVO vo) {
        MaterialCategoryInfoChange head = new MaterialCategoryInfoChange();
        BeanUtils.copyProperties(vo, head);
        baseMapper.updateById(head);
        // Rows are replaced, not merged. A null or empty list leaves the change with no rows.
        materialCategoryRelationalChangeMapper.deleteByMainId(head.getId());
        insertRelations(head, vo.getMaterialCategoryRelationalChangeList());
    }

    /**
     * Writes an approved change to the category of its code (name, freeze state) and replaces the
     * category's material relations with those of the change.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void dealMaterialCategoryInfo(MaterialCategoryInfoChangeVO vo) {
        // Looked up by code alone. If several rows match, selectOne fails instead of picking one.
        PurchaseMaterialCategory category = purchaseMaterialCategoryMapper.selectOne(new LambdaQueryWrapper<PurchaseMaterialCategory>()
                .eq(PurchaseMaterialCategory::getCategoryCode, vo.getCategoryCode()));
        if (category == null) {
            throw new ELSBootException("物料品类不存在：" + vo.getCategoryCode());
        }
        category.setCategoryName(vo.getCategoryName());
        // A null freeze keeps the category's freeze and status. "1" sets frozen "2"; any other
        // value sets normal "1".
        if (vo.getFreeze() != null) {
            category.setFreeze(vo.getFreeze());
            category.setCategoryStatus("1".equals(vo.getFreeze()) ? MaterialCategoryStatusEnum.FROZEN.getValue() : MaterialCategoryStatusEnum.NORMAL.getValue());
        }
        purchaseMaterialCategoryMapper.updateById(category);
        // The VO's list is used when present, even if empty. Only a null list falls back to the
        // change's stored rows.
        List<MaterialCategoryRelationalChange> changes = vo.getMaterialCategoryRelationalChangeList() != null
                ? vo.getMaterialCategoryRelationalChangeList() : materialCategoryRelationalChangeMapper.selectByMainId(vo.getId());
        // With no rows the category keeps its existing relations, so a change cannot clear all of
        // them.
        if (CollectionUtils.isEmpty(changes)) {
            return;
        }
        // Delete before insert so the category ends with exactly the change's rows.
        purchaseMaterialCategoryRelationalMapper.deleteByMainId(category.getId());
        for (MaterialCategoryRelationalChange change : changes) {
            PurchaseMaterialCategoryRelational relational = new PurchaseMaterialCategoryRelational();
            BeanUtils.copyProperties(change, relational);
            // The copied id belongs to the change row. Clearing it makes the insert create a new
            // row.
            relational.setId(null);
            relational.setHeadId(category.getId());
            relational.setCategoryCode(category.getCategoryCode());
            // System fields come from the category, not from the change row.
            SysUtil.setSysParam(relational, category);
            purchaseMaterialCategoryRelationalMapper.insert(relational);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMaterialCategoryInfoChange(String id) {
        materialCategoryRelationalChangeMapper.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMaterialCategoryInfoChange(List<String> ids) {
        // Each id runs the single delete inside this one transaction, so a failure rolls back the
        // whole batch. An empty list deletes nothing.
        ids.forEach(this::delMaterialCategoryInfoChange);
    }

    /**
     * Pushes the pending approval to the OA to-do centre for the current handler (fbk8).
     */
    @Override
    public Result<?> pushAgencyToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        MaterialCategoryInfoChange infoChange = baseMapper.selectById(auditInputParamDTO.getBusinessId());
        String workcode = infoChange.getFbk8();
        // fbk8 holds the handler's workcode, used both in the login link and as receiver.
        String pcurl = "http://srm.example/els/account/agencyLogin?workcode=" + workcode;
        // Create and receive times are the same moment, in the server's local time zone.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONObject body = new JSONObject();
        body.put("syscode", "SRM");
        body.put("flowid", auditOutputParamDTO.getProcessRootId());
        body.put("requestname", auditInputParamDTO.getAuditSubject());
        body.put("workflowname", auditInputParamDTO.getProcessName());
        body.put("pcurl", pcurl);
        // The same link serves the PC and app entries.
        body.put("appurl", pcurl);
        body.put("isremark", "0");
        body.put("viewtype", "0");
        body.put("creator", infoChange.getCreateBy());
        body.put("createdatetime", now);
        body.put("receiver", workcode);
        body.put("receivedatetime", now);
        return callInterfaceService.callInterfacePost("pushAgencyToOA", body);
    }

    /**
     * Withdraws the OA to-do of the flow from the current handler (fbk8).
     */
    @Override
    public Result<?> pushAgencyDeleteToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // The to-do is identified by the same process root id as the push and by the handler in
        // fbk8.
        MaterialCategoryInfoChange infoChange = baseMapper.selectById(auditInputParamDTO.getBusinessId());
        JSONObject body = new JSONObject();
        body.put("syscode", "SRM");
        body.put("flowid", auditOutputParamDTO.getProcessRootId());
        body.put("userid", infoChange.getFbk8());
        return callInterfaceService.callInterfacePost("pushAgencyDeleteToOA", body);
    }

    /**
     * Pushes the category of the change (code, name, freeze state) to the integrated system.
     */
    @Override
    public Result<?> pushMaterialCategory(String id) {
        MaterialCategoryInfoChange infoChange = baseMapper.selectById(id);
        // A missing change stops here with an error rather than sending an empty body.
        if (infoChange == null) {
            throw new ELSBootException("采购物料品类信息变更单不存在 id：" + id);
        }
        JSONObject body = new JSONObject();
        body.put("categoryCode", infoChange.getCategoryCode());
        body.put("categoryName", infoChange.getCategoryName());
        // The freeze value is sent as stored, without mapping it to a status code.
        body.put("isFreeze", infoChange.getFreeze());
        body.put("changeType", infoChange.getChangeType());
        return callInterfaceService.callInterfacePost("pushMaterialCategory", body);
    }

    /**
     * The caller's row objects are modified in place. Each gets the head id, the category code and
     * the head's system fields, so the head must already have its id. A null or empty list inserts
     * nothing.
     */
    private void insertRelations(MaterialCategoryInfoChange head, List<MaterialCategoryRelationalChange> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (MaterialCategoryRelationalChange item : list) {
            item.setHeadId(head.getId());
            item.setCategoryCode(head.getCategoryCode());
            SysUtil.setSysParam(item, head);
            materialCategoryRelationalChangeMapper.insert(item);
        }
    }
}
