package com.selbelor.framework.poi.excel.entity;

import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateConfigItemVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelUserColumnDefineVO;
import com.selbelor.framework.poi.excel.entity.enmus.ExcelType;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Excel 导出参数：标题、工作表名称、文件类型，以及导出列的来源
 * <p>
 * exportType 决定导出哪些列："head_item"、"custom" 按业务模板（templateHeadVO），"item" 按模板表行字段
 * （templateConfigItemList），其他按用户自定义列（columnDefineVoList）。
 */
@Data
@NoArgsConstructor
public class ExportParams implements Serializable {

    /**
     * Fixed so that serialized params stay readable after fields are added. Non-null values of the
     * referenced column and template types must themselves be Serializable, or serialization
     * throws NotSerializableException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表格标题
     */
    private String title;

    /**
     * 第二行标题
     */
    private String secondTitle;

    /**
     * 工作表名称
     */
    private String sheetName;

    /**
     * 用户自定义列的表格编码
     */
    private String defineColumnCode;

    /**
     * 文件类型，默认 xlsx
     */
    private ExcelType type = ExcelType.XSSF;

    /**
     * 导出方式：head_item、custom、item，或为空（按用户自定义列）
     */
    private String exportType;

    /**
     * 导出行类型的字段及其 Excel 设置
     */
    private List<ExcelExportClassColumnDTO> classColumnList;

    /**
     * 按业务模板导出时的模板
     */
    private ExcelTemplateHeadVO templateHeadVO;

    /**
     * 按模板表行字段导出时的字段
     */
    private List<ExcelTemplateConfigItemVO> templateConfigItemList;

    /**
     * 按用户自定义列导出时的列
     */
    private List<ExcelUserColumnDefineVO> columnDefineVoList;

    /**
     * type stays XSSF, so the file is xlsx. exportType, defineColumnCode and the column lists stay
     * null until set through the Lombok setters.
     */
    public ExportParams(String title, String secondTitle, String sheetName) {
        this.title = title;
        this.secondTitle = secondTitle;
        this.sheetName = sheetName;
    }

    /**
     * Delegates so that title, second title and sheet name are set exactly as in the
     * three-argument form.
     */
    public ExportParams(String title, String secondTitle, String sheetName, String defineColumnCode) {
        this(title, secondTitle, sheetName);
        this.defineColumnCode = defineColumnCode;
    }
}
