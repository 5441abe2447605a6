package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.vo.PurchaseAwardOpinionVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingSupplierVO;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead>
        implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;

    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;

    /**
     * 提交竞价结果
     *
     * @param dbHead 竞价单信息
     * @param opinionVO 定标意见
     * @param dbItemList 竞价行信息（发起审批时提交）
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submitPrice(PurchaseEbiddingHead dbHead, PurchaseAwardOpinionVO opinionVO, List<PurchaseEbiddingItem> dbItemList) {
        // 获取当前竞价中标信息
        List<PurchaseEbiddingItem> itemList = new ArrayList<>();
        List<PurchaseEbiddingSupplierVO> supplierVOList = opinionVO.getPurchaseEbiddingSupplierQuoteList();
        // A null quote list from the opinion throws here; suppliers without item rows are skipped
        // rather than failing.
        for (PurchaseEbiddingSupplierVO supplierVO : supplierVOList) {
            if (supplierVO.getPurchaseEbiddingItemList() != null && supplierVO.getPurchaseEbiddingItemList().size() > 0){
                itemList.addAll(supplierVO.getPurchaseEbiddingItemList());
            }
        }


        // 提交前校验
        checkSubmitPrice(dbHead, itemList, opinionVO.getAcceptMinPrice());

        // The award opinion is saved before any status is changed; since the method runs in one
        // transaction, a later failure also discards this save.
        purchaseAwardOpinionService.save(opinionVO);

        String quotaWay = dbHead.getQuotaWay();
        log.warn("submitPrice,ebiddingWay:{},flag:{},size:{}", dbHead.getEbiddingWay(), EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()), itemList.size());

        List<PurchaseEbiddingSupplier> supplierList = new ArrayList<>();
        // Every way other than SINGLE and DISPOSABLE takes this branch, where quota is read as a
        // percentage and each item row yields its own supplier row, so one supplier can appear
        // several times in supplierList.
        if (!EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && !EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())) {
            for (PurchaseEbiddingItem item : itemList) {
                //拟定状态
                item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota() : null);
                item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

                //拆分金额
                if (item.getTaxAmount() != null && item.getQuota()!=null) {
                    // Quota is a percentage scaled to six decimals with half-down rounding, so a
                    // quota of 30 gives 0.300000 and a tax amount of 1000 splits to 300.000000.
                    BigDecimal divide = item.getQuota().divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN);
                    item.setQuotaTaxAmount(item.getTaxAmount().multiply(divide));
                    // Only taxAmount is null-checked, so a row with a tax amount but no net amount
                    // throws here and rolls back the whole submission.
                    item.setQuotaNetAmount(item.getNetAmount().multiply(divide));
                }

                // 赋值其它信息
                PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
                supplier.setHeadId(dbHead.getId());
                supplier.setToElsAccount(item.getToElsAccount());
                supplier.setQuota(item.getQuota()==null?null:item.getQuota().toString());
                supplier.setBiddingStatus(item.getItemStatus());
                supplierList.add(supplier);
          }
            // 更新竞价物料中标信息
            purchaseEbiddingItemService.updateBidByHeadId(itemList);
        }else {
            // 更新竞价物料中标信息
            for (PurchaseEbiddingItem item : itemList) {
                //拟定状态
                item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota() : (item.getQuota()==null?null:BigDecimal.ZERO));
                item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

                log.warn("submitPrice,quota:{},requireQuantity:{},quotaWay:{}", item.getQuota(), item.getRequireQuantity(), quotaWay);
                //拆分金额
                if(item.getRequireQuantity()!=null && EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                    // 分配数量=需求数量*分配比例/100
                    if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
                        // Under SCALE the quota is a percentage of the required quantity: 200
                        // required at quota 25 gives 25/100 = 0.250000, so 50 units.
                        BigDecimal multiply = item.getRequireQuantity().multiply(item.getQuota().divide(BigDecimal.valueOf(100),6, BigDecimal.ROUND_HALF_DOWN));
                        item.setQuotaQuantity(multiply);
                    }else{
                        // 分配数量=中标数量
                        item.setQuotaQuantity(item.getQuota());
                    }
                    // 含税分配总金额=分配数量*单价
                    BigDecimal taxAmount = item.getQuotaQuantity().multiply(item.getPrice());
                    // 不含税分配总金额=含税分配总金额/(1+税率/100)
                    BigDecimal netAmount = taxAmount;
                    // A tax rate must parse as a number; a non-numeric string throws
                    // NumberFormatException and rolls back the transaction.
                    if (StrUtil.isNotBlank(item.getTaxRate())) {
                        BigDecimal divide = BigDecimal.ONE.add(new BigDecimal(item.getTaxRate()).divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN));
                        // With tax rate 13 the divisor is 1.130000, so a taxed amount of 113 gives
                        // a net amount of 100.000000.
                        netAmount = taxAmount.divide(divide, 6, BigDecimal.ROUND_HALF_DOWN);
                    }
                    item.setQuotaTaxAmount(taxAmount);
                    item.setQuotaNetAmount(netAmount);
                    log.info("更新中标信息拆分金额,竞价单号:" + dbHead.getEbiddingNumber() + "行号:" + item.getItemNumber() + ",拆分数量:"+ item.getQuotaQuantity() + ",含税金额"+ item.getQuotaTaxAmount() + ",不含税金额" + item.getQuotaNetAmount());

                }
            }
            // Rows are saved before suppliers are derived, and in this branch no quota is stored
            // on the supplier rows.
            purchaseEbiddingItemService.updateBatchById(itemList);
            // 每个供应商只要有一行中标即为中标
            Map<String, String> supplierMap = itemList.stream().collect(
                    Collectors.toMap(PurchaseEbiddingItem::getToElsAccount, PurchaseEbiddingItem::getItemStatus, (oldVal, newVal) ->
                            (EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal)
                                    ? newVal : oldVal)));
            supplierMap.forEach((key, value) -> {
                // 赋值其它信息
                PurchaseEbiddingSupplier supplier1 = new PurchaseEbiddingSupplier();
                supplier1.setHeadId(dbHead.getId());
                supplier1.setToElsAccount(key);
                supplier1.setBiddingStatus(value);
                supplierList.add(supplier1);

            });
        }
        // 更新竞价供应商中标信息
        purchaseEbiddingSupplierService.updateBidResultBatch(supplierList);
        List<PurchaseEbiddingItem> acceptList;
        // 竞价结果审批不记录开标历史
        if("0".equals(dbHead.getResultAudit())) {
            // 定价
            priced(dbHead, itemList, supplierList);
            // 回写需求单中标：完成竞拍（申购单状态）
            goBackDemand(itemList, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());

            // 是否自动生成价格维护
            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {

                // Winning rows are read back from storage rather than taken from itemList, so rows
                // of this head not in the submission are included too.
                acceptList = purchaseEbiddingItemService.lambdaQuery()
                        .eq(PurchaseEbiddingItem::getHeadId, dbHead.getId())
                        .eq(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BID_WIN.getValue())
                        .list();
                generatePriceRecord(dbHead, acceptList);
            }

        }else {
            // 竞价结果发起审批流程
            PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
            BeanUtils.copyProperties(dbHead, headVO);
            // The approval payload carries dbItemList, the rows passed in, not the statuses just
            // computed in itemList.
            headVO.setPurchaseEbiddingItemList(dbItemList);

            // A blank project name becomes an empty string so the title never contains "null".
            String projectName = StrUtil.isNotBlank(dbHead.getProjectName()) ? dbHead.getProjectName() : "";
            SubmitAuditDTO dto = SubmitAuditDTO.builder()
                    .businessId(dbHead.getId())
                    .businessType("resultEbidding")
                    .processTitle("竞价结果审批，单号：" + dbHead.getEbiddingNumber() + " " + projectName)
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString(headVO)))
                    .build();
            WorkFlowUtil.submit(dto);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submitPriceByHis(PurchaseEbiddingHead dbHead, PurchaseAwardOpinionVO opinionVO, List<PurchaseEbiddingItemHis> dbItemList) {
        // 获取当前竞价中标信息
        List<PurchaseEbiddingItemHis> itemList = new ArrayList<>();
        List<PurchaseEbiddingSupplierVO> supplierVOList = opinionVO.getPurchaseEbiddingSupplierQuoteList();
        for (PurchaseEbiddingSupplierVO supplierVO : supplierVOList) {
            if (supplierVO.getPurchaseEbiddingItemHis() != null && supplierVO.getPurchaseEbiddingItemHis().size() > 0)
            {
                itemList.addAll(supplierVO.getPurchaseEbiddingItemHis());
            }
        }

        // 配额取中标数量
        itemList.forEach(item->{
            // For history rows the quota is overwritten by the bid number before validation, so
            // any quota sent by the caller is ignored.
            item.setQuota(item.getBidNumber());
        });
        // 提交前校验
        checkSubmitPriceByHis(dbHead, itemList, opinionVO.getAcceptMinPrice());

        purchaseAwardOpinionService.save(opinionVO);

        String quotaWay = dbHead.getQuotaWay();
        log.warn("submitPrice,ebiddingWay:{},flag:{},size:{}", dbHead.getEbiddingWay(), EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()), itemList.size());
        List<PurchaseEbiddingSupplier> supplierList = new ArrayList<>();
        // Here only SINGLE uses the quantity-based split; DISPOSABLE falls into the percentage
        // branch, which differs from submitPrice.
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            // 更新竞价物料中标信息
            for (PurchaseEbiddingItemHis item : itemList) {
                //拟定状态
                item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota() : (item.getQuota()==null?null:BigDecimal.ZERO));
                item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

                log.warn("submitPrice,quota:{},requireQuantity:{},quotaWay:{}", item.getQuota(), item.getRequireQuantity(), quotaWay);
                //拆分金额
                if(item.getRequireQuantity()!=null && EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                    // 分配数量=需求数量*分配比例/100
                    if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
                        // Same SCALE rule as submitPrice: quota 25 on 200 required gives 50 units.
                        BigDecimal multiply = item.getRequireQuantity().multiply(item.getQuota().divide(BigDecimal.valueOf(100),6, BigDecimal.ROUND_HALF_DOWN));
                        item.setQuotaQuantity(multiply);
                    }else{
                        // 分配数量=中标数量
                        item.setQuotaQuantity(item.getQuota());
                    }
                    // 含税分配总金额=分配数量*单价
                    BigDecimal taxAmount = item.getQuotaQuantity().multiply(item.getPrice());
                    // 不含税分配总金额=含税分配总金额/(1+税率/100)
                    BigDecimal netAmount = taxAmount;
                    if (StrUtil.isNotBlank(item.getTaxRate())) {
                        BigDecimal divide = BigDecimal.ONE.add(new BigDecimal(item.getTaxRate()).divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN));
                        netAmount = taxAmount.divide(divide, 6, BigDecimal.ROUND_HALF_DOWN);
                    }
                    item.setQuotaTaxAmount(taxAmount);
                    item.setQuotaNetAmount(netAmount);
                    log.error("更新中标信息拆分金额,竞价单号:" + dbHead.getEbiddingNumber() + "行号:" + item.getItemNumber() + ",拆分数量:"+ item.getQuotaQuantity() + ",含税金额"+ item.getQuotaTaxAmount() + ",不含税金额" + item.getQuotaNetAmount());

                }
            }
            purchaseEbiddingItemHisService.updateBatchById(itemList);
            // 每个供应商只要有一行中标即为中标
            Map<String, String> supplierMap = itemList.stream().collect(
                    Collectors.toMap(PurchaseEbiddingItemHis::getToElsAccount, PurchaseEbiddingItemHis::getItemStatus, (oldVal, newVal) ->
                            (EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal)
                                    ? newVal : oldVal)));
            supplierMap.forEach((key, value) -> {
                // 赋值其它信息
                PurchaseEbiddingSupplier supplier1 = new PurchaseEbiddingSupplier();
                supplier1.setHeadId(dbHead.getId());
                supplier1.setToElsAccount(key);
                supplier1.setBiddingStatus(value);
                supplierList.add(supplier1);

            });
        }
        else {
        // As in submitPrice's percentage branch, each history row produces its own supplier row
        // carrying its quota as a string.
        for (PurchaseEbiddingItemHis item : itemList) {
            //拟定状态
            item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota() : null);
            item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

            //拆分金额
            if (item.getTaxAmount() != null && item.getQuota()!=null) {
                // Quota here is the bid number but is still divided by 100, so a bid number of 30
                // scales the amounts by 0.300000.
                BigDecimal divide = item.getQuota().divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN);
                item.setQuotaTaxAmount(item.getTaxAmount().multiply(divide));
                item.setQuotaNetAmount(item.getNetAmount().multiply(divide));
            }

            // 赋值其它信息
            PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
            supplier.setHeadId(dbHead.getId());
            supplier.setToElsAccount(item.getToElsAccount());
            supplier.setQuota(item.getQuota() == null ? null : item.getQuota().toString());
            supplier.setBiddingStatus(item.getItemStatus());
            supplierList.add(supplier);
        }
            // 更新竞价物料中标信息
            purchaseEbiddingItemHisService.updateBidByHeadId(itemList);
    }
        // 更新竞价供应商中标信息
        purchaseEbiddingSupplierService.updateBidResultBatch(supplierList);

        List<PurchaseEbiddingItemHis> acceptList;
        // 竞价结果审批不记录开标历史
        if("0".equals(dbHead.getResultAudit())) {
            // 定价
            pricedByHis(dbHead, itemList, supplierList);

            // 回写需求单中标：完成竞拍（申购单状态）
            List<String> ids = itemList.stream().map(PurchaseEbiddingItemHis::getItemId).distinct().collect(Collectors.toList());
            // Ids with no matching live row are absent from the result, and those demand rows are
            // not written back.
            List<PurchaseEbiddingItem> byIds = purchaseEbiddingItemService.listByIds(ids);
            goBackDemand(byIds, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());

            // 是否自动生成价格维护
            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {

                // The winners are filtered in memory from every history row of this head, not only
                // the submitted ones.
                List<PurchaseEbiddingItemHis> byHeadId = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());
                acceptList = byHeadId.stream().filter(item->EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());

                generatePriceRecordByHis(dbHead, acceptList);
            }

        }else {
            // 竞价结果发起审批流程
            PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
            BeanUtils.copyProperties(dbHead, headVO);
            // As in submitPrice, the approval payload carries the history rows passed in, not the
            // recomputed itemList.
            headVO.setPurchaseEbiddingItemHisList(dbItemList);

            String projectName = StrUtil.isNotBlank(dbHead.getProjectName()) ? dbHead.getProjectName() : "";
            SubmitAuditDTO dto = SubmitAuditDTO.builder()
                    .businessId(dbHead.getId())
                    .businessType("resultEbidding")
                    .processTitle("竞价结果审批，单号：" + dbHead.getEbiddingNumber() + " " + projectName)
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString(headVO)))
                    .build();
            WorkFlowUtil.submit(dto);
        }
    }

}
