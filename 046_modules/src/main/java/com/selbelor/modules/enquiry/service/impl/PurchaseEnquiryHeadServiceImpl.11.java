package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.ebidding.service.ProbeResultService;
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

import jakarta.annotation.Resource;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {
    @Resource
    private EnquirySupplierListService enquirySupplierListService;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;
    @Autowired
    @Lazy
    private ProbeResultService probeResultService;

    @Override
    public PurchaseEnquiryHeadVO queryDetailById(String id) {
        // An id of the form "headId_suffix" is cut to the part before the first underscore, e.g.
        // "123_2" becomes "123". Every later lookup in this method uses the cut id.
        if(id.contains("_")){
            String[] str = id.split("_");
            id = str[0];
        }
        // The head is looked up by id and by the current tenant's els_account. If no row matches,
        // dbHead is null and the dbHead.getEnquiryStatus() call below throws.
        PurchaseEnquiryHead dbHead = this.getOne(new QueryWrapper<PurchaseEnquiryHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(id);
        if(!CollectionUtils.isEmpty(itemList)){
            CostTranslateDictUtil.build().translatePurchase(itemList);
        }
        // Quote prices are left as stored only while the enquiry is still NEW. In any other status
        // hideQuotePrice gets the head and the items it acts on.
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(id);
        headVO.setEnquirySupplierListList(supplierList);
        List<PurchaseAttachmentDTO> attachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        headVO.setPurchaseAttachmentList(attachmentList);
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id);
        headVO.setPurchaseAttachmentDemandList(demandList);
        List<PurchaseAwardOpinion> awardOpinionList = purchaseAwardOpinionService.selectByMainId(id);
        headVO.setPurchaseAwardOpinionList(awardOpinionList);
        ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(id);
        if(initInfo != null){
            // The initial item snapshot is stored as a JSON array in businessInfoJson and parsed
            // back into item objects. With no snapshot row, initItemList is never set.
            List<PurchaseEnquiryItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
            headVO.setInitItemList(initItemList);
        }
        QueryWrapper<ProbeResult> queryWrapper = new QueryWrapper<>();
        // Probe results are matched on the head id together with the fixed module key "enquiry".
        queryWrapper.eq("relation_id", id);
        queryWrapper.eq("relation_module","enquiry");
        List<ProbeResult> resultList = probeResultService.list(queryWrapper);
        headVO.setProbeResultList(resultList);
        return headVO;
    }

    /**
     * 校验整单的配额之和是否超过100（只适用百分比）或需求数量(只适用数量)
     */
    private void checkAllQuotaNumber(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> webList) {

        // The distinct item numbers come from the items stored under this head, not from webList.
        // A head with no stored items skips every check.
        List<String> itemNumber = purchaseEnquiryItemService.list(new QueryWrapper<PurchaseEnquiryItem>().lambda().eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream().map(PurchaseEnquiryItem::getItemNumber).distinct().collect(Collectors.toList());
        for (String number : itemNumber) {
            // For each item number, only stored rows with ACCEPT status count toward the existing
            // allocation. The rows are re-read for every number.
            List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.list(new QueryWrapper<PurchaseEnquiryItem>().lambda().eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && item.getItemNumber().equals(number)).collect(Collectors.toList());
            String quotaWay = dbHead.getQuotaWay();
            if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
                //校验整单的配额之和是否超过100（只适用百分比）
                BigDecimal quotaScale = webList.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
                if (CollectionUtil.isEmpty(itemList)) {
                    // With no accepted rows, the new shares alone must not pass 100. For example,
                    // 60 + 50 = 110 fails.
                    if (quotaScale.compareTo(BigDecimal.valueOf(100)) > 0) {
                        String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f2", "操作失败，物料行" + number + "拆分百分比之和超过100");
                        throw new ELSBootException(message);
                    }
                } else {
                    BigDecimal scaleSum = itemList.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItem::getQuotaScale).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // Accepted shares plus new shares must stay at or under 100. For example, 40
                    // accepted + 60 new = 100 passes; 40 + 61 fails.
                    scaleSum = scaleSum.add(quotaScale);
                    if (scaleSum.compareTo(BigDecimal.valueOf(100)) > 0) {
                        String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f1", "操作失败，物料行" + number + "拆分百分比之和超过100");
                        throw new ELSBootException(message);
                    }
                }
            }
            if (QuotaWayEnum.QUANTITY.getValue().equals(quotaWay)) {
                BigDecimal quotaQuantity = webList.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
                if (CollectionUtil.isEmpty(itemList)) {
                    // The limit is the requireQuantity of the first webList row. An empty webList,
                    // or a null requireQuantity, throws here.
                    if (quotaQuantity.compareTo(webList.get(0).getRequireQuantity()) > 0) {
                        String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa83", "操作失败，物料行" + number + "拆分数量之和超过需求数量");
                        throw new ELSBootException(message);
                    }
                } else {
                    BigDecimal quantitySum = itemList.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // Accepted quantities plus new quantities must not pass the required quantity.
                    // For example, with a requirement of 100, 70 accepted + 40 new = 110 fails.
                    quantitySum = quantitySum.add(quotaQuantity);
                    if (quantitySum.compareTo(webList.get(0).getRequireQuantity()) > 0) {
                        String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa804", "操作失败，物料行" + number + "拆分数量之和超过需求数量");
                        throw new ELSBootException(message);
                    }
                }
            }

        }
    }


    private PurchaseEnquiryHeadVO queryById(String headId) {
        PurchaseEnquiryHead dbHead = this.getById(headId);
        // Only getById here, with no tenant filter, unlike queryDetailById. Items are translated
        // even when the list is empty, and no init items, probe results or plain attachments are
        // loaded.
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        CostTranslateDictUtil.build().translatePurchase(itemList);
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(headId);
        headVO.setEnquirySupplierListList(supplierList);
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId);
        headVO.setPurchaseAttachmentDemandList(demandList);
        List<PurchaseAwardOpinion> awardOpinionList = purchaseAwardOpinionService.selectByMainId(headId);
        headVO.setPurchaseAwardOpinionList(awardOpinionList);
        return headVO;
    }
    private void ranking(List<PurchaseEnquiryItem> purchaseEnquiryItemList) {
        // Items are grouped by materialNumber + materialDesc + factory joined as strings, so a
        // null part becomes "null" in the key. The list passed in is then cleared and refilled
        // group by group, in the map's order, not in the original order.
        Map<String, List<PurchaseEnquiryItem>> materialMap = purchaseEnquiryItemList.stream().collect(Collectors.groupingBy(item -> item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory()));
        purchaseEnquiryItemList.clear();
        materialMap.forEach((k, v) -> {
            // Within a group, items are sorted by netPrice from low to high, with null prices
            // last. The lowest price gets rank 1. Equal prices still get consecutive ranks, e.g.
            // 5, 5, 7 → 1, 2, 3.
            List<PurchaseEnquiryItem> itemList = v.stream().sorted(Comparator.comparing(PurchaseEnquiryItem::getNetPrice, Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
            for (int i = 0; i < itemList.size(); i++) {
                PurchaseEnquiryItem item = itemList.get(i);
                if (item != null) {
                    // Items with no price get no rank but stay in the list. Null entries are
                    // dropped from the refilled list.
                    if (item.getNetPrice() != null) {
                        item.setQuoteRank(i + 1);
                    }
                    purchaseEnquiryItemList.add(item);
                }
            }
        });
    }
    private void assignment(List<PurchaseEnquiryItem> purchaseEnquiryItemList, Map<String, PurchaseEnquiryItemHis> enquiryItemHisMap) {
        purchaseEnquiryItemList.forEach( item -> {

            // The history key is the ranking key plus toElsAccount, so a first price is looked up
            // per material and per supplier.
            PurchaseEnquiryItemHis purchaseEnquiryItemHis = enquiryItemHisMap.get(item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory()+item.getToElsAccount());
            // The current price is the default. A matching history row then overwrites it.
            // stripTrailingZeros turns 12.500 into 12.5.
            item.setFirstQuotePrice(item.getNetPrice() != null ? item.getNetPrice().stripTrailingZeros() : item.getNetPrice());
            if (purchaseEnquiryItemHis != null) {
                // 设置首次报价价格
                item.setFirstQuotePrice(purchaseEnquiryItemHis.getNetPrice() != null ? purchaseEnquiryItemHis.getNetPrice().stripTrailingZeros() : purchaseEnquiryItemHis.getNetPrice());
            }
        });
    }
    private void checkMaterialNumber(List<PurchaseEnquiryItem> itemList) {
        log.info("checkMaterialNumber_begin:"+itemList.size());
        // Blank material numbers are left out, so lines without a material code are never checked
        // against the material master.
        List<String> materialNumbers = itemList.stream().map(PurchaseEnquiryItem::getMaterialNumber).filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            // This maps material number to the first line's item number. Lines with a blank item
            // number are skipped, so their material shows as "null" in the message.
            Map<String, String> materialItemNumberMap = itemList.stream().filter(o -> StrUtil.isNotBlank(o.getItemNumber())).collect(Collectors.toMap(PurchaseEnquiryItem::getMaterialNumber, PurchaseEnquiryItem::getItemNumber, (v1, v2) -> v1));
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);
            // Materials whose blocDel is "1" count as deleted. Any match fails the check and names
            // every such material with its line, as in M01【10】.
            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream().filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());
            String str = blocDelMaterial.stream().map(p -> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber()) + "】").collect(Collectors.joining(","));
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial), I18nUtil.translate("i18n_alert_SLAo0cSLIqQG_1fb7a3b6", "物料编码:${0}行物料已被删除", new String[]{str}));
        }
    }
}
