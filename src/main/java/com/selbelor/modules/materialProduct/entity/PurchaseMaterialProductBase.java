package com.selbelor.modules.materialProduct.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 商品主数据（新）
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_material_product_base")
@ApiModel(value="purchase_material_product_base对象", description="商品主数据（新）")
public class PurchaseMaterialProductBase  extends BaseEntity {

/**serialVersionUID*/
private static final long serialVersionUID = 1L;

    /**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 2)
    @TableField(value = "template_number")
    private String templateNumber;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 3)
    @TableField(value = "template_name")
    private String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 4)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 5)
    @TableField(value = "template_account")
    private String templateAccount;

    /**业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号",position = 5)
    private String busAccount;

    /**审批id*/
    @ApiModelProperty(value = "审批id",position = 6)
    @TableField(value = "flow_id")
    private String flowId;

    /**任务id*/
    @ApiModelProperty(value = "任务id",position = 7)
    @TableField(value = "task_id")
    private String taskId;

    /**审批状态*/
    @ApiModelProperty(value = "审批状态",position = 8)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**零售大类*/
    @ApiModelProperty(value = "零售大类",position = 9)
    @TableField(value = "fbk1")
    private String fbk1;

    /**零售中类*/
    @ApiModelProperty(value = "零售中类",position = 10)
    @TableField(value = "fbk2")
    private String fbk2;

    /**零售小类*/
    @ApiModelProperty(value = "零售小类",position = 11)
    @TableField(value = "fbk3")
    private String fbk3;

    /**零售细小类*/
    @ApiModelProperty(value = "零售细小类",position = 12)
    @TableField(value = "fbk4")
    private String fbk4;

    /**品名*/
    @ApiModelProperty(value = "品名",position = 13)
    @TableField(value = "fbk5")
    private String fbk5;

    /**通用名*/
    @ApiModelProperty(value = "通用名",position = 14)
    @TableField(value = "fbk6")
    private String fbk6;

    /**商品品牌*/
    @ApiModelProperty(value = "商品品牌",position = 15)
    @TableField(value = "fbk7")
    private String fbk7;

    /**原产国*/
    @ApiModelProperty(value = "原产国",position = 16)
    @TableField(value = "fbk8")
    @Dict(dicCode = "GJBM")
    private String fbk8;

    /**原产地*/
    @ApiModelProperty(value = "原产地",position = 17)
    @TableField(value = "fbk9")
    @Dict(dicCode = "dq")
    private String fbk9;

    /**生产单位*/
    @ApiModelProperty(value = "生产单位",position = 18)
    @TableField(value = "fbk10")
    private String fbk10;

    /**单位*/
    @ApiModelProperty(value = "单位",position = 19)
    @TableField(value = "fbk11")
    private String fbk11;

    /**上市许可持有人*/
    @ApiModelProperty(value = "上市许可持有人",position = 20)
    @TableField(value = "fbk12")
    private String fbk12;

