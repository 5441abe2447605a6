/*
 * Stores a sale-side price evaluation standard as one head row with five child tables: evaluation
 * items, processing procedure price items, management classify items, supplier evaluation
 * standards and supplier comment rows. Saving inserts the head and then the children, updating
 * empties each child table for the head and refills it, and deleting removes the children before
 * the head. Agree and refuse set the sale head's saleDocumentStatus and the linked purchaser
 * supplier row's itemStatus to ACCEPT or REFUSE, rewrite the supplier comments on both sides
 * through saveSupplierOption, and then cancel the deadline job. saveSupplierOption reads the
 * head's documentStatus, so agree and refuse set it on the loaded head before calling it.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierOptionEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.SaleSupplierOptionEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationStandardSupplierStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchaseSupplierOptionEvaluationStanderMapper;
import com.selbelor.modules.priceEvaluationManagement.mapper.SalePriceEvaluationStandardHeadMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseSupplierEvaluationStanderService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleManagementClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationStandardHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleProcessingProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleSupplierEvaluationStanderService;
import com.selbelor.modules.priceEvaluationManagement.service.SaleSupplierOptionEvaluationStanderService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 销售价格评估标准
 */
@Service
public class SalePriceEvaluationStandardHeadServiceImpl extends BaseServiceImpl<SalePriceEvaluationStandardHeadMapper, SalePriceEvaluationStandardHead> implements SalePriceEvaluationStandardHeadService {

    /**
     * Each of the five Sale*Service fields owns one child table keyed by headId, and this class
     * uses them only through deleteByMainId and saveBatch.
     */
    @Autowired
    private SalePriceEvaluationItemService salePriceEvaluationItemService;
    @Autowired
    private SaleProcessingProcedurePriceItemService saleProcessingProcedurePriceItemService;
    @Autowired
    private SaleManagementClassifyItemService saleManagementClassifyItemService;
    @Autowired
    private SaleSupplierEvaluationStanderService saleSupplierEvaluationStanderService;
    @Autowired
    private SaleSupplierOptionEvaluationStanderService saleSupplierOptionEvaluationStanderService;
    /**
     * Used only by agree and refuse, to set the status of the purchaser-side supplier row that the
     * sale head points to through evaluationSupplierId.
     */
    @Autowired
    private PurchaseSupplierEvaluationStanderService purchaseSupplierEvaluationStanderService;
    /**
     * Used only by saveSupplierOption, to delete the purchaser copies of supplier comments by id
     * and to insert their replacements in a single batch call.
     */
    @Resource
    private PurchaseSupplierOptionEvaluationStanderMapper purchaseSupplierOptionEvaluationStanderMapper;

    /**
     * Prefix of the deadline job key; agree and refuse append "_" + documentNumber + "_" +
     * elsAccount, so the key must match the one the job was scheduled under or deleteJob removes
     * nothing.
     */
    private static final String PRICE_EVALUATION_STANDER_END_JOB = "srmPriceEvaluationStandardEndJobBeanServiceImpl";

