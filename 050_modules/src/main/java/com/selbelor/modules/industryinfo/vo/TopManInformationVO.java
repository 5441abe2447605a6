/*
 * Turns a filter request into MyBatis-Plus conditions on TopManParamEntity rows. The outer object
 * adds id and platform filters, then passes the same wrapper to ScreenItem. ScreenItem turns two
 * category lists into IN clauses. For the other three lists it looks up each item's text in an
 * enum whose constant carries an InitMethod lambda, and most of those lambdas call scopeHandle to
 * parse a range from the item's active field. Every step mutates the caller's wrapper in place, so
 * conditions build up in call order.
 */
package com.selbelor.modules.industryinfo.vo;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

@Data
public class TopManInformationVO implements Serializable {
    private static final long serialVersionUID = 21589665413145L;

    /**
     * Compared by exact equality with the platform column; surrounding whitespace is not trimmed
     * from the value that is sent.
     */
    private String platformType;
    /**
     * Optional; when null, only the id and platform filters apply.
     */
    private ScreenItem screenItem;

    private String[] ids;

    /**
     * Conditions from ids, platform and screen items are all ANDed onto the same wrapper. A null
     * or empty ids array skips the id filter.
     */
    public void initQueryWrapper(QueryWrapper<TopManParamEntity> queryWrapper) throws IllegalAccessException {
        if (ids != null && ids.length > 0) {
            queryWrapper.lambda().in(BaseEntity::getId, ids);
        }
        // A platform made only of whitespace counts as absent.
        if (platformType != null && platformType.trim().length() > 0) {
            queryWrapper.lambda().eq(TopManParamEntity::getPlatform, platformType);
        }
        if (screenItem != null) {
            screenItem.initQueryWrapper(queryWrapper);
        }
    }

    /**
     * 筛选条件项
     */
    @Data
    public static class ScreenItem {

        @ApiModelProperty("带货分类")
        @JsonProperty("CargoClassification")
        private List<TopManParamDic> cargoClassification;

        @ApiModelProperty("达人分类")
        @JsonProperty("TalentClassification")
        private List<TopManParamDic> talentClassification;

        @ApiModelProperty("达人画像")
        @JsonProperty("TalentInformation")
        private List<TopManParamDic> talentInformation;

        @ApiModelProperty("带货信息")
        @JsonProperty("CargoInformation")
        private List<TopManParamDic> cargoInformation;

        @ApiModelProperty("其他选项")
        private List<TopManParamDic> other;

