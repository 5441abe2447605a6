/*
 * Carries one purchase information record, meaning the price of a material from a supplier for an
 * organization, as a serializable bean. Lombok's @Data generates the accessors, equals, hashCode
 * and toString, so the class holds only fields. Many coded fields carry @Dict annotations that
 * name a dictionary or a lookup table for display text. The three date fields are annotated for
 * Jackson output and Spring request binding. Only purchaseUnit is annotated with a MyBatis-Plus
 * column name and a Swagger position.
 */
package com.selbelor.modules.extend.api.dto.mainData;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * The generated equals and hashCode cover every field, including the thirty fbk strings, so two
 * records match only when all of them match.
 */
@Data
public class PurchaseInformationRecordDTO implements Serializable {
    private String templateNumber;//模板编号
    private Integer participateQuantity;//参与数量
    private String templateName;//模板名称
    private Integer templateVersion;//模板版本
    private String templateAccount;//模板账号
    private String busAccount;//业务账号
    private String infoRecordNumber;//信息记录编码
    @Dict(dicCode = "recordType")
    private String recordType;//信息记录类型
    private String saleMaterialNumber;//销售物料编码
    private String cateCode;//品类编码
    private String cateName;//品类名称
    @Dict(dicCode = "priceStatus")
    private String recordStatus;//记录状态
    private String toElsAccount;//租户帐号
    private String supplierCode;//供应商编码
    private String supplierName;//供应商名称
    /**
     * The condition template inserts this field's own value through ${company} and also restricts
     * org_category_code, so one table, purchase_organization_info, serves company, purchase
     * organization, group and factory. For example, org_code 1000 with org_name Head gives the
     * text 1000_Head through the SQL concat.
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String company;//公司代码
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;//采购组织
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;//采购组
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String factory;//工厂
    @Dict(dicCode = "MaterialGroup")
    private String materialGroup;//物料组
    private String materialNumber;//物料号
    private String materialDesc;//物料描述
    private String materialName;//物料名称
    @Dict(dicCode = "yn")
    private String temporaryPrice;//有无临时价格
    /**
     * Prices are BigDecimal so that amounts keep their exact decimal digits, whereas taxRate,
     * priceBase and the tolerances below are held as plain strings.
     */
    private BigDecimal netPrice;//净价
    private BigDecimal price;//含税价
    private String priceUnit;//单位
    private String priceBase;//价格基数
    @Dict(dicCode = "srmPriceType")
    private String priceType;//价格类型
    @Dict(dicCode = "srmCurrency")
    private String currencyCode;//币种
    private String taxCode;//税码
    private String taxRate;//税率
    private String orderPriceUnit;//定单价格单位
    @JsonFormat(timezone="GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date effectiveDate;//生效时间
    @JsonFormat(timezone="GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date expiryDate;//失效时间
    /**
     * Together with startNumber, endNumber bounds a quantity range as BigDecimal; nothing in the
     * class checks that the start is below the end.
     */
    private BigDecimal startNumber;//起始数量
    private BigDecimal endNumber;//终止数量
    private Integer deliveryDays;//交货期
    private String generalDataDel;//常规数据删除标识
    private String organizationDataDel;//组织数据删除标识
    /**采购单位*/
    @TableField("purchase_unit")
    @ApiModelProperty(value = "采购单位",position = 36)
    private String purchaseUnit;
    private BigDecimal minQuantity;//最小提货量
    private BigDecimal minPackQuantity;//最小包装量
    private Integer denominator;//分母
    private Integer molecule;//分子
    private String resourceGroup;//资源组
    private String manufacturersCode;//厂商代码
    private String manufacturersParts;//厂商零件
    private String manufacturersName;//厂商名称
    private String supplierMaterialCode;//供应商物料编码
    private String basicUnit;//基础单位
    @JsonFormat(timezone="GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date quoteDate;//报价日期
    private String quoteNo;//报价编号
    /**
     * Unlike effectiveDate and expiryDate, this time and erpUpdateTime are plain strings, so no
     * date format is applied to them.
     */
    private String orderChangeTime;//订单价格改变时间
    private String orderCancelTime;//订单允许取消时间
    private String tradeCondition;//贸易条件
    private String tradeCondition2;//贸易条件2
    private String erpUpdateState;//erp是否更新
    private String erpUpdateTime;//erp更新时间
    private String address;//地址
    @Dict(dicCode = "srmPriceMasterSourceType")
    private String sourceType;//来源类型
    private String sourceNumber;//源单号
    private String sourceItemNumber;//源行号
    @Dict(dicCode = "paymentTerm")
    private String payTermsCode;//付款条件代码
    private String auditOpinion;//审批意见
    private String supplierSubScope;//供应商分包范围
    private String overDeliveryTolerance;//超额交货容忍度
    private String underDeliveryTolerance;//低额交货容忍度
    private BigDecimal freight;//运费
    private BigDecimal discount;//折扣
    private BigDecimal theNetPrice;//到岸价
    private String remark;//备注
    /**
     * The tiered prices are kept as one JSON string, so callers must parse it themselves; it is
     * not mapped to structured fields here.
     */
    private String ladderPriceJson;//阶梯价json
    private String extendFields;//扩展字段
    private String stretegyCode;//策略编号
    private String flowId;//流程ID
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;//批准状态
    /**
     * fbk1 through fbk30 are plain strings with no annotations, so they pass through serialization
     * unchanged.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    private String fbk21;
    private String fbk22;
    private String fbk23;
    private String fbk24;
    private String fbk25;
    private String fbk26;
    private String fbk27;
    private String fbk28;
    private String fbk29;
    private String fbk30;
    private String sourceId; //来源ID
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;// 来源系统
    @Dict(dicCode = "returnState")
    private String returnState;//同步状态

    /**
     * Only this field and purchaseUnit carry a Swagger position, which orders them in the
     * generated API model.
     */
    @ApiModelProperty(value = "接口返回信息", position = 106)
    private String interfaceMsg;

}
