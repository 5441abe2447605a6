package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.StoreHeadQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreHead;
import com.selbelor.modules.industryinfo.vo.StoreHeadVO;

import java.util.List;

/**
 * @Description: store_head
 */
public interface StoreHeadService extends IService<StoreHead> {

	/**
	 * 分页查询
	 *
	 * @param page         分页参数
	 * @param queryWrapper 查询条件
	 * @param queryDTO     抖音信息查询条件DTO
	 * @return IPage<StoreHead>
	 */
    IPage<StoreHead> queryPage(Page<StoreHead> page, QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO);

	/**
	 * 列表查询
	 *
	 * @param queryWrapper 查询条件
	 * @param queryDTO     抖音信息查询条件DTO
	 * @return List<StoreHead>
	 */
    List<StoreHead> queryList(QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO);

	/**
	 * 查询收藏信息
	 *
	 * @param page         分页参数
	 * @param queryWrapper 查询条件
	 * @param queryDTO     抖音达人信息查询条件DTO
	 * @return IPage<StoreHead>
	 */
	IPage<StoreHead> queryFavoritePage(Page<StoreHead> page, QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO);

	/**
	 * 主子表条件列表查询
	 *
	 * @param queryWrapper 查询条件
	 * @param queryDTO     抖音达人信息查询条件DTO
	 * @return QueryWrapper<StoreHead>
	 */
	QueryWrapper<StoreHead> criteriaQuery(QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO);

	/**
	 * 通过id查询数据
	 *
	 * @param id 主键
	 * @return StoreHead
	 */
	StoreHeadVO queryById(String id);

	/**
	 * 通过shopId查询详细信息
	 * @param shopId 集客id
	 * @return
	 */
	StoreHead queryByShopId(String shopId);

	/**
	 * 添加一对多
	 * @param storeHead head数据
	 * @param storeHeadVO headVO数据
	 */
	void saveMain(StoreHead storeHead, StoreHeadVO storeHeadVO);
	
	/**
	 * 修改一对多
	 * @param storeHead head数据
	 * @param storeHeadVO headVO数据
	 */
	void updateMain(StoreHead storeHead, StoreHeadVO storeHeadVO);

	/**
	 * 添加收藏
	 * @param id 主键id
	 */
	void favorite(String id);

	/**
	 * 取消收藏
	 * @param id 主键id
	 */
	void cancelFavorite(String id);

	/**
	 * 删除一对多
	 * @param id 主键id
	 */
	void delMain(String id);

	/**
	 * 批量删除一对多
	 * @param ids 主键ids
	 */
	void delBatchMain(List<String> ids);

}
