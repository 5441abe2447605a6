/*
 * Builds the data for a document trace graph. It loads one stored integrated document, or every
 * document that shares its betweenId, turns each into a map of business-document ids, and returns
 * graph nodes together with the stored links. getDetail drives the flow: it hands each map to
 * getNodes, which labels every id through getSourceNumber. getSourceNumber fetches the readable
 * document number over the inquiry, contract, order and finance RPC services. delNode with
 * removeBusinessId, and setSourceId, edit the comma-separated id fields of a document in memory,
 * keyed by most of the same field names.
 */
package com.selbelor.modules.extend.api.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.bidding.api.dto.PurchaseBiddingHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseRefundsDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingHeadDTO;
import com.selbelor.modules.extend.api.enumerate.IntegratedDocumentApiEnum;
import com.selbelor.modules.extend.api.service.IntegratedDocumentApiService;
import com.selbelor.modules.finance.api.dto.PurchaseAddCostDTO;
import com.selbelor.modules.finance.api.dto.PurchaseDeductCostDTO;
import com.selbelor.modules.finance.api.dto.PurchasePaymentApplyHeadDTO;
import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.integrated.entity.IntegratedDocument;
import com.selbelor.modules.integrated.entity.IntegratedDocumentOutDTO;
import com.selbelor.modules.integrated.mapper.IntegratedBusinessDataMapper;
import com.selbelor.modules.integrated.mapper.IntegratedDocumentMapper;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeContractRpcService;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeFinanceRpcService;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeInquiryRpcService;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeOrderRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseInvoiceDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseReconciliationDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Its own fields hold only injected mappers and RPC clients, so nothing is carried between calls;
 * each getDetail call builds its node and link lists locally.
 */
@Service
public class IntegratedDocumentApiServiceImpl extends BaseServiceImpl<IntegratedDocumentMapper, IntegratedDocument> implements IntegratedDocumentApiService {


    /**
     * Loads the requested row by id and, for grouped documents, every row with the same betweenId.
     */
    @Resource
    private IntegratedDocumentMapper integratedDocumentMapper;

    @Resource
    @Lazy
    private IntegratedInvokeInquiryRpcService integratedInvokeInquiryRpcService;

    /**
     * Used for contract number lookups.
     */
    @Resource
    @Lazy
    private IntegratedInvokeContractRpcService integratedInvokeContractRpcService;

    /**
     * Serves the order, delivery notice, delivery, refunds delivery and voucher number lookups.
     */
    @Resource
    @Lazy
    private IntegratedInvokeOrderRpcService integratedInvokeOrderRpcService;

    /**
     * Serves the reconciliation, add cost, deduct cost, invoice and payment apply number lookups.
     */
    @Resource
    @Lazy
    private IntegratedInvokeFinanceRpcService integratedInvokeFinanceRpcService;

    @Resource
    private IntegratedBusinessDataMapper integratedBusinessDataMapper;



