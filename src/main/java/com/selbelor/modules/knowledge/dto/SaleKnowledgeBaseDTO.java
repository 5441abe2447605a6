/*
 * Carries one marketing knowledge-base record between layers: its title, type, catalogue, source,
 * keyword, detail, thumbnail and attachment, its status, visit, collect, like and comment counts,
 * approval flow and task fields, view, download, recommend and lock flags, and five spare fields.
 * Lombok generates the accessors, and because setters are chained they return this, so a caller
 * can write new SaleKnowledgeBaseDTO().setKnowledgeTitle(t).setStatus(s). The generated equals and
 * hashCode compare only the fields declared here, not those inherited from BaseDTO. The counts are
 * Integer, so an unset count is null rather than zero.
 */
package com.selbelor.modules.knowledge.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 营销知识库
 */
@Data
@Accessors(chain = true)
public class SaleKnowledgeBaseDTO extends BaseDTO {

	/**
	 * Fixing the serialization version id means adding or removing fields does not change it,
	 * while changing this value makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@FieldDescribe(name = "关联id")
	private String relationId;

	/**资料标题*/
	@FieldDescribe(name = "资料标题")
	private String knowledgeTitle;

	/**资料类型*/
	@FieldDescribe(name = "资料类型")
	private String knowledgeType;

	/**资料目录*/
	@FieldDescribe(name = "资料目录")
	private String knowledgeCatalogue;

	/**资料来源*/
	@FieldDescribe(name = "资料来源")
	private String knowledgeSourceType;

	/**资料关键字*/
	@FieldDescribe(name = "资料关键字")
	private String knowledgeKeyword;

	/**资料详情*/
	@FieldDescribe(name = "资料详情")
	private String knowledgeDetail;

	/**资料缩列图*/
	@FieldDescribe(name = "资料缩列图")
	private String knowledgeThumbnail;

	/**资料原件*/
	@FieldDescribe(name = "资料原件")
	private String knowledgeAttachment;

	/**资料状态*/
	@FieldDescribe(name = "资料状态")
	private String status;

	/**浏览数*/
	@FieldDescribe(name = "浏览数")
	private Integer visitorVolume;

	/**收藏数*/
	@FieldDescribe(name = "收藏数")
	private Integer collectVolume;

	/**点赞数*/
	@FieldDescribe(name = "点赞数")
	private Integer likeVolume;

	/**评论数*/
	@FieldDescribe(name = "评论数")
	private Integer commentVolume;

	/**审批流程编号*/
	@FieldDescribe(name = "审批流程编号")
	private String flowId;

	/**任务ID*/
	@FieldDescribe(name = "任务ID")
	private String taskId;

	/**审批状态*/
	@FieldDescribe(name = "审批状态")
	private String auditStatus;

	/**是否需要审批*/
	@FieldDescribe(name = "是否需要审批")
	private String needAudit;

	/**查看权限*/
	@FieldDescribe(name = "查看权限")
	private String visitorPerm;

	/**是否允许下载*/
	@FieldDescribe(name = "是否允许下载")
	private String allowDown;

	/**是否推荐*/
	@FieldDescribe(name = "是否推荐")
	private String stared;

	/**是否锁定*/
	@FieldDescribe(name = "是否锁定")
	private String locked;

	/**备用字段1*/
	@FieldDescribe(name = "备用字段1")
	private String fbk1;

	/**备用字段2*/
	@FieldDescribe(name = "备用字段2")
	private String fbk2;

	/**备用字段3*/
	@FieldDescribe(name = "备用字段3")
	private String fbk3;

	/**备用字段4*/
	@FieldDescribe(name = "备用字段4")
	private String fbk4;

	/**备用字段5*/
	@FieldDescribe(name = "备用字段5")
	private String fbk5;


}
