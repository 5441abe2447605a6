/*
 * Saves, deletes and reads comments on a knowledge item, and turns flat comment rows into reply
 * trees. Rows are copied into KnowledgeCommentVo objects. buildTree then links each node to the
 * rows whose parentId equals its id, and returns the nodes whose parentId is "0" as the top level.
 * Paged reads page only the top-level comments through a mapper query. They then load every row
 * sharing those rootIds and rebuild the tree, so each page carries its full reply threads.
 */
package com.selbelor.modules.knowledge.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.knowledge.entity.KnowledgeComment;
import com.selbelor.modules.knowledge.mapper.KnowledgeCommentMapper;
import com.selbelor.modules.knowledge.service.KnowledgeCommentService;
import com.selbelor.modules.knowledge.vo.KnowledgeCommentVo;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class KnowledgeCommentServiceImpl extends ServiceImpl<KnowledgeCommentMapper, KnowledgeComment> implements KnowledgeCommentService {

    @Override
    public void saveKnowledgeComment(KnowledgeComment comment) {
        this.save(comment);
    }

    @Override
    public void delKnowledgeComment(String id) {
        this.removeById(id);
    }

    @Override
    public void delBatchKnowledgeComment(List<String> idList) {
        this.removeByIds(idList);
    }

    @Override
    public List<KnowledgeCommentVo> listCommentByKnowledgeId(String knowledgeId) {
        LambdaQueryWrapper<KnowledgeComment> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeComment::getKnowledgeId, knowledgeId);
        wrapper.orderByAsc(KnowledgeComment::getCreateTime);
        List<KnowledgeComment> commentList = baseMapper.selectList(wrapper);
        // Convert copies each entity into a new view object by matching properties, so children
        // can be attached without touching the entities.
        List<KnowledgeCommentVo> nodes = Convert.toList(KnowledgeCommentVo.class, commentList);
        // Top-level comments carry the parentId "0". The tree walk keeps list order, so the
        // ascending createTime order holds within each level.
        return buildTree(nodes, "0");
    }

    public IPage<KnowledgeCommentVo> pageRootCommentByKnowledgeId(String knowledgeId, Page<KnowledgeComment> page) {
        return baseMapper.pageRootComment(knowledgeId, page);
    }


    @Override
    public IPage<KnowledgeCommentVo> pageRootTreeCommentByKnowledgeId(String knowledgeId, Page<KnowledgeComment> page) {
        // The total and page size come from this root-only query, so replies never push root
        // comments onto another page.
        IPage<KnowledgeCommentVo> rootComment = baseMapper.pageRootComment(knowledgeId, page);
        // With no roots on this page, the empty page is returned as is and the IN query below is
        // skipped.
        if (CollectionUtil.isEmpty(rootComment.getRecords())) {
            return rootComment;
        }
        //根据rootId查询这些评论的整个树
        List<String> rootIds = rootComment.getRecords().stream().map(KnowledgeCommentVo::getId).collect(Collectors.toList());
        LambdaQueryWrapper<KnowledgeComment> wrapper = Wrappers.lambdaQuery();
        // One query loads every row whose rootId is among this page's root ids, which replaces a
        // query per root.
        wrapper.eq(KnowledgeComment::getKnowledgeId, knowledgeId)
                .in(KnowledgeComment::getRootId, rootIds);
        List<KnowledgeComment> allList = baseMapper.selectList(wrapper);
        List<KnowledgeCommentVo> commentVoList = Convert.toList(KnowledgeCommentVo.class, allList);

        // The records are replaced with the built tree, while the total and paging values from the
        // root query stay unchanged.
        rootComment.setRecords(buildTree(commentVoList, "0"));
        return rootComment;
    }

    /**
     * 构造树结构
     */
    private List<KnowledgeCommentVo> buildTree(List<KnowledgeCommentVo> all, String rootId) {
        List<KnowledgeCommentVo> parent = Lists.newArrayList();
        for (KnowledgeCommentVo commentNode : all) {
            // Every node gets its children filled, not only top-level ones. The outer loop
            // therefore revisits nested nodes and assigns them equal child lists again.
            commentNode.setChildren(getChildren(commentNode, all));
            if (rootId.equals(commentNode.getParentId())) {
                // A node whose id equals its own parentId is kept out of the top level.
                if (!commentNode.getId().equals(commentNode.getParentId())) {
                    parent.add(commentNode);
                }
            }
        }
        return parent;
    }

    /**
     * 递归创建子节点
     */
    private List<KnowledgeCommentVo> getChildren(KnowledgeCommentVo commentNode, List<KnowledgeCommentVo> all) {
        List<KnowledgeCommentVo> childList = new ArrayList<>(8);
        for (KnowledgeCommentVo child : all) {
            // Scans the whole list for each node. For example, root A, reply B with parent A, and
            // reply C with parent B gives A -> [B -> [C]].
            if (commentNode.getId().equals(child.getParentId())) {
                // This test is on the parent node itself, so a node that names itself as parent
                // collects no children and the recursion does not loop on it.
                if (!commentNode.getId().equals(commentNode.getParentId())) {
                    child.setChildren(getChildren(child, all));
                    childList.add(child);
                }
            }
        }
        return childList;
    }

    @Override
    public long countKnowledge(String dataId) {
        LambdaQueryWrapper<KnowledgeComment> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(KnowledgeComment::getKnowledgeId, dataId);
        // Counts every comment on the item, replies included.
        return baseMapper.selectCount(wrapper);
    }

}
