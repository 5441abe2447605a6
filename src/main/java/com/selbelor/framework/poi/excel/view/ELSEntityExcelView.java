package com.selbelor.framework.poi.excel.view;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.excel.poi.excel.entity.vo.ExcelUserColumnDefineVO;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.framework.poi.excel.ExcelExportUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.enmus.ExcelType;
import com.selbelor.modules.system.service.UserColumnDefineService;
import com.selbelor.modules.system.vo.UserColumnDefineVO;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.shiro.SecurityUtils;
import org.springframework.web.servlet.view.AbstractView;

/**
 * 实体列表导出为 Excel 文件
 * <p>
 * 模型中的 fileName 为文件名，entity 为实体类，params 为导出参数（ExportParams），data 为数据；
 * 导出参数带用户自定义列的表格编码时，按当前用户对该表格的列设置导出。
 */
public class ELSEntityExcelView extends AbstractView {

    private static final String XLS_CONTENT_TYPE = "application/vnd.ms-excel";
    private static final String XLSX_CONTENT_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    /**
     * This is only the default. Each response sets its own type from the export type.
     */
    public ELSEntityExcelView() {
        setContentType(XLSX_CONTENT_TYPE);
    }

    @Override
    protected boolean generatesDownloadContent() {
        return true;
    }

    @Override
    protected void renderMergedOutputModel(Map<String, Object> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ExportParams params = (ExportParams) model.get("params");
        Class<?> entity = (Class<?>) model.get("entity");
        Collection<?> data = (Collection<?>) model.get("data");
        if (data == null) {
            data = Collections.emptyList();
        }
        // This must run before the workbook is built, since it fills the user's columns into
        // params, which it modifies.
        applyUserColumnDefine(params);
        Workbook workbook = ExcelExportUtil.exportExcel(params, entity, data);

        boolean xls = ExcelType.HSSF.equals(params.getType());
        // A blank name becomes "export". HSSF gives ".xls" and any other type gives ".xlsx".
        String fileName = CharSequenceUtil.blankToDefault((String) model.get("fileName"), "export") + (xls ? ".xls" : ".xlsx");
        response.setContentType(xls ? XLS_CONTENT_TYPE : XLSX_CONTENT_TYPE);
        // URLEncoder writes a space as "+", so it is turned into "%20"; for example "a b.xlsx"
        // becomes "a%20b.xlsx".
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replace("+", "%20"));
        try (OutputStream out = response.getOutputStream()) {
            workbook.write(out);
            out.flush();
        } finally {
            // The workbook is closed even when writing fails.
            workbook.close();
        }
    }

    /**
     * 导出参数带表格编码而未带列时，取当前用户对该表格的列设置
     */
    private static void applyUserColumnDefine(ExportParams params) {
        // Nothing is looked up when there is no table code, or when columns were passed in. Passed
        // columns take precedence.
        if (CharSequenceUtil.isBlank(params.getDefineColumnCode())
                || (params.getColumnDefineVoList() != null && !params.getColumnDefineVoList().isEmpty())) {
            return;
        }
        Object principal = SecurityUtils.getSubject().getPrincipal();
        // Without a LoginUser principal, the export keeps the default columns.
        if (!(principal instanceof LoginUser)) {
            return;
        }
        List<UserColumnDefineVO> columns = SpringContextUtils.getBean(UserColumnDefineService.class)
                .getUserColumnDefine(params.getDefineColumnCode(), ((LoginUser) principal).getId());
        if (columns != null && !columns.isEmpty()) {
            // Values are copied by matching property names into the export VO type.
            params.setColumnDefineVoList(BeanUtil.copyToList(columns, ExcelUserColumnDefineVO.class));
        }
    }
}
