/*
 * Keeps a linkage record for a chain of procurement documents and turns it into a graph for
 * display. Each IntegratedDocument row holds one comma-joined id column per document type, plus a
 * JSON links array of from/to pairs. updateMain adds a document to a row, or creates the row and
 * writes its id back onto the business record over RPC; delMain removes one. Both route the type
 * string through switch methods keyed by property names such as orderHeadId. getDetail reads one
 * row, or every row sharing a betweenId, flattens each into a property map, and getNodes turns
 * each id into a node labelled by a remote lookup in getSourceNumber.
 */
package com.selbelor.modules.integrated.service.impl;

import cn.hutool.core.util.StrUtil;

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
import com.selbelor.modules.finance.api.dto.PurchaseAddCostDTO;
import com.selbelor.modules.finance.api.dto.PurchaseDeductCostDTO;
import com.selbelor.modules.finance.api.dto.PurchasePaymentApplyHeadDTO;
import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.integrated.entity.IntegratedBusinessData;
import com.selbelor.modules.integrated.entity.IntegratedDocument;
import com.selbelor.modules.integrated.entity.IntegratedDocumentOutDTO;
import com.selbelor.modules.integrated.enumerate.IntegratedDocumentEnum;
import com.selbelor.modules.integrated.mapper.IntegratedBusinessDataMapper;
import com.selbelor.modules.integrated.mapper.IntegratedDocumentMapper;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeContractRpcService;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeFinanceRpcService;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeInquiryRpcService;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeOrderRpcService;
import com.selbelor.modules.integrated.service.IntegratedDocumentService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseInvoiceDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseReconciliationDTO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Together these annotations make Spring create the bean only when it is first requested, not at
 * context start-up.
 */
@Lazy
@Service
public class IntegratedDocumentServiceImpl extends BaseServiceImpl<IntegratedDocumentMapper, IntegratedDocument> implements IntegratedDocumentService {

    /**
     * Mapper for the linkage rows; getDetail, updateMain and delMain read and write
     * IntegratedDocument through it, by id or by betweenId.
     */
    @Resource
    private IntegratedDocumentMapper integratedDocumentMapper;
    @Resource
    @Lazy
    private IntegratedInvokeInquiryRpcService integratedInvokeInquiryRpcService;
    /**
     * Contract RPC, used only for contractHeadId number lookups and documentId write-backs.
     */
    @Resource
    @Lazy
    private IntegratedInvokeContractRpcService integratedInvokeContractRpcService;
    /**
     * Order RPC, covering order heads and their items, delivery notices, deliveries, refund
     * deliveries and vouchers.
     */
    @Resource
    @Lazy
    private IntegratedInvokeOrderRpcService integratedInvokeOrderRpcService;
    /**
     * Finance RPC, covering reconciliations, added and deducted costs, invoices and payment
     * applications.
     */
    @Resource
    @Lazy
    private IntegratedInvokeFinanceRpcService integratedInvokeFinanceRpcService;
    /**
     * Mapper for the side table of (linkage id, business id, business type) triples that
     * insertBusinessData fills.
     */
    @Resource
    private IntegratedBusinessDataMapper integratedBusinessDataMapper;