    /**
     * All inserts share one transaction, so a failure in any child batch also undoes the head
     * insert.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SalePriceEvaluationStandardHead salePriceEvaluationStandardHead, List<SalePriceEvaluationItem> salePriceEvaluationItemList, List<SaleProcessingProcedurePriceItem> saleProcessingProcedurePriceItemList, List<SaleManagementClassifyItem> saleManagementClassifyItemList, List<SaleSupplierEvaluationStander> saleSupplierEvaluationStanderList, List<SaleSupplierOptionEvaluationStander> saleSupplierOptionEvaluationStanderList) {
        // The head is inserted first so its id exists before insertData copies it into every
        // child's headId.
        super.setHeadDefaultValue(salePriceEvaluationStandardHead);
        baseMapper.insert(salePriceEvaluationStandardHead);
        insertData(salePriceEvaluationStandardHead, salePriceEvaluationItemList, saleProcessingProcedurePriceItemList, saleManagementClassifyItemList, saleSupplierEvaluationStanderList, saleSupplierOptionEvaluationStanderList);
    }

    /**
     * Child rows are never matched by id. Each of the five tables is emptied for this head and
     * refilled from the given lists, so the caller must pass the complete set of rows and not only
     * the changed ones.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SalePriceEvaluationStandardHead salePriceEvaluationStandardHead, List<SalePriceEvaluationItem> salePriceEvaluationItemList, List<SaleProcessingProcedurePriceItem> saleProcessingProcedurePriceItemList, List<SaleManagementClassifyItem> saleManagementClassifyItemList, List<SaleSupplierEvaluationStander> saleSupplierEvaluationStanderList, List<SaleSupplierOptionEvaluationStander> saleSupplierOptionEvaluationStanderList) {
        // Zero rows updated means the record is gone or changed underneath, so the transaction is
        // rolled back with the refresh message.
        int count = baseMapper.updateById(salePriceEvaluationStandardHead);
        // Assert.isTrue throws IllegalArgumentException, which is a RuntimeException, so the
        // method stops here before any child table is touched.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //1.先删除子表数据
        salePriceEvaluationItemService.deleteByMainId(salePriceEvaluationStandardHead.getId());
        saleProcessingProcedurePriceItemService.deleteByMainId(salePriceEvaluationStandardHead.getId());
        saleManagementClassifyItemService.deleteByMainId(salePriceEvaluationStandardHead.getId());
        saleSupplierEvaluationStanderService.deleteByMainId(salePriceEvaluationStandardHead.getId());
        saleSupplierOptionEvaluationStanderService.deleteByMainId(salePriceEvaluationStandardHead.getId());
        //2.子表数据重新插入
        insertData(salePriceEvaluationStandardHead, salePriceEvaluationItemList, saleProcessingProcedurePriceItemList, saleManagementClassifyItemList, saleSupplierEvaluationStanderList, saleSupplierOptionEvaluationStanderList);
    }

    /**
     * Every child row gets the head id and the head's system fields before its batch save; a null
     * or empty list is skipped, so on update the old children for that list stay deleted.
     */
    private void insertData(SalePriceEvaluationStandardHead salePriceEvaluationStandardHead, List<SalePriceEvaluationItem> salePriceEvaluationItemList, List<SaleProcessingProcedurePriceItem> saleProcessingProcedurePriceItemList, List<SaleManagementClassifyItem> saleManagementClassifyItemList, List<SaleSupplierEvaluationStander> saleSupplierEvaluationStanderList, List<SaleSupplierOptionEvaluationStander> saleSupplierOptionEvaluationStanderList) {
        if (!CollectionUtils.isEmpty(salePriceEvaluationItemList)) {
            // The loop changes the caller's own entities, so after the call the passed lists
            // already carry the head id and system fields.
            for (SalePriceEvaluationItem entity : salePriceEvaluationItemList) {
                //外键设置
                entity.setHeadId(salePriceEvaluationStandardHead.getId());
                SysUtil.setSysParam(entity, salePriceEvaluationStandardHead);
            }
            // Rows are written in batches of 2000.
            salePriceEvaluationItemService.saveBatch(salePriceEvaluationItemList, 2000);
        }
        // The same steps apply to the processing procedure price rows. A null list and an empty
        // list are both skipped by CollectionUtils.isEmpty.
        if (!CollectionUtils.isEmpty(saleProcessingProcedurePriceItemList)) {
            for (SaleProcessingProcedurePriceItem entity : saleProcessingProcedurePriceItemList) {
                //外键设置
                entity.setHeadId(salePriceEvaluationStandardHead.getId());
                SysUtil.setSysParam(entity, salePriceEvaluationStandardHead);
            }
            saleProcessingProcedurePriceItemService.saveBatch(saleProcessingProcedurePriceItemList, 2000);
        }
        // The same steps apply to the management classify rows.
        if (!CollectionUtils.isEmpty(saleManagementClassifyItemList)) {
            for (SaleManagementClassifyItem entity : saleManagementClassifyItemList) {
                //外键设置
                entity.setHeadId(salePriceEvaluationStandardHead.getId());
                SysUtil.setSysParam(entity, salePriceEvaluationStandardHead);
            }
            saleManagementClassifyItemService.saveBatch(saleManagementClassifyItemList, 2000);
        }
        // The same steps apply to the supplier evaluation standard rows.
        if (!CollectionUtils.isEmpty(saleSupplierEvaluationStanderList)) {
            for (SaleSupplierEvaluationStander entity : saleSupplierEvaluationStanderList) {
                //外键设置
                entity.setHeadId(salePriceEvaluationStandardHead.getId());
                SysUtil.setSysParam(entity, salePriceEvaluationStandardHead);
            }
            saleSupplierEvaluationStanderService.saveBatch(saleSupplierEvaluationStanderList, 2000);
        }
        // Comment rows saved here are sale-side only. Unlike saveSupplierOption, this block writes
        // no purchaser copy and no relationId cross link.
        if (!CollectionUtils.isEmpty(saleSupplierOptionEvaluationStanderList)) {
            for (SaleSupplierOptionEvaluationStander entity : saleSupplierOptionEvaluationStanderList) {
                //外键设置
                entity.setHeadId(salePriceEvaluationStandardHead.getId());
                SysUtil.setSysParam(entity, salePriceEvaluationStandardHead);
            }
            saleSupplierOptionEvaluationStanderService.saveBatch(saleSupplierOptionEvaluationStanderList, 2000);
        }
    }

