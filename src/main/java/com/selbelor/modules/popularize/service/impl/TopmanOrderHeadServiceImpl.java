/*
 * Keeps an order head with its item lines and cost lines in step with a mirrored supplier-side
 * copy of the same three tables, and moves the order and its lines through their statuses. Saving,
 * updating and submitting recompute the head totals from the lines, write the head first and then
 * rewrite its lines so each line can carry the head's id, status and number. Submission either
 * hands the order to the workflow audit service or, when no audit is needed, confirms it and
 * mirrors it at once; a passed audit later confirms and mirrors it the same way. Finishing,
 * closing and cancelling update the buyer and supplier rows by the same ids and fail with a
 * stale-data error when either head update matches no row. Editing and deleting are allowed only
 * for orders still in the new status and owned by the current tenant.
 */
package com.selbelor.modules.popularize.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderCost;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderHead;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderItem;
import com.selbelor.modules.popularize.entity.TopmanOrderCost;
import com.selbelor.modules.popularize.entity.TopmanOrderHead;
import com.selbelor.modules.popularize.entity.TopmanOrderItem;
import com.selbelor.modules.popularize.entity.TopmanOrderVoucher;
import com.selbelor.modules.popularize.enumerate.TopmanOrderStatusEnum;
import com.selbelor.modules.popularize.mapper.SupplierTopmanOrderCostMapper;
import com.selbelor.modules.popularize.mapper.SupplierTopmanOrderHeadMapper;
import com.selbelor.modules.popularize.mapper.SupplierTopmanOrderItemMapper;
import com.selbelor.modules.popularize.mapper.TopmanOrderCostMapper;
import com.selbelor.modules.popularize.mapper.TopmanOrderHeadMapper;
import com.selbelor.modules.popularize.mapper.TopmanOrderItemMapper;
import com.selbelor.modules.popularize.service.SupplierTopmanOrderItemService;
import com.selbelor.modules.popularize.service.TopmanOrderHeadService;
import com.selbelor.modules.popularize.service.TopmanOrderItemService;
import com.selbelor.modules.popularize.service.TopmanOrderVoucherService;
import com.selbelor.modules.popularize.vo.TopmanOrderHeadVO;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 达人订单头表
 */
@Service
public class TopmanOrderHeadServiceImpl extends BaseServiceImpl<TopmanOrderHeadMapper, TopmanOrderHead> implements TopmanOrderHeadService {

    @Resource
    private TopmanOrderHeadMapper topmanOrderHeadMapper;
    @Resource
    private TopmanOrderItemMapper topmanOrderItemMapper;
    @Resource
    private TopmanOrderCostMapper topmanOrderCostMapper;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private TopmanOrderItemService topmanOrderItemService;
    /**
     * The three supplier-side mappers write the mirrored copy of the order, whose head and lines
     * are later updated by the buyer rows' ids.
     */
    @Resource
    private SupplierTopmanOrderHeadMapper supplierTopmanOrderHeadMapper;
    @Resource
    private SupplierTopmanOrderItemMapper supplierTopmanOrderItemMapper;
    @Resource
    private SupplierTopmanOrderCostMapper supplierTopmanOrderCostMapper;
    @Autowired
    private TopmanOrderVoucherService topmanOrderVoucherService;
    @Resource
    private WorkflowAuditRpcService auditRpcService;
    @Autowired
    private RedisUtil redisUtil;
    /**
     * Passed with the order id to RedisUtil's lock and release calls in submit, so two submits of
     * the same saved order cannot run together.
     */
    private static final String LOCK_KEY = "srm_topman_order_";
    /**
     * 2 * 60 * 1000 = 120000, given to tryGetDistributedLock as the lock's expiry.
     */
    private static final Long LOCK_EXPIRE_TIME = 2 * 60 * 1000L;