    /**
     * 根据条件查询单据联查信息
     * @param integratedDocumentDTO 查询条件
     * @return 根节点、节点列表和连线
     */
    @Override
    public Map<String, Object> getDetail(IntegratedDocumentDTO integratedDocumentDTO) {
        // Only the id of this copied entity drives the lookup; the same object later goes to
        // getNodes so its rootId can mark the node being viewed.
        IntegratedDocument integratedDocument = new IntegratedDocument();
        BeanUtils.copyProperties(integratedDocumentDTO, integratedDocument);
        IntegratedDocument document = integratedDocumentMapper.selectById(integratedDocument.getId());
        // A missing row and a row with no links both fail with the same translated message, so a
        // chain whose links are still null cannot be shown.
        Assert.isNotNull(document, I18nUtil.translate("i18n_alert_PSqmAjtFKmVH_adbc0cc5","暂无可查看的单据联查信息"));
        Assert.isNotNull(document.getLinks(), I18nUtil.translate("i18n_alert_PSqmAjtFKmVH_adbc0cc5","暂无可查看的单据联查信息"));
        // nodeList collects root nodes (a single request or order id) and tempList every other
        // node; they are concatenated at the end so roots come first.
        List<Map<String, Object>> nodeList = new ArrayList<>();
        List<Map<String, Object>> tempList = new ArrayList<>();
        JSONArray jsonLinks = new JSONArray();
        Object rootId = null;
        log.error("进入节点信息查询组装");
        // A non-blank betweenId means the chain spans several rows joined by that shared value, so
        // every row carrying it is merged into one graph.
        if(StrUtil.isNotBlank(document.getBetweenId())) {
            LambdaQueryWrapper<IntegratedDocument> queryWrapper = new LambdaQueryWrapper<>();
            // The match on betweenId also returns the row just read by id, so that row needs no
            // separate handling.
            queryWrapper.eq(IntegratedDocument::getBetweenId,document.getBetweenId());
            //获取中间件ID对应的单据联查集合
            List<IntegratedDocument> integratedDocumentList = integratedDocumentMapper.selectList(queryWrapper);
            //组装中间件ID对应的单据联查list
            for (IntegratedDocument tempDocument : integratedDocumentList) {
                // Round-tripping through the out DTO and fastjson yields a plain property-name
                // map; fastjson leaves null fields out by default, so only filled columns reach
                // getNodes.
                IntegratedDocumentOutDTO tempOutDTO = new IntegratedDocumentOutDTO();
                BeanUtils.copyProperties(tempDocument, tempOutDTO);
                Map<String, Object> tempMap = JSON.parseObject(JSON.toJSONString(tempOutDTO), Map.class);
                getNodes(tempMap,integratedDocument,nodeList,tempList);
                // Rows without links still contribute nodes; they just add no edges.
                if (tempDocument.getLinks() != null) {
                    jsonLinks.addAll(JSONObject.parseArray(tempDocument.getLinks().toString()));
                }
                //付款根节点
                rootId=tempMap.get(IntegratedDocumentEnum.PAYMENT_APPLY_HEAD_ID.getValue());
            }
        }else {
            // Single-row case: the row is flattened the same way and its own links become the
            // whole edge list.
            IntegratedDocumentOutDTO outDTO = new IntegratedDocumentOutDTO();
            BeanUtils.copyProperties(document, outDTO);
            Map<String, Object> map = JSON.parseObject(JSON.toJSONString(outDTO), Map.class);
            log.error("进入节点信息查询组装-------->map:"+ map.toString());
            getNodes(map,integratedDocument,nodeList,tempList);
            log.error("进入节点信息查询组装-------->links:"+ document.getLinks().toString());
            // links was already asserted non-null above, so this toString call cannot hit a null.
            jsonLinks.addAll(JSONObject.parseArray(document.getLinks().toString()));
            // Because null properties are dropped from the map, containsKey is true only when a
            // request id is stored; otherwise the order id is used, which may itself be absent and
            // leave rootId null.
            if(map.containsKey(IntegratedDocumentEnum.REQUEST_HEAD_ID.getValue())){
                rootId = map.get(IntegratedDocumentEnum.REQUEST_HEAD_ID.getValue());
            }else{
                rootId = map.get(IntegratedDocumentEnum.ORDER_HEAD_ID.getValue());
            }
        }
        // Appending after the branches keeps roots at the front however many rows were merged.
        nodeList.addAll(tempList);
        // Result shape: rootId, nodes (maps with id, businesType, text, url, apiPath and
        // optionally styleClass) and links (the stored from/to objects).
        Map<String,Object> data = new HashMap<>(16);
        data.put("rootId",rootId);
        data.put("nodes",nodeList);
        data.put("links",jsonLinks);
        return data;
    }

