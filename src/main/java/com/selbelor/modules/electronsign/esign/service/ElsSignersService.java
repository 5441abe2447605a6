package com.selbelor.modules.electronsign.esign.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;

import java.util.List;

/**
 * @Description: 电子签章签署方
 */
public interface ElsSignersService extends IService<ElsSigners> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<ElsSigners>
	 */
	public List<ElsSigners> selectByMainId(String mainId);

	/**
	 * 关键字转区域
	 * @return Result<?>
	 */
    Result<?> keyWordToAera(ElsSigners elsSigners);
}