    /**
     * Children are removed before the head so no child row is left pointing at a deleted head.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        salePriceEvaluationItemService.deleteByMainId(id);
        saleProcessingProcedurePriceItemService.deleteByMainId(id);
        saleManagementClassifyItemService.deleteByMainId(id);
        saleSupplierEvaluationStanderService.deleteByMainId(id);
        saleSupplierOptionEvaluationStanderService.deleteByMainId(id);
        // The affected-row count from deleteById is not checked, so an id with no head row passes
        // without error. A failure here still rolls back the five child deletes above.
        baseMapper.deleteById(id);
    }

    /**
     * All ids are handled in one transaction, so a failure on a later id also rolls back the
     * deletes already done for earlier ids. An empty list does nothing, and a null list throws
     * NullPointerException at the loop.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // The same order as deleteMain is kept for each id; ids go through toString() because
        // deleteByMainId takes a String.
        for (Serializable id : idList) {
            salePriceEvaluationItemService.deleteByMainId(id.toString());
            saleProcessingProcedurePriceItemService.deleteByMainId(id.toString());
            saleManagementClassifyItemService.deleteByMainId(id.toString());
            saleSupplierEvaluationStanderService.deleteByMainId(id.toString());
            saleSupplierOptionEvaluationStanderService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * The stored head is reloaded, so evaluationSupplierId, documentNumber, elsAccount and the
     * supplier fields come from the database and not from the request. The ACCEPT documentStatus
     * is set only on that loaded object and is not written back to the head row here. It exists so
     * that saveSupplierOption stamps each comment's itemStatus with ACCEPT.
     */
    @Override
    public void agree(SalePriceEvaluationStandardHead salePriceEvaluationStandardHead, List<SalePriceEvaluationItem> salePriceEvaluationItemList, List<SaleProcessingProcedurePriceItem> saleProcessingProcedurePriceItemList, List<SaleManagementClassifyItem> saleManagementClassifyItemList, List<SaleSupplierEvaluationStander> saleSupplierEvaluationStanderList, List<SaleSupplierOptionEvaluationStander> saleSupplierOptionEvaluationStanderList) {
        SalePriceEvaluationStandardHead dbSalePriceEvaluationHead = this.getById(salePriceEvaluationStandardHead.getId());
        // An unknown id stops the method before any status is written or any job is touched.
        if(dbSalePriceEvaluationHead == null){
            throw new ELSBootException("系统查询不到该单据!");
        }
        // A fresh entity holding only the id and saleDocumentStatus is built, so the update
        // carries just the status and not the other values of the stored or incoming head.
        SalePriceEvaluationStandardHead paramSalePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
        paramSalePriceEvaluationStandardHead.setId(dbSalePriceEvaluationHead.getId());
        paramSalePriceEvaluationStandardHead.setSaleDocumentStatus(PurchasePriceEvaluationStandardSupplierStatusEnum.ACCEPT.getValue());
        //修改销售方的主表单据状态
        this.updateById(paramSalePriceEvaluationStandardHead);
        //修改采购方的子表单据状态
        PurchaseSupplierEvaluationStander purchaseSupplierEvaluationStander = new PurchaseSupplierEvaluationStander();
        // The purchaser row is located by the head's evaluationSupplierId; only itemStatus is set,
        // so updateById leaves its other columns as they are.
        purchaseSupplierEvaluationStander.setId(dbSalePriceEvaluationHead.getEvaluationSupplierId());
        purchaseSupplierEvaluationStander.setItemStatus(PurchasePriceEvaluationStandardSupplierStatusEnum.ACCEPT.getValue());
        // This runs as a separate update after the sale head update. Both rows end up showing
        // ACCEPT for the same document.
        purchaseSupplierEvaluationStanderService.updateById(purchaseSupplierEvaluationStander);
        //供应商添加同步下状态
        dbSalePriceEvaluationHead.setDocumentStatus(PurchasePriceEvaluationStandardSupplierStatusEnum.ACCEPT.getValue());
        //处理供应商评论信息
        this.saveSupplierOption(dbSalePriceEvaluationHead,saleSupplierOptionEvaluationStanderList);
        // For example, documentNumber PE001 and elsAccount 100000 give the key
        // srmPriceEvaluationStandardEndJobBeanServiceImpl_PE001_100000. The job is deleted last,
        // so it is only cancelled if none of the writes above threw.
        String jobKey = PRICE_EVALUATION_STANDER_END_JOB + "_" + dbSalePriceEvaluationHead.getDocumentNumber() + "_" + dbSalePriceEvaluationHead.getElsAccount();
        //删除截止时间定时任务
        EbiddingJobUtil.deleteJob(jobKey);
    }

