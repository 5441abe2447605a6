package com.selbelor.modules.alliance.entity;

import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 联盟支出/收入明细：推广数据行（mcn_promotional_data_item）连同推广员与商品的服务费率，
 * 由 MyExpenditureHeadMapper / MyReceiptsHeadMapper 查询得出；服务费率与服务费在服务中计算
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class MyExpenditureDataItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 商品ID */
    private String goodsId;

    /** 推广员ELS账号 */
    private String spreaderElsAccount;

    /** 推广员子账号 */
    private String spreaderSubAccount;

    /** 推广员姓名 */
    private String spreaderName;

    /** 推广员企业名称 */
    private String companyName;

    /** 推广类型（MyPromotionTypeEnum） */
    private String promotionType;

    /** 推广价 */
    private BigDecimal promotionPrice;

    /** 订单数量 */
    private Integer orderQty;

    /** 佣金服务费率（%） */
    private BigDecimal commissionServerRate;

    /** 星图服务费率（%） */
    private BigDecimal xingtuServerRate;

    /** 机构服务费率（%） */
    private BigDecimal organizationServerRate;

    /** 适用的服务费率（%） */
    private BigDecimal serverRate;

    /** 服务费 */
    private BigDecimal serviceCharge;

    /** 联盟服务费支付状态（MyExpenditurePayStatusEnum） */
    private String proAlliancePayStatus;

    /** 联盟服务费收入确认状态（MyExpenditurePayStatusEnum） */
    private String proAllianceIncomeStatus;
}
