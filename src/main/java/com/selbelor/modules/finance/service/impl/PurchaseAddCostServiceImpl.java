/*
 * Manages purchase-side additional cost documents, each a header with a list of items. Save and
 * update recompute the net amount with calculatePrice and rewrite the item list. Publish marks a
 * document confirmed and creates a sale-side copy with the account roles swapped, plus its own
 * items and attachments. relationId fields link each purchase record to its sale counterpart, so
 * replyAddCost works only after publish has set them; it mirrors the status and item replies
 * across, and on confirmation it inserts a delivery flow record. The remaining methods find
 * confirmed, not yet reconciled documents, turn them into reconciliation charges, and build
 * dictionary-translated message payloads.
 */
package com.selbelor.modules.finance.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.finance.api.enumerate.AddCostConfirmStatusEnum;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseAddCostItem;
import com.selbelor.modules.finance.entity.SaleAddCost;
import com.selbelor.modules.finance.entity.SaleAddCostItem;
import com.selbelor.modules.finance.mapper.PurchaseAddCostItemMapper;
import com.selbelor.modules.finance.mapper.PurchaseAddCostMapper;
import com.selbelor.modules.finance.service.PurchaseAddCostItemService;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;
import com.selbelor.modules.finance.service.SaleAddCostItemService;
import com.selbelor.modules.finance.service.SaleAddCostService;
import com.selbelor.modules.finance.vo.PurchaseAddCostVO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.enumerate.ReconcilationItemTypeEmun;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购附加费用表
 */
@Service
public class PurchaseAddCostServiceImpl extends BaseServiceImpl<PurchaseAddCostMapper, PurchaseAddCost> implements PurchaseAddCostService {

    /**
     * Used only in replyAddCost, to insert a delivery flow record when a document is confirmed.
     */
    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;

    /**
     * Handles purchase item deletes by header id, batch inserts and updates, and the item lookup
     * in queryById.
     */
    @Autowired
    private PurchaseAddCostItemService purchaseAddCostItemService;
    /**
     * Writes the sale-side item copies in publish and updates their reply fields in replyAddCost.
     */
    @Autowired
    private SaleAddCostItemService saleAddCostItemService;

    /**
     * Used only by getMessageById to load items for message payloads.
     */
    @Autowired
    private PurchaseAddCostItemMapper purchaseAddCostItemMapper;

    /**
     * Creates a new document. The header must be inserted before the items, because the items take
     * their headId from the id that the insert assigns.
     */
    @Override
    public void savePurchaseAddCost(PurchaseAddCostVO vo) {
        PurchaseAddCost purchaseAddCost = new PurchaseAddCost();
        BeanUtils.copyProperties(vo, purchaseAddCost);
        // The creator account is taken from the elsAccount that the caller supplied in the VO.
        purchaseAddCost.setCreateAccount(purchaseAddCost.getElsAccount());
        // A cost number supplied by the caller is kept, and only a blank one is replaced by the
        // next code from the number sequence.
        if (StrUtil.isBlank(purchaseAddCost.getCostNumber())) {
            purchaseAddCost.setCostNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmAddCostNumber", purchaseAddCost));
        }
        // Runs before the insert so that the stored header already holds the summed tax amount and
        // the derived net amount.
        calculatePrice(purchaseAddCost, vo.getAddCostItemList());
        // The business account is always stamped with the current tenant, whatever the VO carried.
        purchaseAddCost.setBusAccount(TenantContext.getTenant());
        baseMapper.insert(purchaseAddCost);
        // The generated id is written back into the caller's VO so the caller can return or reuse
        // it.
        vo.setId(purchaseAddCost.getId());
        //保存明细列表信息
        insertPurchaseAddCostItemList(purchaseAddCost, vo.getAddCostItemList());
    }

