package com.selbelor.modules.topman.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.goods.vo.TopmanItemVO;
import com.selbelor.modules.topman.entity.TopManInformationHead;
import com.selbelor.modules.topman.vo.TabCountVO;

/**
 * Mapper of the talent heads, queried by goods or by shop. The statements taking a QueryWrapper
 * bind it as "ew", so its conditions reach the SQL under that name. Only the goods page also
 * receives the login user. The list by goods has no page and returns every matching row, which is
 * why it serves the export.
 */
public interface TopManInformationHeadMapper extends ElsBaseMapper<TopManInformationHead> {

    /** The talents that promoted one goods (talent analysis tab of a goods), one page */
    IPage<TopmanItemVO> topManInformationHeadPageByGoodsId(Page<TopManInformationHead> page, @Param("ew") QueryWrapper<TopManInformationHead> queryWrapper,
                                                          @Param("queryDTO") TopmanItemQueryDTO queryDTO, @Param("loginUser") LoginUser loginUser);

    /** The talents that promoted one goods, all rows (export) */
    List<TopmanItemVO> topManInformationHeadListByGoodsId(@Param("ew") QueryWrapper<TopManInformationHead> queryWrapper, @Param("queryDTO") TopmanItemQueryDTO queryDTO);

    /** Content type and word of mouth of each talent of one goods, for the tab counts */
    List<TabCountVO> tabCountByGoodsId(@Param("queryDTO") TopmanItemQueryDTO queryDTO);

    /** The talents that promoted the goods of one shop, one page */
    IPage<TopmanItemVO> topManInformationHeadPageByShopId(Page<TopManInformationHead> page, @Param("ew") QueryWrapper<TopManInformationHead> queryWrapper,
                                                         @Param("queryDTO") TopmanItemQueryDTO queryDTO);

    /** Content type and word of mouth of each talent of one shop, for the tab counts */
    List<TabCountVO> tabCountByShopId(@Param("queryDTO") TopmanItemQueryDTO queryDTO);
}
