/*
 * Maintains tender process templates, each a head record plus link rows that attach catalogue
 * nodes to it. Saving or updating a head rebuilds its link rows from the caller's node ids plus
 * the mandatory nodes that queryByGruop reports for that head. queryByGruop loads the tenant's
 * node catalogue, falling back to the default account's catalogue, and filters it by the head's
 * check type and each node's show condition. It then groups the nodes by mandatory flag and period
 * type. The read methods list heads with their links, list a subpackage's template nodes by period
 * for a role, and decide whether one node is operable.
 */
package com.selbelor.modules.tender.process.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.common.utils.ExpressUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 招标流程模板主表
 */
@Slf4j
@Service
public class TenderProcessModelHeadServiceImpl extends BaseServiceImpl<TenderProcessModelHeadMapper, TenderProcessModelHead> implements TenderProcessModelHeadService {

    @Autowired
    private TenderProcessModelNodeService tenderProcessModelNodeService;
    @Autowired
    private TenderProcessNodeService tenderProcessNodeService;
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    @Autowired
    @Lazy
    private TenderProjectSupplierService supplierService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(TenderProcessModelHead tenderProcessModelHead,List<String> nodeIds) {
        // The number comes from the base service's code generator under the rule key
        // "tenderProcessModelNumber". Status starts as off, which publish() later requires before
        // it will switch the template on.
        tenderProcessModelHead.setTenderProcessNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("tenderProcessModelNumber",tenderProcessModelHead));
        tenderProcessModelHead.setStatus(TenderProcessModelHeadStateEnum.STATE_OFF.getValue());
        // insertData writes the head's id into every link row, so the head must be inserted and
        // have its id before the links are built.
        this.baseMapper.insert(tenderProcessModelHead);
        super.setHeadDefaultValue(tenderProcessModelHead);
        insertData(tenderProcessModelHead,nodeIds);
    }

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(TenderProcessModelHead tenderProcessModelHead,List<String> nodeIds) {
        TenderProcessModelHead modelHead = this.baseMapper.selectById(tenderProcessModelHead.getId());
		Assert.isTrue(ObjectUtil.isNotEmpty(modelHead), I18nUtil.translate("i18n_field_WFxMKW_b697ca02","数据不存在！"));
		int count = this.baseMapper.updateById(tenderProcessModelHead);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        // All existing link rows are deleted and rebuilt, so nodeIds replaces the previous
        // selection rather than adding to it.
        tenderProcessModelNodeService.deleteByMainId(tenderProcessModelHead.getId());
        insertData(tenderProcessModelHead,nodeIds);
	}

    /**
     * Builds one link row per selected node plus one per mandatory node, copying node id, name and
     * period type from the catalogue node and status from the head. nodeIds must not be null.
     */
    private void insertData(TenderProcessModelHead tenderProcessModelHead, List<String> nodeIds) {
        List<TenderProcessModelNode> tenderProcessModelNodeList = new ArrayList<>();
        List<TenderProcessNode> tenderProcessNodes  = new ArrayList<>();
        // An empty selection skips the batch lookup, leaving only the mandatory nodes to be
        // linked.
        if (!nodeIds.isEmpty()){
            tenderProcessNodes  = tenderProcessNodeService.selectBatchIds(nodeIds);
        }
        // Mandatory nodes are worked out against the head as it is being saved, so its check type
        // and field values decide which of them apply.
        TenderProcessNodeGroupVO tenderProcessNodeGroupVO = queryByGruop(tenderProcessModelHead);
        Map<String, List<TenderProcessNodeVO>> mustNode = tenderProcessNodeGroupVO.getMustNode();
        // If no mandatory node applies, an IllegalArgumentException is thrown. Being a
        // RuntimeException, it rolls back the head insert or update made earlier in the same
        // transaction.
        Assert.isTrue(ObjectUtil.isNotEmpty(mustNode), I18nUtil.translate("i18n_field_WFxMKW_b697c","流程节点必须节点不能为空！"));
        for (List<TenderProcessNodeVO> value : mustNode.values()) {
            // The grouped VOs are copied back to the entity type so they can join the selected
            // nodes in one list.
            tenderProcessNodes.addAll(SysUtil.copyProperties(value, TenderProcessNode.class));
        }
        for (TenderProcessNode processNode : tenderProcessNodes) {
            TenderProcessModelNode tenderProcessModelNode = new TenderProcessModelNode();
            tenderProcessModelNode.setNodeId(processNode.getId());
            tenderProcessModelNode.setHeadId(tenderProcessModelHead.getId());
            tenderProcessModelNode.setDeleted(CommonConstant.DEL_FLAG_0);
            tenderProcessModelNode.setNodeName(processNode.getNodeName());
            tenderProcessModelNode.setPeriodType(processNode.getPeriodType());
            // Links take the head's current status, so rows written by saveMain start as off.
            tenderProcessModelNode.setStatus(tenderProcessModelHead.getStatus());
            tenderProcessModelNodeList.add(tenderProcessModelNode);
            // The node is already in the list, so changes made to it here still reach the saved
            // row.
            SysUtil.setSysParam(tenderProcessModelNode,tenderProcessModelHead);
        }
        // Rows are inserted in batches of up to 2000.
        tenderProcessModelNodeService.saveBatch(tenderProcessModelNodeList,2000);
    }

    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Link rows go first, then the head, all inside one transaction.
		tenderProcessModelNodeService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Every id is handled in the same transaction, so a failure on any id rolls back the
		// deletions of all earlier ids.
		for(Serializable id:idList) {
			tenderProcessModelNodeService.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

    /**
     * Requires a non-blank bid opening type and evaluation type before publishing, and resets
     * deleted and status. publish() sets the status to on straight after this call.
     */
    private void checkAndSetParam(TenderProcessModelHead tenderProcessModelHead){
        Assert.isTrue(StrUtil.isNotBlank(tenderProcessModelHead.getBidOpenType()), I18nUtil.translate("i18n_field_vBCKxOLVW_8409d754","开标方式不能为空！"));
        Assert.isTrue(StrUtil.isNotBlank(tenderProcessModelHead.getEvaluationType()), I18nUtil.translate("i18n_field_UBCKxOLVW_cb830018","评标方式不能为空！"));
        tenderProcessModelHead.setDeleted(CommonConstant.DEL_FLAG_0);
        tenderProcessModelHead.setStatus(TenderProcessModelHeadStateEnum.STATE_OFF.getValue());
    }

    @Override
    public List<TenderProcessModelHead> selectBatchIds(List<String> tenderProcessModelIdList) {
        return this.baseMapper.selectBatchIds(tenderProcessModelIdList);
    }

    @Override
    public List<TenderProcessModelHeadVO> querryListDetail() {
        LambdaQueryWrapper<TenderProcessModelHead> qw = new LambdaQueryWrapper<>();
        qw.eq(ParentEntity::getElsAccount,TenantContext.getTenant());
        List<TenderProcessModelHead> tenderProcessModelHeads = this.baseMapper.selectList(qw);
        // 若为空取默认账号的全部数据
        if (CollectionUtil.isEmpty(tenderProcessModelHeads)) {
            // clear() drops the tenant condition so that only the default-account condition
            // applies.
            qw.clear();
            qw.eq(ParentEntity::getElsAccount, "100000");
            tenderProcessModelHeads = this.baseMapper.selectList(qw);
        }
        if (CollectionUtil.isEmpty(tenderProcessModelHeads)) {
            return null;
        }
        List<String> headIds = tenderProcessModelHeads.stream().map(ParentEntity::getId).collect(Collectors.toList());

        LambdaQueryWrapper<TenderProcessModelNode> queryWrapper = new LambdaQueryWrapper<TenderProcessModelNode>();
            queryWrapper.in(TenderProcessModelNode::getHeadId,headIds);
        List<TenderProcessModelNode> tenderProcessModelNodes = tenderProcessModelNodeService.list(queryWrapper);

        // Groups every link row under its head id so each head can pick up its own list in one map
        // lookup.
        Map<String, List<TenderProcessModelNode>> tenderProcessModelItemMap = tenderProcessModelNodes.stream().collect(Collectors.groupingBy(TenderProcessModelNode::getHeadId));

        List<TenderProcessModelHeadVO> tenderProcessModelHeadVOS = BeanUtil.copyToList(tenderProcessModelHeads,TenderProcessModelHeadVO.class);
        tenderProcessModelHeadVOS.forEach(headVO->{
            // A head with no link rows gets null from the map rather than an empty list.
            headVO.setTenderProcessModelNodeList(tenderProcessModelItemMap.get(headVO.getId()));
        });
        return tenderProcessModelHeadVOS;
    }

    @Override
    public TenderProcessNodeGroupVO queryByGruop(TenderProcessModelHead tenderProcessModelHead) {
        LambdaQueryWrapper<TenderProcessNode> qw = new LambdaQueryWrapper<TenderProcessNode>();
        qw.eq(ParentEntity::getElsAccount,TenantContext.getTenant());
        // Nodes sort by ascending sort order, newest first on ties. The later filtering and
        // grouping keep this order inside each list.
        qw.orderByAsc(TenderProcessNode::getSortOrder).orderByDesc(BaseEntity::getCreateTime);
        List<TenderProcessNode> tenderProcessNodes = tenderProcessNodeService.list(qw);
        TenderProcessNodeGroupVO tenderProcessNodeGroupVO = new TenderProcessNodeGroupVO();
        // 若为空取默认账号的全部数据
        if (CollectionUtil.isEmpty(tenderProcessNodes)) {
            // clear() also removes the ordering, so the ordering is added again for the fallback
            // query.
            qw.clear();
            qw.eq(ParentEntity::getElsAccount, "100000");
            qw.orderByAsc(TenderProcessNode::getSortOrder).orderByDesc(BaseEntity::getCreateTime);
            tenderProcessNodes = tenderProcessNodeService.list(qw);
        }
        if (CollectionUtil.isEmpty(tenderProcessNodes)) {
            return tenderProcessNodeGroupVO;
        }

        // The preliminary-hearing period only applies when the head's check type is pre-trial; for
        // any other check type, those nodes are removed next.
        boolean hasPreExamine = SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderProcessModelHead.getCheckType());
        // 非资格预审时去掉预审阶段的节点
        if (!hasPreExamine){
            tenderProcessNodes = tenderProcessNodes.stream().filter(tenderProcessNode -> !TenderProcessNodePeriodTypeNum.PRELIMINARY_HEARING.getValue().equals(tenderProcessNode.getPeriodType())).collect(Collectors.toList());
        }

        List<TenderProcessNode> tenderProcessNodeTemp = new ArrayList<>();
        for (TenderProcessNode tenderProcessNode: tenderProcessNodes) {
            // A blank show condition always keeps the node. Otherwise the expression is evaluated
            // against the head's fields turned into a map, and the node stays only when it is
            // true.
            if (!StrUtil.isNotBlank(tenderProcessNode.getShowCondition())) {
                tenderProcessNodeTemp.add(tenderProcessNode);
            } else{
                boolean expressRessult = ExpressUtils.getExpressRessult(tenderProcessNode.getShowCondition(), FastJsonUtils.toMap(tenderProcessModelHead));
                if (expressRessult) {
                    tenderProcessNodeTemp.add(tenderProcessNode);
                }
            }
        }
        if (CollectionUtil.isEmpty(tenderProcessNodeTemp)) {
            return tenderProcessNodeGroupVO;
        }
        List<TenderProcessNodeVO> tenderProcessNodeVOS = BeanUtil.copyToList(tenderProcessNodeTemp, TenderProcessNodeVO.class);

        // Only an already-saved head can have links. Here, each node that this head links to is
        // marked as checked, so an edit screen can show the current selection.
        if (StrUtil.isNotBlank(tenderProcessModelHead.getId())) {
            List<String> nodeIds = tenderProcessNodeVOS.stream().map(ParentEntity::getId).collect(Collectors.toList());
            QueryWrapper<TenderProcessModelNode> queryWrapper = new QueryWrapper<>();
            queryWrapper.in("node_id", nodeIds);
            queryWrapper.eq("head_id", tenderProcessModelHead.getId());
            List<TenderProcessModelNode> tenderProcessModelNodes = tenderProcessModelNodeService.list(queryWrapper);
            if (CollectionUtil.isNotEmpty(tenderProcessModelNodes)) {
                // If a head links the same node twice, the first link row wins.
                Map<String, TenderProcessModelNode> tenderProcessNodeMap = tenderProcessModelNodes.stream().collect(Collectors.toMap(TenderProcessModelNode::getNodeId, item -> item, (v1, v2) -> v1));
                tenderProcessNodeVOS.forEach(node -> {
                    // Node names are translated only in this branch, that is, when the head
                    // already has link rows for some of these nodes.
                    node.setNodeName(I18nUtil.translate(node.getI18nKey(),node.getNodeName()));
                    TenderProcessModelNode tenderProcessModelNode = tenderProcessNodeMap.get(node.getId());
                    if (tenderProcessModelNode != null){
                        node.setCheckState(TenderProcessNodeCheckStateEnum.CHECK.getValue());
                    }
                });
            }
        }

        // groupingBy rejects null keys, so every remaining node must have a non-null mandatory
        // flag, and below, a non-null period type. Nodes whose flag is neither YES nor NO are
        // dropped.
        Map<String, List<TenderProcessNodeVO>> tenderProcessNodeGroupVoMap = tenderProcessNodeVOS.stream().collect(Collectors.groupingBy(TenderProcessNode::getMustNode));

        List<TenderProcessNodeVO> notMustNodes = tenderProcessNodeGroupVoMap.get(TenderMustNodeEnum.NO.getValue());
        List<TenderProcessNodeVO> mustNodes = tenderProcessNodeGroupVoMap.get(TenderMustNodeEnum.YES.getValue());
        if (CollectionUtil.isNotEmpty(notMustNodes)) {
            Map<String, List<TenderProcessNodeVO>> notMustNodeMap = notMustNodes.stream().collect(Collectors.groupingBy(TenderProcessNode::getPeriodType));
            tenderProcessNodeGroupVO.setNotMustNode(notMustNodeMap);
        }
        if (CollectionUtil.isNotEmpty(mustNodes)) {
            Map<String, List<TenderProcessNodeVO>> mustNodeMap = mustNodes.stream().collect(Collectors.groupingBy(TenderProcessNode::getPeriodType));
            tenderProcessNodeGroupVO.setMustNode(mustNodeMap);
        }
        // 参数阶段类型赋值
        BaseRpcService baseRpcService = SpringContextUtils.getBean(BaseRpcService.class);
        // Labels come from the "tenderPeriodType" dictionary for the current tenant, keyed by
        // dictionary value and translated through each item's i18n key.
        List<DictDTO> dictDTOS = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .queryDictItemsByCode("tenderPeriodType", TenantContext.getTenant());
        if (CollectionUtil.isNotEmpty(dictDTOS)){
            Map<String,Object> periodTypeInfo = new HashMap<>();
            dictDTOS.forEach(dictDTO -> {
                periodTypeInfo.put(dictDTO.getValue(),I18nUtil.translate(dictDTO.getTextI18nKey(),dictDTO.getText()));
            });

            if (!hasPreExamine) {
                // Without pre-trial, the dictionary entry keyed "100" is left out of the labels.
                periodTypeInfo.remove("100");
            }

            tenderProcessNodeGroupVO.setPeriodTypeInfo(periodTypeInfo);
        }

        return tenderProcessNodeGroupVO;
    }

    @Override
    public List<TenderProcessNodeInfoVO> queryProcessNodeBySubpackageId(String subpackageId, String applyRole) {
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
        List<TenderProcessModelNodeInfo> modelNodeInfoList = tenderProcessModelNodeService.selectByMainIds(Arrays.asList(subpackageInfo.getTenderProcessModelId()));
        // 相关工作人员可见范围
        Iterator<TenderProcessModelNodeInfo> iterator = modelNodeInfoList.iterator();
        while (iterator.hasNext()) {
            TenderProcessModelNodeInfo next = iterator.next();
            // The role field is a comma-separated list compared by exact match after split, with
            // no trimming. A blank role field leaves the node visible to every role.
            if (StrUtil.isNotBlank(next.getApplyRole())) {
                List<String> applyRoleList = new ArrayList<>();
                applyRoleList.addAll(Arrays.asList(next.getApplyRole().split(",")));
                if (!applyRoleList.contains(applyRole)) {
                    iterator.remove();
                    continue;
                }
            }
            // Only nodes that survive the role filter get translated names.
            next.setNodeName(I18nUtil.translate(next.getI18nKey(),next.getNodeName()));
        }

        // Each list is used only after the parallel stream has finished, and the later null-fill
        // and sort run sequentially.
        Map<String, List<TenderProcessModelNodeInfo>> proidNodeMap = modelNodeInfoList.parallelStream().collect(Collectors.groupingBy(TenderProcessModelNode::getPeriodType));
        BaseRpcService baseRpcService = SpringContextUtils.getBean(BaseRpcService.class);
        List<DictDTO> tenderPeriodTypeList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .queryDictItemsByCode("tenderPeriodType", TenantContext.getTenant());
        List<TenderProcessNodeInfoVO> result = new ArrayList<>();
        // Periods appear in dictionary order. Periods with no visible nodes, or missing from the
        // dictionary, are left out of the result.
        for (DictDTO dictDTO : tenderPeriodTypeList) {
            List<TenderProcessModelNodeInfo> nodeInfoList = proidNodeMap.get(dictDTO.getValue());
            if (nodeInfoList != null){
                nodeInfoList.stream().forEach(nodeInfo ->{
                    // A missing sort order becomes Integer.MAX_VALUE, which both avoids a null in
                    // the comparator and puts such nodes last. For example, orders 3, null and 1
                    // sort as 1, 3, MAX_VALUE. This changes the node objects themselves.
                    if(nodeInfo.getSortOrder() == null) {
                        nodeInfo.setSortOrder(Integer.MAX_VALUE);
                    }
                });
                nodeInfoList.sort(Comparator.comparing(TenderProcessModelNodeInfo::getSortOrder));
                TenderProcessNodeInfoVO nodeVO = TenderProcessNodeInfoVO.builder().nodeList(nodeInfoList).name(I18nUtil.translate(dictDTO.getTextI18nKey(),dictDTO.getText())).value(dictDTO.getValue()).build();
                result.add(nodeVO);
            }
        }
        return result;
    }
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(String id) {
        TenderProcessModelHead tenderProcessModelHead = this.baseMapper.selectById(id);
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProcessModelHead), I18nUtil.translate("i18n_field_WFxMKW_b697ca02","数据不存在！"));
        Assert.isTrue(TenderProcessModelHeadStateEnum.STATE_OFF.getValue().equals(tenderProcessModelHead.getStatus()), I18nUtil.translate("i18n_field_IbXxqhxW_e8c1ed92","已生效不可发布"));
        checkAndSetParam(tenderProcessModelHead);
        tenderProcessModelHead.setStatus(TenderProcessModelHeadStateEnum.STATE_ON.getValue());
        this.baseMapper.updateById(tenderProcessModelHead);
    }

    @Override
    public List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<TenderEvaluationTemplateHead> queryWrapper) {
        return this.baseMapper.queryTabsCount(elsAccount, queryWrapper);
    }

    @Override
    public TenderProcessNodeAuditVO queryProcessNodeAuditBySubpackageId(String subpackageId, String nodeId, String applyRole) {
        TenderProcessNodeAuditVO nodeAuditVO = new TenderProcessNodeAuditVO();
        TenderProcessNode processNode = tenderProcessNodeService.getById(nodeId);
        // 节点可见范围
        if (StrUtil.isNotBlank(processNode.getApplyRole()) && !processNode.getApplyRole().contains(applyRole)) {
            nodeAuditVO.setNodeAuditStatus("0");
            return nodeAuditVO;
        }
        // 特殊处理未通过资格预审的供应商
        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = subpackageInfoService.selectById(subpackageId);
        // For a bidding organisation on a pre-trial subpackage, any node outside the
        // preliminary-hearing and other periods needs the current tenant on the shortlist.
        if (TenderRoleEnum.BIDING_ORG.getValue().equals(applyRole)
                && SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(purchaseTenderProjectSubpackageInfo.getCheckType())
                && !TenderProcessNodePeriodTypeNum.PRELIMINARY_HEARING.getValue().equals(processNode.getPeriodType())
                && !TenderProcessNodePeriodTypeNum.OTHER.getValue().equals(processNode.getPeriodType())) {
            TenderProjectSupplier supplierVO = new TenderProjectSupplier();
            supplierVO.setSubpackageId(subpackageId);
            // Only supplier records with preShortlisted "1" for this subpackage are fetched.
            supplierVO.setPreShortlisted("1");
            List<TenderProjectSupplier> tenderProjectSuppliers = supplierService.selectBySubpackageId(supplierVO);
            List<String> preShortlistedSupplierAccount = tenderProjectSuppliers.stream().map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
            // The tenant account is compared with each shortlisted supplier's account. When no
            // match is found, the method returns before the operation condition is evaluated.
            if (!preShortlistedSupplierAccount.contains(TenantContext.getTenant())) {
                nodeAuditVO.setNodeAuditStatus("2");
                nodeAuditVO.setSubpackageStatusDesc(I18nUtil.translate("i18n_alert_LLeRJmUUWShsUSTYBSyW_57cc96fa","您未通过资格预审，无法参与后续招标环节！"));
                return nodeAuditVO;
            }
        }

        // The subpackage's fields are exposed both under "item" and at the top level, so an
        // operation condition can refer to a field either way.
        Map<String, Object> params = new HashMap<>();
        params.put("item", FastJsonUtils.toMap(purchaseTenderProjectSubpackageInfo));
        params.putAll(FastJsonUtils.toMap(purchaseTenderProjectSubpackageInfo));
        boolean expressRessult = ExpressUtils.getExpressRessult(processNode.getOperationCondition(), params);
        nodeAuditVO.setNodeAuditStatus(expressRessult ? "1" : "0");
        // The status description gets the enum's tip appended after a full-width comma when a tip
        // is present.
        TenderProjectSubpackageStatusEnum statusEnum = TenderProjectSubpackageStatusEnum.getSubpackageStatus(purchaseTenderProjectSubpackageInfo.getStatus());
        if (StrUtil.isNotBlank(statusEnum.getTip())) {
            nodeAuditVO.setSubpackageStatusDesc(statusEnum.getDesc() + "，" + statusEnum.getTip());
        } else {
            nodeAuditVO.setSubpackageStatusDesc(statusEnum.getDesc());
        }
        // String concatenation turns a null status into the text "null" rather than throwing.
        nodeAuditVO.setSubpackageStatus("" + purchaseTenderProjectSubpackageInfo.getStatus());
        // This value replaces the "1"/"0" set above, so callers receive the enabled or disabled
        // node-state value.
        nodeAuditVO.setNodeAuditStatus(expressRessult ? TenderNodeStateEnum.ENABLE.getValue() : TenderNodeStateEnum.DISABLED.getValue());
        return nodeAuditVO;
    }

}
