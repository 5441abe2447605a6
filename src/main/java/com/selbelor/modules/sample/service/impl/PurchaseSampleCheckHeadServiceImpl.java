/*
 * Manages purchase-side sample check documents: a head row, its check item rows and attachments
 * stored through the base RPC service. saveMain and updateMain write the head and then hand items
 * and attachments to insertData. With type 2, updateMain opens a tracking row for the check, and
 * resultRecord with type 2 later finds that row by the check head id and closes it. resultRecord
 * also adds the sampled quantity to the sample request line when no result audit is set. When
 * result sync is on and the head is in TEST_END, resultRecord reloads the stored items and
 * attachments and copies them into sale-side rows through syncSimpleCheckToSale.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.modules.sample.vo.PurchaseSampleCheckHeadRecordVO;
import com.selbelor.modules.sample.vo.PurchaseSampleCheckHeadVO;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckHead;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckItem;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.entity.SaleSampleCheckHead;
import com.selbelor.modules.sample.entity.SaleSampleCheckItem;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckHeadEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckProjectSyncEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleItemCheckStatusEnum;
import com.selbelor.modules.sample.enumerate.SampleUseLinkEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleCheckHeadMapper;
import com.selbelor.modules.sample.mapper.PurchaseSampleCheckItemMapper;
import com.selbelor.modules.sample.mapper.PurchaseSampleTrackingItemMapper;
import com.selbelor.modules.sample.mapper.SaleSampleCheckHeadMapper;
import com.selbelor.modules.sample.service.PurchaseSampleCheckHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleCheckItemService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.SaleSampleCheckItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Spring service for purchase sample check heads; head rows go through
 * purchaseSampleCheckHeadMapper and also through the inherited baseMapper in getSaleSampleCheckOne
 * and queryById.
 */
@Service
public class PurchaseSampleCheckHeadServiceImpl extends BaseServiceImpl<PurchaseSampleCheckHeadMapper, PurchaseSampleCheckHead> implements PurchaseSampleCheckHeadService {

	@Resource
	private PurchaseSampleCheckHeadMapper purchaseSampleCheckHeadMapper;
	@Resource
	private PurchaseSampleCheckItemMapper purchaseSampleCheckItemMapper;
	@Resource
	private PurchaseSampleCheckItemService purchaseSampleCheckItemService;
	@Resource
	private PurchaseSampleTrackingItemMapper purchaseSampleTrackingItemMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Resource
    private PurchaseSampleItemService purchaseSampleItemService;
	@Resource
    private SaleSampleCheckHeadMapper saleSampleCheckHeadMapper;
    @Resource
    private SaleSampleCheckItemService sampleCheckItemService;
    /**
     * Same type as invokeBaseRpcService; used only to insert sale-side attachments in
     * syncSimpleCheckToSale.
     */
    @Resource
    private InvokeBaseRpcService baseRpcService;
	
