/*
 * Turns the filter selections sent for company store orders into conditions on a MyBatis-Plus
 * QueryWrapper over CompanyStoreOrderItem rows. The top-level initQueryWrapper adds id, platform
 * and pay-time conditions, then hands the same wrapper to ScreenItem. ScreenItem maps chosen
 * categories to one IN clause and resolves every other selection by its display text through one
 * of two enums, whose lambdas add the matching condition. Range-style selections go through
 * InitMethod.scopeHandle. Each handler appends to the one wrapper it is given, so all conditions
 * are joined with the wrapper's default AND.
 */
package com.selbelor.modules.companystore.vo;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.industryInfo.api.enumerate.StatisticsDateType;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

@Data
public class CompanyStoreOrderItemVO implements Serializable {
    private static final long serialVersionUID = 21589665413145L;
    /**
     * 平台类型
     */
    private String platformType;
    /**
     * 筛选条件
     */
    private ScreenItem screenItem;
    /**
     * 选中的日期时间类型
     */
    private String timeSelect;
    /**
     * 多选框选中的记录
     */
    private String[] ids;

    /**
     * Adds conditions only for fields that are set, and leaves the wrapper untouched when every
     * field is null or blank. An unknown timeSelect code aborts the call with a RuntimeException,
     * after any id and platform conditions have already been added.
     */
    public void initQueryWrapper(QueryWrapper<CompanyStoreOrderItem> queryWrapper) throws IllegalAccessException {
        if (ids != null && ids.length > 0) {
            // A null or empty ids array skips the id restriction.
            queryWrapper.lambda().in(BaseEntity::getId, ids);
        }
        // Whitespace-only values are skipped, but a non-blank value is compared untrimmed, so "
        // tb" must match the stored platform including the space.
        if (platformType != null && platformType.trim().length() > 0) {
            queryWrapper.lambda().eq(CompanyStoreOrderItem::getPlatform, platformType);
        }
        if (timeSelect != null && timeSelect.trim().length() > 0) {
            StatisticsDateType typeWhitDicCode = StatisticsDateType.getTypeWhitDicCode(timeSelect, null);
            // A null lookup result means the code matched no known window, so the request fails
            // with a translated message listing the accepted codes.
            if (typeWhitDicCode == null) {
                throw new RuntimeException(I18nUtil.translate("",
                        "时间区间标记错误，昨天（1d）、近7天（7d）、近30天（30d）、近90天（90d）"));
            }
            StatisticsDateType.GetDateTimeScopeService getDateTimeScopeService = typeWhitDicCode.getGetDateTimeScopeService();
            StatisticsDateType.DateTimeScope dateTimeScope = getDateTimeScopeService.getDateTimeScope();
            // The window is half-open: begin is inclusive and end is exclusive, so a pay time
            // exactly equal to the end time is left out.
            queryWrapper.lambda().ge(CompanyStoreOrderItem::getPayTime, dateTimeScope.getBeginTime());
            queryWrapper.lambda().lt(CompanyStoreOrderItem::getPayTime, dateTimeScope.getEndTime());
        }
        // 开始循环处理配置项
        if (screenItem != null) {
            // Screen conditions are added last and combine with the ones above.
            screenItem.initQueryWrapper(queryWrapper);
        }
    }

    @Data
    public static class ParamDic extends DictModel {
        private List<DictModel> option;// 选项下拉框
        private String fatherType; // 父级标题
        private String active;
        private String start, end;
        private boolean isDropDownList;
        private String selectedTitle;
    }

    public static class ScreenItem {

        @ApiModelProperty("带货分类")
        private List<ParamDic> category;

        @ApiModelProperty("条件筛选")
        @JsonProperty("OrderConditionFilter")
        private List<ParamDic> orderConditionFilter;

        @ApiModelProperty("其他信息")
        @JsonProperty("OtherOrderInformation")
        private List<ParamDic> otherOrderInformation;

