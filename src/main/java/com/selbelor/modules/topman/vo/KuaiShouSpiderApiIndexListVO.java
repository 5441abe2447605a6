package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**<p>进行API调用的入参，由上层参数组装<p/>
 */
@Data
public class KuaiShouSpiderApiIndexListVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int currentPage = 1;

    private int pageSize = 20;

    // 星图指数排序方式 0 降序  1 升序
    private int starOrderTag;

    /**
     * Boxed Integer, so it can be null when no tag is chosen, unlike the primitive starOrderTag,
     * which defaults to 0 (descending).
     */
    private Integer starOrderType; // 特定菱形标签索引 1 亲民  2 低调  3 高效  4 多产

    // 任务类型
    private int taskType;

    // 搜索关键字
    private String userName;

    // 内容分类  2个最外层的 以及与之对应类别层级下的三级类别
    private List<Tag> contentTagIdList; // 内容标签类目层级下-二级标签

    // 行业分类
    private List<Tag> industryTagIdList; // 行业标签类目层级下-二级标签

    // 内容形式
    private List<String> contentFormTagId;

    // 账号类别
    private List<String> starTagIds;

    // 达人标签最外层id
    private List<String> identifyTags;

    // 达人风格
    private List<String> styleDetailTags;

    //粉丝数范围 最小值
    private BigDecimal fansMinNum;

    //粉丝数范围 最大值
    private BigDecimal fansMaxNum;

    //星图价格范围 最小值
    private BigDecimal starMinPrice;

    //星图价格范围 最大值
    private BigDecimal starMaxPrice;

    //性别筛选 ：男 1   女 2
    private String gender;

    private Integer provinceCode; // 省code

    private Integer cityCode; // 市code

    private Scope starIndex; // 达人总星图指数   excel查询类型为 starIndex

    private Scope addFansIndex; // 日增粉涨粉指数 excel查询类型为 addFansIndex

    private Scope createIndex; // 成团指数 excel查询类型为 createIndex

    private Scope performancePriceIndex; // 表效比指数  excel查询类型为 performancePriceIndex

    private Scope bizActIndex; // 商业活跃度指数 excel查询类型为 bizActIndex

    private Scope coopIndex; // 近期合作指数  excel查询类型为 coopIndex

    private List<Ratio> fansAgeList; // 达人粉丝年龄分布   excel查询类型为 fansAgeDistribution

    private Ratio fansGender; // 达人粉丝性别比例   excel查询类型为 fansGenderRatio

    private List<Ratio> fansCityList; // 达人粉丝地域分布   excel查询类型为 fansCityDistribution

    private Ratio fansMobile; // 达人粉丝手机占比  excel查询类型为 fansMobileRatio

    private BigDecimal expectCpmMinNum; // 预估视频CPM左区间

    private BigDecimal expectCpmMaxNum; // 预估视频CPM右区间

    private Scope expectedCpe; // 预估单次互动成本 excel查询类型为 expectedCpe

    private BigDecimal photoExpectPlayMinNum; // 预期播放量左区间

    private BigDecimal photoExpectPlayMaxNum; // 预期播放量右区间

    private BigDecimal liveMaxViewerMinNum; // 直播最高在线左区间

    private BigDecimal liveMaxViewerMaxNum; // 直播最高在线右区间

    private BigDecimal liveAvgPeopleMinNum; // 直播平均在线左区间

    private BigDecimal liveAvgPeopleMaxNum; // 直播平均在线右区间

    private Scope photoInteractionRate; // 作品互动率

    private Scope photoCompletePlayRate; // 作品完播率

    private Scope videoCnt; // 视频数

    private Scope videoOrderCnt; // 商品成交订单数

    private Scope videoGmv; // 视频GMV

    private Scope videoAvgUnitPrice; // 商品平均客单价

    private Scope videoItemImpressionCnt; // 商品曝光次数

    private Scope videoItemVisitCnt; // 商品访问次数

    private Scope videoCvr; // 视频公开CVR

    private Scope videoGpm; // 视频公开GPM

    /**
     * Sets the paging values from the caller as given, with no range check, so zero or negative
     * values pass through unchanged.
     */
    public KuaiShouSpiderApiIndexListVO(int currentPage, int pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    /**
     * Leaves the field defaults in place: page 1 with 20 rows per page.
     */
    public KuaiShouSpiderApiIndexListVO() {

    }

    @Data
    public static class Tag {

        private final boolean selectFirstLevelId = true;

        private String id; // 标签id

        private List<String> subIds; // 第二级标签id  第三级标签id...

    }

    /**
     * A null min or max is simply stored; this class applies no check that min does not exceed
     * max.
     */
    @Data
    public static class Scope {

        private BigDecimal min; // 指数最小值

        private BigDecimal max; // 指数最大值
    }

    @Data
    public static class Ratio {

        /**
         * Both bounds are final constants, so every Ratio carries the same range "0.51" to "1.00";
         * only queryName differs between instances.
         */
        private final String from = "0.51";

        private final String to = "1.00";

        // 分级名称 用户传值标签或code
        // 达人粉丝年龄分布 basicBusiness_kuaishou_spider_fans_ageDistribution                小于25 26-30 31-40 41-50 51及以上
        // 达人粉丝性别比例 basicBusiness_kuaishou_spider_fans_genderDistribution             女 男
        /* 达人粉丝地域分布 basicBusiness_kuaishou_spider_fans_cityDistribution  北京市 上海市 天津市 重庆市 安徽 ,广西,福建,甘肃,广东,贵州,河北,湖北,黑龙江,河南,海南,湖南,香港,吉林,江苏,江西,澳门,辽宁,内蒙古,宁夏,青海,陕西,上海,山西,山东,四川,台湾,天津,香港特别行政区西藏新疆,云南,浙江
           达人粉丝手机占比 basicBusiness_kuaishou_spider_fans_mobileDistribution                 苹果 华为 iOS 三星 安卓 oppo 其它 vivo   华为/荣耀 OPPO/Realme   Apple/苹果
         */
        private String queryName;

        /**
         * Callers fill queryName with a level name or code from the dictionary lists below, e.g.
         * one age bracket from the fans age distribution.
         */
        public Ratio(final String queryName) {
            this.queryName = queryName;
        }

        /**
         * Kept alongside the one-argument constructor so the class still has a no-argument form
         * for frameworks that build it by reflection.
         */
        public Ratio() {

        }
    }
}
