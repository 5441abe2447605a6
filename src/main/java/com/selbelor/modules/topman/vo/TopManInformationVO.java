/*
 * Holds the filters for a top-man search and turns them into conditions on a MyBatis-Plus
 * QueryWrapper over alias aa and other aliased tables. initQueryWrapper adds the id and platform
 * filters, then hands the wrapper, this object and countTables to the screen item.
 * TalentInformationEnum maps each filter title to a lambda that adds its condition and to the
 * table aliases that condition reads. InitMethod.scopeHandle turns a range string held in a
 * TopManParamDic into a less-or-equal, greater-or-equal or between condition. countTables keeps
 * whatever earlier calls added, since nothing in this class clears it.
 */
package com.selbelor.modules.topman.vo;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.topman.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.exception.TopManException;
import lombok.Data;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Data
public class TopManInformationVO implements Serializable {

    private static final long serialVersionUID = 21589665413145L;

    private String platformType;

    private ScreenItem screenItem;

    private String[] ids;

    private List<String> category;

    private String contentType;

    private TopManParamDic priceAvgParam;

    private String liveOrVideoMainParam;

    /**
     * Starts empty with initial capacity 7; being a set, it keeps each alias string once however
     * often it is added.
     */
    private Set<String> countTables = new HashSet<>(7);

    /**
     * Conditions are added to the wrapper in place. A null or empty ids array or a blank platform adds no
     * condition. Screen items run last so they can record the tables they need in countTables.
     */
    public void initQueryWrapper(QueryWrapper<TopManParamEntity> queryWrapper) {
        if (ids != null && ids.length > 0)
            queryWrapper.in("aa.id", ids);
        // trim() makes a whitespace-only platform count as blank, but a non-blank value is
        // compared untrimmed.
        if (platformType != null && platformType.trim().length() > 0)
            queryWrapper.eq("aa.platform", platformType);
        if (screenItem != null)
            screenItem.initQueryWrapper(queryWrapper, this, countTables);
    }


    public interface InitMethod<T> {

        /**
         * Adds one filter's condition to the wrapper; bean supplies the chosen value, though
         * several constants ignore it and add a fixed condition.
         */
        void initQueryWrapper(QueryWrapper<T> queryWrapper, TopManParamDic bean);

        /**
         * Reads the bean's active value as a range on column sFunction and passes the bounds as
         * strings: "-" adds nothing, "-9" adds sFunction <= 9, "5-" adds sFunction >= 5, and "0-9"
         * adds BETWEEN 0 AND 9.
         */
        static void scopeHandle(QueryWrapper<TopManParamEntity> queryWrapper, TopManParamDic bean, String sFunction) {
            String value = bean.getActive();
            String splitMark = "-";
            if (splitMark.equals(value)) {
                //不限
                return;
            }
            // The prefix and suffix checks run before splitting because "-9".split("-") gives an
            // empty first part. A value like "-5-" takes this branch and compares against "5-".
            if (value.startsWith(splitMark)) {
                //小于等于
                queryWrapper.le(sFunction, value.substring(1));
                return;
            }
            if (value.endsWith("-")) {
                //大于等于
                queryWrapper.ge(sFunction, value.substring(0, value.length() - 1));
                return;
            }
            //中间值
            String[] split = value.split(splitMark);
            // Any value without exactly one inner dash ends here: "5" splits into one part and
            // "1-2-3" into three, so both throw a format error.
            if (split.length != 2) {
                //格式异常
                throw new TopManException.TransferParamException.ParamFormatError(I18nUtil.translate("", "{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-"));
            }
            queryWrapper.between(sFunction, split[0], split[1]);

        }

    }

