/*
 * Manages purchase request lines. It assigns approved lines to the demand pool by configured
 * tactics, checks whether the logged-in user may act on a line, records transfers and returns, and
 * turns selected lines into purchase orders. createOrder checks the lines against the database,
 * maps them to match records and hands them to sampleToCreateOrder. That method groups the records
 * by supplier and then by purchase org, group, company and currency into order heads, creates them
 * through the order RPC and syncs quantities and status back. Permission checks read the
 * tacticsObject and tacticsEntity columns, the same two columns toDemandPool and updateItem write.
 */
package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.toolkit.SqlRunner;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.demand.api.dto.RequestMatchInfomationDTO;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.ElsBusinessTransferHisLocalRpcService;
import com.selbelor.modules.demand.rpc.ElsTacticsLocalRpcService;
import com.selbelor.modules.demand.rpc.InquiryInvokeOtherService;
import com.selbelor.modules.demand.rpc.InquiryInvokeSubaccountRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.rpc.service.PurchaseRequestItemSelfService;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderProgressTemplateDistributionDTO;
import com.selbelor.modules.order.api.enumerate.OrderItemSendStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderItemStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.tactics.api.dto.ElsTacticsHeadDTO;
import com.selbelor.modules.tactics.api.dto.ElsTacticsItemDTO;

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购申请项次表
 */
@Slf4j
@Service
public class PurchaseRequestItemServiceImpl extends BaseServiceImpl<PurchaseRequestItemMapper, PurchaseRequestItem> implements PurchaseRequestItemService {

    /**
     * Used only by selectByMainId; the other mapper calls go through the inherited baseMapper.
     */
    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;
    /**
     * Stores the transfer history records written by updateItem and returnItem.
     */
    @Resource
    private ElsBusinessTransferHisLocalRpcService elsBusinessTransferHisLocalRpcService;
    /**
     * Supplies the tactics heads of business type demandPool and their condition rows for
     * toDemandPool.
     */
    @Resource
    private ElsTacticsLocalRpcService elsTacticsLocalRpcService;
    /**
     * Resolves role members and org memberships for queryPermissionById.
     */
    @Resource
    private InquiryInvokeSubaccountRpcService inquiryInvokeSubaccountRpcService;
    /**
     * Reads sample heads and items while order lines are built, and marks sample items as ordered.
     */
    @Resource
    private InquiryInvokeOtherService inquiryInvokeOtherService;
    /**
     * Looks up order progress templates and creates the orders built in sampleToCreateOrder.
     */
    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;
    /**
     * Updates the source sample item when a line that came from a sample is returned.
     */
    @Resource
    private PurchaseRequestItemSelfService purchaseRequestItemSelfService;
    /**
     * Gives the supplier code for each order head built in sampleToCreateOrder.
     */
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    /**
     * Gives the material unit conversion rows read by computeQuantity.
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;


    /**
     * Saves the order-to-request link rows built in doRelationData.
     */
    @Autowired
    private PurchaseOrderRequestInformationService purchaseOrderRequestInformationService;
    /**
     * Unit type codes compared with PurchaseMaterialUnitDTO.getType(): computeQuantity takes the
     * purchase unit from type "0" rows, and getRePertoryUnit takes the stock unit row from type
     * "1" rows.
     */
    private static final String PURCHASE_UNIT_TYPE = "0";
    private static final String REPERTORY_UNIT_TYPE = "1";

    /**
     * Returns the lines whose main id matches, as the mapper query decides.
     */
    @Override
    public List<PurchaseRequestItem> selectByMainId(String mainId) {
        return purchaseRequestItemMapper.selectByMainId(mainId);
    }

