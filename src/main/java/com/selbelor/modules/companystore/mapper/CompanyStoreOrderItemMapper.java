package com.selbelor.modules.companystore.mapper;

import com.selbelor.modules.companystore.vo.CompanyGoodsVideoRecordVO;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoRecord;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveRecord;
import com.selbelor.modules.companystore.dto.CompanyGoodsLiveRecordVO;
import com.selbelor.modules.companystore.dto.CompanyGoodsItemQueryDTO;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.dto.CompanyGoodsTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 企业店铺订单行
 */
public interface CompanyStoreOrderItemMapper extends ElsBaseMapper<CompanyStoreOrderItem> {

    /**
     * 统计时间段（queryDTO 的 startTime～endTime，按下单时间）内的订单行
     */
    List<CompanyStoreOrderItem> companyGoodsList(@Param(Constants.WRAPPER) Wrapper<?> queryWrapper,
                                                 @Param("queryDTO") CompanyGoodsTopmanItemQueryDTO queryDTO);

    /**
     * 订单行分页，按商品排序，同一商品的订单行相邻
     */
    IPage<CompanyStoreOrderItem> goodsItemPage(Page<CompanyStoreOrderItem> page);

    /** The lives that sold a goods in the period of the query, one row per live with its sales */
    List<CompanyGoodsLiveRecordVO> companyGoodsLiveRecordList(@Param("ew") QueryWrapper<CompanyGoodsLiveRecord> queryWrapper, @Param("queryDTO") CompanyGoodsItemQueryDTO queryDTO);

    /** The videos that sold a goods in the period of the query, one row per video with its sales */
    List<CompanyGoodsVideoRecordVO> companyGoodsVideoRecordList(@Param("ew") QueryWrapper<CompanyGoodsVideoRecord> queryWrapper, @Param("queryDTO") CompanyGoodsItemQueryDTO queryDTO);
}
