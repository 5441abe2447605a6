package com.selbelor.modules.electronsign.esign.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;

import java.util.List;

/**
 * @Description: 合同验收平台电子签章签署人
 */
public interface ElsContractAcceptanceSignersService extends IService<ElsContractAcceptanceSigners> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<ElsContractAcceptanceSigners>
	 */
	public List<ElsContractAcceptanceSigners> selectByMainId(String mainId);

	/**
	 * 关键字转区域
	 * @return Result<?>
	 */
    Result<?> keyWordToAera(ElsContractAcceptanceSigners elsContractAcceptanceSigners);
}
