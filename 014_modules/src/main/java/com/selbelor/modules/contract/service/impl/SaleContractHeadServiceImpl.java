/*
 * Stores and edits a sale-side contract with its line items, text items and attachments, and
 * copies it onto a linked purchase-side contract when the seller confirms, returns or closes it.
 * saveMain and updateMain write the head first so that insertData can stamp its id onto every
 * child, then run checkContractPromise against the promises recorded for that head.
 * publishPurchase reads back the stored sale rows, writes the new status onto the sale head and
 * sends a message to the counterpart. It then inserts or rewrites the purchase copy and its
 * children. createPromiseByItems turns chosen items or milestone rows into promise objects via
 * contractPromiseParam, saves them, and reruns the same stage and total checks.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.BigDecimalUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.SaleContractContentItem;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.entity.SalePromiseItem;
import com.selbelor.modules.contract.enumerate.ContractPromiseSourceTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractPromiseStatusEnum;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.enumerate.ContractTargetTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractTypeEnum;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractItemMapper;
import com.selbelor.modules.contract.mapper.SaleContractContentItemMapper;
import com.selbelor.modules.contract.mapper.SaleContractHeadMapper;
import com.selbelor.modules.contract.mapper.SaleContractItemMapper;
import com.selbelor.modules.contract.service.PurchaseContractContentItemService;
import com.selbelor.modules.contract.service.PurchaseContractItemService;
import com.selbelor.modules.contract.service.SaleContractContentItemService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.contract.service.SaleContractItemService;
import com.selbelor.modules.contract.service.SaleContractPromiseService;
import com.selbelor.modules.contract.vo.SaleContractHeadVO;
import com.selbelor.modules.contract.vo.SaleContractPromiseVO;

import jakarta.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean; the base class supplies getById, baseMapper and the sendMessage call used
 * by publishPurchase.
 */
@Service
public class SaleContractHeadServiceImpl extends BaseServiceImpl<SaleContractHeadMapper, SaleContractHead> implements SaleContractHeadService {
	
