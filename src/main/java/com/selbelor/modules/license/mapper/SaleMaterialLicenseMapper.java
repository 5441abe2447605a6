/*
 * A mapper for supplier-side material license rows. It adds one list query and two update
 * statements, and each takes its conditions as a MyBatis-Plus wrapper bound under the parameter
 * name ew.
 */
package com.selbelor.modules.license.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.license.entity.SaleMaterialLicense;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商--商品证照表
 */
public interface SaleMaterialLicenseMapper extends ElsBaseMapper<SaleMaterialLicense> {

    /**
     * The rows come back from a custom statement, which receives the caller's wrapper as ew.
     */
    List<SaleMaterialLicense> selectWithoutElsAccountList(@Param("ew")Wrapper<SaleMaterialLicense> wrapper);

    void updateValidStatus(@Param("ew") Wrapper<SaleMaterialLicense> wrapper);

    void updateOldDataInvalid(@Param("ew")Wrapper<SaleMaterialLicense> wrapper);
}
