/*
 * Maintains supplier-side TOP goods orders, made of a head with item lines and cost lines, and
 * moves them through supplier confirmation. saveMain and updateMain write the head and then hand
 * the lines to insertData, which links each line to the head id; updateMain and the deletes remove
 * lines by head id. The status actions are confirm and reject for one line, confirmAll and
 * rejectAll for a whole head, and submit. Each first runs check, checkRow or checkSubmit, which
 * require the record to exist and belong to the current tenant. Every status change is written
 * both to the SupplierTopmanOrder tables and to the TopmanOrder tables under the same id, so the
 * two copies must share ids.
 */
package com.selbelor.modules.popularize.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderCost;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderHead;
import com.selbelor.modules.popularize.entity.SupplierTopmanOrderItem;
import com.selbelor.modules.popularize.entity.TopmanOrderHead;
import com.selbelor.modules.popularize.entity.TopmanOrderItem;
import com.selbelor.modules.popularize.enumerate.TopmanOrderStatusEnum;
import com.selbelor.modules.popularize.mapper.SupplierTopmanOrderCostMapper;
import com.selbelor.modules.popularize.mapper.SupplierTopmanOrderHeadMapper;
import com.selbelor.modules.popularize.mapper.SupplierTopmanOrderItemMapper;
import com.selbelor.modules.popularize.mapper.TopmanOrderCostMapper;
import com.selbelor.modules.popularize.mapper.TopmanOrderHeadMapper;
import com.selbelor.modules.popularize.mapper.TopmanOrderItemMapper;
import com.selbelor.modules.popularize.service.SupplierTopmanOrderHeadService;
import com.selbelor.modules.popularize.service.SupplierTopmanOrderItemService;
import com.selbelor.modules.popularize.service.TopmanOrderItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 供应商TOP商品购买单
 */
@Service
public class SupplierTopmanOrderHeadServiceImpl extends BaseServiceImpl<SupplierTopmanOrderHeadMapper, SupplierTopmanOrderHead> implements SupplierTopmanOrderHeadService {
	/**
	 * Mappers for the SupplierTopmanOrder head, item and cost tables. Inserts, deletes and
	 * single-row updates go through them.
	 */
	@Resource
	private SupplierTopmanOrderHeadMapper supplierTopmanOrderHeadMapper;
	@Resource
	private SupplierTopmanOrderItemMapper supplierTopmanOrderItemMapper;
	@Resource
	private SupplierTopmanOrderCostMapper supplierTopmanOrderCostMapper;
    /**
     * Used only by saveMain, to draw the next receipt number under the key topmanOrderReceiptsNum.
     */
    @Resource
	private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Mappers for the TopmanOrder head and item tables. These receive the same status changes as
     * the supplier tables, addressed by the same ids.
     */
    @Resource
    private TopmanOrderHeadMapper topmanOrderHeadMapper;
    @Resource
    private TopmanOrderItemMapper topmanOrderItemMapper;
    @Resource
    private TopmanOrderCostMapper topmanOrderCostMapper;

