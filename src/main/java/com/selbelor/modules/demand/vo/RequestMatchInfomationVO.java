/*
 * Carries one purchase request line together with the supplier, price, tax, template, quota and
 * delivery data attached to it, plus its child rows, BOM rows, order templates and dictionary
 * entries, so that the whole match can travel as one object. The class has no logic of its own:
 * its field annotations drive the behaviour. The ${...} placeholder in each @Dict condition
 * repeats the name of the field it annotates, so renaming such a field means editing its condition
 * too. Each date field is bound from request parameters as yyyy-MM-dd and written to JSON in that
 * pattern in GMT+8, so any time of day is dropped on output.
 */
package com.selbelor.modules.demand.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItemBom;
import com.selbelor.modules.demand.entity.PurchaseRequestItemChild;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

@Data
public class RequestMatchInfomationVO extends BaseEntity {

    /**
     * 采购件明细id
     */
    private String requestItemId;

    /**
     * 采购件id
     */
    private String requestHeadId;

    /**
     * 采购件单号
     */
    private String requestNumber;

    /**
     *单据id
     */
    private String documentId;

    /**
     *单据行id
     */
    private String documentItemId;

    /**
     *单据父级id
     */
    private String documentParentId;

    /**
     * 采购件明细编号
     */
    private String requestItemNumber;

    /**
     * 采购组织代码
     */
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private  String purchaseOrg;

    /**
     * 采购组代码
     */
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    /**
     * 公司代码
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**
     * 物料编码
     */
    @SrmLength(max = 100, scopeTitle = "物料编码", scopeI18key = "i18n_field_materialNumber")
    private String materialNumber;

    /**
     * 物料标识号
     */
    private String materialID;

    /**
     * 物料分组
     */
    private String materialGroup;

    /**
     * 物料规格
     */
    private String materialSpec;

    /**
     * 物料描述
     */
    @SrmLength(max = 1000, scopeTitle = "物料描述", scopeI18key = "i18n_field_materialDesc")
    private  String materialDesc;

    /**
     * 物料名称
     */
    @SrmLength(max = 100, scopeTitle = "物料名称", scopeI18key = "i18n_field_materialName")
    private String materialName;

    /**
     * 需求数量
     */
    @SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_field_requireQuantity")
    private BigDecimal quantity;

    /**
     * 转订单数量
     */
    @SrmLength(max = 12, scopeTitle = "转订单数量", scopeI18key = "i18n_title_toOrderQuantity")
    private BigDecimal toOrderQuantity;

    /**
     * 需求日期
     */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
    private Date requireDate;

    /**
     * JIT
     */
    @Dict(dicCode = "deliveryArrange")
    private String jit;

    /**
     * 库存地点
     */
    @SrmLength(max = 100, scopeTitle = "库存地点", scopeI18key = "i18n_title_InventoryLocation")
    private String storageLocation;

    /**
     *来源类型
     */
    private String sourceType;

    /**
     *来源id
     */
    private String sourceId;

    /**
     *来源行id
     */
    private String sourceItemId;

    /**
     *来源单号
     */
    private String sourceNumber;

    /**
     *来源行号
     */
    private String sourceItemNumber;

    /**
     *工厂
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private  String factory;

    /**
     *采购件类别
     */
    private String requestType;

    /**
     *采购件类别名称
     */
    private String requestTypeName;

    /**
     *采购件明细类别
     */
    private String itemRequestType;

    /**
     *采购件明细类别名称
     */
    private String itemRequestTypeName;

    /**
     *检验要求
     */
    private String checkQuality;

    /**
     *物料组
     */
    private String cateCode;

    /**
     *物料组名称
     */
    private String cateName;

    /**
     * 首选标识 0/不是 1/是 数据字典yn
     */
    @Dict(dicCode = "yn")
    private String preferredSupplier;

    /**
     * 来源
     */
    @Dict(dicCode = "yn")
    private String source;

