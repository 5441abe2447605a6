/*
 * Builds, for the current tenant, a flat list of export rows that pairs each introducing company
 * with every leaf of a supplier-classification tree up to three levels deep, and returns it
 * without writing any file. Master records come from one tenant-filtered query, and per-company
 * counts come from the caller's wrapper. The tree comes from the service keyed on the keyWord
 * request parameter. Each row copies its ancestors' names and counts, and each count is the number
 * of that company's records whose classify string contains the node name.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under its own bean name and typed like the spreadsheet-writing variant, so both share
 * the BaseExportService contract for query view, export row and entity.
 */
@Service("supplierMasterDataEnterpriseExportServiceImpl")
public class SupplierMasterDataEnterpriseExportServiceImpl extends BaseExportService<SupplierMasterIntroduceCompanyVO, SupplierMasterIntroduceCompanyExportVO, SupplierMasterData> {

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired
    private DictService dictService;

    /**
     * The caller's wrapper filters only the company list; classification counts are computed in
     * memory, rescanning every master record for each company and tree node.
     */
    @Override
    public List<SupplierMasterIntroduceCompanyExportVO> queryExportData(QueryWrapper<SupplierMasterIntroduceCompanyVO> queryWrapper, SupplierMasterData param, Map<String, String[]> paramMap) {
        List<SupplierMasterIntroduceCompanyExportVO> listExport = new ArrayList<>();
        // Independent of the caller's wrapper: requests the current tenant's records that have
        // both a classification and an introducing company, fields the contains/equals filters
        // below rely on.
        QueryWrapper<SupplierMasterData> queryWrapperMaster = new QueryWrapper<>();
        queryWrapperMaster.select(new String[]{"supplier_classify"});
        queryWrapperMaster.select(new String[]{"introduce_company"});
        queryWrapperMaster.isNotNull("supplier_classify");
        queryWrapperMaster.isNotNull("introduce_company");
        queryWrapperMaster.eq("els_account",TenantContext.getTenant());
        List<SupplierMasterDataNewVO> masterDatalist = supplierMasterDataService.enterpriseList(queryWrapperMaster);
        // If no company comes back, the dictionary lookup is skipped and an empty list is
        // returned.
        List<SupplierMasterIntroduceCompanyVO> list = supplierMasterDataMapper.introduceCompanyCountList(queryWrapper);

        String[] keyWordArr = paramMap.get("keyWord");
        String keyWord = "";
        // Takes the first keyWord value when one exists; otherwise the empty default is passed on
        // to the dictionary lookup.
        if(paramMap.get("keyWord")!=null&&paramMap.get("keyWord").length>0){
            keyWord = paramMap.get("keyWord")[0];
        }
        if (CollectionUtils.isNotEmpty(list)) {
            // Fetched once and shared across all companies; nodes hold first-level
            // classifications, with second and third levels as children.
            List<DictItemNode> dictItemNodes = supplierMasterDataService.getDictItemNodes(keyWord);
            for (SupplierMasterIntroduceCompanyVO company : list) {
                if (CollectionUtils.isNotEmpty(dictItemNodes)) {
                    dictItemNodes.forEach(firstClassify-> {
                        SupplierMasterIntroduceCompanyExportVO firstExportVO = new SupplierMasterIntroduceCompanyExportVO();
                        firstExportVO.setIntroduceCompany(company.getIntroduceCompany());
                        firstExportVO.setIntroduceCompanyCount(company.getIntroduceCompanyCount());
                        firstExportVO.setSupplierClassify(firstClassify.getName());
                        firstExportVO.setBusAccount(TenantContext.getTenant());
                        //计算第一级分类数量
                        List<SupplierMasterDataNewVO> supplierClassifyList = masterDatalist.stream().filter(classify ->
                                classify.getSupplierClassify().contains(firstClassify.getName()) &&
                                        classify.getIntroduceCompany().equals(company.getIntroduceCompany())
                        ).collect(Collectors.toList());

                        // Substring match plus same company: a record whose classify string holds
                        // several names counts toward each of them. For example, 3 matches give
                        // "3" and none give "0".
                        if (CollectionUtils.isNotEmpty(supplierClassifyList)) {
                            firstExportVO.setSupplierClassifyCount(supplierClassifyList.size() + "");
                        } else {
                            firstExportVO.setSupplierClassifyCount("0");
                        }
                        List<SupplierMasterIntroduceCompanyExportVO> secondExportVOList = new ArrayList<>();
                        // A node with no children becomes a row itself; otherwise only its
                        // descendants do. For example, X with children X1 (X1a, X1b) and X2 gives
                        // rows X/X1/X1a, X/X1/X1b and X/X2.
                        List<DictItemNode> childrenSecond = firstClassify.getChildren();
                        if (CollectionUtils.isNotEmpty(childrenSecond)) {
                            childrenSecond.forEach(secondClassify -> {
                                SupplierMasterIntroduceCompanyExportVO secondExportVO = new SupplierMasterIntroduceCompanyExportVO();
                                secondExportVO.setIntroduceCompany(firstExportVO.getIntroduceCompany());
                                secondExportVO.setIntroduceCompanyCount(firstExportVO.getIntroduceCompanyCount());
                                secondExportVO.setSupplierClassify(firstExportVO.getSupplierClassify());
                                secondExportVO.setSupplierClassifyCount(firstExportVO.getSupplierClassifyCount());
                                secondExportVO.setSupplierClassifySec(secondClassify.getName());
                                secondExportVO.setBusAccount(TenantContext.getTenant());
                                // Second-level count uses the same test against the child's name;
                                // it is independent of the first-level count, not a subset taken
                                // from it.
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
                                    // Every third-level node yields exactly one row carrying all
                                    // three names and counts; nodes below this depth are not
                                    // visited.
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
                                        // Appended to the method's local list from inside the
                                        // lambda; the order is company, then the dictionary's own
                                        // order.
                                        listExport.add(threeExportVO);
                                    });
                                } else {
                                    // Second-level leaf: the third-level name and count stay
                                    // unset.
                                    listExport.add(secondExportVO);
                                }
                            });
                        } else {
                            // First-level leaf: only the company and first-level columns are set.
                            listExport.add(firstExportVO);
                        }
                    });
                }
            }
        }
        // The rows are returned as built, with counts as decimal strings and never null for any
        // level the row reaches.
        return listExport;
    }
}
