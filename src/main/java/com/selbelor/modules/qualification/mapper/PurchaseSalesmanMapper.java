package com.selbelor.modules.qualification.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.qualification.entity.PurchaseSalesman;

/**
 * 采购商资质业务员信息
 */
public interface PurchaseSalesmanMapper extends BaseMapper<PurchaseSalesman> {
}
