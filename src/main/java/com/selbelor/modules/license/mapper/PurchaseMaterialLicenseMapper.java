/*
 * A mapper for purchaser-side material license rows. On top of the base mapper it declares two
 * update statements, each taking its conditions as a MyBatis-Plus wrapper bound under the
 * parameter name ew.
 */
package com.selbelor.modules.license.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.license.entity.PurchaseMaterialLicense;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购--商品证照表
 */
public interface PurchaseMaterialLicenseMapper extends ElsBaseMapper<PurchaseMaterialLicense> {

    void updateValidStatus(@Param("ew") Wrapper<PurchaseMaterialLicense> wrapper);

    void updateOldDataInvalid(@Param("ew")Wrapper<PurchaseMaterialLicense> wrapper);
}
