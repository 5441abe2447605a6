/*
 * Stores an IQC approval header together with a tree of child rows: operations and defects sit
 * under the header, result sums under each operation, and result details under each result sum.
 * Each child is linked by setting its headId to its parent's id and copying selected key fields
 * from the parent, and each level is batch inserted only after its parent has been inserted. That
 * order matters because a parent's id must exist before it can be written into its children.
 * saveMain and saveIqcApprovalBySap create the tree, updateMain replaces the operation and defect
 * level, and both delete methods clear the child tables before the header. syncIqcAuditToSap and
 * saveEightDisciplines reload a stored header; the first pushes it through InterfaceUtil, and both
 * hand it to the 8D report service.
 */
package com.selbelor.modules.quality.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.quality.entity.PurchaseIqcApproval;
import com.selbelor.modules.quality.entity.PurchaseIqcDefect;
import com.selbelor.modules.quality.entity.PurchaseIqcOperation;
import com.selbelor.modules.quality.entity.PurchaseIqcResultDetail;
import com.selbelor.modules.quality.entity.PurchaseIqcResultSum;
import com.selbelor.modules.quality.mapper.PurchaseIqcApprovalMapper;
import com.selbelor.modules.quality.mapper.PurchaseIqcDefectMapper;
import com.selbelor.modules.quality.mapper.PurchaseIqcOperationMapper;
import com.selbelor.modules.quality.mapper.PurchaseIqcResultDetailMapper;
import com.selbelor.modules.quality.mapper.PurchaseIqcResultSumMapper;
import com.selbelor.modules.quality.service.PurchaseIqcApprovalService;
import com.selbelor.modules.quality.vo.PurchaseIqcApprovalVO;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购IQC审批
 */
@Service
public class PurchaseIqcApprovalServiceImpl extends BaseServiceImpl<PurchaseIqcApprovalMapper, PurchaseIqcApproval> implements PurchaseIqcApprovalService {

    @Autowired
    private PurchaseIqcApprovalMapper purchaseIqcApprovalMapper;
    @Autowired
    private PurchaseIqcOperationMapper purchaseIqcOperationMapper;
    @Autowired
    private PurchaseIqcDefectMapper purchaseIqcDefectMapper;
    @Autowired
    private PurchaseIqcResultSumMapper purchaseIqcResultSumMapper;
    @Autowired
    private PurchaseIqcResultDetailMapper purchaseIqcResultDetailMapper;

    @Autowired
    private InterfaceUtil interfaceUtil;

    @Autowired
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;

    /**
     * Account passed as the first argument to InterfaceUtil.callInterface when an audit is pushed.
     * Its value is read from the els.config.purchaseAccount property when the bean is created.
     */
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    /**
     * Interface code passed as the second argument to callInterface, selecting which outbound call
     * carries the approval header.
     */
    private static final String PUSH_IQC_AUDIT_TO_SAP = "pushIqcAuditToSap";

