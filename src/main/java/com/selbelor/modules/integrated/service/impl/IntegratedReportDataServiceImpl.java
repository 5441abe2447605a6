/*
 * Builds flattened report rows from integrated business documents and answers module searches with
 * document detail. refreshReportData runs a head pass and then an item pass. Each pass loads this
 * tenant's unsynced business-data rows and flattens their JSON into field-name keys. It then walks
 * the parent/child link trees of each integrated document into root-to-leaf paths, writes one
 * report row per path with the configured fields of every document on it, and marks the source
 * rows used. listByModule sends a search to one of four RPC services by business type and joins
 * each hit with document detail, falling back to stored head data and links when the detail lookup
 * throws ELSBootException. The node configuration map is a static cache shared by all instances,
 * filled by refreshNodesVO or on the first search.
 */
package com.selbelor.modules.integrated.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.BusinessTypeForModule;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.integrated.entity.IntegrateDataLinksTree;
import com.selbelor.modules.integrated.entity.IntegratedBusinessData;
import com.selbelor.modules.integrated.entity.IntegratedBusinessDataLinks;
import com.selbelor.modules.integrated.entity.IntegratedNodes;
import com.selbelor.modules.integrated.entity.IntegratedParamsHead;
import com.selbelor.modules.integrated.entity.IntegratedParamsItem;
import com.selbelor.modules.integrated.entity.IntegratedReportData;
import com.selbelor.modules.integrated.entity.IntegratedSerachCondition;
import com.selbelor.modules.integrated.enumerate.IntegratedDocumentEnum;
import com.selbelor.modules.integrated.mapper.IntegratedReportDataMapper;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeContractRpcService;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeFinanceRpcService;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeInquiryRpcService;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeOrderRpcService;
import com.selbelor.modules.integrated.service.IntegratedBusinessDataLinksService;
import com.selbelor.modules.integrated.service.IntegratedBusinessDataService;
import com.selbelor.modules.integrated.service.IntegratedDocumentService;
import com.selbelor.modules.integrated.service.IntegratedNodesService;
import com.selbelor.modules.integrated.service.IntegratedReportDataService;
import com.selbelor.modules.integrated.util.ModulesDataHandleFactory;
import com.selbelor.modules.integrated.vo.IntegratedNodesVO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 统一单据报表数据
 */
@Service
public class IntegratedReportDataServiceImpl extends BaseServiceImpl<IntegratedReportDataMapper, IntegratedReportData> implements IntegratedReportDataService {

    @Lazy
    @Autowired
    private IntegratedNodesService integratedNodesService;
    @Lazy
    @Autowired
    private IntegratedBusinessDataService integratedBusinessDataService;

    @Lazy
    @Autowired
    private IntegratedBusinessDataLinksService integratedBusinessDataLinksService;

    /**
     * Mapper used for the batch deletes of outdated report rows in both assembly passes; inserts,
     * queries and updates go through the inherited service methods.
     */
    @Resource
    private IntegratedReportDataMapper integratedReportDataMapper;
    /**
     * Each of the four RPC services below runs the search for one module group in listByModule and
     * returns a JSONArray of matching records.
     */
    @Lazy
    @Resource
    private IntegratedInvokeContractRpcService integratedInvokeContractRpcService;
    @Lazy
    @Resource
    private IntegratedInvokeOrderRpcService integratedInvokeOrderRpcService;
    @Lazy
    @Resource
    private IntegratedInvokeInquiryRpcService integratedInvokeInquiryRpcService;
    @Lazy
    @Resource
    private IntegratedInvokeFinanceRpcService integratedInvokeFinanceRpcService;
    /**
     * Supplies document detail with its "nodes" for listByModule; an ELSBootException from it
     * switches that record to the stored-data fallback.
     */
    @Lazy
    @Resource
    private IntegratedDocumentService integratedDocumentService;

    /**
     * Static cache of node configuration keyed by business type, shared by every instance of this
     * class. It stays null until refreshNodesVO or listByModule fills it from a non-empty node
     * list, and an empty list leaves any earlier value in place.
     */
    private static Map<String, IntegratedNodesVO> nodesVOMap = null;

    @Override
    public void add(IntegratedReportData integratedReportData) {
        baseMapper.insert(integratedReportData);
    }

