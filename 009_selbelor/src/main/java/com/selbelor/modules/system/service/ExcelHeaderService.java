package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.vo.ExcelHeaderVO;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: Excel配置
 */
public interface ExcelHeaderService extends IService<ExcelHeader> {

	/**
	 * 添加一对多
	 *
	 * @param excelHeader
	 * @param excelDetailList
	 */
	public void saveMain(ExcelHeader excelHeader, List<ExcelDetail> excelDetailList);

	/**
	 * 修改一对多
	 *
	 * @param excelHeader
	 * @param excelDetailList
	 */
	public void updateMain(ExcelHeader excelHeader, List<ExcelDetail> excelDetailList);

	/**
	 * 删除一对多
	 *
	 * @param id
	 */
	public void delMain(String id);

	/**
	 * 批量删除一对多
	 *
	 * @param idList
	 */
	public void delBatchMain(List<String> idList);

	/**
	 * 获取Excel模板
	 *
	 * @param response
	 * @param code
	 */
	public void getTemplate(HttpServletResponse response, String code);

	/**
	 * excel导入
	 *
	 * @param code
	 * @param file
	 */
	public void importExcel(String code, MultipartFile file);
	
	/**
	 * excel预览
	 *
	 * @param code
	 * @param elsAccount
	 * @param file
	 */
	public List previewExcel(String code, String elsAccount, MultipartFile file);

	/**
	 * 导入预览excel数据
	 * @param code
	 * @param importId
	 */
	void importPreviewExcelData(String code, String importId);
	
	/**
	 * Loads one Excel configuration, header plus detail, using an arbitrary wrapper over
	 * ExcelHeader.
	 */
	public ExcelHeaderVO getExcelConfig(QueryWrapper<ExcelHeader> wrapper);

	/**
	 * Same lookup keyed by the configuration code alone, as used by getTemplate and importExcel.
	 */
	public ExcelHeaderVO getExcelConfig(String code);
}
