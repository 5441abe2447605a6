/*
 * Carries one purchase request line as a flat set of properties: its header link through headId,
 * material attributes, organisation and requester data, ERP pricing and delivery values,
 * quantities already turned into orders, tenders, enquiries, biddings and contracts, and source
 * request references. It has no logic of its own; Lombok generates the accessors, and BaseDTO
 * supplies the inherited members. Amounts and dimensions are BigDecimal, but unitPrice, taxRate,
 * grossWeight, netWeight and leadTime are strings, so arithmetic on them needs parsing first. The
 * audit flag carries @Dict with code "yn", documented as 0 for no and 1 for yes.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PurchaseRequestItemExtDTO extends BaseDTO {
    /**
     * Java serialization compares this value with the one stored in a serialized stream. Keeping
     * it at 1L lets instances written before a field was added or removed still be read: fields
     * missing from the stream keep their defaults, and fields the class no longer has are skipped.
     * Changing it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 采购申请头表ID（关联头表主键）
     */
    private String headId;
    /**
     * 参与数量
     */
    private Integer participateQuantity;
    /**
     * 子级编号
     */
    private String documentId;
    /**
     * 母级编号
     */
    private String documentParentId;
    /**
     * 申请单号
     */
    private String requestNumber;
    /**
     * 申请行号
     */
    private String itemNumber;
    /**
     * 申请类型
     */
    private String requestType;
    /**
     * 采购类型
     */
    private String purchaseType;
    /**
     * 申请行状态
     */
    private String itemStatus;
    /**
     * 策略对象
     */
    private String tacticsObject;
    /**
     * 采购策略
     */
    private String tacticsEntity;
    /**
     * 物料编码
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
     * 三级分类
     */
    private String cateLevelCode;
    /**
     * 规格型号
     */
    private String materialSpec;
    /**
     * IPMS物料类型
     */
    private String materialType;
    /**
     * IPMS物料类型名称
     */
    private String materialTypeName;
    /**
     * 品牌
     */
    private String brand;
    /**
     * 物料组（IPMS物料分类）
     */
    private String materialGroup;
    /**
     * 物料分类编码
     */
    private String cateCode;
    /**
     * 物料分类名称
     */
    private String cateName;
    /**
     * 基地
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
     * 采购计量单位
     */
    private String purchaseUnit;
    /**
     * 物料型号
     */
    private String materialModel;
    /**
     * 图片
     */
    private String picture;
    /**
     * 物料长度
     */
    private java.math.BigDecimal materialLength;
    /**
     * 物料宽度
     */
    private java.math.BigDecimal materialWide;
    /**
     * 物料高度
     */
    private java.math.BigDecimal materialHigh;
    /**
     * 最小下单量
     */
    private java.math.BigDecimal minOrderQuantity;
    /**
     * 最小包装量
     */
    private java.math.BigDecimal minPackQuantity;
    /**
     * 温度状态
     */
    private String temperatureCondition;
    /**
     * 储存要求
     */
    private String storageCondition;
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 公司(COMPANY_CODE)
     */
    private String company;
    /**
     * 申请部门
     */
    private String applyDept;
    /**
     * 申请人
     */
    private String applicant;
    /**
     * 采购负责人(PURCHASE_MANAGE)
     */
    private String purchasePrincipal;
    /**
     * 角色
     */
    private String role;
    /**
     * 责任组
     */
    private String responsibleGroup;
    /**
     * 审核   0否 1是
     */
    @Dict(dicCode = "yn")
    private String audit;
    /**
     * 申请时间
     */
    private Date applyDate;
    /**
     * 基本计量单位
     */
    private String baseUnit;
    /**
     * 供需数量短缺容差
     */
    private java.math.BigDecimal lackTolerance;
    /**
     * 供需数量过剩容差
     */
    private java.math.BigDecimal overTolerance;
    /**
     * 技术要求(TEXTURE)
     */
    private String texture;
    /**
     * 品质要求(CHECK_QUALITY)
     */
    private String checkQuality;
    /**
     * 预算要求(CHECK_BUDGET)
     */
    private String checkBudget;
    /**
     * 验收方式(CHECK_WAY)
     */
    private String checkWay;
    /**
     * ERP目录号(catalogNumber)
     */
    private String catalogNumber;
    /**
     * ERP价格记录(price_record_number)
     */
    private String priceRecordNumber;
    /**
     * ERP采购数量(quantity)
     */
    private java.math.BigDecimal quantity;
    /**
     * ERP货币(currency)
     */
    private String currency;
    /**
     * ERP预算价(budget_price)
     */
    private java.math.BigDecimal budgetPrice;
    /**
     * ERP单价(unit_price)
     */
    private String unitPrice;
    /**
     * ERP小计金额(subtotal_amount)
     */
    private java.math.BigDecimal subtotalAmount;
    /**
     * ERP接收时间(received_time)
     */
    private Date receivedTime;
    /**
     * ERP接收地址(received_address)
     */
    private String receivedAddress;
    /**
     * ERP接收人(received_user)
     */
    private String receivedUser;
    /**
     * ERP接收联系电话(received_phone)
     */
    private String receivedPhone;
    /**
     * ERP交货日期(delivery_date)
     */
    private Date deliveryDate;
    /**
     * ERP净价(net_price)
     */
    private java.math.BigDecimal netPrice;
    /**
     * ERP价格(price)
     */
    private java.math.BigDecimal price;
    /**
     * ERP税码(tax_code)
     */
    private String taxCode;
    /**
     * ERP税率(tax_rate)
     */
    private String taxRate;
    /**
     * ERP资产代码(assets_number)
     */
    private String assetsNumber;
    /**
     * ERP框架协议(frame_agreement)
     */
    private String frameAgreement;
    /**
     * 合同(contract)
     */
    private String contract;
    /**
     * 已下单数量
     */
    private java.math.BigDecimal toOrderQuantity;
    /**
     * 已生成招标数量
     */
    private java.math.BigDecimal toEbiddingQuantity;
    /**
     * 已生成询价数量
     */
    private java.math.BigDecimal toEnquiryQuantity;
    /**
     * 已生成竞价数量
     */
    private java.math.BigDecimal toBiddingQuantity;
    /**
     * 已生成合同数量
     */
    private java.math.BigDecimal toContractQuantity;
    /**
     * 存放地点
     */
    private String storageLocation;
    /**
     * 预期供应商ELS账号
     */
    private String expectSupplierEls;
    /**
     * 预期供应商名称
     */
    private String expectSupplierName;
    /**
     * 来源申请单号
     */
    private String sourceNumber;
    /**
     * 来源申请行号
     */
    private String sourceItemNumber;
    /**
     * 来源申请头表主键ID
     */
    private String sourceId;
    /**
     * 来源申请行表主键ID
     */
    private String sourceItemId;
    /**
     * 来源单据类型
     */
    private String sourceType;
    /**
     * 退回意见
     */
    private String backRemark;
    /**
     * 变更标识（新增 修改 删除）
     */
    private String changeFlg;
    /**
     * ERP项目号
     */
    private String projectNumber;
    /**
     * ERP项目名称
     */
    private String projectName;
    /**
     * ERP wbs编号
     */
    private String wbsNumber;
    /**
     * ERP 成本中心
     */
    private String costCenter;
    /**
     * 审核状态
     */
    private String auditStatus;
    /**
     * 待办传递参数
     */
    private String flowId;
    /**
     * erp移液记录
     */
    private String pipetteRecord;
    /**
     * 关闭原因
     */
    private String closeRemark;
    /**
     * 备注
     */
    private String remark;
    /**
     * 扩展字段
     */
    private Object extendFields;
    /**
     * 最小包装单位
     */
    private String repertoryUnit;
    /**
     * 最小包装量
     */
    private java.math.BigDecimal repertoryQuantity;
    /**
     * 是否三方库
     */
    private String ifLeadTime;
    /**
     * 采购前置期
     */
    private String leadTime;
    /**
     * 订单类型
     */
    private String orderType;

    /**
     * Lombok skips static fields when generating getters, so this accessor is written by hand. It
     * returns the literal 1L rather than reading serialVersionUID, so any change to the constant
     * has to be repeated here to keep the two in step.
     */
    public static long getSerialVersionUID() {
        // Callers get the same number the serialization runtime checks only while this literal
        // matches the field declared at the top of the class.
        return 1L;
    }

}
