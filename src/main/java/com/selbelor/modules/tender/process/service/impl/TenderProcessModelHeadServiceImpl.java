/*
 * Manages tender process templates: a head row plus TenderProcessModelNode rows that link it to
 * catalog TenderProcessNode entries. It also answers two questions for a subpackage's template:
 * which nodes a role may see, and whether a node may be operated. Saving or updating a head
 * rebuilds its links through insertData, which adds the required nodes that queryByGruop computes
 * for that head, so queryByGruop's filtering by check type and show-condition expressions shapes
 * what gets stored. Catalog and template lookups use the current tenant and fall back to rows of
 * account "100000" when the tenant has none. Templates start in the off state, and publish moves
 * them to on.
 */
package com.selbelor.modules.tender.process.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.common.utils.ExpressUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;
import com.selbelor.modules.tender.process.entity.TenderProcessModelHead;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNode;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNodeInfo;
import com.selbelor.modules.tender.process.entity.TenderProcessNode;
import com.selbelor.modules.tender.process.enumerate.TenderMustNodeEnum;
import com.selbelor.modules.tender.process.enumerate.TenderNodeStateEnum;
import com.selbelor.modules.tender.process.enumerate.TenderProcessModelHeadStateEnum;
import com.selbelor.modules.tender.process.enumerate.TenderProcessNodeCheckStateEnum;
import com.selbelor.modules.tender.process.enumerate.TenderProcessNodePeriodTypeNum;
import com.selbelor.modules.tender.process.mapper.TenderProcessModelHeadMapper;
import com.selbelor.modules.tender.process.service.TenderProcessModelHeadService;
import com.selbelor.modules.tender.process.service.TenderProcessModelNodeService;
import com.selbelor.modules.tender.process.service.TenderProcessNodeService;
import com.selbelor.modules.tender.process.vo.TenderProcessModelHeadVO;
import com.selbelor.modules.tender.process.vo.TenderProcessNodeAuditVO;
import com.selbelor.modules.tender.process.vo.TenderProcessNodeGroupVO;
import com.selbelor.modules.tender.process.vo.TenderProcessNodeInfoVO;
import com.selbelor.modules.tender.process.vo.TenderProcessNodeVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 寻源项目流程主表
 */
@Service
public class TenderProcessModelHeadServiceImpl extends BaseServiceImpl<TenderProcessModelHeadMapper, TenderProcessModelHead> implements TenderProcessModelHeadService {

    private static final Logger log = LoggerFactory.getLogger(TenderProcessModelHeadServiceImpl.class);

    @Autowired
    private TenderProcessModelNodeService tenderProcessModelNodeService;

    @Autowired
    private TenderProcessNodeService tenderProcessNodeService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * Injected lazily, so Spring hands out a proxy and resolves the real bean on first use.
     */
    @Autowired
    @Lazy
    private TenderProjectSupplierService supplierService;

