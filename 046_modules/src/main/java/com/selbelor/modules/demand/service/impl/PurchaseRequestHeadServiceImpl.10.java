package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.entity.PurchaseRequestItemChild;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;

import jakarta.annotation.Resource;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO>
        implements PurchaseRequestHeadService {
    @Resource
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;

    @Lazy
    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;
    @Lazy
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Lazy
    @Autowired
    private PurchaseOrderRequestInformationService purchaseOrderRequestInformationService;

    @Lazy
    @Resource
    private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;

    /**
    * @param requestMatchInfomationList
    * @return java.util.List<com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO>
    * @description: 请购单转采购订单,并同步请购单数量与状态
    */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public List<PurchaseOrderHeadDTO> requestToCreateOrder(List<RequestMatchInfomationVO> requestMatchInfomationList) {
        //1.组织采购单数据
        List<PurchaseOrderHeadDTO> orderHeadDTOList = packageRequestToOrder(requestMatchInfomationList);
        //2.调用订单远程方法生成采购单
        List<PurchaseOrderHeadDTO> purchaseOrderHeadDTOList = inquiryInvokeOrderRpcService.requestToCreateOrder(orderHeadDTOList);

        // Builds id-only request item stubs from each matched child, so the sync steps below act
        // on every child touched by this conversion, duplicates included.
        List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
        for (RequestMatchInfomationVO requestMatchInfomationVO : requestMatchInfomationList) {
            List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
            for (PurchaseRequestItemChild requestItemChild : requestItemChildList) {
                PurchaseRequestItem requestItem = new PurchaseRequestItem();
                requestItem.setRequestNumber(requestItemChild.getRequestNumber());
                requestItem.setItemNumber(requestItemChild.getItemNumber());
                requestItem.setId(requestItemChild.getId());
                requestItem.setElsAccount(requestItemChild.getElsAccount());
                purchaseRequestItemList.add(requestItem);
            }
        }
        //同步剩余订单数量
        syncRequestToOrderQuantity(purchaseRequestItemList);
        //同步状态
        syncRequestatus(purchaseRequestItemList);
        //同步配额协议数量
        syncQuotaProcotolQuantity(orderHeadDTOList);
        return purchaseOrderHeadDTOList;
    }

    /**
    * @param orderHeadDTOList
    * @return void
    * @description: 将订单数量累加到配额协议行的累计建议数量
    */
    private void syncQuotaProcotolQuantity(List<PurchaseOrderHeadDTO> orderHeadDTOList){
        if(CollectionUtil.isNotEmpty(orderHeadDTOList)){
            List<PurchaseOrderItemDTO> purchaseOrderItemDTOList = new ArrayList<>();
            for (PurchaseOrderHeadDTO purchaseOrderHeadDTO : orderHeadDTOList) {
                if(CollectionUtil.isNotEmpty(purchaseOrderHeadDTO.getPurchaseOrderItemList())){
                    purchaseOrderItemDTOList.addAll(purchaseOrderHeadDTO.getPurchaseOrderItemList());
                }
            }
            Map<String,BigDecimal> orderQuantityByQuotaItemIdMap = new HashMap<>();
            for (PurchaseOrderItemDTO purchaseOrderItemDTO : purchaseOrderItemDTOList) {
                // Quantities are summed per quota protocol line id, so several order lines on one
                // protocol line add up to one increment. A null quota id is kept as its own key; a
                // null quantity would make the add throw.
                if(orderQuantityByQuotaItemIdMap.containsKey(purchaseOrderItemDTO.getQuotaProcotolId())){
                    BigDecimal quotaQuantity = orderQuantityByQuotaItemIdMap.get(purchaseOrderItemDTO.getQuotaProcotolId());
                    quotaQuantity = quotaQuantity.add(purchaseOrderItemDTO.getQuantity());
                    orderQuantityByQuotaItemIdMap.put(purchaseOrderItemDTO.getQuotaProcotolId(),quotaQuantity);
                }else{
                    orderQuantityByQuotaItemIdMap.put(purchaseOrderItemDTO.getQuotaProcotolId(),purchaseOrderItemDTO.getQuantity());
                }
            }

            // Ids may repeat or be null; only the protocol lines listByIds returns are updated.
            List<String> quotaProcotolIds = purchaseOrderItemDTOList.stream().map(PurchaseOrderItemDTO::getQuotaProcotolId).collect(Collectors.toList());
            List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolItemService.listByIds(quotaProcotolIds);

            List<PurchaseQuotaProtocolItem> paramPurchaseQuotaProtocolItemList = new ArrayList<>();
            if(CollectionUtil.isNotEmpty(purchaseQuotaProtocolItemList)){
                for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : purchaseQuotaProtocolItemList) {
                    // Null sums and missing entries count as zero, so a protocol line that had no
                    // suggested quantity yet starts from the order quantity.
                    BigDecimal orderQuantity = orderQuantityByQuotaItemIdMap.get(purchaseQuotaProtocolItem.getId()) == null ? BigDecimal.ZERO : orderQuantityByQuotaItemIdMap.get(purchaseQuotaProtocolItem.getId());
                    BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity() == null ? BigDecimal.ZERO : purchaseQuotaProtocolItem.getSumSuggestQuantity();
                    sumSuggestQuantity = sumSuggestQuantity.add(orderQuantity);
                    // A fresh entity holding only the id and the new sum makes the batch update
                    // write just that column.
                    PurchaseQuotaProtocolItem paramPurchaseQuotaProtocolItem = new PurchaseQuotaProtocolItem();
                    paramPurchaseQuotaProtocolItem.setId(purchaseQuotaProtocolItem.getId());
                    paramPurchaseQuotaProtocolItem.setSumSuggestQuantity(sumSuggestQuantity);
                    paramPurchaseQuotaProtocolItemList.add(paramPurchaseQuotaProtocolItem);
                }
                purchaseQuotaProtocolItemService.updateBatchById(paramPurchaseQuotaProtocolItemList);
            }
        }
    }


    /**
    * @param requestMatchInfomationVOList
    * @return java.util.List<com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO>
    * @description: 请购单转采购单数据包装,根据匹配数据组织订单
    */
    public List<PurchaseOrderHeadDTO> packageRequestToOrder(List<RequestMatchInfomationVO> requestMatchInfomationVOList){
        //按照条件将一个请购行放在一个订单行处理，并且一个订单行和多个请购行关联(根据匹配关系)
        Map<String,List<RequestMatchInfomationVO>> requestMatchInfumationMapByCondition = getRequestMatchInformationMap(requestMatchInfomationVOList);

        // Loads every matched request item in one query; with duplicate ids the last one returned
        // wins.
        List<String> requestItemIds = requestMatchInfomationVOList.stream().map(RequestMatchInfomationVO::getRequestItemId).collect(Collectors.toList());
        List<PurchaseRequestItem> requestItemVoList = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId,requestItemIds).list();
        Map<String,PurchaseRequestItem> requestItemMapById = requestItemVoList.stream().collect(Collectors.toMap(PurchaseRequestItem::getId, Function.identity(),(n1,n2)->n2));

        List<PurchaseOrderHeadDTO> purchaseOrderHeadVOList = new ArrayList<>();
        Set<String> keys = requestMatchInfumationMapByCondition.keySet();
        // Each key of the grouped map becomes one order head, so every VO under a key shares the
        // first VO's supplier, org, company, currency and template.
        for(String key:keys){
            List<RequestMatchInfomationVO> requestMatchInfomationVOSubList = requestMatchInfumationMapByCondition.get(key);
            List<PurchaseOrderItemDTO> purchaseOrderItemList = new ArrayList<>();
            /*1.组织行数据*/
            List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList = new ArrayList<>();
            //订单行净值
            BigDecimal totalNetAmount = BigDecimal.ZERO;
            //订单行税额
            BigDecimal totalTaxAmount = BigDecimal.ZERO;
            int i = 1;

            // The head id is made up front so items and relation rows can point to the order
            // before the head itself exists.
            String orderHeadId = IdWorker.getIdStr();

            //明细列表
            for(RequestMatchInfomationVO requestMatchInfomationVO:requestMatchInfomationVOSubList){
                PurchaseOrderItemDTO purchaseOrderItem = doPackageOrderItem(orderHeadId, requestMatchInfomationVO, requestItemMapById);
                log.error("获取到订单行信息:"+JSONObject.toJSONString(purchaseOrderItem));
                // Item numbers start at 1 for each order and follow the order of the grouped list.
                purchaseOrderItem.setItemNumber(i++ + "");
                // The head totals are the plain sums of item net and tax amounts; a null amount on
                // an item would make the add throw.
                totalNetAmount = totalNetAmount.add(purchaseOrderItem.getNetAmount());
                totalTaxAmount = totalTaxAmount.add(purchaseOrderItem.getTaxAmount());
                purchaseOrderItemList.add(purchaseOrderItem);
                // Relation rows are written per item right after it is built, using the item's
                // head id and id.
                doRelationData(requestMatchInfomationVO, purchaseOrderItem);
            }
            //交货计划列表
            if (CollectionUtil.isNotEmpty(purchaseOrderItemList)) {
                int deliveryItemCount = 1;
                for (PurchaseOrderItemDTO orderItem : purchaseOrderItemList) {
                    PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = this.doPackageOrderDeliveryItem(orderItem);
                    // Items without a delivery plan are skipped, and plan numbers stay consecutive
                    // among the plans that exist.
                    if (orderDeliveryPlan != null) {
                        orderDeliveryPlan.setItemNumber(deliveryItemCount + "");
                        deliveryItemCount++;
                        purchaseOrderDeliveryPlanList.add(orderDeliveryPlan);
                    }

                }
            }
            PurchaseOrderHeadDTO purchaseOrderHead = doPackageOrderHead(orderHeadId, requestItemMapById, requestItemVoList, requestMatchInfomationVOSubList, purchaseOrderItemList, purchaseOrderDeliveryPlanList, totalNetAmount, totalTaxAmount);
            if (CollectionUtil.isNotEmpty(purchaseOrderItemList)) {
                // The head keeps the distinct document ids and source ids of its items as
                // comma-joined strings.
                List<String> collect = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getDocumentId).distinct().collect(Collectors.toList());
                purchaseOrderHead.setDocumentId(StrUtil.join(",", collect));

                List<String> strings = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getSourceId).distinct().collect(Collectors.toList());
                purchaseOrderHead.setDocumentParentId(StrUtil.join(",", strings));
            }

            purchaseOrderHeadVOList.add(purchaseOrderHead);
        }
        return purchaseOrderHeadVOList;
    }
    /**
    * @param requestMatchInfomationVO
    * @return void
    * @description: 请购关联关系数据插入
    */

    private void doRelationData(RequestMatchInfomationVO requestMatchInfomationVO, PurchaseOrderItemDTO purchaseOrderItem) {
        List<PurchaseRequestItemChild> requestItemChildList = requestMatchInfomationVO.getRequestItemChildList();
        List<PurchaseOrderRequestInformation> orderRequestInformations = new ArrayList<>();
        BigDecimal toOrderSumQuantity = requestMatchInfomationVO.getToOrderQuantity();
        for (PurchaseRequestItemChild requestItemChild : requestItemChildList) {
            //匹配的是订单数量
            if (BigDecimal.ZERO.compareTo(toOrderSumQuantity) >= 0) {
                break;
            }
            BigDecimal toOrderQuantity = requestItemChild.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItemChild.getToOrderQuantity();
            //剩余生成订单数量
            BigDecimal remainToOrderQuantity = requestItemChild.getQuantity().subtract(toOrderQuantity);
            //扣减当前请购行后剩余待匹配数量
            BigDecimal tempToOrderQuantity = toOrderSumQuantity.subtract(remainToOrderQuantity);

            PurchaseOrderRequestInformation requestInformation = new PurchaseOrderRequestInformation();
            // A negative result means this child alone covers what is left, so the relation takes
            // only the remaining matched quantity; zero or more means the child's whole remainder
            // is used.
            if (BigDecimal.ZERO.compareTo(tempToOrderQuantity) > 0) {
                //当前请购行剩余数量足够覆盖待匹配数量
                requestInformation.setToOrderQuantity(toOrderSumQuantity);
            } else if (BigDecimal.ZERO.compareTo(tempToOrderQuantity) <= 0) {
                //当前请购行剩余数量全部用于匹配
                requestInformation.setToOrderQuantity(remainToOrderQuantity);
            }

            //更新匹配订单数量
            toOrderSumQuantity = tempToOrderQuantity;
            requestInformation.setId(IdWorker.getIdStr());
            requestInformation.setElsAccount(requestItemChild.getElsAccount());
            requestInformation.setOrderHeadId(purchaseOrderItem.getHeadId());
            requestInformation.setOrderItemId(purchaseOrderItem.getId());
            requestInformation.setRequestHeadId(requestItemChild.getHeadId());
            requestInformation.setRequestItemId(requestItemChild.getId());
            //释放订单数量(初始为0)
            requestInformation.setRelaseOrderQuantity(BigDecimal.ZERO);
            requestInformation.setRequestQuantity(requestItemChild.getQuantity());
            // Copies system fields from the order item onto the relation row.
            SysUtil.setSysParam(requestInformation, purchaseOrderItem);
            orderRequestInformations.add(requestInformation);
        }
        // Relation rows are saved here, before the order RPC runs; they rely on the transaction of
        // requestToCreateOrder to roll back if a later step fails.
        purchaseOrderRequestInformationService.saveBatch(orderRequestInformations);
    }




    private PurchaseOrderHeadDTO doPackageOrderHead(String orderId, Map<String,PurchaseRequestItem> requestItemMapById, List<PurchaseRequestItem> requestItemVoList, List<RequestMatchInfomationVO> requestMatchInfomationVOSubList, List<PurchaseOrderItemDTO> purchaseOrderItemList, List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList, BigDecimal totalNetAmount, BigDecimal totalTaxAmount) {
        List<PurchaseRequestItem> requestItemSubList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(requestMatchInfomationVOSubList)) {
            List<String> requestItemSubIds = requestMatchInfomationVOSubList.stream().map(RequestMatchInfomationVO::getRequestItemId).collect(Collectors.toList());
            for (String requestItemId : requestItemSubIds) {
                // A request item id not found in the query adds null to this list.
                requestItemSubList.add(requestItemMapById.get(requestItemId));
            }
        }

        LoginUserDTO loginUser = SysUtil.getLoginUser();

        PurchaseOrderHeadDTO purchaseOrderHead = new PurchaseOrderHeadDTO();
        purchaseOrderHead.setId(orderId);
        // Head fields come from the first matched VO of the group; an empty group would throw
        // here.
        purchaseOrderHead.setSupplierName(requestMatchInfomationVOSubList.get(0).getSupplierName());

        purchaseOrderHead.setToElsAccount(requestMatchInfomationVOSubList.get(0).getToElsAccount());
        purchaseOrderHead.setPurchaseGroup(requestMatchInfomationVOSubList.get(0).getPurchaseGroup());
        purchaseOrderHead.setPurchaseOrg(requestMatchInfomationVOSubList.get(0).getPurchaseOrg());
        purchaseOrderHead.setCompany(requestMatchInfomationVOSubList.get(0).getCompany());
        //直接从公司维度获取收费货币
        PurchaseOrganizationInfoDTO companyDto = inquiryInvokeMainDataRpcService.selectByElsAccountAndCode(TenantContext.getTenant(),"company",requestMatchInfomationVOSubList.get(0).getCompany());
        if(Objects.nonNull(companyDto)){
            purchaseOrderHead.setChargeCurrency(companyDto.getChargeCurrency());
        }

        purchaseOrderHead.setCurrency(requestMatchInfomationVOSubList.get(0).getCurrency());
        purchaseOrderHead.setTemplateName(requestMatchInfomationVOSubList.get(0).getTemplateName());
        purchaseOrderHead.setTemplateNumber(requestMatchInfomationVOSubList.get(0).getTemplateNumber());
        // Concatenating with "" turns a null version into the text "null".
        purchaseOrderHead.setTemplateVersion(requestMatchInfomationVOSubList.get(0).getTemplateVersion() + "");
        purchaseOrderHead.setTemplateAccount(requestMatchInfomationVOSubList.get(0).getTemplateAccount());
        purchaseOrderHead.setOrderType(requestMatchInfomationVOSubList.get(0).getOrderType());

        //来源途径
        if ("0".equals(requestMatchInfomationVOSubList.get(0).getFreePrice())) {
            purchaseOrderHead.setSourceType(OrderSourceTypeEnum.NO_PRICE_PURCHASE_REQUEST.getValue());
        } else {
            purchaseOrderHead.setSourceType(OrderSourceTypeEnum.PURCHASE_REQUEST.getValue());
        }
        purchaseOrderHead.setBusAccount(TenantContext.getTenant());
        // The principal is subAccount and real name joined by an underscore; this needs a
        // logged-in user, or the call throws.
        purchaseOrderHead.setPurchasePrincipal(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        purchaseOrderHead.setPurchaseOrderItemList(purchaseOrderItemList);
        purchaseOrderHead.setPurchaseOrderDeliveryPlanList(purchaseOrderDeliveryPlanList);
        purchaseOrderHead.setPaymentWay(requestMatchInfomationVOSubList.get(0).getPayWay());
        purchaseOrderHead.setPaymentClause(requestMatchInfomationVOSubList.get(0).getPaymentClause());
        purchaseOrderHead.setIsTeamwork(requestMatchInfomationVOSubList.get(0).getNeedCoordination());
        purchaseOrderHead.setTotalNetAmount(totalNetAmount);
        purchaseOrderHead.setTotalTaxAmount(totalTaxAmount);
        purchaseOrderHead.setOrderDate(new Date());
        //设置订单抬头默认值
        try {
            // Any failure while applying template defaults aborts the conversion with a business
            // exception, the cause kept.
            this.setDefualtValue(purchaseOrderHead);
        } catch (Exception e) {
            throw new ELSBootException("设置订单默认值失败!",e);
        }

        return purchaseOrderHead;
    }

    /**
    * @param purchaseOrderHead
    * @return void
    * @description: 设置订单表头默认字段
    */
    private void setDefualtValue(PurchaseOrderHeadDTO purchaseOrderHead) {
        //根据订单模板编号获取默认值
        Map<String, String> defualtMap = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultValueMap(purchaseOrderHead.getTemplateAccount(), purchaseOrderHead.getTemplateNumber(), "" + purchaseOrderHead.getTemplateVersion());
        // Blank template defaults are dropped first, so they can never blank out a field or count
        // as a default.
        Map<String, String> defaultMap1 = new HashMap<>();
        Set<String> keys = defualtMap.keySet();
        if (CollectionUtil.isNotEmpty(keys)) {
            for (String key : keys) {
                if (StrUtil.isNotBlank(defualtMap.get(key))) {
                    defaultMap1.put(key, defualtMap.get(key));
                }
            }
        }

        //获取表头字段
        Class clazz = purchaseOrderHead.getClass();
        Set<String> fieldNames = defaultMap1.keySet();
        for (String name : fieldNames) {
            Field field = null;
            try {
                // getDeclaredField sees only fields declared on the DTO class itself, not
                // inherited ones; an inherited or misspelled name throws and is skipped, so such a
                // template default is never applied.
                field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                // Only String fields are read; a non-String field makes this cast throw, and the
                // catch below skips that name, so a default can only fill an existing String field
                // of the head DTO.
                String value = (String) field.get(purchaseOrderHead);
                // A default never overwrites a value already set from the request data; only null
                // or blank fields are filled.
                if (StrUtil.isBlank(value)) {
                    field.set(purchaseOrderHead, defaultMap1.get(name));
                }
            } catch (Exception e) {
                //字段不存在或无法赋值时忽略
            }
        }
    }


}
