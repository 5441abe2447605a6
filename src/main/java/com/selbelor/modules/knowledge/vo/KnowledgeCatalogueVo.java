/*
 * Serializable tree node for a knowledge catalogue: a key, title, Boolean isLeaf flag and visitor
 * permission, a list of child nodes of the same type, and one page of knowledge entries.
 */
package com.selbelor.modules.knowledge.vo;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.knowledge.entity.KnowledgeBase;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Description: 知识库
 */
@Data
public class KnowledgeCatalogueVo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**租户ID*/
	private String elsAccount;
	/**主键*/
	private String key;
	/**标题*/
	private String title;
	/**是否是子集*/
	private Boolean isLeaf;
	/**权限访问*/
	private String visitorPerm;
    /**子集*/
    private List<KnowledgeCatalogueVo> children;
    /**知识列表*/
    private Page<KnowledgeBase> fileList;
}
