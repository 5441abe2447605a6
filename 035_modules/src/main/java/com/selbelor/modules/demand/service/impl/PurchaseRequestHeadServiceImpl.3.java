package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    @Resource
    private PurchaseRequestHeadMapper purchaseRequestHeadMapper;

    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;

    @Resource
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;

    @Autowired
    private RequestItemUtils requestItemUtils;

    private Map<String, PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigMap(List<PurchaseRequestItem> purchaseRequestItemList) {
        List<String> cateCodeAndFactory = new ArrayList<>();
        for (PurchaseRequestItem requestItem : purchaseRequestItemList) {
            // Each new category/factory pair also queues a "_" + factory key, so the lookup can
            // fetch a factory-wide config next to the category-specific one. The duplicate check
            // covers only the pair, so the same "_" + factory key is added once per distinct
            // category in that factory.
            if(!cateCodeAndFactory.contains(requestItem.getCateCode() + "_" + requestItem.getFactory())){
                cateCodeAndFactory.add(requestItem.getCateCode() + "_" + requestItem.getFactory());
                cateCodeAndFactory.add("_" + requestItem.getFactory());
            }
        }
        List<PurchaseOrderPermissionConfigDTO> purchaseOrderPermissionConfigDTOList = inquiryInvokeOrderRpcService.getPurchaseOrderPermissionConfigList(cateCodeAndFactory);
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigByCodeCategoryMap = new HashMap<>();
        for (PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO : purchaseOrderPermissionConfigDTOList) {
            // Keys are built as cateCode + "_" + purchaseFactory, the same shape as the request
            // keys; a config with a null cateCode maps to "null_<factory>", not "_<factory>". Two
            // configs with the same key overwrite each other, and the last one wins.
            orderPermissionConfigByCodeCategoryMap.put(purchaseOrderPermissionConfigDTO.getCateCode() + "_" + purchaseOrderPermissionConfigDTO.getPurchaseFactory(), purchaseOrderPermissionConfigDTO);
        }
        return orderPermissionConfigByCodeCategoryMap;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        PurchaseRequestHead head = this.getById(id);
        // A missing id gives a null head and fails here with a NullPointerException, before
        // anything is deleted.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(head.getAuditStatus()) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getAuditStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c", "审批中或审批通过的单据不可删除"));
        }
        // Items go first, then the head, then attachments; all three run inside the
        // rollback-on-RuntimeException transaction.
        purchaseRequestItemMapper.deleteByMainId(id);
        purchaseRequestHeadMapper.deleteById(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        List<String> objects = new ArrayList<>();
        objects.add(id);
        List<String> objectsItem = new ArrayList<>();

        // This query runs after deleteByMainId in the same transaction, so whether it still sees
        // the rows depends on how the mapper deletes. An empty result sends null item ids to the
        // data-link message and skips the mall event.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(id);
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            objectsItem = purchaseRequestItems.stream().map(BaseEntity::getId).collect(Collectors.toList());
        } else {
            objectsItem = null;
        }
        sendMallDeleteEvent(purchaseRequestItems);
        MqUtil.sendIntegrateDataLinkMsg(null, objects, objectsItem);
    }

    private void sendMallDeleteEvent(List<PurchaseRequestItem> purchaseRequestItems) {
        if (CollectionUtils.isEmpty(purchaseRequestItems)) {
            return;
        }
        // Only rows with catalog "1" are announced to the mall; if none match, no message is sent.
        List<PurchaseRequestItem> collect = purchaseRequestItems.stream().filter(x-> "1".equals(x.getCatalog())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(collect)) {
            return;
        }
        List<PurchaseRequestItemDTO> list = SysUtil.copyProperties(collect, PurchaseRequestItemDTO.class);
        MqUtil.sendOperateEventMsg(TenantContext.getTenant(), "purchaseRequest", "delete", "deletePurchaseRequestDataToMall", list);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Unlike delMain, this loop does not check audit status, so heads that are in approval or
        // already approved are deleted too.
        for (Serializable id : idList) {
            purchaseRequestItemMapper.deleteByMainId(id.toString());
            purchaseRequestHeadMapper.deleteById(id);
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
        }

        List<String> objectsItem = new ArrayList<>();

        // As in delMain, items are read back only after the delete loop, so the ids sent depend on
        // whether the rows are still visible here. idList must not be empty, or the IN clause has
        // nothing to match.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getHeadId, idList).list();
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            objectsItem = purchaseRequestItems.stream().map(BaseEntity::getId).collect(Collectors.toList());
        } else {
            objectsItem = null;
        }
        sendMallDeleteEvent(purchaseRequestItems);
        MqUtil.sendIntegrateDataLinkMsg(null, idList, objectsItem);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateStatus(PurchaseRequestHead head) {
        // Only the id and status are copied into a new entity, so updateById writes no other
        // column from the caller's head.
        PurchaseRequestHead updateBuyHead = new PurchaseRequestHead();
        updateBuyHead.setId(head.getId());
        updateBuyHead.setRequestStatus(head.getRequestStatus());
        //取消单据状态，下属行也需要取消
        if (PurchaseRequestStatusEnum.REQUEST_CANCAL.getValue().equals(head.getRequestStatus())) {
            // Cancelling marks every item of the head as CANCEL before the head itself is updated.
            // If the head update later affects zero rows, the exception rolls this item update
            // back.
            purchaseRequestItemService.lambdaUpdate()
                    .set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.CANCEL.getValue())
                    .eq(PurchaseRequestItem::getHeadId, head.getId()).update(new PurchaseRequestItem());
        }
        int count = purchaseRequestHeadMapper.updateById(updateBuyHead);
        // Zero updated rows means the head no longer matches, for example it was removed, so the
        // caller is told to refresh.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    @Override
    public void matchPrice(List<PurchaseRequestItem> purchaseRequestItemList) {
        requestItemUtils.toDemandPoolRules(purchaseRequestItemList);
    }

    @Override
    public List<RequestMatchInfomationVO> matchInformationRecords(List<PurchaseRequestItem> purchaseRequestItemList) {
        try {
            // Runs first so that both matching paths see the head's company on each item.
            handleCompanyForOrder(purchaseRequestItemList);
            //1.根据物料号进行匹配的数据
            List<PurchaseRequestItem> requestItemListByNumber = purchaseRequestItemList.stream().filter(item -> StringUtils.isNotEmpty(item.getMaterialNumber())).collect(Collectors.toList());
            //2.根据描述，品牌等其他信息匹配的数据
            List<PurchaseRequestItem> requestItemListByEmptyNumber = purchaseRequestItemList.stream().filter(item -> StringUtils.isEmpty(item.getMaterialNumber())).collect(Collectors.toList());
            //3.封装返回结果
            List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
            // Items with a material number and items without one are matched separately, and both
            // results go into one list; the items-with-number results come first.
            if (CollectionUtil.isNotEmpty(requestItemListByNumber)) {
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = this.doRequestToRequestInfomation(requestItemListByNumber);
                if (CollectionUtil.isNotEmpty(requestMatchInfomationVOS)) {
                    requestMatchInfomationVOList.addAll(requestMatchInfomationVOS);
                }
            }
            if (CollectionUtil.isNotEmpty(requestItemListByEmptyNumber)) {
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = this.doRequestToRequestInfomationByNoNumber(requestItemListByEmptyNumber);
                if (CollectionUtil.isNotEmpty(requestMatchInfomationVOS)) {
                    requestMatchInfomationVOList.addAll(requestMatchInfomationVOS);
                }
            }
            return requestMatchInfomationVOList;
        } catch (Exception e) {
            // Any failure, checked or not, is rethrown as ELSBootException with the original
            // message and cause.
            throw new ELSBootException(e.getMessage(), e);
        }
    }

    private void handleCompanyForOrder(List<PurchaseRequestItem> purchaseRequestItemList) {
        List<String> collect = purchaseRequestItemList.stream().map(PurchaseRequestItem::getHeadId).collect(Collectors.toList());
        // Duplicate head ids in the list are passed through as they are; the head map below keys
        // on each id.
        List<PurchaseRequestHead> purchaseRequestHeads = listByIds(collect);

        // toMap throws if two returned heads share an id.
        Map<String, PurchaseRequestHead> headMap = purchaseRequestHeads.stream().collect(Collectors.toMap(PurchaseRequestHead::getId, head -> head));

        for (PurchaseRequestItem item : purchaseRequestItemList) {
            String headId = item.getHeadId();
            PurchaseRequestHead head = headMap.get(headId);

            // Items whose head is not found keep their current company.
            if (head != null) {
                item.setCompany(head.getCompany());
            }
        }

    }
}
