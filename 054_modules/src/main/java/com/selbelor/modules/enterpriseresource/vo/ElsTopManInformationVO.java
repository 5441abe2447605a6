/*
 * Turns a talent-filter request into MyBatis-Plus conditions on ElsTopManParamEntity. The outer
 * initQueryWrapper first adds the id and platform conditions, then passes the wrapper to
 * ScreenItem. ScreenItem looks up each selected entry's text in one of three enums, and that
 * constant's InitMethod adds the condition, often through the range parser scopeHandle. ScreenItem
 * is an inner class, so it also fills the enclosing object's category and contentType fields
 * instead of adding them to the wrapper. Those two fields hold values only after initQueryWrapper
 * has run.
 */
package com.selbelor.modules.enterpriseresource.vo;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.enterpriseresource.entity.ElsTopManParamEntity;
import com.selbelor.modules.enterpriseresource.exception.ElsTopManException;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

@Data
public class ElsTopManInformationVO implements Serializable {
    private static final long serialVersionUID = 21589665413145L;

    private String platformType;
    private ScreenItem screenItem;
    private String[] ids;
    /**
     * Set by ScreenItem from the cargo-classification texts, with every "全部" entry removed;
     * nothing in this class adds it to the wrapper.
     */
    private List<String> category;
    /**
     * Set by ScreenItem to the talent-classification texts joined with "|", e.g. entries A, 全部, B
     * give "A|B".
     */
    private String contentType;

    /**
     * Adds conditions to the wrapper passed in rather than building a new one; each condition
     * joins the others with MyBatis-Plus's default AND. A null ids array adds no id filter at all,
     * while an empty one matches nothing.
     */
    public void initQueryWrapper(QueryWrapper<ElsTopManParamEntity> queryWrapper) throws IllegalAccessException {
        // An empty ids array matches no rows; it is not skipped.
        if (ids != null && ids.length == 0) {
            queryWrapper.apply("1 = 0");
        } else if (ids != null) {
            queryWrapper.lambda().in(BaseEntity::getId, ids);
        }
        // A blank or whitespace-only platform adds no condition; a non-blank value is compared
        // untrimmed.
        if (platformType != null && platformType.trim().length() > 0) {
            queryWrapper.lambda().eq(ElsTopManParamEntity::getPlatform, platformType);
        }
        if (screenItem != null) {
            // Must come after the id and platform steps only by convention; it is also the only
            // place category and contentType get assigned.
            screenItem.initQueryWrapper(queryWrapper);
        }
    }


    /**
     * Non-static inner class: an instance exists only with an enclosing ElsTopManInformationVO,
     * whose fields it writes through ElsTopManInformationVO.this.
     */
    @Data
    public class ScreenItem {


        @ApiModelProperty(value = "带货分类")
        @JsonProperty("CargoClassification")
        private List<TopManParamDic> cargoClassification;

        @ApiModelProperty(value = "达人分类")
        @JsonProperty("TalentClassification")
        private List<TopManParamDic> talentClassification;

        @ApiModelProperty(value = "达人画像")
        @JsonProperty("EnterpriseTiktokTalentInfo")
        private List<TopManParamDic> talentInformation;

        @ApiModelProperty(value = "带货信息")
        @JsonProperty("CargoInformation")
        private List<TopManParamDic> cargoInformation;

        @ApiModelProperty(value = "其他选项")
        @JsonProperty("EnterpriseTiktokOthers")
        private List<TopManParamDic> other;


