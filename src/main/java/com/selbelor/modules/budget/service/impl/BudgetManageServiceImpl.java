/*
 * Keeps budget records and moves amounts between their available, occupied and actual-used totals
 * as purchase requests and orders go through checking, ordering and withdrawal. budgetCheck finds
 * the one budget that matches a request through the field mapping of a BudgetCheckHead, checks
 * prices and totals, moves the total from available to occupied, and writes one type "0"
 * BudgetDetail per line, keyed by "requestNumber_itemNumber". requestToOrderChangeBudgetAmount
 * later swaps those request details for type "1" order details and turns occupied into
 * actual-used. refundOfActualUsedAmount reverses that swap, and refundOfOccupiedAmount and
 * demandPoolRefund release occupied amounts. Every balance change goes through updateBudgetManage,
 * and figures are money when budgetMethod is "0" and quantities otherwise.
 */
package com.selbelor.modules.budget.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.budget.entity.BudgetAdjustment;
import com.selbelor.modules.budget.entity.BudgetCheckHead;
import com.selbelor.modules.budget.entity.BudgetCheckItem;
import com.selbelor.modules.budget.entity.BudgetDetail;
import com.selbelor.modules.budget.entity.BudgetManage;
import com.selbelor.modules.budget.mapper.BudgetAdjustmentMapper;
import com.selbelor.modules.budget.mapper.BudgetManageMapper;
import com.selbelor.modules.budget.rpc.PurchaseOrderHeadLocalRpcService;
import com.selbelor.modules.budget.rpc.PurchaseRequestHeadLocalRpcService;
import com.selbelor.modules.budget.service.BudgetCheckHeadService;
import com.selbelor.modules.budget.service.BudgetDetailService;
import com.selbelor.modules.budget.service.BudgetManageService;
import com.selbelor.modules.budget.vo.BudgetCheckVo;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 预算管理
 */
@Service
public class BudgetManageServiceImpl extends ServiceImpl<BudgetManageMapper, BudgetManage> implements BudgetManageService {

    /**
     * Gives the check header for a request type and its field-mapping items, which
     * findByPurchaseRequestHead uses to build its budget probe.
     */
    @Autowired
    private BudgetCheckHeadService budgetCheckHeadService;

    /**
     * Stores the BudgetDetail rows that record what each request or order line holds against a
     * budget; the refund methods sum these rows and then delete them.
     */
    @Autowired
    private BudgetDetailService budgetDetailService;

    /**
     * Reads and writes purchase request heads and items; the request status set by budgetCheck and
     * refundOfOccupiedAmount is saved through it.
     */
    @Autowired
    private PurchaseRequestHeadLocalRpcService purchaseRequestHeadLocalRpcService;

    /**
     * Reads order heads and items when occupied amounts become actual-used amounts, or are turned
     * back.
     */
    @Autowired
    private PurchaseOrderHeadLocalRpcService purchaseOrderHeadRpcService;

    /**
     * Used only by updateAdjustmentAmount to total a budget's adjustment rows.
     */
    @Autowired
    private BudgetAdjustmentMapper budgetAdjustmentMapper;

    /**
     * Plain insert through the inherited service save; copy calls it after clearing the id, so the
     * copy is written as a new row.
     */
    @Override
    public void saveBudgetManage(BudgetManage budgetManage) {
        this.save(budgetManage);
    }