	/**
	 * Mappers are used for single-row writes and for reads and deletes by head id, while the
	 * matching services are used only for saveBatch on child lists; the purchase-side beans serve
	 * the mirror copy written by publishPurchase.
	 */
	@Resource
	private SaleContractHeadMapper saleContractHeadMapper;
	@Resource
	private SaleContractItemMapper saleContractItemMapper;
	@Resource
	private SaleContractItemService saleContractItemService;
	@Resource
	private SaleContractContentItemMapper saleContractContentItemMapper;
	@Resource
	private SaleContractContentItemService saleContractContentItemService;
	@Resource
	private PurchaseContractHeadMapper purchaseContractHeadMapper;
	@Resource
	private PurchaseContractItemMapper purchaseContractItemMapper;
	@Resource
	private PurchaseContractItemService purchaseContractItemService;
	@Resource
	private PurchaseContractContentItemMapper purchaseContractContentItemMapper;
	@Resource
	private PurchaseContractContentItemService purchaseContractContentItemService;
	/**
	 * Promise rows are read and saved through this service by both checkContractPromise and
	 * createPromiseByItems.
	 */
	@Autowired
	private SaleContractPromiseService saleContractPromiseService;
	/**
	 * 保存一主两从
	 * @param saleContractHead
	 * @param saleContractItemList
	 * @param saleContractContentItemList
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleContractHead saleContractHead, List<SaleContractItem> saleContractItemList, List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> saleAttachmentList) {
	    // The head is inserted before its children because insertData copies
	    // saleContractHead.getId() onto every item, content item and attachment, so the id must be
	    // on the entity once insert returns.
	    saleContractHeadMapper.insert(saleContractHead);
	    insertData(saleContractHead, saleContractItemList, saleContractContentItemList, saleAttachmentList);
        // When no promise rows exist for the new id, both loops in the check are skipped and
        // nothing throws.
        checkContractPromise(saleContractHead);
    }
	
	/**
	 * 修改一主两从
	 * @param saleContractHead
	 * @param saleContractItemList
	 * @param saleContractContentItemList
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleContractHead saleContractHead, List<SaleContractItem> saleContractItemList, List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> saleAttachmentList) {
		// Only the head is updated in place; items and content items are replaced wholesale by
		// deleting every row for the head id and reinserting the submitted lists, so rows left out
		// of the lists are gone afterwards. Attachments are not deleted here, so those passed in
		// are added as new rows.
		saleContractHeadMapper.updateById(saleContractHead);
		
		//1.先删除子表数据
		saleContractItemMapper.deleteByMainId(saleContractHead.getId());
		saleContractContentItemMapper.deleteByMainId(saleContractHead.getId());
		insertData(saleContractHead, saleContractItemList, saleContractContentItemList, saleAttachmentList);
        // Existing promises are rechecked against the edited head, so lowering the total tax
        // amount below the summed active promise amounts makes this method throw.
        checkContractPromise(saleContractHead);
	}
	
	/**
	 * Both item lists must be non-null because they are iterated directly; an empty list only
	 * skips its saveBatch call. The attachment list may be null or empty, in which case no RPC
	 * call is made.
	 */
	private void insertData(SaleContractHead saleContractHead, List<SaleContractItem> saleContractItemList, List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> saleAttachmentList) {
	    for(SaleContractItem entity:saleContractItemList) {
            //外键设置
            entity.setHeadId(saleContractHead.getId());
            SysUtil.setSysParam(entity, saleContractHead);
        }
        if (!saleContractItemList.isEmpty()) {
            saleContractItemService.saveBatch(saleContractItemList);
        }
        for(SaleContractContentItem entity:saleContractContentItemList) {
        	//外键设置
        	entity.setHeadId(saleContractHead.getId());
            SysUtil.setSysParam(entity, saleContractHead);
        }
        if (!saleContractContentItemList.isEmpty()) {
        	saleContractContentItemService.saveBatch(saleContractContentItemList);
        }
        if (!CollectionUtils.isEmpty(saleAttachmentList)) {
            for (SaleAttachmentDTO attachment : saleAttachmentList) {
                // Clearing the id makes each attachment a new row even if it came from another
                // record; sendStatus starts at "0", and publishPurchase later rewrites the sale
                // copies with "1" once they are mirrored to the purchase side.
                attachment.setId(null);
                attachment.setHeadId(saleContractHead.getId());
                attachment.setUploadElsAccount(saleContractHead.getElsAccount());
                attachment.setBusinessType("contract");
                attachment.setSendStatus("0");
                SysUtil.setSysParam(attachment, saleContractHead);
            }
            // Attachments go through the attachment RPC service, in one batch after all of their
            // fields are set.
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentList);
        }
	}
	
	/**
	 * 删除一主两从
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are deleted before the head, all keyed by the same id.
		saleContractItemMapper.deleteByMainId(id);
		saleContractContentItemMapper.deleteByMainId(id);
		saleContractHeadMapper.deleteById(id);
	}
	
	/**
	 * 确认合同订单
	 */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmedMain(String id, String saleRemark) {
        // Confirmation passes no refund remark, so publishPurchase sets the purchase copy's refund
        // remark to null.
        publishPurchase(id, ContractStatusEnum.CONFIRMED.getValue(), null, saleRemark);
    }

    /**
     * 退回合同订单
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void refundMain(String id, String refundRemark, String saleRemark) {
        // Same path as confirmation, but with REFUND status and the caller's refund remark, which
        // is written to both the sale head and the purchase copy.
        publishPurchase(id, ContractStatusEnum.REFUND.getValue(), refundRemark, saleRemark);
    }

    /**
     * Moves a sale contract to CONFIRMED, REFUND or CLOSED and mirrors it to the purchase side.
     * The steps run in a fixed order: reject cancelled heads, read the stored children and
     * attachments, and write a partial sale head. It then notifies the counterpart and copies the
     * head across, inserting it when relationId is blank and otherwise updating it and clearing
     * its children. Last, it recreates the purchase children and replaces attachments on both
     * sides.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishPurchase(String id, String status, String refundRemark, String saleRemark) {
        // The id must exist, since the status check on the next line reads from the loaded head.
        SaleContractHead saleHead = saleContractHeadMapper.selectById(id);
        if (ContractStatusEnum.CANCEL.getValue().equals(saleHead.getContractStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_contractDisabled", "合同已作废，请刷新页面！"));
        }
        // Children and attachments are read before any write, so the copies made below reflect
        // what was stored when the call began.
        List<SaleContractContentItem> saleContractContentItems = saleContractContentItemMapper.selectByMainId(id);
        List<SaleContractItem> saleContractItems = saleContractItemMapper.selectByMainId(id);
        List<SaleAttachmentDTO> saleAttachments = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
                .selectByMainId(id);
        String urlParam = "id=" + saleHead.getRelationId();
        String opt = null;
        // Only id, status and remarks are set on this object, so under MyBatis-Plus's default
        // handling of null fields, updateById writes just those columns and leaves the rest of the
        // sale head as stored.
        SaleContractHead updateBuyHead = new SaleContractHead();
        if (status.equals(ContractStatusEnum.CONFIRMED.getValue())) {
            updateBuyHead.setContractStatus(ContractStatusEnum.CONFIRMED.getValue());
            updateBuyHead.setId(id);
            opt = "confirm";
            // Blank remarks are left unset so they do not overwrite remarks already stored on the
            // head.
            if (StrUtil.isNotBlank(refundRemark)) {
                updateBuyHead.setRefundRemark(refundRemark);
            }
            if (StrUtil.isNotBlank(saleRemark)) {
                updateBuyHead.setSaleRemark(saleRemark);
            }
        } else if (status.equals(ContractStatusEnum.REFUND.getValue())) {
            updateBuyHead.setContractStatus(ContractStatusEnum.REFUND.getValue());
            updateBuyHead.setId(id);
            opt = "refund";
            if (StrUtil.isNotBlank(refundRemark)) {
                updateBuyHead.setRefundRemark(refundRemark);
            }
            if (StrUtil.isNotBlank(saleRemark)) {
                updateBuyHead.setSaleRemark(saleRemark);
            }
        } else if (status.equals(ContractStatusEnum.CLOSED.getValue())) {
            updateBuyHead.setContractStatus(ContractStatusEnum.CLOSED.getValue());
            updateBuyHead.setId(id);
            opt = "close";
            if (StrUtil.isNotBlank(refundRemark)) {
                updateBuyHead.setRefundRemark(refundRemark);
            }
            if (StrUtil.isNotBlank(saleRemark)) {
                updateBuyHead.setSaleRemark(saleRemark);
            }
        }
        // The message kind depends on the numeric contract type: 1 or 2 sends "contract", and any
        // other number sends "contractSimple". The recipient list holds only the head's
        // toElsAccount, and the type must parse as an integer.
        if (Integer.parseInt(saleHead.getContractType()) == 1 || Integer.parseInt(saleHead.getContractType()) == 2) {
            super.sendMessage(saleHead.getBusAccount(), "contract", opt, saleHead.getId(), "contractBusDataServiceImpl",
                    Arrays.asList(saleHead.getToElsAccount()));
        } else {
            super.sendMessage(saleHead.getBusAccount(), "contractSimple", opt, saleHead.getId(), "contractBusDataServiceImpl",
                    Arrays.asList(saleHead.getToElsAccount()));
        }
        saleContractHeadMapper.updateById(updateBuyHead);
        PurchaseContractHead purchaseHead = new PurchaseContractHead();
        // copyProperties takes every matching property from the sale head as read at the start,
        // including its old status and its own id, so the setters that follow must override the
        // status, the relation id and, per branch, the id and accounts.
        BeanUtils.copyProperties(saleHead, purchaseHead);
        // A blank new sale remark leaves the copied, previously stored sale remark in place.
        if (!StrUtil.isBlank(updateBuyHead.getSaleRemark())) {
            purchaseHead.setSaleRemark(updateBuyHead.getSaleRemark());
        }
        purchaseHead.setContractStatus(updateBuyHead.getContractStatus());
        purchaseHead.setRelationId(id);
        //隐式传参
        purchaseHead.setRefundRemark(refundRemark);
        // A blank relationId means no purchase copy exists yet, so a new row is inserted under the
        // counterpart's account and its generated id becomes headId for the children below.
        // Otherwise the linked row is updated with the two accounts swapped, so busAccount becomes
        // the owner and the sale owner becomes the counterparty. Its old items and content items
        // are deleted before being copied again.
        if (StrUtil.isBlank(saleHead.getRelationId())) {
            //判断是否是创建
            purchaseHead.setId(null);
            purchaseHead.setElsAccount(saleHead.getToElsAccount());
            purchaseContractHeadMapper.insert(purchaseHead);
        } else {
            //判断是否是确认
            purchaseHead.setId(saleHead.getRelationId());
            purchaseHead.setElsAccount(saleHead.getBusAccount());
            purchaseHead.setToElsAccount(saleHead.getElsAccount());
            purchaseContractHeadMapper.updateById(purchaseHead);
            //如果第二次推送，则原先行项目、文本项逻辑删除
            purchaseContractContentItemMapper.deleteByMainId(saleHead.getRelationId());
            purchaseContractItemMapper.deleteByMainId(saleHead.getRelationId());
        }
        List<PurchaseContractContentItem> purchaseContractContentItemList = new ArrayList<>();
        // Each child is copied with its id cleared so it is inserted as a new row, then pointed at
        // the purchase head and its owner account. For example, a sale head with 3 items and 2
        // content items produces 3 PurchaseContractItem rows and 2 PurchaseContractContentItem
        // rows under purchaseHead.getId().
        for (SaleContractContentItem item : saleContractContentItems) {
            PurchaseContractContentItem purchaseContractContentItem = new PurchaseContractContentItem();
            BeanUtils.copyProperties(item, purchaseContractContentItem);
            purchaseContractContentItem.setId(null);
            purchaseContractContentItem.setElsAccount(purchaseHead.getElsAccount());
            purchaseContractContentItem.setHeadId(purchaseHead.getId());
            purchaseContractContentItemList.add(purchaseContractContentItem);
        }
        if (!purchaseContractContentItemList.isEmpty()) {
            purchaseContractContentItemService.saveBatch(purchaseContractContentItemList);
        }

        List<PurchaseContractItem> purchaseContractItemList = new ArrayList<>();
        for (SaleContractItem item : saleContractItems) {
            PurchaseContractItem purchaseContractItem = new PurchaseContractItem();
            BeanUtils.copyProperties(item, purchaseContractItem);
            purchaseContractItem.setId(null);
            purchaseContractItem.setElsAccount(purchaseHead.getElsAccount());
            purchaseContractItem.setHeadId(purchaseHead.getId());
            purchaseContractItemList.add(purchaseContractItem);
        }
        if (!purchaseContractItemList.isEmpty()) {
            purchaseContractItemService.saveBatch(purchaseContractItemList);
        }
        List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
        for (SaleAttachmentDTO item : saleAttachments) {
            PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(item, purchaseAttachment);
            // sendStatus is set after the copy, so the purchase attachment keeps the sale
            // attachment's earlier status while the sale-side object is marked "1".
            item.setSendStatus("1");
            purchaseAttachment.setElsAccount(purchaseHead.getElsAccount());
            purchaseAttachment.setHeadId(purchaseHead.getId());
            purchaseAttachmentList.add(purchaseAttachment);
        }
        // Attachments on both sides are replaced only when the sale side has any; with no sale
        // attachments, existing purchase attachments are left as they are. The sale side is
        // deleted by head id and the same list reinserted so that the new sendStatus is stored.
        if (!purchaseAttachmentList.isEmpty()) {
            //如果第二次推送，则原先附件逻辑删除
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseHead.getId());
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(id);
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachments);
        }
    }
	
	/**
	 * Each id is removed the same way as in delMain, children first, in the order given.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for(Serializable id:idList) {
            saleContractItemMapper.deleteByMainId(id.toString());
        saleContractContentItemMapper.deleteByMainId(id.toString());
        saleContractHeadMapper.deleteById(id);
        }
    }

    /**
     * Builds promises for one sale contract from selected milestone rows, selected items, or both.
     * The sale head id comes from the item list when it has entries, otherwise from the relationId
     * of the purchase head that owns the first milestone row, so all rows are expected to belong
     * to one contract.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public List<SaleContractPromiseVO> createPromiseByItems(SaleContractHeadVO headVO) {
        // 1.1 文本
        List<ContractItemCustom1> contractItemCustom1List = headVO.getContractItemCustom1List();
        // 1.2 行信息
        List<SaleContractItem> saleContractItemList = headVO.getPurchaseContractItemList();
        String id = "";
        if (!CollectionUtils.isEmpty(contractItemCustom1List)) {
            // Milestone rows carry the purchase head id, so the sale head is reached through that
            // head's relationId.
            PurchaseContractHead purchaseContractHead = purchaseContractHeadMapper.selectById(contractItemCustom1List.get(0).getHeadId());
            id = purchaseContractHead.getRelationId();
        }
        if (!CollectionUtils.isEmpty(saleContractItemList)) {
            // When items are present, their head id takes precedence over the one found through
            // the milestones.
            id = saleContractItemList.get(0).getHeadId();
        }
        SaleContractHead byId = this.getById(id);
        TemplateHeadDTO templateHeadDTO = new TemplateHeadDTO();
        templateHeadDTO.setTemplateName(headVO.getTemplateName());
        templateHeadDTO.setTemplateNumber(headVO.getTemplateNumber());
        // templateVersion must be a numeric string, since Integer.valueOf throws
        // NumberFormatException otherwise; contractPromiseParam turns it back into text.
        templateHeadDTO.setTemplateVersion(Integer.valueOf(headVO.getTemplateVersion()));
        templateHeadDTO.setElsAccount(headVO.getTemplateAccount());
        // 2. 处理参数结构
        List<SaleContractPromiseVO> saleContractPromiseVOS = contractPromiseParam(templateHeadDTO, byId, contractItemCustom1List, saleContractItemList);
        // 3.调用创建合同履约方法
        saleContractPromiseVOS.forEach(item -> saleContractPromiseService.saveMain(item, item.getPurchasePromiseItemList()));
        // The check runs after every promise is saved, so the new ones count toward the totals; if
        // they push the ratio past 100 or the amount past the head's total tax amount, the
        // exception leaves this method after the saves.
        checkContractPromise(byId);
        return saleContractPromiseVOS;
    }

    /**
     * Validates the head's promises, ignoring those in CANCEL or REFUND status. Milestone stages
     * must run 1, 2, 3 and so on without gaps, and the running sums of performance ratio and
     * amount must stay within 100 and the head's total tax amount. Failures come from hutool
     * Assert.isTrue, which throws IllegalArgumentException carrying the translated message.
     */
    private void checkContractPromise(SaleContractHead saleContractHead) {
        List<SaleContractPromise> saleContractPromisesList = saleContractPromiseService.selectByMainId(saleContractHead.getId());
        saleContractPromisesList = saleContractPromisesList.stream().filter(pro -> !Arrays.asList(ContractPromiseStatusEnum.CANCEL.getValue(), ContractPromiseStatusEnum.REFUND.getValue()).contains(pro.getPromiseStatus())).collect(Collectors.toList());
        BigDecimal checkRatio = BigDecimal.ZERO;
        BigDecimal checkAmt = BigDecimal.ZERO;
        BigDecimal targetValue = new BigDecimal(100);
        // Stages are parsed as integers and sorted, with blank stages left out. i is the next
        // expected stage, and a value equal to i - 1 repeats the stage just matched. For
        // [1,1,2,3], the first 1 matches i=1 and i becomes 2, the second 1 equals i-1 and is
        // skipped, and 2 and 3 match. In [1,3], 3 is checked against 2 and fails; [2] fails
        // because 2 is checked against 1.
        List<Integer> stateList = saleContractPromisesList.stream().filter(x -> StrUtil.isNotBlank(x.getStage())).map(x -> Integer.valueOf(x.getStage())).sorted().collect(Collectors.toList());
        Integer i = 1;
        for (Integer state : stateList) {
            if (state.equals(i - 1)) {
                continue;
            }
            Assert.isTrue(state.equals(i++), I18nUtil.translate("i18n_field_xOHRvLqIZ_f8f7d704", "不能跨过里程碑履约"));
        }
        // The assert runs after each addition, on the running sums. For example, ratios 40, 30 and
        // 40 give 40, 70 and 110, so the third promise fails because 110 exceeds 100. Each
        // promise's ratio and amount are passed straight to add, which throws on null.
        for (SaleContractPromise purchaseContractPromise : saleContractPromisesList) {
            BigDecimal performanceRatio = purchaseContractPromise.getPerformanceRatio();
            checkRatio = checkRatio.add(performanceRatio);
            checkAmt = checkAmt.add(purchaseContractPromise.getAmount());
            Assert.isTrue((BigDecimalUtils.lessEqual(checkRatio, targetValue) && BigDecimalUtils.lessEqual(checkAmt, saleContractHead.getTotalTaxAmount())),
                    I18nUtil.translate("i18n_field_IZlvfu100SIZHffUneEVHjxfHfxiTbLnRneIZt_e20eff18", "履约比例达到100%或履约金额大于合同行信息的含税金额，不允许生成采购合同履约单"));
        }
    }

    @Override
    public SaleContractHead queryByContractNumber(String contractNumber) {
        // Matches on contract number only; selectOne returns null when nothing matches and fails
        // when more than one row matches.
        LambdaQueryWrapper<SaleContractHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SaleContractHead::getContractNumber, contractNumber);
        return this.baseMapper.selectOne(queryWrapper);
    }

    @Override
    public void confirmedClose(String id, String saleRemark) {
        // Same publishPurchase path as confirmation, with CLOSED status and no refund remark.
        publishPurchase(id, ContractStatusEnum.CLOSED.getValue(), null, saleRemark);
    }

    @Override
    public IPage<SaleContractHead> listByAccept(Page<SaleContractHead> page, QueryWrapper<SaleContractHead> queryWrapper) {
        // Paging and filtering are left entirely to the mapper's listByAccept query with the given
        // wrapper.
        return this.baseMapper.listByAccept(page, queryWrapper);
    }

    /**
     * Returns at most one item-based promise, placed first when items are given, followed by one
     * milestone promise per custom row; the list is empty when both inputs are empty. Template
     * fields are copied onto each promise, with the version turned back into text.
     */
    private List<SaleContractPromiseVO> contractPromiseParam(TemplateHeadDTO templateHeadDTO, SaleContractHead saleContractHead, List<ContractItemCustom1> contractItemCustom1List, List<SaleContractItem> saleContractItemList) {
        List<SaleContractPromiseVO> contractPromiseArrayList = new ArrayList<>();
        // 1. 行数据处理
        if (!CollectionUtils.isEmpty(saleContractItemList)) {
            // 一条合同履约
            SaleContractPromiseVO saleContractPromiseVO = new SaleContractPromiseVO();
            saleContractPromiseVO.setSourceType(ContractPromiseSourceTypeEnum.ITEM.getValue());
            saleContractPromiseVO.setTemplateAccount(templateHeadDTO.getElsAccount());
            saleContractPromiseVO.setTemplateName(templateHeadDTO.getTemplateName());
            saleContractPromiseVO.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            saleContractPromiseVO.setTemplateVersion("" + templateHeadDTO.getTemplateVersion());
            // 合同金额
            saleContractPromiseVO.setContractAmount(saleContractHead.getTotalTaxAmount());
            // 合同编号
            saleContractPromiseVO.setContractNumber(saleContractHead.getContractNumber());
            // 目标标的
            saleContractPromiseVO.setTargetType(saleContractHead.getTargetType());
            // 普通合同 和 框架合同
            if (ContractTypeEnum.NORMAL.getValue().equals(saleContractHead.getContractType())) {
                // Normal contracts always measure the promise in money against the total tax
                // amount.
                saleContractPromiseVO.setContractAmount(saleContractHead.getTotalTaxAmount());
                saleContractPromiseVO.setTargetType(ContractTargetTypeEnum.MONEY.getValue());
            } else if (ContractTypeEnum.FRAME.getValue().equals(saleContractHead.getContractType())) {
                // Frame contracts measure against the head's targetQuantity text, which must be a
                // numeric string, and fall back to money when no target type is set; other
                // contract types keep the values set just above.
                saleContractPromiseVO.setContractAmount(new BigDecimal(saleContractHead.getTargetQuantity()));
                if (StrUtil.isBlank(saleContractHead.getTargetType())) {
                    saleContractPromiseVO.setTargetType(ContractTargetTypeEnum.MONEY.getValue());
                } else {
                    saleContractPromiseVO.setTargetType(saleContractHead.getTargetType());
                }
            }
            // 合同名称
            saleContractPromiseVO.setContractName(saleContractHead.getContractName());
            saleContractPromiseVO.setContractDesc(saleContractHead.getContractDesc());
            // 供应商
            saleContractPromiseVO.setToElsAccount(saleContractHead.getToElsAccount());
            // 采购
            saleContractPromiseVO.setBusAccount(saleContractHead.getBusAccount());
            // 甲方
            saleContractPromiseVO.setCreateAccount(TenantContext.getTenant());

            // The promise points at the sale head, while its items have their own headId cleared
            // below.
            saleContractPromiseVO.setHeadId(saleContractHead.getId());
            // 合同履约行项目
            List<SalePromiseItem> salePromiseItemList = new ArrayList<>();
            // 处理履约行数据
            for (SaleContractItem saleContractItem : saleContractItemList) {
                // Each promise item starts as a copy of the contract item and keeps the source
                // item id in sourceItemId. Its id, head id and audit fields are cleared so they
                // are not carried over from the contract row.
                SalePromiseItem salePromiseItem = new SalePromiseItem();
                BeanUtils.copyProperties(saleContractItem, salePromiseItem);
                salePromiseItem.setSourceItemId(saleContractItem.getId());
                salePromiseItem.setHeadId(null);
                salePromiseItem.setId(null);
                salePromiseItem.setCreateBy(null);
                salePromiseItem.setCreateById(null);
                salePromiseItem.setCreateTime(null);
                salePromiseItem.setUpdateBy(null);
                salePromiseItem.setUpdateById(null);
                salePromiseItem.setUpdateTime(null);
                salePromiseItem.setToElsAccount(saleContractHead.getToElsAccount());
                salePromiseItem.setContractNumber(saleContractHead.getContractNumber());
                salePromiseItem.setContractName(saleContractHead.getContractName());
                salePromiseItem.setContractDesc(saleContractHead.getContractDesc());
                // This amount is provisional; the target-type branch below always replaces it.
                salePromiseItem.setAmount(saleContractItem.getTaxAmount());
                // 币别
                salePromiseItem.setCurreny(saleContractItem.getCurrency());
                // 数量标的取目标数量，否则取含税金额
                if ("quantity".equals(saleContractHead.getTargetType())) {
                    // With a "quantity" target, the amount is the item's target quantity. The
                    // comparison uses the head's target type, not the one chosen for the promise
                    // above.
                    salePromiseItem.setAmount(saleContractItem.getTargetQuantity());
                } else {
                    salePromiseItem.setAmount(saleContractItem.getTaxAmount());
                }
                salePromiseItemList.add(salePromiseItem);
            }
            saleContractPromiseVO.setPurchasePromiseItemList(salePromiseItemList);
            // 数量目标标的
            if (!CollectionUtils.isEmpty(salePromiseItemList)) {
                BigDecimal targetQuantityArry = BigDecimal.ZERO;
                // 计算履约金额
                targetQuantityArry = salePromiseItemList.parallelStream().filter(p -> Objects.nonNull(p.getAmount())).map(SalePromiseItem::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                saleContractPromiseVO.setAmount(targetQuantityArry);
            }
            contractPromiseArrayList.add(saleContractPromiseVO);
        }

        // 2. 文本数据处理
        if (!CollectionUtils.isEmpty(contractItemCustom1List)) {
            // Each milestone row becomes its own promise carrying the row's stage, amount, ratio
            // and matters, with sourceItemId pointing at the row; these stages are what
            // checkContractPromise later requires to be consecutive.
            for (ContractItemCustom1 contractItemCustom1 : contractItemCustom1List) {
                SaleContractPromiseVO saleContractPromiseVO = new SaleContractPromiseVO();
                // 模板
                saleContractPromiseVO.setTemplateAccount(templateHeadDTO.getElsAccount());
                saleContractPromiseVO.setTemplateName(templateHeadDTO.getTemplateName());
                saleContractPromiseVO.setTemplateNumber(templateHeadDTO.getTemplateNumber());
                saleContractPromiseVO.setTemplateVersion("" + templateHeadDTO.getTemplateVersion());
                // 里程碑履约条款
                saleContractPromiseVO.setSourceType(ContractPromiseSourceTypeEnum.MILESTONE.getValue());
                // 目标标的
                saleContractPromiseVO.setTargetType(saleContractHead.getTargetType());
                // 合同编号
                saleContractPromiseVO.setContractNumber(saleContractHead.getContractNumber());
                // 合同名称
                saleContractPromiseVO.setContractName(saleContractHead.getContractName());
                saleContractPromiseVO.setContractDesc(saleContractHead.getContractDesc());
                saleContractPromiseVO.setStage(contractItemCustom1.getStage());
                // 里程碑id
                saleContractPromiseVO.setSourceItemId(contractItemCustom1.getId());
                // 合同头ID
                saleContractPromiseVO.setHeadId(saleContractHead.getId());
                // 采购方
                saleContractPromiseVO.setBusAccount(saleContractHead.getBusAccount());
                // 甲方
                saleContractPromiseVO.setCreateAccount(TenantContext.getTenant());
                // 供应商
                saleContractPromiseVO.setToElsAccount(saleContractHead.getToElsAccount());

                // 里程碑金额
                saleContractPromiseVO.setAmount(contractItemCustom1.getAmount());
                // 目标标的
                saleContractPromiseVO.setTargetType(saleContractHead.getTargetType());
                // 目标值
                if (StrUtil.isNotBlank(saleContractHead.getTargetQuantity())) {
                    // The contract amount prefers the head's target quantity text, then its total
                    // tax amount, then zero; for example, a blank target quantity and a total of
                    // 5000 give 5000.
                    saleContractPromiseVO.setContractAmount(new BigDecimal(saleContractHead.getTargetQuantity()));
                } else if (saleContractHead.getTotalTaxAmount() != null) {
                    saleContractPromiseVO.setContractAmount(saleContractHead.getTotalTaxAmount());
                } else {
                    saleContractPromiseVO.setContractAmount(BigDecimal.ZERO);
                }
                // 履约比例
                saleContractPromiseVO.setPerformanceRatio(contractItemCustom1.getPerformanceRatio());
                // 履约事项
                saleContractPromiseVO.setPerformanceMatters(contractItemCustom1.getPerformanceMatters());

                contractPromiseArrayList.add(saleContractPromiseVO);
            }
        }
        return contractPromiseArrayList;
    }
}
