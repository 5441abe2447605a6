/*
 * Turns each sheet row read by EasyExcel into a map keyed by column code. Along the way it
 * converts dictionary text to codes, trims dates to ten characters and rounds numbers to four
 * decimals, and checks required fields and unique-key combinations. The first row gives the titles
 * used to map cell indexes to columns, the second row is a hint row, and later rows are validated.
 * When excelBusinessOptType is non-blank, bad rows are collected and written to Redis for an error
 * workbook; otherwise the first bad row throws. After parsing, the accepted rows are either passed
 * to the import service at once or stored in Redis under dataKey.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.poi.excel.ColumnDefineExcelExportUtil;
import com.selbelor.common.excel.util.ExcelRedisKeyGenerateUtil;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.exception.ELSExcelBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.ExcelDataTypeEnum;
import com.selbelor.modules.system.service.BackgroundFileTaskService;
import com.selbelor.modules.system.vo.ErrorExcelImportDataVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

/**
 * @description: easyexcel使用
 * ClassName ExcelDataListener
 */
@Slf4j
public class ExcelDataListener extends AnalysisEventListener<Map<Integer, String>> {

	/**
	 * 获取数据字典值的后缀，例如数据字典为paymentTerm，那么名称为paymentTerm_dictText
	 */
	private static final String DICT_TEXT = "_dictText";
	/**
     * 业务对象入库处理方法
     */
    private ExcelImportRpcService service;
    /**
     * 导入的数据集
     */
	private List<Map<String,Object>> importDataList = new ArrayList<>();
	/**
	 * Joined primary-key values of every row seen so far in this parse, kept only to detect
	 * duplicates; the stored value is always STATUS_YES.
	 */
	private Map<String, Object> primaryMap = new HashMap<>(16);

	/**
	 *  导入模板明细列表
	 */
	private List<ExcelDetail> excelDetailList;
	/**
	 *  文件标题行
	 */
	private List<String> fileHeadTitle;



	/**
	 *  行数统计
	 */
	private int row = 0;
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * When blank, doAfterAllAnalysed calls the import service directly; otherwise the assembled
	 * DTO is stored in Redis under this key.
	 */
	private String dataKey;
	/*** 导入错误EXCEL信息保存到redis的key*/
	@Getter
	private String errorExcelKey;
	/**
	 * A non-blank value turns invalid rows into collected error rows instead of exceptions, and
	 * enables the Redis error workbook.
	 */
	private final String excelBusinessOptType;
	private final String excelBusinessOptTypeName;
	/**
	 * Appended to the import list as one extra map entry, and only on the direct-import path.
	 */
	private List<Map<String, Object>> otherSheetList;
	/**
	 * 错误的Excel导出数据
	 */
	private final ErrorExcelImportDataVO errorExcelImportDataVO = new ErrorExcelImportDataVO();

	/**
	 * 租户号
	 */
	private final String elsAccount;

	/**
	 * 导入业务标识，导入不同业务使用不同的bean去执行
	 */
	private final ExcelByConfigDTO excelByConfigDTO;

	/**
	 * Passed to the import DTO only on the direct-import path, never when saving to Redis.
	 */
	private final Map<String, Object> otherRequestParam;

	/**
	 * 成功条数
	 */
	@Getter
	private long successCount;

	/**
	 * 失败条数
	 */
	@Getter
	private long failCount;

	/**
	 * 错误结果列标题
	 */
	String errorTitle = I18nUtil.translate("i18n_alert_NSyRtH_5be59584", "错误结果记录");

	/**
	 * Title of the extra column in which each error row records its processing state.
	 */
	String errorStatus = I18nUtil.translate("i18n_alert_GvzE_2a38a70d", "处理状态");