    /**
     * Creates a new order: totals are computed before the insert so they are stored with the head,
     * and the receipt number is drawn from the code service. Any publishAudit other than "0", null
     * included, marks the head as awaiting audit, but nothing is sent to the workflow here. The
     * head is inserted before insertData because the lines need its id. The returned view holds
     * the caller's own lists, which insertData has stamped with head id, status and line numbers.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public TopmanOrderHeadVO saveMain(TopmanOrderHead topmanOrderHead, List<TopmanOrderItem> topmanOrderItemList, List<TopmanOrderCost> topmanOrderCostList) {
        computeAmountNew(topmanOrderHead,topmanOrderItemList,topmanOrderCostList);
        topmanOrderHead.setReceiptsNum(invokeBaseRpcService.getNextCode("topmanOrderReceiptsNum", topmanOrderHead));
        topmanOrderHead.setStatus(TopmanOrderStatusEnum.CONTRACT_NEW.getValue());
        if ("0".equals(topmanOrderHead.getPublishAudit())) {
            topmanOrderHead.setPublishAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            topmanOrderHead.setPublishAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        topmanOrderHeadMapper.insert(topmanOrderHead);
        super.setHeadDefaultValue(topmanOrderHead);
        insertData(topmanOrderHead, topmanOrderItemList, topmanOrderCostList);
        TopmanOrderHeadVO headVO = new TopmanOrderHeadVO();
        BeanUtils.copyProperties(topmanOrderHead, headVO);
        headVO.setTopmanOrderItemList(topmanOrderItemList);
        headVO.setTopmanOrderCostList(topmanOrderCostList);
        return headVO;
    }

    /**
     * Replaces a new-status order wholesale: check rejects missing, non-new or foreign orders, the
     * head is overwritten from the view, and all item and cost lines are deleted and reinserted,
     * so line numbers restart at 1 and lines take whatever status the view's head carries.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(TopmanOrderHeadVO topmanOrderHeadPage) {
        check(topmanOrderHeadPage.getId());
        TopmanOrderHead topmanOrderHead = new TopmanOrderHead();
        BeanUtils.copyProperties(topmanOrderHeadPage, topmanOrderHead);
        computeAmountNew(topmanOrderHead,topmanOrderHeadPage.getTopmanOrderItemList(),topmanOrderHeadPage.getTopmanOrderCostList());
        if ("0".equals(topmanOrderHead.getPublishAudit())) {
            topmanOrderHead.setPublishAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            topmanOrderHead.setPublishAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        topmanOrderHeadMapper.updateById(topmanOrderHead);
        topmanOrderItemMapper.deleteByMainId(topmanOrderHead.getId());
        topmanOrderCostMapper.deleteByMainId(topmanOrderHead.getId());
        insertData(topmanOrderHead, topmanOrderHeadPage.getTopmanOrderItemList(), topmanOrderHeadPage.getTopmanOrderCostList());
    }

    /**
     * Sums the line amounts as given, without recomputing them per line; null or empty lists add
     * nothing and lines with a null amount are skipped. Example: items with net 100, 50 and null
     * plus one cost with net 20 give a total net amount of 170; the tax totals are summed the same
     * way.
     */
    private void computeAmountNew(TopmanOrderHead topmanOrderHead, List<TopmanOrderItem> topmanOrderItemList, List<TopmanOrderCost> topmanOrderCostList){
        BigDecimal netTotalAmount = BigDecimal.ZERO;
        BigDecimal taxTotalAmount = BigDecimal.ZERO;
        if (CollectionUtil.isNotEmpty(topmanOrderItemList)) {
            BigDecimal netAmount = topmanOrderItemList.stream().filter(h->h.getNetAmount()!=null).map(TopmanOrderItem::getNetAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal taxAmount = topmanOrderItemList.stream().filter(h->h.getTaxAmount()!=null).map(TopmanOrderItem::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            netTotalAmount = netTotalAmount.add(netAmount);
            taxTotalAmount = taxTotalAmount.add(taxAmount);
        }
        if (CollectionUtil.isNotEmpty(topmanOrderCostList)) {
            BigDecimal netAmount = topmanOrderCostList.stream().filter(h->h.getNetAmount()!=null).map(TopmanOrderCost::getNetAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal taxAmount = topmanOrderCostList.stream().filter(h->h.getTaxAmount()!=null).map(TopmanOrderCost::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            netTotalAmount = netTotalAmount.add(netAmount);
            taxTotalAmount = taxTotalAmount.add(taxAmount);
        }
        topmanOrderHead.setTotalNetAmount(netTotalAmount);
        topmanOrderHead.setTotalTaxAmount(taxTotalAmount);
    }

    private void computeAmount(TopmanOrderHead topmanOrderHead, List<TopmanOrderItem> topmanOrderItemList, List<TopmanOrderCost> topmanOrderCostList) {
        BigDecimal netTotalAmount = BigDecimal.ZERO;
        BigDecimal taxTotalAmount = BigDecimal.ZERO;

        for (TopmanOrderItem orderItem : topmanOrderItemList) {
            BigDecimal netAmount = BigDecimal.ZERO;
            BigDecimal taxAmount = BigDecimal.ZERO;
            BigDecimal taxRate = orderItem.getTaxRate() != null ? new BigDecimal(orderItem.getTaxRate().intValue()).divide(new BigDecimal(100)) : BigDecimal.ZERO;
            BigDecimal priceBase = orderItem.getPriceBase() != null ? new BigDecimal(orderItem.getPriceBase()) : BigDecimal.ZERO;
            if (orderItem.getPrice() == null && orderItem.getNetPrice() != null) {
                BigDecimal netPrice = orderItem.getNetPrice();
                orderItem.setPrice(netPrice.multiply(taxRate.add(new BigDecimal(1))));
            }

            if (orderItem.getNetPrice() == null && orderItem.getPrice() != null) {
                BigDecimal price = orderItem.getPrice();
                orderItem.setNetPrice(price.divide(taxRate.add(new BigDecimal(1)), 4, 4));
            }

            if(orderItem.getNetPrice() != null){
                netAmount = orderItem.getNetPrice().divide(priceBase,4,4).multiply(orderItem.getQuantity());
                taxAmount = orderItem.getNetAmount().multiply(taxRate.add(new BigDecimal(1)));
            }

            orderItem.setNetAmount(netAmount);
            orderItem.setTaxAmount(taxAmount);
            netTotalAmount = netTotalAmount.add(orderItem.getNetAmount()!=null?orderItem.getNetAmount():BigDecimal.ZERO);
            taxTotalAmount = taxTotalAmount.add(orderItem.getTaxAmount()!=null?orderItem.getTaxAmount():BigDecimal.ZERO);
        }

        for (TopmanOrderCost orderCost : topmanOrderCostList) {
            BigDecimal taxRate = orderCost.getTaxRate() != null ? new BigDecimal(orderCost.getTaxRate().intValue()).divide(new BigDecimal(100)) : BigDecimal.ZERO;

            if (orderCost.getTaxAmount() == null && orderCost.getNetAmount() != null) {
                BigDecimal netAmount = orderCost.getNetAmount();
                orderCost.setTaxAmount(netAmount.multiply(taxRate.add(new BigDecimal(1))));
            }

            if (orderCost.getNetAmount() == null && orderCost.getTaxAmount() != null) {
                BigDecimal taxAmount = orderCost.getTaxAmount();
                orderCost.setNetAmount(taxAmount.divide(taxRate.add(new BigDecimal(1)), 4, 4));
            }

            netTotalAmount = netTotalAmount.add(orderCost.getNetAmount()!=null?orderCost.getNetAmount():BigDecimal.ZERO);
            taxTotalAmount = taxTotalAmount.add(orderCost.getTaxAmount()!=null?orderCost.getTaxAmount():BigDecimal.ZERO);
        }

        topmanOrderHead.setTotalNetAmount(netTotalAmount);
        topmanOrderHead.setTotalTaxAmount(taxTotalAmount);
    }

    /**
     * Saves and submits an order in one call. Only an order that already has an id is locked, and
     * a failed lock throws before the try block, so the finally never releases a lock held by
     * another caller.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(TopmanOrderHeadVO headVO) {
        if( headVO.getId() != null &&  !redisUtil.tryGetDistributedLock(LOCK_KEY,headVO.getId(),LOCK_EXPIRE_TIME)){
            throw new ELSBootException("当前订单正在执行中，无需重复操作！");
        }
        try {
            // Decided in the branch below: an order needing audit goes to the workflow, an order
            // not needing audit is confirmed now and mirrored to the supplier side.
            boolean needToSubmitAudit = false;
            boolean isInsertSupplier = false;
            TopmanOrderHead head = new TopmanOrderHead();
            BeanUtils.copyProperties(headVO, head);
            computeAmountNew(head,headVO.getTopmanOrderItemList(),headVO.getTopmanOrderCostList());
            // An existing receipt number is kept, so resubmitting a saved order does not draw a
            // new code.
            if (StrUtil.isBlank(headVO.getReceiptsNum())) {
                head.setReceiptsNum(invokeBaseRpcService.getNextCode("topmanOrderReceiptsNum", head));
            }
            // publishAudit "0" skips the audit: with needCoordination "1" the order waits for the
            // topman to confirm the contract, otherwise it is confirmed directly. Any other
            // publishAudit value leaves the order new and sends it to audit after saving.
            if ("0".equals(head.getPublishAudit())) {
                head.setPublishAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                if("1".equals(head.getNeedCoordination())){
                    head.setStatus(TopmanOrderStatusEnum.CONTRACT_CONFIRMING.getValue());
                }else {
                    head.setStatus(TopmanOrderStatusEnum.CONFIRMED.getValue());
                }
                isInsertSupplier = true;
            } else {
                head.setPublishAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                head.setStatus(TopmanOrderStatusEnum.CONTRACT_NEW.getValue());
                needToSubmitAudit = true;
            }
            // A blank id means a first-time submit and inserts the head; otherwise the stored head
            // must still be new, and the update must hit a row, before the old lines are deleted
            // for reinsertion.
            if (StrUtil.isBlank(head.getId())) {
                topmanOrderHeadMapper.insert(head);
                super.setHeadDefaultValue(head);
            } else {
                TopmanOrderHead dbTopmanOrderHead = topmanOrderHeadMapper.selectById(head.getId());
                Assert.isTrue(dbTopmanOrderHead.getStatus().equals(TopmanOrderStatusEnum.CONTRACT_NEW.getValue()),I18nUtil.translate("", "订单状态发生改变，请刷新订单!"));
                int count = topmanOrderHeadMapper.updateById(head);
                if (count == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
                }
                topmanOrderItemMapper.deleteByMainId(head.getId());
                topmanOrderCostMapper.deleteByMainId(head.getId());
            }
            // Lines are inserted before the audit and mirror steps so both see the head id and the
            // lines with their final status and numbers.
            insertData(head, headVO.getTopmanOrderItemList(), headVO.getTopmanOrderCostList());
            if (needToSubmitAudit) {
                submitAudit(head);
            }
            // The supplier mirror is written only when the order has a topman account, because
            // that account becomes the supplier head's owner.
            if (isInsertSupplier&&StringUtils.isNotBlank(head.getTopManAccount())) {
                insertSupplier(head, headVO.getTopmanOrderItemList(), headVO.getTopmanOrderCostList());
            }
        } catch (Exception e) {
            // Every failure, including the stale-data error and Assert's IllegalArgumentException,
            // leaves submit as an ELSBootException that keeps the original message and cause.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Mirrors the lock condition above, so only a lock this call took is released, also
            // when the body threw.
            if(headVO.getId() != null){
                redisUtil.releaseDistributedLock(LOCK_KEY,headVO.getId());
            }
        }
    }

    /**
     * Called once the audit passes: the head moves to contract-confirming when needCoordination is
     * "1", otherwise to confirmed, every line takes the head's new status, and the order is
     * mirrored to the supplier side. Unlike submit, the mirror is written without checking the
     * topman account.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void auditPass(String id) {
        TopmanOrderHead head = (TopmanOrderHead) super.baseMapper.selectById(id);
        if("1".equals(head.getNeedCoordination())){
            head.setStatus(TopmanOrderStatusEnum.CONTRACT_CONFIRMING.getValue());
        }else {
            head.setStatus(TopmanOrderStatusEnum.CONFIRMED.getValue());
        }
        super.baseMapper.updateById(head);
        List<TopmanOrderItem> items = topmanOrderItemMapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(items)) {
            for (TopmanOrderItem item : items) {
                item.setItemStatus(head.getStatus());
            }
        }
        topmanOrderItemService.updateBatchById(items);
        List<TopmanOrderCost> costs = topmanOrderCostMapper.selectByMainId(id);
        insertSupplier(head, items, costs);
    }

    /**
     * Builds the supplier-side copy: the head is owned by the topman account, and each item and
     * cost swaps elsAccount and toElsAccount so the supplier copy belongs to the party the buyer
     * line points to. The supplier head is inserted first so its id can be set on the copied
     * lines, and copied items take the supplier head's status.
     */
    private void insertSupplier(TopmanOrderHead head, List<TopmanOrderItem> items, List<TopmanOrderCost> costs) {
        SupplierTopmanOrderHead supplierHead = new SupplierTopmanOrderHead();
        BeanUtils.copyProperties(head, supplierHead);
        supplierHead.setElsAccount(head.getTopManAccount());
        supplierTopmanOrderHeadMapper.insert(supplierHead);
        if (CollectionUtil.isNotEmpty(items)) {
            List<SupplierTopmanOrderItem> supplierTopmanOrderItems = new ArrayList<>();
            for (TopmanOrderItem entity : items) {
                SupplierTopmanOrderItem supplierItem = new SupplierTopmanOrderItem();
                BeanUtils.copyProperties(entity, supplierItem);
                supplierItem.setHeadId(supplierHead.getId());
                SysUtil.setSysParam(supplierItem, supplierHead);
                supplierItem.setItemStatus(supplierHead.getStatus());
                supplierItem.setElsAccount(entity.getToElsAccount());
                supplierItem.setToElsAccount(entity.getElsAccount());
                supplierTopmanOrderItems.add(supplierItem);
            }
            if (CollectionUtil.isNotEmpty(supplierTopmanOrderItems)) {
                supplierTopmanOrderItemMapper.insertBatchSomeColumn(supplierTopmanOrderItems);
            }
        }
        if (CollectionUtil.isNotEmpty(costs)) {
            List<SupplierTopmanOrderCost> supplierItems = new ArrayList<>();
            for (TopmanOrderCost entity : costs) {
                SupplierTopmanOrderCost supplierCost = new SupplierTopmanOrderCost();
                BeanUtils.copyProperties(entity, supplierCost);
                supplierCost.setHeadId(supplierHead.getId());
                SysUtil.setSysParam(supplierCost, supplierHead);
                supplierCost.setElsAccount(entity.getToElsAccount());
                supplierCost.setToElsAccount(entity.getElsAccount());
                supplierItems.add(supplierCost);
            }
            if (CollectionUtil.isNotEmpty(supplierItems)) {
                supplierTopmanOrderCostMapper.insertBatchSomeColumn(supplierItems);
            }
        }
    }

    /**
     * Hands the order to the workflow audit with its id as the business key, a subject built from
     * the receipt number and the whole head as JSON parameters. A non-blank publishFlowId is
     * parsed as a long for the root process instance, so a non-numeric value throws
     * NumberFormatException.
     */
    private void submitAudit(TopmanOrderHead topmanOrderHead) {
        AuditInputParamDTO auditInputParamVO = new AuditInputParamDTO();
        auditInputParamVO.setBusinessId(topmanOrderHead.getId());
        if (StringUtils.isNotBlank(topmanOrderHead.getPublishFlowId())) {
            auditInputParamVO.setRootProcessInstanceId(Long.parseLong(topmanOrderHead.getPublishFlowId()));
        }
        auditInputParamVO.setBusinessType("topmanOrder");
        auditInputParamVO.setAuditSubject("达人订单编号:" + topmanOrderHead.getReceiptsNum());
        auditInputParamVO.setParams(JSONObject.toJSONString(topmanOrderHead));
        auditRpcService.submit(auditInputParamVO);
    }

    /**
     * Finishes one item on both sides, rolls the head status up from the other items, and records
     * a voucher for the finished item.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void finish(TopmanOrderItem orderItem) {
        orderItem.setItemStatus(TopmanOrderStatusEnum.FINISH.getValue());

        SupplierTopmanOrderItem supplierTopmanOrderItem = new SupplierTopmanOrderItem();
        supplierTopmanOrderItem.setId(orderItem.getId());
        supplierTopmanOrderItem.setItemStatus(TopmanOrderStatusEnum.FINISH.getValue());

        topmanOrderItemService.updateById(orderItem);
        supplierTopmanOrderItemMapper.updateById(supplierTopmanOrderItem);

        // The finished item is filtered out by id, so the roll-up depends only on its siblings.
        List<TopmanOrderItem> topmanOrderItems = topmanOrderItemService.selectByMainId(orderItem.getHeadId()).stream().filter(h -> !orderItem.getId().equals(h.getId())).collect(Collectors.toList());
        TopmanOrderHead orderHead = new TopmanOrderHead();
        SupplierTopmanOrderHead supplierTopmanOrderHead = new SupplierTopmanOrderHead();
        // No siblings, or no sibling whose status text is contained in the confirmed value,
        // finishes the whole order; otherwise it is partly delivered. Example: siblings in
        // confirmed and closed status give a count of 1, so the head becomes partial delivery.
        if (CollectionUtils.isEmpty(topmanOrderItems)) {
            orderHead.setStatus(TopmanOrderStatusEnum.FINISH.getValue());
            supplierTopmanOrderHead.setStatus(TopmanOrderStatusEnum.FINISH.getValue());
        } else {
            long statuCount = topmanOrderItems.stream().filter(h -> TopmanOrderStatusEnum.CONFIRMED.getValue().contains(h.getItemStatus())).count();
            if (statuCount == 0) {
                orderHead.setStatus(TopmanOrderStatusEnum.FINISH.getValue());
                supplierTopmanOrderHead.setStatus(TopmanOrderStatusEnum.FINISH.getValue());
            } else {
                orderHead.setStatus(TopmanOrderStatusEnum.PARTIAL_DELIVERY.getValue());
                supplierTopmanOrderHead.setStatus(TopmanOrderStatusEnum.PARTIAL_DELIVERY.getValue());
            }
        }
        // Both update objects carry only the head id and the new status, and the supplier head is
        // addressed by the buyer head's id.
        orderHead.setId(orderItem.getHeadId());
        supplierTopmanOrderHead.setId(orderHead.getId());
        int count = super.baseMapper.updateById(orderHead);
        int supplierCount = supplierTopmanOrderHeadMapper.updateById(supplierTopmanOrderHead);
        if (count == 0 || supplierCount == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        //对接凭证
        TopmanOrderHead topmanOrderHead = super.baseMapper.selectById(orderItem.getHeadId());
        // The head is reread after the status update for its receipt number, currency, topman and
        // company, which the item does not hold; the remaining voucher fields come from the item
        // itself.
        TopmanOrderVoucher voucher = new TopmanOrderVoucher();
        BeanUtils.copyProperties(orderItem, voucher);
        voucher.setToElsAccount(orderItem.getToElsAccount());
        voucher.setOrderNumber(topmanOrderHead.getReceiptsNum());
        voucher.setOrderItemNumber(orderItem.getItemNumber());
        voucher.setCurrency(topmanOrderHead.getCurrency());
        voucher.setTopManAccount(topmanOrderHead.getTopManAccount());
        voucher.setTopManId(topmanOrderHead.getTopManId());
        voucher.setTopManName(topmanOrderHead.getTopManName());
        voucher.setCompany(topmanOrderHead.getCompany());
        voucher.setCompanyName(topmanOrderHead.getCompanyName());

        topmanOrderVoucherService.saveTopmanOrderVoucher(voucher);
    }

    /**
     * Closes one item on both sides and rolls the head status up from the other items, without
     * writing a voucher.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void close(TopmanOrderItem orderItem) {
        orderItem.setItemStatus(TopmanOrderStatusEnum.CLOSE.getValue());

        SupplierTopmanOrderItem supplierTopmanOrderItem = new SupplierTopmanOrderItem();
        supplierTopmanOrderItem.setId(orderItem.getId());
        supplierTopmanOrderItem.setItemStatus(TopmanOrderStatusEnum.CLOSE.getValue());

        topmanOrderItemService.updateById(orderItem);
        supplierTopmanOrderItemMapper.updateById(supplierTopmanOrderItem);
        List<TopmanOrderItem> topmanOrderItems = topmanOrderItemService.selectByMainId(orderItem.getHeadId()).stream().filter(h -> !orderItem.getId().equals(h.getId())).collect(Collectors.toList());
        TopmanOrderHead orderHead = new TopmanOrderHead();
        SupplierTopmanOrderHead supplierTopmanOrderHead = new SupplierTopmanOrderHead();
        // No siblings closes the head; siblings of which none is contained in the confirmed value
        // finish it; when some sibling is still confirmed no status is chosen for either head.
        if (CollectionUtils.isEmpty(topmanOrderItems)) {
            orderHead.setStatus(TopmanOrderStatusEnum.CLOSE.getValue());
            supplierTopmanOrderHead.setStatus(TopmanOrderStatusEnum.CLOSE.getValue());
        } else {
            long statuCount = topmanOrderItems.stream().filter(h -> TopmanOrderStatusEnum.CONFIRMED.getValue().contains(h.getItemStatus())).count();
            if (statuCount == 0) {
                orderHead.setStatus(TopmanOrderStatusEnum.FINISH.getValue());
                supplierTopmanOrderHead.setStatus(TopmanOrderStatusEnum.FINISH.getValue());
            }
        }
        orderHead.setId(orderItem.getHeadId());
        supplierTopmanOrderHead.setId(orderHead.getId());
        int count = super.baseMapper.updateById(orderHead);
        int supplierCount = supplierTopmanOrderHeadMapper.updateById(supplierTopmanOrderHead);
        if (count == 0 || supplierCount == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     * Closes the whole order on both sides and every line with it.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void closeAll(TopmanOrderHead orderHead) {
        orderHead.setStatus(TopmanOrderStatusEnum.CLOSE.getValue());
        SupplierTopmanOrderHead supplierTopmanOrderHead = new SupplierTopmanOrderHead();
        supplierTopmanOrderHead.setId(orderHead.getId());
        supplierTopmanOrderHead.setStatus(TopmanOrderStatusEnum.CLOSE.getValue());
        List<SupplierTopmanOrderItem> supplierTopmanOrderItems = new ArrayList<>();
        List<TopmanOrderItem> topmanOrderItems = new ArrayList<>();
        List<TopmanOrderItem> items = topmanOrderItemService.selectByMainId(orderHead.getId());
        // Every line must be confirmed or partly delivered, otherwise Assert throws
        // IllegalArgumentException before any row is written; an order with no lines skips the
        // line updates and only the heads are closed.
        if (!CollectionUtils.isEmpty(items)) {
            for (TopmanOrderItem item : items) {
                List<String> status = Arrays.asList(TopmanOrderStatusEnum.CONFIRMED.getValue(), TopmanOrderStatusEnum.PARTIAL_DELIVERY.getValue());
                Assert.isTrue(status.contains(item.getItemStatus()), I18nUtil.translate("", "订单行号[" + item.getId() + "]当前状态非待供应商确认状态，暂时不能进行整单确认!"));
                // The update objects carry only id and close status, and the supplier lines are
                // addressed by the buyer line ids.
                TopmanOrderItem topmanOrderItem = new TopmanOrderItem();
                SupplierTopmanOrderItem supplierTopmanOrderItem = new SupplierTopmanOrderItem();
                topmanOrderItem.setId(item.getId());
                topmanOrderItem.setItemStatus(TopmanOrderStatusEnum.CLOSE.getValue());
                supplierTopmanOrderItem.setId(item.getId());
                supplierTopmanOrderItem.setItemStatus(TopmanOrderStatusEnum.CLOSE.getValue());
                supplierTopmanOrderItems.add(supplierTopmanOrderItem);
                topmanOrderItems.add(topmanOrderItem);
            }
        }
        if (CollectionUtil.isNotEmpty(topmanOrderItems)) {
            SpringContextUtils.getBean(TopmanOrderItemService.class).updateBatchById(topmanOrderItems);
        }
        if (CollectionUtil.isNotEmpty(supplierTopmanOrderItems)) {
            SpringContextUtils.getBean(SupplierTopmanOrderItemService.class).updateBatchById(supplierTopmanOrderItems);
        }
        // The heads are updated last, after the lines, and a zero count on either side aborts with
        // the stale-data error.
        int count = super.baseMapper.updateById(orderHead);
        int supplierCount = supplierTopmanOrderHeadMapper.updateById(supplierTopmanOrderHead);
        if (count == 0 || supplierCount == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     * Cancels the order on both sides by head id, leaving the line statuses untouched; a zero
     * count on either head update aborts with the stale-data error.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancel(TopmanOrderHead orderHead) {
        orderHead.setStatus(TopmanOrderStatusEnum.CANCEL.getValue());
        SupplierTopmanOrderHead supplierTopmanOrderHead = new SupplierTopmanOrderHead();
        supplierTopmanOrderHead.setId(orderHead.getId());
        supplierTopmanOrderHead.setStatus(TopmanOrderStatusEnum.CANCEL.getValue());
        int count = super.baseMapper.updateById(orderHead);
        int supplierCount = supplierTopmanOrderHeadMapper.updateById(supplierTopmanOrderHead);
        if (count == 0 || supplierCount == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     * Stamps the caller's lists in place before the batch insert: each item gets the head id, the
     * head's status, the topman account as toElsAccount, the receipt number, and a line number
     * counted from 1 in list order, so three items become "1", "2" and "3". Cost lines get the
     * head id and toElsAccount but no number or status.
     */
    private void insertData(TopmanOrderHead topmanOrderHead, List<TopmanOrderItem> topmanOrderItemList, List<TopmanOrderCost> topmanOrderCostList) {
        if (!CollectionUtils.isEmpty(topmanOrderItemList)) {
            int itemNumber = 0;
            for (TopmanOrderItem entity : topmanOrderItemList) {
                entity.setHeadId(topmanOrderHead.getId());
                SysUtil.setSysParam(entity, topmanOrderHead);
                entity.setItemStatus(topmanOrderHead.getStatus());
                entity.setToElsAccount(topmanOrderHead.getTopManAccount());
                entity.setOrderNumber(topmanOrderHead.getReceiptsNum());
                itemNumber += 1;
                entity.setItemNumber(String.valueOf(itemNumber));
            }
            if (!topmanOrderItemList.isEmpty()) {
                topmanOrderItemMapper.insertBatchSomeColumn(topmanOrderItemList);
            }
        }
        if (!CollectionUtils.isEmpty(topmanOrderCostList)) {
            for (TopmanOrderCost entity : topmanOrderCostList) {
                entity.setHeadId(topmanOrderHead.getId());
                SysUtil.setSysParam(entity, topmanOrderHead);
                entity.setToElsAccount(topmanOrderHead.getTopManAccount());
            }
            if (!topmanOrderCostList.isEmpty()) {
                topmanOrderCostMapper.insertBatchSomeColumn(topmanOrderCostList);
            }
        }
    }

    /**
     * Lines are deleted before the head, and only after check has confirmed the order exists, is
     * new and belongs to the tenant.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        check(id);
        topmanOrderItemMapper.deleteByMainId(id);
        topmanOrderCostMapper.deleteByMainId(id);
        topmanOrderHeadMapper.deleteById(id);
    }

    /**
     * Each id is checked just before its own deletes, so one invalid id stops the loop with the
     * ids before it already deleted inside the same transaction.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (String id : idList) {
            check(id);
            topmanOrderItemMapper.deleteByMainId(id.toString());
            topmanOrderCostMapper.deleteByMainId(id.toString());
            topmanOrderHeadMapper.deleteById(id);
        }
    }

    /**
     * A missing row reads as not found; a row whose elsAccount differs from the current tenant is
     * refused.
     */
    @Override
    public void checkRow(TopmanOrderItem orderItem) {
        if (orderItem == null) {
            throw new ELSBootException("系统中查询不到该订单，请重新查询数据");
        }
        if (!TenantContext.getTenant().equals(orderItem.getElsAccount())) {
            throw new ELSBootException("您无权操作订单行ID" + orderItem.getId() + "的数据记录");
        }
    }

    /**
     * Same rule as checkRow applied to a head: null means not found, and the head's elsAccount
     * must equal the current tenant.
     */
    @Override
    public void checkHead(TopmanOrderHead orderHead) {
        if (orderHead == null) {
            throw new ELSBootException("系统中查询不到该订单，请重新查询数据");
        }
        if (!TenantContext.getTenant().equals(orderHead.getElsAccount())) {
            throw new ELSBootException("您无权操作订单行ID" + orderHead.getId() + "的数据记录");
        }
    }

    /**
     * Checks the input before saving: a topman id is required, each item needs a tax-inclusive or
     * net price, a quantity and a price base, and each cost needs one of its two amounts and a
     * cost type. Empty or null line lists pass, and a failure throws Assert's
     * IllegalArgumentException.
     */
    @Override
    public void validated(TopmanOrderHeadVO headVO) {
        Assert.hasText(headVO.getTopManId(), I18nUtil.translate("", "达人不能为空"));
        List<TopmanOrderItem> itemList = headVO.getTopmanOrderItemList();
        if (!CollectionUtils.isEmpty(itemList)) {
            for (TopmanOrderItem item : itemList) {
                Assert.isTrue( item.getPrice() != null ||item.getNetPrice() != null , I18nUtil.translate("", "订单行的含税单价和未税单价不能同时为空"));
                Assert.isTrue(item.getQuantity() != null, I18nUtil.translate("i18n_alert_empty_notQuantity", "订单数量不能为空"));
                Assert.hasText(item.getPriceBase(), I18nUtil.translate("i18n_alert_empty_notBriceBase", "价格基数不能为空"));
            }
        }

        List<TopmanOrderCost> costList = headVO.getTopmanOrderCostList();
        if (!CollectionUtils.isEmpty(costList)) {
            for (TopmanOrderCost cost : costList) {
                Assert.isTrue(cost.getTaxAmount() != null || cost.getNetAmount() != null, I18nUtil.translate("", "订单头费用的含税金额和未税金额不能同时为空"));
                Assert.hasText(cost.getCostType(), I18nUtil.translate("i18n_alert_empty_notCostType", "费用类型不能为空"));
            }
        }
    }

    /**
     * Shared guard for update and delete: the head must exist, still be in the new status and
     * belong to the current tenant, checked in that order.
     */
    private void check(String id) {
        TopmanOrderHead topmanOrderHead = (TopmanOrderHead) super.getById(id);
        if (topmanOrderHead == null) {
            throw new ELSBootException("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
        }
        if (!TopmanOrderStatusEnum.CONTRACT_NEW.getValue().equals(topmanOrderHead.getStatus())) {
            throw new ELSBootException("头部ID" + id + "的操作记录状态无效：只能编辑状态为新建的达人订单");
        }
        if (!TenantContext.getTenant().equals(topmanOrderHead.getElsAccount())) {
            throw new ELSBootException("您无权操作头部ID" + id + "的数据记录");
        }
    }
}