    /**
     * For each demandPool tactic of the request's account, assigns this request's unassigned lines
     * in status APPROVED or SEND_BACK to that tactic and moves them to DEMAND_POOL. The update
     * only touches lines whose tacticsObject is null or empty, and it fills tacticsObject. The
     * first tactic that gets applied therefore claims the lines, and later tactics find nothing
     * left to update. A tactic with condition rows applies only if its condition query returns at
     * least one id. The whole pass is one transaction, rolled back on RuntimeException.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void toDemandPool(PurchaseRequestHeadVO purchaseRequestHeadPage) {
        List<ElsTacticsHeadDTO> list = elsTacticsLocalRpcService.getByBusinessType(purchaseRequestHeadPage.getElsAccount(), "demandPool");
        // A null or empty tactics list leaves every line unchanged.
        if (!CollectionUtils.isEmpty(list)) {
            for (ElsTacticsHeadDTO elsTacticsHead : list) {
                List<ElsTacticsItemDTO> elsTacticsItems = elsTacticsLocalRpcService.listMainId(elsTacticsHead.getId());
                LambdaUpdateWrapper<PurchaseRequestItem> updateWrapper = new LambdaUpdateWrapper<>();
                // Scopes the update to lines of this request number under the request's own
                // account.
                updateWrapper.eq(PurchaseRequestItem::getRequestNumber, purchaseRequestHeadPage.getRequestNumber());
                // The null-or-empty test sits in its own bracket, so its OR does not loosen the
                // other conditions of the wrapper.
                updateWrapper.and(q -> q.isNull(PurchaseRequestItem::getTacticsObject).or().eq(PurchaseRequestItem::getTacticsObject, ""));
                updateWrapper.in(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.APPROVED.getValue(), PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
                updateWrapper.eq(PurchaseRequestItem::getElsAccount, purchaseRequestHeadPage.getElsAccount());
                updateWrapper.set(PurchaseRequestItem::getTacticsObject, elsTacticsHead.getTacticsObject());
                // For this tacticsObject the entity becomes the current user as
                // subAccount_realname, the same form queryPermissionById builds for role members.
                // Otherwise the tactic's own entity is copied.
                if ("sumit".equals(elsTacticsHead.getTacticsObject())) {
                    LoginUserDTO loginUser = SysUtil.getLoginUser();
                    updateWrapper.set(PurchaseRequestItem::getTacticsEntity, loginUser.getSubAccount() + "_" + loginUser.getRealname());

                } else {
                    updateWrapper.set(PurchaseRequestItem::getTacticsEntity, elsTacticsHead.getTacticsEntity());
                }
                // A tactic without condition rows skips the query below and always reaches the
                // update.
                if (!CollectionUtils.isEmpty(elsTacticsItems)) {
                    // 条件值以参数方式传入，占位符为 {序号}
                    List<Object> sqlArgs = new ArrayList<>();
                    // Argument 0 is the request number. Each condition takes the next index,
                    // because its placeholder number is sqlArgs.size() read before its value is
                    // added. Example: with two conditions the SQL gets {1} and {2}, and the array
                    // becomes [requestNumber, value1, value2].
                    sqlArgs.add(purchaseRequestHeadPage.getRequestNumber());
                    String sql = "" +
                            "SELECT a.id FROM ( SELECT id FROM purchase_request_item WHERE 1 = 1 and  request_number = {0} ";
                    // Each condition appends its connector, optional left bracket, column code,
                    // operator, placeholder and optional right bracket, in that order; null
                    // brackets become empty text.
                    for (ElsTacticsItemDTO elsTacticsItem : elsTacticsItems) {
                        String leftBracket = elsTacticsItem.getLeftBracket() == null ? "" : elsTacticsItem.getLeftBracket();
                        String rightBracket = elsTacticsItem.getRightBracket() == null ? "" : elsTacticsItem.getRightBracket();
                        // For "like" the value is bound as %value%, a contains match. Other
                        // operators bind String.valueOf of the value, so a null value is bound as
                        // the text "null".
                        if ("like".equals(elsTacticsItem.getLogic())) {
                            sql += elsTacticsItem.getConnector() + " " + leftBracket + elsTacticsItem.getPropertyCode() + " " + elsTacticsItem.getLogic() + " {" + sqlArgs.size() + "} " + rightBracket;
                            sqlArgs.add("%" + elsTacticsItem.getPropertyValue() + "%");
                        } else {
                            sql += elsTacticsItem.getConnector() + " " + leftBracket + elsTacticsItem.getPropertyCode() + " " + elsTacticsItem.getLogic() + " {" + sqlArgs.size() + "} " + rightBracket;
                            sqlArgs.add(String.valueOf(elsTacticsItem.getPropertyValue()));
                        }
                    }
                    sql += "a";
                    log.error("打印SQL:" + sql);
                    // SqlRunner binds the array elements to the {n} placeholders by index.
                    List<Map<String, Object>> maps = SqlRunner.db().selectList(sql, sqlArgs.toArray());
                    List<String> list1 = new ArrayList<>();
                    if (CollectionUtil.isNotEmpty(maps)) {
                        // Only the id column is collected, and rows without an id key are ignored.
                        // The list acts as a gate: when it is empty, this tactic is skipped and
                        // the loop moves to the next one.
                        for (Map<String, Object> map : maps) {
                            if (map.containsKey("id")) {
                                list1.add((String) map.get("id"));
                            }
                        }
                    }
                    log.error("查询SQL结果为" + JSONObject.toJSONString(maps));
                    if (CollectionUtil.isEmpty(list1)) {
                        continue;
                    }
                }
                // Moves the lines to DEMAND_POOL, with an extra condition that excludes lines
                // whose status is "12"; one update runs per applied tactic.
                updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                updateWrapper.ne(PurchaseRequestItem::getItemStatus, "12");
                update(updateWrapper);
            }
        }
    }


    /**
     * Bulk-sets one status on the given lines through the mapper, scoped to the tenant held in
     * TenantContext. A null or empty list or a blank status makes the call a no-op, so callers
     * need no checks of their own.
     */
    @Override
    public void updateStatus(List<PurchaseRequestItem> purchaseRequestItemList, String status) {
        if (CollUtil.isEmpty(purchaseRequestItemList) || StrUtil.isBlank(status)) {
            return;
        }
        baseMapper.batchUpdateItemStatus(purchaseRequestItemList, TenantContext.getTenant(), status);
    }


