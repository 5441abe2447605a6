/*
 * Saves, edits, deletes, copies, cancels and invites for supplier check forms, each made of one
 * head row plus a manage record, ten single custom head records and ten lists of custom item rows,
 * all linked to the head through headId. saveMain and updateMain derive head fields (status, audit
 * state, purchaser name, document number) and write the head, then both pass the form object to
 * insertData, which stamps every child with the head's id and shared system values before
 * inserting it. updateMain first deletes all existing children so the form's children replace
 * them, and delMain and delBatchMain clear the 21 child tables before removing the head. copyById
 * rebuilds a form from a stored record with identities and stamps cleared and sends it back
 * through saveMain. cancel and inviteSupplierById change a head's status after checking its stored
 * state, and inviting also creates an invitation code valid for one month.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.entity.SupplierCheckHead;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom1;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom10;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom2;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom3;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom4;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom5;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom6;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom7;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom8;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom9;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadManage;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom1;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom10;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom2;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom3;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom4;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom5;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom6;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom7;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom8;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom9;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.enumerate.SupplierCheckStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom10Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom1Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom2Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom3Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom4Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom5Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom6Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom7Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom8Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadCustom9Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadManageMapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckHeadMapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom10Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom1Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom2Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom3Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom4Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom5Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom6Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom7Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom8Mapper;
import com.selbelor.modules.supplier.mapper.SupplierCheckItemCustom9Mapper;
import com.selbelor.modules.supplier.service.SupplierCheckHeadService;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;
import com.selbelor.modules.supplier.vo.SupplierCheckHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 供应商调查表头
 */
@Service
public class SupplierCheckHeadServiceImpl extends BaseServiceImpl<SupplierCheckHeadMapper, SupplierCheckHead> implements SupplierCheckHeadService {

    /**
     * Mapper for the head table itself; the methods below call it directly for insert, update and
     * delete, while getById and updateById come from the base service.
     */
    @Autowired
    private SupplierCheckHeadMapper supplierCheckHeadMapper;
    /**
     * Child mapper for the manage record; insertData writes at most one such row per head, and
     * copyById reads back only the first row it finds.
     */
    @Autowired
    private SupplierCheckHeadManageMapper supplierCheckHeadManageMapper;
    /**
     * First of ten custom head mappers, numbered 1 to 10; like the manage record, insertData
     * writes at most one row per head to each of them, and copyById reads back a single row from
     * each.
     */
    @Autowired
    private SupplierCheckHeadCustom1Mapper supplierCheckHeadCustom1Mapper;
    @Autowired
    private SupplierCheckHeadCustom2Mapper supplierCheckHeadCustom2Mapper;
    @Autowired
    private SupplierCheckHeadCustom3Mapper supplierCheckHeadCustom3Mapper;
    @Autowired
    private SupplierCheckHeadCustom4Mapper supplierCheckHeadCustom4Mapper;
    @Autowired
    private SupplierCheckHeadCustom5Mapper supplierCheckHeadCustom5Mapper;
    @Autowired
    private SupplierCheckHeadCustom6Mapper supplierCheckHeadCustom6Mapper;
    @Autowired
    private SupplierCheckHeadCustom7Mapper supplierCheckHeadCustom7Mapper;
    @Autowired
    private SupplierCheckHeadCustom8Mapper supplierCheckHeadCustom8Mapper;
    @Autowired
    private SupplierCheckHeadCustom9Mapper supplierCheckHeadCustom9Mapper;
    @Autowired
    private SupplierCheckHeadCustom10Mapper supplierCheckHeadCustom10Mapper;
    /**
     * First of ten custom item mappers; unlike the custom head tables these hold lists, which
     * insertData writes with one insertBatchSomeColumn call per list.
     */
    @Autowired
    private SupplierCheckItemCustom1Mapper supplierCheckItemCustom1Mapper;
    @Autowired
    private SupplierCheckItemCustom2Mapper supplierCheckItemCustom2Mapper;
    @Autowired
    private SupplierCheckItemCustom3Mapper supplierCheckItemCustom3Mapper;
    @Autowired
    private SupplierCheckItemCustom4Mapper supplierCheckItemCustom4Mapper;
    @Autowired
    private SupplierCheckItemCustom5Mapper supplierCheckItemCustom5Mapper;
    @Autowired
    private SupplierCheckItemCustom6Mapper supplierCheckItemCustom6Mapper;
    @Autowired
    private SupplierCheckItemCustom7Mapper supplierCheckItemCustom7Mapper;
    @Autowired
    private SupplierCheckItemCustom8Mapper supplierCheckItemCustom8Mapper;
    @Autowired
    private SupplierCheckItemCustom9Mapper supplierCheckItemCustom9Mapper;
    @Autowired
    private SupplierCheckItemCustom10Mapper supplierCheckItemCustom10Mapper;

