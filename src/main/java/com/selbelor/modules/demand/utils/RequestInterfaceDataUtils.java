/*
 * Validates a batch of purchase requests that arrives as a JSON array before it is imported.
 * checkData binds the array to PurchaseRequestHeadVO objects and runs the head, item,
 * cost-attribution and attachment checks on each request in that order. It then rejects request
 * numbers repeated within the batch and queries the database. It returns the existing undeleted
 * heads, and throws if any matching item has already left the demand-pool or wait-order states.
 * Failures surface either as IllegalArgumentException from Spring's Assert or as ELSBootException,
 * and the first failing check stops the whole batch.
 */
package com.selbelor.modules.demand.utils;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.costAttribute.entity.PurchaseRequestCostAttribution;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.enumerate.RequestSourceSystemEnum;
import com.selbelor.modules.demand.enumerate.RequestTypeEnum;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

public class RequestInterfaceDataUtils {

    /**
     * Both services are fetched from the Spring context once, when this class is initialized, and
     * are shared by every static method.
     */
    private static PurchaseRequestHeadService purchaseRequestHeadService = SpringContextUtils.getBean(PurchaseRequestHeadService.class);
    private static PurchaseRequestItemService purchaseRequestItemService = SpringContextUtils.getBean(PurchaseRequestItemService.class);

