/*
 * Holds one signing participant on the sales side of a Fadada e-sign task as a MyBatis-Plus row of
 * table fadada_task_actor_sale. Each row carries the participant's company and user identity
 * (local IDs next to Fadada's open IDs), its actor type and permissions, and how Fadada should
 * notify it. It also holds the participant's signing status and event, plus one signing field: its
 * document, position, and the seal to apply. Lombok generates accessors and chained setters that
 * return this, so callers can fill a row in one expression. Equality and hash codes use only the
 * fields declared here and ignore everything inherited from BaseEntity, so two rows with different
 * IDs but identical participant data compare equal.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: fadada_task_actor_sale
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("fadada_task_actor_sale")
@ApiModel(value = "fadada_task_actor_sale对象", description = "法大大签署人(销售)")
public class FadadaTaskActorSale extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 4)
    @SrmLength(max = 50)
    private java.lang.String relationId;

    /**
     * 业务ELS号
     */
    @Excel(name = "业务ELS号", width = 15)
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务ELS号", position = 3)
    @SrmLength(max = 50)
    private java.lang.String busAccount;

    /**
     * 子账号
     */
    @Excel(name = "子账号", width = 15)
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "子账号", position = 4)
    @SrmLength(max = 100)
    private java.lang.String subAccount;

    /**
     * 企业id
     */
    @Excel(name = "企业id", width = 15)
    @TableField(value = "client_corp_id")
    @ApiModelProperty(value = "企业id", position = 5)
    @SrmLength(max = 50)
    private java.lang.String clientCorpId;

    /**
     * 法大大企业id
     */
    @Excel(name = "法大大企业id", width = 15)
    @TableField(value = "open_corp_id")
    @ApiModelProperty(value = "法大大企业id", position = 6)
    @SrmLength(max = 50)
    private java.lang.String openCorpId;

    /**
     * 企业名称
     */
    @Excel(name = "企业名称", width = 15)
    @TableField(value = "corp_name")
    @ApiModelProperty(value = "企业名称", position = 7)
    @SrmLength(max = 100)
    private java.lang.String corpName;

    /**
     * 用户id
     */
    @Excel(name = "用户id", width = 15)
    @TableField(value = "client_user_id")
    @ApiModelProperty(value = "用户id", position = 8)
    @SrmLength(max = 50)
    private java.lang.String clientUserId;

    /**
     * 法大大用户id
     */
    @Excel(name = "法大大用户id", width = 15)
    @TableField(value = "open_user_id")
    @ApiModelProperty(value = "法大大用户id", position = 9)
    @SrmLength(max = 50)
    private java.lang.String openUserId;

    /**
     * 用户姓名
     */
    @Excel(name = "用户姓名", width = 15)
    @TableField(value = "use_name")
    @ApiModelProperty(value = "用户姓名", position = 10)
    @SrmLength(max = 100)
    private java.lang.String useName;

    /**
     * 参与方标识
     */
    @Excel(name = "参与方标识", width = 15)
    @TableField(value = "actor_id")
    @ApiModelProperty(value = "参与方标识", position = 11)
    @SrmLength(max = 100)
    private java.lang.String actorId;

    /**
     * 参与方类型
     */
    @Excel(name = "参与方类型", width = 15)
    @Dict(dicCode = "fadadaActorType")
    @TableField(value = "actor_type")
    @ApiModelProperty(value = "参与方类型", position = 12)
    @SrmLength(max = 100)
    private java.lang.String actorType;

    /**
     * 参与方具体名称
     */
    @Excel(name = "参与方具体名称", width = 15)
    @TableField(value = "actor_name")
    @ApiModelProperty(value = "参与方具体名称", position = 13)
    @SrmLength(max = 100)
    private java.lang.String actorName;

    /**
     * 参与方权限数组(sign: 签署，cc：抄送)
     */
    @Excel(name = "参与方权限数组(sign: 签署，cc：抄送)", width = 15)
    @Dict(dicCode = "fadadaPermissions")
    @TableField(value = "permissions")
    @ApiModelProperty(value = "参与方权限数组(sign: 签署，cc：抄送)", position = 14)
    @SrmLength(max = 100)
    private java.lang.String permissions;

    /**
     * 参与方主体在应用上的OpenId
     */
    @Excel(name = "参与方主体在应用上的OpenId", width = 15)
    @TableField(value = "actor_open_id")
    @ApiModelProperty(value = "参与方主体在应用上的OpenId", position = 15)
    @SrmLength(max = 50)
    private java.lang.String actorOpenId;

    /**
     * 参与方主体的法大大号
     */
    @Excel(name = "参与方主体的法大大号", width = 15)
    @TableField(value = "actorfdd_id")
    @ApiModelProperty(value = "参与方主体的法大大号", position = 16)
    @SrmLength(max = 50)
    private java.lang.String actorfddId;

    /**
     * 企业成员ID
     */
    @Excel(name = "企业成员ID", width = 15)
    @TableField(value = "member_id")
    @ApiModelProperty(value = "企业成员ID", position = 17)
    @SrmLength(max = 50)
    private java.lang.String memberId;


    /**
     * 个人姓名或企业全称
     */
    @Excel(name = "个人姓名或企业全称", width = 15)
    @TableField(value = "ident_name_for_match")
    @ApiModelProperty(value = "个人姓名或企业全称", position = 18)
    @SrmLength(max = 100)
    private java.lang.String identNameForMatch;

    /**
     * 个人身份证号或企业统信码
     */
    @Excel(name = "个人身份证号或企业统信码", width = 15)
    @TableField(value = "cert_no_for_match")
    @ApiModelProperty(value = "个人身份证号或企业统信码", position = 19)
    @SrmLength(max = 100)
    private java.lang.String certNoForMatch;

    /**
     * 是否需要法大大平台送达
     */
    @Excel(name = "是否需要法大大平台送达", width = 15)
    @Dict(dicCode = "fadadaJudge")
    @TableField(value = "send_notification")
    @ApiModelProperty(value = "是否需要法大大平台送达", position = 20)
    @SrmLength(max = 100)
    private java.lang.String sendNotification;

    /**
     * 通知方式(mobile: 手机,email: 邮箱。)
     */
    @Excel(name = "通知方式(mobile: 手机,email: 邮箱。)", width = 15)
    @Dict(dicCode = "fadadaAccountType")
    @TableField(value = "notify_way")
    @ApiModelProperty(value = "通知方式(mobile: 手机,email: 邮箱。)", position = 21)
    @SrmLength(max = 100)
    private java.lang.String notifyWay;

    /**
     * 送达地址，手机号或邮箱地址
     */
    @Excel(name = "送达地址，手机号或邮箱地址", width = 15)
    @TableField(value = "notify_address")
    @ApiModelProperty(value = "送达地址，手机号或邮箱地址", position = 22)
    @SrmLength(max = 100)
    private java.lang.String notifyAddress;

    /**
     * 手机号
     */
    @Excel(name = "手机号", width = 15)
    @TableField(value = "mobile")
    @ApiModelProperty(value = "手机号", position = 23)
    @SrmLength(max = 100)
    private java.lang.String mobile;

    /**
     * 邮箱
     */
    @Excel(name = "邮箱", width = 15)
    @TableField(value = "email")
    @ApiModelProperty(value = "邮箱", position = 24)
    @SrmLength(max = 100)
    private java.lang.String email;

    /**
     * 签署任务状态(0：已签署、1：已拒签、2：已转签、3：待签署、4：已逾期、5：已终止、6：已撤销)
     */
    @Excel(name = " 0：已签署、1：已拒签、2：已转签、3：待签署、4：已逾期、5：已终止、6：已撤销", width = 15)
    @Dict(dicCode = "fadadaSignerSignStatus")
    @TableField(value = "sign_task_status")
    @ApiModelProperty(value = " 0：已签署、1：已拒签、2：已转签、3：待签署、4：已逾期、5：已终止、6：已撤销", position = 24)
    @SrmLength(max = 50)
    private java.lang.String signTaskStatus;

    /**
     * 事件
     */
    @Excel(name = "事件", width = 15)
    @TableField(value = "event")
    @ApiModelProperty(value = "事件", position = 26)
    @SrmLength(max = 50)
    private java.lang.String event;

    /**
     * 事件原因
     */
    @Excel(name = "事件原因", width = 15)
    @TableField(value = "eventreason")
    @ApiModelProperty(value = "事件原因", position = 27)
    @SrmLength(max = 100)
    private java.lang.String eventreason;

    /**
     * 文件名称
     */
    @Excel(name = "文件名称", width = 15)
    @TableField(value = "file_name")
    @ApiModelProperty(value = "文件名称", position = 28)
    @SrmLength(max = 50)
    private java.lang.String fileName;

    /**
     * 文件id(法大大返回值)
     */
    @Excel(name = "文件id(法大大返回值)", width = 15)
    @TableField(value = "field_doc_id")
    @ApiModelProperty(value = "文件id(法大大返回值)", position = 29)
    @SrmLength(max = 50)
    private java.lang.String fieldDocId;

    /**
     * 控件对象
     */
    @Excel(name = "控件对象", width = 15)
    @TableField(value = "field_object")
    @ApiModelProperty(value = "控件对象", position = 37)
    @SrmLength(max = 100)
    private java.lang.String fieldObject;

    /**
     * 控件ID
     */
    @Excel(name = "控件ID", width = 15)
    @TableField(value = "field_id")
    @ApiModelProperty(value = "控件ID", position = 30)
    @SrmLength(max = 50)
    private java.lang.String fieldId;

    /**
     * 控件名称
     */
    @Excel(name = "控件名称", width = 15)
    @TableField(value = "field_name")
    @ApiModelProperty(value = "控件名称", position = 31)
    @SrmLength(max = 100)
    private java.lang.String fieldName;

    /**
     * 控件类型
     */
    @Excel(name = "控件类型", width = 15)
    @TableField(value = "field_type")
    @ApiModelProperty(value = "控件类型", position = 32)
    @SrmLength(max = 100)
    private java.lang.String fieldType;

    /**
     * 控件标识
     */
    @Excel(name = "控件标识", width = 15)
    @TableField(value = "field_key")
    @ApiModelProperty(value = "控件标识", position = 33)
    @SrmLength(max = 100)
    private java.lang.String fieldKey;


    /**
     * 定位模式
     */
    @Excel(name = "定位模式", width = 15)
    @Dict(dicCode = "fadadaPositionMode")
    @TableField(value = "position_mode")
    @ApiModelProperty(value = "定位模式", position = 34)
    @SrmLength(max = 100)
    private java.lang.String positionMode;
    /**
     * 定位页码
     */
    @Excel(name = "定位页码", width = 15)
    @TableField(value = "position_page_no")
    @ApiModelProperty(value = "定位页码", position = 35)
    private java.lang.Integer positionPageNo;
    /**
     * 横向坐标
     */
    @Excel(name = "横向坐标", width = 15)
    @TableField(value = "position_x")
    @ApiModelProperty(value = "横向坐标", position = 36)
    @SrmLength(max = 100)
    private java.lang.String positionX;
    /**
     * 纵向坐标
     */
    @Excel(name = "纵向坐标", width = 15)
    @TableField(value = "position_y")
    @ApiModelProperty(value = "纵向坐标", position = 37)
    @SrmLength(max = 100)
    private java.lang.String positionY;
    /**
     * 定位关键字
     */
    @Excel(name = "定位关键字", width = 15)
    @TableField(value = "position_keyword")
    @ApiModelProperty(value = "定位关键字", position = 38)
    @SrmLength(max = 100)
    private java.lang.String positionKeyword;
    /**
     * 印章id
     */
    @Excel(name = "印章id", width = 15)
    @TableField(value = "seal_id")
    @ApiModelProperty(value = "印章id", position = 39)
    @SrmLength(max = 50)
    private java.lang.String sealId;
    /**
     * 印章名称
     */
    @Excel(name = "印章名称", width = 15)
    @TableField(value = "seal_name")
    @ApiModelProperty(value = "印章名称", position = 40)
    @SrmLength(max = 100)
    private java.lang.String sealName;
    /**
     * 是否自动落章
     */
    @Excel(name = "是否自动落章", width = 15)
    @Dict(dicCode = "fadadaJudge")
    @TableField(value = "request_verify_free")
    @ApiModelProperty(value = "是否自动落章", position = 41)
    @SrmLength(max = 100)
    private java.lang.String requestVerifyFree;
    /**
     * requestMemberSign
     */
    @Excel(name = "requestMemberSign", width = 15)
    @TableField(value = "request_member_sign")
    @ApiModelProperty(value = "requestMemberSign", position = 42)
    @SrmLength(max = 100)
    private java.lang.String requestMemberSign;

    /**
     * 是否为签署发起人
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "是否为签署发起人", position = 43)
    @SrmLength(max = 50)
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 44)
    @SrmLength(max = 50)
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 45)
    @SrmLength(max = 50)
    private java.lang.String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 46)
    @SrmLength(max = 50)
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 47)
    @SrmLength(max = 50)
    private java.lang.String fbk5;

    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 48)
    @SrmLength(max = 50)
    private java.lang.String fbk6;

    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 49)
    @SrmLength(max = 50)
    private java.lang.String fbk7;

    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 50)
    @SrmLength(max = 50)
    private java.lang.String fbk8;

    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 51)
    @SrmLength(max = 50)
    private java.lang.String fbk9;

    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 52)
    @SrmLength(max = 50)
    private java.lang.String fbk10;


    @Excel(name = "所属方", width = 15)
    @TableField(value = "owning")
    @ApiModelProperty(value = "所属方", position = 51)
    @SrmLength(max = 50)
    private java.lang.String owning;

    @Excel(name = "签署链接", width = 15)
    @TableField(value = "sign_url")
    @ApiModelProperty(value = "签署链接", position = 51)
    @SrmLength(max = 50)
    private java.lang.String signUrl;
}
