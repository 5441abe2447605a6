package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.demand.entity.ContractItem;
import com.selbelor.modules.demand.vo.ContractItemVO;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 合同行表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ContractItemMapper extends ElsBaseMapper<ContractItem> {


	/**
	 * 通过主表id删除子表数据
	 * 
	 * @param mainId 主表id
	 * @return boolean
	 */
	public boolean deleteByMainId(@Param("mainId") String mainId);
    
	/**
	 * 通过主表id查询子表数据
	 * 
	 * @param mainId 主表id
	 * @return List<ContractItem>
	 */
	public List<ContractItem> selectByMainId(String mainId);

    /**
     * 按维度查询-联表查询
     * @param contractItemVO
     * @return
     */
    List<ContractItemVO> queryListByMaterial(ContractItemVO contractItemVO);

    /**
     * 按维度查询列表总数
     * @param contractItemVO
     * @return
     */
    Long queryListByMaterialCount(ContractItemVO contractItemVO);
}