	public ExcelDataListener( ExcelImportRpcService service ,
							  List<ExcelDetail> excelDetailList , String dataKey,
							  InvokeBaseRpcService invokeBaseRpcService,
							  List<Map<String,Object>> otherSheetList ,
							  String excelBusinessOptType,String excelBusinessOptTypeName,String elsAccount ,
							  ExcelByConfigDTO excelByConfigDTO,
							  Map<String, Object> otherRequestParam){
        this.service = service;
        this.excelDetailList = excelDetailList;
        this.dataKey = dataKey;
		this.invokeBaseRpcService = invokeBaseRpcService;
		this.otherSheetList = otherSheetList;
		this.excelBusinessOptType = excelBusinessOptType;
		this.excelBusinessOptTypeName = excelBusinessOptTypeName;
		this.elsAccount = elsAccount;
		this.excelByConfigDTO = excelByConfigDTO;
		this.otherRequestParam = otherRequestParam;
		// The tenant stays set until the finally block of doAfterAllAnalysed or onException clears
		// it.
		TenantContext.setTenant(elsAccount);

		log.info("#ExcelDataListener从创建excel解释器开始的时间戳:{}",System.currentTimeMillis());
	}
    
	/**
	 * 返回组装好的数据对象
	 * @return
	 */
	public List<Map<String, Object>> getImportDataList() {
		// After a direct import this holds whatever service.importExcel returned, not the parsed
		// rows.
		return importDataList;
	}
	/**
	 * 根据数据字典的编号和文本得到字典值
	 * <p>对于缓存数据字典的时候的逻辑。
	 * <p>1.初始化的时候，通过invokeBaseRpcService去数据库查询，缓存到{@link ColumnDefineExcelExportUtil#initThreadDictMap()}中
	 * <p>2.在查询过程中，可以查询到缓存中的数据，进行直接读取
	 *
	 * @param detail
	 * @param val {@link ExcelDataListener#invoke(java.util.Map, com.alibaba.excel.context.AnalysisContext)}中的val，excel的值
	 * @return
	 */
	private String getDictValue(ExcelDetail detail, String val) {
		// Keeps the original cell text as the cache key, because val is overwritten by the lookup
		// result.
		String textVal = val;
		// 进行缓存数据字典的初始化
		ColumnDefineExcelExportUtil.initThreadDictMap();
		// The cache key is the login user's account, the column code and the cell text joined by
		// underscores. For example, an account "acct", column "status" and text "Open" give
		// "acct_status_Open".
		String fieldNameValue = (String) ColumnDefineExcelExportUtil.getThreadDictMapValue().get(SysUtil.getLoginUser().getElsAccount()  + "_" + detail.getColumnCode() + "_" + textVal);
		if (null != fieldNameValue) {
			// 如果数据字典值已经缓存在线程变量中，直接返回
			return fieldNameValue;
		}
		String dictCode = detail.getDataFormat();
		// A format containing '#' or ',' names a table dictionary, and '#' wins when both appear.
		// Fewer than three parts throws a format error. The first three parts pass the injection
		// filter before any further check, and then exactly four parts are required.
		if(dictCode.contains("#") || dictCode.contains(",")){
			String[] params = null;
			if(dictCode.contains("#")){
				params = dictCode.split("#");
			}else{
				params = dictCode.split(",");
			}
			if(params.length < 3){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_JCWWWWmKxiR_bc91c337", "字典Code格式不正确"));
			}
			// 字典表或者其他数据库表,防sql注入
			String[] sqlInjCheck = {params[0],params[1],params[2]};
			SqlInjectionUtil.filterContent(sqlInjCheck);
			if(params.length != 4){
			    throw new ELSBootException(I18nUtil.translate("i18n_alert_JCxzE_2d5d1760", "字典不匹配"));
            }
			// For example, format "t#name#code#state=1" and cell "Open" give the filter "state=1
			// and name = 'Open'", which is filtered again before the remote query.
			String filterSql = params[3] + " and " + params[1] + " = '"+val+"'";
			//filterSql值进行正则校验
			SqlInjectionUtil.filterContent(filterSql);
			val = invokeBaseRpcService.queryTableDictItemsByValue(params[0] , params[1] , params[2],filterSql,val,SysUtil.getLoginUser().getElsAccount());
		}else{
			// For the permissionScope format, the translated "all" text maps straight to "all" and
			// skips both the remote lookup and the cache.
			if("permissionScope".equals(detail.getDataFormat()) && I18nUtil.translate("i18n_title_all", "全部").equals(val)){
				val = "all";
				return val;
			}
            // 通过数据字典名称去查询对应的代码值
			val = invokeBaseRpcService.queryDictCodeByText(dictCode,val,SysUtil.getLoginUser().getElsAccount());
		}

		// 并将本次查询到的字段存入到本地缓存
		ColumnDefineExcelExportUtil.setThreadDictMapValue(SysUtil.getLoginUser().getElsAccount()  + "_" + detail.getColumnCode() + "_" +  textVal,val);
		return val;
	}