    /**
     * Creates and stores invitation codes; only inviteSupplierById uses it.
     */
    @Autowired
    private SupplierInvitationCodeService supplierInvitationCodeService;
    /**
     * Remote service that issues the next document number; saveMain asks it under the key
     * supplierCheckNo.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 功能描述: 保存数据
     *
     * @param supplierCheckHead: 供应商调查表头对象
     * @param supplierCheckHeadPage: 供应商调查表表单对象
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void saveMain(SupplierCheckHead supplierCheckHead, SupplierCheckHeadVO supplierCheckHeadPage) {
        // Only a blank status (null, empty or whitespace) is replaced with NEW, so copyById, which
        // nulls the status, gets NEW, while an explicit status supplied by the caller is kept as
        // given.
        if (StringUtils.isBlank(supplierCheckHead.getStatus())) {
            supplierCheckHead.setStatus(SupplierCheckStatusEnum.NEW.getValue());
        }

        // needAudit is reduced to two states: the exact string "1" starts a fresh audit with
        // AUDIT_NEW, and any other value, for example null, "0" or "true", is rewritten to "0"
        // with NO_AUDIT_REQUIRED; putting the literal first keeps a null needAudit from throwing.
        if ("1".equals(supplierCheckHead.getNeedAudit())) {
            supplierCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            // The flag is written back as "0" so the stored needAudit always matches the no-audit
            // status set on the next line.
            supplierCheckHead.setNeedAudit("0");
            supplierCheckHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

        // The purchaser name is always overwritten with the logged-in user's enterprise name, so a
        // value sent in the form is discarded; the chained call needs getLoginUser to return a
        // user.
        supplierCheckHead.setPurchaseName(SysUtil.getLoginUser().getEnterpriseName());

        // A new document number is requested on every save, copies included, and it replaces any
        // checkNo the caller set; the head is passed along with the key, so the numbering service
        // can draw on its fields.
        supplierCheckHead.setCheckNo(invokeBaseRpcService.getNextCode("supplierCheckNo",supplierCheckHead));
        // The head is inserted before any child because insertData copies
        // supplierCheckHead.getId() into every child, so each child is linked to the id the head
        // carries after this insert.
        supplierCheckHeadMapper.insert(supplierCheckHead);

        // Base-class defaults are applied after the head insert and before the children, so the
        // head that insertData hands to SysUtil.setSysParam already carries them.
        super.setHeadDefaultValue(supplierCheckHead);
        // Children are written in the same transaction as the head, so a RuntimeException from any
        // child insert also undoes the head insert.
        insertData(supplierCheckHead, supplierCheckHeadPage);
    }

    /**
     * 功能描述: 编辑数据
     *
     * @param supplierCheckHead: 供应商调查表头对象
     * @param supplierCheckHeadPage: 供应商调查表表单对象
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void updateMain(SupplierCheckHead supplierCheckHead, SupplierCheckHeadVO supplierCheckHeadPage) {

        // Same audit rule as in saveMain, but with no status default and no new document number;
        // an edit with needAudit "1" resets the audit status to AUDIT_NEW whatever state the
        // record had reached.
        if ("1".equals(supplierCheckHead.getNeedAudit())) {
            supplierCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            supplierCheckHead.setNeedAudit("0");
            supplierCheckHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

        // Refreshed on every edit, so the purchaser name follows the enterprise of whoever last
        // saved the form.
        supplierCheckHead.setPurchaseName(SysUtil.getLoginUser().getEnterpriseName());

        // The head is updated by the id on the caller's object, and that same id is the key for
        // the child deletes and the new child rows below.
        supplierCheckHeadMapper.updateById(supplierCheckHead);

        //1.先删除子表数据
        supplierCheckHeadManageMapper.deleteByMainId(supplierCheckHead.getId());
        // All 21 child tables are cleared, not only those present in the form, so a child the form
        // leaves null or empty is gone after the edit.
        supplierCheckHeadCustom1Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckHeadCustom2Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckHeadCustom3Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckHeadCustom4Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckHeadCustom5Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckHeadCustom6Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckHeadCustom7Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckHeadCustom8Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckHeadCustom9Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckHeadCustom10Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckItemCustom1Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckItemCustom2Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckItemCustom3Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckItemCustom4Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckItemCustom5Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckItemCustom6Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckItemCustom7Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckItemCustom8Mapper.deleteByMainId(supplierCheckHead.getId());
        supplierCheckItemCustom9Mapper.deleteByMainId(supplierCheckHead.getId());
        // The deletes must finish before insertData runs; in the reverse order the freshly
        // inserted children would be removed along with the old ones.
        supplierCheckItemCustom10Mapper.deleteByMainId(supplierCheckHead.getId());

        //2.子表数据重新插入
        insertData(supplierCheckHead, supplierCheckHeadPage);
    }

    /**
     * Writes every child the form carries for the given head: eleven single records, each inserted
     * only when non-null, and ten item lists, each batch-inserted only when non-empty. Every child
     * gets the head's id as headId and goes through SysUtil.setSysParam with the head as source
     * before it is written. The form object must not be null, since its getters are called
     * unconditionally.
     */
    private void insertData(SupplierCheckHead supplierCheckHead, SupplierCheckHeadVO supplierCheckHeadPage) {
        // The manage record is optional; a null value skips its insert and leaves that table with
        // no row for this head.
        SupplierCheckHeadManage supplierCheckItemManage = supplierCheckHeadPage.getSupplierCheckHeadManage();
        if (supplierCheckItemManage != null) {
            supplierCheckItemManage.setHeadId(supplierCheckHead.getId());
            // headId is set first, then setSysParam takes shared values from the head, then the
            // row is inserted; every child below follows the same order.
            SysUtil.setSysParam(supplierCheckItemManage, supplierCheckHead);
            supplierCheckHeadManageMapper.insert(supplierCheckItemManage);
        }
        // The ten custom head records repeat the null-guarded pattern; adding another one needs a
        // mapper field, a block here, a delete in updateMain, delMain and delBatchMain, and a read
        // in copyById.
        SupplierCheckHeadCustom1 supplierCheckHeadCustom1 = supplierCheckHeadPage.getSupplierCheckHeadCustom1();
        if (supplierCheckHeadCustom1 != null) {
            supplierCheckHeadCustom1.setHeadId(supplierCheckHead.getId());
            SysUtil.setSysParam(supplierCheckHeadCustom1, supplierCheckHead);
            supplierCheckHeadCustom1Mapper.insert(supplierCheckHeadCustom1);
        }
        SupplierCheckHeadCustom2 supplierCheckHeadCustom2 = supplierCheckHeadPage.getSupplierCheckHeadCustom2();
        if (supplierCheckHeadCustom2 != null) {
            supplierCheckHeadCustom2.setHeadId(supplierCheckHead.getId());
            SysUtil.setSysParam(supplierCheckHeadCustom2, supplierCheckHead);
            supplierCheckHeadCustom2Mapper.insert(supplierCheckHeadCustom2);
        }
        SupplierCheckHeadCustom3 supplierCheckHeadCustom3 = supplierCheckHeadPage.getSupplierCheckHeadCustom3();
        if (supplierCheckHeadCustom3 != null) {
            supplierCheckHeadCustom3.setHeadId(supplierCheckHead.getId());
            SysUtil.setSysParam(supplierCheckHeadCustom3, supplierCheckHead);
            supplierCheckHeadCustom3Mapper.insert(supplierCheckHeadCustom3);
        }
        SupplierCheckHeadCustom4 supplierCheckHeadCustom4 = supplierCheckHeadPage.getSupplierCheckHeadCustom4();
        if (supplierCheckHeadCustom4 != null) {
            supplierCheckHeadCustom4.setHeadId(supplierCheckHead.getId());
            SysUtil.setSysParam(supplierCheckHeadCustom4, supplierCheckHead);
            supplierCheckHeadCustom4Mapper.insert(supplierCheckHeadCustom4);
        }
        SupplierCheckHeadCustom5 supplierCheckHeadCustom5 = supplierCheckHeadPage.getSupplierCheckHeadCustom5();
        if (supplierCheckHeadCustom5 != null) {
            supplierCheckHeadCustom5.setHeadId(supplierCheckHead.getId());
            SysUtil.setSysParam(supplierCheckHeadCustom5, supplierCheckHead);
            supplierCheckHeadCustom5Mapper.insert(supplierCheckHeadCustom5);
        }
        SupplierCheckHeadCustom6 supplierCheckHeadCustom6 = supplierCheckHeadPage.getSupplierCheckHeadCustom6();
        if (supplierCheckHeadCustom6 != null) {
            supplierCheckHeadCustom6.setHeadId(supplierCheckHead.getId());
            SysUtil.setSysParam(supplierCheckHeadCustom6, supplierCheckHead);
            supplierCheckHeadCustom6Mapper.insert(supplierCheckHeadCustom6);
        }
        SupplierCheckHeadCustom7 supplierCheckHeadCustom7 = supplierCheckHeadPage.getSupplierCheckHeadCustom7();
        if (supplierCheckHeadCustom7 != null) {
            supplierCheckHeadCustom7.setHeadId(supplierCheckHead.getId());
            SysUtil.setSysParam(supplierCheckHeadCustom7, supplierCheckHead);
            supplierCheckHeadCustom7Mapper.insert(supplierCheckHeadCustom7);
        }
        SupplierCheckHeadCustom8 supplierCheckHeadCustom8 = supplierCheckHeadPage.getSupplierCheckHeadCustom8();
        if (supplierCheckHeadCustom8 != null) {
            supplierCheckHeadCustom8.setHeadId(supplierCheckHead.getId());
            SysUtil.setSysParam(supplierCheckHeadCustom8, supplierCheckHead);
            supplierCheckHeadCustom8Mapper.insert(supplierCheckHeadCustom8);
        }
        SupplierCheckHeadCustom9 supplierCheckHeadCustom9 = supplierCheckHeadPage.getSupplierCheckHeadCustom9();
        if (supplierCheckHeadCustom9 != null) {
            supplierCheckHeadCustom9.setHeadId(supplierCheckHead.getId());
            SysUtil.setSysParam(supplierCheckHeadCustom9, supplierCheckHead);
            supplierCheckHeadCustom9Mapper.insert(supplierCheckHeadCustom9);
        }
        SupplierCheckHeadCustom10 supplierCheckHeadCustom10 = supplierCheckHeadPage.getSupplierCheckHeadCustom10();
        if (supplierCheckHeadCustom10 != null) {
            supplierCheckHeadCustom10.setHeadId(supplierCheckHead.getId());
            SysUtil.setSysParam(supplierCheckHeadCustom10, supplierCheckHead);
            supplierCheckHeadCustom10Mapper.insert(supplierCheckHeadCustom10);
        }

        // Item lists are handled as a whole: CollectionUtil.isNotEmpty skips both null and empty
        // lists, so no batch call is made with zero rows.
        List<SupplierCheckItemCustom1> supplierCheckItemCustom1List = supplierCheckHeadPage.getSupplierCheckItemCustom1List();
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom1List)) {
            // All rows are stamped first and then written in one call, so a list of three rows
            // produces one insertBatchSomeColumn call, not three.
            for (SupplierCheckItemCustom1 entity : supplierCheckItemCustom1List) {
                entity.setHeadId(supplierCheckHead.getId());
                SysUtil.setSysParam(entity, supplierCheckHead);
            }
            // The rows written are the objects from the form itself, so the caller's list
            // afterwards shows the headId and system values set on them here.
            supplierCheckItemCustom1Mapper.insertBatchSomeColumn(supplierCheckItemCustom1List);
        }
        List<SupplierCheckItemCustom2> supplierCheckItemCustom2List = supplierCheckHeadPage.getSupplierCheckItemCustom2List();
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom2List)) {
            for (SupplierCheckItemCustom2 entity : supplierCheckItemCustom2List) {
                entity.setHeadId(supplierCheckHead.getId());
                SysUtil.setSysParam(entity, supplierCheckHead);
            }
            supplierCheckItemCustom2Mapper.insertBatchSomeColumn(supplierCheckItemCustom2List);
        }
        List<SupplierCheckItemCustom3> supplierCheckItemCustom3List = supplierCheckHeadPage.getSupplierCheckItemCustom3List();
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom3List)) {
            for (SupplierCheckItemCustom3 entity : supplierCheckItemCustom3List) {
                entity.setHeadId(supplierCheckHead.getId());
                SysUtil.setSysParam(entity, supplierCheckHead);
            }
            supplierCheckItemCustom3Mapper.insertBatchSomeColumn(supplierCheckItemCustom3List);
        }
        List<SupplierCheckItemCustom4> supplierCheckItemCustom4List = supplierCheckHeadPage.getSupplierCheckItemCustom4List();
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom4List)) {
            for (SupplierCheckItemCustom4 entity : supplierCheckItemCustom4List) {
                entity.setHeadId(supplierCheckHead.getId());
                SysUtil.setSysParam(entity, supplierCheckHead);
            }
            supplierCheckItemCustom4Mapper.insertBatchSomeColumn(supplierCheckItemCustom4List);
        }
        List<SupplierCheckItemCustom5> supplierCheckItemCustom5List = supplierCheckHeadPage.getSupplierCheckItemCustom5List();
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom5List)) {
            for (SupplierCheckItemCustom5 entity : supplierCheckItemCustom5List) {
                entity.setHeadId(supplierCheckHead.getId());
                SysUtil.setSysParam(entity, supplierCheckHead);
            }
            supplierCheckItemCustom5Mapper.insertBatchSomeColumn(supplierCheckItemCustom5List);
        }
        List<SupplierCheckItemCustom6> supplierCheckItemCustom6List = supplierCheckHeadPage.getSupplierCheckItemCustom6List();
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom6List)) {
            for (SupplierCheckItemCustom6 entity : supplierCheckItemCustom6List) {
                entity.setHeadId(supplierCheckHead.getId());
                SysUtil.setSysParam(entity, supplierCheckHead);
            }
            supplierCheckItemCustom6Mapper.insertBatchSomeColumn(supplierCheckItemCustom6List);
        }
        List<SupplierCheckItemCustom7> supplierCheckItemCustom7List = supplierCheckHeadPage.getSupplierCheckItemCustom7List();
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom7List)) {
            for (SupplierCheckItemCustom7 entity : supplierCheckItemCustom7List) {
                entity.setHeadId(supplierCheckHead.getId());
                SysUtil.setSysParam(entity, supplierCheckHead);
            }
            supplierCheckItemCustom7Mapper.insertBatchSomeColumn(supplierCheckItemCustom7List);
        }
        List<SupplierCheckItemCustom8> supplierCheckItemCustom8List = supplierCheckHeadPage.getSupplierCheckItemCustom8List();
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom8List)) {
            for (SupplierCheckItemCustom8 entity : supplierCheckItemCustom8List) {
                entity.setHeadId(supplierCheckHead.getId());
                SysUtil.setSysParam(entity, supplierCheckHead);
            }
            supplierCheckItemCustom8Mapper.insertBatchSomeColumn(supplierCheckItemCustom8List);
        }
        List<SupplierCheckItemCustom9> supplierCheckItemCustom9List = supplierCheckHeadPage.getSupplierCheckItemCustom9List();
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom9List)) {
            for (SupplierCheckItemCustom9 entity : supplierCheckItemCustom9List) {
                entity.setHeadId(supplierCheckHead.getId());
                SysUtil.setSysParam(entity, supplierCheckHead);
            }
            supplierCheckItemCustom9Mapper.insertBatchSomeColumn(supplierCheckItemCustom9List);
        }
        List<SupplierCheckItemCustom10> supplierCheckItemCustom10List = supplierCheckHeadPage.getSupplierCheckItemCustom10List();
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom10List)) {
            for (SupplierCheckItemCustom10 entity : supplierCheckItemCustom10List) {
                entity.setHeadId(supplierCheckHead.getId());
                SysUtil.setSysParam(entity, supplierCheckHead);
            }
            supplierCheckItemCustom10Mapper.insertBatchSomeColumn(supplierCheckItemCustom10List);
        }
    }

    /**
     * 功能描述: 删除数据
     *
     * @param id: ID
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void delMain(String id) {
        // Children are removed by head id before the head row; the whole sequence is one
        // transaction, so a RuntimeException in any delete leaves all 22 tables as they were.
        supplierCheckHeadManageMapper.deleteByMainId(id);
        supplierCheckHeadCustom1Mapper.deleteByMainId(id);
        supplierCheckHeadCustom2Mapper.deleteByMainId(id);
        supplierCheckHeadCustom3Mapper.deleteByMainId(id);
        supplierCheckHeadCustom4Mapper.deleteByMainId(id);
        supplierCheckHeadCustom5Mapper.deleteByMainId(id);
        supplierCheckHeadCustom6Mapper.deleteByMainId(id);
        supplierCheckHeadCustom7Mapper.deleteByMainId(id);
        supplierCheckHeadCustom8Mapper.deleteByMainId(id);
        supplierCheckHeadCustom9Mapper.deleteByMainId(id);
        supplierCheckHeadCustom10Mapper.deleteByMainId(id);
        supplierCheckItemCustom1Mapper.deleteByMainId(id);
        supplierCheckItemCustom2Mapper.deleteByMainId(id);
        supplierCheckItemCustom3Mapper.deleteByMainId(id);
        supplierCheckItemCustom4Mapper.deleteByMainId(id);
        supplierCheckItemCustom5Mapper.deleteByMainId(id);
        supplierCheckItemCustom6Mapper.deleteByMainId(id);
        supplierCheckItemCustom7Mapper.deleteByMainId(id);
        supplierCheckItemCustom8Mapper.deleteByMainId(id);
        supplierCheckItemCustom9Mapper.deleteByMainId(id);
        supplierCheckItemCustom10Mapper.deleteByMainId(id);
        // The head row goes last, after every child table that refers to it through headId has
        // been cleared.
        supplierCheckHeadMapper.deleteById(id);
    }

    /**
     * 功能描述: 批量删除数据
     *
     * @param idList: ID
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void delBatchMain(List<String> idList) {
        // Each id gets the same 22 deletes as delMain, and the whole list shares one transaction;
        // an empty list does nothing, and a null list throws NullPointerException as the loop
        // starts. The loop variable is typed Serializable, so the child deletes convert it with
        // toString() while deleteById takes it unchanged.
        for (Serializable id : idList) {
            supplierCheckHeadManageMapper.deleteByMainId(id.toString());
            supplierCheckHeadCustom1Mapper.deleteByMainId(id.toString());
            supplierCheckHeadCustom2Mapper.deleteByMainId(id.toString());
            supplierCheckHeadCustom3Mapper.deleteByMainId(id.toString());
            supplierCheckHeadCustom4Mapper.deleteByMainId(id.toString());
            supplierCheckHeadCustom5Mapper.deleteByMainId(id.toString());
            supplierCheckHeadCustom6Mapper.deleteByMainId(id.toString());
            supplierCheckHeadCustom7Mapper.deleteByMainId(id.toString());
            supplierCheckHeadCustom8Mapper.deleteByMainId(id.toString());
            supplierCheckHeadCustom9Mapper.deleteByMainId(id.toString());
            supplierCheckHeadCustom10Mapper.deleteByMainId(id.toString());
            supplierCheckItemCustom1Mapper.deleteByMainId(id.toString());
            supplierCheckItemCustom2Mapper.deleteByMainId(id.toString());
            supplierCheckItemCustom3Mapper.deleteByMainId(id.toString());
            supplierCheckItemCustom4Mapper.deleteByMainId(id.toString());
            supplierCheckItemCustom5Mapper.deleteByMainId(id.toString());
            supplierCheckItemCustom6Mapper.deleteByMainId(id.toString());
            supplierCheckItemCustom7Mapper.deleteByMainId(id.toString());
            supplierCheckItemCustom8Mapper.deleteByMainId(id.toString());
            supplierCheckItemCustom9Mapper.deleteByMainId(id.toString());
            supplierCheckItemCustom10Mapper.deleteByMainId(id.toString());
            supplierCheckHeadMapper.deleteById(id);
        }
    }

    /**
     * 功能描述: 作废
     *
     * @param id: ID
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void cancel(String id) {
        // The head is read fresh by id, so the check below uses the stored status rather than
        // anything from the caller.
        SupplierCheckHead checkHead = this.getById(id);
        // Three statuses block cancelling: INVITE, REGISTER and CANCEL itself, so cancelling the
        // same record twice is refused; any other status, for example NEW or SUBMIT, may be
        // cancelled. The constant is on the left of equals, so a null stored status passes the
        // check and is cancelled.
        if (SupplierCheckStatusEnum.INVITE.getValue().equals(checkHead.getStatus()) || SupplierCheckStatusEnum.REGISTER.getValue().equals(checkHead.getStatus()) || SupplierCheckStatusEnum.CANCEL.getValue().equals(checkHead.getStatus())) {
            // The first argument is the translation key and the second the fallback text; throwing
            // here ends the method before any update.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SSCCscancelsjQadq20221207001","已邀请/已注册的单据不可以进行作废操作！"));
        }
        // Only the status changes; children and audit fields stay as they were.
        checkHead.setStatus(SupplierCheckStatusEnum.CANCEL.getValue());
        updateById(checkHead);
    }

    /**
     * 功能描述: 复制数据
     *
     * @param id: ID
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void copyById(String id) {
        // The source record is read once and then turned into the new head in place; it becomes a
        // fresh insert rather than an update because clearData removes its id.
        SupplierCheckHead checkHead = this.getById(id);
        // Nulling these three lets saveMain derive them again: a new document number, status NEW
        // from the blank-status default, and an audit status from the copied needAudit. A source
        // in SUBMIT with needAudit "1" yields a copy in NEW with AUDIT_NEW.
        checkHead.setCheckNo(null);
        checkHead.setStatus(null);
        checkHead.setAuditStatus(null);
        // With its id cleared, the head is inserted by saveMain as a new row next to the source
        // instead of targeting it.
        this.clearData(checkHead);

        // Hutool's BeanUtil.copyProperties builds a new form object and fills its same-named
        // properties from the cleared head; the child fields are set one by one below.
        SupplierCheckHeadVO supplierCheckHeadVO = BeanUtil.copyProperties(checkHead, SupplierCheckHeadVO.class);

        // selectByMainId returns a list, but only its first element is carried over, matching
        // insertData, which writes at most one manage record per head; any further rows of the
        // source are not copied.
        List<SupplierCheckHeadManage> supplierCheckHeadManages = supplierCheckHeadManageMapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckHeadManages)) {
            // get(0) cannot fail here because isNotEmpty has just confirmed at least one element.
            SupplierCheckHeadManage supplierCheckHeadManage = supplierCheckHeadManages.get(0);
            // headId and the base fields are cleared so the child is inserted as a new row;
            // insertData later sets headId to the copy's new head id.
            supplierCheckHeadManage.setHeadId(null);
            clearData(supplierCheckHeadManage);
            supplierCheckHeadVO.setSupplierCheckHeadManage(supplierCheckHeadManage);
        }
        // Each custom head table repeats the manage pattern: the first row found is copied, or,
        // when the source has none, the form field stays unset and the copy gets no row in that
        // table.
        List<SupplierCheckHeadCustom1> supplierCheckHeadCustom1s = supplierCheckHeadCustom1Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckHeadCustom1s)) {
            SupplierCheckHeadCustom1 supplierCheckHeadCustom1 = supplierCheckHeadCustom1s.get(0);
            supplierCheckHeadCustom1.setHeadId(null);
            clearData(supplierCheckHeadCustom1);
            supplierCheckHeadVO.setSupplierCheckHeadCustom1(supplierCheckHeadCustom1);
        }
        List<SupplierCheckHeadCustom2> supplierCheckHeadCustom2s = supplierCheckHeadCustom2Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckHeadCustom2s)) {
            SupplierCheckHeadCustom2 supplierCheckHeadCustom2 = supplierCheckHeadCustom2s.get(0);
            supplierCheckHeadCustom2.setHeadId(null);
            clearData(supplierCheckHeadCustom2);
            supplierCheckHeadVO.setSupplierCheckHeadCustom2(supplierCheckHeadCustom2);
        }
        List<SupplierCheckHeadCustom3> supplierCheckHeadCustom3s = supplierCheckHeadCustom3Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckHeadCustom3s)) {
            SupplierCheckHeadCustom3 supplierCheckHeadCustom3 = supplierCheckHeadCustom3s.get(0);
            supplierCheckHeadCustom3.setHeadId(null);
            clearData(supplierCheckHeadCustom3);
            supplierCheckHeadVO.setSupplierCheckHeadCustom3(supplierCheckHeadCustom3);
        }
        List<SupplierCheckHeadCustom4> supplierCheckHeadCustom4s = supplierCheckHeadCustom4Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckHeadCustom4s)) {
            SupplierCheckHeadCustom4 supplierCheckHeadCustom4 = supplierCheckHeadCustom4s.get(0);
            supplierCheckHeadCustom4.setHeadId(null);
            clearData(supplierCheckHeadCustom4);
            supplierCheckHeadVO.setSupplierCheckHeadCustom4(supplierCheckHeadCustom4);
        }
        List<SupplierCheckHeadCustom5> supplierCheckHeadCustom5s = supplierCheckHeadCustom5Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckHeadCustom5s)) {
            SupplierCheckHeadCustom5 supplierCheckHeadCustom5 = supplierCheckHeadCustom5s.get(0);
            supplierCheckHeadCustom5.setHeadId(null);
            clearData(supplierCheckHeadCustom5);
            supplierCheckHeadVO.setSupplierCheckHeadCustom5(supplierCheckHeadCustom5);
        }
        List<SupplierCheckHeadCustom6> supplierCheckHeadCustom6s = supplierCheckHeadCustom6Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckHeadCustom6s)) {
            SupplierCheckHeadCustom6 supplierCheckHeadCustom6 = supplierCheckHeadCustom6s.get(0);
            supplierCheckHeadCustom6.setHeadId(null);
            clearData(supplierCheckHeadCustom6);
            supplierCheckHeadVO.setSupplierCheckHeadCustom6(supplierCheckHeadCustom6);
        }
        List<SupplierCheckHeadCustom7> supplierCheckHeadCustom7s = supplierCheckHeadCustom7Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckHeadCustom7s)) {
            SupplierCheckHeadCustom7 supplierCheckHeadCustom7 = supplierCheckHeadCustom7s.get(0);
            supplierCheckHeadCustom7.setHeadId(null);
            clearData(supplierCheckHeadCustom7);
            supplierCheckHeadVO.setSupplierCheckHeadCustom7(supplierCheckHeadCustom7);
        }
        List<SupplierCheckHeadCustom8> supplierCheckHeadCustom8s = supplierCheckHeadCustom8Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckHeadCustom8s)) {
            SupplierCheckHeadCustom8 supplierCheckHeadCustom8 = supplierCheckHeadCustom8s.get(0);
            supplierCheckHeadCustom8.setHeadId(null);
            clearData(supplierCheckHeadCustom8);
            supplierCheckHeadVO.setSupplierCheckHeadCustom8(supplierCheckHeadCustom8);
        }
        List<SupplierCheckHeadCustom9> supplierCheckHeadCustom9s = supplierCheckHeadCustom9Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckHeadCustom9s)) {
            SupplierCheckHeadCustom9 supplierCheckHeadCustom9 = supplierCheckHeadCustom9s.get(0);
            supplierCheckHeadCustom9.setHeadId(null);
            clearData(supplierCheckHeadCustom9);
            supplierCheckHeadVO.setSupplierCheckHeadCustom9(supplierCheckHeadCustom9);
        }
        List<SupplierCheckHeadCustom10> supplierCheckHeadCustom10s = supplierCheckHeadCustom10Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckHeadCustom10s)) {
            SupplierCheckHeadCustom10 supplierCheckHeadCustom10 = supplierCheckHeadCustom10s.get(0);
            supplierCheckHeadCustom10.setHeadId(null);
            clearData(supplierCheckHeadCustom10);
            supplierCheckHeadVO.setSupplierCheckHeadCustom10(supplierCheckHeadCustom10);
        }
        // Item lists are copied whole; every row loses its id, headId and stamps, so a source list
        // of five rows yields five new rows linked to the copy.
        List<SupplierCheckItemCustom1> supplierCheckItemCustom1List = supplierCheckItemCustom1Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom1List)) {
            // The rows are changed in place inside the list returned by the mapper, and that same
            // list is handed to the form.
            supplierCheckItemCustom1List.stream().forEach(item -> {
                item.setHeadId(null);
                clearData(item);
            });
            supplierCheckHeadVO.setSupplierCheckItemCustom1List(supplierCheckItemCustom1List);
        }
        List<SupplierCheckItemCustom2> supplierCheckItemCustom2List = supplierCheckItemCustom2Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom2List)) {
            supplierCheckItemCustom2List.stream().forEach(item -> {
                item.setHeadId(null);
                clearData(item);
            });
            supplierCheckHeadVO.setSupplierCheckItemCustom2List(supplierCheckItemCustom2List);
        }
        List<SupplierCheckItemCustom3> supplierCheckItemCustom3List = supplierCheckItemCustom3Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom3List)) {
            supplierCheckItemCustom3List.stream().forEach(item -> {
                item.setHeadId(null);
                clearData(item);
            });
            supplierCheckHeadVO.setSupplierCheckItemCustom3List(supplierCheckItemCustom3List);
        }
        List<SupplierCheckItemCustom4> supplierCheckItemCustom4List = supplierCheckItemCustom4Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom4List)) {
            supplierCheckItemCustom4List.stream().forEach(item -> {
                item.setHeadId(null);
                clearData(item);
            });
            supplierCheckHeadVO.setSupplierCheckItemCustom4List(supplierCheckItemCustom4List);
        }
        List<SupplierCheckItemCustom5> supplierCheckItemCustom5List = supplierCheckItemCustom5Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom5List)) {
            supplierCheckItemCustom5List.stream().forEach(item -> {
                item.setHeadId(null);
                clearData(item);
            });
            supplierCheckHeadVO.setSupplierCheckItemCustom5List(supplierCheckItemCustom5List);
        }
        List<SupplierCheckItemCustom6> supplierCheckItemCustom6List = supplierCheckItemCustom6Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom6List)) {
            supplierCheckItemCustom6List.stream().forEach(item -> {
                item.setHeadId(null);
                clearData(item);
            });
            supplierCheckHeadVO.setSupplierCheckItemCustom6List(supplierCheckItemCustom6List);
        }
        List<SupplierCheckItemCustom7> supplierCheckItemCustom7List = supplierCheckItemCustom7Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom7List)) {
            supplierCheckItemCustom7List.stream().forEach(item -> {
                item.setHeadId(null);
                clearData(item);
            });
            supplierCheckHeadVO.setSupplierCheckItemCustom7List(supplierCheckItemCustom7List);
        }
        List<SupplierCheckItemCustom8> supplierCheckItemCustom8List = supplierCheckItemCustom8Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom8List)) {
            supplierCheckItemCustom8List.stream().forEach(item -> {
                item.setHeadId(null);
                clearData(item);
            });
            supplierCheckHeadVO.setSupplierCheckItemCustom8List(supplierCheckItemCustom8List);
        }
        List<SupplierCheckItemCustom9> supplierCheckItemCustom9List = supplierCheckItemCustom9Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom9List)) {
            supplierCheckItemCustom9List.stream().forEach(item -> {
                item.setHeadId(null);
                clearData(item);
            });
            supplierCheckHeadVO.setSupplierCheckItemCustom9List(supplierCheckItemCustom9List);
        }
        List<SupplierCheckItemCustom10> supplierCheckItemCustom10List = supplierCheckItemCustom10Mapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(supplierCheckItemCustom10List)) {
            supplierCheckItemCustom10List.stream().forEach(item -> {
                item.setHeadId(null);
                clearData(item);
            });
            supplierCheckHeadVO.setSupplierCheckItemCustom10List(supplierCheckItemCustom10List);
        }

        // saveMain is called on this rather than through the Spring proxy, so it runs inside
        // copyById's transaction instead of starting its own, and a RuntimeException in any insert
        // undoes the whole copy.
        this.saveMain(checkHead, supplierCheckHeadVO);
    }

    /**
     * Clears the identity and audit columns shared through BaseEntity so an entity read from the
     * table can be inserted again as a new row without carrying the source's id, deletion flag,
     * creator, creation time or last editor.
     */
    private void clearData(BaseEntity baseEntity) {
        baseEntity.setId(null);
        baseEntity.setDeleted(null);
        baseEntity.setCreateTime(null);
        baseEntity.setCreateBy(null);
        baseEntity.setCreateById(null);
        baseEntity.setUpdateTime(null);
        baseEntity.setUpdateBy(null);
        baseEntity.setUpdateById(null);
    }

    /**
     * 功能描述: 邀请入驻
     *
     * @param id: ID
     */
    @Override
    public void inviteSupplierById(String id) {
        // As in cancel, the decision below rests on the stored record loaded by id.
        SupplierCheckHead checkHead = this.getById(id);
        // Both conditions must hold: status SUBMIT and invite exactly "1". A record in NEW with
        // invite "1", or in SUBMIT with invite "0" or null, is rejected.
        if (!SupplierCheckStatusEnum.SUBMIT.getValue().equals(checkHead.getStatus()) || !"1".equals(checkHead.getInvite())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SSCCsqwertyuica123127891","仅邀请供应商为是，且已提交状态的单据可以邀请供应商"));
        }
        // 邀请过期时间，为1各月
        Calendar calendar = Calendar.getInstance();
        // Calendar.add on MONTH keeps the time of day and clamps the day to the length of the next
        // month, so day 31 becomes day 30 when that month has only 30 days.
        calendar.add(Calendar.MONTH, 1);

        // The method declares no transaction of its own, and the status check above sits outside
        // this try, so its exception is thrown unwrapped.
        try {
            // 1、生成邀请码
            SupplierInvitationCode invitationCode = new SupplierInvitationCode();
            // The invitation carries the head's email and supplier template fields, with the date
            // one month ahead as its effective date.
            invitationCode.setEmail(checkHead.getEmail());
            invitationCode.setEffectiveDate(calendar.getTime());
            invitationCode.setTemplateAccount(checkHead.getSupplierTemplateAccount());
            invitationCode.setTemplateNumber(checkHead.getSupplierTemplateNumber());
            invitationCode.setTemplateName(checkHead.getSupplierTemplateName());
            invitationCode.setTemplateVersion(checkHead.getSupplierTemplateVersion());
            // invitationCode.getInvitationCode() is read from this same object after the call, so
            // the value bound to the head is whatever the save leaves on it.
            supplierInvitationCodeService.saveSupplierInvitationCode(invitationCode);
            // 2、绑定邀请码
            checkHead.setInvitationCode(invitationCode.getInvitationCode());
            // Moving to INVITE makes cancel refuse this record afterwards, and the SUBMIT check
            // above refuses a second invitation.
            checkHead.setStatus(SupplierCheckStatusEnum.INVITE.getValue());
            this.updateById(checkHead);
        }catch (Exception e){
            log.error("供应商调查表，邀请供应商异常："+e.getMessage());
            throw new ELSBootException(I18nUtil.translate("i18n_alert_SSCCsqwercvbzvcadq3245163112","供应商调查表，邀请供应商异常：") + e.getMessage());
        }
    }

}