    @Override
    public void edit(IntegratedReportData integratedReportData) {
        // updateById returns the number of rows changed; zero means no row matched the entity, and
        // Assert.isTrue then throws IllegalArgumentException carrying the translated message.
        int count = baseMapper.updateById(integratedReportData);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Scratch list filled by listPath; listAllPathByRecursion clears it and returns this same list
     * object, so each result must be consumed before the next call.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * Head data is processed before item data. Each step deletes its own type of report rows by
     * integratedId before it writes its own rows.
     */
    @Override
    public void refreshReportData() {
        //组装表头数据
        assemblingReportHeadData();

        //组装表体数据
        assemblingReportItemData();
    }

    @Override
    public void refreshNodesVO() {
        // Rebuilds the static nodesVOMap from all node configurations.
        List<IntegratedNodesVO> integratedNodes = integratedNodesService.getIntegratedNodes();
        if (!CollectionUtils.isEmpty(integratedNodes)) {
            // Nodes with a blank business type are dropped and, when two share a type, the later
            // one wins through the merge function; the map is replaced only when the node list is
            // non-empty.
            nodesVOMap = integratedNodes.stream().filter(p -> StrUtil.isNotBlank(p.getBusinessType())).collect(Collectors.toMap(IntegratedNodes::getBusinessType, Function.identity(), (k1, k2) -> k2));
        }
    }

    @Override
    public List<Map<String, Object>> listByModule(IntegratedSerachCondition integratedSerachCondition) {
        // A blank business type returns null rather than an empty list; otherwise the result holds
        // one detail map per JSON object returned by the module search.
        String businessTypeCore = integratedSerachCondition.getBusinessTypeCore();
        if (StrUtil.isNotBlank(businessTypeCore)) {
            JSONArray objects = new JSONArray();
            // The four checks run in sequence and each match replaces objects, so a code present
            // in several module groups uses the last match in the order inquiry, order, finance,
            // contract; a code in none keeps the empty array and yields an empty list.
            BusinessTypeForModule businessTypeForModule = new BusinessTypeForModule();
            //询价
            if (businessTypeForModule.getInquiryModules().contains(businessTypeCore)) {
                objects = integratedInvokeInquiryRpcService.getInquiryDataByIntegraSerach(integratedSerachCondition);
            }
            //订单
            if (businessTypeForModule.getOrderModules().contains(businessTypeCore)) {
                objects = integratedInvokeOrderRpcService.getOrderDataByIntegraSerach(integratedSerachCondition);
            }
            //财务
            if (businessTypeForModule.getFianceModules().contains(businessTypeCore)) {
                objects = integratedInvokeFinanceRpcService.getFinanceDataByIntegraSerach(integratedSerachCondition);
            }
            //合同
            if (businessTypeForModule.getContractModules().contains(businessTypeCore)) {
                objects = integratedInvokeContractRpcService.getContractDataByIntegraSerach(integratedSerachCondition);
            }
            List<Map<String, Object>> mapList = new ArrayList<>();
            //拿到返回数据之后，查询对应单据
            if (objects.size() > 0) {
                // Elements that are not JSONObject are skipped without adding anything to mapList.
                int legh = objects.size();
                for (int i = 0; i < legh; i++) {
                    Object objJson = objects.get(i);
                    if (objJson instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) objJson;
                        //取出单据头Id，根据头Id取出对应所有单据数据
                        String documentId = null;
                        String businessId = null;
                        // documentId names the integrated document and id the business record;
                        // either stays null when its key is missing, and both go into the DTO as
                        // id and rootId.
                        if (jsonObject.containsKey("documentId")) {
                            documentId = jsonObject.getString("documentId");
                        }
                        if (jsonObject.containsKey("id")) {
                            businessId = jsonObject.getString("id");
                        }
                        IntegratedDocumentDTO integratedDocumentDTO = new IntegratedDocumentDTO();
                        integratedDocumentDTO.setId(documentId);
                        integratedDocumentDTO.setRootId(businessId);
                        try {
                            // getDetail returns a map whose "nodes" entry, when present, lists
                            // node maps carrying "businesType" and "id"; each node is enriched in
                            // place below.
                            Map<String, Object> detail = integratedDocumentService.getDetail(integratedDocumentDTO);
                            // A detail without a "nodes" entry is still added to the result, but
                            // without "rootData".
                            if (detail.containsKey("nodes")) {
                                List<Map<String, Object>> nodes = (List<Map<String, Object>>) detail.get("nodes");
                                for (Map<String, Object> node : nodes) {
                                    String businesType = (String) node.get("businesType");
                                    // Record data for this node comes from the factory keyed by
                                    // business type and business id.
                                    JSONObject dataHandle = ModulesDataHandleFactory.getDataHandle(businesType, (String) node.get("id"));
                                    // Fills the shared cache here if refreshNodesVO has not run
                                    // yet, using the same build as refreshNodesVO.
                                    if (nodesVOMap == null) {
                                        List<IntegratedNodesVO> integratedNodes = integratedNodesService.getIntegratedNodes();
                                        if (!CollectionUtils.isEmpty(integratedNodes)) {
                                            nodesVOMap = integratedNodes.stream().filter(p -> StrUtil.isNotBlank(p.getBusinessType())).collect(Collectors.toMap(IntegratedNodes::getBusinessType, Function.identity(), (k1, k2) -> k2));
                                        }
                                    }
                                    IntegratedNodesVO integratedNodesVO;
                                    // A type missing from the cache, or a cache left null by an
                                    // empty node list, falls back to a per-type lookup on every
                                    // node.
                                    if (nodesVOMap != null && nodesVOMap.containsKey(businesType)) {
                                        integratedNodesVO = nodesVOMap.get(businesType);
                                    } else {
                                        integratedNodesVO = integratedNodesService.getIntegratedNodes(businesType);
                                    }
                                    node.put("data", dataHandle);
                                    node.put("field", integratedNodesVO);
                                }

                                // Puts back the same list object that was changed in place, then
                                // attaches the raw search record as rootData.
                                detail.put("nodes", nodes);
                                detail.put("rootData", jsonObject);
                            }
                            // The detail is added whether or not it had nodes; an ELSBootException
                            // thrown by getDetail or by the enrichment above goes to the fallback
                            // branch instead.
                            mapList.add(detail);
                        } catch (ELSBootException e) {
                            //查询单据详情失败时，直接取出表头下数据
                            Map<String, Object> detail = new HashMap<>();
                            // Fallback when the detail lookup throws ELSBootException: rebuild
                            // nodes from this tenant's stored head rows of the document, whatever
                            // their used flag. list() loads every match and the stream keeps at
                            // most 10000.
                            List<IntegratedBusinessData> list = integratedBusinessDataService.lambdaQuery()
                                .eq(IntegratedBusinessData::getElsAccount, TenantContext.getTenant())
                                .isNotNull(IntegratedBusinessData::getDataJson)
                                .eq(IntegratedBusinessData::getBusinessDataType, "head")
                                .eq(IntegratedBusinessData::getIntegratedId, documentId)
                                .list().stream().limit(10000L).toList();
                            // rootId and rootData are set even when no head rows are found, so the
                            // fallback map always has them while "nodes" and "links" may be
                            // absent.
                            detail.put("rootId", businessId);
                            detail.put("rootData", jsonObject);
                            if (!CollectionUtils.isEmpty(list)) {
                                //nodes
                                List<Map<String, Object>> nodes = new ArrayList<>();
                                for (IntegratedBusinessData integratedBusinessData : list) {
                                    Map<String, Object> node = new HashMap<>();
                                    String businessType = integratedBusinessData.getBusinessType();
                                    String dataBusinessId = integratedBusinessData.getBusinessId();

                                    //构建nodes和data的数据
                                    if (nodesVOMap == null) {
                                        List<IntegratedNodesVO> integratedNodes = integratedNodesService.getIntegratedNodes();
                                        if (!CollectionUtils.isEmpty(integratedNodes)) {
                                            nodesVOMap = integratedNodes.stream().filter(p -> StrUtil.isNotBlank(p.getBusinessType())).collect(Collectors.toMap(IntegratedNodes::getBusinessType, Function.identity(), (k1, k2) -> k2));
                                        }
                                    }
                                    IntegratedNodesVO integratedNodesVO;
                                    if (nodesVOMap != null && nodesVOMap.containsKey(businessType)) {
                                        integratedNodesVO = nodesVOMap.get(businessType);
                                    } else {
                                        integratedNodesVO = integratedNodesService.getIntegratedNodes(businessType);
                                    }
                                    // Each node is shaped like a getDetail node: data, field
                                    // config, id and the "businesType" key as read from detail
                                    // nodes above, plus the front-end route and API path looked up
                                    // by type.
                                    JSONObject dataHandle = ModulesDataHandleFactory.getDataHandle(businessType, dataBusinessId);
                                    node.put("data", dataHandle);
                                    node.put("field", integratedNodesVO);
                                    node.put("id", dataBusinessId);
                                    node.put("businesType", businessType);
                                    //增加跳转路由和后端请求路径
                                    node.put("url", IntegratedDocumentEnum.getUrlByType(businessType));
                                    node.put("apiPath", IntegratedDocumentEnum.getApiPathByType(businessType));
                                    nodes.add(node);
                                }
                                detail.put("nodes", nodes);
                            }
                            //links 查询对应documentId下的链路关系，只保留parentId不为空的links
                            List<IntegratedBusinessDataLinks> integratedBusinessDataLinks = integratedBusinessDataLinksService.lambdaQuery()
                                .eq(IntegratedBusinessDataLinks::getIntegratedId, documentId)
                                .eq(IntegratedBusinessDataLinks::getElsAccount, TenantContext.getTenant())
                                .isNotNull(IntegratedBusinessDataLinks::getIntegratedId)
                                .ne(IntegratedBusinessDataLinks::getIntegratedId, "")
                                .eq(IntegratedBusinessDataLinks::getBusinessDataType, "head").list();
                            // Links come from this document's head links for the tenant; roots
                            // with a blank parent id are left out, so each entry is one edge
                            // {from: parent business id, to: business id}.
                            if (!CollectionUtils.isEmpty(integratedBusinessDataLinks)) {
                                JSONArray array = new JSONArray();
                                for (IntegratedBusinessDataLinks integratedBusinessDataLink : integratedBusinessDataLinks) {
                                    JSONObject object = new JSONObject();
                                    if (StrUtil.isNotBlank(integratedBusinessDataLink.getBusinessParentId())) {
                                        object.put("from", integratedBusinessDataLink.getBusinessParentId());
                                        object.put("to", integratedBusinessDataLink.getBusinessId());
                                        array.add(object);
                                    }
                                }
                                // links is set whenever the query returns rows, even if every row
                                // was a root and the array is empty.
                                detail.put("links", array);
                            }
                            mapList.add(detail);
                        }
                    }
                }
            }
            return mapList;
        }
        return null;
    }