        public void initQueryWrapper(QueryWrapper<ElsTopManParamEntity> queryWrapper) throws IllegalAccessException {

            if (cargoClassification != null && cargoClassification.size() > 0) {
                // Replaces any earlier category value; if every entry is "全部", the result is an
                // empty list rather than null.
                ElsTopManInformationVO.this.category = cargoClassification.stream().map(DictModel::getText).filter(text -> !"全部".equals(text)).collect(Collectors.toList());
            }

            if (talentClassification != null && talentClassification.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                talentClassification.forEach(dic -> {
                    if (!"全部".equals(dic.getText())) {
                        stringBuilder.append(dic.getText()).append("|");
                    }
                });
                // When only "全部" entries were selected the builder stays empty and contentType
                // keeps its previous value.
                if (stringBuilder.length() > 0) {
                    // Cuts the trailing "|" left by the last append.
                    ElsTopManInformationVO.this.contentType = stringBuilder.substring(0, stringBuilder.length() - 1);
                }
            }

            if (talentInformation != null) {
                for (TopManParamDic tDic : talentInformation) {
                    String text = tDic.getText();
                    // Titles with no matching constant, "全部" included, return null and are skipped
                    // without error.
                    TalentInformationEnum anEnum = TalentInformationEnum.getEnum(text);

                    if (anEnum != null) {
                        anEnum.getInitMethod().initQueryWrapper(queryWrapper, tDic);
                    }
                }
            }


            if (cargoInformation != null) {
                for (TopManParamDic cDic : cargoInformation) {
                    String text = cDic.getText();
                    CargoInformationEnum anEnum = CargoInformationEnum.getEnum(text);

                    if (anEnum != null) {
                        anEnum.getInitMethod().initQueryWrapper(queryWrapper, cDic);
                    }

                }
            }

            if (other != null) {
                for (TopManParamDic oDic : other) {
                    String text = oDic.getText();
                    OtherInformationEnum anEnum = OtherInformationEnum.getEnum(text);

                    if (anEnum != null) {
                        anEnum.getInitMethod().initQueryWrapper(queryWrapper, oDic);
                    }

                }
            }
        }
    }


    /**
     * Maps each talent-profile title to the condition it adds; the enum constant's title is the
     * lookup key.
     */
    enum TalentInformationEnum {
        sex("达人性别", (queryWrapper, dic) -> queryWrapper.lambda().eq(ElsTopManParamEntity::getTopManSex, dic.active)),
        fansNum("粉丝数", scopeHandle(ElsTopManParamEntity::getFansNum)),

        /**
         * Matches rows whose value equals either the selected active value or the literal "4".
         */
        deliveryMode("带货方式", (queryWrapper, dic) -> queryWrapper.lambda().in(ElsTopManParamEntity::getLiveOrVideoMain, dic.active, "4")),
        ;


        private final InitMethod<ElsTopManParamEntity> initMethod;

        private final String title;

        TalentInformationEnum(String title, InitMethod<ElsTopManParamEntity> initMethod) {
            this.title = title;
            this.initMethod = initMethod;
        }

        public InitMethod<ElsTopManParamEntity> getInitMethod() {
            return initMethod;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Linear search by exact title; a null or unknown title returns null, since equals on null
         * is false.
         */
        public static TalentInformationEnum getEnum(String title) {
            for (TalentInformationEnum informationEnum : TalentInformationEnum.values()) {
                if (informationEnum.getTitle().equals(title)) {
                    return informationEnum;
                }
            }
            return null;
        }

    }


    /**
     * Cargo-information titles; price uses a plain range, reputation adds a special case.
     */
    enum CargoInformationEnum {

        //价格段
        priceOfGoodsWithGoods("带货商品价格", scopeHandle(ElsTopManParamEntity::getPriceAvg)),

        //是否口碑
        wordOfMouth("带货口碑", (queryWrapper, dic) -> {
            // Active "0" selects rows whose reputation column is null; any other value is parsed
            // as a range.
            if ("0".equals(dic.active)) {
                queryWrapper.lambda().isNull(ElsTopManParamEntity::getGoodsWom);
            } else {
                scopeHandle(ElsTopManParamEntity::getGoodsWom).initQueryWrapper(queryWrapper, dic);
            }
        }),
        ;


        private final InitMethod<ElsTopManParamEntity> initMethod;

        private final String title;