    /**
     * Entry point of the batch validation; the other public methods are the per-request steps it
     * calls.
     */
    public static List<PurchaseRequestHead> checkData(JSONArray requestListArray) {
        List<String> codes = new ArrayList<>();
        // A null or empty array is rejected before any parsing.
        Assert.isTrue(CollectionUtil.isNotEmpty(requestListArray), "requestListArray数据不能为空，请检查!");
        // Batches of up to 200 requests pass and 201 or more are rejected.
        Assert.isTrue(requestListArray.size() <= 200, "每次传送数据不能超过5条,当前数据" + requestListArray.size() + "条,请检查!");
        // Serializing back to a JSON string and parsing again binds each element to
        // PurchaseRequestHeadVO, including its nested item, cost and attachment lists.
        List<PurchaseRequestHeadVO> purchaseRequestHeadVOS = JSON.parseArray(requestListArray.toJSONString(), PurchaseRequestHeadVO.class);
        /***校验数据***/
        for (PurchaseRequestHeadVO purchaseRequestHeadVO : purchaseRequestHeadVOS) {
            //校验表头
            checkRequestHead(purchaseRequestHeadVO);
            //校验行
            checkRequestItems(purchaseRequestHeadVO);
            //校验费用归属
            checkCostAttribute(purchaseRequestHeadVO);
            //校验附件
            checkAttachment(purchaseRequestHeadVO);
            // By this point checkRequestHead has asserted that requestNumber is not blank, so
            // codes holds no blank numbers.
            codes.add(purchaseRequestHeadVO.getRequestNumber());
        }
        /***校验单号是否有重复***/
        List<String> duplicate = RequestInterfaceDataUtils.findDuplicate(codes);
        // For example, codes [A, B, A] gives duplicate [A] and fails. A number sent three times
        // appears twice in the message.
        Assert.isTrue(CollectionUtil.isEmpty(duplicate), "采购申请数据中" + duplicate.toString() + "存在重复数据,请检查！");
        /**校验数据是否存在**/
        QueryWrapper<PurchaseRequestHead> requestHeadQueryWrapper = new QueryWrapper<>();
        requestHeadQueryWrapper.lambda().eq(PurchaseRequestHead::getDeleted, CommonConstant.DEL_FLAG_0);
        // Incoming requestNumber values are matched against the stored erpApplicationNumber, and
        // soft-deleted heads are excluded by the line above.
        requestHeadQueryWrapper.lambda().in(PurchaseRequestHead::getErpApplicationNumber, codes);
        List<PurchaseRequestHead> existDatas = purchaseRequestHeadService.list(requestHeadQueryWrapper);
        QueryWrapper<PurchaseRequestItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseRequestItem::getDeleted, CommonConstant.DEL_FLAG_0);
        queryWrapper.lambda().in(PurchaseRequestItem::getSourceNumber, codes);
        // Items still in DEMAND_POOL or WAIT_ORDER are left out, so only items whose status has
        // moved beyond those two values block the batch.
        queryWrapper.lambda().notIn(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue(), PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
        List<PurchaseRequestItem> existItems = purchaseRequestItemService.list(queryWrapper);
        if (CollectionUtil.isNotEmpty(existItems)) {
            List<String> soueceNumbers = existItems.stream().filter(a -> a.getId() != null).map(PurchaseRequestItem::getSourceNumber).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(soueceNumbers)) {
                // Passing the numbers through a HashSet lists each blocked request number once, in
                // no fixed order.
                List<String> newList = new ArrayList<>(new HashSet(soueceNumbers));
                throw new ELSBootException("采购申请单号" + newList.toString() + "在srm状态已发生变化,无法更新,请检查");
            }
        }
        // The list may be empty when none of the request numbers exist yet; what to do with the
        // existing heads is left to the caller.
        return existDatas;
    }

    /**
     * Checks head fields against fixed value sets: requestType and sourceSystem must be values of
     * their enums, and the error messages list the enum descriptions.
     */
    public static void checkRequestHead(PurchaseRequestHeadVO purchaseRequestHeadVO) {
        List<String> useflags = Arrays.asList("0", "1");
        List<String> requestTypeValues = RequestTypeEnum.getAllValue();
        List<String> requestSourceSystem = RequestSourceSystemEnum.getAllValue();
        Assert.isTrue(StringUtils.isNotBlank(purchaseRequestHeadVO.getRequestNumber()), "requestNumber采购申请单号不能为空，请检查！");
        Assert.isTrue(StringUtils.isNotBlank(purchaseRequestHeadVO.getSourceType()), "sourceType来源类型不能为空，请检查！");
        Assert.isTrue(StringUtils.isNotBlank(purchaseRequestHeadVO.getRequestType()), "requestType采购申请类型字段不能为空，请检查！");
        Assert.isTrue(requestTypeValues.contains(purchaseRequestHeadVO.getRequestType()), "requestType采购申请类型字段只能填" + RequestTypeEnum.getAllDesc().toString() + "请检查！");
        Assert.isTrue(StringUtils.isNotBlank(purchaseRequestHeadVO.getSourceSystem()), "sourceSystem来源系统不能为空，请选择" + RequestSourceSystemEnum.getAllDesc());
        Assert.isTrue(requestSourceSystem.contains(purchaseRequestHeadVO.getSourceSystem()), "sourceSystem只能填写" + RequestSourceSystemEnum.getAllDesc().toString() + "请检查！");
        // Because an empty item list fails here, the early return in checkRequestItems is never
        // reached when it is called from checkData.
        Assert.isTrue(CollectionUtil.isNotEmpty(purchaseRequestHeadVO.getPurchaseRequestItemList()), "purchaseRequestItemList采购申请行不能为空，请检查!");
        // sourceSystem has already been asserted non-blank above, so equals cannot hit null. Only
        // SAP requests must carry sampleFlag, and it must be exactly "0" or "1".
        if (purchaseRequestHeadVO.getSourceSystem().equals(RequestSourceSystemEnum.SAP.getValue())) {
            Assert.isTrue(StringUtils.isNotBlank(purchaseRequestHeadVO.getSampleFlag()), "sampleFlag样品标识字段不能为空，请检测");
            Assert.isTrue(purchaseRequestHeadVO.getSampleFlag().equals(useflags.get(1)) || purchaseRequestHeadVO.getSampleFlag().equals(useflags.get(0)), "sampleFlag样品标识字段只能0和1是，请检测");
        }
    }

    public static void checkRequestItems(PurchaseRequestHeadVO purchaseRequestHeadVO) {
        if (CollectionUtil.isEmpty(purchaseRequestHeadVO.getPurchaseRequestItemList())) {
            return;
        }
        List<String> itemNumbers = new ArrayList<>();
        for (PurchaseRequestItem requestItem : purchaseRequestHeadVO.getPurchaseRequestItemList()) {
            // Each line must carry its line number, material, material group, quantity and
            // delivery date; the first missing field stops validation.
            Assert.isTrue(StringUtils.isNotBlank(requestItem.getItemNumber()), "申请行itemNumber【行号】字段不能为空，请检查！");
            Assert.isTrue(StringUtils.isNotBlank(requestItem.getMaterialNumber()), "申请行materialNumber【工厂】字段不能为空，请检查！");
            Assert.isTrue(StringUtils.isNotBlank(requestItem.getMaterialGroup()), "申请行materialGroup【物料组编码】字段不能为空，请检查！");
            Assert.isTrue(requestItem.getRepertoryQuantity() != null, "申请行repertoryQuantity【需求数量】字段不能为空，请检查！");
            Assert.isTrue(requestItem.getDeliveryDate() != null, "申请行deliveryDate【要求交期】字段不能为空，请检查！");
            itemNumbers.add(requestItem.getItemNumber());
        }
        /***校验是否有重复行***/
        List<String> duplicate = RequestInterfaceDataUtils.findDuplicate(itemNumbers);
        Assert.isTrue(CollectionUtil.isEmpty(duplicate), "采购申请数据中" + duplicate.toString() + "存在重复行号,请检查！");

        // 同一物料的多行，工厂或交期必须不同
        Map<String, List<PurchaseRequestItem>> itemMap = purchaseRequestHeadVO.getPurchaseRequestItemList().stream()
                .filter(x -> CharSequenceUtil.isNotEmpty(x.getMaterialNumber()))
                .collect(Collectors.groupingBy(PurchaseRequestItem::getMaterialNumber))
                .entrySet().stream()
                .filter(m -> m.getValue().size() > 1)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

        // Only materials that appear on more than one line are checked.
        if (itemMap.size() > 0) {
            Set<Map.Entry<String, List<PurchaseRequestItem>>> entries = itemMap.entrySet();
            for (Map.Entry<String, List<PurchaseRequestItem>> entry : entries) {
                List<PurchaseRequestItem> items = entry.getValue();
                int size = items.size();
                // Each line gets a key of material, factory and formatted date. For example, two
                // lines for M1 in factory F1 with the same date give one distinct key against size
                // 2 and throw; a different factory or date gives 2 and passes. A null factory
                // takes part as the text "null".
                long factoryCount = items.stream().map(x -> x.getMaterialNumber() + "_" + x.getFactory() + "_" + parseDateStr(x.getDeliveryDate())).distinct().count();
                if (size != factoryCount) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_deSL0RHSJAlTxe_60526e5", "相同物料${0}，工厂或交期必须不同", new String[]{entry.getKey()}));
                }
            }
        }
    }

    /**
     * Cost attribution is optional. When present, every entry needs a line number, attribute,
     * share amount, share proportion and available budget balance. Amounts and proportions are
     * only checked for null, not for range or totals.
     */
    public static void checkCostAttribute(PurchaseRequestHeadVO purchaseRequestHeadVO) {
        if (CollectionUtil.isEmpty(purchaseRequestHeadVO.getPurchaseRequestCostAttributionList())) {
            return;
        }
        for (PurchaseRequestCostAttribution purchaseRequestCostAttribution : purchaseRequestHeadVO.getPurchaseRequestCostAttributionList()) {
            Assert.isTrue(StringUtils.isNotBlank(purchaseRequestCostAttribution.getItemNumber()), "itemNumber费用归属中行号不能为空，请检查！");
            Assert.isTrue(StringUtils.isNotBlank(purchaseRequestCostAttribution.getAttribute()), "atribute费用归属不能为空，请检查！");
            Assert.isTrue(purchaseRequestCostAttribution.getShareAmount() != null, "shareAmount费用归属中承担金额不能为空，请检查！");
            Assert.isTrue(purchaseRequestCostAttribution.getShareProportion() != null, "shareProportion费用归属中承担比例不能为空，请检查！");
            Assert.isTrue(purchaseRequestCostAttribution.getBudgetAvailableBalance() != null, "budgetAvailableBalance费用归属中预算可用余额不能为空，请检查！");
        }

    }

    /**
     * Attachments are optional, but each one given must have both a file name and a file path.
     */
    public static void checkAttachment(PurchaseRequestHeadVO purchaseRequestHeadVO) {
        if (CollectionUtil.isEmpty(purchaseRequestHeadVO.getPurchaseAttachmentList())) {
            return;
        }
        for (PurchaseAttachmentDTO attachmentDTO : purchaseRequestHeadVO.getPurchaseAttachmentList()) {
            Assert.isTrue(StringUtils.isNotBlank(attachmentDTO.getFileName()), "附件中的【附件名】不能为空，请检查！");
            Assert.isTrue(StringUtils.isNotBlank(attachmentDTO.getFilePath()), "附件中的【附件地址】不能为空，请检查！");
        }
    }

    /**
     * Returns "" for a null date so that key building never fails on null; other dates use
     * DateUtils.formatDate.
     */
    public static String parseDateStr(Date date) {
        if (null == date) {
            return "";
        }
        return DateUtils.formatDate(date);
    }

    // 判断list中有相同元素
    public static <T> List<T> findDuplicate(List<T> list) {
        // Set.add returns false for a value already seen, so every occurrence after the first is
        // collected. For example, [1, 2, 1, 1] gives [1, 1].
        Set<T> set = new HashSet<>();
        List<T> duplicatesList = new ArrayList<>();
        for (T t : list) {
            if (!set.add(t)) {
                duplicatesList.add(t);
            }
        }
        // Returns an empty list, never null, when nothing repeats.
        return duplicatesList;
    }
}
