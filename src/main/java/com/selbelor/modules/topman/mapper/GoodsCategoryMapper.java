package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.goods.entity.GoodsCategory;
import com.selbelor.modules.goods.vo.GoodsCategoryVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 商品分类
 */
public interface GoodsCategoryMapper extends ElsBaseMapper<GoodsCategory> {

    /**
     * 批量插入数据
     * @param goodsCategoryList
     */
    void insertBatch(@Param("goodsCategorys")List<GoodsCategory> goodsCategoryList);

    /**
     * 查询列表
     * @return
     */
    List<GoodsCategoryVo> selectList();

    /**
     * 删除所有数据
     */
    void delete();
}