    /**
     * 保存数据信息到联查单据信息表
     * @param type  动态列
     * @param id    联查表id
     * @param parentId 上一节点单据ID
     * @param childId 下一节点单据ID
     */
    @Override
    public void updateMain(String type,String id,String parentId,String childId) {
        // documentPage is a sparse entity: only id, the one type column and, on update, links are
        // set before it is written.
        IntegratedDocument documentPage = new IntegratedDocument();
        JSONArray array = new JSONArray();
        JSONObject json = new JSONObject();
        IntegratedDocument dbDocument = integratedDocumentMapper.selectById(id);
        //保存业务数据
        insertBusinessData(type,id,childId);
        // No row under this id: a fresh row is created under a new random UUID, not under the
        // given id, and that UUID is what gets written back to the business record. No link is
        // stored on creation, so links stays null.
        if(dbDocument==null){
            String uuid = UUID.randomUUID().toString();
            documentPage.setId(uuid);
            setSourceId(type,childId,documentPage);
            integratedDocumentMapper.insert(documentPage);
            // Runs after the insert so the business record points at a row that exists; for an
            // order it also stamps every order item.
            setIntergratedDocumentId(type,uuid,childId);
        }else {
            // Existing row: the child id goes into its type column, and a link from parentId to
            // childId is appended to the stored array.
            documentPage.setId(id);
            setSourceId(type,childId,documentPage);
            // Links are plain from/to objects holding document ids; getDetail returns them
            // unchanged and delMain matches on both fields.
            json.put("from",parentId);
            json.put("to",childId);
            // A null links column starts a new array, so the first link turns the column from null
            // into a one-element JSON array.
            if(dbDocument.getLinks()!=null){
                array = JSONObject.parseArray(dbDocument.getLinks());
            }
            // No duplicate check is made; calling twice with the same pair stores the pair twice.
            array.add(json);
            documentPage.setLinks(array.toString());
            // Must run before the update: it prefixes the stored comma list so the column keeps
            // earlier ids. For example, a stored orderHeadId "A1,A2" plus a new "B" gives
            // "A1,A2,B".
            checkDatas(dbDocument, documentPage);
            // Under MyBatis-Plus's default field strategy, updateById writes only the non-null
            // properties of documentPage, so columns left null here keep their stored values.
            integratedDocumentMapper.updateById(documentPage);
        }
    }

    /**
     * Records the (linkage id, child id, business type) triple once; the lookup first means
     * repeated calls with the same triple insert nothing more.
     */
    private void insertBusinessData(String type,String id,String childId) {
        LambdaQueryWrapper<IntegratedBusinessData> eq = new LambdaQueryWrapper<IntegratedBusinessData>()
                .eq(IntegratedBusinessData::getIntegratedId, id)
                .eq(IntegratedBusinessData::getBusinessId, childId)
                .eq(IntegratedBusinessData::getBusinessType, IntegratedDocumentEnum.getBusinesType(type));
        // selectOne expects at most one match per triple, which the guarded insert below keeps
        // true.
        IntegratedBusinessData integratedBusinessData = integratedBusinessDataMapper.selectOne(eq);
        // A null id or childId skips the insert even when no match was found.
        if(integratedBusinessData==null  && id != null && childId!= null){
            IntegratedBusinessData newBusinessData = new IntegratedBusinessData();
            newBusinessData.setBusinessId(childId);
            newBusinessData.setIntegratedId(id);
            // The business type is derived from the type string by IntegratedDocumentEnum, the
            // same mapping getNodes uses for a node's businesType.
            newBusinessData.setBusinessType(IntegratedDocumentEnum.getBusinesType(type));
            integratedBusinessDataMapper.insert(newBusinessData);
        }
    }

    /**
     * 删除联查单据中某一个单据信息
     * @param type  删除的单据类型
     * @param id  联查单据id
     * @param parentId  父节点单据id
     * @param childId 当前节点的单据id
     */
    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void delMain(String type, String id, String parentId, String childId) {
        // Runs in a transaction that rolls back on RuntimeException; a missing row makes the call
        // a no-op, and nothing is thrown.
        IntegratedDocument document = integratedDocumentMapper.selectById(id);
        if(document!=null){
            //删除对应节点信息
            this.delNode(type,childId,document);
            // delNode edits only the in-memory entity; the updateById below saves that change
            // together with the trimmed links.
            if(document.getLinks()!=null){
                //获取联查单据信息link连接
                JSONArray array = JSONObject.parseArray(document.getLinks().toString());
                //循环link数组
                Iterator<Object> it = array.iterator();
                //数组对象转JSON对象
                while (it.hasNext()){
                    // Each element is re-serialized and parsed so it can be read as a JSONObject,
                    // whatever type the array parsed it into.
                    JSONObject jsonLink = JSONObject.parseObject(it.next().toString());
                    //删除数组中对应的单据信息
                    if(jsonLink.get("from").equals(parentId) && jsonLink.get("to").equals(childId)){
                        // Removing through the iterator lets the array shrink during the loop
                        // without a ConcurrentModificationException; every link matching both ends
                        // is removed, not only the first.
                        it.remove();
                    }
                }
                // An emptied array is stored as null rather than as an empty JSON array, matching
                // the null that updateMain treats as no links yet.
                document.setLinks(array.size()>0?array.toString():null);
                //更新联查表
                integratedDocumentMapper.updateById(document);
            }
        }
    }

