/*
 * Manages buyer-side supplier rectification reports. Each report is a head record with item rows,
 * a review team and attachments, plus a mirrored sale-side copy that the supplier sees. saveMain
 * stamps defaults and a generated code, inserts the head, then hands off to updateMain, which
 * resets audit statuses, updates the head and replaces every child row by delete-then-insert
 * through insertData. publish runs updateMain first, then inserts or refreshes the sale copy,
 * forwards attachments and messages the supplier account; the sale copy's id is the purchase
 * head's relationId and its account pair is swapped. The review, finish, restart and cancel
 * actions change rectificationStatus on the purchase head and mirror it to the sale head linked
 * through relationId.
 */
package com.selbelor.modules.quality.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.eightReport.rpc.service.InvokeMainDataRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportItem;
import com.selbelor.modules.quality.enumerate.SupplierRectificationPublishStatusEnum;
import com.selbelor.modules.quality.enumerate.SupplierRectificationReviewResultStatusEnum;
import com.selbelor.modules.quality.enumerate.SupplierRectificationStatusEnum;
import com.selbelor.modules.quality.mapper.PurchaseRetificationReviewTeamMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportHeadMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.mapper.SaleSupplierRectificationReportHeadMapper;
import com.selbelor.modules.quality.mapper.SaleSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.rpc.service.QualityInvokeWorkFlowRpcService;
import com.selbelor.modules.quality.service.PurchaseRetificationReviewTeamService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Spring service bean for purchase rectification reports. baseMapper, this.getById,
 * this.updateById and super.sendMessage come from BaseServiceImpl and are used alongside the
 * mappers injected below.
 */
@Service
public class PurchaseSupplierRectificationReportHeadServiceImpl extends BaseServiceImpl<PurchaseSupplierRectificationReportHeadMapper, PurchaseSupplierRectificationReportHead> implements PurchaseSupplierRectificationReportHeadService {

    /**
     * Mapper for the purchase head table, used for inserts, id-based updates and lookups of the
     * head.
     */
    @Resource
    private PurchaseSupplierRectificationReportHeadMapper purchaseSupplierRectificationReportHeadMapper;
    /**
     * Mapper for purchase item rows; items are always written and cleared by head id.
     */
    @Resource
    private PurchaseSupplierRectificationReportItemMapper purchaseSupplierRectificationReportItemMapper;
    /**
     * Mapper for review team rows keyed by head id; the accept, reject and restart flows read and
     * update these rows.
     */
    @Resource
    private PurchaseRetificationReviewTeamMapper purchaseRetificationReviewTeamMapper;
    /**
     * Mapper for the sale-side head that publish creates and that the status-changing methods keep
     * in step with the purchase head.
     */
    @Resource
    private SaleSupplierRectificationReportHeadMapper saleSupplierRectificationReportHeadMapper;
    /**
     * Mapper for sale-side items, which publish writes as swapped-account copies of the purchase
     * items.
     */
    @Resource
    private SaleSupplierRectificationReportItemMapper saleSupplierRectificationReportItemMapper;
    /**
     * Base RPC used for report code generation and for deleting, inserting and sending
     * attachments.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Account RPC, used here only by getDataById to resolve the buyer enterprise name.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * Main-data RPC, used here only by getDeptById to load department records.
     */
    @Autowired
    private InvokeMainDataRpcService invokeMainDataRpcService;
    /**
     * Workflow RPC, used here only by finishRectification to submit the result approval.
     */
    @Autowired
    private QualityInvokeWorkFlowRpcService qualityInvokeWorkFlowRpcService;
    /**
     * Creates a report. Defaults are filled into the passed head, the head is inserted, and then
     * updateMain writes the children. The insert must come before updateMain, because updateMain
     * and insertData use the head's id as the foreign key for items, team rows and attachments.
     * updateMain works on the same object, so it updates the row just inserted again, with the
     * audit statuses re-derived.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead, List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList, List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Login user supplies the applicant name, the applicant sub-account and the org codes used
        // to find the department.
        LoginUser loginUser = SysUtil.getLoginUser();
        // 设置为有效数据
        purchaseSupplierRectificationReportHead.setDeleted(Integer.parseInt("0"));
        // 设置供应商整改单编号
        purchaseSupplierRectificationReportHead.setReportCode(invokeBaseRpcService.getNextCode("saleRetification",purchaseSupplierRectificationReportHead));
        // 是否需要整改前审核
        if("0".equals(purchaseSupplierRectificationReportHead.getPreAudit())){
            // Only the string "0" skips the pre-audit; any other value, including null, starts the
            // head in the AUDIT_NEW state.
            purchaseSupplierRectificationReportHead.setPreAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else{
            purchaseSupplierRectificationReportHead.setPreAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }

        //是否需要整改后审核
        if("0".equals(purchaseSupplierRectificationReportHead.getResultAudit())){
            // Same rule for the result audit: "0" means none is required, anything else means
            // AUDIT_NEW.
            purchaseSupplierRectificationReportHead.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else{
            purchaseSupplierRectificationReportHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }

        //整改状态 新建
        purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.NEW.getValue());
        //发布状态未发布
        purchaseSupplierRectificationReportHead.setPublishStatus(SupplierRectificationPublishStatusEnum.UN_PUBLISH.getValue());
        //提出人
        purchaseSupplierRectificationReportHead.setApplicant(loginUser.getRealname());
        // applicantId holds the sub-account rather than the user id; acceptRectification also
        // matches reviewers by sub-account.
        purchaseSupplierRectificationReportHead.setApplicantId(loginUser.getSubAccount());
        //所属部门
        List<PurchaseOrganizationInfoDTO> deptOrgList = getDeptById(loginUser.getOrgCode());
        if(CollectionUtil.isNotEmpty(deptOrgList)){
            String  deptName = getDeptName(deptOrgList);
            String  deptId = getDeptCode(deptOrgList);
            // Blank results leave the department fields as the caller sent them.
            if(!StringUtils.isEmpty(deptName)){
                purchaseSupplierRectificationReportHead.setApplicantDepartment(deptName);
            }
            if(!StringUtils.isEmpty(deptId)){
                purchaseSupplierRectificationReportHead.setApplicantDepartmentId(deptId);
            }

        }
        // Business account comes from the tenant bound to the current request.
        purchaseSupplierRectificationReportHead.setBusAccount(TenantContext.getTenant());
        // relationId is generated up front. publish later uses it as the id of the sale-side head,
        // and the other methods use it to find that head.
        purchaseSupplierRectificationReportHead.setRelationId(IdWorker.getIdStr());
        // Rectification date is set to the moment of saving.
        purchaseSupplierRectificationReportHead.setRectificationDate(new Date());
        // After this insert the head carries its generated id, which updateMain needs.
        purchaseSupplierRectificationReportHeadMapper.insert(purchaseSupplierRectificationReportHead);
        // updateMain updates the head and writes all child rows under the new id.
        updateMain(purchaseSupplierRectificationReportHead,purchaseSupplierRectificationReportItemList,purchaseRetificationReviewTeamList,purchaseAttachmentList);
    }

    /**
     * Joins every non-empty orgName with commas and drops the trailing comma; for names "X", ""
     * and "Y" the result is "X,Y". An empty list returns "".
     */
    private String getDeptName(List<PurchaseOrganizationInfoDTO> deptOrgList) throws NullPointerException {
        if(CollectionUtil.isEmpty(deptOrgList)){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deptOrgList.size(); i++) {
            PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
            if(!StringUtils.isEmpty(purchaseOrganizationInfo.getOrgName())){
                sb.append(purchaseOrganizationInfo.getOrgName());
                sb.append(",");
            }
        }
        // Removes the comma appended after the last name that was kept.
        sb.deleteCharAt(sb.length() - 1);
        return  sb.toString();
    }

