/*
 * Manages supplier access records: a head row plus quareview, inspection, samplecheck and
 * attachment lists, each stored through its own service and tied to the head by headId. A record
 * moves from NEW to PUBLISH. Edits replace all child rows, and publishing either waits for
 * approval or publishes at once and marks the supplier qualified in master data. submitSave chains
 * save or update with publish, and copyById saves a reloaded record as a new one. getStored is the
 * shared guard that turns a blank or unknown id into an ELSBootException.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmt;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtAttachment;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtInspection;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtSamplecheck;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierAccessStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtAttachmentService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtInspectionService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtSamplecheckService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtService;
import com.selbelor.modules.supplier.vo.ShiftCertificationVO;
import com.selbelor.modules.supplier.vo.SupplierAccessMgmtVO;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 准入管理-供应商准入
 */
@Service
public class SupplierAccessMgmtServiceImpl extends ServiceImpl<SupplierAccessMgmtMapper, SupplierAccessMgmt> implements SupplierAccessMgmtService {

    @Autowired
    private SupplierAccessMgmtQuareviewService supplierAccessMgmtQuareviewService;
    @Autowired
    private SupplierAccessMgmtInspectionService supplierAccessMgmtInspectionService;
    @Autowired
    private SupplierAccessMgmtSamplecheckService supplierAccessMgmtSamplecheckService;
    @Autowired
    private SupplierAccessMgmtAttachmentService supplierAccessMgmtAttachmentService;
    @Autowired
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SupplierAccessMgmt supplierAccessMgmt, List<SupplierAccessMgmtQuareview> quareviewList,
                         List<SupplierAccessMgmtInspection> inspectionList, List<SupplierAccessMgmtSamplecheck> samplecheckList,
                         List<SupplierAccessMgmtAttachment> attachmentList) {
        supplierAccessMgmt.setAccessStatus(SupplierAccessStatusEnum.NEW.getValue());
        // A pubishAudit of "1" starts the record at AUDIT_NEW; any other value, null included,
        // gives NO_AUDIT_REQUIRED.
        supplierAccessMgmt.setPubishAuditStatus("1".equals(supplierAccessMgmt.getPubishAudit())
                ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // The access number comes from the base RPC code rule "accessMgmt".
        supplierAccessMgmt.setAccessNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("accessMgmt", supplierAccessMgmt));
        supplierAccessMgmt.setDeleted(CommonConstant.DEL_FLAG_0);
        // The head is inserted first so that the id MyBatis-Plus assigns is on the object when
        // insertData copies it into each child's headId.
        baseMapper.insert(supplierAccessMgmt);
        insertData(supplierAccessMgmt, quareviewList, inspectionList, samplecheckList, attachmentList);
    }

    @Override
    public void copyById(String id) {
        // Goes through queryById, so a blank or unknown id throws before anything is copied.
        SupplierAccessMgmtVO source = queryById(id);
        SupplierAccessMgmt copy = new SupplierAccessMgmt();
        BeanUtils.copyProperties(source, copy);
        // Identity, number, workflow and audit-trail fields are cleared. saveMain then assigns a
        // new number, resets the access status to NEW and recomputes the audit status, so copying
        // a published record gives an unpublished one.
        copy.setId(null);
        copy.setAccessNumber(null);
        copy.setFlowId(null);
        copy.setWorkFlowType(null);
        copy.setElsAccount(TenantContext.getTenant());
        copy.setCreateBy(null);
        copy.setCreateTime(null);
        copy.setUpdateBy(null);
        copy.setUpdateTime(null);
        // Child ids are cleared so saveBatch inserts new rows; insertData then sets their headId
        // to the copy's id.
        source.getSupplierAccessMgmtQuareviewList().forEach(x -> x.setId(null));
        source.getSupplierAccessMgmtInspectionList().forEach(x -> x.setId(null));
        source.getSupplierAccessMgmtSamplecheckList().forEach(x -> x.setId(null));
        source.getSupplierAccessMgmtAttachmentList().forEach(x -> x.setId(null));
        saveMain(copy, source.getSupplierAccessMgmtQuareviewList(), source.getSupplierAccessMgmtInspectionList(),
                source.getSupplierAccessMgmtSamplecheckList(), source.getSupplierAccessMgmtAttachmentList());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SupplierAccessMgmt supplierAccessMgmt, List<SupplierAccessMgmtQuareview> quareviewList,
                           List<SupplierAccessMgmtInspection> inspectionList, List<SupplierAccessMgmtSamplecheck> samplecheckList,
                           List<SupplierAccessMgmtAttachment> attachmentList) {
        SupplierAccessMgmt stored = getStored(supplierAccessMgmt.getId());
        // Published records cannot be edited.
        if (SupplierAccessStatusEnum.PUBLISH.getValue().equals(stored.getAccessStatus())) {
            throw new ELSBootException("已发布的准入单不能修改");
        }
        baseMapper.updateById(supplierAccessMgmt);
        // Children are deleted and reinserted rather than merged, so each list passed in must be
        // complete. For example, a null attachmentList removes every stored attachment.
        deleteItems(supplierAccessMgmt.getId());
        insertData(supplierAccessMgmt, quareviewList, inspectionList, samplecheckList, attachmentList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submitSave(SupplierAccessMgmt supplierAccessMgmt, List<SupplierAccessMgmtQuareview> quareviewList,
                           List<SupplierAccessMgmtInspection> inspectionList, List<SupplierAccessMgmtSamplecheck> samplecheckList,
                           List<SupplierAccessMgmtAttachment> attachmentList) {
        // A blank id means a new record and anything else is an update. Either way the id is on
        // the object by the time publishMain reloads it.
        if (StrUtil.isBlank(supplierAccessMgmt.getId())) {
            saveMain(supplierAccessMgmt, quareviewList, inspectionList, samplecheckList, attachmentList);
        } else {
            updateMain(supplierAccessMgmt, quareviewList, inspectionList, samplecheckList, attachmentList);
        }
        publishMain(supplierAccessMgmt);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishMain(SupplierAccessMgmt supplierAccessMgmt) {
        // Works on the stored row rather than the argument, so the stored pubishAudit decides the
        // path.
        SupplierAccessMgmt stored = getStored(supplierAccessMgmt.getId());
        if (SupplierAccessStatusEnum.PUBLISH.getValue().equals(stored.getAccessStatus())) {
            throw new ELSBootException("准入单已发布");
        }
        // On this path the access status stays NEW and master data is not touched.
        if ("1".equals(stored.getPubishAudit())) {
            // the approval callback publishes the record
            stored.setPubishAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
            baseMapper.updateById(stored);
            return;
        }
        stored.setAccessStatus(SupplierAccessStatusEnum.PUBLISH.getValue());
        stored.setPubishAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        baseMapper.updateById(stored);
        // Master data is updated only on this direct publish path.
        updateSupplierMasterData(stored);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        SupplierAccessMgmt stored = getStored(id);
        // A record awaiting approval still has access status NEW, so it can be deleted. A
        // published one throws.
        if (!SupplierAccessStatusEnum.NEW.getValue().equals(stored.getAccessStatus())) {
            throw new ELSBootException("只能删除新建状态的准入单");
        }
        // Child rows are removed before the head row.
        deleteItems(id);
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id goes through deleteMain, so the first missing or non-NEW id stops the loop with
        // an exception and later ids are not reached.
        idList.forEach(this::deleteMain);
    }

    @Override
    public SupplierAccessMgmtVO queryById(String id) {
        SupplierAccessMgmt stored = getStored(id);
        SupplierAccessMgmtVO vo = new SupplierAccessMgmtVO();
        BeanUtils.copyProperties(stored, vo);
        // Each child list is loaded by head id through its own service.
        vo.setSupplierAccessMgmtQuareviewList(supplierAccessMgmtQuareviewService.selectByMainId(id));
        vo.setSupplierAccessMgmtInspectionList(supplierAccessMgmtInspectionService.selectByMainId(id));
        vo.setSupplierAccessMgmtSamplecheckList(supplierAccessMgmtSamplecheckService.selectByMainId(id));
        vo.setSupplierAccessMgmtAttachmentList(supplierAccessMgmtAttachmentService.selectByMainId(id));
        return vo;
    }

    @Override
    public void shiftTo(ShiftCertificationVO shiftCertificationVO) {
        // Only the four template fields are changed, and this works in any access status.
        SupplierAccessMgmt stored = getStored(shiftCertificationVO.getId());
        stored.setTemplateAccount(shiftCertificationVO.getTemplateAccount());
        stored.setTemplateNumber(shiftCertificationVO.getTemplateNumber());
        stored.setTemplateVersion(shiftCertificationVO.getTemplateVersion());
        stored.setTemplateName(shiftCertificationVO.getTemplateName());
        baseMapper.updateById(stored);
    }

    @Override
    public JSONObject getAccessMgmtDataById(String id) {
        // The cast holds because fastjson turns a bean into a JSONObject; the children are
        // included.
        return (JSONObject) JSONObject.toJSON(queryById(id));
    }

    @Override
    public void updateSupplierMasterData(SupplierAccessMgmt supplierAccessMgmt) {
        // Looked up by the record's elsAccount and toElsAccount. With no match there is nothing to
        // update, and the call returns quietly.
        SupplierMasterData masterData = supplierMasterDataMapper.getByAccount(supplierAccessMgmt.getElsAccount(), supplierAccessMgmt.getToElsAccount());
        if (masterData == null) {
            return;
        }
        masterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
        if (StrUtil.isNotBlank(supplierAccessMgmt.getCateCode())) {
            // Appends ";code_name" to the existing text. For example, "A1_Steel" with cateCode
            // "B2" and cateName "Glass" becomes "A1_Steel;B2_Glass", and a blank value becomes
            // ";B2_Glass". Publishing again appends the same entry again.
            masterData.setAccessCategory((StrUtil.isBlank(masterData.getAccessCategory()) ? "" : masterData.getAccessCategory())
                    + ";" + supplierAccessMgmt.getCateCode() + "_" + supplierAccessMgmt.getCateName());
        }
        supplierMasterDataMapper.updateById(masterData);
    }

    private SupplierAccessMgmt getStored(String id) {
        // A blank id never reaches the database.
        SupplierAccessMgmt stored = StrUtil.isBlank(id) ? null : baseMapper.selectById(id);
        if (stored == null) {
            throw new ELSBootException("准入单不存在");
        }
        return stored;
    }

    /**
     * Removes every child type by head id. Both updateMain and deleteMain rely on this, before
     * reinserting or deleting the head.
     */
    private void deleteItems(String id) {
        supplierAccessMgmtQuareviewService.deleteByMainId(id);
        supplierAccessMgmtInspectionService.deleteByMainId(id);
        supplierAccessMgmtSamplecheckService.deleteByMainId(id);
        supplierAccessMgmtAttachmentService.deleteByMainId(id);
    }

    private void insertData(SupplierAccessMgmt head, List<SupplierAccessMgmtQuareview> quareviewList,
                            List<SupplierAccessMgmtInspection> inspectionList, List<SupplierAccessMgmtSamplecheck> samplecheckList,
                            List<SupplierAccessMgmtAttachment> attachmentList) {
        // Empty or null lists are skipped. Each kept child gets the head's id, and the head is
        // also passed to SysUtil.setSysParam before the batch insert.
        if (CollUtil.isNotEmpty(quareviewList)) {
            quareviewList.forEach(x -> { x.setHeadId(head.getId()); SysUtil.setSysParam(x, head); });
            supplierAccessMgmtQuareviewService.saveBatch(quareviewList);
        }
        if (CollUtil.isNotEmpty(inspectionList)) {
            inspectionList.forEach(x -> { x.setHeadId(head.getId()); SysUtil.setSysParam(x, head); });
            supplierAccessMgmtInspectionService.saveBatch(inspectionList);
        }
        if (CollUtil.isNotEmpty(samplecheckList)) {
            samplecheckList.forEach(x -> { x.setHeadId(head.getId()); SysUtil.setSysParam(x, head); });
            supplierAccessMgmtSamplecheckService.saveBatch(samplecheckList);
        }
        if (CollUtil.isNotEmpty(attachmentList)) {
            attachmentList.forEach(x -> { x.setHeadId(head.getId()); SysUtil.setSysParam(x, head); });
            supplierAccessMgmtAttachmentService.saveBatch(attachmentList);
        }
    }
}
