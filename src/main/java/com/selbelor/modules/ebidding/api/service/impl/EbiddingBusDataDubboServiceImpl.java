/*
 * Supplies an ebidding's business data to the message center by record id. The id is first looked
 * up as a sale-side head; if none exists, the purchase head service builds the data instead. For a
 * sale head, its properties are copied into a message VO and the names are filled in. The VO is
 * then dictionary-translated into JSON.
 */
package com.selbelor.modules.ebidding.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * 消息中心获取竞价单业务数据
 */
@RpcService("ebiddingBusDataServiceImpl")
public class EbiddingBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;

    @Resource
    private SaleEbiddingHeadService saleEbiddingHeadService;

    @Resource
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;

    public JSONObject getBusinessDataById(String id) {
        SaleEbiddingHead saleHead = saleEbiddingHeadService.getById(id);
        // An id that is not a sale head is handed to the purchase side unchanged.
        if (saleHead == null) {
            return purchaseEbiddingHeadService.getEbinddingDataById(id);
        }
        PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
        // Copies the same-named properties; the setters below then override or add fields.
        BeanUtils.copyProperties(saleHead, messageVO);
        // The supplier row is found through the sale head's supplierListId and supplies only the
        // supplier name.
        PurchaseEbiddingSupplier supplier = purchaseEbiddingSupplierService.getById(saleHead.getSupplierListId());
        // Both the purchase company name and the purchase name come from the sale head's
        // purchaseName.
        messageVO.setPurchaseCompanyName(saleHead.getPurchaseName());
        messageVO.setPurchaseName(saleHead.getPurchaseName());
        messageVO.setSupplierName(supplier.getSupplierName());

        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(messageVO, new DictTranslateAspectParam());
    }

}