        CargoInformationEnum(String title, InitMethod<ElsTopManParamEntity> initMethod) {
            this.title = title;
            this.initMethod = initMethod;
        }

        public InitMethod<ElsTopManParamEntity> getInitMethod() {
            return initMethod;
        }

        public String getTitle() {
            return title;
        }

        public static CargoInformationEnum getEnum(String title) {
            for (CargoInformationEnum informationEnum : CargoInformationEnum.values()) {
                if (informationEnum.getTitle().equals(title)) {
                    return informationEnum;
                }
            }
            return null;
        }

    }


    /**
     * Other-option titles: three range filters, an equality on confirm status and an optional
     * leader filter.
     */
    enum OtherInformationEnum {


        averageLiveView("直播场观", scopeHandle(ElsTopManParamEntity::getGoodsLiveViewers)),
        averageFieldSales("场均销售额", scopeHandle(ElsTopManParamEntity::getLiveSalesAvgHigh)),
        liveGPM("直播GPM", scopeHandle(ElsTopManParamEntity::getLiveGpmHigh)),

        decideStatus("确认状态", (queryWrapper, dic) -> queryWrapper.lambda().eq(ElsTopManParamEntity::getDecideStatus, dic.active)),
        leader("负责人", (queryWrapper, dic) -> {
            // Active "无" adds no leader condition, so all leaders match.
            if (!"无".equals(dic.active)) {
                queryWrapper.lambda().eq(ElsTopManParamEntity::getLeader, dic.active);
            }

        }),
        ;


        private final InitMethod<ElsTopManParamEntity> initMethod;

        private final String title;

        OtherInformationEnum(String title, InitMethod<ElsTopManParamEntity> initMethod) {
            this.title = title;
            this.initMethod = initMethod;
        }

        public InitMethod<ElsTopManParamEntity> getInitMethod() {
            return initMethod;
        }

        public String getTitle() {
            return title;
        }

        public static OtherInformationEnum getEnum(String title) {
            for (OtherInformationEnum informationEnum : OtherInformationEnum.values()) {
                if (informationEnum.getTitle().equals(title)) {
                    return informationEnum;
                }
            }
            return null;
        }

    }

    // Range filter from "start-end"; "-end" and "start-" leave one side open, "-" alone adds no condition
    private static InitMethod<ElsTopManParamEntity> scopeHandle(SFunction<ElsTopManParamEntity, ?> sFunction) {
        // Returns a lambda, so parsing happens per call, not at enum creation; active must be
        // non-null. Trace: "10-100" gives between 10 and 100, "-100" gives le 100, "10-" gives ge
        // 10. Bounds are passed as strings.
        return (queryWrapper, bean) -> {
            String value = bean.getActive();
            String splitMark = "-";
            if (splitMark.equals(value)) {
                return;
            }
            if (value.startsWith(splitMark)) {
                queryWrapper.lambda().le(sFunction, value.substring(1));
                return;
            }

            if (value.endsWith(splitMark)) {
                queryWrapper.lambda().ge(sFunction, value.substring(0, value.length() - 1));
                return;
            }

            // Only reached when neither end is "-"; "1-2-3" splits into three parts and "5" into
            // one, so both throw.
            String[] split = value.split(splitMark);
            if (split.length != 2) {
                throw new ElsTopManException.ParamValid("{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-");
            }
            queryWrapper.lambda().between(sFunction, split[0], split[1]);
        };
    }



    /**
     * Strategy each enum constant holds; scopeHandle and inline lambdas implement it by adding
     * conditions to the given wrapper.
     */
    public interface InitMethod<T> {
        void initQueryWrapper(QueryWrapper<T> queryWrapper, TopManParamDic param);
    }


    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class TopManParamDic extends DictModel {
        private List<DictModel> option;
        private String fatherType;
        private String active;
        private String start;
        private String end;
        private boolean isDropDownList;
        private String selectedTitle;
    }
}
