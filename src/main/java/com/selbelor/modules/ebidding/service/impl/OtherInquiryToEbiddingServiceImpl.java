package com.selbelor.modules.ebidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.service.OtherInquiryToEbiddingService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.ToEbiddingVO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

import javax.annotation.Resource;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Enquiry to e-bidding: the head keeps the enquiry's company and purchasing organisation, each
 * enquiry line number becomes one e-bidding line without prices, and each supplier of the enquiry
 * is invited.
 */
@Service
public class OtherInquiryToEbiddingServiceImpl implements OtherInquiryToEbiddingService {

    @Resource
    @Lazy
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Resource
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Resource
    @Lazy
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Rolls back on any exception, checked ones included. A failing assertion or saveMain
     * therefore leaves no e-bidding rows behind.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PurchaseEbiddingHead enquiryToEbidding(ToEbiddingVO vo) {
        Assert.hasText(vo.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(vo.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        String tenant = TenantContext.getTenant();
        // The lookup is limited to the current tenant's account. An id from another account finds
        // nothing and fails the assertion below.
        PurchaseEnquiryHead enquiry = purchaseEnquiryHeadService.getOne(new QueryWrapper<PurchaseEnquiryHead>()
                .eq("id", vo.getId()).eq("els_account", tenant));
        Assert.notNull(enquiry, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));

        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        head.setTemplateNumber(vo.getTemplateNumber());
        head.setTemplateVersion(vo.getTemplateVersion());
        head.setTemplateName(vo.getTemplateName());
        head.setTemplateAccount(vo.getTemplateAccount());
        head.setElsAccount(tenant);
        head.setBusAccount(tenant);
        head.setCompany(enquiry.getCompany());
        head.setPurchaseOrg(enquiry.getPurchaseOrg());
        head.setPurchaseGroup(enquiry.getPurchaseGroup());
        head.setPurchasePrincipal(enquiry.getPurchasePrincipal());
        head.setDocumentId(enquiry.getId());
        // The number is drawn after the head fields are filled, because the head itself is handed
        // to the code generator.
        head.setEbiddingNumber(invokeBaseRpcService.getNextCode("srmEbiddingNumber", head));

        Map<String, PurchaseEbiddingItem> items = new LinkedHashMap<>();
        Map<String, PurchaseEbiddingSupplier> suppliers = new LinkedHashMap<>();
        for (PurchaseEnquiryItem enquiryItem : purchaseEnquiryItemService.selectByMainId(enquiry.getId())) {
            items.computeIfAbsent(enquiryItem.getItemNumber(), k -> toItem(enquiry, enquiryItem));
            // Rows without a supplier account produce no invitation. Their line still becomes an
            // item.
            if (enquiryItem.getToElsAccount() != null) {
                suppliers.computeIfAbsent(enquiryItem.getToElsAccount(), k -> {
                    PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
                    supplier.setToElsAccount(enquiryItem.getToElsAccount());
                    supplier.setSupplierCode(enquiryItem.getSupplierCode());
                    supplier.setSupplierName(enquiryItem.getSupplierName());
                    return supplier;
                });
            }
        }
        purchaseEbiddingHeadService.saveMain(head, new ArrayList<>(items.values()), new ArrayList<>(suppliers.values()), null, null, null);
        return head;
    }

    /**
     * Starts from a full copy of the enquiry row, then clears keys, supplier, prices, rank and
     * audit fields. The result is a new, unpriced line that belongs to no supplier and points back
     * to its source through the source fields.
     */
    private PurchaseEbiddingItem toItem(PurchaseEnquiryHead enquiry, PurchaseEnquiryItem enquiryItem) {
        PurchaseEbiddingItem item = new PurchaseEbiddingItem();
        BeanUtils.copyProperties(enquiryItem, item);
        item.setId(null);
        item.setHeadId(null);
        item.setToElsAccount(null);
        item.setSupplierName(null);
        item.setSourceNumber(enquiry.getEnquiryNumber());
        item.setSourceItemNumber(enquiryItem.getItemNumber());
        item.setSourceId(enquiry.getId());
        item.setSourceItemId(enquiryItem.getId());
        item.setPrice(null);
        item.setNetPrice(null);
        item.setTaxAmount(null);
        item.setNetAmount(null);
        item.setTotalAmount(null);
        item.setNetTotalAmount(null);
        item.setQuoteRank(null);
        item.setCreateBy(null);
        item.setCreateById(null);
        item.setCreateTime(null);
        item.setUpdateBy(null);
        item.setUpdateById(null);
        item.setUpdateTime(null);
        return item;
    }
}