    /**
     * Same flow as agree with REFUSE, except that at least one supplier comment row is required
     * before anything is written.
     */
    @Override
    public void refuse(SalePriceEvaluationStandardHead salePriceEvaluationStandardHead, List<SalePriceEvaluationItem> salePriceEvaluationItemList, List<SaleProcessingProcedurePriceItem> saleProcessingProcedurePriceItemList, List<SaleManagementClassifyItem> saleManagementClassifyItemList, List<SaleSupplierEvaluationStander> saleSupplierEvaluationStanderList, List<SaleSupplierOptionEvaluationStander> saleSupplierOptionEvaluationStanderList) {
        // The head is loaded from the database first, as in agree, so the stored values drive the
        // status updates and the comment rewrite.
        SalePriceEvaluationStandardHead dbSalePriceEvaluationHead = this.getById(salePriceEvaluationStandardHead.getId());
        if(dbSalePriceEvaluationHead == null){
            throw new ELSBootException("系统查询不到该单据!");
        }
        //校验是否有评论信息
        if(CollectionUtils.isEmpty(saleSupplierOptionEvaluationStanderList)){
            // This check comes before any update, so a refusal with no comment leaves both status
            // columns and the job untouched. It also means saveSupplierOption never receives a
            // null list from this path.
            throw new ELSBootException("拒绝操作必须添加一行供应商意见!");
        }
        SalePriceEvaluationStandardHead paramSalePriceEvaluationStandardHead = new SalePriceEvaluationStandardHead();
        paramSalePriceEvaluationStandardHead.setId(dbSalePriceEvaluationHead.getId());
        // As in agree, only the id and the new saleDocumentStatus are sent, this time with the
        // REFUSE value.
        paramSalePriceEvaluationStandardHead.setSaleDocumentStatus(PurchasePriceEvaluationStandardSupplierStatusEnum.REFUSE.getValue());
        //修改销售方的主表单据状态
        this.updateById(paramSalePriceEvaluationStandardHead);
        //修改采购方的子表单据状态
        PurchaseSupplierEvaluationStander purchaseSupplierEvaluationStander = new PurchaseSupplierEvaluationStander();
        purchaseSupplierEvaluationStander.setId(dbSalePriceEvaluationHead.getEvaluationSupplierId());
        purchaseSupplierEvaluationStander.setItemStatus(PurchasePriceEvaluationStandardSupplierStatusEnum.REFUSE.getValue());
        // The purchaser supplier row is found through the stored head's evaluationSupplierId, as
        // in agree.
        purchaseSupplierEvaluationStanderService.updateById(purchaseSupplierEvaluationStander);
        //供应商添加同步下状态
        dbSalePriceEvaluationHead.setDocumentStatus(PurchasePriceEvaluationStandardSupplierStatusEnum.REFUSE.getValue());
        //处理供应商评论信息
        this.saveSupplierOption(dbSalePriceEvaluationHead,saleSupplierOptionEvaluationStanderList);
        // The key is built exactly as in agree, so either path cancels the same deadline job.
        String jobKey = PRICE_EVALUATION_STANDER_END_JOB + "_" + dbSalePriceEvaluationHead.getDocumentNumber() + "_" + dbSalePriceEvaluationHead.getElsAccount();
        //删除截止时间定时任务
        EbiddingJobUtil.deleteJob(jobKey);
    }