    /**
     * 组装表头数据
     */
    private void assemblingReportHeadData() {
        //查询全部节点配置，根据节点类型进行分组，每个字段应该属于某个节点类型
        List<IntegratedNodesVO> integratedNodes = integratedNodesService.getIntegratedNodes();
        // Maps each business type to the report field keys its configuration asks for: head fields
        // as "<type>_baseForm_<field>" and item fields as "<type>_<groupCode>_<field>", with
        // "_dictText" appended for dict fields. A type that appears twice has its lists
        // concatenated.
        Map<String, List<String>> collect = integratedNodes.stream().collect(Collectors.toMap(IntegratedNodes::getBusinessType, p -> {
            List<String> result = new ArrayList<>();
            if (!CollectionUtils.isEmpty(p.getIntegratedParamsHeadList())) {
                result.addAll(traveseHead(p.getIntegratedParamsHeadList(), p.getBusinessType()));
            }
            if (!CollectionUtils.isEmpty(p.getIntegratedParamsItemList())) {
                result.addAll(traveseItem(p.getIntegratedParamsItemList(), p.getBusinessType()));
            }
            return result;
        }, (first, second) -> {
            first.addAll(second);
            return first;
        }));
        //查询全部未同步到报表的单据数据(单据数据限制条数)
        List<IntegratedBusinessData> list = integratedBusinessDataService.lambdaQuery()
            .eq(IntegratedBusinessData::getElsAccount, TenantContext.getTenant())
            .isNotNull(IntegratedBusinessData::getDataJson)
            .eq(IntegratedBusinessData::getUsed, "0")
            .eq(IntegratedBusinessData::getBusinessDataType, "head")
            .list().stream().limit(10000L).toList();

        // The list holds this tenant's head rows with non-null JSON and used "0"; list() loads
        // every match and the stream keeps the first 10000. With no rows nothing is deleted,
        // written or marked.
        if (CollectionUtils.isEmpty(list)) {
            // If no unsynced head data exists, the head step ends here and the item step still
            // runs.
            return;
        }
        //单据节点类型格式 IntegrationId_businessType_businessId 转换为JSONObject，键为字段名 值为对应数据值
        Map<String, Map<String, String>> stringMap = list.stream().collect(Collectors.toMap(new Function<IntegratedBusinessData, String>() {
            // Keys each row as integratedId_businessType_businessId, the same form listPath writes
            // for tree nodes, so path entries can be looked up in this map.
            @Override
            public String apply(IntegratedBusinessData p) {
                return p.getIntegratedId() + "_" + p.getBusinessType() + "_" + p.getBusinessId();
            }
        }, p -> {
            Map<String, String> result = new HashMap<>();

            JSONObject jsonObject1 = JSONObject.parseObject(p.getDataJson());

            // Example: type "order" with JSON {"code":"X","items":[{"qty":1}],"sub":{"a":2}} gives
            // "order_baseForm_code"="X", "order_items_qty"="1" and "order_baseForm_sub_a"="2",
            // matching the keys traveseHead and traveseItem build for the same fields.
            return analysisJson2(jsonObject1, p.getBusinessType() + "_baseForm", result);
        }, (first, second) -> {
            // Rows sharing a key are merged into one field map, later values overwriting earlier
            // ones.
            first.putAll(second);
            return first;
        }));

        //需要根据节点来装入对应数据
        List<IntegratedReportData> reportDataArrayList = new ArrayList<>();

        // Keys are the integratedId plus a generated id, one per root-to-leaf path; values are the
        // node keys on that path. An ELSBootException here when the batch has no head links also
        // stops refreshReportData before the item pass.
        Map<String, Set<String>> map = listPathByBusinessData(list, "head");

        // Collects one JSON object per path key, built from the fields of every node on that path
        // found in this batch.
        Map<String, JSONObject> jsonObjectHashMap = new HashMap<>();

        if (!CollectionUtils.isEmpty(stringMap)) {
            //遍历所有路径根据路径首碰到的数据类型将单据数据填充到report表格数据中
            Set<String> keys = map.keySet();

            Iterator<String> iterator1 = keys.iterator();

            while (iterator1.hasNext()) {
                String next = iterator1.next();
                // Nodes on a path that are not among this batch's rows (already used, beyond the
                // 10000 limit, or without JSON) contribute nothing.
                Set<String> paths = map.get(next);
                for (String s : paths) {
                    if (stringMap.containsKey(s)) {
                        //如果包含这个节点，那么取出来。根据第一个单据类型获得分组中对应的字段列表
                        Map<String, String> stringStringMap = stringMap.get(s);
                        Set<Map.Entry<String, List<String>>> entries = collect.entrySet();
                        Iterator<Map.Entry<String, List<String>>> iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, List<String>> entry = iterator.next();
                            String keyCollect = entry.getKey();
                            List<String> value = entry.getValue();
                            // Element 1 of the node key is the business type when the integratedId
                            // holds no underscore; "9999_order_A" gives "order", which selects
                            // that type's configured field keys.
                            if (s.split("_")[1].equals(keyCollect)) {
                                //如果包含那么映射数据到新的json对象
                                if (jsonObjectHashMap.containsKey(next)) {
                                    // Only configured keys present in the flattened map are
                                    // copied, so unconfigured JSON fields never reach the report
                                    // row.
                                    JSONObject jsonObject = jsonObjectHashMap.get(next);
                                    value.forEach(a -> {
                                            if (stringStringMap.containsKey(a)) {
                                                jsonObject.put(a, stringStringMap.get(a));
                                            }
                                        }
                                    );
                                    jsonObjectHashMap.put(next, jsonObject);
                                } else {
                                    JSONObject jsonObject = new JSONObject();
                                    value.forEach(a -> {
                                            if (stringStringMap.containsKey(a)) {
                                                jsonObject.put(a, stringStringMap.get(a));
                                            }
                                        }
                                    );
                                    jsonObjectHashMap.put(next, jsonObject);
                                }
                            }
                        }

                    }
                }
            }
            // Each path becomes one head report row whose integratedId is the part of the path key
            // before the first underscore; a document with three paths therefore gets three rows.
            if (!jsonObjectHashMap.isEmpty()) {
                jsonObjectHashMap.forEach((key, value) -> {
                    IntegratedReportData data = new IntegratedReportData();
                    data.setIntegratedId(key.split("_")[0]);
                    data.setBusinessDataType("head");
                    data.setDataJson(value.toJSONString());
                    reportDataArrayList.add(data);
                });
            }

            //找出对应的事件id是否在表格数据中已经存在过
            List<String> stringList = stringMap.entrySet().stream().map(key -> key.getKey().split("_")[0]).collect(Collectors.toList());
            // Existing head rows for every integratedId in this batch are deleted before saving,
            // so each such document's head rows become exactly the rows built in this run.
            List<IntegratedReportData> list1 = lambdaQuery().in(IntegratedReportData::getIntegratedId, stringList).eq(IntegratedReportData::getBusinessDataType, "head").list();
            if (!CollectionUtils.isEmpty(list1)) {
                integratedReportDataMapper.deleteBatchIds(list1.stream().map(ParentEntity::getId).collect(Collectors.toList()));
            }
            saveBatch(reportDataArrayList);
        }
        //更新对应数据为已同步


