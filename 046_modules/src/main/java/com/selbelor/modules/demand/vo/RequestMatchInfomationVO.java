/*
 * Holds one purchase demand line together with the supplier source, price, quota and
 * order-template data matched to it, for returning to the frontend. Lombok's @Data generates the
 * accessors, so the class holds no logic of its own. Jackson writes the three date fields as
 * yyyy-MM-dd in GMT+8, and Spring form binding reads them back with the same pattern. Fields
 * tagged @Dict carry a dictionary code name such as yn or paymentTerm, and @SrmLength puts a
 * maximum on lengths, for example 12 on quantities and prices. The three lists nest template
 * heads, field dictionary entries and the child request items reversed while a line is split.
 */
package com.selbelor.modules.demand.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItemChild;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商匹配参数Vo类（返回前台）
 */
@Data
public class RequestMatchInfomationVO extends BaseEntity {

    /**
     * Java serialization compares this fixed value, not one computed from the field list, so
     * adding or removing fields does not by itself make earlier serialized instances unreadable.
     * Changing the number makes those instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6115171969379866964L;

    /**
     * 需求订单行Id
     */
    private String requestItemId;
    /**
     * 需求订单头Id
     */
    private String requestHeadId;
    /**
     * 需求订单编号
     */
    private String requestNumber;
    /**
     * 单据Id
     */
    private String documentId;
    /**
     * 单据行id
     */
    private String documentItemId;
    /**
     * 父单据id
     */
    private String documentParentId;
    /**
     * 需求订单行号
     */
    private String requestItemNumber;
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 公司
     */
    private String company;
    /**
     * 物料编码->material
     */
    @SrmLength(max=100, scopeTitle = "物料编码", scopeI18key = "i18n_field_materialNumber")
    private String materialNumber;
    /**
     * 物料ID
     */
    private String materialID;
    /**
     * 物料组
     */
    private String materialGroup;
    /**
     * 物料规格->model
     */
    private String materialSpec;
    /**
     * 物料描述
     */
    @SrmLength(max=1000, scopeTitle = "物料描述", scopeI18key = "i18n_field_materialDesc")
    private String materialDesc;

    /**
     * 物料名称
     */
    @SrmLength(max=100, scopeTitle = "物料名称", scopeI18key = "i18n_field_materialName")
    private String materialName;

    /**
     * 需求数量
     */
    @SrmLength(max=12, scopeTitle = "需求数量", scopeI18key = "i18n_field_requireQuantity")
    private BigDecimal quantity;
    /**
     * 转订单数量
     */
    @SrmLength(max=12, scopeTitle = "转订单数量", scopeI18key = "i18n_title_toOrderQuantity")
    private BigDecimal toOrderQuantity;
    /**
     * 需求日期
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date requireDate;
    /**
     * JIT标识
     * */
    @Dict("deliveryArrange")
    private String jit;
    /**
     * 库存地点
     */
    @SrmLength(max=100, scopeTitle = "库存地点", scopeI18key = "i18n_title_InventoryLocation")
    private String storageLocation;
    /**
     * 来源类型
     */
    private String sourceType;
    /**
     * 来源头Id
     */
    private String sourceId;
    /**
     * 来源行Id
     */
    private String sourceItemId;
    /**
     * 来源订单编号
     */
    private String sourceNumber;
    /**
     * 来源订单行号
     */
    private String sourceItemNumber;
    /**
     * 工厂
     */
    private String factory;
    /**
     * 需求类型
     */
    private String requestType;
    /**
     * 需求类型名称
     */
    private String requestTypeName;
    /**
     * 行需求类型
     */
    private String itemRequestType;
    /**
     * 行需求类型名称
     */
    private String itemRequestTypeName;
    /**
     * 是否免检
     */
    private String checkQuality;
    /**
     * 分类编码
     */
    private String cateCode;
    /**
     * 分类名称
     */
    private String cateName;
    /**
     * 是否推荐供应商
     */
    @Dict("yn")
    private String preferredSupplier;
    /**
     * 是否存在货源
     */
    @Dict("yn")
    private String source;
    /**
     * 标识是否是免费
     */
    @Dict("yn")
    private String freePrice;
    /**
     * 价格信息
     */
    @Dict("yn")
    private String priceInfo;
    /**
     * 当前价格(含税)priceTax
     */
    @SrmLength(max=12, scopeTitle = "含税价", scopeI18key = "i18n_title_price")
    private BigDecimal price;
    /**
     * 当前价格（不含税）
     */
    @SrmLength(max=12, scopeTitle = "不含税价格", scopeI18key = "i18n_title_netTaxPrice")
    private BigDecimal netPrice;

    /**
     * 生效日期
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date effectiveDate;
    /**
     * 失效日期
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date expiryDate;
    /**
     * 币种
     */
    private String currency;
    /**
     * 暂估标识
     */
    @Dict("yn")
    private String estimate;
    /**
     * 来源租户账号（ELS内部赋值）
     */
    private String toElsAccount;
    /**
     * 供应商名称（ELS内部赋值）
     */
    private String supplierName;
    /**
     * 税码
     */
    private String taxCode;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 阶梯价格Json
     */
    private String ladderPriceJson;
    /**
     * 价格范本编号
     */
    private String templateNumber;
    /**
     * 价格范本名称
     */
    private String templateName;
    /**
     * 价格范本版号
     */
    private Integer templateVersion;
    /**
     * 价格范本租户
     */
    private String templateAccount;
    /**
     * 订单类型
     */
    @Dict("srmOrderType")
    private String orderType;
    /**
     * 需要配套标识
     */
    @Dict("srmSupplierCoordinationWay")
    private String needCoordination;
    /**
     * 付款条件
     */
    @Dict("paymentTerm")
    private String paymentClause;
    /**
     * 付款方式
     */
    @Dict("paymentMethod")
    private String payWay;

    /**
     * 采购类型
     */
    @Dict("srmOrderItemPurchaseType")
    private String purchaseType;
    /**
     * 采购单位
     */
    private String purchaseUnit;
    /**
     * 价格单位
     */
    private String priceUnit;
    /**
     * 收货地址
     */
    private String deliveryAddress;
    /**
     * ELS账户范本头列表
     */
    private List<TemplateHeadDTO> templateHeadList;
    /**
     * 字段字典
     */
    private List<DictDTO> dictDTOList;
    /**
     * 订单进程模板Id
     */
    private String orderProgressTemplateId;
    /**
     * 订单进程模板编号
     */
    private String orderProgressTemplateNumber;
    /**
     * 订单进程模板名称
     */
    private String orderProgressTemplateName;
    /**
     * 拟分配数量
     */
    private BigDecimal suggestAllocQuantity;
    /**
     * 配额协议ID
     */
    private String quotaProcotolId;
    /**
     * 配额比例
     */
    private BigDecimal quota;
    /**
     * 拟分配数量合计
     */
    private BigDecimal sumSuggestQuantity;
    /**
     * 最小订货量
     */
    private BigDecimal minOrderQuantity;
    /**
     * 最小包装量
     */
    private BigDecimal minPackageQuantity;
    /**
     * 最大可拟分配数量
     */
    private BigDecimal maxAllocQuantity;
    /**
     * 数量源头（DEMAND:需求，ALLOC_MODEL:分配模型）
     */
    private String quantityReturn;
    /**
     * 拆分过程冲销的子单
     */
    private List<PurchaseRequestItemChild> requestItemChildList;
}
