package com.selbelor.modules.extend.demand.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 以采购申请作为基准的 信息流程  传输过来的原始字段
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class RequestMatchInfomationExtendDTO extends BaseDTO {

    /**
     * 自身获得，根据生成之后的 接口结果，从 订单概要表中去查找数据
     */
    private String requestItemId;


    /**
     * JSON 传过来，匹配ID
     */
    private String requestNumber;


    /**
     * 传过来 ，当前行的匹配编码SRM匹配之后生成新的 requestItemId
     */
    private String requestItemNumber;


    /**
     * {"element":"所属公司","name":"company","size":"10","type":"2"},
     */
    private String company;

    /**
     * {"element":"采购组织","name":"purchaseOrg","size":"25","type":"2"},
     */
    private String purchaseOrg;

    /**
     * {"element":"采购组别","name":"purchaseGroup","size":"25","type":"2"},
     */
    private String purchaseGroup;

    /**
     * {"element":"税码","name":"taxCode","size":"25","type":"2"},
     */
    private String taxCode;

    /**
     * {"element":"税率","name":"taxRate","size":"25","type":"2"},
     */
    private String taxRate;


    /**
     * {"element":"物料编号","name":"materialNumber","size":"50","type":"2"},
     */
    private String materialNumber;

    /**
     * {"element":"物料名称","name":"materialName","size":"50","type":"2"},
     */
    private String MaterialName;

    /**
     * {"element":"物料规格","name":"materialSpec","size":"200","type":"2"},
     */
    private String materialSpec;

    /**
     * {"element":"物料组","name":"materialGroup","size":"10","type":"2"},
     */
    private String materialGroup;

    /**
     * {"element":"物料描述","name":"materialDesc","size":"10","type":"2"},
     */
    private String materialDesc;

    /**
     * {"element":"供应商ID","name":"toElsAccount","size":"20","type":"2"},
     */
    private String toElsAccount;


    /**
     * {"element":"供应商","name":"supplierName","size":"10","type":"2"},
     */
    private String supplierName;


    /**
     * {"element":"采购数量","name":"quantity","size":"10","type":"1"},
     */
    private BigDecimal quantity;

    /**
     * {"element":"可转订单数量","name":"toOrderQuantity","size":"10","type":"1"},
     */
    private BigDecimal toOrderQuantity;


    /**
     * {"element":"未税价","name":"price","size":"25","type":"2"},
     */
    private BigDecimal price;

    /**
     * {"element":"含税价","name":"netPrice","size":"25","type":"2"},
     */
    private BigDecimal netPrice;

    /**
     * {"element":"优选供应商","name":"preferredSupplier","size":"25","type":"2"},
     */
    private String preferredSupplier;

    /**
     * {"element":"生效日期","name":"effectiveDate","size":"2","type":"5"},
     */
    private Date effectiveDate;


    /**
     * {"element":"失效日期","name":"expiryDate","size":"2","type":"5"},
     */
    private Date expiryDate;

    /**
     * {"element":"需求日期","name":"requireDate","size":"2","type":"5"},
     */
    private Date requireDate;

    /**
     * {"element":"JIT","name":"jit","size":"25","type":"2"},
     */
    private String jit;

    /**
     * {"element":"币别","name":"currency","size":"25","type":"2"},
     */
    private String currency;

    /**
     * {"element":"仓库","name":"storageLocation","size":"25","type":"2"},
     */
    private String storageLocation;

    /**
     * {"element":"生产厂区","name":"factory","size":"25","type":"2"},
     */
    private String factory;


    /**
     * {"element":"评估状态","name":"estimate","size":"25","type":"2"},
     */
    private String estimate;


    /**
     * {"element":"来源单据类型","name":"sourceType","size":"25","type":"2"},
     */
    private String sourceType;


    /**
     * {"element":"来源系统ID","name":"sourceId","size":"25","type":"2"},
     */
    private String sourceId;


    /**
     * {"element":"来源系统订单明细ID","name":"sourceItemId","size":"25","type":"2"},
     */
    private String sourceItemId;

    /**
     * {"element":"来源系统订单号","name":"sourceNumber","size":"25","type":"2"},
     */
    private String sourceNumber;

    /**
     * {"element":"来源系统订单行号","name":"sourceItemNumber","size":"25","type":"2"},
     */
    private String sourceItemNumber;

    /**
     * {"element":"阶梯价","name":"ladderPriceJson","size":"25","type":"2"},
     */
    private String ladderPriceJson;

    /**
     * {"element":"订单类型","name":"requestType","size":"20","type":"2"},
     */
    private String requestType;

    /**
     * {"element":"订单类型描述","name":"requestTypeName","size":"20","type":"2"},
     */
    private String requestTypeName;


    /**
     * {"element":"订单明细类型","name":"itemRequestType","size":"20","type":"2"},
     */
    private String itemRequestType;


    /**
     * {"element":"订单明细类型描述","name":"itemRequestTypeName","size":"20","type":"2"},
     */
    private String itemRequestTypeName;

    /**
     * {"element":"是否质检","name":"checkQuality","size":"20","type":"2"}
     */
    private String checkQuality;


    /**
     * {"element":"物料类别编码","name":"cateCode","size":"20","type":"2"},
     */
    private String cateCode;

    /**
     * {"element":"物料类别名称","name":"cateName","size":"20","type":"2"},
     */
    private String cateName;

    /**
     * {"element":"采购单位","name":"purchaseUnit","size":"25","type":"2"},
     */
    private String purchaseUnit;
    /**
     * 订单进度模板/SCRM的主键Id
     */
    private String orderProgressTemplateId;
    /**
     * 订单进度模板/SCRM的主键Number【】
     */
    private String orderProgressTemplateNumber;

    /**
     * 订单进度模板/模板名称
     */
    private String orderProgressTemplateName;
    /**
     * 资源池
     */
    private String poolOrderNumber;
    /**
     * 采购池Id
     */
    private String poolOrderId;
    /**
     * 客户
     */
    private String platformCode;
    /**
     * 物料第二描述
     */
    private String skuCode;
    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 价格单位
     */
    private String priceUnit;

    /**
     * 需求跟踪
     */
    private String requirementTracking;

    /**
     * 项目类别
     */
    private String projectCategory;

    /**
     * 科目分配
     */
    private String subjectAssignment;

    /**
     * 消费核算
     */
    private String consumptionAccounting;

    /**
     * 多专用帐户
     */
    private String multipleAccount;

    /**
     * 行交货状态
     */
    private String itemDeliveryStatus;

    /**
     * 免estimate	valuelessReceipt
     */
    private String valuelessReceipt;

    /**
     * 发票是否接收
     */
    private String invoiceReceipt;

    /**
     * 原型类别组
     */
    private String productTypeGroup;

    /**
     * 项目控制者
     */
    private String projectController;

    /**
     * 固定资产
     */
    private String fixed;

    /**
     * 定制 赞同
     */
    private String custom;

    /**
     * 再生产
     */
    private String production;

    /**
     * 订单数量
     */
    private BigDecimal orderQuantity;

    /**
     * 资金性质	fundsNature
     */
    private String fundsNature;

    /**
     * 设备性质	equipmentNature
     */
    private String equipmentNature;

    /**
     * 子公司/客户	customerName
     */
    private String customerName;

    /**
     * 子项	subterm
     */
    private String subterm;

    /**
     * 序列号	serialNumber
     */
    private String serialNumber;

    /**
     * 特别注意事项/订单PO明细备注	specialRequirements
     */
    private String specialRequirements;

    /**
     * 事业部	division
     */
    private String division;

    /**
     * BU	bu
     */
    private String bu;

    /**
     * 产品线
     */
    private String productLine;

    /**
     * 分项	itemAssignmentNumber
     */
    private String itemAssignmentNumber;

    /**
     * 采购数量_SAP	purchaseQuantity
     */
    private BigDecimal purchaseQuantity;

    /**
     * 销售凭证_SAP	saleVoucherNumber
     */
    private String saleVoucherNumber;

    /**
     * 销售凭证项目_SAP saleVoucherItemNumber
     */
    private String saleVoucherItemNumber;

    /**
     * 客户订单_SAP customerOrder
     */
    private String customerOrder;

    /**
     * 网络编号_SAP networkNumber
     */
    private String networkNumber;


    /**
     * 服务编号_SAP serviceItemNumber
     */
    private String serviceItemNumber;

    /**
     * 服务描述_SAP serviceDesc
     */
    private Object serviceDesc;

    /**
     * 服务数量_SAP serviceQuantity
     */
    private BigDecimal serviceQuantity;

    /**
     * 服务基本计量单位_SAP serviceBaseUnit
     */
    private String serviceBaseUnit;

    /**
     * 服务采购订单价格_SAP servicePrice
     */
    private BigDecimal servicePrice;

    /**
     * 服务采购订单计量单位_SAP serviceOrderUnit
     */
    private BigDecimal serviceOrderUnit;

    /**
     * 指定服务_SAP serviceGeneralLedger
     */
    private Object serviceGeneralLedger;

    /**
     * 物料版本	materialVersion
     */
    private String materialVersion;
    /**
     * 计划交货时间
     */
    private String sapDeliveryDate;
    /**
     * 最近采购供应商ID
     */
    private String mostRecentPurchaseToElsAccount;
    /**
     * 最近采购供应商编码
     */
    private String mostRecentPurchaseSupplierCode;
    /**
     * 最近采购供应商名称
     */
    private String mostRecentPurchaseSupplierName;
    /**
     * 最近采购含税价
     */
    private BigDecimal mostRecentPurchasePrice;
    /**
     * 送货天数
     */
    private Integer deliveryDays;
    /**
     * 成本中心
     */
    private String costCenter;
    /**
     * WBS号码
     */
    private String wbsNumber;
    /**
     * 最小订单量【MOQ】
     */
    private BigDecimal minOrderQuantity;
}