    /**
     * 免费标识
     */
    @Dict(dicCode = "yn")
    private String freePrice;

    /**
     * 价格需要
     */
    @Dict(dicCode = "yn")
    private String priceInfo;

    /**
     * 采购件明细价格
     */
    @SrmLength(max = 12, scopeTitle = "含税价", scopeI18key = "i18n_title_price")
    private BigDecimal price;

    /**
     *不含税价格
     */
    @SrmLength(max = 12, scopeTitle = "不含税价格", scopeI18key = "i18n_title_netTaxPrice")
    private BigDecimal netPrice;

    /**
     * 生效日期
     */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
    private Date effectiveDate;

    /**
     * 失效日期
     */
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
    private Date expiryDate;

    /**
     * 货币代码
     */
    private String currency;

    /**
     * 预估
     */
    @Dict(dicCode = "yn")
    private String estimate;

    /**
     * 供应商账号
     */
    private  String toElsAccount;

    /**
     * 供应商代码
     */
    private String supplierCode;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 制造商ELS账号
     */
    private String manufacturerElsAccount;

    /**
     * 制造商名称
     */
    private String manufacturerName;

    /**
     * 制造商代码
     */
    private String manufacturerCode;

    /**
     * 税码
     */
    private String taxCode;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 阶梯价格
     */
    private String ladderPriceJson;

    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板版本号
     */
    private Integer templateVersion;

    /**
     * 模板ELS账号
     */
    private String templateAccount;

    /**
     * 订单类型
     */
    @Dict(dicCode = "srmOrderType")
    private String orderType;

    /**
     * 供应商协同方式
     */
    @Dict(dicCode = "srmSupplierCoordinationWay")
    private String needCoordination;

    /**
     * 付款条款
     */
    @Dict(dicCode = "paymentTerm")
    private String paymentClause;

    /**
     * 付款方式
     */
    @Dict(dicCode = "paymentMethod")
    private String payWay;

    /**
     * 采购类型
     */
    @Dict(dicCode = "srmOrderItemPurchaseType")
    private String purchaseType;

    /**
     * 采购计量单位
     */
    private String purchaseUnit;

    /**
     * 定价单位
     */
    private String priceUnit;

    /**
     * 收货地址
     */
    private String deliveryAddress;

    /**
     *订单模板
     */
    private List<TemplateHeadDTO> templateHeadList;

    /**
     * 字典关系集合
     */
    private List<DictDTO> dictDTOList;

    /**
     * 订单进度跟进模板ID
     */
    private String orderProgressTemplateId;

    /**
     * 订单进度跟进模板编号
     */
    private String orderProgressTemplateNumber;

    /**
     * 进度跟进模板名称
     */
    private String orderProgressTemplateName;

    /**
     * 建议分配数量
     */
    private BigDecimal suggestAllocQuantity;

    /**
     * 配额协议ID
     */
    private String quotaProcotolId;

    /**
     * 配额
     */
    private BigDecimal quota;

    /**
     * 审批单建议总数量
     */
    private BigDecimal sumSuggestQuantity;

    /**
     * 起订数量
     */
    private BigDecimal minOrderQuantity;

    /**
     * 最小包装数量
     */
    private BigDecimal minPackageQuantity;

    /**
     * 最大分配数量
     */
    private BigDecimal maxAllocQuantity;

    /**
     * 数量是否退货
     */
    private String quantityReturn;

    /**
     * 子表列表
     */
    private List<PurchaseRequestItemChild> requestItemChildList;

    /**
     * 交付日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date deliveryDate;

    /**
     * 是否送样 数据字典yn
     */
    @Dict(dicCode = "yn")
    private String sampleFlag;

    /**
     * 收货地址
     */
    private String receivedAddress;

    /**
     * 收货人员
     */
    private String receivedUser;

    /**
     * 收货手机
     */
    private String receivedPhone;

    /** 申请行的BOM */
    private List<PurchaseRequestItemBom> requestItemBomList;
}