    /**
     * Each constant pairs a display title, the lambda that adds its condition, and the
     * comma-joined aliases that condition reads. For example, darkHorse needs both aa and ee.
     */
    enum TalentInformationEnum {
        sex("达人性别", (queryWrapper, bean) -> queryWrapper.eq("aa.topman_sex", bean.active), "aa"),
        age("达人年龄", (queryWrapper, bean) -> InitMethod.scopeHandle(queryWrapper, bean, "aa.topman_age"), "aa"),
        region("地区", (queryWrapper, bean) -> queryWrapper.eq("aa.region", bean.active), "aa"),
        fansNum("粉丝数", (queryWrapper, bean) -> InitMethod.scopeHandle(queryWrapper, bean, "aa.fans_num"), "aa"),
        /**
         * These constants compare a column to a constant and ignore the bean, so only the filter's
         * presence matters.
         */
        brandSelfBroadcast("品牌自播", (queryWrapper, bean) -> queryWrapper.eq("bc.c", 1), "bc"),
        storeBroadcast("店播", (queryWrapper, bean) -> queryWrapper.eq("ff.cooperation_shop_quantity", 1), "ff"),

        xingTuTopMan("星图达人", (queryWrapper, bean) -> queryWrapper.eq("aa.xingtu_topman", "Y"), "aa"),
        /**
         * Fixed condition that ignores the bean: fewer than 100000 fans on aa and
         * goods_sales_avg_high above 100000 on ee.
         */
        darkHorse("黑马", (queryWrapper, bean) -> {
            queryWrapper.lt("aa.fans_num", 100000);
            queryWrapper.gt("ee.goods_sales_avg_high", 100000);
        }, "aa,ee"),
        shopWindowTalent("商品橱窗达人", (queryWrapper, bean) -> queryWrapper.eq("aa.goods_shop_window", "Y"), "aa"),
        cargoLevel("带货水平", (queryWrapper, bean) -> InitMethod.scopeHandle(queryWrapper, bean, "ee.goods_sales_avg_high"), "ee"),
        wordOfMouth("带货口碑", (queryWrapper, bean) -> {
            // An active value of "0" selects rows with no goods_wom value; any other value is read
            // as a range by scopeHandle.
            if ("0".equals(bean.active)) {
                queryWrapper.isNull("aa.goods_wom");

            } else {
                InitMethod.scopeHandle(queryWrapper, bean, "aa.goods_wom");
            }

        }, "aa"),
        averageLiveView("直播场观", (queryWrapper, bean) -> InitMethod.scopeHandle(queryWrapper, bean, "ee.goods_live_viewers"), "ee"),
        averageFieldSales("场均销售额", (queryWrapper, bean) -> InitMethod.scopeHandle(queryWrapper, bean, "ee.goods_sales_avg_high"), "ee"),
        liveGPM("直播GPM", (queryWrapper, bean) -> InitMethod.scopeHandle(queryWrapper, bean, "ee.goods_gpm_high"), "ee"),
        hideNewsNumber("隐藏新闻号", (queryWrapper, bean) -> queryWrapper.notLike("aa.topman_name", "新闻"), "aa"),
        haveContactNo("有联系方式", (queryWrapper, bean) -> queryWrapper.isNotNull("aa.mobile"), "aa");

        private final InitMethod<TopManParamEntity> initMethod;

        private final String title;
        private final String countTable;

        TalentInformationEnum(String title, InitMethod<TopManParamEntity> initMethod, String countTable) {
            this.title = title;
            this.initMethod = initMethod;
            this.countTable = countTable;
        }

        public InitMethod<TopManParamEntity> getInitMethod() {
            return initMethod;
        }

        public String getTitle() {
            return title;
        }

        public String getCountTable() {
            return countTable;
        }

        /**
         * Linear search by exact title. It returns null for an unknown or null title rather than
         * throwing.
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
     * active holds the value read by the enum lambdas, which access the field directly, and by
     * scopeHandle, which goes through getActive.
     */
    @Data
    public static class TopManParamDic extends DictModel {
        private List<DictModel> option;
        private String fatherType;
        private String active;
        private String start;
        private String end;
        /**
         * For this boolean field Lombok names the accessors isDropDownList and setDropDownList,
         * dropping the is prefix from the setter.
         */
        private boolean isDropDownList;
        private String selectedTitle;


    }


}
