/*
 * Loads the node link rows of one or more process templates and merges each with its node
 * definition. selectByMainIds runs three steps: it fetches link rows for the given head ids, then
 * fetches the distinct node definitions they reference in one batch through
 * TenderProcessNodeService. It then walks the rows once, dropping duplicates and rows whose node
 * was not found and copying definition fields onto the rest. The single-head lookup and delete
 * methods pass straight to the mapper.
 */
package com.selbelor.modules.tender.process.service.impl;

import com.selbelor.common.system.base.entity.BaseEntity;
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
	public void deleteByMainId(String processModelHeadId) {
		baseMapper.deleteByMainId(processModelHeadId);
	}

	@Override
	public List<TenderProcessModelNodeInfo> selectByMainIds(List<String> tenderProcessModelIdList) {
		// The node service is looked up from the Spring context on each call rather than injected
		// as a field.
		TenderProcessNodeService processNodeService = SpringContextUtils.getBean(TenderProcessNodeService.class);
		List<TenderProcessModelNodeInfo> nodeInfoList = baseMapper.selectNotJoinByMainIds(tenderProcessModelIdList);
		// Collecting the ids into a set means each node is fetched once, however many templates
		// share it.
		Set<String> nodeIds = nodeInfoList.parallelStream().map(TenderProcessModelNode::getNodeId).collect(Collectors.toSet());
		List<TenderProcessNode> tenderProcessNodeList = processNodeService.selectBatchIds(new ArrayList<>(nodeIds));
		// Maps node id to definition; Collectors.toMap throws IllegalStateException if two
		// returned nodes share an id.
		Map<String, TenderProcessNode> processNodeMap = tenderProcessNodeList.parallelStream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
		List<String> deDuplicateNodeIds = new ArrayList<>();
		Iterator<TenderProcessModelNodeInfo> iterator = nodeInfoList.iterator();
		while(iterator.hasNext()){
			TenderProcessModelNodeInfo nodeInfo = iterator.next();
			// A row is a duplicate when its head id and node id both match an earlier row. For
			// example, rows (H1,N1), (H1,N1), (H2,N1) give keys H1_N1, H1_N1, H2_N1, so only the
			// second row is removed.
			String key = nodeInfo.getHeadId() + "_" +nodeInfo.getNodeId();
			if(deDuplicateNodeIds.contains(key)){
				iterator.remove();
				continue;
			}else{
				deDuplicateNodeIds.add(key);
				TenderProcessNode processNode = processNodeMap.get(nodeInfo.getNodeId());
				// Rows whose node id has no definition in the batch result are removed, so every
				// returned row has a matching node.
				if(processNode == null){
					iterator.remove();
					continue;
				} else {
					// Copies nineteen definition fields onto the row, overwriting any values the
					// link query returned for them.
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
			}
		}
		// Surviving rows keep their input order; the result is the mapper's list, edited in place.
		return nodeInfoList;
    }
}