    @Override
    public void updateBudgetManage(BudgetManage budgetManage) {
        // A count of zero means no row was updated. That case becomes an ELSBootException, so
        // every caller that changes balances stops there instead of going on as if the new totals
        // were stored.
        int count = baseMapper.updateById(budgetManage);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void delBudgetManage(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchBudgetManage(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Sets status "1" and saves through updateBudgetManage, so a row that no longer updates raises
     * the same refresh error; findByPurchaseRequestHead builds its probe with status "0".
     */
    @Override
    public void invalidBudgetManage(String id) {
        BudgetManage budgetManage = baseMapper.selectById(id);
        budgetManage.setStatus("1");
        updateBudgetManage(budgetManage);
    }

    @Override
    public void invalidBatchBudgetManage(List<String> idList) {
        // Each id is read and updated on its own, and the loop stops at the first update that
        // throws; this method carries no @SrmTransaction annotation.
        for (String id : idList) {
            BudgetManage budgetManage = baseMapper.selectById(id);
            budgetManage.setStatus("1");
            updateBudgetManage(budgetManage);
        }
    }

    /**
     * 通过采购申请信息查询对应的预算管理
     * @param purchaseRequestHead
     * @return
     */
    @Override
    public List<BudgetManage> findByPurchaseRequestHead(PurchaseRequestHeadDTO purchaseRequestHead) {
        // One check head per request type is expected; MyBatis-Plus getOne with a wrapper throws
        // when more than one row matches, and no match gives the null return below.
        LambdaQueryWrapper<BudgetCheckHead> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(BudgetCheckHead::getPurchaseRequestType, purchaseRequestHead.getRequestType());
        BudgetCheckHead budgetCheckHead = budgetCheckHeadService.getOne(lambdaQueryWrapper);
        if (null == budgetCheckHead) {
            return null;
        }
        // Each loaded item names a field of the request DTO and a field of BudgetManage. Together
        // the items say which request values must equal which budget columns.
        BudgetCheckVo budgetCheckVo = budgetCheckHeadService.viewDetail(budgetCheckHead.getId());
        List<BudgetCheckItem> budgetCheckItems = budgetCheckVo.getBudgetCheckItems();
        if (CollectionUtils.isEmpty(budgetCheckItems)) {
            return null;
        }
        // An empty BudgetManage used only as a search probe; it is filled by reflection and is
        // never saved.
        BudgetManage budgetManage = new BudgetManage();
        for (BudgetCheckItem budgetCheckItem : budgetCheckItems) {
            try {
                // 通过反射获取到采购申请对应的字段信息
                Field declaredField1 = purchaseRequestHead.getClass().getDeclaredField(budgetCheckItem.getPurchaseRequestField());
                declaredField1.setAccessible(true);
                String value = String.valueOf(declaredField1.get(purchaseRequestHead));
                // 通过反射填充到预算管理对应字段中
                Field declaredField2 = budgetManage.getClass().getDeclaredField(budgetCheckItem.getBudgetManageField());
                declaredField2.setAccessible(true);
                declaredField2.set(budgetManage, value);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // A mapping that names a missing field is only logged and skipped. The probe then
                // lacks that condition, and more budgets may match.
                log.error("预算校验找不到对应的映射字段", e);
            }
        }
        // Status "0" and AUDIT_FINISH are added to the probe after the mapped fields, so a mapping
        // item that targets these fields is overwritten here.
        budgetManage.setStatus("0");
        budgetManage.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        return baseMapper.findByBudgetManage(budgetManage);
    }

    /**
     * 预算校验
     * @param purchaseRequestHeadId 采购申请头id
     * @return
     */
    @SrmTransaction
    @Override
    public Result<?> budgetCheck(String purchaseRequestHeadId) {
        PurchaseRequestHeadDTO purchaseRequestHead = purchaseRequestHeadLocalRpcService.selectPurchaseRequestHeadById(purchaseRequestHeadId);
        //获取采购申请行并进行预算校验
        List<PurchaseRequestItemDTO> purchaseRequestItemList = purchaseRequestHeadLocalRpcService.selectPurchaseRequestItemListByMainId(purchaseRequestHead.getId());
        // Only lines with checkBudget "1" whose item status is SEND_BACK or APPROVED count. Every
        // later total, bound check and detail row uses this filtered list, never the full line
        // list.
        List<PurchaseRequestItemDTO> filterPurchaseRequestItemList = purchaseRequestItemList.stream().filter(
                item -> "1".equals(item.getCheckBudget()) &&
                        (PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(item.getItemStatus()) ||
                                PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(item.getItemStatus()))
        ).collect(Collectors.toList());
        // With nothing to check, the head is marked NOT_CHECK and an ok result is returned, with
        // no budget found and no amounts moved.
        if (CollectionUtils.isEmpty(filterPurchaseRequestItemList)) {
            purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.NOT_CHECK.getValue());
            purchaseRequestHeadLocalRpcService.updatePurchaseRequestHeadById(purchaseRequestHead);
            return Result.ok(I18nUtil.translate("i18n_alert_dinRUVSTJO_2d08eb5e", "所选采购申请无需校验"));
        }
        List<BudgetManage> budgetManages = findByPurchaseRequestHead(purchaseRequestHead);
        // Exactly one budget must match. When none or several match, an error is returned and the
        // request status is left as it was; isEmpty also covers the null return of
        // findByPurchaseRequestHead.
        if (CollectionUtils.isEmpty(budgetManages)) {
            return Result.error(I18nUtil.translate("i18n_alert_rnRUVIdjUdxMKWVRsERKQiRW_35939b94", "该采购申请对应的预算不存在，请确保配置是否正确！"));
        } else if (budgetManages.size() > 1) {
            return Result.error(I18nUtil.translate("i18n_alert_rnRUVIdjUdMKOTWVRsERKQiRW_c7ef40a0", "该采购申请对应的预算存在多条，请确保配置是否正确！"));
        }
        BudgetManage budgetManage = budgetManages.get(0);
        // 预算方式为0金额时，需进行单价校验
        if ("0".equals(budgetManage.getBudgetMethod())) {
            BigDecimal highestUnitPrice = budgetManage.getHighestUnitPrice();
            if (null != highestUnitPrice) {
                for (PurchaseRequestItemDTO purchaseRequestItem : filterPurchaseRequestItemList) {
                    // Example: highest unit price 100 and a line priced 120. The head becomes
                    // CHECK_FAIL and the error names that line's item number, so later lines are
                    // never checked.
                    if (purchaseRequestItem.getPrice().compareTo(highestUnitPrice) > 0) {
                        purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.CHECK_FAIL.getValue());
                        purchaseRequestHeadLocalRpcService.updatePurchaseRequestHeadById(purchaseRequestHead);
                        return Result.error(I18nUtil.translate("i18n_alert_EyLWWWWWWjnRUVctuBRUdRvextuWJOxeR_1ab739a4", "行号为[${0}]的采购申请行单价超过预算管理最高单价，校验不通过", new String[]{purchaseRequestItem.getItemNumber()}));
                    }
                }
            }
            BigDecimal lowestUnitPrice = budgetManage.getLowestUnitPrice();
            if (null != lowestUnitPrice) {
                for (PurchaseRequestItemDTO purchaseRequestItem : filterPurchaseRequestItemList) {
                    if (purchaseRequestItem.getPrice().compareTo(lowestUnitPrice) < 0) {
                        purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.CHECK_FAIL.getValue());
                        purchaseRequestHeadLocalRpcService.updatePurchaseRequestHeadById(purchaseRequestHead);
                        return Result.error(I18nUtil.translate("i18n_alert_EyLWWWWWWjnRUVctunUUdRventuWJOxeR_9f6641b8", "行号为[${0}]的采购申请行单价低于预算管理最低单价，校验不通过", new String[]{purchaseRequestItem.getItemNumber()}));
                    }
                }
            }
        }
        BigDecimal availableAmount = budgetManage.getAvailableAmount();
        // Example for method "0" with includeTax "0": lines of netPrice 10 × quantity 3 and 5 × 2
        // give 40. With includeTax set, price × quantity is used instead. With any other method
        // the quantities are summed, giving 3 + 2 = 5.
        BigDecimal totalAmount = BigDecimal.ZERO;
        // 采购申请数量与预算管理可用金额校验
        // 预算方式为0按金额方式校验
        if ("0".equals(budgetManage.getBudgetMethod())) {
            // 预算管理是否含税为否，用采购申请行对应的不含税单价*数量相加计算与预算可用金额
            if ("0".equals(budgetManage.getIncludeTax())) {
                for (PurchaseRequestItemDTO purchaseRequestItem : filterPurchaseRequestItemList) {
                    BigDecimal netPrices = purchaseRequestItem.getNetPrice().multiply(purchaseRequestItem.getQuantity());
                    totalAmount = totalAmount.add(netPrices);
                }
            } else {
                for (PurchaseRequestItemDTO purchaseRequestItem : filterPurchaseRequestItemList) {
                    BigDecimal prices = purchaseRequestItem.getPrice().multiply(purchaseRequestItem.getQuantity());
                    totalAmount = totalAmount.add(prices);
                }
            }
        } else {
            totalAmount = filterPurchaseRequestItemList.stream().map(PurchaseRequestItemDTO::getQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        // Fails only when the total is strictly greater; with 40 available, a total of 40 passes
        // and leaves 0.
        if (totalAmount.compareTo(availableAmount) > 0) {
            purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.CHECK_FAIL.getValue());
            purchaseRequestHeadLocalRpcService.updatePurchaseRequestHeadById(purchaseRequestHead);
            return Result.error(I18nUtil.translate("i18n_alert_BRUdRvqjHfWJOxeR_154b9282", "超过预算管理可用金额，校验不通过"));
        }
        // On success the head is marked CHECK_PASS, then the total moves from available to
        // occupied. Example: available 100, occupied 20, total 40 gives available 60 and occupied
        // 60.
        purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.CHECK_PASS.getValue());
        purchaseRequestHeadLocalRpcService.updatePurchaseRequestHeadById(purchaseRequestHead);
        budgetManage.setOccupiedAmount(budgetManage.getOccupiedAmount().add(totalAmount));
        budgetManage.setAvailableAmount(budgetManage.getAvailableAmount().subtract(totalAmount));
        updateBudgetManage(budgetManage);
        // 添加校验明细
        List<BudgetDetail> budgetDetails = new ArrayList<>();
        for (PurchaseRequestItemDTO purchaseRequestItem : filterPurchaseRequestItemList) {
            BudgetDetail budgetDetail = new BudgetDetail();
            // The detail's account comes from the current tenant context, not from the request
            // head.
            budgetDetail.setElsAccount(TenantContext.getTenant());
            budgetDetail.setTemplateNumber(purchaseRequestHead.getTemplateNumber());
            budgetDetail.setTemplateName(purchaseRequestHead.getTemplateName());
            budgetDetail.setTemplateVersion(purchaseRequestHead.getTemplateVersion());
            budgetDetail.setTemplateAccount(purchaseRequestHead.getTemplateAccount());
            budgetDetail.setBudgetId(budgetManage.getId());
            budgetDetail.setType("0");
            budgetDetail.setTypeId(purchaseRequestHead.getId());
            budgetDetail.setDetailLine(purchaseRequestItem.getRequestNumber() + "_" + purchaseRequestItem.getItemNumber());
            budgetDetail.setBudgetMethod(budgetManage.getBudgetMethod());
            budgetDetail.setIncludeTax(budgetManage.getIncludeTax());
            if ("0".equals(budgetManage.getBudgetMethod())) {
                if ("0".equals(budgetManage.getIncludeTax())) {
                    budgetDetail.setAmount(purchaseRequestItem.getNetPrice().multiply(purchaseRequestItem.getQuantity()));
                } else {
                    budgetDetail.setAmount(purchaseRequestItem.getPrice().multiply(purchaseRequestItem.getQuantity()));
                }
            } else {
                budgetDetail.setAmount(purchaseRequestItem.getQuantity());
            }
            budgetDetails.add(budgetDetail);
        }
        budgetDetailService.saveBatch(budgetDetails);
        return Result.ok(I18nUtil.translate("i18n_alert_JOeR_31abc2b8", "校验通过"));
    }


