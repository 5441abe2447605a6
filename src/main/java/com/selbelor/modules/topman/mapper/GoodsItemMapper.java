package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.entity.GoodsItem;

import java.util.List;

/**
 * @Description: 商品表
 */
public interface GoodsItemMapper extends ElsBaseMapper<GoodsItem> {

    /**
     * 根据商品id删除数据
     * @param goodsId
     * @return
     */
	public boolean deleteByMainId(String goodsId);

    /**
     * 根据商品id查询数据
     * @param goodsId
     * @return
     */
	public List<GoodsItem> selectByMainId(String goodsId);

	/**
	 * 商品变化分页
	 * @param page
	 * @return
	 */
	IPage<GoodsItem> goodsItemPage(Page<GoodsItem> page);
}
