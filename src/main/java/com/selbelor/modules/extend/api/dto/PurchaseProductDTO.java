/*
 * Carries one product record on the purchasing side as plain data, with no behavior of its own:
 * names, codes, prices, stock, status flags, SEO text, template and receiver details, and tax and
 * ledger fields. Prices, stock and minimum purchase are held as BigDecimal so amounts keep exact
 * decimal digits, while sales, view and comment counts, tax rate and weight are kept as strings.
 * Product summary, description and material specification are typed as Object, so callers must
 * check or cast whatever value was stored.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class PurchaseProductDTO extends BaseDTO {

	/**
	 * Fixed id for Java serialization. If fields are added or removed while this stays 1, older
	 * serialized data still loads: missing fields take Java defaults and unknown ones are dropped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 产品名称
	 */
	private String productName;
	/**
	 * 参与数量
	 */
	private Integer participateQuantity;
	/**
	 * 产品编码
	 */
	private String productCode;
	/**
	 * 产品摘要
	 */
	private Object productSummary;
	/**
	 * 产品图片
	 */
	private String productImage;
	/**
	 * 产品排序号
	 */
	private Integer productOrder;
	/**
	 * 产品售价
	 */
	private BigDecimal productPrice;
	/**
	 * 产品原价
	 */
	private BigDecimal productOriginPrice;
	/**
	 * 上架状态
	 */
	private Integer putwayStatus;
	/**
	 * 产品分类编码
	 */
	private String productCategoryCode;
	/**
	 * 产品分类名称
	 */
	private String productCategoryName;
	/**
	 * 拒绝原因
	 */
	private String reason;
	/**
	 * 供应商备注
	 */
	private String supRemark;
	/**
	 * 采购商备注
	 */
	private String purRemark;
	/**
	 * 审批状态
	 */
	private Integer approveStatus;
	/**
	 * 审批流程编码
	 */
	private String approveCode;
	/**
	 * 产品描述
	 */
	private Object productDesc;
	/**
	 * 发布状态
	 */
	private Integer publicStatus;
	/**
	 * 描述SEO
	 */
	private String metaDescription;
	/**
	 * 关键字SEO
	 */
	private String metaKeywords;
	/**
	 * 产品标签
	 */
	private String productFlag;
	/**
	 * 产品产地
	 */
	private String productOrigin;
	/**
	 * 产品库存
	 */
	private BigDecimal productStock;
	/**
	 * 上架时间
	 */
	private Date putwayTime;
	/**
	 * 发布时间
	 */
	private Date publicTime;
	/**
	 * 真实销量
	 */
	private String realSalesCount;
	/**
	 * 前台销量
	 */
	private String salesCount;
	/**
	 * 真实浏览量
	 */
	private String realViewCount;
	/**
	 * 前台浏览量
	 */
	private String viewCount;
	/**
	 * 评论时间
	 */
	private Date commentTime;
	/**
	 * 产品评论量
	 */
	private String commentCount;
	/**
	 * 是否评论
	 */
	private Integer commentStatus;
	/**
	 * 物料规格
	 */
	private Object materialSpecification;
	/**
	 * 基本单位
	 */
	private String basicUnit;
	/**
	 * 商标名称
	 */
	private String brandName;
	/**
	 * 物料颜色
	 */
	private String materialColour;
	/**
	 * 产品分类id
	 */
	private String productCategoryId;
	/**
	 * 物料编码
	 */
	private String materialCode;
	/**
	 * 微信小程序产品编码
	 */
	private String productCodeWx;
	/**
	 * 是否新品
	 */
	private Integer newed;
	/**
	 * 是否热销
	 */
	private Integer hot;
	/**
	 * 商品条码
	 */
	private String productNumber;
	/**
	 * 重量
	 */
	private String weight;
	/**
	 * 市场售价
	 */
	private BigDecimal marketPrice;
	/**
	 * 最小采购量
	 */
	private BigDecimal minimumPurchase;
	/**
	 * 模板编码
	 */
	private String templateNumber;
	/**
	 * 模板名称
	 */
	private String templateName;
	/**
	 * 模板版本
	 */
	private String templateVersion;
	/**
	 * 接收人账号
	 */
	private String toElsAccount;
	/**
	 * 接收方名称
	 */
	private String toElsAccountName;
	/**
	 * 对应业务所需流程类型
	 */
	private String workFlowType;
	/**
	 * 数据来源
	 */
	private String dataSource;
	/**
	 * 平台编码
	 */
	private String platformCode;
	/**
	 * 税票规则代码
	 */
	private String taxCode;
	/**
	 * 税率
	 */
	private String taxRate;
	/**
	 * 费用类物料标识
	 */
	private String expensing;
	/**
	 * 总账科目
	 */
	private String generalLedgerAccount;
	/**
	 * 交货周期
	 */
	private String deliveryLt;
}
