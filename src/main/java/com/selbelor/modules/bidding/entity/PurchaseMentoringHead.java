/*
 * Holds a purchaser-side question-and-answer header record that MyBatis-Plus maps onto the
 * purchase_mentoring_head table, with columns named through @TableField. Lombok @Data generates
 * accessors, equals, hashCode and toString. @Accessors(chain = true) makes setters return the
 * object, so calls chain, e.g. new PurchaseMentoringHead().setTitel("a").setPhone("b"). With
 * @EqualsAndHashCode(callSuper = false), two instances whose own fields match compare equal even
 * when inherited BaseHeadEntity fields differ. receiveTime is written to JSON as yyyy-MM-dd
 * HH:mm:ss in GMT+8, and @DateTimeFormat parses request parameters in that same pattern.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购方答疑信息头
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_mentoring_head")
@ApiModel(value = "purchase_mentoring_head对象", description = "采购方答疑信息头")
public class PurchaseMentoringHead extends BaseHeadEntity {
    /**
     * Java serialization compares this value when reading a serialized instance back, if the class
     * is serialized. Because it is fixed at 1L rather than computed from the class shape, adding
     * or removing fields does not change it. Old serialized data therefore still loads, with
     * missing fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 关联 ID
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "relationId",position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 采购商名称
     */
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购商名称",position = 3)
    @SrmLength(max = 100, scopeTitle = "采购商名称",scopeI18key = "i18n_field_purchaseName")
    private String purchaseName;
    /**
     * 供应商ELS号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS号",position = 4)
    @SrmLength(max = 50, scopeTitle = "供应商ELS号",scopeI18key = "i18n_field_RdXWWWy_29902478")
    private String toElsAccount;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 5)
    @SrmLength(max = 100, scopeTitle = "供应商名称",scopeI18key = "i18n_field_toElsDesc")
    private String supplierName;
    /**
     * 答疑单号
     */
    @TableField(value = "mentoring_number")
    @ApiModelProperty(value = "答疑单号",position = 6)
    @SrmLength(max = 100)
    private String mentoringNumber;
    /**
     * 业务类型
     */
    @TableField(value = "business_type")
    @ApiModelProperty(value = "业务类型",position = 7)
    @Dict(dicCode = "srmClarificationBusinessType")
    @SrmLength(max = 100)
    private String businessType;
    /**
     * 业务单号
     */
    @TableField(value = "business_number")
    @ApiModelProperty(value = "业务单号",position = 8)
    @SrmLength(max = 100)
    private String businessNumber;

    /**
     * 业务描述
     */
    @TableField(value = "business_name")
    @ApiModelProperty(value = "业务描述",position = 9)
    @SrmLength(max = 1000, scopeTitle = "业务描述",scopeI18key = "i18n_field_businessName")
    private String businessName;
    /**
     * 标题
     */
    @TableField(value = "titel")
    @ApiModelProperty(value = "标题",position = 10)
    @SrmLength(max = 100, scopeTitle = "标题",scopeI18key = "i18n_field_titel")
    private String titel;
    /**
     * 疑问内容
     */
    @TableField(value = "mentoring_content")
    @ApiModelProperty(value = "疑问内容",position = 11)
    private String mentoringContent;
    /**
     * 答疑对象
     */
    @TableField(value = "mentoring_object")
    @ApiModelProperty(value = "答疑对象",position = 12)
    @Dict(dicCode = "srmMentoringReplier")
    @SrmLength(max = 100, scopeTitle = "答疑对象",scopeI18key = "i18n_field_mentoringObject")
    private String mentoringObject;
    /**
     * 提交状态
     */
    @TableField(value = "submit_status")
    @ApiModelProperty(value = "提交状态",position = 13)
    @SrmLength(max = 100)
    private String submitStatus;
    /**
     * 提问人账号
     */
    @TableField(value = "questioner")
    @ApiModelProperty(value = "提问人账号",position = 14)
    @SrmLength(max = 100, scopeTitle = "联系人账号",scopeI18key = "i18n_title_contactAccount")
    private String questioner;
    /**
     * 提问人姓名
     */
    @TableField(value = "name")
    @ApiModelProperty(value = "提问人姓名",position = 15)
    @SrmLength(max = 100, scopeTitle = "联系人姓名",scopeI18key = "i18n_title_ContactName")
    private String name;
    /**
     * 联系电话
     */
    @TableField(value = "phone")
    @ApiModelProperty(value = "联系电话",position = 16)
    @SrmLength(max = 100, scopeTitle = "联系电话",scopeI18key = "i18n_field_contactNumber")
    private String phone;
    /**
     * 传真
     */
    @TableField(value = "tax")
    @ApiModelProperty(value = "传真",position = 17)
    @SrmLength(max = 100, scopeTitle = "传真",scopeI18key = "i18n_field_fax")
    private String tax;
    /**
     * 电子邮箱
     */
    @TableField(value = "email")
    @ApiModelProperty(value = "电子邮箱",position = 18)
    @SrmLength(max = 100, scopeTitle = "电子邮箱",scopeI18key = "i18n_field_CJjd_36b04abe")
    private String email;
    /**
     * 答疑次数
     */
    @TableField(value = "mentoring_times")
    @ApiModelProperty(value = "答疑次数",position = 19)
    private Integer mentoringTimes;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 20)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1",position = 21)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2",position = 22)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3",position = 23)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4",position = 24)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5",position = 25)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6",position = 26)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7",position = 27)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8",position = 28)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9",position = 29)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10",position = 30)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 备用字段11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段11",position = 31)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * 备用字段12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段12",position = 32)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * 备用字段13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段13",position = 33)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * 备用字段14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段14",position = 34)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * 备用字段15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段15",position = 35)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * 备用字段16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段16",position = 36)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * 备用字段17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段17",position = 37)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * 备用字段18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段18",position = 38)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * 备用字段19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段19",position = 39)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * 备用字段20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段20",position = 40)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 业务单据id
     */
    @ApiModelProperty(value = "业务单据id",position = 41)
    @TableField(value = "business_id")
    @SrmLength(max = 50)
    private String businessId;

    /**
     * 查看状态
     */
    @ApiModelProperty(value = "查看状态",position = 41)
    @TableField(value = "view_status")
    @Dict(dicCode = "srmHandleFlag")
    @SrmLength(max = 100)
    private String viewStatus;

    /**
     *接收时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "接收时间",position = 42)
    @TableField(value = "receive_time")
    private Date receiveTime;

    /**
     * exist = false tells MyBatis-Plus this field has no column, so generated inserts, updates and
     * selects leave it out. A value set here is never saved. It stays null after a standard query
     * unless code or a custom query fills it. Position 99 puts it after the mapped fields in the
     * generated API docs.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量",position = 99)
    @SrmLength(max = 12)
    private Integer participateQuantity;
}