    /**
     * 每一行数据解析都会来调用该方法
     * @param data
	 * @param context
	 */
	@Override
	public void invoke(Map<Integer, String> data, AnalysisContext context) {

		// Counts every call, including blank rows, so the first two calls are always treated as
		// the title and hint rows.
		row++;
		if(row == 1){
			// 第一行代表表头名称
			this.fileHeadTitle = Lists.newArrayList(data.values());
			this.errorExcelImportDataVO.setExcelHead(fileHeadTitle);
			return;
		}

		// 第二行代表表头提示，不需要处理
		int headRow = 2;
		// Row 1 has already returned, so this branch only ever catches row 2.
		if(this.row <= headRow){
			this.errorExcelImportDataVO.setExcelHeadTip(Lists.newArrayList(data.values()));
			return;
		}

      	// 处理空
    	int dataSize = data.size();
    	// Null cells count as empty, so a row with only empty cells is skipped without counting as
    	// a success or a failure.
    	long emptySize = data.values().stream().filter(CharSequenceUtil::isEmpty).count();
    	if(dataSize == emptySize){
          	return;
        }

		//存入map<标题，值>
		Map<String, String> newData = new HashMap<>(data.size());
		if (CollUtil.isNotEmpty(data)) {
			data.forEach((key, value) -> {
				String title = fileHeadTitle.get(key);
				newData.put(title,value);
			});
		}

    	Map<String, Object> dataMap = new HashMap<>(16);
    	StringBuilder primaryKey = new StringBuilder();
		//用于标记校验是否通过
		boolean check = true;
		//单个数据
		Map<String, Object> excelData = new HashMap<>();
		//错误信息
		StringBuffer errorSb = new StringBuffer();
    	// check collects every column's errors, so one row reports all of its problems. excelData
    	// keeps the raw cell texts for the error workbook.
    	for (ExcelDetail detail : excelDetailList) {
			//字段英文
			String columnCode = detail.getColumnCode();
			String val = newData.get(columnCode);

			if(StrUtil.isNotBlank(val)){

				if(ExcelDataTypeEnum.DICT.getCode().equals(detail.getDataType())){
					// 字段类型为字典类型(cell单元里的内容是字典项的名称)，通过getDictValue得到对应的字典项code
					StringBuffer temVal = new StringBuffer("");//拼接最后的code值
					// Parts are translated one by one, and blank parts and parts with a blank
					// translation are dropped. The row fails only when no part translates; for
					// example, "A,,B" with only B known yields B's code alone.
					if(StrUtil.isNotBlank(val) && val.contains(",")){
						// 当字段值为以逗号分隔的拼接字符串时，需要将其拆分成存储在数据库中的数字字典项code并以逗号拼接
						String[] split = val.split(",");
						for (int i = 0; i < split.length; i++) {
							if(StrUtil.isNotBlank(split[i])){
								String dictValue = getDictValue(detail, split[i]);
								if(StrUtil.isNotBlank(dictValue)){
									temVal.append(dictValue).append(",");
								}
							}
						}
					} else{
						temVal.append(getDictValue(detail, val));
					}
					val = temVal.toString();
					// 去除末尾的逗号
					if(val.endsWith(",")) {
						val = val.substring(0, val.length() - 1);
					}

					if(StrUtil.isBlank(val)){
						String msg = I18nUtil.translate("i18n_alert_WWWWWWxMKUWFJCAoWWWWWWvLC_25bc7b9c", "[${0}]不存在于数据字典编码[${1}]范围内", new String[]{detail.getColumnName(), detail.getDataFormat()});
						errorSb.append(msg).append(";");
						check = false;
						excelData.put(columnCode,newData.get(columnCode));
						continue;
					}
					// 匹配此前端页面验证方法：&& val !== '' && val !== 'null'
					//因为字典dict的原因，dataMap里面一定要有这个值，不然对于的字段升不到实体里面去对应值和dictText值
					dataMap.put(columnCode, val);
					// Stores the raw cell text next to the code under columnCode_dictText, or an
					// empty string when the code is empty or "null".
					dataMap.put(columnCode + DICT_TEXT, (CharSequenceUtil.isEmpty(val)|| "null".equals(val) || "".equals(val)) ? "" : newData.get(columnCode));
				}else if(ExcelDataTypeEnum.DATE.getCode().equals(detail.getDataType())){
					// 字段类型为日期类型，存储在数据库中应为yyyy-MM-dd类型
					if(detail.getDataFormat()==null || detail.getDataFormat().length()<11){
						if(val.length() > 0 && val.length() < 10){
							String msg = I18nUtil.translate("i18n_alert_WWWWWWxBnWWWWWWjBAmKWWWWWWjPV_c3220484", "[${0}]不符合[${1}]的日期格式[${2}]的要求",
									new String[]{val, detail.getColumnName(),StrUtil.emptyToDefault(detail.getDataFormat(), "yyyy-MM-hh")});
							errorSb.append(msg).append(";");
							check = false;
							excelData.put(columnCode,newData.get(columnCode));
							continue;
						}
						// 传入的值可能带有时间部分，只保留日期部分
						val = val.substring(0, 10);
						dataMap.put(columnCode, val);
					}
				}else if (ExcelDataTypeEnum.NUMBER.getCode().equals(detail.getDataType())) {
					// 字段类型为数字类型
					try {
						// For example, "3.14159" becomes "3.1416", "2.50000" becomes "2.5" and
						// "1E3" becomes "1000". Text that does not parse is kept unchanged and
						// raises no error.
						Double dVal = Double.valueOf(val);
						BigDecimal bVal = BigDecimal.valueOf(dVal).setScale(4, BigDecimal.ROUND_HALF_UP);
						dataMap.put(columnCode, bVal.stripTrailingZeros().toPlainString());
					} catch (NumberFormatException e) {
						dataMap.put(detail.getColumnCode(), val);
					}
				}else{
					dataMap.put(columnCode, val);
				}

				// Converted values of primary-key columns are joined with trailing commas; codes A
				// and B give "A,B,". Blank primary-key cells add nothing.
				if(CommonConstant.STATUS_YES.equals(detail.getPrimaryKey())){
					primaryKey.append(val).append(",");
				}
			}else{
                // A blank optional cell is not an error; only the required flag makes it one.
                if (CommonConstant.STATUS_YES.equals(detail.getRequired())) {
                    String msg = I18nUtil.translate("i18n_alert_WWWWWWKlSJOWxOLV_21cd61c7", "[${0}]是必填字段，不能为空", new String[]{detail.getColumnName()});
					errorSb.append(msg).append(";");
					check = false;
                }
			}

			Object obj = dataMap.get(columnCode);
			String oldObj = newData.get(columnCode);
			// When conversion left null, empty or "null", the raw cell text is restored. The !=
			// compares references.
			if((null == obj || "".equals(obj.toString()) || "null".equals(obj.toString())) && null != oldObj && obj != oldObj){
				dataMap.put(columnCode, oldObj);
			}
			// Every template column ends up as a key, with null for blank cells, so dataMap is
			// empty only when excelDetailList is empty.
			dataMap.putIfAbsent(columnCode, null);
			excelData.put(columnCode,newData.get(columnCode));
		}
		//唯一键判断
		if(StrUtil.isNotBlank(primaryKey.toString())){
			// The first occurrence of a key is kept and later ones fail. A row that fails other
			// checks still reserves its key. Without a business operation type a duplicate aborts
			// the whole parse.
			if(primaryMap.containsKey(primaryKey.toString())){
				String msg = I18nUtil.translate("i18n_alert_WWWWWWLIIVB_47f1ecff", "[${0}]唯一键重复", new String[]{primaryKey.toString()});
				if(CharSequenceUtil.isBlank(excelBusinessOptType)){
					throw new ELSBootException(msg);
				}else{
					errorSb.append(msg).append(";");
					check = false;
				}
			}else{
				primaryMap.put(primaryKey.toString(),CommonConstant.STATUS_YES);
			}

		}
		// In business mode a failed row is marked "not executed", carries its joined messages and
		// goes to the error list instead of the import list.
		if(CharSequenceUtil.isNotBlank(excelBusinessOptType)){
			if(!check){
				excelData.put(errorStatus,I18nUtil.translate("", "未执行"));
				excelData.put(errorTitle,errorSb.toString());
				log.info(" #{} Excel导入存在异常数据",excelBusinessOptType);
				errorExcelImportDataVO.getDataList().add(excelData);
				return;
			}
		}

		if(!check){
			// Outside business mode, the messages of the first invalid row, each ending in ';',
			// become the exception text.
			throw new ELSBootException(errorSb.toString());
		}

    	//为了防止空的数据入库
        if(dataMap.size()==0){
        	return;
        }
		// Tags every accepted row with the tenant account given to the constructor.
		dataMap.put("els_account",elsAccount);
    	importDataList.add(dataMap);
	}

