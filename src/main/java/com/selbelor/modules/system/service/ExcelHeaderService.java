package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.ExcelDetailDTO;
import com.selbelor.modules.base.api.dto.ExcelImportCheckDTO;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.vo.ExcelHeaderVO;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: excel导入配置
 */
public interface ExcelHeaderService extends IService<ExcelHeader> {

	/**
	 * 添加一对多
	 * 
	 * @param excelHeader
	 * @param excelDetailList
	 */
	void saveMain(ExcelHeader excelHeader, List<ExcelDetail> excelDetailList);

	/**
	 * 修改一对多
	 * 
	 * @param excelHeader
	 * @param excelDetailList
	 */
	void updateMain(ExcelHeader excelHeader, List<ExcelDetail> excelDetailList);

	/**
	 * 删除一对多
	 * 
	 * @param id
	 */
	void delMain(String id);

	/**
	 * 批量删除一对多
	 * 
	 * @param idList
	 */
	void delBatchMain(List<String> idList);

	/**
	 * 获取excel模板文件
	 * 
	 * @param response
	 * @param code 标识 excel_header表code对应的名字一致
	 */
	void getTemplate(HttpServletResponse response, String code);

	/**
	 * 直接导入excel数据
	 * 
	 * @param code excel标识
	 * @param multipartFile excel文件
	 * @param otherRequestParam 请求中的其他参数
	 * @return 导入结果（成功、失败条数及错误文件标识）
	 */
	Map<String, Object> importExcel(String code, MultipartFile multipartFile, Map<String, Object> otherRequestParam);
	
	/**
	 * 预览处理excel文件
	 * @param dataKey 预览数据的标识
	 * @param code excel标识
	 * @param multipartFile excel文件
	 * @return 异常行异常数据
	 */
	List previewExcel(String dataKey, String code, MultipartFile multipartFile);

	/**
	 * 导入预览的数据
	 * @param dataKey 预览数据的标识
	 * @param code excel标识
	 * @param otherRequestParam 请求中的其他参数
	 * @return 导入结果
	 */
	Map<String, Object> importPreviewExcelData(String dataKey, String code, Map<String, Object> otherRequestParam);

	/**
	 * 交互式导入：校验后返回需要确认的数据
	 */
	ExcelImportCheckDTO importExcelDataInteractive(String code, MultipartFile file);

	/**
	 * 交互式导入预览的数据
	 */
	ExcelImportCheckDTO importExcelPreviewDataInteractive(String dataKey, String code);

	/**
	 * 刷新导入配置的国际化
	 */
	void refreshExcelI18n();

	/**
	 * 导入配置的列
	 */
	List<ExcelDetailDTO> loadExcelConfig(String code);
	
	/**
	 * 根据查询条件获取配置信息
	 * @param queryWrapper
	 * @return
	 */
	ExcelHeaderVO getExcelConfig(QueryWrapper<ExcelHeader> queryWrapper);
	
	/**
	 * 根据excel标识获取配置信息
	 * @param code
	 * @return
	 */
	ExcelHeaderVO getExcelConfig(String code);

	/**
	 * 下发至企业
	 * @param elsAccount
	 */
	void addToEnterprise(String elsAccount);
}