    /**成分*/
    @ApiModelProperty(value = "成分",position = 21)
    @TableField(value = "fbk13")
    private String fbk13;
    /**商品税率*/
    @ApiModelProperty(value = "商品税率",position = 22)
    @TableField(value = "fbk14")
    @Dict(dicCode = "TAKLV")
    private String fbk14;
    /**商品条码*/
    @ApiModelProperty(value = "商品条码",position = 23)
    @TableField(value = "fbk15")
    private String fbk15;
    /**规格*/
    @ApiModelProperty(value = "规格",position = 24)
    @TableField(value = "fbk16")
    private String fbk16;
    /**单片规格*/
    @ApiModelProperty(value = "单片规格",position = 25)
    @TableField(value = "fbk17")
    private String fbk17;
    /**最小单位总数量*/
    @ApiModelProperty(value = "最小单位总数量",position = 26)
    @TableField(value = "fbk18")
    private String fbk18;
    /**中包装条码*/
    @ApiModelProperty(value = "中包装条码",position = 27)
    @TableField(value = "fbk19")
    private String fbk19;
    /**中包装数量*/
    @ApiModelProperty(value = "中包装数量",position = 28)
    @TableField(value = "fbk20")
    private String fbk20;
    /**中包装体积*/
    @ApiModelProperty(value = "中包装体积",position = 29)
    @TableField(value = "fbk21")
    private String fbk21;
    /**大包装条码*/
    @ApiModelProperty(value = "大包装条码",position = 30)
    @TableField(value = "fbk22")
    private String fbk22;
    /**大包装数量*/
    @ApiModelProperty(value = "大包装数量",position = 31)
    @TableField(value = "fbk23")
    private String fbk23;
    /**大包装体积*/
    @ApiModelProperty(value = "大包装体积",position = 32)
    @TableField(value = "fbk24")
    private String fbk24;
    /**大包装重量(KG)*/
    @ApiModelProperty(value = "大包装重量(KG)",position = 33)
    @TableField(value = "fbk25")
    private String fbk25;
    /**大包装尺寸(长度CM)*/
    @ApiModelProperty(value = "大包装尺寸(长度CM)",position = 34)
    @TableField(value = "fbk26")
    private String fbk26;
    /**大包装尺寸(宽度CM)*/
    @ApiModelProperty(value = "大包装尺寸(宽度CM)",position = 35)
    @TableField(value = "fbk27")
    private String fbk27;
    /**大包装尺寸(高CM)*/
    @ApiModelProperty(value = "大包装尺寸(高CM)",position = 36)
    @TableField(value = "fbk28")
    private String fbk28;
    /**小包装重量(KG)*/
    @ApiModelProperty(value = "小包装重量(KG)",position = 37)
    @TableField(value = "fbk29")
    private String fbk29;
    /**小包装尺寸(长度CM)*/
    @ApiModelProperty(value = "小包装尺寸(长度CM)",position = 38)
    @TableField(value = "fbk30")
    private String fbk30;
    /**小包装尺寸(宽度CM)*/
    @ApiModelProperty(value = "小包装尺寸(宽度CM)",position = 39)
    @TableField(value = "fbk31")
    private String fbk31;
    /**小包装尺寸(高度CM)*/
    @ApiModelProperty(value = "小包装尺寸(高度CM)",position = 40)
    @TableField(value = "fbk32")
    private String fbk32;
    /**剂型*/
    @ApiModelProperty(value = "剂型",position = 41)
    @TableField(value = "fbk33")
    @Dict(dicCode = "ZZJX")
    private String fbk33;
    /**批准文号*/
    @ApiModelProperty(value = "批准文号",position = 42)
    @TableField(value = "fbk34")
    private String fbk34;
    /**药品处方分类*/
    @ApiModelProperty(value = "药品处方分类",position = 43)
    @TableField(value = "fbk35")
    @Dict(dicCode = "ZYPCFFL")
    private String fbk35;
    /**行业分类*/
    @ApiModelProperty(value = "行业分类",position = 44)
    @TableField(value = "fbk36")
    @Dict(dicCode = "ZHYFL")
    private String fbk36;
    /**批件有效期*/
    @ApiModelProperty(value = "批件有效期",position = 45)
    @TableField(value = "fbk37")
    private String fbk37;
    /**执行标准*/
    @ApiModelProperty(value = "执行标准",position = 46)
    @TableField(value = "fbk38")
    private String fbk38;
    /**注册商标*/
    @ApiModelProperty(value = "注册商标",position = 47)
    @TableField(value = "fbk39")
    private String fbk39;
    /**有效期*/
    @ApiModelProperty(value = "有效期",position = 48)
    @TableField(value = "fbk40")
    private String fbk40;
    /**储存条件*/
    @ApiModelProperty(value = "储存条件",position = 49)
    @TableField(value = "fbk41")
    @Dict(dicCode = "RAUBE")
    private String fbk41;
    /**GMP认证号*/
    @ApiModelProperty(value = "GMP认证号",position = 50)
    @TableField(value = "fbk42")
    private String fbk42;
    /**GMP认证日期*/
    @ApiModelProperty(value = "GMP认证日期",position = 51)
    @TableField(value = "fbk43")
    private String fbk43;
    /**GMP认证效期*/
    @ApiModelProperty(value = "GMP认证效期",position = 52)
    @TableField(value = "fbk44")
    private String fbk44;
    /**类别*/
    @ApiModelProperty(value = "类别",position = 53)
    @TableField(value = "fbk45")
    @Dict(dicCode = "ZZLB_ID")
    private String fbk45;
    /**生产许可证有效期*/
    @ApiModelProperty(value = "生产许可证有效期",position = 54)
    @TableField(value = "fbk46")
    private String fbk46;
    /**OTC属性*/
    @ApiModelProperty(value = "OTC属性",position = 55)
    @TableField(value = "fbk47")
    @Dict(dicCode = "ZZOTCSX")
    private String fbk47;
    /**生产许可证号*/
    @ApiModelProperty(value = "生产许可证号",position = 56)
    @TableField(value = "fbk48")
    private String fbk48;
    /**生产单位注册资金*/
    @ApiModelProperty(value = "生产单位注册资金",position = 57)
    @TableField(value = "fbk49")
    private String fbk49;
    /**生产单位注册地址*/
    @ApiModelProperty(value = "生产单位注册地址",position = 58)
    @TableField(value = "fbk50")
    private String fbk50;
    /**储存方法*/
    @ApiModelProperty(value = "储存方法",position = 59)
    @TableField(value = "fbk51")
    private String fbk51;
    /**国家药品代码*/
    @ApiModelProperty(value = "国家药品代码",position = 60)
    @TableField(value = "fbk52")
    private String fbk52;
    /**国家药品本位码*/
    @ApiModelProperty(value = "国家药品本位码",position = 61)
    @TableField(value = "fbk53")
    private String fbk53;
    /**税收分类编码*/
    @ApiModelProperty(value = "税收分类编码",position = 62)
    @TableField(value = "fbk54")
    private String fbk54;
    /**人群标签*/
    @ApiModelProperty(value = "人群标签",position = 63)
    @TableField(value = "fbk55")
    @Dict(dicCode = "PeopleTag")
    private String fbk55;
    /**病种标签*/
    @ApiModelProperty(value = "病种标签",position = 64)
    @TableField(value = "fbk56")
    @Dict(dicCode = "ZZBZBQ")
    private String fbk56;
    /**是否含野生动物成分*/
    @ApiModelProperty(value = "是否含野生动物成分",position = 65)
    @TableField(value = "fbk57")
    @Dict(dicCode = "yn")
    private String fbk57;
    /**野生动物成分名称*/
    @ApiModelProperty(value = "野生动物成分名称",position = 66)
    @TableField(value = "fbk58")
    private String fbk58;
    /**是否DTP*/
    @ApiModelProperty(value = "是否DTP",position = 67)
    @TableField(value = "fbk59")
    @Dict(dicCode = "yn")
    private String fbk59;
    /**是否PB*/
    @ApiModelProperty(value = "是否PB",position = 68)
    @TableField(value = "fbk60")
    @Dict(dicCode = "YNPB")
    private String fbk60;
    /**事业部*/
    @ApiModelProperty(value = "事业部",position = 69)
    @TableField(value = "fbk61")
    @Dict(dicCode = "ZZSYB")
    private String fbk61;
    /**零售不打折标志*/
    @ApiModelProperty(value = "零售不打折标志",position = 70)
    @TableField(value = "fbk62")
    @Dict(dicCode = "yn")
    private String fbk62;
    /**不参与会员积分标志*/
    @ApiModelProperty(value = "不参与会员积分标志",position = 71)
    @TableField(value = "fbk63")
    @Dict(dicCode = "yn")
    private String fbk63;
    /**积分类别*/
    @ApiModelProperty(value = "积分类别",position = 72)
    @TableField(value = "fbk64")
    private String fbk64;
    /**批发最低价*/
    @ApiModelProperty(value = "批发最低价",position = 73)
    @TableField(value = "fbk65")
    private String fbk65;
    /**可销范围范围*/
    @ApiModelProperty(value = "可销范围范围",position = 74)
    @TableField(value = "fbk66")
    private String fbk66;
    /**是否多元化*/
    @ApiModelProperty(value = "是否多元化",position = 75)
    @TableField(value = "fbk67")
    @Dict(dicCode = "yn")
    private String fbk67;
    /**采购方式*/
    @ApiModelProperty(value = "采购方式",position = 76)
    @TableField(value = "fbk68")
    @Dict(dicCode = "ZZCGMS1")
    private String fbk68;
    /**单据编码*/
    @ApiModelProperty(value = "单据编码",position = 77)
    @TableField(value = "product_request_number")
    private String productRequestNumber;
    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 78)
    @TableField(value = "supplier_name")
    private String supplierName;
    /**供应商编码*/
    @ApiModelProperty(value = "供应商编码",position = 79)
    @TableField(value = "supplier_code")
    private String supplierCode;
    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号",position = 80)
    @TableField(value = "to_els_account")
    private String toElsAccount;
    /**联系人*/
    @ApiModelProperty(value = "联系人",position = 81)
    @TableField(value = "contracts")
    private String contracts;
    /**联系电话*/
    @ApiModelProperty(value = "联系电话",position = 82)
    @TableField(value = "contract_phone")
    private String contractPhone;
    /**质检部门电话*/
    @ApiModelProperty(value = "质检部门电话",position = 83)
    @TableField(value = "qt_phone")
    private String qtPhone;
    /**客服电话*/
    @ApiModelProperty(value = "客服电话",position = 84)
    @TableField(value = "customer_phone")
    private String customerPhone;
    /**供应对象*/
    @ApiModelProperty(value = "供应对象",position = 85)
    @TableField(value = "supply_object")
    @Dict(dicCode = "BUKRS")
    private String supplyObject;
    /**商品属性*/
    @ApiModelProperty(value = "商品属性",position = 86)
    @TableField(value = "product_attribute")
    @Dict(dicCode = "CommodityApproval")
    private String productAttribute;
    /**送提货方式*/
    @ApiModelProperty(value = "送提货方式",position = 87)
    @TableField(value = "fbk69")
    private String fbk69;
    /**付款规则(结算)*/
    @ApiModelProperty(value = "付款规则(结算)",position = 88)
    @TableField(value = "fbk70")
    @Dict(dicCode = "paymentTerm")
    private String fbk70;
    /**订货交货天数*/
    @ApiModelProperty(value = "订货交货天数",position = 89)
    @TableField(value = "fbk71")
    private String fbk71;
    /**品类经理*/
    @ApiModelProperty(value = "品类经理",position = 89)
    @TableField(value = "fbk72")
    private String fbk72;
    /**附件类型*/
    @ApiModelProperty(value = "附件类型",position = 89)
    @TableField(value = "fbk73")
    @Dict(dicCode = "productFileType")
    private String fbk73;
    /**采购组织*/
    @ApiModelProperty(value = "采购组织",position = 89)
    @TableField(value = "fbk74")
    @Dict(dicCode = "org_code = '${fbk74}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String fbk74;
    /**口味*/
    @ApiModelProperty(value = "口味",position = 89)
    @TableField(value = "fbk75")
    private String fbk75;
    /**规格*/
    @ApiModelProperty(value = "规格",position = 89)
    @TableField(value = "fbk76")
    private String fbk76;
    /**奶粉段位*/
    @ApiModelProperty(value = "奶粉段位",position = 89)
    @TableField(value = "fbk77")
    private String fbk77;

    /**是否同步过sap:0否 1是*/
    @ApiModelProperty(value = "是否同步过sap:0否 1是",position = 205)
    @TableField(value = "sap_exist")
    @Dict(dicCode = "yn")
    private String sapExist;

}