	/**
     * 完成时调用
     * @param context
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {

    	try {
    	log.info("#ExcelDataListener解释完成后的时间戳:{}",System.currentTimeMillis());

		this.fileHeadTitle = null;
		RedisUtil redisUtil = (RedisUtil) SpringContextUtils.getBean(RedisUtil.class);
		// With no accepted rows, business mode writes the Redis error entry anyway. If error rows
		// exist, it starts the error workbook and throws ELSExcelBootException carrying errorId
		// and failCount. Otherwise errorExcelKey is reset and a plain exception follows.
		if(CollUtil.isEmpty(importDataList)){
			//没有可导入的数据时
	  	    successCount=0;
			Map<String,Object> errorMap = new HashMap<>();
			errorMap.put("successCount",successCount);
	  	    if(CharSequenceUtil.isNotBlank(excelBusinessOptType)){
	  	        String id = errorExcelGenerate(redisUtil);
                if(!this.errorExcelImportDataVO.getDataList().isEmpty()){
                    this.errorExcelKey = id;
                    SpringContextUtils.getBean(ExcelGenerateRunner.class).immediateExec(id, excelDetailList);
					failCount=errorExcelImportDataVO.getDataList().size();
					errorMap.put("errorId",errorExcelKey);
					errorMap.put("failCount",failCount);
                    throw new ELSExcelBootException(I18nUtil.translate("i18n_alert_uNIrjWFxqjWVImSKuN_65704043", "导入模板的数据不可用，请检查后再导入"),errorMap);
                }
                this.errorExcelKey = null;
	  	    }
        	throw new ELSBootException(I18nUtil.translate("i18n_alert_uNIrjWFxqjWVImSKuN_65704043", "导入模板的数据不可用，请检查后再导入"));
		}



          //错误EXCEL导出
		if(CharSequenceUtil.isNotBlank(excelBusinessOptType)){
			this.errorExcelKey = errorExcelGenerate(redisUtil);
		}

		//开始批量入库
		ExcelImportDTO excelImportDTO = new ExcelImportDTO();
		excelImportDTO.setDataList(importDataList);
		excelImportDTO.setExcelBusinessOptType(excelBusinessOptType);
		excelImportDTO.setExcelBusinessOptTypeName(excelBusinessOptTypeName);
		excelImportDTO.setErrorExcelRunnerId(this.errorExcelKey);
		excelImportDTO.setTotalCount(importDataList.size());
		if(StrUtil.isBlank(dataKey)){
	        //直接执行导入
			if(CollectionUtil.isNotEmpty(otherSheetList)) {
				Map<String,Object> otherMap = new HashMap<>();
				otherMap.put("otherSheetList",otherSheetList);
				// totalCount was already set from the list's size, so this extra entry is not
				// counted.
				importDataList.add(otherMap);
			}
			log.info("#doAfterAllAnalysed 即将执行导入数据的逻辑");
    	    excelImportDTO.setExcelByConfigDTO(excelByConfigDTO);
    	    excelImportDTO.setOtherRequestParam(otherRequestParam);
	        long start = System.currentTimeMillis();
	        // Replaces the parsed rows with the service's result.
	        importDataList = service.importExcel(excelImportDTO);
		        
	        log.info("#ExcelDataListener调用实际业务消耗的时间:{}ms",System.currentTimeMillis()-start);

			if(CharSequenceUtil.isNotBlank(excelBusinessOptType) && CharSequenceUtil.isNotBlank(errorExcelKey)){
				String key = ExcelRedisKeyGenerateUtil.generateImportKey(excelBusinessOptType, elsAccount, errorExcelKey);
				long mapLen = redisUtil.mapLen(key);
				// 当mapLen的长度大于2的情况，说明报错文件中，除了title和titleTip，还有具体的错误报错
				if(mapLen > 2){
					failCount=mapLen-2;
					SpringContextUtils.getBean(ExcelGenerateRunner.class).immediateExec(errorExcelKey, excelDetailList);
				}else{
					SpringContextUtils.getBean(BackgroundFileTaskService.class).deleteFileTask(errorExcelKey);
					this.errorExcelKey = null;
				}
			}
			//读取导入成功条数
			successCount=Long.parseLong(String.valueOf(ObjectUtil.defaultIfNull(redisUtil.get(ExcelRedisKeyGenerateUtil.
					generateImportSuccessCountKey(excelBusinessOptType,excelImportDTO.getErrorExcelRunnerId())),0)));
	    }else{
            //保存到redis中，key为dataKey
            log.info("doAfterAllAnalysed save importDataList to redis key:{}",dataKey);
            // Only the DTO is stored; otherSheetList, excelByConfigDTO and otherRequestParam are
            // not, and both counts stay zero.
            redisUtil.set(dataKey,excelImportDTO);
        }

    	} finally {
		//解析完成清理租户上下文
		TenantContext.clear();
    	}
    }

	/**
	 * 解析异常时清理租户上下文
	 * @param exception
	 * @param context
	 */
	@Override
	public void onException(Exception exception, AnalysisContext context) throws Exception {
		// Clears the tenant before rethrowing, since doAfterAllAnalysed's finally block does not
		// run on this path.
		TenantContext.clear();
		throw exception;
	}

