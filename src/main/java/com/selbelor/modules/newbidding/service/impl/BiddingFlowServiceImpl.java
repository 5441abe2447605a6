/*
 * Persists tender-centre requests and hands them to the workflow audit service: adjusting the
 * suppliers of a tender, cancelling a bid, failing a bid, and a confirm-bid step. The supplier
 * adjustment holds a Redis lock per tender id and runs in one transaction. It checks that the
 * caller is a bid principal, rejects suppliers that are already published, and writes a change
 * record and its item. It then marks the tender head as in process and submits the flow with the
 * change id as the business id. The cancel and failure paths write the remark and attachment onto
 * the head before submitting a copied audit DTO.
 */
package com.selbelor.modules.newbidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChange;
import com.selbelor.modules.bidding.entity.PurchaseBiddingChangeItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.enumerate.BiddingAdjustSupplierStatus;
import com.selbelor.modules.bidding.enumerate.BiddingChangeEnum;
import com.selbelor.modules.bidding.enumerate.BiddingChangeFieldEnum;
import com.selbelor.modules.bidding.enumerate.MemberRoleEnum;
import com.selbelor.modules.bidding.enumerate.MemberTypeEnum;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingSpecialistMapper;
import com.selbelor.modules.bidding.service.PurchaseBiddingChangeItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingChangeService;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.entity.TenderSupplier;
import com.selbelor.modules.newbidding.service.BiddingFlowService;
import com.selbelor.modules.newbidding.service.PurchaseTenderHeadService;
import com.selbelor.modules.newbidding.service.TenderSupplierService;
import com.selbelor.modules.newbidding.utils.BiddingUtil;
import com.selbelor.modules.newbidding.vo.AdjustSupplierVO;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc : 招标中心工作流相关接口
 **/
@Service
public class BiddingFlowServiceImpl implements BiddingFlowService {

    @Resource
    private WorkflowAuditRpcService workflowAuditRpcService;
    @Resource
    private PurchaseTenderHeadService purchaseTenderHeadService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private TenderSupplierService tenderSupplierService;

    @Autowired
    private PurchaseBiddingChangeService purchaseBiddingChangeService;

    @Autowired
    private PurchaseBiddingChangeItemService purchaseBiddingChangeItemService;

    @Autowired
    private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;


    @Autowired
    private RedisUtil redisUtil;

    /**
     * How long the submit lock is held, 3*1000 = 3000, passed as the timeout argument of
     * tryLockWithTimeout.
     */
    private final Long LOCK_TIME_OUT = 3*1000L ; //锁存在时间

    /**
     * How long a second submit waits for the same lock before giving up, also 3000.
     */
    private final Long LOCK_WAIT_TIME = 3*1000L ; //等待获取锁时间

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitAdjustSupplierFlow(AdjustSupplierVO adjustSupplierVO) {
        // The key includes the tender id. Concurrent submits for the same tender contend for one
        // lock, while submits for different tenders do not.
        final String redisKey = "BIDDING_ADJUST_SUPPLIER_SUBMIT_" + adjustSupplierVO.getBidId() ;
        // A random id identifies this call's hold on the lock. The same value is handed to
        // releaseDistributedLock in the finally block.
        final String requestId = UUID.randomUUID().toString();
        try{
            // If the lock is not obtained within the wait time, the exception is thrown inside the
            // try. The finally block still calls release with this call's requestId.
            if(!redisUtil.tryLockWithTimeout(redisKey, requestId, LOCK_TIME_OUT, LOCK_WAIT_TIME)){
                throw new ELSBootException(I18nUtil.translate("i18n_field_APtFiKGvsWVRSKKW_fede70f", "当前单据正在处理中，请稍候再试！"));
            }

            //获取招标单表头的信息
            PurchaseTenderHead head = purchaseTenderHeadService.getById(adjustSupplierVO.getBidId());
            // The permission check runs before any write, so an unauthorised caller leaves no
            // change record and no status change.
            checkPermission(head);

            //获取原始投标供应商信息
            List<TenderSupplier> biddingSupplierList = tenderSupplierService.selectPublishByMainId(adjustSupplierVO.getBidId());

            // The duplicate check runs only when published suppliers exist. With none, every
            // requested supplier is accepted.
            if(CollectionUtil.isNotEmpty(biddingSupplierList)){
                // Keys come from BiddingUtil.getTenderSupplier, the same function applied to the
                // requested suppliers below. If two published rows produce the same key,
                // Collectors.toMap throws IllegalStateException.
                Map<String, TenderSupplier> supplierScoreMap = biddingSupplierList.stream()
                        .collect(Collectors.toMap(x -> BiddingUtil.getTenderSupplier(x), x-> x)) ;

                // A single requested supplier whose key matches a published one rejects the whole
                // submission.
                for(TenderSupplier tenderSupplier : adjustSupplierVO.getChangeBiddingSupplierList()){
                    if(supplierScoreMap.keySet().contains(BiddingUtil.getTenderSupplier(tenderSupplier))){
                        throw new ELSBootException("该公司下已存在该供应商") ;
                    }
                }
            }
            //创建变更单， 文档里多个供的变更适配，直接给流程，审核中，准备改变单据状态
            PurchaseBiddingChange purchaseBiddingChange = new PurchaseBiddingChange();
            purchaseBiddingChange.setId(IdWorker.getIdStr());
            purchaseBiddingChange.setChangeTitle(adjustSupplierVO.getChangeTitle());
            purchaseBiddingChange.setChangeType(BiddingChangeEnum.ADJUST_SUPPLIER.getValue());
            // The change object is passed to getNextCode together with the rule code
            // "srmBiddingChangeNumber".
            purchaseBiddingChange.setChangeNumber(invokeBaseRpcService.getNextCode("srmBiddingChangeNumber",purchaseBiddingChange));
            purchaseBiddingChange.setRelationId(head.getId()); //存招标单id
            purchaseBiddingChange.setRemark(adjustSupplierVO.getRemark());
            // The change record starts in the AUDIT_DOING state because it goes straight to the
            // workflow.
            purchaseBiddingChange.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
            // The adjustment description goes into the spare field fbk1 rather than remark, which
            // holds adjustSupplierVO's remark.
            purchaseBiddingChange.setFbk1(adjustSupplierVO.getAdjustSupplierDesc());   //存调整供应商说明，比较长，用变更单备用字段 保存

            //构建变更单日志  和 数据快照

            PurchaseBiddingChangeItem changeItem = new PurchaseBiddingChangeItem();
            changeItem.setHeadId(purchaseBiddingChange.getId());
            changeItem.setFieldCode(BiddingChangeFieldEnum.supplier.getValue());
            changeItem.setFieldType(BiddingChangeFieldEnum.supplier.getDesc());
            // The item stores the requested supplier list as JSON, with the published list from
            // above as the original value. Together they give a before-and-after snapshot of the
            // change.
            changeItem.setFieldValue(JSON.toJSONString(adjustSupplierVO.getChangeBiddingSupplierList()));
            changeItem.setFieldOriginalValue(JSON.toJSONString(biddingSupplierList));

            //修改招标单的状态
            head.setAdjustSupplierStatus(BiddingAdjustSupplierStatus.PROCESS.getValue());

            //插入变更单 变更单日志
            purchaseBiddingChangeService.save(purchaseBiddingChange);
            // The item is saved after the change record because its headId is the change id
            // generated above.
            purchaseBiddingChangeItemService.save(changeItem);

            //更改状态  正在流程中
            purchaseTenderHeadService.updateById(head);

            // 提交流程
            //这里需要把变更单id当成businessId传给流程
            adjustSupplierVO.setBusinessId(purchaseBiddingChange.getId());
            // The change id replaces the business id before submitting, so the workflow refers to
            // the change record. This call comes last, so an exception here rolls back the inserts
            // and the head update under rollbackFor Exception.
            workflowAuditRpcService.submit(adjustSupplierVO);
        }finally {
            // Runs on success and on every exception, including a failed lock attempt.
            redisUtil.releaseDistributedLock(redisKey, requestId);
        }



    }

