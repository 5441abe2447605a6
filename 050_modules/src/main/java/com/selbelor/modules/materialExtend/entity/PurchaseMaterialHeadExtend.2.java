package com.selbelor.modules.materialExtend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_material_head_extend")
@Accessors(chain = true)
@ApiModel(value="purchase_material_head_extend对象", description="商品首营")
public class PurchaseMaterialHeadExtend extends BaseEntity {

    /**采购模式**/
	@ApiModelProperty(value = "采购模式", position = 122)
	@TableField(value ="fbk37")
	@Dict(dicCode = "ZZCGMS1")
	private String fbk37;
	/**规格**/
	@ApiModelProperty(value = "规格", position = 123)
	@TableField(value ="fbk38")
	private String fbk38;
	/**该物料的科目设置组 **/
	@ApiModelProperty(value = "该物料的科目设置组 ", position = 124)
	@TableField(value ="fbk39")
	@Dict(dicCode = "ZZKTGRM")
	private String fbk39;
	/**是否营养素**/
	@ApiModelProperty(value = "是否营养素", position = 125)
	@TableField(value ="fbk40")
	@Dict(dicCode = "yn")
	private String fbk40;
	/**是否慢病品种**/
	@ApiModelProperty(value = "是否慢病品种", position = 126)
	@TableField(value ="fbk41")
	@Dict(dicCode = "yn")
	private String fbk41;
	/**拆零品种**/
	@ApiModelProperty(value = "拆零品种", position = 127)
	@TableField(value ="fbk42")
	@Dict(dicCode = "yn")
	private String fbk42;
	/**采购模式备注**/
	@ApiModelProperty(value = "采购模式备注", position = 128)
	@TableField(value ="fbk43")
	private String fbk43;
	/**发改委低价药品清单 **/
	@ApiModelProperty(value = "发改委低价药品清单 ", position = 129)
	@TableField(value ="fbk44")
	@Dict(dicCode = "yn")
	private String fbk44;
	/**商品状态编码 **/
	@ApiModelProperty(value = "商品状态编码 ", position = 130)
	@TableField(value ="fbk45")
	@Dict(dicCode = "ZZSPZT_ID")
	private String fbk45;
	/**商品状态描述 **/
	@ApiModelProperty(value = "商品状态描述 ", position = 131)
	@TableField(value ="fbk46")
	private String fbk46;
	/**相应省份中标价格**/
	@ApiModelProperty(value = "相应省份中标价格", position = 132)
	@TableField(value ="fbk47")
	private BigDecimal fbk47;
	/**中标状态 **/
	@ApiModelProperty(value = "中标状态 ", position = 133)
	@TableField(value ="fbk48")
	@Dict(dicCode = "ZZZBZT")
	private String fbk48;
	/**中标备注**/
	@ApiModelProperty(value = "中标备注", position = 134)
	@TableField(value ="fbk49")
	private String fbk49;
	/**含套装商品 **/
	@ApiModelProperty(value = "含套装商品 ", position = 135)
	@TableField(value ="fbk50")
	@Dict(dicCode = "yn")
	private String fbk50;
	/**税收分类编码**/
	@ApiModelProperty(value = "税收分类编码", position = 136)
	@TableField(value ="fbk51")
	@Dict(dicCode = "ZZSSFLID")
	private String fbk51;
	/**GMP证书号**/
	@ApiModelProperty(value = "GMP证书号", position = 137)
	@TableField(value ="fbk52")
	private String fbk52;
	/**GMP认证日期**/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "GMP认证日期", position = 138)
	@TableField(value ="fbk53")
	private java.util.Date fbk53;
	/**GMP认证效期**/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "GMP认证效期", position = 139)
	@TableField(value ="fbk54")
	private java.util.Date fbk54;
	/**旧商品编码**/
	@ApiModelProperty(value = "旧商品编码", position = 140)
	@TableField(value ="fbk55")
	private String fbk55;
	/**剂型**/
	@ApiModelProperty(value = "剂型", position = 141)
	@TableField(value ="fbk56")
	@Dict(dicCode = "ZZJX")
	private String fbk56;
	/**批准文号**/
	@ApiModelProperty(value = "批准文号", position = 142)
	@TableField(value ="fbk57")
	private String fbk57;
	/**批准文号期限**/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "批准文号期限", position = 143)
	@TableField(value ="fbk58")
	private java.util.Date fbk58;
	/**验收标准**/
	@ApiModelProperty(value = "验收标准", position = 144)
	@TableField(value ="fbk59")
	private String fbk59;
	/**性状**/
	@ApiModelProperty(value = "性状", position = 145)
	@TableField(value ="fbk60")
	private String fbk60;
	/**功效**/
	@ApiModelProperty(value = "功效", position = 146)
	@TableField(value ="fbk61")
	private String fbk61;
	/**养护措施**/
	@ApiModelProperty(value = "养护措施", position = 147)
	@TableField(value ="fbk62")
	@Dict(dicCode = "ZZYHCS")
	private String fbk62;
	/**GSP类别**/
	@ApiModelProperty(value = "GSP类别", position = 148)
	@TableField(value ="fbk63")
	@Dict(dicCode = "ZZJYFW")
	private String fbk63;
	/**注册商标**/
	@ApiModelProperty(value = "注册商标", position = 149)
	@TableField(value ="fbk64")
	private String fbk64;
	/**执行标准效期**/
	@ApiModelProperty(value = "执行标准效期", position = 150)
	@TableField(value ="fbk65")
	private String fbk65;
	/**药品标志**/
	@ApiModelProperty(value = "药品标志", position = 151)
	@TableField(value ="fbk66")
	@Dict(dicCode = "yn")
	private String fbk66;
	/**是否处方**/
	@ApiModelProperty(value = "是否处方", position = 152)
	@TableField(value ="fbk67")
	@Dict(dicCode = "yn")
	private String fbk67;
	/**参与处方划价**/
	@ApiModelProperty(value = "参与处方划价", position = 153)
	@TableField(value ="fbk68")
	@Dict(dicCode = "yn")
	private String fbk68;
	/**医保品种**/
	@ApiModelProperty(value = "医保品种", position = 154)
	@TableField(value ="fbk69")
	@Dict(dicCode = "yn")
	private String fbk69;
	/**重点养护**/
	@ApiModelProperty(value = "重点养护", position = 155)
	@TableField(value ="fbk70")
	@Dict(dicCode = "yn")
	private String fbk70;
	/**冷藏品种**/
	@ApiModelProperty(value = "冷藏品种", position = 156)
	@TableField(value ="fbk71")
	@Dict(dicCode = "yn")
	private String fbk71;
	/**是否收集电子监管码 **/
	@ApiModelProperty(value = "是否收集电子监管码 ", position = 157)
	@TableField(value ="fbk72")
	@Dict(dicCode = "yn")
	private String fbk72;
	/**含麻标识**/
	@ApiModelProperty(value = "含麻标识", position = 158)
	@TableField(value ="fbk73")
	@Dict(dicCode = "yn")
	private String fbk73;
	/**含特标识**/
	@ApiModelProperty(value = "含特标识", position = 159)
	@TableField(value ="fbk74")
	@Dict(dicCode = "yn")
	private String fbk74;
	/**进口标志**/
	@ApiModelProperty(value = "进口标志", position = 160)
	@TableField(value ="fbk75")
	@Dict(dicCode = "yn")
	private String fbk75;
	/**中药标志**/
	@ApiModelProperty(value = "中药标志", position = 161)
	@TableField(value ="fbk76")
	@Dict(dicCode = "yn")
	private String fbk76;
	/**其它药品属性**/
	@ApiModelProperty(value = "其它药品属性", position = 162)
	@TableField(value ="fbk77")
	@Dict(dicCode = "ZZYPSX")
	private String fbk77;
	/**双人验收**/
	@ApiModelProperty(value = "双人验收", position = 163)
	@TableField(value ="fbk78")
	@Dict(dicCode = "yn")
	private String fbk78;
	/**出库可不收集电子监管码 **/
	@ApiModelProperty(value = "出库可不收集电子监管码 ", position = 164)
	@TableField(value ="fbk79")
	@Dict(dicCode = "yn")
	private String fbk79;
	/**生产许可证有效期限 **/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "生产许可证有效期限 ", position = 165)
	@TableField(value ="fbk80")
	private java.util.Date fbk80;
	/**OTC属性**/
	@ApiModelProperty(value = "OTC属性", position = 166)
	@TableField(value ="fbk81")
	@Dict(dicCode = "ZZOTCSX")
	private String fbk81;
	/**生产许可证号**/
	@ApiModelProperty(value = "生产许可证号", position = 167)
	@TableField(value ="fbk82")
	private String fbk82;
	/**商品SPU数**/
	@ApiModelProperty(value = "商品SPU数", position = 168)
	@TableField(value ="fbk83")
	private String fbk83;
	/**生产单位注册基金**/
	@ApiModelProperty(value = "生产单位注册基金", position = 169)
	@TableField(value ="fbk84")
	private String fbk84;
	/**生产单位注册地址**/
	@ApiModelProperty(value = "生产单位注册地址", position = 170)
	@TableField(value ="fbk85")
	private String fbk85;
	/**储存方法**/
	@ApiModelProperty(value = "储存方法", position = 171)
	@TableField(value ="fbk86")
	private String fbk86;
	/**是否包含野生动物标识**/
	@ApiModelProperty(value = "是否包含野生动物标识", position = 172)
	@TableField(value ="fbk87")
	@Dict(dicCode = "yn")
	private String fbk87;
	/**所含野生动物成分 **/
	@ApiModelProperty(value = "所含野生动物成分 ", position = 173)
	@TableField(value ="fbk88")
	@Dict(dicCode = "yn")
	private String fbk88;
	/**是否DTP**/
	@ApiModelProperty(value = "是否DTP", position = 174)
	@TableField(value ="fbk89")
	@Dict(dicCode = "yn")
	private String fbk89;
	/**上市许可持有人**/
	@ApiModelProperty(value = "上市许可持有人", position = 175)
	@TableField(value ="fbk90")
	private String fbk90;
	/**国家药品代码**/
	@ApiModelProperty(value = "国家药品代码", position = 176)
	@TableField(value ="fbk91")
	private String fbk91;
	/**国家药品本位码**/
	@ApiModelProperty(value = "国家药品本位码", position = 177)
	@TableField(value ="fbk92")
	private String fbk92;
	/**病种标签**/
	@ApiModelProperty(value = "病种标签", position = 178)
	@TableField(value ="fbk93")
	@Dict(dicCode = "ZZBZBQ")
	private String fbk93;
	/**是否PB**/
	@ApiModelProperty(value = "是否PB", position = 179)
	@TableField(value ="fbk94")
	@Dict(dicCode = "yn")
	private String fbk94;
	/**是否多元化**/
	@ApiModelProperty(value = "是否多元化", position = 180)
	@TableField(value ="fbk95")
	@Dict(dicCode = "yn")
	private String fbk95;
	/**事业部**/
	@ApiModelProperty(value = "事业部", position = 181)
	@TableField(value ="fbk96")
	@Dict(dicCode = "ZZSYB")
	private String fbk96;
	/**零售不打折标志**/
	@ApiModelProperty(value = "零售不打折标志", position = 182)
	@TableField(value ="fbk97")
	@Dict(dicCode = "yn")
	private String fbk97;
	/**引进定位**/
	@ApiModelProperty(value = "引进定位", position = 183)
	@TableField(value ="fbk98")
	@Dict(dicCode = "ZZSPDW")
	private String fbk98;
	/**统采商品标识**/
	@ApiModelProperty(value = "统采商品标识", position = 184)
	@TableField(value ="fbk99")
	@Dict(dicCode = "yn")
	private String fbk99;
	/**是否可退**/
	@ApiModelProperty(value = "是否可退", position = 185)
	@TableField(value ="fbk100")
	@Dict(dicCode = "yn")
	private String fbk100;
	/**不参与会员积分标志**/
	@ApiModelProperty(value = "不参与会员积分标志", position = 186)
	@TableField(value ="fbk101")
	@Dict(dicCode = "yn")
	private String fbk101;
	/**是否医保**/
	@ApiModelProperty(value = "是否医保", position = 187)
	@TableField(value ="fbk102")
	@Dict(dicCode = "yn")
	private String fbk102;
	/**温度条件**/
	@ApiModelProperty(value = "温度条件", position = 188)
	@TableField(value ="fbk103")
	@Dict(dicCode = "TEMPB")
	private String fbk103;
	/**防疫商品**/
	@ApiModelProperty(value = "防疫商品", position = 189)
	@TableField(value ="fbk104")
	@Dict(dicCode = "ZZFYSP")
	private String fbk104;
	/**专利号**/
	@ApiModelProperty(value = "专利号", position = 190)
	@TableField(value ="fbk105")
	private String fbk105;
	/**专利有效期**/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "专利有效期", position = 191)
	@TableField(value ="fbk106")
	private java.util.Date fbk106;
	/**品类经理**/
	@ApiModelProperty(value = "品类经理", position = 192)
	@TableField(value ="fbk107")
	private String fbk107;
	/**是否同步过sap:0否 1是**/
	@ApiModelProperty(value = "是否同步过sap:0否 1是", position = 193)
	@TableField(value ="sap_exist")
	@Dict(dicCode = "yn")
	private String sapExist;

    /**商品会员价**/
	@ApiModelProperty(value = "商品会员价", position = 194)
    @TableField(value ="fbk170")
    private java.math.BigDecimal fbk170;
    /**最低零售价**/
	@ApiModelProperty(value = "最低零售价", position = 195)
    @TableField(value ="fbk171")
    private java.math.BigDecimal fbk171;
    /**最高零售价**/
	@ApiModelProperty(value = "最高零售价", position = 196)
    @TableField(value ="fbk172")
    private java.math.BigDecimal fbk172;
    /**省管备案价**/
	@ApiModelProperty(value = "省管备案价", position = 197)
    @TableField(value ="fbk173")
    private java.math.BigDecimal fbk173;
    /**类别编码**/
	@ApiModelProperty(value = "类别编码", position = 198)
	@TableField(value ="fbk174")
    @Dict(dicCode = "ZZLB_ID")
    private String fbk174;
    /**净重**/
	@ApiModelProperty(value = "净重", position = 199)
    @TableField(value ="fbk175")
    private java.math.BigDecimal fbk175;
    /**重量单位**/
	@ApiModelProperty(value = "重量单位", position = 200)
    @TableField(value ="fbk176")
    @Dict(dicCode="ZRFC_MD_GET_T006A")
    private String fbk176;
    /**商品类型**/
	@ApiModelProperty(value = "商品类型", position = 201)
    @TableField(value ="fbk177")
    @Dict(dicCode="ZRFC_MD_GET_T134")
    private String fbk177;
    /**商品类目**/
	@ApiModelProperty(value = "商品类目", position = 202)
    @TableField(value ="fbk178")
    @Dict(dicCode="ZRFC_MD_GET_T023")
    private String fbk178;
    /**商品原产地（非特惠货源）**/
	@ApiModelProperty(value = "商品原产地（非特惠货源）", position = 203)
    @TableField(value ="fbk179")
    @Dict(dicCode="dq")
	private String fbk179;
    /**备用字段**/
	@ApiModelProperty(value = "备用字段", position = 204)
    @TableField(value ="fbk180")
    private String fbk180;
    /**基本计量单位**/
	@ApiModelProperty(value = "基本计量单位", position = 205)
    @TableField(value ="fbk181")
    @Dict(dicCode="ZRFC_MD_GET_T006A")
    private String fbk181;
    /**商品原产地国家**/
	@ApiModelProperty(value = "商品原产地国家", position = 206)
    @TableField(value ="fbk182")
    @Dict(dicCode="GJBM")
    private String fbk182;
    /**毛重**/
	@ApiModelProperty(value = "毛重", position = 207)
    @TableField(value ="fbk183")
    private java.math.BigDecimal fbk183;
    /**长度**/
	@ApiModelProperty(value = "长度", position = 208)
    @TableField(value ="fbk184")
    private java.math.BigDecimal fbk184;
    /**宽度**/
	@ApiModelProperty(value = "宽度", position = 209)
    @TableField(value ="fbk185")
    private java.math.BigDecimal fbk185;
    /**高度**/
	@ApiModelProperty(value = "高度", position = 210)
    @TableField(value ="fbk186")
    private java.math.BigDecimal fbk186;
    /**国际文件号(GTIN)**/
	@ApiModelProperty(value = "国际文件号(GTIN)", position = 211)
	@TableField(value ="fbk187")
	private String fbk187;
    /**基本计量单位转换分子**/
	@ApiModelProperty(value = "基本计量单位转换分子", position = 212)
    @TableField(value ="fbk188")
    private Integer fbk188;
    /**业务量**/
	@ApiModelProperty(value = "业务量", position = 213)
    @TableField(value ="fbk189")
    private java.math.BigDecimal fbk189;
    /**体积单位**/
	@ApiModelProperty(value = "体积单位", position = 214)
    @TableField(value ="fbk190")
    @Dict(dicCode="TJJILIANGDANWEI")
    private String fbk190;
    /**国际文件号(GTIN)**/
	@ApiModelProperty(value = "国际文件号(GTIN)", position = 215)
	@TableField(value ="fbk191")
	private String fbk191;
    /**帐面库存单位的可选计量单位**/
	@ApiModelProperty(value = "帐面库存单位的可选计量单位", position = 216)
    @TableField(value ="fbk192")
    @Dict(dicCode="unitCode")
    private String fbk192;
    /**基本计量单位转换分子**/
	@ApiModelProperty(value = "基本计量单位转换分子", position = 217)
    @TableField(value ="fbk193")
    private Integer fbk193;
    /**业务量**/
	@ApiModelProperty(value = "业务量", position = 218)
    @TableField(value ="fbk194")
    private java.math.BigDecimal fbk194;
    /**储存条件**/
	@ApiModelProperty(value = "存储条件", position = 219)
	@TableField(value ="fbk195")
	@Dict(dicCode = "RAUBE")
	private String fbk195;
    /**储存条件**/
	@ApiModelProperty(value = "存储条件", position = 220)
    @TableField(value ="fbk196")
    private Integer fbk196;
    /**是否首营**/
	@ApiModelProperty(value = "是否首营", position = 221)
    @TableField(value ="fbk197")
    @Dict(dicCode = "yn")
    private String fbk197;
	/**单据编码**/
	@ApiModelProperty(value = "单据编码", position = 222)
	@TableField(value ="product_request_number")
	private String productRequestNumber;
	/**供应商名称**/
	@ApiModelProperty(value = "供应商名称", position = 223)
	@TableField(value ="supplier_name")
	private String supplierName;
	/**供应商编码**/
	@ApiModelProperty(value = "供应商编码", position = 224)
	@TableField(value ="to_els_account")
	private String toElsAccount;
	/**联系人**/
	@ApiModelProperty(value = "联系人", position = 225)
	@TableField(value ="contracts")
	private String contracts;
	/**联系人电话**/
	@ApiModelProperty(value = "联系人电话", position = 226)
	@TableField(value ="contract_phone")
	private String contractPhone;
	/**质检部门电话**/
	@ApiModelProperty(value = "质检部门电话", position = 227)
	@TableField(value ="qt_phone")
	private String qtPhone;
	/**客服电话**/
	@ApiModelProperty(value = "客服电话", position = 228)
	@TableField(value ="customer_phone")
	private String customerPhone;
	/**供应对象**/
	@ApiModelProperty(value = "供应对象", position = 229)
	@TableField(value ="supply_object")
	private String supplyObject;
	/**供应商属性**/
	@ApiModelProperty(value = "供应商属性", position = 230)
	@TableField(value ="product_attribute")
	private String productAttribute;
	@ApiModelProperty(value = "fbk200", position = 283)
	@TableField(value ="fbk200")
	private String fbk200;
	/**
	 * Shares position 283 with the fields around it, so its place in the API documentation among
	 * them is not set by position. Mapped to the fbk201 column as a plain string with no
	 * dictionary translation.
	 */
	@ApiModelProperty(value = "fbk201", position = 283)
	@TableField(value ="fbk201")
	private String fbk201;
	/**
	 * Shares position 283 with the neighbouring fields, so position alone does not order it in the
	 * API documentation. Mapped to the fbk202 column as a plain string with no dictionary
	 * translation.
	 */
	@ApiModelProperty(value = "fbk202", position = 283)
	@TableField(value ="fbk202")
	private String fbk202;
	/**
	 * Last of the four fields sharing position 283, so position does not order it among them in
	 * the API documentation. Mapped to the fbk203 column as a plain string with no dictionary
	 * translation.
	 */
	@ApiModelProperty(value = "fbk203", position = 283)
	@TableField(value ="fbk203")
	private String fbk203;

}