	/**
	 * 错误EXCEL信息导出到redis
	 * @param redisUtil
	 * @return 错误EXCEL信息导出到redis key
	 */
	private String errorExcelGenerate(RedisUtil redisUtil){
        // One generated id names the Redis hash, the template-detail entry and the background
        // task. The TreeMap orders row indexes as strings, so "10" sorts before "2". The expiry is
        // 60*60*24*3 = 259200, the three days stated below, and the detail list lives 1000 longer.
        String idKey = IdWorker.getIdStr();
        String key = ExcelRedisKeyGenerateUtil.generateImportKey(excelBusinessOptType,elsAccount,idKey);
        Map<String,Object> result = new TreeMap<>();
        result.put("title",errorExcelImportDataVO.getExcelHead());
        result.put("titleTip", errorExcelImportDataVO.getExcelHeadTip());
        for(int i = 0;i < errorExcelImportDataVO.getDataList().size() ;i++){
            result.put(String.valueOf(i), errorExcelImportDataVO.getDataList().get(i));
        }
        //错误数据保存3天
        redisUtil.hmset(key,result,60L*60*24*3);
        String templateListKey = ExcelRedisKeyGenerateUtil.generateImportDetailKey(excelBusinessOptType,idKey);
        redisUtil.set(templateListKey,excelDetailList,60L*60*24*3+1000);
        if(errorExcelImportDataVO.getDataList().size() > 0){
            log.info("#errorExcelGenerate  导入模板校验时候存在错误数据，保存错误记录");
            BackgroundFileTaskService taskService = (BackgroundFileTaskService)SpringContextUtils.getBean(BackgroundFileTaskService.class);
            taskService.saveImportTask(excelBusinessOptType,excelBusinessOptTypeName,idKey,elsAccount);
        }
        return idKey;
    }




}