    /**
     * Inserts the header first so that its id is available as headId for the children.
     * setHeadDefaultValue then runs before insertData, so whatever it sets on the header is
     * already in place when SysUtil.setSysParam reads the header for each child. The 8D report is
     * generated last. A RuntimeException from any step, including 8D generation, rolls back the
     * header and the child inserts together.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseIqcApproval purchaseIqcApproval, List<PurchaseIqcOperation> purchaseIqcOperationList, List<PurchaseIqcDefect> purchaseIqcDefectList) {
        purchaseIqcApprovalMapper.insert(purchaseIqcApproval);
        super.setHeadDefaultValue(purchaseIqcApproval);
        // 插入下级信息
        insertData(purchaseIqcApproval, purchaseIqcOperationList, purchaseIqcDefectList);
        //生成8D报告
        purchaseEightDisciplinesZeroService.saveEightDisciplinesOfIqc(purchaseIqcApproval);
    }

    /**
     * Replaces children instead of merging them: the operation and defect rows under the header id
     * are deleted, then insertData rebuilds the tree from the given lists. Passing null or empty
     * lists therefore leaves the header with no operations or defects. Unlike saveMain, this
     * method triggers no 8D report.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseIqcApproval purchaseIqcApproval, List<PurchaseIqcOperation> purchaseIqcOperationList, List<PurchaseIqcDefect> purchaseIqcDefectList) {
        // 更新主表
        purchaseIqcApprovalMapper.updateById(purchaseIqcApproval);
        // 删除下级信息
        purchaseIqcOperationMapper.deleteByMainId(purchaseIqcApproval.getId());
        purchaseIqcDefectMapper.deleteByMainId(purchaseIqcApproval.getId());
        // 插入下级信息
        insertData(purchaseIqcApproval, purchaseIqcOperationList, purchaseIqcDefectList);
    }

    /**
     * Null or empty lists are skipped without error. Each operation gets headId from the header
     * plus the routing keys plnty, plnnr, plnal and pplverw. The operations are batch inserted
     * with insertBatchSomeColumn, and then insertSubData reads each operation's id. Those ids must
     * therefore be set on the entity objects by the time the batch insert returns.
     */
    private void insertData(PurchaseIqcApproval purchaseIqcApproval, List<PurchaseIqcOperation> purchaseIqcOperationList,
                            List<PurchaseIqcDefect> purchaseIqcDefectList) {

        if (!CollectionUtils.isEmpty(purchaseIqcOperationList)) {
            for (PurchaseIqcOperation entity : purchaseIqcOperationList) {
                //外键设置
                entity.setHeadId(purchaseIqcApproval.getId());
                entity.setPlnty(purchaseIqcApproval.getPlnty());
                entity.setPlnnr(purchaseIqcApproval.getPlnnr());
                entity.setPlnal(purchaseIqcApproval.getPlnal());
                entity.setPplverw(purchaseIqcApproval.getPplverw());
                SysUtil.setSysParam(entity, purchaseIqcApproval);
            }
            if (!purchaseIqcOperationList.isEmpty()) {
                purchaseIqcOperationMapper.insertBatchSomeColumn(purchaseIqcOperationList);
                // 插入下级信息
                insertSubData(purchaseIqcOperationList);
            }
        }

        if (!CollectionUtils.isEmpty(purchaseIqcDefectList)) {
            for (PurchaseIqcDefect entity : purchaseIqcDefectList) {
                //外键设置
                entity.setHeadId(purchaseIqcApproval.getId());
                // Defects take the header's qmnum in addition to headId, unlike operations, which
                // take routing keys.
                entity.setQmnum(purchaseIqcApproval.getQmnum());
                SysUtil.setSysParam(entity, purchaseIqcApproval);
            }
            if (!purchaseIqcDefectList.isEmpty()) {
                purchaseIqcDefectMapper.insertBatchSomeColumn(purchaseIqcDefectList);
            }
        }
    }

