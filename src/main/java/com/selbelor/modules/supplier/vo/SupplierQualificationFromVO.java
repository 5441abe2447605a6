/*
 * Form object that carries one supplier qualification record: tenant and audit fields, template
 * identity, supplier contact, banking and credit details, and the attached qualification files.
 * Lombok @Data generates its accessors, equals, hashCode and toString. The Swagger annotations
 * label each field in the API docs, where hidden fields are left out and position orders the rest.
 */
package com.selbelor.modules.supplier.vo;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @desc   供应商资质FormVo
 */
@Data
public class SupplierQualificationFromVO {

    /**
     * Hidden from the API docs, like the other audit fields, so they are not listed there as
     * inputs.
     */
    @ApiModelProperty(value = "租户ID",hidden = true)
    private String elsAccount;

    @ApiModelProperty(value = "ID",position = 1)
    private String id;

    @ApiModelProperty(value = "创建人",hidden = true)
    private String createBy;

    /**
     * JsonFormat sets how the date is read and written as JSON, in GMT+8, and DateTimeFormat
     * covers binding from form and query parameters. Both use the same pattern, so both input
     * paths accept the same text.
     */
    @ApiModelProperty(value = "创建时间",hidden = true)
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @ApiModelProperty(value = "更新人",hidden = true)
    private String updateBy;

    @ApiModelProperty(value = "更新时间",hidden = true)
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    /**
     * 删除标识
     */
    @TableLogic
    @Dict(dicCode = "del_flag")
    @ApiModelProperty(value = "删除标识",hidden = true)
    private Integer deleted;

    /**
     * A query keyword rather than record data, and it has no position.
     */
    @ApiModelProperty(value = "关键字")
    private String keyWord;

    /**
     * Positions 2, 3, 4 and 6 of the template fields repeat those of billNo, supplierName,
     * qualificationNo and supplierType, so position alone does not fix their order in the docs.
     */
    @ApiModelProperty(value = "模板编号",position = 2)
    private String templateNumber;

    @ApiModelProperty(value = "模板名称",position = 3)
    private String templateName;

    /**
     * The only numeric template field. It is an Integer, so it stays null when unset.
     */
    @ApiModelProperty(value = "模板版本",position = 4)
    private Integer templateVersion;

    @ApiModelProperty(value = "模板账号",position = 6)
    private String templateAccount;

    @ApiModelProperty(value = "单据编号",position = 2)
    private String billNo;

    @ApiModelProperty(value = "供应商名",position = 3)
    private String supplierName;

    @ApiModelProperty(value = "资质单号",position = 4)
    private String qualificationNo;

    @ApiModelProperty(value = "物料品类",position = 5)
    private String materialType;

    /**
     * From here to abstractDesc the positions run from 6 to 31 without gaps.
     */
    @ApiModelProperty(value = "供应商类别",position = 6)
    private String supplierType;

    @ApiModelProperty(value = "供应商档案类别",position = 7)
    private String supplierFileTypeName;

    @ApiModelProperty(value = "公司地址",position = 8)
    private String companyAddress;

    @ApiModelProperty(value = "国家",position = 9)
    private String country;

    @ApiModelProperty(value = "省份",position = 10)
    private String province;

    @ApiModelProperty(value = "城市",position = 11)
    private String city;

    @ApiModelProperty(value = "联系人",position = 12)
    private String liaisonMan;

    @ApiModelProperty(value = "职位",position = 13)
    private String position;

    /**
     * There are two phone fields: telNo is labelled mobile number and mobile is labelled mobile
     * telephone, so mappings must pick the intended one.
     */
    @ApiModelProperty(value = "手机号",position = 14)
    private String telNo;

    @ApiModelProperty(value = "移动电话",position = 15)
    private String mobile;

    @ApiModelProperty(value = "邮箱",position = 16)
    private String mail;

    @ApiModelProperty(value = "邮编",position = 17)
    private String postalCode;

    @ApiModelProperty(value = "收款人",position = 18)
    private String payee;

    @ApiModelProperty(value = "收款银行",position = 19)
    private String bank;

    @ApiModelProperty(value = "开户分行",position = 20)
    private String depositBank;

    @ApiModelProperty(value = "银行账户",position = 21)
    private String bankNo;

    /**
     * Plain string with no format constraint declared.
     */
    @ApiModelProperty(value = "信用代码",position = 22)
    private String creditCode;

    @ApiModelProperty(value = "支付方式",position = 23)
    private String payType;

    @ApiModelProperty(value = "信用期限",position = 24)
    private String creditTerm;

    @ApiModelProperty(value = "经营范围",position = 25)
    private String businessScope;

    @ApiModelProperty(value = "供应商描述",position = 26)
    private String desc;

    @ApiModelProperty(value = "开户行省份",position = 27)
    private String provinceBank;

    @ApiModelProperty(value = "开户行城市",position = 28)
    private String cityBank;

    @ApiModelProperty(value = "开户行详细地址",position = 29)
    private String addressBank;

    /**
     * Several sets of books are packed into one comma-separated string, and this class does no
     * splitting or joining.
     */
    @ApiModelProperty(value = "账套选择 （逗号隔开）",position = 30)
    private String setOfBooks;

    @ApiModelProperty(value ="摘要",position = 31)
    private String abstractDesc;

    /**
     * Attached qualification files. This list has no Swagger annotation, so the docs show it
     * without a label.
     */
    private List<SupplierQualificationFile> fileList;

}
