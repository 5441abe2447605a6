/*
 * Declares Excel import detail storage over the MyBatis-Plus generic service, with a lookup of
 * details by parent id.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ExcelDetail;

import java.util.List;

/**
 * @Description: excel导入配置明细
 */
public interface ExcelDetailService extends IService<ExcelDetail> {
	
	public List<ExcelDetail> selectByMainId(String mainId);
}
