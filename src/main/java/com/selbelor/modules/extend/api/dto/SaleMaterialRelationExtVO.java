package com.selbelor.modules.extend.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 扩展物料关系数据信息
 * @Title: SaleMaterialRelationExtVO
 */
@Data
public class SaleMaterialRelationExtVO {
    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id",position = 2)
    private String relationId;
    /**
     * 创建方账号
     */
    @ApiModelProperty(value = "创建方账号",position = 3)
    private String createAccount;
    /**
     * 物料编号
     */
    @ApiModelProperty(value = "物料编号",position = 4)
    private String materialNumber;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述",position = 5)
    private String materialDesc;
    /**
     * 物料规格
     */
    @ApiModelProperty(value = "物料规格",position = 6)
    private String materialSpec;
    /**
     * 对方Els账号
     */
    @ApiModelProperty(value = "对方Els账号",position = 7)
    private String toElsAccount;
    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码",position = 8)
    private String supplierCode;
    /**
     * 采购方名称
     */
    @ApiModelProperty(value = "采购方名称",position = 9)
    private String purchaseName;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称",position = 10)
    private String supplierName;
    /**
     * 供应商物料编号
     */
    @ApiModelProperty(value = "供应商物料编号",position = 11)
    private String saleMaterialNumber;
    /**
     * 供应商物料描述
     */
    @ApiModelProperty(value = "供应商物料描述",position = 12)
    private String saleMaterialDesc;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注",position = 13)
    private String remark;
    /**
     * 是否冻结，0：否，1：是
     */
    @ApiModelProperty(value = "是否冻结，0：否，1：是",position = 14)
    private String blocked;
    /**
     * 是否发送，0：否，1：是
     */
    @ApiModelProperty(value = "是否发送，0：否，1：是",position = 15)
    private String send;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1",position = 16)
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2",position = 17)
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3",position = 18)
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4",position = 19)
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5",position = 20)
    private String fbk5;
    /**
     *物料id
     */
    private String materialId;
    /**
     *供应商物料id
     */
    private String saleMaterialId;
    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称",position = 6)
    private String materialName;
    /**
     *供应商物料名称
     */
    private String saleMaterialName;
}
