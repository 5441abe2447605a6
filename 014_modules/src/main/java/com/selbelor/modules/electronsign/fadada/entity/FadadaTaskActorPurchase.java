/*
 * Maps one row of table fadada_task_actor_purchase, which records a single participant in a
 * purchase-side electronic signing task. The row holds the participant's corporate and user
 * identities in both local and signing-service id spaces, how and where it is notified, its
 * signing status and latest event, and one signature field's document, type, position and seal.
 * MyBatis-Plus binds each field to the column named in its TableField annotation, so renaming a
 * Java field leaves the column unchanged. The Excel, Schema, SrmLength and Dict annotations drive
 * spreadsheet export headings, API documentation, per-field length limits and dictionary-code
 * translation for the same fields.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, equals and hashCode from the fields declared here.
 * By Lombok's default for Data, equals and hashCode leave out fields inherited from BaseEntity, so
 * two rows whose own columns match compare equal even when their inherited fields differ. Most
 * string fields have an SrmLength cap of 50 or 100 characters. fieldObject and the Integer
 * positionPageNo have no SrmLength limit. Fields that carry Dict store a code from the named
 * dictionary, and that dictionary translates the code into a label. For example, fbk1 uses the
 * "yn" dictionary, and its Schema text marks it as the flag for the signing initiator, although
 * its Excel heading is simply "fbk1". The status field uses "fadadaSignerSignStatus" for the four
 * codes listed in its comment. Position coordinates are strings, so any numeric handling has to
 * parse them.
 */