    /**
     * 撤回采购申请，退还占用金额（同时删除校验明细）
     * @param purchaseRequestHeadId 采购申请头id
     */
    @SrmTransaction
    @Override
    public void refundOfOccupiedAmount(String purchaseRequestHeadId) {
        PurchaseRequestHeadDTO purchaseRequestHead = purchaseRequestHeadLocalRpcService.selectPurchaseRequestHeadById(purchaseRequestHeadId);
        // Acts only when the request is in CHECK_PASS; for any other status nothing is read or
        // changed.
        if (PurchaseRequestStatusEnum.CHECK_PASS.getValue().equals(purchaseRequestHead.getRequestStatus())) {
            LambdaQueryWrapper<BudgetDetail> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            // Matches every detail whose typeId is this request head id; the detail type is not
            // filtered here.
            lambdaQueryWrapper.eq(BudgetDetail::getTypeId, purchaseRequestHeadId);
            List<BudgetDetail> budgetDetails = budgetDetailService.list(lambdaQueryWrapper);
            if (!CollectionUtils.isEmpty(budgetDetails)) {
                BigDecimal totalAmount = budgetDetails.stream().map(BudgetDetail::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                // The budget comes from the first detail only, since budgetCheck writes all
                // details of one request with a single budgetId.
                BudgetManage budgetManage = baseMapper.selectById(budgetDetails.get(0).getBudgetId());
                // Example: occupied 60, available 60, details summing to 40 give occupied 20 and
                // available 100.
                budgetManage.setOccupiedAmount(budgetManage.getOccupiedAmount().subtract(totalAmount));
                budgetManage.setAvailableAmount(budgetManage.getAvailableAmount().add(totalAmount));
                updateBudgetManage(budgetManage);
                // The same wrapper deletes the details after the balances are saved, so a failed
                // update leaves them in place.
                budgetDetailService.remove(lambdaQueryWrapper);
            }
            // The head goes back to REQUEST_NEW even when no details were found to release.
            purchaseRequestHead.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());
            purchaseRequestHeadLocalRpcService.updatePurchaseRequestHeadById(purchaseRequestHead);
        }
    }

