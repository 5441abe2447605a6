package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItemHis;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.utils.CostTranslateDictUtil;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryHeadServiceImpl.class);

    @Resource
    private EnquirySupplierListService enquirySupplierListService;

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

    /**
     * 如果是拆分行就校验一行物料总的定额数量和定额比例
     */
    private void checkAllQuotaNumber(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> webList) {
        // Item numbers are taken from all stored rows of the head, so a head with no stored rows
        // skips every check.
        List<String> itemNumber = purchaseEnquiryItemService.list(new QueryWrapper<PurchaseEnquiryItem>().lambda()
                        .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream().map(PurchaseEnquiryItem::getItemNumber)
                .distinct().collect(Collectors.toList());
        for (String number : itemNumber) {
            // Re-reads all rows of the head on each pass and keeps only accepted rows of the
            // current item number; rows with null scale or quantity add nothing to the sums.
            List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.list(new QueryWrapper<PurchaseEnquiryItem>()
                    .lambda().eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream()
                    .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && item.getItemNumber().equals(number)).collect(Collectors.toList());
            String quotaWay = dbHead.getQuotaWay();
            if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
                // 按百分比
                BigDecimal quotaScale = webList.stream().filter(item -> item.getQuotaScale() != null)
                        .map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
                // Runs only when no accepted rows exist yet for this item number; then the
                // submitted scales alone are checked against 100. The message key differs from the
                // branch below.
                if (CollectionUtil.isEmpty(itemList) && quotaScale.compareTo(BigDecimal.valueOf(100)) > 0) {
                    String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f2", "操作失败，物料行"+number+"拆分百分比之和超过100");
                    throw new ELSBootException(message);
                } else {
                    // Accepted rows already stored plus the submitted scales must not exceed 100,
                    // e.g. stored 60 + submitted 50 = 110 fails. When itemList is empty and the
                    // total is within 100, this adds zero to the submitted sum.
                    BigDecimal scaleSum = itemList.stream().filter(item -> item.getQuotaScale() != null)
                            .map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
                    scaleSum = scaleSum.add(quotaScale);
                    if (scaleSum.compareTo(BigDecimal.valueOf(100)) > 0) {
                        String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f1", "操作失败，物料行"+number+"拆分百分比之和超过100");
                        throw new ELSBootException(message);
                    }
                }
            }
            if (QuotaWayEnum.QUANTITY.getValue().equals(quotaWay)) {
                // 按数量
                BigDecimal quotaQuantity = webList.stream().filter(item -> item.getQuotaQuantity() != null)
                        .map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO,BigDecimal::add);
                if (CollectionUtil.isEmpty(itemList)) {
                    // The ceiling is the require quantity of the first submitted row, so webList
                    // must not be empty here and that row's require quantity must not be null.
                    if (quotaQuantity.compareTo(webList.get(0).getRequireQuantity()) > 0) {
                        String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa83", "操作失败，物料行"+number+"拆分数量之和超过需求数量");
                        throw new ELSBootException(message);
                    }
                } else {
                    BigDecimal quantitySum = itemList.stream().filter(item -> item.getQuotaQuantity() != null)
                            .map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO,BigDecimal::add);
                    quantitySum = quantitySum.add(quotaQuantity);
                    if (quantitySum.compareTo(webList.get(0).getRequireQuantity()) > 0) {
                        String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa804", "操作失败，物料行"+number+"拆分数量之和超过需求数量");
                        throw new ELSBootException(message);
                    }
                }
            }
        }
    }

    /**
     * Builds the detail view of one head: items with translated cost fields, suppliers, attachment
     * demands and award opinions. The head must exist, because copyProperties needs a non-null
     * source.
     */
    private PurchaseEnquiryHeadVO queryById(String headId) {
        PurchaseEnquiryHead dbHead = getById(headId);
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        CostTranslateDictUtil.build().translatePurchase(itemList);
        // Quote prices are hidden for every status except NEW, so only a new enquiry shows them
        // unmasked.
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(headId);
        headVO.setEnquirySupplierListList(supplierList);
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId);
        headVO.setPurchaseAttachmentDemandList(demandList);
        List<PurchaseAwardOpinion> awardOpinionList = purchaseAwardOpinionService.selectByMainId(headId);
        headVO.setPurchaseAwardOpinionList(awardOpinionList);
        return headVO;
    }

    /**
     * 排名处理
     */
    private void ranking(List<PurchaseEnquiryItem> purchaseEnquiryItemList) {
        // Rows are grouped by material number, description and factory joined as one string; a
        // null part becomes the text "null" and still forms a key.
        Map<String, List<PurchaseEnquiryItem>> materialMap = purchaseEnquiryItemList.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory()));
        // The caller's list is emptied and refilled group by group, so the row order after ranking
        // follows the map's iteration, not the input.
        purchaseEnquiryItemList.clear();
        materialMap.forEach((k, v) -> {
            // Lowest net price ranks 1; rows without a price sort last and keep whatever rank they
            // had. Equal prices still get distinct consecutive ranks, e.g. 5, 5, 7 gives 1, 2, 3.
            List<PurchaseEnquiryItem> itemList = v.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getNetPrice, Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
            for (int i = 0; i < itemList.size(); i++) {
                PurchaseEnquiryItem item = itemList.get(i);
                if (item != null) {
                    if (item.getNetPrice() != null) {
                        item.setQuoteRank(i + 1);
                    }
                    purchaseEnquiryItemList.add(item);
                }
            }
        });

    }

    /**
     * 初次报价赋值
     */
    private void assignment(List<PurchaseEnquiryItem> purchaseEnquiryItemList, Map<String, PurchaseEnquiryItemHis> enquiryItemHisMap) {
        purchaseEnquiryItemList.forEach(item -> {
            // The history key adds the supplier account to the material key, so first price is
            // matched per supplier and material.
            PurchaseEnquiryItemHis purchaseEnquiryItemHis = enquiryItemHisMap.get(item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory() + item.getToElsAccount());
            // The current net price is the default first price; a history record, when found,
            // replaces it. stripTrailingZeros turns 12.500 into 12.5.
            item.setFirstQuotePrice(item.getNetPrice() != null ? item.getNetPrice().stripTrailingZeros() : item.getNetPrice());
            if (purchaseEnquiryItemHis != null) {
                item.setFirstQuotePrice(purchaseEnquiryItemHis.getNetPrice() != null ? purchaseEnquiryItemHis.getNetPrice().stripTrailingZeros() : purchaseEnquiryItemHis.getNetPrice());
            }
        });
    }


    /**
     * 校验物料是否已被删除
     *
     * @param itemList 询报价单明细
     */
    private void checkMaterialNumber(List<PurchaseEnquiryItem> itemList) {
        log.info("checkMaterialNumber_begin:" + itemList.size());
        List<String> materialNumbers = itemList.stream()
                .map(PurchaseEnquiryItem::getMaterialNumber)
                .filter(StringUtils::isNotEmpty)
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            // The first item number seen wins when a material appears on several rows. Rows with a
            // blank item number are left out, and a row with a null material number here makes
            // toMap throw.
            Map<String, String> materialItemNumberMap = itemList.stream()
                    .filter(o -> StrUtil.isNotBlank(o.getItemNumber()))
                    .collect(Collectors.toMap(PurchaseEnquiryItem::getMaterialNumber,
                            PurchaseEnquiryItem::getItemNumber, (v1, v2) -> v1));
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);
            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream()
                    .filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());
            // The message lists every deleted material with its item number, e.g.
            // "物料编码:M1【10】行物料已被删除". It is built even when the assertion passes.
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial),
                    I18nUtil.translate("", "物料编码:" + blocDelMaterial.stream()
                            .map(p -> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber())
                                    + "】行").collect(Collectors.joining(",")) + "物料已被删除"));
        }
    }

}
