/*
 * MyBatis-Plus entity for table mcn_company_goods_topman_record, linked to goods by goodsId, with
 * audit fields from BaseEntity. Lombok chained setters allow calls such as
 * setGoodsId(..).setSalesNum(..). Counts and amounts are BigDecimal, while fans number, phone
 * number and word-of-mouth stay strings.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * mcn_company_goods_topman_record
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_company_goods_topman_record")
public class CompanyGoodsTopmanRecord extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String goodsId;

    private String statisticTime;

    private BigDecimal videosNum;

    private BigDecimal livesNum;

    private BigDecimal salesNum;

    /**
     * The sales amount is kept as a min and max bound, not as a single value.
     */
    private BigDecimal salesAmountMin;

    private BigDecimal salesAmountMax;

    private BigDecimal browsesNum;

    private BigDecimal topmanNum;

    /**
     * Query day and statistic time are plain strings, not dates.
     */
    private String queryDay;

    private String fansNum;

    private String goodsWom;

    private String phoneNumber;
}
