/*
 * Audit handler for the finished status. It stamps the finished audit status on the purchase
 * header, then marks the sale header priced with the same status. It then copies item decisions
 * from the purchase enquiry: accepted items go to the sale item service's accept and rejected
 * items to its reject. Only the two header update flags are returned; the item sync reports
 * nothing.
 */
package com.selbelor.modules.inquiry.audit.finish;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.inquiry.audit.InquiryAudit;
import com.selbelor.modules.inquiry.audit.InquiryAuditRequest;
import com.selbelor.modules.inquiry.audit.InquiryAuditResult;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InquiryAudit_Finish extends InquiryAudit {
    private static final Logger log = LoggerFactory.getLogger(InquiryAudit_Finish.class);

    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;

    @Override
    public AuditStatusEnum status() {
        return AuditStatusEnum.AUDIT_FINISH;
    }

    /**
     * Loads the purchase header, copies its properties into a view object and reads the item list
     * from that copy. Items with any status other than accept or reject land in neither list.
     */
    private void updateItems(String enquiryNumber) {
        PurchaseEnquiryHead head = purchaseEnquiryHeadRepository.getByEnquiryNumber(enquiryNumber);
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(head, headVO);

        List<PurchaseEnquiryItem> accept = headVO.getPurchaseEnquiryItemList().stream()
                .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                .collect(Collectors.toList());
        // Empty lists are skipped, so the item service is only called when there is something to
        // pass.
        if (accept.size() > 0) {
            saleEnquiryItemService.accept(accept);
        }

        List<PurchaseEnquiryItem> reject = headVO.getPurchaseEnquiryItemList().stream()
                .filter(item -> EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus()))
                .collect(Collectors.toList());
        if (reject.size() > 0) {
            saleEnquiryItemService.reject(reject);
        }
    }

    @Override
    public InquiryAuditResult audit(InquiryAuditRequest request) {
        InquiryAuditResult result = new InquiryAuditResult();

        String enquiryNumber = request.getEnquiryNumber();
        boolean purchaseEnquiryHeadFlag = this.updatePurchaseEnquiryHead(enquiryNumber);
        result.setPurchaseEnquiryHeadFlag(purchaseEnquiryHeadFlag);
        // 修改销售询价单状态
        boolean saleEnquiryHeadFlag = this.updateSaleEnquiryHead(enquiryNumber);
        result.setSaleEnquiryHeadFlag(saleEnquiryHeadFlag);

        // 清单同步 采购 -> 销售
        this.updateItems(enquiryNumber);

        return result;
    }
}
