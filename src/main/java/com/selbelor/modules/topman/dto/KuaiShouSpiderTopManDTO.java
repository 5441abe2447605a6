/*
 * Holds one influencer record for the Kuaishou platform as a Lombok data object: identity and
 * profile text, region codes, content and industry labels, BigDecimal audience, playback, live and
 * pricing metrics, and ten free fbk slots. Lombok generates getters, equals, hashCode and
 * toString, while each setter is written by hand to return this so calls chain, as in new
 * KuaiShouSpiderTopManDTO().setPlatform(p).setFansNum(n). The ten fbk setters override ones
 * declared on BaseDTO. No setter validates its argument, so null or any value is stored as given.
 */
package com.selbelor.modules.topman.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * callSuper = false makes the generated equals and hashCode compare only fields declared in this
 * class, so two instances differing only in state held by BaseDTO count as equal. Because a
 * hand-written setter already exists for every field, Lombok generates none of its own here; chain
 * = true would give the same fluent shape to any field added later without one.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class KuaiShouSpiderTopManDTO extends BaseDTO {

    /**
     * Fixed serialization version; if instances are serialized, changing it makes streams written
     * with the old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**平台*/
    @FieldDescribe(name = "平台")
    private String platform;
    /**subAccount*/
    @FieldDescribe(name = "subAccount")
    private String subAccount;
    /**达人头像*/
    @FieldDescribe(name = "达人头像")
    private Object topmanAvatar;
    /**达人ID*/
    @FieldDescribe(name = "达人ID")
    private String topmanId;
    /**topmanName*/
    @FieldDescribe(name = "topmanName")
    private String topmanName;
    /**达人性别*/
    @FieldDescribe(name = "达人性别")
    private String topmanSex;
    /**达人年龄*/
    @FieldDescribe(name = "达人年龄")
    private String topmanAge;
    /**达人地域*/
    @FieldDescribe(name = "达人地域")
    private String region;
    /**省编码*/
    @FieldDescribe(name = "省编码")
    private String provinceCode;
    /**市编码*/
    @FieldDescribe(name = "市编码")
    private String cityCode;
    /**内容类型*/
    @FieldDescribe(name = "内容类型")
    private String contentTypeName;
    /**内容形式*/
    @FieldDescribe(name = "内容形式")
    private String contentFormName;
    /**所属行业*/
    @FieldDescribe(name = "所属行业")
    private String industryName;
    /**星标推荐*/
    @FieldDescribe(name = "星标推荐")
    private String starTagIds;
    /**粉丝数量*/
    @FieldDescribe(name = "粉丝数量")
    private BigDecimal fansNum;
    /**粉丝增长量*/
    @FieldDescribe(name = "粉丝增长量")
    private BigDecimal fansIncreaseNum;
    /**粉丝增长率*/
    @FieldDescribe(name = "粉丝增长率")
    private BigDecimal fansIncreaseRate;
    /**预期播放量*/
    @FieldDescribe(name = "预期播放量")
    private BigDecimal photoExpectClick;
    /**短视频预期CPM*/
    @FieldDescribe(name = "短视频预期CPM")
    private BigDecimal photoExpectCpm;
    /**互动率*/
    @FieldDescribe(name = "互动率")
    private BigDecimal photoInteractionRate;
    /**完播率*/
    @FieldDescribe(name = "完播率")
    private BigDecimal photoCompletePlayRate;
    /**场均观看人数*/
    @FieldDescribe(name = "场均观看人数")
    private BigDecimal liveExpectViewer;
    /**最高在线人数*/
    @FieldDescribe(name = "最高在线人数")
    private BigDecimal liveMaxViewer;
    /**直播预期CPM*/
    @FieldDescribe(name = "直播预期CPM")
    private BigDecimal liveExpectCpm;
    /**达人报价（视频1条）*/
    @FieldDescribe(name = "达人报价（视频1条）")
    private BigDecimal quoteOfVideo;
    /**达人报价（直播1小时）*/
    @FieldDescribe(name = "达人报价（直播1小时）")
    private BigDecimal quoteOfLive;
    /**快手号*/
    @FieldDescribe(name = "快手号")
    private String kwaiid;
    /**达人来源*/
    @FieldDescribe(name = "达人来源")
    private String topmanSource;
    /**remark*/
    @FieldDescribe(name = "remark")
    private String remark;
    /**fbk1*/
    @FieldDescribe(name = "fbk1")
    private String fbk1;
    /**fbk2*/
    @FieldDescribe(name = "fbk2")
    private String fbk2;
    /**fbk3*/
    @FieldDescribe(name = "fbk3")
    private String fbk3;
    /**fbk4*/
    @FieldDescribe(name = "fbk4")
    private String fbk4;
    /**fbk5*/
    @FieldDescribe(name = "fbk5")
    private String fbk5;
    /**fbk6*/
    @FieldDescribe(name = "fbk6")
    private String fbk6;
    /**fbk7*/
    @FieldDescribe(name = "fbk7")
    private String fbk7;
    /**fbk8*/
    @FieldDescribe(name = "fbk8")
    private String fbk8;
    /**fbk9*/
    @FieldDescribe(name = "fbk9")
    private String fbk9;
    /**fbk10*/
    @FieldDescribe(name = "fbk10")
    private String fbk10;

    /**
     * Assigns and returns the same instance rather than a new one, so every link of a chain
     * mutates one object; the setters below follow this pattern.
     */
    public KuaiShouSpiderTopManDTO setPlatform(String platform){
        this.platform = platform;
        return this;
    }
        public KuaiShouSpiderTopManDTO setSubAccount(String subAccount){
        this.subAccount = subAccount;
        return this;
    }
        /**
         * The avatar is typed Object, so any value is accepted without conversion, and the
         * generated equals compares this field through that value's own equals method.
         */
        public KuaiShouSpiderTopManDTO setTopmanAvatar(Object topmanAvatar){
        this.topmanAvatar = topmanAvatar;
        return this;
    }
        public KuaiShouSpiderTopManDTO setTopmanId(String topmanId){
        this.topmanId = topmanId;
        return this;
    }
        public KuaiShouSpiderTopManDTO setTopmanName(String topmanName){
        this.topmanName = topmanName;
        return this;
    }
        public KuaiShouSpiderTopManDTO setTopmanSex(String topmanSex){
        this.topmanSex = topmanSex;
        return this;
    }
        /**
         * Age is kept as text, so nothing here checks that it is numeric and equality is string
         * equality.
         */
        public KuaiShouSpiderTopManDTO setTopmanAge(String topmanAge){
        this.topmanAge = topmanAge;
        return this;
    }
        public KuaiShouSpiderTopManDTO setRegion(String region){
        this.region = region;
        return this;
    }
        /**
         * Province and city codes are stored independently; nothing here checks that a city code
         * belongs to the province set alongside it.
         */
        public KuaiShouSpiderTopManDTO setProvinceCode(String provinceCode){
        this.provinceCode = provinceCode;
        return this;
    }
        public KuaiShouSpiderTopManDTO setCityCode(String cityCode){
        this.cityCode = cityCode;
        return this;
    }
        public KuaiShouSpiderTopManDTO setContentTypeName(String contentTypeName){
        this.contentTypeName = contentTypeName;
        return this;
    }
        public KuaiShouSpiderTopManDTO setContentFormName(String contentFormName){
        this.contentFormName = contentFormName;
        return this;
    }
        public KuaiShouSpiderTopManDTO setIndustryName(String industryName){
        this.industryName = industryName;
        return this;
    }
        public KuaiShouSpiderTopManDTO setStarTagIds(String starTagIds){
        this.starTagIds = starTagIds;
        return this;
    }
        /**
         * BigDecimal equals also compares scale, so two otherwise identical DTOs with fansNum 1.0
         * and 1.00 are unequal under the generated equals and hash differently.
         */
        public KuaiShouSpiderTopManDTO setFansNum(BigDecimal fansNum){
        this.fansNum = fansNum;
        return this;
    }
        public KuaiShouSpiderTopManDTO setFansIncreaseNum(BigDecimal fansIncreaseNum){
        this.fansIncreaseNum = fansIncreaseNum;
        return this;
    }
        /**
         * Rates are stored exactly as passed, with no scale, rounding or unit applied, so both
         * 0.05 and 5 are accepted for the same meaning.
         */
        public KuaiShouSpiderTopManDTO setFansIncreaseRate(BigDecimal fansIncreaseRate){
        this.fansIncreaseRate = fansIncreaseRate;
        return this;
    }
        public KuaiShouSpiderTopManDTO setPhotoExpectClick(BigDecimal photoExpectClick){
        this.photoExpectClick = photoExpectClick;
        return this;
    }
        public KuaiShouSpiderTopManDTO setPhotoExpectCpm(BigDecimal photoExpectCpm){
        this.photoExpectCpm = photoExpectCpm;
        return this;
    }
        public KuaiShouSpiderTopManDTO setPhotoInteractionRate(BigDecimal photoInteractionRate){
        this.photoInteractionRate = photoInteractionRate;
        return this;
    }
        public KuaiShouSpiderTopManDTO setPhotoCompletePlayRate(BigDecimal photoCompletePlayRate){
        this.photoCompletePlayRate = photoCompletePlayRate;
        return this;
    }
        public KuaiShouSpiderTopManDTO setLiveExpectViewer(BigDecimal liveExpectViewer){
        this.liveExpectViewer = liveExpectViewer;
        return this;
    }
        public KuaiShouSpiderTopManDTO setLiveMaxViewer(BigDecimal liveMaxViewer){
        this.liveMaxViewer = liveMaxViewer;
        return this;
    }
        public KuaiShouSpiderTopManDTO setLiveExpectCpm(BigDecimal liveExpectCpm){
        this.liveExpectCpm = liveExpectCpm;
        return this;
    }
        /**
         * The video quote and the live quote are separate fields; neither is derived from the
         * other or from the CPM values set above.
         */
        public KuaiShouSpiderTopManDTO setQuoteOfVideo(BigDecimal quoteOfVideo){
        this.quoteOfVideo = quoteOfVideo;
        return this;
    }
        public KuaiShouSpiderTopManDTO setQuoteOfLive(BigDecimal quoteOfLive){
        this.quoteOfLive = quoteOfLive;
        return this;
    }
        public KuaiShouSpiderTopManDTO setKwaiid(String kwaiid){
        this.kwaiid = kwaiid;
        return this;
    }
        public KuaiShouSpiderTopManDTO setTopmanSource(String topmanSource){
        this.topmanSource = topmanSource;
        return this;
    }
        public KuaiShouSpiderTopManDTO setRemark(String remark){
        this.remark = remark;
        return this;
    }
    /**
     * Overrides the BaseDTO setter with a narrower return type, so fluent calls on this class keep
     * the KuaiShouSpiderTopManDTO type; a call through a BaseDTO reference still dispatches here
     * and writes this class's fbk1.
     */
    @Override
    public KuaiShouSpiderTopManDTO setFbk1(String fbk1){
        this.fbk1 = fbk1;
        return this;
    }
    @Override
    public KuaiShouSpiderTopManDTO setFbk2(String fbk2){
        this.fbk2 = fbk2;
        return this;
    }
    @Override
    public KuaiShouSpiderTopManDTO setFbk3(String fbk3){
        this.fbk3 = fbk3;
        return this;
    }
    @Override
    public KuaiShouSpiderTopManDTO setFbk4(String fbk4){
        this.fbk4 = fbk4;
        return this;
    }
    @Override
    public KuaiShouSpiderTopManDTO setFbk5(String fbk5){
        this.fbk5 = fbk5;
        return this;
    }
    @Override
    public KuaiShouSpiderTopManDTO setFbk6(String fbk6){
        this.fbk6 = fbk6;
        return this;
    }
    @Override
    public KuaiShouSpiderTopManDTO setFbk7(String fbk7){
        this.fbk7 = fbk7;
        return this;
    }
    @Override
    public KuaiShouSpiderTopManDTO setFbk8(String fbk8){
        this.fbk8 = fbk8;
        return this;
    }
    @Override
    public KuaiShouSpiderTopManDTO setFbk9(String fbk9){
        this.fbk9 = fbk9;
        return this;
    }
    /**
     * Last of the ten slot setters; like the others it writes only the field declared in this
     * class, and since the fbk fields are declared here they take part in the generated equals and
     * hashCode.
     */
    @Override
    public KuaiShouSpiderTopManDTO setFbk10(String fbk10){
        this.fbk10 = fbk10;
        return this;
    }
}
