/*
 * Declares the goods category service, which adds to the generic MyBatis-Plus CRUD for
 * GoodsCategory: listing categories as GoodsCategoryVo, batched import, clearing all category data
 * and clearing a cache.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.goods.entity.GoodsCategory;
import com.selbelor.modules.goods.vo.GoodsCategoryVo;

import java.util.List;

/**
 * @Description: 商品类目
 */
public interface GoodsCategoryService extends IService<GoodsCategory> {

	List<GoodsCategoryVo> queryCategoryList();

    /**
     * 批量导入商品类目
     * @param entityList
     */
    void insertBatch(List<List<GoodsCategory>> entityList);

    /**
     * 清空商品类目数据
     */
    void delete();
    
    /**
     * 清除缓存
     */
    void cleanCache();

	/**
	 * Returns GoodsCategoryVo like queryCategoryList but takes no parameters at all, so any
	 * filtering is fixed inside the implementation.
	 */
	List<GoodsCategoryVo> ksCategory();
}
