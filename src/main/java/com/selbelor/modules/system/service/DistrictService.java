package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.District;
import com.selbelor.modules.system.model.DistrictModel;

import java.util.List;

/**
 * @Description: 地区管理
 */
public interface DistrictService extends IService<District> {

	/**
	 * 保存, 若该记录ID不存在则新增一条记录
	 * 
	 * @param district
	 */
	void saveDistrict(District district);

	/**
	 * 修改一条记录
	 * 
	 * @param district
	 */
	void updateDistrict(District district);

	/**
	 * 删除一条记录
	 * 
	 * @param id
	 */
	void delDistrict(String id);

	/**
	 * 批量删除
	 * 
	 * @param idList
	 */
	void delBatchDistrict(List<String> idList);

	/**
	 * 地区树
	 *
	 * @param elsAccount
	 * @return
	 */
	List<DistrictModel> districtTree(String elsAccount);
}