    /**
     * Merges the stored comma list of each type column into the new value so updateById does not
     * overwrite earlier ids. A column is joined only when both sides are non-blank; otherwise
     * documentPage keeps whatever it had, usually null, which the update skips.
     */
    private void checkDatas(IntegratedDocument document, IntegratedDocument documentPage) {
        // Example: a stored inqueryHeadId "E1" and a new "E2" become "E1,E2"; if the stored value
        // is blank, the new "E2" stands alone.
        if(StrUtil.isNotBlank(document.getInqueryHeadId()) && StrUtil.isNotBlank(documentPage.getInqueryHeadId())){
            documentPage.setInqueryHeadId(document.getInqueryHeadId()+","+documentPage.getInqueryHeadId());
        }
        if(StrUtil.isNotBlank(document.getEbiddingHeadId()) && StrUtil.isNotBlank(documentPage.getEbiddingHeadId())){
            documentPage.setEbiddingHeadId(document.getEbiddingHeadId()+","+documentPage.getEbiddingHeadId());
        }
        if(StrUtil.isNotBlank(document.getBiddingHeadId()) && StrUtil.isNotBlank(documentPage.getBiddingHeadId())){
            documentPage.setBiddingHeadId(document.getBiddingHeadId()+","+documentPage.getBiddingHeadId());
        }
        if(StrUtil.isNotBlank(document.getOrderHeadId()) && StrUtil.isNotBlank(documentPage.getOrderHeadId())){
            documentPage.setOrderHeadId(document.getOrderHeadId()+","+documentPage.getOrderHeadId());
        }
        if(StrUtil.isNotBlank(document.getContractHeadId()) && StrUtil.isNotBlank(documentPage.getContractHeadId())){
            documentPage.setContractHeadId(document.getContractHeadId()+","+documentPage.getContractHeadId());
        }
        if(StrUtil.isNotBlank(document.getSaleDeliveryHeadId()) && StrUtil.isNotBlank(documentPage.getSaleDeliveryHeadId())){
            documentPage.setSaleDeliveryHeadId(document.getSaleDeliveryHeadId()+","+documentPage.getSaleDeliveryHeadId());
        }
        if(StrUtil.isNotBlank(document.getPurchaseDeliveryHeadId()) && StrUtil.isNotBlank(documentPage.getPurchaseDeliveryHeadId())){
            documentPage.setPurchaseDeliveryHeadId(document.getPurchaseDeliveryHeadId()+","+documentPage.getPurchaseDeliveryHeadId());
        }
        if(StrUtil.isNotBlank(document.getRefundsDeliveryHeadId()) && StrUtil.isNotBlank(documentPage.getRefundsDeliveryHeadId())){
            documentPage.setRefundsDeliveryHeadId(document.getRefundsDeliveryHeadId()+","+documentPage.getRefundsDeliveryHeadId());
        }
        if(StrUtil.isNotBlank(document.getVoucherHeadId()) && StrUtil.isNotBlank(documentPage.getVoucherHeadId())){
            documentPage.setVoucherHeadId(document.getVoucherHeadId()+","+documentPage.getVoucherHeadId());
        }
        if(StrUtil.isNotBlank(document.getReconciliationId()) && StrUtil.isNotBlank(documentPage.getReconciliationId())){
            documentPage.setReconciliationId(document.getReconciliationId()+","+documentPage.getReconciliationId());
        }
        if(StrUtil.isNotBlank(document.getAddCostId()) && StrUtil.isNotBlank(documentPage.getAddCostId())){
            documentPage.setAddCostId(document.getAddCostId()+","+documentPage.getAddCostId());
        }
        if(StrUtil.isNotBlank(document.getDeductCostId()) && StrUtil.isNotBlank(documentPage.getDeductCostId())){
            documentPage.setDeductCostId(document.getDeductCostId()+","+documentPage.getDeductCostId());
        }
        if(StrUtil.isNotBlank(document.getInvoiceId()) && StrUtil.isNotBlank(documentPage.getInvoiceId())){
            documentPage.setInvoiceId(document.getInvoiceId()+","+documentPage.getInvoiceId());
        }
        // Payment application ids accumulate like the others, and getDetail takes this column as
        // the root when rows share a betweenId.
        if(StrUtil.isNotBlank(document.getPaymentApplyHeadId()) && StrUtil.isNotBlank(documentPage.getPaymentApplyHeadId())){
            documentPage.setPaymentApplyHeadId(document.getPaymentApplyHeadId()+","+documentPage.getPaymentApplyHeadId());
        }
    }