	/**
	 * Saves a new check: the number comes from the "srmSampleCheckNumber" code rule, the status
	 * starts at NEW, and audit status follows resultAudit. The head is inserted before insertData
	 * because each item takes the head id and check number from it.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseSampleCheckHead purchaseSampleCheckHead, List<PurchaseSampleCheckItem> purchaseSampleCheckItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
	    purchaseSampleCheckHead.setCheckNumber(invokeBaseRpcService.getNextCode("srmSampleCheckNumber",purchaseSampleCheckHead));
		purchaseSampleCheckHead.setCheckStatus(PurchaseSampleCheckHeadEnum.NEW.getValue());
        // Only the string "1" requests a result audit; "0", null or any other value gives
        // NO_AUDIT_REQUIRED.
        if ("1".equals(purchaseSampleCheckHead.getResultAudit())) {
            purchaseSampleCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchaseSampleCheckHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
		purchaseSampleCheckHeadMapper.insert(purchaseSampleCheckHead);
		insertData(purchaseSampleCheckHead, purchaseSampleCheckItemList, purchaseAttachmentList);
	}
	
	/**
	 * Rewrites an existing check; type 2 marks the start of testing. Audit status is recomputed
	 * from resultAudit on every update.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseSampleCheckHead purchaseSampleCheckHead, List<PurchaseSampleCheckItem> purchaseSampleCheckItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, Integer type) {
		Date now = new Date();
		if (type!=null && 2==type) {
			// Set before updateById so the start date is stored; resultRecord later uses it to
			// work out the check period.
			purchaseSampleCheckHead.setCheckStartDate(now);
		}
        if ("1".equals(purchaseSampleCheckHead.getResultAudit())) {
            purchaseSampleCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchaseSampleCheckHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        purchaseSampleCheckHeadMapper.updateById(purchaseSampleCheckHead);
		//先删后插
		purchaseSampleCheckItemMapper.deleteByMainId(purchaseSampleCheckHead.getId());
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseSampleCheckHead.getId());
		insertData(purchaseSampleCheckHead,purchaseSampleCheckItemList,purchaseAttachmentList);
		if (type!=null && 2==type) {			
			//startTest 开始检测  插入期间表
			PurchaseSampleTrackingItem trackingItem = new PurchaseSampleTrackingItem();
			trackingItem.setHeadId(purchaseSampleCheckHead.getSampleHeadId());
			trackingItem.setSampleNumber(purchaseSampleCheckHead.getCheckNumber());
			trackingItem.setSampleId(purchaseSampleCheckHead.getId());
			trackingItem.setPurchasePrincipal(purchaseSampleCheckHead.getPrincipal());
			trackingItem.setActualBeginTime(now);
			trackingItem.setStatus(PurchaseSampleCheckHeadEnum.TEST_ING.getValue());
			trackingItem.setCheckResult(purchaseSampleCheckHead.getCheckResult());
			trackingItem.setQualified(purchaseSampleCheckHead.getQualified());
			trackingItem.setSampleUseLink(SampleUseLinkEnum.CHEAK.getValue());
			purchaseSampleTrackingItemMapper.insert(trackingItem);
		}
	}
	
	/**
	 * Records test results; type 2 marks the end of testing. All writes run in one transaction
	 * that rolls back on RuntimeException.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void resultRecord(PurchaseSampleCheckHead purchaseSampleCheckHead, List<PurchaseSampleCheckItem> purchaseSampleCheckItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, Integer type) {
		Date now = new Date();
		PurchaseSampleItem sampleItem = purchaseSampleItemService.getById(purchaseSampleCheckHead.getSampleItemId());
		// Remaining quantity on the request line is stock minus already checked. Example: stock 10
		// and checked 7 leave 3, so a sample quantity of 4 fails the assertion, and the message
		// shows 3. The shown limit uses intValue, which drops any fraction.
		BigDecimal differenceValue = sampleItem.getRepertoryQuantity().subtract(sampleItem.getCheckedQuantity());
		Assert.isTrue(differenceValue.compareTo(purchaseSampleCheckHead.getSampleQuantity())>=0, I18nUtil.translate("i18n_alert_VNUVcjIIWRIBRVNUVcjTVWRWAPnVWRefqGLWWWW_4eadcf3b", "样品申请行的已检数量已超过样品申请行的需求数量，当前采样数量最大可设为${0}",new String[]{Integer.valueOf(differenceValue.intValue()).toString()}));
		// The end date is stamped only when no result audit is set ("0"); with audit "1" it stays
		// unset here.
		if (type!=null && 2==type && "0".equals(purchaseSampleCheckHead.getResultAudit())) {
			purchaseSampleCheckHead.setCheckEndDate(now);
		}
		if (Objects.nonNull(purchaseSampleCheckHead.getQualifiedQuantity()) && Objects.nonNull(purchaseSampleCheckHead.getSampleQuantity())) {
			//合格率=合格数量/采样数量
			BigDecimal qualifiedRate = purchaseSampleCheckHead.getQualifiedQuantity().divide(purchaseSampleCheckHead.getSampleQuantity(), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
			purchaseSampleCheckHead.setQualifiedRate(qualifiedRate);
		} else {
			purchaseSampleCheckHead.setQualifiedRate(BigDecimal.ZERO);
		}
		// Items are updated in place by id, not deleted and reinserted, so their ids and relation
		// ids remain.
		for (PurchaseSampleCheckItem entity : purchaseSampleCheckItemList) {
		    purchaseSampleCheckItemMapper.updateById(entity);
		}
		// An empty list leaves the stored attachments untouched; a non-empty list replaces them
		// all.
		if (!purchaseAttachmentList.isEmpty()) {
            //先删后插
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseSampleCheckHead.getId());
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
		}
		if (type!=null && 2==type) {		
			//endTest  时，修改状态、计算检测周期
			PurchaseSampleTrackingItem trackingItem = new PurchaseSampleTrackingItem();
			trackingItem.setSampleId(purchaseSampleCheckHead.getId());
			trackingItem.setStatus(PurchaseSampleCheckHeadEnum.TEST_END.getValue());
			trackingItem.setCheckResult(purchaseSampleCheckHead.getCheckResult());
			trackingItem.setQualified(purchaseSampleCheckHead.getQualified());
			if ("0".equals(purchaseSampleCheckHead.getResultAudit())) {
				trackingItem.setActualEndTime(now);
				if (purchaseSampleCheckHead.getCheckStartDate()!=null) {
					// Whole days between start and now, using integer division: 36 hours gives 1
					// and 23 hours gives 0. The value is stored as a string.
					trackingItem.setEstimatedTimePeriod((now.getTime()-purchaseSampleCheckHead.getCheckStartDate().getTime())/(1000*60*60*24)+"");
				}
				//样品申请行已检数量为原已检数量+当前采样数量
				BigDecimal newCheckedQuantity = sampleItem.getCheckedQuantity().add(purchaseSampleCheckHead.getSampleQuantity());
				UpdateWrapper<PurchaseSampleItem> sampleItemQueryWrapper = new UpdateWrapper<>();
				sampleItemQueryWrapper.lambda().eq(PurchaseSampleItem::getId, purchaseSampleCheckHead.getSampleItemId());
				sampleItemQueryWrapper.lambda().set(PurchaseSampleItem::getCheckedQuantity, newCheckedQuantity);
                sampleItemQueryWrapper.lambda().set(PurchaseSampleItem::getAvailableQuantity,
                        sampleItem.getRepertoryQuantity().subtract(newCheckedQuantity));
				purchaseSampleItemService.update(sampleItemQueryWrapper);
			}
			purchaseSampleTrackingItemMapper.updateBySampleId(trackingItem);
		}
		// checkStatus is not set in this method, so the caller's head must already be TEST_END for
		// the sync to run. Items and attachments are reloaded so the sync sees the rows just
		// written.
		if ("1".equals(purchaseSampleCheckHead.getResultSync()) && PurchaseSampleCheckHeadEnum.TEST_END.getValue().equals(purchaseSampleCheckHead.getCheckStatus())) {
            List<PurchaseSampleCheckItem> purchaseSampleCheckItems= purchaseSampleCheckItemMapper.selectByMainId(purchaseSampleCheckHead.getId());
            List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseSampleCheckHead.getId());
            syncSimpleCheckToSale(purchaseSampleCheckHead,purchaseSampleCheckItems,attachmentList);
        }
		// The head is written last so that the qualified rate, end date and the relationId set
		// during the sync are stored together.
		purchaseSampleCheckHeadMapper.updateById(purchaseSampleCheckHead);
	}
	
	/**
	 * Shared by saveMain and updateMain; the head must already have its id and check number.
	 */
	private void insertData(PurchaseSampleCheckHead purchaseSampleCheckHead, List<PurchaseSampleCheckItem> purchaseSampleCheckItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		//保存检测要项
		if(purchaseSampleCheckItemList!=null && !purchaseSampleCheckItemList.isEmpty()){
			for(PurchaseSampleCheckItem entity:purchaseSampleCheckItemList){
				entity.setHeadId(purchaseSampleCheckHead.getId());
				entity.setCheckNumber(purchaseSampleCheckHead.getCheckNumber());
				// Clearing the id makes saveBatch create fresh rows, even when the caller sends
				// existing ids on update.
				entity.setId(null);
				SysUtil.setSysParam(entity, purchaseSampleCheckHead);
				//默认合格数量
				if (entity.getCheckQuantity().compareTo(BigDecimal.ZERO)>0 && BigDecimal.ZERO.equals(entity.getQualifiedQuantity()) && BigDecimal.ZERO.equals(entity.getDefectiveQuantity())) {
					entity.setQualifiedQuantity(entity.getCheckQuantity());
				}
			}
			purchaseSampleCheckItemService.saveBatch(purchaseSampleCheckItemList);
		}
		// 保存见证文件
		if(purchaseAttachmentList!=null && !purchaseAttachmentList.isEmpty()){
			// Attachments are inserted as given; their head link is not set here.
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
		}
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		PurchaseSampleCheckHead head = this.getById(id);	
		if(AuditStatusEnum.AUDIT_DOING.getValue().equals(head.getAuditStatus()) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getAuditStatus())) {
			throw new ELSBootException( I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c", "审批中或审批通过的单据不可删除"));
		}
		purchaseSampleCheckItemMapper.deleteByMainId(id);
		purchaseSampleCheckHeadMapper.deleteById(id);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for(Serializable id:idList) {
			purchaseSampleCheckItemMapper.deleteByMainId(id.toString());
			purchaseSampleCheckHeadMapper.deleteById(id);
		}
	}
	/**
	 * 获取要发送给销货方的检测单
	 */
	@Override
	public IPage<PurchaseSampleCheckHead> getSalePage(Page<PurchaseSampleCheckHead> page,
			PurchaseSampleCheckHead purchaseSampleCheckHead) {
		// Keyword matches either the sample number or the check number. The other conditions limit
		// rows to the logged-in account as recipient, to synced results and to finished checks,
		// newest first.
		QueryWrapper<PurchaseSampleCheckHead> wrapper = new QueryWrapper<>();
		if(purchaseSampleCheckHead!=null && StrUtil.isNotBlank(purchaseSampleCheckHead.getKeyWord())) {
			wrapper.like("sample_number", purchaseSampleCheckHead.getKeyWord()).or().like("check_number", purchaseSampleCheckHead.getKeyWord());
		}
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		wrapper.eq("to_els_account", loginUser.getElsAccount());
		wrapper.eq("is_deleted", PurchaseSampleCheckProjectSyncEnum.NO_SYNC.getValue());
		wrapper.eq("is_result_sync", PurchaseSampleCheckProjectSyncEnum.SYNC.getValue());
		wrapper.eq("check_status", PurchaseSampleItemCheckStatusEnum.TEST_END.getValue());
		wrapper.orderByDesc("create_time");
		return purchaseSampleCheckHeadMapper.getListselectTenantTemplate(page, wrapper);
	}