    /**
     * 删除需求池采购申请明细，退还占用金额（同时删除对应明细）
     * @param requestNumber 采购申请单号
     * @param itemNumber 采购申请行号
     */
    @SrmTransaction
    @Override
    public void demandPoolRefund(String requestNumber, String itemNumber) {
        LambdaQueryWrapper<BudgetDetail> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Matches on the composite key that budgetCheck writes, e.g. request "R1" line "2" gives
        // "R1_2". There is no status check, and when nothing matches the call does nothing.
        lambdaQueryWrapper.eq(BudgetDetail::getDetailLine, requestNumber + "_" + itemNumber);
        List<BudgetDetail> budgetDetails = budgetDetailService.list(lambdaQueryWrapper);
        if (!CollectionUtils.isEmpty(budgetDetails)) {
            BigDecimal totalAmount = budgetDetails.stream().map(BudgetDetail::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            BudgetManage budgetManage = baseMapper.selectById(budgetDetails.get(0).getBudgetId());
            budgetManage.setOccupiedAmount(budgetManage.getOccupiedAmount().subtract(totalAmount));
            budgetManage.setAvailableAmount(budgetManage.getAvailableAmount().add(totalAmount));
            updateBudgetManage(budgetManage);
            budgetDetailService.remove(lambdaQueryWrapper);
        }
    }

    /**
     * 撤回采购订单，退还实占金额（同时删除实占金额明细）
     * @param purchaseOrderHeadId
     */
    @SrmTransaction
    @Override
    public void refundOfActualUsedAmount(String purchaseOrderHeadId) {
        LambdaQueryWrapper<BudgetDetail> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Finds the type "1" details that requestToOrderChangeBudgetAmount wrote with the order
        // head id as typeId.
        lambdaQueryWrapper.eq(BudgetDetail::getTypeId, purchaseOrderHeadId);
        List<BudgetDetail> budgetDetails = budgetDetailService.list(lambdaQueryWrapper);
        PurchaseOrderHeadDTO purchaseOrderHead = purchaseOrderHeadRpcService.getById(purchaseOrderHeadId);
        if (!CollectionUtils.isEmpty(budgetDetails)) {
            // All of these details are taken to share the first one's budget, as
            // requestToOrderChangeBudgetAmount writes them with one budgetId.
            BudgetManage budgetManage = baseMapper.selectById(budgetDetails.get(0).getBudgetId());
            // 添加采购订单撤回时的校验明细
            List<BudgetDetail> budgetOccupiedDetails = new ArrayList<>();
            for (BudgetDetail budgetDetail : budgetDetails) {
                LambdaQueryWrapper<PurchaseOrderItemDTO> purchaseOrderItemQueryWrapper = new LambdaQueryWrapper<>();
                // detailLine is split on "_" into order number and item number, which assumes the
                // order number itself has no underscore.
                String[] split = budgetDetail.getDetailLine().split("_");
                purchaseOrderItemQueryWrapper.eq(PurchaseOrderItemDTO::getOrderNumber, split[0]);
                purchaseOrderItemQueryWrapper.eq(PurchaseOrderItemDTO::getItemNumber, split[1]);
                // Finds the order line by the detail's account, the order's toElsAccount and the
                // two key parts, then follows the line's sourceId back to the request item and its
                // head.
                PurchaseOrderItemDTO purchaseOrderItem = purchaseOrderHeadRpcService.getItemByLineNumber(budgetDetail.getElsAccount(), purchaseOrderHead.getToElsAccount(), split[0], split[1]);
                PurchaseRequestItemDTO purchaseRequestItem = purchaseRequestHeadLocalRpcService.selectPurchaseRequestItemById(purchaseOrderItem.getSourceId());
                PurchaseRequestHeadDTO purchaseRequestHead = purchaseRequestHeadLocalRpcService.selectPurchaseRequestHeadById(purchaseRequestItem.getHeadId());
                // Builds a type "0" occupied detail the same way budgetCheck does, but the amount
                // is worked out again from the request item's current price, netPrice or quantity.
                BudgetDetail budgetOccupiedDetail = new BudgetDetail();
                budgetOccupiedDetail.setElsAccount(TenantContext.getTenant());
                budgetOccupiedDetail.setTemplateNumber(purchaseRequestHead.getTemplateNumber());
                budgetOccupiedDetail.setTemplateName(purchaseRequestHead.getTemplateName());
                budgetOccupiedDetail.setTemplateVersion(purchaseRequestHead.getTemplateVersion());
                budgetOccupiedDetail.setTemplateAccount(purchaseRequestHead.getTemplateAccount());
                budgetOccupiedDetail.setBudgetId(budgetManage.getId());
                budgetOccupiedDetail.setType("0");
                budgetOccupiedDetail.setTypeId(purchaseRequestHead.getId());
                budgetOccupiedDetail.setDetailLine(purchaseRequestItem.getRequestNumber() + "_" + purchaseRequestItem.getItemNumber());
                budgetOccupiedDetail.setBudgetMethod(budgetManage.getBudgetMethod());
                budgetOccupiedDetail.setIncludeTax(budgetManage.getIncludeTax());
                if ("0".equals(budgetManage.getBudgetMethod())) {
                    if ("0".equals(budgetManage.getIncludeTax())) {
                        budgetOccupiedDetail.setAmount(purchaseRequestItem.getNetPrice().multiply(purchaseRequestItem.getQuantity()));
                    } else {
                        budgetOccupiedDetail.setAmount(purchaseRequestItem.getPrice().multiply(purchaseRequestItem.getQuantity()));
                    }
                } else {
                    budgetOccupiedDetail.setAmount(purchaseRequestItem.getQuantity());
                }
                budgetOccupiedDetails.add(budgetOccupiedDetail);
            }
            // The new occupied details are saved before the actual-used details are deleted by id.
            budgetDetailService.saveBatch(budgetOccupiedDetails);
            BigDecimal totalActualUsedAmount = budgetDetails.stream().map(BudgetDetail::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal totalOccupiedAmount = budgetOccupiedDetails.stream().map(BudgetDetail::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            List<String> budgetDetailIds = budgetDetails.stream().map(BudgetDetail::getId).collect(Collectors.toList());
            budgetDetailService.delBatchBudgetDetail(budgetDetailIds);
            // Example: occupied 0, actual 45, available 55, with actual details of 45 and rebuilt
            // occupied of 40. Occupied becomes 40, actual 0, and available 55 − 40 + 45 = 60.
            budgetManage.setOccupiedAmount(budgetManage.getOccupiedAmount().add(totalOccupiedAmount));
            budgetManage.setActualUsedAmount(budgetManage.getActualUsedAmount().subtract(totalActualUsedAmount));
            budgetManage.setAvailableAmount(budgetManage.getAvailableAmount().subtract(totalOccupiedAmount).add(totalActualUsedAmount));
            updateBudgetManage(budgetManage);
        }
    }


    /**
     * 采购申请完成，生成采购订单，删除校验明细后重新生成实际占用明细
     * @param purchaseOrderHeadId 采购订单头id
     */
    @Override
    public void requestToOrderChangeBudgetAmount(String purchaseOrderHeadId) {
        PurchaseOrderHeadDTO purchaseOrderHead = purchaseOrderHeadRpcService.getById(purchaseOrderHeadId);
        List<PurchaseOrderItemDTO> purchaseOrderItemList = purchaseOrderHeadRpcService.listItemByMainId(purchaseOrderHead.getId());
        // 过滤出采购申请行
        purchaseOrderItemList = purchaseOrderItemList.stream().filter(item -> OrderSourceTypeEnum.PURCHASE_REQUEST.getValue().equals(item.getSourceType())).collect(Collectors.toList());
        List<String> sourceIdsColl = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getSourceItemId).collect(Collectors.toList());
        List<String> sourceIds = new ArrayList<>();
        if (CollectionUtils.isEmpty(sourceIdsColl)) {return;}
        // A source item id may hold several ids joined by commas, e.g. "a,b" becomes "a" and "b",
        // so one order line can point to several request lines.
        for (String s : sourceIdsColl) {
            // 来源行id可能是多个逗号拼接的，需拆分
            if (s.contains(",")) {
                List<String> strings = Lists.newArrayList(s.split(","));
                sourceIds.addAll(strings);
            } else {
                sourceIds.add(s);
            }
        }
        List<PurchaseRequestItemDTO> purchaseRequestItemList = purchaseRequestHeadLocalRpcService.selectPurchaseRequestItemByItemIds(sourceIds);
        if (CollectionUtils.isEmpty(purchaseRequestItemList)) {return;}
        List<PurchaseRequestItemDTO> filterPurchaseRequestItemList = new ArrayList<>();
        // Request lines with checkBudget "1" are kept. For every other request line, the order
        // lines whose sourceId equals that request item's id are dropped from the order list.
        for (PurchaseRequestItemDTO purchaseRequestItem : purchaseRequestItemList) {
            if ("1".equals(purchaseRequestItem.getCheckBudget())) {
                filterPurchaseRequestItemList.add(purchaseRequestItem);
            } else {
                purchaseOrderItemList.removeIf(item -> item.getSourceId().equals(purchaseRequestItem.getId()));
            }
        }
        // Returns quietly when no checked request line or no matching order line is left.
        if (CollectionUtils.isEmpty(filterPurchaseRequestItemList) || CollectionUtils.isEmpty(purchaseOrderItemList)) {
            return;
        }
        // The budget is found from the head of the first checked request item only, so all lines
        // are taken to belong to that request's budget.
        PurchaseRequestHeadDTO purchaseRequestHead = purchaseRequestHeadLocalRpcService.selectPurchaseRequestHeadById(filterPurchaseRequestItemList.get(0).getHeadId());
        List<BudgetManage> budgetManages = findByPurchaseRequestHead(purchaseRequestHead);
        // Zero or several matching budgets end the call quietly, whereas budgetCheck reports both
        // cases as errors.
        if (CollectionUtils.isEmpty(budgetManages)) {
            return;
        } else if (budgetManages.size() > 1) {
            return;
        }
        BudgetManage budgetManage = budgetManages.get(0);
        BigDecimal totalOccupiedAmount = BigDecimal.ZERO;
        BigDecimal totalActualUsedAmount;
        // 预算方式为0按金额方式计算
        if ("0".equals(budgetManage.getBudgetMethod())) {
            // 预算管理是否含税为否，用采购申请行对应的不含税单价*数量相加计算
            if ("0".equals(budgetManage.getIncludeTax())) {
                // 占用金额是以采购申请行为准：不带税单价*数量
                // 实际金额是以采购订单行为准：netAmount（取的订单行无税金额总和）
                totalActualUsedAmount = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getNetAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                for (PurchaseRequestItemDTO purchaseRequestItem : filterPurchaseRequestItemList) {
                    BigDecimal netPrices = purchaseRequestItem.getNetPrice().multiply(purchaseRequestItem.getQuantity());
                    totalOccupiedAmount = totalOccupiedAmount.add(netPrices);
                }
            } else {
                totalActualUsedAmount = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                for (PurchaseRequestItemDTO purchaseRequestItem : filterPurchaseRequestItemList) {
                    BigDecimal prices = purchaseRequestItem.getPrice().multiply(purchaseRequestItem.getQuantity());
                    totalOccupiedAmount = totalOccupiedAmount.add(prices);
                }
            }
        } else {
            totalActualUsedAmount = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
            totalOccupiedAmount = filterPurchaseRequestItemList.stream().map(PurchaseRequestItemDTO::getQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        // Each order line gets a type "1" detail with the order head id as typeId and key
        // "orderNumber_itemNumber", which refundOfActualUsedAmount later searches and splits.
        List<BudgetDetail> budgetActualDetails = new ArrayList<>();
        for (PurchaseOrderItemDTO purchaseOrderItem : purchaseOrderItemList) {
            BudgetDetail budgetActualDetail = new BudgetDetail();
            budgetActualDetail.setElsAccount(TenantContext.getTenant());
            budgetActualDetail.setTemplateNumber(purchaseOrderHead.getTemplateNumber());
            budgetActualDetail.setTemplateName(purchaseOrderHead.getTemplateName());
            budgetActualDetail.setTemplateVersion(purchaseOrderHead.getTemplateVersion());
            budgetActualDetail.setTemplateAccount(purchaseOrderHead.getTemplateAccount());
            budgetActualDetail.setBudgetId(budgetManage.getId());
            budgetActualDetail.setType("1");
            budgetActualDetail.setTypeId(purchaseOrderHead.getId());
            budgetActualDetail.setDetailLine(purchaseOrderItem.getOrderNumber() + "_" + purchaseOrderItem.getItemNumber());
            budgetActualDetail.setBudgetMethod(budgetManage.getBudgetMethod());
            budgetActualDetail.setIncludeTax(budgetManage.getIncludeTax());
            if ("0".equals(budgetManage.getBudgetMethod())) {
                if ("0".equals(budgetManage.getIncludeTax())) {
                    budgetActualDetail.setAmount(purchaseOrderItem.getNetAmount());
                } else {
                    budgetActualDetail.setAmount(purchaseOrderItem.getTaxAmount());
                }
            } else {
                budgetActualDetail.setAmount(purchaseOrderItem.getQuantity());
            }
            budgetActualDetails.add(budgetActualDetail);

            // 实际占用后，删除该采购申请行对应原本校验的明细
            PurchaseRequestItemDTO purchaseRequestItem = purchaseRequestHeadLocalRpcService.selectPurchaseRequestItemById(purchaseOrderItem.getSourceItemId());
            LambdaQueryWrapper<BudgetDetail> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(BudgetDetail::getDetailLine, purchaseRequestItem.getRequestNumber() + "_" + purchaseRequestItem.getItemNumber());
            budgetDetailService.remove(lambdaQueryWrapper);
        }
        budgetDetailService.saveBatch(budgetActualDetails);
        // totalOccupiedAmount：占用金额是以采购申请行为准
        // totalActualUsedAmount：实际金额是以采购订单行为准
        budgetManage.setOccupiedAmount(budgetManage.getOccupiedAmount().subtract(totalOccupiedAmount));
        budgetManage.setActualUsedAmount(budgetManage.getActualUsedAmount().add(totalActualUsedAmount));
        budgetManage.setAvailableAmount(budgetManage.getAvailableAmount().add(totalOccupiedAmount).subtract(totalActualUsedAmount));
        updateBudgetManage(budgetManage);
    }

    @Override
    public void getDataByErp() {
        // Calls the "getBudgetManage" interface for the current tenant with an empty JSON body;
        // the method does not read any result.
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getBudgetManage", new JSONObject());
    }


    @Override
    public void pushDataToErp(String ids) {
        // ids is a comma-separated string. Records whose returnState is "1" are skipped, and each
        // of the rest is pushed in its own "pushBudgetManage" call.
        List<String> idList = Arrays.asList(ids.split(","));
        List<BudgetManage> budgetManageList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (BudgetManage budgetManage : budgetManageList) {
            String elsAccount = TenantContext.getTenant();
            InterfaceUtil.callInterface(elsAccount, "pushBudgetManage", budgetManage);
        }
    }

    @Override
    public void copy(String id) {
        // The source record is loaded, changed in place and inserted as a new row. Fields not set
        // below, such as adjustmentAmount, carry over unchanged.
        BudgetManage budgetManage = getById(id);
        budgetManage.setId(null);
        // A fresh budget number comes from the "srmBudgetNumber" code rule, which is also given
        // the record itself.
        budgetManage.setBudgetNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBudgetNumber", budgetManage));
        budgetManage.setElsAccount(TenantContext.getTenant());
        budgetManage.setStatus("0");
        budgetManage.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        budgetManage.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        budgetManage.setCreateById(SysUtil.getLoginUser().getId());
        budgetManage.setCreateTime(new Date());
        budgetManage.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        budgetManage.setUpdateById(SysUtil.getLoginUser().getId());
        budgetManage.setUpdateTime(null);
        // Balances restart from budgetAmount. Example: budgetAmount 1000 gives actualBudget 1000,
        // available 1000, and actual-used and occupied 0.
        budgetManage.setActualBudget(budgetManage.getBudgetAmount());
        budgetManage.setAvailableAmount(budgetManage.getBudgetAmount());
        budgetManage.setActualUsedAmount(BigDecimal.ZERO);
        budgetManage.setOccupiedAmount(BigDecimal.ZERO);
        saveBudgetManage(budgetManage);
    }

    @Override
    public void updateAdjustmentAmount(String id) {
        LambdaQueryWrapper<BudgetAdjustment> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BudgetAdjustment::getBudgetId, id);
        // Only adjustments with audit status "2" for this budget are summed. Null amounts are
        // skipped and no rows gives zero, e.g. 100, −30 and null give 70.
        queryWrapper.eq(BudgetAdjustment::getAuditStatus, "2");
        List<BudgetAdjustment> budgetAdjustments = budgetAdjustmentMapper.selectList(queryWrapper);
        BigDecimal adjustmentAmount = budgetAdjustments.stream().filter(adjust -> adjust.getAdjustmentAmount() != null).map(BudgetAdjustment::getAdjustmentAmount).reduce(BigDecimal.ZERO, BigDecimal::add);

        // Writes only the adjustmentAmount column through the update wrapper; the empty entity
        // adds no other columns, and available and the other balances are not recalculated here.
        LambdaUpdateWrapper<BudgetManage> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(BudgetManage::getAdjustmentAmount, adjustmentAmount);
        updateWrapper.eq(BudgetManage::getId, id);
        baseMapper.update(new BudgetManage(), updateWrapper);
    }
}
