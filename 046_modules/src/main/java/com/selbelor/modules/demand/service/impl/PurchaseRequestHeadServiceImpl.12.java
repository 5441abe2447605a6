package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.PurchaseProductInventoryLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.pool.api.dto.PoolOrderHeadDTO;
import com.google.common.collect.Lists;

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购需求
 */
@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;


    @Resource
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;

    @Lazy
    @Resource
    private PurchaseProductInventoryLocalRpcService purchaseProductInventoryLocalRpcService;


    @Override
    public void pushPurchaseRequestData(String ids) {
        // ids is a comma-separated string; a null value throws, and ids with no matching head are
        // simply absent from the result.
        List<String> idList = Arrays.asList(ids.split(","));
        // Heads whose return state is "1" are skipped and not pushed.
        List<PurchaseRequestHead> purchaseRequestHeadList = this.listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());

        for (PurchaseRequestHead head : purchaseRequestHeadList) {
            this.pushPurchaseRequest(head);
        }
    }

    @Override
    public List<String> generatePoolOrder(List<PurchaseRequestItem> purchaseRequestItemList) {
        // Head ids may repeat when several items share a head; listByIds returns each head once.
        List<String> collect = purchaseRequestItemList.stream().map(PurchaseRequestItem::getHeadId).collect(Collectors.toList());
        List<PurchaseRequestHead> purchaseRequestHeads = this.listByIds(collect);
        if(CollectionUtil.isNotEmpty(purchaseRequestHeads)){
            List<PoolOrderHeadDTO> poolOrderHeadDTOS1 = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            for(PurchaseRequestHead purchaseRequestHead : purchaseRequestHeads){
              // Only heads that carry an interface message and are not yet marked "1" are turned
              // into pool orders, so a head already processed is not generated twice.
              if(StrUtil.isNotBlank(purchaseRequestHead.getInterfaceMessage())&&!"1".equals(purchaseRequestHead.getInterfaceStatus())){
                  String interfaceMessage = purchaseRequestHead.getInterfaceMessage();
                 List<PoolOrderHeadDTO> poolOrderHeadDTOS = purchaseProductInventoryLocalRpcService.generatePoolOrder(JSONObject.parseObject(interfaceMessage));
                 if(CollectionUtil.isNotEmpty(poolOrderHeadDTOS)){
                     poolOrderHeadDTOS1.addAll(poolOrderHeadDTOS);
                     // A head id is recorded only when its message produced at least one pool
                     // order; heads yielding nothing keep their interface status.
                     strings.add(purchaseRequestHead.getId());
                 }
              }
            }
            if(CollectionUtil.isNotEmpty(poolOrderHeadDTOS1)){
                // All recorded heads are marked "1" in one update, after every head has been
                // processed.
                this.lambdaUpdate().set(PurchaseRequestHead::getInterfaceStatus,"1")
                        .in(PurchaseRequestHead::getId,strings)
                        .update(new PurchaseRequestHead());
                return poolOrderHeadDTOS1.stream().map(PoolOrderHeadDTO::getOrderNumber).collect(Collectors.toList());
            }
        }
        // Returns null, not an empty list, when no head was found or no pool order was produced.
        return null;
    }

    @Override
    public JSONObject getRequestDataById(String id) {
        PurchaseRequestHeadVO purchaseRequestHeadVO = getMessageById(id);
        // The VO is turned into JSON with dictionary codes translated.
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseRequestHeadVO, new DictTranslateAspectParam());  //转换字典
    }

    @Override
    public JSONArray getRequestDataById(List<String> ids) {
        JSONArray array = new JSONArray();
        // One JSON object per id, in the order given.
        ids.forEach(id -> array.add(getRequestDataById(id)));
        return array;
    }

    @Transactional
    @Override
    public void refreshRequestItemToWaitOrder(List<PriceRecordsDTO> dtoList) {
        // Material numbers are deduplicated and empty ones dropped; if none remain, nothing is
        // queried or changed.
        List<String> materialNumber = dtoList.stream().map(PriceRecordsDTO::getMaterialNumber).distinct().filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(materialNumber)) {
            return;
        }
        //status: 待采购；待下单
        List<PurchaseRequestItem> mList = purchaseRequestItemService.selectWithoutElsAccountToList(materialNumber, Lists.newArrayList(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue(),
                PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue()));
        if (CollectionUtils.isEmpty(mList)) {
            return;
        }
        // The caller's tenant is saved because the loop below switches the tenant per account and
        // clears it; it is restored afterwards only when it was non-empty, so a caller with no
        // tenant is left cleared.
        String tenant = TenantContext.getTenant();
        // Items are grouped by elsAccount; an item with a null account makes groupingBy throw a
        // NullPointerException.
        Map<String, List<PurchaseRequestItem>> itemMap = mList.stream().collect(Collectors.groupingBy(ParentEntity::getElsAccount));
        for (String elsAccount : itemMap.keySet()) {
            // Each group of items is priced under its own account's tenant, so queries made inside
            // matchPrice see that account's data.
            TenantContext.setTenant(elsAccount);
            this.matchPrice(itemMap.get(elsAccount));
            TenantContext.clear();
        }
        if (CharSequenceUtil.isNotEmpty(tenant)) {
            TenantContext.setTenant(tenant);
        }
    }
    private PurchaseRequestHeadVO getMessageById(String id) {
        PurchaseRequestHead purchaseRequestHead = this.getById(id);
        PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
        // If the head does not exist, copyProperties throws because the source is null.
        BeanUtils.copyProperties(purchaseRequestHead, purchaseRequestHeadVO);
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestItemMapper.selectByMainId(id);
        purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItemList);
        return purchaseRequestHeadVO;
    }




    private void pushPurchaseRequest(PurchaseRequestHead head) {
        // The push uses the tenant of the current context, not the head's own account.
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "pushPurchaseRequestData", head);
    }


    /**
     * 删除带有明细表的对象
     *
     * @param headIds       多个对象id
     * @param halfDelete    删除方式标记，此处未使用
     */
    public void deleteDetailByOpenApi(List<String> headIds, String halfDelete) {
        //删除主表
        this.baseMapper.deleteBatchIds(headIds);

        //批量删除子表
        for (String id : headIds) {
            // Items are deleted one head at a time, after the heads themselves.
            purchaseRequestItemService.deleteByMainId(id);
        }

        // 删除附件信息
    	SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainIds(headIds);
    }

    /**
     * Loads all items for the given heads in one query and attaches them to each head's VO.
     */
    protected List<PurchaseRequestHeadVO> queryDetailByOpenApi(List<PurchaseRequestHead> headList) {
        List<String> headIds=headList.stream().map(ParentEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<PurchaseRequestItem> wrapperItem = Wrappers.lambdaQuery();
        wrapperItem.in(PurchaseRequestItem::getHeadId, headIds);
        List<PurchaseRequestItem> itemList=purchaseRequestItemService.list(wrapperItem);
        Map<String, List<PurchaseRequestItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId));
        List<PurchaseRequestHeadVO> result=new ArrayList<>();
        for (PurchaseRequestHead head:headList){
            PurchaseRequestHeadVO vo=new PurchaseRequestHeadVO();
            BeanUtils.copyProperties(head, vo);
            // A head with no items gets a null item list rather than an empty one.
            vo.setPurchaseRequestItemList(itemMap.get(vo.getId()));
            result.add(vo);
        }
        return result;
    }
}
