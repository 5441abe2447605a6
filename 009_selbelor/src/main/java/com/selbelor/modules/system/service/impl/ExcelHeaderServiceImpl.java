/*
 * Manages Excel import/export configurations, each made of a header row and ordered detail rows,
 * and uses them to serve templates and import uploaded workbooks. Every lookup by excel code first
 * tries the current tenant from TenantContext, then falls back to the configuration stored under
 * account 100000. A template is either a stored file streamed from the upload directory or a
 * header-only sheet built from the detail rows. An import either runs straight through a handler
 * bean named in the header, or goes in two steps: previewExcel parks parsed rows in Redis under a
 * caller-chosen key, then importPreviewExcelData hands them to the handler under a Redis lock.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.lang.UUID;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.ExcelHeader;
import com.selbelor.modules.system.enums.ExcelTemplateTypeEnum;
import com.selbelor.modules.system.mapper.ExcelDetailMapper;
import com.selbelor.modules.system.mapper.ExcelHeaderMapper;
import com.selbelor.modules.system.service.AbstractExcelHandler;
import com.selbelor.modules.system.service.ExcelHeaderService;
import com.selbelor.modules.system.util.ExcelCellStyleStrategy;
import com.selbelor.modules.system.util.ExcelDataListener;
import com.selbelor.modules.system.util.ExcelDictWriteHandler;
import com.selbelor.modules.system.util.ExcelHeaderUtil;
import com.selbelor.modules.system.vo.ExcelHeaderVO;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 导入导出配置
 */
@Service
public class ExcelHeaderServiceImpl extends ServiceImpl<ExcelHeaderMapper, ExcelHeader> implements ExcelHeaderService {
	/**
	 * Root directory that fixed template paths are resolved against.
	 */
	@Value("${els.path.upload}")
	private String uploadpath;

	@Resource
	private ExcelHeaderMapper excelHeaderMapper;
	@Resource
	private ExcelDetailMapper excelDetailMapper;

	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Lock keys are this prefix plus the preview data key, e.g. dataKey "abc" gives
	 * "excel_import_abc"; EXPIRE_TIME of 50000 ms means the lock is requested for 50 seconds.
	 */
	private final String LOCK_PREFIX = "excel_import_";
	//锁过期时间(毫秒)
	private final long EXPIRE_TIME = 50000;


	/**
	 * 新增数据
	 * @param excelHeader
	 * @param excelDetailList
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(ExcelHeader excelHeader, List<ExcelDetail> excelDetailList) {
		excelHeaderMapper.insert(excelHeader);
		// Detail rows get column indexes 1..n in list order, so a three-item list is stored as
		// columns 1, 2 and 3. The header is inserted first so that its id is set before it is
		// copied into each detail row.
		int i = 1;
		for (ExcelDetail entity : excelDetailList) {
			//外键设置
			entity.setExcelId(excelHeader.getId());
			entity.setColumnIndex(i);
			excelDetailMapper.insert(entity);
			i++;
		}
	}

	/**
	 * 更新数据
	 * @param excelHeader
	 * @param excelDetailList
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(ExcelHeader excelHeader, List<ExcelDetail> excelDetailList) {
		// Detail rows are replaced wholesale rather than diffed: all old rows for this header are
		// deleted and the given list is reinserted with indexes renumbered from 1. An empty list
		// leaves the header with no details, and a runtime exception rolls the whole change back.
		excelHeaderMapper.updateById(excelHeader);

		//1.先删除子表数据
		excelDetailMapper.deleteByMainId(excelHeader.getId());

		//2.子表数据重新插入
		int i = 1;
		for (ExcelDetail entity : excelDetailList) {
			//外键设置
			entity.setExcelId(excelHeader.getId());
			entity.setColumnIndex(i);
			excelDetailMapper.insert(entity);
			i++;
		}
	}

	/**
	 * 删除数据
	 * @param id
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Details go first so no detail row is left pointing at a removed header; both deletes
		// share one transaction.
		excelDetailMapper.deleteByMainId(id);
		excelHeaderMapper.deleteById(id);
	}

	/**
	 * 批量删除数据
	 * @param idList
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for (Serializable id : idList) {
			// Ids are handled in turn within one transaction, so a runtime failure on any id also
			// undoes the deletes already done for earlier ids.
			excelDetailMapper.deleteByMainId(id.toString());
			excelHeaderMapper.deleteById(id);
		}
	}

	/**
	 * 下载模板数据
	 * @param res
	 * @param excelCode
	 */
	@Override
	public void getTemplate(HttpServletResponse res, String excelCode) {
		//判断租户下的配置信息存在否
		ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
		// A tenant-specific configuration wins; the 100000 configuration is used only when the
		// tenant has none.
		if(excelHeader==null) {
			excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
		}

		if(excelHeader==null) {
			throw new ELSBootException("请配置编码[" + excelCode + "]的Excel模板");
		}

		//显示后台下载模板的结果
		if(ExcelTemplateTypeEnum.FIXED.getCode().contentEquals(excelHeader.getTemplateType())) {
			getFixedTemplate(res,excelHeader);
		}else {
			getDynamicTemplate(res,excelHeader);
		}
	}

