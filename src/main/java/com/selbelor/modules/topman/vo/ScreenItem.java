/*
 * Turns a creator search form's selected filter groups into query input. The public
 * initQueryWrapper copies the cargo and talent category choices onto the search view object. It
 * then runs the remaining three groups through one shared helper, which adds conditions to the
 * MyBatis-Plus query wrapper and records which count tables the query needs. A price range string
 * is parsed into start and end bounds by getParamScope.
 */
package com.selbelor.modules.topman.vo;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.topman.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@Data
public class ScreenItem {
    @ApiModelProperty("带货分类")
    @JsonProperty("CargoClassification")
    private List<TopManInformationVO.TopManParamDic> cargoClassification;
    @ApiModelProperty("达人分类")
    @JsonProperty("TalentClassification")
    private List<TopManInformationVO.TopManParamDic> talentClassification;
    @ApiModelProperty("达人画像")
    @JsonProperty("TalentInformation")
    private List<TopManInformationVO.TopManParamDic> talentInformation;
    @ApiModelProperty("带货信息")
    @JsonProperty("CargoInformation")
    private List<TopManInformationVO.TopManParamDic> cargoInformation;
    @ApiModelProperty("其他选项")
    private List<TopManInformationVO.TopManParamDic> other;

    /**
     * Mutates all three arguments in place; countTables must be a writable, non-null set because
     * every group below may add table keys to it.
     */
    public void initQueryWrapper(QueryWrapper<TopManParamEntity> queryWrapper, TopManInformationVO topManInformationVO,
                                 Set<String> countTables) {
        if (cargoClassification != null && cargoClassification.size() > 0) {
            // Entries labelled "全部" are dropped, so choosing only that entry yields an empty
            // category list rather than leaving the category unset.
            topManInformationVO.setCategory(cargoClassification.stream().map(DictModel::getText).filter(text -> !"全部".equals(text)).collect(Collectors.toList()));
        }
        if (talentClassification != null && talentClassification.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            talentClassification.forEach(dic -> {
                if (!"全部".equals(dic.getText())) {
                    stringBuilder.append(dic.getText()).append("|");
                }
            });
            // Trims the trailing separator, e.g. texts A and B build "A|B|" and become "A|B"; if
            // every entry was "全部" the content type stays unset.
            if (stringBuilder.length() > 0) {
                topManInformationVO.setContentType(stringBuilder.substring(0, stringBuilder.length() - 1));
            }
        }
        initQueryWrapper(talentInformation, queryWrapper, topManInformationVO, countTables);
        initQueryWrapper(cargoInformation, queryWrapper, topManInformationVO, countTables);
        initQueryWrapper(other, queryWrapper, topManInformationVO, countTables);
    }


    /**
     * A null group is skipped. One item can match a named case below and also an enum entry, and
     * each match applies independently.
     */
    private void initQueryWrapper(List<TopManInformationVO.TopManParamDic> topManParamDic,
                                  QueryWrapper<TopManParamEntity> queryWrapper, TopManInformationVO topManInformationVO
            , Set<String> countTables) {
        if (topManParamDic != null) {
            for (TopManInformationVO.TopManParamDic oDic : topManParamDic) {
                String text = oDic.getText();
                if ("带货商品价格".equals(text)) {
                    topManInformationVO.setPriceAvgParam(getParamScope(oDic));
                    // The price filter needs table "ff"; the set collapses repeats across items.
                    countTables.add("ff");
                }
                if ("带货方式".equals(text)) {
                    topManInformationVO.setLiveOrVideoMainParam(oDic.getActive());
                    countTables.add("dd");
                    countTables.add("ee");
                }
                // Known items delegate the wrapper condition to their enum's init method and
                // contribute a comma-separated list of count tables, e.g. "a,b" adds both a and b.
                TopManInformationVO.TalentInformationEnum anEnum = TopManInformationVO.TalentInformationEnum.getEnum(text);
                if (anEnum != null) {
                    anEnum.getInitMethod().initQueryWrapper(queryWrapper, oDic);
                    String countTable = anEnum.getCountTable();
                    String[] countTableArray = countTable.split(",");
                    countTables.addAll(Arrays.asList(countTableArray));
                }

            }
        }
    }

    /**
     * Parses active as "start-end" with either side optional.
     */
    private TopManInformationVO.TopManParamDic getParamScope(TopManInformationVO.TopManParamDic oDic) {
        TopManInformationVO.TopManParamDic paramDic = new TopManInformationVO.TopManParamDic();
        String value = oDic.getActive();
        // Java's split drops trailing empty strings, which decides the cases below.
        String[] split = value.split("-");
        // "0-9" gives two parts, so start is 0 and end 9; "5-" gives one part and ends with a
        // dash, so only start is 5; "-" gives no parts and returns null.
        switch (split.length) {
            case 0:
                return null;
            case 1:
                if (value.startsWith("-")) {
                    paramDic.setEnd(split[0]);
                    return paramDic;
                } else if (value.endsWith("-")) {
                    paramDic.setStart(split[0]);
                    return paramDic;
                }
                // A single part with no dash at either edge, e.g. "5", falls through to the error.
                break;
            case 2:
                paramDic.setStart(split[0]);
                paramDic.setEnd(split[1]);
                return paramDic;
        }
        // Also reached by three or more parts, e.g. "1-2-3".
        throw new TopManException.TransferParamException.ParamFormatError(I18nUtil.translate("",
                "{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-"));
    }

}
