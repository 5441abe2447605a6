/*
 * Manages supplier-side mentoring records: saving, updating and deleting a sale head with its
 * attachments, and submitting it to the buyer. Attachments are kept through the sale attachment
 * RPC service rather than a local mapper, so every save goes through updateAttachments. Submitting
 * saves the sale head first, then builds a purchase-side copy whose accounts are swapped and whose
 * attachments point back to the sale attachment rows, and saves it through the purchase mentoring
 * service. A publish message to the receiving account follows. Reads return the head with its
 * items, dictionary-translated into JSON.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.entity.SaleMentoringHead;
import com.selbelor.modules.bidding.entity.SaleMentoringItem;
import com.selbelor.modules.bidding.enumerate.ClarificationBusinessTypeEnum;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.SaleMentoringHeadMapper;
import com.selbelor.modules.bidding.mapper.SaleMentoringItemMapper;
import com.selbelor.modules.bidding.service.PurchaseMentoringHeadService;
import com.selbelor.modules.bidding.service.SaleMentoringHeadService;
import com.selbelor.modules.bidding.vo.PurchaseMentoringHeadVO;
import com.selbelor.modules.bidding.vo.SaleMentoringHeadVO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service; every write method runs under SrmTransaction, rolling back on any
 * RuntimeException.
 */
@Service
@Slf4j
public class SaleMentoringHeadServiceImpl extends BaseServiceImpl<SaleMentoringHeadMapper, SaleMentoringHead> implements SaleMentoringHeadService {

    @Autowired
    private SaleMentoringHeadMapper saleMentoringHeadMapper;
    @Autowired
    private SaleMentoringItemMapper saleMentoringItemMapper;
    @Autowired
    private PurchaseMentoringHeadService purchaseMentoringHeadService;
    @Autowired
    private PurchaseEnquiryHeadMapper purchaseEnquiryHeadMapper;
    @Autowired
    private PurchaseEbiddingHeadMapper purchaseEbiddingHeadMapper;
    @Autowired
    private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;

    /**
     * Inserts a new sale head, so the head must not yet have a persisted id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleMentoringHead saleMentoringHead, List<SaleMentoringItem> saleMentoringItemList, List<SaleAttachmentDTO> attachments) {
        // The supplier name always comes from the logged-in user's company, overriding any value
        // sent by the caller.
        saleMentoringHead.setSupplierName(SysUtil.getLoginUser().getCompanyName());
        // A blank status defaults to "0"; submit sets "1" before calling here, so a submitted head
        // keeps that value.
        if (StrUtil.isBlank(saleMentoringHead.getSubmitStatus())) {
            saleMentoringHead.setSubmitStatus("0");
        }
        // The business account is the receiving account, and it also keys the number sequence on
        // the next line.
        saleMentoringHead.setBusAccount(saleMentoringHead.getToElsAccount());
        // Must run before the insert so the stored row already carries its generated mentoring
        // number.
        saleMentoringHead.setMentoringNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("mentoringNumber", saleMentoringHead, saleMentoringHead.getBusAccount()));
        saleMentoringHeadMapper.insert(saleMentoringHead);
        // Runs after the insert, which is where the head gets the id that attachments without a
        // headId are linked to.
        updateAttachments(saleMentoringHead, attachments);
    }

    /**
     * Replaces the head and its full attachment set; the item list argument is not read here.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleMentoringHead saleMentoringHead, List<SaleMentoringItem> saleMentoringItemList, List<SaleAttachmentDTO> attachments) {
        int count = saleMentoringHeadMapper.updateById(saleMentoringHead);
        // Zero updated rows means no row matched the given head, and the user is asked to refresh
        // and resubmit.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // 销售附件,手动在此清理rpc数据
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleMentoringHead.getId());
        // The attachments were all deleted just above, so a null list leaves the head with no
        // attachments at all.
        updateAttachments(saleMentoringHead, attachments);
    }

    /**
     * Inserts the given attachments as new rows under the head; does nothing for a null list.
     */
    private void updateAttachments(SaleMentoringHead saleMentoringHead, List<SaleAttachmentDTO> attachments) {
        if (attachments != null) {
            for (SaleAttachmentDTO saleAttachment : attachments) {
                // Attachments already carrying a headId keep it; only blank ones are linked to
                // this head.
                if (StrUtil.isBlank(saleAttachment.getHeadId())) {
                    saleAttachment.setHeadId(saleMentoringHead.getId());
                }
                // Clearing the id forces the batch insert to create new rows, even for attachments
                // that came back from an earlier save.
                saleAttachment.setId(null);
            }
            // 销售附件
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(attachments);
        }
    }