	/**
	 * Creates a head with its lines in one transaction. The receipt number is set before the
	 * insert so that the inserted head row carries it.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(SupplierTopmanOrderHead supplierTopmanOrderHead, List<SupplierTopmanOrderItem> supplierTopmanOrderItemList, List<SupplierTopmanOrderCost> supplierTopmanOrderCostList) {
        //获取单据号
        supplierTopmanOrderHead.setReceiptsNum(invokeBaseRpcService.getNextCode("topmanOrderReceiptsNum",supplierTopmanOrderHead));
        // insertData reads the head's id as the foreign key of every line, so the head must hold
        // its id by the time insertData runs.
        supplierTopmanOrderHeadMapper.insert(supplierTopmanOrderHead);
        super.setHeadDefaultValue(supplierTopmanOrderHead);
		insertData(supplierTopmanOrderHead, supplierTopmanOrderItemList, supplierTopmanOrderCostList);
	}

	/**
	 * Replaces the lines rather than merging them. All existing item and cost lines of the head
	 * are deleted and the given lists are inserted afresh. A line left out of a list is therefore
	 * gone afterwards, and a null or empty list leaves the head with no lines of that kind.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SupplierTopmanOrderHead supplierTopmanOrderHead, List<SupplierTopmanOrderItem> supplierTopmanOrderItemList, List<SupplierTopmanOrderCost> supplierTopmanOrderCostList) {
		supplierTopmanOrderHeadMapper.updateById(supplierTopmanOrderHead);
		//1.先删除子表数据
		supplierTopmanOrderItemMapper.deleteByMainId(supplierTopmanOrderHead.getId());
		supplierTopmanOrderCostMapper.deleteByMainId(supplierTopmanOrderHead.getId());
		//2.子表数据重新插入
		insertData(supplierTopmanOrderHead, supplierTopmanOrderItemList, supplierTopmanOrderCostList);
	}

	/**
	 * Shared by saveMain and updateMain. Sets each line's headId to the head's id and inserts each
	 * list in one batch. A null or empty list is skipped, so no empty batch insert is issued.
	 */
	private void insertData(SupplierTopmanOrderHead supplierTopmanOrderHead, List<SupplierTopmanOrderItem> supplierTopmanOrderItemList, List<SupplierTopmanOrderCost> supplierTopmanOrderCostList) {
		if (!CollectionUtils.isEmpty(supplierTopmanOrderItemList)) {
			for (SupplierTopmanOrderItem entity : supplierTopmanOrderItemList) {
				//外键设置
				entity.setHeadId(supplierTopmanOrderHead.getId());
				SysUtil.setSysParam(entity, supplierTopmanOrderHead);
				// Every item written here starts as CONTRACT_NEW, whatever status it arrived with,
				// so updateMain also resets the status of all items of the head.
				entity.setItemStatus(TopmanOrderStatusEnum.CONTRACT_NEW.getValue());
			}
			if(!supplierTopmanOrderItemList.isEmpty()){
				supplierTopmanOrderItemMapper.insertBatchSomeColumn(supplierTopmanOrderItemList);
			}
		}
		// Cost lines go through the same head linking and setSysParam call as items, but no status
		// is set on them.
		if (!CollectionUtils.isEmpty(supplierTopmanOrderCostList)) {
			for (SupplierTopmanOrderCost entity : supplierTopmanOrderCostList) {
				//外键设置
				entity.setHeadId(supplierTopmanOrderHead.getId());
				SysUtil.setSysParam(entity, supplierTopmanOrderHead);
			}
			if(!supplierTopmanOrderCostList.isEmpty()){
				supplierTopmanOrderCostMapper.insertBatchSomeColumn(supplierTopmanOrderCostList);
			}
		}
	}