    /**
     * 组装节点信息
     *
     * @param integratedDocumentDTO
     * @return
     */
    @Override
    public Map<String, Object> getDetail(IntegratedDocumentDTO integratedDocumentDTO) {

        // Of the request, getDetail uses the id to load the stored row, and the rootId of this
        // copy (not of the loaded row) to mark the highlighted node in getNodes.
        IntegratedDocument integratedDocument = new IntegratedDocument();
        BeanUtils.copyProperties(integratedDocumentDTO, integratedDocument);

        IntegratedDocument document = this.integratedDocumentMapper.selectById(integratedDocument.getId());
        // A missing row and a row without links both stop here with the same translated message,
        // so the single-document branch can parse links without a null check.
        Assert.isNotNull(document, I18nUtil.translate("i18n_alert_PSqmAjtFKmVH_adbc0cc5", "暂无可查看的单据联查信息"));
        Assert.isNotNull(document.getLinks(), I18nUtil.translate("i18n_alert_PSqmAjtFKmVH_adbc0cc5", "暂无可查看的单据联查信息"));

        List<Map<String, Object>> nodeList = new ArrayList<>();
        List<Map<String, Object>> tempList = new ArrayList<>();
        JSONArray jsonLinks = new JSONArray();
        Object rootId = null;

        log.error("进入节点信息查询组装");
        // With a betweenId, every document in the group adds its nodes and links to one merged
        // graph, and rootId comes from its paymentApplyHeadId field.
        if (StringUtils.isNotBlank(document.getBetweenId())) {
            LambdaQueryWrapper<IntegratedDocument> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(IntegratedDocument::getBetweenId, document.getBetweenId());
            List<IntegratedDocument> integratedDocumentList = integratedDocumentMapper.selectList(queryWrapper);
            for (IntegratedDocument tempDocument : integratedDocumentList) {
                IntegratedDocumentOutDTO outDTO1 = new IntegratedDocumentOutDTO();
                BeanUtils.copyProperties(tempDocument, outDTO1);
                // The JSON round trip turns the DTO into a map keyed by property name; fastjson
                // leaves out null properties by default, so only populated fields reach getNodes
                // as keys.
                Map<String, Object> map1 = JSON.parseObject(JSON.toJSONString(outDTO1), Map.class);
                getNodes(map1, integratedDocument, nodeList, tempList);
                if (tempDocument.getLinks() != null) {
                    // Links are stored as JSON array text; each group member's array is appended
                    // as is, so a link held by two rows appears twice.
                    jsonLinks.addAll(JSONObject.parseArray(tempDocument.getLinks().toString()));
                }
                // Example: with rows P1 then P2 the result is P2's paymentApplyHeadId, or null if
                // P2 has none, because the absent key makes map.get return null.
                rootId = map1.get(IntegratedDocumentApiEnum.PAYMENT_APPLY_HEAD_ID.getValue());
            }

        } else {
            IntegratedDocumentOutDTO outDTO = new IntegratedDocumentOutDTO();
            BeanUtils.copyProperties(document, outDTO);
            Map<String, Object> map = JSON.parseObject(JSON.toJSONString(outDTO), Map.class);
            log.error("进入节点信息查询组装-------->map:" + map.toString());
            getNodes(map, integratedDocument, nodeList, tempList);
            log.error("进入节点信息查询组装-------->links:" + document.getLinks().toString());
            jsonLinks.addAll(JSONObject.parseArray(document.getLinks().toString()));

            // Example: a row with requestHeadId R1 and orderHeadId O1 yields rootId R1; a row with
            // no requestHeadId has no such key, so orderHeadId is used.
            if (map.containsKey(IntegratedDocumentApiEnum.REQUEST_HEAD_ID.getValue())) {
                rootId = map.get(IntegratedDocumentApiEnum.REQUEST_HEAD_ID.getValue());
            } else {
                rootId = map.get(IntegratedDocumentApiEnum.ORDER_HEAD_ID.getValue());
            }
        }
        // Single request or order nodes are added first, so they lead the nodes array and every
        // other node follows them.
        nodeList.addAll(tempList);
        Map<String, Object> data = new HashMap<>();
        // rootId is local to this call. The value
        // returned is whatever was last assigned to it.
        data.put("rootId", rootId);
        data.put("nodes", nodeList);
        data.put("links", jsonLinks);

        return data;
    }

