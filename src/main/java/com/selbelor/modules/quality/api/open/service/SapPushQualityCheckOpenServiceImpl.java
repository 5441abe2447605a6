/*
 * Takes batches of quality-check records pushed from SAP, each a head with its item list, and
 * stores them as purchase-side records. It also mirrors each record into sale-side tables for the
 * supplier. Every head in the request is validated and converted first, with supplier and template
 * lookups, before anything is written. Writing then goes head by head: insert the purchase head
 * and its items, copy both to the sale side, and finally update the purchase head with the new
 * sale head's id. This keeps the two sides linked in both directions.
 */
package com.selbelor.modules.quality.api.open.service;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.delivery.enumerate.CheckStatusEnum;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;
import com.selbelor.modules.quality.enumerate.CheckSourceTypeEnum;
import com.selbelor.modules.quality.mapper.PurchaseQualityCheckHeadMapper;
import com.selbelor.modules.quality.mapper.PurchaseQualityCheckItemMapper;
import com.selbelor.modules.quality.mapper.SaleQualityCheckHeadMapper;
import com.selbelor.modules.quality.mapper.SaleQualityCheckItemMapper;
import com.selbelor.modules.quality.rpc.service.QualityInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name, which is the name this open-API handler is looked up by.
 */
@Service("sapPushQualityCheckOpenServiceImpl")
public class SapPushQualityCheckOpenServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(SapPushQualityCheckOpenServiceImpl.class);

    @Resource
    private PurchaseQualityCheckHeadMapper purchaseQualityCheckHeadMapper;
    @Resource
    private PurchaseQualityCheckItemMapper purchaseQualityCheckItemMapper;
    @Resource
    private SaleQualityCheckHeadMapper saleQualityCheckHeadMapper;
    @Resource
    private SaleQualityCheckItemMapper saleQualityCheckItemMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private QualityInvokeSupplierRpcService qualityInvokeSupplierRpcService;

    @Override
    public JSONObject invoke(JSONObject jsonObject) {
        log.info("SAP批量推送的质量检测参数：{}", jsonObject.toJSONString());
        JSONObject result = new JSONObject();
        result.put("success", false);

        // Validation stops at the first bad head, so a rejected request writes nothing. A blank or
        // missing template is different: it makes convertHeadInfo throw instead of returning a
        // checkResult message.
        Map<String, Object> resultMap = getParamCheckResultAndDataList(jsonObject);
        if (!Objects.isNull(resultMap.get("checkResult"))) {
            String checkResult = (String) resultMap.get("checkResult");
            log.error("保存SAP推送质量检测数据异常:{}", checkResult);
            result.put("code", -1);
            result.put("msg", checkResult);
            return result;
        }
        // Reached only when no checkResult was set. An empty headList array therefore yields an
        // empty dataList and a success response with no rows written.
        List<Map<String, Object>> dataList = (List<Map<String, Object>>) resultMap.get("dataList");
        dataList.forEach(dataMap -> {
            PurchaseQualityCheckHead head = (PurchaseQualityCheckHead) dataMap.get("head");
            // The purchase head must be inserted before its items, because the loop below reads
            // the id that the mapper insert assigns to the head.
            purchaseQualityCheckHeadMapper.insert(head);
            List<PurchaseQualityCheckItem> itemList = (List<PurchaseQualityCheckItem>) dataMap.get("itemList");
            itemList.forEach(item -> item.setHeadId(head.getId()));
            purchaseQualityCheckItemMapper.insertBatchSomeColumn(itemList);

            //同步数据到供应商
            String saleId = syncToSupplier(head, itemList);
            //更新主表 已同步至供应商、供应商端质检ID
            PurchaseQualityCheckHead updateHead = new PurchaseQualityCheckHead();
            updateHead.setId(head.getId());
            updateHead.setSendStatus("1");
            updateHead.setRelationId(saleId);
            purchaseQualityCheckHeadMapper.updateById(updateHead);
        });
        result.put("success", true);
        result.put("code", CommonConstant.SC_OK_200);
        return result;
    }

    /**
     * Returns a map with either a "checkResult" error string or a "dataList" of per-head maps
     * keyed "head" and "itemList". The caller tests checkResult first.
     */
    private Map<String, Object> getParamCheckResultAndDataList(JSONObject jsonObject) {
        Map<String, Object> resultMap = new HashMap<>();
        StringBuilder checkResultStr = new StringBuilder("");
        //头信息
        String headStr = jsonObject.getString("headList");
        // Checks the raw string rather than parsing it, so a missing key, blank text or a JSON
        // object all fail here before getJSONArray is called.
        if (StringUtils.isBlank(headStr) || !headStr.trim().startsWith("[")) {
            checkResultStr.append("参数对象headList必须以'['字符开始;");
            resultMap.put("checkResult", checkResultStr.toString());
            return resultMap;
        }

        List<Map<String, Object>> dataList = new ArrayList<>();
        List<JSONObject> headList = jsonObject.getJSONArray("headList").toJavaList(JSONObject.class);
        for (JSONObject headJson : headList) {
            Map<String, Object> dataMap = new HashMap<>();
            //质检明细
            String itemStr = headJson.getString("purchaseQualityCheckItemList");
            // Items arrive nested inside each head as purchaseQualityCheckItemList, and the same
            // leading-'[' rule applies. One failing head rejects the whole batch.
            if (StringUtils.isBlank(itemStr) || !itemStr.trim().startsWith("[")) {
                checkResultStr.append("参数对象purchaseQualityCheckItemList必须以'['字符开始;");
                resultMap.put("checkResult", checkResultStr.toString());
                return resultMap;
            }

            // The head is built before the items because convertItemList copies the head's
            // checkNumber onto each item and passes the head to SysUtil.setSysParam.
            PurchaseQualityCheckHead head = convertHeadInfo(headJson);
            dataMap.put("head", head);

            List<PurchaseQualityCheckItem> itemList = convertItemList(itemStr, head);
            // An item string of "[]" passes the bracket check above but is rejected here.
            if (itemList.isEmpty()) {
                checkResultStr.append("参数对象purchaseQualityCheckItemList不能为空;");
                resultMap.put("checkResult", checkResultStr.toString());
                return resultMap;
            }
            dataMap.put("itemList", itemList);
            dataList.add(dataMap);
        }
        resultMap.put("dataList", dataList);
        return resultMap;
    }

    /**
     * 处理头信息的数据
     *
     * @param jsonObject
     * @return
     */
    private PurchaseQualityCheckHead convertHeadInfo(JSONObject jsonObject) {
        // Every matching JSON field is bound onto the entity first. The lines below then overwrite
        // the fields this import fixes itself, whatever the payload held for them.
        PurchaseQualityCheckHead head = JSONObject.parseObject(jsonObject.toJSONString(), PurchaseQualityCheckHead.class);
        //处理code/来源编号
        head.setSrmReceiptNumber(jsonObject.getString("sourceNumber"));
        //非发布单
        head.setPublishAudit("0");
        //无需审核
        head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        //已检测
        head.setCheckStatus(CheckStatusEnum.CHECK_DONE.getValue());
        head.setSourceType(CheckSourceTypeEnum.OUT_SYS.getValue());

        //结果同步至供应商
        head.setResultSyncSupplier("1");
        //查询供应商信息
        SupplierMasterDataDTO supplier = qualityInvokeSupplierRpcService.getBySupplierCode(head.getSupplierCode());
        head.setToElsAccount(supplier.getToElsAccount());
        //获取默认模板
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("qualityCheck");
        if (CollectionUtils.isEmpty(templateList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_businessTemplate", "未配置业务模板！请联系管理员"));
        }
        // When several default templates come back, only the first is used.
        TemplateHeadDTO templateHead = templateList.get(0);
        head.setTemplateName(templateHead.getTemplateName());
        head.setTemplateNumber(templateHead.getTemplateNumber());
        head.setTemplateVersion(templateHead.getTemplateVersion());
        head.setTemplateAccount(templateHead.getElsAccount());
        return head;
    }


    /**
     * 处理质检明细数据
     *
     * @param itemStr
     * @param head
     * @return
     */
    private List<PurchaseQualityCheckItem> convertItemList(String itemStr, PurchaseQualityCheckHead head) {
        List<JSONObject> jsonObjectList = JSONArray.parseArray(itemStr, JSONObject.class);
        return jsonObjectList.stream().map(jsonObject -> {
            PurchaseQualityCheckItem item = JSONObject.parseObject(jsonObject.toJSONString(), PurchaseQualityCheckItem.class);
            String checkResult = jsonObject.getString("checkResult");
            // The SAP code is inverted into testResult. A checkResult of "1" gives "0", while any
            // other value, including a missing one, gives "1"; for example "0" becomes "1".
            item.setTestResult("1".equals(checkResult) ? "0" : "1");
            item.setCheckNumber(head.getCheckNumber());
            SysUtil.setSysParam(item, head);
            return item;
        }).collect(Collectors.toList());
    }

    /**
     * 同步数据到供应商
     *
     * @param head
     * @param itemList
     */
    private String syncToSupplier(PurchaseQualityCheckHead head, List<PurchaseQualityCheckItem> itemList) {
        //同步到供应商
        SaleQualityCheckHead saleHead = new SaleQualityCheckHead();
        // All matching properties, including the purchase id, are copied first. The lines below
        // then replace the id and the fields that differ on the sale side.
        BeanUtil.copyProperties(head, saleHead);
        // The id is generated here rather than by the insert, so it is known at once for the
        // items' headId and for the return value.
        saleHead.setId(IdWorker.getIdStr());
        saleHead.setRelationId(head.getId());
        // The two accounts are swapped: the sale record belongs to the supplier's account and
        // points back at the purchaser's.
        saleHead.setElsAccount(head.getToElsAccount());
        saleHead.setToElsAccount(head.getElsAccount());
        saleQualityCheckHeadMapper.insert(saleHead);

        List<SaleQualityCheckItem> saleItemList = new ArrayList<>();
        for (PurchaseQualityCheckItem item : itemList) {
            SaleQualityCheckItem saleItem = new SaleQualityCheckItem();
            BeanUtil.copyProperties(item, saleItem);
            // The copied purchase id is cleared so the sale row gets its own id on insert. The
            // purchase id is kept in relationId on the next lines.
            saleItem.setId(null);
            saleItem.setHeadId(saleHead.getId());
            saleItem.setRelationId(item.getId());
            saleItem.setCheckNumber(saleHead.getCheckNumber());
            // The item number is set explicitly after the bulk copy, keeping it equal to the
            // purchase item's value.
            saleItem.setItemNumber(item.getItemNumber());
            saleItem.setElsAccount(saleHead.getElsAccount());
            saleItemList.add(saleItem);
        }
        saleQualityCheckItemMapper.insertBatchSomeColumn(saleItemList);
        // This sale head id is what invoke writes into the purchase head's relationId.
        return saleHead.getId();
    }
}
