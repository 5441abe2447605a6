/*
 * Maps one row of table els_knowledge_base to a MyBatis-Plus entity that also carries request and
 * response data. Fields with a plain @TableField(column) are persisted. Fields marked exist =
 * false are left out of generated SQL and only travel with the object, for example through JSON.
 * Validation annotations set required fields and length caps, and @Dict links code fields to named
 * dictionaries. Lombok @Data supplies most accessors, and @EqualsAndHashCode(callSuper = false)
 * means equality ignores every field inherited from BaseHeadEntity.
 */
package com.selbelor.modules.knowledge.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmNotEmpty;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_knowledge_base
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_knowledge_base")
@Tag(name = "purchase_knowledge_base对象", description = "采购资料库")
public class KnowledgeBase extends BaseHeadEntity {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * hidden = true keeps this field out of the generated OpenAPI schema, though it is still
     * mapped and validated; the cap is 50, narrower than the 100 used by most text fields here.
     */
    @Schema(description = "业务账号", hidden = true)
    @TableField("bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private java.lang.String busAccount;

    @SrmNotEmpty(i18Key = "i18n_field_JLBD_41c1d106",
            zhMessage = "资料标题")
    @Schema(description = "资料标题")
    @TableField("knowledge_title")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "资料标题", scopeI18key = "i18n_field_JLBD_41c1d106")
    private java.lang.String knowledgeTitle;

    /**
     * Required field tied to the "knowledgeType" dictionary.
     */
    @SrmNotEmpty(i18Key = "i18n_field_JLAc_41c40a05",
            zhMessage = "资料类型")
    @Schema(description = "资料类型")
    @TableField("knowledge_type")
    @Dict("knowledgeType")
    @SrmLength(max = 100, scopeTitle = "资料类型", scopeI18key = "i18n_field_JLAc_41c40a05")
    private java.lang.String knowledgeType;

    @SrmNotEmpty(i18Key = "i18n_field_JLIH_41c365bc",
            zhMessage = "资料目录")
    @Schema(description = "资料目录")
    @TableField("knowledge_catalogue")
    @SrmLength(max = 100, scopeTitle = "资料目录", scopeI18key = "i18n_field_JLIH_41c365bc")
    private java.lang.String knowledgeCatalogue;

    @Schema(description = "资料来源")
    @TableField("knowledge_source_type")
    @Dict("knowledgeSourceType")
    @SrmLength(max = 100, scopeTitle = "资料来源", scopeI18key = "i18n_field_JLwj_41c19360")
    private java.lang.String knowledgeSourceType;