    /**
     * 根据业务id获取单据号
     *
     * @param key
     * @param value
     * @return
     */
    private String getSourceNumber(String key, String value) {
        // Returns the document number for one id, or null when the key has no case below; getNodes
        // still joins that null into the node label.
        String sourceNumber = null;
        // Case labels must equal the JSON property names taken from IntegratedDocumentOutDTO,
        // because getNodes passes those map keys straight through as key.
        switch (key) {
            case "requestHeadId":
                // value is always a single id here; getNodes splits comma lists before calling,
                // and sends the main-branch ids only when they hold no comma.
                PurchaseRequestHeadDTO purchaseRequestHead = integratedInvokeInquiryRpcService.getRequestHeadById(value);
                sourceNumber = purchaseRequestHead.getRequestNumber();
                break;
            case "inqueryHeadId":
                PurchaseEnquiryHeadDTO purchaseEnquiryHead = integratedInvokeInquiryRpcService.getEnquiryHeadById(value);
                sourceNumber = purchaseEnquiryHead.getEnquiryNumber();
                break;
            case "ebiddingHeadId":
                PurchaseEbiddingHeadDTO purchaseEbiddingHead = integratedInvokeInquiryRpcService.getEbinddingHeadById(value);
                sourceNumber = purchaseEbiddingHead.getEbiddingNumber();
                break;
            case "biddingHeadId":
                PurchaseBiddingHeadDTO purchaseBiddingHead = integratedInvokeInquiryRpcService.getBiddingHeadById(value);
                sourceNumber = purchaseBiddingHead.getBiddingNumber();
                break;
            case "contractHeadId":
                PurchaseContractHeadDTO purchaseContractHeadDTO = integratedInvokeContractRpcService.getContractHeadHeadById(value);
                sourceNumber = purchaseContractHeadDTO.getContractNumber();
                break;
            case "orderHeadId":
                PurchaseOrderHeadDTO purchaseOrderHeadDTO = integratedInvokeOrderRpcService.getOrderHeadById(value);
                sourceNumber = purchaseOrderHeadDTO.getOrderNumber();
                break;
            case "deliveryNoticeId":
                PurchaseDeliveryNoticeDTO purchaseDeliveryNotice = integratedInvokeOrderRpcService.getDeliveryNoticeById(value);
                sourceNumber = purchaseDeliveryNotice.getNoticeNumber();
                break;
            case "purchaseDeliveryHeadId":
                PurchaseDeliveryHeadDTO purchaseDeliveryHead = integratedInvokeOrderRpcService.getDeliveryHeadById(value);
                sourceNumber = purchaseDeliveryHead.getDeliveryNumber();
                break;
            case "refundsDeliveryHeadId":
                PurchaseRefundsDeliveryHeadDTO purchaseRefundsDeliveryHead = integratedInvokeOrderRpcService.getRefundsDeliveryHeadById(value);
                sourceNumber = purchaseRefundsDeliveryHead.getRefundsDeliveryNumber();
                break;
            case "voucherHeadId":
                PurchaseVoucherHeadDTO purchaseVoucherHead = integratedInvokeOrderRpcService.getVoucherHeadById(value);
                sourceNumber = purchaseVoucherHead.getVoucherNumber();
                break;
            case "reconciliationId":
                PurchaseReconciliationDTO purchaseReconciliation = integratedInvokeFinanceRpcService.getReconciliationHeadById(value);
                sourceNumber = purchaseReconciliation.getReconciliationNumber();
                break;
            case "addCostId":
                PurchaseAddCostDTO purchaseAddCostDTO = integratedInvokeFinanceRpcService.getAddCostHeadById(value);
                sourceNumber = purchaseAddCostDTO.getCostNumber();
                break;
            case "deductCostId":
                PurchaseDeductCostDTO purchaseDeductCostDTO = integratedInvokeFinanceRpcService.getDeductCostHeadById(value);
                sourceNumber = purchaseDeductCostDTO.getDeductNumber();
                break;
            case "invoiceId":
                PurchaseInvoiceDTO purchaseInvoiceDTO = integratedInvokeFinanceRpcService.getInvoiceById(value);
                sourceNumber = purchaseInvoiceDTO.getInvoiceNumber();
                break;
            case "paymentApplyHeadId":
                PurchasePaymentApplyHeadDTO purchasePaymentApplyHeadDTO = integratedInvokeFinanceRpcService.getPaymentApplyHeadById(value);
                sourceNumber = purchasePaymentApplyHeadDTO.getPaymentApplyNumber();
                break;
            default:
                break;
        }
        return sourceNumber;
    }

