package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseMassTube;

/**
 * 特管品
 */
public interface PurchaseMassTubeMapper extends BaseMapper<PurchaseMassTube> {
}