        /**
         * Values inside one category list are ORed by an IN clause, while each item in the three
         * enum-driven lists adds its own condition, ANDed with everything else.
         */
        public void initQueryWrapper(QueryWrapper<TopManParamEntity> queryWrapper) throws IllegalAccessException {
            if (cargoClassification != null && cargoClassification.size() > 0) {
                // The IN lists are built from each entry's value, whereas the enum-driven lists
                // below are matched on the entry's text.
                List<String> cargoClassificationValues = cargoClassification.stream().map(TopManParamDic::getValue).collect(Collectors.toList());
                queryWrapper.lambda().in(TopManParamEntity::getGoodsCategory, cargoClassificationValues);
            }
            if (talentClassification != null && talentClassification.size() > 0) {
                List<String> talentClassificationValues = talentClassification.stream().map(TopManParamDic::getValue).collect(Collectors.toList());
                queryWrapper.lambda().in(TopManParamEntity::getContentType, talentClassificationValues);
            }
            // No size check is needed here, because an empty list simply skips the loop.
            if (talentInformation != null) {
                for (TopManParamDic tDic : talentInformation) {
                    String text = tDic.getText();
                    TalentInformationEnum anEnum = TalentInformationEnum.getEnum(text);
                    if (anEnum != null) {
                        // An item whose text matches no constant is skipped silently rather than
                        // rejected.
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
     * Of these fields, the query code here reads only active, which holds either a range string
     * for scopeHandle or the exact value for an equality filter.
     */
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

    /**
     * Per-item strategy that writes one filter item's conditions into the wrapper; each enum
     * constant supplies one as a lambda.
     */
    public interface InitMethod<T> {
        void initQueryWrapper(QueryWrapper<T> queryWrapper, TopManParamDic bean);

        /**
         * Parses the item's active string as a range on the given column, using a hyphen as
         * separator and an empty side as an open end.
         */
        static void scopeHandle(QueryWrapper<TopManParamEntity> queryWrapper, TopManParamDic bean,
                                SFunction<TopManParamEntity, ?> sFunction) {
            String value = bean.getActive();
            String splitMark = "-";
            // A lone "-" means neither side is bounded, so no condition is added.
            if (splitMark.equals(value)) {
                return;
            }
            // Example: "-50" becomes le(column, "50"), an upper bound only.
            if (value.startsWith(splitMark)) {
                queryWrapper.lambda().le(sFunction, value.substring(1));
                return;
            }
            // Example: "10-" becomes ge(column, "10"), a lower bound only.
            if (value.endsWith(splitMark)) {
                queryWrapper.lambda().ge(sFunction, value.substring(0, value.length() - 1));
                return;
            }
            String[] split = value.split(splitMark);
            // "0-9" splits into two parts and passes, but "1-2-3" or "a--b" split into three and
            // throw ParamFormatError.
            if (split.length != 2) {
                throw new TopManException.TransferParamException.ParamFormatError(I18nUtil.translate("", "{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-"));
            }
            // Both bounds are passed as strings, so the database handles the comparison against
            // the column type.
            queryWrapper.lambda().between(sFunction, split[0], split[1]);
        }
    }

    /**
     * Filters from the cargoInformation list; each constant adds a range on one column through
     * scopeHandle.
     */
    enum CargoInformationEnum {
        cargoLevel("带货水平", (queryWrapper, bean) -> {
            InitMethod.scopeHandle(queryWrapper, bean, TopManParamEntity::getLiveSalesAvgHigh);
        }),
        priceOfGoodsWithGoods("带货商品价格", (queryWrapper, bean) -> {
            InitMethod.scopeHandle(queryWrapper, bean, TopManParamEntity::getPriceAvg);
        }),
        wordOfMouth("带货口碑", (queryWrapper, bean) -> {
            InitMethod.scopeHandle(queryWrapper, bean, TopManParamEntity::getGoodsWom);
        }),;
        private final InitMethod<TopManParamEntity> initMethod;
        private final String title;

        CargoInformationEnum(String title, InitMethod<TopManParamEntity> initMethod) {
            this.title = title;
            this.initMethod = initMethod;
        }

        public InitMethod<TopManParamEntity> getInitMethod() {
            return initMethod;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Linear scan by exact title; a null or unknown title returns null, which the caller
         * treats as skip.
         */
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
     * Mixes range filters, equality on the item's active value, and fixed flag conditions that
     * ignore the item's contents.
     */
    enum TalentInformationEnum {
        sex("达人性别", (queryWrapper, bean) -> {
            // The active value is used as given, so a null active value is passed to eq unchanged.
            queryWrapper.lambda().eq(TopManParamEntity::getTopManSex, bean.active);
        }),
        age("达人年龄", (queryWrapper, bean) -> {
            InitMethod.scopeHandle(queryWrapper, bean, TopManParamEntity::getTopManAge);
        }),
        region("地区", (queryWrapper, bean) -> {
            queryWrapper.lambda().eq(TopManParamEntity::getTopManRegion, bean.active);
        }),
        fansNum("粉丝数", (queryWrapper, bean) -> {
            InitMethod.scopeHandle(queryWrapper, bean, TopManParamEntity::getFansNum);
        }),
        deliveryMode("带货方式", (queryWrapper, bean) -> {
            queryWrapper.lambda().eq(TopManParamEntity::getLiveOrVideoMain, bean.active);
        }),
        certificationType("认证类型", (queryWrapper, bean) -> {
            queryWrapper.lambda().eq(TopManParamEntity::getAuthType, bean.active);
        }),
        /**
         * The presence of the item alone turns this filter on; nothing in bean is read.
         */
        brandSelfBroadcast("品牌自播", (queryWrapper, bean) -> {
            queryWrapper.lambda().eq(TopManParamEntity::getCooperationBrand, 1);
        }),
        storeBroadcast("店播", (queryWrapper, bean) -> {
            queryWrapper.lambda().eq(TopManParamEntity::getCooperationShop, 1);
        }),
        xingTuTopMan("星图达人", (queryWrapper, bean) -> {
            // Both flag columns of this kind are matched against the literal "Y", not against the
            // item's value.
            queryWrapper.lambda().eq(TopManParamEntity::getXingTuTopMan, "Y");
        }),
        /**
         * Two fixed bounds, ANDed: fans below 100000 and live sales average high above 100000,
         * whatever the item holds.
         */
        darkHorse("黑马", (queryWrapper, bean) -> {
            queryWrapper.lambda().lt(TopManParamEntity::getFansNum, 100000);
            queryWrapper.lambda().gt(TopManParamEntity::getLiveSalesAvgHigh, 100000);
        }),
        shopWindowTalent("商品橱窗达人", (queryWrapper, bean) -> {
            queryWrapper.lambda().eq(TopManParamEntity::getGoodsShopWindow, "Y");
        });
        private final InitMethod<TopManParamEntity> initMethod;
        private final String title;

        TalentInformationEnum(String title, InitMethod<TopManParamEntity> initMethod) {
            this.title = title;
            this.initMethod = initMethod;
        }

        public InitMethod<TopManParamEntity> getInitMethod() {
            return initMethod;
        }

        public String getTitle() {
            return title;
        }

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
     * averageFieldSales targets the same column as cargoLevel; if both are chosen, their two
     * ranges are ANDed on that column.
     */
    enum OtherInformationEnum {
        averageLiveView("直播平均场观", (queryWrapper, bean) -> {
            InitMethod.scopeHandle(queryWrapper, bean, TopManParamEntity::getOnlineLiveViewerAvg);
        }),
        averageFieldSales("直播场均销售额", (queryWrapper, bean) -> {
            InitMethod.scopeHandle(queryWrapper, bean, TopManParamEntity::getLiveSalesAvgHigh);
        }),
        liveGPM("直播GPM", (queryWrapper, bean) -> {
            InitMethod.scopeHandle(queryWrapper, bean, TopManParamEntity::getLiveGpmHigh);
        }),
        expectedVideoLikes("预期视频点赞数", (queryWrapper, bean) -> {
            InitMethod.scopeHandle(queryWrapper, bean, TopManParamEntity::getLiveQuantity);
        }),
        /**
         * MyBatis-Plus notLike wraps the text in wildcards, so any name containing the substring
         * is excluded, wherever it appears.
         */
        hideNewsNumber("隐藏新闻号", (queryWrapper, bean) -> {
            queryWrapper.lambda().notLike(TopManParamEntity::getTopManName, "新闻");
        }),
        /**
         * Only null mobiles are excluded; a stored empty string still passes this check.
         */
        haveContactNo("有联系方式", (queryWrapper, bean) -> {
            queryWrapper.lambda().isNotNull(TopManParamEntity::getMobile);
        });
        private final InitMethod<TopManParamEntity> initMethod;
        private final String title;

        OtherInformationEnum(String title, InitMethod<TopManParamEntity> initMethod) {
            this.title = title;
            this.initMethod = initMethod;
        }

        public InitMethod<TopManParamEntity> getInitMethod() {
            return initMethod;
        }

        public String getTitle() {
            return title;
        }

        /**
         * If two constants shared a title, the one declared first would always win, because
         * values() returns constants in declaration order.
         */
        public static OtherInformationEnum getEnum(String title) {
            for (OtherInformationEnum informationEnum : OtherInformationEnum.values()) {
                if (informationEnum.getTitle().equals(title)) {
                    return informationEnum;
                }
            }
            return null;
        }
    }
}