	/**
	 * 动态模板
	 */
	private void getDynamicTemplate(HttpServletResponse res, ExcelHeader excelHeader) {
		// The detail rows drive the whole sheet: column headers, cell styles and dictionary
		// handling all come from this one list.
		List<ExcelDetail> detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
		OutputStream outputStream = null;
		try {
			outputStream = res.getOutputStream();
			//excel导出
			EasyExcel
					.write(outputStream)
					//excel单元格样式
					.registerWriteHandler(new ExcelCellStyleStrategy(detailList))
					//字典值处理
					.registerWriteHandler(new ExcelDictWriteHandler(detailList))
					//字段头处理
					.head(ExcelHeaderUtil.getHeaderList(detailList))
					//sheet数据表抬头
					.sheet("data")
					//空数据
					.doWrite(new ArrayList<>(16));
		} catch (Exception e) {
			// Failures are only logged, so the caller sees no exception and the client may get a
			// partial or empty response.
			log.error("文件下载失败", e);
		} finally {
			if(outputStream!=null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					log.error("文件下载失败", e);
				}
			}
		}
	}

	/**
	 * 固定模板
	 */
	private void getFixedTemplate(HttpServletResponse res, ExcelHeader excelHeader) {
		InputStream inputStream = null;
		OutputStream outputStream = null;
		String filePath = excelHeader.getFixedTemplate();
		try {
			// The file name is written as its UTF-8 bytes read back as ISO-8859-1, so the header
			// carries the raw UTF-8 bytes of non-Latin names unchanged.
			res.setContentType("application/force-download");
			res.addHeader("Content-Disposition",
					"attachment;fileName=" +
							new String(excelHeader.getExcelName().getBytes(StandardCharsets.UTF_8),
									StandardCharsets.ISO_8859_1));
			//防止路径穿越,删除..
			filePath = filePath.replace("..", "");
			// One trailing comma on the stored path is stripped, e.g. "tpl/a.xlsx," becomes
			// "tpl/a.xlsx".
			if (filePath.endsWith(",")) {
				filePath = filePath.substring(0, filePath.length() - 1);
			}
			String localPath = uploadpath;
			String downloadFilePath = localPath + File.separator + filePath;
			File file = new File(downloadFilePath);
			// When no file exists at the resolved path, nothing is written and no error is raised;
			// the response keeps only the headers set above.
			if (file.exists()) {
				inputStream = new BufferedInputStream(new FileInputStream(file));
				outputStream = res.getOutputStream();
				// Copies in 1024-byte chunks and flushes after each one, so data reaches the
				// client as it is read.
				byte[] buf = new byte[1024];
				int len;
				while ((len = inputStream.read(buf)) > 0) {
					outputStream.write(buf, 0, len);
					outputStream.flush();
				}
				res.flushBuffer();
			}
		} catch (Exception e) {
			log.error("文件下载失败", e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					log.error("文件下载失败", e);
				}
			}
		}
	}

	/**
	 * 导入数据
	 * @param excelCode
	 * @param file
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void importExcel(String excelCode, MultipartFile file) {
		// Resolves the configuration as getTemplate does, then loads the detail rows and the
		// handler bean whose name is stored in the header. The listener gets null as its data key,
		// where previewExcel passes its own key.
		ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
		//判断租户下的配置信息存在否
		if(excelHeader==null) {
			excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
		}
		//Excel配置信息表
		List<ExcelDetail> detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
		//获取业务实现类
		AbstractExcelHandler handler = SpringContextUtils.getBean(excelHeader.getImplBean(), AbstractExcelHandler.class);
		//导入
		InputStream inputStream = null;
		try {
			inputStream = file.getInputStream();
			// headRowNumber(2) makes rows 1 and 2 header rows, so data starts at row 3 of the
			// sheet.
			EasyExcel
					.read(inputStream, new ExcelDataListener(handler, detailList, null))
					//需要读取Sheet的名字,或者索引值
					.sheet()
					//前2行为自定义内容的表头
					.headRowNumber(2)
					//开始读取Excel
					.doRead();
		} catch (Exception e) {
			// Any exception from the read is rethrown as ELSBootException, which is unchecked and
			// so triggers the rollback declared on this method.
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			if(inputStream!=null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 预览Excel数据
	 * @param excelCode
	 * @param file
	 */
	@Override
	public List previewExcel(String dataKey, String excelCode, MultipartFile file) {
		ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
		//判断租户下的配置信息存在否
		if(excelHeader==null) {
			excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
		}
		//Excel配置信息表
		List<ExcelDetail> detailList = excelDetailMapper.selectByMainId(excelHeader.getId());
		//获取业务实现类
		AbstractExcelHandler handler = SpringContextUtils.getBean(excelHeader.getImplBean(), AbstractExcelHandler.class);

		//导入
		InputStream inputStream = null;
		try {
			inputStream = file.getInputStream();
			// Same read as importExcel, but on sheet index 0 and with the caller's dataKey handed
			// to the listener. The method returns whatever list is stored in Redis under dataKey
			// once the read completes.
			EasyExcel
					.read(inputStream, new ExcelDataListener(handler, detailList, dataKey))
					//需要读取Sheet的名字,或者索引值
					.sheet(0)
					//前2行为自定义内容的表头
					.headRowNumber(2)
					//开始读取Excel
					.doRead();

			//返回预览数据
			return (List)redisUtil.get(dataKey);
		} catch (Exception e) {
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			if(inputStream!=null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}


	/**
	 * 导入Excel预览数据
	 * @param dataKey
	 * @param excelCode
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void importPreviewExcelData(String dataKey, String excelCode) {
		// A fresh random requestId marks this call as the lock owner and is passed again on
		// release.
		String requestId = UUID.fastUUID().toString();
		String lockKey = LOCK_PREFIX + dataKey;

		// While the lock for this dataKey is held, a second call fails at once with
		// ELSBootException instead of waiting.
		try {
			// 尝试获取锁
			if (redisUtil.tryGetDistributedLock(lockKey, requestId, EXPIRE_TIME)) {
				ExcelHeader excelHeader = baseMapper.selectByExcelCode(excelCode, TenantContext.getTenant());
				//判断租户下的配置信息存在否
				if(excelHeader==null) {
					excelHeader = baseMapper.selectByExcelCode(excelCode, "100000");
				}
				//获取业务实现类
				AbstractExcelHandler handler = SpringContextUtils.getBean(excelHeader.getImplBean(), AbstractExcelHandler.class);
				//预览数据
				List dataList = (List)redisUtil.get(dataKey);
				//业务处理
				handler.importExcel(dataList);
				// The preview data is deleted only after the handler returns, so a failed import
				// leaves it in Redis for another attempt.
				redisUtil.del(dataKey);
			} else {
				throw new ELSBootException("数据导入中，请勿重复操作");
			}
		} finally {
			// Release runs in finally, so it also happens when the handler throws.
			redisUtil.releaseDistributedLock(lockKey, requestId);
		}
	}


	/**
	 * 根据查询条件获取配置信息
	 * @param queryWrapper
	 * @return
	 */
	@Override
	public ExcelHeaderVO getExcelConfig(QueryWrapper<ExcelHeader> queryWrapper){
		// Matches whatever conditions the caller put in the wrapper. selectOne throws if more than
		// one header matches, and no match raises ELSBootException.
		ExcelHeader excelHeader = baseMapper.selectOne(queryWrapper);
		if(excelHeader==null){
			throw new ELSBootException("请先配置导入模板");
		}
		ExcelHeaderVO excelHeaderVO = new ExcelHeaderVO();
		BeanUtils.copyProperties(excelHeader,excelHeaderVO);

		List<ExcelDetail> excelDetailList = excelDetailMapper.selectByMainId(excelHeader.getId());
		excelHeaderVO.setExcelDetailList(excelDetailList);
		return excelHeaderVO;
	}

	/**
	 * 根据excelCode获取配置信息
	 * @param excelCode
	 * @return
	 */
	@Override
	public ExcelHeaderVO getExcelConfig(String excelCode){
		QueryWrapper<ExcelHeader> queryWrapper = new QueryWrapper<>();
		//1.获取租户编码的配置信息
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.eq("excel_code", excelCode);
		ExcelHeader excelHeader = baseMapper.selectOne(queryWrapper);
		//2.租户编码获取不到的话，就获取平台的配置信息
		if(excelHeader==null){
			// clear() drops the tenant conditions, so the fallback query matches only account
			// 100000 with the same code. A miss there fails through Assert.isTrue with
			// IllegalArgumentException.
			queryWrapper.clear();
			queryWrapper.eq("els_account", "100000");
			queryWrapper.eq("excel_code", excelCode);
			excelHeader = baseMapper.selectOne(queryWrapper);
			Assert.isTrue(excelHeader!=null,"请先配置导入模板");
		}
		ExcelHeaderVO excelHeaderVO = new ExcelHeaderVO();
		BeanUtils.copyProperties(excelHeader,excelHeaderVO);

		List<ExcelDetail> excelDetailList = excelDetailMapper.selectByMainId(excelHeader.getId());
		excelHeaderVO.setExcelDetailList(excelDetailList);
		return excelHeaderVO;
	}
}