    /**
     * Items are removed before the head, inside one transaction, so a failure leaves both in
     * place.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        saleMentoringItemMapper.deleteByMainId(id);
        saleMentoringHeadMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled like delMain; toString suits the String parameter of deleteByMainId.
        for (Serializable id : idList) {
            saleMentoringItemMapper.deleteByMainId(id.toString());
            saleMentoringHeadMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(SaleMentoringHead mentoringHead, List<SaleAttachmentDTO> attachments) {
        // Set before saving so the stored sale head is already marked as submitted.
        mentoringHead.setSubmitStatus("1");
        // An existing id means update, which replaces attachments; otherwise a new head is
        // inserted and numbered.
        if (StrUtil.isNotBlank(mentoringHead.getId())) {
            this.updateMain(mentoringHead, null, attachments);
        } else {
            this.saveMain(mentoringHead, null, attachments);
        }
        // The purchase copy starts from every matching property of the sale head; the id is
        // cleared so the purchase save creates a new row.
        PurchaseMentoringHead purchaseMentoringHead = new PurchaseMentoringHeadVO();
        BeanUtils.copyProperties(mentoringHead, purchaseMentoringHead);
        purchaseMentoringHead.setId(null);
        // Links the purchase record back to the sale head it was created from.
        purchaseMentoringHead.setRelationId(mentoringHead.getId());
        // Accounts are swapped: the sale head's receiver owns the purchase copy, and the sale
        // owner becomes its counterpart.
        purchaseMentoringHead.setElsAccount(mentoringHead.getToElsAccount());
        purchaseMentoringHead.setToElsAccount(mentoringHead.getElsAccount());
        purchaseMentoringHead.setReceiveTime(new Date());
        purchaseMentoringHead.setViewStatus("0");
        List<PurchaseAttachmentDTO> purchaseAttachments = null;
        // Reads the attachments back after saving, so each one now has its stored id for use as
        // relationId below.
        List<SaleAttachmentDTO> saleAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(mentoringHead.getId());
        if (!CollectionUtils.isEmpty(saleAttachmentDTOList)) {
            //更改供应商附件状态
            saleAttachmentDTOList.forEach(e -> e.setSendStatus("1"));
            log.info("updateSaleAttachmentBatchById:{}", JSONObject.toJSONString(saleAttachmentDTOList));
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateAttachmentBatchById(saleAttachmentDTOList);
        }
        // An empty result still produces an empty purchase list; only a null result passes null to
        // the purchase save.
        if (saleAttachmentDTOList != null) {
            purchaseAttachments = new ArrayList<>();
            List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
            for (SaleAttachmentDTO saleAttachment : saleAttachmentDTOList) {
                // The condition reduces to a headId that is blank or the literal "undefined".
                if (StrUtil.isBlank(saleAttachment.getHeadId()) || StrUtil.isNotBlank(saleAttachment.getHeadId())
                        && "undefined".equals(saleAttachment.getHeadId())) {
                    saleAttachment.setHeadId(mentoringHead.getId());
                    saleAttachments.add(saleAttachment);
                }
                // 转化采购附件
                PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
                BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
                purchaseAttachment.setId(null);
                // Each purchase attachment keeps the sale attachment's id as relationId, so the
                // two copies can be matched.
                purchaseAttachment.setRelationId(saleAttachment.getId());
                purchaseAttachment.setElsAccount(purchaseMentoringHead.getElsAccount());
                purchaseAttachment.setHeadId(purchaseMentoringHead.getId());
                purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
                purchaseAttachments.add(purchaseAttachment);
            }
        }
        // Saved only after the sale side is stored, since relationId needs the sale head's id.
        purchaseMentoringHeadService.saveMain(purchaseMentoringHead, null, purchaseAttachments);
        String createBy = null;
        // The creator is read from the source document named by businessId; types other than these
        // three leave createBy null.
        if (ClarificationBusinessTypeEnum.ENQUIRY.getValue().equals(purchaseMentoringHead.getBusinessType())) {
            PurchaseEnquiryHead purchaseEnquiryHead = purchaseEnquiryHeadMapper.selectById(purchaseMentoringHead.getBusinessId());
            createBy = purchaseEnquiryHead.getCreateBy();
        } else if (ClarificationBusinessTypeEnum.BIDDING_BUY.getValue().equals(purchaseMentoringHead.getBusinessType())) {
            PurchaseEbiddingHead purchaseEbiddingHead = purchaseEbiddingHeadMapper.selectById(purchaseMentoringHead.getBusinessId());
            createBy = purchaseEbiddingHead.getCreateBy();
        } else if (ClarificationBusinessTypeEnum.BIDDING.getValue().equals(purchaseMentoringHead.getBusinessType())) {
            PurchaseBiddingHead purchaseBiddingHead = purchaseBiddingHeadMapper.selectById(purchaseMentoringHead.getBusinessId());
            createBy = purchaseBiddingHead.getCreateBy();
        }
        // Notifies only the sale head's receiving account, under the current tenant, with the sale
        // head id as the business key.
        super.sendMessage(TenantContext.getTenant(), "mentoring", "publish"
                , mentoringHead.getId(), "mentoringBusDataServiceImpl", Arrays.asList(mentoringHead.getToElsAccount()));
    }

    /**
     * 获取接收消息账号属性集合
     */
    private Map<String, List<String>> getReceiveElsAccountMap(String elsAccount, String createBy) {
        // A blank createBy falls back to the fixed sub-account "1001"; the map always has exactly
        // one entry. Example: account "A" with creator "u1" gives {A=[u1]}.
        String subAccount = StrUtil.isBlank(createBy) ? "1001" : createBy;
        List<String> subAccountList = new ArrayList<>();
        subAccountList.add(subAccount);
        Map<String, List<String>> receiveElsAccountMap = new HashMap<>();
        receiveElsAccountMap.put(elsAccount, subAccountList);
        return receiveElsAccountMap;
    }

    /**
     * Returns null when no head has this id; otherwise the head with its items, passed through
     * dictionary translation.
     */
    @Override
    public JSONObject getDataById(String id) {
        SaleMentoringHeadVO messageById = getMessageById(id);
        if (messageById == null) {
            return null;
        }
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(messageById, new DictTranslateAspectParam());
    }

    private SaleMentoringHeadVO getMessageById(String id) {
        SaleMentoringHead head = getById(id);

        if (head == null) {
            return null;
        }
        SaleMentoringHeadVO headVO = new SaleMentoringHeadVO();
        BeanUtils.copyProperties(head, headVO);
        // Items are fetched by the head id and set on the view object, so the result carries the
        // head and its items together.
        List<SaleMentoringItem> items = saleMentoringItemMapper.selectByMainId(id);
        headVO.setPurchaseMentoringItemList(items);
        return headVO;
    }
}
