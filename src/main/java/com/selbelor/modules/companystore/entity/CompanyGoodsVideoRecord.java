/*
 * MyBatis-Plus entity for table mcn_company_goods_video_record. Apart from the BaseEntity fields,
 * it holds only the goodsId of the goods the video row belongs to, with chained Lombok setters.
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
 * mcn_company_goods_video_record
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_company_goods_video_record")
public class CompanyGoodsVideoRecord extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String goodsId;
}