    /**
     * 检查当前登录人的权限
     * @param head
     */
    private void checkPermission(PurchaseTenderHead head) {
        //获取当前用户
        LoginUser user = SysUtil.getLoginUser();
        // Allowed accounts are the sub-accounts of the tender's members whose type is PROJECT and
        // whose role is BID_PRINCIPAL.
        List<String> specialistList = purchaseBiddingSpecialistMapper
                .selectByMainId(head.getId()).stream()
                .filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()))
                .filter(o -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole()))
                .map(PurchaseBiddingSpecialist::getSubAccount)
                .collect(Collectors.toList());

        // The purchase principal is also allowed. Only the text before the first underscore is
        // kept, so "sub01_name" yields "sub01".
        if(StringUtils.isNotBlank(head.getPurchasePrincipal())){
            specialistList.add(head.getPurchasePrincipal().split("_")[0]) ;
        }

        // The current user's sub-account must match one of the collected values, otherwise the
        // operation is refused.
        if(!specialistList.contains(user.getSubAccount())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_no_bidding_principal_bidding", "只有招标负责人可以操作！"));
        }
    }

    /**
     * 确定中标的流程相关操作
     * @param adjustSupplierVO
     */
    @Override
    public void submitConfirmBidFlow(AdjustSupplierVO adjustSupplierVO){
        PurchaseTenderHead head = new PurchaseTenderHead() ;
        head.setId(adjustSupplierVO.getBusinessId());
        purchaseTenderHeadService.updateById(head);
    }
    @Override
    public void submitCancelBidFlow(AdjustSupplierVO adjustSupplierVO){
        //把取消说明和附件更新进数据库
        PurchaseTenderHead head = new PurchaseTenderHead() ;
        head.setId(adjustSupplierVO.getBusinessId());
        // The cancel remark and attachment are written onto the head identified by businessId
        // before the workflow is submitted.
        head.setCancelBidDesc(adjustSupplierVO.getRemark());
        head.setCancelBidAttachment(adjustSupplierVO.getAttachment());
        purchaseTenderHeadService.updateById(head);

        AuditInputParamDTO auditInputParamDTO = new AuditInputParamDTO();
        // Properties with matching names, including the business id, are copied from the VO into
        // the audit DTO.
        BeanUtils.copyProperties(adjustSupplierVO, auditInputParamDTO);

        workflowAuditRpcService.submit(auditInputParamDTO);
    }

    @Override
    public void submitFailureBidFlow(AdjustSupplierVO adjustSupplierVO){
        PurchaseTenderHead head = new PurchaseTenderHead() ;
        head.setId(adjustSupplierVO.getBusinessId());
        // Mirrors the cancel path, but the remark and attachment go into the failure fields.
        head.setFailureBidDesc(adjustSupplierVO.getRemark());
        head.setFailureBidAttachment(adjustSupplierVO.getAttachment());
        purchaseTenderHeadService.updateById(head);

        AuditInputParamDTO auditInputParamDTO = new AuditInputParamDTO();
        BeanUtils.copyProperties(adjustSupplierVO, auditInputParamDTO);
        workflowAuditRpcService.submit(auditInputParamDTO);
    }
}
