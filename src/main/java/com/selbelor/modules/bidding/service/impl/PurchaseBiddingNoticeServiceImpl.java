/*
 * Stores and publishes the award notices of one bidding head. updatePurchaseBiddingNotice keeps a
 * single notice row per head, keyed by head_id, and refuses edits once that row is marked
 * published. publishNotice checks the head's status and result approval. It then builds up to
 * three PurchaseNoticeDTO messages: the public award announcement, the winner notification and the
 * loser notification. Each goes out through inquiryInvokeMessageRpcService.publish with its own
 * recipient list and the attachments that match its business type. Both public methods first
 * require, through checkPermission, that the logged-in user is a bid principal project member of
 * the head.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingNotice;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.enumerate.MemberRoleEnum;
import com.selbelor.modules.bidding.enumerate.MemberTypeEnum;
import com.selbelor.modules.bidding.enumerate.SrmNoticeScopeEnum;
import com.selbelor.modules.bidding.mapper.BiddingSupplierMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingNoticeMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingSpecialistMapper;
import com.selbelor.modules.bidding.service.PurchaseBiddingNoticeService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.message.api.dto.PurchaseNoticeSupplierDTO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseBiddingNoticeServiceImpl extends ServiceImpl<PurchaseBiddingNoticeMapper, PurchaseBiddingNotice>
		implements PurchaseBiddingNoticeService {

	@Autowired
	private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;

	@Autowired
	private BiddingSupplierMapper biddingSupplierMapper;

	@Autowired
	private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;
	
	@Resource
	private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
	
	@Resource
    private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public void updatePurchaseBiddingNotice(PurchaseBiddingNotice purchaseBiddingNotice) {
		// headId drives both the permission check and the upsert lookup, so it is validated before
		// either runs.
		if (StrUtil.isBlank(purchaseBiddingNotice.getHeadId())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_bid_head_id_bidding","headId 不能为空！该值为招标单头id"));
		}
		if (purchaseBiddingNotice.getBidWinEndTime() == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_publicity_time","公示截止时间不能为空！"));
		}
		checkPermission(purchaseBiddingNotice.getHeadId());
		// The "limit 1" suffix takes the first matching row, so a second stored notice for the
		// same head would never be updated.
		PurchaseBiddingNotice biddingNotice = this.baseMapper.selectOne(new QueryWrapper<PurchaseBiddingNotice>()
				.eq("head_id", purchaseBiddingNotice.getHeadId()).last(" limit 1"));

		if (biddingNotice != null) {
			// The stored status is checked, not the incoming one, so a client cannot unlock a
			// published notice by sending a different status.
			if ("1".equals(biddingNotice.getNoticeStatus())) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_has_publish_not_edit","已经发布，不能再次编辑"));
			}
			// Copying the stored id onto the request turns it into an update of the existing row
			// rather than a second insert.
			purchaseBiddingNotice.setId(biddingNotice.getId());
			int count = this.baseMapper.updateById(purchaseBiddingNotice);
			// A zero count means no row matched the id at update time, for example when it was
			// deleted after the select above; the user is asked to refresh.
			if (count == 0) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
			}
		} else {
			// New notices start at "0", which differs from the published value "1" checked above,
			// so they stay editable until published.
			purchaseBiddingNotice.setNoticeStatus("0");
			this.baseMapper.insert(purchaseBiddingNotice);
		}
	}

	/**
	 * Only members whose type is PROJECT and whose role is BID_PRINCIPAL count, and their
	 * sub-accounts are matched against the current user's. A head with no such members rejects
	 * every caller.
	 */
	private void checkPermission(String id) {
		LoginUser user = SysUtil.getLoginUser();
		List<String> specialistList = purchaseBiddingSpecialistMapper.selectByMainId(id).stream()
				.filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()))
				.filter(o -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole()))
				.map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
		if (!specialistList.contains(user.getSubAccount())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_no_bidding_principal_bidding","只有招标负责人可以操作！"));
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publishNotice(PurchaseBiddingNotice biddingNotice) {
		PurchaseBiddingHead biddingHead = purchaseBiddingHeadMapper.selectById(biddingNotice.getHeadId());
		if(biddingHead == null ) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_param_error","参数异常！"));
			
		}
		// Assert.isTrue throws IllegalArgumentException, a RuntimeException, so it is covered by
		// the rollbackFor of the transaction annotation. It runs before the status check so a
		// cancelled head gets its own message.
		Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(biddingHead.getBiddingStatus()),I18nUtil.translate("","单据已作废不允许操作！"));
		
		// Only a head whose status is CONFIRM_ED may publish.
		if (!BiddingStatusEnum.CONFIRM_ED.getValue().equals(biddingHead.getBiddingStatus())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LIBxiThxsBeRWW_51858f9f","未定标不允许发布中标通知书！"));
		}
		String resultAudit = biddingHead.getResultAudit();
		// The approval check applies only when resultAudit is "1". In that case publishing also
		// needs resultAuditStatus "2", the approved state according to the error text.
		if("1".equals(resultAudit) && !"2".equals(biddingHead.getResultAuditStatus())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_IByRTPUzWUzLeRxiThdsBeRWW_838b05f2","定标结果需要审批，审批未通过不允许发送中标通知书！"));
		}

		checkPermission(biddingNotice.getHeadId());
		
		LoginUser loginUser= SysUtil.getLoginUser();
		// Blank enterprise or project names are replaced by "" so the concatenated titles below
		// never contain "null".
		String purchaseName=StrUtil.isBlank(loginUser.getEnterpriseName())?"":loginUser.getEnterpriseName();
		String projectName=StrUtil.isBlank(biddingHead.getProjectName())?"":biddingHead.getProjectName();
		
		String bidWinNotice=biddingNotice.getBidWinNotice();
		// Attachments and suppliers are loaded once here and shared by all three notice branches,
		// each filtering by business type or supplier status.
		List<PurchaseAttachmentDTO> attachmentList=invokeBaseRpcService.selectPurchaseAttachmentByMainId(biddingNotice.getHeadId());
		
		List<BiddingSupplier> biddingSupplierList = biddingSupplierMapper.selectByMainId(biddingNotice.getHeadId());
		
		List<String> noticeSupplierList=null;
		// noticeSupplierList stays null unless the scope is SPECIFIED and a comma-separated
		// account list is given. For example, "A,B" becomes [A, B].
		if (SrmNoticeScopeEnum.SPECIFIED.getValue().equals(biddingNotice.getBidWinScope()) && StrUtil.isNotBlank(biddingNotice.getNoticeSupplier())) {
			//指定供应商
			noticeSupplierList=Arrays.asList(biddingNotice.getNoticeSupplier().split(","));
		}
		if("1".equals(bidWinNotice)) {//1为发布
			
			PurchaseNoticeDTO notice=new PurchaseNoticeDTO();
	        notice.setBusAccount(biddingHead.getBusAccount());
	        // The announcement expires at the publicity deadline, which
	        // updatePurchaseBiddingNotice requires to be non-null.
	        notice.setNoticeTitle(purchaseName+projectName+"中标公告");
	        notice.setNoticeType("2");
	        notice.setTop("1");
	        notice.setEffectiveTime(new Date());
	        notice.setExpiryTime(biddingNotice.getBidWinEndTime());
	        notice.setBusinessId(biddingHead.getId());
	        notice.setBusinessType("winBidNotice");
	        //模板编号、版本以及账号
	        notice.setTemplateNumber(biddingHead.getTemplateNumber());
	        notice.setTemplateVersion(biddingHead.getTemplateVersion());
	        notice.setTemplateAccount(biddingHead.getTemplateAccount());
	        String bidWinContent=biddingNotice.getBidWinContent();
	        if(StrUtil.isNotBlank(bidWinContent)) {
	        	// Placeholders in the content are resolved against the head's properties, copied
	        	// into a map by property name. When the content is blank, noticeContent is left
	        	// unset.
	        	Map<String,Object> paramsMap = new HashMap<>();
		        BeanUtil.copyProperties(biddingHead, paramsMap);
	        	bidWinContent = TemplateParseUtil.getTemplateText("", bidWinContent, paramsMap);
	        	notice.setNoticeContent(bidWinContent);
	        }
	        //供应商
	        List<PurchaseNoticeSupplierDTO> purchaseNoticeSupplierList=new ArrayList<>();
	        for(BiddingSupplier supplier:biddingSupplierList) {
	        	// Under SPECIFIED scope a supplier is kept only if its account appears in the
	        	// list, so a blank noticeSupplier sends the announcement to nobody. Under any
	        	// other scope every supplier of the head is included.
	        	if (SrmNoticeScopeEnum.SPECIFIED.getValue().equals(biddingNotice.getBidWinScope())//指定
	        			&& (noticeSupplierList==null || (noticeSupplierList!=null && !noticeSupplierList.contains(supplier.getToElsAccount())))) {
					continue;
				}
	        	PurchaseNoticeSupplierDTO noticeSupplier=new PurchaseNoticeSupplierDTO();
	        	noticeSupplier.setToElsAccount(supplier.getToElsAccount());
	        	noticeSupplier.setSupplierCode(supplier.getSupplierCode());
	        	noticeSupplier.setSupplierName(supplier.getSupplierName());
	        	purchaseNoticeSupplierList.add(noticeSupplier);
	        }
	        
	        String bidWinScope =biddingNotice.getBidWinScope();
	        // The scope string may hold several comma-separated values. The same notice object is
	        // republished once per value with noticeScope overwritten each time, so two values
	        // mean two publish calls sharing one recipient list and attachment list.
	        String[] scopeArray = bidWinScope.split(",");
	        
	        List<PurchaseAttachmentDTO> list=attachmentList.stream().filter(o->"winBidNotice".equals(o.getBusinessType())).collect(Collectors.toList());
	        
	        for(String scope:scopeArray) {
	        	notice.setNoticeScope(scope);
	        	inquiryInvokeMessageRpcService.publish(notice, purchaseNoticeSupplierList, list);
	        }
	        
		}
		
		String bidWinNotification=biddingNotice.getBidWinNotification();
		if("1".equals(bidWinNotification)) {//1为发布
			
			// The winner notification ignores bidWinEndTime and uses a fixed far-future expiry
			// instead.
			PurchaseNoticeDTO notice=new PurchaseNoticeDTO();
	        notice.setBusAccount(biddingHead.getBusAccount());
	        notice.setNoticeTitle(purchaseName+projectName+"中标通知书");
	        notice.setNoticeType("2");
	        notice.setTop("1");
	        notice.setEffectiveTime(new Date());
	        notice.setExpiryTime(DateUtil.parse("2099-12-31"));
	        notice.setBusinessId(biddingHead.getId());
	        notice.setBusinessType("winBidNotification");
	        
	        //模板编号、版本以及账号
	        notice.setTemplateNumber(biddingHead.getTemplateNumber());
	        notice.setTemplateVersion(biddingHead.getTemplateVersion());
	        notice.setTemplateAccount(biddingHead.getTemplateAccount());
	        
	        String bidWinNotificationContent=biddingNotice.getBidWinNotificationContent();
	        
	        if(StrUtil.isNotBlank(bidWinNotificationContent)) {
	        	Map<String,Object> paramsMap = new HashMap<>();
		        BeanUtil.copyProperties(biddingHead, paramsMap);
	        	bidWinNotificationContent = TemplateParseUtil.getTemplateText("", bidWinNotificationContent, paramsMap);
	        	notice.setNoticeContent(bidWinNotificationContent);
	        }
	        
	        List<PurchaseAttachmentDTO> list=attachmentList.stream().filter(o->"winBidNotification".equals(o.getBusinessType())).collect(Collectors.toList());
	        
	        // Recipients are only suppliers whose item status is BIDDING_WIN, whatever bidWinScope
	        // says, and the scope is fixed to ASSIGN_SUPPLIER. If no supplier won, publish is
	        // still called with an empty list.
	        List<BiddingSupplier> supplierList=biddingSupplierList.stream().filter(o->BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(o.getBiddingStatus())).collect(Collectors.toList());
			List<PurchaseNoticeSupplierDTO> purchaseNoticeSupplierList = new ArrayList<>();
			for (BiddingSupplier supplier : supplierList) {
				PurchaseNoticeSupplierDTO noticeSupplier = new PurchaseNoticeSupplierDTO();
				noticeSupplier.setToElsAccount(supplier.getToElsAccount());
				noticeSupplier.setSupplierCode(supplier.getSupplierCode());
				noticeSupplier.setSupplierName(supplier.getSupplierName());
				purchaseNoticeSupplierList.add(noticeSupplier);
			}
			notice.setNoticeScope(NoticeScopeEnum.ASSIGN_SUPPLIER.getValue());//指定供应商
	        
			inquiryInvokeMessageRpcService.publish(notice, purchaseNoticeSupplierList, list);
	        
		}
		
		// The loser branch mirrors the winner branch but uses the failBidNotification type and
		// attachments.
		String bidFailNotification=biddingNotice.getBidFailNotification();
		if("1".equals(bidFailNotification)) {//1为发布
			
			PurchaseNoticeDTO notice=new PurchaseNoticeDTO();
	        notice.setBusAccount(biddingHead.getBusAccount());
	        notice.setNoticeTitle(purchaseName+projectName+"未中标通知书");
	        notice.setNoticeType("2");
	        notice.setTop("1");
	        notice.setEffectiveTime(new Date());
	        notice.setExpiryTime(DateUtil.parse("2099-12-31"));
	        notice.setBusinessId(biddingHead.getId());
	        notice.setBusinessType("failBidNotification");
	        
	        //模板编号、版本以及账号
	        notice.setTemplateNumber(biddingHead.getTemplateNumber());
	        notice.setTemplateVersion(biddingHead.getTemplateVersion());
	        notice.setTemplateAccount(biddingHead.getTemplateAccount());
	        
	        String bidFailtificationContent=biddingNotice.getBidFailNotificationContent();
	        
	        if(StrUtil.isNotBlank(bidFailtificationContent)) {
	        	Map<String,Object> paramsMap = new HashMap<>();
		        BeanUtil.copyProperties(biddingHead, paramsMap);
	        	bidFailtificationContent = TemplateParseUtil.getTemplateText("", bidFailtificationContent, paramsMap);
	        	notice.setNoticeContent(bidFailtificationContent);
	        }
	        
	        List<PurchaseAttachmentDTO> list=attachmentList.stream().filter(o->"failBidNotification".equals(o.getBusinessType())).collect(Collectors.toList());
	        
	        // Only suppliers whose status is BIDDING_FAIL receive it. A supplier in neither win
	        // nor fail status gets neither notification, though it may still receive the
	        // announcement.
	        List<BiddingSupplier> supplierList=biddingSupplierList.stream().filter(o->BiddingItemStatusEnum.BIDDING_FAIL.getValue().equals(o.getBiddingStatus())).collect(Collectors.toList());
			List<PurchaseNoticeSupplierDTO> purchaseNoticeSupplierList = new ArrayList<>();
			for (BiddingSupplier supplier : supplierList) {
				PurchaseNoticeSupplierDTO noticeSupplier = new PurchaseNoticeSupplierDTO();
				noticeSupplier.setToElsAccount(supplier.getToElsAccount());
				noticeSupplier.setSupplierCode(supplier.getSupplierCode());
				noticeSupplier.setSupplierName(supplier.getSupplierName());
				purchaseNoticeSupplierList.add(noticeSupplier);
			}
			notice.setNoticeScope(NoticeScopeEnum.ASSIGN_SUPPLIER.getValue());//指定供应商
			inquiryInvokeMessageRpcService.publish(notice, purchaseNoticeSupplierList, list);
		}
		
		
			
	}

}
