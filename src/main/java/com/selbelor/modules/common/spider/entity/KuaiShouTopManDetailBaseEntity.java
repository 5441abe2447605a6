/*
 * Holds the detail data for one Kuaishou promoter as a tree of Lombok data classes. The outer
 * entity owns three sections: selling capacity, cooperation requirements and key figures. Each
 * section is created when the entity is constructed, so a freshly built instance has no null
 * section, while the lists inside each section stay null until set. Every class implements
 * Serializable, so the whole tree can be serialized together. Response binds this entity to
 * SpiderResponse as its type argument.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class KuaiShouTopManDetailBaseEntity implements Serializable {

    private static final long serialVersionUID = 12312344441111L;

    /**
     * Initialised eagerly so callers can read or fill a section without a null check, unless a
     * setter replaces it with null.
     */
    private CommerceCapacity commerceCapacity = new CommerceCapacity();

    private CommerceRequirement commerceRequirement = new CommerceRequirement();

    private KeyData keyData = new KeyData();

    /**
     * 带货能力
     */
    @Data
    public static class CommerceCapacity implements Serializable{
        private static final long serialVersionUID = 12312344441113L;

        /**
         * 擅长类目
         */
        private List<HotSaleChannelInfo> hotSaleChannelInfo;

        /**
         * 热卖品牌
         */
        private List<HotSaleBrandInfo> hotSaleBrandInfo;

    }

    /**
     * Figures here mix String amounts with Long ids and rate, so callers must parse avgGmv and
     * avgPrice themselves.
     */
    @Data
    public static class HotSaleChannelInfo implements Serializable{
        private static final long serialVersionUID = 5177768767418972638L;

        /**
         * 平均销量
         */
        private String avgGmv;

        /**
         * 平均价格
         */
        private String avgPrice;

        /**
         * 品类id
         */
        private Long hotSaleChannelId;

        /**
         * 品类名称
         */
        private String hotSaleChannelName;

        /**
         * 品类编号
         */
        private Long hotSaleChannelNo;

        /**
         * 品类占比/主播卖货
         */
        private Long hotSaleChannelRate;

        /**
         * 佣金率区间
         */
        private String intervalCommissionRate;

        /**
         * 主播id
         */
        private Long promoterId;
    }

    @Data
    public static class HotSaleBrandInfo implements Serializable{
        private static final long serialVersionUID = 3428942923926717862L;

        /**
         * 平均销量
         */
        private String avgGmv;

        /**
         * 平均价格
         */
        private String avgPrice;

        /**
         * 品牌id
         */
        private Long hotSaleBrandId;

        /**
         * 品牌编号
         */
        private Long hotSaleBrandNo;

        /**
         * 品牌名称
         */
        private String hotSaleBrandTitle;

        /**
         * 主播id
         */
        private Long promoterId;
    }

    /**
     * Unlike the other sections, the rate and fee are BigDecimal, keeping decimal values exact.
     */
    @Data
    public static class CommerceRequirement implements Serializable{
        private static final long serialVersionUID = 12312344441114L;

        /**
         * Null until set, since only the section itself is created eagerly.
         */
        private List<InviteChannelInfo> inviteChannelInfo;

        /**
         * 佣金率区间 (平均佣金比例)
         */
        private BigDecimal inviteCommissionRate;

        /**
         * 达人费用区间
         */
        private BigDecimal promoterInviteFee;

    }

    @Data
    public static class InviteChannelInfo implements Serializable{
        private static final long serialVersionUID = 12312344441114L;

        private Long channelId;
        private String channelName;
    }

    /**
     * 关键数据
     */
    @Data
    public static class KeyData implements Serializable{
        private static final long serialVersionUID = 12312344441115L;

        /**
         * 平均价格
         */
        private BigDecimal promoteAvgPrice;

        /**
         * 上场直播场次
         */
        private BigDecimal promoteLiveCount;

        /**
         *最近直播时间 （long类型 时间戳）
         */
        private Long promoteStartTime;

        /**
         * 提及商品数
         */
        private String promoteItemCount;

        /**
         * 删选过的擅长类目信息
         */
        private String hotSaleChannelInfo;

        /**
         * 删选过的热卖品牌
         */
        private String hotSaleBrandInfo;

        /**
         * 头像地址
         */
        private String headUrl;


        /**
         * 昵称
         */
        private String name;
    }

    /**
     * Adds no fields; it only fixes the SpiderResponse type argument to this entity.
     */
    @Data
    public static class Response extends SpiderResponse<KuaiShouTopManDetailBaseEntity> implements Serializable{
        private static final long serialVersionUID = 12312344441112L;


    }

}