    /**
     * 根据ID获取单据对应的单据编码
     * @param key 属性
     * @param value 值
     * @return String
     */
    private String getSourceNumber(String key,String value){
        // Null is returned for any key outside the cases, and getNodes then appends it as the text
        // "null" under the translated label.
        String sourceNumber = null;
        // Each case makes one remote call and reads the number field; the record must exist,
        // because the returned DTO is dereferenced directly.
        switch (key){
            case "requestHeadId"://需求单
                PurchaseRequestHeadDTO purchaseRequestHead = integratedInvokeInquiryRpcService.getRequestHeadById(value);
                sourceNumber = purchaseRequestHead.getRequestNumber();
                break;
            case "inqueryHeadId"://询价单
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
            // Example: key orderHeadId with value X asks the order service for head X and returns
            // its order number.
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
     * 删除对应单据的数据
     * @param type 单据类型
     * @param childId 需要删除的单据id
     * @param document 联查单据
     */
    private void delNode(String type, String childId, IntegratedDocument document) {
        // Reassigned inside whichever single case runs; it holds the split ids of the chosen
        // column.
        List<String> nodes=null;
        // type selects which comma-joined column loses childId; requestHeadId has no case, and it
        // and any unlisted type leave the entity unchanged.
        switch (type){
            case "inqueryHeadId":
                // Blank columns are skipped because there is nothing to split.
                if(StrUtil.isNotBlank(document.getInqueryHeadId())){
                    // Splitting on commas and collecting into a list gives removeBusinessId a list
                    // it can remove from through its iterator.
                    nodes = Arrays.stream(document.getInqueryHeadId().split(",")).collect(Collectors.toList());
                    document.setInqueryHeadId(removeBusinessId(nodes,childId));
                }
                break;
            case "ebiddingHeadId":
                if(StrUtil.isNotBlank(document.getEbiddingHeadId())){
                    nodes = Arrays.stream(document.getEbiddingHeadId().split(",")).collect(Collectors.toList());
                    document.setEbiddingHeadId(removeBusinessId(nodes,childId));
                }
                break;
            case "biddingHeadId":
                if(StrUtil.isNotBlank(document.getBiddingHeadId())){
                    nodes = Arrays.stream(document.getBiddingHeadId().split(",")).collect(Collectors.toList());
                    document.setBiddingHeadId(removeBusinessId(nodes,childId));
                }
                break;
            case "contractHeadId":
                if(StrUtil.isNotBlank(document.getContractHeadId())){
                    nodes = Arrays.stream(document.getContractHeadId().split(",")).collect(Collectors.toList());
                    document.setContractHeadId(removeBusinessId(nodes,childId));
                }
                break;
            // Same pattern per column; for example, orderHeadId "A1,A2" with childId A2 becomes
            // "A1".
            case "orderHeadId":
                if(StrUtil.isNotBlank(document.getOrderHeadId())){
                    nodes = Arrays.stream(document.getOrderHeadId().split(",")).collect(Collectors.toList());
                    document.setOrderHeadId(removeBusinessId(nodes,childId));
                }
                break;
            case "deliveryNoticeId":
                if(StrUtil.isNotBlank(document.getDeliveryNoticeId())){
                    nodes = Arrays.stream(document.getDeliveryNoticeId().split(",")).collect(Collectors.toList());
                    document.setDeliveryNoticeId(removeBusinessId(nodes,childId));
                }
                break;
            case "purchaseDeliveryHeadId":
                if(StrUtil.isNotBlank(document.getPurchaseDeliveryHeadId())){
                    nodes = Arrays.stream(document.getPurchaseDeliveryHeadId().split(",")).collect(Collectors.toList());
                    document.setPurchaseDeliveryHeadId(removeBusinessId(nodes,childId));
                }
                break;
            case "refundsDeliveryHeadId":
                if(StrUtil.isNotBlank(document.getRefundsDeliveryHeadId())){
                    nodes = Arrays.stream(document.getRefundsDeliveryHeadId().split(",")).collect(Collectors.toList());
                    document.setRefundsDeliveryHeadId(removeBusinessId(nodes,childId));
                }
                break;
            case "voucherHeadId":
                if(StrUtil.isNotBlank(document.getVoucherHeadId())){
                    nodes = Arrays.stream(document.getVoucherHeadId().split(",")).collect(Collectors.toList());
                    document.setVoucherHeadId(removeBusinessId(nodes,childId));
                }
                break;
            case "reconciliationId":
                if(StrUtil.isNotBlank(document.getReconciliationId())){
                    nodes = Arrays.stream(document.getReconciliationId().split(",")).collect(Collectors.toList());
                    document.setReconciliationId(removeBusinessId(nodes,childId));
                }
                break;
            case "addCostId":
                if(StrUtil.isNotBlank(document.getAddCostId())){
                    nodes = Arrays.stream(document.getAddCostId().split(",")).collect(Collectors.toList());
                    document.setAddCostId(removeBusinessId(nodes,childId));
                }
                break;
            case "deductCostId":
                if(StrUtil.isNotBlank(document.getDeductCostId())){
                    nodes = Arrays.stream(document.getDeductCostId().split(",")).collect(Collectors.toList());
                    document.setDeductCostId(removeBusinessId(nodes,childId));
                }
                break;
            case "invoiceId":
                if(StrUtil.isNotBlank(document.getInvoiceId())){
                    nodes = Arrays.stream(document.getInvoiceId().split(",")).collect(Collectors.toList());
                    document.setInvoiceId(removeBusinessId(nodes,childId));
                }
                break;
            case "paymentApplyHeadId":
                if(StrUtil.isNotBlank(document.getPaymentApplyHeadId())){
                    nodes = Arrays.stream(document.getPaymentApplyHeadId().split(",")).collect(Collectors.toList());
                    document.setPaymentApplyHeadId(removeBusinessId(nodes,childId));
                }
                break;
            default:
                break;
        }

    }

    /**
     * 删除businessId
     * @param stringList 单据id list
     * @param childId 需要删除的单据id
     * @return 以逗号拼接的剩余单据id
     */
    private String removeBusinessId(List<String> stringList,String childId) {
        //过滤需要删除的businessId,并重新赋值
        Iterator<String> iterator = stringList.iterator();
        // Every element equal to childId is removed, so repeated copies of the id all go; for
        // example, ["a","b","a"] with childId "a" leaves ["b"].
        while(iterator.hasNext()){
            // childId is the receiver of equals, so it must be non-null.
            if(childId.equals(iterator.next())){
                iterator.remove();
            }
        }
        // The remaining ids are rejoined with commas; removing the last id gives an empty string,
        // which the isNotBlank checks elsewhere read as no value.
        return StrUtil.join(",",stringList);
    }

    /**
     * 按单据类型设置联查单据中对应的单据ID
     * @param type 单据类型
     * @param childId 单据ID
     * @param document 联查单据
     */
    private void setSourceId(String type,String childId,IntegratedDocument document){
        // Writes childId into exactly one column chosen by type, and updateMain relies on every
        // other column staying null. requestHeadId has no case, so it is never set this way, and
        // an unlisted type leaves the entity with only its id.
        switch (type){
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
     * 设置各自业务表信息中中间件ID
     * @param type 单据类型
     * @param documentId 中间件ID
     * @param childId 业务单据ID
     */
    private void setIntergratedDocumentId(String type, String documentId,String childId ){
        // Each case is a read-modify-write over RPC: fetch the business record by childId, stamp
        // documentId on it and send it back, so the record must already exist.
        switch (type){
            case "inqueryHeadId":
                PurchaseEnquiryHeadDTO purchaseEnquiryHead = integratedInvokeInquiryRpcService.getEnquiryHeadById(childId);
                purchaseEnquiryHead.setDocumentId(documentId);
                integratedInvokeInquiryRpcService.updateEnquiryHeadById(purchaseEnquiryHead);
                break;
            case "ebiddingHeadId":
                PurchaseEbiddingHeadDTO purchaseEbiddingHead = integratedInvokeInquiryRpcService.getEbinddingHeadById(childId);
                purchaseEbiddingHead.setDocumentId(documentId);
                integratedInvokeInquiryRpcService.updateEbinddingHeadById(purchaseEbiddingHead);
                break;
            case "biddingHeadId":
                PurchaseBiddingHeadDTO purchaseBiddingHead = integratedInvokeInquiryRpcService.getBiddingHeadById(childId);
                purchaseBiddingHead.setDocumentId(documentId);
                integratedInvokeInquiryRpcService.updateBiddingHeadById(purchaseBiddingHead);
                break;
            case "contractHeadId":
                PurchaseContractHeadDTO purchaseContractHeadDTO = integratedInvokeContractRpcService.getContractHeadHeadById(childId);
                purchaseContractHeadDTO.setDocumentId(documentId);
                integratedInvokeContractRpcService.updateContractHeadHeadById(purchaseContractHeadDTO);
                break;
            case "orderHeadId":
                // Orders are the one type whose lines are stamped too: after the head is updated,
                // all items under it get the same documentId in one batch call.
                PurchaseOrderHeadDTO purchaseOrderHeadDTO = integratedInvokeOrderRpcService.getOrderHeadById(childId);
                purchaseOrderHeadDTO.setDocumentId(documentId);
                integratedInvokeOrderRpcService.updateOrderHeadById(purchaseOrderHeadDTO);
                // Uses the id of the fetched head, which is the record named by childId.
                List<PurchaseOrderItemDTO> orderItemDTOList = integratedInvokeOrderRpcService.selectOrderItemDTOByMainId(purchaseOrderHeadDTO.getId());
                orderItemDTOList.forEach(item->item.setDocumentId(documentId));
                integratedInvokeOrderRpcService.batchUpdate(orderItemDTOList);
                break;
            case "deliveryNoticeId":
                PurchaseDeliveryNoticeDTO deliveryNoticeById = integratedInvokeOrderRpcService.getDeliveryNoticeById(childId);
                deliveryNoticeById.setDocumentId(documentId);
                integratedInvokeOrderRpcService.updateDeliveryNoticeById(deliveryNoticeById);
                break;
            case "purchaseDeliveryHeadId":
                PurchaseDeliveryHeadDTO deliveryHeadById = integratedInvokeOrderRpcService.getDeliveryHeadById(childId);
                deliveryHeadById.setDocumentId(documentId);
                integratedInvokeOrderRpcService.updateDeliveryHeadById(deliveryHeadById);
                break;
            case "refundsDeliveryHeadId":
                PurchaseRefundsDeliveryHeadDTO refundsDeliveryHeadById = integratedInvokeOrderRpcService.getRefundsDeliveryHeadById(childId);
                refundsDeliveryHeadById.setDocumentId(documentId);
                integratedInvokeOrderRpcService.updateRefundsDeliveryHeadById(refundsDeliveryHeadById);
                break;
            case "voucherHeadId":
                PurchaseVoucherHeadDTO voucherHeadById = integratedInvokeOrderRpcService.getVoucherHeadById(childId);
                voucherHeadById.setDocumentId(documentId);
                integratedInvokeOrderRpcService.updateVoucherHeadById(voucherHeadById);
                break;
            case "reconciliationId":
                PurchaseReconciliationDTO reconciliationHeadById = integratedInvokeFinanceRpcService.getReconciliationHeadById(childId);
                reconciliationHeadById.setDocumentId(documentId);
                integratedInvokeFinanceRpcService.updateReconciliationHeadById(reconciliationHeadById);
                break;
            case "addCostId":
                PurchaseAddCostDTO addCostHeadById = integratedInvokeFinanceRpcService.getAddCostHeadById(childId);
                addCostHeadById.setDocumentId(documentId);
                integratedInvokeFinanceRpcService.updateAddCostHeadById(addCostHeadById);
                break;
            case "deductCostId":
                PurchaseDeductCostDTO deductCostHeadById = integratedInvokeFinanceRpcService.getDeductCostHeadById(childId);
                deductCostHeadById.setDocumentId(documentId);
                integratedInvokeFinanceRpcService.updateDeductCostHeadById(deductCostHeadById);
                break;
            case "invoiceId":
                PurchaseInvoiceDTO invoiceById = integratedInvokeFinanceRpcService.getInvoiceById(childId);
                invoiceById.setDocumentId(documentId);
                integratedInvokeFinanceRpcService.updateInvoiceById(invoiceById);
                break;
            case "paymentApplyHeadId":
                PurchasePaymentApplyHeadDTO paymentApplyHeadById = integratedInvokeFinanceRpcService.getPaymentApplyHeadById(childId);
                paymentApplyHeadById.setDocumentId(documentId);
                integratedInvokeFinanceRpcService.updatePaymentApplyHeadById(paymentApplyHeadById);
                break;
            default:
                break;
        }

    }


    /**
     * 设置nodesList
     * @param map 联查单据属性
     * @param integratedDocument 查询条件
     * @param nodeList 根节点列表
     * @param tempList 其余节点列表
     */
    private void getNodes(Map<String, Object> map, IntegratedDocument integratedDocument,List<Map<String, Object>> nodeList,List<Map<String, Object>> tempList) {
        // Both are reused across iterations and reassigned before each use.
        List<String> values ;
        Map<String, Object> node;
        // Every key of the flattened row is visited, so each filled id column yields nodes; the
        // map's iteration order decides the order within nodeList and tempList.
        for(String key : map.keySet()){
            //代表属性的值
            Object val = map.get(key);
            //判空
            if(!val.equals("") && !val.equals("null")){
                log.error("进入节点信息getNodes:"+key+":"+val);
                // A single request id becomes a root node in nodeList; a comma-separated request
                // value falls through to the general branch and lands in tempList instead.
                if(key.equals(IntegratedDocumentEnum.REQUEST_HEAD_ID.getValue()) && !val.toString().contains(",")){
                    node = new HashMap<>();
                    node.put("id",val);
                    node.put("businesType",IntegratedDocumentEnum.getBusinesType(key));
                    // The label is the translated type description, a newline, then the document
                    // number fetched remotely.
                    node.put("text", I18nUtil.translate(IntegratedDocumentEnum.getDescI18nKey(key),IntegratedDocumentEnum.getDesc(key)) + "\n" +this.getSourceNumber(key,val.toString()));
                    node.put("url",IntegratedDocumentEnum.getUrl(key));
                    node.put("apiPath",IntegratedDocumentEnum.getApiPath(key));
                    //存放节点信息
                    nodeList.add(node);
                }else if(key.equals(IntegratedDocumentEnum.ORDER_HEAD_ID.getValue()) && !val.toString().contains(",")){
                    // A single order id is the other root kind and is built the same way as a
                    // request root.
                    node = new HashMap<>();
                    node.put("id",val);
                    node.put("businesType",IntegratedDocumentEnum.getBusinesType(key));
                    node.put("text", I18nUtil.translate(IntegratedDocumentEnum.getDescI18nKey(key),IntegratedDocumentEnum.getDesc(key)) + "\n" + this.getSourceNumber(key,val.toString()));
                    node.put("url",IntegratedDocumentEnum.getUrl(key));
                    node.put("apiPath",IntegratedDocumentEnum.getApiPath(key));
                    //存放节点信息
                    nodeList.add(node);
                }else{
                    // General branch: every other key, plus request or order values holding
                    // several ids.
                    values = new ArrayList<>();
                    //多个属性值
                    if(val.toString().contains(",")){
                        // Arrays.asList returns a fixed-size list, which suits this use because
                        // the list is only read.
                        values = Arrays.asList(val.toString().split(","));
                    }else{
                        //单个属性值
                        values.add(val.toString());
                    }
                    // One node per id, each costing a remote getSourceNumber call, so a column
                    // holding many ids makes as many calls.
                    values.forEach(value->{
                        Map<String, Object> tempNode = new HashMap<>();
                        // The node whose id equals the requested rootId gets the styleClass that
                        // marks it as the one being viewed; root nodes built above never get it.
                        if(value.equals(integratedDocument.getRootId())){
                            tempNode.put("styleClass","my-node-style");
                        }
                        tempNode.put("id",value);
                        tempNode.put("businesType",IntegratedDocumentEnum.getBusinesType(key));
                        tempNode.put("text",I18nUtil.translate(IntegratedDocumentEnum.getDescI18nKey(key),IntegratedDocumentEnum.getDesc(key))+"\n"+this.getSourceNumber(key,value));
                        tempNode.put("url",IntegratedDocumentEnum.getUrl(key));
                        tempNode.put("apiPath",IntegratedDocumentEnum.getApiPath(key));
                        //存放节点信息
                        tempList.add(tempNode);
                    });
                }
            }
        }
    }
}