    /**
     * Generates the template number from the "tenderProcessModelNumber" code rule, forces the off
     * state and inserts the head before writing links, because each link takes the head's id as
     * its headId.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(TenderProcessModelHead tenderProcessModelHead, List<String> nodeIds) {
        // Step.1 生成流程模板编号
        tenderProcessModelHead.setTenderProcessNumber(invokeBaseRpcService.getNextCode("tenderProcessModelNumber", tenderProcessModelHead));
        tenderProcessModelHead.setStatus(TenderProcessModelHeadStateEnum.STATE_OFF.getValue());
        baseMapper.insert(tenderProcessModelHead);
        // Fills default head values on the in-memory object after the insert; insertData then
        // reads the head's id and status from this same object and copies its system fields onto
        // each link.
        super.setHeadDefaultValue(tenderProcessModelHead);
        insertData(tenderProcessModelHead, nodeIds);
    }

    /**
     * Fails if the head no longer exists or if updateById reports zero rows, which the message
     * treats as stale data. It then deletes every link of the head and rewrites them from nodeIds
     * plus the required nodes, so links are replaced, not merged; the status is not reset here.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(TenderProcessModelHead tenderProcessModelHead, List<String> nodeIds) {
        TenderProcessModelHead modelHead = baseMapper.selectById(tenderProcessModelHead.getId());
        Assert.isTrue(ObjectUtil.isNotEmpty(modelHead), I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在！"));
        int count = baseMapper.updateById(tenderProcessModelHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        tenderProcessModelNodeService.deleteByMainId(tenderProcessModelHead.getId());
        insertData(tenderProcessModelHead, nodeIds);
    }

    /**
     * 保存模板关联的流程节点，必选节点一并写入
     *
     * @param tenderProcessModelHead 流程模板头
     * @param nodeIds 选中的节点ID
     */
    private void insertData(TenderProcessModelHead tenderProcessModelHead, List<String> nodeIds) {
        List<TenderProcessModelNode> tenderProcessModelNodeList = new ArrayList<>();
        List<TenderProcessNode> tenderProcessNodes = new ArrayList<>();
        // nodeIds must be non-null because isEmpty is called on it; an empty list skips the batch
        // lookup, so only required nodes get linked.
        if (!nodeIds.isEmpty()) {
            tenderProcessNodes = tenderProcessNodeService.selectBatchIds(nodeIds);
        }

        // Required nodes come from queryByGruop for this head, grouped by period type; each group
        // is copied into TenderProcessNode objects and appended to the selected ones.
        TenderProcessNodeGroupVO tenderProcessNodeGroupVO = queryByGruop(tenderProcessModelHead);
        Map<String, List<TenderProcessNodeVO>> mustNode = tenderProcessNodeGroupVO.getMustNode();
        for (List<TenderProcessNodeVO> value : mustNode.values()) {
            tenderProcessNodes.addAll(SysUtil.copyProperties(value, TenderProcessNode.class));
        }
        // Each link copies the node's id, name and period type and takes the head's id and status;
        // for example, an off-state head with two selected nodes and three required nodes yields
        // five links, all in the off state.
        for (TenderProcessNode processNode : tenderProcessNodes) {
            TenderProcessModelNode tenderProcessModelNode = new TenderProcessModelNode();
            tenderProcessModelNode.setNodeId(processNode.getId());
            tenderProcessModelNode.setHeadId(tenderProcessModelHead.getId());
            tenderProcessModelNode.setDeleted(CommonConstant.DEL_FLAG_0);
            tenderProcessModelNode.setNodeName(processNode.getNodeName());
            tenderProcessModelNode.setPeriodType(processNode.getPeriodType());
            tenderProcessModelNode.setStatus(tenderProcessModelHead.getStatus());
            tenderProcessModelNodeList.add(tenderProcessModelNode);
            SysUtil.setSysParam(tenderProcessModelNode, tenderProcessModelHead);
        }

        // Writes the links in batches of at most 2000 rows.
        tenderProcessModelNodeService.saveBatch(tenderProcessModelNodeList, 2000);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Links are removed before their head, inside the same annotated method.
        tenderProcessModelNodeService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Applies the same link-then-head deletion per id; each id is turned into a string for the
        // link deletion.
        for (Serializable id : idList) {
            tenderProcessModelNodeService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * Called only by publish, within this class: requires non-blank bid open and evaluation types,
     * clears the deleted flag and resets the status to off, which publish then overwrites with on.
     */
    private void checkAndSetParam(TenderProcessModelHead tenderProcessModelHead) {
        Assert.isTrue(org.apache.commons.lang3.StringUtils.isNotBlank(tenderProcessModelHead.getBidOpenType()), I18nUtil.translate("i18n_field_vBCKxOLVW_8409d754", "开标方式不能为空！"));
        Assert.isTrue(org.apache.commons.lang3.StringUtils.isNotBlank(tenderProcessModelHead.getEvaluationType()), I18nUtil.translate("i18n_field_UBCKxOLVW_cb830018", "评标方式不能为空！"));
        tenderProcessModelHead.setDeleted(CommonConstant.DEL_FLAG_0);
        tenderProcessModelHead.setStatus(TenderProcessModelHeadStateEnum.STATE_OFF.getValue());
    }


    @Override
    public List<TenderProcessModelHead> selectBatchIds(List<String> tenderProcessModelIdList) {
        return baseMapper.selectBatchIds(tenderProcessModelIdList);
    }

    @Override
    public List<TenderProcessModelHeadVO> querryListDetail() {
        // Loads the current tenant's template heads.
        LambdaQueryWrapper<TenderProcessModelHead> qw = new LambdaQueryWrapper<>();
        qw.eq(TenderProcessModelHead::getElsAccount, TenantContext.getTenant());
        List<TenderProcessModelHead> tenderProcessModelHeads = baseMapper.selectList(qw);
        if (CollectionUtil.isEmpty(tenderProcessModelHeads)) {
            //替换平台模板
            qw.clear();
            qw.eq(TenderProcessModelHead::getElsAccount, "100000");
            tenderProcessModelHeads = baseMapper.selectList(qw);
        }

        // When neither the tenant nor the fallback account has templates, the method returns null
        // rather than an empty list.
        if (CollectionUtil.isEmpty(tenderProcessModelHeads)) {
            return null;
        }
        // One IN query fetches the links of all heads, grouped by headId and attached to each
        // copied VO; a head without links gets null from the map.
        List<String> headIds = tenderProcessModelHeads.stream().map(TenderProcessModelHead::getId).collect(Collectors.toList());
        LambdaQueryWrapper<TenderProcessModelNode> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(TenderProcessModelNode::getHeadId, headIds);
        List<TenderProcessModelNode> tenderProcessModelNodes = tenderProcessModelNodeService.list(queryWrapper);
        Map<String, List<TenderProcessModelNode>> tenderProcessModelItemMap = tenderProcessModelNodes.stream().collect(Collectors.groupingBy(TenderProcessModelNode::getHeadId));
        List<TenderProcessModelHeadVO> tenderProcessModelHeadVOS = BeanUtil.copyToList(tenderProcessModelHeads, TenderProcessModelHeadVO.class);
        tenderProcessModelHeadVOS.forEach(headVO -> headVO.setTenderProcessModelNodeList(tenderProcessModelItemMap.get(headVO.getId())));
        return tenderProcessModelHeadVOS;
    }

    @Override
    public TenderProcessNodeGroupVO queryByGruop(TenderProcessModelHead tenderProcessModelHead) {

        //根据当前账号租户关联模板
        LambdaQueryWrapper<TenderProcessNode> qw = new LambdaQueryWrapper<>();
        // Catalog nodes are sorted by sortOrder ascending, then newest first, and the fallback
        // query repeats the same ordering.
        qw.eq(TenderProcessNode::getElsAccount, TenantContext.getTenant())
                .orderByAsc(TenderProcessNode::getSortOrder)
                .orderByDesc(TenderProcessNode::getCreateTime);
        List<TenderProcessNode> tenderProcessNodes = tenderProcessNodeService.list(qw);
        TenderProcessNodeGroupVO tenderProcessNodeGroupVO = new TenderProcessNodeGroupVO();
        if (CollectionUtil.isEmpty(tenderProcessNodes)) {
            //替换平台模板
            qw.clear();
            qw.eq(TenderProcessNode::getElsAccount, "100000")
                    .orderByAsc(TenderProcessNode::getSortOrder)
                    .orderByDesc(TenderProcessNode::getCreateTime);
            tenderProcessNodes = tenderProcessNodeService.list(qw);
        }
        // With no catalog nodes at all, an empty group VO with no maps set is returned.
        if (CollectionUtil.isEmpty(tenderProcessNodes)) {
            return tenderProcessNodeGroupVO;
        }

        //非预审
        boolean hasPreExamine = SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderProcessModelHead.getCheckType());
        // Unless the head's checkType is pre-trial, nodes of the preliminary-hearing period type
        // are dropped before any further step.
        if (!hasPreExamine) {
            tenderProcessNodes = tenderProcessNodes.stream().filter(tenderProcessNode -> !TenderProcessNodePeriodTypeNum.PRELIMINARY_HEARING.
                    getValue().equals(tenderProcessNode.getPeriodType())).collect(Collectors.toList());
        }

        List<TenderProcessNode> tenderProcessNodeTemp = new ArrayList<>();

        for (TenderProcessNode tenderProcessNode : tenderProcessNodes) {

            // A node with a blank showCondition is always kept; otherwise it is kept only when the
            // expression evaluates true against the head converted to a field map.
            if (!StringUtils.isNotBlank(tenderProcessNode.getShowCondition())) {
                tenderProcessNodeTemp.add(tenderProcessNode);
                continue;
            }
            boolean expressRessult = ExpressUtils.getExpressRessult(tenderProcessNode.getShowCondition(), FastJsonUtils.toMap(tenderProcessModelHead));
            if (expressRessult) {
                tenderProcessNodeTemp.add(tenderProcessNode);
            }
        }

        // If every node was filtered out, the same empty group VO is returned.
        if (CollectionUtil.isEmpty(tenderProcessNodeTemp)) {
            return tenderProcessNodeGroupVO;
        }

        List<TenderProcessNodeVO> tenderProcessNodeVOS = BeanUtil.copyToList(tenderProcessNodeTemp, TenderProcessNodeVO.class);
        // Only a head with an id can have stored links. Nodes matched by a link of this head get
        // checkState CHECK, and their names are translated only in this branch, so nodes for a new
        // head keep their untranslated names.
        if (StringUtils.isNotBlank(tenderProcessModelHead.getId())) {
            List<String> nodeIds = tenderProcessNodeVOS.stream().map(TenderProcessNode::getId).collect(Collectors.toList());
            QueryWrapper<TenderProcessModelNode> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("node_id", nodeIds);
            queryWrapper.eq("head_id", tenderProcessModelHead.getId());
            //勾选模板
            List<TenderProcessModelNode> tenderProcessModelNodes = tenderProcessModelNodeService.list(queryWrapper);
            if (CollectionUtil.isNotEmpty(tenderProcessModelNodes)) {
                // The merge function keeps the first link per node id, so duplicate links do not
                // make toMap throw IllegalStateException.
                Map<String, TenderProcessModelNode> tenderProcessNodeMap = tenderProcessModelNodes.stream().collect(Collectors.toMap(TenderProcessModelNode::getNodeId, item -> item, (first, second) -> first));
                tenderProcessNodeVOS.forEach(node -> {
                    node.setNodeName(I18nUtil.translate(node.getI18nKey(), node.getNodeName()));
                    TenderProcessModelNode tenderProcessModelNode = tenderProcessNodeMap.get(node.getId());
                    if (tenderProcessModelNode != null) {
                        node.setCheckState(TenderProcessNodeCheckStateEnum.CHECK.getValue());
                    }

                });
            }
        }

        //分组
        Map<String, List<TenderProcessNodeVO>> tenderProcessNodeGroupVoMap = tenderProcessNodeVOS.stream().collect(Collectors.groupingBy(TenderProcessNode::getMustNode));
        // Nodes split by the mustNode flag and each side is grouped by periodType; every node
        // needs non-null mustNode and periodType because groupingBy rejects null keys, and a side
        // with no nodes leaves its map unset.
        List<TenderProcessNodeVO> notMustNodes = tenderProcessNodeGroupVoMap.get(TenderMustNodeEnum.NO.getValue());
        List<TenderProcessNodeVO> mustNodes = tenderProcessNodeGroupVoMap.get(TenderMustNodeEnum.YES.getValue());
        //分组
        if (CollectionUtil.isNotEmpty(notMustNodes)) {
            Map<String, List<TenderProcessNodeVO>> notMustNodeMap = notMustNodes.stream().collect(Collectors.groupingBy(TenderProcessNode::getPeriodType));
            tenderProcessNodeGroupVO.setNotMustNode(notMustNodeMap);
        }
        if (CollectionUtil.isNotEmpty(mustNodes)) {
            Map<String, List<TenderProcessNodeVO>> mustNodeMap = mustNodes.stream().collect(Collectors.groupingBy(TenderProcessNode::getPeriodType));
            tenderProcessNodeGroupVO.setMustNode(mustNodeMap);
        }
        //rpc加载数据字典
        BaseRpcService baseRpcService = SpringContextUtils.getBean(BaseRpcService.class);
        // Period type labels come from the tenant's "tenderPeriodType" dictionary, keyed by value
        // with translated text; an empty dictionary leaves periodTypeInfo unset.
        List<DictDTO> dictDTOS = baseRpcService.queryDictItemsByCode("tenderPeriodType", TenantContext.getTenant());
        if (CollectionUtil.isNotEmpty(dictDTOS)) {
            Map<String, Object> periodTypeInfo = new HashMap<>();
            dictDTOS.forEach(dictDTO -> {
                periodTypeInfo.put(dictDTO.getValue(), I18nUtil.translate(dictDTO.getTextI18nKey(), dictDTO.getText()));
            });
            // When the head is not pre-trial, the entry keyed "100" is removed from the labels.
            if (!hasPreExamine) {
                periodTypeInfo.remove("100");
            }
            tenderProcessNodeGroupVO.setPeriodTypeInfo(periodTypeInfo);
        }

        return tenderProcessNodeGroupVO;
    }

    /**
     * Lists the nodes of the subpackage's template that applyRole may use, grouped into period
     * types in dictionary order.
     */
    @Override
    public List<TenderProcessNodeInfoVO> queryProcessNodeBySubpackageId(String subpackageId, String applyRole) {

        //获取包件的流程模板
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
        //获取该模板下节点
        List<TenderProcessModelNodeInfo> modelNodeInfoList = tenderProcessModelNodeService.selectByMainIds(Arrays.asList(subpackageInfo.getTenderProcessModelId()));
        //当前角色能操作的节点
        Iterator<TenderProcessModelNodeInfo> iterator = modelNodeInfoList.iterator();
        // A node with a blank applyRole stays for every role; otherwise its comma-separated list
        // must contain applyRole as an exact element, e.g. "1,3" keeps role "3" and removes role
        // "2". Removal goes through the iterator to avoid ConcurrentModificationException.
        while (iterator.hasNext()) {
            TenderProcessModelNodeInfo next = iterator.next();
            if (StringUtils.isNotBlank(next.getApplyRole())) {
                List<String> applyRoleList = new ArrayList<>();
                applyRoleList.addAll(Arrays.asList(next.getApplyRole().split(",")));
                if (!applyRoleList.contains(applyRole)) {
                    iterator.remove();
                    continue;
                }
            }
            next.setNodeName(I18nUtil.translate(next.getI18nKey(), next.getNodeName()));
        }
        //根据type 分组
        Map<String, List<TenderProcessModelNodeInfo>> proidNodeMap = modelNodeInfoList.parallelStream().collect(Collectors.groupingBy(TenderProcessModelNode::getPeriodType));
        BaseRpcService baseRpcService = SpringContextUtils.getBean(BaseRpcService.class);
        List<DictDTO> tenderPeriodTypeList = baseRpcService.queryDictItemsByCode("tenderPeriodType", TenantContext.getTenant());
        List<TenderProcessNodeInfoVO> result = new ArrayList<>();


        // Output order follows the dictionary entries. A period type without nodes adds no entry,
        // and nodes whose period type is missing from the dictionary are left out.
        for (DictDTO dictDTO : tenderPeriodTypeList) {
            List<TenderProcessModelNodeInfo> nodeInfoList = proidNodeMap.get(dictDTO.getValue());

            if (nodeInfoList != null) {
                nodeInfoList.stream().forEach(nodeInfo -> {
                    // A missing sortOrder becomes Integer.MAX_VALUE, so those nodes sort last and
                    // the comparator never meets null; orders 2, null, 1 sort as 1, 2, then the
                    // former null.
                    if (nodeInfo.getSortOrder() == null) {
                        nodeInfo.setSortOrder(Integer.MAX_VALUE);
                    }
                });
                //根据顺序升序排序
                nodeInfoList.sort(Comparator.comparing(TenderProcessModelNodeInfo::getSortOrder));

                // Each group carries the dictionary value and its translated text next to the
                // sorted nodes.
                TenderProcessNodeInfoVO nodeVO = TenderProcessNodeInfoVO.builder().nodeList(nodeInfoList).name(I18nUtil.translate(dictDTO.getTextI18nKey(), dictDTO.getText())).
                        value(dictDTO.getValue()).build();
                result.add(nodeVO);
            }

        }

        return result;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(String id) {
        // Only an existing template in the off state can be published; it is validated by
        // checkAndSetParam and then switched to on in one update.
        TenderProcessModelHead tenderProcessModelHead = baseMapper.selectById(id);
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProcessModelHead), I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在！"));
        Assert.isTrue(TenderProcessModelHeadStateEnum.STATE_OFF.getValue().equals(tenderProcessModelHead.getStatus()), I18nUtil.translate("i18n_field_IbXxqhxW_e8c1ed92", "已生效不可发布"));
        checkAndSetParam(tenderProcessModelHead);
        tenderProcessModelHead.setStatus(TenderProcessModelHeadStateEnum.STATE_ON.getValue());
        baseMapper.updateById(tenderProcessModelHead);
    }

    @Override
    public List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<TenderEvaluationTemplateHead> queryWrapper) {
        // Passes the tenant account and the caller's wrapper straight to the mapper's count query.
        return baseMapper.queryTabsCount(elsAccount, queryWrapper);
    }

