package com.selbelor.modules.companystore.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyOrderItem;
import com.selbelor.modules.companystore.vo.DyOrderVO;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 抖店子订单
 */
public interface DyOrderItemMapper extends ElsBaseMapper<DyOrderItem> {

    /**
     * 账号的抖店子订单；给出公司时只取这些公司店铺（及未设公司的店铺）的商品订单
     */
    IPage<DyOrderVO> listAll(Page<DyOrderVO> page, @Param("vo") DyOrderVO vo);
}
