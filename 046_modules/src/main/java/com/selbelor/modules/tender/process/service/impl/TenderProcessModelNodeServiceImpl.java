/*
 * Assembles model-node rows for several model heads in one query and enriches them with their node
 * definitions. The node ids are gathered into a set, and their definitions are fetched in a single
 * batch and indexed by id. The list is then filtered in place to one row per head/node pair whose
 * definition exists. The single-head select and delete pass straight to the mapper. The node
 * service is fetched from the Spring context on each call, not injected as a field.
 */
package com.selbelor.modules.tender.process.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNode;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNodeInfo;
import com.selbelor.modules.tender.process.entity.TenderProcessNode;
import com.selbelor.modules.tender.process.mapper.TenderProcessModelNodeMapper;
import com.selbelor.modules.tender.process.service.TenderProcessModelNodeService;
import com.selbelor.modules.tender.process.service.TenderProcessNodeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class TenderProcessModelNodeServiceImpl extends BaseServiceImpl<TenderProcessModelNodeMapper, TenderProcessModelNode> implements TenderProcessModelNodeService {

	@Override
	public List<TenderProcessModelNode> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

    @Override
    public List<TenderProcessModelNodeInfo> selectByMainIds(List<String> tenderProcessModelIdList) {
		// Looked up at call time through SpringContextUtils, so this method depends on the
		// application context being started.
		TenderProcessNodeService processNodeService = SpringContextUtils.getBean(TenderProcessNodeService.class);
		//获取节点信息
		List<TenderProcessModelNodeInfo> nodeInfoList = baseMapper.selectNotJoinByMainIds(tenderProcessModelIdList);
		// A set means each shared node is fetched once; for example, rows (h1,n1) and (h2,n1)
		// yield the single id n1.
		Set<String> nodeIds = nodeInfoList.parallelStream().map(TenderProcessModelNode::getNodeId).collect(Collectors.toSet());
		List<TenderProcessNode> tenderProcessNodeList = processNodeService.selectBatchIds(new ArrayList<>(nodeIds));
		// Collectors.toMap throws IllegalStateException if two returned definitions carry the same
		// id.
		Map<String, TenderProcessNode> processNodeMap = tenderProcessNodeList.parallelStream().collect(Collectors.toMap(TenderProcessNode::getId, Function.identity()));
		//初始化nodeIds
		List<String> deDuplicateNodeIds = new ArrayList<>();
		//按 headId_nodeId 去除重复节点，并剔除找不到节点定义的记录
		for (Iterator<TenderProcessModelNodeInfo> iterator = nodeInfoList.iterator(); iterator.hasNext(); ) {
			TenderProcessModelNodeInfo nodeInfo = iterator.next();
			String key = nodeInfo.getHeadId() + "_" + nodeInfo.getNodeId();
			// The key joins head and node id, so the same node under two heads is kept twice,
			// while a second h1_n1 row is removed; the list lookup is linear, so each check costs
			// one pass over the keys seen so far.
			if (deDuplicateNodeIds.contains(key)) {
				// Removal goes through the iterator so the for loop can keep walking the list it
				// is shrinking without a concurrent modification error.
				iterator.remove();
				continue;
			}
			// The key is recorded before the definition check, so a repeat of a row dropped for a
			// missing definition is also dropped.
			deDuplicateNodeIds.add(key);
			TenderProcessNode processNode = processNodeMap.get(nodeInfo.getNodeId());
			// Rows whose node id was not returned by the batch fetch are removed, so every
			// returned row has its definition fields filled.
			if (processNode == null) {
				iterator.remove();
				continue;
			}
			// The definition's values overwrite whatever the row held; the same list object passed
			// back by the mapper is mutated and returned.
			nodeInfo.setNodeCode(processNode.getNodeCode());
			nodeInfo.setApplyRole(processNode.getApplyRole());
			nodeInfo.setSortOrder(processNode.getSortOrder());
			nodeInfo.setDefaultState(processNode.getDefaultState());
			nodeInfo.setMustNode(processNode.getMustNode());
			nodeInfo.setHightLightNode(processNode.getHightLightNode());
			nodeInfo.setDefaultCheckState(processNode.getDefaultCheckState());
			nodeInfo.setOperationCondition(processNode.getOperationCondition());
			nodeInfo.setOperationDescription(processNode.getOperationDescription());
			nodeInfo.setShowCondition(processNode.getShowCondition());
			nodeInfo.setShowDescription(processNode.getShowDescription());
			nodeInfo.setPurchaseLink(processNode.getPurchaseLink());
			nodeInfo.setPurchaseElement(processNode.getPurchaseElement());
			nodeInfo.setSaleLink(processNode.getSaleLink());
			nodeInfo.setSaleElement(processNode.getSaleElement());
			nodeInfo.setExecuterLink(processNode.getExecuterLink());
			nodeInfo.setExecuterElement(processNode.getExecuterElement());
			nodeInfo.setI18nKey(processNode.getI18nKey());
			nodeInfo.setExtend(processNode.getExtend());
		}
		return nodeInfoList;
    }

}
