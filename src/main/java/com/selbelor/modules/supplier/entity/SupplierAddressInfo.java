/*
 * A MyBatis-Plus entity mapped to the supplier_address_info table, holding one address row tied to
 * a supplier master record. Lombok generates the accessors, and because of chain = true each
 * setter returns this, so calls like setHeadId(a).setCountry(b) can be chained. The generated
 * equals and hashCode compare only the fields declared here and ignore inherited BaseEntity state.
 * Fields marked exist = false are left out of the SQL that MyBatis-Plus generates, so they travel
 * with the object without being stored.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商地址信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("supplier_address_info")
@ApiModel(value="supplier_address_info对象", description="供应商地址信息")
@ReadConfig(value = ReadConfigType.ITEM, groupCode = "supplierAddressInfoList")
public class SupplierAddressInfo extends BaseEntity {

    /**
     * Fixes the Java serialization version; changing it makes previously serialized instances fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Not a table column, so it is never read or written by MyBatis-Plus. It still carries an
     * SrmLength bound of 100, the same as most text columns here.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * Column head_id, which links this address to its supplier master record. Unlike quaHeadId and
     * relationId below, it carries an SrmLength bound of 50.
     */
    @TableField("head_id")
    @ApiModelProperty(value = "供应商主数据对应id",position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * Column qua_head_id, the qualification document id. It has no SrmLength annotation, so no
     * length bound is declared on it here.
     */
    @TableField("qua_head_id")
    @ApiModelProperty(value = "资质单对应id",position = 2)
    private String quaHeadId;

    /**
     * Column relation_id. It has no SrmLength annotation, the same as quaHeadId.
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联ID",position = 2)
    private String relationId;

    /**
     * Column file_id, with an SrmLength bound of 100, twice the 50 declared on headId and tagId.
     */
    @TableField("file_id")
    @ApiModelProperty(value = "备用字段",position = 41)
    @SrmLength(max = 100)
    private String fileId;

    /**
     * Column tag_id, described as an identifier id and bounded at 50.
     */
    @TableField("tag_id")
    @ApiModelProperty(value = "标识id",position = 2)
    @SrmLength(max = 50)
    private String tagId;

    /**
     * Column to_els_account, the purchasing-side ELS account, bounded at 50.
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购ELS账号",position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**option*/
    @TableField(exist = false)
    private String option;

    /**item_nmber*/
    @TableField("item_nmber")
    @ApiModelProperty(value = "行号",position = 4)
    @SrmLength(max = 100)
    private String itemNmber;

    @TableField("company")
    @ApiModelProperty(value = "公司代码", position = 48)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;
    /**country*/
    @TableField("country")
    @ApiModelProperty(value = "国家",position = 5)
    @SrmLength(max = 100)
    private String country;
    /**addresstype*/
    @Excel(name="地址类型",width = 15)
    @TableField("address_type")
    @ApiModelProperty(value = "地址类型",position = 3)
    @SrmLength(max = 255)
    private String addressType;
    /**distrct*/
    @Excel(name="区/县",width = 15)
    @TableField("distrct")
    @ApiModelProperty(value = "区/县",position = 6)
    @SrmLength(max = 255)
    private String distrct;
    /**address*/
    @TableField("address")
    @ApiModelProperty(value = "详细地址",position = 8)
    @SrmLength(max = 100)
    private String address;
    /**addressdetails*/
    @Excel(name="详细地址",width = 15)
    @TableField("addressdetails")
    @ApiModelProperty(value = "详细地址",position = 7)
    @SrmLength(max = 255)
    private String addressdetails;
    /**consignee*/
    @Excel(name="收件人姓名",width = 15)
    @TableField("consignee")
    @ApiModelProperty(value = "收件人姓名",position = 8)
    @SrmLength(max = 255)
    private String consignee;
    /**phone_number*/
    @Excel(name="收件人电话",width = 15)
    @TableField("phone_number")
    @ApiModelProperty(value = "收件人电话",position = 9)
    @SrmLength(max = 255)
    private String phoneNumber;
    /**province*/
    @TableField("province")
    @ApiModelProperty(value = "地区",position = 6)
    @SrmLength(max = 100)
    private String province;
    /**city*/
    @TableField("city")
    @ApiModelProperty(value = "城市",position = 7)
    @SrmLength(max = 100)
    private String city;
    /**telphone*/
    @TableField("telphone")
    @ApiModelProperty(value = "电话",position = 9)
    @SrmLength(max = 100)
    private String telphone;
    /**fax*/
    @TableField("fax")
    @ApiModelProperty(value = "邮编",position = 10)
    @SrmLength(max = 100)
    private String fax;
    /**remark*/
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 11)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * Column extend_fields is declared as Object rather than String and has no SrmLength bound.
     * How it is written to and read from the column is therefore not fixed by this class.
     */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 12)
    private Object extendFields;

    /**
     * fbk1 to fbk20 are twenty spare columns that share one pattern: each has an SrmLength bound
     * of 100 and an ApiModelProperty position equal to its number plus 12, so fbk1 sits at 13.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 21)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 22)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Following the same rule, fbk11 gets position 11 + 12 = 23.
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段",position = 23)
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段",position = 24)
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段",position = 25)
    @SrmLength(max = 100)
    private String fbk13;

    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段",position = 26)
    @SrmLength(max = 100)
    private String fbk14;

    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段",position = 27)
    @SrmLength(max = 100)
    private String fbk15;

    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段",position = 28)
    @SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段",position = 29)
    @SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段",position = 30)
    @SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段",position = 31)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * The last spare column. Its position is 20 + 12 = 32, which closes the run from 13 to 32.
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段",position = 32)
    @SrmLength(max = 100)
    private String fbk20;

}