	@Override
	public void copy(String id) {
		if (StrUtil.isNotBlank(id)) {
			PurchaseSampleCheckHead purchaseSampleCheckHead = purchaseSampleCheckHeadMapper.selectById(id);
			LoginUserDTO loginUser = SysUtil.getLoginUser();
			if (purchaseSampleCheckHead != null) {
				purchaseSampleCheckHead.setCheckNumber(invokeBaseRpcService.getNextCode("srmSampleCheckNumber",purchaseSampleCheckHead));
				purchaseSampleCheckHead.setCheckStatus(PurchaseSampleCheckHeadEnum.NEW.getValue());
                // Audit status follows the source's resultAudit, as in saveMain.
                if ("1".equals(purchaseSampleCheckHead.getResultAudit())) {
                    purchaseSampleCheckHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                } else {
                    purchaseSampleCheckHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                }
				// A null id makes insert create a new row; the result fields below are cleared so
				// the copy starts without results.
				purchaseSampleCheckHead.setId(null);
				purchaseSampleCheckHead.setUpdateTime(new Date());
				purchaseSampleCheckHead.setCreateTime(new Date());
				// The head stores the sub account as creator, while the copied items below store
				// the real name.
				purchaseSampleCheckHead.setCreateBy(loginUser.getSubAccount());
				purchaseSampleCheckHead.setUpdateBy(loginUser.getSubAccount());
				purchaseSampleCheckHead.setCreateById(loginUser.getId());
				purchaseSampleCheckHead.setUpdateById(loginUser.getId());
				purchaseSampleCheckHead.setSampleQuantity(null);
				purchaseSampleCheckHead.setQualifiedQuantity(null);
				purchaseSampleCheckHead.setDefectiveQuantity(null);
				purchaseSampleCheckHead.setQualifiedRate(null);
				purchaseSampleCheckHead.setQualified(null);
				purchaseSampleCheckHead.setCheckResult(null);
				purchaseSampleCheckHeadMapper.insert(purchaseSampleCheckHead);
				// Items are read by the source id, not the new head id, and then moved to the new
				// head.
				List<PurchaseSampleCheckItem> items = purchaseSampleCheckItemMapper.selectByMainId(id);
				if (items != null && !items.isEmpty()) {
					for (PurchaseSampleCheckItem entity : items) {
						entity.setUpdateTime(new Date());
						entity.setCreateTime(new Date());
						entity.setCreateBy(loginUser.getRealname());
						entity.setUpdateBy(loginUser.getRealname());
						entity.setHeadId(purchaseSampleCheckHead.getId());
						entity.setCheckNumber(purchaseSampleCheckHead.getCheckNumber());
						// 清空复制的主键及检测结果
						entity.setQualifiedQuantity(null);
						entity.setId(null);
						entity.setDefectiveQuantity(null);
						entity.setDefectiveType(null);
						entity.setDefectiveDesc(null);
						entity.setQualified(null);
						entity.setPrincipal(null);
						entity.setRemark(null);
						SysUtil.setSysParam(entity, purchaseSampleCheckHead);
					}
					purchaseSampleCheckItemService.saveBatch(items);
				}
			}
		}
	}