    @Schema(description = "资料关键字")
    @TableField("knowledge_keyword")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "资料关键字", scopeI18key = "i18n_field_JLRIJ_f6237fa7")
    private java.lang.String knowledgeKeyword;

    @Schema(description = "资料详情")
    @TableField("knowledge_detail")
    @SrmLength(max = 100, scopeTitle = "资料详情", scopeI18key = "i18n_field_JLdV_41c5f134")
    @KeyWord
    private java.lang.String knowledgeDetail;

    /**
     * Widest cap in the class, 1000 characters.
     */
    @Schema(description = "资料缩列图")
    @TableField("knowledge_thumbnail")
    @SrmLength(max = 1000, scopeTitle = "资料缩列图", scopeI18key = "i18n_field_JLdAP_f6c6f3bb")
    private java.lang.String knowledgeThumbnail;

    @Schema(description = "资料状态")
    @TableField("status")
    @Dict("knowledgeStatus")
    @SrmLength(max = 100, scopeTitle = "资料状态", scopeI18key = "i18n_field_JLzE_41c2e3a0")
    private java.lang.String status;

    /**
     * The four counters are primitive long, so they start at 0 on the no-argument constructor and
     * can never be null in Java.
     */
    @Schema(description = "浏览数")
    @TableField("visitor_volume")
    private long visitorVolume;

    @Schema(description = "收藏数")
    @TableField("collect_volume")
    private long collectVolume;

    @Schema(description = "点赞数")
    @TableField("like_volume")
    private long likeVolume;

    @Schema(description = "评论数")
    @TableField("comment_volume")
    private long commentVolume;

    /**
     * Capped at 50 like busAccount.
     */
    @Schema(description = "审批流程编号")
    @TableField("flow_id")
    @SrmLength(max = 50, scopeTitle = "审批流程编号", scopeI18key = "i18n_field_flowId")
    private java.lang.String flowId;

    @Schema(description = "审批状态")
    @TableField("audit_status")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100, scopeTitle = "审批状态", scopeI18key = "i18n_field_auditStatus")
    private java.lang.String auditStatus;

    /**
     * The explicit column name is required because MyBatis-Plus would map the field name needAudit
     * to need_audit by default, not to is_need_audit; the same holds for allowDown, allowComment,
     * stared and locked.
     */
    @Schema(description = "是否需要审批")
    @TableField("is_need_audit")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否需要审批", scopeI18key = "i18n_field_needAudit")
    private java.lang.String needAudit;

    @Schema(description = "查看权限")
    @TableField("visitor_perm")
    @Dict("knowledgeVisitorPerm")
    @SrmLength(max = 100, scopeTitle = "查看权限", scopeI18key = "i18n_field_mAbW_310649b3")
    private java.lang.String visitorPerm;

    @Schema(description = "是否允许下载")
    @TableField("is_allow_down")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否允许下载", scopeI18key = "i18n_field_KQiTIK_27570c00")
    private java.lang.String allowDown;

    @Schema(description = "是否允许评论")
    @TableField("is_allow_comment")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否允许评论", scopeI18key = "i18n_field_KQiTUV_275e81a4")
    private java.lang.String allowComment;

    @Schema(description = "是否推荐")
    @TableField("is_stared")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否推荐", scopeI18key = "i18n_field_KQYI_2fbbaebf")
    private java.lang.String stared;

    @Schema(description = "是否锁定")
    @TableField("is_locked")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否锁定", scopeI18key = "i18n_field_locked")
    private java.lang.String locked;

    /**
     * Spare columns fbk1 to fbk5 only carry a 100-character cap, with no scope title or i18n key
     * for error messages.
     */
    @Schema(description = "备用字段1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    @Schema(description = "备用字段2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    @Schema(description = "备用字段3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    @Schema(description = "备用字段4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    @Schema(description = "备用字段5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**
     * Not a column; it uses a different dictionary from the persisted status field, so the two can
     * hold unrelated codes.
     */
    @TableField(exist = false)
    @Schema(description = "资料状态")
    @Dict("saleKnowledgeClassificationStatus")
    @SrmLength(max = 100, scopeTitle = "资料状态", scopeI18key = "i18n_dict_JLzE_41c2e3a0")
    private java.lang.String saleKnowledgeStatus;

    /**
     * The Jackson format applies the GMT+8 time zone, while the fastjson annotation sets only the
     * pattern, and DateTimeFormat governs Spring binding of request values; all three use the same
     * pattern.
     */
    @TableField(exist = false)
    @Schema(description = "分类时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date classificationTime;

    @TableField(exist = false)
    @Schema(description = "分类操作者", hidden = true)
    @SrmLength(max = 100, scopeTitle = "分类操作者", scopeI18key = "i18n_field_zAtkN_bdf64e61")
    private java.lang.String classificationBy;

    /**
     * Not persisted; the class does not keep this list in step with visitorPermElsAccountString,
     * so any code that needs both must set both.
     */
    @Schema(description = "权限账号")
    @TableField(exist = false)
    private List<String> visitorPermElsAccount;

    @Schema(description = "附件")
    @TableField(exist = false)
    private List<PurchaseAttachmentDTO> attachmentList;

    @TableField(exist = false)
    private String visitorPermElsAccountString;

    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    @TableField(exist = false)
    @Schema(description = "资料目录")
    private String knowledgeCatalogue_dictText;

    @TableField(exist = false)
    @Schema(description = "管理员")
    private String adminUser;

    /**
     * Primitive boolean, so it defaults to false, and Lombok names its getter isHasCreatePerm.
     */
    @TableField(exist = false)
    private boolean hasCreatePerm;

    /**
     * Primitive boolean with a Lombok getter named isOtherAccount, defaulting to false.
     */
    @TableField(exist = false)
    private boolean otherAccount;

    /**
     * Not persisted; the class only stores the list.
     */
    @TableField(exist = false)
    private List<String> childIds;

    /**
     * Assigns every field declared in this class, in declaration order, but none inherited from
     * BaseHeadEntity. It does no checks, so nulls and over-length strings pass through until a
     * validator runs.
     */
    public KnowledgeBase(String busAccount, String knowledgeTitle, String knowledgeType, String knowledgeCatalogue, String knowledgeSourceType, String knowledgeKeyword, String knowledgeDetail, String knowledgeThumbnail, String status, long visitorVolume, long collectVolume, long likeVolume, long commentVolume, String flowId, String auditStatus, String needAudit, String visitorPerm, String allowDown, String allowComment, String stared, String locked, String fbk1, String fbk2, String fbk3, String fbk4, String fbk5, String saleKnowledgeStatus, Date classificationTime, String classificationBy, List<String> visitorPermElsAccount, List<PurchaseAttachmentDTO> attachmentList, String visitorPermElsAccountString, Integer participateQuantity, String knowledgeCatalogue_dictText, String adminUser, boolean hasCreatePerm, boolean otherAccount, List<String> childIds) {
        this.busAccount = busAccount;
        this.knowledgeTitle = knowledgeTitle;
        this.knowledgeType = knowledgeType;
        this.knowledgeCatalogue = knowledgeCatalogue;
        this.knowledgeSourceType = knowledgeSourceType;
        this.knowledgeKeyword = knowledgeKeyword;
        this.knowledgeDetail = knowledgeDetail;
        this.knowledgeThumbnail = knowledgeThumbnail;
        this.status = status;
        this.visitorVolume = visitorVolume;
        this.collectVolume = collectVolume;
        this.likeVolume = likeVolume;
        this.commentVolume = commentVolume;
        this.flowId = flowId;
        this.auditStatus = auditStatus;
        this.needAudit = needAudit;
        this.visitorPerm = visitorPerm;
        this.allowDown = allowDown;
        this.allowComment = allowComment;
        this.stared = stared;
        this.locked = locked;
        this.fbk1 = fbk1;
        this.fbk2 = fbk2;
        this.fbk3 = fbk3;
        this.fbk4 = fbk4;
        this.fbk5 = fbk5;
        this.saleKnowledgeStatus = saleKnowledgeStatus;
        this.classificationTime = classificationTime;
        this.classificationBy = classificationBy;
        this.visitorPermElsAccount = visitorPermElsAccount;
        this.attachmentList = attachmentList;
        this.visitorPermElsAccountString = visitorPermElsAccountString;
        this.participateQuantity = participateQuantity;
        this.knowledgeCatalogue_dictText = knowledgeCatalogue_dictText;
        this.adminUser = adminUser;
        this.hasCreatePerm = hasCreatePerm;
        this.otherAccount = otherAccount;
        this.childIds = childIds;
    }

    /**
     * Written out because declaring the all-arguments constructor removes the implicit default
     * one, which reflection-based frameworks such as MyBatis-Plus and Jackson use to create
     * instances.
     */
    public KnowledgeBase() {
    }

    public List<String> getVisitorPermElsAccount() {
        return visitorPermElsAccount;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this entity.
     */
    public void setVisitorPermElsAccount(List<String> visitorPermElsAccount) {
        this.visitorPermElsAccount = visitorPermElsAccount;
    }

    /**
     * Replaces the Lombok getter and returns the same list instance the entity holds.
     */
    public List<PurchaseAttachmentDTO> getAttachmentList() {
        return attachmentList;
    }

    /**
     * Stores the given reference as is; a null argument leaves the attachment list null.
     */
    public void setAttachmentList(List<PurchaseAttachmentDTO> attachmentList) {
        this.attachmentList = attachmentList;
    }
}
