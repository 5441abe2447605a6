/*
 * Builds, for the current tenant, a flat list of export rows that pairs each introducing company
 * with every leaf of a supplier-classification tree up to three levels deep. Each row carries, at
 * every level, how many of that company's master records match the classification. Master records
 * and per-company counts come from two queries, and the tree comes from the service keyed on the
 * request's keyWord parameter. After building the list, it creates a streaming spreadsheet with a
 * title, an exporter line and a seven-column header, writes it to a file and returns the list. A
 * standalone main lays out the same sheet.
 */
package com.selbelor.modules.supplier.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataNewVO;
import com.selbelor.modules.supplier.vo.SupplierMasterIntroduceCompanyExportVO;
import com.selbelor.modules.supplier.vo.SupplierMasterIntroduceCompanyVO;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.vo.DictItemNode;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Plugs into BaseExportService through its queryExportData override, typed to query the
 * company-count view and to emit SupplierMasterIntroduceCompanyExportVO rows.
 */
@Service("supplierMasterDataEnterpriseExportNewServiceImpl")
public class SupplierMasterDataEnterpriseExportNewServiceImpl extends BaseExportService<SupplierMasterIntroduceCompanyVO, SupplierMasterIntroduceCompanyExportVO, SupplierMasterData> {

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired
    private DictService dictService;

