package com.selbelor.modules.base.api.dto;

import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Excel 导入数据：解析出的行数据及导入过程中记录的错误行
 */
@Data
public class ExcelImportDTO implements Serializable {

    /**
     * The lists and oldDataMap start empty, so rows can be added without null checks. The config,
     * request parameters and details start null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 待导入的行数据，每行为 字段编码 -> 值
     */
    private List<Map<String, Object>> dataList = new ArrayList<>();

    /**
     * 文件中的总行数（0 表示按 dataList 计）
     */
    private int totalCount;

    /**
     * 按业务模板导入时的模板参数
     */
    private ExcelByConfigDTO excelByConfigDTO;

    /**
     * 页面传入的其他参数
     */
    private Map<String, Object> otherRequestParam;

    /**
     * Excel 导入配置的列明细
     */
    private List<ExcelDetailDTO> excelDetailList;

    /**
     * 导入业务类型（错误文件记录所用）
     */
    private String excelBusinessOptType;

    /**
     * 导入业务类型名称
     */
    private String excelBusinessOptTypeName;

    /**
     * 错误文件记录的id；为空时不记录错误文件
     */
    private String errorExcelRunnerId;

    /**
     * 导入不通过的行，每行带上错误信息列
     */
    private List<Map<String, Object>> errorDataList = new ArrayList<>();

    /**
     * 错误行中额外加入的错误信息列名
     */
    private List<String> errorTitleList = new ArrayList<>();

    /**
     * 已存在数据对应的导入行，键由业务自定
     */
    private Map<String, List<Map<String, Object>>> oldDataMap = new HashMap<>();
}
