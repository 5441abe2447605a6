/*
 * Carries one row of extra supplier data, with each field tied to a database column through
 * MyBatis-Plus @TableField and described for the API through Swagger @ApiModelProperty. Lombok
 * @Data generates the accessors, equals, hashCode and toString, and BaseEntity supplies any fields
 * shared with other entities. Every field is a String that carries an @SrmLength limit, and
 * several also carry @Dict, which pairs the stored code with a dictionary or table lookup.
 */
package com.selbelor.modules.extend.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 供应商自定义信息扩展    
 */
@Data
public class SupplierMasterCustom3DTO extends BaseEntity{
    /**
     * Pinned at 1, so adding or removing fields does not change the serialization id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Linking fields such as this one are capped at 50 characters, while item number and the fbk
     * columns allow 100.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id",position = 2)
    @SrmLength(max = 50)
    private String headId;

    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购Els账号",position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position = 4)
    @SrmLength(max = 100)
    private String itemNumber;

    @TableField(value = "fbk1")
    @ApiModelProperty(value = "子结算户状态",position = 5)
    @SrmLength(max = 100)
    @Dict(dicCode = "settlementAccountStatus")
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(value = "子结算户编码",position = 6)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "子结算户名称",position = 7)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "是否默认",position = 8)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String fbk4;

    /**
     * Although the API label describes an expiry date, the value is stored and passed as a plain
     * String, with no date parsing or format check in this class.
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "有效期至",position = 9)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "付款方式",position = 10)
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentMethod")
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "付款账期",position = 11)
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentTerm")
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "地址",position = 12)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "传真",position = 13)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "手机",position = 14)
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "fbk11")
    @ApiModelProperty(value = "邮箱地址",position = 15)
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @ApiModelProperty(value = "邮编",position = 16)
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @ApiModelProperty(value = "所属公司",position = 17)
    @SrmLength(max = 100)
    @Dict(dicCode = "org_code = '${fbk13}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String fbk13;

    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备注",position = 18)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * From here through fbk30 every field has the same spare-field label and a 100-character
     * limit, and no dictionary.
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private String fbk15;

    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段",position = 21)
    @SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段",position = 22)
    @SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段",position = 23)
    @SrmLength(max = 100)
    private String fbk19;

    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段",position = 24)
    @SrmLength(max = 100)
    private String fbk20;

    @TableField(value = "fbk21")
    @ApiModelProperty(value = "备用字段",position = 25)
    @SrmLength(max = 100)
    private String fbk21;

    @TableField(value = "fbk22")
    @ApiModelProperty(value = "备用字段",position = 26)
    @SrmLength(max = 100)
    private String fbk22;

    @TableField(value = "fbk23")
    @ApiModelProperty(value = "备用字段",position = 27)
    @SrmLength(max = 100)
    private String fbk23;

    @TableField(value = "fbk24")
    @ApiModelProperty(value = "备用字段",position = 28)
    @SrmLength(max = 100)
    private String fbk24;

    @TableField(value = "fbk25")
    @ApiModelProperty(value = "备用字段",position = 29)
    @SrmLength(max = 100)
    private String fbk25;

    @TableField(value = "fbk26")
    @ApiModelProperty(value = "备用字段",position = 30)
    @SrmLength(max = 100)
    private String fbk26;

    @TableField(value = "fbk27")
    @ApiModelProperty(value = "备用字段",position = 31)
    @SrmLength(max = 100)
    private String fbk27;

    @TableField(value = "fbk28")
    @ApiModelProperty(value = "备用字段",position = 32)
    @SrmLength(max = 100)
    private String fbk28;

    @TableField(value = "fbk29")
    @ApiModelProperty(value = "备用字段",position = 33)
    @SrmLength(max = 100)
    private String fbk29;

    /**
     * Swagger positions run one per field without gaps from 2 to 34, so inserting a field in the
     * middle means renumbering the fields after it to keep the documented order.
     */
    @TableField(value = "fbk30")
    @ApiModelProperty(value = "备用字段",position = 34)
    @SrmLength(max = 100)
    private String fbk30;
}