    @Override
    public PurchaseSampleCheckHead getSaleSampleCheckOne(String id) {
        return baseMapper.getSaleSampleCheckOne(id);
    }

	@Override
	public void cancel(String id) {
		UpdateWrapper<PurchaseSampleCheckHead> updateWrapper = new UpdateWrapper<>();
		updateWrapper.lambda().set(PurchaseSampleCheckHead::getCheckStatus, PurchaseSampleCheckHeadEnum.CANCELLATION.getValue());
		updateWrapper.lambda().eq(PurchaseSampleCheckHead::getId,id);
		update(updateWrapper);
	}

    @Override
    public void syncSimpleCheckToSale(PurchaseSampleCheckHead purchaseSampleCheckHead, List<PurchaseSampleCheckItem> purchaseSampleCheckItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        assignSaleSampleCheckId(purchaseSampleCheckHead,purchaseSampleCheckItemList,purchaseAttachmentList);
        SaleSampleCheckHead saleHead = new SaleSampleCheckHead();
        // Copies matching properties first, so the id and account fields set next override the
        // copied values.
        BeanUtils.copyProperties(purchaseSampleCheckHead,saleHead);
        saleHead.setId(purchaseSampleCheckHead.getRelationId());
        saleHead.setRelationId(purchaseSampleCheckHead.getId());
        // The two accounts are swapped so that the supplier owns the sale copy and the buyer
        // becomes its recipient.
        saleHead.setElsAccount(purchaseSampleCheckHead.getToElsAccount());
        saleHead.setToElsAccount(purchaseSampleCheckHead.getElsAccount());
        saleSampleCheckHeadMapper.insert(saleHead);
        List<SaleSampleCheckItem> saleItemList = new ArrayList<>();
        for (PurchaseSampleCheckItem purchaseSampleCheckItem : purchaseSampleCheckItemList) {
            SaleSampleCheckItem saleItem = new SaleSampleCheckItem();
            BeanUtils.copyProperties(purchaseSampleCheckItem,saleItem);
            saleItem.setId(purchaseSampleCheckItem.getRelationId());
            saleItem.setHeadId(saleHead.getId());
            saleItem.setRelationId(purchaseSampleCheckItem.getId());
            saleItem.setToElsAccount(purchaseSampleCheckItem.getElsAccount());
            // saleHead goes to SysUtil.setSysParam for each sale item, as the purchase head does
            // in insertData.
            SysUtil.setSysParam(saleItem,saleHead);
            saleItemList.add(saleItem);
        }
        if (CollectionUtil.isNotEmpty(saleItemList)) {
            sampleCheckItemService.saveBatch(saleItemList);
        }
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            List<SaleAttachmentDTO>  saleAttachmentArrayList = new ArrayList<>();
            for (PurchaseAttachmentDTO purchaseAttachment : purchaseAttachmentList) {
                SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                BeanUtils.copyProperties(purchaseAttachment,saleAttachment);
                saleAttachment.setId(purchaseAttachment.getRelationId());
                saleAttachment.setRelationId(purchaseAttachment.getId());
                // The owner of each sale attachment is the supplier account from the purchase
                // head, and its head link is the sale head.
                saleAttachment.setElsAccount(purchaseSampleCheckHead.getToElsAccount());
                saleAttachment.setHeadId(saleHead.getId());
                saleAttachmentArrayList.add(saleAttachment);
            }
            if (CollectionUtil.isNotEmpty(saleAttachmentArrayList)) {
                baseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentArrayList);
            }
        }
    }

    /**
     * Makes new ids on every call, so a second sync of the same check writes a further set of sale
     * rows with different ids. Each purchase object is changed in place, which resultRecord then
     * stores for the head.
     */
    private void assignSaleSampleCheckId(PurchaseSampleCheckHead purchaseSampleCheckHead, List<PurchaseSampleCheckItem> purchaseSampleCheckItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        purchaseSampleCheckHead.setRelationId(IdWorker.getIdStr());
        if (CollectionUtil.isNotEmpty(purchaseSampleCheckItemList)) {
            for (PurchaseSampleCheckItem item : purchaseSampleCheckItemList) {
                item.setRelationId(IdWorker.getIdStr());
            }
        }
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO item : purchaseAttachmentList) {
                item.setRelationId(IdWorker.getIdStr());
            }
        }
    }

	/**
	 * 样品检测单头及其检测行、附件、检测结果；单据不存在时返回 null
	 */
	@Override
	public PurchaseSampleCheckHeadVO queryById(String id) {
		PurchaseSampleCheckHead head = baseMapper.selectById(id);
		if (head == null) {
			return null;
		}
		PurchaseSampleCheckHeadVO vo = new PurchaseSampleCheckHeadVO();
		BeanUtils.copyProperties(head, vo);
		vo.setPurchaseSampleCheckItemList(purchaseSampleCheckItemService.selectByMainId(id));
		vo.setPurchaseAttachmentList(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
		// Gathers the head's result fields into a separate record object alongside the full copy
		// of the head.
		PurchaseSampleCheckHeadRecordVO recordVO = new PurchaseSampleCheckHeadRecordVO();
		recordVO.setSampleQuantity(head.getSampleQuantity());
		recordVO.setQualifiedQuantity(head.getQualifiedQuantity());
		recordVO.setDefectiveQuantity(head.getDefectiveQuantity());
		recordVO.setQualifiedRate(head.getQualifiedRate());
		recordVO.setQualified(head.getQualified());
		recordVO.setCheckResult(head.getCheckResult());
		recordVO.setResultAudit(head.getResultAudit());
		vo.setPurchaseSampleRecord(recordVO);
		return vo;
	}
}