    /**
     * Updates a document and replaces its whole item list. No cost number is generated and the
     * business account is not reset from the tenant; both keep the values copied from the VO.
     */
    @Override
    public void updatePurchaseAddCost(PurchaseAddCostVO vo) {
        PurchaseAddCost purchaseAddCost = new PurchaseAddCost();
        BeanUtils.copyProperties(vo, purchaseAddCost);
        purchaseAddCost.setCreateAccount(purchaseAddCost.getElsAccount());
        // Recomputed before the update so the header totals match the item list that replaces the
        // stored one.
        calculatePrice(purchaseAddCost, vo.getAddCostItemList());
        baseMapper.updateById(purchaseAddCost);
        //先删除后插入
        purchaseAddCostItemService.deleteByMainId(purchaseAddCost.getId());
        // After the delete, a null or empty item list leaves the header with no items at all.
        if (CollectionUtils.isEmpty(vo.getAddCostItemList())) {
            return;
        }
        insertPurchaseAddCostItemList(purchaseAddCost, vo.getAddCostItemList());
    }

    /**
     * Recomputes the header's net amount from the tax-inclusive amount. When items are given, the
     * header tax amount is replaced by the sum of the item tax amounts, and a null item amount
     * counts as zero. With an empty or null list, the header keeps whatever tax amount the caller
     * sent.
     */
    private void calculatePrice(PurchaseAddCost addCost, List<PurchaseAddCostItem> purchaseAddCostItemList) {
        BigDecimal headTaxAmount = BigDecimal.ZERO;
        if (!CollectionUtil.isEmpty(purchaseAddCostItemList)) {
            for (PurchaseAddCostItem purchaseAddCostItem : purchaseAddCostItemList) {
                BigDecimal itemTaxAmount = purchaseAddCostItem.getTaxAmount() == null ? BigDecimal.ZERO : purchaseAddCostItem.getTaxAmount();
                headTaxAmount = headTaxAmount.add(itemTaxAmount);
            }
            addCost.setTaxAmount(headTaxAmount);
        }
        // The tax rate is stored as a percentage, so it is divided by 100 here. A null rate counts
        // as zero, and then net equals gross. Example: rate 13 gives 0.13.
        BigDecimal taxRate = addCost.getTaxRate() == null ? BigDecimal.ZERO : addCost.getTaxRate().divide(BigDecimal.valueOf(100L));
        BigDecimal taxAmount = addCost.getTaxAmount() == null ? BigDecimal.ZERO : addCost.getTaxAmount();
        // Net is gross divided by (1 + rate), kept to 6 decimals with HALF_UP. Example: 113 at a
        // 13% rate gives 113 / 1.13 = 100.000000. A null tax amount yields a net of zero.
        BigDecimal netAmount = taxAmount.divide(BigDecimal.ONE.add(taxRate), 6, RoundingMode.HALF_UP);
        addCost.setNetAmount(netAmount);
    }

    //保存明细
    private void insertPurchaseAddCostItemList(PurchaseAddCost purchaseAddCost, List<PurchaseAddCostItem> purchaseAddCostItemList) {
        // A null or empty list inserts nothing.
        if (CollectionUtil.isEmpty(purchaseAddCostItemList)) {
            return;
        }
        // Every item is detached from any earlier row and attached to this header and its target
        // account, so saveBatch always inserts fresh rows. Items that are reinserted on update
        // therefore get new ids.
        for (PurchaseAddCostItem purchaseAddCostItem : purchaseAddCostItemList) {
            //设置为新增
            purchaseAddCostItem.setId(null);
            purchaseAddCostItem.setHeadId(purchaseAddCost.getId());
            purchaseAddCostItem.setToElsAccount(purchaseAddCost.getToElsAccount());
            SysUtil.setSysParam(purchaseAddCostItem, purchaseAddCost);
        }
        purchaseAddCostItemService.saveBatch(purchaseAddCostItemList);
    }

