/*
 * Validates spreadsheet rows that give suppliers a one- to three-level classification and, only if
 * every row passes, writes the comma-joined classification onto the matching supplier master
 * records of the current tenant. importExcel turns each row map into an export VO, loads the
 * tenant's supplier codes and the SupplierMultilevelSort dictionary, and splits the dictionary
 * into first, second and third levels by following parent ids. Each row is checked for codes
 * repeated in the file, unknown codes, unknown level texts and broken parent-child chains, with
 * findings collected in six message buffers. The buffers are joined into one message, and a
 * non-empty message is thrown as ELSBootException before the batch update, so no record is updated
 * when any row fails.
 */
package com.selbelor.modules.supplier.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterIntroduceCompanyExportVO;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description: 供应商信息-导入-自定义导入-维护供应商分类
 */
@Service("supplierClassificationExcelHandler")
public class SupplierClassificationExcelHandler implements ExcelImportRpcService {

    @Resource
    private InvokeBaseRpcService templateHeadService;
    /**
     * Supplies the tenant's supplier codes and ids for the lookup, and performs the final batch
     * update.
     */
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    /**
     * Source of the classification dictionary items that define the valid level texts and their
     * parent links.
     */
    @Autowired
    private DictService dictService;

    @Override
    public List<Map<String, Object>> importExcel(List<Map<String, Object>> dataList) {
        // Spring's Assert.notEmpty throws IllegalArgumentException with the translated message
        // when the list is null or has no rows, so the loops below always see at least one row.
        Assert.notEmpty(dataList, I18nUtil.translate("", "导入数据不能为空"));

        List<SupplierMasterIntroduceCompanyExportVO> entityList = new ArrayList<>();
        // 解析excel
        for(Map<String, Object> data : dataList){
            // Round-trips each row map through JSON so fastjson binds the map keys to the VO's
            // properties; a column with no matching row key leaves its property null.
            SupplierMasterIntroduceCompanyExportVO entity = JSON.parseObject(JSON.toJSONString(data),SupplierMasterIntroduceCompanyExportVO.class);
            entityList.add(entity);
        }

        // 查询系统供应商主数据集合
        LambdaQueryWrapper<SupplierMasterData> masterDataWrapper = new LambdaQueryWrapper<>();
        // Only code and id are selected because the lookup and the update entities need nothing
        // else; rows with a null code are excluded in the query, and empty codes are filtered out
        // again below.
        masterDataWrapper.select(SupplierMasterData::getSupplierCode,SupplierMasterData::getId);
        masterDataWrapper.isNotNull(SupplierMasterData::getSupplierCode);
        // Restricts the lookup to the current tenant's account, so a code that exists only under
        // another tenant counts as unknown.
        masterDataWrapper.eq(SupplierMasterData::getElsAccount, TenantContext.getTenant());
        List<SupplierMasterData> masterDataList = supplierMasterDataService.list(masterDataWrapper);

        // Groups by code rather than mapping one to one because several master records may share a
        // code; each of them receives the row's classification.
        Map<String, List<SupplierMasterData>> supplierCodeAllMap = masterDataList.stream()
                .filter(masterData-> !StringUtils.isEmpty(masterData.getSupplierCode()))
                .collect(Collectors.groupingBy(SupplierMasterData::getSupplierCode));

        // 查询供应商多级分类字典值
        List<DictModel> dictDTOS = dictService.queryDictItemsByCode("SupplierMultilevelSort",TenantContext.getTenant(),"1");

        // First-level items are those whose parent value is "0", keyed by display text so the
        // level checks can compare spreadsheet text against the keys. Collectors.groupingBy throws
        // NullPointerException if an item's text is null.
        Map<String, List<DictModel>> dictFriDTOs = dictDTOS.stream()
                .filter(dictModel -> !StringUtils.isEmpty(dictModel.getItemParentValue()) && dictModel.getItemParentValue().equals("0"))
                .collect(Collectors.groupingBy(DictModel::getText));

        // Ids of the first-level items, used to recognise second-level items, whose parent value
        // holds the parent's id.
        List<String> fristIdList = dictDTOS.stream()
                .filter(dictModel -> !StringUtils.isEmpty(dictModel.getItemParentValue()) && dictModel.getItemParentValue().equals("0"))
                .map(DictModel::getId)
                .collect(Collectors.toList());

        // Second-level items are children of a first-level id. Keying by text means equal texts
        // under different parents share one key, so this map only proves that a text exists at
        // this level; the parent is checked separately through secList.
        Map<String, List<DictModel>> dictSecDTOs = dictDTOS.stream()
                .filter(dictModel -> !StringUtils.isEmpty(dictModel.getItemParentValue()) && !dictModel.getItemParentValue().equals("0") && fristIdList.contains(dictModel.getItemParentValue()))
                .collect(Collectors.groupingBy(DictModel::getText));

        List<String> secondIdList = dictDTOS.stream()
                .filter(dictModel -> !StringUtils.isEmpty(dictModel.getItemParentValue()) && !dictModel.getItemParentValue().equals("0") && fristIdList.contains(dictModel.getItemParentValue()))
                .map(DictModel::getId)
                .collect(Collectors.toList());

        // Third-level items are children of a second-level id, found the same way through
        // secondIdList.
        Map<String, List<DictModel>> dictThrDTOs = dictDTOS.stream()
                .filter(dictModel -> !StringUtils.isEmpty(dictModel.getItemParentValue()) && !dictModel.getItemParentValue().equals("0")  && secondIdList.contains(dictModel.getItemParentValue()))
                .collect(Collectors.groupingBy(DictModel::getText));

        // 供应商编码list
        List<String> repeatSupplierCodeList = new ArrayList<>();
        // Six message buffers, each with a flag set when its buffer receives text: sb for codes
        // repeated within the file, sb_1 for codes not in the master data, sb_2 to sb_4 for
        // unknown first- to third-level texts, and sb_5 for level texts that do not form a valid
        // chain. A flag is true exactly when its buffer is non-empty, and the assembly below
        // relies on that.
        StringBuffer sb = new StringBuffer("");
        Boolean sbBoo = false;
        StringBuffer sb_1 = new StringBuffer("");
        Boolean sb_1Boo = false;
        StringBuffer sb_2 = new StringBuffer("");
        Boolean sb_2Boo = false;
        StringBuffer sb_3 = new StringBuffer("");
        Boolean sb_3Boo = false;
        StringBuffer sb_4 = new StringBuffer("");
        Boolean sb_4Boo = false;
        StringBuffer sb_5 = new StringBuffer("");
        Boolean sb_5Boo = false;

        // Update entities are collected during validation but are written only after the loop,
        // once no message was produced.
        List<SupplierMasterData> udpateList = new ArrayList<>();

        for (SupplierMasterIntroduceCompanyExportVO vo : entityList) {
            String supplierCode = vo.getSupplierCode();
            String supplierClassify = vo.getSupplierClassify();
            String supplierClassifySec = vo.getSupplierClassifySec();
            String supplierClassifyThr = vo.getSupplierClassifyThr();
            // Two renderings of the same classification. The comma-joined one is stored on the
            // supplier and matched against secList and thrList, and the slash-joined one appears
            // in messages. For A, B and C they are "A,B,C" and "A/B/C"; with only A and C they are
            // "A,C" and "A/C".
            StringBuffer supplierClassifyUpdate = new StringBuffer("");
            StringBuffer supplierClassifyUpdateStr = new StringBuffer("");

            // 组合供应商分类
            if (!StringUtils.isEmpty(supplierClassify)) {
                supplierClassifyUpdate.append(supplierClassify);
                supplierClassifyUpdateStr.append(supplierClassify);
            }
            if (!StringUtils.isEmpty(supplierClassifySec)) {
                // A separator is added whenever a lower level is present, even if the first level
                // was empty, so an empty first level with second level B gives ",B".
                supplierClassifyUpdate.append(",").append(supplierClassifySec);
                supplierClassifyUpdateStr.append("/").append(supplierClassifySec);
            }
            if (!StringUtils.isEmpty(supplierClassifyThr)) {
                supplierClassifyUpdate.append(",").append(supplierClassifyThr);
                supplierClassifyUpdateStr.append("/").append(supplierClassifyThr);
            }

            // 组装更新供应商数据
            List<SupplierMasterData> supplierMasterDataList = supplierCodeAllMap.get(supplierCode);
            // Each matching master record gets a fresh entity carrying only its id and the new
            // classification, so updateBatchById targets the existing rows by id. An unknown code
            // adds nothing here and is reported below.
            if(!CollectionUtils.isEmpty(supplierMasterDataList)){
                for (SupplierMasterData supplierMasterData : supplierMasterDataList) {
                    SupplierMasterData updateSupplier = new SupplierMasterData();
                    updateSupplier.setId(supplierMasterData.getId());
                    updateSupplier.setSupplierClassify(supplierClassifyUpdate.toString());
                    udpateList.add(updateSupplier);
                }
            }

            // 校验供应商编码是否重复,存在重复则提示重复的供应商编码
            if(repeatSupplierCodeList.contains(supplierCode)){
                // The first occurrence of a code is remembered, and each later occurrence appends
                // the code to the duplicate message, so a code that appears three times is listed
                // twice, e.g. the prefix followed by "S1,S1".
                sbBoo = true;
                if(null != sb && !sb.toString().equals("")){
                    sb.append(",").append(supplierCode);
                }else{
                    sb.append("导入数据中有重复的供应商编码：").append(supplierCode);
                }

            } else{
                repeatSupplierCodeList.add(supplierCode);
            }

            // 校验系统不存在的供应商编码
            if(!supplierCodeAllMap.keySet().contains(supplierCode)){
                // A code is a key of supplierCodeAllMap only if it exists for this tenant with a
                // non-empty value.
                sb_1Boo = true;
                if(null != sb_1 && !sb_1.toString().equals("")){
                    sb_1.append(",").append(supplierCode);
                }else{
                    sb_1.append("导入数据中有系统不存在的供应商编码：").append(supplierCode);
                }

            }

            // 一级分类不正确
            if(!dictFriDTOs.keySet().contains(supplierClassify)){
                // Unlike the lower levels, the first level is checked even when it is empty, so a
                // row without a first-level text is reported here. Entries are joined as code,text
                // pairs separated by 、, e.g. the header followed by "S1,X、S2,Y".
                sb_2Boo = true;
                if(null != sb_2 && !sb_2.toString().equals("")){
                    sb_2.append("、").append(supplierCode).append(",").append(supplierClassify);
                }else{
                    sb_2.append("供应商编码，一级分类：").append(supplierCode).append(",").append(supplierClassify);
                }
            }

            // 二级分类不正确
            if(!StringUtils.isEmpty(supplierClassifySec) && !dictSecDTOs.keySet().contains(supplierClassifySec)){
                // Only a supplied second-level text is checked, and only for existence somewhere
                // at the second level; whether it sits under the given first level is left to the
                // chain check.
                sb_3Boo = true;
                if(null != sb_3 && !sb_3.toString().equals("")){
                    sb_3.append("、").append(supplierCode).append(",").append(supplierClassifySec);
                }else{
                    sb_3.append("供应商编码，二级分类：").append(supplierCode).append(",").append(supplierClassifySec);
                }

            }

            // 三级分类不正确
            if(!StringUtils.isEmpty(supplierClassifyThr) && !dictThrDTOs.keySet().contains(supplierClassifyThr)){
                // The same existence-only check, for a supplied third-level text.
                sb_4Boo = true;
                if(null != sb_4 && !sb_4.toString().equals("")){
                    sb_4.append("、").append(supplierCode).append(",").append(supplierClassifyThr);
                }else{
                    sb_4.append("供应商编码，三级分类：").append(supplierCode).append(",").append(supplierClassifyThr);
                }

            }

            // secList gets "first,second" for every valid parent-child pair and thrList gets
            // "first,second,third" for every valid chain. Both use the same comma format as
            // supplierClassifyUpdate, so plain string equality decides validity. They depend only
            // on the dictionary maps, not on the row, so each row rebuilds the same lists.
            List<String> secList = new ArrayList<>();
            List<String> thrList = new ArrayList<>();

            // 拼装分类各级别list数据
            for (String firText : dictFriDTOs.keySet()) {
                List<DictModel> DictModelListFir = dictFriDTOs.get(firText);

                if(!CollectionUtils.isEmpty(DictModelListFir)){
                    for (DictModel dictModelFir : DictModelListFir) {

                        for (String secText : dictSecDTOs.keySet()) {
                            List<DictModel> DictModelListSec = dictSecDTOs.get(secText);

                            if(!CollectionUtils.isEmpty(DictModelListSec)){
                                for (DictModel dictModelSec : DictModelListSec) {

                                    // A second-level item belongs to this first-level item when
                                    // its parent value equals the first-level id. Example: A (id
                                    // 10), B (parent 10, id 20) and C (parent 20) give "A,B" here
                                    // and "A,B,C" below.
                                    if(!StringUtils.isEmpty(dictModelSec.getItemParentValue()) && !StringUtils.isEmpty(dictModelFir.getId()) && dictModelFir.getId().equals(dictModelSec.getItemParentValue())){
                                        String sec = dictModelFir.getText() + "," + dictModelSec.getText();
                                        secList.add(sec);

                                        for (String thrText : dictThrDTOs.keySet()) {
                                            List<DictModel> DictModelListThr = dictThrDTOs.get(thrText);

                                            if(!CollectionUtils.isEmpty(DictModelListThr)){
                                                for (DictModel dictModelThr : DictModelListThr) {

                                                    // A third-level item joins the chain when its parent
                                                    // value equals the second-level id, so a third level
                                                    // from another branch never produces a matching
                                                    // string.
                                                    if(!StringUtils.isEmpty(dictModelThr.getItemParentValue())
                                                            && !StringUtils.isEmpty(dictModelSec.getId())
                                                            && dictModelThr.getItemParentValue().equals(dictModelSec.getId())){
                                                        String thr = dictModelFir.getText() + "," + dictModelSec.getText() + "," + dictModelThr.getText();
                                                        thrList.add(thr);
                                                    }

                                                }
                                            }

                                        }

                                    }

                                }
                            }

                        }

                    }
                }

            }

            // 校验分类级别关系是否正确, 逐个校验
            // 三级
            if(!StringUtils.isEmpty(supplierClassifyThr)){

                // When a third level is given, the whole combined string must appear in thrList.
                // With the second level missing the value is "A,C", and it is still compared
                // against the three-level chain strings. A row with only a first level skips the
                // chain check entirely.
                if(!thrList.contains(supplierClassifyUpdate.toString())){
                    sb_5Boo = true;
                    if(null != sb_5 && !sb_5.toString().equals("")){
                        sb_5.append("、").append(supplierCode).append(",").append(supplierClassifyUpdateStr);
                    }else{
                        sb_5.append("供应商编码，分类：").append(supplierCode).append(",").append(supplierClassifyUpdateStr);
                    }
                }

                // 二级
            } else if (!StringUtils.isEmpty(supplierClassifySec)){

                // With no third level, the first and second texts must form a pair found in
                // secList.
                if(!secList.contains(supplierClassifyUpdate.toString())){
                    sb_5Boo = true;
                    if(null != sb_5 && !sb_5.toString().equals("")){
                        sb_5.append("、").append(supplierCode).append(",").append(supplierClassifyUpdateStr);
                    }else{
                        sb_5.append("供应商编码，分类：").append(supplierCode).append(",").append(supplierClassifyUpdateStr);
                    }
                }

            }

        }

        // Closing sentences are appended only to non-empty buffers, so each reported category ends
        // with its own explanation and the flags stay in step with the buffer contents.
        if(null != sb_2 && !sb_2.toString().equals("")){
            sb_2.append("。以上一级分类不存在，请重新核查维护或新增对应分类");
        }

        if(null != sb_3 && !sb_3.toString().equals("")){
            sb_3.append("。以上二级分类不存在，请重新核查维护或新增对应分类");
        }

        if(null != sb_4 && !sb_4.toString().equals("")){
            sb_4.append("。以上三级分类不存在，请重新核查维护或新增对应分类");
        }

        if(null != sb_5 && !sb_5.toString().equals("")){
            sb_5.append("。以上分类上下级关系不对应存在错误，请重新核查维护");
        }

        // 消息提示语拼接赋值
        StringBuffer finalSb = new StringBuffer("");
        // 全部存在错误
        if(sbBoo && sb_1Boo && sb_2Boo && sb_3Boo && sb_4Boo && sb_5Boo){
            // Each explicit branch joins the buffers whose flags are set, in the fixed order sb to
            // sb_5 with 。 between them. It appends to the first of those buffers, which is why
            // finalSb can end up as the same object as sb or another buffer. Every branch starts
            // from a buffer whose flag is true, so any finding yields a non-empty message.
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_2).append("。").append(sb_3).append("。").append(sb_4).append("。").append(sb_5).append("。");
            // 除了sb_5不存在问题
        } else if(sbBoo && sb_1Boo && sb_2Boo && sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_2).append("。").append(sb_3).append("。").append(sb_4).append("。");
            // 除了sb_4不存在问题
        } else if(sbBoo && sb_1Boo && sb_2Boo && sb_3Boo && !sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_2).append("。").append(sb_3).append("。").append(sb_5).append("。");
            // 除了sb_3不存在问题
        } else if(sbBoo && sb_1Boo && sb_2Boo && !sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_2).append("。").append(sb_4).append("。").append(sb_5).append("。");
            // 除了sb_2不存在问题
        } else if(sbBoo && sb_1Boo && !sb_2Boo && sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_3).append("。").append(sb_4).append("。").append(sb_5).append("。");
            // 除了sb_1不存在问题
        } else if(sbBoo && !sb_1Boo && sb_2Boo && sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_2).append("。").append(sb_3).append("。").append(sb_4).append("。").append(sb_5).append("。");
            // 除了sb不存在问题
        } else if(!sbBoo && sb_1Boo && sb_2Boo && sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb_1.append("。").append(sb_2).append("。").append(sb_3).append("。").append(sb_4).append("。").append(sb_5).append("。");

            // 仅sb4、sb5不存在问题
        } else if(sbBoo && sb_1Boo && sb_2Boo && sb_3Boo && !sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_2).append("。").append(sb_3).append("。");
            // 仅sb3、sb4不存在问题
        } else if(sbBoo && sb_1Boo && sb_2Boo && !sb_3Boo && !sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_2).append("。").append(sb_5).append("。");
            // 仅sb2、sb3不存在问题
        } else if(sbBoo && sb_1Boo && !sb_2Boo && !sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_4).append("。").append(sb_5).append("。");
            // 仅sb1、sb2不存在问题
        } else if(sbBoo && !sb_1Boo && !sb_2Boo && sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_3).append("。").append(sb_4).append("。").append(sb_5).append("。");
            // 仅sb、sb1不存在问题
        } else if(!sbBoo && !sb_1Boo && sb_2Boo && sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb_2.append("。").append(sb_3).append("。").append(sb_4).append("。").append(sb_5).append("。");
            // 仅sb3、sb5不存在问题
        } else if(sbBoo && sb_1Boo && sb_2Boo && !sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_2).append("。").append(sb_4).append("。");
            // 仅sb2、sb5不存在问题
        } else if(sbBoo && sb_1Boo && !sb_2Boo && sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_3).append("。").append(sb_4).append("。");
            // 仅sb1、sb5不存在问题
        } else if(sbBoo && !sb_1Boo && sb_2Boo && sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_2).append("。").append(sb_3).append("。").append(sb_4).append("。");
            // 仅sb、sb5不存在问题
        } else if(!sbBoo && sb_1Boo && sb_2Boo && sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb_1.append("。").append(sb_2).append("。").append(sb_3).append("。").append(sb_4).append("。");
            // 仅sb2、sb4不存在问题
        } else if(sbBoo && sb_1Boo && !sb_2Boo && sb_3Boo && !sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_3).append("。").append(sb_5).append("。");
            // 仅sb1、sb4不存在问题
        } else if(sbBoo && !sb_1Boo && sb_2Boo && sb_3Boo && !sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_2).append("。").append(sb_3).append("。").append(sb_5).append("。");
            // 仅sb、sb4不存在问题
        } else if(!sbBoo && sb_1Boo && sb_2Boo && sb_3Boo && !sb_4Boo && sb_5Boo){
            finalSb = sb_1.append("。").append(sb_2).append("。").append(sb_3).append("。").append(sb_5).append("。");
            // 仅sb1、sb3不存在问题
        } else if(sbBoo && !sb_1Boo && sb_2Boo && !sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_2).append("。").append(sb_4).append("。").append(sb_5).append("。");
            // 仅sb、sb3不存在问题
        } else if(!sbBoo && sb_1Boo && sb_2Boo && !sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb_1.append("。").append(sb_2).append("。").append(sb_4).append("。").append(sb_5).append("。");
            // 仅sb、sb2不存在问题
        } else if(!sbBoo && sb_1Boo && !sb_2Boo && sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb_1.append("。").append(sb_3).append("。").append(sb_4).append("。").append(sb_5).append("。");

            // 仅sb、sb1、sb2存在问题
        } else if(sbBoo && sb_1Boo && sb_2Boo && !sb_3Boo && !sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_2);
            // 仅sb、sb1、sb5存在问题
        } else if(sbBoo && sb_1Boo && !sb_2Boo && !sb_3Boo && !sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_5).append("。");
            // 仅sb、sb4、sb5存在问题
        } else if(sbBoo && !sb_1Boo && !sb_2Boo && !sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_4).append("。").append(sb_5).append("。");
            // 仅sb3、sb4、sb5存在问题
        } else if(!sbBoo && !sb_1Boo && !sb_2Boo && sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb_3.append("。").append(sb_4).append("。").append(sb_5).append("。");
            // 仅sb、sb1、sb3存在问题
        } else if(sbBoo && sb_1Boo && !sb_2Boo && sb_3Boo && !sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_3).append("。");
            // 仅sb、sb2、sb3存在问题
        } else if(sbBoo && !sb_1Boo && sb_2Boo && sb_3Boo && !sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_2).append("。").append(sb_3).append("。");
            // 仅sb1、sb2、sb3存在问题
        } else if(!sbBoo && sb_1Boo && sb_2Boo && sb_3Boo && !sb_4Boo && !sb_5Boo){
            finalSb = sb_1.append("。").append(sb_2).append("。").append(sb_3).append("。");
            // 仅sb、sb1、sb4存在问题
        } else if(sbBoo && sb_1Boo && !sb_2Boo && !sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。").append(sb_4).append("。");
            // 仅sb、sb2、sb4存在问题
        } else if(sbBoo && !sb_1Boo && sb_2Boo && !sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_2).append("。").append(sb_4).append("。");
            // 仅sb1、sb2、sb4存在问题
        } else if(!sbBoo && sb_1Boo && sb_2Boo && !sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb_1.append("。").append(sb_2).append("。").append(sb_4).append("。");
            // 仅sb、sb3、sb4存在问题
        } else if(sbBoo && !sb_1Boo && !sb_2Boo && sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append("。").append(sb_3).append("。").append(sb_4);
            // 仅sb1，sb3，sb4存在问题
        } else if(!sbBoo && sb_1Boo && !sb_2Boo && sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb_1.append("。").append(sb_3).append("。").append(sb_4).append("。");
            // 仅sb、sb3、sb5存在问题
        } else if(sbBoo && !sb_1Boo && !sb_2Boo && sb_3Boo && !sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_3).append("。").append(sb_5).append("。");
            // 仅sb1、sb3、sb5存在问题
        } else if(!sbBoo && sb_1Boo && !sb_2Boo && sb_3Boo && !sb_4Boo && sb_5Boo){
            finalSb = sb_1.append("。").append(sb_3).append("。").append(sb_5).append("。");
            // 仅sb2，sb4，sb5存在问题
        } else if(!sbBoo && !sb_1Boo && sb_2Boo && !sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb_2.append("。").append(sb_4).append("。").append(sb_5).append("。");

            // 仅sb、sb1存在问题
        } else if(sbBoo && sb_1Boo && !sb_2Boo && !sb_3Boo && !sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_1).append("。");
            // 仅sb、sb5存在问题
        } else if(sbBoo && !sb_1Boo && !sb_2Boo && !sb_3Boo && !sb_4Boo && sb_5Boo){
            finalSb = sb.append("。").append(sb_5).append("。");
            // 仅sb4、sb5存在问题
        } else if(!sbBoo && !sb_1Boo && !sb_2Boo && !sb_3Boo && sb_4Boo && sb_5Boo){
            finalSb = sb_4.append("。").append(sb_5).append("。");
            // 仅sb、sb4存在问题
        } else if(sbBoo && !sb_1Boo && !sb_2Boo && !sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。").append(sb_4).append("。");
            // 仅sb3、sb4存在问题
        } else if(!sbBoo && !sb_1Boo && !sb_2Boo && sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb_3.append("。").append(sb_4).append("。");
            // 仅sb3、sb5存在问题
        } else if(!sbBoo && !sb_1Boo && !sb_2Boo && sb_3Boo && !sb_4Boo && sb_5Boo){
            finalSb = sb_3.append("。").append(sb_5).append("。");
            // 仅sb存在问题
        } else if(sbBoo && !sb_1Boo && !sb_2Boo && !sb_3Boo && !sb_4Boo && !sb_5Boo){
            finalSb = sb.append("。");
            // 仅sb1存在问题
        } else if(!sbBoo && sb_1Boo && !sb_2Boo && !sb_3Boo && !sb_4Boo && !sb_5Boo){
            finalSb = sb_1.append("。");
            // 仅sb2存在问题
        } else if(!sbBoo && !sb_1Boo && sb_2Boo && !sb_3Boo && !sb_4Boo && !sb_5Boo){
            finalSb = sb_2.append("。");
            // 仅sb3存在问题
        } else if(!sbBoo && !sb_1Boo && !sb_2Boo && sb_3Boo && !sb_4Boo && !sb_5Boo){
            finalSb = sb_3.append("。");
            // 仅sb4存在问题
        } else if(!sbBoo && !sb_1Boo && !sb_2Boo && !sb_3Boo && sb_4Boo && !sb_5Boo){
            finalSb = sb_4.append("。");
            // 仅sb5存在问题
        } else if(!sbBoo && !sb_1Boo && !sb_2Boo && !sb_3Boo && !sb_4Boo && sb_5Boo){
            finalSb = sb_5.append("。");
        } else {
            // 其余组合：拼接所有非空提示
            for (StringBuffer part : new StringBuffer[]{sb, sb_1, sb_2, sb_3, sb_4, sb_5}) {
                // Covers the remaining flag combinations by appending every non-empty buffer in
                // the same order, each followed by 。. When no flag is set, nothing is appended and
                // the result stays empty.
                if (part.length() > 0) {
                    finalSb.append(part).append("。");
                }
            }
        }

        // 存在错误提示则抛出异常
        if(!(null == finalSb || finalSb.toString().equals(""))){
            // Throwing here stops the method before the update, so a file with any finding changes
            // no supplier record and the caller receives the assembled message.
            throw new ELSBootException(finalSb.toString());
        }

        // Reached only when all rows passed. At that point every row's code matched at least one
        // record, so each row contributes at least one update.
        if(!CollectionUtils.isEmpty(udpateList)){
            supplierMasterDataService.updateBatchById(udpateList);
        }

        // Returns the input rows unchanged; the import's effect is the update itself.
        return dataList;

    }
}
