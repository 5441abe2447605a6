package com.selbelor.modules.intentioninvest.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.intentioninvest.entity.IntentionServiceComm;

import java.util.List;

/**
 * @Description: 佣金服务费
 */
public interface IntentionServiceCommMapper extends ElsBaseMapper<IntentionServiceComm> {

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<IntentionServiceComm>
     */
	List<IntentionServiceComm> selectByMainId(String mainId);
}