	/**
	 * Deletes the item and cost lines before the head, inside one transaction, so a runtime
	 * exception in any of the three deletes rolls back the others.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		supplierTopmanOrderItemMapper.deleteByMainId(id);
		supplierTopmanOrderCostMapper.deleteByMainId(id);
		supplierTopmanOrderHeadMapper.deleteById(id);
	}

	/**
	 * Runs the same three deletes as delMain once per id; an empty list deletes nothing. The
	 * String ids are walked as Serializable, so toString() gives the string that deleteByMainId
	 * needs, while deleteById takes the id as it is.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for(Serializable id:idList) {
			supplierTopmanOrderItemMapper.deleteByMainId(id.toString());
			supplierTopmanOrderCostMapper.deleteByMainId(id.toString());
			supplierTopmanOrderHeadMapper.deleteById(id);
		}
	}

    /**
     * Confirms one supplier item line after checkRow passes, writing CONFIRMED to both the
     * supplier item and the TopmanOrderItem with the same id. The head status is left alone here
     * and is set by submit, confirmAll or rejectAll.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirm(String id) {
        SupplierTopmanOrderItem supplierTopmanOrderItem = supplierTopmanOrderItemMapper.selectById(id);
        checkRow(supplierTopmanOrderItem);
        supplierTopmanOrderItem.setItemStatus(TopmanOrderStatusEnum.CONFIRMED.getValue());
        // A fresh object that holds only the id and the new status, rather than a row read from
        // the TopmanOrder item table.
        TopmanOrderItem topmanOrderItem = new TopmanOrderItem();
        topmanOrderItem.setId(id);
        topmanOrderItem.setItemStatus(TopmanOrderStatusEnum.CONFIRMED.getValue());
        supplierTopmanOrderItemMapper.updateById(supplierTopmanOrderItem);
        topmanOrderItemMapper.updateById(topmanOrderItem);
    }

    /**
     * Mirrors confirm but marks the line REFUND in both tables; submit later counts REFUND lines
     * to decide the head status.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reject(String id) {
        SupplierTopmanOrderItem supplierTopmanOrderItem = supplierTopmanOrderItemMapper.selectById(id);
        checkRow(supplierTopmanOrderItem);
        supplierTopmanOrderItem.setItemStatus(TopmanOrderStatusEnum.REFUND.getValue());
        TopmanOrderItem topmanOrderItem = new TopmanOrderItem();
        topmanOrderItem.setId(id);
        topmanOrderItem.setItemStatus(TopmanOrderStatusEnum.REFUND.getValue());
        supplierTopmanOrderItemMapper.updateById(supplierTopmanOrderItem);
        topmanOrderItemMapper.updateById(topmanOrderItem);
    }

    /**
     * Settles the head status from its lines. checkSubmit rejects the call if the head has no
     * lines, if any line is still CONTRACT_CONFIRMING, or if any line belongs to another tenant.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(String headId) {
        List<SupplierTopmanOrderItem> items = supplierTopmanOrderItemMapper.selectByMainId(headId);
        checkSubmit(items);
        SupplierTopmanOrderHead supplierTopmanOrderHead = new SupplierTopmanOrderHead();
        TopmanOrderHead topmanOrderHead = new TopmanOrderHead();
        // checkSubmit guarantees at least one line, so refundCount equal to the size means every
        // line was rejected. For example, three lines all REFUND give 3 == 3 and the head becomes
        // REFUND. Two REFUND lines and one CONFIRMED give 2 != 3, and the head becomes CONFIRMED.
        long refundCount = items.stream().filter(h -> TopmanOrderStatusEnum.REFUND.getValue().equals(h.getItemStatus())).count();
        //订单状态 如果订单行号（全部拒绝）所有订单状态为已拒绝，更新主表状态为已拒绝，
        //否则为已确认
        if(refundCount == items.size()){
            supplierTopmanOrderHead.setId(headId);
            supplierTopmanOrderHead.setStatus(TopmanOrderStatusEnum.REFUND.getValue());
            topmanOrderHead.setId(supplierTopmanOrderHead.getId());
            topmanOrderHead.setStatus(TopmanOrderStatusEnum.REFUND.getValue());
        } else {
            supplierTopmanOrderHead.setId(headId);
            supplierTopmanOrderHead.setStatus(TopmanOrderStatusEnum.CONFIRMED.getValue());
            topmanOrderHead.setId(supplierTopmanOrderHead.getId());
            topmanOrderHead.setStatus(TopmanOrderStatusEnum.CONFIRMED.getValue());
        }
        // Both heads are written as fresh objects that carry only the id and the status, under the
        // same id.
        supplierTopmanOrderHeadMapper.updateById(supplierTopmanOrderHead);
        topmanOrderHeadMapper.updateById(topmanOrderHead);
    }

    /**
     * Confirms the whole order at once. check requires the head to exist, to be
     * CONTRACT_CONFIRMING and to belong to the current tenant, and after that every line must also
     * be CONTRACT_CONFIRMING.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmAll(String id) {
        SupplierTopmanOrderHead supplierTopmanOrderHead = this.getById(id);
        check(supplierTopmanOrderHead);
        supplierTopmanOrderHead.setStatus(TopmanOrderStatusEnum.CONFIRMED.getValue());
        TopmanOrderHead topmanOrderHead = new TopmanOrderHead();
        topmanOrderHead.setId(supplierTopmanOrderHead.getId());
        topmanOrderHead.setStatus(TopmanOrderStatusEnum.CONFIRMED.getValue());
        // Status-only copies of each line are collected first and written after the loop. An
        // assertion that fails on any line therefore stops the method before any row is changed.
        List<SupplierTopmanOrderItem> supplierTopmanOrderItems = new ArrayList<>();
        List<TopmanOrderItem> topmanOrderItems = new ArrayList<>();
        List<SupplierTopmanOrderItem> items = supplierTopmanOrderItemMapper.selectByMainId(id);
        for(SupplierTopmanOrderItem item : items){
            // Spring's Assert.isTrue throws IllegalArgumentException, and the message names the id
            // of the offending line.
            Assert.isTrue(TopmanOrderStatusEnum.CONTRACT_CONFIRMING.getValue().equals(item.getItemStatus()),
                    I18nUtil.translate("", "订单行号["+item.getId()+"]当前状态非待供应商确认状态，暂时不能进行整单确认!")
            );
            SupplierTopmanOrderItem supplierTopmanOrderItem = new SupplierTopmanOrderItem();
            TopmanOrderItem topmanOrderItem = new TopmanOrderItem();
            supplierTopmanOrderItem.setId(item.getId());
            supplierTopmanOrderItem.setItemStatus(TopmanOrderStatusEnum.CONFIRMED.getValue());
            topmanOrderItem.setId(item.getId());
            topmanOrderItem.setItemStatus(TopmanOrderStatusEnum.CONFIRMED.getValue());
            supplierTopmanOrderItems.add(supplierTopmanOrderItem);
            topmanOrderItems.add(topmanOrderItem);
        }
        // The batch updates go through the item services fetched from the Spring context. These
        // guards skip them when the head has no lines, and in that case only the two heads are
        // updated.
        if(CollectionUtil.isNotEmpty(supplierTopmanOrderItems)){
            SpringContextUtils.getBean(SupplierTopmanOrderItemService.class).updateBatchById(supplierTopmanOrderItems);
        }
        if(CollectionUtil.isNotEmpty(topmanOrderItems)){
            SpringContextUtils.getBean(TopmanOrderItemService.class).updateBatchById(topmanOrderItems);
        }
        // Heads are written after the lines. The supplier head is the row read by getById with its
        // status changed, while the TopmanOrderHead carries only the id and the status.
        supplierTopmanOrderHeadMapper.updateById(supplierTopmanOrderHead);
        topmanOrderHeadMapper.updateById(topmanOrderHead);
    }

    /**
     * Follows the same flow as confirmAll, but the head and all its lines are set to REFUND.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void rejectAll(String id) {
        SupplierTopmanOrderHead supplierTopmanOrderHead = this.getById(id);
        check(supplierTopmanOrderHead);
        supplierTopmanOrderHead.setStatus(TopmanOrderStatusEnum.REFUND.getValue());
        TopmanOrderHead topmanOrderHead = new TopmanOrderHead();
        topmanOrderHead.setId(supplierTopmanOrderHead.getId());
        topmanOrderHead.setStatus(TopmanOrderStatusEnum.REFUND.getValue());
        List<SupplierTopmanOrderItem> supplierTopmanOrderItems = new ArrayList<>();
        List<TopmanOrderItem> topmanOrderItems = new ArrayList<>();
        List<SupplierTopmanOrderItem> items = supplierTopmanOrderItemMapper.selectByMainId(id);
        for(SupplierTopmanOrderItem item : items){
            Assert.isTrue(TopmanOrderStatusEnum.CONTRACT_CONFIRMING.getValue().equals(item.getItemStatus()),
                    I18nUtil.translate("", "订单行号["+item.getId()+"]当前状态非待供应商确认状态，暂时不能进行整单拒绝!")
            );
            SupplierTopmanOrderItem supplierTopmanOrderItem = new SupplierTopmanOrderItem();
            TopmanOrderItem topmanOrderItem = new TopmanOrderItem();
            supplierTopmanOrderItem.setId(item.getId());
            supplierTopmanOrderItem.setItemStatus(TopmanOrderStatusEnum.REFUND.getValue());
            topmanOrderItem.setId(item.getId());
            topmanOrderItem.setItemStatus(TopmanOrderStatusEnum.REFUND.getValue());
            supplierTopmanOrderItems.add(supplierTopmanOrderItem);
            topmanOrderItems.add(topmanOrderItem);
        }
        if(CollectionUtil.isNotEmpty(supplierTopmanOrderItems)){
            SpringContextUtils.getBean(SupplierTopmanOrderItemService.class).updateBatchById(supplierTopmanOrderItems);
        }
        if(CollectionUtil.isNotEmpty(topmanOrderItems)){
            SpringContextUtils.getBean(TopmanOrderItemService.class).updateBatchById(topmanOrderItems);
        }
        supplierTopmanOrderHeadMapper.updateById(supplierTopmanOrderHead);
        topmanOrderHeadMapper.updateById(topmanOrderHead);
    }

    /**
     * A null or empty item list is treated as an unknown order. After that, no line may still be
     * CONTRACT_CONFIRMING.
     */
    private void checkSubmit(List<SupplierTopmanOrderItem> items){
        if(CollectionUtil.isEmpty(items)){
            throw new ELSBootException("系统中查询不到该订单，请重新查询数据");
        }
        String status = TopmanOrderStatusEnum.CONTRACT_CONFIRMING.getValue();
        long count = items.stream().filter(h -> status.equals(h.getItemStatus())).count();
        Assert.isTrue(0 == count, I18nUtil.translate("", "行明细未全部确认"));
        for (SupplierTopmanOrderItem item : items) {
            // Ownership is checked line by line. The first line whose elsAccount differs from the
            // current tenant aborts the call, with its id in the message.
            if (!TenantContext.getTenant().equals(item.getElsAccount())) {
                throw new ELSBootException("您无权操作订单行ID" + item.getId() + "的数据记录");
            }
        }
    }