        List<String> collect1 = list.stream().map(ParentEntity::getId).collect(Collectors.toList());
        // Every row in the batch is marked used "1", including rows that produced no report field,
        // so the next run's used "0" query skips them.
        integratedBusinessDataService.lambdaUpdate().set(IntegratedBusinessData::getUsed, "1")
            .in(IntegratedBusinessData::getId, collect1).update(new IntegratedBusinessData());
    }


    /**
     * 组装表体数据
     */
    private void assemblingReportItemData() {
        //查询全部节点配置，根据节点类型进行分组，每个字段应该属于某个节点类型
        List<IntegratedNodesVO> integratedNodes = integratedNodesService.getIntegratedNodes();
        // Same grouping as the head pass except item fields use "<type>_<field>" with no group
        // code, matching the keys analysisJson gives top-level fields of an item record.
        Map<String, List<String>> collect = integratedNodes.stream().collect(Collectors.toMap(IntegratedNodes::getBusinessType, p -> {
            List<String> result = new ArrayList<>();
            if (!CollectionUtils.isEmpty(p.getIntegratedParamsHeadList())) {
                result.addAll(traveseHead(p.getIntegratedParamsHeadList(), p.getBusinessType()));
            }
            if (!CollectionUtils.isEmpty(p.getIntegratedParamsItemList())) {
                result.addAll(traveseItem2(p.getIntegratedParamsItemList(), p.getBusinessType()));
            }
            return result;
        }, (first, second) -> {
            first.addAll(second);
            return first;
        }));

        //查询表体文件中未同步到report的数据
        List<IntegratedBusinessData> list = integratedBusinessDataService.lambdaQuery()
            .eq(IntegratedBusinessData::getElsAccount, TenantContext.getTenant())
            .eq(IntegratedBusinessData::getUsed, "0")
            .eq(IntegratedBusinessData::getBusinessDataType, "item")
            .list().stream().limit(10000L).toList();
        if (list == null) {
            throw new ELSBootException("找不到账户单据信息");
        }
        //做表体数据明细和表头数据的关联，集合中的表头数据作为已经处理过的数据进行关系关联
        Map<String, IntegratedBusinessData> stringMap = list.stream().filter(k -> StrUtil.isNotBlank(k.getDataJson())).collect(Collectors.toMap(new Function<IntegratedBusinessData, String>() {
            // Keys each item row by businessType_headId to collect the heads to fetch; rows
            // without headId share a null key, and on duplicate keys the later row wins.
            @Override
            public String apply(IntegratedBusinessData p) {
                JSONObject jsonObject = JSONObject.parseObject(p.getDataJson());
                if (jsonObject.containsKey("headId")) {
                    return p.getBusinessType() + "_" + jsonObject.getString("headId");
                }
                return null;
            }
        }, Function.identity(), (k1, k2) -> k2));

        List<String> arrayList = new ArrayList<>();
        arrayList.addAll(stringMap.keySet());
        // listHeadMsg receives the businessType_headId keys; its rows are indexed by
        // businessType_businessId so an item's businessType_headId finds its head.
        List<IntegratedBusinessData> integratedBusinessDataList = integratedBusinessDataService.listHeadMsg(arrayList);
        Map<String, IntegratedBusinessData> integratedBusinessDataHeadList = integratedBusinessDataList.stream().filter(k -> StrUtil.isNotBlank(k.getDataJson())).collect(Collectors.toMap(n -> {
            return n.getBusinessType() + "_" + n.getBusinessId();
        }, Function.identity(), (k1, k2) -> k2));

        //单据节点类型格式 IntegrationId_businessType_businessId 转换为JSONObject，键为字段名 值为对应数据值
        Map<String, Map<String, String>> stringMapNew = list.stream().collect(Collectors.toMap(new Function<IntegratedBusinessData, String>() {
            @Override
            public String apply(IntegratedBusinessData p) {
                // Keys item rows as integratedId_businessType_businessId, the same form as the
                // head pass and the path entries.
                return p.getIntegratedId() + "_" + p.getBusinessType() + "_" + p.getBusinessId();
            }
        }, p -> {
            Map<String, String> result = new HashMap<>();

            JSONObject jsonObject1 = JSONObject.parseObject(p.getDataJson());
            // When the item names a head that was found, the head JSON is attached under
            // "<type>_baseForm" so its fields flatten alongside the item's own.
            if (jsonObject1.containsKey("headId") && integratedBusinessDataHeadList.containsKey(p.getBusinessType() + "_" + jsonObject1.getString("headId"))) {
                IntegratedBusinessData headId = integratedBusinessDataHeadList.get(p.getBusinessType() + "_" + jsonObject1.getString("headId"));
                JSONObject objectHead = JSONObject.parseObject(headId.getDataJson());
                jsonObject1.put(p.getBusinessType() + "_baseForm", objectHead);
            }

            // Example: type "order", item {"qty":5,"headId":"h1"} with head {"code":"P1"} flattens
            // to "order_qty"="5", "order_headId"="h1" and "order_baseForm_code"="P1", matching
            // traveseItem2 and traveseHead keys.
            return analysisJson(jsonObject1, p.getBusinessType(), result);
        }, (first, second) -> {
            first.putAll(second);
            return first;
        }));

        //查询表体文件对应单据头数据组成的整体链路
        Map<String, Set<String>> map = listPathByBusinessData(list, "item");

        //单据明细数据和表头的数据做了关联的话，那么就可以根据分支来取出对应数据。

        List<IntegratedReportData> reportDataArrayList = new ArrayList<>();
        // Same per-path accumulation as the head pass, over item links and the flattened item
        // maps.
        Map<String, JSONObject> jsonObjectHashMap = new HashMap<>();

        // Unlike the head pass, deleting, saving and marking used all happen inside this block, so
        // with no item rows nothing is written.
        if (!CollectionUtils.isEmpty(stringMapNew)) {
            Set<String> keys = map.keySet();
            Iterator<String> iterator = keys.iterator();

            while (iterator.hasNext()) {
                String next = iterator.next();

                Set<String> paths = map.get(next);
                for (String key : paths) {
                    if (stringMapNew.containsKey(key)) {
                        Map<String, String> value = stringMapNew.get(key);
                        Set<Map.Entry<String, List<String>>> entries = collect.entrySet();
                        Iterator<Map.Entry<String, List<String>>> iterator1 = entries.iterator();
                        while (iterator1.hasNext()) {
                            Map.Entry<String, List<String>> entry = iterator1.next();
                            String keyCollect = entry.getKey();
                            List<String> value1 = entry.getValue();
                            // Element 1 of the node key selects the business type whose configured
                            // keys are copied from the flattened item map.
                            if (key.split("_")[1].equals(keyCollect)) {
                                //如果包含那么映射数据到新的json对象
                                if (jsonObjectHashMap.containsKey(next)) {
                                    JSONObject jsonObject = jsonObjectHashMap.get(next);
                                    value1.forEach(a -> {
                                            if (value.containsKey(a)) {
                                                jsonObject.put(a, value.get(a));
                                            }
                                        }
                                    );
                                    jsonObjectHashMap.put(next, jsonObject);
                                } else {
                                    JSONObject jsonObject = new JSONObject();
                                    value1.forEach(a -> {
                                            if (value.containsKey(a)) {
                                                jsonObject.put(a, value.get(a));
                                            }
                                        }
                                    );
                                    jsonObjectHashMap.put(next, jsonObject);
                                }
                            }
                        }
                    }
                }
            }

            if (!jsonObjectHashMap.isEmpty()) {
                jsonObjectHashMap.forEach((key, value) -> {
                    IntegratedReportData data = new IntegratedReportData();
                    // One item report row per path, its integratedId taken from before the first
                    // underscore of the path key.
                    data.setIntegratedId(key.split("_")[0]);
                    data.setBusinessDataType("item");
                    data.setDataJson(value.toJSONString());
                    reportDataArrayList.add(data);
                });
            }

            //找出对应的事件id是否在表格数据中已经存在过
            List<String> stringList = stringMapNew.entrySet().stream().map(key -> key.getKey().split("_")[0]).collect(Collectors.toList());
            // Old item rows are deleted only for integratedIds in this batch; head report rows are
            // left alone.
            List<IntegratedReportData> list1 = lambdaQuery().in(IntegratedReportData::getIntegratedId, stringList).eq(IntegratedReportData::getBusinessDataType, "item").list();
            if (!CollectionUtils.isEmpty(list1)) {
                integratedReportDataMapper.deleteBatchIds(list1.stream().map(ParentEntity::getId).collect(Collectors.toList()));
            }
            saveBatch(reportDataArrayList);

            //更新对应数据为已同步
            List<String> collect1 = list.stream().map(ParentEntity::getId).collect(Collectors.toList());
            // Marks every item row of the batch used, including rows whose keys lay on no path.
            integratedBusinessDataService.lambdaUpdate().set(IntegratedBusinessData::getUsed, "1")
                .in(IntegratedBusinessData::getId, collect1).update(new IntegratedBusinessData());
        }
    }

    /**
     * 根据整个单据表体的数据查询对应单据数据字段可获取的链路
     *
     * @param list   //整体数据
     * @param dataType //区分表头数据还是表体数据
     * @return
     */
    private Map<String, Set<String>> listPathByBusinessData(List<IntegratedBusinessData> list, String dataType) {
        //根据现有单据数据，找到单据对应的关联关系
        List<String> collect1 = list.stream().map(IntegratedBusinessData::getIntegratedId).collect(Collectors.toList());
        //处理每个单据，然后将links找出来，构成整体树
        List<IntegratedBusinessDataLinks> integratedBusinessDataLinks = integratedBusinessDataLinksService.lambdaQuery()
            .in(IntegratedBusinessDataLinks::getIntegratedId, collect1)
            .eq(IntegratedBusinessDataLinks::getElsAccount, TenantContext.getTenant())
            .isNotNull(IntegratedBusinessDataLinks::getIntegratedId)
            .ne(IntegratedBusinessDataLinks::getIntegratedId, "")
            .eq(IntegratedBusinessDataLinks::getBusinessDataType, dataType).list();

        // Loads this tenant's links of the given data type for all integratedIds in the list and
        // throws ELSBootException when there are none; neither assembly pass catches it.
        if (CollectionUtils.isEmpty(integratedBusinessDataLinks)) {
            throw new ELSBootException("找不到单据对应的links节点信息");
        }

        //需要去重
        Map<String, IntegratedBusinessDataLinks> dataLinksMap = integratedBusinessDataLinks.stream()
            .collect(Collectors.toMap(n -> {
                // Links equal in all six of these fields collapse to one, the last seen kept, so
                // repeated link rows do not create duplicate branches.
                return n.getIntegratedId() + "_" + n.getElsAccount() + "_" + n.getBusinessType() + "_" + n.getBusinessParentId() + "_" + n.getBusinessId() + "_" + n.getBusinessDataType();
            }, Function.identity(), (k1, k2) -> k2));

        if (!CollectionUtils.isEmpty(dataLinksMap.values())) {
            //按整体单据维度分组
            Map<String, List<IntegratedBusinessDataLinks>> collect2 = dataLinksMap.values().stream().collect(Collectors.toMap(IntegratedBusinessDataLinks::getIntegratedId, p -> {
                // Groups the distinct links by integratedId; each group becomes its own forest of
                // trees.
                List<IntegratedBusinessDataLinks> getNameList = new ArrayList<>();
                getNameList.add(p);
                return getNameList;
            }, (first, second) -> {
                first.addAll(second);
                return first;
            }));

            //找出路径，然后根据路径，就可以找到真正的数据
            Map<String, Set<String>> map = new HashMap<>();
            //遍历每个单据
            Set<String> stringSet = collect2.keySet();
            Iterator<String> iterator = stringSet.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                //找到这次单据的全部链，然后将所有链处理成树，然后以树为单位找到每个节点的全部路径,就是整体表头数据的影响范围。
                List<IntegratedBusinessDataLinks> integratedBusinessDataLinks1 = collect2.get(next);
                // createTree removes the root links from the group list it is given and returns
                // the root nodes with their subtrees attached.
                List<IntegrateDataLinksTree> linksTrees = createTree(integratedBusinessDataLinks1, new ArrayList<>());
                for (IntegrateDataLinksTree integrateDataLinksTree : linksTrees) {
                    IntegratedBusinessDataLinks dataLinks = integrateDataLinksTree.getIntegratedBusinessDataLinks();
                    String key = dataLinks.getIntegratedId() + "_" + dataLinks.getBusinessType() + "_" + dataLinks.getBusinessId() + "_";
                    //获得所有路径
                    List<String> paths = listAllPathByRecursion(integrateDataLinksTree);
                    // A path string such as "9999_order_A->9999_order_B" is split into its node
                    // keys; the set does not keep their order.
                    for (String string : paths) {
                        String[] split = string.split("->");
                        Set<String> strSet = new HashSet<>(Arrays.asList(split));
                        // A fresh IdWorker id gives every path of every document its own key;
                        // keying by integratedId alone would let later paths overwrite earlier
                        // ones.
                        map.put(dataLinks.getIntegratedId() + "_" + IdWorker.getIdStr(), strSet);
                    }
                }
            }
            return map;
        }
        return null;
    }

    /**
     * 遍历表头数据
     *
     * @param integratedParamsHeadList
     * @param businessType
     * @return
     */
    private List<String> traveseHead(List<IntegratedParamsHead> integratedParamsHeadList, String businessType) {
        //字典字段取字典文本字段
        return integratedParamsHeadList.stream().map(p -> {
            // Dict fields take the key with "_dictText" appended, and the date branch returns the
            // same key as the default. Example: type "order", dict field "status" gives
            // "order_baseForm_status_dictText".
            if (StrUtil.isNotBlank(p.getFieldType()) && "dict".equals(p.getFieldType())) {
                return businessType + "_baseForm_" + p.getFieldName() + "_dictText";
            } else if (StrUtil.isNotBlank(p.getFieldType()) && "date".equals(p.getFieldType())) {
                return businessType + "_baseForm_" + p.getFieldName();
            }
            return businessType + "_baseForm_" + p.getFieldName();
        }).collect(Collectors.toList());
    }

    /**
     * 遍历表体数据
     *
     * @param integratedParamsItemList
     * @param businessType
     * @return
     */
    private List<String> traveseItem(List<IntegratedParamsItem> integratedParamsItemList, String businessType) {
        //字典字段取字典文本字段
        return integratedParamsItemList.stream().map(p -> {
            // Example: type "order", group "items", field "qty" gives "order_items_qty", the key
            // analysisJson2 writes for that field inside the head JSON's "items" array.
            if (StrUtil.isNotBlank(p.getFieldType()) && "dict".equals(p.getFieldType())) {
                return businessType + "_" + p.getGroupCode() + "_" + p.getFieldName() + "_dictText";
            } else if (StrUtil.isNotBlank(p.getFieldType()) && "date".equals(p.getFieldType())) {
                return businessType + "_" + p.getGroupCode() + "_" + p.getFieldName();
            }
            return businessType + "_" + p.getGroupCode() + "_" + p.getFieldName();
        }).collect(Collectors.toList());
    }

    /**
     * 遍历表体数据
     *
     * @param integratedParamsItemList
     * @param businessType
     * @return
     */
    private List<String> traveseItem2(List<IntegratedParamsItem> integratedParamsItemList, String businessType) {
        //字典字段取字典文本字段
        return integratedParamsItemList.stream().map(p -> {
            // Item keys carry no group code: field "qty" of type "order" gives "order_qty", the
            // key analysisJson writes for a top-level field of an item record with flag "order".
            if (StrUtil.isNotBlank(p.getFieldType()) && "dict".equals(p.getFieldType())) {
                return businessType + "_" + p.getFieldName() + "_dictText";
            } else if (StrUtil.isNotBlank(p.getFieldType()) && "date".equals(p.getFieldType())) {
                return businessType + "_" + p.getFieldName();
            }
            return businessType + "_" + p.getFieldName();
        }).collect(Collectors.toList());
    }

    /**
     * 解析json 将表头数据解析为键值对标准字段
     *
     * @param objJson
     * @param flag
     * @return
     */
    public static Map<String, String> analysisJson2(Object objJson, String flag, Map<String, String> paramMap) {
        // Array elements are flattened one by one under the same flag, so fields of all elements
        // share keys and the last element's values win.
        if (objJson instanceof JSONArray) {
            JSONArray objArray = (JSONArray) objJson;
            for (int i = 0; i < objArray.size(); i++) {
                // Each recursive call writes into and returns the same paramMap, so putAll copies
                // the map onto itself.
                paramMap.putAll(analysisJson2(objArray.get(i), flag, paramMap));
            }
        } else if (objJson instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) objJson;
            Iterator it = jsonObject.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next().toString();
                Object object = jsonObject.get(key);
                if (object instanceof JSONArray) {
                    JSONArray objArray1 = (JSONArray) object;
                    String path = "";
                    if (StrUtil.isNotBlank(flag)) {
                        // For an array field the prefix is the part of flag before its first
                        // underscore plus the field name, dropping "_baseForm": flag
                        // "order_baseForm" and key "items" give "order_items".
                        path = flag.split("_")[0] + "_" + key;
                    } else {
                        path = key;
                    }
                    paramMap.putAll(analysisJson2(objArray1, path, paramMap));
                } else if (object instanceof JSONObject) {
                    String path = "";
                    if (StrUtil.isNotBlank(flag)) {
                        // Nested objects extend the full flag: "order_baseForm" with key "sub"
                        // gives "order_baseForm_sub".
                        path = flag + "_" + key;
                    } else {
                        path = key;
                    }
                    paramMap.putAll(analysisJson2((JSONObject) object, path, paramMap));
                } else {
                    if (StrUtil.isNotBlank(flag)) {
                        // Scalars are stored through String.valueOf, so a JSON null becomes the
                        // text "null".
                        paramMap.put(flag + "_" + key, String.valueOf(object));
                    } else {
                        paramMap.put(key, String.valueOf(object));
                    }
                }
            }
        } else {
            // Any other value, such as a bare string or null, adds nothing.
            return paramMap;
        }
        return paramMap;
    }

    /**
     * 解析json 将单据数据解析为键值对标准字段
     *
     * @param objJson
     * @param flag    上一级的业务类型加上字段名称
     * @return
     */
    public static Map<String, String> analysisJson(Object objJson, String flag, Map<String, String> paramMap) {
        // Arrays are handled as in analysisJson2: elements share the flag and later ones overwrite
        // earlier values.
        if (objJson instanceof JSONArray) {
            JSONArray objArray = (JSONArray) objJson;
            for (int i = 0; i < objArray.size(); i++) {
                paramMap.putAll(analysisJson(objArray.get(i), flag, paramMap));
            }
        } else if (objJson instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) objJson;
            Iterator it = jsonObject.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next().toString();
                Object object = jsonObject.get(key);
                if (object instanceof JSONArray) {
                    //数组字段不解析
                    continue;
                } else if (object instanceof JSONObject) {
                    // A nested object restarts the prefix at its own key and drops flag, so
                    // {"x":{"y":{"z":1}}} under flag "order" yields "y_z", not "order_x_y_z".
                    String path = key;
                    paramMap.putAll(analysisJson((JSONObject) object, path, paramMap));
                } else {

                    if (StrUtil.isNotBlank(flag)) {
                        // Scalars become strings as in analysisJson2, with null turning into
                        // "null".
                        paramMap.put(flag + "_" + key, String.valueOf(object));
                    } else {
                        paramMap.put(key, String.valueOf(object));
                    }
                }
            }
        } else {
            return paramMap;
        }
        return paramMap;
    }

    /**
     * 构建树形结构数据
     *
     * @param linksList
     * @param treeList
     * @return
     */
    private List<IntegrateDataLinksTree> createTree(List<IntegratedBusinessDataLinks> linksList, List<IntegrateDataLinksTree> treeList) {
        // With an empty treeList the roots are found first; a non-empty list is taken as the roots
        // already and only gets children attached.
        if (CollectionUtils.isEmpty(treeList)) {
            //先把最外层的根级数据找出来且ParentId为空的
            List<IntegratedBusinessDataLinks> collect = linksList.stream().filter(p -> {
                // Roots are links whose parent id is blank, meaning null, empty or whitespace.
                return StrUtil.isBlank(p.getBusinessParentId());
            }).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(collect)) {
                return new ArrayList<>();
            }

            // Root links are removed from linksList by entity id, which changes the caller's list
            // so later scans see only non-root links.
            List<String> collectNew = collect.stream().map(ParentEntity::getId).collect(Collectors.toList());
            collect.forEach(v -> {
                IntegrateDataLinksTree integrateDataLinksTree = new IntegrateDataLinksTree();
                integrateDataLinksTree.setIntegratedBusinessDataLinks(v);
                integrateDataLinksTree.setIntegrateDataLinksTreeList(new ArrayList<>());
                treeList.add(integrateDataLinksTree);
            });
            //从链路中移除已作为根节点的数据
            Iterator<IntegratedBusinessDataLinks> iterator = linksList.iterator();
            while (iterator.hasNext()) {
                IntegratedBusinessDataLinks next = iterator.next();
                if (collectNew.contains(next.getId())) {
                    iterator.remove();
                }
            }
        }

        List<IntegrateDataLinksTree> returnList = new ArrayList<>();
        //处理子节点
        for (IntegrateDataLinksTree integrateDataLinksTree : treeList) {
            // buildTree fills each root's child list in place.
            integrateDataLinksTree = buildTree(linksList, integrateDataLinksTree);
        }

        // Returns the caller's treeList, now holding the roots with their subtrees.
        return treeList;
    }

    /**
     * 构建树形结构
     *
     * @param all    数据集合
     * @param rootId 根节点
     * @return
     */
    private IntegrateDataLinksTree buildTree(List<IntegratedBusinessDataLinks> all, IntegrateDataLinksTree rootId) {
        // 获取根节点
        IntegratedBusinessDataLinks integratedBusinessDataLinks = rootId.getIntegratedBusinessDataLinks();
        // Adds to the root's existing child list every link whose parent id equals the root's
        // business id, each with its full subtree; the root's business id must not be null.
        List<IntegrateDataLinksTree> integrateDataLinksTreeList = rootId.getIntegrateDataLinksTreeList();
        // 遍历所有链路
        for (IntegratedBusinessDataLinks commentNode : all) {
            // 判断是否是根节点的子节点
            if (integratedBusinessDataLinks.getBusinessId().equals(commentNode.getBusinessParentId())) {
                // 递归获取子节点
                IntegrateDataLinksTree integrateDataLinksTree = new IntegrateDataLinksTree();
                integrateDataLinksTree.setIntegratedBusinessDataLinks(commentNode);
                integrateDataLinksTree.setIntegrateDataLinksTreeList(getChildren(integrateDataLinksTree, all));
                integrateDataLinksTreeList.add(integrateDataLinksTree);
            }
        }
        rootId.setIntegrateDataLinksTreeList(integrateDataLinksTreeList);
        return rootId;
    }

    /**
     * 递归获取树形结构的子节点
     *
     * @param commentNode 当前节点
     * @param all         所有链路
     * @return
     */
    private List<IntegrateDataLinksTree> getChildren(IntegrateDataLinksTree commentNode, List<IntegratedBusinessDataLinks> all) {
        // A node just created by buildTree or this method may have no list yet, in which case a
        // new one is made.
        List<IntegrateDataLinksTree> childList = commentNode.getIntegrateDataLinksTreeList();
        if (childList == null) {
            childList = new ArrayList<IntegrateDataLinksTree>();
        }
        IntegratedBusinessDataLinks integratedBusinessDataLinks = commentNode.getIntegratedBusinessDataLinks();
        for (IntegratedBusinessDataLinks child : all) {
            // 判断当前节点的业务Id是否等于下一个节点的父Id
            if (integratedBusinessDataLinks.getBusinessId().equals(child.getBusinessParentId())) {
                // The whole link list is scanned at each level, and parent ids must not form a
                // cycle, because each match recurses again.
                IntegrateDataLinksTree integrateDataLinksTree = new IntegrateDataLinksTree();
                integrateDataLinksTree.setIntegratedBusinessDataLinks(child);
                integrateDataLinksTree.setIntegrateDataLinksTreeList(getChildren(integrateDataLinksTree, all));
                childList.add(integrateDataLinksTree);
            }
        }
        // The list is both stored on the node and returned; buildTree sets the returned list on
        // the same node again.
        commentNode.setIntegrateDataLinksTreeList(childList);
        return childList;

    }

    /**
     * 递归遍历路径并找到所有的路径
     *
     * @param tree 输入树节点
     * @return java.util.List<java.lang.String>
     */
    public List<String> listAllPathByRecursion(IntegrateDataLinksTree tree) {
        // Clearing first keeps paths from an earlier tree out of this result.
        pathList.clear();
        listPath(tree, "");
        return pathList;
    }

    /**
     * 递归遍历路径
     *
     * @param root 树根节点，针对哪颗树
     * @param path 路径
     */
    public void listPath(IntegrateDataLinksTree root, String path) {
        //走到头了
        if (root.getIntegrateDataLinksTreeList().isEmpty()) {
            // A node with an empty child list is a leaf; the list must be non-null, which
            // createTree, buildTree and getChildren ensure for every node they build.
            IntegratedBusinessDataLinks integratedBusinessDataLinks = root.getIntegratedBusinessDataLinks();
            String key = integratedBusinessDataLinks.getIntegratedId() + "_" + integratedBusinessDataLinks.getBusinessType() + "_" + integratedBusinessDataLinks.getBusinessId();
            // The leaf key ends the path with no trailing arrow, e.g.
            // "9999_order_A->9999_order_B->9999_order_C".
            path = path + key;
            pathList.add(path);
            return;
        }
        IntegratedBusinessDataLinks integratedBusinessDataLinks = root.getIntegratedBusinessDataLinks();
        String key = integratedBusinessDataLinks.getIntegratedId() + "_" + integratedBusinessDataLinks.getBusinessType() + "_" + integratedBusinessDataLinks.getBusinessId();
        // Inner nodes add their key and "->", then each child recurses with this prefix; Strings
        // are immutable, so siblings never see each other's keys.
        path = path + key + "->";
        List<IntegrateDataLinksTree> childs = root.getIntegrateDataLinksTreeList();
        ListIterator<IntegrateDataLinksTree> integrateDataLinksTreeListIterator = childs.listIterator();
        while (integrateDataLinksTreeListIterator.hasNext()) {
            IntegrateDataLinksTree next = integrateDataLinksTreeListIterator.next();
            listPath(next, path);
        }
    }


    /**
     * Builds a sample forest under integratedId "9999" with roots A, A1 and A2 and prints each
     * root's paths; businessType is never set, so keys come out like "9999_null_A".
     */
    @Test
    public void jsonTest() {
        List<IntegratedBusinessDataLinks> links = new ArrayList<>();

        IntegratedBusinessDataLinks integratedBusinessDataLinks = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks.setBusinessParentId(null);
        integratedBusinessDataLinks.setIntegratedId("9999");
        integratedBusinessDataLinks.setBusinessId("A");
        links.add(integratedBusinessDataLinks);

        IntegratedBusinessDataLinks integratedBusinessDataLinks2 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks2.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks2.setBusinessParentId(null);
        integratedBusinessDataLinks2.setIntegratedId("9999");
        integratedBusinessDataLinks2.setBusinessId("A1");
        links.add(integratedBusinessDataLinks2);

        IntegratedBusinessDataLinks integratedBusinessDataLinks3 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks3.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks3.setBusinessParentId(null);
        integratedBusinessDataLinks3.setIntegratedId("9999");
        integratedBusinessDataLinks3.setBusinessId("A2");
        links.add(integratedBusinessDataLinks3);


        IntegratedBusinessDataLinks integratedBusinessDataLinks4 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks4.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks4.setBusinessParentId("A");
        integratedBusinessDataLinks4.setIntegratedId("9999");
        integratedBusinessDataLinks4.setBusinessId("B");
        links.add(integratedBusinessDataLinks4);

        IntegratedBusinessDataLinks integratedBusinessDataLinks41 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks41.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks41.setBusinessParentId("A");
        integratedBusinessDataLinks41.setIntegratedId("9999");
        integratedBusinessDataLinks41.setBusinessId("B1");
        links.add(integratedBusinessDataLinks41);

        IntegratedBusinessDataLinks integratedBusinessDataLinks42 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks42.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks42.setBusinessParentId("A");
        integratedBusinessDataLinks42.setIntegratedId("9999");
        integratedBusinessDataLinks42.setBusinessId("B2");
        links.add(integratedBusinessDataLinks42);


        IntegratedBusinessDataLinks integratedBusinessDataLinks410 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks410.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks410.setBusinessParentId("B");
        integratedBusinessDataLinks410.setIntegratedId("9999");
        integratedBusinessDataLinks410.setBusinessId("C");
        links.add(integratedBusinessDataLinks410);

        IntegratedBusinessDataLinks integratedBusinessDataLinks411 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks411.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks411.setBusinessParentId("B1");
        integratedBusinessDataLinks411.setIntegratedId("9999");
        integratedBusinessDataLinks411.setBusinessId("C1");
        links.add(integratedBusinessDataLinks411);

        IntegratedBusinessDataLinks integratedBusinessDataLinks422 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks422.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks422.setBusinessParentId("B1");
        integratedBusinessDataLinks422.setIntegratedId("9999");
        integratedBusinessDataLinks422.setBusinessId("C2");
        links.add(integratedBusinessDataLinks422);

        IntegratedBusinessDataLinks integratedBusinessDataLinks45 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks45.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks45.setBusinessParentId("B1");
        integratedBusinessDataLinks45.setIntegratedId("9999");
        integratedBusinessDataLinks45.setBusinessId("C3");
        links.add(integratedBusinessDataLinks45);


        IntegratedBusinessDataLinks integratedBusinessDataLinks416 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks416.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks416.setBusinessParentId("A1");
        integratedBusinessDataLinks416.setIntegratedId("9999");
        integratedBusinessDataLinks416.setBusinessId("D1");
        links.add(integratedBusinessDataLinks416);

        IntegratedBusinessDataLinks integratedBusinessDataLinks421 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks421.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks421.setBusinessParentId("A1");
        integratedBusinessDataLinks421.setIntegratedId("9999");
        integratedBusinessDataLinks421.setBusinessId("D2");
        links.add(integratedBusinessDataLinks421);


        IntegratedBusinessDataLinks integratedBusinessDataLinks5 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks5.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks5.setBusinessParentId("C1");
        integratedBusinessDataLinks5.setIntegratedId("9999");
        integratedBusinessDataLinks5.setBusinessId("E");
        links.add(integratedBusinessDataLinks5);

        IntegratedBusinessDataLinks integratedBusinessDataLinks6 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks6.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks6.setBusinessParentId("C2");
        integratedBusinessDataLinks6.setIntegratedId("9999");
        integratedBusinessDataLinks6.setBusinessId("F");
        links.add(integratedBusinessDataLinks6);

        IntegratedBusinessDataLinks integratedBusinessDataLinks7 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks7.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks7.setBusinessParentId("D1");
        integratedBusinessDataLinks7.setIntegratedId("9999");
        integratedBusinessDataLinks7.setBusinessId("G");
        links.add(integratedBusinessDataLinks7);

        IntegratedBusinessDataLinks integratedBusinessDataLinks8 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks8.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks8.setBusinessParentId("E");
        integratedBusinessDataLinks8.setIntegratedId("9999");
        integratedBusinessDataLinks8.setBusinessId("H");
        links.add(integratedBusinessDataLinks8);

        IntegratedBusinessDataLinks integratedBusinessDataLinks9 = new IntegratedBusinessDataLinks();
        integratedBusinessDataLinks9.setId(IdWorker.getIdStr());
        integratedBusinessDataLinks9.setBusinessParentId("C2");
        integratedBusinessDataLinks9.setIntegratedId("9999");
        integratedBusinessDataLinks9.setBusinessId("L");
        links.add(integratedBusinessDataLinks9);

        // createTree removes A, A1 and A2 from links and returns them as roots with their
        // subtrees.
        List<IntegrateDataLinksTree> tree = createTree(links, new ArrayList<>());

        for (IntegrateDataLinksTree integrateDataLinksTree : tree) {
            // Root A gives six paths: A->B->C, A->B1->C1->E->H, A->B1->C2->F, A->B1->C2->L,
            // A->B1->C3 and A->B2; A1 gives A1->D1->G and A1->D2; A2 has no children, so it alone
            // is its only path.
            List<String> strings = listAllPathByRecursion(integrateDataLinksTree);
            System.out.println(integrateDataLinksTree.getIntegratedBusinessDataLinks().getBusinessId() + ":" + strings);
        }
    }

}