        /**
         * Category values become a single IN condition on the first-level goods category. Filter
         * entries are applied in list order, and an entry whose text matches no enum title is
         * skipped without error. An empty otherOrderInformation list loops zero times, with the
         * same effect as the size check used for the filter list.
         */
        public void initQueryWrapper(QueryWrapper<CompanyStoreOrderItem> queryWrapper) throws IllegalAccessException {
            if (category != null && category.size() > 0) {
                List<String> cargoClassificationValues = category.stream().map(DictModel::getValue).collect(Collectors.toList());
                queryWrapper.lambda().in(CompanyStoreOrderItem::getGoodsCategoryLv1, cargoClassificationValues);
            }

            if (orderConditionFilter != null && orderConditionFilter.size() > 0) {
                for (ParamDic oDic : orderConditionFilter) {
                    String text = oDic.getText();
                    // A null text matches no title, because getEnum calls title.equals(null), so
                    // the entry is skipped.
                    OrderConditionFilterEnum anEnum = OrderConditionFilterEnum.getEnum(text);
                    if (anEnum != null) {
                        anEnum.getInitMethod().initQueryWrapper(queryWrapper, oDic);
                    }
                }
            }

            if (otherOrderInformation != null) {
                for (ParamDic oDic : otherOrderInformation) {
                    String text = oDic.getText();
                    OtherOrderInformationEnum anEnum = OtherOrderInformationEnum.getEnum(text);
                    if (anEnum != null) {
                        anEnum.getInitMethod().initQueryWrapper(queryWrapper, oDic);
                    }
                }
            }
        }

        public List<ParamDic> getCategory() {
            return category;
        }

        public List<ParamDic> getOrderConditionFilter() {
            return orderConditionFilter;
        }

        public List<ParamDic> getOtherOrderInformation() {
            return otherOrderInformation;
        }

        public void setCategory(final List<ParamDic> category) {
            this.category = category;
        }

        /**
         * Keeps deserialization bound to the capitalised OrderConditionFilter key rather than the
         * Java property name.
         */
        @JsonProperty("OrderConditionFilter")
        public void setOrderConditionFilter(final List<ParamDic> orderConditionFilter) {
            this.orderConditionFilter = orderConditionFilter;
        }