    /**
     * The incoming wrapper filters only the company query. Classification counts come from an
     * in-memory scan of the tenant's master records, so the work grows as companies × tree nodes ×
     * master records, because each node rescans the whole list.
     */
    @Override
    public List<SupplierMasterIntroduceCompanyExportVO> queryExportData(QueryWrapper<SupplierMasterIntroduceCompanyVO> queryWrapper, SupplierMasterData param, Map<String, String[]> paramMap) {
        List<SupplierMasterIntroduceCompanyExportVO> listExport = new ArrayList<>();
        // A second query that ignores the caller's wrapper: it asks only for the current tenant's
        // records that have both a classification and an introducing company, and the
        // contains/equals filters below rely on both fields being present.
        QueryWrapper<SupplierMasterData> queryWrapperMaster = new QueryWrapper<>();
        queryWrapperMaster.select(new String[]{"supplier_classify"});
        queryWrapperMaster.select(new String[]{"introduce_company"});
        queryWrapperMaster.isNotNull("supplier_classify");
        queryWrapperMaster.isNotNull("introduce_company");
        queryWrapperMaster.eq("els_account",TenantContext.getTenant());
        List<SupplierMasterDataNewVO> masterDatalist = supplierMasterDataService.enterpriseList(queryWrapperMaster);
        // One element per introducing company, with its precomputed count; if this comes back
        // empty, the dictionary is never loaded and the result stays an empty list.
        List<SupplierMasterIntroduceCompanyVO> list = supplierMasterDataMapper.introduceCompanyCountList(queryWrapper);

        String[] keyWordArr = paramMap.get("keyWord");
        String keyWord = "";
        // Only the first value of a multi-valued keyWord parameter is used; a missing key or a
        // zero-length array keeps the empty default.
        if(paramMap.get("keyWord")!=null&&paramMap.get("keyWord").length>0){
            keyWord = paramMap.get("keyWord")[0];
        }
        if (CollectionUtils.isNotEmpty(list)) {
            // Loaded once, outside the company loop, and reused for every company; each node is a
            // first-level classification whose children and grandchildren are the second and third
            // levels.
            List<DictItemNode> dictItemNodes = supplierMasterDataService.getDictItemNodes(keyWord);
            for (SupplierMasterIntroduceCompanyVO company : list) {
                if (CollectionUtils.isNotEmpty(dictItemNodes)) {
                    dictItemNodes.forEach(firstClassify-> {
                        SupplierMasterIntroduceCompanyExportVO firstExportVO = new SupplierMasterIntroduceCompanyExportVO();
                        // The first-level row copies the company's name and count; its own
                        // classification count is filled just below.
                        firstExportVO.setIntroduceCompany(company.getIntroduceCompany());
                        firstExportVO.setIntroduceCompanyCount(company.getIntroduceCompanyCount());
                        firstExportVO.setSupplierClassify(firstClassify.getName());
                        firstExportVO.setBusAccount(TenantContext.getTenant());
                        //计算第一级分类数量
                        List<SupplierMasterDataNewVO> supplierClassifyList = masterDatalist.stream().filter(classify ->
                                classify.getSupplierClassify().contains(firstClassify.getName()) &&
                                        classify.getIntroduceCompany().equals(company.getIntroduceCompany())
                        ).collect(Collectors.toList());

                        // Counts this company's records whose classify string contains the node
                        // name as a substring, so one record can count toward several nodes whose
                        // names appear in it. For example, 5 matches give "5" and no matches give
                        // "0".
                        if (CollectionUtils.isNotEmpty(supplierClassifyList)) {
                            firstExportVO.setSupplierClassifyCount(supplierClassifyList.size() + "");
                        } else {
                            firstExportVO.setSupplierClassifyCount("0");
                        }
                        List<SupplierMasterIntroduceCompanyExportVO> secondExportVOList = new ArrayList<>();
                        // Leaf rule: a node with no children becomes a row itself; otherwise only
                        // its descendants become rows. For example, first-level X with children X1
                        // (children X1a, X1b) and X2 (no children) yields three rows per company:
                        // X/X1/X1a, X/X1/X1b and X/X2.
                        List<DictItemNode> childrenSecond = firstClassify.getChildren();
                        if (CollectionUtils.isNotEmpty(childrenSecond)) {
                            childrenSecond.forEach(secondClassify -> {
                                SupplierMasterIntroduceCompanyExportVO secondExportVO = new SupplierMasterIntroduceCompanyExportVO();
                                // Inherits every first-level field, so each deeper row stands
                                // alone in the flat list without a parent row.
                                secondExportVO.setIntroduceCompany(firstExportVO.getIntroduceCompany());
                                secondExportVO.setIntroduceCompanyCount(firstExportVO.getIntroduceCompanyCount());
                                secondExportVO.setSupplierClassify(firstExportVO.getSupplierClassify());
                                secondExportVO.setSupplierClassifyCount(firstExportVO.getSupplierClassifyCount());
                                secondExportVO.setSupplierClassifySec(secondClassify.getName());
                                secondExportVO.setBusAccount(TenantContext.getTenant());
                                // Same substring-and-same-company test as the first level, now
                                // against the second-level name.
                                List<SupplierMasterDataNewVO> supplierClassifySecondList = masterDatalist.stream().filter(classify ->
                                        classify.getSupplierClassify().contains(secondClassify.getName()) &&
                                                classify.getIntroduceCompany().equals(company.getIntroduceCompany())
                                ).collect(Collectors.toList());

                                if (CollectionUtils.isNotEmpty(supplierClassifySecondList)) {
                                    secondExportVO.setSupplierClassifyCountSec(supplierClassifySecondList.size() + "");
                                } else {
                                    secondExportVO.setSupplierClassifyCountSec("0");
                                }
                                List<SupplierMasterIntroduceCompanyExportVO> threeExportVOList = new ArrayList<>();
                                List<DictItemNode> childrenThree = secondClassify.getChildren();
                                if (CollectionUtils.isNotEmpty(childrenThree)) {
                                    // Each third-level node always produces its own row; its
                                    // children are never read, so the tree is not walked below
                                    // this level.
                                    childrenThree.forEach(thirdClassify->{
                                        SupplierMasterIntroduceCompanyExportVO threeExportVO = new SupplierMasterIntroduceCompanyExportVO();
                                        threeExportVO.setIntroduceCompany(secondExportVO.getIntroduceCompany());
                                        threeExportVO.setIntroduceCompanyCount(secondExportVO.getIntroduceCompanyCount());
                                        threeExportVO.setSupplierClassify(secondExportVO.getSupplierClassify());
                                        threeExportVO.setSupplierClassifyCount(secondExportVO.getSupplierClassifyCount());
                                        threeExportVO.setSupplierClassifySec(secondExportVO.getSupplierClassifySec());
                                        threeExportVO.setSupplierClassifyCountSec(secondExportVO.getSupplierClassifyCountSec());
                                        threeExportVO.setSupplierClassifyThr(thirdClassify.getName());
                                        threeExportVO.setBusAccount(TenantContext.getTenant());
                                        List<SupplierMasterDataNewVO> supplierClassifyThreeList = masterDatalist.stream().filter(classify ->
                                                classify.getSupplierClassify().contains(thirdClassify.getName()) &&
                                                        classify.getIntroduceCompany().equals(company.getIntroduceCompany())
                                        ).collect(Collectors.toList());

                                        if (CollectionUtils.isNotEmpty(supplierClassifyThreeList)) {
                                            threeExportVO.setSupplierClassifyCountThr(supplierClassifyThreeList.size() + "");
                                        } else {
                                            threeExportVO.setSupplierClassifyCountThr("0");
                                        }
                                        // listExport is a local list captured by the lambdas; rows
                                        // are appended in company order, then in the iteration
                                        // order of the dictionary lists.
                                        listExport.add(threeExportVO);
                                    });
                                } else {
                                    // Second-level leaf: the row stops at classification two and
                                    // leaves the third-level name and count unset.
                                    listExport.add(secondExportVO);
                                }
                            });
                        } else {
                            // First-level leaf: only the company and first-classification columns
                            // are filled.
                            listExport.add(firstExportVO);
                        }
                    });
                }
            }
        }
        Workbook workbook = null;
        // The sheet built below has three fixed rows (title, exporter, column headers) over
        // columns 0 to 6.
        workbook = new SXSSFWorkbook();

        // 设置标题行的样式
        CellStyle style1 = workbook.createCellStyle();
        // Title style: centred horizontally and vertically, with a 12-point font.
        style1.setAlignment(HorizontalAlignment.CENTER);
        style1.setVerticalAlignment(VerticalAlignment.CENTER);
        Font font1 = workbook.createFont();
        font1.setFontHeightInPoints((short) 12);
        style1.setFont(font1);
        // 设置导出人行的样式
        CellStyle style2 = workbook.createCellStyle();
        // Exporter style: bottom-right, so the text sits in the lower right of its merged row.
        style2.setAlignment(HorizontalAlignment.RIGHT);
        style2.setVerticalAlignment(VerticalAlignment.BOTTOM);

        // 设置表头行的样式
        CellStyle style3 = workbook.createCellStyle();
        // Header style: centred, with a 10-point font.
        style3.setAlignment(HorizontalAlignment.CENTER);
        style3.setVerticalAlignment(VerticalAlignment.CENTER);
        Font font2 = workbook.createFont();
        font2.setFontHeightInPoints((short) 10);
        style3.setFont(font2);

        // 创建工作表和行
        Sheet sheet = workbook.createSheet("公司层级供应商分类报表");
        // Widths are in 1/256 of a character, so 4500 is about 17.6 characters for each of the
        // seven columns the header fills.
        for (int i = 0; i < 7; i++) {
            sheet.setColumnWidth(i, 4500);
        }
        // 设置标题
        Row row1 = sheet.createRow(0);
        // The title row is 40 points tall; the exporter and header rows below are 30.
        row1.setHeightInPoints(40.0F); // 设置行高
        Cell cell1_1 = row1.createCell(0);
        cell1_1.setCellValue("公司层级供应商分类报表");
        cell1_1.setCellStyle(style1);

        // 设置导出人
        Row row2 = sheet.createRow(1);
        row2.setHeightInPoints(30.0F); // 设置行高
        Cell cell2_1 = row2.createCell(0);
        // Row 1 is merged across all seven columns further down, so the right alignment puts this
        // text at the right edge of the table.
        cell2_1.setCellValue("导出人:333");
        cell2_1.setCellStyle(style2);

        // 创建表头行
        Row row3 = sheet.createRow(2);
        row3.setHeightInPoints(30.0F); // 设置行高
        Cell cell3_1 = row3.createCell(0);
        // Header order matches the export fields: company, then name and count for classification
        // levels 1, 2 and 3.
        cell3_1.setCellValue("引入公司");
        cell3_1.setCellStyle(style3);

        Cell cell3_2 = row3.createCell(1);
        cell3_2.setCellValue("供应商分类1");
        cell3_2.setCellStyle(style3);

        Cell cell3_3 = row3.createCell(2);
        cell3_3.setCellValue("供应商分类1数量");
        cell3_3.setCellStyle(style3);

        Cell cell3_4 = row3.createCell(3);
        cell3_4.setCellValue("供应商分类2");
        cell3_4.setCellStyle(style3);

        Cell cell3_5 = row3.createCell(4);
        cell3_5.setCellValue("供应商分类2数量");
        cell3_5.setCellStyle(style3);

        Cell cell3_6 = row3.createCell(5);
        cell3_6.setCellValue("供应商分类3");
        cell3_6.setCellStyle(style3);

        Cell cell3_7 = row3.createCell(6);
        cell3_7.setCellValue("供应商分类3数量");
        cell3_7.setCellStyle(style3);

        // 合并前两行单元格
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 6));
        // Together with the merge above, rows 0 and 1 each span columns 0 to 6 (the arguments are
        // first row, last row, first column, last column); row 2 stays unmerged for the seven
        // headers.
        sheet.addMergedRegion(new CellRangeAddress(1, 1, 0, 6));

        // 导出Excel文件
        FileOutputStream fileOut = null;
        try {
            // A relative path, so the file lands in the JVM's working directory and an existing
            // file of that name is overwritten.
            fileOut = new FileOutputStream("公司层级供应商分类报表.xlsx");

            workbook.write(fileOut);
            fileOut.close();

        }catch (FileNotFoundException e) {
            // FileNotFoundException is a subtype of IOException; both branches rethrow the cause
            // unchecked, so the method ends without returning the list.
            throw new RuntimeException(e);
        }catch (IOException e) {
            throw new RuntimeException(e);
        }

        System.out.println("Excel文件已成功导出！");

        // Each returned row is one leaf of the classification tree for one company, with its
        // ancestors' names and counts copied in.
        return listExport;
    }


    /**
     * Standalone entry point that writes the same title, exporter and header layout to the same
     * relative file, without a Spring context or any data query; write and close errors propagate
     * out of main.
     */
    public static void main(String[] args) throws Exception {
        // 创建工作簿对象
        Workbook workbook = new SXSSFWorkbook();

        // 设置标题行的样式
        CellStyle style1 = workbook.createCellStyle();
        style1.setAlignment(HorizontalAlignment.CENTER);
        style1.setVerticalAlignment(VerticalAlignment.CENTER);
        Font font1 = workbook.createFont();
        font1.setFontHeightInPoints((short) 12);
        style1.setFont(font1);
        // 设置导出人行的样式
        CellStyle style2 = workbook.createCellStyle();
        style2.setAlignment(HorizontalAlignment.RIGHT);
        style2.setVerticalAlignment(VerticalAlignment.BOTTOM);

        // 设置表头行的样式
        CellStyle style3 = workbook.createCellStyle();
        style3.setAlignment(HorizontalAlignment.CENTER);
        style3.setVerticalAlignment(VerticalAlignment.CENTER);
        Font font2 = workbook.createFont();
        font2.setFontHeightInPoints((short) 10);
        style3.setFont(font2);

        // 创建工作表和行
        Sheet sheet = workbook.createSheet("公司层级供应商分类报表");
        // Same seven 4500-unit columns as the service method.
        for (int i = 0; i < 7; i++) {
            sheet.setColumnWidth(i, 4500);
        }
        // 设置标题
        Row row1 = sheet.createRow(0);
        row1.setHeightInPoints(40.0F); // 设置行高
        Cell cell1_1 = row1.createCell(0);
        cell1_1.setCellValue("公司层级供应商分类报表");
        cell1_1.setCellStyle(style1);

        // 设置导出人
        Row row2 = sheet.createRow(1);
        row2.setHeightInPoints(30.0F); // 设置行高
        Cell cell2_1 = row2.createCell(0);
        cell2_1.setCellValue("导出人:333");
        cell2_1.setCellStyle(style2);

        // 创建表头行
        Row row3 = sheet.createRow(2);
        row3.setHeightInPoints(30.0F); // 设置行高
        Cell cell3_1 = row3.createCell(0);
        cell3_1.setCellValue("引入公司");
        cell3_1.setCellStyle(style3);

        Cell cell3_2 = row3.createCell(1);
        cell3_2.setCellValue("供应商分类1");
        cell3_2.setCellStyle(style3);

        Cell cell3_3 = row3.createCell(2);
        cell3_3.setCellValue("供应商分类1数量");
        cell3_3.setCellStyle(style3);

        Cell cell3_4 = row3.createCell(3);
        cell3_4.setCellValue("供应商分类2");
        cell3_4.setCellStyle(style3);

        Cell cell3_5 = row3.createCell(4);
        cell3_5.setCellValue("供应商分类2数量");
        cell3_5.setCellStyle(style3);

        Cell cell3_6 = row3.createCell(5);
        cell3_6.setCellValue("供应商分类3");
        cell3_6.setCellStyle(style3);

        Cell cell3_7 = row3.createCell(6);
        cell3_7.setCellValue("供应商分类3数量");
        cell3_7.setCellStyle(style3);

        // 合并前两行单元格
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 6));
        // Same merges as above: rows 0 and 1 each span columns 0 to 6.
        sheet.addMergedRegion(new CellRangeAddress(1, 1, 0, 6));

        // 导出Excel文件
        FileOutputStream fileOut = new FileOutputStream("公司层级供应商分类报表.xlsx");
        workbook.write(fileOut);
        fileOut.close();

        System.out.println("Excel文件已成功导出！");
    }
}