    /**
     * Walks two levels below each operation. First the operation's result sums get headId, plnty,
     * plnnr and plnkn from the operation and are batch inserted. Then each sum's result details
     * get headId, merknr and zaehl from that sum and are batch inserted. Example: 2 operations,
     * each with 3 sums of 4 details, give 2 sum batches and 6 detail batches, for 24 detail rows.
     * Operations without sums, and sums without details, are skipped.
     */
    private void insertSubData(List<PurchaseIqcOperation> purchaseIqcOperationList) {
        for (PurchaseIqcOperation iqcOperation : purchaseIqcOperationList) {
            List<PurchaseIqcResultSum> purchaseIqcResultSumList = iqcOperation.getItIqcresultsumList();
            if (!CollectionUtils.isEmpty(purchaseIqcResultSumList)) {
                for (PurchaseIqcResultSum entity : purchaseIqcResultSumList) {
                    //外键设置
                    entity.setHeadId(iqcOperation.getId());
                    entity.setPlnty(iqcOperation.getPlnty());
                    entity.setPlnnr(iqcOperation.getPlnnr());
                    entity.setPlnkn(iqcOperation.getPlnkn());
                    SysUtil.setSysParam(entity, iqcOperation);
                }
                if (!purchaseIqcResultSumList.isEmpty()) {
                    purchaseIqcResultSumMapper.insertBatchSomeColumn(purchaseIqcResultSumList);
                    for (PurchaseIqcResultSum iqcResultSum : purchaseIqcResultSumList) {
                        List<PurchaseIqcResultDetail> purchaseIqcResultDetailList = iqcResultSum.getItIqcresultdetailList();
                        if (!CollectionUtils.isEmpty(purchaseIqcResultDetailList)) {
                            for (PurchaseIqcResultDetail entity : purchaseIqcResultDetailList) {
                                //外键设置
                                entity.setHeadId(iqcResultSum.getId());
                                entity.setMerknr(iqcResultSum.getMerknr());
                                entity.setZaehl(iqcResultSum.getZaehl());
                                SysUtil.setSysParam(entity, iqcResultSum);
                            }
                            if (!purchaseIqcResultDetailList.isEmpty()) {
                                purchaseIqcResultDetailMapper.insertBatchSomeColumn(purchaseIqcResultDetailList);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls deleteByMainId on each of the four child mappers with the given id, then deletes the
     * header by id. All five statements run in one transaction that rolls back on
     * RuntimeException.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchaseIqcOperationMapper.deleteByMainId(id);
        purchaseIqcDefectMapper.deleteByMainId(id);
        purchaseIqcResultSumMapper.deleteByMainId(id);
        purchaseIqcResultDetailMapper.deleteByMainId(id);
        purchaseIqcApprovalMapper.deleteById(id);
    }

    /**
     * Repeats the delMain sequence for each id in list order, all inside one transaction. A
     * RuntimeException on any id therefore also undoes the ids already processed, and an empty
     * list deletes nothing.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            purchaseIqcOperationMapper.deleteByMainId(id.toString());
            purchaseIqcDefectMapper.deleteByMainId(id.toString());
            purchaseIqcResultSumMapper.deleteByMainId(id.toString());
            purchaseIqcResultDetailMapper.deleteByMainId(id.toString());
            purchaseIqcApprovalMapper.deleteById(id);
        }
    }

    /**
     * Returns silently when no header has this id. Otherwise it sends the header entity under
     * purchaseAccount to the interface named by PUSH_IQC_AUDIT_TO_SAP and then generates an 8D
     * report from the same header.
     */
    @Override
    public void syncIqcAuditToSap(String id) {
        PurchaseIqcApproval purchaseIqcApproval = this.getById(id);
        if(null == purchaseIqcApproval){
            return;
        }
        interfaceUtil.callInterface(purchaseAccount,PUSH_IQC_AUDIT_TO_SAP,purchaseIqcApproval);
        //生成8D报告
        purchaseEightDisciplinesZeroService.saveEightDisciplinesOfIqc(purchaseIqcApproval);
    }

    /**
     * Copies the VO's matching properties onto a new header entity and passes the VO's operation
     * and defect lists as the children to saveMain. The header id set during the save is then
     * written back onto the VO, so the caller can read it from the object it passed in.
     */
    @Override
    public void saveIqcApprovalBySap(PurchaseIqcApprovalVO purchaseIqcApprovalVO) {
        PurchaseIqcApproval purchaseIqcApproval = new PurchaseIqcApproval();
        BeanUtils.copyProperties(purchaseIqcApprovalVO,purchaseIqcApproval);
        this.saveMain(purchaseIqcApproval, purchaseIqcApprovalVO.getItIqcoperationList(), purchaseIqcApprovalVO.getItIqcdefectList());
        //回写IQC审批主键
        purchaseIqcApprovalVO.setId(purchaseIqcApproval.getId());
    }

    /**
     * Generates an 8D report for an existing header without changing any rows in this service. An
     * unknown id returns without any action.
     */
    @Override
    public void saveEightDisciplines(String id) {
        PurchaseIqcApproval purchaseIqcApproval = this.getById(id);
        if(null == purchaseIqcApproval){
            return;
        }
        purchaseEightDisciplinesZeroService.saveEightDisciplinesOfIqc(purchaseIqcApproval);
    }
}
