/*
 * Holds one buyer-side knowledge entry (title, type, content references, counters, approval and
 * permission flags) as a data holder extending BaseDTO. Lombok @Data generates getters, setters,
 * equals, hashCode and toString, and chain = true makes each setter return this, so calls chain
 * like setKnowledgeTitle(t).setStatus(s).
 */
package com.selbelor.modules.knowledge.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 购方知识库DTO类
 */
@Data
@Accessors(chain = true)
public class PurchaseKnowledgeBaseDTO extends BaseDTO {

	/**
	 * Keeping this fixed means Java serialization's version check won't reject older serialized
	 * forms after fields change.
	 */
	private static final long serialVersionUID = 1L;

	@FieldDescribe(name="关联id")
	private String relationId;
	
	@FieldDescribe(name="资料标题")
	private String knowledgeTitle;
	
	@FieldDescribe(name="资料类型")
	private String knowledgeType;
	
	@FieldDescribe(name="资料目录")
	private String knowledgeCatalogue;
	
	@FieldDescribe(name="资料来源")
	private String knowledgeSourceType;
	
	@FieldDescribe(name="资料关键字")
	private String knowledgeKeyword;
	
	@FieldDescribe(name="资料详情")
	private String knowledgeDetail;
	
	@FieldDescribe(name="资料缩列图")
	private String knowledgeThumbnail;
	
	@FieldDescribe(name="资料原件")
	private String knowledgeAttachment;
	
	@FieldDescribe(name="资料状态")
	private String status;
	
	/**
	 * Counters are boxed Integer, so an unset count is null rather than zero, and unboxing it in
	 * arithmetic throws NullPointerException.
	 */
	@FieldDescribe(name="浏览数")
	private Integer visitorVolume;
	
	@FieldDescribe(name="收藏数")
	private Integer collectVolume;
	
	@FieldDescribe(name="点赞数")
	private Integer likeVolume;
	
	@FieldDescribe(name="评论数")
	private Integer commentVolume;
	
	@FieldDescribe(name="审批流程编号")
	private String flowId;
	
	@FieldDescribe(name="任务ID")
	private String taskId;
	
	@FieldDescribe(name="审批状态")
	private String auditStatus;
	
	/**
	 * Yes/no flags are typed as String, so the type allows any text; compare them as strings.
	 */
	@FieldDescribe(name="是否需要审批")
	private String needAudit;
	
	@FieldDescribe(name="查看权限")
	private String visitorPerm;
	
	@FieldDescribe(name="是否允许下载")
	private String allowDown;
	
	@FieldDescribe(name="是否推荐")
	private String stared;
	
	@FieldDescribe(name="是否锁定")
	private String locked;
	
	/**
	 * Spare fields fbk1 to fbk5 have no fixed meaning in this class.
	 */
	@FieldDescribe(name="备用字段1")
	private String fbk1;
	
	@FieldDescribe(name="备用字段2")
	private String fbk2;
	
	@FieldDescribe(name="备用字段3")
	private String fbk3;
	
	@FieldDescribe(name="备用字段4")
	private String fbk4;
	
	@FieldDescribe(name="备用字段5")
	private String fbk5;
}
