/*
 * Maps one row of the purchase_material_code table through MyBatis-Plus, each field bound to the
 * column named in its TableField annotation. Lombok generates the accessors, and with chain
 * enabled every setter returns this, so calls can be strung together. Because equals and hashCode
 * skip the superclass, two instances with equal fields here compare equal even when the inherited
 * fields differ. SrmLength caps each string's length, and Dict attaches a dictionary code for
 * display text. For upCateCode, the Dict instead points back at this same table: it matches a row
 * whose cate_code equals the value and whose is_deleted is '0', and yields its code and name
 * joined by an underscore, for example "A01_Steel".
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 物料分类主表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_material_code")
@ApiModel(value="purchase_material_code对象", description="物料分类")
public class PurchaseMaterialCode extends BaseHeadEntity {
    /**
     * Pins the serialization version so that instances serialized earlier still deserialize after
     * the fields change; altering this value makes those stored or transmitted copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 物料分类编码
     */
    @ApiModelProperty(value = "物料分类编码", position = 2)
    @TableField(value = "cate_code")
    @KeyWord
    @BusinessNumber
    @SrmLength(max = 100, scopeTitle = "物料分类编码",scopeI18key = "i18n_field_materialClassificationCode")
    private String cateCode;
    /**
     * 物料分类名称
     */
    @ApiModelProperty(value = "物料分类名称", position = 3)
    @TableField(value = "cate_name")
    @KeyWord
    @BusinessNumber
    @SrmLength(max = 100, scopeTitle = "物料分类名称",scopeI18key = "i18n_title_materialClassification")
    private String cateName;
    /**
     * 物料分类状态：1：正常；2：冻结；3：作废
     */
    @ApiModelProperty(value = "物料分类状态：1：正常；2：冻结；3：作废", position = 4)
    @TableField(value = "cate_status")
    @Dict(dicCode = "srmCateStatus")
    @SrmLength(max = 100, scopeTitle = "物料分类状态",scopeI18key = "i18n_dict_SLzAzE_fa804e50")
    private String cateStatus;
    /**
     * 物料分类级别编码
     */
    @ApiModelProperty(value = "物料分类级别编码", position = 5)
    @TableField(value = "cate_level_code")
    @SrmLength(max = 100, scopeTitle = "物料分类级别编码",scopeI18key = "i18n_field_cateLevelCode")
    private String cateLevelCode;
    /**
     * 上级物料分类编码
     */
    @ApiModelProperty(value = "上级物料分类编码", position = 6)
    @TableField(value = "up_cate_code")
    @Dict(dicCode = "cate_code ='${upCateCode}' and is_deleted = '0'", dictTable = "purchase_material_code", dicText = "concat(cate_code,'_',cate_name)")
    @SrmLength(max = 100, scopeTitle = "上级物料分类编码",scopeI18key = "i18n_field_XtSLzAAo_78543e0d")
    private String upCateCode;
    /**
     * 上级物料分类名称
     */
    @ApiModelProperty(value = "上级物料分类名称", position = 7)
    @TableField(value = "up_cate_name")
    @SrmLength(max = 100, scopeTitle = "上级物料分类名称",scopeI18key = "i18n_field_upCateName")
    private String upCateName;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 9)
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注",scopeI18key = "i18n_field_remark")
    private String remark;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 10)
    @TableField(value = "extend_fields")
    private String extendFields;
    /**
     * 预留字段
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 25)
    @SrmLength(max = 100,scopeTitle = "fbk1")
    private String fbk1;
    /**
     * 预留字段
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 26)
    @SrmLength(max = 100,scopeTitle = "fbk2")
    private String fbk2;
    /**
     * 预留字段
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 27)
    @SrmLength(max = 100,scopeTitle = "fbk3")
    private String fbk3;
    /**
     * 预留字段
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 28)
    @SrmLength(max = 100,scopeTitle = "fbk4")
    private String fbk4;
    /**
     * 预留字段
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 29)
    @SrmLength(max = 100,scopeTitle = "fbk5")
    private String fbk5;
    /**
     * fbk6 through fbk10 continue the spare-column series at documentation positions 30 to 34,
     * right after fbk5 at 29. Each one has the same 100-character limit and its own column. They
     * carry no Javadoc, so their doc label comes only from the ApiModelProperty value.
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 30)
    @SrmLength(max = 100,scopeTitle = "fbk6")
    private String fbk6;
    /**
     * Bound to column fbk7, so renaming the Java field alone leaves the mapping intact, while
     * changing the TableField value breaks it unless the table changes too.
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 31)
    @SrmLength(max = 100,scopeTitle = "fbk7")
    private String fbk7;
    /**
     * The SrmLength scopeTitle here is just the field name, with no i18n key, unlike the business
     * fields above.
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 32)
    @SrmLength(max = 100,scopeTitle = "fbk8")
    private String fbk8;
    /**
     * Same pattern as its neighbours: 100-character cap and position 33 among the spare fields.
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 33)
    @SrmLength(max = 100,scopeTitle = "fbk9")
    private String fbk9;
    /**
     * Last of the spare columns at position 34; a new spare field would take position 35 to keep
     * the documented order.
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 34)
    @SrmLength(max = 100,scopeTitle = "fbk10")
    private String fbk10;
    /**
     * 来源标识:1-ERP；2-SRM用户创建
     */
    @ApiModelProperty(value = "来源标识:1-ERP；2-SRM用户创建", position = 8)
    @TableField(value = "source_type")
    @Dict(dicCode = "sourceType")
    @SrmLength(max = 100, scopeTitle = "来源标识",scopeI18key = "i18n_title_sourceIdentification")
    private String sourceType;
    /**
     * 来源id
     */
    @TableField("source_id")
    @ApiModelProperty(value = "来源id", position = 45)
    @SrmLength(max = 50, scopeTitle = "来源id",scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;
    /**
     * 来源系统
     */
    @ApiModelProperty(value = "来源系统", position = 46)
    @TableField(value = "source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100, scopeTitle = "来源系统",scopeI18key = "i18n_field_systemType")
    private String sourceSystem;
    /**
     * 回写状态: 0未推送，1已推送，，2推送失败，3无需推送
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 47)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100, scopeTitle = "回写状态",scopeI18key = "i18n_field_MMzE_28bd67c6")
    private String returnState;
    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息", position = 48)
    @TableField(value = "interface_msg")
    @SrmLength(max = 100, scopeTitle = "接口返回信息",scopeI18key = "i18n_field_interfaceMsg")
    private String interfaceMsg;

    /**
     * 配额协议
     */
    @ApiModelProperty(value = "配额协议", position = 117)
    @TableField(value = "quota_strategy")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String quotaStrategy;

    /**
     * 配额方式
     */
    @ApiModelProperty(value = "配额方式", position = 117)
    @TableField(value = "quota_way")
    @SrmLength(max = 100)
    @Dict(dicCode = "quotaWay")
    private String quotaWay;

    /**
     * Holds a status code from 0 to 3, as the ApiModelProperty text lists, and is translated
     * through the interfaceStatus dictionary. It has no position, so its place in the generated
     * API docs is not fixed by the ordering used above. It is separate from returnState, which
     * tracks write-back with the same four codes in another column.
     */
    @ApiModelProperty(value = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
    @TableField(value = "interface_status")
    @Dict(dicCode = "interfaceStatus")
    @SrmLength(max = 100)
    private String interfaceStatus;

    /**
     * Stored in interface_message, a different column from interfaceMsg's interface_msg. It allows
     * 4000 characters against interfaceMsg's 100, so longer response text fits here.
     */
    @ApiModelProperty(value = "商城接口返回信息")
    @TableField(value = "interface_message")
    @SrmLength(max = 4000)
    private String interfaceMessage;
}