@Data
@TableName("fadada_task_actor_purchase")
@Tag(name = "fadada_task_actor_purchase对象", description = "法大大签署人(采购)")
public class FadadaTaskActorPurchase extends BaseEntity {
    /**
     * A fixed serialization version id keeps the serialized form of this entity readable after
     * recompiling as long as the fields stay compatible. Changing this value makes Java
     * serialization reject previously written instances with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
	/**headId*/
    @TableField(value = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;
	/**关联id*/
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
	/**业务账号*/
    @Excel(name = "业务账号", width = 15)
    @TableField(value = "sub_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 100)
    private String subAccount;
	/**企业id*/
    @Excel(name = "企业id", width = 15)
    @TableField(value = "client_corp_id")
    @Schema(description = "企业id")
    @SrmLength(max = 50)
    private String clientCorpId;
	/**法大大企业id*/
    @Excel(name = "法大大企业id", width = 15)
    @TableField(value = "open_corp_id")
    @Schema(description = "法大大企业id")
    @SrmLength(max = 50)
    private String openCorpId;
	/**企业名称*/
    @Excel(name = "企业名称", width = 15)
    @TableField(value = "corp_name")
    @Schema(description = "企业名称")
    @SrmLength(max = 100)
    private String corpName;
	/**用户id*/
    @Excel(name = "用户id", width = 15)
    @TableField(value = "client_user_id")
    @Schema(description = "用户id")
    @SrmLength(max = 50)
    private String clientUserId;
	/**法大大用户id*/
    @Excel(name = "法大大用户id", width = 15)
    @TableField(value = "open_user_id")
    @Schema(description = "法大大用户id")
    @SrmLength(max = 50)
    private String openUserId;
	/**用户姓名*/
    @Excel(name = "用户姓名", width = 15)
    @TableField(value = "use_name")
    @Schema(description = "用户姓名")
    @SrmLength(max = 100)
    private String useName;
	/**参与方标识*/
    @Excel(name = "参与方标识", width = 15)
    @TableField(value = "actor_id")
    @Schema(description = "参与方标识")
    @SrmLength(max = 100)
    private String actorId;
	/**参与方类型*/
    @Excel(name = "参与方类型", width = 15)
    @TableField(value = "actor_type")
    @Schema(description = "参与方类型")
    @SrmLength(max = 100)
    @Dict("fadadaActorType")
    private String actorType;
	/**参与方具体名称*/
    @Excel(name = "参与方具体名称", width = 15)
    @TableField(value = "actor_name")
    @Schema(description = "参与方具体名称")
    @SrmLength(max = 100)
    private String actorName;
	/**参与方权限数组(sign: 签署，cc：抄送)*/
    @Excel(name = "参与方权限数组(sign: 签署，cc：抄送)", width = 15)
    @TableField(value = "permissions")
    @Schema(description = "参与方权限数组(sign: 签署，cc：抄送)")
    @SrmLength(max = 100)
    @Dict("fadadaPermissions")
    private String permissions;
	/**参与方主体在应用上的OpenId*/
    @Excel(name = "参与方主体在应用上的OpenId", width = 15)
    @TableField(value = "actor_open_id")
    @Schema(description = "参与方主体在应用上的OpenId")
    @SrmLength(max = 50)
    private String actorOpenId;
	/**参与方主体的法大大号*/
    @Excel(name = "参与方主体的法大大号", width = 15)
    @TableField(value = "actorfdd_id")
    @Schema(description = "参与方主体的法大大号")
    @SrmLength(max = 50)
    private String actorfddId;
	/**企业成员ID*/
    @Excel(name = "企业成员ID", width = 15)
    @TableField(value = "member_id")
    @Schema(description = "企业成员ID")
    @SrmLength(max = 50)
    private String memberId;
	/**个人姓名或企业全称*/
    @Excel(name = "个人姓名或企业全称", width = 15)
    @TableField(value = "ident_name_for_match")
    @Schema(description = "个人姓名或企业全称")
    @SrmLength(max = 100)
    private String identNameForMatch;
	/**个人身份证号或企业统信码*/
    @Excel(name = "个人身份证号或企业统信码", width = 15)
    @TableField(value = "cert_no_for_match")
    @Schema(description = "个人身份证号或企业统信码")
    @SrmLength(max = 100)
    private String certNoForMatch;
	/**是否需要法大大平台送达*/
    @Excel(name = "是否需要法大大平台送达", width = 15)
    @TableField(value = "send_notification")
    @Schema(description = "是否需要法大大平台送达")
    @SrmLength(max = 100)
    @Dict("fadadaJudge")
    private String sendNotification;
	/**通知方式(mobile: 手机,email: 邮箱。)*/
    @Excel(name = "通知方式(mobile: 手机,email: 邮箱。)", width = 15)
    @TableField(value = "notify_way")
    @Schema(description = "通知方式(mobile: 手机,email: 邮箱。)")
    @SrmLength(max = 100)
    @Dict("fadadaAccountType")
    private String notifyWay;
	/**送达地址，手机号或邮箱地址*/
    @Excel(name = "送达地址，手机号或邮箱地址", width = 15)
    @TableField(value = "notify_address")
    @Schema(description = "送达地址，手机号或邮箱地址")
    @SrmLength(max = 100)
    private String notifyAddress;
	/**手机号*/
    @Excel(name = "手机号", width = 15)
    @TableField(value = "mobile")
    @Schema(description = "手机号")
    @SrmLength(max = 100)
    private String mobile;
	/**邮箱*/
    @Excel(name = "邮箱", width = 15)
    @TableField(value = "email")
    @Schema(description = "邮箱")
    @SrmLength(max = 100)
    private String email;
	/**not-start:未开始，sign_progress：签署中，sign_completed：签署已完成，task_finished：任务已完成*/
    @Excel(name = "not-start:未开始，sign_progress：签署中，sign_completed：签署已完成，task_finished：任务已完成", width = 15)
    @TableField(value = "sign_task_status")
    @Schema(description = "not-start:未开始，sign_progress：签署中，sign_completed：签署已完成，task_finished：任务已完成")
    @SrmLength(max = 50)
    @Dict("fadadaSignerSignStatus")
    private String signTaskStatus;
	/**事件*/
    @Excel(name = "事件", width = 15)
    @TableField(value = "event")
    @Schema(description = "事件")
    @SrmLength(max = 50)
	private String event;
	/**事件原因*/
    @Excel(name = "事件原因", width = 15)
    @TableField(value = "eventreason")
    @Schema(description = "事件原因")
    @SrmLength(max = 100)
	private String eventreason;
	/**文件名称*/
    @Excel(name = "文件名称", width = 15)
    @TableField(value = "file_name")
    @Schema(description = "文件名称")
    @SrmLength(max = 50)
	private String fileName;
	/**文件id(法大大返回值)*/
    @Excel(name = "文件id(法大大返回值)", width = 15)
    @TableField(value = "field_doc_id")
    @Schema(description = "文件id(法大大返回值)")
    @SrmLength(max = 50)
	private String fieldDocId;
	/**控件对象*/
    @Excel(name = "控件对象", width = 15)
    @TableField(value = "field_object")
    @Schema(description = "控件对象")
	private String fieldObject;
	/**控件ID*/
    @Excel(name = "控件ID", width = 15)
    @TableField(value = "field_id")
    @Schema(description = "控件ID")
    @SrmLength(max = 50)
	private String fieldId;
	/**控件名称*/
    @Excel(name = "控件名称", width = 15)
    @TableField(value = "field_name")
    @Schema(description = "控件名称")
    @SrmLength(max = 100)
	private String fieldName;
	/**控件类型*/
    @Excel(name = "控件类型", width = 15)
    @TableField(value = "field_type")
    @Schema(description = "控件类型")
    @SrmLength(max = 100)
    @Dict("fadadaFieldType")
	private String fieldType;
	/**控件标识*/
    @Excel(name = "控件标识", width = 15)
    @TableField(value = "field_key")
    @Schema(description = "控件标识")
    @SrmLength(max = 100)
	private String fieldKey;
	/**定位模式*/
    @Excel(name = "定位模式", width = 15)
    @TableField(value = "position_mode")
    @Schema(description = "定位模式")
    @SrmLength(max = 100)
    @Dict("fadadaPositionMode")
	private String positionMode;
	/**定位页码*/
    @Excel(name = "定位页码", width = 15)
    @TableField(value = "position_page_no")
    @Schema(description = "定位页码")
	private Integer positionPageNo;
	/**横向坐标*/
    @Excel(name = "横向坐标", width = 15)
    @TableField(value = "position_x")
    @Schema(description = "横向坐标")
    @SrmLength(max = 100)
	private String positionX;
	/**纵向坐标*/
    @Excel(name = "纵向坐标", width = 15)
    @TableField(value = "position_y")
    @Schema(description = "纵向坐标")
    @SrmLength(max = 100)
	private String positionY;
	/**定位关键字*/
    @Excel(name = "定位关键字", width = 15)
    @TableField(value = "position_keyword")
    @Schema(description = "定位关键字")
    @SrmLength(max = 100)
	private String positionKeyword;
	/**印章id*/
    @Excel(name = "印章id", width = 15)
    @TableField(value = "seal_id")
    @Schema(description = "印章id")
    @SrmLength(max = 50)
	private String sealId;
	/**印章名称*/
    @Excel(name = "印章名称", width = 15)
    @TableField(value = "seal_name")
    @Schema(description = "印章名称")
    @SrmLength(max = 100)
	private String sealName;
	/**是否自动落章*/
    @Excel(name = "是否自动落章", width = 15)
    @TableField(value = "request_verify_free")
    @Schema(description = "是否自动落章")
    @SrmLength(max = 100)
    @Dict("fadadaJudge")
	private String requestVerifyFree;
	/**requestMemberSign*/
    @Excel(name = "requestMemberSign", width = 15)
    @TableField(value = "request_member_sign")
    @Schema(description = "requestMemberSign")
    @SrmLength(max = 100)
	private String requestMemberSign;
	/**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "是否为签署发起人")
    @SrmLength(max = 50)
    @Dict("yn")
	private String fbk1;
	/**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 50)
	private String fbk2;
	/**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 50)
	private String fbk3;
	/**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 50)
	private String fbk4;
	/**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 50)
	private String fbk5;
	/**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 50)
	private String fbk6;
	/**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 50)
	private String fbk7;
	/**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 50)
	private String fbk8;
	/**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 50)
	private String fbk9;
	/**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 50)
	private String fbk10;
	/**所属方*/
    @Excel(name = "所属方", width = 15)
    @TableField(value = "owning")
    @Schema(description = "所属方")
    @SrmLength(max = 50)
	private String owning;
}