        @JsonProperty("OtherOrderInformation")
        public void setOtherOrderInformation(final List<ParamDic> otherOrderInformation) {
            this.otherOrderInformation = otherOrderInformation;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ScreenItem)) return false;
            final ScreenItem other = (ScreenItem) o;
            // canEqual lets a subclass refuse equality, so a.equals(b) and b.equals(a) stay
            // symmetric.
            if (!other.canEqual((Object) this)) return false;
            final Object this$category = this.getCategory();
            final Object other$category = other.getCategory();
            if (this$category == null ? other$category != null : !this$category.equals(other$category)) return false;
            final Object this$orderConditionFilter = this.getOrderConditionFilter();
            final Object other$orderConditionFilter = other.getOrderConditionFilter();
            if (this$orderConditionFilter == null ? other$orderConditionFilter != null : !this$orderConditionFilter.equals(other$orderConditionFilter))
                return false;
            final Object this$otherOrderInformation = this.getOtherOrderInformation();
            final Object other$otherOrderInformation = other.getOtherOrderInformation();
            if (this$otherOrderInformation == null ? other$otherOrderInformation != null : !this$otherOrderInformation.equals(other$otherOrderInformation))
                return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof ScreenItem;
        }

        @Override
        public int hashCode() {
            // Combines the three lists with the same null handling as equals, so equal objects
            // hash alike. With all three lists null the result is ((1*59+43)*59+43)*59+43 =
            // 357642.
            final int PRIME = 59;
            int result = 1;
            final Object $category = this.getCategory();
            result = result * PRIME + ($category == null ? 43 : $category.hashCode());
            final Object $orderConditionFilter = this.getOrderConditionFilter();
            result = result * PRIME + ($orderConditionFilter == null ? 43 : $orderConditionFilter.hashCode());
            final Object $otherOrderInformation = this.getOtherOrderInformation();
            result = result * PRIME + ($otherOrderInformation == null ? 43 : $otherOrderInformation.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "CompanyStoreOrderItemVO.ScreenItem(category=" + this.getCategory() + ", orderConditionFilter=" + this.getOrderConditionFilter() + ", otherOrderInformation=" + this.getOtherOrderInformation() + ")";
        }
    }

    /**
     * Each constant pairs the display title that selects it with the handler that writes its
     * condition. Price, commission ratio, quantity and amount take range strings; store and status
     * take a single value compared for equality.
     */
    enum OrderConditionFilterEnum {
        store("所属店铺", (queryWrapper, paramDic) -> {
            queryWrapper.lambda().eq(CompanyStoreOrderItem::getShopId, paramDic.getActive());
        }),
        orderCommodityPrice("商品价格", (queryWrapper, paramDic) -> {
            InitMethod.scopeHandle(queryWrapper, paramDic, CompanyStoreOrderItem::getGoodsPrice);
        }),
        orderCommissionRatio("佣金比例", (queryWrapper, paramDic) -> {
            InitMethod.scopeHandle(queryWrapper, paramDic, CompanyStoreOrderItem::getGoodsCommissionRatio);
        }),
        orderQuantity("订单数量", (queryWrapper, paramDic) -> {
            InitMethod.scopeHandle(queryWrapper, paramDic, CompanyStoreOrderItem::getGoodsQuantity);
        }),
        orderAmount("订单金额", (queryWrapper, paramDic) -> {
            InitMethod.scopeHandle(queryWrapper, paramDic, CompanyStoreOrderItem::getOrderAmount);
        }),

        orderStatus("订单状态", (queryWrapper, paramDic) -> {
            // The enclosing class can read the private active field of the nested ParamDic
            // directly, which has the same effect as getActive().
            queryWrapper.lambda().eq(CompanyStoreOrderItem::getOrderStatus, paramDic.active);
        });

        private final InitMethod<CompanyStoreOrderItem> initMethod;
        private final String title;

        OrderConditionFilterEnum(String title, InitMethod<CompanyStoreOrderItem> initMethod) {
            this.title = title;
            this.initMethod = initMethod;
        }

        public InitMethod<CompanyStoreOrderItem> getInitMethod() {
            return initMethod;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Linear scan with exact, case-sensitive title matching; the first match wins and null
         * means no constant has that title.
         */
        public static OrderConditionFilterEnum getEnum(String title) {
            for (OrderConditionFilterEnum informationEnum : OrderConditionFilterEnum.values()) {
                if (informationEnum.getTitle().equals(title)) {
                    return informationEnum;
                }
            }
            return null;
        }
    }


    enum OtherOrderInformationEnum {
        promotionChannels("推广渠道", (queryWrapper, paramDic) -> {
            queryWrapper.lambda().eq(CompanyStoreOrderItem::getOrderSource, paramDic.active);
        }),
        promotionMethod("推广方式", (queryWrapper, paramDic) -> {
            // The column name is passed as a literal string instead of an entity getter, so it
            // must match the database column as written and is not updated when an entity field is
            // renamed.
            queryWrapper.eq("popularizeType", paramDic.active);
        }),

        leader("负责人", (queryWrapper, paramDic) -> {
            queryWrapper.lambda().eq(CompanyStoreOrderItem::getLeader, paramDic.active);
        });


        private final InitMethod<CompanyStoreOrderItem> initMethod;
        private final String title;

        OtherOrderInformationEnum(String title, InitMethod<CompanyStoreOrderItem> initMethod) {
            this.title = title;
            this.initMethod = initMethod;
        }

        public InitMethod<CompanyStoreOrderItem> getInitMethod() {
            return initMethod;
        }

        public String getTitle() {
            return title;
        }

        public static OtherOrderInformationEnum getEnum(String title) {
            for (OtherOrderInformationEnum informationEnum : OtherOrderInformationEnum.values()) {
                if (informationEnum.getTitle().equals(title)) {
                    return informationEnum;
                }
            }
            return null;
        }
    }


    /**
     * Has one abstract method, which lets each enum constant supply its handler as a lambda.
     */
    public interface InitMethod<T> {
        void initQueryWrapper(QueryWrapper<T> queryWrapper, ParamDic paramDic);

        /**
         * Parses active as a range around a "-" separator and requires it to be non-null. Traces:
         * "-" adds nothing, "-9" adds column <= 9, "5-" adds column >= 5, and "0-9" adds a between
         * from 0 to 9. Bounds are passed on as strings, so the database's comparison rules decide
         * how they compare with the column.
         */
        static void scopeHandle(QueryWrapper<CompanyStoreOrderItem> queryWrapper, ParamDic bean, SFunction<CompanyStoreOrderItem, ?> sFunction) {
            String value = bean.getActive();
            String splitMark = "-";
            if (splitMark.equals(value)) { // 当为-时所有都包含
                return;
            } else if (value.startsWith(splitMark)) { // 开头为- 则为 小于等于值
                queryWrapper.lambda().le(sFunction, value.substring(1));
            } else if (value.endsWith(splitMark)) { // 结尾是- 则为 大于等于值
                queryWrapper.lambda().ge(sFunction, value.substring(0, value.length() - 1));
            } else {
                String[] split = value.split(splitMark);
                // A value with more than one inner separator, such as "0-9-5", splits into three
                // parts and is rejected.
                if (split.length != 2) {
                    throw new RuntimeException(I18nUtil.translate("", "{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-"));
                }
                queryWrapper.lambda().between(sFunction, split[0], split[1]); // between 包含两边 le 也包含边
            }
        }

    }


}