    /**
     * Same join as getDeptName, but over orgCode; for codes "D1", "D2" the result is "D1,D2".
     */
    private String getDeptCode(List<PurchaseOrganizationInfoDTO> deptOrgList) throws NullPointerException {
        if(CollectionUtil.isEmpty(deptOrgList)){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deptOrgList.size(); i++) {
            PurchaseOrganizationInfoDTO purchaseOrganizationInfo = deptOrgList.get(i);
            if(!StringUtils.isEmpty(purchaseOrganizationInfo.getOrgCode())){
                sb.append(purchaseOrganizationInfo.getOrgCode());
                sb.append(",");
            }
        }
        // Removes the trailing comma left by the loop.
        sb.deleteCharAt(sb.length() - 1);
        return  sb.toString();
    }

    /**
     * Splits a comma-separated org code list and queries departments of type "dept". Null or empty
     * input returns an empty list without any RPC call.
     */
    private List<PurchaseOrganizationInfoDTO> getDeptById(String deptIds) {
        if(StringUtils.isEmpty(deptIds)){
            return new ArrayList<>();
        }

        String[] depts = deptIds.split(",");
        return invokeMainDataRpcService.selectOrgByIds(depts,"dept");
    }

    /**
     * Saves an edited report. Audit statuses are re-derived and the head is updated, failing if no
     * row matched. Then every item, review team row and purchase attachment under the head id is
     * deleted and reinserted from the given lists. Children are replaced wholesale, so any row the
     * caller leaves out of a list is removed.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead, List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList, List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {


        // 是否需要整改前审核
        if("0".equals(purchaseSupplierRectificationReportHead.getPreAudit())){
            // A preAudit of "0" always forces NO_AUDIT_REQUIRED, whatever the status held before.
            purchaseSupplierRectificationReportHead.setPreAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else if(purchaseSupplierRectificationReportHead.getPreAuditStatus().equals("2")){
            purchaseSupplierRectificationReportHead.setPreAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        }else{
            purchaseSupplierRectificationReportHead.setPreAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }

        //是否需要整改后审核
        if("0".equals(purchaseSupplierRectificationReportHead.getResultAudit())){
            // Unlike the pre-audit, this has no finished-status branch, so any resultAudit other
            // than "0" resets resultAuditStatus to AUDIT_NEW on every update.
            purchaseSupplierRectificationReportHead.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else{
            purchaseSupplierRectificationReportHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }

        // updateById returns the number of rows changed. Zero means no row matched the head, so
        // the data is treated as stale, and the exception is raised before any child row is
        // touched.
        int count = purchaseSupplierRectificationReportHeadMapper.updateById(purchaseSupplierRectificationReportHead);
        if(count == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
        //1.先删除子表数据
        purchaseSupplierRectificationReportItemMapper.deleteByMainId(purchaseSupplierRectificationReportHead.getId());
        purchaseRetificationReviewTeamMapper.deleteByMainId(purchaseSupplierRectificationReportHead.getId());
        // Attachments are kept by the base service and removed over RPC by the same head id.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseSupplierRectificationReportHead.getId());
        //2.子表数据重新插入
        insertData(purchaseSupplierRectificationReportHead,purchaseSupplierRectificationReportItemList,purchaseRetificationReviewTeamList,purchaseAttachmentList);
    }

    /**
     * Stamps each child with foreign keys and system fields taken from the head, then inserts it.
     * Items go in one by one, while team rows and attachments go in batches. The item list is
     * iterated directly and so must not be null; the team and attachment lists may be null or
     * empty.
     */
    private void insertData( PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead, List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList, List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList, List<PurchaseAttachmentDTO> purchaseAttachmentList){


        for(PurchaseSupplierRectificationReportItem entity:purchaseSupplierRectificationReportItemList){
            //外键设置
            entity.setHeadId(purchaseSupplierRectificationReportHead.getId());
            // Each save gives every item a fresh relationId, which publish uses as the id of the
            // matching sale item.
            entity.setRelationId(IdWorker.getIdStr());
            // toElsAccount is copied from the head so that publish's account swap gives the sale
            // item the supplier's account.
            entity.setToElsAccount(purchaseSupplierRectificationReportHead.getToElsAccount());
            entity.setReportCode(purchaseSupplierRectificationReportHead.getReportCode());
            //系统字段塞值
            SysUtil.setSysParam(entity,purchaseSupplierRectificationReportHead);
        }
        // Items are inserted one row at a time rather than in a batch.
        if(!purchaseSupplierRectificationReportItemList.isEmpty()){
            for(PurchaseSupplierRectificationReportItem item:purchaseSupplierRectificationReportItemList){
                purchaseSupplierRectificationReportItemMapper.insert(item);
            }
        }
        if(CollectionUtil.isNotEmpty(purchaseRetificationReviewTeamList)){
            for(PurchaseRetificationReviewTeam entity:purchaseRetificationReviewTeamList){
                //外键设置
                entity.setHeadId(purchaseSupplierRectificationReportHead.getId());
                entity.setReportCode(purchaseSupplierRectificationReportHead.getReportCode());
                //系统字段塞值
                SysUtil.setSysParam(entity,purchaseSupplierRectificationReportHead);
            }

            if(!purchaseRetificationReviewTeamList.isEmpty()){
                // insertBatchSomeColumn is the MyBatis-Plus batch extension and writes the whole
                // list in one statement.
                purchaseRetificationReviewTeamMapper.insertBatchSomeColumn(purchaseRetificationReviewTeamList);
            }

        }

        if(CollectionUtil.isNotEmpty(purchaseAttachmentList)){
            for(PurchaseAttachmentDTO entity:purchaseAttachmentList){
                //外键设置
                entity.setId(null);
                entity.setHeadId(purchaseSupplierRectificationReportHead.getId());
                // Attachments are DTOs, so their account and audit fields are copied by hand from
                // the head instead of through SysUtil.setSysParam.
                entity.setElsAccount(purchaseSupplierRectificationReportHead.getElsAccount());
                entity.setCreateBy(purchaseSupplierRectificationReportHead.getCreateBy());
                entity.setCreateTime(purchaseSupplierRectificationReportHead.getCreateTime());
                entity.setUpdateBy(purchaseSupplierRectificationReportHead.getUpdateBy());
                entity.setUpdateTime(purchaseSupplierRectificationReportHead.getUpdateTime());
                // Every reinserted attachment is marked as not deleted.
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            if(!purchaseAttachmentList.isEmpty()){
                // The batch insert runs in the base service over RPC.
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
            }

        }
    }

    /**
     * Deletes a report by head id. Items, team rows and attachments go first, then the head. No
     * status is checked, and the sale-side copy is not touched.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchaseSupplierRectificationReportItemMapper.deleteByMainId(id);
        purchaseRetificationReviewTeamMapper.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        purchaseSupplierRectificationReportHeadMapper.deleteById(id);
    }

    /**
     * Applies the same delete sequence as delMain to each id in turn; an empty list does nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for(Serializable id:idList){
            purchaseSupplierRectificationReportItemMapper.deleteByMainId(id.toString());
            purchaseRetificationReviewTeamMapper.deleteByMainId(id.toString());
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
            // The head is deleted by the raw Serializable id, while the child deletes take its
            // string form.
            purchaseSupplierRectificationReportHeadMapper.deleteById(id);
        }
    }



    /**
     * Saves the report through updateMain, then publishes it to the supplier. Both branches set
     * the publish status to PUBLISH and the rectification status to RECTIFICATIONING. A RETURNED
     * report already has a sale copy, so that copy is updated and its items and attachments
     * replaced; any other status inserts a new sale head and items. A message to toElsAccount is
     * sent afterwards in both cases.
     */
    @Override
    @SrmTransaction
    public void publish(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead, List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItems, List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeams
            ,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //1.先更新数据
        updateMain(purchaseSupplierRectificationReportHead, purchaseSupplierRectificationReportItems,purchaseRetificationReviewTeams,purchaseAttachmentList);

        // updateMain does not change rectificationStatus, so this compares the status the caller
        // sent.
        if(purchaseSupplierRectificationReportHead.getRectificationStatus().equals(SupplierRectificationStatusEnum.RETURNED.getValue())){
            //发布状态改成已发布
            purchaseSupplierRectificationReportHead.setPublishStatus(SupplierRectificationPublishStatusEnum.PUBLISH.getValue());
            //退回的发布，整改状态为整改中
            purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RECTIFICATIONING.getValue());
            // Second head update, writing the new publish and rectification statuses; zero rows
            // changed raises the same stale-data error as updateMain.
            int count = purchaseSupplierRectificationReportHeadMapper.updateById(purchaseSupplierRectificationReportHead);
            if(count == 0){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
            }
            //约定买卖双方的elsAccount相反
            SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = new SaleSupplierRectificationReportHead();
            // copyProperties copies properties with matching names; the lines after it overwrite
            // ids and accounts. Example: for a purchase head with id P, relationId S, elsAccount B
            // and toElsAccount T, the sale head gets id S, relationId P, elsAccount T and
            // toElsAccount B.
            BeanUtils.copyProperties(purchaseSupplierRectificationReportHead,saleSupplierRectificationReportHead);
            //配置相反的分户账号，供卖方单据过滤时识别
            saleSupplierRectificationReportHead.setId(purchaseSupplierRectificationReportHead.getRelationId());
            saleSupplierRectificationReportHead.setRelationId(purchaseSupplierRectificationReportHead.getId());
            saleSupplierRectificationReportHead.setElsAccount(purchaseSupplierRectificationReportHead.getToElsAccount());
            saleSupplierRectificationReportHead.setToElsAccount(purchaseSupplierRectificationReportHead.getElsAccount());
            // The existing sale head is found by id S; the row count is not checked here.
            saleSupplierRectificationReportHeadMapper.updateById(saleSupplierRectificationReportHead);
            // Old sale items are deleted, because updateMain just gave every purchase item a new
            // relationId and the old sale item ids no longer match.
            saleSupplierRectificationReportItemMapper.deleteByMainId(saleSupplierRectificationReportHead.getId());
            // Sale attachments under this sale head are removed before the purchase attachments
            // are sent again below.
            invokeBaseRpcService.deleteSaleAttachmentByMainId(saleSupplierRectificationReportHead.getId());
            if(CollectionUtil.isNotEmpty(purchaseSupplierRectificationReportItems)){

                List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItems = new ArrayList<>();
                for (PurchaseSupplierRectificationReportItem item:purchaseSupplierRectificationReportItems){
                    SaleSupplierRectificationReportItem saleSupplierRectificationReportItem = new SaleSupplierRectificationReportItem();
                    BeanUtils.copyProperties(item, saleSupplierRectificationReportItem);
                    saleSupplierRectificationReportItem.setElsAccount(item.getToElsAccount());
                    saleSupplierRectificationReportItem.setToElsAccount(item.getElsAccount());
                    // Ids cross-link the pair: the sale item id is the purchase item's relationId,
                    // and its relationId is the purchase item's id.
                    saleSupplierRectificationReportItem.setId(item.getRelationId());
                    saleSupplierRectificationReportItem.setRelationId(item.getId());
                    // Sale items hang under the sale head's id, which is the purchase head's
                    // relationId.
                    saleSupplierRectificationReportItem.setHeadId(saleSupplierRectificationReportHead.getId());
                    saleSupplierRectificationReportItems.add(saleSupplierRectificationReportItem);
                }
                // Writes all converted sale items in one batch statement.
                saleSupplierRectificationReportItemMapper.insertBatchSomeColumn(saleSupplierRectificationReportItems);

            }
            //处理附件信息
            if(CollectionUtil.isNotEmpty(purchaseAttachmentList)){
                // Attachments are sent from the purchase head; toSend maps the sale head id to the
                // supplier account that should receive them.
                AttachmentSendDTO sendVO=new AttachmentSendDTO();
                sendVO.setElsAccount(TenantContext.getTenant());
                sendVO.setHeadId(purchaseSupplierRectificationReportHead.getId());
                Map<String, String> toSend = new HashMap<>();
                toSend.put(saleSupplierRectificationReportHead.getId(), saleSupplierRectificationReportHead.getElsAccount());
                sendVO.setToSend(toSend);
                invokeBaseRpcService.sendPurchaseFile(sendVO,true);
            }
            String reportCodeText = "reportCode="+purchaseSupplierRectificationReportHead.getReportCode();
        }else{
            //发布状态改成已发布
            purchaseSupplierRectificationReportHead.setPublishStatus(SupplierRectificationPublishStatusEnum.PUBLISH.getValue());
            //整改状态为整改中
            purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RECTIFICATIONING.getValue());
            // First publish: the head is updated with the new statuses, and a zero row count
            // raises the stale-data error.
            int count = purchaseSupplierRectificationReportHeadMapper.updateById(purchaseSupplierRectificationReportHead);
            if(count == 0){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
            }

            //约定买卖双方的elsAccount相反
            SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = new SaleSupplierRectificationReportHead();
            BeanUtils.copyProperties(purchaseSupplierRectificationReportHead,saleSupplierRectificationReportHead);
            //配置相反的分户账号，供卖方单据过滤时识别
            saleSupplierRectificationReportHead.setId(purchaseSupplierRectificationReportHead.getRelationId());
            saleSupplierRectificationReportHead.setRelationId(purchaseSupplierRectificationReportHead.getId());
            saleSupplierRectificationReportHead.setElsAccount(purchaseSupplierRectificationReportHead.getToElsAccount());
            saleSupplierRectificationReportHead.setToElsAccount(purchaseSupplierRectificationReportHead.getElsAccount());

            // First publish inserts the sale head, using the relationId generated when the report
            // was saved as its id.
            saleSupplierRectificationReportHeadMapper.insert(saleSupplierRectificationReportHead);
            if(CollectionUtil.isNotEmpty(purchaseSupplierRectificationReportItems)){

                List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItems = new ArrayList<>();
                for (PurchaseSupplierRectificationReportItem item:purchaseSupplierRectificationReportItems){
                    SaleSupplierRectificationReportItem saleSupplierRectificationReportItem = new SaleSupplierRectificationReportItem();
                    BeanUtils.copyProperties(item, saleSupplierRectificationReportItem);
                    saleSupplierRectificationReportItem.setElsAccount(item.getToElsAccount());
                    saleSupplierRectificationReportItem.setToElsAccount(item.getElsAccount());
                    saleSupplierRectificationReportItem.setId(item.getRelationId());
                    saleSupplierRectificationReportItem.setRelationId(item.getId());
                    saleSupplierRectificationReportItem.setHeadId(saleSupplierRectificationReportHead.getId());
                    saleSupplierRectificationReportItems.add(saleSupplierRectificationReportItem);
                }
                // Writes the converted sale items in one batch; skipped when there are no purchase
                // items.
                saleSupplierRectificationReportItemMapper.insertBatchSomeColumn(saleSupplierRectificationReportItems);

            }

            //处理附件信息
            if(CollectionUtil.isNotEmpty(purchaseAttachmentList)){
                // Same attachment send as the returned branch; there are no earlier sale
                // attachments to delete on a first publish.
                AttachmentSendDTO sendVO=new AttachmentSendDTO();
                sendVO.setElsAccount(TenantContext.getTenant());
                sendVO.setHeadId(purchaseSupplierRectificationReportHead.getId());
                Map<String, String> toSend = new HashMap<>();
                toSend.put(saleSupplierRectificationReportHead.getId(), saleSupplierRectificationReportHead.getElsAccount());
                sendVO.setToSend(toSend);
                invokeBaseRpcService.sendPurchaseFile(sendVO,true);
            }
            String reportCodeText = "reportCode="+purchaseSupplierRectificationReportHead.getReportCode();
        }
        // Sent once after either branch, from the buyer account to a list holding only the
        // supplier's toElsAccount, with the head id as the business key.
        super.sendMessage(purchaseSupplierRectificationReportHead.getElsAccount(), "supplierRetification",
                "public", purchaseSupplierRectificationReportHead.getId(), "purchaseSupplierRectificationReportBusDataServiceImpl", Lists.newArrayList(purchaseSupplierRectificationReportHead.getToElsAccount()));
    }



    /**
     * Records an ACCEPT review for the logged-in user. The head's team rows are loaded, and the
     * method asserts that the list is not empty and that the user's sub-account is among them. It
     * raises an error if any of the user's rows already has a result, then writes the result and
     * opinion and recomputes the report status.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void acceptRectification(PurchaseRetificationReviewTeam purchaseRetificationReviewTeam) {
        LoginUser loginUser = SysUtil.getLoginUser();
        //先判断当前人员是否存在评审小组中
        List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamMapper.selectByMainId(purchaseRetificationReviewTeam.getHeadId());
        //1.判断当前列表是否存在
        Assert.isNotEmpty(purchaseRetificationReviewTeamList, I18nUtil.translate("i18n_alert_APtFjUUXVWFLVW_9829c940", "当前单据的评审小组数据为空!"));
        // Reviewers are matched on sub-account, the same value saveMain stores as applicantId.
        List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeams = purchaseRetificationReviewTeamList.stream().filter(item -> {
            return loginUser.getSubAccount().equals(item.getSubAccount());
        }).collect(Collectors.toList());
        Assert.isNotEmpty(purchaseRetificationReviewTeams, I18nUtil.translate("i18n_alert_APEHLjWWWWxKrirtFjUULjWPKxORcrtkW_32783c2e", "当前登录人员${0}不是该整改单据的评审人员,暂时不能执行该操作!", new String[]{loginUser.getRealname()}));


        for(PurchaseRetificationReviewTeam retificationReviewTeam:purchaseRetificationReviewTeams){
            if(!StringUtils.isEmpty(retificationReviewTeam.getReviewResult())){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APEHLjWWWWIOkRUUWxOVBtk_c9900dce", "当前登录人员${0}已经做过评审，不能重复操作", new String[]{loginUser.getRealname()}));
            }
        }
        // A fresh object with only id, result and opinion set means updateById writes just those
        // columns, because MyBatis-Plus skips null fields by default.
        PurchaseRetificationReviewTeam retificationReviewTeam = new PurchaseRetificationReviewTeam();
        // If the user appears more than once in the team, only the first matching row is updated.
        retificationReviewTeam.setId(purchaseRetificationReviewTeams.get(0).getId());
        retificationReviewTeam.setReviewResult(SupplierRectificationReviewResultStatusEnum.ACCEPT.getValue());
        retificationReviewTeam.setReviesOption(purchaseRetificationReviewTeam.getReviesOption());
        purchaseRetificationReviewTeamMapper.updateById(retificationReviewTeam);
        // 将采购的整改单和销售的整改单 整改情况同步
        syncRetificationStatus(purchaseRetificationReviewTeam.getHeadId());


    }

    /**
     * Records a REJECT review with exactly the same membership and duplicate checks as
     * acceptRectification. A rejection counts toward completion like an acceptance, because the
     * status sync only checks whether a result is present.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void rejectRectification(PurchaseRetificationReviewTeam purchaseRetificationReviewTeam) {
        LoginUser loginUser = SysUtil.getLoginUser();
        //先判断当前人员是否存在评审小组中
        List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamMapper.selectByMainId(purchaseRetificationReviewTeam.getHeadId());
        //1.判断当前列表是否存在
        Assert.isNotEmpty(purchaseRetificationReviewTeamList, I18nUtil.translate("i18n_alert_APtFjUUXVWFLVW_9829c940", "当前单据的评审小组数据为空!"));
        List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeams = purchaseRetificationReviewTeamList.stream().filter(item -> {
            return loginUser.getSubAccount().equals(item.getSubAccount());
        }).collect(Collectors.toList());
        Assert.isNotEmpty(purchaseRetificationReviewTeams, I18nUtil.translate("i18n_alert_APEHLjWWWWxKrirtFjUULjWPKxORcrtkW_32783c2e", "当前登录人员${0}不是该整改单据的评审人员,暂时不能执行该操作!", new String[]{loginUser.getRealname()}));


        for(PurchaseRetificationReviewTeam retificationReviewTeam:purchaseRetificationReviewTeams){
            if(!StringUtils.isEmpty(retificationReviewTeam.getReviewResult())){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APEHLjWWWWIOkRUUWxOVBtk_c9900dce", "当前登录人员${0}已经做过评审，不能重复操作", new String[]{loginUser.getRealname()}));
            }
        }
        // Only id, result and opinion are set, so the update leaves the other columns of the team
        // row unchanged.
        PurchaseRetificationReviewTeam retificationReviewTeam = new PurchaseRetificationReviewTeam();
        retificationReviewTeam.setId(purchaseRetificationReviewTeams.get(0).getId());
        retificationReviewTeam.setReviewResult(SupplierRectificationReviewResultStatusEnum.REJECT.getValue());
        retificationReviewTeam.setReviesOption(purchaseRetificationReviewTeam.getReviesOption());
        purchaseRetificationReviewTeamMapper.updateById(retificationReviewTeam);
        // 将采购的整改单和销售的整改单 整改情况同步
        syncRetificationStatus(purchaseRetificationReviewTeam.getHeadId());

    }

    /**
     * Closes a rectification. The stored head decides the target status: resultAudit "1" gives
     * EVALUATIONED and starts a result approval, anything else gives RECTIFICATIONED. The purchase
     * head is updated from the caller's object, and the sale head gets the same status and
     * conclusion.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void finishRectification(PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead) {

        String rectificationStatus = null;
        // The saved row is read, so the audit decision uses the stored resultAudit rather than
        // whatever the caller sent.
        PurchaseSupplierRectificationReportHead selectHead = baseMapper.selectById(purchaseSupplierRectificationReportHead.getId());
        if("1".equals(selectHead.getResultAudit())){
            rectificationStatus = SupplierRectificationStatusEnum.EVALUATIONED.getValue();
        }else{
            rectificationStatus = SupplierRectificationStatusEnum.RECTIFICATIONED.getValue();
        }
        //采购方的整改单信息状态更新
        purchaseSupplierRectificationReportHead.setRectificationStatus(rectificationStatus);
        // updateById writes the caller's non-null fields, including the rectification conclusion,
        // along with the new status.
        this.updateById(purchaseSupplierRectificationReportHead);
        //销售方的整改单信息[状态、结论]更新
        UpdateWrapper<SaleSupplierRectificationReportHead> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().set(SaleSupplierRectificationReportHead::getRectificationStatus, rectificationStatus);
        updateWrapper.lambda().set(SaleSupplierRectificationReportHead::getRectificationConclusion, purchaseSupplierRectificationReportHead.getRectificationConclusion());
        // The sale head is matched by relationId, which publish sets to the purchase head id. An
        // unpublished report matches no row, so nothing changes.
        updateWrapper.lambda().eq(SaleSupplierRectificationReportHead::getRelationId, purchaseSupplierRectificationReportHead.getId());
        // The empty entity plus the wrapper means only the two columns set in the wrapper are
        // written.
        saleSupplierRectificationReportHeadMapper.update(new SaleSupplierRectificationReportHead(), updateWrapper);

        if("1".equals(selectHead.getResultAudit())){
            // Reloads the head so the workflow parameters include the status and conclusion just
            // saved.
            selectHead = baseMapper.selectById(purchaseSupplierRectificationReportHead.getId());
            String subject = "供应商整改结果审批,单号："+ selectHead.getReportCode();
            AuditInputParamDTO dto = new AuditInputParamDTO();
            dto.setBusinessId(purchaseSupplierRectificationReportHead.getId());
            dto.setBusinessType("supplierRetificationResult");
            dto.setAuditSubject(subject);
            // The whole reloaded head is serialized to JSON as the workflow parameters, under
            // business type "supplierRetificationResult".
            dto.setParams(JSONObject.toJSONString(selectHead));
            qualityInvokeWorkFlowRpcService.submit(dto);
        }
    }

    /**
     * Clones a report into a new unpublished one. The head gets a new code, fresh statuses, the
     * current user as applicant and creator, a new relationId, and cleared flow codes and
     * conclusion. Only review team rows and items are copied; review results and supplier-filled
     * item fields are cleared. A blank id, or an id with no row, does nothing.
     */
    @Override
    public void copy(String id) {
        if(org.apache.commons.lang3.StringUtils.isNotBlank(id)){
            PurchaseSupplierRectificationReportHead reportHead = purchaseSupplierRectificationReportHeadMapper.selectById(id);
            LoginUser loginUser = SysUtil.getLoginUser();
            if(reportHead != null){
                // 设置为有效数据
                reportHead.setDeleted(Integer.parseInt("0"));
                // 设置供应商整改单编号
                reportHead.setReportCode(invokeBaseRpcService.getNextCode("saleRetification",reportHead));
                // 是否需要整改前审核
                if("0".equals(reportHead.getPreAudit())){
                    reportHead.setPreAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                }else{
                    reportHead.setPreAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                }

                //是否需要整改后审核
                if("0".equals(reportHead.getResultAudit())){
                    reportHead.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                }else{
                    reportHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                }

                //整改状态 新建
                reportHead.setRectificationStatus(SupplierRectificationStatusEnum.NEW.getValue());
                //发布状态未发布
                reportHead.setPublishStatus(SupplierRectificationPublishStatusEnum.UN_PUBLISH.getValue());
                //提出人
                reportHead.setApplicant(loginUser.getRealname());
                reportHead.setApplicantId(loginUser.getSubAccount());
                //所属部门
                List<PurchaseOrganizationInfoDTO> deptOrgList = getDeptById(loginUser.getOrgCode());
                if(CollectionUtil.isNotEmpty(deptOrgList)){
                    String  deptName = getDeptName(deptOrgList);
                    String  deptId = getDeptCode(deptOrgList);
                    if(!StringUtils.isEmpty(deptName)){
                        reportHead.setApplicantDepartment(deptName);
                    }
                    if(!StringUtils.isEmpty(deptId)){
                        reportHead.setApplicantDepartmentId(deptId);
                    }

                }
                // A new relationId lets the copy get its own sale-side head when it is published.
                reportHead.setRelationId(IdWorker.getIdStr());
                reportHead.setRectificationDate(new Date());

                //置空信息
                reportHead.setId(null);
                reportHead.setCreateTime(new Date());
                reportHead.setUpdateTime(new Date());
                reportHead.setCreateBy(loginUser.getSubAccount());
                reportHead.setCreateById(loginUser.getId());
                reportHead.setUpdateBy(loginUser.getSubAccount());
                reportHead.setUpdateById(loginUser.getId());
                // Workflow codes and the conclusion belong to the original report and are not
                // carried over.
                reportHead.setPreFlowCode(null);
                reportHead.setResultFlowCode(null);
                reportHead.setRectificationConclusion(null);
                purchaseSupplierRectificationReportHeadMapper.insert(reportHead);

                //评审小组
                List<PurchaseRetificationReviewTeam> reviewTeamList = purchaseRetificationReviewTeamMapper.selectByMainId(id);

                if(reviewTeamList!=null&&reviewTeamList.size() >0 ){
                    for(PurchaseRetificationReviewTeam reviewTeam:reviewTeamList){
                        //外键设置
                        reviewTeam.setId(null);
                        reviewTeam.setHeadId(reportHead.getId());
                        reviewTeam.setReportCode(reportHead.getReportCode());

                        // Review opinion and result are cleared so the copy starts unreviewed.
                        reviewTeam.setReviesOption(null);
                        reviewTeam.setReviewResult(null);
                        //系统字段塞值
                        SysUtil.setSysParam(reviewTeam,reportHead);
                    }

                    if(!reviewTeamList.isEmpty()){
                        purchaseRetificationReviewTeamMapper.insertBatchSomeColumn(reviewTeamList);
                    }
                }
                //整改项目
                List<PurchaseSupplierRectificationReportItem> reportItemList = purchaseSupplierRectificationReportItemMapper.selectByMainId(id);
                if(reportItemList!=null&&reportItemList.size() > 0){
                    for(PurchaseSupplierRectificationReportItem reportItem:reportItemList){
                        reportItem.setId(null);
                        reportItem.setHeadId(reportHead.getId());
                        // Each copied item gets its own relationId, which publish uses for the
                        // matching sale item id.
                        reportItem.setRelationId(IdWorker.getIdStr());
                        reportItem.setToElsAccount(reportHead.getToElsAccount());
                        reportItem.setReportCode(reportHead.getReportCode());

                        //置空
                        reportItem.setRealCause(null);
                        reportItem.setPlanType(null);
                        reportItem.setPlanDesc(null);
                        reportItem.setSalePrincipal(null);
                        reportItem.setFinishTime(null);
                        //系统字段塞值
                        SysUtil.setSysParam(reportItem,reportHead);
                    }
                    if(!reportItemList.isEmpty()){
                        for(PurchaseSupplierRectificationReportItem item:reportItemList){
                            purchaseSupplierRectificationReportItemMapper.insert(item);
                        }
                    }
                }

            }
        }

    }

    /**
     * Sends a report back into rectification. The status becomes RECTIFICATIONING, every team
     * row's result and opinion are set to null, and the sale head gets the same status if it
     * exists. No current status is checked first.
     */
    @Override
    public void againRectification(PurchaseSupplierRectificationReportHead supplierRectificationReportHead) {
        supplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RECTIFICATIONING.getValue());
        // Writes the caller's non-null fields along with the new status.
        purchaseSupplierRectificationReportHeadMapper.updateById(supplierRectificationReportHead);

        //清空评审结果
        List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeams = purchaseRetificationReviewTeamMapper.selectByMainId(supplierRectificationReportHead.getId());
        if(CollectionUtil.isNotEmpty(purchaseRetificationReviewTeams)){
            // Uses a wrapper update through the team service because set(..., null) writes NULL
            // explicitly, whereas updateById would skip null fields.
            PurchaseRetificationReviewTeamService bean = SpringUtil.getBean(PurchaseRetificationReviewTeamService.class);
            for(int i = 0;i < purchaseRetificationReviewTeams.size();i++){
                PurchaseRetificationReviewTeam purchaseRetificationReviewTeam = purchaseRetificationReviewTeams.get(i);
                LambdaUpdateWrapper<PurchaseRetificationReviewTeam> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.eq(BaseEntity::getId, purchaseRetificationReviewTeam.getId());
                updateWrapper.set(PurchaseRetificationReviewTeam::getReviewResult,null);
                updateWrapper.set(PurchaseRetificationReviewTeam::getReviesOption,null);
                bean.update(updateWrapper);
            }
        }
        //销售方整改单的状态需要同步更新 采购申请重新整改，销售方的整改单状态也要变化
        PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadMapper.selectById(supplierRectificationReportHead.getId());
        // The sale head's id is the purchase head's relationId, as set by publish.
        SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = saleSupplierRectificationReportHeadMapper.selectById(purchaseSupplierRectificationReportHead.getRelationId());
        //销售方整改单可能不存在
        if(saleSupplierRectificationReportHead != null){
            saleSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RECTIFICATIONING.getValue());
            saleSupplierRectificationReportHeadMapper.updateById(saleSupplierRectificationReportHead);
        }
    }

    /**
     * Marks a report and its sale copy, if there is one, as CANCEL. An unknown id does nothing,
     * and no current status is checked.
     */
    @Override
    public void cancel(String id) {
        PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadMapper.selectById(id);
        if (purchaseSupplierRectificationReportHead != null){
            purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.CANCEL.getValue());
            // Full entity update, so only the status differs from the row just loaded.
            purchaseSupplierRectificationReportHeadMapper.updateById(purchaseSupplierRectificationReportHead);
            //销售方整改单的状态需要同步更新
            SaleSupplierRectificationReportHead saleSupplierRectificationReportHead = saleSupplierRectificationReportHeadMapper.selectById(purchaseSupplierRectificationReportHead.getRelationId());
            //未发布的整改单没有销售方整改单
            if (saleSupplierRectificationReportHead != null){
                saleSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.CANCEL.getValue());
                saleSupplierRectificationReportHeadMapper.updateById(saleSupplierRectificationReportHead);
            }
        }
    }

    /**
     * Returns a head as JSON for display. The head is wrapped in a Result so
     * DictAspect.parseDictText can add dictionary text. The result is then cast to JSONObject,
     * relying on parseDictText having converted it. purchaseName is added from the enterprise
     * record of elsAccount, or from the login user's enterprise name when that lookup is empty.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = this.getById(id);
        Result<?> result = Result.ok(purchaseSupplierRectificationReportHead);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        String elsAccount = purchaseSupplierRectificationReportHead.getElsAccount();
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);
        if (ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)) {
            jsonObject.put("purchaseName", elsEnterpriseInfoDTO.getName());
        } else {
            // Fallback when no enterprise matches elsAccount; if there is also no login user,
            // purchaseName is left out.
            LoginUser loginUser = SysUtil.getLoginUser();
            if (ObjectUtil.isNotEmpty(loginUser)) {
                jsonObject.put("purchaseName", loginUser.getEnterpriseName());
            }
        }
        return jsonObject;
    }

    /**
     * Recomputes the review-stage status from the team rows and writes it to both heads. Rows with
     * any non-empty result count as reviewed; all reviewed gives EVALUATIONED, and otherwise
     * EVALUATIONING. Example: three rows with one reviewed gives EVALUATIONING, and three reviewed
     * gives EVALUATIONED. The callers have already asserted that the team list is not empty.
     */
    private void syncRetificationStatus(String headId) {
        PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadMapper.selectById(headId);
        // Objects carrying only id and status make both updateById calls change just the
        // rectification status.
        PurchaseSupplierRectificationReportHead tempSuppplierRectificationRepostHead = new PurchaseSupplierRectificationReportHead();
        SaleSupplierRectificationReportHead tempSaleSupplierRectificationReportHead = new SaleSupplierRectificationReportHead();
        tempSuppplierRectificationRepostHead.setId(purchaseSupplierRectificationReportHead.getId());
        // The sale head is addressed by the purchase head's relationId; when no sale row exists,
        // that update changes nothing.
        tempSaleSupplierRectificationReportHead.setId(purchaseSupplierRectificationReportHead.getRelationId());
        List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList = purchaseRetificationReviewTeamMapper.selectByMainId(headId);
        //已评审的记录
        List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeam4HadCacluationList = purchaseRetificationReviewTeamList.stream().filter(item -> {
            return !StringUtils.isEmpty(item.getReviewResult());
        }).collect(Collectors.toList());
        //如果存在未评审的记录，状态变成部分评审，否则状态变成整改已评审

        if(purchaseRetificationReviewTeamList.size() == purchaseRetificationReviewTeam4HadCacluationList.size()){
            tempSuppplierRectificationRepostHead.setRectificationStatus(SupplierRectificationStatusEnum.EVALUATIONED.getValue());
        }else {
            tempSuppplierRectificationRepostHead.setRectificationStatus(SupplierRectificationStatusEnum.EVALUATIONING.getValue());
        }
        tempSaleSupplierRectificationReportHead.setRectificationStatus(tempSuppplierRectificationRepostHead.getRectificationStatus());
        saleSupplierRectificationReportHeadMapper.updateById(tempSaleSupplierRectificationReportHead);
        purchaseSupplierRectificationReportHeadMapper.updateById(tempSuppplierRectificationRepostHead);
    }


}
