/*
 * Carries one purchase request line item between layers as a flat set of nullable fields:
 * third-party reference ids, header data copied onto the line, material master attributes,
 * organisation and applicant data, and line-level quantities, prices, delivery, sourcing and audit
 * details. It has no logic of its own, and Lombok's @Data on the class generates every accessor,
 * plus equals, hashCode and toString, from the declared fields. Amounts, dimensions and the
 * to-order, to-enquiry, to-bidding, to-ebidding and to-contract quantities are BigDecimal. Unit
 * price, tax rate and both weights are held as text, so any arithmetic on them needs parsing by
 * the caller.
 */
package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PurchaseRequestItemDTO extends BaseDTO {
    /**
     * Fixes the serialization version. Where instances are serialized through a Serializable
     * BaseDTO, adding or removing fields keeps this ID, and on read a field absent from the stream
     * is left null instead of failing the whole read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 第三方系统外键id
     */
    private String headId;
    /**
     * 第三方系统抬头id
     */
    private String documentId;
    /**
     * 第三方系统行id
     */
    private String documenItemtId;
    /**
     * 第三方系统行父id
     */
    private String documentParentId;

    /******* head level 主数据信息 *******/
    /**
     * 申请单号
     */
    private String requestNumber;
    /**
     * 行号
     */
    private String itemNumber;
    /**
     * 申请单类型
     */
    private String requestType;
    /**
     * 采购类型
     */
    private String purchaseType;
    /**
     * 明细状态
     */
    private String itemStatus;
    /**
     * 寻源对象
     */
    private String tacticsObject;
    /**
     * 寻源实体
     */
    private String tacticsEntity;

    /*****物料信息*****/
    /**
     * 物料id
     */
    private String materialId;
    /**
     * 物料编号
     */
    private String materialNumber;
    /**
     * 物料描述
     */
    private String materialDesc;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 物料族
     */
    private String cateLevelCode;
    /**
     * 物料规格
     */
    private String materialSpec;
    /**
     * 物料类型id
     */
    private String materialType;
    /**
     * 物料类型名称
     */
    private String materialTypeName;
    /**
     * 品牌
     */
    private String brand;
    /**
     * 物料组
     */
    private String materialGroup;
    /**
     * 物料大类
     */
    private String cateCode;
    /**
     * 物料大类名称
     */
    private String cateName;
    /**
     * 工厂
     */
    private String factory;
    /**
     * 毛重
     */
    private String grossWeight;
    /**
     * 净重
     */
    private String netWeight;
    /**
     * 采购单位
     */
    private String purchaseUnit;
    /**
     * 物料型号
     */
    private String materialModel;
    /**
     * 物料图片
     */
    private String picture;
    /**
     * 物料长
     */
    private BigDecimal materialLength;
    /**
     * 物料宽
     */
    private BigDecimal materialWide;
    /**
     * 物料高
     */
    private BigDecimal materialHigh;
    /**
     * 最小起订量
     */
    private BigDecimal minOrderQuantity;
    /**
     * 最小包装量
     */
    private BigDecimal minPackQuantity;
    /**
     * 温度条件
     */
    private String temperatureCondition;
    /**
     * 储存条件
     */
    private String storageCondition;

    /****** head level 组织信息 ******/
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 公司id
     */
    private String company;
    /**
     * 申请部门id
     */
    private String applyDept;
    /**
     * 申请人userId
     */
    private String applicant;
    /**
     * 采购负责人
     */
    private String purchasePrincipal;
    /**
     * 角色
     */
    private String role;
    /**
     * 负责人小组
     */
    private String responsibleGroup;
    /**
     * 需求人
     */
    private String audited;
    /**
     * 申请日期
     */
    private Date applyDate;

    /******* item level 其他信息 ******/
    /**
     * 基本单位
     */
    private String baseUnit;
    /**
     * 欠交容差
     */
    private BigDecimal lackTolerance;
    /**
     * 超交容差
     */
    private BigDecimal overTolerance;
    /**
     * 物料材质
     */
    private String texture;
    /**
     * 是否检查质量
     */
    private String checkQuality;
    /**
     * 是否检查预算
     */
    private String checkBudget;
    /**
     * 检查方式
     */
    private String checkWay;
    /**
     * 目录编号
     */
    private String catalogNumber;
    /**
     * 价格记录编号
     */
    private String priceRecordNumber;
    /**
     * 数量
     */
    private BigDecimal quantity;
    /**
     * 货币
     */
    private String currency;
    /**
     * 预算单价
     */
    private BigDecimal budgetPrice;
    /**
     * 单价
     */
    private String unitPrice;
    /**
     * 小计金额
     */
    private BigDecimal subtotalAmount;
    /**
     * 接收时间
     */
    private Date receivedTime;
    /**
     * 接收地址
     */
    private String receivedAddress;
    /**
     * 接收用户
     */
    private String receivedUser;
    /**
     * 接收电话
     */
    private String receivedPhone;
    /**
     * 交货日期
     */
    private Date deliveryDate;
    /**
     * 净价
     */
    private BigDecimal netPrice;
    /**
     * 价格
     */
    private BigDecimal price;
    /**
     * 税代码
     */
    private String taxCode;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 资产编号
     */
    private String assetsNumber;
    /**
     * 框架协议
     */
    private String frameAgreement;
    /**
     * 合同
     */
    private String contract;
    /**
     * 待下单数量
     */
    private BigDecimal toOrderQuantity;
    /**
     * 待竞价数量
     */
    private BigDecimal toEbiddingQuantity;
    /**
     * 待询价数量
     */
    private BigDecimal toEnquiryQuantity;
    /**
     * 待招標數量
     */
    private BigDecimal toBiddingQuantity;
    /**
     * 待合同数量
     */
    private BigDecimal toContractQuantity;
    /**
     * 库存地点
     */
    private String storageLocation;
    /**
     * 推荐供应商id
     */
    private String expectSupplierEls;
    /**
     * 推荐供应商名称
     */
    private String expectSupplierName;
    /**
     * 来源单号
     */
    private String sourceNumber;
    /**
     * 来源行号
     */
    private String sourceItemNumber;
    /**
     * 来源单据id
     */
    private String sourceId;
    /**
     * 来源单据行id
     */
    private String sourceItemId;
    /**
     * 来源单据类型
     */
    private String sourceType;
    /**
     * 打回备注
     */
    private String backRemark;
    /**
     * 是否变更标志
     */
    private String changeFlg;
    /**
     * 项目编号
     */
    private String projectNumber;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * wbs编号
     */
    private String wbsNumber;
    /**
     * 成本中心
     */
    private String costCenter;
    /**
     * 审核状态
     */
    private String auditStatus;
    /**
     * 审核流程Id
     */
    private String flowId;
    /**
     * 吸液开单记录
     */
    private String pipetteRecord;
    /**
     * 关闭备注
     */
    private String closeRemark;
    /**
     * 备注说明
     */
    private String remark;
    /**
     * 扩展字段
     */
    private Object extendFields;
    /**
     * 备用字段1-20
     */
    private String fbk1;
    /**
     * fbk2 through fbk20 share the spare-field note above fbk1. Each is a free String with no
     * type, range or meaning enforced here, so its content is set by whatever fills or reads it.
     * Lombok gives each one its own accessor pair, for example getFbk2 and setFbk2.
     */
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
    /**
     * fbk20 ends the spare set. The warehouse unit and quantity that follow are kept separately
     * from baseUnit and quantity, and nothing here converts between the two units or checks that
     * they agree.
     */
    private String fbk20;
    /**
     * 仓库基本单位
     */
    private String repertoryUnit;
    /**
     * 仓库数量
     */
    private BigDecimal repertoryQuantity;
    /**
     * 接口状态
     */
    private String interfaceStatus;
    /**
     * 接口消息
     */
    private String interfaceMessage;
    /**
     * 目录树
     */
    private String catalog;
}