    /**
     * Reassigns one line. tacticsEntity and tacticsObject are written only when non-blank, so a
     * blank value keeps the stored one. It then records a transfer history entry stamped with the
     * current user as subAccount_realname and the current time. The line must carry an
     * ElsBusinessTransferHis, or the stamping step throws a NullPointerException.
     */
    @Override
    @SrmTransaction
    public void updateItem(PurchaseRequestItem requestItem) {
        //拷贝一份行项目数据
        PurchaseRequestItem item = new PurchaseRequestItem();
        BeanUtils.copyProperties(requestItem, item);

        // The boolean first argument of set drops the column from the update when the value is
        // blank.
        LambdaUpdateWrapper<PurchaseRequestItem> wrapper = Wrappers.lambdaUpdate();
        wrapper.set(StrUtil.isNotBlank(requestItem.getTacticsEntity()), PurchaseRequestItem::getTacticsEntity, requestItem.getTacticsEntity())
                .set(StrUtil.isNotBlank(requestItem.getTacticsObject()), PurchaseRequestItem::getTacticsObject, requestItem.getTacticsObject());

        wrapper.eq(ParentEntity::getId, requestItem.getId());
        // Passing null as the entity means only the wrapper's set clauses are written.
        baseMapper.update(null, wrapper);
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        ElsBusinessTransferHisDTO elsBusinessTransferHis = requestItem.getElsBusinessTransferHis();
        elsBusinessTransferHis.setTransferBy(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        elsBusinessTransferHis.setTransferTime(new Date());
        elsBusinessTransferHisLocalRpcService.add(requestItem.getElsBusinessTransferHis());
    }


    /**
     * Sends one line back by setting SEND_BACK through updateStatus. It then logs the return in
     * the transfer history with the same user and time stamp as updateItem, so the line must carry
     * a history record.
     */
    @Override
    @SrmTransaction
    public void returnItem(PurchaseRequestItem head) {
        this.updateStatus(Arrays.asList(head), PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        ElsBusinessTransferHisDTO elsBusinessTransferHis = head.getElsBusinessTransferHis();
        elsBusinessTransferHis.setTransferBy(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        elsBusinessTransferHis.setTransferTime(new Date());
        elsBusinessTransferHisLocalRpcService.add(head.getElsBusinessTransferHis());
    }

    /**
     * Decides whether the logged-in user may act on a line, based on its tacticsObject. A blank
     * tacticsEntity throws an error naming the request and line number instead of returning false.
     * For "role" and "group" only the part before the first underscore of the entity is used, so
     * "R01_Buyers" becomes "R01". Any other tacticsObject, null included, returns false.
     */
    @Override
    public boolean queryPermissionById(String id) {
        PurchaseRequestItem byId = this.getById(id);
        if (StrUtil.isBlank(byId.getTacticsEntity())) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_nRUVy_bf10d08d", "采购申请号:") + byId.getRequestNumber() + I18nUtil.translate("i18n_field_nRUVEy_23d7d845", "采购申请行号:") + byId.getItemNumber() + I18nUtil.translate("i18n_field_VKHRvjMdsrSYM_727b0493", "请联系管理员协助转办或退回"));
        }

        String tacticsObject = byId.getTacticsObject();
        if ("role".equals(tacticsObject)) {
            String tacticsEntity = byId.getTacticsEntity();
            if (tacticsEntity.contains("_")) {
                tacticsEntity = tacticsEntity.split("_")[0];
            }
            // For role, the user passes when one of the role holders, written as
            // subAccount_realname, equals the value from getLoginSubAndName; duplicates are
            // dropped first.
            List<ElsSubAccountDTO> accountListByRolesCode = inquiryInvokeSubaccountRpcService.getAccountListByRolesCode(tacticsEntity);
            List<String> subList = accountListByRolesCode.stream().map(item -> item.getSubAccount() + "_" + item.getRealname()).distinct().collect(Collectors.toList());
            String loginSubAndName = getLoginSubAndName();
            return subList.contains(loginSubAndName);
        } else if ("group".equals(tacticsObject)) {
            // For group, the org entries returned for the user's id and the entity code must
            // include an org code equal to the entity. An empty result means no permission.
            String id1 = SysUtil.getLoginUser().getId();
            String tacticsEntity = byId.getTacticsEntity();
            if (tacticsEntity.contains("_")) {
                tacticsEntity = tacticsEntity.split("_")[0];
            }
            List<SubAccountOrgDTO> accountOrgMsg = inquiryInvokeSubaccountRpcService.getAccountOrgMsg(id1, tacticsEntity);
            log.error("List:" + JSONObject.toJSONString(accountOrgMsg) + ",tacticsEntity:" + JSONObject.toJSONString(tacticsEntity));
            if (CollectionUtils.isEmpty(accountOrgMsg)) {
                return false;
            }
            List<String> collect = accountOrgMsg.stream().map(SubAccountOrgDTO::getOrgCode).distinct().collect(Collectors.toList());
            if (collect.contains(tacticsEntity)) {
                return true;
            }
            return false;
        } else if ("person".equals(tacticsObject)) {
            // For person, the whole stored entity, underscore part included, must equal the value
            // from getLoginSubAndName.
            String loginSubAndName = getLoginSubAndName();
            return loginSubAndName.equals(byId.getTacticsEntity());
        }
        return false;
    }


    /**
     * Sends back a line that came from a sample: it sets SEND_BACK, then has the self service
     * update the source sample item named by sourceItemId. Both steps run in one SrmTransaction.
     */
    @Override
    @SrmTransaction
    public void returnSample(PurchaseRequestItem head) {
        this.updateStatus(Arrays.asList(head), PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
        purchaseRequestItemSelfService.updateSampleItem(head.getSourceItemId());

    }

    /**
     * Sets one status on lines by id. Each entity carries only an id and a status, so under
     * MyBatis-Plus's default not-null field strategy the batch update writes just the status
     * column. A null or empty id list does nothing.
     */
    @Override
    @SrmTransaction
    public void updateStatusById(List<String> idList, String status) {
        if (CollectionUtil.isNotEmpty(idList)) {
            List<PurchaseRequestItem> itemList = new ArrayList<>();
            for (String id : idList) {
                PurchaseRequestItem item = new PurchaseRequestItem();
                item.setId(id);
                item.setItemStatus(status);
                itemList.add(item);
            }
            updateBatchById(itemList);
        }
    }

    /**
     * 需求转订单
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public List<PurchaseOrderHeadDTO> createOrder(PurchaseRequestHeadVO requestToOrderHeadVO) {
        // Collects one match record per selected line after checking each line against its
        // database copy. The incoming lines supply the data; the database copies serve only for
        // the checks.
        List<RequestMatchInfomationDTO> requestMatchInfomationVOList = new ArrayList<>();
        List<PurchaseRequestItem> requestItemList = requestToOrderHeadVO.getPurchaseRequestItemList();
        List<String> ids = requestItemList.stream().map(PurchaseRequestItem::getId).collect(Collectors.toList());
        // The service is taken from the Spring context, so listByIds and updateBatchById run
        // through the container's bean rather than as direct calls on this instance.
        PurchaseRequestItemService purchaseRequestItemService = SpringContextUtils.getBean(PurchaseRequestItemService.class);
        List<PurchaseRequestItem> dbPurchaseRequestItems = purchaseRequestItemService.listByIds(ids);
        // Fails when none of the ids exist; single missing ids are caught by the loop below.
        Assert.notEmpty(dbPurchaseRequestItems, I18nUtil.translate("i18n_alert_HemhxuiFjWFtHWVXVABSsKW_221943","系统查询不到选择的数据记录,请刷新列表后重试!"));
        Map<String, PurchaseRequestItem> requestItemByNumber = dbPurchaseRequestItems.stream().collect(Collectors.toMap(PurchaseRequestItem::getId, Function.identity()));

        for (PurchaseRequestItem item : requestItemList) {
            PurchaseRequestItem dbRequestItem = requestItemByNumber.get(item.getId());
            if (dbRequestItem == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWnRUVEyWWWWWWKHexMKWVXVABSsKW_43435b50", "采购申请号[${0}]采购申请行号[${1}]在系统不存在,请刷新列表后重试!", new String[]{item.getRequestNumber(), item.getItemNumber()}));
            }
            // A null transferred quantity counts as zero. A line is rejected once its transferred
            // quantity reaches its quantity: with quantity 10, a line with 10 already transferred
            // throws and a line with 4 transferred passes.
            BigDecimal toOrderQuantity = dbRequestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : dbRequestItem.getToOrderQuantity();
            if (toOrderQuantity.compareTo(dbRequestItem.getQuantity()) >= 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_TVtWWWWWWEyWWWWWWjIsItWRlTXUTVWRW_fddab5f6", "需求单[" + item.getRequestNumber() + "]行号[" + item.getItemNumber() + "]的已转订单数量必须小于需求数量!", new String[]{item.getRequestNumber(), item.getItemNumber()}));
            }
            // Fields with matching names are copied from the line. The supplier then comes from
            // the expected-supplier fields, and the full line quantity is ordered, not just the
            // remainder. Source type "mall" maps to SHOP_PURCHASE_REQUEST and anything else to
            // SAMPLE_APPLICATION.
            RequestMatchInfomationDTO requestMatchInfomationVO = new RequestMatchInfomationDTO();
            BeanUtils.copyProperties(item, requestMatchInfomationVO);
            requestMatchInfomationVO.setToElsAccount(item.getExpectSupplierEls());
            requestMatchInfomationVO.setSupplierName(item.getExpectSupplierName());
            requestMatchInfomationVO.setToOrderQuantity(item.getQuantity());
            requestMatchInfomationVO.setRequireDate(item.getDeliveryDate());
            if ("mall".equals(item.getSourceType())) {
                requestMatchInfomationVO.setSourceType(OrderSourceTypeEnum.SHOP_PURCHASE_REQUEST.getValue());
            } else {
                requestMatchInfomationVO.setSourceType(OrderSourceTypeEnum.SAMPLE_APPLICATION.getValue());
            }
            requestMatchInfomationVO.setRequestItemId(item.getId());
            requestMatchInfomationVO.setRequestItemNumber(item.getItemNumber());
            requestMatchInfomationVOList.add(requestMatchInfomationVO);
        }
        // Orders are created and synced first. Only afterwards is every selected line marked
        // ORDER_ALL_TRANSFER, with its whole quantity recorded as transferred.
        List<PurchaseOrderHeadDTO> msg = sampleToCreateOrder(requestToOrderHeadVO, requestMatchInfomationVOList);

        List<PurchaseRequestItem> updateRequestItemList = new ArrayList<>();
        for (PurchaseRequestItem item : requestItemList) {
            // A fresh entity holding only id, status and quantity keeps the batch update from
            // writing the line's other fields.
            PurchaseRequestItem updateItem = new PurchaseRequestItem();
            updateItem.setId(item.getId());
            updateItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_ALL_TRANSFER.getValue());
            updateItem.setToOrderQuantity(item.getQuantity());
            updateRequestItemList.add(updateItem);
        }
        if (CollectionUtil.isNotEmpty(updateRequestItemList)) {
            purchaseRequestItemService.updateBatchById(updateRequestItemList);
        }

        return msg;
    }

    /**
     * Builds one PurchaseOrderRequestInformation row per order item and saves them all in one
     * batch. Each row links the order head and item to the request head and item through the
     * item's sourceId and sourceItemId. Each row gets a new id, a released quantity of zero, the
     * order item quantity as request quantity, and system fields copied from the order item. The
     * order items must already have their ids and head ids set.
     */
    private void doRelationData(List<PurchaseOrderItemDTO> orderItem) {
        List<PurchaseOrderRequestInformation> orderRequestInformations = new ArrayList<>();
        // Running total of all order item quantities; the loop stops as soon as this total is no
        // longer positive.
        BigDecimal toOrderSumQuantity = orderItem.stream().map(PurchaseOrderItemDTO::getQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);

        for (PurchaseOrderItemDTO orderItemDTO : orderItem) {
            if (BigDecimal.ZERO.compareTo(toOrderSumQuantity) >= 0) {
                break;
            }
            //已转订单数
            BigDecimal toOrderQuantity = orderItemDTO.getQuantity() == null ? BigDecimal.ZERO : orderItemDTO.getQuantity();
            BigDecimal remainToOrderQuantity = orderItemDTO.getQuantity().subtract(toOrderQuantity);
            BigDecimal tempToOrderQuantity = toOrderSumQuantity.subtract(remainToOrderQuantity);
            PurchaseOrderRequestInformation requestInformation = new PurchaseOrderRequestInformation();
            if (BigDecimal.ZERO.compareTo(tempToOrderQuantity) > 0) {
                requestInformation.setToOrderQuantity(toOrderSumQuantity);
            } else if (BigDecimal.ZERO.compareTo(tempToOrderQuantity) <= 0) {
                requestInformation.setToOrderQuantity(remainToOrderQuantity);
            }
            toOrderSumQuantity = tempToOrderQuantity;

            requestInformation.setId(IdWorker.getIdStr());
            requestInformation.setElsAccount(orderItemDTO.getElsAccount());
            requestInformation.setOrderHeadId(orderItemDTO.getHeadId());
            requestInformation.setOrderItemId(orderItemDTO.getId());
            requestInformation.setRequestHeadId(orderItemDTO.getSourceId());
            requestInformation.setRequestItemId(orderItemDTO.getSourceItemId());
            requestInformation.setRelaseOrderQuantity(BigDecimal.ZERO);
            requestInformation.setRequestQuantity(orderItemDTO.getQuantity());
            SysUtil.setSysParam(requestInformation, orderItemDTO);
            orderRequestInformations.add(requestInformation);
        }
        purchaseOrderRequestInformationService.saveBatch(orderRequestInformations);
    }

    /**
     * Builds and submits orders for the match records. Records are grouped by supplier account,
     * and within a supplier split again by purchase org, group, company and currency; each such
     * group becomes one order head with its own lines. After a supplier's heads are created, that
     * supplier's request lines get their transferred quantity and status synced. Returns the heads
     * the order RPC returns, gathered across all suppliers.
     */
    public List<PurchaseOrderHeadDTO> sampleToCreateOrder(PurchaseRequestHeadVO requestToOrderHeadVO, List<RequestMatchInfomationDTO> requestMatchInfomationVOList) {
        List<PurchaseOrderHeadDTO> msg = Lists.newArrayList();
        // An empty list fails here, before any template lookup or RPC call.
        Assert.notEmpty(requestMatchInfomationVOList, I18nUtil.translate("i18n_alert_TVsItjcxOLVW_b97d5a4c", "需求转订单的行不能为空!"));
        // groupingBy throws on a null key, so every record needs getToElsAccount set.
        Map<String, List<RequestMatchInfomationDTO>> requestMatchInfomationToElsMap = requestMatchInfomationVOList.stream().collect(Collectors.groupingBy(RequestMatchInfomationDTO::getToElsAccount));
        Set<String> keys = requestMatchInfomationToElsMap.keySet();
        // The template config is read once and reused for every head. A null template leaves all
        // template defaults empty.
        TemplateHeadDTO templateHeadDTO = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(requestToOrderHeadVO.getTemplateAccount(), requestToOrderHeadVO.getTemplateNumber(), requestToOrderHeadVO.getTemplateVersion());

        String purchaseType = "";
        if (Objects.nonNull(templateHeadDTO)) {

            List<TemplateConfigItemDTO> templateConfigItemList = templateHeadDTO.getTemplateConfigItemList();
            // The first item config whose fieldName is purchaseType supplies the purchase type
            // default for the lines.
            Optional<TemplateConfigItemDTO> purchaseTypeOptional = templateConfigItemList.stream().filter(itemDTO -> "purchaseType".equals(itemDTO.getFieldName())).findFirst();
            if (purchaseTypeOptional.isPresent()) {
                TemplateConfigItemDTO purchaseTypeTemplateConfigItemDTO = purchaseTypeOptional.get();
                purchaseType = purchaseTypeTemplateConfigItemDTO.getDefaultValue();
            }
        }

        for (String key : keys) {
            List<PurchaseOrderHeadDTO> purchaseOrderHeadVOList = new ArrayList<>();
            List<RequestMatchInfomationDTO> RequestMatchInfomationDTOS = requestMatchInfomationToElsMap.get(key);
            Map<String, List<RequestMatchInfomationDTO>> orgRequestInfoMap = new HashMap<>();
            for (RequestMatchInfomationDTO item : RequestMatchInfomationDTOS) {
                // The group key joins the four fields with underscores, for example
                // "P01_G02_1000_CNY". A null field shows as "null", so records with null in the
                // same places still share a head.
                String itemKey = item.getPurchaseOrg() + "_" + item.getPurchaseGroup() + "_" + item.getCompany() + "_" + item.getCurrency();
                if (orgRequestInfoMap.containsKey(itemKey)) {
                    List<RequestMatchInfomationDTO> RequestMatchInfomationDTOs = orgRequestInfoMap.get(itemKey);
                    RequestMatchInfomationDTOs.add(item);
                } else {
                    List<RequestMatchInfomationDTO> RequestMatchInfomationDTOs = new ArrayList<>();
                    RequestMatchInfomationDTOs.add(item);
                    orgRequestInfoMap.put(itemKey, RequestMatchInfomationDTOs);
                }
            }
            Set<String> groupAndOrgkeys = orgRequestInfoMap.keySet();
            // Gathers every request line of this supplier, across all its heads, for the syncs
            // that run after the RPC.
            List<PurchaseRequestItem> requestItemList = new ArrayList<>();
            for (String key1 : groupAndOrgkeys) {
                List<RequestMatchInfomationDTO> RequestMatchInfomationDTOS1 = orgRequestInfoMap.get(key1);
                PurchaseOrderHeadDTO purchaseOrderHead = new PurchaseOrderHeadDTO();
                List<PurchaseOrderItemDTO> purchaseOrderItemList = new ArrayList<>();
                // Line numbers restart at 1 in each head. The head id is generated up front so the
                // items can point to it before the head exists.
                int i = 1;
                String orderHeadId = IdWorker.getIdStr();
                for (RequestMatchInfomationDTO requestMatchInfomationDTO : RequestMatchInfomationDTOS1) {
                    PurchaseOrderItemDTO purchaseOrderItem = new PurchaseOrderItemDTO();
                    PurchaseRequestItem requestItem = new PurchaseRequestItem();
                    Date requireDate = null;
                    // When the request number matches a sample, the require date comes from the
                    // sample item whose sample number and item number equal the record's
                    // sourceNumber and sourceItemNumber. Delivery address and receiver come from
                    // the sample head. Otherwise the require date stays null.
                    PurchaseSampleHeadDTO sampleHeadDTO = inquiryInvokeOtherService.getBySampleNumber(requestMatchInfomationDTO.getRequestNumber());
                    if (sampleHeadDTO != null) {
                        List<PurchaseSampleItemDTO> purchaseSampleItemDTOS = inquiryInvokeOtherService.getItemListBySampleNumber(requestMatchInfomationDTO.getRequestNumber());
                        Optional<PurchaseSampleItemDTO> sampleItemDTOOptional = purchaseSampleItemDTOS.stream().filter(item -> requestMatchInfomationDTO.getSourceNumber().equals(item.getSampleNumber()) && requestMatchInfomationDTO.getSourceItemNumber().equals(item.getItemNumber())).findFirst();
                        if (sampleItemDTOOptional.isPresent()) {
                            PurchaseSampleItemDTO sampleItemDTO = sampleItemDTOOptional.get();
                            requireDate = sampleItemDTO.getRequireDate();
                        }
                        if (Objects.nonNull(sampleHeadDTO)) {
                            purchaseOrderItem.setDeliveryAddress(sampleHeadDTO.getDeliveryAddress());
                            purchaseOrderItem.setReceiveContact(sampleHeadDTO.getReceiveContact());
                            purchaseOrderItem.setReceivePhone(sampleHeadDTO.getReceivePhone());
                        }
                    }
                    purchaseOrderItem.setItemNumber(i++ + "");
                    purchaseOrderItem.setId(IdWorker.getIdStr());
                    purchaseOrderItem.setHeadId(orderHeadId);
                    // With a material number, the material fields come from material master data
                    // looked up by that number; without one, they are copied from the request
                    // record.
                    if (StrUtil.isNotBlank(requestMatchInfomationDTO.getMaterialNumber())) {
                        PurchaseMaterialHeadDTO materialHeadDTO = SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).getMaterialHeadByNumber(requestMatchInfomationDTO.getMaterialNumber());
                        purchaseOrderItem.setMaterialId(materialHeadDTO.getId());
                        purchaseOrderItem.setMaterialName(materialHeadDTO.getMaterialName());
                        purchaseOrderItem.setMaterialGroup(materialHeadDTO.getMaterialGroup());
                        purchaseOrderItem.setMaterialGroupName(materialHeadDTO.getMaterialGroupName());
                        purchaseOrderItem.setMaterialNumber(materialHeadDTO.getMaterialNumber());
                        purchaseOrderItem.setCateCode(materialHeadDTO.getCateCode());
                        purchaseOrderItem.setCateName(materialHeadDTO.getCateName());
                        purchaseOrderItem.setMaterialDesc(materialHeadDTO.getMaterialDesc());
                        purchaseOrderItem.setMaterialSpec(materialHeadDTO.getMaterialSpec());
                    } else {
                        purchaseOrderItem.setMaterialName(requestMatchInfomationDTO.getMaterialName());
                        purchaseOrderItem.setMaterialGroup(requestMatchInfomationDTO.getMaterialGroup());
                        purchaseOrderItem.setCateCode(requestMatchInfomationDTO.getCateCode());
                        purchaseOrderItem.setCateName(requestMatchInfomationDTO.getCateName());
                        purchaseOrderItem.setMaterialDesc(requestMatchInfomationDTO.getMaterialDesc());
                        purchaseOrderItem.setMaterialSpec(requestMatchInfomationDTO.getMaterialSpec());
                    }
                    purchaseOrderItem.setQuantity(requestMatchInfomationDTO.getToOrderQuantity());
                    purchaseOrderItem.setPrice(requestMatchInfomationDTO.getPrice());
                    purchaseOrderItem.setNetPrice(requestMatchInfomationDTO.getNetPrice());
                    purchaseOrderItem.setTaxRate(requestMatchInfomationDTO.getTaxRate());
                    purchaseOrderItem.setTaxCode(requestMatchInfomationDTO.getTaxCode());
                    // Tax amount is quantity times price; net amount divides it by one plus the
                    // rate in percent, at six decimals, half up. Example: quantity 2, price 113
                    // and tax rate "13" give 226, and 226 / 1.13 = 200.000000. A blank rate sets
                    // the net amount to zero.
                    purchaseOrderItem.setTaxAmount(purchaseOrderItem.getQuantity().multiply(purchaseOrderItem.getPrice()));
                    if (StrUtil.isNotBlank(purchaseOrderItem.getTaxRate()) && !"".equals(purchaseOrderItem.getTaxRate())) {
                        BigDecimal temp = BigDecimal.ONE.add(new BigDecimal(purchaseOrderItem.getTaxRate()).multiply(new BigDecimal("0.01")));
                        purchaseOrderItem.setNetAmount(purchaseOrderItem.getTaxAmount().divide(temp, 6, RoundingMode.HALF_UP));
                    } else {
                        purchaseOrderItem.setNetAmount(BigDecimal.ZERO);
                    }
                    purchaseOrderItem.setRequireDate(requireDate);
                    purchaseOrderItem.setCurrency(requestMatchInfomationDTO.getCurrency());
                    purchaseOrderItem.setReceiveQuantity(BigDecimal.ZERO);
                    purchaseOrderItem.setOnWayQuantity(BigDecimal.ZERO);
                    purchaseOrderItem.setDeliveryQuantity(BigDecimal.ZERO);
                    // The close, freeze, delete and returned flags start at 0, and the received,
                    // on-way and delivered quantities at zero. The line starts unconfirmed and
                    // unpublished.
                    purchaseOrderItem.setCloseOrder(Integer.parseInt("0"));
                    purchaseOrderItem.setFreeze(Integer.parseInt("0"));
                    purchaseOrderItem.setItemStatus(OrderItemStatusEnum.UN_CONFIRM.getValue());
                    purchaseOrderItem.setSendStatus(OrderItemSendStatusEnum.NO_PUBLISH.getValue());
                    purchaseOrderItem.setJit(requestMatchInfomationDTO.getJit());
                    purchaseOrderItem.setDeleteOrder(Integer.parseInt("0"));
                    purchaseOrderItem.setFactory(requestMatchInfomationDTO.getFactory());
                    purchaseOrderItem.setReturned(Integer.parseInt("0"));
                    purchaseOrderItem.setStorageLocation(requestMatchInfomationDTO.getStorageLocation());
                    if (OrderSourceTypeEnum.SHOP_PURCHASE_REQUEST.getValue().equals(requestMatchInfomationDTO.getSourceType())) {
                        purchaseOrderItem.setSourceType(OrderSourceTypeEnum.SHOP_PURCHASE_REQUEST.getValue());
                    } else {
                        purchaseOrderItem.setSourceType(OrderSourceTypeEnum.SAMPLE_APPLICATION.getValue());
                    }
                    purchaseOrderItem.setSourceNumber(requestMatchInfomationDTO.getRequestNumber());
                    purchaseOrderItem.setSourceItemNumber(requestMatchInfomationDTO.getRequestItemNumber());
                    purchaseOrderItem.setSourceId(requestMatchInfomationDTO.getSourceId());
                    purchaseOrderItem.setSourceItemId(requestMatchInfomationDTO.getRequestItemId());
                    purchaseOrderItem.setPurchaseUnit(requestMatchInfomationDTO.getPurchaseUnit());
                    // The first progress template found for the record's category and supplier is
                    // used. When there is none, the three template fields are set to empty text.
                    List<PurchaseOrderProgressTemplateDistributionDTO> purchaseOrderProgressTemplateDistributionDTO = inquiryInvokeOrderRpcService.selectOrderProgressTemplateList(requestMatchInfomationDTO.getCateCode(), requestMatchInfomationDTO.getToElsAccount(), "");
                    if (CollectionUtil.isNotEmpty(purchaseOrderProgressTemplateDistributionDTO)) {
                        purchaseOrderItem.setOrderProgressTemplateName(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateName());
                        purchaseOrderItem.setOrderProgressTemplateNumber(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateNumber());
                        purchaseOrderItem.setOrderProgressTemplateId(purchaseOrderProgressTemplateDistributionDTO.get(0).getHeadId());
                    } else {
                        purchaseOrderItem.setOrderProgressTemplateName("");
                        purchaseOrderItem.setOrderProgressTemplateNumber("");
                        purchaseOrderItem.setOrderProgressTemplateId("");
                    }
                    // Only lines filled from material master data have a material number at this
                    // point. For them the material group is reset to the request's value and jit
                    // is set to "4".
                    if (StrUtil.isNotBlank(purchaseOrderItem.getMaterialNumber())) {
                        purchaseOrderItem.setMaterialGroup(requestMatchInfomationDTO.getMaterialGroup());
                        purchaseOrderItem.setJit("4");
                    }
                    if (StrUtil.isNotBlank(purchaseType)) {
                        purchaseOrderItem.setPurchaseType(purchaseType);
                    }
                    // A stub holding only request number, line number and id is what the quantity
                    // and status syncs receive.
                    requestItem.setRequestNumber(requestMatchInfomationDTO.getRequestNumber());
                    requestItem.setItemNumber(requestMatchInfomationDTO.getRequestItemNumber());
                    requestItem.setId(requestMatchInfomationDTO.getRequestItemId());

                    requestItemList.add(requestItem);
                    purchaseOrderItemList.add(purchaseOrderItem);
                }

                // Link rows are saved before the head is built and before the order RPC runs.
                this.doRelationData(purchaseOrderItemList);
                String defaultCurrency = "";
                String defaultIsAudit = "";
                String defaultPaymentWay = "";
                String defaultPaymentClause = "";
                // Head defaults come from the first head config whose fieldName is currency,
                // isAudit, paymentWay or paymentClause respectively.
                if (Objects.nonNull(templateHeadDTO)) {
                    List<TemplateConfigHeadDTO> templateConfigHeadList = templateHeadDTO.getTemplateConfigHeadList();
                    Optional<TemplateConfigHeadDTO> currencyConfigHeadOptional = templateConfigHeadList.stream().filter(templateConfigHeadDTO -> "currency".equals(templateConfigHeadDTO.getFieldName())).findFirst();
                    Optional<TemplateConfigHeadDTO> isAuditConfigHeadOptional = templateConfigHeadList.stream().filter(templateConfigHeadDTO -> "isAudit".equals(templateConfigHeadDTO.getFieldName())).findFirst();
                    Optional<TemplateConfigHeadDTO> paymentWayConfigHeadOptional = templateConfigHeadList.stream().filter(templateConfigHeadDTO -> "paymentWay".equals(templateConfigHeadDTO.getFieldName())).findFirst();
                    Optional<TemplateConfigHeadDTO> paymentClauseConfigHeadOptional = templateConfigHeadList.stream().filter(templateConfigHeadDTO -> "paymentClause".equals(templateConfigHeadDTO.getFieldName())).findFirst();
                    if (currencyConfigHeadOptional.isPresent()) {
                        TemplateConfigHeadDTO templateConfigHeadDTO = currencyConfigHeadOptional.get();
                        defaultCurrency = templateConfigHeadDTO.getDefaultValue();
                    }
                    if (isAuditConfigHeadOptional.isPresent()) {
                        TemplateConfigHeadDTO templateConfigHeadDTO = isAuditConfigHeadOptional.get();
                        defaultIsAudit = templateConfigHeadDTO.getDefaultValue();
                    }
                    if (paymentWayConfigHeadOptional.isPresent()) {
                        TemplateConfigHeadDTO templateConfigHeadDTO = paymentWayConfigHeadOptional.get();
                        defaultPaymentWay = templateConfigHeadDTO.getDefaultValue();
                    }
                    if (paymentClauseConfigHeadOptional.isPresent()) {
                        TemplateConfigHeadDTO templateConfigHeadDTO = paymentClauseConfigHeadOptional.get();
                        defaultPaymentClause = templateConfigHeadDTO.getDefaultValue();
                    }
                }
                purchaseOrderHead.setId(orderHeadId);
                purchaseOrderHead.setOrderDate(new Date());
                // Supplier and org fields come from the group's first record. All records in the
                // group share the supplier account through the outer grouping, and share org,
                // group, company and currency through the group key.
                purchaseOrderHead.setSupplierName(RequestMatchInfomationDTOS1.get(0).getSupplierName());
                purchaseOrderHead.setToElsAccount(RequestMatchInfomationDTOS1.get(0).getToElsAccount());
                SupplierMasterDataDTO supplierMasterDataDTO = inquiryInvokeSupplierRpcService.getByAccount(TenantContext.getTenant(), RequestMatchInfomationDTOS1.get(0).getToElsAccount());
                if (Objects.nonNull(supplierMasterDataDTO)) {
                    purchaseOrderHead.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
                }
                purchaseOrderHead.setPurchaseGroup(RequestMatchInfomationDTOS1.get(0).getPurchaseGroup());
                purchaseOrderHead.setPurchaseOrg(RequestMatchInfomationDTOS1.get(0).getPurchaseOrg());
                purchaseOrderHead.setCompany(RequestMatchInfomationDTOS1.get(0).getCompany());
                // The template currency is used only when the record's currency is null.
                purchaseOrderHead.setCurrency((String) ObjectUtil.defaultIfNull(RequestMatchInfomationDTOS1.get(0).getCurrency(), defaultCurrency));
                if (StrUtil.isNotBlank(defaultIsAudit)) {
                    purchaseOrderHead.setIsAudit(defaultIsAudit);
                }
                if (StrUtil.isNotBlank(defaultPaymentWay)) {
                    purchaseOrderHead.setPaymentWay(defaultPaymentWay);
                }
                if (StrUtil.isNotBlank(defaultPaymentClause)) {
                    purchaseOrderHead.setPaymentClause(defaultPaymentClause);
                }
                purchaseOrderHead.setTemplateName(requestToOrderHeadVO.getTemplateName());
                purchaseOrderHead.setTemplateNumber(requestToOrderHeadVO.getTemplateNumber());
                purchaseOrderHead.setTemplateVersion(requestToOrderHeadVO.getTemplateVersion());
                purchaseOrderHead.setTemplateAccount(requestToOrderHeadVO.getTemplateAccount());
                // Source type follows the first selected line of the whole request, not the first
                // line of this group.
                if ("mall".equals(requestToOrderHeadVO.getPurchaseRequestItemList().get(0).getSourceType())) {
                    purchaseOrderHead.setSourceType(OrderSourceTypeEnum.SHOP_PURCHASE_REQUEST.getValue());
                } else {
                    purchaseOrderHead.setSourceType(OrderSourceTypeEnum.SAMPLE_APPLICATION.getValue());
                }
                purchaseOrderHead.setBusAccount(TenantContext.getTenant());
                purchaseOrderHead.setPurchaseOrderItemList(purchaseOrderItemList);
                // Head totals sum the lines' net amounts and tax amounts.
                purchaseOrderHead.setTotalNetAmount(purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getNetAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
                purchaseOrderHead.setTotalTaxAmount(purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
                purchaseOrderHeadVOList.add(purchaseOrderHead);
            }
            // All heads of one supplier are created in one RPC call, before the syncs for that
            // supplier run.
            msg.addAll(inquiryInvokeOrderRpcService.requestToCreateOrder(purchaseOrderHeadVOList));
            //同步转订数量
            PurchaseRequestHeadService requestHeadService = SpringContextUtils.getBean(PurchaseRequestHeadService.class);
            requestHeadService.syncRequestToOrderQuantity(requestItemList);
            //同步状态
            requestHeadService.syncRequestatus(requestItemList);


            // The source item ids of selected lines whose sourceType is "sample" go to the sample
            // side to update its order status. Nothing is sent when there are none.
            List<String> sampleItemList = requestToOrderHeadVO.getPurchaseRequestItemList().stream().filter(item -> "sample".equals(item.getSourceType())).map(item -> item.getSourceItemId()).collect(Collectors.toList());
            if (sampleItemList.size() > 0) {
                inquiryInvokeOtherService.updateOrderStatusToSample(sampleItemList);
            }
        }
        return msg;
    }

    /**
     * Overwrites the material number, description, group and spec of one line by id. A null
     * argument writes NULL into its column.
     */
    @Override
    public void replenishMaterial(String id, String materialNumber, String materialDesc, String materialGroup, String materialSpec) {
        update(new LambdaUpdateWrapper<PurchaseRequestItem>()
                .set(PurchaseRequestItem::getMaterialNumber, materialNumber)
                .set(PurchaseRequestItem::getMaterialDesc, materialDesc)
                .set(PurchaseRequestItem::getMaterialGroup, materialGroup)
                .set(PurchaseRequestItem::getMaterialSpec, materialSpec)
                .eq(ParentEntity::getId, id));
    }

    /**
     * Sends demand pool messages. For opt "transfer" it sends one per line, with the line id and
     * account; for "refund" it sends one per request head, with the head id and account. Any other
     * opt sends nothing, and only the list that matches the opt is read.
     */
    @Override
    public void sendPoolMsg(List<PurchaseRequestHead> headList, List<PurchaseRequestItem> purchaseRequestItemList, String opt) {
        if ("transfer".equals(opt)) {
            purchaseRequestItemList.forEach(item -> {
                super.sendMessage(TenantContext.getTenant(), "demandPool", opt, item.getId(), "requestItemBusDataServiceImpl", Arrays.asList(item.getElsAccount()));
            });
        } else if ("refund".equals(opt)) {
            for (PurchaseRequestHead purchaseRequestHead : headList) {
                super.sendMessage(TenantContext.getTenant(), "demandPool", opt, purchaseRequestHead.getId(), "requestItemBusDataServiceImpl", Arrays.asList(purchaseRequestHead.getElsAccount()));
            }
        }
    }

    /**
     * Converts each sample line's stock quantity into purchase units with computeQuantity, then
     * saves the list in one batch and returns the batch result.
     */
    @Override
    public Boolean saveBatchOfSample(List<PurchaseRequestItem> itemList) {
        itemList.forEach(this::computeQuantity);
        return saveBatch(itemList);
    }

    /**
     * Sets the purchase unit to the object unit of the first type "0" unit with a non-null object
     * unit; with none, the line keeps its own purchase unit. It then finds the stock unit row for
     * the line's stock unit and recomputes quantity for each unit that shares its basic unit and
     * has the purchase unit as object unit, so the last match wins. Example: 10 stock units at
     * basic 12 per object 1 give 120 base units, and a purchase unit at basic 24 per object 1
     * gives 120 / 24 * 1 = 5.
     */
    private void computeQuantity(PurchaseRequestItem entity) {
        BigDecimal repertoryQuantity = entity.getRepertoryQuantity();
        String repertoryUnit = entity.getRepertoryUnit();
        //通过规则重新获取采购单位和采购数量
        List<PurchaseMaterialUnitDTO> units = purchaseMaterialHeadLocalRpcService.selectByMaterialNumber(entity.getMaterialNumber());
        for (PurchaseMaterialUnitDTO unitDTO : units) {
            String ObjectUnit = unitDTO.getObjectUnit();
            if (PURCHASE_UNIT_TYPE.equals(unitDTO.getType()) && ObjectUnit != null) {
                entity.setPurchaseUnit(ObjectUnit);
                break;
            }
        }
        PurchaseMaterialUnitDTO repertoryUnitDto = getRePertoryUnit(units, repertoryUnit);
        for (PurchaseMaterialUnitDTO unitDTO : units) {
            // Each division rounds to six decimals, half up, before the final multiply by the
            // purchase unit's object amount.
            if (unitDTO.getBasicUnit().equals(repertoryUnitDto.getBasicUnit()) && unitDTO.getObjectUnit().equals(entity.getPurchaseUnit())) {
                //库存数量*库存单位与物料主数据的基本单位转换数量/库存单位与物料主数据的计量采购单位转换数量 = 存货数量 => 存货数量/物料主数据的基本与计量采购单位转化数量(basic)*物料主数据的基本与计量采购对象转化数量(object) = 数量
                BigDecimal multiply = repertoryQuantity.multiply(repertoryUnitDto.getBasicAmount()).divide(repertoryUnitDto.getObjectAmount(), 6, RoundingMode.HALF_UP)
                        .divide(unitDTO.getBasicAmount(), 6, RoundingMode.HALF_UP)
                        .multiply(unitDTO.getObjectAmount());
                entity.setQuantity(multiply);
            }
        }
    }

    /**
     * Returns the first type "1" unit whose object unit equals the line's stock unit. When none
     * matches, it returns a new empty unit instead of null.
     */
    private PurchaseMaterialUnitDTO getRePertoryUnit(List<PurchaseMaterialUnitDTO> units, String repertoryUnit) {
        for (PurchaseMaterialUnitDTO unitDTO : units) {
            String ObjectUnit = unitDTO.getObjectUnit();
            if (REPERTORY_UNIT_TYPE.equals(unitDTO.getType()) && ObjectUnit != null && ObjectUnit.equals(repertoryUnit)) {
                return unitDTO;
            }
        }
        return new PurchaseMaterialUnitDTO();
    }


    /**
     * Returns the given list as it is, without merging anything.
     */
    @Override
    public List<PurchaseRequestItem> mergeRequest(List<PurchaseRequestItem> dbItemList) {
        return dbItemList;
    }


    /**
     * Joins two strings with a comma when both are non-blank, returns the non-blank one when only
     * one is, and returns empty text when both are blank. For example, ("a","b") gives "a,b" and
     * (" ","b") gives "b".
     */
    private String stitchingString(String front, String later) {
        if (StrUtil.isNotBlank(front) && StrUtil.isNotBlank(later)) {
            return front + "," + later;
        } else if (StrUtil.isBlank(front) && StrUtil.isBlank(later)) {
            return "";
        } else {
            return StrUtil.isNotBlank(front) ? front : later;
        }
    }

    /**
     * Deletes the lines of one head through the mapper.
     */
    @Override
    public void deleteByMainId(String id) {
        baseMapper.deleteByMainId(id);
    }


    /**
     * Deletes the lines of several heads in one mapper call.
     */
    @Override
    public void deleteByHeadIds(List<String> headIds) {
        baseMapper.deleteByMainIds(headIds);
    }

    /**
     * Checks each id of a comma-separated list with queryPermissionById and stops at the first
     * line the user may not act on. That line is reloaded so the error can name its request and
     * line number. Returns true only when every id passes; a line with a blank tacticsEntity
     * throws from queryPermissionById first.
     */
    @Override
    public boolean queryPermissionByIds(String ids) {
        String[] idArray = ids.split(",");
        for (int i = 0; i < idArray.length; i++) {
            boolean result = queryPermissionById(idArray[i]);
            if (!result) {
                PurchaseRequestItem requestItem = this.getById(idArray[i]);
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVy0nRUVEy1APeyStkbWVKHRvj_397a76e4", "采购申请号:${0}采购申请行号:${1} 当前账号无操作权限请联系管理员!", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            }
        }
        return true;
    }

    /**
     * Delegates to the mapper query of the same name with the given material numbers and statuses.
     */
    @Override
    public List<PurchaseRequestItem> selectWithoutElsAccountToList(List<String> materialNumber, List<String> status) {
        return baseMapper.selectWithoutElsAccountToList(materialNumber, status);
    }

}
