package com.selbelor.modules.demand.dto;

import com.selbelor.api.dto.BaseDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
  * @Description: 采购申请行扩展对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseRequestItemExtendDTO extends BaseDTO {

	/**
	 * 头id
	 */
	@ApiModelProperty(value = "头id", position = 3)
	private String headId;
	/**
	 * 参与数量
	 */
	@ApiModelProperty(value = "参与数量", position = 25)
	private Integer participateQuantity;
	/**
	 * 联查id
	 */
	@ApiModelProperty(value = "联查id", position = 6)
	private String documentId;
	/**
	 * 流程行Id
	 */
	@ApiModelProperty(value = "流程行Id", position = 6)
	private String documentItemId;
	/**
	 * 父节点ID
	 */
	@ApiModelProperty(value = "父节点ID", position = 6)
	private String documentParentId;
	/**
	 * 采购申请号
	 */
	@ApiModelProperty(value = "采购申请号", position = 4)
	private java.lang.String requestNumber;
	/**
	 * 采购申请行号
	 */
	@ApiModelProperty(value = "采购申请行号", position = 5)
	private java.lang.String itemNumber;
	/**
	 * 采购申请类型
	 */
	@ApiModelProperty(value = "采购申请类型", position = 6)
	private java.lang.String requestType;
	/**
	 * 采购类型
	 */
	@ApiModelProperty(value = "采购类型", position = 11)
	private java.lang.String purchaseType;
	/**
	 * 申请单行状态
	 */
	@ApiModelProperty(value = "申请单行状态", position = 6)
	private java.lang.String itemStatus;
	/**
	 * 策略对象：group：采购组、role：角色、person：负责人
	 */
	@ApiModelProperty(value = "策略对象：group：采购组、role：角色、person：负责人", position = 8)
	private java.lang.String tacticsObject;
	/**
	 * 策略实体(组编码,角色编码,子账号)
	 */
	@ApiModelProperty(value = "策略实体(组编码,角色编码,子账号)", position = 9)
	private java.lang.String tacticsEntity;
	/**
	 * 物料编号
	 */
	@ApiModelProperty(value = "物料编号", position = 7)
	private java.lang.String materialNumber;
	/**
	 * 物料ID
	 */
	@ApiModelProperty(value = "物料ID", position = 7)
	private java.lang.String materialId;
	/**
	 * 物料描述
	 */
	@ApiModelProperty(value = "物料描述", position = 8)
	private java.lang.String materialDesc;
	/**
	 * 物料名称
	 */
	@ApiModelProperty(value = "物料名称", position = 9)
	private java.lang.String materialName;
	/**
	 * 物料分类级别编码
	 */
	@ApiModelProperty(value = "物料分类级别编码", position = 10)
	private java.lang.String cateLevelCode;
	/**
	 * 物料规格
	 */
	@ApiModelProperty(value = "物料规格", position = 11)
	private java.lang.String materialSpec;
	/**
	 * 物料类型编码
	 */
	@ApiModelProperty(value = "物料类型编码", position = 12)
	private java.lang.String materialType;
	/**
	 * 物料类型名称
	 */
	@ApiModelProperty(value = "物料类型名称", position = 13)
	private java.lang.String materialTypeName;
	/**
	 * 物料品牌
	 */
	@ApiModelProperty(value = "物料品牌", position = 14)
	private java.lang.String brand;
	/**
	 * 物料组编码
	 */
	@ApiModelProperty(value = "物料组编码", position = 15)
	private java.lang.String materialGroup;
	/**
	 * 物料分类编码
	 */
	@ApiModelProperty(value = "物料分类编码", position = 16)
	private java.lang.String cateCode;
	/**
	 * 物料分类名称
	 */
	@ApiModelProperty(value = "物料分类名称", position = 17)
	private java.lang.String cateName;
	/**
	 * 工厂编码
	 */
	@ApiModelProperty(value = "工厂编码", position = 18)
	private java.lang.String factory;
	/**
	 * 毛重
	 */
	@ApiModelProperty(value = "毛重", position = 19)
	private java.lang.String grossWeight;
	/**
	 * 净重
	 */
	@ApiModelProperty(value = "净重", position = 20)
	private java.lang.String netWeight;
	/**
	 * 采购单位
	 */
	@ApiModelProperty(value = "采购单位", position = 21)
	private java.lang.String purchaseUnit;
	/**
	 * 物料型号
	 */
	@ApiModelProperty(value = "物料型号", position = 23)
	private java.lang.String materialModel;
	/**
	 * 图片
	 */
	@ApiModelProperty(value = "图片", position = 24)
	private java.lang.String picture;
	/**
	 * 长
	 */
	@ApiModelProperty(value = "长", position = 25)
	private java.math.BigDecimal materialLength;
	/**
	 * 宽
	 */
	@ApiModelProperty(value = "宽", position = 26)
	private java.math.BigDecimal materialWide;
	/**
	 * 高
	 */
	@ApiModelProperty(value = "高", position = 27)
	private java.math.BigDecimal materialHigh;
	/**
	 * 最小订单量
	 */
	@ApiModelProperty(value = "最小订单量", position = 28)
	private java.math.BigDecimal minOrderQuantity;
	/**
	 * 最小包装量
	 */
	@ApiModelProperty(value = "最小包装量", position = 29)
	private java.math.BigDecimal minPackQuantity;
	/**
	 * 温度条件
	 */
	@ApiModelProperty(value = "温度条件", position = 30)
	private java.lang.String temperatureCondition;
	/**
	 * 存储条件
	 */
	@ApiModelProperty(value = "存储条件", position = 31)
	private java.lang.String storageCondition;
	/**
	 * 采购组织编码
	 */
	@ApiModelProperty(value = "采购组织编码", position = 32)
	private java.lang.String purchaseOrg;
	/**
	 * 采购组编码
	 */
	@ApiModelProperty(value = "采购组编码", position = 33)
	private java.lang.String purchaseGroup;
	/**
	 * 公司代码
	 */
	@ApiModelProperty(value = "公司代码", position = 17)
	private java.lang.String company;
	/**
	 * 申请部门
	 */
	@ApiModelProperty(value = "申请部门", position = 19)
	private java.lang.String applyDept;
	/**
	 * 申请人
	 */
	@ApiModelProperty(value = "申请人", position = 21)
	private java.lang.String applicant;
	/**
	 * 采购负责人
	 */
	@ApiModelProperty(value = "采购负责人", position = 23)
	private java.lang.String purchasePrincipal;
	/**
	 * 负责角色
	 */
	@ApiModelProperty(value = "负责角色", position = 23)
	private java.lang.String role;
	/**
	 * 负责组
	 */
	@ApiModelProperty(value = "负责组", position = 23)
	private java.lang.String responsibleGroup;
	/**
	 * 是否审批
	 */
	@ApiModelProperty(value = "是否审批", position = 39)
	private java.lang.String audit;
	/**
	 * 申请日期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "申请日期", position = 18)
	private java.util.Date applyDate;
	/**
	 * 基本单位
	 */
	@ApiModelProperty(value = "基本单位", position = 35)
	private java.lang.String baseUnit;
	/**
	 * 不足容差率
	 */
	@ApiModelProperty(value = "不足容差率", position = 36)
	private java.math.BigDecimal lackTolerance;
	/**
	 * 超量容差率
	 */
	@ApiModelProperty(value = "超量容差率", position = 37)
	private java.math.BigDecimal overTolerance;
	/**
	 * 材质
	 */
	@ApiModelProperty(value = "材质", position = 38)
	private java.lang.String texture;
	/**
	 * 是否质检
	 */
	@ApiModelProperty(value = "是否质检", position = 39)
	private java.lang.String checkQuality;
	/**
	 * 是否预算检查
	 */
	@ApiModelProperty(value = "是否预算检查", position = 40)
	private java.lang.String checkBudget;
	/**
	 * 检验方式
	 */
	@ApiModelProperty(value = "检验方式", position = 41)
	private java.lang.String checkWay;
	/**
	 * 目录单号
	 */
	@ApiModelProperty(value = "目录单号", position = 42)
	private java.lang.String catalogNumber;
	/**
	 * 价格记录号
	 */
	@ApiModelProperty(value = "价格记录号", position = 43)
	private java.lang.String priceRecordNumber;
	/**
	 * 需求数量
	 */
	@ApiModelProperty(value = "需求数量", position = 44)
	private java.math.BigDecimal quantity;
	/**
	 * 币别
	 */
	@ApiModelProperty(value = "币别", position = 45)
	private java.lang.String currency;
	/**
	 * 预估单价
	 */
	@ApiModelProperty(value = "预估单价", position = 46)
	private java.math.BigDecimal budgetPrice;
	/**
	 * 价格单位
	 */
	@ApiModelProperty(value = "价格单位", position = 48)
	private java.lang.String unitPrice;
	/**
	 * 小计金额
	 */
	@ApiModelProperty(value = "小计金额", position = 49)
	private java.math.BigDecimal subtotalAmount;
	/**
	 * 未税金额
	 */
	@ApiModelProperty(value = "未税金额", position = 20)
	private java.math.BigDecimal netAmount;
	/**
	 * 收货处理时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "收货处理时间", position = 50)
	private java.util.Date receivedTime;
	/**
	 * 收货地址
	 */
	@ApiModelProperty(value = "收货地址", position = 51)
	private java.lang.String receivedAddress;
	/**
	 * 收货人
	 */
	@ApiModelProperty(value = "收货人", position = 52)
	private java.lang.String receivedUser;
	/**
	 * 收货人联系电话
	 */
	@ApiModelProperty(value = "收货人联系电话", position = 53)
	private java.lang.String receivedPhone;
	/**
	 * 要求交期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "要求交期", position = 54)
	private java.util.Date deliveryDate;
	/**
	 * 不含税价
	 */
	@ApiModelProperty(value = "不含税价", position = 55)
	private java.math.BigDecimal netPrice;
	/**
	 * 单价
	 */
	@ApiModelProperty(value = "单价", position = 56)
	private java.math.BigDecimal price;
	/**
	 * 税码
	 */
	@ApiModelProperty(value = "税码", position = 57)
	private java.lang.String taxCode;
	/**
	 * 税率
	 */
	@ApiModelProperty(value = "税率", position = 58)
	private java.lang.String taxRate;
	/**
	 * 资产号
	 */
	@ApiModelProperty(value = "资产号", position = 59)
	private java.lang.String assetsNumber;
	/**
	 * 是否框架协议
	 */
	@ApiModelProperty(value = "是否框架协议", position = 60)
	private java.lang.String frameAgreement;
	/**
	 * 是否创建合同
	 */
	@ApiModelProperty(value = "是否创建合同", position = 61)
	private java.lang.String contract;
	/**
	 * 已转订单数量
	 */
	@ApiModelProperty(value = "已转订单数量", position = 62)
	private java.math.BigDecimal toOrderQuantity;
	/**
	 * 已转竞价数量
	 */
	@ApiModelProperty(value = "已转竞价数量", position = 63)
	private java.math.BigDecimal toEbiddingQuantity;
	/**
	 * 已转询价数量
	 */
	@ApiModelProperty(value = "已转询价数量", position = 64)
	private java.math.BigDecimal toEnquiryQuantity;
	/**
	 * 已转招标数量
	 */
	@ApiModelProperty(value = "已转招标数量", position = 65)
	private java.math.BigDecimal toBiddingQuantity;
	/**
	 * 已转合同数量
	 */
	@ApiModelProperty(value = "已转合同数量", position = 66)
	private java.math.BigDecimal toContractQuantity;
	/**
	 * 库存地点
	 */
	@ApiModelProperty(value = "库存地点", position = 67)
	private java.lang.String storageLocation;
	/**
	 * 期望供应商ELS账号
	 */
	@ApiModelProperty(value = "期望供应商ELS账号", position = 68)
	private java.lang.String expectSupplierEls;
	/**
	 * 期望供应商名称
	 */
	@ApiModelProperty(value = "期望供应商名称", position = 69)
	private java.lang.String expectSupplierName;
	/**
	 * 来源单号
	 */
	@ApiModelProperty(value = "来源单号", position = 70)
	private java.lang.String sourceNumber;
	/**
	 * 来源单行号
	 */
	@ApiModelProperty(value = "来源单行号", position = 71)
	private java.lang.String sourceItemNumber;
	/**
	 * 来源单行号
	 */
	@ApiModelProperty(value = "来源单行号", position = 71)
	private java.lang.String sourceId;
	/**
	 * 来源单行号
	 */
	@ApiModelProperty(value = "来源单行号", position = 71)
	private java.lang.String sourceItemId;
	/**
	 * 来源类型(采购目录、商城)
	 */
	@ApiModelProperty(value = "来源类型(采购目录、商城)", position = 9)
	private java.lang.String sourceType;
	/**
	 * 退回原因
	 */
	@ApiModelProperty(value = "退回原因", position = 73)
	private java.lang.String backRemark;
	/**
	 * 单据转换标识
	 */
	@ApiModelProperty(value = "单据转换标识", position = 74)
	private java.lang.String changeFlg;
	/**
	 * 项目编号
	 */
	@ApiModelProperty(value = "项目编号", position = 75)
	private java.lang.String projectNumber;
	/**
	 * 项目名称
	 */
	@ApiModelProperty(value = "项目名称", position = 76)
	private java.lang.String projectName;
	/**
	 * 项目结构编号(WBS)
	 */
	@ApiModelProperty(value = "项目结构编号(WBS)", position = 77)
	private java.lang.String wbsNumber;
	/**
	 * 资产中心
	 */
	@ApiModelProperty(value = "资产中心", position = 78)
	private java.lang.String costCenter;
	/**
	 * 资产中心
	 */
	@ApiModelProperty(value = "资产中心", position = 78)
	private java.lang.String assertCenter;
	/**
	 * 审批状态
	 */
	@ApiModelProperty(value = "审批状态", position = 79)
	private java.lang.String auditStatus;
	/**
	 * 审批id
	 */
	@ApiModelProperty(value = "审批id", position = 80)
	private java.lang.String flowId;
	/**
	 * 移管记录
	 */
	@ApiModelProperty(value = "移管记录", position = 81)
	private java.lang.String pipetteRecord;
	/**
	 * 关闭备注
	 */
	@ApiModelProperty(value = "关闭备注", position = 82)
	private java.lang.String closeRemark;
	/**
	 * 备注
	 */
	@ApiModelProperty(value = "备注", position = 83)
	private java.lang.String remark;
	/**
	 * 扩展字段
	 */
	@ApiModelProperty(value = "扩展字段", position = 85)
	private Object extendFields;
	/**
	 * 订单号
	 */
	@ApiModelProperty(value = "订单号", position = 86)
	private String fbk1;
	/**
	 * 询价单号
	 */
	@ApiModelProperty(value = "询价单号", position = 87)
	private String fbk2;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 88)
	private String fbk3;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 89)
	private String fbk4;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 90)
	private String fbk5;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 91)
	private String fbk6;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 92)
	private String fbk7;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 93)
	private String fbk8;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 94)
	private String fbk9;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 95)
	private String fbk10;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 96)
	private String fbk11;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 97)
	private String fbk12;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 98)
	private String fbk13;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 99)
	private String fbk14;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 100)
	private String fbk15;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 101)
	private String fbk16;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 102)
	private String fbk17;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 103)
	private String fbk18;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 104)
	private String fbk19;
	/**
	 * 价格记录号id
	 */
	@ApiModelProperty(value = "价格记录号id", position = 105)
	private String fbk20;
	/**
	 * 库存单位
	 */
	@ApiModelProperty(value="库存单位",position = 106)
	private java.lang.String repertoryUnit;
	/**
	 * 库存单位数量
	 */
	@ApiModelProperty(value="库存单位数量",position = 107)
	private java.math.BigDecimal repertoryQuantity;
	/**
	 * 是否提前期
	 */
	@ApiModelProperty(value = "是否提前期", position = 78)
	private java.lang.String ifLeadTime;
	/**
	 * 提前期
	 */
	@ApiModelProperty(value = "提前期", position = 78)
	private java.lang.String leadTime;
	/**
	 * 推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送
	 */
	@ApiModelProperty(value = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
	private java.lang.String interfaceStatus;
	/**
	 * 商城接口返回信息
	 */
	@ApiModelProperty(value = "商城接口返回信息")
	private java.lang.String interfaceMessage;
	/**
	 * 是否目录物料:0：否、1：是
	 */
	@ApiModelProperty(value = "是否目录物料:0：否、1：是", position = 74)
	private java.lang.String catalog;
	/**
	 * 记账方式
	 */
	@ApiModelProperty(value = "记账方式", position = 74)
	private java.lang.String accountType;

	/**
	 * SRM商城订单号
	 */
	@ApiModelProperty(value = "SRM商城订单号", position = 34)
	private java.lang.String poolOrderNumber;
	/**
	 * 商城平台订单号
	 */
	@ApiModelProperty(value = "商城平台订单号", position = 86)
	private java.lang.String poolOrderId;
	/**
	 * 第三方商品平台编码
	 */
	@ApiModelProperty(value = "第三方商品平台编码", position = 87)
	private java.lang.String platformCode;
	/**
	 * 商城商品SKU
	 */
	@ApiModelProperty(value = "商城商品SKU", position = 87)
	private java.lang.String skuCode;
	/**
	 * 阶段号
	 */
	@ApiModelProperty(value = "阶段号", position = 140)
	private java.lang.String stageNumber;
	/**
	 * 版本
	 */
	@ApiModelProperty(value = "版本", position = 141)
	private java.lang.String version;
	/**
	 * 样件状态
	 */
	@ApiModelProperty(value = "样件状态", position = 142)
	private java.lang.String sampleStatus;
	/**
	 * 物料成熟度
	 */
	@ApiModelProperty(value = "物料成熟度", position = 143)
	private java.lang.String materialMaturity;
	/**
	 * 送货工厂
	 */
	@ApiModelProperty(value = "送货工厂", position = 144)
	private java.lang.String deliveryFactory;
	/**
	 * 送货仓库
	 */
	@ApiModelProperty(value = "送货仓库", position = 145)
	private java.lang.String deliveryWarehouse;
	/**
	 * 加急标识
	 */
	@ApiModelProperty(value = "加急标识", position = 146)
	private java.lang.String urgentFlg;
	/**
	 * 所需供应商
	 */
	@ApiModelProperty(value = "所需供应商", position = 147)
	private java.lang.String requiredSupplier;
	/**
	 * 固定供应商
	 */
	@ApiModelProperty(value = "固定供应商", position = 148)
	private java.lang.String fixedSupplier;
	/**
	 * 项目类别
	 */
	@ApiModelProperty(value = "项目类别", position = 149)
	private java.lang.String projectCategory;
	/**
	 * 供应商ELS号
	 */
	@ApiModelProperty(value = "供应商ELS号", position = 9)
	private java.lang.String toElsAccount;
	/**
	 * 供应商编码
	 */
	@ApiModelProperty(value = "供应商编码", position = 10)
	private java.lang.String supplierCode;
	/**
	 * 供应商名称
	 */
	@ApiModelProperty(value = "供应商名称", position = 11)
	private java.lang.String supplierName;
	/**
	 * 订单数量
	 */
	@ApiModelProperty(value = "订单数量", position = 11)
	private java.math.BigDecimal orderQuantity;

	
}