    @Override
    public TenderProcessNodeAuditVO queryProcessNodeAuditBySubpackageId(String subpackageId, String nodeId, String applyRole) {
        // Decides whether applyRole may operate a node on a subpackage and fills in the
        // subpackage's status text.
        TenderProcessNodeAuditVO nodeAuditVO = new TenderProcessNodeAuditVO();

        TenderProcessNode processNode = tenderProcessNodeService.getById(nodeId);
        // A role check by substring: applyRole is matched with String.contains on the
        // comma-separated role list, so a role whose value is contained in another role's value
        // also passes. A node with a blank applyRole is visible to every role.
        if (StringUtils.isNotBlank(processNode.getApplyRole()) && !processNode.getApplyRole().contains(applyRole)) {
            // A role outside the node's list gets audit status "0" with no subpackage status
            // filled in.
            nodeAuditVO.setNodeAuditStatus("0");
            return nodeAuditVO;
        }
        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = subpackageInfoService.selectById(subpackageId);
        // The extra gate applies only when the role is BIDING_ORG, the subpackage is pre-trial,
        // and the node's period type is neither preliminary hearing nor OTHER.
        if (TenderRoleEnum.BIDING_ORG.getValue().equals(applyRole)&&SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().
                equals(purchaseTenderProjectSubpackageInfo.getCheckType())&&!TenderProcessNodePeriodTypeNum.PRELIMINARY_HEARING.getValue().equals(processNode.getPeriodType())&&
                !TenderProcessNodePeriodTypeNum.OTHER.getValue().equals(processNode.getPeriodType())) {
            TenderProjectSupplier supplierVO = new TenderProjectSupplier();
            supplierVO.setSubpackageId(subpackageId);
            supplierVO.setPreShortlisted("1");
            // Suppliers of the subpackage are queried with preShortlisted "1"; the current tenant
            // account must be among their supplier accounts, otherwise status "2" and the message
            // are returned.
            List<TenderProjectSupplier> tenderProjectSuppliers = supplierService.selectBySubpackageId(supplierVO);
            List<String> preShortlistedSupplierAccount = tenderProjectSuppliers.stream().map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
            //未通过资格预审
            if (!preShortlistedSupplierAccount.contains(TenantContext.getTenant())) {
                nodeAuditVO.setNodeAuditStatus("2");
                nodeAuditVO.setSubpackageStatusDesc(I18nUtil.translate("i18n_alert_LLeRJmUUWShsUSTYBSyW_57cc96fa", "您未通过资格预审，无法参与后续招标环节！"));
                return nodeAuditVO;
            }

        }

        // The subpackage's field map is put both under "item" and flattened at the top level, so
        // operationCondition can refer to a field in either form.
        Map<String, Object> params = new HashMap<>();
        params.put("item", FastJsonUtils.toMap(purchaseTenderProjectSubpackageInfo));
        params.putAll(FastJsonUtils.toMap(purchaseTenderProjectSubpackageInfo));

        // The node's operationCondition is evaluated against these parameters, and the boolean
        // drives the audit status.
        boolean expressRessult = ExpressUtils.getExpressRessult(processNode.getOperationCondition(), params);


        nodeAuditVO.setNodeAuditStatus(expressRessult ? "1" : "0");

        // The subpackage status is mapped to its enum; when the enum has a non-blank tip, the
        // description and tip are joined with a full-width comma.
        TenderProjectSubpackageStatusEnum statusEnum = TenderProjectSubpackageStatusEnum.getSubpackageStatus(purchaseTenderProjectSubpackageInfo.getStatus());

        if (StringUtils.isNotBlank(statusEnum.getTip())) {
            nodeAuditVO.setSubpackageStatusDesc(statusEnum.getDesc() + "，" + statusEnum.getTip());
        } else {
            nodeAuditVO.setSubpackageStatusDesc(statusEnum.getDesc());
        }
        // The status is turned into a string by concatenation, so a null status yields "null".
        nodeAuditVO.setSubpackageStatus(purchaseTenderProjectSubpackageInfo.getStatus() + "");
        // The final audit status is the ENABLE or DISABLED value of TenderNodeStateEnum, chosen by
        // the expression result and replacing the value set before.
        nodeAuditVO.setNodeAuditStatus(expressRessult ? TenderNodeStateEnum.ENABLE.getValue() : TenderNodeStateEnum.DISABLED.getValue());
        return nodeAuditVO;
    }

}