    /**
     * 删除节点
     *
     * @param type
     * @param childId
     * @param document
     */
    private void delNode(String type, String childId, IntegratedDocument document) {
        // Removes one id from the comma-separated field named by type and writes the rejoined
        // string back onto document; nothing is saved through a mapper here. A blank field or an
        // unknown type leaves document unchanged, and requestHeadId has no case.
        List<String> nodes = null;
        switch (type) {
            case "inqueryHeadId":
                if (StringUtils.isNotBlank(document.getInqueryHeadId())) {
                    // removeBusinessId edits this list in place through iterator.remove, so it
                    // must support removal, unlike the fixed-size view that Arrays.asList returns.
                    nodes = Arrays.stream(document.getInqueryHeadId().split(",")).collect(Collectors.toList());
                    // Example: field "A,B,A" with childId "A" becomes "B"; removing the only id
                    // leaves an empty string, not null.
                    document.setInqueryHeadId(removeBusinessId(nodes, childId));
                }
                break;
            case "ebiddingHeadId":
                if (StringUtils.isNotBlank(document.getEbiddingHeadId())) {
                    nodes = Arrays.stream(document.getEbiddingHeadId().split(",")).collect(Collectors.toList());
                    document.setEbiddingHeadId(removeBusinessId(nodes, childId));
                }
                break;
            case "biddingHeadId":
                if (StringUtils.isNotBlank(document.getBiddingHeadId())) {
                    nodes = Arrays.stream(document.getBiddingHeadId().split(",")).collect(Collectors.toList());
                    document.setBiddingHeadId(removeBusinessId(nodes, childId));
                }
                break;
            case "contractHeadId":
                if (StringUtils.isNotBlank(document.getContractHeadId())) {
                    nodes = Arrays.stream(document.getContractHeadId().split(",")).collect(Collectors.toList());
                    document.setContractHeadId(removeBusinessId(nodes, childId));

                }
                break;
            case "orderHeadId":
                if (StringUtils.isNotBlank(document.getOrderHeadId())) {
                    nodes = Arrays.stream(document.getOrderHeadId().split(",")).collect(Collectors.toList());
                    document.setOrderHeadId(removeBusinessId(nodes, childId));

                }
                break;
            case "deliveryNoticeId":
                if (StringUtils.isNotBlank(document.getDeliveryNoticeId())) {
                    nodes = Arrays.stream(document.getDeliveryNoticeId().split(",")).collect(Collectors.toList());
                    document.setDeliveryNoticeId(removeBusinessId(nodes, childId));

                }
                break;
            case "purchaseDeliveryHeadId":
                if (StringUtils.isNotBlank(document.getPurchaseDeliveryHeadId())) {
                    nodes = Arrays.stream(document.getPurchaseDeliveryHeadId().split(",")).collect(Collectors.toList());
                    document.setPurchaseDeliveryHeadId(removeBusinessId(nodes, childId));

                }
                break;
            case "refundsDeliveryHeadId":
                if (StringUtils.isNotBlank(document.getRefundsDeliveryHeadId())) {
                    nodes = Arrays.stream(document.getRefundsDeliveryHeadId().split(",")).collect(Collectors.toList());
                    document.setRefundsDeliveryHeadId(removeBusinessId(nodes, childId));

                }
                break;
            case "voucherHeadId":
                if (StringUtils.isNotBlank(document.getVoucherHeadId())) {
                    nodes = Arrays.stream(document.getVoucherHeadId().split(",")).collect(Collectors.toList());
                    document.setVoucherHeadId(removeBusinessId(nodes, childId));

                }
                break;
            case "reconciliationId":
                if (StringUtils.isNotBlank(document.getReconciliationId())) {
                    nodes = Arrays.stream(document.getReconciliationId().split(",")).collect(Collectors.toList());
                    document.setReconciliationId(removeBusinessId(nodes, childId));

                }
                break;
            case "addCostId":
                if (StringUtils.isNotBlank(document.getAddCostId())) {
                    nodes = Arrays.stream(document.getAddCostId().split(",")).collect(Collectors.toList());
                    document.setAddCostId(removeBusinessId(nodes, childId));
                }
                break;
            case "deductCostId":
                if (StringUtils.isNotBlank(document.getDeductCostId())) {
                    nodes = Arrays.stream(document.getDeductCostId().split(",")).collect(Collectors.toList());
                    document.setDeductCostId(removeBusinessId(nodes, childId));

                }
                break;
            case "invoiceId":
                if (StringUtils.isNotBlank(document.getInvoiceId())) {
                    nodes = Arrays.stream(document.getInvoiceId().split(",")).collect(Collectors.toList());
                    document.setInvoiceId(removeBusinessId(nodes, childId));

                }
                break;
            case "paymentApplyHeadId":
                if (StringUtils.isNotBlank(document.getPaymentApplyHeadId())) {
                    nodes = Arrays.stream(document.getPaymentApplyHeadId().split(",")).collect(Collectors.toList());
                    document.setPaymentApplyHeadId(removeBusinessId(nodes, childId));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 移除id
     *
     * @param stringList
     * @param childId
     * @return
     */
    private String removeBusinessId(List<String> stringList, String childId) {
        // Drops every element equal to childId, not only the first, then rejoins with commas.
        // childId must not be null, since equals is called on it, and matching is exact, so " A"
        // with a leading space is kept when childId is "A".
        Iterator<String> iterator = stringList.iterator();
        while (iterator.hasNext()) {
            if (childId.equals(iterator.next())) {
                iterator.remove();
            }
        }
        return StringUtils.join(stringList, ",");
    }

    /**
     * 判断节点id归属于哪个对象
     *
     * @param type
     * @param childId
     * @param document
     */
    private void setSourceId(String type, String childId, IntegratedDocument document) {
        // Replaces the whole field with childId instead of appending, so "A,B" set with "C"
        // becomes "C". Unknown types and requestHeadId leave document as it is, and like delNode
        // this only changes the object in memory.
        switch (type) {
            case "inqueryHeadId":
                document.setInqueryHeadId(childId);
                break;
            case "ebiddingHeadId":
                document.setEbiddingHeadId(childId);
                break;
            case "biddingHeadId":
                document.setBiddingHeadId(childId);
                break;
            case "contractHeadId":
                document.setContractHeadId(childId);
                break;
            case "orderHeadId":
                document.setOrderHeadId(childId);
                break;
            case "deliveryNoticeId":
                document.setDeliveryNoticeId(childId);
                break;
            case "purchaseDeliveryHeadId":
                document.setPurchaseDeliveryHeadId(childId);
                break;
            case "refundsDeliveryHeadId":
                document.setRefundsDeliveryHeadId(childId);
                break;
            case "voucherHeadId":
                document.setVoucherHeadId(childId);
                break;
            case "reconciliationId":
                document.setReconciliationId(childId);
                break;
            case "addCostId":
                document.setAddCostId(childId);
                break;
            case "deductCostId":
                document.setDeductCostId(childId);
                break;
            case "invoiceId":
                document.setInvoiceId(childId);
                break;
            case "paymentApplyHeadId":
                document.setPaymentApplyHeadId(childId);
                break;
            default:
                break;
        }
    }

    /**
     * 节点信息组装
     *
     * @param map
     * @param integratedDocument
     * @param nodeList
     * @param tempList
     */
    private void getNodes(Map<String, Object> map, IntegratedDocument integratedDocument, List<Map<String, Object>> nodeList, List<Map<String, Object>> tempList) {
        // Each populated key of map yields one or more nodes. Single request or order ids go to
        // nodeList; everything else, including comma lists of request or order ids, is split and
        // goes to tempList. Every node costs one RPC lookup through getSourceNumber.
        Iterator<String> keyIterator = map.keySet().iterator();

        while (keyIterator.hasNext()) {
            String k = keyIterator.next();

            Object v = map.get(k);

            // Null fields are already absent from the fastjson map, so this only drops empty
            // strings and the literal text "null"; a value of another type fails both equals
            // checks and is kept.
            if (!v.equals("") && !v.equals("null")) {
                log.error("进入节点信息getNodes:" + k + ":" + v);
                //采购需求和订单的单个id直接放入主节点列表
                if (k.equals(IntegratedDocumentApiEnum.REQUEST_HEAD_ID.getValue()) && !v.toString().contains(",")) {
                    // Main nodes never get the root style class, even when their id equals the
                    // requested rootId, because only tempList nodes are checked for it.
                    Map<String, Object> node = new HashMap<>();
                    node.put("id", v);
                    node.put("text", IntegratedDocumentApiEnum.getDesc(k) + "\n" + getSourceNumber(k, v.toString()));
                    node.put("url", IntegratedDocumentApiEnum.getUrl(k));
                    node.put("apiPath", IntegratedDocumentApiEnum.getApiPath(k));
                    nodeList.add(node);
                } else if (k.equals(IntegratedDocumentApiEnum.ORDER_HEAD_ID.getValue()) && !v.toString().contains(",")) {
                    Map<String, Object> node = new HashMap<>();
                    node.put("id", v);
                    node.put("text", IntegratedDocumentApiEnum.getDesc(k) + "\n" + getSourceNumber(k, v.toString()));
                    node.put("url", IntegratedDocumentApiEnum.getUrl(k));
                    node.put("apiPath", IntegratedDocumentApiEnum.getApiPath(k));
                    nodeList.add(node);
                } else {
                    // Example: inqueryHeadId "Q1,Q2" gives two tempList nodes, Q1 and Q2, each
                    // labelled with its own number; orderHeadId "O1,O2" also lands here because
                    // the comma kept it out of the main branch.
                    List<String> values = new ArrayList<>();
                    if (v.toString().contains(",")) {
                        // 将值以逗号分隔形式转换为list集合数据
                        values = Arrays.asList(v.toString().split(","));
                    } else {
                        values.add(v.toString());
                    }
                    String finalK = k;
                    values.forEach(value -> {
                        Map<String, Object> tempNode = new HashMap<>();
                        //根节点样式
                        if (value.equals(integratedDocument.getRootId())) {
                            // The comparison uses the rootId sent in the request; a null rootId
                            // styles no node, since the split never produces a null value.
                            tempNode.put("styleClass", "my-node-style");
                        }
                        tempNode.put("id", value);
                        tempNode.put("text", IntegratedDocumentApiEnum.getDesc(finalK) + "\n" + getSourceNumber(finalK, value));
                        tempNode.put("url", IntegratedDocumentApiEnum.getUrl(finalK));
                        tempNode.put("apiPath", IntegratedDocumentApiEnum.getApiPath(finalK));
                        tempList.add(tempNode);
                    });
                }
            }
        }
    }

}
