package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.GoodsVideoRecord;

import java.util.List;

/**
 * Mapper for video records of a goods head; mainId is the owning head's id, so deleteByMainId
 * removes every record under that head.
 */
public interface GoodsVideoRecordMapper extends ElsBaseMapper<GoodsVideoRecord> {

	/**
	 * 通过主表id删除子表数据
	 * @param mainId 外键，即所属主表id
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);

	/**
	 * 通过主表id查询
	 * @param mainId 主表id
	 * @return List<GoodsVideoRecord>
	 */
	List<GoodsVideoRecord> selectByMainId(String mainId);


}
