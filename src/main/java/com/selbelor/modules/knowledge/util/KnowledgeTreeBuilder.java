/*
 * Maps each catalogue entity to one tree-node view object, copying its name, id, visitor
 * permission and account. No parent or child links are set, so the nodes come out flat.
 */
package com.selbelor.modules.knowledge.util;

import com.selbelor.modules.knowledge.entity.KnowledgeCatalogue;
import com.selbelor.modules.knowledge.vo.KnowledgeCatalogueVo;

import java.util.List;
import java.util.stream.Collectors;

import lombok.experimental.UtilityClass;

/**
 * 知识库分类树形结构构建
 *
 */
@UtilityClass
public class KnowledgeTreeBuilder {


    /**
     * 树形结构组装
     */
    public static List<KnowledgeCatalogueVo> treeBuild(List<KnowledgeCatalogue> childList){
        // The result keeps the order and size of the input. An empty list yields an empty list,
        // and a null list throws NullPointerException.
        List<KnowledgeCatalogueVo> collect = childList.stream().map(x -> {
            KnowledgeCatalogueVo knowledgeCatalogueVo = new KnowledgeCatalogueVo();
            knowledgeCatalogueVo.setTitle(x.getCatalogueName());
            knowledgeCatalogueVo.setKey(x.getId());
            // Every node is marked non-leaf, whatever children its catalogue has.
            knowledgeCatalogueVo.setIsLeaf(false);
            knowledgeCatalogueVo.setVisitorPerm(x.getVisitorPerm());
            knowledgeCatalogueVo.setElsAccount(x.getElsAccount());
            return knowledgeCatalogueVo;
        }).collect(Collectors.toList());
        return collect;
    }


}