    /*
     * @Description:  发布
     */
    @Override
    public void publish(PurchaseAddCostVO vo) {
        // Publishing requires a non-zero tax-inclusive header amount, then confirms the purchase
        // document and creates the linked sale document. The sale header, attachments and items
        // are written in that order, and the message is sent last.
        PurchaseAddCost purchaseAddCost = new PurchaseAddCost();
        BeanUtils.copyProperties(vo, purchaseAddCost);
        // Rejects publishing when the tax-inclusive amount is null or zero. Negative amounts are
        // not rejected by this check.
        if (purchaseAddCost.getTaxAmount() == null || BigDecimal.ZERO.compareTo(purchaseAddCost.getTaxAmount()) == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_BuujRHcxfHflTfUW_cd0e11bb", "附加费用明细行含税金额必须大于0"));
        }
        //已确认
        purchaseAddCost.setConfirmStatus(AddCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
        // The sale header is copied after the status change, so it also starts out as already
        // confirmed.
        SaleAddCost saleAddCost = new SaleAddCost();
        BeanUtils.copyProperties(purchaseAddCost, saleAddCost);
        //设置关联ID
        String relationId = IdWorker.getIdStr();
        // Each publish generates a fresh sale id and stores it as the purchase relationId.
        // Publishing the same document again therefore inserts another sale header and repoints
        // the link to it.
        purchaseAddCost.setRelationId(relationId);
        saleAddCost.setId(relationId);
        saleAddCost.setRelationId(purchaseAddCost.getId());
        // Account roles are swapped for the sale side. The supplier (toElsAccount) becomes the
        // owner, and the buyer becomes the target and the business account.
        saleAddCost.setElsAccount(purchaseAddCost.getToElsAccount());
        saleAddCost.setToElsAccount(purchaseAddCost.getElsAccount());
        saleAddCost.setBusAccount(purchaseAddCost.getElsAccount());
        // Persists the confirmed status and the new relationId on the purchase header.
        updateById(purchaseAddCost);
        // The sale service is fetched from the Spring context by its implementation class instead
        // of being injected.
        SaleAddCostService saleAddCostService = SpringContextUtils.getBean(SaleAddCostServiceImpl.class);
        saleAddCostService.updateById(saleAddCost);
        // save() inserts the sale header using the id chosen above. This must happen before the
        // items and attachments are written, because their headId refers to that id.
        saleAddCostService.save(saleAddCost);
        //处理附件
        handleSaleAttachmentDetail(saleAddCost, vo.getPurchaseAttachmentList());
        //处理明细行
        handleSaleAddItem(saleAddCost, vo.getAddCostItemList());
        //消息推送
        super.sendMessage(purchaseAddCost.getElsAccount(), "addCost", "purchasePublish", purchaseAddCost.getId(), "addCostBusDataServiceImpl", Arrays.asList(purchaseAddCost.getToElsAccount()));
    }

    //处理明细
    private void handleSaleAddItem(SaleAddCost saleAddCost, List<PurchaseAddCostItem> costItems) {
        // A null or empty item list creates no sale items.
        if (CollectionUtils.isEmpty(costItems)) {
            return;
        }
        List<SaleAddCostItem> saleAddCostItemList = new ArrayList<>();
        SaleAddCostItem saleAddCostItem;
        for (PurchaseAddCostItem addCostItem : costItems) {
            saleAddCostItem = new SaleAddCostItem();
            // Copied fields are then overridden so that each item carries the sale header's
            // swapped accounts and its id. An item without an id in the VO leaves the sale item's
            // relationId null, so replyAddCost cannot reach it.
            BeanUtils.copyProperties(addCostItem, saleAddCostItem);
            // Cleared so the batch save inserts a new row instead of reusing the purchase item's
            // id.
            saleAddCostItem.setId(null);
            saleAddCostItem.setElsAccount(saleAddCost.getElsAccount());
            saleAddCostItem.setToElsAccount(saleAddCost.getToElsAccount());
            saleAddCostItem.setBusAccount(saleAddCost.getBusAccount());
            saleAddCostItem.setHeadId(saleAddCost.getId());
            // replyAddCost follows purchase item relationId values to sale item ids, so this
            // back-reference links the two sides.
            saleAddCostItem.setRelationId(addCostItem.getId());
            saleAddCostItemList.add(saleAddCostItem);
        }
        saleAddCostItemService.saveBatch(saleAddCostItemList);
    }

    /**
     * Copies each purchase attachment into a sale attachment owned by the supplier account and
     * attached to the new sale header. A null or empty list does nothing.
     */
    private void handleSaleAttachmentDetail(SaleAddCost saleAddCost, List<PurchaseAttachmentDTO> attachments) {
        if (CollectionUtils.isEmpty(attachments)) {
            return;
        }
        List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
        SaleAttachmentDTO saleAttachment;
        for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
            // Marks the caller's purchase attachment DTOs as sent. This method only changes the
            // in-memory objects and writes nothing back for them.
            purchaseAttachment.setSendStatus("1");
            saleAttachment = new SaleAttachmentDTO();
            BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
            saleAttachment.setId(null);
            saleAttachment.setElsAccount(saleAddCost.getElsAccount());
            saleAttachment.setHeadId(saleAddCost.getId());
            // Each sale attachment points back to the purchase attachment it came from.
            saleAttachment.setRelationId(purchaseAttachment.getId());
            saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            saleAttachments.add(saleAttachment);
        }
        // All sale attachments are inserted in one batch through the attachment RPC service.
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachments);
    }

    @Override
    public void delPurchaseAddCost(String id) {
        // Deletes the header and then every item stored under that header id.
        baseMapper.deleteById(id);
        //删除明细
        purchaseAddCostItemService.deleteByMainId(id);
    }

    @Override
    public void delBatchPurchaseAddCost(List<String> idList) {
        // Deletes only the headers. Their items are left in place, unlike in delPurchaseAddCost.
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Takes the reply for a published document. The purchase header must carry the relationId that
     * publish stored, and the item list must not be null, because the loop iterates over it
     * directly.
     */
    @Override
    public void replyAddCost(PurchaseAddCost purchaseAddCost, List<PurchaseAddCostItem> addCostItemList) {
        //更新销售方
        String relationId = purchaseAddCost.getRelationId();
        // A partial sale header holding only the id, the confirm status and the reject reason, so
        // only those fields are written on the sale side.
        SaleAddCost saleAddCost = new SaleAddCost();
        saleAddCost.setId(relationId);
        saleAddCost.setConfirmStatus(purchaseAddCost.getConfirmStatus());
        saleAddCost.setRejectReason(purchaseAddCost.getRejectReason());
        SaleAddCostService saleAddCostService = SpringContextUtils.getBean(SaleAddCostServiceImpl.class);
        saleAddCostService.updateById(saleAddCost);
        //更新采购方
        updateById(purchaseAddCost);
        // Reread after the update so that the flow record and the message use the full stored
        // header, since the incoming one may hold only the changed fields.
        PurchaseAddCost byId = getById(purchaseAddCost.getId());

        Map<String, PurchaseAddCostItem> map = new HashMap<>();
        for (PurchaseAddCostItem purchaseAddCostItem : addCostItemList) {
            // Items without a relationId are still saved on the purchase side. They get no reply
            // time, and nothing is mirrored for them.
            if (StrUtil.isBlank(purchaseAddCostItem.getRelationId())) {
                continue;
            }
            map.put(purchaseAddCostItem.getRelationId(), purchaseAddCostItem);
            // Every mirrored item gets its own reply timestamp, and the sale item copies that
            // exact value.
            purchaseAddCostItem.setReplyTime(new Date());
        }
        // All passed items are updated, including those skipped above for lacking a relationId.
        purchaseAddCostItemService.updateBatchById(addCostItemList);
        if (!CollectionUtils.isEmpty(map)) {
            Set<String> ids = map.keySet();
            // Loads only the sale items whose ids appear as relationId keys in the map. Ids with
            // no matching sale row are ignored.
            List<SaleAddCostItem> saleAddCostItems = saleAddCostItemService.listByIds(ids);
            if (!CollectionUtils.isEmpty(saleAddCostItems)) {
                for (SaleAddCostItem saleAddCostItem : saleAddCostItems) {
                    // The map is keyed by the purchase item's relationId, which is the sale item
                    // id. If two purchase items share a relationId, the last one wins.
                    PurchaseAddCostItem purchaseAddCostItem = map.get(saleAddCostItem.getId());
                    if (purchaseAddCostItem == null) {
                        continue;
                    }
                    // Only the reply time and reply text travel to the sale side. The sale item's
                    // other fields stay as they were.
                    saleAddCostItem.setReplyTime(purchaseAddCostItem.getReplyTime());
                    saleAddCostItem.setReply(purchaseAddCostItem.getReply());
                }
                saleAddCostItemService.updateBatchById(saleAddCostItems);
            }
        }

        //已确认时生成送货流水
        if (AddCostConfirmStatusEnum.ALREADY_CONFIRM.getValue().equals(purchaseAddCost.getConfirmStatus())) {
            PurchaseDeliveryWaterDTO purchaseDeliveryWater = new PurchaseDeliveryWaterDTO();
            // Starts from every matching field of the stored header, then overrides the document
            // fields explicitly. The category, type and status values are fixed literals.
            BeanUtils.copyProperties(byId, purchaseDeliveryWater);
            if (!ObjectUtils.isEmpty(purchaseDeliveryWater)) {
                purchaseDeliveryWater.setDocumentNumber(byId.getCostNumber());
                purchaseDeliveryWater.setTotalAmount(byId.getTaxAmount());
                purchaseDeliveryWater.setTotalNonTaxAmount(byId.getNetAmount());
                purchaseDeliveryWater.setCompany(byId.getCompany());
                purchaseDeliveryWater.setToElsAccount(byId.getToElsAccount());
                purchaseDeliveryWater.setDocumentCategory("2");
                purchaseDeliveryWater.setDocumentStatus("已确认");
                purchaseDeliveryWater.setDocumentType("2");
                purchaseDeliveryWater.setReconciliationNumber(byId.getReconciliationNumber());
                // The id copied from the header is cleared so that the flow record is inserted as
                // a new row.
                purchaseDeliveryWater.setId(null);
                purchaseDeliveryWaterService.insert(purchaseDeliveryWater);
            }
        }
        //推送消息到销售方
        super.sendMessage(byId.getElsAccount(), "addCost", "reply", byId.getId(), "addCostBusDataServiceImpl", Arrays.asList(byId.getToElsAccount()));
    }

    /*
     * @Description:  根据条件查询附加费用单
     */
    @Override
    public List<PurchaseAddCost> listPurchaseAddCost(ReconciliationVO reconciliationVO, String elsAccount) {
        // Selects the caller's cost documents for one supplier and company whose cost time lies
        // inclusively between the begin and end dates. The tax code and currency filters apply
        // only when they are non-blank.
        QueryWrapper<PurchaseAddCost> addCostWapper = new QueryWrapper<>();
        addCostWapper.eq("els_account", elsAccount);
        addCostWapper.eq("to_els_account", reconciliationVO.getToElsAccount());
        addCostWapper.eq("company", reconciliationVO.getCompany());
        addCostWapper.ge("cost_time", reconciliationVO.getBeginDate());
        addCostWapper.le("cost_time", reconciliationVO.getEndDate());
        if (StrUtil.isNotBlank(reconciliationVO.getTaxCode())) {
            addCostWapper.eq("tax_code", reconciliationVO.getTaxCode());
        }
        if (StrUtil.isNotBlank(reconciliationVO.getCurrency())) {
            addCostWapper.eq("currency", reconciliationVO.getCurrency());
        }
        //已确认且未被生成对账单
        addCostWapper.eq("confirm_status", AddCostConfirmStatusEnum.ALREADY_CONFIRM.getValue());
        // The OR is wrapped in its own group so that it does not swallow the preceding AND
        // conditions.
        addCostWapper.and(q -> q.isNull("cost_status").or().eq("cost_status", "0"));
        return list(addCostWapper);
    }

    /*
     * @Description:  转换为对账单关联明细
     */
    @Override
    public List<PurchaseRecAdditionalCharges> getByPurchaseAddCost(ReconciliationVO reconciliationVO, String elsAccount) {
        // Converts each eligible cost document into a reconciliation charge row, using the same
        // filters as listPurchaseAddCost.
        List<PurchaseAddCost> purchaseAddCosts = listPurchaseAddCost(reconciliationVO, elsAccount);
        List<PurchaseRecAdditionalCharges> additionalCharges = new ArrayList<>();
        PurchaseRecAdditionalCharges charges;
        // Returns null, not an empty list, when no document matches, so callers must check for
        // null.
        if (CollectionUtils.isEmpty(purchaseAddCosts)) {
            return null;
        }
        for (PurchaseAddCost purchaseAddCost : purchaseAddCosts) {
            charges = new PurchaseRecAdditionalCharges();
            // Matching fields are copied first, and the explicit setters below override or add the
            // reconciliation-specific ones.
            BeanUtils.copyProperties(purchaseAddCost, charges);
            //单据编号
            charges.setVoucherNumber(purchaseAddCost.getCostNumber());
            //业务类型
            charges.setBusinessType(purchaseAddCost.getCostType());
            //含税金额
            charges.setTotalAmount(purchaseAddCost.getTaxAmount());
            //不含税金额
            charges.setTotalNonTaxAmount(purchaseAddCost.getNetAmount());
            //来源
            charges.setSource(purchaseAddCost.getSourceType());
            //原附加费用单ID
            charges.setBusinessId(purchaseAddCost.getId());
            //明细类型，附加费用
            charges.setItemType(ReconcilationItemTypeEmun.ADDITIONAL_CHARGES.getValue());
            // Both the business id and the parent document id point back to the source cost
            // document. The id is cleared so that the charge is inserted as a new row.
            charges.setDocumentParentId(purchaseAddCost.getId());
            charges.setId(null);
            additionalCharges.add(charges);
        }
        return additionalCharges;
    }

    /**
     * 推送消息时获取页面显示以及翻译字典值的数据
     */
    @Override
    public JSONObject getRequestDataById(String id) {
        // Builds a single payload from the header and its items and returns it as JSON after
        // dictionary translation with default parameters.
        PurchaseAddCostVO purchaseAddCostVO = this.getMessageById(id);
        // 字典翻译
        DictTranslateService dictTranslateAspect = SpringContextUtils.getBean(DictTranslateService.class);
        DictTranslateAspectParam param = new DictTranslateAspectParam();
        return dictTranslateAspect.parseJson(purchaseAddCostVO, param);
    }


    /**
     * Builds one payload per id, in input order, and translates them together by wrapping the list
     * in a Result.
     */
    @Override
    public JSONArray getRequestDataById(List<String> ids) {
        List<PurchaseAddCostVO> headVOArrayList = new ArrayList<>();

        ids.forEach(id -> {
            PurchaseAddCostVO messageById = this.getMessageById(id);
            headVOArrayList.add(messageById);
        });
        Result<?> result = Result.ok(headVOArrayList);
        // 字典翻译
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(result);
        // The cast succeeds only if dictTranslate has replaced the list inside the result with a
        // JSONArray; otherwise it throws ClassCastException.
        return (JSONArray) result.getResult();
    }

    /*
     * @Description:  校验是否可以对账单关联
     */
    @Override
    public List<PurchaseAddCost> checkHasReconciliation(Set<String> voucherNumbers) {
        // Null or empty input returns an empty list without querying.
        if (CollectionUtil.isEmpty(voucherNumbers)) {
            return new ArrayList<>();
        }
        // Matches on cost number alone, with no account or status filter, so documents of any
        // state with a listed number are returned.
        LambdaQueryWrapper<PurchaseAddCost> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(PurchaseAddCost::getCostNumber, voucherNumbers);
        return list(queryWrapper);
    }

    /**
     * Loads by id with no tenant filter, unlike queryById. If no header exists, copyProperties is
     * given a null source and throws IllegalArgumentException.
     */
    private PurchaseAddCostVO getMessageById(String id) {
        PurchaseAddCost purchaseAddCost = getById(id);
        PurchaseAddCostVO purchaseAddCostVO = new PurchaseAddCostVO();
        BeanUtils.copyProperties(purchaseAddCost, purchaseAddCostVO);
        // 附加费用明细
        List<PurchaseAddCostItem> purchaseAddCostItemList = purchaseAddCostItemMapper.selectByMainId(id);
        purchaseAddCostVO.setAddCostItemList(purchaseAddCostItemList);
        return purchaseAddCostVO;
    }

    @Override
    public PurchaseAddCostVO queryById(String id) {
        // The header is visible only when its elsAccount equals the current tenant. A miss gives
        // null, and the copy below then throws IllegalArgumentException.
        PurchaseAddCost purchaseAddCost = this.getOne(new QueryWrapper<PurchaseAddCost>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseAddCostVO purchaseAddCostVO = new PurchaseAddCostVO();
        BeanUtils.copyProperties(purchaseAddCost, purchaseAddCostVO);
        // Items are fetched by id alone; the tenant check above already restricts which header can
        // be returned.
        purchaseAddCostVO.setAddCostItemList(purchaseAddCostItemService.selectByMainId(id));
        return purchaseAddCostVO;
    }
}