    /**
     * Guard for single-line actions. A null item means the id matched no supplier item; otherwise
     * the line must be CONTRACT_CONFIRMING and owned by the current tenant, checked in that order.
     */
    private void checkRow(SupplierTopmanOrderItem orderItem){
        if(orderItem == null){
            throw new ELSBootException("系统中查询不到该订单，请重新查询数据");
        }
        String status = TopmanOrderStatusEnum.CONTRACT_CONFIRMING.getValue();
        Assert.isTrue(status.equals(orderItem.getItemStatus()),
                I18nUtil.translate("", "状态为待供应商确认的单据才可操作"));
        if (!TenantContext.getTenant().equals(orderItem.getElsAccount())) {
            throw new ELSBootException("您无权操作订单行ID" + orderItem.getId() + "的数据记录");
        }
    }

    /**
     * Head-level counterpart of checkRow, used by confirmAll and rejectAll. It reads the head's
     * status instead of an item status.
     */
    private void check(SupplierTopmanOrderHead orderHead){
        if(orderHead == null){
            throw new ELSBootException("系统中查询不到该订单，请重新查询数据");
        }
        String status = TopmanOrderStatusEnum.CONTRACT_CONFIRMING.getValue();
        Assert.isTrue(status.equals(orderHead.getStatus()),
                I18nUtil.translate("", "状态为待供应商确认的单据才可操作"));
        if (!TenantContext.getTenant().equals(orderHead.getElsAccount())) {
            throw new ELSBootException("您无权操作订单头ID" + orderHead.getId() + "的数据记录");
        }
    }
}
