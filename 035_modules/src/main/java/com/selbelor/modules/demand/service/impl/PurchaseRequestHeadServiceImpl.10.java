package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 需求单头表
 */
@SuppressWarnings(value = {"calling", "rawtypes"})
@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;
    // Lazy injection lets this service and the item service depend on each other.
    @Resource
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    @Autowired
    private PurchaseOrderRequestInformationService purchaseOrderRequestInformationService;

    /**
     * 赋值物料主数据信息
     *
     * @param purchaseRequestItemList  请购单行
     * @param purchaseMaterialHeadList 物料主数据
     */
    private Map<String, PurchaseMaterialHeadExtendDTO> getPurchaseMaterialHeadMap(List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseMaterialHeadDTO> purchaseMaterialHeadList, List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList) {
        // Returns null, not an empty map, when there are no request lines, so callers must check
        // for null.
        if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
            Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap = new HashMap<>();

            List<String> materialIds = purchaseMaterialHeadList.stream().map(PurchaseMaterialHeadDTO::getId).collect(Collectors.toList());
            List<PurchaseMaterialUnitDTO> materialUnitDTOList = purchaseMaterialHeadLocalRpcService.listUnitByMaterialIds(materialIds);
            Map<String, List<PurchaseMaterialUnitDTO>> materialUnitClassicByHeadId = materialUnitDTOList.stream().collect(Collectors.groupingBy(PurchaseMaterialUnitDTO::getHeadId));

            // The map is keyed by material number and has no merge function, so two master records
            // with the same number make toMap throw IllegalStateException. Category codes below
            // keep the first match instead.
            Map<String, PurchaseMaterialHeadDTO> materialByNumberMap = purchaseMaterialHeadList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity()));
            Map<String, PurchaseMaterialCodeDTO> materialCateByCodeMap = purchaseMaterialCodeDTOList.stream().collect(Collectors.toMap(PurchaseMaterialCodeDTO::getCateCode, Function.identity(), (o1, o2) -> o1));
            //查询物料工厂主数据
            List<String> headIds = purchaseMaterialHeadList.stream().map(PurchaseMaterialHeadDTO::getId).collect(Collectors.toList());
            List<PurchaseMaterialItemDTO> materialItemList = purchaseMaterialHeadLocalRpcService.selectByMainIds(headIds);
            // Only factory rows with a non-empty factory are grouped, keyed by head id and
            // factory. For example, head "H1" with factory "F01" is keyed "H1_F01", and a line
            // with a blank factory never looks anything up here.
            Map<String, List<PurchaseMaterialItemDTO>> itemMap = materialItemList.stream().filter(i -> StringUtils.isNotEmpty(i.getFactory())).collect(Collectors.groupingBy(i -> i.getHeadId() + "_" + i.getFactory()));
            for (PurchaseRequestItem requestItem : purchaseRequestItemList) {
                String key = requestItem.getMaterialNumber() + "_" + requestItem.getFactory();
                if (purchaseMaterialHeadExtendMap.containsKey(key)) {
                    continue;
                }
                PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = new PurchaseMaterialHeadExtendDTO();
                // Lines are built once per material number plus factory pair, so a repeated pair
                // reuses the entry built first and lines with the same pair share one object.
                PurchaseMaterialHeadDTO purchaseMaterialHead = materialByNumberMap.get(requestItem.getMaterialNumber());
                PurchaseMaterialCodeDTO purchaseMaterialCode = materialCateByCodeMap.get(requestItem.getCateCode());

                // Stops the whole batch when any line's material number is missing from the given
                // master list.
                Assert.isNotNull(purchaseMaterialHead, I18nUtil.translate("i18n_alert_SLAoWWWWWWWKSLdWFsBjrTSLWVIm_98828133", "物料编码:[${0}]在物料主数据中没有该条物料,请检查", new String[]{requestItem.getMaterialNumber()}));

                BeanUtils.copyProperties(purchaseMaterialHead, purchaseMaterialHeadExtend);
                if (StringUtils.isNotBlank(requestItem.getFactory())) {
                    List<PurchaseMaterialItemDTO> purchaseMaterialItemList = itemMap.get(purchaseMaterialHead.getId() + "_" + requestItem.getFactory());
                    PurchaseMaterialItemDTO purchaseMaterialItem = null;
                    if (CollectionUtil.isNotEmpty(purchaseMaterialItemList)) {
                        // When several factory rows share a key, only the first is used for
                        // source, JIT, factory and delivery arrangement.
                        purchaseMaterialItem = purchaseMaterialItemList.get(0);
                        if (purchaseMaterialItem != null) {
                            purchaseMaterialHeadExtend.setSource(purchaseMaterialItem.getSource());
                            purchaseMaterialHeadExtend.setItemJit(purchaseMaterialItem.getJit());
                            purchaseMaterialHeadExtend.setItemFactory(purchaseMaterialItem.getFactory());
                            purchaseMaterialHeadExtend.setDeliveryArrange(purchaseMaterialItem.getDeliveryArrange());
                        }
                    }
                }

                // The quota strategy comes from the material master first. If that is empty it
                // falls back to the category's strategy and way, and if there is no category it is
                // set to "0". A non-empty master value is kept as copied.
                if (StringUtils.isEmpty(purchaseMaterialHead.getQuotaStrategy()) && purchaseMaterialCode != null) {
                    purchaseMaterialHeadExtend.setQuotaStrategy(purchaseMaterialCode.getQuotaStrategy());
                    purchaseMaterialHeadExtend.setQuotaWay(purchaseMaterialCode.getQuotaWay());
                } else if (StringUtils.isEmpty(purchaseMaterialHead.getQuotaStrategy()) && purchaseMaterialCode == null) {
                    purchaseMaterialHeadExtend.setQuotaStrategy("0");
                }

                List<PurchaseMaterialUnitDTO> materialUnitDTOS = materialUnitClassicByHeadId.get(purchaseMaterialHead.getId());
                purchaseMaterialHeadExtend.setMaterialUnitDTOList(materialUnitDTOS);
                purchaseMaterialHeadExtendMap.put(key, purchaseMaterialHeadExtend);
            }
            return purchaseMaterialHeadExtendMap;
        }
        return null;
    }

    @Override
    public void syncRequestToOrderQuantity(List<PurchaseRequestItem> purchaseRequestItemList) {
        if(CollectionUtil.isNotEmpty(purchaseRequestItemList)){
            //查询已下达行
            List<String> requestItemIds = purchaseRequestItemList.stream().map(PurchaseRequestItem::getId).collect(Collectors.toList());
            LambdaQueryWrapper<PurchaseOrderRequestInformation> purchaseOrderRequestInformationLambdaQueryWrapper = new QueryWrapper().lambda();
            purchaseOrderRequestInformationLambdaQueryWrapper.in(PurchaseOrderRequestInformation::getRequestItemId, requestItemIds);
            List<PurchaseOrderRequestInformation> orderRequestInformationList = purchaseOrderRequestInformationService.list(purchaseOrderRequestInformationLambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(orderRequestInformationList)) {
                Map<String, List<PurchaseOrderRequestInformation>> orderRequestInformationGroupByRequestIdMap = orderRequestInformationList.stream().collect(Collectors.groupingBy(PurchaseOrderRequestInformation::getRequestItemId));
                Set<String> keys = orderRequestInformationGroupByRequestIdMap.keySet();
                List<PurchaseRequestItem> requestItemList = new ArrayList<>();
                for (String key : keys) {
                    List<PurchaseOrderRequestInformation> requestInformationList = orderRequestInformationGroupByRequestIdMap.get(key);
                    // Null quantities are skipped in both sums. The stored value is ordered minus
                    // released, summed over every order link of the line. For example, links of 10
                    // and 5 ordered with 3 released give 12.
                    BigDecimal toOrderQuantitySum = requestInformationList.stream().map(PurchaseOrderRequestInformation::getToOrderQuantity).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal relaseOrderQuantitySum = requestInformationList.stream().map(PurchaseOrderRequestInformation::getRelaseOrderQuantity).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
                    PurchaseRequestItem requestItem = new PurchaseRequestItem();
                    requestItem.setId(key);
                    requestItem.setToOrderQuantity(toOrderQuantitySum.subtract(relaseOrderQuantitySum));
                    requestItemList.add(requestItem);
                }
                // Only lines that have at least one order link are updated. Lines without links
                // keep their current to-order quantity. Each update object carries only the id and
                // this quantity.
                purchaseRequestItemMapper.updateBatchById(requestItemList);
            }
        }
    }

    @Override
    public void syncRequestatus(List<PurchaseRequestItem> requestItemList) {
        // A null list throws here. An empty list, or lines without ids, return without touching
        // the database.
        List<String> ids = requestItemList.stream().map(PurchaseRequestItem::getId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectBatchIds(ids);
        if (CollectionUtil.isNotEmpty(purchaseRequestItems)) {
            List<PurchaseRequestItem> purchaseRequestItems1 = new ArrayList<>();
            for (PurchaseRequestItem requestItem : purchaseRequestItems) {
                PurchaseRequestItem purchaseRequestItem = new PurchaseRequestItem();
                purchaseRequestItem.setId(requestItem.getId());
                // Status follows the to-order quantity. Zero means waiting for order, a value
                // between zero and the line quantity (exclusive) means partial transfer, and
                // anything else, including negative values or values at or above the quantity,
                // means fully transferred. A null to-order quantity throws here.
                if (BigDecimal.ZERO.compareTo(requestItem.getToOrderQuantity()) == 0) {
                    purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
                } else if (BigDecimal.ZERO.compareTo(requestItem.getToOrderQuantity()) < 0) {
                    if (requestItem.getToOrderQuantity().compareTo(requestItem.getQuantity()) < 0) {
                        purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_PAETIAL_TRANSFER.getValue());
                    } else {
                        purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_ALL_TRANSFER.getValue());
                    }
                } else {
                    purchaseRequestItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_ALL_TRANSFER.getValue());
                }
                purchaseRequestItems1.add(purchaseRequestItem);
            }
            purchaseRequestItemService.updateBatchById(purchaseRequestItems1);
        }
    }


    /**
     * 提交到需求池
     *
     * @param id
     */
    @Override
    @SrmTransaction
    public void toDemandPool(String id) {

        // Loads lines straight from the database instead of from the caller, so this method always
        // works on the persisted state.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(id);

        if (CollectionUtils.isEmpty(purchaseRequestItems)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_DJuTVuRRjImcdI_442c1b0e", "提交到需求池至少有一个行项目"));
        }


        //判断数量是否大于0
        Map<String, Integer> itemStatusMap = new HashMap<>();
        purchaseRequestItems.forEach(item -> {
            // Every line must have a positive quantity before anything is written. A failure here
            // aborts before the item service is called.
            org.springframework.util.Assert.isTrue(item.getQuantity() != null, I18nUtil.translate("i18n_alert_empty_notQuantity", "行数量不能为空"));
            org.springframework.util.Assert.isTrue(item.getQuantity().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_cWRXUEUW_778b1ee1", "行数量小于等于0"));
            // The audit status must parse as an integer, or NumberFormatException aborts the
            // submit. Only the map's keys, the line ids, are read later.
            itemStatusMap.put(item.getId(), Integer.parseInt(item.getAuditStatus()));
        });

        PurchaseRequestHead purchaseRequestHead = getById(id);
        PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
        BeanUtils.copyProperties(purchaseRequestHead, purchaseRequestHeadVO);
        purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItems);

        if (CollectionUtil.isNotEmpty(purchaseRequestItems)) {
            purchaseRequestItemService.toDemandPool(purchaseRequestHeadVO);
        }

        if (CollectionUtil.isNotEmpty(purchaseRequestItems)) {
            LambdaQueryWrapper<PurchaseRequestItem> wrapper = Wrappers.<PurchaseRequestItem>lambdaQuery();
            wrapper.select(
                    PurchaseRequestItem::getId,
                    PurchaseRequestItem::getItemStatus);
            // Statuses are re-read after the item service's toDemandPool, because that call can
            // change them. Only lines that are now approved or sent back are moved on.
            wrapper.in(PurchaseRequestItem::getId, itemStatusMap.keySet());
            List<PurchaseRequestItem> items = purchaseRequestItemService.list(wrapper);
            List<String> ids = items.stream().filter(i -> PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(i.getItemStatus()) ||
                    PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(i.getItemStatus())).map(PurchaseRequestItem::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(ids)) {

                LambdaUpdateWrapper<PurchaseRequestItem> updateWrapper = Wrappers.<PurchaseRequestItem>lambdaUpdate();

                // The strategy fields are cleared on the moved lines. The target status depends on
                // the first line's source type: "mall" goes to waiting for order, and any other
                // value goes to the demand pool.
                updateWrapper.set(PurchaseRequestItem::getTacticsEntity, null);
                updateWrapper.set(PurchaseRequestItem::getTacticsObject, null);
                if ("mall".equals(purchaseRequestItems.get(0).getSourceType())) {
                    updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
                } else {
                    updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

                }
                updateWrapper.in(PurchaseRequestItem::getId, ids);
                purchaseRequestItemService.update(updateWrapper);
            }

        }


        List<PurchaseRequestItem> collect = purchaseRequestItems.parallelStream().filter(item -> !StringUtils.isBlank(item.getMaterialNumber())).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(collect)) {
            // Price matching runs on lines that have a material number and whose status is not
            // "12". It uses the statuses from the first load, not the updated ones.
            List<PurchaseRequestItem> collect1 = collect.stream().filter(item -> !"12".equals(item.getItemStatus())).collect(Collectors.toList());
            this.matchPrice(collect1);

        }

        //更新单据状态
        lambdaUpdate().eq(BaseEntity::getId, purchaseRequestHeadVO.getId()).set(PurchaseRequestHead::getRequestStatus, PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue()).update(new PurchaseRequestHead());

        // Lines are reloaded so that the strategy fields set during submit are visible here.
        List<PurchaseRequestItem> purchaseRequestItemsNew = purchaseRequestItemMapper.selectByMainId(id);
        List<String> collect1 = purchaseRequestItemsNew.parallelStream().filter(item -> "sumit".equals(item.getTacticsEntity()) || "person".equals(item.getTacticsEntity())).
                map(PurchaseRequestItem::getTacticsObject).distinct().collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(collect1)) {
            for (String s : collect1) {
                // A message is sent once per distinct strategy object with a "submit" or "person"
                // entity. The recipient is the text after the first underscore. Objects without an
                // underscore are skipped, and a null object throws.
                if (s.contains("_")) {
                    String[] s1 = s.split("_");
                    super.sendMsg(purchaseRequestHead.getElsAccount(), s1[1], purchaseRequestHead, "", "purchaseRequest", "publish");
                }

            }
        }
    }

    @Override
    public List<PurchaseRequestItemDTO> selectPurchaseRequestItemByItemIds(List<String> itemIds){
        // Expects a non-empty id list, because an empty IN clause produces invalid SQL.
        List<PurchaseRequestItem> list = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId, itemIds).list();
        return SysUtil.copyProperties(list, PurchaseRequestItemDTO.class);
    }
}
