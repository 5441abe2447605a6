/*
 * Reads dictionary items and turns a flat item list into a tree. laodDictItemTree copies each item
 * into a DictItemNode, using the item id as node id and key and its item parent value as parent
 * id. buildTree then attaches each node under the node whose id equals its parent id and returns
 * the nodes whose parent is "0" as roots. A dictionary lookup by id falls back to a shared account
 * when the caller's account has none.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.mapper.DictItemMapper;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.vo.DictItemNode;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 字典数据
 * 
 */
@Service
public class DictItemServiceImpl extends ServiceImpl<DictItemMapper, DictItem> implements DictItemService {
	@Autowired
	private DictItemMapper dictItemMapper;
	@Override
	public List<DictItem> selectItemsByMainId(String mainId) {
		return dictItemMapper.selectItemsByMainId(mainId);
	}
	@Override
	public Dict selectByDictId(String dict_id, String elsAccount) {
		Dict dict = dictItemMapper.selectDictByMainId(dict_id, elsAccount);
		if(dict == null) { // 如果查询不到字典数据，去查询通用租户100000
			 dict = dictItemMapper.selectDictByMainId(dict_id, "100000");
		}
		// Null when neither account holds the dictionary.
		return dict;
	}

	@Override
	public List<DictItemNode>  laodDictItemTree(List<DictItem> itemList) {
		List<DictItemNode> nodes = itemList.stream().map(x -> {
			DictItemNode node = new DictItemNode();
			BeanUtils.copyProperties(x, node);
			node.setId(x.getId());
			node.setKey(x.getId());
			node.setName(x.getItemText());
			node.setSortOrder(x.getSortOrder());
			node.setParentId(x.getItemParentValue());
			node.setTitle(x.getItemText());
			return node;
		}).collect(Collectors.toList());
		// For example, item A with parent value "0" and item B whose parent value is A's id give
		// one root A whose children list holds B.
		return buildTree(nodes, "0");
	}
	/**
	 * 构建树形结构
	 * @param all
	 * @param rootId
	 * @return
	 */
	private List<DictItemNode> buildTree(List<DictItemNode> all,String rootId) {
		// Roots are nodes whose parent id equals rootId. A node whose id equals its own parent id
		// is never taken as a root, even when rootId matches.
		List<DictItemNode> parent = Lists.newArrayList();
		// 首先找到根
		for (DictItemNode catalogue: all) {
			// 再看看根有哪些子(递归)
			catalogue.setChildren(getChildren(catalogue, all));
			if(rootId.equals(catalogue.getParentId()) && !catalogue.getId().equals(catalogue.getParentId())){
				parent.add(catalogue);
			}
		}
		return parent;
	}

	private List<DictItemNode> getChildren(DictItemNode catalogueNode, List<DictItemNode> all) {
		List<DictItemNode> childList = new ArrayList<>(8);
		for (DictItemNode child : all) {
			// A node whose id equals its own parent id gets no children, which also keeps the
			// recursion from looping on that node and itself.
			if(catalogueNode.getId().equals(child.getParentId()) && !catalogueNode.getId().equals(catalogueNode.getParentId())){
				child.setChildren(getChildren(child, all));
				childList.add(child);
			}
		}
		return childList;
	}

	@Override
	public void deleteByMainId(String mainId) {
    	dictItemMapper.deleteByMainId(mainId);
	}
}
