package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.costAttribute.entity.PurchaseRequestCostAttribution;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.PurchaseProductInventoryLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.pool.api.dto.PoolOrderHeadDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;
    @Resource
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private InterfaceUtil interfaceUtil;


    @Resource
    private PurchaseProductInventoryLocalRpcService purchaseProductInventoryLocalRpcService;


    /**
     * 阶梯价匹配
     * @param requestMatchInfomationVO
     * @param quantity
     */
    private void parseLadderJsonPriceToPirceRecord(RequestMatchInfomationVO requestMatchInfomationVO,BigDecimal quantity){

        JSONArray ladderPriceArray = JSONArray.parseArray(requestMatchInfomationVO.getLadderPriceJson());
        BigDecimal price = requestMatchInfomationVO.getPrice();
        BigDecimal netPrice = requestMatchInfomationVO.getNetPrice();
        BigDecimal baseQuantity = BigDecimal.ZERO;

        // If no tier's threshold is reached, the VO keeps its original price and netPrice. Tier
        // prices are rounded to six places in the JSON array only; the chosen values are set on
        // the VO unrounded.
        for (Object next : ladderPriceArray) {
            JSONObject ladderPriceJson = (JSONObject) next;
            BigDecimal ladderPrice = ladderPriceJson.getBigDecimal("price");
            BigDecimal ladderNetPrice = ladderPriceJson.getBigDecimal("netPrice");
            BigDecimal ladderQuantity = ladderPriceJson.getBigDecimal("ladderQuantity");

            // This check runs before rounding, so a missing ladderQuantity stops the whole match
            // with a translated message. A missing tier price or netPrice fails at setScale
            // instead.
            org.springframework.util.Assert.notNull(ladderQuantity, I18nUtil.translate("i18n_alert_yDWRxOV_8ad66f92","阶梯数量不能空"));

            ladderPriceJson.put("price",ladderPrice.setScale(6, BigDecimal.ROUND_HALF_UP));
            ladderPriceJson.put("netPrice",ladderNetPrice.setScale(6, BigDecimal.ROUND_HALF_UP));

            // A tier applies only once quantity reaches its ladderQuantity, and a later tier wins
            // over an earlier one when its threshold is at least the best so far. The result is
            // the highest reached threshold, whatever the array order. Example: tiers 0→10.00,
            // 100→9.50, 50→9.80 with quantity 80 give 9.80. Ties go to the later entry.
            if(quantity.compareTo(ladderQuantity)>=0 && ladderQuantity.compareTo(baseQuantity) >=0 ){
                price = ladderPrice;
                netPrice = ladderNetPrice;
                baseQuantity = ladderQuantity;
            }
        }
        requestMatchInfomationVO.setPrice(price);
        requestMatchInfomationVO.setNetPrice(netPrice);
    }


    @Override
    public void getPurchaseRequestByERP() {
        String elsAccount = TenantContext.getTenant();
        // The ERP pull runs under the current tenant with an empty JSON parameter.
        interfaceUtil.callInterface(elsAccount, "getPurchaseRequestData",new JSONObject());
    }

    @Override

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copy(PurchaseRequestHeadVO purchaseRequestHeadVO) {
        // The head and every item lose their ids, numbers and audit fields, so saveMain stores
        // them as new records. Items restart at status "0" with all converted quantities set to
        // zero.
        this.builderHead(purchaseRequestHeadVO);
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestHeadVO.getPurchaseRequestItemList();
        purchaseRequestItemList.forEach(item -> item.setId(null));
        purchaseRequestItemList.forEach(item -> item.setRequestNumber(null));
        purchaseRequestItemList.forEach(item -> item.setCreateBy(null));
        purchaseRequestItemList.forEach(item -> item.setCreateById(null));
        purchaseRequestItemList.forEach(item -> item.setCreateTime(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateBy(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateById(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateTime(null));
        // Tactics fields are cleared so the copy does not reuse the source's strategy data.
        purchaseRequestItemList.forEach(item -> item.setTacticsEntity(null));
        purchaseRequestItemList.forEach(item -> item.setTacticsObject(null));
        purchaseRequestItemList.forEach(item -> item.setItemStatus("0"));
        purchaseRequestItemList.forEach(item -> item.setToOrderQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToEbiddingQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToEnquiryQuantity(BigDecimal.ZERO));
        purchaseRequestItemList.forEach(item -> item.setToBiddingQuantity(BigDecimal.ZERO));
        // Attachment ids are cleared so they are saved as new rows. Both lists must be non-null,
        // otherwise forEach throws.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = purchaseRequestHeadVO.getPurchaseAttachmentList();
        purchaseAttachmentList.forEach(item -> item.setId(null));
        // Cost attributions are passed through as they are, ids included.
        List<PurchaseRequestCostAttribution> purchaseRequestCostAttributionList = purchaseRequestHeadVO.getPurchaseRequestCostAttributionList();

        purchaseAttachmentList.forEach(item -> item.setId(null));
        this.saveMain(purchaseRequestHeadVO, purchaseRequestItemList, purchaseAttachmentList,purchaseRequestCostAttributionList);
    }


    /**
     * Resets the head of a copied request: identity, number, audit fields and flow id are cleared,
     * and paymentStatus is set to "0".
     */
    public void builderHead(PurchaseRequestHeadVO purchaseBiddingHead) {
        purchaseBiddingHead.setId(null);
        purchaseBiddingHead.setRequestNumber(null);
        purchaseBiddingHead.setCreateBy(null);
        purchaseBiddingHead.setCreateById(null);
        purchaseBiddingHead.setCreateTime(null);
        purchaseBiddingHead.setUpdateBy(null);
        purchaseBiddingHead.setUpdateById(null);
        purchaseBiddingHead.setPaymentStatus("0");
        purchaseBiddingHead.setUpdateTime(null);
        purchaseBiddingHead.setFlowId(null);
    }


    @Override
    public void pushPurchaseRequestData(String ids) {
        // ids is a comma-separated list, for example "a,b" gives two ids. Blanks around the commas
        // are not trimmed.
        List<String> idList = Arrays.asList(ids.split(","));
        // Heads whose returnState is "1" are left out and not pushed again. Each remaining head is
        // pushed separately under the current tenant.
        List<PurchaseRequestHead> purchaseRequestHeadList =
                this.listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchaseRequestHead head : purchaseRequestHeadList){
            this.pushPurchaseRequest(head);
        }
    }



    @Override
    public List<String> generatePoolOrder(List<PurchaseRequestItem> purchaseRequestItemList) {
        // Head ids are collected once per item, so several items on one head yield repeated ids
        // for listByIds.
        List<String> collect = purchaseRequestItemList.stream().map(PurchaseRequestItem::getHeadId).collect(Collectors.toList());
        List<PurchaseRequestHead> purchaseRequestHeads = this.listByIds(collect);
        if (CollectionUtil.isNotEmpty(purchaseRequestHeads)){
            List<PoolOrderHeadDTO> poolOrderHeadDTOS1= new ArrayList<>();
            List <String> strings= new ArrayList<>();
            for (PurchaseRequestHead purchaseRequestHead : purchaseRequestHeads){
                // Only heads that carry an interface message and are not yet marked "1" are turned
                // into pool orders. The stored message is parsed as the JSON request.
                if (StringUtils.isNotBlank(purchaseRequestHead.getInterfaceMessage()) &&  !"1".equals(purchaseRequestHead.getInterfaceStatus())) {
                    String interfaceMessage = purchaseRequestHead.getInterfaceMessage();
                    List<PoolOrderHeadDTO> poolOrderHeadDTOS = purchaseProductInventoryLocalRpcService.generatePoolOrder(JSONObject.parseObject(interfaceMessage));
                    if (CollectionUtil.isNotEmpty(poolOrderHeadDTOS)){
                        poolOrderHeadDTOS1.addAll(poolOrderHeadDTOS);
                        strings.add(purchaseRequestHead.getId());
                    }
                }
            }
            // Only heads that produced at least one pool order are marked "1", so they are skipped
            // on later calls. Returns the new order numbers, or null when nothing was generated or
            // no heads were found.
            if (CollectionUtil.isNotEmpty(poolOrderHeadDTOS1) ){
                this.lambdaUpdate().set(PurchaseRequestHead::getInterfaceStatus, "1")
                    .in(BaseEntity::getId, strings)
                    .update(new PurchaseRequestHead());
                return poolOrderHeadDTOS1.stream().map(PoolOrderHeadDTO::getOrderNumber).collect(Collectors.toList());
            }
        }
        return null;
    }

    /**
     * 根据申购单id查询整个单据信息
     *
     * @param id
     * @return
     */
    @Override
    public JSONObject getRequestDataById(String id) {
        // The VO is wrapped in a Result so the dict aspect can add dictionary text. After that the
        // payload is expected to be a JSONObject.
        PurchaseRequestHeadVO purchaseRequestHeadVO = this.getMessageById(id);
        Result<?> result = Result.ok(purchaseRequestHeadVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) (result.getResult());
    }
    //批量调用
    @Override
    public JSONArray getRequestDataById(List<String> ids) {
        // Each id is loaded with its own head and item query. The cast to JSONArray relies on
        // parseDictText turning the list into one.
        List<PurchaseRequestHeadVO> headVOArrayList = new ArrayList<>();
        ids.forEach(id -> {
            PurchaseRequestHeadVO vo = this.getMessageById(id);
            headVOArrayList.add(vo);
        });
        Result<?> result = Result.ok(headVOArrayList);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONArray) (result.getResult());
    }
    //集成搜索调用
    @Override
    public JSONArray getRequestDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // Each condition is added only when present. With all empty, every head is loaded, and
        // each one is then reloaded along with its items.
        QueryWrapper<PurchaseRequestHead> queryWrapper = new QueryWrapper<>();
        if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
            queryWrapper.lambda().like(PurchaseRequestHead::getRequestNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if(integratedSerachConditionDTO.getBeginDate() != null){
            queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
        }
        if(integratedSerachConditionDTO.getEndDate() != null){
            queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
        }
        List<PurchaseRequestHeadVO> headVOArrayList = new ArrayList<>();
        List<PurchaseRequestHead> purchaseRequestHeads = baseMapper.selectList(queryWrapper);
        if(!CollectionUtils.isEmpty(purchaseRequestHeads)){
            purchaseRequestHeads.forEach(item->{
                headVOArrayList.add(this.getMessageById(item.getId()));
            });
        }
        Result<?> result = Result.ok(headVOArrayList);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONArray) (result.getResult());
    }


    @Override
    @Transactional
    public void refreshRequestItemToWaitOrder(List<PriceRecordsDTO> dtoList){
        // Material numbers are deduplicated and empty ones dropped. With none left, or no items in
        // demand-pool or wait-order status, nothing is repriced.
        List<String> materialNumber = dtoList.stream().map(PriceRecordsDTO::getMaterialNumber)
                .distinct().filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(materialNumber)){
            return;
        }
        // Items are selected across all accounts here, which is why they are grouped by elsAccount
        // below.
        List<PurchaseRequestItem> mList  = purchaseRequestItemService.selectWithoutElsAccountToList(materialNumber,
                Lists.newArrayList(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue(),
                        PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue()));
        if (CollectionUtils.isEmpty(mList)){
            return;
        }
        String tenant = TenantContext.getTenant();
        Map<String, List<PurchaseRequestItem>> itemMap = mList.stream().collect(Collectors.groupingBy(PurchaseRequestItem::getElsAccount));
        // The tenant context is switched to each item's own account, so matchPrice reads and
        // writes under that tenant. The context is cleared after every group.
        for (String elsAccount : itemMap.keySet()){
            TenantContext.setTenant(elsAccount);
            this.matchPrice(itemMap.get(elsAccount));
            TenantContext.clear();
        }
        // The caller's tenant is put back only if one was set before. If there was none, the
        // context stays cleared. An exception inside matchPrice skips both the clear and the
        // restore.
        if (CharSequenceUtil.isNotEmpty(tenant)){
            TenantContext.setTenant(tenant);
        }
    }

    /**
     * 根据主表id获取采购申请整个单据信息
     */
    private PurchaseRequestHeadVO getMessageById(String id) {
        // A missing head makes copyProperties fail. Only items are attached here, not attachments
        // or cost attributions.
        PurchaseRequestHead purchaseRequestHead = this.getById(id);
        PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
        BeanUtils.copyProperties(purchaseRequestHead, purchaseRequestHeadVO);
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestItemMapper.selectByMainId(id);
        purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItemList);
        return purchaseRequestHeadVO;
    }

    /**
     * 推送采购申请至ERP
     *
     * @param head
     */
    private void pushPurchaseRequest(PurchaseRequestHead head) {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "pushPurchaseRequestData", head);
    }




    /**
     * 根据id删除表头表体对象
     *
     * @param headIds
     */
    public void deleteDetailByOpenApi(List<String> headIds, String halfDelete) {
        // Heads, items and attachments are removed in separate calls. halfDelete is not used.
        baseMapper.deleteBatchIds(headIds);
        for (String id : headIds) {
            purchaseRequestItemService.deleteByMainId(id);
        }
        invokeBaseRpcService.deletePurchaseAttachmentByMainIds(headIds);
    }

    /**
     * 根据单头查询详情对象
     *
     * @param headList
     * @return
     */
    protected List<PurchaseRequestHeadVO> queryDetailByOpenApi(List<PurchaseRequestHead> headList) {
        // All items are fetched in one query and grouped by head. A head without items gets a null
        // list, not an empty one. The result keeps the order of headList.
        List<String> headIds = headList.stream().map(PurchaseRequestHead::getId).collect(Collectors.toList());
        LambdaQueryWrapper<PurchaseRequestItem> wrapperItem = Wrappers.lambdaQuery();
        wrapperItem.in(PurchaseRequestItem::getHeadId, headIds);
        List<PurchaseRequestItem> itemList = purchaseRequestItemService.list(wrapperItem);
        Map<String, List<PurchaseRequestItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId));
        List<PurchaseRequestHeadVO> result = new ArrayList<>();
        for (PurchaseRequestHead head : headList) {
            PurchaseRequestHeadVO vo = new PurchaseRequestHeadVO();
            BeanUtils.copyProperties(head, vo);
            vo.setPurchaseRequestItemList(itemMap.get(vo.getId()));
            result.add(vo);
        }
        return result;
    }
}