    /**
     * Replaces the supplier comments on both sides. Sale rows for the head are deleted, purchaser
     * rows are deleted by the incoming relationIds, then each comment is rewritten as a new pair
     * of rows that point at each other. The list must not be null; an empty list only clears the
     * sale side.
     */
    public void saveSupplierOption(SalePriceEvaluationStandardHead salePriceEvaluationStandardHead, List<SaleSupplierOptionEvaluationStander> saleSupplierOptionEvaluationStanderList){
        // The login user is read once, so every rewritten comment on both sides carries the same
        // sub-account in createBy and updateBy.
        LoginUser loginUser = SysUtil.getLoginUser();
        // Every sale-side comment row for this head is removed, whatever the incoming list holds.
        // Rows missing from the list are therefore dropped.
        saleSupplierOptionEvaluationStanderService.deleteByMainId(salePriceEvaluationStandardHead.getId());
        // A relationId of each incoming sale row is the id of its purchaser twin from the last
        // save, which is how the stale purchaser copies are found.
        List<String> relationIds = saleSupplierOptionEvaluationStanderList.stream().map(SaleSupplierOptionEvaluationStander::getRelationId).collect(Collectors.toList());
        // A row with no relationId adds a null entry, so this list is empty only when no comments
        // were sent at all.
        if(!CollectionUtils.isEmpty(relationIds)){
            purchaseSupplierOptionEvaluationStanderMapper.deleteByRelationId(relationIds);
        }
        // Purchaser copies are gathered here and written in one call after the loop.
        List<PurchaseSupplierOptionEvaluationStander> supplierOptionEvaluationStanderList = new ArrayList<>();
        // Worked example: an incoming comment has relationId P1 from the last save. P1 was deleted
        // above, then the comment gets a new sale id S2 and a new purchaser id P2. The sale row is
        // saved with relationId P2, and the purchaser row is saved with relationId S2 and headId
        // set to the sale head's relationId.
        for (SaleSupplierOptionEvaluationStander saleSupplierOptionEvaluationStander : saleSupplierOptionEvaluationStanderList) {
            PurchaseSupplierOptionEvaluationStander purchaseSupplierOptionEvaluationStander =
                    new PurchaseSupplierOptionEvaluationStander();
            // The head's supplier and account values overwrite whatever the request sent for each
            // comment.
            saleSupplierOptionEvaluationStander.setSupplierCode(salePriceEvaluationStandardHead.getSupplierCode());
            saleSupplierOptionEvaluationStander.setSupplierName(salePriceEvaluationStandardHead.getSupplierName());
            saleSupplierOptionEvaluationStander.setToElsAccount(salePriceEvaluationStandardHead.getToElsAccount());
            saleSupplierOptionEvaluationStander.setElsAccount(salePriceEvaluationStandardHead.getElsAccount());
            // loginUser must not be null here or this line throws.
            saleSupplierOptionEvaluationStander.setCreateBy(loginUser.getSubAccount());
            saleSupplierOptionEvaluationStander.setCreateTime(new Date());
            // The status comes from the head's in-memory documentStatus, which agree or refuse set
            // to ACCEPT or REFUSE before calling this method.
            saleSupplierOptionEvaluationStander.setItemStatus(salePriceEvaluationStandardHead.getDocumentStatus());
            saleSupplierOptionEvaluationStander.setUpdateBy(loginUser.getSubAccount());
            saleSupplierOptionEvaluationStander.setUpdateTime(new Date());
            saleSupplierOptionEvaluationStander.setDeleted(CommonConstant.DEL_FLAG_0);
            // The copy happens before the sale row gets its new id and headId, so the purchaser
            // row takes its own id, headId and accounts from the lines below.
            BeanUtils.copyProperties(saleSupplierOptionEvaluationStander, purchaseSupplierOptionEvaluationStander);
            // IdWorker.getIdStr generates a fresh id on each save, so no earlier comment id is
            // reused on either side.
            saleSupplierOptionEvaluationStander.setId(IdWorker.getIdStr());
            saleSupplierOptionEvaluationStander.setHeadId(salePriceEvaluationStandardHead.getId());
            purchaseSupplierOptionEvaluationStander.setId(IdWorker.getIdStr());
            // Only the purchaser copy gets the document number. The sale row keeps whatever value
            // it held.
            purchaseSupplierOptionEvaluationStander.setDocumentNumber(salePriceEvaluationStandardHead.getDocumentNumber());
            // The purchaser row hangs under the purchaser head, i.e. the sale head's relationId,
            // with elsAccount and toElsAccount swapped.
            purchaseSupplierOptionEvaluationStander.setHeadId(salePriceEvaluationStandardHead.getRelationId());
            purchaseSupplierOptionEvaluationStander.setRelationId(saleSupplierOptionEvaluationStander.getId());
            // Swapping the two accounts makes the purchaser copy belong to the purchaser account,
            // the sale head's toElsAccount, and face the sale account.
            purchaseSupplierOptionEvaluationStander.setElsAccount(salePriceEvaluationStandardHead.getToElsAccount());
            purchaseSupplierOptionEvaluationStander.setToElsAccount(salePriceEvaluationStandardHead.getElsAccount());
            // Cross link: the sale row's relationId is the purchaser id and the purchaser row's
            // relationId is the sale id; the next save relies on this to find what to delete.
            saleSupplierOptionEvaluationStander.setRelationId(purchaseSupplierOptionEvaluationStander.getId());
            supplierOptionEvaluationStanderList.add(purchaseSupplierOptionEvaluationStander);
        }
        // The purchaser copies are inserted through the mapper before the sale rows are saved.
        if(!CollectionUtils.isEmpty(supplierOptionEvaluationStanderList)){
            purchaseSupplierOptionEvaluationStanderMapper.insertBatchSomeColumn(supplierOptionEvaluationStanderList);
        }
        if(!CollectionUtils.isEmpty(saleSupplierOptionEvaluationStanderList)){
            // saveBatch writes the input objects changed in the loop, so the caller's list ends up
            // holding the new ids, headId and relationId values. saveBatch uses the service's
            // default batch size.
            saleSupplierOptionEvaluationStanderService.saveBatch(saleSupplierOptionEvaluationStanderList);
        }

    }

}
